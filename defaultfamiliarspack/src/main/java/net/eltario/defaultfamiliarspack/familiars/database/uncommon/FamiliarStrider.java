/*
 * Defines an uncommon familiar whose unlock quest counts distance ridden on a Strider and whose
 * ability swaps a fluid under the player for a temporary block. register() posts the familiar's
 * data on the mod event bus and passes the class, whose annotations hold the quest and ability
 * settings, to FamiliarMetadataRegistration. lavaCrossing adds progress while riding, and
 * onStriderInteract spends an item to transform a Strider once progress reaches
 * LAVA_CROSSING_TARGET. lavaWalker places blocks and records each position through
 * PersistentDataFactory, and checkExpiredObsidianBlocks later restores the ones whose time has run
 * out.
 */
package net.eltario.defaultfamiliarspack.familiars.database.uncommon;

import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.monster.Strider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.eltario.defaultfamiliarspack.entity.ModEntityTypes;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualCreationUtil;
import net.eltario.factory.EffectCreationFactory;
import net.eltario.factory.FamiliarDataFactory;
import net.eltario.factory.MethodCreationFactory;
import net.eltario.factory.PersistentDataFactory;
import net.eltario.familiarsmod.familiars.api.FamiliarMetadataRegistration;
import net.eltario.familiarsmod.familiars.api.RegisterFamiliarEvent;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityCategory;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityFormat;
import net.eltario.familiarsmod.familiars.util.annotation.QuestCategory;
import net.eltario.familiarsmod.familiars.util.annotation.QuestProgress;
import net.eltario.familiarsmod.familiars.util.enums.FamiliarRarity;

@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class FamiliarStrider {
    public static void register() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

        // The ResourceLocation here must stay equal to FAMILIAR_ID, because the quest tracking and
        // the transform both store data under FAMILIAR_ID.
        bus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_strider"),
                ModEntityTypes.FAMILIAR_STRIDER_ENTITY,
                "Emberstride, the Molten Walker",
                FamiliarRarity.UNCOMMON,
                26.0f,
                60,
                "Minecraft Pack",
                List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_strider.png")),
                "familiar.defaultfamiliarspack.FamiliarStrider.description"));

        FamiliarMetadataRegistration.registerBothTypes(FamiliarStrider.class);
    }

    /**
     * Annotation elements accept only compile-time constants, so the quest and ability settings
     * are kept as static final primitives and strings.
     */
    private static final String LAVA_CROSSING_STRING = "Warped Fungus";
    private static final int QUEST_COLOR = 0xFF4500;
    private static final int LAVA_CROSSING_TARGET = 250;

    private static final String QUEST_NAME = "lavaCrossing";

    @QuestCategory(value = "movementQuest", titleColor = QUEST_COLOR)
    @QuestProgress(targetInt = LAVA_CROSSING_TARGET, currentInt = 0, targetString = LAVA_CROSSING_STRING, IntxInt_String = true)
    @SubscribeEvent
    public static void lavaCrossing(TickEvent.PlayerTickEvent event) {
        // PlayerTickEvent fires in both the START and END phase of each tick; keeping only END
        // stops a single tick from counting twice.
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;

        // Check通用前置条件
        if(!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player,QUEST_NAME,event)) return;

        // Progress is only counted while m_20159_ holds and m_20202_ is a Strider; in every other
        // case the method does nothing.
        if (player.m_20159_() && player.m_20202_() instanceof Strider) {
            // 获取移动距离
            double distance = PersistentDataFactory.getDistanceToPreviousPosition(
                    player, FAMILIAR_ID, LAST_X_KEY, LAST_Z_KEY);
            // Distance is measured from the stored X and Z, so only horizontal movement counts:
            // moving from (0,0) to (0.6,0.8) gives 1.0 and earns a point, while 0.5 earns nothing
            // and the stored point stays put until the gap reaches MIN_TRAVEL_DISTANCE.
            if (distance >= MIN_TRAVEL_DISTANCE) {
                // 更新存储位置
                PersistentDataFactory.updatePositionIfMoved(
                        player, FAMILIAR_ID, LAST_X_KEY, LAST_Z_KEY, MIN_TRAVEL_DISTANCE);
                // 更新任务进度
                boolean progressUpdated = FamiliarDataFactory.zTRACKER_NoCompletion(player,
                        QUEST_NAME, 1, LAVA_CROSSING_TARGET);
                // The burst of particles is shown only when the tracker reports that progress was
                // recorded.
                if (progressUpdated) {
                    ServerLevel level = MethodCreationFactory.getServerLevel(player);
                    if (level != null) {
                        Vec3 pos = player.m_20182_().m_82520_(0, 1, 0);
                        EffectCreationFactory.createParticleExplosion(level, pos, ParticleTypes.f_123744_, 8);
                    }
                }
                // 环境效果（每10tick）
                if (player.f_19797_ % PARTICLE_INTERVAL == 0) {
                    // This runs only on a tick where the player also moved far enough, so with
                    // PARTICLE_INTERVAL 10 it fires when f_19797_ is 0, 10, 20 and so on and that
                    // tick had movement.
                    ServerLevel level = MethodCreationFactory.getServerLevel(player);
                    if (level != null) {
                        Vec3 pos = player.m_20182_();
                        EffectCreationFactory.createParticleExplosion(level, pos, ParticleTypes.f_123756_, 1);
                        MethodCreationFactory.playSound(player,SoundEvents.f_12032_,LAVA_POP_VOLUME,LAVA_POP_PITCH);
                    }
                }
            }
            return;
        }
    }

    @SubscribeEvent
    public static void onStriderInteract(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getPlayer();
        // Check通用前置条件
        if(!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player,QUEST_NAME)) return;
        if(!(event.getTarget() instanceof Strider strider)) return;
        ItemStack heldItem = MethodCreationFactory.getHeldItem(player, event);
        // Either of the two item types is accepted, and anything else ends the method without
        // consuming anything.
        boolean hasRequiredItem = heldItem.m_150930_(Items.f_41955_) || heldItem.m_150930_(Items.f_41954_);
        if (!hasRequiredItem) return;
        int progress = FamiliarDataFactory.getHighestQuestProgress(player, QUEST_NAME);
        // getHighestQuestProgress must reach the full target of 250; at 249 the click is ignored
        // and the item is kept.
        if (progress < LAVA_CROSSING_TARGET) return;
        // The item is taken before the transform call, so it is spent even if that call does not
        // change the Strider.
        MethodCreationFactory.consumeItemIfNotCreative(player,heldItem,1);
        RitualCreationUtil.checkProgressAndtransformInteractedEntity(player, strider, QUEST_NAME,
                LAVA_CROSSING_TARGET, "RitualStrider", FAMILIAR_ID,
                ParticleTypes.f_123756_, SoundEvents.f_12459_, CUSTOM_MESSAGE);
    }

    private static final ResourceLocation FAMILIAR_ID = new ResourceLocation("defaultfamiliarspack", "familiar_strider");
    private static final String CUSTOM_MESSAGE = "{Name} acknowledges your mastery of the lava seas!";
    /**
     * At 1.0, roughly one progress point is earned per block ridden, so LAVA_CROSSING_TARGET of
     * 250 needs about 250 blocks.
     */
    private static final double MIN_TRAVEL_DISTANCE = 1.0;
    private static final int PARTICLE_INTERVAL = 10;
    private static final float LAVA_POP_VOLUME = 0.2f;
    private static final float LAVA_POP_PITCH = 0.8f;

    private static final String LAST_X_KEY = "lavaCrossingLastX";
    private static final String LAST_Z_KEY = "lavaCrossingLastZ";

    private static final String LAVA_WALKER_STRING = "Lava Walker";
    private static final int LAVA_WALKER_COLOR = 0xFF4500;

    /**
     * A radius of 2 covers a 5 by 5 square, 25 positions, one block below the player's feet.
     */
    private static final int OBSIDIAN_RADIUS = 2;
    private static final int OBSIDIAN_DURATION_TICKS = 20;
    /**
     * The prefix is passed to clearExpiredTrackedBlocks to select this ability's entries among the
     * player's tracked blocks.
     */
    private static final String OBSIDIAN_PREFIX = "obsidian_";

    private static final int SMOKE_PARTICLE_COUNT = 3;
    private static final float SMOKE_SPREAD_X = 0.2f;
    private static final float SMOKE_SPREAD_Y = 0.1f;
    private static final float SMOKE_SPREAD_Z = 0.2f;

    private static final float LAVA_EXTINGUISH_VOLUME = 0.1f;
    private static final float LAVA_EXTINGUISH_PITCH = 0.1f;

    private static final int LAVA_PARTICLE_COUNT = 3;

    /**
     * Used both horizontally and, plus one, vertically in isPlayerNearBlock, so a block stays
     * until the player is more than 2 blocks away sideways or more than 3 vertically.
     */
    private static final int SAFE_RADIUS = 2;

    /**
     * Tagged as a ticking ability, so each call both converts new blocks and checks old ones for
     * expiry.
     */
    @AbilityCategory("ticking")
    @AbilityFormat(targetString = LAVA_WALKER_STRING, color = LAVA_WALKER_COLOR)
    public static void lavaWalker(Player player) {
        // 检查通用前置条件
        if(!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player,"lavaWalker")) return;
        ServerLevel level = MethodCreationFactory.getServerLevel(player);
        if (level == null) return;

        // 处理岩浆转换
        BlockPos playerPos = player.m_142538_();
        boolean soundPlayed = false;
        for (int x = -OBSIDIAN_RADIUS; x <= OBSIDIAN_RADIUS; x++) {
            for (int z = -OBSIDIAN_RADIUS; z <= OBSIDIAN_RADIUS; z++) {
                // The offset of -1 on Y targets the layer the player stands on, not the player's
                // own block.
                BlockPos targetPos = playerPos.m_142082_(x, -1, z);
                // Both the fluid type f_76195_ and m_76170_ must hold, so positions that pass only
                // one test are left as they are.
                if (player.f_19853_.m_6425_(targetPos).m_192917_(Fluids.f_76195_) &&
                        player.f_19853_.m_6425_(targetPos).m_76170_()) {
                    // The position is recorded before the block is replaced, with a lifetime of
                    // OBSIDIAN_DURATION_TICKS, 20 ticks.
                    PersistentDataFactory.trackTemporaryBlock(
                            player, FAMILIAR_ID, targetPos, OBSIDIAN_DURATION_TICKS);
                    player.f_19853_.m_46597_(targetPos, Blocks.f_50080_.m_49966_());
                    EffectCreationFactory.createParticleExplosion(level,
                                new Vec3(targetPos.m_123341_() + 0.5,
                                        targetPos.m_123342_() + 1,
                                        targetPos.m_123343_() + 0.5),
                            ParticleTypes.f_123755_, LAVA_PARTICLE_COUNT
                    );
                    // The sound plays at most once per call, even when all 25 positions are
                    // converted.
                    if (!soundPlayed) {
                        MethodCreationFactory.playSound(
                                player, SoundEvents.f_12031_, LAVA_EXTINGUISH_VOLUME, LAVA_EXTINGUISH_PITCH
                        );
                        soundPlayed = true;
                    }
                }
            }
        }
        // 处理到期复原
        checkExpiredObsidianBlocks(player, level, FAMILIAR_ID);
    }
    /**
     * Restores tracked positions that clearExpiredTrackedBlocks reports as expired and removes
     * from tracking, so each one must either be tracked again or restored here.
     */
    private static void checkExpiredObsidianBlocks(Player player, ServerLevel level, ResourceLocation familiarId) {
        Set<BlockPos> expired = PersistentDataFactory.clearExpiredTrackedBlocks(
                player, familiarId, OBSIDIAN_PREFIX, level
        );
        boolean lavaSoundPlayed = false;
        for (BlockPos pos : expired) {
            boolean isPlayerNear = isPlayerNearBlock(player, pos, SAFE_RADIUS);
            // A block reverts to f_49991_ only if it is still f_50080_ and the player is not near.
            // A position the player is still near is tracked again, so it reverts once they leave.
            if (isPlayerNear) {
                PersistentDataFactory.trackTemporaryBlock(player, familiarId, pos, OBSIDIAN_DURATION_TICKS);
            } else if (level.m_8055_(pos).m_60713_(Blocks.f_50080_)) {
                level.m_46597_(pos, Blocks.f_49991_.m_49966_());
                EffectCreationFactory.createParticleExplosion(level,
                        new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5),
                            ParticleTypes.f_123756_, SMOKE_PARTICLE_COUNT
                    );
                // As with placement, one sound per call covers any number of restored blocks.
                if (!lavaSoundPlayed) {
                    MethodCreationFactory.playSound(
                            player, SoundEvents.f_12032_, LAVA_POP_VOLUME, LAVA_POP_PITCH
                    );
                    lavaSoundPlayed = true;
                }
            }
        }
    }
    /**
     * Returns true when the block is the one directly under the player's feet or lies inside a box
     * around the player that reaches one block further vertically than sideways.
     */
    private static boolean isPlayerNearBlock(Player player, BlockPos blockPos, int radius) {
        BlockPos playerPos = player.m_142538_();
        if (playerPos.m_123341_() == blockPos.m_123341_()
                && playerPos.m_123342_() - 1 == blockPos.m_123342_()
                && playerPos.m_123343_() == blockPos.m_123343_()) {
            return true;
        }
        // Example with radius 2 and the player at (10,64,10): (12,63,8) gives dx 2, dz 2, dy 1 and
        // counts as near, while (13,63,10) gives dx 3 and does not.
        return Math.abs(playerPos.m_123341_() - blockPos.m_123341_()) <= radius
                && Math.abs(playerPos.m_123343_() - blockPos.m_123343_()) <= radius
                && Math.abs(playerPos.m_123342_() - blockPos.m_123342_()) <= radius + 1;
    }
}
