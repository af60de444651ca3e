/*
 * Defines the legendary Elder Guardian familiar: register posts a RegisterFamiliarEvent and passes
 * the class to FamiliarMetadataRegistration, and annotated static methods supply two kill quests,
 * an item quest and three abilities. Two Forge death handlers run for every LivingDeathEvent.
 * abyssalAwakening turns a player-killed Elder Guardian into the ritual entity, while
 * sunkenSacrifice counts Drowned kills in ocean biomes and completes its quest at 10 with no
 * ritual. oceanResilience grants an Integer.MAX_VALUE-tick effect, abyssalGaze debuffs nearby
 * entities and tidalSurges buffs the player; each returns early when player.f_19853_.f_46443_ is
 * true.
 */
package net.eltario.defaultfamiliarspack.familiars.database.legendary;

import java.util.List;
import java.util.Set;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.ElderGuardian;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.biome.Biome;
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
public class FamiliarElderGuardian {
    /**
     * The id "familiar_elder_guardian" is rebuilt in abyssalAwakening for the coloured name, so
     * both must match.
     */
    public static void register() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_elder_guardian"),
                ModEntityTypes.FAMILIAR_ELDER_GUARDIAN_ENTITY,
                "Abyssus, Keeper of the Depths",
                FamiliarRarity.LEGENDARY,
                30.0f,
                20,
                "Minecraft Pack",
                List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/legendary/familiar_elder_guardian.png")),
                "familiar.defaultfamiliarspack.FamiliarElderGuardian.description"
        ));
        FamiliarMetadataRegistration.registerBothTypes(FamiliarElderGuardian.class);
    }

    /**
     * The target is 1, so a single kill fills the count.
     */
    @QuestCategory(value = "killQuest", titleColor = 0x4682B4)
    @QuestProgress(targetInt = 1, currentInt = 0, targetString = "Elder Guardian defeated")
    @SubscribeEvent
    public static void abyssalAwakening(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof ElderGuardian guardian)) return;
        if (!(event.getSource().m_7639_() instanceof Player player)) return;
        if (player.f_19853_.f_46443_) return;
        // Adds the single point of progress. The ritual check below does not read progress at all,
        // only whether a UUID is stored under "RitualElderGuardian", so any player-killed Elder
        // Guardian triggers the transformation while none is recorded.
        QuestConstructors.noCompletionTracker(player, "abyssalAwakening", 1, 1);
        // Ritual check
        if (RitualEntityHelper.getRitualEntityUUID(player, "RitualElderGuardian") == null) {
            ResourceLocation guardianLocation = new ResourceLocation("defaultfamiliarspack", "familiar_elder_guardian");
            String coloredName = RitualEntityHelper.getColoredFamiliarName(guardianLocation);
            String chatMsg = coloredName + " acknowledges your rule over the ocean depths!";
            // Passes a target of 1, matching both the tracker call and the annotation.
            RitualEntityHelper.transformToRitualEntity(
                    player,
                    guardian,
                    "RitualElderGuardian",
                    coloredName,
                    chatMsg,
                    ParticleTypes.f_123795_,
                    SoundEvents.f_11878_,
                    true,
                    "abyssalAwakening",
                    1
            );
        }
    }

    @AbilityFormat(targetString = "Ocean’s Resilience", color = 0x1E90FF)
    @AbilityCategory(value = "potion", ticking = true, potionEffect = "minecraft:water_breathing", amplifier = 0)
    public static void oceanResilience(Player player) {
        if (player.f_19853_.f_46443_) return;
        // Integer.MAX_VALUE ticks is about 3.4 years at 20 ticks per second, so each call gives an
        // effect that does not run out in play; the flags hide its particles.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19608_, Integer.MAX_VALUE, 0, false, false));
    }

    @QuestCategory(value = "itemQuest", titleColor = 0x008B8B)
    @QuestProgress(currentInt = 0, targetInt = 5)
    public static Set<Item> guardiansTribute() {
        return Set.of(Items.f_42696_);
    }

    @AbilityFormat(targetString = "Abyssal Gaze", color = 0x483D8B)
    @AbilityCategory(value = "hotkey", cooldown = 60)
    public static void abyssalGaze(Player player) {
        if (player.f_19853_.f_46443_) return;
        // Debuff every other living entity within 5 blocks
        List<LivingEntity> entities = player.f_19853_.m_6443_(
                LivingEntity.class,
                player.m_142469_().m_82400_(5.0),
                e -> e != player
        );
        for (LivingEntity e : entities) {
            // Unlike the self-buffs, the last flag here is true, so these effects show particles
            // on their targets. Both last 100 ticks (5 seconds), at amplifiers 2 and 1.
            e.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 2, false, true));
            e.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100, 1, false, true));
        }
        // The sound and particles run even when the list is empty, so they also play on a cast
        // that hits nothing.
        player.f_19853_.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11880_, SoundSource.PLAYERS, 1.5f, 1.0f);
        if (player.f_19853_ instanceof ServerLevel sLevel) {
            sLevel.m_8767_(ParticleTypes.f_123795_,
                    player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(),
                    30, 1.0, 0.5, 1.0, 0.02);
        }
    }

    // Progress increments for each Drowned killed while in an Ocean biome.
    @QuestCategory(value = "killQuest", titleColor = 0x2E8B57)
    @QuestProgress(targetInt = 10, currentInt = 0, targetString = "Drowned slain in Ocean biomes")
    @SubscribeEvent
    public static void sunkenSacrifice(LivingDeathEvent event) {
        // The killer check comes before the cast below, so deaths not caused by a player never
        // reach it.
        if (!(event.getSource().m_7639_() instanceof Player player)) return;
        if (player.f_19853_.f_46443_) return;
        // The cast relies on event.getEntity() being a LivingEntity, which it is for a
        // living-death event.
        LivingEntity dead = (LivingEntity) event.getEntity();
        // The entity type's toString is tested for the substring "drowned" rather than compared
        // with one specific type.
        if (!dead.m_6095_().toString().contains("drowned")) return;
        // The biome is read at the killer's position, not the Drowned's; orElseThrow throws
        // NoSuchElementException if the Optional is empty.
        ResourceKey<Biome> biome = player.f_19853_.m_204166_(player.m_142538_()).m_203543_().orElseThrow();
        // This is a substring test, so any biome path containing "ocean", such as deep_ocean or
        // frozen_ocean, passes.
        if (!biome.m_135782_().m_135815_().contains("ocean")) return;
        // There is no ritual: the quest completes at 10, which must match the annotation.
        QuestConstructors.noCompletionTracker(player, "sunkenSacrifice", 1, 10);
        // Called after the increment, so on the tenth kill the completion check sees progress 10.
        QuestConstructors.manualCompletionTrackerCheck(player, "sunkenSacrifice", 10);
    }

    @AbilityFormat(targetString = "Tidal Surge", color = 0x4682B4)
    @AbilityCategory(value = "hotkey", cooldown = 90)
    public static void tidalSurges(Player player) {
        if (player.f_19853_.f_46443_) return;

        // Both effects last 200 ticks (10 seconds), the first at amplifier 0 and the second at 1,
        // with particles hidden.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19593_, 200, 0, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200, 1, false, false));
        player.f_19853_.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11884_, SoundSource.PLAYERS, 1.5f, 1.0f);
        if (player.f_19853_ instanceof ServerLevel sLevel) {
            sLevel.m_8767_(ParticleTypes.f_123769_,
                    player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(),
                    40, 1.0, 0.5, 1.0, 0.05);
        }
    }
}
