/*
 * Registers a Creeper familiar and defines its unlock quest and its hotkey ability. On each player
 * tick the quest passes its checks and the 20-tick interval helper, then looks for creepers within
 * 4 blocks; each such pass adds one progress point toward 10 and hands the creepers to the ritual
 * utility. The ability raycasts a spawn point and stores an ExplosiveSummonState under
 * "explosiveSummon" in the shared per-player activeEffects map. The processor registered in
 * register() then advances that state one step per call: particle buildup, a named creeper spawned
 * at step 18, and removal of the entry once the step count reaches the total.
 */
package net.eltario.defaultfamiliarspack.familiars.database.uncommon;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.eltario.defaultfamiliarspack.entity.ModEntityTypes;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualCreationUtil;
import net.eltario.factory.EffectCreationFactory;
import net.eltario.factory.FamiliarDataFactory;
import net.eltario.factory.MethodCreationFactory;
import net.eltario.familiarsmod.familiars.api.FamiliarEffectRegistration;
import net.eltario.familiarsmod.familiars.api.FamiliarMetadataRegistration;
import net.eltario.familiarsmod.familiars.api.RegisterFamiliarEvent;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityCategory;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityFormat;
import net.eltario.familiarsmod.familiars.util.annotation.QuestCategory;
import net.eltario.familiarsmod.familiars.util.annotation.QuestProgress;
import net.eltario.familiarsmod.familiars.util.enums.FamiliarRarity;

@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class FamiliarCreeper {
    /**
     * Used as the quest title colour in the annotation below, so it has to be a compile-time
     * constant.
     */
    private static final int QUEST_COLOR = 0xAA00;
    /**
     * The same target of 10 feeds the annotation, the progress tracker and the ritual utility, so
     * all three stay in step.
     */
    private static final int CATASTROPHE_TARGET = 10;
    /**
     * Key shared by the preemptive checks, the tracker and the ritual utility; changing it in one
     * place splits the quest's stored progress.
     */
    private static final String QUEST_NAME = "courtingCatastrophe";

    public static void register() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.post(new RegisterFamiliarEvent(new ResourceLocation("defaultfamiliarspack", "familiar_creeper"),
                ModEntityTypes.FAMILIAR_CREEPER_ENTITY, "Creeper", FamiliarRarity.UNCOMMON, 30.0f, 60, "Minecraft Pack",
                List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_creeper.png")),
                "familiar.defaultfamiliarspack.FamiliarCreeper.description"));
        FamiliarMetadataRegistration.registerBothTypes(FamiliarCreeper.class);
        // The processor key matches the map key used in startExplosiveSummonSequence. It returns
        // true while the sequence should keep running, and false for a state of another type or
        // once the steps are done.
        FamiliarEffectRegistration.registerEffectProcessor("explosiveSummon", (player, state) -> {
            // Guards the cast below, since the registry passes states as a general type.
            if (!(state instanceof ExplosiveSummonState)) return false;
            processExplosiveSummon(player, (ExplosiveSummonState)state);
            // Read after processing, so the call that reaches totalSteps returns false; by then
            // processExplosiveSummon has already removed the map entry.
            return !((ExplosiveSummonState)state).isComplete();
        });
    }

    /**
     * Must match the id posted in register(), because the ritual utility receives this value for
     * the transformed creeper.
     */
    private static final ResourceLocation FAMILIAR_ID =
            new ResourceLocation("defaultfamiliarspack", "familiar_creeper");

    // Configuration
    private static final double DETECTION_RADIUS = 4.0;
    /**
     * Passed unchanged to the ritual utility; the {Name} token is not filled in here.
     */
    private static final String CUSTOM_MESSAGE = "The fear has been faced. {Name} stands with you.";

    @QuestCategory(value = "timeQuest", titleColor = QUEST_COLOR)
    @QuestProgress(targetInt = CATASTROPHE_TARGET, currentInt = 0, targetString = "Court the Catastrophe")
    @SubscribeEvent
    public static void courtingCatastrophe(TickEvent.PlayerTickEvent event) {
        Player player = event.player;

        // Initialize quest checks
        if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, QUEST_NAME, event)) {
            // A failed check stops the tick before any interval counting or entity search.
            return;
        }

        // Only process once per second
        if (!MethodCreationFactory.processTickEveryInterval(event, 20)) {
            // Past this point the body runs at most once per 20-tick interval, so one progress
            // point needs about one second near a creeper.
            return;
        }

        // Find creepers in radius
        List<Creeper> nearbyCreepers = MethodCreationFactory.findNearbyEntities(player, Creeper.class, DETECTION_RADIUS);
        if (nearbyCreepers.isEmpty()) {
            // With no creeper in range the interval passes without progress; ten points need ten
            // separate intervals with a creeper nearby.
            return;
        }

        // Sort creepers by distance to find the closest one
        nearbyCreepers.sort(Comparator.comparingDouble(creeper -> creeper.m_20280_(player)));
        // After the in-place sort on m_20280_ against the player, index 0 has the smallest value.
        // It gets only the glow and particles. The whole sorted list goes to the ritual utility,
        // which is filtered to creepers without a "RitualEntity" key in their persistent data.
        Creeper closestCreeper = nearbyCreepers.get(0);

        // Increment progress using the tracker method
        boolean progressUpdated = FamiliarDataFactory.zTRACKER_NoCompletion(
                player, QUEST_NAME, 1, CATASTROPHE_TARGET);

        // Handle progress update
        if (progressUpdated) {
            // Add small visual feedback only
            ServerLevel level = MethodCreationFactory.getServerLevel(player);
            // When no server level is returned, the feedback is skipped, but the ritual check
            // further down still runs.
            if (level != null) {
                // Glow with arguments 10 and 0 on the chosen creeper only.
                EffectCreationFactory.applyGlowingEffect(closestCreeper, 10, 0);
                // Particles start half a block above the creeper's position.
                EffectCreationFactory.createParticleExplosion(level,
                        closestCreeper.m_20182_().m_82520_(0, 0.5, 0),
                        ParticleTypes.f_175834_, 8);
                MethodCreationFactory.playSound(player, SoundEvents.f_11836_, 0.4f, 1.2f);
            }

            // Use the ritual utility class
            RitualCreationUtil.checkProgressAndTransformClosestEntity(
                    player,
                    QUEST_NAME,
                    CATASTROPHE_TARGET,
                    nearbyCreepers,
                    creeper -> !creeper.getPersistentData().m_128441_("RitualEntity"),
                    "RitualCreeper",
                    FAMILIAR_ID,
                    ParticleTypes.f_123777_,
                    SoundEvents.f_11837_,
                    CUSTOM_MESSAGE
            );
        }
    }

    /**
     * Maximum raycast length for picking the summon point.
     */
    private static final double RAYCAST_DISTANCE = 8.0;
    /**
     * The spawn point is lifted 3 blocks above the raycast hit.
     */
    private static final double SPAWN_HEIGHT_OFFSET = 3.0;
    
    /**
     * Cooldown 600 is a literal here. It equals EXPLOSIVE_SUMMON_COOLDOWN (20 × 30), which is 30
     * seconds at 20 ticks per second.
     */
    @AbilityCategory(value = "hotkey", cooldown = 600)
    @AbilityFormat(targetString = EXPLOSIVE_SUMMON_STRING, color = EXPLOSIVE_SUMMON_COLOR, stringFirst = true)
    public static void explosiveSummon(Player player) {
        // Initialize ability checks
        if (!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, "explosiveSummon")) {
            // A failed check returns before any raycast, effect or state is created.
            return;
        }

        // Perform a raycast to find a target position using utility method
        BlockHitResult hitResult = MethodCreationFactory.raycastFromPlayer(
                player, RAYCAST_DISTANCE, false);

        // Get position with offset using utility method
        Vec3 spawnPos = MethodCreationFactory.getPositionWithOffset(hitResult, SPAWN_HEIGHT_OFFSET);

        // Initial setup sequence using ritual effects
        ServerLevel level = MethodCreationFactory.getServerLevel(player);
        // A null level skips only the immediate ring and sound. The sequence still starts, and
        // processExplosiveSummon later casts the player's level directly.
        if (level != null) {
            // Create initial flame ring
            EffectCreationFactory.createParticleRing(level, spawnPos,
                    ParticleTypes.f_123744_, FLAME_RING_RADIUS, FLAME_RING_PARTICLES, 0);

            // Played through the player helper, unlike the later sounds, which are played at the
            // spawn position.
            MethodCreationFactory.playSound(player, SoundEvents.f_11837_, 1.0f, 0.8f);
        }

        // Start the timed sequence
        startExplosiveSummonSequence(player, spawnPos, SUMMON_DURATION,
                INITIAL_SOUND_VOLUME, INITIAL_SOUND_PITCH, FLAME_RING_RADIUS,
                FLAME_RING_PARTICLES, FINAL_FLASH_INTENSITY, THUNDER_VOLUME,
                SHOULD_IGNITE_CREEPER, CREEPER_NAME);
    }

    // Configurable values
    public static final String CREEPER_NAME = "Awww Man...";
    /**
     * Becomes totalSteps. Each processor call is one step and the creeper spawns at step 18, so a
     * value below 18 would finish without a spawn.
     */
    public static final int SUMMON_DURATION = 20;
    public static final float INITIAL_SOUND_VOLUME = 1.0f;
    public static final float INITIAL_SOUND_PITCH = 0.8f;
    public static final float FLAME_RING_RADIUS = 1.0f;
    /**
     * Particle count for the opening ring, used both here and at step 1.
     */
    public static final int FLAME_RING_PARTICLES = 16;
    /**
     * The final burst uses (int)(3 × 3.0) = 9 particles.
     */
    public static final float FINAL_FLASH_INTENSITY = 3.0f;
    public static final float THUNDER_VOLUME = 0.6f;
    /**
     * When true, m_32312_ is called on the creeper before it is added to the level.
     */
    public static final boolean SHOULD_IGNITE_CREEPER = true;

    private static final String EXPLOSIVE_SUMMON_STRING = "Primed Creeper";
    private static final int EXPLOSIVE_SUMMON_COLOR = 0x00FF00;
    private static final int EXPLOSIVE_SUMMON_COOLDOWN_SECONDS_MULTIPLIER = 30;
    /**
     * 20 × 30 = 600 ticks, the same value as the cooldown literal in the annotation.
     */
    private static final int EXPLOSIVE_SUMMON_COOLDOWN = 20 * EXPLOSIVE_SUMMON_COOLDOWN_SECONDS_MULTIPLIER;

    /**
     * Any earlier "explosiveSummon" state for this player is replaced by put, so a new cast
     * restarts the sequence from step 0.
     */
    public static void startExplosiveSummonSequence(Player player, Vec3 spawnPos,
                                             int duration, float initialSoundVolume, float initialSoundPitch,
                                             float flameRingRadius, int flameRingParticles, float flashIntensity,
                                             float thunderVolume, boolean igniteCreeper, String creeperName) {
        // Ensure the player has an active effects map
        UUID playerUUID = player.m_142081_();
        // The inner map is created on first use, so the get() below never sees a missing key.
        if (!FamiliarEffectRegistration.activeEffects.containsKey(playerUUID)) {
            FamiliarEffectRegistration.activeEffects.put(playerUUID, new HashMap<>());
        }

        // Create new explosive summon sequence state with all necessary parameters
        ExplosiveSummonState summonState = new ExplosiveSummonState(
                spawnPos, duration, player, initialSoundVolume, initialSoundPitch,
                flameRingRadius, flameRingParticles, flashIntensity, thunderVolume,
                igniteCreeper, creeperName
        );

        // Add to active effects
        FamiliarEffectRegistration.activeEffects.get(playerUUID).put("explosiveSummon", summonState);
    }

    // State for the explosive summon sequence
    public static class ExplosiveSummonState {
        /**
         * Starts at 0 and is incremented before the stage checks, so the first processor call acts
         * as step 1.
         */
        public int currentStep = 0;
        public final Vec3 spawnPos;
        public final int totalSteps;
        public final Player caster;
        /**
         * Set only after a creeper was actually added. It blocks a second spawn and gates the
         * post-summon particles.
         */
        public boolean creeperSpawned = false;

        // Configurable parameters
        public final float initialSoundVolume;
        public final float initialSoundPitch;
        public final float flameRingRadius;
        public final int flameRingParticles;
        public final float flashIntensity;
        public final float thunderVolume;
        public final boolean igniteCreeper;
        public final String creeperName;

        public ExplosiveSummonState(Vec3 spawnPos, int totalSteps, Player caster,
                                    float initialSoundVolume, float initialSoundPitch,
                                    float flameRingRadius, int flameRingParticles,
                                    float flashIntensity, float thunderVolume,
                                    boolean igniteCreeper, String creeperName) {
            this.spawnPos = spawnPos;
            this.totalSteps = totalSteps;
            this.caster = caster;
            this.initialSoundVolume = initialSoundVolume;
            this.initialSoundPitch = initialSoundPitch;
            this.flameRingRadius = flameRingRadius;
            this.flameRingParticles = flameRingParticles;
            this.flashIntensity = flashIntensity;
            this.thunderVolume = thunderVolume;
            this.igniteCreeper = igniteCreeper;
            this.creeperName = creeperName;
        }

        /**
         * With totalSteps 20, this becomes true on the 20th call.
         */
        public boolean isComplete() {
            return currentStep >= totalSteps;
        }

        public void incrementStep() {
            currentStep++;
        }
    }

    // Process the explosive summon sequence effects
    public static void processExplosiveSummon(Player player, ExplosiveSummonState state) {
        // The cast assumes the processor is only called for players in a server level.
        ServerLevel level = (ServerLevel) player.f_19853_;
        // The increment comes first, so the stage numbers below are 1-based.
        state.incrementStep();

        // Initial stage - flame ring and sound
        if (state.currentStep == 1) {
            MethodCreationFactory.playSound(player, SoundEvents.f_11862_,
                    state.initialSoundVolume, state.initialSoundPitch);
            EffectCreationFactory.createParticleRing(level, state.spawnPos,
                    ParticleTypes.f_123744_, state.flameRingRadius,
                    state.flameRingParticles, 0.1);
        }
        // Buildup stages (5, 10, 15) - increasing particles and rising effect
        else if (state.currentStep == 5 || state.currentStep == 10 || state.currentStep == 15) {
            // Step 5 gives stage 0, 10 gives 1, 15 gives 2. The ring radius grows 0.5 → 0.8 → 1.1
            // and the explosion height 0 → 0.5 → 1.0.
            int step = state.currentStep / 5 - 1; // Calculate stage (0, 1, 2)

            // Enhanced rising particle ring
            EffectCreationFactory.createParticleRing(level, state.spawnPos,
                    ParticleTypes.f_123762_, 0.5f + (step * 0.3f),
                    12, 0.2f * step);

            // Central explosion buildup
            EffectCreationFactory.createParticleExplosion(level,
                    state.spawnPos.m_82520_(0, 0.5 * step, 0),
                    ParticleTypes.f_123755_, 5);

            // Increasing pitch sound for buildup feeling
            float pitch = 0.8f + (step * 0.2f);
            // Pitch rises 0.8 → 1.0 → 1.2 across the three stages.
            MethodCreationFactory.playSound(player, SoundEvents.f_11705_, 0.3f, pitch);
        }
        // Final stage - flash, thunder, and creeper spawn
        else if (state.currentStep == 18 && !state.creeperSpawned) {
            // Flash effect and thunder sound using utility methods
            EffectCreationFactory.createParticleExplosion(level,
                    state.spawnPos.m_82520_(0, 1.5, 0),
                    ParticleTypes.f_123747_, (int)(3 * state.flashIntensity));

            // Played at the spawn position with no excluded player, using the configured thunder
            // volume.
            level.m_6263_(null, state.spawnPos.f_82479_, state.spawnPos.f_82480_, state.spawnPos.f_82481_,
                    SoundEvents.f_12090_, SoundSource.WEATHER,
                    state.thunderVolume, 1.0f);

            // A second, smaller burst of 2 particles half a block above the spawn point.
            EffectCreationFactory.createParticleExplosion(level,
                    state.spawnPos.m_82520_(0, 0.5, 0),
                    ParticleTypes.f_123813_, 2);

            // Spawn the creeper after the dramatic buildup
            Creeper creeper = EntityType.f_20558_.m_20615_(level);
            // If creation returns null, creeperSpawned stays false, so neither this stage nor the
            // post-summon particles run again.
            if (creeper != null) {
                // The creeper is placed exactly at spawnPos, 3 blocks above the raycast hit.
                creeper.m_6034_(state.spawnPos.f_82479_, state.spawnPos.f_82480_, state.spawnPos.f_82481_);

                // Apply configurable options
                if (state.igniteCreeper) {
                    creeper.m_32312_();
                }
                // The name comes from the state, which holds CREEPER_NAME by default.
                creeper.m_6593_(new TextComponent(state.creeperName));
                creeper.m_20340_(true);
                // The creeper is added only after position, ignition and name are set.
                level.m_7967_(creeper);

                // Spawn sound
                level.m_6263_(null, state.spawnPos.f_82479_, state.spawnPos.f_82480_, state.spawnPos.f_82481_,
                        SoundEvents.f_11837_, SoundSource.HOSTILE, 1.0f, 1.0f);

                // Marked here, so even a longer duration spawns one creeper per cast.
                state.creeperSpawned = true;
            }
        }
        // Post-summon particle effects
        else if (state.currentStep > 18 && state.creeperSpawned) {
            // Sporadic particles using the utility method
            if (state.currentStep % 2 == 0) {
                // Runs only on even steps after 18. With a duration of 20, that is step 20 alone.
                EffectCreationFactory.createParticleRing(level, state.spawnPos,
                        ParticleTypes.f_175834_, 0.6f, 8, 0.2);
            }
        }

        // Clean up if the sequence is complete
        if (state.isComplete()) {
            // Removes only this ability's entry and leaves the player's inner map in place for
            // other effects.
            FamiliarEffectRegistration.activeEffects.get(player.m_142081_()).remove("explosiveSummon");
        }
    }
}
