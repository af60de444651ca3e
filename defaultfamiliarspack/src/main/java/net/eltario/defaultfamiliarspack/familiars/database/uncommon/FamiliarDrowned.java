/*
 * Registers a Drowned familiar and runs its underwater kill quest and its summon ability. Each
 * qualifying Drowned kill adds one to the quest, with effects at the victim. At ten kills, when no
 * ritual entity is recorded yet, a fresh Drowned is spawned at the kill spot and passed to
 * RitualCreationUtil. The ability stores a DrownedSummonState in
 * FamiliarEffectRegistration.activeEffects under the player's UUID and the key "drownedSummon".
 * The processor registered in register() then runs processDrownedSummon once per call, one step at
 * a time, until the state is complete and removes itself.
 */
package net.eltario.defaultfamiliarspack.familiars.database.uncommon;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.eltario.defaultfamiliarspack.entity.ModEntityTypes;
import net.eltario.defaultfamiliarspack.entity.custom.ability.DrownedSummonEntity;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualCreationUtil;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualEntityHelper;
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

/**
 * FamiliarDrowned - Aquatic Guardian Familiar
 * Ritual: Completing the quest turns a newly spawned Drowned into the ritual entity.
 * Quest: Kill 10 Drowned while underwater
 * Abilities: Summon a drowned minion.
 */
@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class FamiliarDrowned {
    // Quest constants
    private static final String GRASP_OF_SUNKEN_STRING = "While In Water";
    private static final int QUEST_COLOR = 0x1E90FF;
    /**
     * Ten kills. It is used both in the quest annotation and in the runtime tracker and completion
     * checks, so the displayed target and the real one stay equal.
     */
    private static final int GRASP_OF_SUNKEN_TARGET = 10;
    /**
     * Shared key for the quest checks, the tracker, the progress lookup and the ritual helper. All
     * of them must see the same string.
     */
    private static final String QUEST_NAME = "graspOfTheSunken";

    /**
     * Posts the familiar definition on the mod event bus and then hands this class to the metadata
     * registration. It also installs the processor that advances pending summon sequences.
     */
    public static void register() {
        // Register as an uncommon familiar
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // The id built here must equal FAMILIAR_ID, because the quest completion check reads
        // progress under FAMILIAR_ID.
        modBus.post(new RegisterFamiliarEvent(
            new ResourceLocation("defaultfamiliarspack", "familiar_drowned"),
            ModEntityTypes.FAMILIAR_DROWNED_ENTITY,
            "Abyss, Lord of the Depths",
            FamiliarRarity.UNCOMMON,
            30.0F, 80, "Minecraft Pack",
            List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_drowned.png")),
            "familiar.defaultfamiliarspack.FamiliarDrowned.description" // translation key
        ));
        FamiliarMetadataRegistration.registerBothTypes(FamiliarDrowned.class);
        
        // Register the drownedSummon effect processor
        FamiliarEffectRegistration.registerEffectProcessor("drownedSummon", (player, state) -> {
            // Rejects any state that is not a Drowned summon state without touching it.
            if (!(state instanceof DrownedSummonState)) return false;
            processDrownedSummon(player, (DrownedSummonState) state);
            // Runs one step and then reports whether steps remain. After the final step
            // processDrownedSummon has already removed the entry, and this returns false.
            return !((DrownedSummonState) state).isComplete();
        });
    }

    // Ritual constants
    private static final ResourceLocation FAMILIAR_ID = new ResourceLocation("defaultfamiliarspack", "familiar_drowned");
    /**
     * Passed unchanged, with its {Name} placeholder, to RitualCreationUtil.
     */
    private static final String CUSTOM_MESSAGE = "The depths remember. {Name} answers the call.";

    // Ability constants
    private static final String SUMMON_DROWNED_STRING = "Abyssal Guard";
    private static final int SUMMON_DROWNED_COLOR = 0x00AAAA;
    /**
     * Display value for the ability text, kept separate from the real cooldown constant below.
     */
    private static final int SUMMON_DROWNED_DISPLAY = 90;
    private static final int SUMMON_DROWNED_COOLDOWN_SECONDS = 90;
    /**
     * The cooldown in ticks at 20 per second: 90 × 20 = 1800.
     */
    private static final int SUMMON_DROWNED_COOLDOWN = SUMMON_DROWNED_COOLDOWN_SECONDS * 20;
    /**
     * Along with the fallback distance and height offset, this goes to the raycast helper that
     * picks the spawn point.
     */
    private static final double RAYCAST_DISTANCE = 15.0;
    private static final double FALLBACK_DISTANCE = 5.0;
    private static final double HEIGHT_OFFSET = 1.0;
    /**
     * Used for the cast sound, and again as drownedVolume when the minion emerges at step 15.
     */
    private static final float SOUND_VOLUME = 0.5F;
    private static final String ALREADY_EXISTS_MESSAGE = "You already have a Drowned minion active!";
    
    // Summon duration constants
    private static final int SUMMON_DURATION = 60;
    
    // Effect constants
    private static final float SPLASH_VOLUME = 0.5F;
    /**
     * Radius of the particle ring at step 5 of the sequence.
     */
    private static final float WATER_RING_RADIUS = 1.5F;
    /**
     * Particle count for that same step-5 ring.
     */
    private static final int WATER_PARTICLE_COUNT = 20;
    
    /**
     * Progress quest logic (Grasp of the Sunken)
     */
    @QuestCategory(value = "killQuest", titleColor = QUEST_COLOR)
    @QuestProgress(targetInt = GRASP_OF_SUNKEN_TARGET, currentInt = 0, targetString = GRASP_OF_SUNKEN_STRING, IntxInt_String = true)
    @SubscribeEvent
    public static void graspOfTheSunken(LivingDeathEvent event) {
        // Only deaths caused by a player count. The pattern binding gives that player to the rest
        // of the method.
        if (!(event.getSource().m_7639_() instanceof Player player)) return;
        // The victim must be a vanilla Drowned. Its position is needed for the effects and for the
        // ritual spawn.
        if (!(event.getEntityLiving() instanceof net.minecraft.world.entity.monster.Drowned killedDrowned)) return;
		
		// Track drowned kills while underwater
        if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, QUEST_NAME)) return;
        // Being underwater is checked on the killer, not the victim, and only after the cheaper
        // preemptive quest checks pass.
        if (!MethodCreationFactory.isPlayerUnderwater(player)) return;
        // Adds one kill toward ten. Effects and the completion check below run only when this
        // reports a change.
        boolean progressUpdated = FamiliarDataFactory.zTRACKER_NoCompletion(player, QUEST_NAME, 1, GRASP_OF_SUNKEN_TARGET);
        if (progressUpdated) {
            ServerLevel serverLevel = MethodCreationFactory.getServerLevel(player);
            // With no server level the effects are skipped, but the completion check still runs.
            if (serverLevel != null) {
                // Burst centred half a block above the victim's position.
                EffectCreationFactory.createParticleExplosion(serverLevel, killedDrowned.m_20182_().m_82520_(0.0, 0.5, 0.0), ParticleTypes.f_123775_, 25);
                EffectCreationFactory.createParticleExplosion(serverLevel, killedDrowned.m_20182_(), ParticleTypes.f_123769_, 15);
                // Expanding wave from the same raised point, using parameters 0.5, 2.0, 5 and 0.1.
                EffectCreationFactory.createExpandingWave(serverLevel, killedDrowned.m_20182_().m_82520_(0.0, 0.5, 0.0), ParticleTypes.f_123746_,
                    0.5F, 2.0F, 5, 0.1F);
                // Sound at the victim's coordinates in the hostile category.
                serverLevel.m_6263_(null, killedDrowned.m_20185_(), killedDrowned.m_20186_(), killedDrowned.m_20189_(),
                    SoundEvents.f_11818_, SoundSource.HOSTILE, 1.0F, 1.0F);
            }
            // Check completion for ritual
            int currentProgress = FamiliarDataFactory.getQuestProgress(player.m_142081_(), FAMILIAR_ID, QUEST_NAME);
            // Fires once progress reaches ten and no "RitualDrowned" UUID is recorded for the
            // player. For example, the tenth kill (progress 9→10) triggers it, and later kills
            // skip it once a UUID is recorded.
            if (currentProgress >= GRASP_OF_SUNKEN_TARGET && RitualEntityHelper.getRitualEntityUUID(player, "RitualDrowned") == null) {
                // The level is fetched again, since the earlier value came from inside the
                // progress branch.
                serverLevel = MethodCreationFactory.getServerLevel(player);
                if (serverLevel != null) {
                    EffectCreationFactory.createParticleExplosion(serverLevel, killedDrowned.m_20182_(), ParticleTypes.f_123775_, 15);
                    // A new Drowned is made in the player's level because the killed one is dying.
                    // A null result skips the ritual for this kill.
                    net.minecraft.world.entity.monster.Drowned ritualDrowned = net.minecraft.world.entity.EntityType.f_20562_.m_20615_(player.f_19853_);
                    if (ritualDrowned != null) {
                        // Placed at the victim's coordinates and added to the level before the
                        // ritual helper receives it.
                        ritualDrowned.m_6034_(killedDrowned.m_20185_(), killedDrowned.m_20186_(), killedDrowned.m_20189_());
                        player.f_19853_.m_7967_(ritualDrowned);
                        // The helper gets the target, quest key, ritual key and familiar id so it
                        // can check progress itself before transforming the new entity.
                        RitualCreationUtil.checkProgressAndtransformCreatedEntity(player, ritualDrowned,
                            QUEST_NAME, GRASP_OF_SUNKEN_TARGET, "RitualDrowned", FAMILIAR_ID,
                            ParticleTypes.f_123775_, SoundEvents.f_11816_,
                            CUSTOM_MESSAGE);
                    }
                }
            }
        }
        return;
    }

    /**
     * Summon Drowned ability
     */
    @AbilityCategory(value = "hotkey", cooldown = SUMMON_DROWNED_COOLDOWN)
    @AbilityFormat(targetString = SUMMON_DROWNED_STRING, color = SUMMON_DROWNED_COLOR, targetInt = SUMMON_DROWNED_DISPLAY, stringFirst = true)
    public static void abyssalGuard(Player player) {
        // Ability checks run under this method's name. On failure nothing else happens.
        if (!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, "abyssalGuard")) return;
        // Allows only one summoned minion per player. A second cast while one exists only shows
        // the message.
        if (MethodCreationFactory.playerOwnedEntityExists(player, DrownedSummonEntity.class)) {
            MethodCreationFactory.displayPlayerMessage(player, ALREADY_EXISTS_MESSAGE, ChatFormatting.DARK_AQUA);
            return;
        }
        // Find summon position using raycast with fallback
        Vec3 spawnPos = MethodCreationFactory.getRaycastPositionWithFallback(player, RAYCAST_DISTANCE, FALLBACK_DISTANCE, HEIGHT_OFFSET);
        
        // Play initial summon effects
        ServerLevel level = MethodCreationFactory.getServerLevel(player);
        // Without a server level the opening effects are skipped, but the sequence below is still
        // queued.
        if (level != null) {
            // Initial particles using helper
            EffectCreationFactory.createParticleExplosion(level, spawnPos, ParticleTypes.f_123769_, 20);
            
            // Initial summon sound
            level.m_6263_(null, spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_,
                SoundEvents.f_11815_, SoundSource.NEUTRAL, SOUND_VOLUME, 1.0F);
        }
        
        // Get random Drowned name
        String name = DrownedSummonEntity.getRandomDrownedName(player.m_21187_());
        
        // Start the summon sequence
        startDrownedSummonSequence(player, spawnPos, SUMMON_DURATION, SPLASH_VOLUME, SOUND_VOLUME, WATER_RING_RADIUS, WATER_PARTICLE_COUNT, name);
    }
    
    /**
     * Starts a sequenced Drowned summon with water rings, particles, and sounds.
     **/
    public static void startDrownedSummonSequence(Player player, Vec3 spawnPos, int duration, float splashVolume, float drownedVolume, float waterRingRadius, int waterParticleCount, String drownedName) {
        // activeEffects maps a player UUID to an inner map from effect key to state object.
        UUID playerUUID = player.m_142081_();
        // Creates the inner map the first time this player starts an effect.
        if (!FamiliarEffectRegistration.activeEffects.containsKey(playerUUID)) {
            FamiliarEffectRegistration.activeEffects.put(playerUUID, new HashMap<>());
        }
        
        DrownedSummonState summonState = new DrownedSummonState(
            spawnPos, duration, player, splashVolume, drownedVolume, waterRingRadius, waterParticleCount, drownedName
        );
        
        // put replaces any pending "drownedSummon" for this player. A cast before the minion has
        // appeared restarts the sequence from step 0 at the new position.
        FamiliarEffectRegistration.activeEffects.get(playerUUID).put("drownedSummon", summonState);
    }
    
    /**
     * State class for tracking Drowned summon progress.
     */
    public static class DrownedSummonState {
        /**
         * Starts at 0 and is raised before each step's work, so the first processor call handles
         * step 1.
         */
        public int currentStep = 0;
        public final Vec3 spawnPos;
        /**
         * Number of processor calls before the sequence is complete: 60 when started from
         * abyssalGuard.
         */
        public final int totalSteps;
        public final Player caster;
        /**
         * Set only after the minion is actually added to the level. It gates the bubble steps
         * after 15.
         */
        public boolean drownedSpawned = false;
        
        // Effect configuration
        public final float splashVolume;
        public final float drownedVolume;
        public final float waterRingRadius;
        public final int waterParticleCount;
        public final String drownedName;
        
        public DrownedSummonState(Vec3 spawnPos, int totalSteps, Player caster,
                                  float splashVolume, float drownedVolume, float waterRingRadius,
                                  int waterParticleCount, String drownedName) {
            this.spawnPos = spawnPos;
            this.totalSteps = totalSteps;
            this.caster = caster;
            this.splashVolume = splashVolume;
            this.drownedVolume = drownedVolume;
            this.waterRingRadius = waterRingRadius;
            this.waterParticleCount = waterParticleCount;
            this.drownedName = drownedName;
        }
        
        /**
         * True once currentStep reaches totalSteps, which happens on the 60th call for a 60-step
         * sequence.
         */
        public boolean isComplete() {
            return currentStep >= totalSteps;
        }
        
        public void incrementStep() {
            currentStep++;
        }
    }
    
    /**
     * Processes a single step of the Drowned summon sequence.
     * Called by the registered drownedSummon effect processor.
     */
    public static void processDrownedSummon(Player player, DrownedSummonState state) {
        // Assumes the player's level is a server level.
        ServerLevel level = (ServerLevel) player.f_19853_;
        // The step is raised first, so the checks below compare against the new value (1, 5, 10,
        // 15, …).
        state.incrementStep();
        
        // Initial splash sound and water ripple
        if (state.currentStep == 1) {
            // Step 1 gives a burst and a sound at the spawn point, using the stored splash volume
            // and pitch 0.8.
            EffectCreationFactory.createParticleExplosion(level, state.spawnPos, ParticleTypes.f_123769_, 30);
            level.m_6263_(null, state.spawnPos.f_82479_, state.spawnPos.f_82480_, state.spawnPos.f_82481_,
                SoundEvents.f_12537_, SoundSource.AMBIENT, state.splashVolume, 0.8F);
        }
        // Water ring expansion
        else if (state.currentStep == 5) {
            // Step 5 gives a flat ring of waterRingRadius (1.5) with waterParticleCount (20)
            // particles, last argument 0.1.
            EffectCreationFactory.createParticleRing(level, state.spawnPos, ParticleTypes.f_123803_,
                state.waterRingRadius, state.waterParticleCount, 0.1);
            level.m_6263_(null, state.spawnPos.f_82479_, state.spawnPos.f_82480_, state.spawnPos.f_82481_,
                SoundEvents.f_11774_, SoundSource.AMBIENT, 1.0F, 1.0F);
        }
        // Water column rising
        else if (state.currentStep == 10) {
            // Step 10 gives three stacked rings: heights 0, 0.5 and 1.0 with radii 1.0, 0.8 and
            // 0.6, each with 10 particles.
            for (int i = 0; i < 3; i++) {
                double height = i * 0.5;
                EffectCreationFactory.createParticleRing(level, 
                    state.spawnPos.m_82520_(0, height, 0), ParticleTypes.f_123795_,
                    1.0f - i * 0.2f, 10, 0.0);
            }
        }
        // Drowned emergence
        else if (state.currentStep == 15) {
            // Keeps step 15 from spawning twice for the same state.
            if (!state.drownedSpawned) {
                // Burst of water
                EffectCreationFactory.createParticleExplosion(level, 
                    state.spawnPos.m_82520_(0, 1, 0), ParticleTypes.f_123769_, 20);
                level.m_6263_(null, state.spawnPos.f_82479_, state.spawnPos.f_82480_, state.spawnPos.f_82481_,
                    SoundEvents.f_11815_, SoundSource.HOSTILE, state.drownedVolume, 1.0F);
                
                // Spawn Drowned
                DrownedSummonEntity drowned = ModEntityTypes.DROWNED_SUMMON_ENTITY.get().m_20615_(level);
                if (drowned != null) {
                    drowned.m_6034_(state.spawnPos.f_82479_, state.spawnPos.f_82480_, state.spawnPos.f_82481_);
                    // Owner is set before the entity joins the level, so the one-minion check in
                    // abyssalGuard can find it afterwards.
                    drowned.setOwner(player);
                    drowned.m_6593_(new net.minecraft.network.chat.TextComponent(state.drownedName));
                    drowned.m_20340_(true);
                    // The entity's position, owner and name are all set before it is added.
                    level.m_7967_(drowned);
                    
                    // Safety check
                    if (!drowned.f_19853_.m_45772_(drowned.m_142469_())) {
                        drowned.m_20984_(state.spawnPos.f_82479_, state.spawnPos.f_82480_ + 1, state.spawnPos.f_82481_, false);
                    }
                    
                    MethodCreationFactory.displayPlayerMessage(player, "You summoned " + state.drownedName + "!", ChatFormatting.DARK_AQUA);
                    // Set only on the success path, which enables the bubble phase.
                    state.drownedSpawned = true;
                }
            }
        }
        // Ambient bubbles
        else if (state.currentStep > 15 && state.drownedSpawned) {
            // Even steps from 16 to 24 (16, 18, 20, 22, 24) each add a small ring of radius 0.6
            // with 8 particles. Steps 25–60 only count up.
            if (state.currentStep % 2 == 0 && state.currentStep < 25) {
                EffectCreationFactory.createParticleRing(level, state.spawnPos, ParticleTypes.f_123803_,
                    0.6f, 8, 0.5);
            }
        }
        
        // Clean up state if complete
        if (state.isComplete()) {
            // Removes just this effect's entry. The player's inner map stays in activeEffects.
            FamiliarEffectRegistration.activeEffects.get(player.m_142081_()).remove("drownedSummon");
        }
    }
    
}
