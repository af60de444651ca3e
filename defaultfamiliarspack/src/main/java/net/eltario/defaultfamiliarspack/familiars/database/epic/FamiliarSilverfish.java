/*
 * Defines the Glimmer familiar. register() posts its registration event with a single texture and
 * hands the class to FamiliarMetadataRegistration, and annotated static methods give two quests
 * and two abilities. The first quest is polled on player ticks: once its progress reaches 100, the
 * first Silverfish found in a box around the player is turned into a ritual entity. The second
 * quest counts Silverfish deaths credited to a player through Forge's LivingDeathEvent. Both
 * abilities test against Blocks.f_50069_, one through the held item and one through the block
 * beneath the player.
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
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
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
public class FamiliarSilverfish {

    public static void register() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_silverfish"),
                ModEntityTypes.FAMILIAR_SILVERFISH_ENTITY,
                "Glimmer, Stone's Bane",
                FamiliarRarity.EPIC, 20.0f, 10, "Minecraft Pack",
                List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/epic/familiar_silverfish.png")),
                "familiar.defaultfamiliarspack.FamiliarSilverfish.description"
        ));
        FamiliarMetadataRegistration.registerBothTypes(FamiliarSilverfish.class);
    }

    @QuestCategory(value = "blockBreakQuest", titleColor = 0x808080)
    @QuestProgress(targetInt = 100, currentInt = 0, targetString = "Break Stone Blocks")
    @SubscribeEvent
    public static void echoesOfStone(TickEvent.PlayerTickEvent event) {
        // There is no phase check, so this handler runs in both the START and END phase of each
        // tick.
        Player player = event.player;
        if (player.f_19853_.f_46443_) return;

        // Progress is only read here; nothing in this method adds to it.
        int brokenStone = QuestConstructors.getQuestProgressForActions(player, "echoesOfStone");

        // Once progress is 100 or more and no UUID is stored under "RitualSilverfish", the search
        // below repeats on every tick until a Silverfish is found. With none in range the method
        // returns and tries again on the next tick.
        if (brokenStone >= 100 && RitualEntityHelper.getRitualEntityUUID(player, "RitualSilverfish") == null) {
            ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_silverfish");
            String familiarName = RitualEntityHelper.getColoredFamiliarName(familiarId);

            // m_45976_ collects Silverfish inside the box from m_142469_() expanded by
            // m_82400_(5). get(0) takes whichever comes first in that list, which need not be the
            // closest one.
            List<Silverfish> silverfishList = player.f_19853_.m_45976_(Silverfish.class, player.m_142469_().m_82400_(5));
            if (!silverfishList.isEmpty()) {
                Silverfish silverfish = silverfishList.get(0);
                // The quest key and the value 100 passed here repeat the threshold checked above,
                // so both must change together.
                RitualEntityHelper.transformToRitualEntity(
                        player,
                        silverfish,
                        "RitualSilverfish",
                        familiarName,
                        familiarName + " emerges from the stone, acknowledging your efforts!",
                        ParticleTypes.f_123762_,
                        SoundEvents.f_12419_,
                        true,
                        "echoesOfStone",
                        100
                );
            }
        }
    }


    @AbilityCategory(
		value = "potion",
		ticking = true,
		potionEffect = "minecraft:haste",
		amplifier = 0)
    @AbilityFormat(targetString = "Chiseled Instinct", color = 0xA9A9A9)
    public static void chiseledInstinct(Player player) {
        // The test uses the default state of Blocks.f_50069_, not the block the player is actually
        // mining. The result therefore depends only on the main-hand item from m_21205_.
        if (player.f_19853_.f_46443_) return;

        ItemStack heldItem = player.m_21205_();
        BlockState state = net.minecraft.world.level.block.Blocks.f_50069_.m_49966_();

        // When m_41735_ is true for that state, f_19598_ is given for 100 ticks at amplifier 0;
        // otherwise nothing is applied.
        if (heldItem.m_41735_(state)) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 100, 0, false, false));
        }
    }

    @QuestCategory(value = "summonQuest", titleColor = 0x696969)
    @QuestProgress(targetInt = 5, currentInt = 0, targetString = "Summon Silverfish")
    @SubscribeEvent
    public static void skitteringSwarm(LivingDeathEvent event) {
        // Counts deaths credited to a player through m_7639_; each adds 1, and the quest completes
        // at 5.
        if (!(event.getEntity() instanceof Silverfish)) return;
        // The pattern both checks and binds the player. Deaths with no credited entity, or with
        // one that is not a player, are ignored.
        if (!(event.getSource().m_7639_() instanceof Player player)) return;
        if (player.f_19853_.f_46443_) return;

        // The increment runs before the check in the same call, so the check can count the fifth
        // death on the event that caused it.
        QuestConstructors.noCompletionTracker(player, "skitteringSwarm", 1, 5);
        QuestConstructors.manualCompletionTrackerCheck(player, "skitteringSwarm", 5);
    }

    @AbilityCategory(
		value = "hotkey",
		cooldown = 600)
    @AbilityFormat(targetString = "Burrower's Veil", color = 0x808080)
    public static void burrowersVeil(Player player) {
        if (player.f_19853_.f_46443_) return;

        // Reads the block state at m_7495_() of m_142538_() and goes on only when that block is
        // Blocks.f_50069_. On any other block, no effect, sound or particles happen.
        BlockState blockUnder = player.f_19853_.m_8055_(player.m_142538_().m_7495_());
        if (blockUnder.m_60713_(net.minecraft.world.level.block.Blocks.f_50069_)) {
            // Both effects last 200 ticks, about 10 seconds. The second uses amplifier 1, one
            // level above the base amplifier 0.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 200, 0, false, false));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 200, 1, false, false));

            player.f_19853_.m_6263_(
                    null,
                    player.m_20185_(),
                    player.m_20186_(),
                    player.m_20189_(),
                    SoundEvents.f_12422_,
                    SoundSource.PLAYERS,
                    1.0F,
                    0.8F
            );
            // Spawns 20 particles half a block above m_20186_, spread 0.5 on each axis with speed
            // 0.01, and only when the level is a ServerLevel.
            if (player.f_19853_ instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(
                        ParticleTypes.f_123762_,
                        player.m_20185_(), player.m_20186_() + 0.5, player.m_20189_(),
                        20, 0.5, 0.5, 0.5, 0.01
                );
            }
        }
    }
}
