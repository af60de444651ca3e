/*
 * Defines the pig familiar. register() posts a RegisterFamiliarEvent on the mod event bus and then
 * passes this class to FamiliarMetadataRegistration.registerBothTypes. The quest handler
 * baconInferno listens for entity deaths and counts pigs killed by a player while their m_6060_ is
 * true, up to BACON_INFERNO_TARGET. Once a counted kill brings progress to the target and no
 * "RitualPig" entity is recorded for the player, it spawns a new pig where the killed one died. It
 * then hands that pig to RitualCreationUtil for transformation. heartyAppetite applies Health
 * Boost with particles and two sounds.
 */
package net.eltario.defaultfamiliarspack.familiars.database.common;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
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

@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class FamiliarPig {

    /**
     * Same order as the iron golem: post the event first, then register metadata. The unlabelled
     * values here are 28.0f and 30.
     */
    public static void register() {
        // SECTION 1: EVENT BUS AND REGISTRATION
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // SECTION 2: PUBLISH FAMILIAR REGISTRATION EVENT
        modEventBus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_pig"),   // Resource location ID
                ModEntityTypes.FAMILIAR_PIG_ENTITY,                             // Entity type from your mod's registry
                "Porkwell, the Earthly Guardian",                                            // Display name
                FamiliarRarity.COMMON,                      // Rarity
                28.0f,
                30,
                "Minecraft Pack",                    // Pack name
                List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_pig.png")),
                "familiar.defaultfamiliarspack.FamiliarPig.description"
        ));

        // SECTION 3: REGISTER FAMILIAR METADATA
        FamiliarMetadataRegistration.registerBothTypes(FamiliarPig.class);
    }

    // CONSTANT VARIABLES
    private static final ResourceLocation FAMILIAR_ID = new ResourceLocation("defaultfamiliarspack", "familiar_pig");

    /**
     * {Name} is left as-is and handed to RitualCreationUtil with the rest of the string.
     */
    private static final String CUSTOM_MESSAGE = "{Name} blazes in, born of fire and feast!";
    private static final int PROGRESS_PARTICLE_COUNT = 12;
    private static final int FINAL_PARTICLE_COUNT = 25;

    // ABILITY-SPECIFIC CONSTANTS
    private static final String HEARTY_APPETITE_STRING = "Health Boost I";
    private static final int HEARTY_APPETITE_COLOR = 0xFFC0CB;
    private static final int HEALTH_BOOST_DURATION = Integer.MAX_VALUE;
    private static final int HEALTH_BOOST_AMPLIFIER = 0; // Health Boost I
    private static final boolean SHOW_PARTICLES = false;
    private static final float RING_RADIUS = 1.0f;
    private static final int RING_PARTICLE_COUNT = 8;
    private static final float RING_HEIGHT_OFFSET = 0.5f;
    private static final int HAPPY_VILLAGER_COUNT = 10;
    private static final float SOUND1_VOLUME = 0.3f;
    private static final float SOUND1_PITCH = 1.2f;
    private static final float SOUND2_VOLUME = 0.5f;
    private static final float SOUND2_PITCH = 1.0f;
    private static final String BACON_INFERNO_STRING = "Burning Pigs";
    private static final int QUEST_COLOR = 0xFFC0CB;
    private static final int BACON_INFERNO_TARGET = 10; // Kill 10 burning pigs
    private static final String QUEST_NAME = "baconInferno";

    /**
     * The Pig's quest: kill pigs while they are on fire.
     */
    @QuestCategory(
            value = "killQuest",
            titleColor = QUEST_COLOR
    )
    @QuestProgress(
            targetInt = BACON_INFERNO_TARGET,
            currentInt = 0,
            targetString = BACON_INFERNO_STRING,
            IntxInt_String = true
    )
    @SubscribeEvent
    public static void baconInferno(LivingDeathEvent event) {
        // Only deaths whose source's m_7639_ is a Player are considered; other kills and
        // environmental deaths are ignored.
        if (event.getSource().m_7639_() instanceof Player player) {
            if (event.getEntity() instanceof Pig killedPig) {
                // The quest check runs only after both type checks pass, so non-pig deaths never
                // reach FamiliarDataFactory.
                if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, QUEST_NAME)) {
                    return;
                }

                // A pig for which m_6060_ is false earns no progress and gets no effects.
                if (!killedPig.m_6060_()) {
                    return;
                }

                // Adds 1 point toward BACON_INFERNO_TARGET; the returned flag decides whether any
                // feedback or ritual step follows.
                boolean progressUpdated = FamiliarDataFactory.zTRACKER_NoCompletion(player, QUEST_NAME, 1, BACON_INFERNO_TARGET);

                ServerLevel level = MethodCreationFactory.getServerLevel(player);
                // Progress feedback needs both a ServerLevel and an actual update. This is two
                // bursts, at 0.5 and 1.0 above the pig, plus one sound.
                if (level != null && progressUpdated) {
                    EffectCreationFactory.createParticleExplosion(level, killedPig.m_20182_()
                                    .m_82520_(0, 0.5, 0),
                            ParticleTypes.f_123744_, PROGRESS_PARTICLE_COUNT);
                    EffectCreationFactory.createParticleExplosion(level, killedPig.m_20182_()
                                    .m_82520_(0, 1.0, 0),
                            ParticleTypes.f_123762_, 8);
                    MethodCreationFactory.playSound(player, SoundEvents.f_11937_, 0.4f, 1.2f);
                }

                // This block is outside the level check, but the ritual step still needs a
                // non-null level at the UUID test.
                if (progressUpdated) {
                    int currentProgress = FamiliarDataFactory.getQuestProgress(player.m_142081_(), FAMILIAR_ID, QUEST_NAME);
                    // Uses >=, so any counted kill at or past the target can reach the ritual
                    // step, for example the tenth kill with a target of 10.
                    if (currentProgress >= BACON_INFERNO_TARGET) {
                        // A recorded "RitualPig" UUID blocks a second ritual pig, so further
                        // counted kills spawn nothing while one is recorded.
                        if (RitualEntityHelper.getRitualEntityUUID(player, "RitualPig") == null && level != null) {
                            EffectCreationFactory.createExpandingWave(level, killedPig.m_20182_().m_82520_(0, 0.5, 0),
                                    ParticleTypes.f_123744_, 0.5f, 2.5f, 8, 0.2f);
                            EffectCreationFactory.createParticleExplosion(level, killedPig.m_20182_(),
                                    ParticleTypes.f_123744_, FINAL_PARTICLE_COUNT);
                            MethodCreationFactory.playSound(player, SoundEvents.f_11936_, 0.8f, 1.0f);
                            MethodCreationFactory.playSound(player, SoundEvents.f_11913_, 0.4f, 1.5f);
                            // Entity creation can return null, which skips the spawn and the
                            // transform.
                            Pig ritualPig = EntityType.f_20510_.m_20615_(player.f_19853_);
                            if (ritualPig != null) {
                                // The new pig is placed at the killed pig's coordinates, so the
                                // ritual happens where the kill happened.
                                ritualPig.m_6034_(killedPig.m_20185_(), killedPig.m_20186_(), killedPig.m_20189_());
                                // The pig is added to the world before the transform call; the
                                // created-entity helper gets an entity already in the level.
                                player.f_19853_.m_7967_(ritualPig);
                                // SoundEvents.f_12233_ here differs from the f_11936_ and f_11913_
                                // played just above, so the final sound is chosen by the helper
                                // call.
                                RitualCreationUtil.checkProgressAndtransformCreatedEntity(player, ritualPig,
                                        QUEST_NAME, BACON_INFERNO_TARGET, "RitualPig", FAMILIAR_ID,
                                        ParticleTypes.f_123744_, SoundEvents.f_12233_, CUSTOM_MESSAGE);
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Hearty Appetite potion effect.
     */
    @AbilityCategory(
            value = "potion",
            potionEffect = "minecraft:health_boost",
            amplifier = HEALTH_BOOST_AMPLIFIER
    )
    @AbilityFormat(
            targetString = HEARTY_APPETITE_STRING,
            color = HEARTY_APPETITE_COLOR,
            targetInt = 3,
            stringFirst = true
    )
    public static void heartyAppetite(Player player) {
        // Uses the ability key "heartyAppetite"; if this check returns false, nothing is applied
        // or played.
        if (!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, "heartyAppetite")) {
            return;
        }

        // Integer.MAX_VALUE as the duration keeps the effect in place indefinitely in practice.
        // HEALTH_BOOST_AMPLIFIER also feeds @AbilityCategory, so the declared and applied levels
        // match.
        EffectCreationFactory.applyPotionEffect(player, MobEffects.f_19616_, HEALTH_BOOST_DURATION,
                HEALTH_BOOST_AMPLIFIER, SHOW_PARTICLES, false);

        // A null level skips only the particles; the effect above and the sounds below still
        // happen.
        ServerLevel level = MethodCreationFactory.getServerLevel(player);
        if (level != null) {
            Vec3 playerPos = player.m_20182_().m_82520_(0, 1, 0);
            EffectCreationFactory.createParticleRing(level, playerPos, ParticleTypes.f_123750_,
                    RING_RADIUS, RING_PARTICLE_COUNT, RING_HEIGHT_OFFSET);
            EffectCreationFactory.createParticleExplosion(level, playerPos, ParticleTypes.f_123748_,
                    HAPPY_VILLAGER_COUNT);
        }

        // Two sounds play back to back at different volumes and pitches, outside the level check.
        MethodCreationFactory.playSound(player, SoundEvents.f_12275_, SOUND1_VOLUME, SOUND1_PITCH);
        MethodCreationFactory.playSound(player, SoundEvents.f_11871_, SOUND2_VOLUME, SOUND2_PITCH);
    }
}
