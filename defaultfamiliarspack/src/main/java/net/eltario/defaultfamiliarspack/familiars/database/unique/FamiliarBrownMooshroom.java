/*
 * Registers one unique familiar by posting a RegisterFamiliarEvent on the mod event bus and then
 * handing the class to FamiliarMetadataRegistration. register() is the only entry point and
 * performs both steps in that order.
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
public class FamiliarBrownMooshroom {

    public static void register() {
        // Gets the mod-specific bus through the current loading context, so register() relies on
        // being called while this mod is loading.
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // Posting delivers the event to listeners on the mod bus before this line returns.
        bus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_brown_mooshroom"),
                ModEntityTypes.FAMILIAR_BROWN_MOOSHROOM_ENTITY,
                "The Fungal Bovine",
                FamiliarRarity.UNIQUE,
                30.0f,
                60,
                "Minecraft Pack",
                List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/unique/familiar_brown_mooshroom.png")),
                "familiar.defaultfamiliarspack.FamiliarBrownMooshroom.description"
        ));
        FamiliarMetadataRegistration.registerBothTypes(FamiliarBrownMooshroom.class);
    }
}
