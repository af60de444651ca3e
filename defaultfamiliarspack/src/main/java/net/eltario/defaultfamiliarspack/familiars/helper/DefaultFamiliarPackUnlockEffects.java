package net.eltario.defaultfamiliarspack.familiars.helper;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.horse.Mule;
import net.minecraft.world.entity.player.Player;
import net.eltario.factory.FamiliarDataFactory;
import net.eltario.familiarsmod.familiars.constructors.QuestConstructors;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;

/**
 * The finishing step of a ritual: the quest completes, the familiar unlocks, and the player sees
 * and hears it. Used by RitualEntityHelper when a ritual entity is claimed, and by the Mule, whose
 * quest turns the interacted mule into the familiar at once.
 */
public class DefaultFamiliarPackUnlockEffects {
    private static final ResourceLocation MULE_ID = new ResourceLocation("defaultfamiliarspack", "familiar_mule");

    /**
     * The vanilla mule the player used the item on becomes the Mule Familiar: the familiar
     * unlocks through the core API, the effects play and the mule goes. The caller has already
     * completed the "presetPath" quest.
     */
    public static void transformEntityToFamiliar(Player player, Mule mule) {
        if (player.f_19853_.f_46443_) return;
        FamiliarUnlockManager.getInstance().unlockFamiliar(player.m_142081_(), MULE_ID);
        playUnlockEffects(player, mule, RitualEntityHelper.getColoredFamiliarName(MULE_ID));
        mule.m_146870_();
    }

    /**
     * Completes the quest at its target through the core API; completing a familiar's unlock
     * quest unlocks the familiar. The ritual was earned when it began, so the progress is first
     * raised to the target (streak quests may have been reset since).
     */
    static void completeQuest(Player player, String questName, int target) {
        FamiliarDataFactory.zTRACKER_NoCompletion(player, questName, target, target);
        QuestConstructors.manualCompletionTrackerCheck(player, questName, target);
    }

    /** Happy-villager particles and the level-up sound at the entity, and the unlock message. */
    static void playUnlockEffects(Player player, Entity entity, String name) {
        RitualEntityHelper.playEffects(entity, ParticleTypes.f_123748_, SoundEvents.f_12275_, 40);
        player.m_5661_(new TextComponent("The ritual is complete: " + name + " answers your call!"), false);
    }
}
