/*
 * Sets up a rare hoglin familiar: register posts its registration event and metadata, two quests
 * track a player's progress toward it, and two abilities act for players who pass the ability
 * checks. hoglinEndurance counts hoglin attacks on a player and, at 15, turns the attacker, the
 * closest nearby hoglin or a newly created one into the ritual entity. hoglinTaming counts
 * feedings with one item, while hoglinFearAura drives hoglins away from a player holding either of
 * two items until that quest reaches 15. infernalStomp hurts nearby entities with a
 * DamageSourceinfernalStomp, and primalFury listens for hurt events of that class to grant the
 * stomping player Strength.
 */
package net.eltario.defaultfamiliarspack.familiars.database.rare;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.hoglin.Hoglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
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

@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class FamiliarHoglin {
    /**
     * Builds the event with the id, entity type, display name, RARE rarity, the values 30.0F and
     * 55, the pack name, a one-texture list and a translation key. It posts the event on the mod
     * bus and then hands this class to registerBothTypes. FAMILIAR_ID repeats the same id for the
     * ritual transforms, so the two have to change together.
     */
    public static void register() {
        RegisterFamiliarEvent event = new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_hoglin"),
                ModEntityTypes.FAMILIAR_HOGLIN_ENTITY,
                "Infernal Stampede",
                FamiliarRarity.RARE,
                30.0F,
                55,
                "Minecraft Pack",
                java.util.List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/rare/familiar_hoglin.png")),
                "familiar.defaultfamiliarspack.FamiliarHoglin.description"
        );
        // The bus comes from the current loading context, so register has to run while
        // FMLJavaModLoadingContext.get() is available for this mod.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.post(event);
        FamiliarMetadataRegistration.registerBothTypes(FamiliarHoglin.class);
    }

    // Percentage Quest Ritual vars
    private static final ResourceLocation FAMILIAR_ID = new ResourceLocation("defaultfamiliarspack", "familiar_hoglin");
    /**
     * Passed unchanged to each ritual transform call in hoglinEndurance; the {Name} token is not
     * filled in here.
     */
    private static final String CUSTOM_MESSAGE = "The stampede stills. {Name} now charges beside you, born of flame and fang.";

    // Hoglin Endurance quest
    private final static String HOGLIN_ENDURANCE_STRING = "Hoglin attacks survived";
    private final static int HOGLIN_ENDURANCE_COLOR = 0xB22222;
    private final static int HOGLIN_ENDURANCE_TARGET = 15;
    private final static String HOGLIN_ENDURANCE_NAME = "hoglinEndurance";
    /**
     * Radius used to find a fallback hoglin when the attacker itself cannot be transformed.
     */
    private static final double HOGLIN_DETECTION_RADIUS = 16.0;
    /**
     * Milestones on the highest recorded progress. Each fires only on the hit that moves progress
     * from below it to at or above it.
     */
    private static final int THRESHOLD_1 = 5;
    private static final int THRESHOLD_2 = 10;
    /**
     * Equal to HOGLIN_ENDURANCE_TARGET, so the last milestone effects and the first ritual attempt
     * come from the same hit.
     */
    private static final int THRESHOLD_3 = 15;
    private static final String MESSAGE_1 = "Your body shudders from the hoglin's attack...";
    private static final String MESSAGE_2 = "Your body remembers the pain of the tusks...";
    private static final String MESSAGE_3 = "Your body adapts to the hoglin's fury!";
    private static final int PARTICLE_COUNT_1 = 3;
    private static final int PARTICLE_COUNT_2 = 6;
    private static final int PARTICLE_COUNT_3 = 12;

    /**
     * Runs for every LivingAttackEvent, so the first two guards drop non-players and players who
     * fail the quest checks before any work. Progress is read before and after the tracker update:
     * with 4 then 5, only the first milestone branch runs, and a later hit going from 5 to 6 runs
     * none. The milestone branches are chained with else-if, so a single update that crossed two
     * thresholds would show only the lower one. Once progress is 15 or more, every further hoglin
     * hit retries the ritual until a RitualHoglin UUID is recorded.
     */
    @QuestCategory(value = "damageQuest", titleColor = HOGLIN_ENDURANCE_COLOR)
    @QuestProgress(targetInt = HOGLIN_ENDURANCE_TARGET, currentInt = 0, targetString = HOGLIN_ENDURANCE_STRING)
    @SubscribeEvent
    public static void hoglinEndurance(LivingAttackEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, HOGLIN_ENDURANCE_NAME)) return;
        
        // Track hoglin attacks
        if (event.getSource().m_7639_() instanceof Hoglin) {
            // Get current progress before updating
            int previousProgress = FamiliarDataFactory.getHighestQuestProgress(player, HOGLIN_ENDURANCE_NAME);
            
            // Update quest progress
            FamiliarDataFactory.zTRACKER_NoCompletion(player, HOGLIN_ENDURANCE_NAME, 1, HOGLIN_ENDURANCE_TARGET);
            
            // Get updated progress
            int currentProgress = FamiliarDataFactory.getHighestQuestProgress(player, HOGLIN_ENDURANCE_NAME);
            
            // Create particles for any progress
            ServerLevel level = MethodCreationFactory.getServerLevel(player);
            // The particle calls are guarded by the level check, but the messages and sounds
            // further down still run when getServerLevel yields null.
            if (level != null) {
                // Small hit particles for any progress
                EffectCreationFactory.createParticleExplosion(
                    level,
                    player.m_20182_().m_82520_(0, 1, 0),
                    ParticleTypes.f_123792_,
                    3
                );
            }
            
            // Progress thresholds with different particles and effects
            if (previousProgress < THRESHOLD_1 && currentProgress >= THRESHOLD_1) {
                // First threshold
                MethodCreationFactory.displayPlayerMessage(player, MESSAGE_1, ChatFormatting.RED);
                MethodCreationFactory.playSound(player, SoundEvents.f_12323_, 0.8f, 0.9f);
                if (level != null) {
                    // More intense particles
                    EffectCreationFactory.createParticleExplosion(
                        level,
                        player.m_20182_().m_82520_(0, 1, 0),
                        ParticleTypes.f_123762_,
                        PARTICLE_COUNT_1
                    );
                }
            }
            else if (previousProgress < THRESHOLD_2 && currentProgress >= THRESHOLD_2) {
                // Second threshold
                MethodCreationFactory.displayPlayerMessage(player, MESSAGE_2, ChatFormatting.GOLD);
                MethodCreationFactory.playSound(player, SoundEvents.f_12273_, 0.6f, 1.0f);
                if (level != null) {
                    // More intense particles
                    EffectCreationFactory.createParticleExplosion(
                        level,
                        player.m_20182_().m_82520_(0, 1, 0),
                        ParticleTypes.f_123744_,
                        PARTICLE_COUNT_2
                    );
                    // Add a ring for visual impact
                    EffectCreationFactory.createParticleRing(
                        level,
                        player.m_20182_(),
                        ParticleTypes.f_123762_,
                        1.0f, // radius
                        12, // density
                        0.5 // speed
                    );
                }
            }
            else if (previousProgress < THRESHOLD_3 && currentProgress >= THRESHOLD_3) {
                // Third threshold
                MethodCreationFactory.displayPlayerMessage(player, MESSAGE_3, ChatFormatting.DARK_RED);
                MethodCreationFactory.playSound(player, SoundEvents.f_11959_, 1.0f, 0.8f);
                if (level != null) {
                    // Intense particles for major milestone
                    EffectCreationFactory.createParticleExplosion(
                        level,
                        player.m_20182_().m_82520_(0, 1, 0),
                        ParticleTypes.f_123756_,
                        PARTICLE_COUNT_3
                    );
                    // Add multiple rings for dramatic effect
                    for (int i = 0; i < 3; i++) {
                        // The loop variable is copied to a final local so the lambda can capture
                        // it. The rings get radii 0.8, 1.4 and 2.0 and densities 12, 16 and 20.
                        final int index = i;
                        // The rings are scheduled with delays of 0, 3 and 6. Each lambda reads the
                        // player's position when it runs, so later rings follow a moving player.
                        ServerTaskScheduler.schedule(
                            i * 3, 
                            () -> EffectCreationFactory.createParticleRing(
                                level,
                                player.m_20182_(),
                                ParticleTypes.f_123744_,
                                0.8f + (index * 0.6f), // Increasing radius
                                12 + (index * 4), // Increasing density
                                0.3f // speed
                            )
                        );
                    }
                }
            }

            // Final progress
            if (currentProgress >= THRESHOLD_3) {
                // A stored RitualHoglin UUID skips the transform entirely. Otherwise one source is
                // chosen in order: the attacker, then the closest hoglin in range, then a newly
                // created one.
                java.util.UUID currentHoglinId = RitualEntityHelper.getRitualEntityUUID(player, "RitualHoglin");
                if (currentHoglinId == null) {
                    // Gathered within radius 16 before the attacker is examined, and used only by
                    // the fallback branch.
                    List<Hoglin> nearbyHoglins = MethodCreationFactory.findNearbyEntities(player, Hoglin.class, HOGLIN_DETECTION_RADIUS);
                    // The cast relies on m_7639_ returning the same Hoglin that passed the
                    // instanceof check above; the null test still guards this branch.
                    Hoglin attackingHoglin = (Hoglin) event.getSource().m_7639_();
                    // The attacker is preferred whenever m_6084_ holds for it.
                    if (attackingHoglin != null && attackingHoglin.m_6084_()) {
                        RitualCreationUtil.checkProgressAndtransformInteractedEntity(player, attackingHoglin, HOGLIN_ENDURANCE_NAME, HOGLIN_ENDURANCE_TARGET, "RitualHoglin", FAMILIAR_ID, ParticleTypes.f_123744_, SoundEvents.f_11957_, CUSTOM_MESSAGE);
                    }
                    else if (!nearbyHoglins.isEmpty()) {
                        // The predicate accepts every hoglin, so the helper's closest-entity
                        // choice alone decides which one is transformed.
                        RitualCreationUtil.checkProgressAndTransformClosestEntity(player, HOGLIN_ENDURANCE_NAME, HOGLIN_ENDURANCE_TARGET, nearbyHoglins, hoglin -> true, "RitualHoglin", FAMILIAR_ID, ParticleTypes.f_123744_, SoundEvents.f_11957_, CUSTOM_MESSAGE);
                    }
                    else {
                        // With no hoglin in range, one is created from the entity type in the
                        // player's level; the null check covers a failed creation.
                        Hoglin hoglin = EntityType.f_20456_.m_20615_(player.f_19853_);
                        if (hoglin != null) {
                            // It is positioned at the player's coordinates and passed to the
                            // level's m_7967_ before the transform call receives it.
                            hoglin.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
                            player.f_19853_.m_7967_(hoglin);
                            RitualCreationUtil.checkProgressAndtransformCreatedEntity(player, hoglin, HOGLIN_ENDURANCE_NAME, HOGLIN_ENDURANCE_TARGET, "RitualHoglin", FAMILIAR_ID, ParticleTypes.f_123744_, SoundEvents.f_11957_, CUSTOM_MESSAGE);
                        }
                    }
                }
            }
        }
    }

    // Infernal Stomp ability
    private static final String INFERNAL_STOMP_STRING = "Infernal Stomp";
    private static final int INFERNAL_STOMP_COLOR = 0xFF4500;
    /**
     * Cooldown value given to the hotkey ability annotation; its unit is decided by the ability
     * framework that reads it.
     */
    private static final int INFERNAL_STOMP_COOLDOWN = 60;
    /**
     * Half-width of an axis-aligned box around the player's bounding box, not a circle, so
     * entities near its corners can be about 7.07 out.
     */
    private static final double STOMP_RADIUS = 5.0;
    private static final float STOMP_DAMAGE = 6.0f;
    /**
     * Replaces the vertical velocity outright instead of adding to it.
     */
    private static final float KNOCKUP_STRENGTH = 1.0f;
    private static final int PARTICLE_COUNT = 50;
    private static final float PARTICLE_SPEED = 0.2f;
    private static final float SOUND_VOLUME = 1.0f;
    private static final float SOUND_PITCH = 0.8f;
    /**
     * With RING_SPACING 1.5, the outer radii are 1.5, 3.0 and 4.5 and the inner radii are 1.0, 2.5
     * and 4.0.
     */
    private static final int RING_COUNT = 3;
    private static final float RING_SPACING = 1.5f;

    /**
     * Called by the hotkey ability system with the player who triggered it, not by an event. After
     * the ability checks it shows delayed rings and a burst, plays a sound, then damages and
     * launches every other living entity in the box. Each hit uses a new
     * DamageSourceinfernalStomp, and that class is what makes primalFury react.
     */
    @AbilityCategory(value = "hotkey", cooldown = INFERNAL_STOMP_COOLDOWN)
    @AbilityFormat(targetString = INFERNAL_STOMP_STRING, color = INFERNAL_STOMP_COLOR)
    public static void infernalStomp(Player player) {
        if (!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, "infernalStomp")) return;
        
        // Only the visuals need the server level; the sound, damage and knockup below still run
        // when it is null.
        ServerLevel level = MethodCreationFactory.getServerLevel(player);
        if (level != null) {
            // Create visible particle rings around player
            for (int r = 0; r < RING_COUNT; r++) {
                // Copied for lambda capture. The rings start after delays of 0, 2 and 4 and grow
                // outward, with outer densities 15, 20 and 25 and inner densities 5, 6 and 7.
                final int innerIndex = r;
                ServerTaskScheduler.schedule(
                    r * 2, // Delay each ring
                    () -> {
                        // Outer ring
                        EffectCreationFactory.createParticleRing(
                            level,
                            player.m_20182_(),
                            ParticleTypes.f_123744_,
                            RING_SPACING * (innerIndex + 1),
                            15 + (innerIndex * 5),
                            0.1f
                        );
                        // Inner ring
                        EffectCreationFactory.createParticleRing(
                            level,
                            player.m_20182_(),
                            ParticleTypes.f_123756_,
                            RING_SPACING * (innerIndex + 1) - 0.5f,
                            5 + innerIndex,
                            0.15f
                        );
                    }
                );
            }

            // Central burst effect
            EffectCreationFactory.createParticleExplosion(
                level,
                player.m_20182_().m_82520_(0, 0.1, 0),
                ParticleTypes.f_123813_,
                3
            );
        }
        
        // Stomp sound
        player.f_19853_.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), 
            SoundEvents.f_11963_, SoundSource.PLAYERS, SOUND_VOLUME, SOUND_PITCH);
        
        // Apply effects to nearby entities
        List<LivingEntity> nearbyEntities = player.f_19853_.m_6443_(LivingEntity.class,
            player.m_142469_().m_82377_(STOMP_RADIUS, 2, STOMP_RADIUS),
            entity -> entity != player);
        
        // Each entity is damaged before its velocity is changed, and every entity gets its own
        // damage source.
        for (LivingEntity entity : nearbyEntities) {
            // Deal damage
            entity.m_6469_(new DamageSourceinfernalStomp(player), STOMP_DAMAGE);
            
            // Apply knockup, pushing outward unless the entity stands at the player's exact position
            double dx = entity.m_20185_() - player.m_20185_();
            double dz = entity.m_20189_() - player.m_20189_();
            // Horizontal distance only, so a height difference within the box does not weaken the
            // push.
            double dist = Math.sqrt(dx * dx + dz * dz);
            double pushX = 0.0;
            double pushZ = 0.0;
            // An entity exactly above or below the player's centre has dist 0 and would divide by
            // zero, so it gets only the vertical launch.
            if (dist > 0) {
                // Dividing by dist normalizes the offset, so the outward push always has length
                // 0.4. An entity 2 east gives power 0.2 and pushX 0.4.
                double power = 0.4 / dist;
                pushX = dx * power;
                pushZ = dz * power;
            }
            // The push is added to the current horizontal velocity while the vertical component is
            // set to KNOCKUP_STRENGTH, so even a falling entity leaves at 1.0 upward.
            entity.m_20334_(entity.m_20184_().f_82479_ + pushX, KNOCKUP_STRENGTH, entity.m_20184_().f_82481_ + pushZ);
            entity.f_19812_ = true;
        }
    }

    /**
     * Marked as a ticking ability but driven by LivingHurtEvent. It acts only on hurt from a
     * DamageSourceinfernalStomp whose m_7639_ is a player who passes the primalFury checks.
     * Because infernalStomp hurts entities one at a time, a stomp that reaches three entities can
     * apply Strength, the burst, the sound and the message up to three times.
     */
    @AbilityCategory("ticking")
    @AbilityFormat(targetString = PRIMAL_FURY_STRING, color = PRIMAL_FURY_COLOR)
    @SubscribeEvent
    public static void primalFury(LivingHurtEvent event) {
        // The class check comes first, so unrelated hurt events return without their source being
        // inspected further.
        if (!(event.getSource() instanceof DamageSourceinfernalStomp)) {
            return;
        }
        
        if (!(event.getSource().m_7639_() instanceof Player player)) {
            return;
        }
        // Checked under its own ability name, separately from infernalStomp's check.
        if (!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, "primalFury")) return;

        // Apply strength effect
        EffectCreationFactory.applyPotionEffect(
            player,
            MobEffects.f_19600_, // Strength
            STRENGTH_DURATION,
            STRENGTH_AMPLIFIER,
            false,
            true
        );

        // Create visual effect
        ServerLevel level = MethodCreationFactory.getServerLevel(player);
        // Only the particles depend on the level; the sound and message below are sent regardless.
        if (level != null) {
            EffectCreationFactory.createParticleExplosion(
                level,
                player.m_20182_().m_82520_(0, 1, 0),
                ParticleTypes.f_123792_,
                PARTICLE_COUNT_FURY
            );
        }

        // Play sound effect
        MethodCreationFactory.playSound(
            player,
            SoundEvents.f_11957_,
            0.7f,
            1.2f
        );

        // Notify player
        MethodCreationFactory.displayPlayerMessage(
            player,
            "Your attacks are empowered with Primal Fury!",
            ChatFormatting.RED
        );
    }

    private static final String HOGLIN_TAMING_STRING = "Hoglin feeding attempts";
    private static final int HOGLIN_TAMING_COLOR = 0xCD5C5C;
    /**
     * Progress rises by one per accepted interaction, so 15 feedings complete the quest.
     */
    private static final int HOGLIN_TAMING_TARGET = 15;
    private static final String HOGLIN_TAMING_NAME = "hoglinTaming";
    /**
     * Passed to processTickEveryInterval to throttle the aura.
     */
    private static final int FEAR_CHECK_INTERVAL = 10;
    private static final double FEAR_RADIUS = 16.0;
    /**
     * Speed argument for the hoglin's m_21573_ move call.
     */
    private static final double FEAR_FLEE_SPEED = 1.2;
    /**
     * The flee point lies at this multiple of the hoglin's offset from the player. A player at x 0
     * and a hoglin at x 5 gives x 10.
     */
    private static final double FEAR_MULTIPLIER = 2.0;
    
    /**
     * Counts interactions with a hoglin while holding item f_41954_. Each accepted feeding takes
     * the item, gives the hoglin a zero-amount hit, pushes it away and may show a progress
     * message. Progress is recorded with the no-completion tracker, and completion is checked
     * manually only once it reaches 15.
     */
    @QuestCategory(value = "feedQuest", titleColor = HOGLIN_TAMING_COLOR)
    @QuestProgress(targetInt = HOGLIN_TAMING_TARGET, currentInt = 0, targetString = HOGLIN_TAMING_STRING)
    @SubscribeEvent
    public static void hoglinTaming(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getPlayer();
        // The quest checks run before the target type check, so they run for every entity
        // interaction, not only those with hoglins.
        if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, HOGLIN_TAMING_NAME)) return;
        if (!(event.getTarget() instanceof Hoglin hoglin)) return;
        ItemStack stack = MethodCreationFactory.getHeldItem(player, event);
        if (stack.m_41720_() != Items.f_41954_) return;
        // Progress is recorded before the item is consumed and before it is read back for the
        // messages.
        FamiliarDataFactory.zTRACKER_NoCompletion(player, HOGLIN_TAMING_NAME, 1, HOGLIN_TAMING_TARGET);
        MethodCreationFactory.consumeItemIfNotCreative(player, stack, 1);
        hoglin.m_6469_(DamageSource.f_19318_, 0.0f);
        int currentProgress = FamiliarDataFactory.getHighestQuestProgress(player, HOGLIN_TAMING_NAME);
        // Equality checks show each message only on the feeding that lands exactly on 5 or 10. If
        // the stored highest progress skipped past either value, that message would not appear.
        if (currentProgress == 5) {
            MethodCreationFactory.displayPlayerMessage(player, "The hoglin screeches in pain...", ChatFormatting.RED);
        }
        else if (currentProgress == 10) {
            MethodCreationFactory.displayPlayerMessage(player, "The hoglin seems... calmer?", ChatFormatting.RED);
        }
        MethodCreationFactory.playSound(player, SoundEvents.f_11961_, 1.0f, 1.2f);
        ServerLevel level = MethodCreationFactory.getServerLevel(player);
        if (level != null) {
            Vec3 pos = hoglin.m_20182_().m_82520_(0, 1, 0);
            EffectCreationFactory.createParticleExplosion(level, pos, ParticleTypes.f_123784_, 15);
        }
        // Unit vector from the player to the hoglin. The hoglin's horizontal velocity is replaced
        // with half of it and the vertical set to 0.2, pushing it straight away.
        Vec3 look = hoglin.m_20182_().m_82546_(player.m_20182_()).m_82541_();
        hoglin.m_20334_(look.f_82479_ * 0.5, 0.2, look.f_82481_ * 0.5);
        // Every feeding at or past 15 repeats the gold message, the burst and the completion
        // check.
        if (currentProgress >= HOGLIN_TAMING_TARGET) {
            MethodCreationFactory.displayPlayerMessage(player, "The hoglin has... strengthend?", ChatFormatting.GOLD);
            if (level != null) {
                EffectCreationFactory.createParticleExplosion(level, hoglin.m_20182_().m_82520_(0, 1, 0), ParticleTypes.f_123745_, 25);
            }
            FamiliarDataFactory.zTRACKER_ManualCompletionCheck(player, HOGLIN_TAMING_NAME, HOGLIN_TAMING_TARGET);
        }
        // Cancelled on every path that gets this far, so accepted feedings stop the default
        // interaction; the early returns leave the event untouched.
        event.setCanceled(true);
    }
    
    /**
     * Per-player tick handler that acts only while the taming quest is below 15 and the player
     * holds either item in either hand. Each hoglin within 16 is sent toward a point twice its
     * offset from the player, on the same side. If m_5448_ returns the player, m_6710_ is called
     * with null.
     */
    @SubscribeEvent
    public static void hoglinFearAura(TickEvent.PlayerTickEvent event) {
        // Only the END phase is handled, so the work runs once per player tick instead of twice.
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, HOGLIN_TAMING_NAME, event)) return;
        // The interval gate comes before the progress lookup and the entity search, so both happen
        // only on the throttled ticks.
        if (!MethodCreationFactory.processTickEveryInterval(event, FEAR_CHECK_INTERVAL)) return;
        int progress = FamiliarDataFactory.getHighestQuestProgress(player, HOGLIN_TAMING_NAME);
        if (progress >= HOGLIN_TAMING_TARGET) return;
        ItemStack mainHand = player.m_21205_();
        ItemStack offHand = player.m_21206_();
        boolean holdingWarpedFungus = mainHand.m_150930_(Items.f_41954_) || mainHand.m_150930_(Items.f_41955_) ||
                                     offHand.m_150930_(Items.f_41954_) || offHand.m_150930_(Items.f_41955_);
        if (!holdingWarpedFungus) return;
        List<Hoglin> nearbyHoglins = MethodCreationFactory.findNearbyEntities(player, Hoglin.class, FEAR_RADIUS);
        for (Hoglin hoglin : nearbyHoglins) {
            // The move target keeps the player's Y and mirrors the hoglin outward on X and Z by
            // FEAR_MULTIPLIER.
            hoglin.m_21573_().m_26519_(
                player.m_20185_() + (hoglin.m_20185_() - player.m_20185_()) * FEAR_MULTIPLIER,
                player.m_20186_(),
                player.m_20189_() + (hoglin.m_20189_() - player.m_20189_()) * FEAR_MULTIPLIER,
                FEAR_FLEE_SPEED
            );
            // Only a reference to this player is reset, so a hoglin focused on another entity
            // keeps it.
            if (hoglin.m_5448_() == player) {
                hoglin.m_6710_(null);
            }
            // Looked up again for each hoglin, though it does not change within the loop.
            ServerLevel level = MethodCreationFactory.getServerLevel(player);
            // About one hoglin in five per pass gets particles, drawn with the player's random
            // source: three particles one block up, with spread 0.2 and speed 0.02.
            if (player.m_21187_().nextFloat() < 0.2F && level != null) {
                level.m_8767_(
                    ParticleTypes.f_123785_,
                    hoglin.m_20185_(), hoglin.m_20186_() + 1.0, hoglin.m_20189_(),
                    3, 0.2, 0.2, 0.2, 0.02
                );
            }
        }
    }

    /**
     * Declared after primalFury; as compile-time constants they can still be used in its
     * annotations above.
     */
    private static final int PARTICLE_COUNT_FURY = 10;
    private static final String PRIMAL_FURY_STRING = "Primal Fury";
    private static final int PRIMAL_FURY_COLOR = 0xB22222;
    /**
     * Passed to applyPotionEffect with amplifier 1, which is the second level of the effect.
     */
    private static final int STRENGTH_DURATION = 100;
    private static final int STRENGTH_AMPLIFIER = 1;
    
    /**
     * Damage source that carries the stomping player under the id infernalStomp. primalFury
     * matches on this class, not on the id string.
     */
    public static class DamageSourceinfernalStomp extends EntityDamageSource {
        public DamageSourceinfernalStomp(Player player) {
            super("infernalStomp", player);
            // Called in the constructor, so every stomp source has m_19380_ applied before it is
            // used.
            this.m_19380_();
        }
        
        /**
         * Returns the same id that the constructor passes to the superclass.
         */
        @Override
        public String m_19385_() {
            return "infernalStomp";
        }
    }
}
