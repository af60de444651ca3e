/*
 * Defines the rare donkey familiar: register() posts its RegisterFamiliarEvent on the mod bus and
 * then hands the class to FamiliarMetadataRegistration, which works from the quest and ability
 * annotations below. The static @SubscribeEvent handlers run on the Forge bus and share quest
 * keys. trialOfEndurance counts damage instances under the key "trialOfEndurance", resetOnDeath
 * clears that count, and onDonkeyInteraction reads it to gate a ritual that consumes one held item
 * and transforms the clicked donkey. forcefulFinisher counts kills made with an enchanted
 * main-hand weapon, naturalFortification applies an open-ended potion effect, and ironHoof routes
 * knockback, slowness and particles through AbilityActionManager when a player attacks.
 */
package net.eltario.defaultfamiliarspack.familiars.database.rare;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.horse.Donkey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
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
import net.eltario.familiarsmod.familiars.ability.AbilityActionManager;
import net.eltario.familiarsmod.familiars.api.FamiliarMetadataRegistration;
import net.eltario.familiarsmod.familiars.api.RegisterFamiliarEvent;
import net.eltario.familiarsmod.familiars.handler.FamiliarEventHandler;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityCategory;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityFormat;
import net.eltario.familiarsmod.familiars.util.annotation.QuestCategory;
import net.eltario.familiarsmod.familiars.util.annotation.QuestProgress;
import net.eltario.familiarsmod.familiars.util.enums.FamiliarRarity;

// █▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀█
// █ SKILL: Iron Hoof (Custom)                                  █
// █ MECHANIC: On attacking a mob, knocks it back               █
// █ EFFECT: Knockback plus Slowness II for 2 seconds           █
// █▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄█
// █ SKILL: Natural Fortification (Potion Passive)              █
// █ MECHANIC: Grants Resistance I without expiration           █
// █▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄█
// █ QUEST: Trial of Endurance (Combat)                         █
// █ TRACK: Damage taken, resets on death                       █
// █▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒█
// █ QUEST: Forceful Finisher (Knockback Kill)                  █
// █ CONDITION: Knockback enchantment on main hand weapon       █
// █▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄█
// █ RITUAL: Interact with a Donkey after Trial of Endurance    █
// █ ITEM REQUIRED: one held item, consumed                     █
// █▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄█


@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class FamiliarDonkey {

    // ========================================
    // PRIMARY FAMILIAR REGISTRATION
    // ========================================
    public static void register() {
        // Registration happens in two steps: the familiar itself is announced on the mod event
        // bus, and then the annotated methods of this class are registered as its abilities and
        // quests.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        
        // The id built here must match FAMILIAR_ID below, because the ritual transforms entities
        // into the familiar under that id; if the two differ, the ritual points at a different
        // familiar than the one registered.
        RegisterFamiliarEvent event = new RegisterFamiliarEvent(
            new ResourceLocation("defaultfamiliarspack", "familiar_donkey"),
            ModEntityTypes.FAMILIAR_DONKEY_ENTITY,
            "Gideon the Immovable",
            FamiliarRarity.RARE,
            30.0f,
            55,
            "Minecraft Pack",
            List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/rare/familiar_donkey.png")),
            "familiar.defaultfamiliarspack.FamiliarDonkey.description"
        );
        // Posted synchronously on the mod bus, so listeners have seen the familiar before
        // registerBothTypes runs.
        modEventBus.post(event);
        
        // Register all abilities and quests
        FamiliarMetadataRegistration.registerBothTypes(FamiliarDonkey.class);
    }

    // ========================================
    // RITUAL CONSTANTS
    // ========================================
    private static final ResourceLocation FAMILIAR_ID = new ResourceLocation("defaultfamiliarspack", "familiar_donkey");
    /**
     * Passed unchanged as the last argument of the ritual transform call; the {Name} token is left
     * in the text for that call.
     */
    private static final String CUSTOM_MESSAGE = "The ground quakes. {Name} bows its head and stands with you, unbroken.";

    // ========================================
    // QUEST: TRIAL OF ENDURANCE (Combat)
    // ========================================
    private static final String TRIAL_OF_ENDURANCE_STRING = "damage points survived";
    private static final int QUEST_COLOR = 0x8B4513;
    /**
     * Used in three places that must agree: the quest annotation, the tracker cap in
     * trialOfEndurance, and the ritual gate in onDonkeyInteraction.
     */
    private static final int TRIAL_OF_ENDURANCE_TARGET = 25;
    /**
     * Shared quest key: trialOfEndurance increments it, resetOnDeath clears it, and
     * onDonkeyInteraction both gates on it and reads its progress.
     */
    private static final String QUEST_NAME = "trialOfEndurance";

    /**
     * Progress counts hits, not health lost: a 0.5 hit and a 10 hit each add 1, so the 25th
     * positive-damage instance reaches the target. The tracker call does not complete the quest
     * itself; the ritual instead checks the count against the target.
     */
    @QuestCategory(value = "combatQuest", titleColor = QUEST_COLOR)
    @QuestProgress(targetInt = TRIAL_OF_ENDURANCE_TARGET, currentInt = 0, targetString = TRIAL_OF_ENDURANCE_STRING)
    @SubscribeEvent
    public static void trialOfEndurance(LivingDamageEvent event) {
        // Only players taking damage count; damage to any other living entity is ignored.
        if (!(event.getEntity() instanceof Player player)) return;
        // The same gating check is used by all three handlers that use QUEST_NAME, so a player who
        // fails it is neither tracked, reset nor allowed to start the ritual.
        if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, QUEST_NAME)) return;
        
        // Only count if player actually took damage
        if (event.getAmount() <= 0) return;
        
        // One point per damage instance
        FamiliarDataFactory.zTRACKER_NoCompletion(player, QUEST_NAME, 1, TRIAL_OF_ENDURANCE_TARGET);
    }

    /**
     * The 25 hits must therefore be taken within one life: dying wipes the count, and the ritual
     * gate reads the count again before it runs.
     */
    @SubscribeEvent
    public static void resetOnDeath(LivingDeathEvent event) {
        // LivingDeathEvent fires for every living entity, so non-player deaths are filtered out
        // first.
        if (!(event.getEntity() instanceof Player player)) return;
        if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, QUEST_NAME)) return;
        // The reset is scoped to the currently active familiar's id, fetched at the moment of
        // death.
        ResourceLocation activeFamiliar = FamiliarEventHandler.getActiveFamiliarId(player);
        FamiliarDataFactory.zTRACKER_ResetQuestProgress(player, QUEST_NAME, activeFamiliar);
    }

    // ========================================
    // RITUAL
    // ========================================
    @SubscribeEvent
    public static void onDonkeyInteraction(PlayerInteractEvent.EntityInteract event) {
        // No instanceof filter is needed here, since the interact event already carries the player
        // who clicked.
        Player player = event.getPlayer();
        if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, QUEST_NAME)) return;

        // Only clicks on a Donkey continue; clicks on other entities fall through without being
        // cancelled.
        if (event.getTarget() instanceof Donkey targetDonkey) {
            // Reads the highest recorded progress for the key: 24 fails the check below and
            // nothing happens, while 25 or more goes on to the item check.
            int progress = FamiliarDataFactory.getHighestQuestProgress(player, QUEST_NAME);
            if (progress >= TRIAL_OF_ENDURANCE_TARGET) {
                // The held item is resolved from the event, so the hand that triggered the click
                // is the one inspected and later consumed from.
                ItemStack heldItem = MethodCreationFactory.getHeldItem(player, event);
                // If the held item is not exactly this item type, the event is left uncancelled
                // and the donkey's normal interaction proceeds.
                if (heldItem.m_41720_() == Items.f_42436_) {
                    // One item is taken before the transform call, outside creative mode; the
                    // transform receives the target again and re-checks progress itself.
                    MethodCreationFactory.consumeItemIfNotCreative(player, heldItem, 1);
                    
                    // The name-style argument "RitualDonkey" and the particle and sound types are
                    // handed to the shared ritual helper together with the same key and target
                    // used for gating.
                    RitualCreationUtil.checkProgressAndtransformInteractedEntity(
                        player,
                        targetDonkey,
                        QUEST_NAME,
                        TRIAL_OF_ENDURANCE_TARGET,
                        "RitualDonkey",
                        FAMILIAR_ID,
                        ParticleTypes.f_123750_,
                        SoundEvents.f_11971_,
                        CUSTOM_MESSAGE
                    );
                    
                    // Cancelling stops the click from also doing the donkey's default interaction
                    // once the ritual has consumed the item.
                    event.setCanceled(true);
                }
            }
        }
    }

    // ========================================
    // ABILITY: NATURAL FORTIFICATION (Potion Passive)
    // ========================================
    private static final String NATURAL_FORTIFICATION_STRING = "Natural Fortification";
    private static final int NATURAL_FORTIFICATION_COLOR = 0xFFD700;
    /**
     * Potion amplifiers count from zero, so 0 is level I; the same constant feeds the annotation
     * and the actual apply call so the two stay in step.
     */
    private static final int RESISTANCE_AMPLIFIER = 0;

    /**
     * Not subscribed to an event; it runs only when called from elsewhere with a player, after
     * passing the ability check keyed "naturalFortification".
     */
    @AbilityCategory(value = "potion", potionEffect = "minecraft:resistance", amplifier = RESISTANCE_AMPLIFIER)
    @AbilityFormat(targetString = NATURAL_FORTIFICATION_STRING, color = NATURAL_FORTIFICATION_COLOR)
    public static void naturalFortification(Player player) {
        // The duration is Integer.MAX_VALUE ticks, which in practice never runs out, so a single
        // successful call leaves the effect in place.
        if (!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, "naturalFortification")) return;
        
        // Apply permanent Resistance I
        EffectCreationFactory.applyPotionEffect(player, MobEffects.f_19606_, 
                                               Integer.MAX_VALUE, RESISTANCE_AMPLIFIER, false, false);
    }

    // ========================================
    // QUEST: FORCEFUL FINISHER (Knockback Kill)
    // ========================================
    private static final String FORCEFUL_FINISHER_STRING = "Knockback kills";
    /**
     * Dark red label colour, the same value that IRON_HOOF_COLOR uses.
     */
    private static final int FORCEFUL_FINISHER_COLOR = 0x8B0000; // Dark red
    /**
     * Fifteen qualifying kills complete this quest; see the manual completion check in
     * forcefulFinisher.
     */
    private static final int FORCEFUL_FINISHER_TARGET = 15;
    private static final String FORCEFUL_FINISHER_NAME = "forcefulFinisher";

    @QuestCategory(value = "killQuest", titleColor = FORCEFUL_FINISHER_COLOR)
    @QuestProgress(targetInt = FORCEFUL_FINISHER_TARGET, currentInt = 0, targetString = FORCEFUL_FINISHER_STRING)
    @SubscribeEvent
    public static void forcefulFinisher(net.minecraftforge.event.entity.living.LivingDeathEvent event) {
        // Check if this is a player kill with knockback weapon
        if (!(event.getSource().m_7639_() instanceof Player player)) return;
        // Checked before hasKnockback, so an inactive quest never inspects the weapon.
        if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, FORCEFUL_FINISHER_NAME)) return;
        
        // Check if player is using a weapon with knockback enchantment
        if (!hasKnockback(player)) return;
        
        // Track the knockback kill
        FamiliarDataFactory.zTRACKER_NoCompletion(player, FORCEFUL_FINISHER_NAME, 1, FORCEFUL_FINISHER_TARGET);
        
        // Force completion check
        int currentProgress = FamiliarDataFactory.getHighestQuestProgress(player, FORCEFUL_FINISHER_NAME);
        // Unlike trialOfEndurance, this quest completes here: the tracker call above does not
        // complete on its own, so after it adds the kill the progress is read back. The 15th kill
        // gives 15 ≥ 15 and triggers the check, and any later kill also passes it.
        if (currentProgress >= FORCEFUL_FINISHER_TARGET) {
            // Runs only once the target has been reached; below 15 the kill is just counted.
            FamiliarDataFactory.zTRACKER_ManualCompletionCheck(player, FORCEFUL_FINISHER_NAME, FORCEFUL_FINISHER_TARGET);
        }
    }
    
    /**
     * Check if the player's main hand weapon has knockback enchantment
     */
    private static boolean hasKnockback(Player player) {
        // Get the weapon in main hand
        ItemStack mainHandItem = player.m_21205_();
        
        // Check if it has knockback enchantment
        return EnchantmentHelper.m_44843_(Enchantments.f_44980_, mainHandItem) > 0;
    }

    // ========================================
    // ABILITY: IRON HOOF (Custom Trigger)
    // ========================================
    private static final String IRON_HOOF_STRING = "Iron Hoof";
    /**
     * Dark red label colour, the same value that FORCEFUL_FINISHER_COLOR uses.
     */
    private static final int IRON_HOOF_COLOR = 0x8B0000; // Dark red
    /**
     * Held as a double but narrowed to float at the knockback call.
     */
    private static final double KNOCKBACK_STRENGTH = 1.5;
    /**
     * At 20 ticks per second, 40 ticks gives the 2 seconds noted.
     */
    private static final int SLOWNESS_DURATION = 40; // 2 seconds
    /**
     * Amplifier 1 is level II, because amplifiers count from zero.
     */
    private static final int SLOWNESS_AMPLIFIER = 1; // Slowness II

    /**
     * Runs on LivingAttackEvent, which fires before damage is applied, so the effects are handed
     * off when the hit is attempted rather than after it lands.
     */
    @AbilityCategory("custom")
    @AbilityFormat(targetString = IRON_HOOF_STRING, color = IRON_HOOF_COLOR)
    @SubscribeEvent
    public static void ironHoof(LivingAttackEvent event) {
        // Only trigger on player attacks
        if (!(event.getSource().m_7639_() instanceof Player player)) return;
        // The key "ironHoof" passed here must match the one given to triggerCustomAbility below;
        // the lambda holds all of the effects, and AbilityActionManager is what invokes it.
        if (!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, "ironHoof")) return;
        
        // Trigger the custom ability
        AbilityActionManager.getInstance().triggerCustomAbility(player, "ironHoof", () -> {
            // Get the target entity
            Entity eventEntity = event.getEntity();
            // The attacked entity is checked inside the lambda; a non-living target makes it
            // return without applying knockback, slowness or particles.
            if (!(eventEntity instanceof LivingEntity)) return;
            
            // The cast is guarded by the instanceof check just above.
            LivingEntity target = (LivingEntity) eventEntity;
            
            // Apply knockback to the target
            MethodCreationFactory.knockbackEntity(target, player, (float)KNOCKBACK_STRENGTH);
            
            // Apply Slowness II to briefly stun
            EffectCreationFactory.applyPotionEffect(target, MobEffects.f_19597_, 
                                                   SLOWNESS_DURATION, SLOWNESS_AMPLIFIER, 
                                                   false, true);
            
            // Visual effect - particle burst on the target
            ServerLevel serverLevel = MethodCreationFactory.getServerLevel(player);
            // If no server level is available, only the particles are skipped; knockback and
            // slowness have already been applied by this point.
            if (serverLevel != null) {
                // Eight particles burst from half a block above the target's position.
                EffectCreationFactory.createParticleExplosion(
                    serverLevel,
                    target.m_20182_().m_82520_(0.0, 0.5, 0.0),
                    ParticleTypes.f_123797_,
                    8
                );
            }
        });
    }
}
