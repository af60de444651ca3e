/*
 * Defines a rare ravager familiar with two quests and two abilities. Using the required item on a
 * ravager counts conquerorsPledge and, when the player has no ravager ritual entity yet, uses up
 * the item and turns that ravager into the ritual entity. Main-hand interactions with any living
 * entity count toward titansStampede. unstoppableFury and earthshatterCharge have no event
 * subscription and run only when called.
 */
package net.eltario.defaultfamiliarspack.familiars.database.rare;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.eltario.defaultfamiliarspack.entity.ModEntityTypes;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualEntityHelper;
import net.eltario.familiarsmod.familiars.api.FamiliarMetadataRegistration;
import net.eltario.familiarsmod.familiars.api.RegisterFamiliarEvent;
import net.eltario.familiarsmod.familiars.constructors.QuestConstructors;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityCategory;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityFormat;
import net.eltario.familiarsmod.familiars.util.annotation.QuestCategory;
import net.eltario.familiarsmod.familiars.util.annotation.QuestProgress;
import net.eltario.familiarsmod.familiars.util.enums.FamiliarRarity;

@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class FamiliarRavager {

    /**
     * Posts the registration event on the mod event bus, then passes this class to
     * registerBothTypes. This follows the same pattern as the other familiars.
     */
    public static void register() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_ravager"),
                ModEntityTypes.FAMILIAR_RAVAGER_ENTITY,
                "The Iron Juggernaut",
                FamiliarRarity.RARE,
                22.0F,
                56,
                "Minecraft Pack",
                List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/rare/familiar_ravager.png")),
                "familiar.defaultfamiliarspack.FamiliarRavager.description"
        ));
        FamiliarMetadataRegistration.registerBothTypes(FamiliarRavager.class);
    }

    /**
     * The quest target is 1, so the first qualifying interaction both counts and, once progress
     * reads at least 1, triggers the ritual. A second ravager is not converted while
     * getRitualEntityUUID still returns an id for RitualRavager.
     */
    @QuestCategory(value = "raidQuest", titleColor = 0x8B0000)
    @QuestProgress(targetInt = 1, currentInt = 0, targetString = "Defeat a Ravager")
    @SubscribeEvent
    public static void conquerorsPledge(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getPlayer();
        if (player.f_19853_.f_46443_) return;
        if (event.getTarget() instanceof Ravager ravager) {
            ItemStack heldItem = player.m_21120_(event.getHand());
            // Any other item, or an empty hand, ends the handler before progress is touched.
            if (!heldItem.m_150930_(Items.f_42747_)) return;
            QuestConstructors.noCompletionTracker(player, "conquerorsPledge", 1, 1);
            if (QuestConstructors.getQuestProgressForActions(player, "conquerorsPledge") >= 1
                    && RitualEntityHelper.getRitualEntityUUID(player, "RitualRavager") == null) {
                // One item is used up before the transform, unless the player's f_35937_ ability
                // flag is set.
                if (!player.m_150110_().f_35937_) heldItem.m_41774_(1);
                ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_ravager");
                String overheadName = RitualEntityHelper.getColoredFamiliarName(familiarId);
                RitualEntityHelper.transformToRitualEntity(
                        player, ravager, "RitualRavager", overheadName,
                        overheadName + " acknowledges your strength and loyalty in battle!",
                        ParticleTypes.f_123783_, SoundEvents.f_12356_, false, "conquerorsPledge", 1
                );
            }
        }
    }

    /**
     * A duration of Integer.MAX_VALUE keeps the effect on for practically unlimited time.
     * Amplifier 1 is one level above base, matching the annotation. The two false flags make the
     * effect non-ambient and hide its particles.
     */
    @AbilityCategory(value = "potion", potionEffect = "minecraft:strength", amplifier = 1)
    @AbilityFormat(targetString = "Unstoppable Fury", color = 0xB22222)
    public static void unstoppableFury(Player player) {
        player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, Integer.MAX_VALUE, 1, false, false));
    }

    /**
     * Adds 1 toward a target of 15 on each qualifying interaction, without completing the quest
     * here.
     */
    @QuestCategory(value = "combatQuest", titleColor = 0xFF4500)
    @QuestProgress(targetInt = 15, currentInt = 0, targetString = "Trample enemies")
    @SubscribeEvent
    public static void titansStampede(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getPlayer();
        if (player.f_19853_.f_46443_) return;
        // Any main-hand interaction with any living entity counts, with no item check, including the same
        // ravager interaction that conquerorsPledge handles.
        if (event.getHand() != InteractionHand.MAIN_HAND) return;
        // Forge fires EntityInteract once for each hand, so the main-hand check above stops one
        // right-click from counting twice. Targets that are not living entities add nothing.
        if (!(event.getTarget() instanceof LivingEntity)) return;
        QuestConstructors.noCompletionTracker(player, "titansStampede", 1, 15);
    }

    /**
     * Affects each living entity, except the player, whose box overlaps the player's box grown by
     * 6.0 in every direction. It then plays a sound and, on a server level, spawns 30 particles at
     * the player's position.
     */
    @AbilityCategory("custom")
    @AbilityFormat(targetString = "Earthshatter Charge", color = 0x8B0000)
    public static void earthshatterCharge(Player player) {
        if (player.f_19853_.f_46443_) return;
        double radius = 6.0;
        List<LivingEntity> entities = player.f_19853_.m_6443_(LivingEntity.class,
                player.m_142469_().m_82400_(radius),
                entity -> entity != player);
        // Push every nearby entity along the player's facing direction (yaw in degrees to radians)
        for (LivingEntity entity : entities) {
            // The first argument is 3.0 for every entity. Example: a yaw of 0 passes sin 0 and
            // -cos 0, which is 0 and -1; a yaw of 90 passes 1 and about 0.
            entity.m_147240_(3.0, Math.sin(player.m_146908_() * 0.017453292519943295), -Math.cos(player.m_146908_() * 0.017453292519943295));
            // MobEffectInstance durations are in ticks, so 60 is three seconds, at amplifier 1.
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 1));
        }
        player.f_19853_.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12363_, SoundSource.PLAYERS, 1.5F, 1.0F);
        // Particles spawn only when the level is a ServerLevel, while the sound above plays either
        // way.
        if (player.f_19853_ instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123813_,
                    player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    30, 1.0, 1.0, 1.0, 0.2);
        }
    }
}
