/*
 * Registers one unique familiar in two steps. It first posts a RegisterFamiliarEvent built from
 * literal values on the mod bus, then hands this class to FamiliarMetadataRegistration, with no
 * state kept between calls.
 */
package net.eltario.defaultfamiliarspack.familiars.database.unique;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.eltario.defaultfamiliarspack.entity.ModEntityTypes;
import net.eltario.familiarsmod.familiars.api.FamiliarMetadataRegistration;
import net.eltario.familiarsmod.familiars.api.RegisterFamiliarEvent;
import net.eltario.familiarsmod.familiars.util.enums.FamiliarRarity;

@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class FamiliarTraderLlama {

    /**
     * Static and argument-free; each call posts a fresh event, so calling it twice posts two
     * identical definitions.
     */
    public static void register() {
        // The bus comes from the active mod loading context rather than the game bus.
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        bus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_trader_llama"),
                ModEntityTypes.FAMILIAR_TRADER_LLAMA_ENTITY,
                "The Merchant's Friend",
                FamiliarRarity.UNIQUE,
                34.0f,
                70,
                "Minecraft Pack",
                List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/unique/familiar_trader_llama.png")),
                "familiar.defaultfamiliarspack.FamiliarTraderLlama.description"
        ));
        FamiliarMetadataRegistration.registerBothTypes(FamiliarTraderLlama.class);
    }
}
