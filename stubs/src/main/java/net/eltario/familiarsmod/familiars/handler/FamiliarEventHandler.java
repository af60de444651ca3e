// Working replacement of the familiars core API: each player's active familiar: choosing it, summoning and dismissing its entity, and the per-tick work (ticking abilities, effect processors); the counting of block-break quests.
package net.eltario.familiarsmod.familiars.handler;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.eltario.familiarsmod.familiars.ability.AbilityActionManager;
import net.eltario.familiarsmod.familiars.api.AbilityRegistry;
import net.eltario.familiarsmod.familiars.api.FamiliarEffectRegistration;
import net.eltario.familiarsmod.familiars.api.FamiliarEntityHandlerRegistry;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.api.QuestRegistry;
import net.eltario.familiarsmod.familiars.api.RegisterFamiliarEvent;
import net.eltario.familiarsmod.familiars.constructors.questconstructorhandlers.ItemQuestHandler;
import net.eltario.familiarsmod.familiars.quest.QuestActionManager;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.helper.FamiliarAdminMode;
import net.eltario.familiarsmod.familiars.util.interfaces.IFamiliarOwnedEntity;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * setActiveFamiliar / dismissFamiliar are the plain stand-ins for the core's familiar screen.
 *
 * Summoning is generic: the familiar's registered EntityType supplier creates the entity
 * (EntityType.m_20615_), which is placed one block beside the player, given its owner (through
 * IFamiliarOwnedEntity.setFamOwnerUUID when the class implements it, and always in its persistent
 * data under IFamiliarOwnedEntity.OWNER_KEY / FAMILIAR_KEY), added to the level, and then passed to
 * the entity handlers' onSetup. Dismissing runs the handlers' onRemove before discarding it.
 * Summoning happens only on the server; the active choice is kept per player.
 *
 * On activation each non-ticking (Player) potion ability of the familiar is called once; every
 * server tick (END phase) each ticking (Player) ability of the active familiar is called and the
 * player's effect processors run; every 20 ticks the player's item quests are counted
 * (ItemQuestHandler). Event-shaped ability methods are never called by the core.
 *
 * Block-break quests (category "blockBreakQuest") are counted here too: each stone block
 * (Blocks.f_50069_) a player breaks on the server (BlockEvent.BreakEvent, not canceled) adds 1 to
 * the player's open records of such quests, capped at the target, never completing (the add-on's
 * ritual completes the quest). Only stone counts, though the quest names no block: its one caller,
 * FamiliarSilverfish.echoesOfStone, asks to "Break Stone Blocks" and reads the progress as stone
 * broken, and the same class takes Blocks.f_50069_ as stone.
 */
public class FamiliarEventHandler {
    private static final Map<UUID, ResourceLocation> ACTIVE = new ConcurrentHashMap<>();

    /** The player's active familiar id, or null. */
    public static ResourceLocation getActiveFamiliarId(Player player) {
        return player == null ? null : ACTIVE.get(player.m_142081_());
    }

    /** The player's summoned familiar entity, or null. */
    public static LivingEntity getActiveFamiliar(Player player) {
        if (player == null) return null;
        LivingEntity entity = FamiliarRegistryAPI.getSummonedEntity(player.m_142081_());
        return entity == null || entity.m_146910_() ? null : entity;
    }

    /**
     * Makes the familiar the player's active one and summons its entity beside the player (server
     * only). The familiar must be registered and unlocked for the player (or admin mode on);
     * otherwise nothing changes and null is returned. Returns the summoned entity (null on the
     * client or when the entity could not be created; the choice is still made then).
     */
    public static LivingEntity setActiveFamiliar(Player player, ResourceLocation familiarId) {
        if (player == null || FamiliarRegistryAPI.getFamiliar(familiarId) == null) return null;
        if (!FamiliarAdminMode.isAdminMode()
                && !FamiliarUnlockManager.getInstance().isFamiliarUnlocked(player.m_142081_(), familiarId)) {
            return null;
        }
        dismissFamiliar(player);
        ACTIVE.put(player.m_142081_(), familiarId);
        LivingEntity entity = summonFamiliarEntity(player, familiarId);
        if (!player.f_19853_.f_46443_) {
            for (AbilityRegistry.AbilityInfo ability : AbilityRegistry.getAbilities(familiarId)) {
                if (ability.isPotion() && !ability.isTicking() && ability.takesPlayer()) {
                    AbilityActionManager.invoke(ability, player);
                }
            }
        }
        return entity;
    }

    /** Removes the player's familiar entity and clears the active familiar. */
    public static void dismissFamiliar(Player player) {
        if (player == null) return;
        removeFamiliarEntity(player);
        ACTIVE.remove(player.m_142081_());
        AbilityActionManager.getInstance().clearFiredAbilities(player.m_142081_());
    }

    /** Runs the entity handlers' onRemove, then discards the entity; the active choice stays. */
    public static void removeFamiliarEntity(Player player) {
        LivingEntity entity = FamiliarRegistryAPI.getSummonedEntity(player.m_142081_());
        if (entity == null) return;
        FamiliarEntityHandlerRegistry.runRemove(entity, player);
        entity.m_146870_();
        FamiliarRegistryAPI.setSummonedEntity(player.m_142081_(), null);
    }

    /** Summons the entity of the already active familiar again (at login), when none is out. */
    public static LivingEntity resummonActiveFamiliar(Player player) {
        ResourceLocation familiarId = getActiveFamiliarId(player);
        if (familiarId == null || getActiveFamiliar(player) != null) return null;
        return summonFamiliarEntity(player, familiarId);
    }

    private static LivingEntity summonFamiliarEntity(Player player, ResourceLocation familiarId) {
        if (player.f_19853_ == null || player.f_19853_.f_46443_) return null;
        RegisterFamiliarEvent familiar = FamiliarRegistryAPI.getFamiliar(familiarId);
        if (familiar == null || familiar.getEntityType() == null) return null;
        EntityType<?> type = familiar.getEntityType().get();
        Entity created = type == null ? null : type.m_20615_(player.f_19853_);
        if (!(created instanceof LivingEntity entity)) return null;
        entity.m_6034_(player.m_20185_() + 1.0, player.m_20186_(), player.m_20189_());
        entity.getPersistentData().m_128362_(IFamiliarOwnedEntity.OWNER_KEY, player.m_142081_());
        entity.getPersistentData().m_128359_(IFamiliarOwnedEntity.FAMILIAR_KEY, familiarId.toString());
        if (entity instanceof IFamiliarOwnedEntity owned) owned.setFamOwnerUUID(player.m_142081_());
        player.f_19853_.m_7967_(entity);
        FamiliarRegistryAPI.setSummonedEntity(player.m_142081_(), entity);
        FamiliarEntityHandlerRegistry.runSetup(entity, player, familiarId);
        return entity;
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        if (event.phase != TickEvent.Phase.END || player == null || player.f_19853_.f_46443_) return;
        ResourceLocation familiarId = getActiveFamiliarId(player);
        if (familiarId != null) {
            for (AbilityRegistry.AbilityInfo ability : AbilityRegistry.getAbilities(familiarId)) {
                if (ability.isTicking() && ability.takesPlayer()) AbilityActionManager.invoke(ability, player);
            }
        }
        FamiliarEffectRegistration.processEffects(player);
        if (player.f_19797_ % 20 == 0) ItemQuestHandler.trackItemQuests(player);
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        if (player == null || player.f_19853_.f_46443_ || !event.getState().m_60713_(Blocks.f_50069_)) return;
        QuestActionManager quests = QuestActionManager.getInstance();
        for (QuestRegistry.QuestInfo quest : QuestRegistry.getAllQuests()) {
            if (quest.category().value().equals("blockBreakQuest") && quests.getOpenQuests(player, quest.name()).contains(quest)) {
                quests.addProgress(player.m_142081_(), quest, 1, quest.target());
            }
        }
    }
}
