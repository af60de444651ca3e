/*
 * Registers the chicken familiar and supplies its breeding quest and gliding ability. register()
 * posts a RegisterFamiliarEvent on the mod event bus and then hands the class to
 * FamiliarMetadataRegistration. Each chicken bred by a player adds one step to the
 * eggscellentExpansion quest. Once progress reaches 8 and no ritual chicken is recorded, a task
 * queued on ServerTaskScheduler turns that newborn into the ritual entity. gentleGlide reapplies
 * its potion effect on every call, and while the player is airborne it speeds a sneaking descent
 * and leaves particle trails.
 */
package net.eltario.defaultfamiliarspack.familiars.database.common;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.BabyEntitySpawnEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.eltario.defaultfamiliarspack.entity.ModEntityTypes;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualCreationUtil;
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
import net.eltario.defaultfamiliarspack.familiars.helper.ServerTaskScheduler;

@Mod.EventBusSubscriber(modid = "defaultfamiliarspack", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class FamiliarChicken {

    /**
     * Posts on the mod bus, not the Forge bus the class annotation uses. The literal id passed
     * here matches FAMILIAR_ID, which is the id quest progress is read under, so changing one
     * without the other splits registration from progress lookups.
     */
    public static void register() {
        IEventBus eventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Register familiar including description
        eventBus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_chicken"),
                ModEntityTypes.FAMILIAR_CHICKEN_ENTITY,
                "Plumehaven, Keeper of Descent",
                FamiliarRarity.COMMON,
                26f,
                26,
                "Minecraft Pack",
                List.of(
                        new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_chicken.png")
                ),
                "familiar.defaultfamiliarspack.FamiliarChicken.description"
        ));

        // Passes the Class object rather than an instance; every member of this class is static.
        FamiliarMetadataRegistration.registerBothTypes(FamiliarChicken.class);
    }

    // Quest constants
    private static final int QUEST_COLOR = 0x32CD32;

    private static final int EGGSCELLENT_EXPANSION_TARGET = 8;
    private static final String EGGSCELLENT_EXPANSION_STRING = "Chicken";
    /**
     * Single key for the preemptive check, the tracker, the progress read and the transformation
     * call, so all four stay on the same quest.
     */
    private static final String QUEST_NAME = "eggscellentExpansion";

    @QuestCategory(value = "breedQuest", titleColor = QUEST_COLOR)
    @QuestProgress(currentInt = 0, targetInt = EGGSCELLENT_EXPANSION_TARGET, targetString = EGGSCELLENT_EXPANSION_STRING)
    @SubscribeEvent
    public static void eggscellentExpansion(BabyEntitySpawnEvent event) {
        // Every later call is keyed on this player. The preemptive check runs before any progress
        // work and ends the handler early when it fails.
        Player player = event.getCausedByPlayer();
        if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, QUEST_NAME)) return;

        // Only chicken children count, so other births pass the check above but add nothing. The
        // pattern variable keeps a reference to this exact newborn for the effects and for the
        // delayed task.
        if (event.getChild() instanceof Chicken babyChicken) {
            // Adds 1 toward a limit of 8. Its boolean result, not the stored count, gates
            // everything after it, so when it returns false this birth produces no effects and no
            // transformation.
            boolean progressUpdated = FamiliarDataFactory.zTRACKER_NoCompletion(player, QUEST_NAME, 1, EGGSCELLENT_EXPANSION_TARGET);

            if (progressUpdated) {
                // Effects need a server level and are skipped without one, but the completion
                // check below still runs in that case.
                ServerLevel serverLevel = MethodCreationFactory.getServerLevel(player);
                if (serverLevel != null) {
                    // Quest progress effect around the baby chicken
                    EffectCreationFactory.createParticleExplosion(
                            serverLevel,
                            babyChicken.m_20182_().m_82520_(0.0, 0.5, 0.0),
                            ParticleTypes.f_123746_,
                            15
                    );

                    // Add particles on the baby chicken
                    EffectCreationFactory.spawnParticlesAtEntity(babyChicken, ParticleTypes.f_123748_, 5);

                    // Quest progress sound
                    MethodCreationFactory.playSound(player,
                            SoundEvents.f_11752_,
                            0.5f,
                            1.0f
                    );
                }

                // Check if quest is complete using the constant target
                int currentProgress = FamiliarDataFactory.getQuestProgress(
                        player.m_142081_(),
                        FAMILIAR_ID,
                        QUEST_NAME
                );

                // Re-reads the stored progress instead of relying on the tracker's boolean.
                // Reaching 8 is not enough: the lookup must also return null for RitualChicken,
                // meaning no ritual chicken is recorded for this player yet.
                if (currentProgress >= EGGSCELLENT_EXPANSION_TARGET &&
                        RitualEntityHelper.getRitualEntityUUID(player, "RitualChicken") == null) {

                    // Get server level for the scheduled task
                    ServerLevel level = MethodCreationFactory.getServerLevel(player);
                    // The transformation is scheduled with 60 as the delay argument instead of
                    // running now. The lambda captures player, babyChicken and level so it acts on
                    // this newborn when it runs. Several births can queue tasks before any of them
                    // runs, and the chicken may be gone by then, so the task checks m_6084_ and
                    // the ritual UUID again before doing anything.
                    if (level != null) {
                        // Schedule the transformation on the server
                        ServerTaskScheduler.schedule(60, () -> {
                            // Double-check conditions still exist
                            if (babyChicken.m_6084_() && RitualEntityHelper.getRitualEntityUUID(player, "RitualChicken") == null) {
                                // Visual warning effect
                                EffectCreationFactory.createExpandingWave(
                                        level,
                                        babyChicken.m_20182_(),
                                        ParticleTypes.f_123746_,
                                        0.5f,
                                        2.0f,
                                        5,
                                        0.1f
                                );

                                // Warning sound
                                MethodCreationFactory.playSound(player, SoundEvents.f_11750_, 0.7f, 1.2f);

                                // Transform the chicken in-place
                                RitualCreationUtil.checkProgressAndtransformSpawnedEntity(
                                        player,
                                        babyChicken,
                                        QUEST_NAME,
                                        EGGSCELLENT_EXPANSION_TARGET,
                                        "RitualChicken",
                                        FAMILIAR_ID,
                                        ParticleTypes.f_123746_,
                                        SoundEvents.f_11752_,
                                        "The wind stirs. {Name} glides in on a whisper."
                                );
                            }
                        });
                    }
                }
            }
        }
    }


    /**
     * Declared after its uses in eggscellentExpansion, which is legal because it is only read
     * inside a method body, and that code runs after class initialization has set it.
     */
    private static final ResourceLocation FAMILIAR_ID = new ResourceLocation("defaultfamiliarspack", "familiar_chicken");
    private static final String CUSTOM_MESSAGE = "The wind stirs. {Name} glides in on a whisper.";

    private static final int QUEST_PARTICLE_COUNT = 10;
    private static final float QUEST_SOUND_VOLUME = 0.7f;
    private static final float QUEST_SOUND_PITCH = 1.2f;

    // Ability constants
    private static final String GENTLE_GLIDE_STRING = "Slow Falling";
    private static final int GENTLE_GLIDE_COLOR = 0x87CEEB;
    /**
     * The largest int duration, so the effect does not lapse between calls; gentleGlide still
     * reapplies it on every call.
     */
    private static final int EFFECT_DURATION = Integer.MAX_VALUE;
    private static final int EFFECT_AMPLIFIER = 0;

    /**
     * Subtracted from vertical motion on each call while the player is airborne and sneaking.
     */
    public static final double DESCENT_ACCELERATION = 0.15;
    /**
     * Negative because downward motion is negative; it is the lower bound for the sneaking descent
     * in gentleGlide.
     */
    public static final double MAX_DESCENT_SPEED = -1.2;

    // Glide particle constants
    private static final SimpleParticleType PARTICLE_TYPE = ParticleTypes.f_123810_;
    /**
     * Bursts happen only when player.f_19797_ is a multiple of this value.
     */
    private static final int PARTICLE_TICK_FREQUENCY = 3;
    /**
     * The wake check runs only inside the every-3 branch, so 6 yields one wake particle per two
     * bursts. A value that is not a multiple of 3, such as 4, would fire only on common multiples,
     * here every 12.
     */
    private static final int TRAIL_TICK_FREQUENCY = 6;
    private static final double PARTICLE_HORIZONTAL_SPREAD = 0.5;
    private static final double PARTICLE_VERTICAL_SPREAD = 0.5;
    /**
     * The burst height is this offset plus a random part of PARTICLE_VERTICAL_SPREAD, so the range
     * is 0.3 to 0.8 above player.m_20186_().
     */
    private static final double PARTICLE_VERTICAL_OFFSET = 0.3;
    private static final double TRAIL_VERTICAL_OFFSET = -0.2;
    private static final double TRAIL_MOTION_MULTIPLIER = 0.5;
    private static final double TRAIL_PARTICLE_SPEED = 0.01;
    private static final int PARTICLES_PER_BURST = 1;
    private static final float FEATHER_SOUND_VOLUME = 0.2f;
    private static final float FEATHER_SOUND_PITCH = 1.5f;

    @AbilityCategory(value = "potion",
            ticking = true,
            potionEffect = "minecraft:slow_falling",
            amplifier = EFFECT_AMPLIFIER)
    @AbilityFormat(targetString = GENTLE_GLIDE_STRING, color = GENTLE_GLIDE_COLOR)
    public static void gentleGlide(Player player) {
        // Ends the call before the effect is applied when the ability checks fail.
        if (!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, "gentleGlide")) return;

        ServerLevel level = MethodCreationFactory.getServerLevel(player);
        // Without a server level the method returns before applying anything, so neither the
        // effect nor the motion change happens.
        if (level == null) return;

        // Always apply slow falling effect
        EffectCreationFactory.applyPotionEffect(
                player,
                MobEffects.f_19591_,
                EFFECT_DURATION,
                EFFECT_AMPLIFIER,
                false,
                false
        );

        // Check if player is in air
        boolean isAirborne = !MethodCreationFactory.isEntityGrounded(player) &&
                !MethodCreationFactory.isEntityUnderwater(player);

        // Airborne means neither grounded nor underwater; on the ground or in water only the
        // effect above is applied.
        if (isAirborne) {
            // Enhanced descent when sneaking
            if (MethodCreationFactory.isPlayerSneaking(player)) {
                // Subtracts 0.15 from vertical motion and clamps the result at -1.2. For example,
                // -0.5 becomes -0.65, and -1.1 would become -1.25, so it is held at -1.2. A motion
                // already below the bound, such as -1.5, is raised to -1.2. The horizontal
                // components are written back unchanged.
                Vec3 motion = player.m_20184_();

                // Apply downward acceleration
                double newY = Math.max(motion.f_82480_ - DESCENT_ACCELERATION, MAX_DESCENT_SPEED);
                player.m_20334_(motion.f_82479_, newY, motion.f_82481_);
            }

            // Create trail particles when descending
            if (player.m_20184_().f_82480_ < 0) {
                // Motion is read again after any sneak adjustment, so particles appear only when
                // the resulting vertical motion is negative; a rising or level player gets the
                // effect but no trail.
                createGlideParticles(player, level);
            }
        }
    }

    /**
     * Runs every call but emits particles only on qualifying values of player.f_19797_: a short
     * falling line near the player and, less often, one particle in the wake.
     */
    private static void createGlideParticles(Player player, ServerLevel level) {
        // With a frequency of 3, two of every three calls return here without any particles.
        if (player.f_19797_ % PARTICLE_TICK_FREQUENCY == 0) {
            // Falling particles around the player
            Vec3 particlePos = MethodCreationFactory.getRandomPositionAroundEntity(player, PARTICLE_HORIZONTAL_SPREAD, PARTICLE_VERTICAL_SPREAD);
            // Keeps the random horizontal position but replaces its height. For example, a random
            // value of 0.4 gives player.m_20186_() plus 0.3 plus 0.2, which is 0.5 above.
            particlePos = new Vec3(
                    particlePos.f_82479_,
                    player.m_20186_() + PARTICLE_VERTICAL_OFFSET + Math.random() * PARTICLE_VERTICAL_SPREAD,
                    particlePos.f_82481_
            );

            // Draws from the chosen point to 0.2 below it, reusing TRAIL_VERTICAL_OFFSET as the
            // line length, with PARTICLES_PER_BURST particles.
            EffectCreationFactory.createParticleLine(
                    level,
                    particlePos,
                    particlePos.m_82520_(0.0, TRAIL_VERTICAL_OFFSET, 0.0),
                    PARTICLE_TYPE,
                    PARTICLES_PER_BURST
            );

            // Occasional particle in wake
            if (player.f_19797_ % TRAIL_TICK_FREQUENCY == 0) {
                // Horizontal motion decides where the wake sits, so a stationary fall puts it
                // directly beneath the player.
                Vec3 motion = player.m_20184_();
                // Offsets the point against the horizontal motion by half of it. For example,
                // motion x of 0.4 and z of 0 places it 0.2 behind on x and 0.2 below
                // player.m_20186_().
                Vec3 wakePos = new Vec3(
                        player.m_20185_() - motion.f_82479_ * TRAIL_MOTION_MULTIPLIER,
                        player.m_20186_() + TRAIL_VERTICAL_OFFSET,
                        player.m_20189_() - motion.f_82481_ * TRAIL_MOTION_MULTIPLIER
                );

                // Sends one particle with zero spread and speed 0.01 at the wake point.
                level.m_8767_(PARTICLE_TYPE,
                        wakePos.f_82479_, wakePos.f_82480_, wakePos.f_82481_,
                        PARTICLES_PER_BURST, 0.0, 0.0, 0.0, TRAIL_PARTICLE_SPEED
                );
            }
        }
    }
}
