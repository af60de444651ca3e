package net.eltario.defaultfamiliarspack.familiars.database.legendary;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.eltario.defaultfamiliarspack.entity.ModEntityTypes;
import net.eltario.familiarsmod.familiars.api.FamiliarMetadataRegistration;
import net.eltario.familiarsmod.familiars.api.RegisterFamiliarEvent;
import net.eltario.familiarsmod.familiars.util.enums.FamiliarRarity;

/**
 * Legendary familiar with registration data only: no quest or ability methods, so
 * registerBothTypes has nothing of this class's own to pick up. Id and texture are the ones its
 * renderer names.
 */
@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class FamiliarWither {

    public static void register() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_wither"),
                ModEntityTypes.FAMILIAR_WITHER_ENTITY,
                "Wither",
                FamiliarRarity.LEGENDARY,
                30.0f,
                60,
                "Minecraft Pack",
                List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_wither.png")),
                "familiar.defaultfamiliarspack.FamiliarWither.description"
        ));
        FamiliarMetadataRegistration.registerBothTypes(FamiliarWither.class);
    }
}
