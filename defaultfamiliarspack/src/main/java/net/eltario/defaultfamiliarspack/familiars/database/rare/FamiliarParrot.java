/*
 * Registers a rare parrot familiar and defines its two quests and two abilities. register() posts
 * a RegisterFamiliarEvent on the mod bus and then records metadata for this class. Taming a parrot
 * drives the first quest, which turns that same parrot into a per-player ritual entity. The hotkey
 * ability makes every nearby living entity glow and writes monsters into a static expiry map. The
 * kill quest reads that map, so sweeps feed Hunter's Mark progress. The ticking ability plays one
 * of 33 sounds, louder as a random nearby monster gets closer.
 */
package net.eltario.defaultfamiliarspack.familiars.database.rare;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Parrot;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.AnimalTameEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.eltario.defaultfamiliarspack.entity.ModEntityTypes;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualEntityHelper;
import net.eltario.factory.EffectCreationFactory;
import net.eltario.factory.FamiliarDataFactory;
import net.eltario.factory.MethodCreationFactory;
import net.eltario.familiarsmod.familiars.api.FamiliarMetadataRegistration;
import net.eltario.familiarsmod.familiars.api.RegisterFamiliarEvent;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityCategory;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityFormat;
import net.eltario.familiarsmod.familiars.util.annotation.QuestCategory;
import net.eltario.familiarsmod.familiars.util.annotation.QuestProgress;
import net.eltario.familiarsmod.familiars.util.enums.FamiliarRarity;

@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class FamiliarParrot {

    // ==================== REGISTRATION ====================

    public static void register() {
        // The mod event bus is looked up from the mod loading context current at call time, so
        // register() depends on that context being available when it runs.
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        // The ResourceLocation here matches FAMILIAR_ID below; the texture list puts this pack's
        // own parrot texture first, followed by four vanilla parrot textures.
        modBus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_parrot"),
                ModEntityTypes.FAMILIAR_PARROT_ENTITY,
                "Aria, Keeper of Luminous Songs",
                FamiliarRarity.RARE,
                22.0f,
                30,
                "Minecraft Pack",
                List.of(
                        new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/rare/familiar_parrot.png"),
                        new ResourceLocation("minecraft", "textures/entity/parrot/parrot_green.png"),
                        new ResourceLocation("minecraft", "textures/entity/parrot/parrot_yellow_blue.png"),
                        new ResourceLocation("minecraft", "textures/entity/parrot/parrot_grey.png"),
                        new ResourceLocation("minecraft", "textures/entity/parrot/parrot_blue.png")
                ),
                "familiar.defaultfamiliarspack.FamiliarParrot.description"
        ));

        // Runs after the event post and passes this class, whose quest and ability methods carry
        // the annotation metadata.
        FamiliarMetadataRegistration.registerBothTypes(FamiliarParrot.class);
    }

    // ==================== QUEST 1: FEATHERED BOND ====================

    private static final String FEATHERED_BOND_STRING = "Tame a Parrot";
    /**
     * These values are read inside annotations, so they must stay compile-time constants.
     */
    private static final int FEATHERED_BOND_COLOR = 0x228B22; // Forest green
    /**
     * A target of 1 means the first counted parrot tame completes the quest.
     */
    private static final int FEATHERED_BOND_TARGET = 1;
    /**
     * This name keys both the preemptive checks and the progress tracker, so it must match across
     * all three quest calls.
     */
    private static final String FEATHERED_BOND_NAME = "featheredBond";

    // Constants for ritual
    private static final ResourceLocation FAMILIAR_ID = new ResourceLocation("defaultfamiliarspack", "familiar_parrot");
    /**
     * Key under which RitualEntityHelper records this player's ritual entity UUID; a stored UUID
     * blocks any later transform.
     */
    private static final String RITUAL_ENTITY_KEY = "RitualParrot";
    /**
     * Appended directly after the colored familiar name, which is why it starts with a space.
     */
    private static final String CUSTOM_MESSAGE = " now watches over you from the jungle canopy!";

    @QuestCategory(value = "tameQuest", titleColor = FEATHERED_BOND_COLOR)
    @QuestProgress(targetInt = FEATHERED_BOND_TARGET, currentInt = 0, targetString = FEATHERED_BOND_STRING, String_IntxInt = true)
    @SubscribeEvent
    public static void featheredBond(AnimalTameEvent event) {
        // Tames of any other animal are ignored.
        if (!(event.getAnimal() instanceof Parrot)) return;
        Player player = event.getTamer();
        // A tame event without a tamer cannot be credited, so it stops here.
        if (player == null) return;

        // Initialize quest checks
        if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, FEATHERED_BOND_NAME)) {
            // When the checks fail, nothing is tracked and no ritual entity is created.
            return;
        }

        // Track quest progress
        FamiliarDataFactory.zTRACKER_NoCompletion(player, FEATHERED_BOND_NAME, 1, FEATHERED_BOND_TARGET);

        // Check if quest is complete
        int currentProgress = FamiliarDataFactory.getHighestQuestProgress(player, FEATHERED_BOND_NAME);
        // Progress is read back after tracking; with a target of 1, a single tracked tame gives 1
        // >= 1 and reaches the ritual step.
        if (currentProgress >= FEATHERED_BOND_TARGET) {
            // Check if ritual entity already exists
            UUID existingRitualUUID = RitualEntityHelper.getRitualEntityUUID(player, RITUAL_ENTITY_KEY);
            // Only the first completion spawns a ritual; later parrot tames find the stored UUID
            // and leave the parrot untouched.
            if (existingRitualUUID == null) {
                // Transform the tamed parrot into the ritual entity
                Parrot parrot = (Parrot) event.getAnimal();
                // The same colored name becomes the overhead label and the start of the chat
                // message.
                String overheadName = RitualEntityHelper.getColoredFamiliarName(FAMILIAR_ID);

                // The parrot just tamed is handed over as the entity to transform, along with the
                // quest name and target.
                RitualEntityHelper.transformToRitualEntity(
                        player,
                        parrot,
                        RITUAL_ENTITY_KEY,
                        overheadName,
                        overheadName + CUSTOM_MESSAGE,
                        ParticleTypes.f_123748_,
                        SoundEvents.f_12188_,
                        true,
                        FEATHERED_BOND_NAME,
                        FEATHERED_BOND_TARGET
                );
            }
        }
    }

    // ==================== ABILITY 1: RADAR SWEEP ====================

    private static final String RADAR_SWEEP_STRING = "Radar Sweep";
    /**
     * Read by the ability annotation, so it must remain a compile-time constant.
     */
    private static final int RADAR_SWEEP_COLOR = 0x1E90FF; // Dodger blue
    private static final int RADAR_SWEEP_COOLDOWN = 1200; // 60 seconds
    /**
     * Entities within 16 blocks of the player are revealed.
     */
    private static final double DETECTION_RADIUS = 16.0;
    private static final int PARTICLE_COUNT = 100;
    /**
     * The horizontal spreads of 8 cover half of the detection radius on each axis.
     */
    private static final double SPREAD_X = 8.0;
    private static final double SPREAD_Y = 0.5;
    private static final double SPREAD_Z = 8.0;
    private static final double PARTICLE_SPEED = 0.05;
    private static final float SOUND_VOLUME = 1.0f;
    private static final float SOUND_PITCH = 1.5f;
    /**
     * Used both as the effect duration in ticks and, multiplied by 50 ms per tick, as the map
     * expiry: 200 * 50 = 10000 ms.
     */
    private static final int GLOW_DURATION = 200; // 10 seconds
    /**
     * Static and shared across all players; each value is an absolute System.currentTimeMillis()
     * time. Weak keys let a monster's entry go once the monster is no longer referenced elsewhere.
     */
    private static final Map<Monster, Long> glowingEntities = new WeakHashMap<>();

    @AbilityCategory(value = "hotkey", cooldown = RADAR_SWEEP_COOLDOWN)
    @AbilityFormat(targetString = RADAR_SWEEP_STRING, color = RADAR_SWEEP_COLOR)
    public static void radarSweep(Player player) {
        // Failed checks end the sweep before any cleanup, particles or effects.
        if (!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, "radarSweep")) {
            return;
        }

        ServerLevel level = MethodCreationFactory.getServerLevel(player);
        // Without a server level the sweep stops before the map cleanup and every effect below.
        if (level == null) return;

        // Clean up old glowing entities
        long now = System.currentTimeMillis();
        // Expired entries are dropped here; entries for entities no longer referenced elsewhere
        // are released by the weak map.
        glowingEntities.entrySet().removeIf(entry -> entry.getValue() < now);

        // Visual effects
        Vec3 playerPos = player.m_20182_();
        // Spawns 100 particles at playerPos raised by 1.0 on its second coordinate, with spreads
        // 8, 0.5, 8 and speed 0.05.
        level.m_8767_(
                ParticleTypes.f_123810_,
                playerPos.m_7096_(),
                playerPos.m_7098_() + 1.0,
                playerPos.m_7094_(),
                PARTICLE_COUNT,
                SPREAD_X,
                SPREAD_Y,
                SPREAD_Z,
                PARTICLE_SPEED
        );
        // Plays the same SoundEvents entry that the taming transform uses, at volume 1.0 and pitch
        // 1.5.
        MethodCreationFactory.playSound(player, SoundEvents.f_12188_, SOUND_VOLUME, SOUND_PITCH);

        // Find nearby entities and apply glowing
        List<LivingEntity> nearbyEntities = MethodCreationFactory.findNearbyEntities(
                player, LivingEntity.class, DETECTION_RADIUS
        );

        // Exclude player from detection results
        nearbyEntities.removeIf(entity -> entity == player);

        // Every living entity in range except the player gets the effect, including passive mobs
        // and other players; the player removal above needs findNearbyEntities to return a
        // modifiable list.
        for (LivingEntity entity : nearbyEntities) {
            // Apply glowing to all detected entities
            EffectCreationFactory.applyPotionEffect(
                    entity,
                    MobEffects.f_19619_,
                    GLOW_DURATION,
                    0,
                    false,
                    true
            );

            // Track glowing hostiles separately
            if (entity instanceof Monster) {
                // Swept at t = 0, a monster maps to 10000; 50L keeps the math in long. A later
                // sweep overwrites the entry and pushes its expiry forward.
                glowingEntities.put((Monster) entity, System.currentTimeMillis() + (GLOW_DURATION * 50L));
            }
        }

        // The count covers every revealed entity, not just monsters, and is taken after the player
        // was removed.
        MethodCreationFactory.displayPlayerMessage(player,
                "Aria reveals " + nearbyEntities.size() + " entities nearby!",
                ChatFormatting.WHITE);
    }

    // ==================== QUEST 2: HUNTER'S MARK ====================

    private static final String HUNTERS_MARK_STRING = "glowing hostiles";
    private static final int HUNTERS_MARK_COLOR = 0x32CD32; // Lime green
    /**
     * Twenty-five counted kills complete this quest.
     */
    private static final int HUNTERS_MARK_TARGET = 25;
    private static final String HUNTERS_MARK_NAME = "huntersMark";

    @QuestCategory(value = "killQuest", titleColor = HUNTERS_MARK_COLOR)
    @QuestProgress(targetInt = HUNTERS_MARK_TARGET, currentInt = 0, targetString = HUNTERS_MARK_STRING)
    @SubscribeEvent
    public static void huntersMark(LivingDeathEvent event) {
        // Only Monster deaths can count, which matches the type of the map keys.
        if (!(event.getEntity() instanceof Monster victim)) return;
        // If m_7639_() returns null or a non-player, instanceof is false and the kill is ignored.
        if (!(event.getSource().m_7639_() instanceof Player player)) return;

        // Initialize quest checks
        if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, HUNTERS_MARK_NAME)) {
            // Failed checks mean the kill adds no progress.
            return;
        }

        // Check if the victim was glowing
        Long glowEnd = glowingEntities.get(victim);
        // A monster swept at t = 0 maps to 10000: killed at 9000 it counts even without the
        // effect, and killed at 12000 it counts only if it still has the effect. Stale entries
        // stay in the map until the next sweep, so the time comparison is what keeps them from
        // counting.
        boolean wasGlowing = victim.m_21023_(MobEffects.f_19619_)
                || (glowEnd != null && glowEnd >= System.currentTimeMillis());

        // A kill counts if the victim still has the effect, or if a sweep recorded it and its
        // tracked glow time has not yet ended. An expired entry does not count.
        if (wasGlowing) {
            // Track quest progress
            FamiliarDataFactory.zTRACKER_NoCompletion(player, HUNTERS_MARK_NAME, 1, HUNTERS_MARK_TARGET);

            // Check if quest is complete
            int currentProgress = FamiliarDataFactory.getHighestQuestProgress(player, HUNTERS_MARK_NAME);
            // Once progress reaches 25, every further counted kill calls the completion check
            // again.
            if (currentProgress >= HUNTERS_MARK_TARGET) {
                FamiliarDataFactory.zTRACKER_ManualCompletionCheck(player, HUNTERS_MARK_NAME, HUNTERS_MARK_TARGET);
            }
        }
    }

    // ==================== PASSIVE ABILITY: MIMICRY WARNING ====================

    private static final String MIMICRY_WARNING_STRING = "Mimicry Warning";
    private static final int MIMICRY_WARNING_COLOR = 0x00BFFF; // Deep sky blue
    /**
     * The body runs only when player.f_19797_ is a multiple of 20: at 40 it proceeds, at 41 it
     * returns.
     */
    private static final int CHECK_INTERVAL = 20; // Check every second
    /**
     * The search radius also scales the volume: one block of distance lowers the volume by 1/16.
     */
    private static final double WARNING_RADIUS = 16.0;
    private static final float MAX_VOLUME = 1.0f;
    /**
     * Floor that keeps distant monsters audible.
     */
    private static final float MIN_VOLUME = 0.1f;
    private static final float WARNING_PITCH = 2.0f;

    // Sounds the parrot can mimic as a warning
    private static final SoundEvent[] HOSTILE_SOUNDS = {
        SoundEvents.f_12224_,
        SoundEvents.f_12266_,
        SoundEvents.f_12247_,
        SoundEvents.f_12268_,
        SoundEvents.f_12251_,
        SoundEvents.f_11899_,
        SoundEvents.f_12220_,
        SoundEvents.f_12265_,
        SoundEvents.f_12267_,
        SoundEvents.f_12248_,
        SoundEvents.f_12256_,
        SoundEvents.f_12269_,
        SoundEvents.f_12259_,
        SoundEvents.f_12254_,
        SoundEvents.f_12249_,
        SoundEvents.f_12225_,
        SoundEvents.f_12271_,
        SoundEvents.f_12252_,
        SoundEvents.f_12262_,
        SoundEvents.f_12263_,
        SoundEvents.f_12270_,
        SoundEvents.f_12257_,
        SoundEvents.f_12246_,
        SoundEvents.f_12253_,
        SoundEvents.f_12258_,
        SoundEvents.f_12260_,
        SoundEvents.f_12261_,
        SoundEvents.f_12255_,
        SoundEvents.f_12223_,
        SoundEvents.f_12222_,
        SoundEvents.f_12264_,
        SoundEvents.f_12221_,
        SoundEvents.f_12250_
    };

    @AbilityCategory("ticking")
    @AbilityFormat(targetString = MIMICRY_WARNING_STRING, color = MIMICRY_WARNING_COLOR)
    public static void mimicryWarning(Player player) {
        // Checks run on every call, before the interval test.
        if (!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, "mimicryWarning")) {
            return;
        }

        // Check every second for optimization
        if (player.f_19797_ % CHECK_INTERVAL != 0) return;

        // Find one random hostile within range
        List<Monster> nearbyHostiles = MethodCreationFactory.findNearbyEntities(
                player, Monster.class, WARNING_RADIUS
        );

        // With no monster in range, no sound or particles play on that check.
        if (!nearbyHostiles.isEmpty()) {
            // Pick a random hostile
            Monster randomHostile = nearbyHostiles.get(player.m_21187_().nextInt(nearbyHostiles.size()));
            // For the volume below, distance 4 gives 1 - 4/16 = 0.75; distance 15 gives 0.0625,
            // which is raised to 0.1; any distance of 16 or more also gives 0.1.
            double distance = player.m_20270_(randomHostile);

            // Calculate volume based on distance (closer = louder)
            float volume = (float) Math.max(MIN_VOLUME, MAX_VOLUME - (distance / WARNING_RADIUS));

            // Choose a random sound from the array
            SoundEvent warningSound = HOSTILE_SOUNDS[player.m_21187_().nextInt(HOSTILE_SOUNDS.length)];

            // Play the sound
            player.f_19853_.m_6263_(
                    null,
                    player.m_20185_(),
                    player.m_20186_(),
                    player.m_20189_(),
                    warningSound,
                    SoundSource.NEUTRAL,
                    volume,
                    WARNING_PITCH
            );

            // Visual effects
            ServerLevel level = MethodCreationFactory.getServerLevel(player);
            // If there is no server level, the sound has still played and only the visuals are
            // skipped.
            if (level != null) {
                // Particles at player position
                EffectCreationFactory.createParticleExplosion(
                        level,
                        player.m_20182_().m_82520_(0, 1, 0),
                        ParticleTypes.f_123758_,
                        3
                );

                // Trail towards hostile
                Vec3 trailDirection = new Vec3(
                        randomHostile.m_20185_() - player.m_20185_(),
                        randomHostile.m_20186_() - player.m_20186_(),
                        randomHostile.m_20189_() - player.m_20189_()
                ).m_82541_().m_82490_(0.5);

                // Five particles spawn at the player's coordinates shifted by trailDirection,
                // which is built from the hostile-minus-player difference, with a further 1.0
                // added on the second coordinate.
                level.m_8767_(
                        ParticleTypes.f_175827_,
                        player.m_20185_() + trailDirection.f_82479_,
                        player.m_20186_() + 1.0 + trailDirection.f_82480_,
                        player.m_20189_() + trailDirection.f_82481_,
                        5, 0.1, 0.1, 0.1,
                        0.02
                );
            }
        }
    }
}
