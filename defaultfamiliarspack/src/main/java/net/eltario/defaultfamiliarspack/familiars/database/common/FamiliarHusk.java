/*
 * Counts husks killed by players toward the grainsOfTheFallen quest, and grants fire resistance as
 * the familiar's potion ability. The death handler checks that a player killed a husk, runs the
 * shared quest checks, adds one kill, and plays a burst and sound when the tracker reports an
 * update. Once the stored progress reaches the target, it plays a larger effect and spawns a new
 * husk where the dead one fell. That husk goes to RitualCreationUtil, which runs the
 * transformation. register() posts the familiar's RegisterFamiliarEvent before registering this
 * class's annotated metadata.
 */
package net.eltario.defaultfamiliarspack.familiars.database.common;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.eltario.defaultfamiliarspack.entity.ModEntityTypes;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualCreationUtil;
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
public class FamiliarHusk {
    /**
     * The ResourceLocation built here repeats the literal in FAMILIAR_ID, which the progress
     * lookup and the ritual call use. Keep the two identical.
     */
    public static void register() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Register the familiar through the event
        modEventBus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_husk"),
                ModEntityTypes.FAMILIAR_HUSK_ENTITY,
                "Dustwraith, Herald of the Sand",
                FamiliarRarity.COMMON,
                30.0f,
                80,
                "Minecraft Pack",
                List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_husk.png")),
                "familiar.defaultfamiliarspack.FamiliarHusk.description"
        ));

        FamiliarMetadataRegistration.registerBothTypes(FamiliarHusk.class);
    }

    /**
     * The quest lookup and RitualCreationUtil take this id, so it must match the id registered in
     * register().
     */
    private static final ResourceLocation FAMILIAR_ID =
            new ResourceLocation("defaultfamiliarspack", "familiar_husk");
    /**
     * The {Name} placeholder is passed through unchanged as the last argument to
     * RitualCreationUtil.
     */
    private static final String CUSTOM_MESSAGE = "The sands stir. {Name} emerges as your witness.";

    // ============ KILL QUEST: GRAINS OF THE FALLEN ============
    private static final int GRAINS_OF_FALLEN_TARGET = 10;
    /**
     * The annotation shows this label next to the kill count, and GRAINS_OF_FALLEN_TARGET serves
     * as both the annotation target and the runtime threshold.
     */
    private static final String GRAINS_OF_FALLEN_STRING = "Husks";
    private static final int QUEST_COLOR = 0xD2B48C; // Tan color
    private static final String QUEST_NAME = "grainsOfTheFallen";

    // Transformation constants
    private static final int PROGRESS_PARTICLE_COUNT = 15;

    /**
     * Grains of the Fallen Quest
     * Defeat husks, the desert zombies, to bond with this familiar.
     */
    @QuestCategory(value = "killQuest", titleColor = QUEST_COLOR)
    @QuestProgress(targetInt = GRAINS_OF_FALLEN_TARGET, currentInt = 0, targetString = GRAINS_OF_FALLEN_STRING)
    @SubscribeEvent
    public static void grainsOfTheFallen(LivingDeathEvent event) {
        // Check if the killer is a player
        if (!(event.getSource().m_7639_() instanceof Player player)) {
            // Deaths with no player source, such as environmental damage, end here before any
            // quest data is read.
            return;
        }

        // Check if it's a husk death
        if (!(event.getEntityLiving() instanceof Husk killedHusk)) {
            // The cheap type checks run first, so the data factory is only consulted for husks
            // killed by players.
            return;
        }

        // Standard checks
        if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, QUEST_NAME)) {
            // When the shared quest checks reject the player, the kill is not counted at all.
            return;
        }

        // Update the quest progress
        boolean progressUpdated = FamiliarDataFactory.zTRACKER_NoCompletion(player, QUEST_NAME, 1, GRAINS_OF_FALLEN_TARGET);

        // A null level skips only the effects. The progress read and the ritual branch below still
        // run their own checks.
        ServerLevel level = MethodCreationFactory.getServerLevel(player);

        // Progress effects play only when the tracker reports that this kill changed progress.
        if (level != null && progressUpdated) {
            // Create effect at the husk's position
            EffectCreationFactory.createParticleExplosion(
                    level,
                    killedHusk.m_20182_().m_82520_(0, 0.5, 0),
                    ParticleTypes.f_123783_,
                    PROGRESS_PARTICLE_COUNT
            );

            EffectCreationFactory.createParticleExplosion(
                    level,
                    killedHusk.m_20182_(),
                    ParticleTypes.f_123759_,
                    8
            );

            // Optional sound effect
            MethodCreationFactory.playSound(
                    player,
                    SoundEvents.f_12331_,
                    0.3f,
                    0.8f
            );
        }

        // Progress is read back after the tracker call because zTRACKER_NoCompletion returns only
        // whether it updated, not the new count.
        if (progressUpdated) {
            // Get current progress
            int currentProgress = FamiliarDataFactory.getQuestProgress(
                    player.m_142081_(),
                    FAMILIAR_ID,
                    QUEST_NAME
            );

            // The check is >= rather than ==, so any counted kill at or past the target runs this
            // branch again. For example, the tenth kill gives 10 >= 10 and starts the ritual.
            if (currentProgress >= GRAINS_OF_FALLEN_TARGET && level != null) {
                // These locals are passed to createExpandingWave as minimum radius, maximum
                // radius, ring count and expansion, in that order.
                int ringCount = 8;
                float expansion = 0.2f;
                float maxRadius = 3.0f;
                float minRadius = 0.5f;

                EffectCreationFactory.createExpandingWave(
                        level,
                        killedHusk.m_20182_().m_82520_(0, 0.5, 0),
                        ParticleTypes.f_123783_,
                        minRadius,
                        maxRadius,
                        ringCount,
                        expansion
                );

                EffectCreationFactory.createParticleExplosion(
                        level,
                        killedHusk.m_20182_(),
                        ParticleTypes.f_123759_,
                        20
                );

                // The sound plays at the killed husk's coordinates with a null player argument.
                level.m_6263_(null, killedHusk.m_20185_(), killedHusk.m_20186_(), killedHusk.m_20189_(),
                        SoundEvents.f_12043_, SoundSource.HOSTILE, 1.0F, 0.7F);

                // The killed husk is dead, so a new husk is created to act as the ritual entity.
                // The null check covers a failed creation, which skips the ritual entirely.
                Husk ritualHusk = EntityType.f_20458_.m_20615_(player.f_19853_);
                if (ritualHusk != null) {
                    // The new husk is placed at the dead husk's coordinates and added to the world
                    // before RitualCreationUtil receives it.
                    ritualHusk.m_6034_(killedHusk.m_20185_(), killedHusk.m_20186_(), killedHusk.m_20189_());
                    player.f_19853_.m_7967_(ritualHusk);

                    // Start the progress checking/transformation sequence
                    RitualCreationUtil.checkProgressAndtransformCreatedEntity(
                            player,
                            ritualHusk,
                            QUEST_NAME,
                            GRAINS_OF_FALLEN_TARGET,
                            "RitualHusk",
                            FAMILIAR_ID,
                            ParticleTypes.f_123783_,
                            SoundEvents.f_12043_,
                            CUSTOM_MESSAGE
                    );
                }
            }
        }
    }

    // ============ ABILITY: SCORCHED SKIN ============
    private static final String SCORCHED_SKIN_STRING = "Fire Resistance I";
    private static final int SCORCHED_SKIN_COLOR = 0xFF9900; // Orange
    /**
     * At Integer.MAX_VALUE ticks the effect does not run out during normal play.
     */
    private static final int EFFECT_DURATION = Integer.MAX_VALUE; // Effectively permanent
    /**
     * Amplifier 0 is level I, matching the annotation's amplifier and the "Fire Resistance I"
     * label.
     */
    private static final int EFFECT_AMPLIFIER = 0; // Level I
    /**
     * With particles hidden, the ring and burst below are the only visible sign of activation.
     */
    private static final boolean SHOW_PARTICLES = false; // Don't show particles
    private static final int ACTIVATION_PARTICLE_COUNT = 12;
    private static final float ACTIVATION_SOUND_VOLUME = 0.5f;
    private static final float ACTIVATION_SOUND_PITCH = 1.0f;
    private static final int RING_PARTICLE_COUNT = 8;
    /**
     * The ring radius and its 1.0 block lift place the ring at the same point as the burst.
     */
    private static final float RING_RADIUS = 0.5f;
    private static final double RING_Y_OFFSET = 1.0;

    /**
     * Scorched Skin Ability
     * Reflects the desert husk's natural resistance to fire, granting fire resistance.
     */
    @AbilityCategory(value = "potion", potionEffect = "minecraft:fire_resistance", amplifier = EFFECT_AMPLIFIER)
    @AbilityFormat(targetString = SCORCHED_SKIN_STRING, color = SCORCHED_SKIN_COLOR)
    public static void scorchedSkin(Player player) {
        // The shared ability checks gate everything, including the potion.
        if (!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, "scorchedSkin")) {
            return;
        }

        // Apply fire resistance effect without particles
        EffectCreationFactory.applyPotionEffect(
                player,
                MobEffects.f_19607_,
                EFFECT_DURATION,
                EFFECT_AMPLIFIER,
                SHOW_PARTICLES,
                false  // isAmbient
        );

        // The potion has already been applied by this point, so a null level only skips the
        // visuals and sound.
        ServerLevel level = MethodCreationFactory.getServerLevel(player);

        if (level != null) {
            // The ring and the burst share the same centre, 1.0 block above the player's
            // coordinates.
            EffectCreationFactory.createParticleRing(
                    level,
                    player.m_20182_().m_82520_(0, RING_Y_OFFSET, 0),
                    ParticleTypes.f_123744_,
                    RING_RADIUS,
                    RING_PARTICLE_COUNT,
                    0.3f  // Slight variation
            );

            // Small particle burst
            EffectCreationFactory.createParticleExplosion(
                    level,
                    player.m_20182_().m_82520_(0, RING_Y_OFFSET, 0),
                    ParticleTypes.f_123783_,
                    ACTIVATION_PARTICLE_COUNT
            );

            // Play activation sound
            level.m_6263_(
                    null,
                    player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11937_,
                    SoundSource.PLAYERS,
                    ACTIVATION_SOUND_VOLUME,
                    ACTIVATION_SOUND_PITCH
            );
        }
    }
}
