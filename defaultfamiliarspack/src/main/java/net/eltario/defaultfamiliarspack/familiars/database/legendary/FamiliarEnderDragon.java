/*
 * Defines the legendary ender dragon familiar: how it registers, two kill quests, an item quest
 * and three abilities. register posts a RegisterFamiliarEvent on the mod event bus, then passes
 * the class itself to FamiliarMetadataRegistration.registerBothTypes. The two LivingDeathEvent
 * handlers are wired by @SubscribeEvent through the class-level EventBusSubscriber. The ability
 * and item-quest methods are not subscribed here; they take a Player or return an item set. Quest
 * progress is keyed by strings equal to the handlers' method names.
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
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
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
public class FamiliarEnderDragon {

    /**
     * The mod event bus is fetched from FMLJavaModLoadingContext, so this must run while that
     * context is available, and the event is posted before registerBothTypes runs.
     */
    public static void register() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // The description key is built by concatenation as
        // familiar.defaultfamiliarspack.FamiliarEnderDragon.description.
        modBus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_ender_dragon"),
                ModEntityTypes.FAMILIAR_ENDER_DRAGON_ENTITY,
                "Eclipse, The Endbringer",
                FamiliarRarity.LEGENDARY,
                30.0f,
                0,
                "Minecraft Pack",
                List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/legendary/familiar_ender_dragon.png")),
                "familiar" + "." + "defaultfamiliarspack" + "." + "FamiliarEnderDragon" + "." + "description"));
        FamiliarMetadataRegistration.registerBothTypes(FamiliarEnderDragon.class);
    }

    @QuestCategory(value = "killQuest", titleColor = 0x800080)
    @QuestProgress(targetInt = 1, currentInt = 0, targetString = "Ender Dragon defeated")
    @SubscribeEvent
    public static void dragonsAwakening(LivingDeathEvent event) {
        // Deaths of anything that is not an EnderDragon return here; a match binds the victim as
        // dragon for the ritual call.
        if (!(event.getEntity() instanceof EnderDragon dragon)) return;
        // Only deaths whose source's m_7639_() result is a Player count.
        if (!(event.getSource().m_7639_() instanceof Player player)) return;
        // Returns when player.f_19853_.f_46443_ is true, so the tracker and the ritual run only
        // when it is false.
        if (player.f_19853_.f_46443_) return;

        // Progress is recorded with increment 1 and target 1 before the ritual check, so a single
        // dragon kill reaches the target declared in @QuestProgress.
        QuestConstructors.noCompletionTracker(player, "dragonsAwakening", 1, 1);
        String questName = "dragonsAwakening";
        // The ritual runs only when no UUID is stored under RitualEnderDragon for this player; a
        // later dragon kill still reaches the tracker but converts nothing.
        if (RitualEntityHelper.getRitualEntityUUID(player, "RitualEnderDragon") == null) {
            ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_ender_dragon");
            String coloredName = RitualEntityHelper.getColoredFamiliarName(familiarId);
            // Hands over the dead dragon itself, the colored name, a message built from that name,
            // questName and the target 1.
            RitualEntityHelper.transformToRitualEntity(player, dragon, "RitualEnderDragon",
                    coloredName,
                    coloredName + " acknowledges your triumph over the End!",
                    ParticleTypes.f_123799_,
                    SoundEvents.f_11890_,
                    true,
                    questName,
                    1);
        }
    }

    @AbilityCategory(value = "potion", ticking = true, potionEffect = "minecraft:slow_falling", amplifier = 0)
    @AbilityFormat(targetString = "Ender Flight", color = 0x9370DB)
    public static void enderFlight(Player player) {
        if (player.f_19853_.f_46443_) return;
        // The effect lasts Integer.MAX_VALUE ticks at amplifier 0 with both flags false, so it
        // does not run out between ticking calls.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, Integer.MAX_VALUE, 0, false, false));
    }

    @QuestCategory(value = "itemQuest", titleColor = 0xDA70D6)
    @QuestProgress(currentInt = 0, targetInt = 5)
    public static Set<Item> heartOfTheEnd() {
        return Set.of(Items.f_42735_);
    }

    @AbilityCategory(value = "potion", ticking = true, potionEffect = "minecraft:night_vision", amplifier = 0)
    @AbilityFormat(targetString = "Void Sight", color = 0x800080)
    public static void voidSight(Player player) {
        if (player.f_19853_.f_46443_) return;
        player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, Integer.MAX_VALUE, 0, false, false));
    }

    @QuestCategory(value = "killQuest", titleColor = 0x4B0082)
    @QuestProgress(targetInt = 10, currentInt = 0, targetString = "Endermen defeated in the End")
    @SubscribeEvent
    public static void dragonsPact(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof LivingEntity mob)) return;
        if (!(event.getSource().m_7639_() instanceof Player player)) return;
        if (player.f_19853_.f_46443_) return;
        // Substring match on the string form of m_6095_(): any type whose text contains enderman
        // passes.
        if (!mob.m_6095_().toString().contains("enderman")) return;
        // Also a substring match: the level key's location text must contain end, which an id such
        // as legend would satisfy as well.
        if (!player.f_19853_.m_46472_().m_135782_().toString().contains("end")) return;
        // Each kill adds 1, and the quest completes at the 10 declared in @QuestProgress.
        QuestConstructors.noCompletionTracker(player, "dragonsPact", 1, 10);
        // Runs after every counted kill, so it sees the count including this one; on the tenth
        // kill 9 + 1 = 10 meets the 10 passed here.
        QuestConstructors.manualCompletionTrackerCheck(player, "dragonsPact", 10);
    }

    /**
     * The 90 cooldown is declared only in the annotation; the method body never checks it.
     */
    @AbilityCategory(value = "hotkey", cooldown = 90)
    @AbilityFormat(targetString = "Dragon\u2019s Fury", color = 0xFF4500)
    public static void dragonsFury(Player player) {
        if (player.f_19853_.f_46443_) return;
        // Both effects last 200 ticks, the first at amplifier 2 and the second at amplifier 0.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 200, 2, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 200, 0, false, false));
        // Sound plays at the player's coordinates with a null first argument, volume 1.5 and pitch
        // 0.8.
        player.f_19853_.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11894_, SoundSource.PLAYERS, 1.5f, 0.8f);
        // The particle call exists only on ServerLevel, so any other level gets the effects and
        // sound without particles.
        if (player.f_19853_ instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123799_, player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), 50, 1.0, 0.5, 1.0, 0.05);
        }
    }
}
