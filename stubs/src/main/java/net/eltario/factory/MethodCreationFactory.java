// Working replacement of the familiars core API: general helpers computed on the stand-in world (level and tick, entity search, player state, items and NBT, messages and sound, combat, raycasts, spawning, plants, light).
package net.eltario.factory;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

/**
 * Decisions (where the callers leave it open):
 * - processTickEveryInterval answers only in the END phase (once per tick), when tickCount % n == 0.
 * - findNearbyEntities searches the box of the radius around the player and keeps those within the
 *   radius (a sphere); the player itself is included when it matches; the list is mutable.
 * - findEntitiesAroundPos is vanilla's block search: entities whose box meets the block's box grown by
 *   the radius (new AABB(pos).inflate(r)). A block-centred sphere would miss the snow golem a placed
 *   pumpkin builds, which stands on the bottom snow block two blocks below the pumpkin.
 * - isDarkEnough: the level's raw light at the player's block is below the threshold.
 * - displayPlayerMessage goes to the action bar (m_5661_ with true), as the add-on's own messages do.
 * - playSound plays through the player's level at the player (PLAYERS source), safe on either side.
 * - raycastFromPlayer: from the eyes along the look, colliders only; the flag asks for fluids too.
 * - playerOwnedEntityExists: an entity of that class near the player (128 blocks) whose owner is the
 *   player, read through a getOwnerUUID() method (as the add-on's summons have) or the persistent
 *   "OwnerUUID" key.
 * - findGrowableBlocks: blocks in the area that can still grow (a block state with an "age" property
 *   below its highest value, as crops, stems and saplings have) except the ones listed (the Bee
 *   excludes grass); attemptPlantGrowthAcceleration adds 1 to that age.
 * - createTemporaryLightSource gives the position that light level until the level's game time has
 *   passed the duration.
 */
public class MethodCreationFactory {

    // ---------------------------------------------------------------- level and tick

    public static ServerLevel getServerLevel(Player player) {
        if (player == null) return null;
        return player.f_19853_ instanceof ServerLevel serverLevel && !serverLevel.f_46443_ ? serverLevel : null;
    }

    public static boolean isClientSide(Player player) {
        return player.f_19853_.f_46443_;
    }

    public static boolean processTickEveryInterval(TickEvent.PlayerTickEvent event, int interval) {
        return event.phase == TickEvent.Phase.END && event.player.f_19797_ % interval == 0;
    }

    /** The same check as processTickEveryInterval (which also answers only in the END phase). */
    public static boolean processTickEveryIntervalPhaseEnd(TickEvent.PlayerTickEvent event, int interval) {
        return processTickEveryInterval(event, interval);
    }

    // ---------------------------------------------------------------- entity search

    public static <T extends Entity> List<T> findNearbyEntities(Player player, Class<T> type, double radius) {
        return new ArrayList<>(player.f_19853_.m_6443_(type, player.m_142469_().m_82400_(radius),
                e -> e.m_20280_(player) <= radius * radius));
    }

    public static <T extends Entity> T findClosestEntity(Player player, List<T> candidates, Predicate<T> filter) {
        return candidates.stream().filter(filter)
                .min(Comparator.comparingDouble(e -> e.m_20280_(player))).orElse(null);
    }

    public static <T extends Entity> List<T> findEntitiesAroundPos(Level level, BlockPos pos, Class<T> type, double radius) {
        return new ArrayList<>(level.m_6443_(type, new AABB(pos).m_82400_(radius), e -> true));
    }

    public static boolean playerOwnedEntityExists(Player player, Class<? extends Entity> type) {
        AABB box = player.m_142469_().m_82400_(128.0);
        for (Entity entity : player.f_19853_.m_6443_(type, box, e -> e.m_6084_())) {
            if (player.m_142081_().equals(ownerOf(entity))) return true;
        }
        return false;
    }

    private static Object ownerOf(Entity entity) {
        try {
            return entity.getClass().getMethod("getOwnerUUID").invoke(entity);
        } catch (ReflectiveOperationException e) {
            CompoundTag data = entity.getPersistentData();
            return data.m_128403_("OwnerUUID") ? data.m_128342_("OwnerUUID") : null;
        }
    }

    // ---------------------------------------------------------------- player and entity state

    public static boolean isPlayerUnderwater(Player player) {
        return player.m_5842_();
    }

    public static boolean isEntityGrounded(Entity entity) {
        return entity.m_20096_();
    }

    public static boolean isEntityUnderwater(Entity entity) {
        return entity.m_5842_();
    }

    public static boolean isPlayerSneaking(Player player) {
        return player.m_6144_();
    }

    public static boolean isDarkEnough(Player player, int lightThreshold) {
        return player.f_19853_.m_46803_(player.m_142538_()) < lightThreshold;
    }

    /** True when a solid block is within offset of the entity's side at feet or body height. */
    public static boolean isEntityTouchingWall(LivingEntity entity, double offset) {
        double[][] sides = {{offset, 0}, {-offset, 0}, {0, offset}, {0, -offset}};
        for (double[] side : sides) {
            for (double dy : new double[] {0.1, entity.m_20206_() * 0.5}) {
                BlockPos pos = new BlockPos(entity.m_20185_() + side[0], entity.m_20186_() + dy, entity.m_20189_() + side[1]);
                if (!entity.f_19853_.m_8055_(pos).m_60795_()) return true;
            }
        }
        return false;
    }

    public static boolean hasEffect(LivingEntity entity, MobEffect effect) {
        return entity.m_21023_(effect);
    }

    // ---------------------------------------------------------------- items and NBT

    public static ItemStack getHeldItem(Player player, PlayerInteractEvent event) {
        return player.m_21120_(event.getHand());
    }

    public static void consumeItemIfNotCreative(Player player, ItemStack stack, int amount) {
        if (!player.m_7500_()) stack.m_41774_(amount);
    }

    public static boolean hasNbtTag(ItemStack stack, String key) {
        return stack.m_41782_() && stack.m_41783_().m_128441_(key);
    }

    public static void setNbtTag(ItemStack stack, String key, boolean value) {
        stack.m_41784_().m_128379_(key, value);
    }

    /** Copies the stack's enchantment list into its tag under key. */
    public static void storeOriginalEnchantments(ItemStack stack, String key) {
        CompoundTag tag = stack.m_41784_();
        tag.m_128365_(key, tag.m_128437_("Enchantments", 10).m_6426_());
    }

    /** Puts the enchantment list stored under originalKey back and removes both keys. */
    public static void restoreOriginalEnchantments(Player player, ItemStack stack, String originalKey, String boostedKey) {
        if (!stack.m_41782_()) return;
        CompoundTag tag = stack.m_41783_();
        if (tag.m_128441_(originalKey)) {
            ListTag original = tag.m_128437_(originalKey, 10);
            if (original.isEmpty()) tag.m_128473_("Enchantments");
            else tag.m_128365_("Enchantments", original);
            tag.m_128473_(originalKey);
        }
        tag.m_128473_(boostedKey);
    }

    // ---------------------------------------------------------------- messages and sound

    public static void displayPlayerMessage(Player player, String text, ChatFormatting color) {
        player.m_5661_(new TextComponent(text).m_130940_(color), true);
    }

    public static void playSound(Player player, SoundEvent sound, float volume, float pitch) {
        player.f_19853_.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), sound,
                SoundSource.PLAYERS, volume, pitch);
    }

    // ---------------------------------------------------------------- combat and movement

    public static void knockbackEntity(LivingEntity target, Player source, float strength) {
        double dx = source.m_20185_() - target.m_20185_();
        double dz = source.m_20189_() - target.m_20189_();
        if (dx * dx + dz * dz < 1.0E-4) dx = 1.0E-4;
        target.m_147240_(strength, dx, dz);
    }

    public static void damageEntity(LivingEntity entity, DamageSource source, float amount) {
        entity.m_6469_(source, amount);
    }

    public static void makeEntityLookAt(Mob entity, Entity target) {
        double dx = target.m_20185_() - entity.m_20185_();
        double dz = target.m_20189_() - entity.m_20189_();
        double dy = target.m_20188_() - entity.m_20188_();
        float yRot = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0);
        float xRot = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        entity.m_146922_(yRot);
        entity.m_146926_(xRot);
        entity.m_5616_(yRot);
    }

    // ---------------------------------------------------------------- positions and raycasts

    public static BlockHitResult raycastFromPlayer(Player player, double distance, boolean includeFluids) {
        Vec3 eyes = player.m_20299_(1.0F);
        Vec3 end = eyes.m_82549_(player.m_20154_().m_82490_(distance));
        return player.f_19853_.m_45547_(new ClipContext(eyes, end, ClipContext.Block.COLLIDER,
                includeFluids ? ClipContext.Fluid.ANY : ClipContext.Fluid.NONE, player));
    }

    public static Vec3 getPositionWithOffset(BlockHitResult hit, double offset) {
        return hit.m_82450_().m_82520_(0.0, offset, 0.0);
    }

    public static Vec3 getRaycastPositionWithFallback(Player player, double rayDistance, double fallbackDistance, double heightOffset) {
        BlockHitResult hit = raycastFromPlayer(player, rayDistance, false);
        Vec3 base = hit.m_6662_() != HitResult.Type.MISS ? hit.m_82450_()
                : player.m_20182_().m_82549_(player.m_20154_().m_82490_(fallbackDistance));
        return base.m_82520_(0.0, heightOffset, 0.0);
    }

    public static Vec3 getRandomPositionAroundEntity(Entity entity, double horizontalSpread, double verticalSpread) {
        java.util.Random random = entity.f_19853_.f_46441_;
        return entity.m_20182_().m_82520_((random.nextDouble() - 0.5) * 2 * horizontalSpread,
                random.nextDouble() * verticalSpread, (random.nextDouble() - 0.5) * 2 * horizontalSpread);
    }

    // ---------------------------------------------------------------- world and spawning

    public static <T extends Entity> T spawnEntity(EntityType<T> type, ServerLevel level, Vec3 pos) {
        T entity = type.m_20615_(level);
        if (entity == null) return null;
        entity.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
        level.m_7967_(entity);
        return entity;
    }

    public static List<BlockPos> findGrowableBlocks(ServerLevel level, AABB area, List<Block> excluded) {
        List<BlockPos> found = new ArrayList<>();
        for (int x = (int) Math.floor(area.f_82288_); x <= (int) Math.floor(area.f_82291_); x++) {
            for (int y = (int) Math.floor(area.f_82289_); y <= (int) Math.floor(area.f_82292_); y++) {
                for (int z = (int) Math.floor(area.f_82290_); z <= (int) Math.floor(area.f_82293_); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    BlockState state = level.m_8055_(pos);
                    if (ageProperty(state) != null && !excluded.contains(state.m_60734_())) found.add(pos);
                }
            }
        }
        return found;
    }

    /** One growth step of the plant at pos; true when it grew. */
    public static boolean attemptPlantGrowthAcceleration(ServerLevel level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        IntegerProperty age = ageProperty(state);
        if (age == null) return false;
        level.m_46597_(pos, state.m_61124_(age, state.m_61143_(age) + 1));
        return true;
    }

    /** The state's "age" property while it can still grow (below its highest value), else null. */
    private static IntegerProperty ageProperty(BlockState state) {
        for (Property<?> property : state.m_61147_()) {
            if (property instanceof IntegerProperty age && "age".equals(age.m_61708_())
                    && state.m_61143_(age) < java.util.Collections.max(age.m_6908_())) {
                return age;
            }
        }
        return null;
    }

    /** Light of lightLevel at pos (works under water) until durationTicks of game time have passed. */
    public static void createTemporaryLightSource(ServerLevel level, BlockPos pos, int lightLevel, int durationTicks) {
        level.setTemporaryLight(pos, lightLevel, level.m_46467_() + durationTicks);
    }
}
