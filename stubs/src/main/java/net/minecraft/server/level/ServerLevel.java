package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

// Stand-in of ServerLevel (Minecraft 1.18.2): a server-side Level with its server, seed and raids. Particles sent to clients (m_8767_) are kept in a list tests can read.
public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    private final long seed;
    private final List<Raid> raids = new ArrayList<>();

    /** Particles sent with m_8767_, in order. */
    public final List<SentParticles> sentParticles = new ArrayList<>();

    public record SentParticles(ParticleOptions particle, double x, double y, double z, int count,
                                double xDist, double yDist, double zDist, double speed) {
    }

    /** A server level of the dimension, added to the server's levels (when there is a server). */
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, long seed) {
        super(dimension, false);
        this.server = server;
        this.seed = seed;
        if (server != null) {
            server.addLevel(this);
        }
    }

    @Override
    public MinecraftServer m_142572_() { // getServer
        return server;
    }

    public long m_7328_() { // getSeed
        return seed;
    }

    @Override
    public List<ServerPlayer> m_6907_() { // players
        return allOf(ServerPlayer.class);
    }

    public Entity m_8791_(UUID uuid) { // getEntity
        for (Entity entity : m_8583_()) {
            if (entity.m_142081_().equals(uuid)) {
                return entity;
            }
        }
        return null;
    }

    /** Entities of exactly this type that pass the filter. */
    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> m_143280_(EntityType<T> type, Predicate<? super T> filter) { // getEntities
        List<T> found = new ArrayList<>();
        for (Entity entity : m_8583_()) {
            if (entity.m_6095_() == type && filter.test((T) entity)) {
                found.add((T) entity);
            }
        }
        return found;
    }

    /**
     * Records the particles and returns to how many players they go: those within 32 blocks of the point, as
     * vanilla's sendParticles counts them.
     */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count,
                                                   double xDist, double yDist, double zDist, double speed) { // sendParticles
        sentParticles.add(new SentParticles(particle, x, y, z, count, xDist, yDist, zDist, speed));
        int sent = 0;
        for (ServerPlayer player : m_6907_()) {
            if (player.m_20275_(x, y, z) < 32.0D * 32.0D) {
                sent++;
            }
        }
        return sent;
    }

    /** Starts tracking a raid (vanilla's Raids list). */
    public void addRaid(Raid raid) {
        raids.add(raid);
    }

    /** The raid nearest to the position within 96 blocks of its centre, or null (Raids.getNearbyRaid). */
    public Raid m_8832_(BlockPos pos) { // getRaidAt
        Raid nearest = null;
        double best = 9216.0D;
        for (Raid raid : raids) {
            double distance = raid.getCenter().m_123331_(pos);
            if (distance < best) {
                best = distance;
                nearest = raid;
            }
        }
        return nearest;
    }
}
