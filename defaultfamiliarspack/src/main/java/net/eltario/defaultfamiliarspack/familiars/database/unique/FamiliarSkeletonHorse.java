/*
 * Defines one unique familiar from fixed values. register() resolves the mod event bus, posts a
 * RegisterFamiliarEvent holding the id, entity type, title, rarity, numbers, pack name, texture
 * and description key, then registers this class's metadata.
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
public class FamiliarSkeletonHorse {

    public static void register() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // List.of yields an immutable one-element texture list, so the event sees exactly one
        // texture.
        bus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_skeleton_horse"),
                ModEntityTypes.FAMILIAR_SKELETON_HORSE_ENTITY,
                "The Spectral Steed",
                FamiliarRarity.UNIQUE,
                30.0f,
                55,
                "Minecraft Pack",
                List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/unique/familiar_skeleton_horse.png")),
                "familiar.defaultfamiliarspack.FamiliarSkeletonHorse.description"
        ));
        FamiliarMetadataRegistration.registerBothTypes(FamiliarSkeletonHorse.class);
    }
}
