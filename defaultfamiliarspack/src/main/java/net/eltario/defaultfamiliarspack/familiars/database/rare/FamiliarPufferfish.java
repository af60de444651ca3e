/*
 * Defines a rare pufferfish familiar as two quests and two abilities tied to Forge events, plus a
 * register step. Taking damage while either hand holds the bucket item adds toxicGuardian
 * progress. Once that progress reaches its target, right-clicking a block with the bucket waits
 * half a second, then turns a pufferfish found next to that spot into the ritual entity. Killing
 * an entity that is poisoned counts toward toxicSlayer, which this class checks for completion
 * itself. poisonThorns reacts to attacks on the player, and toxicInflation has no event
 * subscription, so it runs only when called.
 */
package net.eltario.defaultfamiliarspack.familiars.database.rare;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Pufferfish;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.eltario.defaultfamiliarspack.entity.ModEntityTypes;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualEntityHelper;
import net.eltario.factory.EffectCreationFactory;
import net.eltario.factory.FamiliarDataFactory;
import net.eltario.factory.MethodCreationFactory;
import net.eltario.familiarsmod.familiars.ability.AbilityActionManager;
import net.eltario.familiarsmod.familiars.api.FamiliarMetadataRegistration;
import net.eltario.familiarsmod.familiars.api.RegisterFamiliarEvent;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityCategory;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityFormat;
import net.eltario.familiarsmod.familiars.util.annotation.QuestCategory;
import net.eltario.familiarsmod.familiars.util.annotation.QuestProgress;
import net.eltario.familiarsmod.familiars.util.enums.FamiliarRarity;

/*
Bristle, The Spined Sentinel
Quest: hits taken while holding a pufferfish bucket
Goal: 20 instances
Ability: Poison Thorns
Description: When an enemy attacks you, they are afflicted with poison for 10 seconds.
Effect Details:
The attacking enemy receives 10 seconds of poison.
Quest: Toxic Slayer
Goal: 10 instances
Ability: Toxic Inflation
Effect: Emit a toxic ripple that affects all creatures in a 6-block radius. Creatures near the player are poisoned, slowed and knocked back. Creatures farther away are also poisoned.
*/

@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class FamiliarPufferfish {
    private static final String TOXIC_GUARDIAN_STRING = "hits taken or enemies killed with pufferfish bucket";
    private static final int TOXIC_GUARDIAN_COLOR = 0xFFD700;
    private static final int TOXIC_GUARDIAN_TARGET = 20;
    private static final String TOXIC_GUARDIAN_NAME = "toxicGuardian";

    /**
     * Posts the registration event on the mod event bus, then passes this class to
     * registerBothTypes. The id used here must stay equal to FAMILIAR_ID below, which the ritual
     * uses to look up the coloured name.
     */
    public static void register() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_pufferfish"),
                ModEntityTypes.FAMILIAR_PUFFERFISH_ENTITY,
                "Bristle, The Spined Sentinel",
                FamiliarRarity.RARE,
                28.0F,
                20,
                "Minecraft Pack",
                List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/rare/familiar_pufferfish.png")),
                "familiar.defaultfamiliarspack.FamiliarPufferfish.description"
        ));
        FamiliarMetadataRegistration.registerBothTypes(FamiliarPufferfish.class);
    }
    private static final ResourceLocation FAMILIAR_ID = new ResourceLocation("defaultfamiliarspack", "familiar_pufferfish");
    private static final String RITUAL_ENTITY_KEY = "RitualPufferfish";
    /**
     * Appended after the coloured name, so the message reads as the name followed by this text.
     */
    private static final String CUSTOM_MESSAGE = " has witnessed your toxic resilience!";
    /**
     * Adds one progress step for each damage event that hits a player who passes the quest
     * pre-checks, takes more than zero damage and holds the bucket in either hand. This handler
     * never completes the quest; completion goes through the right-click ritual in
     * toxicGuardianComplete.
     */
    @QuestCategory(value = "combatQuest", titleColor = 0xFFD700)
    @QuestProgress(targetInt = 20, currentInt = 0, targetString = "hits taken or enemies killed with pufferfish bucket")
    @SubscribeEvent
    public static void toxicGuardian(LivingDamageEvent event) {
        if (event.getEntity() instanceof Player player) {
            if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, "toxicGuardian")) return;
            // Damage of 0 or less adds nothing.
            if (event.getAmount() <= 0.0F) return;
            if (isHoldingPufferfishBucket(player)) {
                // TOXIC_GUARDIAN_TARGET, used here, in the ready check and in the ritual call,
                // must match targetInt in the annotation above, or the quest display and
                // completion disagree.
                FamiliarDataFactory.zTRACKER_NoCompletion(player, "toxicGuardian", 1, TOXIC_GUARDIAN_TARGET);
            }
        }
    }

    /**
     * Completes toxicGuardian through a ritual. When progress is at least the target and the
     * player right-clicks a block with the bucket item, a pufferfish found within 2.0 of the
     * position next to the clicked face half a second later becomes the ritual entity. Below the
     * target, the event is left untouched.
     */
    @SubscribeEvent
    public static void toxicGuardianComplete(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getPlayer();
        if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, "toxicGuardian")) return;
        ItemStack heldItem = MethodCreationFactory.getHeldItem(player, event);
        // Any other held item ends the handler here.
        if (heldItem.m_41720_() != Items.f_42456_) return;
        int currentProgress = FamiliarDataFactory.getHighestQuestProgress(player, "toxicGuardian");
        // Example: a stored progress of 19 does nothing, while 20 or more starts the delayed
        // search.
        boolean isQuestReady = currentProgress >= TOXIC_GUARDIAN_TARGET;
        if (isQuestReady) {
            BlockPos placedPos = event.getPos().m_142300_(event.getFace());
            // Look for the pufferfish released from the bucket next to the clicked face
            CompletableFuture.delayedExecutor(500, TimeUnit.MILLISECONDS).execute(() -> player.f_19853_.m_142572_().execute(() -> {
                // The 500 ms wait runs on CompletableFuture's default async pool. The search and
                // the transform run in the task handed to the level's executor, not on the pool
                // thread, and only after the bucket use has finished.
                List<Pufferfish> spawnedPufferfish = MethodCreationFactory.findEntitiesAroundPos(player.f_19853_, placedPos, Pufferfish.class, 2.0);
                // If no pufferfish is in range, nothing is transformed and this handler changes no
                // progress.
                if (!spawnedPufferfish.isEmpty()) {
                    // When several pufferfish match, the first one in list order is used.
                    Pufferfish pufferfish = spawnedPufferfish.get(0);
                    String overheadName = RitualEntityHelper.getColoredFamiliarName(FAMILIAR_ID);
                    RitualEntityHelper.transformToRitualEntity(
                            player, pufferfish, RITUAL_ENTITY_KEY, overheadName, overheadName + CUSTOM_MESSAGE,
                            ParticleTypes.f_123795_, SoundEvents.f_12291_, true, "toxicGuardian", TOXIC_GUARDIAN_TARGET
                    );
                }
            }));
            // Set as soon as progress is ready, before the delayed search has run, so SUCCESS is
            // reported even if no pufferfish is found later.
            event.setCancellationResult(InteractionResult.SUCCESS);
        }
    }
    /**
     * True when either the main-hand or off-hand stack matches the bucket item. Only toxicGuardian
     * uses it.
     */
    private static boolean isHoldingPufferfishBucket(Player player) {
        return player.m_21205_().m_150930_(Items.f_42456_) || player.m_21206_().m_150930_(Items.f_42456_);
    }
    private static final String POISON_THORNS_STRING = "Poison Thorns";
    private static final int POISON_THORNS_COLOR = 0x00FF00;
    private static final int POISON_DURATION = 200;
    private static final int POISON_AMPLIFIER = 0;
    private static final float SOUND_VOLUME = 0.8F;
    private static final float SOUND_PITCH = 1.0F;
    private static final int PARTICLE_COUNT = 10;
    private static final double PARTICLE_SPREAD = 0.3;
    private static final double PARTICLE_SPEED = 0.02;

    /**
     * Runs on every attack aimed at a player who has the ability active. The attacker is taken
     * from the damage source, and a null or non-living attacker ends the handler. Poison, sound
     * and particles are wrapped in a callback, so AbilityActionManager decides whether and when
     * they happen.
     */
    @AbilityCategory("custom")
    @AbilityFormat(targetString = POISON_THORNS_STRING, color = POISON_THORNS_COLOR)
    @SubscribeEvent
    public static void poisonThorns(LivingAttackEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, "poisonThorns")) return;
        Entity attacker = event.getSource().m_7639_();
        if (!(attacker instanceof LivingEntity livingAttacker)) return;
        AbilityActionManager.getInstance().triggerCustomAbility(player, "poisonThorns", () -> {
            // Amplifier 0 is the base poison level. The duration 200 is the same value as
            // POISON_DURATION_CLOSE in toxicInflation.
            EffectCreationFactory.applyPotionEffect(livingAttacker, MobEffects.f_19614_, POISON_DURATION, POISON_AMPLIFIER, false, true);
            MethodCreationFactory.playSound(player, SoundEvents.f_12295_, SOUND_VOLUME, SOUND_PITCH);
            ServerLevel serverLevel = MethodCreationFactory.getServerLevel(player);
            // Particles are skipped when no server level is returned, but poison and sound have
            // already been applied by then.
            if (serverLevel != null) {
                EffectCreationFactory.spawnParticlesAtEntity(livingAttacker, ParticleTypes.f_123811_, PARTICLE_COUNT);
            }
        });
    }
    private static final String TOXIC_SLAYER_STRING = "Poisoned enemies defeated";
    private static final int TOXIC_SLAYER_COLOR = 0xDC143C;
    private static final int TOXIC_SLAYER_TARGET = 10;
    private static final String TOXIC_SLAYER_NAME = "toxicSlayer";
    private static final int PARTICLE_COUNT_KILL = 20;
    private static final double PARTICLE_SPREAD_KILL = 0.3;
    /**
     * Counts a kill only when the killer from the damage source is a player who passes the quest
     * checks and the dead entity still has poison as the death event fires. After adding one,
     * progress is read back. For example, going from 9 to 10 reaches TOXIC_SLAYER_TARGET and runs
     * the manual completion check, and each later poisoned kill runs that check again.
     */
    @QuestCategory(value = "killQuest", titleColor = TOXIC_SLAYER_COLOR)
    @QuestProgress(targetInt = TOXIC_SLAYER_TARGET, currentInt = 0, targetString = TOXIC_SLAYER_STRING)
    @SubscribeEvent
    public static void toxicSlayer(LivingDeathEvent event) {
        if (!(event.getSource().m_7639_() instanceof Player player)) return;
        if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, TOXIC_SLAYER_NAME)) return;
        if (event.getEntity() instanceof LivingEntity livingEntity) {
            if (livingEntity.m_21023_(MobEffects.f_19614_)) {
                FamiliarDataFactory.zTRACKER_NoCompletion(player, TOXIC_SLAYER_NAME, 1, TOXIC_SLAYER_TARGET);
                int currentProgress = FamiliarDataFactory.getHighestQuestProgress(player, TOXIC_SLAYER_NAME);
                if (currentProgress >= TOXIC_SLAYER_TARGET) {
                    FamiliarDataFactory.zTRACKER_ManualCompletionCheck(player, TOXIC_SLAYER_NAME, TOXIC_SLAYER_TARGET);
                }
                ServerLevel serverLevel = MethodCreationFactory.getServerLevel(player);
                if (serverLevel != null) {
                    // The burst is raised 0.5 above the entity's position.
                    EffectCreationFactory.createParticleExplosion(
                            serverLevel, livingEntity.m_20182_().m_82520_(0.0, 0.5, 0.0), ParticleTypes.f_123811_, PARTICLE_COUNT_KILL);
                }
            }
        }
    }
    private static final String TOXIC_INFLATION_STRING = "Toxic Inflation";
    private static final int TOXIC_INFLATION_COLOR = 0xADFF2F;
    private static final int TOXIC_INFLATION_COOLDOWN = 600;
    /**
     * Distance tiers: up to 2.0 is close, above 2.0 up to 4.0 is medium, and anything further that
     * the 6.0 search returns is far.
     */
    private static final double EFFECT_RADIUS = 6.0;
    private static final double CLOSE_RANGE = 2.0;
    private static final double MEDIUM_RANGE = 4.0;
    private static final int POISON_DURATION_CLOSE = 200;
    private static final int POISON_DURATION_MEDIUM = 160;
    private static final int POISON_DURATION_FAR = 100;
    private static final int POISON_AMPLIFIER_CLOSE = 1;
    private static final int SLOWNESS_DURATION_CLOSE = 100;
    private static final int SLOWNESS_DURATION_MEDIUM = 60;
    private static final int SLOWNESS_AMPLIFIER_CLOSE = 1;
    private static final double KNOCKBACK_STRENGTH = 1.5;
    private static final float INFLATION_SOUND_VOLUME = 1.5F;
    private static final float INFLATION_SOUND_PITCH = 0.8F;

    @AbilityCategory(value = "hotkey", cooldown = TOXIC_INFLATION_COOLDOWN)
    @AbilityFormat(targetString = TOXIC_INFLATION_STRING, color = TOXIC_INFLATION_COLOR)
    public static void toxicInflation(Player player) {
        if (!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, "toxicInflation")) return;
        List<LivingEntity> nearbyEntities = MethodCreationFactory.findNearbyEntities(player, LivingEntity.class, EFFECT_RADIUS);
        // findNearbyEntities must return a modifiable list for this line to work. Removing the
        // player keeps the caster from poisoning, slowing or pushing themselves.
        nearbyEntities.removeIf(entity -> entity == player);
        for (LivingEntity entity : nearbyEntities) {
            // Example: an entity 3.0 away fails the first test and passes the second, so it gets
            // poison for 160 and slowness for 60, both at amplifier 0, with no knockback.
            double distance = entity.m_20270_(player);
            if (distance <= CLOSE_RANGE) {
                EffectCreationFactory.applyPotionEffect(entity, MobEffects.f_19614_, POISON_DURATION_CLOSE, POISON_AMPLIFIER_CLOSE, false, true);
                EffectCreationFactory.applyPotionEffect(entity, MobEffects.f_19597_, SLOWNESS_DURATION_CLOSE, SLOWNESS_AMPLIFIER_CLOSE, false, true);
                // Only close entities are pushed. The knockbackDir x and z values are scaled by
                // 1.5, 0.2 is used as the middle (vertical) component, and the result is combined
                // with the entity's current motion.
                Vec3 knockbackDir = entity.m_20182_().m_82546_(player.m_20182_()).m_82541_();
                entity.m_20256_(entity.m_20184_().m_82520_(knockbackDir.f_82479_ * KNOCKBACK_STRENGTH, 0.2, knockbackDir.f_82481_ * KNOCKBACK_STRENGTH));
            } else if (distance <= MEDIUM_RANGE) {
                EffectCreationFactory.applyPotionEffect(entity, MobEffects.f_19614_, POISON_DURATION_MEDIUM, 0, false, true);
                EffectCreationFactory.applyPotionEffect(entity, MobEffects.f_19597_, SLOWNESS_DURATION_MEDIUM, 0, false, true);
            } else {
                EffectCreationFactory.applyPotionEffect(entity, MobEffects.f_19614_, POISON_DURATION_FAR, 0, false, true);
            }
        }
        // The sound and wave play whether or not any entity was affected.
        MethodCreationFactory.playSound(player, SoundEvents.f_12291_, INFLATION_SOUND_VOLUME, INFLATION_SOUND_PITCH);
        ServerLevel serverLevel = MethodCreationFactory.getServerLevel(player);
        if (serverLevel != null) {
            EffectCreationFactory.createExpandingWave(serverLevel, player.m_20182_(), ParticleTypes.f_123811_, 1.0F, 6.0F, 6, 0.5F);
        }
    }
}
