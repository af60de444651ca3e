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
public class FamiliarVex {

    public static void register() {
        // Uses the mod-specific bus from the loading context, which is only available while this
        // mod is loading.
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // Builds the whole definition inline from literals, including one texture path and a
        // description key built from the class name.
        bus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_vex"),
                ModEntityTypes.FAMILIAR_VEX_ENTITY,
                "The Cursed Spirit",
                FamiliarRarity.UNIQUE,
                20.0f,
                20,
                "Minecraft Pack",
                List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/unique/familiar_vex.png")),
                "familiar.defaultfamiliarspack.FamiliarVex.description"
        ));
        // Metadata registration follows the post, so listeners have already handled the event by
        // this point.
        FamiliarMetadataRegistration.registerBothTypes(FamiliarVex.class);
    }
}
