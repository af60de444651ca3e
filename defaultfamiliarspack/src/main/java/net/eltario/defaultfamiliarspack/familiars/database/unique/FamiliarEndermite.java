/*
 * Declares a unique familiar from fixed literals. It posts the definition as a
 * RegisterFamiliarEvent on the mod bus, then passes this class to
 * FamiliarMetadataRegistration.registerBothTypes.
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
public class FamiliarEndermite {

    public static void register() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // The arguments give the resource id, entity type, title, rarity, two numeric values, pack
        // name, a one-texture list and a description key, in the order the event's constructor
        // takes them.
        bus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_endermite"),
                ModEntityTypes.FAMILIAR_ENDERMITE_ENTITY,
                "The Tiny Shifter",
                FamiliarRarity.UNIQUE,
                20.0f,
                10,
                "Minecraft Pack",
                List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/unique/familiar_endermite.png")),
                "familiar.defaultfamiliarspack.FamiliarEndermite.description"
        ));
        // Runs only after the post above has returned.
        FamiliarMetadataRegistration.registerBothTypes(FamiliarEndermite.class);
    }
}
