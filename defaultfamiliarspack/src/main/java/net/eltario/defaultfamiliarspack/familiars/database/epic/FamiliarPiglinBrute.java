/*
 * Defines the Piglin Brute familiar. register posts its RegisterFamiliarEvent on the mod event bus
 * and passes the class to FamiliarMetadataRegistration.registerBothTypes. Both quests run through
 * Forge events. Qualifying PiglinBrute kills feed the bastionWarlord counter, and at 10 the slain
 * brute goes to RitualEntityHelper.transformToRitualEntity. Right-clicking a brute with the
 * tribute item, once warlordsTribute progress is 5, starts a second ritual. That ritual's state
 * lives in the player's persistent data under PendingGoldBlockRemoval and
 * GoldBlockRitualEntityUUID: offerTribute writes it, and checkRitualRemoval reads and clears it
 * once the ritual entity is gone, taking 5 of the item.
 */
package net.eltario.defaultfamiliarspack.familiars.database.epic;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.TickEvent;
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
public class FamiliarPiglinBrute {

    /**
     * The id familiar_piglin_brute is rebuilt in both quest handlers to look up the colored name,
     * so those strings must stay identical to this one.
     */
    public static void register() {

        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.post(new RegisterFamiliarEvent(new ResourceLocation("defaultfamiliarspack", "familiar_piglin_brute"), ModEntityTypes.FAMILIAR_PIGLIN_BRUTE_ENTITY, "Goldtusk, Bastion's Champion",
                FamiliarRarity.EPIC,
                30.0f, 70, "Minecraft Pack", List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/epic/familiar_piglin_brute.png")),
                "familiar.defaultfamiliarspack.FamiliarPiglinBrute.description"));

        FamiliarMetadataRegistration.registerBothTypes(FamiliarPiglinBrute.class);
    }

    // Quest: Bastion Warlord, kill 10 Piglin Brutes in bastions
    @QuestCategory(value = "killQuest", titleColor = 13938487) // gold
    @QuestProgress(targetInt = 10, currentInt = 0, targetString = "Piglin Brutes defeated in a Bastion")
    @SubscribeEvent
    public static void bastionWarlord(LivingDeathEvent event) {
        // Only PiglinBrute deaths whose source's m_7639_ is a Player count, and nothing happens
        // when the player's level has f_46443_ set.
        if (!(event.getEntity() instanceof PiglinBrute piglinBrute)) return;
        if (!(event.getSource().m_7639_() instanceof Player player)) return;

        if (player.f_19853_.f_46443_) {
            return;
        }

        // Because && binds tighter than ||, this is true when the biome holds BiomeTags.f_207612_
        // and the block under the player is f_50734_, or whenever the block under the player is
        // f_50706_, whatever the biome. All tests use the killer's position, not the brute's.
        boolean isInBastion = player.f_19853_.m_204166_(player.m_142538_())
                .m_203656_(BiomeTags.f_207612_)
                && player.f_19853_.m_8055_(player.m_142538_().m_7495_())
                .m_60713_(Blocks.f_50734_)
                || player.f_19853_.m_8055_(player.m_142538_().m_7495_())
                .m_60713_(Blocks.f_50706_);

        if (!isInBastion) {
            return;
        }

        // Adds 1 toward a target of 10, then rereads the stored count so the check below sees this
        // kill; the tenth kill gives 10 and enters the ritual branch.
        QuestConstructors.noCompletionTracker(player, "bastionWarlord", 1, 10);
        int progress = QuestConstructors.getQuestProgressForActions(player, "bastionWarlord");
        if (progress >= 10) {
            // Kills past the tenth keep reaching this point; the null check on the
            // RitualPiglinBrute UUID keeps a second ritual from starting while one is recorded.
            if (RitualEntityHelper.getRitualEntityUUID(player, "RitualPiglinBrute") == null) {
                ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_piglin_brute");
                String overheadName = RitualEntityHelper.getColoredFamiliarName(familiarId);
                RitualEntityHelper.transformToRitualEntity(player, piglinBrute,
                        "RitualPiglinBrute", overheadName,
                        overheadName + " acknowledges your strength!",
                        ParticleTypes.f_123744_, SoundEvents.f_12302_,
                        true, "bastionWarlord", 10);
            }
        }
    }

    // Ability: Brutal Resilience, permanent Resistance II
    @AbilityCategory(value = "potion", potionEffect = "minecraft:resistance", amplifier = 1)
    @AbilityFormat(targetString = "Brutal Resilience", color = 16766720) // gold
    public static void brutalResilience(Player player) {
        // MobEffects.f_19606_ must match the annotation's potionEffect. Amplifier 1 is level II,
        // and Integer.MAX_VALUE ticks makes it last indefinitely. The two false flags mark it
        // non-ambient and hide its particles.
        if (!player.f_19853_.f_46443_) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19606_,
                    Integer.MAX_VALUE, 1, false, false));
        }
    }

    // Quest: Warlord's Tribute, give 5 gold blocks
    @QuestCategory(value = "itemQuest", titleColor = 12092939, ManualCompletionCheckItemQuest = true) // gold tribute; completed by the tribute ritual
    @QuestProgress(currentInt = 0, targetInt = 5)
    public static Set<Item> warlordsTribute() {
        // The same item is required in hand by offerTribute and taken from the inventory by
        // checkRitualRemoval, so all three places must change together.
        return Set.of(Items.f_41912_);
    }

    /**
     * Only reads warlordsTribute progress and never raises it. When progress is already 5 or more
     * and no RitualWarlordTribute is recorded, a right-click on a PiglinBrute with the tribute
     * item starts the tribute ritual.
     */
    @SubscribeEvent
    public static void offerTribute(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getPlayer();
        if (player.f_19853_.f_46443_) {
            return;
        }

        if (!(event.getTarget() instanceof PiglinBrute piglinBrute)) {
            return;
        }

        ItemStack heldItem = player.m_21120_(event.getHand());
        if (!heldItem.m_150930_(Items.f_41912_)) {
            return;
        }

        int currentProgress = QuestConstructors.getQuestProgressForActions(player, "warlordsTribute");
        if (currentProgress >= 5) {
            if (RitualEntityHelper.getRitualEntityUUID(player, "RitualWarlordTribute") == null) {
                // Set flag to remove gold blocks when ritual completes
                player.getPersistentData().m_128379_("PendingGoldBlockRemoval", true);

                ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_piglin_brute");
                String overheadName = RitualEntityHelper.getColoredFamiliarName(familiarId) + " (Tribute)";

                Mob ritualEntity = RitualEntityHelper.transformToRitualEntity(player, piglinBrute,
                        "RitualWarlordTribute", overheadName,
                        "The Piglin Brute accepts your tribute of gold!",
                        ParticleTypes.f_123783_, SoundEvents.f_12238_,
                        false, "warlordsTribute", 5);

                // The UUID is stored so checkRitualRemoval can find the entity on later ticks. If
                // transformToRitualEntity returns null, only the pending flag is set, and
                // checkRitualRemoval then does nothing because it needs both keys.
                if (ritualEntity != null) {
                    UUID ritualUUID = ritualEntity.m_142081_();
                    player.getPersistentData().m_128362_("GoldBlockRitualEntityUUID", ritualUUID);
                }

                // Cancelling happens only once the ritual has started; clicks that return early
                // above go through unchanged.
                event.setCanceled(true);
            }
        }
    }

    /**
     * Completes the tribute once the stored ritual entity can no longer be found in any level,
     * then takes the tribute items and clears both persistent keys.
     */
    @SubscribeEvent
    public static void checkRitualRemoval(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        if (player.f_19853_.f_46443_) {
            return;
        }

        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        // Runs only in the END phase and when f_19797_ is a multiple of 20 (0, 20, 40…), so the
        // search across all levels happens once every 20 ticks rather than every tick.
        if (player.f_19797_ % 20 != 0) {
            return;
        }

        if (!player.getPersistentData().m_128441_("PendingGoldBlockRemoval")) {
            return;
        }

        if (!player.getPersistentData().m_128441_("GoldBlockRitualEntityUUID")) {
            return;
        }

        UUID ritualUUID = player.getPersistentData().m_128342_("GoldBlockRitualEntityUUID");
        boolean ritualEntityExists = false;

        // Every level from m_129785_ is searched, since the ritual entity need not share the
        // player's level. If m_20194_ is null, the search is skipped and the entity counts as
        // missing.
        if (player.m_20194_() != null) {
            for (ServerLevel level : player.m_20194_().m_129785_()) {
                if (level.m_8791_(ritualUUID) != null) {
                    ritualEntityExists = true;
                    break;
                }
            }
        }

        // If ritual entity doesn't exist, quest is complete (or was removed)
        if (!ritualEntityExists) {
            // Completion is marked before any items are taken, and the removal below runs even if
            // fewer than 5 are held.
            QuestConstructors.manualCompletionTrackerCheck(player, "warlordsTribute", 5);

            int blocksToRemove = 5;
            // Walks the slots in order, taking up to 5 in total; for example, stacks of 3 and 4
            // lose 3 and then 2, and the loop stops once blocksToRemove reaches 0.
            for (int i = 0; i < player.m_150109_().m_6643_() && blocksToRemove > 0; i++) {
                ItemStack stack = player.m_150109_().m_8020_(i);
                if (stack.m_150930_(Items.f_41912_)) {
                    int amountToRemove = Math.min(blocksToRemove, stack.m_41613_());
                    stack.m_41774_(amountToRemove);
                    blocksToRemove -= amountToRemove;
                    // Writes the reduced stack back into the slot it came from.
                    player.m_150109_().m_6836_(i, stack);
                }
            }

            // Clearing both keys makes this branch run once per tribute ritual.
            player.getPersistentData().m_128473_("PendingGoldBlockRemoval");
            player.getPersistentData().m_128473_("GoldBlockRitualEntityUUID");
        }
    }

    // Hotkey: Warlord's Rage, Strength II + Speed II for 10s
    @AbilityCategory(value = "hotkey", cooldown = 60)
    @AbilityFormat(targetString = "Warlord's Rage", color = 11674146) // firebrick red
    public static void warlordsRage(Player player) {
        // Does nothing when the player's level has f_46443_ set.
        if (player.f_19853_.f_46443_) {
            return;
        }

        // Both effects use amplifier 1 (level II) and last 200 ticks, which is 10 seconds at 20
        // ticks per second.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 200, 1, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 200, 1, false, false));
        player.f_19853_.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12302_, SoundSource.PLAYERS, 1.5F, 0.8F);
        // m_8767_ is declared on ServerLevel, hence the pattern check. The particles are centered
        // 1 block above the player's feet, 30 of them with spreads 0.5, 1.0, 0.5 and speed 0.1.
        if (player.f_19853_ instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123744_,
                    player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), 30, 0.5, 1.0, 0.5, 0.1);
        }
    }
}
