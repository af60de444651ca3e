package net.eltario.defaultfamiliarspack.familiars.database.common;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.animal.Cow;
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
import net.eltario.defaultfamiliarspack.familiars.helper.ServerTaskScheduler;

@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class FamiliarCow {
    /**
     * The id posted here must match FAMILIAR_ID, because quest progress is read back under that
     * key. Metadata registration runs only after the event has been posted.
     */
    public static void register() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Register the familiar through the event
        modEventBus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_cow"),
                ModEntityTypes.FAMILIAR_COW_ENTITY,
                "Bessi White",
                FamiliarRarity.COMMON,
                30.0f,
                60,
                "Minecraft Pack",
                List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_cow.png")),
                "familiar.defaultfamiliarspack.FamiliarCow.description"
        ));

        FamiliarMetadataRegistration.registerBothTypes(FamiliarCow.class);
    }

    /**
     * This must equal the ResourceLocation posted in register(). getQuestProgress looks progress
     * up by this id.
     */
    private static final ResourceLocation FAMILIAR_ID =
            new ResourceLocation("defaultfamiliarspack", "familiar_cow");

    // ============ MULTI QUEST: DAILY MILKING ============
    private static final int DAILY_MILKING_TARGET = 5;
    private static final String DAILY_MILKING_STRING = "milkings";
    private static final int QUEST_COLOR = 0x32CD32; // Lime green
    /**
     * This equals the name of the annotated quest method. Every preliminary-check, tracker and
     * progress call for this quest passes this same string.
     */
    private static final String QUEST_NAME = "dailyMilking";

    // Transformation constants
    private static final String CUSTOM_MESSAGE = "Your care is appreciated. {Name} deems you trustworthy.";

    // Milking sound effects
    private static final float MILKING_SOUND_VOLUME = 0.6f;  // Slightly lower volume
    private static final float MILKING_SOUND_PITCH = 1.2f;   // Higher pitch for joyful milking

    // Particle effects
    private static final int MILKING_PARTICLE_COUNT = 8;

    /**
     * Daily Milking Quest
     * Milking cows, a staple activity in Minecraft, strengthens your bond
     * with your bovine familiar through routine care and attention.
     */
    @QuestCategory(value = "multiQuest", titleColor = QUEST_COLOR)
    @QuestProgress(targetInt = DAILY_MILKING_TARGET, targetString = DAILY_MILKING_STRING, IntxInt_String = true, currentInt = 0)
    @SubscribeEvent
    public static void dailyMilking(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getPlayer();

        // Early return if conditions not met
        if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, QUEST_NAME)) {
            return;
        }

        // Check if the entity is a cow
        if (!(event.getTarget() instanceof Cow cow) || cow.m_6162_()) {
            return;
        }

        // Check if player is holding an empty bucket
        ItemStack heldItem = MethodCreationFactory.getHeldItem(player, event);
        // Only an interaction made while holding Items.f_42446_ counts. The same item is the input
        // that milkProvision exchanges away.
        if (heldItem.m_41720_() != Items.f_42446_) {
            return;
        }

        // Update progress
        boolean progressUpdated = FamiliarDataFactory.zTRACKER_NoCompletion(player, QUEST_NAME, 1, DAILY_MILKING_TARGET);

        // Visuals and the ritual check need both a level and a reported update. If the level is
        // null, any progress the tracker stored still stands, but no effects play and no
        // transformation is scheduled.
        ServerLevel level = MethodCreationFactory.getServerLevel(player);
        if (level != null && progressUpdated) {
            // Calculate line start and end positions
            Vec3 cowPos = cow.m_20182_().m_82520_(0, 0.5, 0); // Bottom of the cow
            // The hand point is the eye position moved 0.5 along the look vector, then 0.4 down.
            // milkProvision computes handPos with the same offsets.
            Vec3 playerHandPos = player.m_146892_().m_82549_(player.m_20154_().m_82490_(0.5))
                    .m_82520_(0, HAND_Y_OFFSET, 0); // Player's hand position

            // Create particle line between cow and player's hand
            EffectCreationFactory.createParticleLine(level, cowPos, playerHandPos, ParticleTypes.f_123754_, 5);

            EffectCreationFactory.createParticleExplosion(level, playerHandPos, ParticleTypes.f_123754_, MILKING_PARTICLE_COUNT);

            MethodCreationFactory.playSound(player, SoundEvents.f_11781_, MILKING_SOUND_VOLUME, MILKING_SOUND_PITCH);

            // Progress is re-read from storage after the update instead of being counted locally.
            // Any stored value at or past 5 triggers the finale for an interaction that reported
            // an update.
            int currentProgress = FamiliarDataFactory.getQuestProgress(
                    player.m_142081_(),
                    FAMILIAR_ID,
                    QUEST_NAME
            );
            if (currentProgress >= DAILY_MILKING_TARGET) {
                // Create expanding wave
                EffectCreationFactory.createExpandingWave(
                        level,
                        cow.m_20182_(),
                        ParticleTypes.f_123748_,
                        0.5f,
                        2.0f,
                        5,
                        0.2f
                );

                // Also play a sound effect to accompany the wave
                MethodCreationFactory.playSound(
                        player,
                        SoundEvents.f_11830_,
                        0.8f,
                        0.9f
                );
                // The cow, the "RitualCow" label and the target are passed on. The transformation
                // itself is left to RitualCreationUtil.
                RitualCreationUtil.checkProgressAndscheduleDelayedTransformation(
                        player,
                        cow,
                        QUEST_NAME,
                        DAILY_MILKING_TARGET,
                        "RitualCow",
                        FAMILIAR_ID,
                        ParticleTypes.f_123748_,
                        SoundEvents.f_11830_,
                        CUSTOM_MESSAGE
                );
            }
        }
    }

    // ============ ABILITY: MILK PROVISION ============
    private static final int MILK_PROVISION_COOLDOWN_SECONDS_MULTIPLIER = 10;
    /**
     * The cooldown is 10 × 20 = 200 ticks, which is 10 seconds at 20 ticks per second.
     */
    private static final int MILK_PROVISION_COOLDOWN = (MILK_PROVISION_COOLDOWN_SECONDS_MULTIPLIER * 20); // 10 seconds
    private static final String MILK_PROVISION_STRING = "empty bucket";
    private static final int MILK_PROVISION_COLOR = 0xFFFACD;
    private static final int MILK_PROVISION_DISPLAY = 10;
    private static final int EXCHANGE_QUANTITY = 1; // Exchange 1 bucket at a time

    // Sound effects for successful milk collection
    private static final float SOUND_VOLUME = 0.5f;
    private static final float SOUND_PITCH = 0.5f;
    private static final float BUCKET_FILL_VOLUME = 0.7f;
    private static final float BUCKET_FILL_PITCH = 1.2f;
    private static final float MOO_SOUND_VOLUME = 0.5f;
    private static final float MOO_SOUND_PITCH = 1.0f;
    private static final byte TOTEM_ANIMATION_ID = 35;

    // Failure sound effects
    private static final float FAILURE_SOUND_VOLUME = 0.5f;
    private static final float FAILURE_SOUND_PITCH = 1.0f;
    private static final String MESSAGE_FAILURE = "You need an empty bucket to collect milk!";

    private static final int BUCKET_FILL_SOUND_DELAY = 5;   // 5 ticks after activation
    private static final int MOO_SOUND_DELAY = 10;          // 10 ticks after activation
    private static final int SUCCESS_PARTICLE_COUNT = 15;   // Particles in the success burst
    private static final int FAILURE_PARTICLE_COUNT = 10;   // Particles in the failure burst

    // Particle effects for success and failure
    private static final SimpleParticleType SUCCESS_PARTICLE = ParticleTypes.f_123754_;
    private static final SimpleParticleType FAILURE_PARTICLE = ParticleTypes.f_123762_;

    // Position offsets
    private static final double PLAYER_Y_OFFSET = 1.0;
    private static final double HAND_X_OFFSET = 0.5;
    private static final double HAND_Y_OFFSET = -0.4;

    // Milk dripping effect constants
    private static final int MILK_DRIP_PARTICLE_COUNT = 3;  // Particles per drip sequence
    private static final int MILK_DRIP_SEQUENCES = 5;       // Number of drip sequences
    /**
     * Each drip task is scheduled BUCKET_FILL_SOUND_DELAY + i × 3 ticks after the current server
     * tick. For the five sequences these offsets are 5, 8, 11, 14 and 17.
     */
    private static final int MILK_DRIP_DELAY_BETWEEN = 3;   // Ticks between each drip sequence

    /**
     * Milk Provision Ability
     * Exchanges an empty bucket for milk bucket, symbolizing the cow's gift of sustenance.
     */
    @AbilityCategory(value = "hotkey", cooldown = MILK_PROVISION_COOLDOWN)
    @AbilityFormat(targetString = MILK_PROVISION_STRING, color = MILK_PROVISION_COLOR)
    public static void milkProvision(Player player) {
        // The ability key "milkProvision" matches the method name, just as QUEST_NAME matches
        // dailyMilking.
        if (!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, "milkProvision")) {
            return;
        }

        ServerLevel level = MethodCreationFactory.getServerLevel(player);
        // If the level is null, the method returns before the exchange, so no item changes hands
        // and no failure message is shown.
        if (level == null) return;

        // Attempt to exchange the item
        if (EffectCreationFactory.exchangeItems(
                player,
                new ItemStack(Items.f_42446_),
                new ItemStack(Items.f_42455_),
                EXCHANGE_QUANTITY
        )) {
            // ===== ACTIVATION PHASE =====
            MethodCreationFactory.playSound(player, SoundEvents.f_11833_, SOUND_VOLUME, SOUND_PITCH);

            // Calculate hand position ONCE and reuse
            // The hand position is computed once and reused for the helix and the burst. This
            // keeps both centred on the same point.
            Vec3 handPos = player.m_146892_()
                    .m_82549_(player.m_20154_().m_82490_(0.5))
                    .m_82520_(0, HAND_Y_OFFSET, 0);

            // Initial activation particles (spiral upward from hand)
            EffectCreationFactory.createHelixParticles(
                    level,
                    handPos,
                    new Vec3(0, 1, 0),  // Spiral upward
                    SUCCESS_PARTICLE,
                    0.5f,    // Small radius
                    0.3f,    // Small height variation
                    2,       // 2 rotations
                    5       // Point density
            );

            // Small burst at activation point
            EffectCreationFactory.createParticleExplosion(
                    level,
                    handPos,
                    SUCCESS_PARTICLE,
                    SUCCESS_PARTICLE_COUNT
            );

            // Show item activation effect
            EffectCreationFactory.sendItemActivationEffect(player, new ItemStack(Items.f_42455_));

            // Schedule the bucket fill sound for a slight delay
            ServerTaskScheduler.schedule(BUCKET_FILL_SOUND_DELAY, () -> {
                MethodCreationFactory.playSound(
                        player,
                        SoundEvents.f_11781_,
                        BUCKET_FILL_VOLUME,
                        BUCKET_FILL_PITCH
                );
            });

            // Schedule the moo sound after the first part of the animation
            ServerTaskScheduler.schedule(MOO_SOUND_DELAY, () -> {
                MethodCreationFactory.playSound(
                        player,
                        SoundEvents.f_11830_,
                        MOO_SOUND_VOLUME,
                        MOO_SOUND_PITCH
                );
            });

            // Milk dripping effect around the player at hand height
            for (int i = 0; i < MILK_DRIP_SEQUENCES; i++) {
                ServerTaskScheduler.schedule(
                        BUCKET_FILL_SOUND_DELAY + (i * MILK_DRIP_DELAY_BETWEEN),
                        () -> {
                            // The player's state is checked through m_6084_ when each task runs,
                            // not when it was queued. A drip is skipped if that check fails.
                            if (player.m_6084_()) {
                                Vec3 dripPos = player.m_20182_().m_82520_(
                                        (Math.random() * 0.4) - 0.2, // Small random X offset
                                        1, // Hand height
                                        (Math.random() * 0.4) - 0.2  // Small random Z offset
                                );

                                // dripPos is converted to block coordinates, so the random ±0.2
                                // offset is usually lost. For example, x = 10.3 + 0.15 still falls
                                // in block 10. The offset only changes the block when the player
                                // stands within 0.2 of a block edge.
                                EffectCreationFactory.createFallingParticles(
                                        level,
                                        new BlockPos(dripPos.f_82479_, dripPos.f_82480_, dripPos.f_82481_),
                                        SUCCESS_PARTICLE,
                                        MILK_DRIP_PARTICLE_COUNT,
                                        0.05f,  // Small horizontal spread
                                        0.5f    // Downward speed
                                );
                            }
                        }
                );
            }

        } else {
            // ===== FAILURE PHASE =====
            MethodCreationFactory.displayPlayerMessage(player, MESSAGE_FAILURE, ChatFormatting.DARK_AQUA);
            MethodCreationFactory.playSound(
                    player,
                    SoundEvents.f_12507_,
                    FAILURE_SOUND_VOLUME,
                    FAILURE_SOUND_PITCH
            );

            // Failure effect: warning ring
            Vec3 playerPos = player.m_20182_().m_82520_(0, PLAYER_Y_OFFSET, 0);

            // The ring is centred 1 block above the player's feet, the same height as the success
            // dripping.
            EffectCreationFactory.createParticleRing(
                    level,
                    playerPos,
                    FAILURE_PARTICLE,
                    0.7f,     // Slightly larger than success
                    FAILURE_PARTICLE_COUNT, // More particles
                    0.5
            );
        }
    }
}
