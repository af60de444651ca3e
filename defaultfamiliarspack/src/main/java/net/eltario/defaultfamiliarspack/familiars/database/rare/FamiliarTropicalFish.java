/*
 * Defines the tropical fish familiar. register() posts its RegisterFamiliarEvent on the mod event
 * bus, then passes the class to FamiliarMetadataRegistration.registerBothTypes; annotations on the
 * other methods describe its quests and abilities. Two quests are Forge event handlers.
 * oceansEmbrace turns an interacted tropical fish into a ritual entity once its progress reaches
 * 1. vibrantGathering counts coral blocks picked up toward 32. currentsGrace and tidalSurge take a
 * Player and carry ability annotations; nothing in this class subscribes them to an event. Quest
 * progress is kept by QuestConstructors under name strings equal to the method names.
 */
package net.eltario.defaultfamiliarspack.familiars.database.rare;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.TropicalFish;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.eltario.defaultfamiliarspack.entity.ModEntityTypes;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualEntityHelper;
import net.eltario.familiarsmod.familiars.api.FamiliarMetadataRegistration;
import net.eltario.familiarsmod.familiars.api.RegisterFamiliarEvent;
import net.eltario.familiarsmod.familiars.constructors.QuestConstructors;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityCategory;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityFormat;
import net.eltario.familiarsmod.familiars.util.annotation.QuestCategory;
import net.eltario.familiarsmod.familiars.util.annotation.QuestProgress;
import net.eltario.familiarsmod.familiars.util.enums.FamiliarRarity;

@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class FamiliarTropicalFish {

    /**
     * The id defaultfamiliarspack:familiar_tropical_fish built here is rebuilt in oceansEmbrace to
     * fetch the coloured overhead name, so renaming it means changing both places.
     */
    public static void register() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        modEventBus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_tropical_fish"), // Familiar ID
                ModEntityTypes.FAMILIAR_TROPICAL_FISH_ENTITY, // Familiar entity type
                "The Vibrant Tidecaller", // Display name
                FamiliarRarity.RARE, // Rarity level
                20F, // Checklist ID
                0,
                "Minecraft Pack", // Pack name
                List.of(
                        new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/rare/familiar_tropical_fish.png")
                ),
                "familiar.defaultfamiliarspack.FamiliarTropicalFish.description" // Translation key
        ));

        FamiliarMetadataRegistration.registerBothTypes(FamiliarTropicalFish.class);
    }

    /**
     * The targetInt of 1 is repeated in the tracker call and the >= 1 check below; they are
     * separate literals, so changing the goal means changing all three.
     */
    @QuestCategory(value = "itemQuest", titleColor = 0xCED1)
    @QuestProgress(targetInt = 1, currentInt = 0, targetString = "Offer a Bucket of Tropical Fish")
    @SubscribeEvent
    public static void oceansEmbrace(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getPlayer();
        // Returns before any progress or item change when the level's f_46443_ flag is set; most
        // handlers and abilities in these classes start with the same guard.
        if (player.f_19853_.f_46443_) return;
        // The pattern binding hands the fish to the ritual transform below; a click on any other
        // entity ends here without touching progress.
        if (!(event.getTarget() instanceof TropicalFish tropicalFish)) return;

        ItemStack heldItem = player.m_21120_(event.getHand());

        // Check if the player is holding a Bucket of Tropical Fish
        if (!heldItem.m_150930_(Items.f_42459_)) return;

        // Track progress without resetting it
        QuestConstructors.noCompletionTracker(
                player,
                "oceansEmbrace",  // Unique quest name
                1,                // Progress added per interaction
                1                 // Target for quest completion
        );

        // Check if the player has completed the quest
        if (QuestConstructors.getQuestProgressForActions(player, "oceansEmbrace") >= 1) {
            // Progress is added on every qualifying click, but the bucket is spent and the fish
            // transformed only while no RitualTropicalFish UUID is stored for this player. Once
            // one exists, later offerings leave both the bucket and the fish untouched.
            if (RitualEntityHelper.getRitualEntityUUID(player, "RitualTropicalFish") == null) {
                if (!player.m_150110_().f_35937_) {
                    // The stack shrinks by one before the transform, unless the player's f_35937_
                    // ability flag is set, in which case the bucket is kept.
                    heldItem.m_41774_(1);
                }

                // The coloured name built from this id serves as the ritual entity's overhead name
                // and also opens the message text passed alongside it.
                ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_tropical_fish");
                String overheadName = RitualEntityHelper.getColoredFamiliarName(familiarId);

                // Transform the Tropical Fish into a ritual entity
                RitualEntityHelper.transformToRitualEntity(
                        player,
                        tropicalFish,
                        "RitualTropicalFish", // Ritual ID
                        overheadName,
                        overheadName + " swirls around you, embracing you with the tides!",
                        ParticleTypes.f_123795_,
                        SoundEvents.f_12526_,
                        false,
                        "oceansEmbrace", // Quest name for progress tracking
                        1
                );

            }
        }
    }

    /**
     * Ticking potion ability. Each call adds the 300-tick effect only when the player lacks it, so
     * a running effect is never refreshed and is re-added only on a call after it has ended.
     */
    @AbilityCategory(value = "potion", ticking = true, potionEffect = "minecraft:dolphins_grace", amplifier = 0)
    @AbilityFormat(targetString = "Currents\u2019 Grace", color = 0x1E90FF)
    public static void currentsGrace(Player player) {
        if (!player.m_21023_(MobEffects.f_19593_)) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19593_, 300, 0, false, false)); // 15 seconds, Amplifier 0
        }
    }

    /**
     * The 32 passed to noCompletionTracker and the check must match targetInt here. Each coral
     * block picked up (dead ones too) adds 1.
     */
    @QuestCategory(value = "itemQuest", titleColor = 0xFF4500)
    @QuestProgress(targetInt = 32, currentInt = 0, targetString = "Collect Coral Blocks")
    @SubscribeEvent
    public static void vibrantGathering(PlayerEvent.ItemPickupEvent event) {
        Player player = event.getPlayer();
        if (player.f_19853_.f_46443_) return;
        ItemStack stack = event.getStack();
        // Matching uses the suffix of the item's registry name, so any item whose id ends in
        // coral_block counts. Other pickups return without progress.
        if (!stack.m_41720_().getRegistryName().m_135815_().endsWith("coral_block")) return;

        // The whole stack size is added at once. For example, picking up a stack of 16 coral
        // blocks adds 16 toward the 32 target, so two such pickups reach it.
        QuestConstructors.noCompletionTracker(player, "vibrantGathering", stack.m_41613_(), 32);
        // Runs after the tracker call, so this pickup's count is already included when completion
        // is checked against 32.
        QuestConstructors.manualCompletionTrackerCheck(player, "vibrantGathering", 32);
    }

    /**
     * Custom ability whose annotation names no cooldown. Each call affects every living entity
     * near the player, then plays a sound and sends particles.
     */
    @AbilityCategory("custom")
    @AbilityFormat(targetString = "Tidal Surge", color = 0x00BFFF)
    public static void tidalSurge(Player player) {
        if (player.f_19853_.f_46443_) return;

        double radius = 5.0;
        // The filter excludes only the caster, so other players and the caster's own pets inside
        // the area are pushed and affected as well.
        List<LivingEntity> entities = player.f_19853_.m_6443_(LivingEntity.class, player.m_142469_().m_82400_(radius), e -> e != player);

        // Every target gets the same push and a 40-tick effect. An empty list leaves only the
        // sound and the particles.
        for (LivingEntity entity : entities) {
            entity.m_20256_(entity.m_20184_().m_82520_(0, 1.5, 0)); // Knockback upwards
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 40, 0)); // 2 seconds
        }

        // Play activation sound
        player.f_19853_.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12528_,
                SoundSource.PLAYERS, 1.0F, 1.0F);

        // Spawn particles around the player
        if (player.f_19853_ instanceof ServerLevel serverLevel) {
            // Particles go out only when the level is a ServerLevel: 20 of them, centred on the
            // player's position.
            serverLevel.m_8767_(ParticleTypes.f_123769_, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    20, 0.5, 0.5, 0.5, 0.2);
        }
    }
}
