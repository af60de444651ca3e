/*
 * Defines the iron golem familiar. register() posts a RegisterFamiliarEvent on the mod event bus
 * and then passes this class to FamiliarMetadataRegistration.registerBothTypes. The quest handler
 * ironHeart listens for player–entity interactions and works in two stages. First, using one item
 * on an iron golem adds progress points, up to QUEST_TARGET. Second, once the highest recorded
 * progress reaches that target, using a second item consumes it and hands the golem to
 * RitualCreationUtil for transformation. ironResistance has no event annotation; given a player,
 * it applies a Resistance effect with particles and sound.
 */
package net.eltario.defaultfamiliarspack.familiars.database.common;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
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
public class FamiliarIronGolem {

    /**
     * The event is posted before registerBothTypes is called. Its arguments are the ID, entity
     * type, display name, rarity, the unlabelled values 30.0f and 74, the pack name, one texture
     * and the description key.
     */
    public static void register() {
        // SECTION 1: EVENT BUS AND REGISTRATION
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // SECTION 2: PUBLISH FAMILIAR REGISTRATION EVENT
        modEventBus.post(new RegisterFamiliarEvent(
                        new ResourceLocation("defaultfamiliarspack", "familiar_iron_golem"),               // Resource location ID
                        ModEntityTypes.FAMILIAR_IRON_GOLEM_ENTITY,                // Entity type from your mod's registry
                        "Ironheart, Sentinel of the Forge",                   // Display name
                        FamiliarRarity.COMMON,              // Rarity
                        30.0f,
                        74,
                        "Minecraft Pack",             // Pack name
                        List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_iron_golem.png")), // Texture paths
                        "familiar.defaultfamiliarspack.FamiliarIronGolem.description"              // Description translation key
        ));

        // SECTION 3: REGISTER FAMILIAR METADATA
        FamiliarMetadataRegistration.registerBothTypes(FamiliarIronGolem.class);
    }

    // CONSTANT VARIABLES
    private static final ResourceLocation FAMILIAR_ID = new ResourceLocation("defaultfamiliarspack", "familiar_iron_golem");
    /**
     * Passed to RitualCreationUtil as the ritual label; FamiliarPig passes the literal "RitualPig"
     * in the same position.
     */
    private static final String RITUAL_TAG = "RitualIronGolem";
    /**
     * The {Name} token is not filled in here; the whole string goes unchanged to
     * RitualCreationUtil.
     */
    private static final String CUSTOM_MESSAGE = "The rite is complete. {Name} awakens, a titan reborn to stand at your side.";
    private static final int REPAIR_PARTICLE_COUNT = 12;
    private static final float REPAIR_SOUND_VOLUME = 0.3f;
    private static final float REPAIR_SOUND_PITCH = 1.1f;
    private static final int PROGRESS_PARTICLE_COUNT = 8;
    private static final int RITUAL_PARTICLE_COUNT = 20;
    private static final int RITUAL_WAVE_STEPS = 8;

    // ABILITY-SPECIFIC CONSTANTS
    private static final String IRON_RESISTANCE_STRING = "Resistance I";
    private static final int IRON_RESISTANCE_COLOR = 0x8B8B8B; // Iron gray
    private static final int EFFECT_DURATION = Integer.MAX_VALUE; // Permanent
    private static final int EFFECT_AMPLIFIER = 0; // Resistance I
    private static final boolean SHOW_PARTICLES = false;
    private static final int ACTIVATION_PARTICLE_COUNT = 15;
    private static final float RING_RADIUS = 0.6f;
    private static final int RING_PARTICLE_COUNT = 12;
    private static final float RING_HEIGHT_OFFSET = 0.8f;
    private static final float SOUND_VOLUME = 0.7f;
    private static final float SOUND_PITCH = 0.9f;
    private static final String QUEST_STRING = "flower";
    private static final int QUEST_COLOR = 0x8B8B8B; // Iron gray
    private static final String QUEST_ID = "ironHeart";
    private static final int QUEST_TARGET = 5;

    /**
     * The Iron Golem's quest
     */
    @QuestCategory(
            value = "multiQuest",
            titleColor = QUEST_COLOR
    )
    @QuestProgress(
            targetInt = QUEST_TARGET,
            currentInt = 0,
            targetString = QUEST_STRING,
            IntxInt_String = true
    )
    @SubscribeEvent
    public static void ironHeart(PlayerInteractEvent.EntityInteract event) {
        // The player is read before any check, because the preemptive quest check below needs it.
        Player player = event.getPlayer();

        // When this check returns false, the interaction is left entirely to other handlers, and
        // nothing is cancelled or consumed.
        if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, QUEST_ID)) {
            return;
        }

        // Only interactions whose target is an IronGolem are handled; any other target falls
        // through without side effects.
        if (event.getTarget() instanceof IronGolem golem) {
            ItemStack heldItem = MethodCreationFactory.getHeldItem(player, event);
            // May be null; each effect block below checks for that separately.
            ServerLevel serverLevel = MethodCreationFactory.getServerLevel(player);

            // Using the quest item on a damaged golem advances the quest
            if (heldItem.m_41720_() == Items.f_42416_ && golem.m_21223_() < golem.m_21233_()) {

                // Adds 1 point toward QUEST_TARGET. The returned flag gates all feedback, so an
                // interaction that doesn't update progress produces no particles or sound. The
                // strict less-than in the condition above means a golem whose m_21223_ equals
                // m_21233_ never counts.
                boolean progressUpdated = FamiliarDataFactory.zTRACKER_NoCompletion(player, QUEST_ID, 1, QUEST_TARGET);

                // Both conditions are needed: the particles need a ServerLevel, and feedback
                // should only show when progress actually moved.
                if (serverLevel != null && progressUpdated) {
                    EffectCreationFactory.createParticleExplosion(serverLevel, golem.m_20182_()
                                    .m_82520_(0, 1, 0),
                            ParticleTypes.f_123797_, REPAIR_PARTICLE_COUNT);

                    // Each offset is (nextDouble − 0.5) × 1.2, so it lies in [−0.6, 0.6). For
                    // example, nextDouble 0.75 gives +0.3. Each iteration spawns one particle two
                    // blocks above the golem's m_20186_.
                    for (int i = 0; i < PROGRESS_PARTICLE_COUNT; i++) {
                        double offsetX = (serverLevel.f_46441_.nextDouble() - 0.5) * 1.2;
                        double offsetZ = (serverLevel.f_46441_.nextDouble() - 0.5) * 1.2;
                        serverLevel.m_8767_(ParticleTypes.f_123797_,
                                golem.m_20185_() + offsetX, golem.m_20186_() + 2, golem.m_20189_() + offsetZ,
                                1, 0, -0.05, 0, 0.02);
                    }

                    // Same point as the first explosion (one block up), reused as the centre of a
                    // ring with radius 0.5 and 8 particles.
                    Vec3 repairPos = golem.m_20182_().m_82520_(0, 1, 0);
                    EffectCreationFactory.createParticleRing(serverLevel, repairPos, ParticleTypes.f_123797_,
                            0.5f, 8, 0.0);

                    MethodCreationFactory.playSound(player, SoundEvents.f_12009_,
                            REPAIR_SOUND_VOLUME, REPAIR_SOUND_PITCH);

                    // Progress is read again after the update, keyed by the player's m_142081_,
                    // FAMILIAR_ID and QUEST_ID.
                    int currentProgress = FamiliarDataFactory.getQuestProgress(player.m_142081_(), FAMILIAR_ID, QUEST_ID);
                    // Equality means the extra burst, sound and gray message fire only on the
                    // update that lands exactly on QUEST_TARGET, for example the fifth counted use
                    // with a target of 5.
                    if (currentProgress == QUEST_TARGET) {
                        EffectCreationFactory.createParticleExplosion(serverLevel, golem.m_20182_()
                                        .m_82520_(0, 1.5, 0),
                                ParticleTypes.f_123808_, 15);
                        MethodCreationFactory.playSound(player, SoundEvents.f_12058_,
                                0.7f, 0.8f);
                        MethodCreationFactory.displayPlayerMessage(player, "The iron golem seems to be responding to your care...",
                                ChatFormatting.GRAY);
                    }
                }

            } else if (heldItem.m_41720_() == Items.f_41940_ &&
                    FamiliarDataFactory.getHighestQuestProgress(player, QUEST_ID) >= QUEST_TARGET) {

                // Only the visuals and sound depend on the ServerLevel. Item consumption, the
                // transform call and cancellation below run even when it is null.
                if (serverLevel != null) {
                    // Massive iron energy wave
                    EffectCreationFactory.createExpandingWave(serverLevel,
                            golem.m_20182_().m_82520_(0, 0.5, 0),
                            ParticleTypes.f_123808_,
                            0.5f, 3.0f, RITUAL_WAVE_STEPS, 0.2f);

                    // Iron power spirals
                    for (int i = 0; i < 3; i++) {
                        // The loop runs this call three times with identical arguments, stacking
                        // three orbital sets around the golem.
                        EffectCreationFactory.createOrbitalParticles(serverLevel, golem,
                                ParticleTypes.f_123797_, 12, 1.0f, 1.0f, 0.2f);
                    }

                    // Activation sound heard by everyone nearby
                    serverLevel.m_6263_(null, golem.m_20185_(), golem.m_20186_(), golem.m_20189_(),
                            SoundEvents.f_12010_,
                            SoundSource.NEUTRAL, 1.0f, 0.5f);
                }
                // The item is consumed before the transform call, whether or not that call ends up
                // transforming the golem.
                MethodCreationFactory.consumeItemIfNotCreative(player, heldItem, 1);

                // QUEST_TARGET is passed again so the helper can check progress on its own. The
                // golem already exists, so the interacted-entity variant is used rather than the
                // created-entity one FamiliarPig uses.
                RitualCreationUtil.checkProgressAndtransformInteractedEntity(player, golem,
                        QUEST_ID, QUEST_TARGET, RITUAL_TAG, FAMILIAR_ID,
                        ParticleTypes.f_123797_, SoundEvents.f_12009_,
                        CUSTOM_MESSAGE);

                // Cancelling stops Forge's further handling of this interaction, and SUCCESS
                // becomes the result reported for it. The first branch does not cancel, so its
                // interaction continues normally.
                event.setCanceled(true);
                event.setCancellationResult(InteractionResult.SUCCESS);
            }
        }
    }

    /**
     * Iron Resistance potion effect.
     */
    @AbilityCategory(
            value = "potion",
            potionEffect = "minecraft:resistance",
            amplifier = EFFECT_AMPLIFIER
    )
    @AbilityFormat(
            targetString = IRON_RESISTANCE_STRING,
            color = IRON_RESISTANCE_COLOR
    )
    public static void ironResistance(Player player) {
        // Uses the ability key "ironResistance"; if this check returns false, no effect, particles
        // or sound are produced.
        if (!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, "ironResistance")) {
            return;
        }

        // Integer.MAX_VALUE as the duration keeps the effect from running out in any practical
        // play time. The effect is applied before the ServerLevel check, so it lands even when no
        // level is found.
        EffectCreationFactory.applyPotionEffect(player, MobEffects.f_19606_,
                EFFECT_DURATION, EFFECT_AMPLIFIER, SHOW_PARTICLES, false);

        ServerLevel serverLevel = MethodCreationFactory.getServerLevel(player);
        if (serverLevel != null) {
            EffectCreationFactory.createParticleExplosion(serverLevel, player.m_20182_()
                            .m_82520_(0, 1, 0),
                    ParticleTypes.f_123797_, ACTIVATION_PARTICLE_COUNT);

            // The ring sits RING_HEIGHT_OFFSET (0.8) above the player's position: 12 particles at
            // radius 0.6.
            EffectCreationFactory.createParticleRing(serverLevel, player.m_20182_()
                            .m_82520_(0, RING_HEIGHT_OFFSET, 0),
                    ParticleTypes.f_123797_, RING_RADIUS, RING_PARTICLE_COUNT, 0.2f);

            // Unlike FamiliarPig.heartyAppetite, the sound is inside the null check, so no
            // ServerLevel means no sound.
            MethodCreationFactory.playSound(player, SoundEvents.f_12009_,
                    SOUND_VOLUME, SOUND_PITCH);
        }
    }
}
