package net.eltario.defaultfamiliarspack.familiars.database.unique;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.horse.Mule;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.living.BabyEntitySpawnEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.eltario.defaultfamiliarspack.entity.ModEntityTypes;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarMuleEntity;
import net.eltario.defaultfamiliarspack.familiars.helper.DefaultFamiliarPackUnlockEffects;
import net.eltario.familiarsmod.familiars.ability.AbilityActionManager;
import net.eltario.familiarsmod.familiars.api.FamiliarMetadataRegistration;
import net.eltario.familiarsmod.familiars.api.RegisterFamiliarEvent;
import net.eltario.familiarsmod.familiars.constructors.QuestConstructors;
import net.eltario.familiarsmod.familiars.constructors.questconstructorhandlers.ItemQuestHandler;
import net.eltario.familiarsmod.familiars.handler.FamiliarEventHandler;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityCategory;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityFormat;
import net.eltario.familiarsmod.familiars.util.annotation.QuestCategory;
import net.eltario.familiarsmod.familiars.util.annotation.QuestProgress;
import net.eltario.familiarsmod.familiars.util.enums.FamiliarRarity;

@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class FamiliarMule {

    public static void register() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        bus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_mule"),
                ModEntityTypes.FAMILIAR_MULE_ENTITY,
                "The Packkeeper",
                FamiliarRarity.UNIQUE,
                30.0f,
                55,
                "Minecraft Pack",
                List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/unique/familiar_mule.png")),
                "familiar.defaultfamiliarspack.FamiliarMule.description"
        ));
        // Called after the event is posted, with this class whose methods carry the quest and
        // ability annotations.
        FamiliarMetadataRegistration.registerBothTypes(FamiliarMule.class);
    }

    /***
     [Ability Type]
     - Quest with CustomQuest alias "presetPath"

     [Description]
     - Breeding a mule advances the quest; once it is done, using the required held item on a mule
       transforms it into the Mule Familiar.
     - Links the event to the questAdvancement ability ID "presetPath" for manual completion tracking.

     [Processing Logic]
     - Single Phase
     ***/
    @QuestCategory(value = "customQuest", titleColor = 0x8B4513)
    @QuestProgress(currentInt = 0, targetInt = 1)
    @SubscribeEvent
    public static void presetPath(BabyEntitySpawnEvent event) {
        // Only mule births count. Breeding any other animal returns here.
        if (!(event.getChild() instanceof Mule)) return;
        Player player = event.getCausedByPlayer();
        // The player is null when no player caused the birth, and then no one gets progress.
        if (player != null) {
            // Reports progress 1 against a target of 1, matching @QuestProgress. The interaction
            // handler below checks for this value.
            QuestConstructors.noCompletionTracker(player, "presetPath", 1, 1);
        }
    }

    @SubscribeEvent
    public static void presetPathComplete(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getPlayer();
        // Client-side interactions return early, so the item is consumed and the mule transformed
        // only on the server.
        if (player.f_19853_.f_46443_) return;
        if (!(event.getTarget() instanceof Mule mule)) return;

        // Checks recorded progress rather than a completion flag, so one recorded mule birth is
        // enough.
        boolean isQuestCompleted = QuestConstructors.getQuestProgressForActions(player, "presetPath") >= 1;
        ItemStack heldItem = player.m_21120_(InteractionHand.MAIN_HAND);

        // Only the main hand is checked. If the quest is not done or the item does not match,
        // nothing is consumed.
        if (isQuestCompleted && heldItem.m_150930_(Items.f_42009_)) {
            heldItem.m_41774_(1);
            QuestConstructors.manualCompletionTrackerCheck(player, "presetPath", 1);
            DefaultFamiliarPackUnlockEffects.transformEntityToFamiliar(player, mule);
            // Sets the reported interaction result and cancels the event.
            event.setCancellationResult(InteractionResult.SUCCESS);
            event.setCanceled(true);
        }
    }

    /***
     [Ability Type]
     - Potion, customName "Unnatural Fortification", potion effect resistance, amplifier 1

     [Processing Logic]
     - Single Phase
     ***/
    @AbilityCategory(value = "potion", ticking = false, potionEffect = "minecraft:resistance", amplifier = 1)
    @AbilityFormat(targetString = "Unnatural Fortification", color = 0xFFD700)
    public static void unnaturalFortification(Player player) {
        // Null when the player has no such effect.
        MobEffectInstance current = player.m_21124_(MobEffects.f_19606_);
        // Re-adds the effect whenever its duration is below Integer.MAX_VALUE. That includes any
        // instance that has ticked even once.
        if (current == null || current.m_19557_() < Integer.MAX_VALUE) {
            // Amplifier 1 is level II, matching the annotation's amplifier.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, Integer.MAX_VALUE, 1));
        }
    }

    /***
     [Ability Type]
     - Quest with CustomQuest alias "weightOfIron"

     [Description]
     - Placing the block above three required dropped items consumes them and completes the quest
       for every player within 5 blocks.
     - Links the event to the questAdvancement ability ID "weightOfIron" for manual completion tracking.

     [Processing Logic]
     - Single Phase
     ***/
    @QuestCategory(value = "customQuest", titleColor = 0x8B4513)
    @QuestProgress(targetInt = 1, currentInt = 0)
    @SubscribeEvent
    public static void weightOfIron(BlockEvent.EntityPlaceEvent event) {
        // Check if an anvil was placed
        if (!event.getPlacedBlock().m_60713_(Blocks.f_50322_)) return;

        // getWorld returns a LevelAccessor, and this cast assumes it is a Level.
        Level level = (Level) event.getWorld();
        BlockPos landingPos = event.getPos();

        // Check for the presence of all three items in the 10 blocks from the placed block downwards
        List<ItemEntity> nearbyItems = new ArrayList<>();
        // Scans ten single-block boxes going down. i = 0 is the placed position itself, and i = 9
        // is nine blocks below it.
        for (int i = 0; i < 10; i++) {
            BlockPos checkPos = landingPos.m_6625_(i);
            // Keeps only item entities holding one of the three required items.
            List<ItemEntity> itemsAtPos = level.m_6443_(ItemEntity.class, new AABB(checkPos),
                    item -> Set.of(
                            Items.f_42416_,
                            Items.f_41999_,
                            Items.f_42413_
                    ).contains(item.m_32055_().m_41720_()));
            nearbyItems.addAll(itemsAtPos);
        }

        if (nearbyItems.isEmpty()) return;

        Set<Item> requiredItems = Set.of(
                Items.f_42416_,
                Items.f_41999_,
                Items.f_42413_
        );
        Set<Item> foundItems = new HashSet<>();
        for (ItemEntity itemEntity : nearbyItems) {
            foundItems.add(itemEntity.m_32055_().m_41720_());
        }

        // Needs at least one entity of each of the three items. Stack sizes are not checked, so a
        // single item of each is enough.
        if (!foundItems.containsAll(requiredItems)) return;

        // Check if any player is within 5 blocks of the placed block
        List<Player> nearbyPlayers = level.m_6443_(Player.class, new AABB(landingPos).m_82400_(5.0),
                p -> true);
        // Inflating by 5.0 gives an 11-block cube around the placed block, so the 5-block limit
        // applies per axis, not as a radius. With no player in range, the items stay where they
        // are.
        if (nearbyPlayers.isEmpty()) return;

        // All conditions met, perform the transformations

        // Remove the items
        for (ItemEntity itemEntity : nearbyItems) {
            // Discards every matching item entity found, including whole stacks and extras, not
            // just one of each.
            itemEntity.m_146870_();
        }

        // Complete the quest for the nearby players
        for (Player player : nearbyPlayers) {
            // The true flag shows the message on the action bar instead of in chat.
            player.m_5661_(new TextComponent("Dark Iron Hooves Crafted").m_130940_(ChatFormatting.GOLD), true);
            // Runs for each nearby player, so one placement completes the quest for everyone in
            // range.
            QuestConstructors.noCompletionTracker(player, "weightOfIron", 1, 1);
            QuestConstructors.manualCompletionTrackerCheck(player, "weightOfIron", 1);
        }
    }

    @AbilityCategory(value = "custom")
    @SubscribeEvent
    public static void darkIronHoof(LivingAttackEvent event) {
        // Only damage whose source entity is a player continues.
        if (!(event.getSource().m_7639_() instanceof Player player)) {
            return;
        }

        // AbilityActionManager decides, under the id "darkIronHoof", whether this lambda runs.
        AbilityActionManager.getInstance().triggerCustomAbility(player, "darkIronHoof", () -> {
            Entity targetEntity = event.getEntity();
            if (targetEntity instanceof LivingEntity target) {
                double knockbackStrength = 3.0;
                // The constant is π/180 and converts yaw from degrees to radians. The sine and
                // negative-cosine pair pushes the target along the direction the player faces.
                target.m_147240_(knockbackStrength,
                        Math.sin(player.m_146908_() * 0.017453292519943295),
                        -Math.cos(player.m_146908_() * 0.017453292519943295));
                // 100 ticks is 5 seconds at 20 ticks per second. Amplifier 1 is level II.
                target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 1));
            }
        });
    }


    /***
     [Ability Type]
     - Quest with ItemQuest alias "burdenOfMany"

     [Processing Logic]
     - Tracks every block provided by ItemQuestHandler.ALL_BLOCKS()
     ***/
    @QuestCategory(value = "itemQuest", titleColor = 0x32CD32)
    @QuestProgress(currentInt = 0, targetInt = (64 * 9 * 27))
    public static Set<Item> burdenOfMany() {
        // The quest target on this method is 64 × 9 × 27 = 15,552.
        return ItemQuestHandler.ALL_BLOCKS();
    }

    /***
     [Ability Type]
     - Hotkey with customName "Packkeeper's Satchel"

     [Processing Logic]
     - Opens the Packkeeper's inventory when hotkey is pressed
     ***/
    @AbilityCategory(value = "hotkey")
    @AbilityFormat(targetString = "Packkeeper's Satchel", color = 0xA0522D)
    public static void openPackkeeperSatchel(Player player) {
        // Returns on the client side, so the inventory opens only from the server.
        if (player.f_19853_.m_5776_()) return;
        LivingEntity familiar = FamiliarEventHandler.getActiveFamiliar(player);
        // Nothing opens and no message is sent unless the active familiar is a FamiliarMuleEntity.
        // A null familiar also fails this check.
        if (familiar instanceof FamiliarMuleEntity muleFamiliar) {
            muleFamiliar.openInventory(player);
            player.m_5661_(
                    new TextComponent("Accessing " + muleFamiliar.m_7755_().getString() + "'s Satchel!")
                            .m_130940_(ChatFormatting.GOLD), true);
        }
    }
}
