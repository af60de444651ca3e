/*
 * Defines the epic Wandering Trader familiar: register announces it by posting a
 * RegisterFamiliarEvent on the mod event bus, then hands the class to
 * FamiliarMetadataRegistration, while annotated static methods supply its quests and abilities.
 * merchantsFavor listens for trades on the Forge bus, counts them through QuestConstructors under
 * "merchantsFavor" and, at 10, turns the trader into the ritual entity through RitualEntityHelper.
 * Both ability methods apply a hidden effect to the player and return early when
 * player.f_19853_.f_46443_ is true; hiddenBazaar also plays a sound and, on a ServerLevel, spawns
 * particles. rareGoodsSeeker only returns the item set for its item quest.
 */
package net.eltario.defaultfamiliarspack.familiars.database.epic;

import java.util.List;
import java.util.Set;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.TradeWithVillagerEvent;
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
public class FamiliarWanderingTrader {
    /**
     * Posts the registration event before calling registerBothTypes, with the id
     * "familiar_wandering_trader"; merchantsFavor rebuilds that same ResourceLocation to look up
     * the coloured name, so renaming the id means changing both places.
     */
    public static void register() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_wandering_trader"),
                ModEntityTypes.FAMILIAR_WANDERING_TRADER_ENTITY,
                "Nomad, Keeper of Treasures",
                FamiliarRarity.EPIC,
                30.0f,
                80,
                "Minecraft Pack",
                List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/epic/familiar_wandering_trader.png")),
                "familiar.defaultfamiliarspack.FamiliarWanderingTrader.description"
        ));
        FamiliarMetadataRegistration.registerBothTypes(FamiliarWanderingTrader.class);
    }

    /**
     * Counts trades completed with a Wandering Trader, and at 10 turns that trader into the ritual
     * entity. The key "merchantsFavor" and the target 10 appear in the annotation, the tracker,
     * the check and the ritual call, and must agree.
     */
    @QuestCategory(value = "tradeQuest", titleColor = 0xFFD700)
    @QuestProgress(targetInt = 10, currentInt = 0, targetString = "Trades completed with Wandering Traders")
    @SubscribeEvent
    public static void merchantsFavor(TradeWithVillagerEvent event) {
        Player player = event.getPlayer();
        // Returns at once when player.f_19853_.f_46443_ is true, so in that case neither the
        // counting nor the ritual runs.
        if (player.f_19853_.f_46443_) return;
        // Trades with any other kind of villager stop here; the pattern binding keeps the trader
        // so it can be passed to the transformation as its entity argument.
        if (!(event.getAbstractVillager() instanceof WanderingTrader trader)) return;
        // The tracker runs before the ritual check, so the tenth trade can trigger the
        // ritual itself.
        QuestConstructors.noCompletionTracker(player, "merchantsFavor", 1, 10);
        // Ritual check
        if (QuestConstructors.getQuestProgressForActions(player, "merchantsFavor") >= 10
                && RitualEntityHelper.getRitualEntityUUID(player, "RitualWanderingTrader") == null) {
            // Reached only while no UUID is recorded under "RitualWanderingTrader". Once one
            // exists, trades keep counting but transform nothing.
            ResourceLocation traderId = new ResourceLocation("defaultfamiliarspack", "familiar_wandering_trader");
            // The coloured name is looked up once and used twice, as the name argument and at the
            // start of the chat message.
            String coloredName = RitualEntityHelper.getColoredFamiliarName(traderId);
            String chatMsg = coloredName + " acknowledges your mercantile expertise!";
            // Receives the same ritual key that was checked above, the flag true, and the quest
            // key and target again. For example, on the tenth trade progress reads 10 and the UUID
            // lookup gives null, so this call is made with "merchantsFavor" and 10.
            RitualEntityHelper.transformToRitualEntity(
                    player,
                    trader,
                    "RitualWanderingTrader",
                    coloredName,
                    chatMsg,
                    ParticleTypes.f_123809_,
                    SoundEvents.f_12508_,
                    true,
                    "merchantsFavor",
                    10
            );
        }
    }

    /**
     * Builds a MobEffectInstance of 600 ticks (30 seconds at 20 ticks per second) at amplifier 0,
     * matching the annotation's amplifier; both flags are false, so the effect is not ambient and
     * shows no particles.
     */
    @AbilityFormat(targetString = "Bargainer’s Charm", color = 0x8B7500)
    @AbilityCategory(value = "potion", potionEffect = "minecraft:luck", amplifier = 0)
    public static void bargainersCharm(Player player) {
        if (player.f_19853_.f_46443_) return;
        player.m_7292_(new MobEffectInstance(MobEffects.f_19621_, 600, 0, false, false));
    }

    @QuestCategory(value = "itemQuest", titleColor = 0xCD7F32)
    @QuestProgress(currentInt = 0, targetInt = 5)
    public static Set<Item> rareGoodsSeeker() {
        // Set.of gives an unmodifiable set and throws IllegalArgumentException on a duplicate
        // element, so every item listed here must be distinct.
        return Set.of(Items.f_42616_, Items.f_42715_, Items.f_186364_, Items.f_42612_);
    }

    @AbilityFormat(targetString = "Hidden Bazaar", color = 0xDAA520)
    @AbilityCategory(value = "hotkey", cooldown = 120)
    public static void hiddenBazaar(Player player) {
        // This method does not check the 120 cooldown from the annotation itself.
        if (player.f_19853_.f_46443_) return;

        // 200 ticks is 10 seconds at amplifier 0, with particles hidden.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19595_, 200, 0, false, false));

        // Play sound & particles
        player.f_19853_.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12538_, SoundSource.PLAYERS, 1.5f, 1.0f);
        // The particle call needs a ServerLevel, so the pattern match skips it on any other level
        // type; the sound call above has no such guard.
        if (player.f_19853_ instanceof ServerLevel sLevel) {
            sLevel.m_8767_(ParticleTypes.f_175827_,
                    player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(),
                    30, 0.5, 1.0, 0.5, 0.02);
        }
    }
}
