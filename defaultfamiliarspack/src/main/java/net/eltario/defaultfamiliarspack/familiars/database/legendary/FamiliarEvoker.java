/*
 * Defines the legendary evoker familiar with the same layout as the ender dragon: registration,
 * two kill quests, an item quest, a ticking potion and two hotkey abilities. register posts a
 * RegisterFamiliarEvent and then hands the class to
 * FamiliarMetadataRegistration.registerBothTypes. Unlike the dragon quest, darkInvocation reads
 * progress back and converts a slain evoker into a ritual entity only after five kills. The hotkey
 * methods act on the player and the surrounding level and do not track their own cooldowns.
 */
package net.eltario.defaultfamiliarspack.familiars.database.legendary;

import java.util.List;
import java.util.Set;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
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
public class FamiliarEvoker {

    public static void register() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Apart from the id, entity, name, texture and description key, this differs from the
        // ender dragon registration only in the second number, 80 instead of 0.
        modBus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_evoker"),
                ModEntityTypes.FAMILIAR_EVOKER_ENTITY,
                "Malakar, Arcane Harbinger",
                FamiliarRarity.LEGENDARY,
                30.0f,
                80,
                "Minecraft Pack",
                List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/legendary/familiar_evoker.png")),
                "familiar" + "." + "defaultfamiliarspack" + "." + "FamiliarEvoker" + "." + "description"));
        FamiliarMetadataRegistration.registerBothTypes(FamiliarEvoker.class);
    }

    @QuestCategory(value = "killQuest", titleColor = 0x6A0DAD)
    @QuestProgress(targetInt = 5, currentInt = 0, targetString = "Evokers defeated")
    @SubscribeEvent
    public static void darkInvocation(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof Evoker evoker)) return;
        if (!(event.getSource().m_7639_() instanceof Player player)) return;
        if (player.f_19853_.f_46443_) return;

        // Progress is added first and then read back, so the fifth kill sees 4 + 1 = 5 and enters
        // the ritual branch.
        QuestConstructors.noCompletionTracker(player, "darkInvocation", 1, 5);
        int progress = QuestConstructors.getQuestProgressForActions(player, "darkInvocation");
        // Any later kill with progress still at 5 or more enters the branch again, where the
        // RitualEvoker UUID check decides whether a ritual happens.
        if (progress >= 5) {
            if (RitualEntityHelper.getRitualEntityUUID(player, "RitualEvoker") == null) {
                ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_evoker");
                String coloredName = RitualEntityHelper.getColoredFamiliarName(familiarId);
                // The dying evoker is handed over with quest name darkInvocation and target 5, the
                // same target as in @QuestProgress.
                RitualEntityHelper.transformToRitualEntity(player, evoker, "RitualEvoker",
                        coloredName,
                        coloredName + " accepts your command of magic!",
                        ParticleTypes.f_123809_,
                        SoundEvents.f_11862_,
                        true,
                        "darkInvocation",
                        5);
            }
        }
    }

    @AbilityCategory(value = "potion", ticking = true, potionEffect = "minecraft:resistance", amplifier = 0)
    @AbilityFormat(targetString = "Arcane Shield", color = 0x7B68EE)
    public static void arcaneShield(Player player) {
        if (player.f_19853_.f_46443_) return;
        // Each call lasts only 100 ticks, unlike the Integer.MAX_VALUE effects of the ender
        // dragon, so it stays up only while calls come more often than that.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100, 0, false, false));
    }

    @QuestCategory(value = "itemQuest", titleColor = 0x4B0082)
    @QuestProgress(currentInt = 0, targetInt = 3)
    public static Set<Item> arcaneCollection() {
        // One-item set; the target of 3 exists only in the annotation.
        return Set.of(Items.f_42747_);
    }

    @AbilityCategory(value = "hotkey", cooldown = 30)
    @AbilityFormat(targetString = "Mystic Force", color = 0x9932CC)
    public static void mysticForce(Player player) {
        if (player.f_19853_.f_46443_) return;

        // Queries the box m_142469_().m_82400_(6.0) for LivingEntity, and the predicate drops the
        // caster by reference, so every other living entity found, including other players, is
        // affected.
        List<LivingEntity> nearby = player.f_19853_.m_6443_(LivingEntity.class, player.m_142469_().m_82400_(6.0),
                target -> target != player);
        for (LivingEntity target : nearby) {
            // 100 ticks at amplifier 1, and the fourth flag is true here, unlike every effect
            // these files put on the caster.
            target.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 100, 1, false, true));
        }

        player.f_19853_.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11867_, SoundSource.PLAYERS, 1.5f, 1.0f);
        if (player.f_19853_ instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123771_, player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), 30, 1.0, 0.5, 1.0, 0.02);
        }
    }

    @QuestCategory(value = "killQuest", titleColor = 0x8B008B)
    @QuestProgress(targetInt = 10, currentInt = 0, targetString = "Illagers defeated")
    @SubscribeEvent
    public static void eldritchPact(LivingDeathEvent event) {
        // Binds the victim as mob; the illager test below is what filters it.
        if (!(event.getEntity() instanceof LivingEntity mob)) return;
        if (!(event.getSource().m_7639_() instanceof Player player)) return;
        if (player.f_19853_.f_46443_) return;
        // This is a class test. Every mob that extends the illager base class counts, whatever
        // its type text.
        if (!(mob instanceof AbstractIllager)) return;
        // Adds 1 per illager kill and then checks against 10, in the same order as dragonsPact.
        QuestConstructors.noCompletionTracker(player, "eldritchPact", 1, 10);
        QuestConstructors.manualCompletionTrackerCheck(player, "eldritchPact", 10);
    }

    @AbilityCategory(value = "hotkey", cooldown = 90)
    @AbilityFormat(targetString = "Spectral Summon", color = 0xFFD700)
    public static void spectralSummon(Player player) {
        if (player.f_19853_.f_46443_) return;
        // The method adds one effect for 200 ticks at amplifier 0, then a sound and particles; it
        // creates no entity.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 200, 0, false, false));
        // Uses the same sound constant as the darkInvocation ritual.
        player.f_19853_.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11862_, SoundSource.PLAYERS, 1.5f, 1.0f);
        if (player.f_19853_ instanceof ServerLevel serverLevel) {
            // Same particle type as mysticForce, but with 50 and 0.05 in place of 30 and 0.02.
            serverLevel.m_8767_(ParticleTypes.f_123771_, player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), 50, 1.0, 0.5, 1.0, 0.05);
        }
    }
}
