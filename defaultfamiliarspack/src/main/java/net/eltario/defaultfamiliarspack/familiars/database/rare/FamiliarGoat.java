/*
 * Defines a rare goat familiar whose static register method posts its registration event, hands
 * the class to an annotation scanner and registers an effect processor, while static event
 * handlers implement two quests and two abilities. The elevation quest runs on player ticks: it
 * counts goats tagged by the interaction handler or linked to the player through m_21524_, keeps a
 * per-player highest height, and starts a ritual transformation at the target. The fall-damage
 * quest and the landing ability react to damage and fall events. The hotkey charge stores a
 * HeadbuttChargeState in a shared per-player effect map, which the registered processor advances
 * on each call until a hit or timeout removes it.
 */
package net.eltario.defaultfamiliarspack.familiars.database.rare;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.goat.Goat;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkDirection;
import net.eltario.defaultfamiliarspack.entity.ModEntityTypes;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualCreationUtil;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualEntityHelper;
import net.eltario.defaultfamiliarspack.network.ModNetworking;
import net.eltario.defaultfamiliarspack.network.ability.hotkey.ChargeSyncPacket;
import net.eltario.defaultfamiliarspack.network.ability.hotkey.StopChargeSyncPacket;
import net.eltario.factory.EffectCreationFactory;
import net.eltario.factory.FamiliarDataFactory;
import net.eltario.factory.MethodCreationFactory;
import net.eltario.factory.PersistentDataFactory;
import net.eltario.familiarsmod.familiars.ability.AbilityActionManager;
import net.eltario.familiarsmod.familiars.api.FamiliarEffectRegistration;
import net.eltario.familiarsmod.familiars.api.FamiliarMetadataRegistration;
import net.eltario.familiarsmod.familiars.api.RegisterFamiliarEvent;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityCategory;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityFormat;
import net.eltario.familiarsmod.familiars.util.annotation.QuestCategory;
import net.eltario.familiarsmod.familiars.util.annotation.QuestProgress;
import net.eltario.familiarsmod.familiars.util.enums.FamiliarRarity;

@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class FamiliarGoat {
    // Register metadata and entity
    public static void register() {
        // The registration event goes to the mod bus, not the game bus that the handlers below
        // listen on.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Register metadata and entity
        modEventBus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_goat"),
                ModEntityTypes.FAMILIAR_GOAT_ENTITY,
                "Mountain's Fury",
                FamiliarRarity.RARE,
                30.0f,
                60,
                "Minecraft Pack",
                List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/rare/familiar_goat.png")),
                "familiar.defaultfamiliarspack.FamiliarGoat.description"
        ));

        // Register familiar data and auto-scan quests/abilities
        FamiliarMetadataRegistration.registerBothTypes(FamiliarGoat.class);

        // Each familiar registers its own effect processors
        FamiliarEffectRegistration.registerEffectProcessor("headbuttCharge", (player, effectData) -> {
            // Type checking
            if (!(effectData instanceof HeadbuttChargeState)) {
                // A value of another type under this key is dropped rather than cast, which would
                // throw ClassCastException.
                return false; // Remove effect if data is wrong type
            }

            // Process the charge effect
            processHeadbuttCharge(player, (HeadbuttChargeState) effectData);

            // Return true to keep the effect active, false to remove it
            return !((HeadbuttChargeState) effectData).isComplete();
        });

        }


    /**
     * Namespace for the per-player persistent integers and the ritual helper; it matches the id
     * posted in register.
     */
    private static final ResourceLocation FAMILIAR_ID = new ResourceLocation("defaultfamiliarspack", "familiar_goat");

    //First Quest and Descriptors
    private static final String GOATHERDS_PILGRIMAGE_STRING = "Elevation (blocks)";
    private static final int GOATHERDS_PILGRIMAGE_COLOR = 0x8B4513;
    private static final int GOATHERDS_PILGRIMAGE_TARGET = 120;
    private static final String GOATHERDS_PILGRIMAGE_NAME = "goatHerdsPilgrimage";
    private static final int REQUIRED_GOATS = 2;
    /**
     * Interval in ticks passed to processTickEveryInterval, which gates the pilgrimage checks.
     */
    private static final int TICK_INTERVAL = 20;
    /**
     * Search radius for goats around the player, used both for counting and for choosing the goat
     * to transform.
     */
    private static final double GOAT_TRACKING_RADIUS = 12.0;
    /**
     * Boolean key written into a goat's persistent data by pilgrimageBegin and read back by the
     * tick handler, so a tagged goat keeps counting across ticks.
     */
    private static final String TAG_PILGRIMAGE_GOAT = "PilgrimageGoat";
    /**
     * Key under FAMILIAR_ID for the best currentY seen while enough goats were present; it only
     * ever grows.
     */
    private static final String HIGHEST_Y_KEY = "highestYReached";
    private static final int PARTICLE_INTERVAL = 10;
    /**
     * Passed to the ritual helper as its completion message, placeholder included.
     */
    private static final String CUSTOM_MESSAGE = "The pilgrimage complete, {Name} steps forward as your eternal mountain guide.";

    //Mountain Landing ability and Descriptors
    private static final String MOUNTAIN_LANDING_STRING = "Mountain Landing";
    private static final int MOUNTAIN_LANDING_COLOR = 0x8B4513;
    /**
     * Falls of this distance or less still get the 60% reduction but no knockback, sound or
     * particles; a fall of exactly 4.0 stops at that check.
     */
    private static final float MIN_FALL_DISTANCE_FOR_KNOCKBACK = 4.0f;
    /**
     * Falls strictly above this get the larger radius, stronger push, slow effect and the buff on
     * the player.
     */
    private static final float HIGH_FALL_THRESHOLD = 10.0f;
    private static final float KNOCKBACK_STRENGTH = 1.2f;
    private static final float HIGH_FALL_KNOCKBACK_BONUS = 1.0f;
    private static final double KNOCKBACK_RADIUS = 4.0;
    private static final double HIGH_FALL_RADIUS_BONUS = 2.0;
    /**
     * The fraction removed from the fall distance; the event keeps 1 - 0.6 = 0.4 of it, so a
     * 12-block fall is reported as 4.8.
     */
    private static final float FALL_PROTECTION_PERCENTAGE = 0.6f;
    private static final int STUN_DURATION = 60;
    private static final int STUN_AMPLIFIER = 2;
    private static final int PARTICLE_COUNT_SMALL = 15;
    private static final int PARTICLE_COUNT_LARGE = 30;

    //Second Quest and Descriptors
    private static final String CLIFF_JUMPER_STRING = "blocks of fall damage survived";
    private static final int CLIFF_JUMPER_COLOR = 0xBB9966;
    private static final int CLIFF_JUMPER_TARGET = 150;
    private static final String CLIFF_JUMPER_NAME = "cliffJumper";
    /**
     * Fall damage below this amount is ignored by the cliff jumper quest before any rounding.
     */
    private static final int MIN_FALL_DAMAGE = 2;

    //Horn Charge ability and Descriptors
    private static final int HEADBUTT_COLOR = 0xBB9966;
    private static final String HEADBUTT_STRING = "Charge Forward";
    /**
     * Fed to the hotkey annotation as the cooldown; the charge code itself never reads it.
     */
    private static final int HEADBUTT_COOLDOWN = 100;
    private static final float HEADBUTT_CHARGE_STRENGTH = 1.5f;
    private static final float HEADBUTT_DAMAGE = 5.0f;
    /**
     * Becomes totalTicks, the number of processor steps before the charge fizzles.
     */
    private static final int HEADBUTT_DURATION_TICKS = 20;
    private static final int HEADBUTT_PARTICLE_COUNT = 8;
    private static final int HEADBUTT_COOLDOWN_SECONDS = 5;



    // QUEST ONE
    @QuestCategory(value = "elevationQuest", titleColor = GOATHERDS_PILGRIMAGE_COLOR)
    @QuestProgress(targetInt = GOATHERDS_PILGRIMAGE_TARGET, currentInt = 0, targetString = GOATHERDS_PILGRIMAGE_STRING, IntxInt_String = true)
    @SubscribeEvent
    public static void goatHerdsPilgrimage(TickEvent.PlayerTickEvent event) {
        // PlayerTickEvent fires in both phases, so without this filter each tick would be counted
        // twice.
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;

        // Quest gating is delegated to the factory before any work; this overload also receives
        // the event.
        if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(
                player, GOATHERDS_PILGRIMAGE_NAME, event)) {
            return;
        }

        // Everything below runs only on ticks the factory's interval check accepts, which keeps
        // the goat search from running every tick.
        if (!MethodCreationFactory.processTickEveryInterval(
                event, TICK_INTERVAL)) {
            return;
        }

        // Flooring before the int cast keeps negative positions correct, since a plain cast rounds
        // toward zero: -0.5 floors to -1 instead of 0.
        int currentY = (int) Math.floor(player.m_20186_());
        List<Goat> nearbyGoats = MethodCreationFactory.findNearbyEntities(
                player, Goat.class, GOAT_TRACKING_RADIUS
        );

        // A goat counts if m_6162_ is false and it either carries the pilgrimage tag or has
        // m_21523_ true with m_21524_ being this player. The same predicate is repeated for the
        // particles and for pilgrimGoats below, so all three must change together.
        int pilgrimageGoats = (int) nearbyGoats.stream()
                .filter(goat -> !goat.m_6162_())
                .filter(goat -> goat.getPersistentData().m_128471_(TAG_PILGRIMAGE_GOAT) ||
                        (goat.m_21523_() && goat.m_21524_() == player))
                .count();

        if (pilgrimageGoats < REQUIRED_GOATS) {
            // The hint goes out only on ticks where f_19797_ is a multiple of 100 and at least one
            // goat is near, so a player with no goats around gets no message.
            if (player.f_19797_ % 100 == 0 && !nearbyGoats.isEmpty()) {
                MethodCreationFactory.displayPlayerMessage(
                        player,
                        "You need " + REQUIRED_GOATS + " goats following you for the mountain pilgrimage.",
                        ChatFormatting.GRAY
                );
            }
            // With too few goats, neither the record nor the completion check below is reached, so
            // reaching the target height alone completes nothing.
            return;
        }

        // Defaults to 0 when nothing is stored yet, so any first positive currentY sets a record.
        int highestY = PersistentDataFactory.getPersistentInt(
                player, FAMILIAR_ID, HIGHEST_Y_KEY, 0);

        // Only a new record updates storage and the tracker; descending leaves both untouched.
        if (currentY > highestY) {
            PersistentDataFactory.setPersistentInt(
                    player, FAMILIAR_ID, HIGHEST_Y_KEY, currentY);

            // The tracker is set to the height itself rather than incremented, so progress shows
            // the best height and 120 means the target is reached.
            FamiliarDataFactory.zTRACKER_NoCompletion_SetDirectValue(
                    player, GOATHERDS_PILGRIMAGE_NAME, currentY);

            // Record effects fire only when f_19797_ is also a multiple of 10, so many records
            // pass without particles or messages.
            if (player.f_19797_ % PARTICLE_INTERVAL == 0) {
                ServerLevel level = MethodCreationFactory.getServerLevel(player);

                if (level != null) {
                    for (Goat goat : nearbyGoats) {
                        if (!goat.m_6162_() && (
                                goat.getPersistentData().m_128471_(TAG_PILGRIMAGE_GOAT) ||
                                        (goat.m_21523_() && goat.m_21524_() == player))) {
                            EffectCreationFactory.spawnParticlesAtEntity(
                                    goat, ParticleTypes.f_123796_, 2);
                        }
                    }

                    // highestY still holds the old record here. With an old record of 50, reaching
                    // 60 announces through the +10 rule, and reaching 80 announces because 80 % 20
                    // == 0; reaching 61 announces nothing.
                    if (currentY % 20 == 0 || currentY == highestY + 10) {
                        MethodCreationFactory.displayPlayerMessage(
                                player,
                                "Mountain pilgrimage: " + currentY + " blocks elevation reached!",
                                ChatFormatting.GOLD
                        );

                        MethodCreationFactory.playSound(
                                player,
                                SoundEvents.f_144163_,
                                0.7f, 1.0f);
                    }
                }
            }
        }

        // This check is independent of the record branch, so it repeats on every accepted tick
        // while the player stays at or above 120 with enough goats.
        if (currentY >= GOATHERDS_PILGRIMAGE_TARGET) {
            FamiliarDataFactory.zTRACKER_ManualCompletionCheck(
                    player, GOATHERDS_PILGRIMAGE_NAME, GOATHERDS_PILGRIMAGE_TARGET);

            List<Goat> pilgrimGoats = nearbyGoats.stream()
                    .filter(goat -> !goat.m_6162_())
                    .filter(goat -> goat.getPersistentData().m_128471_(TAG_PILGRIMAGE_GOAT) ||
                            (goat.m_21523_() && goat.m_21524_() == player))
                    .collect(Collectors.toList());

            // A stored RitualGoat UUID stops the ritual from running again; a non-empty list
            // always holds here because the goat count already passed REQUIRED_GOATS.
            if (!pilgrimGoats.isEmpty() && RitualEntityHelper.getRitualEntityUUID(player, "RitualGoat") == null) {
                ServerLevel level = MethodCreationFactory.getServerLevel(player);
                if (level != null) {
                    EffectCreationFactory.createParticleExplosion(
                            level,
                            player.m_20182_().m_82520_(0, 1, 0),
                            ParticleTypes.f_123810_,
                            PARTICLE_COUNT_LARGE
                    );

                    MethodCreationFactory.playSound(
                            player,
                            SoundEvents.f_144171_,
                            1.0f, 0.7f);

                    // The helper gets only the qualifying goats and an accept-all filter, and it
                    // is told the quest name and target so it can check progress before
                    // transforming the closest goat.
                    RitualCreationUtil.checkProgressAndTransformClosestEntity(
                            player,
                            GOATHERDS_PILGRIMAGE_NAME,
                            GOATHERDS_PILGRIMAGE_TARGET,
                            pilgrimGoats,
                            entity -> true, // Accept any pilgrim goat
                            "RitualGoat",
                            FAMILIAR_ID,
                            ParticleTypes.f_123796_,
                            SoundEvents.f_144171_,
                            CUSTOM_MESSAGE
                    );
                }
            }
        }
    }

    /**
     * Marks goats for the pilgrimage when the player interacts with one while holding the matching
     * item.
     */
    @SubscribeEvent
    public static void pilgrimageBegin(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getPlayer();

        // This overload of the preemptive check takes no event, unlike the tick handler's.
        if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, GOATHERDS_PILGRIMAGE_NAME)) {
            return;
        }

        if (!(event.getTarget() instanceof Goat goat)) {
            return;
        }

        // The held item is chosen by the factory from the player and the event rather than read
        // directly from a fixed hand.
        ItemStack heldItem = MethodCreationFactory.getHeldItem(player, event);

        // Goats with m_6162_ true are never tagged, matching the tick handler's filter so a tagged
        // goat can always be counted.
        if (heldItem.m_150930_(Items.f_42405_) && !goat.m_6162_()) {
            // The tag lives on the goat, not the player, so the goat counts for any player who
            // brings it within range.
            goat.getPersistentData().m_128379_(TAG_PILGRIMAGE_GOAT, true);

            ServerLevel level = MethodCreationFactory.getServerLevel(player);
            if (level != null) {
                EffectCreationFactory.spawnParticlesAtEntity(goat, ParticleTypes.f_123796_, 5);
            }

            MethodCreationFactory.displayPlayerMessage(
                    player,
                    "This goat will now follow you on your pilgrimage.",
                    ChatFormatting.AQUA
            );
        }
    }

    //MOUNTAIN LANDING ABILITY
     @AbilityCategory(value = "custom")
     @AbilityFormat(targetString = MOUNTAIN_LANDING_STRING, color = MOUNTAIN_LANDING_COLOR)
     @SubscribeEvent
    public static void mountainLanding(LivingFallEvent event) {
         // Only players trigger the landing; other falling entities pass through unchanged.
         if (!(event.getEntity() instanceof Player player)) {
             return;
         }

         // All effects run inside the callback handed to triggerCustomAbility, and the ability
         // checks happen inside it, so the fall reduction applies only when those checks pass.
         AbilityActionManager.getInstance().triggerCustomAbility(player, "mountainLanding", () -> {
             if (!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, "mountainLanding")) {
                 return;
             }

             // The original distance is kept because the thresholds below compare against the
             // unreduced fall, not the 40% left in the event.
             float originalFallDistance = event.getDistance();

             // Reduces fall distance by 60%
             event.setDistance(originalFallDistance * (1.0f - FALL_PROTECTION_PERCENTAGE));

             // Only proceed with knockback if fall is significant
             if (originalFallDistance <= MIN_FALL_DISTANCE_FOR_KNOCKBACK) return;

             // The level is needed only for the effects, so the fall reduction above already
             // applies even when this returns null.
             ServerLevel level = MethodCreationFactory.getServerLevel(player);
             if (level == null) return;

             // Calculate strength based on fall height
             boolean isHighFall = originalFallDistance > HIGH_FALL_THRESHOLD;

             // Adjust parameters based on fall height
             float knockbackStrength = isHighFall ? KNOCKBACK_STRENGTH + HIGH_FALL_KNOCKBACK_BONUS : KNOCKBACK_STRENGTH;
             // For a 12-block fall the push becomes 1.2 + 1.0 = 2.2 and the radius 4.0 + 2.0 =
             // 6.0; for an 8-block fall they stay 1.2 and 4.0.
             double effectRadius = isHighFall ? KNOCKBACK_RADIUS + HIGH_FALL_RADIUS_BONUS : KNOCKBACK_RADIUS;
             // The count feeds the dust burst, whose spread is 0.3 of the radius on each
             // horizontal axis.
             int particleCount = isHighFall ? PARTICLE_COUNT_LARGE : PARTICLE_COUNT_SMALL;

             // Create impact effect
             MethodCreationFactory.playSound(
                     player,
                     isHighFall ? SoundEvents.f_144171_ : SoundEvents.f_12640_,
                     0.5f, 0.8f
             );

             // Ground impact particles (always appear)
             EffectCreationFactory.createParticleExplosion(
                     level,
                     player.m_20182_(),
                     ParticleTypes.f_123813_,
                     1
             );

             // Dust particles around the landing point
             level.m_8767_(
                     ParticleTypes.f_123777_,
                     player.m_20185_(),
                     player.m_20186_() + 0.1,
                     player.m_20189_(),
                     particleCount,
                     effectRadius * 0.3,
                     0.1,
                     effectRadius * 0.3,
                     0.05
             );

             // Create expanding wave from impact point
             EffectCreationFactory.createExpandingWave(
                     level,
                     player.m_20182_(),
                     ParticleTypes.f_123796_,
                     0.5f,
                     (float)effectRadius,
                     5,
                     0.05f
             );

             // Find nearby entities to knockback
             List<LivingEntity> entities = MethodCreationFactory.findNearbyEntities(
                     player, LivingEntity.class, effectRadius
             );

             // Remove player from entity list
             entities.removeIf(entity -> entity == player);

             // Apply knockback and effects to nearby entities
             for (LivingEntity entity : entities) {
                 // Calculate knockback based on squared distance
                 double distance = entity.m_20280_(player);
                 // The m_20280_ value is divided by the squared radius, so the push fades toward
                 // zero at the edge. With strength 2.2, radius 6 and a value of 9, power is 2.2 ×
                 // (1 - 9/36) = 1.65.
                 float power = knockbackStrength * (1.0f - (float)(distance / (effectRadius * effectRadius)));

                 // Apply knockback
                 MethodCreationFactory.knockbackEntity(entity, player, power);

                 // For high falls, stun enemies briefly
                 if (isHighFall) {
                     // The effect lasts 60 ticks at amplifier 2 and is applied only after high
                     // falls.
                     EffectCreationFactory.applyPotionEffect(
                             entity,
                             MobEffects.f_19597_,
                             STUN_DURATION,
                             STUN_AMPLIFIER,
                             false,
                             true
                     );
                 }

                 // Apply slight damage, more for higher falls
                 float damage = isHighFall ? 4.0f : 2.0f;
                 // Nearby entities take 2 or 4 damage from DamageSource.f_19315_, the same source
                 // cliffJumper filters on, so a player hit by another player's landing can gain
                 // quest progress.
                 MethodCreationFactory.damageEntity(
                         entity,
                         DamageSource.f_19315_,
                         damage
                 );
             }

             // Apply a brief buff to the player after high falls
             if (isHighFall) {
                 // The landing player gets a 100-tick effect at amplifier 1, only after high
                 // falls.
                 EffectCreationFactory.applyPotionEffect(
                         player,
                         MobEffects.f_19596_,
                         100,
                         1,
                         false,
                         false
                 );
             }
         });
    }

    // QUEST TWO
    @QuestCategory(value = "damageQuest", titleColor = CLIFF_JUMPER_COLOR)
    @QuestProgress(targetInt = CLIFF_JUMPER_TARGET, currentInt = 0, targetString = CLIFF_JUMPER_STRING)
    @SubscribeEvent
    public static void cliffJumper(LivingDamageEvent event) {
        // Counts qualifying fall damage a player survives toward the cliff jumper target.
        if (!(event.getEntity() instanceof Player player)) {
            return;
        }

        if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(
                player, CLIFF_JUMPER_NAME)) {
            return;
        }

        // The source is compared with equals against the shared static source, so damage from any
        // other source is ignored.
        if (!event.getSource().equals(DamageSource.f_19315_)) {
            return;
        }

        float damageAmount = event.getAmount();

        // The threshold is tested on the raw float, so 1.9 is skipped even though it would round
        // to 2.
        if (damageAmount < MIN_FALL_DAMAGE) {
            return;
        }

        // Progress counts only when m_21223_ is greater than the amount; a hit equal to or above
        // it adds nothing.
        if (player.m_21223_() > event.getAmount()) {
            // Rounding turns 2.4 into 2 and 4.6 into 5; the second case also reaches the message
            // threshold below.
            int damagePoints = Math.round(damageAmount);

            // Progress is added in rounded points without completing the quest; completion is
            // checked separately below.
            boolean progressUpdated = FamiliarDataFactory.zTRACKER_NoCompletion(
                    player, CLIFF_JUMPER_NAME, damagePoints, CLIFF_JUMPER_TARGET);

            // Feedback appears only when the tracker reports an update and the rounded damage is
            // at least 5.
            if (progressUpdated && damagePoints >= 5) {
                MethodCreationFactory.displayPlayerMessage(
                        player,
                        "Your familiar observes your resilience to falls...",
                        ChatFormatting.GOLD
                );

                ServerLevel serverLevel = MethodCreationFactory.getServerLevel(player);
                if (serverLevel != null) {
                    EffectCreationFactory.createParticleRing(
                            serverLevel,
                            player.m_20182_(),
                            ParticleTypes.f_123796_,
                            1.5f,
                            20,
                            0.1f
                    );
                }
            }

            // Runs on every counted hit, whether or not the tracker reported an update.
            FamiliarDataFactory.zTRACKER_ManualCompletionCheck(
                    player, CLIFF_JUMPER_NAME, CLIFF_JUMPER_TARGET);
        }
    }



    // A headbutt charge that travels forward in the look direction
    @AbilityCategory(value = "hotkey", cooldown= HEADBUTT_COOLDOWN)
    @AbilityFormat(targetString = HEADBUTT_STRING, color = HEADBUTT_COLOR)
    public static void hornCharge(Player player) {
        // Hotkey entry point; it starts the charge only after the ability checks pass and then
        // reports the start to the player.
        if (!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(
                player, "hornCharge")) {
            return;
        }

        // Start charge state
        startHeadbuttChargeSequence(
                player,
                player.m_20182_(),
                0,
                HEADBUTT_DURATION_TICKS,
                HEADBUTT_CHARGE_STRENGTH,
                HEADBUTT_DAMAGE,
                ParticleTypes.f_123796_,
                ParticleTypes.f_123797_,
                HEADBUTT_PARTICLE_COUNT
        );

        // Feedback to player
        MethodCreationFactory.displayPlayerMessage(
                player,
                "You charge forward!",
                ChatFormatting.GOLD
        );
    }

    // Static class to track headbutt state
    public static class HeadbuttChargeState {
        /**
         * Starts at 0 and is incremented before each step's logic, so the steps seen by
         * processHeadbuttCharge run from 1 to totalTicks.
         */
        public int currentStep = 0;
        public final Vec3 startPos;
        /**
         * When this is 0, incrementStep never sets chargeUpComplete, because currentStep is
         * already 1 after the first increment.
         */
        public final int chargeUpTicks;
        public final int totalTicks;
        public final Player caster;
        /**
         * Once set, the charge skips further collision checks and isComplete returns true.
         */
        public boolean hitSomething = false;
        public Vec3 hitPos = null;
        /**
         * Only one of hitEntity and hitBlock is set by a hit; the other stays null.
         */
        public LivingEntity hitEntity = null;
        public BlockPos hitBlock = null;
        public boolean chargeUpComplete = false;
        public final float chargeStrength;
        public final float damage;
        public final net.minecraft.core.particles.SimpleParticleType chargeParticle;
        public final net.minecraft.core.particles.SimpleParticleType impactParticle;
        public final int particleCount;

        public HeadbuttChargeState(
                Vec3 startPos,
                int chargeUpTicks,
                int totalTicks,
                Player caster,
                float chargeStrength,
                float damage,
                net.minecraft.core.particles.SimpleParticleType chargeParticle,
                net.minecraft.core.particles.SimpleParticleType impactParticle,
                int particleCount) {
            this.startPos = startPos;
            this.chargeUpTicks = chargeUpTicks;
            this.totalTicks = totalTicks;
            this.caster = caster;
            this.chargeStrength = chargeStrength;
            this.damage = damage;
            this.chargeParticle = chargeParticle;
            this.impactParticle = impactParticle;
            this.particleCount = particleCount;
        }

        /**
         * A charge ends on the first hit or once the step count reaches totalTicks; with 20 total
         * ticks and no hit, it ends on the 20th call.
         */
        public boolean isComplete() {
            return hitSomething || currentStep >= totalTicks;
        }

        public void incrementStep() {
            currentStep++;

            if (currentStep == chargeUpTicks) {
                chargeUpComplete = true;
            }
        }

        /**
         * Records the first impact and ends the charge through hitSomething.
         */
        public void registerHit(Vec3 pos, LivingEntity entity, BlockPos block) {
            hitSomething = true;
            hitPos = pos;
            hitEntity = entity;
            hitBlock = block;
        }
    }

    // Method to start headbutt charge sequence
    public static void startHeadbuttChargeSequence(
            Player player,
            Vec3 startPos,
            int chargeUpTicks,
            int totalTicks,
            float chargeStrength,
            float damage,
            net.minecraft.core.particles.SimpleParticleType chargeParticle,
            net.minecraft.core.particles.SimpleParticleType impactParticle,
            int particleCount) {
        // The shared effect map is keyed by player UUID, with an inner map per player keyed by
        // effect name.
        UUID playerUUID = player.m_142081_();

        // The inner map is created when missing so the put at the end can dereference it.
        if (!FamiliarEffectRegistration.activeEffects.containsKey(playerUUID)) {
            FamiliarEffectRegistration.activeEffects.put(playerUUID, new HashMap<>());
        }

        // The state is built with zero charge-up ticks and this start position, ignoring the
        // chargeUpTicks parameter.
        HeadbuttChargeState chargeState = new HeadbuttChargeState(
                startPos,
                0,
                totalTicks,
                player,
                chargeStrength,
                damage,
                chargeParticle,
                impactParticle,
                particleCount
        );

        // Skip charge-up and go straight to active phase
        chargeState.chargeUpComplete = true;

        // Sync charging state to client for visual effects
        if (player instanceof ServerPlayer serverPlayer) {
            // The client gets chargeStrength doubled, 3.0 for the default 1.5.
            ModNetworking.INSTANCE.sendTo(
                    new ChargeSyncPacket(chargeStrength * 2.0f), // Scale for visual effect
                    serverPlayer.f_8906_.m_6198_(),
                    NetworkDirection.PLAY_TO_CLIENT
            );
        }

        // Play charge sound
        player.f_19853_.m_6263_(
                null,
                player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_144150_,
                SoundSource.NEUTRAL,
                1.0f, 1.0f
        );

        // Create initial effect
        EffectCreationFactory.createParticleExplosion(
                (ServerLevel) player.f_19853_,
                player.m_20182_().m_82520_(0, 1, 0),
                ParticleTypes.f_123796_,
                25
        );

        // The state is stored last, after the packet, sound and particles, so the processor only
        // sees a charge whose start effects have been sent; any earlier entry under this key is
        // replaced.
        FamiliarEffectRegistration.activeEffects.get(playerUUID).put("headbuttCharge", chargeState);
    }

    // Static method that defines the logic for headbutt charge
    static void processHeadbuttCharge(Player player, HeadbuttChargeState state) {
        // The same server-side cast as in the start method; the processor must only run for server
        // players.
        ServerLevel level = (ServerLevel) player.f_19853_;

        // The step advances before any checks, so the timeout test below already sees this call's
        // count.
        state.incrementStep();

        // Visual effects during charge
        if (state.currentStep % 2 == 0) {  // Every other tick
            // Create particles behind the player
            Vec3 lookDir = player.m_20154_();
            Vec3 particlePos = player.m_20182_().m_82520_(
                    -lookDir.f_82479_ * 0.5,
                    player.m_20192_() / 2,
                    -lookDir.f_82481_ * 0.5
            );

            // Create small particles in motion path
            level.m_8767_(
                    state.chargeParticle,
                    particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_,
                    state.particleCount / 2,
                    0.2, 0.2, 0.2,
                    0.05
            );
        }

        // Check for collisions if we haven't hit anything yet
        if (!state.hitSomething) {
            // The probe starts from the position raised by half of m_20192_ and sits 0.8 along
            // m_20154_, inside a 1×1×1 box around that point.
            Vec3 playerPos = player.m_20182_().m_82520_(0, player.m_20192_() / 2, 0);
            Vec3 lookDir = player.m_20154_();

            // Project collision check in front of player
            Vec3 checkPos = playerPos.m_82549_(lookDir.m_82490_(0.8));

            // First check for living entities other than the player
            AABB checkBox = new AABB(
                    checkPos.f_82479_ - 0.5, checkPos.f_82480_ - 0.5, checkPos.f_82481_ - 0.5,
                    checkPos.f_82479_ + 0.5, checkPos.f_82480_ + 0.5, checkPos.f_82481_ + 0.5
            );

            // The filter drops the player and anything not a LivingEntity, so every match can take
            // damage.
            List<Entity> entities = level.m_6249_(player, checkBox,
                    entity -> entity != player && entity instanceof LivingEntity);

            if (!entities.isEmpty()) {
                Entity hitEntity = entities.get(0);

                // If multiple entities, use the helper to find closest
                if (entities.size() > 1) {
                    // With more than one match, the helper picks the one closest to the player,
                    // and only that entity is hit.
                    hitEntity = MethodCreationFactory.findClosestEntity(
                            player, entities, e -> true);
                }

                // We hit a living entity
                if (hitEntity instanceof LivingEntity) {
                    LivingEntity living = (LivingEntity) hitEntity;

                    // Apply effects
                    living.m_6469_(new DamageSourcehornCharge(player), state.damage);

                    // Calculate knockback based on player direction
                    double knockbackStrength = state.chargeStrength;
                    // The push direction comes from sin and cos of m_146908_ converted from
                    // degrees to radians, scaled by the charge strength.
                    living.m_147240_(
                            knockbackStrength,
                            Math.sin(player.m_146908_() * (Math.PI / 180.0)),
                            -Math.cos(player.m_146908_() * (Math.PI / 180.0))
                    );

                    // Register hit
                    state.registerHit(hitEntity.m_20182_(), living, null);

                    // Impact effects
                    Vec3 impactPos = hitEntity.m_20182_().m_82520_(0, living.m_20192_() / 2, 0);
                    EffectCreationFactory.createParticleExplosion(
                            level,
                            impactPos,
                            ParticleTypes.f_123797_,
                            state.particleCount * 2
                    );

                    EffectCreationFactory.createParticleRing(
                            level,
                            impactPos,
                            ParticleTypes.f_123755_,
                            1.0f,
                            16,
                            0.2f
                    );

                    // Additional particles just above the impact point
                    EffectCreationFactory.createParticleExplosion(
                            level,
                            impactPos.m_82520_(0, 0.3, 0),
                            ParticleTypes.f_123808_,
                            state.particleCount
                    );

                    // Impact sound
                    level.m_6263_(
                            null,
                            hitEntity.m_20185_(), hitEntity.m_20186_(), hitEntity.m_20189_(),
                            SoundEvents.f_144170_,
                            SoundSource.NEUTRAL,
                            1.0f, 0.8f
                    );

                    // Stop charging animation on client
                    if (player instanceof ServerPlayer serverPlayer) {
                        // The client stops the charge visuals on a hit; the same packet is sent on
                        // block hits and on timeout.
                        ModNetworking.INSTANCE.sendTo(
                                new StopChargeSyncPacket(),
                                serverPlayer.f_8906_.m_6198_(),
                                NetworkDirection.PLAY_TO_CLIENT
                        );
                    }

                    MethodCreationFactory.displayPlayerMessage(
                            player,
                            "Your headbutt connects with " + hitEntity.m_7755_().getString() + "!",
                            ChatFormatting.GOLD
                    );
                }
            } else {
                // Check for block collision
                BlockHitResult blockHit = level.m_45547_(new ClipContext(
                        playerPos,
                        checkPos,
                        ClipContext.Block.COLLIDER,
                        ClipContext.Fluid.NONE,
                        player
                ));

                if (blockHit.m_6662_() == HitResult.Type.BLOCK) {
                    BlockPos hitPos = blockHit.m_82425_();
                    BlockState hitBlock = level.m_8055_(hitPos);

                    // Skip non-solid blocks
                    if (hitBlock.m_60767_().m_76333_()) {
                        // Register hit
                        state.registerHit(blockHit.m_82450_(), null, hitPos);

                        // Impact effects
                        Vec3 impactPos = blockHit.m_82450_();

                        EffectCreationFactory.createParticleExplosion(
                                level,
                                impactPos,
                                ParticleTypes.f_123797_,
                                state.particleCount * 2
                        );

                        EffectCreationFactory.createParticleRing(
                                level,
                                impactPos,
                                ParticleTypes.f_123755_,
                                1.0f,
                                16,
                                0.2f
                        );

                        // Block-breaking particles
                        level.m_8767_(
                                new BlockParticleOption(ParticleTypes.f_123794_, hitBlock),
                                impactPos.f_82479_, impactPos.f_82480_, impactPos.f_82481_,
                                10, 0.3, 0.3, 0.3, 0.05
                        );

                        // Impact sound
                        level.m_6263_(
                                null,
                                impactPos.f_82479_, impactPos.f_82480_, impactPos.f_82481_,
                                SoundEvents.f_144170_,
                                SoundSource.NEUTRAL,
                                1.0f, 0.8f
                        );

                        // Stop charging animation on client
                        if (player instanceof ServerPlayer serverPlayer) {
                            ModNetworking.INSTANCE.sendTo(
                                    new StopChargeSyncPacket(),
                                    serverPlayer.f_8906_.m_6198_(),
                                    NetworkDirection.PLAY_TO_CLIENT
                            );
                        }

                        MethodCreationFactory.displayPlayerMessage(
                                player,
                                "Your headbutt slams into a " + hitBlock.m_60734_().m_49954_().getString() + "!",
                                ChatFormatting.GOLD
                        );
                    }
                }
            }
        }

        // If we've gone the full distance without hitting anything
        if (state.currentStep >= state.totalTicks && !state.hitSomething) {
            if (player instanceof ServerPlayer serverPlayer) {
                ModNetworking.INSTANCE.sendTo(
                        new StopChargeSyncPacket(),
                        serverPlayer.f_8906_.m_6198_(),
                        NetworkDirection.PLAY_TO_CLIENT
                );
            }

            MethodCreationFactory.displayPlayerMessage(
                    player,
                    "Your charge fizzles out.",
                    ChatFormatting.GOLD
            );
        }

        // Clean up if complete
        if (state.isComplete()) {
            // The entry is also removed here, in addition to the processor returning false, so the
            // map holds no finished charge.
            FamiliarEffectRegistration.activeEffects.get(player.m_142081_()).remove("headbuttCharge");
        }
    }

    // Custom damage source for headbutt charge
    public static class DamageSourcehornCharge extends EntityDamageSource {
        public DamageSourcehornCharge(Player player) {
            super("hornCharge", player);
            // Called on the new source in the constructor, so every headbutt hit carries it.
            this.m_19380_();
        }

        /**
         * Returns the same "hornCharge" id that was passed to the super constructor.
         */
        @Override
        public String m_19385_() {
            return "hornCharge";
        }
    }

}
