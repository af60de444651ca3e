/*
 * Defines the common slime familiar: it registers the familiar, runs a slime-gathering quest on
 * player ticks, queues a delayed absorption effect, and summons helper slimes when the player is
 * hurt. register posts the metadata and installs the "slimeAbsorption" processor, which hands each
 * queued SlimeAbsorptionState to processSlimeAbsorption. slimeGathering counts nearby non-magma
 * slimes and, once the stored progress reaches five, runs the ritual transform, finds the ritual
 * entity by UUID and queues absorption of the other slimes in
 * FamiliarEffectRegistration.activeEffects. The absorption state removes its own entry once it
 * completes, and onLivingHurt shares the "slimeRegeneration" ability name with the annotated
 * slimeRegeneration method.
 */
package net.eltario.defaultfamiliarspack.familiars.database.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.MagmaCube;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.eltario.defaultfamiliarspack.entity.ModEntityTypes;
import net.eltario.defaultfamiliarspack.entity.custom.ability.SlimeMinionEntity;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualCreationUtil;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualEntityHelper;
import net.eltario.factory.CooldownFactory;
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
public class FamiliarSlime {
    // ===== FAMILIAR METADATA =====
    public static void register() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // The id posted here is the same one held in FAMILIAR_ID, which slimeGathering passes to
        // the ritual transform, so the two must change together.
        modEventBus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_slime"),
                ModEntityTypes.FAMILIAR_SLIME_ENTITY,
                "Ooze, the one with all",
                FamiliarRarity.COMMON,
                32.0f,
                28,
                "Minecraft Pack",
                List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_slime.png")),
                "familiar.defaultfamiliarspack.FamiliarSlime.description"
        ));

        FamiliarMetadataRegistration.registerBothTypes(FamiliarSlime.class);

        // The key "slimeAbsorption" must match the key startSlimeAbsorptionSequence stores under;
        // a state of any other type is rejected by returning false.
        FamiliarEffectRegistration.registerEffectProcessor("slimeAbsorption", (player, state) -> {
            if (!(state instanceof SlimeAbsorptionState)) return false;
            processSlimeAbsorption(player, (SlimeAbsorptionState) state);
            // Returning true keeps the effect running; after the wait elapses the state is marked
            // complete and false is returned.
            return !((SlimeAbsorptionState) state).isComplete();
        });
    }

    // ===== QUEST: SLIME GATHERING =====
    private static final String SLIME_GATHERING_STRING = "Slimes in Radius";
    private static final int QUEST_COLOR = 0x00FF00;
    private static final int SLIME_GATHERING_TARGET = 5;
    private static final String QUEST_NAME = "slimeGathering";
    private static final ResourceLocation FAMILIAR_ID = new ResourceLocation("defaultfamiliarspack", "familiar_slime");
    private static final String CUSTOM_MESSAGE = "{Name} has become one with you!";
    /**
     * Slimes count only within 2.0 of the player, so the five needed for the quest must be
     * gathered close together at the same moment.
     */
    private static final double SLIME_DETECTION_RADIUS = 2.0;
    private static final int CHECK_INTERVAL = 20;
    private static final int SLIME_PARTICLE_COUNT = 5;
    private static final float SLIME_PARTICLE_SPREAD = 0.2f;
    private static final float SLIME_PARTICLE_SPEED = 0.01f;
    private static final int TRANSFORM_PARTICLE_COUNT = 10;
    private static final float TRANSFORM_PARTICLE_SPREAD = 0.3f;
    private static final float TRANSFORM_PARTICLE_SPEED = 0.05f;
    /**
     * Absorption fires on the 40th call to processSlimeAbsorption after queuing, because the
     * counter is compared to this value with ==.
     */
    private static final int ABSORPTION_WAIT_TICKS = 40;
    private static final int ABSORPTION_PARTICLE_COUNT = 5;
    private static final float ABSORPTION_SOUND_VOLUME = 0.5f;
    private static final float ABSORPTION_SOUND_PITCH = 1.2f;
    private static final float FINAL_SOUND_VOLUME = 0.8f;
    private static final float FINAL_SOUND_PITCH = 0.9f;
    private static final int FINAL_PARTICLE_COUNT = 10;

    /**
     * Runs every player tick, but only does work in the END phase and on the CHECK_INTERVAL gate.
     * Progress is the count of slimes present at a check, not a running total.
     */
    @QuestCategory(
          value = "multiQuest",
          titleColor = QUEST_COLOR)
    @QuestProgress(
          targetInt = SLIME_GATHERING_TARGET,
          currentInt = 0,
          targetString = SLIME_GATHERING_STRING
    )
    @SubscribeEvent
    public static void slimeGathering(TickEvent.PlayerTickEvent event) {
        Player player = event.player;

        // ===== SECTION 1: PREEMPTIVE QUEST CHECKS =====
        if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, QUEST_NAME, event)) {
            return;
        }

        // ===== SECTION 2: FIND NEARBY SLIMES =====
        if (event.phase != TickEvent.Phase.END) return;
        if (!MethodCreationFactory.processTickEveryIntervalPhaseEnd(event, CHECK_INTERVAL)) return;

        // MagmaCube extends Slime, so it is filtered out explicitly to keep magma cubes from
        // counting.
        List<Slime> nearbySlimes = MethodCreationFactory.findNearbyEntities(player, Slime.class, SLIME_DETECTION_RADIUS)
                .stream()
                .filter(slime -> !(slime instanceof MagmaCube))
                .collect(Collectors.toList());

        int slimeCount = nearbySlimes.size();

        // ===== SECTION 3: PROGRESS TRACKING =====
        if (slimeCount > 0) {
            // The count overwrites the stored value instead of adding to it, and a check with no
            // slimes leaves it untouched; for example, three slimes nearby store 3.
            FamiliarDataFactory.zTRACKER_NoCompletion_SetDirectValue(player, QUEST_NAME, slimeCount);
        }

        // Progress is read back from storage, so the transform branch depends on what the tracker
        // kept, not only on this check's count.
        int progress = FamiliarDataFactory.getHighestQuestProgress(player, QUEST_NAME);

        // ===== SECTION 4: TRANSFORMATION CHECK =====
        if (progress >= SLIME_GATHERING_TARGET && !nearbySlimes.isEmpty()) {
            ServerLevel serverLevel = MethodCreationFactory.getServerLevel(player);
            if (serverLevel != null) {
                // Snapshot taken before the ritual call so the absorption works from its own list.
                // processSlimeAbsorption later filters out the ritual slime and any slime tagged
                // "RitualEntity".
                List<Slime> slimesToRemove = new ArrayList<>(nearbySlimes);

                // Any nearby slime qualifies as the ritual candidate. The "RitualSlime" tag is the
                // key used just below to read back the created entity's UUID.
                RitualCreationUtil.checkProgressAndTransformClosestEntity(
                        player,
                        QUEST_NAME,
                        SLIME_GATHERING_TARGET,
                        nearbySlimes,
                        slime -> true,
                        "RitualSlime",
                        FAMILIAR_ID,
                        ParticleTypes.f_123753_,
                        SoundEvents.f_12388_,
                        CUSTOM_MESSAGE
                );

                UUID ritualEntityUUID = RitualEntityHelper.getRitualEntityUUID(player, "RitualSlime");

                if (ritualEntityUUID != null) {
                    // The ritual entity is searched around the player's current position, so an
                    // entity outside findRitualEntity's box yields null and no absorption starts.
                    Entity ritualEntity = findRitualEntity(player.f_19853_, player.m_20182_(), ritualEntityUUID);

                    if (ritualEntity != null) {
                        startSlimeAbsorptionSequence(player, ritualEntity, slimesToRemove);
                    }
                }
            }
        }
    }

    /**
     * Scans a fixed box built around the given centre (the player) and returns the first entity
     * whose UUID matches, or null. An entity outside that box is never found.
     */
    private static Entity findRitualEntity(Level level, Vec3 center, UUID entityUUID) {
        List<Entity> entities = level.m_6249_((Entity) null,
                AABB.m_165882_(center, 1000, 1000, 1000),
                e -> e.m_142081_().equals(entityUUID));
        return entities.isEmpty() ? null : entities.get(0);
    }

    /**
     * Queues absorption for this player. If no per-player map exists yet, one is created first so
     * the put below cannot hit a missing entry.
     */
    public static void startSlimeAbsorptionSequence(Player player, Entity ritualSlime, List<Slime> slimesToRemove) {
        var playerUUID = player.m_142081_();

        if (!FamiliarEffectRegistration.activeEffects.containsKey(playerUUID)) {
            FamiliarEffectRegistration.activeEffects.put(playerUUID, new HashMap<>());
        }

        SlimeAbsorptionState absorptionState = new SlimeAbsorptionState(player, ritualSlime, slimesToRemove, ABSORPTION_WAIT_TICKS);
        // A second call for the same player replaces any earlier absorption state under this key,
        // restarting the 40-call wait.
        FamiliarEffectRegistration.activeEffects.get(playerUUID).put("slimeAbsorption", absorptionState);
    }

    /**
     * Mutable per-player record of one absorption run. processSlimeAbsorption updates tickCounter
     * and completed directly, and the other fields are fixed at creation.
     */
    public static class SlimeAbsorptionState {
        public int tickCounter = 0;
        public final Player player;
        public final Entity ritualSlime;
        public final List<Slime> slimesToRemove;
        public final int waitTicks;
        public boolean completed = false;

        public SlimeAbsorptionState(Player player, Entity ritualSlime, List<Slime> slimesToRemove, int waitTicks) {
            this.player = player;
            this.ritualSlime = ritualSlime;
            // Copied so later changes to the caller's list do not alter which slimes get absorbed.
            this.slimesToRemove = new ArrayList<>(slimesToRemove);
            this.waitTicks = waitTicks;
        }

        public boolean isComplete() {
            return completed;
        }
    }

    /**
     * Each call advances tickCounter by one. Only the call where it equals waitTicks does any
     * work: it absorbs the slimes, marks the state complete and then removes the state from the
     * player's effect map.
     */
    static void processSlimeAbsorption(Player player, SlimeAbsorptionState state) {
        state.tickCounter++;
        // Assumes the player is in a server level; the cast fails on any other level type.
        ServerLevel level = (ServerLevel) player.f_19853_;

        // Uses == rather than >=, so the absorption body runs exactly once, on the 40th call with
        // the default wait.
        if (state.tickCounter == state.waitTicks) {
            // Keeps only slimes that are non-null and pass the m_6084_ check, excluding the ritual
            // slime itself and any slime whose persistent data has a "RitualEntity" key, so the
            // new familiar is never discarded.
            List<Slime> slimesToAbsorb = state.slimesToRemove.stream()
                    .filter(slime -> slime != null && slime.m_6084_() &&
                            !slime.equals(state.ritualSlime) &&
                            !slime.getPersistentData().m_128441_("RitualEntity"))
                    .collect(Collectors.toList());

            for (Slime slime : slimesToAbsorb) {
                // Draws a particle line from each slime's mid-height to one block above the
                // player, before that slime is removed.
                EffectCreationFactory.createParticleLine(
                        level,
                        slime.m_20182_().m_82520_(0, slime.m_20206_() / 2, 0),
                        player.m_20182_().m_82520_(0, 1, 0),
                        ParticleTypes.f_123753_,
                        ABSORPTION_PARTICLE_COUNT
                );

                level.m_6263_(null, slime.m_20185_(), slime.m_20186_(), slime.m_20189_(),
                        SoundEvents.f_12470_, SoundSource.NEUTRAL,
                        ABSORPTION_SOUND_VOLUME, ABSORPTION_SOUND_PITCH);

                // Removed with reason DISCARDED after its particles and sound, so the effects play
                // at its last position.
                slime.m_142687_(Entity.RemovalReason.DISCARDED);
            }

            // The final sound and burst play only if at least one slime was absorbed; an empty
            // filtered list gives a silent completion.
            if (!slimesToAbsorb.isEmpty()) {
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_12388_, SoundSource.NEUTRAL,
                        FINAL_SOUND_VOLUME, FINAL_SOUND_PITCH);

                EffectCreationFactory.createParticleExplosion(
                        level,
                        player.m_20182_().m_82520_(0, 1, 0),
                        ParticleTypes.f_123753_,
                        TRANSFORM_PARTICLE_COUNT
                );
            }

            // Set even when nothing was absorbed, so the state always ends on the wait-tick call.
            state.completed = true;
        }

        if (state.isComplete()) {
            // Clears this effect's entry; the processor also returns false for the completed
            // state.
            FamiliarEffectRegistration.activeEffects.get(player.m_142081_()).remove("slimeAbsorption");
        }
    }

    // ===== ABILITY: SLIME REGENERATION =====
    private static final String SLIME_REGEN_STRING = "Regeneration I";
    private static final int SLIME_REGEN_COLOR = 0x00FF00;
    private static final int REGEN_DURATION = 100;
    private static final int REGEN_AMPLIFIER = 0;
    /**
     * Three helpers on a 1.5 radius ring; the spacing below divides the full circle by this count.
     */
    private static final int HELPER_SLIME_COUNT = 3;
    private static final double SPAWN_RADIUS = 1.5;
    private static final int SPAWN_PARTICLE_COUNT = 15;
    private static final float SPAWN_SOUND_VOLUME = 0.6f;
    private static final float SPAWN_SOUND_PITCH = 1.2f;

    /**
     * The annotated ability entry point only runs the preemptive checks under the name shared with
     * onLivingHurt; the helper spawning happens in onLivingHurt.
     */
    @AbilityCategory(value = "potion",
            potionEffect = "minecraft:regeneration",
            amplifier = REGEN_AMPLIFIER,
            cooldown = 200)
    @AbilityFormat(targetString = SLIME_REGEN_STRING,
            color = SLIME_REGEN_COLOR)
    public static void slimeRegeneration(Player player) {
        // ===== SECTION 1: PREEMPTIVE ABILITY CHECKS =====
        if (!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, "slimeRegeneration")) {
            return;
        }
    }

    /**
     * Spawns helper slimes when a player with the ability takes damage, at most once per cooldown,
     * and never while helpers already exist within 10.0.
     */
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // Any non-player entity being hurt is ignored; the pattern variable binds the player for
        // the rest of the method.
        if (!(event.getEntity() instanceof Player player)) return;

        String abilityName = "slimeRegeneration";

        // ===== SECTION 1: PREEMPTIVE ABILITY CHECKS =====
        if (!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, abilityName)) {
            return;
        }

        // ===== SECTION 2: COOLDOWN AND HELPER SPAWNING =====
        if (CooldownFactory.isOnCooldown(player, abilityName)) {
            return;
        }

        // The cooldown is set before the existing-helper check, so being hurt while helpers are
        // nearby still starts a new cooldown.
        CooldownFactory.setCooldown(player, abilityName, 100);

        List<SlimeMinionEntity> existingHelpers =
                MethodCreationFactory.findNearbyEntities(player, SlimeMinionEntity.class, 10.0);

        // Only one group of helpers at a time: any helper within 10.0, whoever owns it, blocks
        // spawning.
        if (!existingHelpers.isEmpty()) {
            return;
        }

        ServerLevel serverLevel = MethodCreationFactory.getServerLevel(player);
        if (serverLevel == null) return;

        // Helpers are spaced evenly on a circle around the player
        for (int i = 0; i < HELPER_SLIME_COUNT; i++) {
            // Example: for count 3, the angles are 0, 2π/3 and 4π/3, giving offsets (1.5, 0),
            // (−0.75, 1.30) and (−0.75, −1.30).
            double angle = (2 * Math.PI * i) / HELPER_SLIME_COUNT;
            double offsetX = Math.cos(angle) * SPAWN_RADIUS;
            double offsetZ = Math.sin(angle) * SPAWN_RADIUS;
            // Raised 0.1 above the player's position.
            Vec3 spawnPos = player.m_20182_().m_82520_(offsetX, 0.1, offsetZ);

            EntityType<SlimeMinionEntity> entityType = ModEntityTypes.SLIME_MINION_ENTITY.get();
            SlimeMinionEntity helperSlime =
                    MethodCreationFactory.spawnEntity(entityType, serverLevel, spawnPos);

            // A failed spawn is skipped without retry, so fewer than three helpers can appear.
            if (helperSlime != null) {
                helperSlime.setOwner(player);
                EffectCreationFactory.createParticleExplosion(
                        serverLevel,
                        helperSlime.m_20182_().m_82520_(0, 0.2, 0),
                        ParticleTypes.f_123753_,
                        SPAWN_PARTICLE_COUNT
                );
            }
        }

        // Played once after the loop, even if every spawn failed.
        MethodCreationFactory.playSound(player, SoundEvents.f_12387_, SPAWN_SOUND_VOLUME, SPAWN_SOUND_PITCH);
    }
}
