package net.eltario.defaultfamiliarspack.familiars.database.uncommon;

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
 * Uncommon familiar with registration data only: no quest or ability methods, so
 * registerBothTypes has nothing of this class's own to pick up. Id and texture are the ones its
 * renderer names.
 */
@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class FamiliarHorse {

    public static void register() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_horse"),
                ModEntityTypes.FAMILIAR_HORSE_ENTITY,
                "Horse",
                FamiliarRarity.UNCOMMON,
                30.0f,
                60,
                "Minecraft Pack",
                List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_horse.png")),
                "familiar.defaultfamiliarspack.FamiliarHorse.description"
        ));
        FamiliarMetadataRegistration.registerBothTypes(FamiliarHorse.class);
    }
}
