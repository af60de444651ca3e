package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

// Stand-in of Level (Minecraft 1.18.2): plain world state. It keeps its entities (players among them), a block map (air where nothing is set), block entities, one biome, game and day time, difficulty, a Random, temporary block light under a settable sky light, and the sounds, level events and entity events raised in it (kept in lists tests can read). No physics, light spreading or chunk loading.
public class Level {
    /** The key of the dimension registry ("minecraft:dimension"). */
    public static final ResourceKey<?> DIMENSION_REGISTRY = ResourceKey.m_135788_(new ResourceLocation("minecraft", "dimension"));
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(DIMENSION_REGISTRY, new ResourceLocation("minecraft", "overworld")); // OVERWORLD
    public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(DIMENSION_REGISTRY, new ResourceLocation("minecraft", "the_nether")); // NETHER
    public static final ResourceKey<Level> f_46430_ = ResourceKey.m_135785_(DIMENSION_REGISTRY, new ResourceLocation("minecraft", "the_end")); // END

    public final boolean f_46443_; // isClientSide
    public final Random f_46441_ = new Random(); // random

    private final ResourceKey<Level> dimension;
    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    // A world's biomes are registry entries, so they carry their key (minecraft:plains here).
    private Holder<Biome> defaultBiome = new Holder.Reference<>(ResourceKey.m_135785_(Biome.REGISTRY,
            new ResourceLocation("minecraft", "plains")), new Biome(Biome.BiomeCategory.PLAINS), java.util.Set.of());
    private long gameTime;
    private long dayTime;
    private Difficulty difficulty = Difficulty.NORMAL;
    private final Map<BlockPos, long[]> temporaryLight = new HashMap<>();
    private int skyLight = 15;

    /** Sounds played here, in order. */
    public final List<PlayedSound> sounds = new ArrayList<>();
    /** Level events (m_46796_) raised here, in order. */
    public final List<LevelEvent> levelEvents = new ArrayList<>();
    /** Entity events (m_7605_, e.g. 35 = the totem animation) broadcast here, in order. */
    public final List<EntityEvent> entityEvents = new ArrayList<>();

    public record PlayedSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public record LevelEvent(int type, BlockPos pos, int data) {
    }

    public record EntityEvent(Entity entity, byte event) {
    }

    public Level(ResourceKey<Level> dimension, boolean isClientSide) {
        this.dimension = dimension;
        this.f_46443_ = isClientSide;
    }

    /** A level in the overworld. */
    public Level(boolean isClientSide) {
        this(f_46428_, isClientSide);
    }

    public boolean m_5776_() { // isClientSide
        return f_46443_;
    }

    public ResourceKey<Level> m_46472_() { // dimension
        return dimension;
    }

    /** The server, for a server level; null here. */
    public MinecraftServer m_142572_() { // getServer
        return null;
    }

    public Random m_5822_() { // getRandom
        return f_46441_;
    }

    public Difficulty m_46791_() { // getDifficulty
        return difficulty;
    }

    // ---- time

    public long m_46467_() { // getGameTime
        return gameTime;
    }

    public void setGameTime(long gameTime) {
        this.gameTime = gameTime;
    }

    public long m_46468_() { // getDayTime
        return dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    /** Only the overworld has a day cycle; the nether and the end have a fixed time. */
    private boolean hasFixedTime() {
        return dimension != f_46428_;
    }

    /** Vanilla's sky darkening from the time of day (0 at noon up to 11 at midnight), with clear weather. */
    public int m_7445_() { // getSkyDarken
        double d0 = Mth.m_14185_(dayTime / 24000.0D - 0.25D);
        double d1 = 0.5D - Math.cos(d0 * Math.PI) / 2.0D;
        float timeOfDay = (float) (d0 * 2.0D + d1) / 3.0F;
        double d2 = 0.5D + 2.0D * Mth.m_14008_(Mth.m_14089_(timeOfDay * ((float) Math.PI * 2F)), -0.25D, 0.25D);
        return (int) ((1.0D - d2) * 11.0D);
    }

    public boolean m_46461_() { // isDay
        return !hasFixedTime() && m_7445_() < 4;
    }

    public boolean m_46462_() { // isNight
        return !hasFixedTime() && !m_46461_();
    }

    // ---- entities

    public boolean m_7967_(Entity entity) { // addFreshEntity
        entity.f_19853_ = this;
        if (!entities.contains(entity)) {
            entities.add(entity);
            entity.onAddedToWorld();
        }
        return true;
    }

    /** Every entity still in the level (not removed), players included. */
    public List<Entity> m_8583_() { // getAllEntities
        List<Entity> alive = new ArrayList<>();
        for (Entity entity : entities) {
            if (!entity.m_146910_() && entity.f_19853_ == this) {
                alive.add(entity);
            }
        }
        return alive;
    }

    public List<? extends Player> m_6907_() { // players
        return allOf(Player.class);
    }

    /** Every entity still in the level that is of the class. */
    protected <T> List<T> allOf(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Entity entity : m_8583_()) {
            if (type.isInstance(entity)) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public Player m_46003_(UUID uuid) { // getPlayerByUUID
        for (Player player : m_6907_()) {
            if (player.m_142081_().equals(uuid)) {
                return player;
            }
        }
        return null;
    }

    public Entity m_6815_(int id) { // getEntity
        for (Entity entity : m_8583_()) {
            if (entity.m_142049_() == id) {
                return entity;
            }
        }
        return null;
    }

    /** Entities of the class whose bounding box meets the area and that pass the filter. */
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB area, Predicate<? super T> filter) { // getEntitiesOfClass
        List<T> found = new ArrayList<>();
        for (Entity entity : m_8583_()) {
            if (type.isInstance(entity) && entity.m_142469_().m_82381_(area) && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /** As m_6443_, leaving out spectators (vanilla's NO_SPECTATORS filter). */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB area) { // getEntitiesOfClass
        return m_6443_(type, area, entity -> !entity.m_5833_());
    }

    /** Entities other than {@code except} whose bounding box meets the area and that pass the filter. */
    public List<Entity> m_6249_(Entity except, AABB area, Predicate<? super Entity> filter) { // getEntities
        return m_6443_(Entity.class, area, entity -> entity != except && filter.test(entity));
    }

    // ---- blocks

    public BlockState m_8055_(BlockPos pos) { // getBlockState
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    public FluidState m_6425_(BlockPos pos) { // getFluidState
        return m_8055_(pos).m_60819_();
    }

    /** Sets the block; a changed block drops the block entity that was there. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) { // setBlock
        BlockState old = m_8055_(pos);
        if (old == state) {
            return false;
        }
        if (state.m_60795_()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        if (old.m_60734_() != state.m_60734_()) {
            blockEntities.remove(pos);
        }
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { // setBlockAndUpdate
        return m_7731_(pos, state, 3);
    }

    /** Leaves the fluid that was there (a liquid block at the same level), else air. */
    public boolean m_7471_(BlockPos pos, boolean isMoving) { // removeBlock
        BlockState state = m_8055_(pos);
        return m_7731_(pos, state.m_60734_() instanceof LiquidBlock ? state : Blocks.f_50016_.m_49966_(), 3);
    }

    public BlockEntity m_7702_(BlockPos pos) { // getBlockEntity
        return blockEntities.get(pos);
    }

    public void m_151523_(BlockEntity blockEntity) { // setBlockEntity
        blockEntity.m_142339_(this);
        blockEntities.put(blockEntity.m_58899_(), blockEntity);
    }

    public int m_151558_() { // getMaxBuildHeight
        return dimension == f_46428_ ? 320 : 256;
    }

    public int m_141937_() { // getMinBuildHeight
        return dimension == f_46428_ ? -64 : 0;
    }

    /** A block stops rays and boxes unless it is air or a liquid (every other block is a full cube here). */
    private static boolean hasShape(BlockState state) {
        return !state.m_60795_() && !(state.m_60734_() instanceof LiquidBlock);
    }

    /** True when no block with a shape meets the box. */
    public boolean m_45772_(AABB box) { // noCollision
        return !anyBlockIn(box, Level::hasShape);
    }

    /** True when a block the box meets passes the test. */
    private boolean anyBlockIn(AABB box, Predicate<BlockState> test) {
        for (int x = Mth.m_14107_(box.f_82288_); x < Math.ceil(box.f_82291_); x++) {
            for (int y = Mth.m_14107_(box.f_82289_); y < Math.ceil(box.f_82292_); y++) {
                for (int z = Mth.m_14107_(box.f_82290_); z < Math.ceil(box.f_82293_); z++) {
                    if (test.test(m_8055_(new BlockPos(x, y, z)))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** True when a block holding a fluid meets the box. */
    public boolean m_46855_(AABB box) { // containsAnyLiquid
        return anyBlockIn(box, state -> !state.m_60819_().m_76178_());
    }

    /**
     * Walks the blocks the ray passes through, in order, and stops at the first block with a shape or a fluid the
     * context stops at. A miss ends at the ray's end.
     */
    public BlockHitResult m_45547_(ClipContext context) { // clip
        Vec3 from = context.m_45702_();
        Vec3 to = context.m_45693_();
        double dx = to.f_82479_ - from.f_82479_;
        double dy = to.f_82480_ - from.f_82480_;
        double dz = to.f_82481_ - from.f_82481_;
        int x = Mth.m_14107_(from.f_82479_);
        int y = Mth.m_14107_(from.f_82480_);
        int z = Mth.m_14107_(from.f_82481_);
        int stepX = (int) Math.signum(dx);
        int stepY = (int) Math.signum(dy);
        int stepZ = (int) Math.signum(dz);
        double deltaX = stepX == 0 ? Double.MAX_VALUE : stepX / dx;
        double deltaY = stepY == 0 ? Double.MAX_VALUE : stepY / dy;
        double deltaZ = stepZ == 0 ? Double.MAX_VALUE : stepZ / dz;
        double nextX = deltaX * (stepX > 0 ? 1.0D - Mth.m_14185_(from.f_82479_) : Mth.m_14185_(from.f_82479_));
        double nextY = deltaY * (stepY > 0 ? 1.0D - Mth.m_14185_(from.f_82480_) : Mth.m_14185_(from.f_82480_));
        double nextZ = deltaZ * (stepZ > 0 ? 1.0D - Mth.m_14185_(from.f_82481_) : Mth.m_14185_(from.f_82481_));
        double t = 0.0D;
        Direction face = Direction.UP;
        boolean first = true;
        while (t <= 1.0D) {
            BlockPos pos = new BlockPos(x, y, z);
            BlockState state = m_8055_(pos);
            if (hasShape(state) || context.stopsAtFluid(state.m_60819_())) {
                Vec3 hit = from.m_82520_(dx * t, dy * t, dz * t);
                return new BlockHitResult(hit, face, pos, first);
            }
            first = false;
            if (nextX <= nextY && nextX <= nextZ) {
                t = nextX;
                nextX += deltaX;
                x += stepX;
                face = stepX > 0 ? Direction.WEST : Direction.EAST;
            } else if (nextY <= nextZ) {
                t = nextY;
                nextY += deltaY;
                y += stepY;
                face = stepY > 0 ? Direction.DOWN : Direction.UP;
            } else {
                t = nextZ;
                nextZ += deltaZ;
                z += stepZ;
                face = stepZ > 0 ? Direction.NORTH : Direction.SOUTH;
            }
        }
        Direction missFace = Math.abs(dx) >= Math.abs(dy) && Math.abs(dx) >= Math.abs(dz)
                ? (dx > 0 ? Direction.WEST : Direction.EAST)
                : Math.abs(dy) >= Math.abs(dz) ? (dy > 0 ? Direction.DOWN : Direction.UP) : (dz > 0 ? Direction.NORTH : Direction.SOUTH);
        return BlockHitResult.m_82426_(to, missFace, new BlockPos(to));
    }

    // ---- light

    /** Light of the level at the position until the game time is reached (a light block that goes away). */
    public void setTemporaryLight(BlockPos pos, int level, long untilGameTime) {
        temporaryLight.put(pos, new long[] {level, untilGameTime});
    }

    /** The sky light reaching every position before the time of day darkens it (15 under open sky). */
    public void setSkyLight(int level) {
        this.skyLight = level;
    }

    /** The larger of the temporary block light and the sky light less the darkening of the time of day. */
    public int m_46803_(BlockPos pos) { // getMaxLocalRawBrightness
        int light = skyLight - m_7445_();
        long[] temporary = temporaryLight.get(pos);
        return temporary != null && gameTime < temporary[1] ? Math.max(light, (int) temporary[0]) : light;
    }

    // ---- biomes

    public Holder<Biome> m_204166_(BlockPos pos) { // getBiome
        return defaultBiome;
    }

    /** The biome everywhere. */
    public void setDefaultBiome(Holder<Biome> biome) {
        this.defaultBiome = biome;
    }

    // ---- sounds and events

    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { // playSound
        sounds.add(new PlayedSound(except, x, y, z, sound, source, volume, pitch));
    }

    /** At the centre of the block. */
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { // playSound
        m_6263_(except, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, sound, source, volume, pitch);
    }

    public void m_46796_(int type, BlockPos pos, int data) { // levelEvent
        levelEvents.add(new LevelEvent(type, pos, data));
    }

    public void m_7605_(Entity entity, byte event) { // broadcastEntityEvent
        entityEvents.add(new EntityEvent(entity, event));
    }
}
