package net.eltario.defaultfamiliarspack;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.HostStart;
import net.eltario.familiarsmod.familiars.handler.FamiliarEventHandler;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;

/**
 * The mod loaded once a JVM through the host's start (client, as the game does), and fresh server
 * levels with players in them. Any use of this class loads the mod first.
 */
public final class TestWorld {
    public static final HostStart.Loaded MOD = HostStart.load(Dist.CLIENT);

    private TestWorld() {
    }

    /** A new, empty overworld (all air) on a new server. */
    public static ServerLevel level() {
        return level(Level.f_46428_);
    }

    /** A new, empty level of the dimension (Level.f_46429_ the nether, f_46430_ the end) on a new server. */
    public static ServerLevel level(net.minecraft.resources.ResourceKey<Level> dimension) {
        return new ServerLevel(new MinecraftServer(), dimension, 42L);
    }

    /** A player standing at (0, 64, 0) in the level. */
    public static ServerPlayer player(ServerLevel level, String name) {
        return player(level, name, 0, 0);
    }

    /** A player standing at (x, 64, z) in the level. */
    public static ServerPlayer player(ServerLevel level, String name, double x, double z) {
        ServerPlayer player = new ServerPlayer(level, name);
        player.m_6034_(x, 64, z);
        level.m_7967_(player);
        return player;
    }

    /** A player whose active familiar is defaultfamiliarspack:familiarPath: unlocked, chosen and summoned. */
    public static ServerPlayer playerWithFamiliar(ServerLevel level, String name, String familiarPath) {
        ServerPlayer player = player(level, name);
        ResourceLocation familiarId = id(familiarPath);
        FamiliarUnlockManager.getInstance().unlockFamiliar(player.m_142081_(), familiarId);
        if (FamiliarEventHandler.setActiveFamiliar(player, familiarId) == null) {
            throw new IllegalStateException("could not summon " + familiarId);
        }
        return player;
    }

    /**
     * The player's right-click (main hand) on their ritual entity recorded under the tag, one game
     * tick after it was made, as the game posts it. True when the familiar is then unlocked.
     */
    public static boolean claimRitual(ServerPlayer player, String tag, String familiarPath) {
        java.util.UUID uuid = net.eltario.defaultfamiliarspack.familiars.helper.RitualEntityHelper.getRitualEntityUUID(player, tag);
        if (uuid == null) return false;
        ServerLevel level = (ServerLevel) player.f_19853_;
        level.setGameTime(level.m_46467_() + 1);
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerInteractEvent.EntityInteract(
                player, net.minecraft.world.InteractionHand.MAIN_HAND, level.m_8791_(uuid)));
        return unlocked(player, familiarPath);
    }

    /**
     * Runs the server's queued tasks until the player has a ritual entity under the tag, waiting up
     * to 10 s for a task that another thread hands to the server after a real-time delay.
     */
    public static void awaitRitual(ServerPlayer player, String tag) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (net.eltario.defaultfamiliarspack.familiars.helper.RitualEntityHelper.getRitualEntityUUID(player, tag) == null
                && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            player.f_19853_.m_142572_().runAllTasks();
        }
    }

    /** Whether the player has the familiar unlocked (core API). */
    public static boolean unlocked(net.minecraft.world.entity.player.Player player, String familiarPath) {
        return FamiliarUnlockManager.getInstance().isFamiliarUnlocked(player.m_142081_(), id(familiarPath));
    }

    /** A new mob of the type at the position, added to the level. */
    public static <T extends net.minecraft.world.entity.Entity> T spawn(ServerLevel level,
            net.minecraft.world.entity.EntityType<T> type, double x, double y, double z) {
        T entity = type.m_20615_(level);
        entity.m_6034_(x, y, z);
        level.m_7967_(entity);
        return entity;
    }

    /** The level's entities of the class still in it, in the order they joined. */
    public static <T extends net.minecraft.world.entity.Entity> java.util.List<T> entities(ServerLevel level, Class<T> type) {
        return level.m_8583_().stream().filter(type::isInstance).map(type::cast).toList();
    }

    /**
     * That many server ticks, as the game runs them: ServerTickEvent START, every entity of the level ticks (players
     * stand still), ServerTickEvent END, then the server's queued tasks run.
     */
    public static void tickLevel(ServerLevel level, int times) {
        for (int i = 0; i < times; i++) {
            post(new net.minecraftforge.event.TickEvent.ServerTickEvent(net.minecraftforge.event.TickEvent.Phase.START));
            for (net.minecraft.world.entity.Entity entity : new java.util.ArrayList<>(level.m_8583_())) {
                if (!entity.m_146910_() && !(entity instanceof ServerPlayer)) entity.m_8119_();
            }
            post(new net.minecraftforge.event.TickEvent.ServerTickEvent(net.minecraftforge.event.TickEvent.Phase.END));
            level.m_142572_().runAllTasks();
        }
    }

    /**
     * That many server ticks for the player, as the game runs them: the level's game time moves on,
     * then PlayerTickEvent START, the player's own tick (tickCount + 1), PlayerTickEvent END.
     */
    public static void tickPlayer(net.minecraft.world.entity.player.Player player, int ticks) {
        for (int i = 0; i < ticks; i++) {
            player.f_19853_.setGameTime(player.f_19853_.m_46467_() + 1);
            post(new net.minecraftforge.event.TickEvent.PlayerTickEvent(net.minecraftforge.event.TickEvent.Phase.START, player));
            player.m_8119_();
            post(new net.minecraftforge.event.TickEvent.PlayerTickEvent(net.minecraftforge.event.TickEvent.Phase.END, player));
        }
    }

    /** The player kills the mob: it takes lethal damage from the player, then LivingDeathEvent is posted as die() does. */
    public static void kill(net.minecraft.world.entity.player.Player player, net.minecraft.world.entity.LivingEntity victim) {
        net.minecraft.world.damagesource.DamageSource source = net.minecraft.world.damagesource.DamageSource.m_19344_(player);
        victim.m_6469_(source, victim.m_21223_() + 1000.0F);
        post(new net.minecraftforge.event.entity.living.LivingDeathEvent(victim, source));
    }

    /**
     * The player's right-click on the entity with the main hand, as the game runs it (Player.interactOn):
     * EntityInteract is posted; unless a handler cancels it, the entity's own interaction follows.
     */
    public static net.minecraft.world.InteractionResult interact(net.minecraft.world.entity.player.Player player,
            net.minecraft.world.entity.Entity entity) {
        net.minecraftforge.event.entity.player.PlayerInteractEvent.EntityInteract event =
                new net.minecraftforge.event.entity.player.PlayerInteractEvent.EntityInteract(
                        player, net.minecraft.world.InteractionHand.MAIN_HAND, entity);
        if (post(event)) return event.getCancellationResult();
        return entity.m_6096_(player, net.minecraft.world.InteractionHand.MAIN_HAND);
    }

    /** The text of the last message (chat or action bar) the player was sent, or "" when none. */
    public static String lastMessage(net.minecraft.world.entity.player.Player player) {
        return player.receivedMessages.isEmpty() ? "" : player.receivedMessages.get(player.receivedMessages.size() - 1).getString();
    }

    /** Makes the whole level the biome of that id ("minecraft:jungle") and category. */
    public static void setBiome(ServerLevel level, String id, net.minecraft.world.level.biome.Biome.BiomeCategory category) {
        level.setDefaultBiome(new net.minecraft.core.Holder.Reference<>(net.minecraft.resources.ResourceKey.m_135785_(
                net.minecraft.world.level.biome.Biome.REGISTRY, new ResourceLocation(id)),
                new net.minecraft.world.level.biome.Biome(category), java.util.Set.of()));
    }

    /** The player's stored progress of the familiar's quest (core API). */
    public static int questProgress(net.minecraft.world.entity.player.Player player, String familiarPath, String quest) {
        return net.eltario.factory.FamiliarDataFactory.getQuestProgress(player.m_142081_(), id(familiarPath), quest);
    }

    /** Whether the player completed the familiar's quest (core API); a later quest opens its ability slot. */
    public static boolean questCompleted(net.minecraft.world.entity.player.Player player, String familiarPath, String quest) {
        return net.eltario.factory.FamiliarDataFactory.isQuestCompleted(player.m_142081_(), id(familiarPath), quest);
    }

    /** The id defaultfamiliarspack:familiarPath. */
    private static ResourceLocation id(String familiarPath) {
        return new ResourceLocation(DefaultFamiliarsPackMod.MOD_ID, familiarPath);
    }

    /** Posts the event on the Forge bus; true when it was cancelled. */
    public static boolean post(net.minecraftforge.eventbus.api.Event event) {
        return net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event);
    }
}
