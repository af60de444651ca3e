/*
 * Defines the Polar Bear familiar. register posts its RegisterFamiliarEvent and passes the class
 * to FamiliarMetadataRegistration.registerBothTypes. Feeding f_42527_ to a PolarBear counts toward
 * arcticSentinel, and at 10 the bear is passed to RitualEntityHelper.transformToRitualEntity.
 * Kills whose victim stands on one of three blocks count toward iceboundFury, which is marked
 * complete directly once it reaches 15. The ability methods apply effects only when the player's
 * level has f_46443_ unset, and frozenEndurance also requires an ICY biome category.
 */
package net.eltario.defaultfamiliarspack.familiars.database.epic;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.animal.PolarBear;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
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
public class FamiliarPolarBear {

    /**
     * The id familiar_polar_bear is rebuilt in arcticSentinel to get the colored name, so the two
     * strings must match.
     */
    public static void register() {

        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.post(new RegisterFamiliarEvent(new ResourceLocation("defaultfamiliarspack", "familiar_polar_bear"), ModEntityTypes.FAMILIAR_POLAR_BEAR_ENTITY, "Frostpaw, Guardian of the Tundra",
                FamiliarRarity.EPIC,
                34.0f, 40, "Minecraft Pack", List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/epic/familiar_polar_bear.png")),
                "familiar.defaultfamiliarspack.FamiliarPolarBear.description"));

        FamiliarMetadataRegistration.registerBothTypes(FamiliarPolarBear.class);
    }

    // Quest: Arctic Sentinel, feed 10 raw salmon
    @QuestCategory(value = "itemQuest", titleColor = 11393254) // light blue
    @QuestProgress(targetInt = 10, currentInt = 0, targetString = "Feed Salmon to Polar Bears")
    @SubscribeEvent
    public static void arcticSentinel(PlayerInteractEvent.EntityInteract event) {
        // Every right-click on a polar bear with the item adds 1, even after a ritual is recorded.
        // The item is consumed only on the click that starts the ritual, not on the earlier
        // feedings.
        Player player = event.getPlayer();
        if (player.f_19853_.f_46443_) {
            return;
        }

        if (!(event.getTarget() instanceof PolarBear polarBear)) {
            return;
        }

        ItemStack heldItem = player.m_21120_(event.getHand());
        if (!heldItem.m_150930_(Items.f_42527_)) {
            return;
        }

        // Adds 1, then rereads, so the tenth feeding sees progress 10 and enters the ritual
        // branch.
        QuestConstructors.noCompletionTracker(player, "arcticSentinel", 1, 10);
        int progress = QuestConstructors.getQuestProgressForActions(player, "arcticSentinel");
        if (progress >= 10) {
            if (RitualEntityHelper.getRitualEntityUUID(player, "RitualPolarBear") == null) {
                // One item is taken only when f_35937_ on the player's m_150110_() is false;
                // otherwise the held stack is left unchanged.
                if (!player.m_150110_().f_35937_) {
                    heldItem.m_41774_(1);
                }

                ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_polar_bear");
                String overheadName = RitualEntityHelper.getColoredFamiliarName(familiarId);

                RitualEntityHelper.transformToRitualEntity(player, polarBear,
                        "RitualPolarBear", overheadName,
                        overheadName + " accepts your offering and joins your journey!",
                        ParticleTypes.f_175821_, SoundEvents.f_12280_,
                        true, "arcticSentinel", 10);
            }
        }
    }

    // Ability: Frozen Endurance, permanent Resistance I - only in snowy biomes
    @AbilityCategory(value = "potion", ticking = true, potionEffect = "minecraft:resistance", amplifier = 0)
    @AbilityFormat(targetString = "Frozen Endurance", color = 4620980) // steel blue
    public static void frozenEndurance(Player player) {
        // The resistance lasts 100 ticks (5 seconds), so it fades after leaving an ICY biome
        // unless this method runs again before then.
        if (player.f_19853_.f_46443_) return;

        // Biome.m_204183_ maps the biome holder at the player's position to a BiomeCategory, and
        // only ICY qualifies.
        if (Biome.m_204183_(player.f_19853_.m_204166_(player.m_142538_())) == Biome.BiomeCategory.ICY) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100, 0, false, false));
        }
    }

    // Quest: Icebound Fury, 15 mobs slain on ice blocks
    @QuestCategory(value = "killQuest", titleColor = 52945) // dark turquoise
    @QuestProgress(targetInt = 15, currentInt = 0, targetString = "Slay mobs on ice")
    @SubscribeEvent
    public static void iceboundFury(LivingDeathEvent event) {
        // Any victim counts, not just mobs, provided the source's m_7639_ is a Player.
        if (!(event.getSource().m_7639_() instanceof Player player)) return;
        if (player.f_19853_.f_46443_) {
            return;
        }

        // The block under the slain entity is looked up for each test, and the kill is skipped
        // only when it matches none of f_50126_, f_50354_ or f_50568_.
        if (!player.f_19853_.m_8055_(event.getEntity().m_142538_().m_7495_()).m_60713_(Blocks.f_50126_)
                && !player.f_19853_.m_8055_(event.getEntity().m_142538_().m_7495_()).m_60713_(Blocks.f_50354_)
                && !player.f_19853_.m_8055_(event.getEntity().m_142538_().m_7495_()).m_60713_(Blocks.f_50568_)) {
            return;
        }
        // Adds 1 toward 15. From the fifteenth kill on, every qualifying kill calls
        // manualCompletionTrackerCheck again with the same target.
        QuestConstructors.noCompletionTracker(player, "iceboundFury", 1, 15);
        int progress = QuestConstructors.getQuestProgressForActions(player, "iceboundFury");
        if (progress >= 15) {
            QuestConstructors.manualCompletionTrackerCheck(player, "iceboundFury", 15);
        }
    }

    // Hotkey: Avalanche Charge, Speed III + Resistance II for 5s
    @AbilityCategory(value = "hotkey", cooldown = 600)
    @AbilityFormat(targetString = "Avalanche Charge", color = 11591910) // powder blue
    public static void avalancheCharge(Player player) {
        // Does nothing when the player's level has f_46443_ set.
        if (player.f_19853_.f_46443_) {
            return;
        }

        // Amplifier 2 gives level III and amplifier 1 gives level II; 100 ticks is 5 seconds at 20
        // ticks per second.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 100, 2, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100, 1, false, false));
        player.f_19853_.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12285_, SoundSource.PLAYERS, 1.5F, 0.8F);
        // m_8767_ is declared on ServerLevel, hence the pattern check. Its 30 particles spread
        // 1.0, 0.5, 1.0 around a point 1 block above the feet, at speed 0.02.
        if (player.f_19853_ instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_175821_,
                    player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), 30, 1.0, 0.5, 1.0, 0.02);
        }
    }
}
