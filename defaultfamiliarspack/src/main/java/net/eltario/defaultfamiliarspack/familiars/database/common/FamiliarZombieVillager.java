/*
 * Registers the Rotshade familiar, its item quest and two abilities. register posts a
 * RegisterFamiliarEvent on the mod bus and passes the class to FamiliarMetadataRegistration for
 * its annotated methods. forsakenRedemption counts one use of Items.f_42436_ on a ZombieVillager
 * that has MobEffects.f_19613_, then passes the target to RitualCreationUtil and cancels the
 * interaction. unholyNourishment is an empty annotated method whose effect lives in
 * onPlayerDamage, which cancels fatal damage on a 6000-tick cooldown kept by CooldownFactory.
 * forsakenMerchant spawns a trading entity whose stock is seeded by its position and the day.
 */
package net.eltario.defaultfamiliarspack.familiars.database.common;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.eltario.defaultfamiliarspack.entity.ModEntityTypes;
import net.eltario.defaultfamiliarspack.entity.custom.ability.ForsakenMerchantEntity;
import net.eltario.defaultfamiliarspack.familiars.helper.familiar.ForsakenMerchantBarter;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualCreationUtil;
import net.eltario.factory.CooldownFactory;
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
public class FamiliarZombieVillager {

    //====================================
    //REGISTER FAMILIAR
    //====================================

    public static void register() {
        // The namespace and path posted here are the same as FAMILIAR_ID's, which the ritual
        // helper receives; changing one alone makes them differ.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_zombie_villager"),
                ModEntityTypes.FAMILIAR_ZOMBIE_VILLAGER_ENTITY,
                "Rotshade, the Forsaken Merchant",
                FamiliarRarity.COMMON,
                30.0f,
                80,
                "Minecraft Pack",
                List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_zombie_villager.png")),
                "familiar.defaultfamiliarspack.FamiliarZombieVillager.description"
        ));
        FamiliarMetadataRegistration.registerBothTypes(FamiliarZombieVillager.class);
    }

    //====================================
    //CONSTANTS & CONFIGURATION
    //====================================

    private static final ResourceLocation FAMILIAR_ID = new ResourceLocation("defaultfamiliarspack", "familiar_zombie_villager");
    private static final String CUSTOM_MESSAGE = "The bargain is struck. {Name} walks the path of lucrative decay";
    /**
     * Shown when the held item is right but the target lacks MobEffects.f_19613_; in that case no
     * progress is counted and no item is consumed.
     */
    private static final String NO_WEAKNESS_MESSAGE = "The zombie villager needs to be weakened first.";

    //Quest-Specific
    private static final String FORSAKEN_REDEMPTION_STRING = "Golden Apple on a Weakened Zombie Villager";
    private static final int QUEST_COLOR = 0x5C4033;    //Grave-Dirt Brown
    /**
     * A target of 1 means the first tracked interaction is all the quest asks for.
     */
    private static final int FORSAKEN_REDEMPTION_TARGET = 1;
    /**
     * Equals the handler's method name and keys the quest gate, the tracker and the ritual call.
     */
    private static final String QUEST_NAME = "forsakenRedemption";

    //Ability-Specific
    private static final String UNHOLY_NOURISHMENT_STRING = "Absorption I";
    private static final int UNHOLY_NOURISHMENT_COLOR = 0x916728;    //Necromantic Gold
    //Ability Potion Effects
    private static final int ABSORPTION_DURATION = 600;
    private static final int ABSORPTION_AMPLIFIER = 0;
    //Ability-Specific Effects
    private static final int SOUL_PARTICLE_COUNT = 10;
    private static final float PARTICLE_SPREAD = 0.5f;
    private static final float SOUND_VOLUME = 0.7f;
    private static final float SOUND_PITCH = 1.2f;

    //====================================
    //QUESTING & ITEM INTERACTIONS
    //====================================

    @QuestCategory(value = "itemQuest", titleColor = QUEST_COLOR)
    @QuestProgress(
            targetInt = FORSAKEN_REDEMPTION_TARGET,
            currentInt = 0,
            targetString = FORSAKEN_REDEMPTION_STRING,
            String_IntxInt = true
    )
    @SubscribeEvent
    public static void forsakenRedemption(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getPlayer();

        // The quest gate runs before the target or item is examined; a false result leaves the
        // interaction untouched.
        if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, QUEST_NAME)) return;

        if (!(event.getTarget() instanceof ZombieVillager)) {
            return;
        }
        ZombieVillager zombieVillager = (ZombieVillager) event.getTarget();

        ItemStack heldItem = MethodCreationFactory.getHeldItem(player, event);
        // Any other held item returns before the event is cancelled, so normal interaction with
        // the zombie villager goes ahead.
        if (!heldItem.m_150930_(Items.f_42436_)) {
            return;
        }

        // 1. CHECK CONDITION (Weakness)
        if (!zombieVillager.m_21023_(MobEffects.f_19613_)) {
            MethodCreationFactory.displayPlayerMessage(player, NO_WEAKNESS_MESSAGE, ChatFormatting.GRAY);
            return; //Do not cancel event, allowing original function
        }

        // 2. UPDATE PROGRESS & CONSUME ITEM
        FamiliarDataFactory.zTRACKER_NoCompletion(player, QUEST_NAME, 1, FORSAKEN_REDEMPTION_TARGET);
        // Runs right after the tracker adds 1, so with a target of 1 the helper sees the goal
        // reached on the first interaction with a weakened target; it gets QUEST_NAME and the
        // target so it can check this itself.
        RitualCreationUtil.checkProgressAndtransformInteractedEntity(
            player,
            zombieVillager,
            QUEST_NAME,
            FORSAKEN_REDEMPTION_TARGET,
            "RitualZombieVillager",
            FAMILIAR_ID,
            ParticleTypes.f_123746_,
            SoundEvents.f_12644_,
            CUSTOM_MESSAGE
        );

        // The item is taken only in this branch and only after the helper call.
        MethodCreationFactory.consumeItemIfNotCreative(player, heldItem, 1);

        // Cancel the event to prevent the villager menu from opening
        event.setCanceled(true);
        // Cancelling stops the interaction, and SUCCESS is the result the cancelled event reports
        // back.
        event.setCancellationResult(InteractionResult.SUCCESS);
    }

    //====================================
    //ABILITY REGISTRATION & IMPLEMENTATION
    //====================================

    @AbilityCategory(
        value = "potion",
        potionEffect = "minecraft:absorption",
        amplifier = ABSORPTION_AMPLIFIER,
        cooldown = 6000
    )
    @AbilityFormat(targetString = UNHOLY_NOURISHMENT_STRING, color = UNHOLY_NOURISHMENT_COLOR)
    public static void unholyNourishment(Player player) {
        //This method is empty. The logic is handled by the event listener that activates the cooldown.
    }

    /**
     * Carries unholyNourishment's effect: it checks every LivingHurtEvent, keeps only players
     * about to take fatal damage and rescues them once per cooldown. The 6000 set below is a
     * separate literal from the annotation's cooldown = 6000, so changing one does not change the
     * other.
     */
    @SubscribeEvent
    public static void onPlayerDamage(LivingHurtEvent event) {
        // Check condition: Entity is a Player and damage will be fatal
        if (!(event.getEntity() instanceof Player)) return;
        Player player = (Player) event.getEntity();

        float damage = event.getAmount();
        // For example, 8.0 damage against 6.0 health goes on to the checks below, while 5.0
        // against 6.0 returns; 6.0 against 6.0 also goes on.
        float currentHealth = player.m_21223_();

        // If the incoming damage is not greater than or equal to the player's current health, abort.
        if (damage < currentHealth) {
            return;
        }

        // The damage WILL be fatal at this point. Now, check familiar and cooldown.
        if (!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, "unholyNourishment")) return;

        // An active cooldown returns before cancellation, so the fatal damage lands normally.
        if (CooldownFactory.isOnCooldown(player, "unholyNourishment")) {
            return;
        }
        // The cooldown is set before the rescue, so a second fatal hit inside the window finds it
        // active and is not blocked.
        CooldownFactory.setCooldown(player, "unholyNourishment", 6000);

        // Cancelling the LivingHurtEvent keeps this damage from being applied; m_21153_ then gets
        // 1.0f and the potion follows.
        event.setCanceled(true);
        player.m_21153_(1.0f);
        // Both flags are true here, unlike undeadMight, which passes false for both.
        EffectCreationFactory.applyPotionEffect(player, MobEffects.f_19617_, ABSORPTION_DURATION, ABSORPTION_AMPLIFIER, true, true);

        ServerLevel serverLevel = MethodCreationFactory.getServerLevel(player);
        // The cancel, m_21153_ and the potion all happen before this check, so only the particles,
        // sound and item effect depend on a ServerLevel.
        if (serverLevel != null) {
            EffectCreationFactory.createParticleExplosion(serverLevel, player.m_20182_().m_82520_(0, 1, 0), ParticleTypes.f_123746_, SOUL_PARTICLE_COUNT);
            // A second burst of 15 ParticleTypes.f_123811_ at m_20186_ plus 1, with
            // PARTICLE_SPREAD 0.5 on all three axes and 0.05 as the last argument.
            serverLevel.m_8767_(ParticleTypes.f_123811_, player.m_20185_(), player.m_20186_() + 1, player.m_20189_(),
                15, PARTICLE_SPREAD, PARTICLE_SPREAD, PARTICLE_SPREAD, 0.05);

            MethodCreationFactory.playSound(player, SoundEvents.f_12644_, SOUND_VOLUME, SOUND_PITCH);
            // The activation effect uses a fresh one-item stack of Items.f_42437_, not anything
            // the player holds.
            EffectCreationFactory.sendItemActivationEffect(player, new ItemStack(Items.f_42437_));
        }
    }

    /**
     * Summons the Forsaken Merchant at the block looked at (or 3 blocks ahead), stocked with the
     * current day's trades. Only its owner, known by name, can dismiss it; it leaves after 2400
     * ticks. The cooldown of one Minecraft day (24000 ticks) matches its daily stock.
     */
    @AbilityCategory(value = "hotkey", cooldown = 24000)
    @AbilityFormat(targetString = "Forsaken Merchant", color = UNHOLY_NOURISHMENT_COLOR, targetInt = 120, stringFirst = true)
    public static void forsakenMerchant(Player player) {
        // A false result from the ability gate returns before anything is built or spawned.
        if (!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, "forsakenMerchant")) return;

        Vec3 spawnPos = MethodCreationFactory.getRaycastPositionWithFallback(player, 12.0, 3.0, 0.0);
        ForsakenMerchantEntity merchant = new ForsakenMerchantEntity(ModEntityTypes.FORSAKEN_MERCHANT_ENTITY.get(), player.f_19853_);
        // Positioned before the trades: the day's stock is seeded by the merchant's x and z.
        merchant.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
        merchant.setOwnerName(player.m_7755_().getString());
        // An absolute tick count, compared against the merchant's own f_19797_.
        merchant.setDespawnTicks(merchant.f_19797_ + 2400);
        // Game time from m_46468_ is divided by 24000 as a long, so the day index truncates: 50000
        // gives 2, and every tick from 48000 to 71999 gives the same index and so the same stock
        // at a given x and z.
        ForsakenMerchantBarter.setupDailyTrades(merchant, player.f_19853_.m_46468_() / 24000L);
        // The merchant goes to m_7967_ only after its position, owner, despawn tick and trades are
        // all set.
        player.f_19853_.m_7967_(merchant);

        // The message is sent whatever m_7967_ did, since its result is not checked.
        MethodCreationFactory.displayPlayerMessage(player, "The Forsaken Merchant opens his rotting stall.", ChatFormatting.DARK_GREEN);
    }
}
