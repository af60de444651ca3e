/*
 * Registers one unique familiar by posting a RegisterFamiliarEvent on the mod bus and then calling
 * FamiliarMetadataRegistration.registerBothTypes with this class. Every value in the definition is
 * a literal, so no input can change it.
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
public class FamiliarZoglin {

    /**
     * Each call rebuilds the event from scratch, and nothing here guards against repeated calls.
     */
    public static void register() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        bus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_zoglin"),
                ModEntityTypes.FAMILIAR_ZOGLIN_ENTITY,
                "The Nether Boar",
                FamiliarRarity.UNIQUE,
                30.0f,
                55,
                "Minecraft Pack",
                List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/unique/familiar_zoglin.png")),
                "familiar.defaultfamiliarspack.FamiliarZoglin.description"
        ));
        // Passes the class itself rather than an instance; no object of this class is ever created
        // here.
        FamiliarMetadataRegistration.registerBothTypes(FamiliarZoglin.class);
    }
}
