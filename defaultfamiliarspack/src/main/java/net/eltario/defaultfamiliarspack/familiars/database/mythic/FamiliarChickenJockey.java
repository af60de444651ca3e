/*
 * Registers the mythic chicken jockey familiar with the familiars API: register() posts one
 * RegisterFamiliarEvent carrying id familiar_chicken_jockey, its entity type, follow range 32,
 * health 65 and a single texture, then passes the class to
 * FamiliarMetadataRegistration.registerBothTypes. register() has no @SubscribeEvent, so no bus
 * calls it, and it must be invoked explicitly while mod loading is under way.
 */
package net.eltario.defaultfamiliarspack.familiars.database.mythic;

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
public class FamiliarChickenJockey {
    /**
     * The event is posted synchronously on the mod event bus taken from FMLJavaModLoadingContext,
     * so its listeners finish before the metadata call below runs; this class declares no other
     * methods for that call to inspect.
     */
    public static void register() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Register Familiar
        modEventBus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_chicken_jockey"),
                ModEntityTypes.FAMILIAR_CHICKEN_JOCKEY_ENTITY,
                "The Tiny Terror", // Familiar Name
                FamiliarRarity.MYTHIC,
                32, // Followrange
                65, // health
                "Minecraft Pack",
                List.of(
                        new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/mythic/familiar_chicken_jockey.png")
                ),
                "familiar.defaultfamiliarspack.FamiliarChickenJockey.description"
        ));
        // Auto-registers abilities/quests from annotations
        FamiliarMetadataRegistration.registerBothTypes(FamiliarChickenJockey.class);
    }
}
