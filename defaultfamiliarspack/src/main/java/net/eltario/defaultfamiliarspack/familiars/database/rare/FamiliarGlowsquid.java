/*
 * Defines the rare glow squid familiar: register() posts its RegisterFamiliarEvent on the mod bus
 * and hands the class's annotated members to FamiliarMetadataRegistration. becomeTheGlowSquid runs
 * at the end of each player tick, throttled to a 20-tick interval, and adds one second of progress
 * while the player is underwater within 10 blocks of a GlowSquid. Losing either condition resets
 * that progress. The same pass calls the ritual helper with the nearby squids so the closest one
 * can be transformed. luminousDepths only names the item counted for a collection quest.
 * luminousDrop is a hotkey ability that places a timed light block, fires immediate and scheduled
 * particles and sounds through ServerTaskScheduler, and spawns a RotatingGlowstoneEntity bound to
 * the light's position.
 */
package net.eltario.defaultfamiliarspack.familiars.database.rare;

import java.util.List;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.GlowSquid;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.eltario.defaultfamiliarspack.entity.ModEntityTypes;
import net.eltario.defaultfamiliarspack.entity.custom.ability.RotatingGlowstoneEntity;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualCreationUtil;
import net.eltario.factory.EffectCreationFactory;
import net.eltario.factory.FamiliarDataFactory;
import net.eltario.factory.MethodCreationFactory;
import net.eltario.familiarsmod.familiars.api.FamiliarMetadataRegistration;
import net.eltario.familiarsmod.familiars.api.RegisterFamiliarEvent;
import net.eltario.familiarsmod.familiars.handler.FamiliarEventHandler;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityCategory;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityFormat;
import net.eltario.familiarsmod.familiars.util.annotation.QuestCategory;
import net.eltario.familiarsmod.familiars.util.annotation.QuestProgress;
import net.eltario.familiarsmod.familiars.util.enums.FamiliarRarity;
import net.eltario.defaultfamiliarspack.familiars.helper.ServerTaskScheduler;

// █▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀█
// █ SKILL: Luminous Drop (Hotkey)                                █
// █ CONDITION: Only usable underwater                            █
// █ EFFECT:                                                      █
// █   Places a temporary light source, plays particle rings and  █
// █   sounds, and spawns a rotating glowstone entity             █
// █▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄█
// █ QUEST: Become The Glowsquid (Timed 30s)                      █
// █ TRACK: Seconds spent underwater near Glow Squids             █
// █ CONTROLS: Resets if player exits water or no squids nearby   █
// █ RITUAL: Transforms the closest Glow Squid on completion      █
// █▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒█
// █ QUEST: Luminous Depths (Item Collection 64 items)            █
// █ COLLECT: Glow Ink Sacs                                       █
// █▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄█

@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class FamiliarGlowsquid {

    // ========================================
    // PRIMARY FAMILIAR REGISTRATION
    // ========================================
    public static void register() {
        // The familiar is announced on the mod bus first, and then the quest and ability
        // annotations of this class are registered.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        
        // The id must match FAMILIAR_ID, which the ritual uses as the transformation target.
        RegisterFamiliarEvent event = new RegisterFamiliarEvent(
            new ResourceLocation("defaultfamiliarspack", "familiar_glowsquid"),
            ModEntityTypes.FAMILIAR_GLOWSQUID_ENTITY,
            "Gleam, The Abyssal Lantern",
            FamiliarRarity.RARE,
            26.0f,
            -30,
            "Minecraft Pack",
            List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/rare/familiar_glowsquid.png")),
            "familiar.defaultfamiliarspack.FamiliarGlowsquid.description"
        );
        // Posted on the mod event bus before registerBothTypes runs.
        modEventBus.post(event);
        
        // Register all abilities and quests
        FamiliarMetadataRegistration.registerBothTypes(FamiliarGlowsquid.class);
    }

    // ========================================
    // RITUAL CONSTANTS
    // ========================================
    private static final ResourceLocation FAMILIAR_ID = new ResourceLocation("defaultfamiliarspack", "familiar_glowsquid");
    /**
     * Passed unchanged to the ritual helper as its message.
     */
    private static final String CUSTOM_MESSAGE = "The deep shimmers. {Name} follows the light you carry.";
    /**
     * Radius in blocks for finding GlowSquid entities around the player; the same list feeds both
     * the reset check and the ritual's choice of squid.
     */
    private static final double SQUID_DETECTION_RADIUS = 10.0;
    /**
     * Twenty ticks is one second, so each pass that gets past the interval check is worth one
     * second of quest progress.
     */
    private static final int TICK_INTERVAL = 20;

    // ========================================
    // QUEST: BECOME THE GLOWSQUID (Timed)
    // ========================================
    private static final String GLOW_SQUID_STRING = "seconds near glow squids underwater";
    private static final int QUEST_COLOR = 0x87CEEB;
    /**
     * Thirty consecutive qualifying passes, meaning 30 seconds, reach the target.
     */
    private static final int GLOW_SQUID_TARGET = 30;
    /**
     * Shared key for the gate check, both reset calls, the tracker and the ritual helper.
     */
    private static final String QUEST_NAME = "becomeTheGlowSquid";

    /**
     * Worked trace: after 29 qualifying seconds the tracker holds 29, and the next pass adds 1 to
     * reach 30, so the ritual helper can transform the closest squid in the list. The filter
     * passed to it accepts every squid, so distance alone decides which one. Surfacing at second
     * 29 instead resets the count to 0.
     */
    @QuestCategory(value = "timedQuest", titleColor = QUEST_COLOR)
    @QuestProgress(targetInt = GLOW_SQUID_TARGET, currentInt = 0, targetString = GLOW_SQUID_STRING)
    @SubscribeEvent
    public static void becomeTheGlowSquid(TickEvent.PlayerTickEvent event) {
        // PlayerTickEvent fires in both the START and END phases; keeping END only stops the same
        // tick from being counted twice.
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        // This overload also receives the tick event; it runs before the interval check, so
        // ineligible players are dropped on every tick.
        if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, QUEST_NAME, event)) return;
        // Only passes that processTickEveryInterval approves for the 20-tick interval go on to the
        // water and squid checks.
        if (!MethodCreationFactory.processTickEveryInterval(event, TICK_INTERVAL)) return;
        
        // Get familiar ID once for all operations
        ResourceLocation activeFamiliar = FamiliarEventHandler.getActiveFamiliarId(player);

        // Check if player is underwater
        if (!MethodCreationFactory.isPlayerUnderwater(player)) {
            // Leaving the water wipes progress for the active familiar instead of pausing it, so
            // the 30 seconds must be continuous.
            FamiliarDataFactory.zTRACKER_ResetQuestProgress(player, QUEST_NAME, activeFamiliar);
            // Returning here skips the squid search and the tracker for this pass.
            return;
        }

        // Check for nearby Glow Squids
        List<GlowSquid> nearbySquids = MethodCreationFactory.findNearbyEntities(player, GlowSquid.class, SQUID_DETECTION_RADIUS);
        
        // Reset if no squids nearby
        if (nearbySquids.isEmpty()) {
            // No squid within 10 blocks also resets progress, even if the player is still
            // underwater.
            FamiliarDataFactory.zTRACKER_ResetQuestProgress(player, QUEST_NAME, activeFamiliar);
            // Returning keeps an empty list from reaching the tracker and the ritual helper.
            return;
        }

        // Track progress immediately
        FamiliarDataFactory.zTRACKER_NoCompletion(player, QUEST_NAME, 1, GLOW_SQUID_TARGET);
        
        // Check for transformation using RitualCreationUtil
        RitualCreationUtil.checkProgressAndTransformClosestEntity(
            player,
            QUEST_NAME,
            GLOW_SQUID_TARGET,
            nearbySquids,
            squid -> true, // No additional validation needed
            "RitualGlowSquid",
            FAMILIAR_ID,
            ParticleTypes.f_175827_,
            SoundEvents.f_144159_,
            CUSTOM_MESSAGE
        );
    }

    // ========================================
    // QUEST: LUMINOUS DEPTHS (Item Collection)
    // ========================================
    private static final String LUMINOUS_DEPTHS_STRING = "Glow Ink Sacs collected";
    /**
     * Label colour for the collection quest.
     */
    private static final int LUMINOUS_DEPTHS_COLOR = 0x32CD32;
    /**
     * Sixty-four of the listed item complete the quest.
     */
    private static final int LUMINOUS_DEPTHS_TARGET = 64;
    /**
     * Quest key for the item collection; nothing else in this class reads it.
     */
    private static final String LUMINOUS_DEPTHS_NAME = "luminousDepths";

    /**
     * Unlike the other quests, this one has no event handler here; the method only returns the set
     * of items counted toward the target.
     */
    @QuestCategory(value = "itemQuest", titleColor = LUMINOUS_DEPTHS_COLOR)
    @QuestProgress(currentInt = 0, targetInt = LUMINOUS_DEPTHS_TARGET, targetString = LUMINOUS_DEPTHS_STRING)
    public static Set<Item> luminousDepths() {
        // Set.of returns an immutable single-element set.
        return Set.of(Items.f_151056_);
    }

    // ========================================
    // ABILITY: LUMINOUS DROP (Hotkey-activated)
    // ========================================
    private static final String LUMINOUS_DROP_STRING = "Luminous Drop";
    /**
     * Label colour for the hotkey ability.
     */
    private static final int LUMINOUS_DROP_COLOR = 0x87CEFA;
    /**
     * The cooldown is in ticks: 20 × 20 = 400 ticks, or 20 seconds at 20 ticks per second.
     */
    private static final int LUMINOUS_DROP_COOLDOWN = 20 * 20; // 20 seconds
    
    // Sound constants
    private static final float PRIMARY_SOUND_VOLUME = 1.0F;
    /**
     * Volume and pitch for the sound played to the player at activation.
     */
    private static final float PRIMARY_SOUND_PITCH = 1.0F;
    /**
     * Volume and pitch for the positional sound at the 7-tick mark.
     */
    private static final float SECONDARY_SOUND_VOLUME = 0.6F;
    /**
     * Pitch for the 7-tick sound.
     */
    private static final float SECONDARY_SOUND_PITCH = 1.3F;
    /**
     * Volume for the 14-tick sound.
     */
    private static final float SHIMMER_SOUND_VOLUME = 0.4F;
    /**
     * Pitch for the 14-tick sound.
     */
    private static final float SHIMMER_SOUND_PITCH = 1.7F;
    
    // ========================================
    // ABILITY: LUMINOUS DROP - Slot 2 Configuration
    // ========================================
    
    // Particle Configuration
    private static final SimpleParticleType SLOT2_PRIMARY_PARTICLE = ParticleTypes.f_123810_;
    /**
     * Reused by the initial ring and the 7-tick burst; the same type is also the ritual particle
     * in becomeTheGlowSquid.
     */
    private static final SimpleParticleType SLOT2_SECONDARY_PARTICLE = ParticleTypes.f_175827_;
    /**
     * Used only for the immediate water spray.
     */
    private static final SimpleParticleType WATER_PARTICLE = ParticleTypes.f_123772_;
    
    // Particle Quantities
    private static final int INITIAL_BURST_COUNT = 30;
    /**
     * Particle count of the delayed burst at the 7-tick mark.
     */
    private static final int SECONDARY_BURST_COUNT = 20;
    /**
     * Base particle count per ring; each scheduled ring subtracts 4 for its index.
     */
    private static final int GLOW_RING_COUNT = 24;
    /**
     * Particle count for the single water spray call.
     */
    private static final int WATER_PARTICLE_COUNT = 15;
    
    // Particle Properties
    private static final float GLOW_RING_RADIUS = 1.2F;
    /**
     * Radius of the immediate secondary ring, smaller than the 1.2 base of the scheduled rings.
     */
    private static final float SECONDARY_RING_RADIUS = 0.8F;
    /**
     * Base height offset for the rings; each scheduled ring adds 0.1 for its index.
     */
    private static final float RING_Y_OFFSET = 0.0F;
    
    // Timing Configuration (in ticks, 20 ticks = 1 second)
    private static final int SLOT2_SECONDARY_EFFECT_DELAY = 7;  // Secondary effect delay
    /**
     * Fourteen ticks after activation, which is 7 ticks after the secondary burst.
     */
    private static final int TERTIARY_EFFECT_DELAY = 14;        // Third sound delay (after secondary)
    
    // Visual Effects
    private static final int EXPANDING_RING_COUNT = 3;
    /**
     * Ring i is scheduled at i × 5 ticks, so the three rings fire at 0, 5 and 10 ticks.
     */
    private static final int EXPANDING_RING_DELAY = 5; // Ticks between each ring
    
    // Error Messages
    private static final String UNDERWATER_ERROR_MESSAGE = "Luminous Drop can only be used underwater!";
    
    // Water Particle Configuration
    private static final float WATER_PARTICLE_SPREAD = 0.5F;
    /**
     * Speed argument of the water spray call; the spread above is used on all three axes.
     */
    private static final float WATER_PARTICLE_SPEED = 0.1F;
    
    /**
     * Hotkey ability with the 400-tick cooldown; its checks run in order: ability gate, underwater
     * check, server level, then the block at the player's centre.
     */
    @AbilityCategory(value = "hotkey", cooldown = LUMINOUS_DROP_COOLDOWN)
    @AbilityFormat(targetString = LUMINOUS_DROP_STRING, color = LUMINOUS_DROP_COLOR)
    public static void luminousDrop(Player player){
        // Using preemptive check like other abilities
        if (!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, "luminousDrop")) return;

        // Check if player is underwater
        if (!MethodCreationFactory.isPlayerUnderwater(player)) {
            // When the player is not underwater they get a red chat message, and nothing is placed
            // or spawned.
            MethodCreationFactory.displayPlayerMessage(player, UNDERWATER_ERROR_MESSAGE, ChatFormatting.RED);
            return;
        }

        // All effects and the entity need a server-side level; a null result ends the ability
        // silently.
        ServerLevel level = MethodCreationFactory.getServerLevel(player);
        if (level == null) return;

        // Get position at player's waist level
        Vec3 center = player.m_20182_().m_82520_(0.0, player.m_20206_() * 0.5, 0.0);

        // Place temporary light at center position
        BlockPos lightBlockPos = new BlockPos(center);
        // The BlockPos is the block containing the point halfway up the player's height.
        // Everything below runs only when that block is of the type compared here; otherwise the
        // ability ends with no message, light, effect or entity. The light is requested at level
        // 15 for 140 ticks.
        if (level.m_8055_(lightBlockPos).m_60734_() == Blocks.f_49990_) {
            // Light level 15
            MethodCreationFactory.createTemporaryLightSource(level, lightBlockPos, 15, 140); // 7 second duration
            
            // Initial burst of primary particles
            EffectCreationFactory.createParticleExplosion(level, center, SLOT2_PRIMARY_PARTICLE, INITIAL_BURST_COUNT);
            
            // Ring of secondary particles around the center
            EffectCreationFactory.createParticleRing(level, center, SLOT2_SECONDARY_PARTICLE, SECONDARY_RING_RADIUS, GLOW_RING_COUNT, RING_Y_OFFSET);
            
            // Add some water spray for flair
            level.m_8767_(WATER_PARTICLE, center.f_82479_, center.f_82480_, center.f_82481_, WATER_PARTICLE_COUNT, WATER_PARTICLE_SPREAD, WATER_PARTICLE_SPREAD, WATER_PARTICLE_SPREAD, WATER_PARTICLE_SPEED);
            
            // Initial sound
            MethodCreationFactory.playSound(player, SoundEvents.f_144159_, PRIMARY_SOUND_VOLUME, PRIMARY_SOUND_PITCH);
            
            // Schedule multiple waves of particle rings
            for (int i = 0; i < EXPANDING_RING_COUNT; i++) {
                // A per-iteration final copy is needed because the lambda cannot capture the
                // changing loop variable.
                final int ringIndex = i;
                // Delays are 0, 5 and 10 ticks; ring 0 is still handed to the scheduler rather
                // than drawn inline.
                ServerTaskScheduler.schedule(i * EXPANDING_RING_DELAY, () -> {
                    // Per ring index 0, 1 and 2, the radius is 1.2, 1.0 and 0.8, the count is 24,
                    // 20 and 16, and the height offset is 0.0, 0.1 and 0.2.
                    float radius = GLOW_RING_RADIUS - (ringIndex * 0.2F); // Shrinking rings
                    
                    // Each wave is smaller, sparser and higher than the last
                    EffectCreationFactory.createParticleRing(level, center, 
                        SLOT2_PRIMARY_PARTICLE, radius, GLOW_RING_COUNT - (ringIndex * 4), RING_Y_OFFSET + (ringIndex * 0.1F));
                });
            }
            
            // Secondary effect after delay - particle burst and sound
            ServerTaskScheduler.schedule(SLOT2_SECONDARY_EFFECT_DELAY, () -> {
                // The level and centre captured at activation are reused, so the burst appears
                // where the player stood, not where they are 7 ticks later.
                EffectCreationFactory.createParticleExplosion(level, center, SLOT2_SECONDARY_PARTICLE, SECONDARY_BURST_COUNT);
                // A null player argument is passed with a position built from the captured centre,
                // so the sound comes from the activation point under the blocks category.
                level.m_5594_(null, new BlockPos(center), SoundEvents.f_144243_, SoundSource.BLOCKS,
                    SECONDARY_SOUND_VOLUME, SECONDARY_SOUND_PITCH);
            });
            
            // Third sound effect
            ServerTaskScheduler.schedule(TERTIARY_EFFECT_DELAY, () -> {
                // Last scheduled step, at 14 ticks, using the same captured position as the 7-tick
                // sound.
                level.m_5594_(null, new BlockPos(center), SoundEvents.f_144050_, SoundSource.BLOCKS,
                    SHIMMER_SOUND_VOLUME, SHIMMER_SOUND_PITCH);
            });
            
            // Spawn the rotating glowstone entity
            RotatingGlowstoneEntity entity = new RotatingGlowstoneEntity(level, center);
            // The entity is handed the light block's position, linking it to the temporary light
            // placed above.
            entity.setLightBlockPos(lightBlockPos);
            // Spawned immediately, while the scheduled rings and sounds are still pending.
            level.m_7967_(entity);
        }
    }
}
