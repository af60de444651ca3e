// Working replacement of the familiars core API: visual and potion effects: particle shapes sent through ServerLevel.m_8767_, potion and glowing effects, item exchange, the item activation effect.
package net.eltario.factory;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

/**
 * Decisions (where the callers disagree or leave it open):
 * - Each shape sends one m_8767_ per particle point (count 1, no spread, speed 0), except the
 *   explosion/burst calls, which send one m_8767_ with the count and a small spread.
 * - createParticleRing: the last value is a height offset; createHelixParticles: (a, b) = (length
 *   along the axis, radius); createFallingParticles: the last value is the height above the block
 *   the particles start from, falling with a small downward speed; createOrbitalParticles: (radius,
 *   height, speed); createGroundSlamEffect(player, radius, rings, particles per ring) of the block
 *   below the player.
 * - applyPotionEffect passes its flags in Minecraft's order (ambient, visible).
 * - applyGlowingEffect: duration in ticks.
 * - sendItemActivationEffect broadcasts entity event 35 (the totem animation) for the player.
 */
public class EffectCreationFactory {

    private static void point(ServerLevel level, ParticleOptions particle, double x, double y, double z) {
        level.m_8767_(particle, x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
    }

    public static void createParticleExplosion(ServerLevel level, Vec3 center, ParticleOptions particle, int count) {
        level.m_8767_(particle, center.f_82479_, center.f_82480_, center.f_82481_, count, 0.5, 0.5, 0.5, 0.1);
    }

    public static void createParticleRing(ServerLevel level, Vec3 center, ParticleOptions particle, float radius, int count, double heightOffset) {
        for (int i = 0; i < count; i++) {
            double angle = 2 * Math.PI * i / count;
            point(level, particle, center.f_82479_ + Math.cos(angle) * radius, center.f_82480_ + heightOffset,
                    center.f_82481_ + Math.sin(angle) * radius);
        }
    }

    /** rings rings from startRadius to endRadius, each rising by step. */
    public static void createExpandingWave(ServerLevel level, Vec3 center, ParticleOptions particle, float startRadius, float endRadius, int rings, float step) {
        for (int r = 0; r < rings; r++) {
            float radius = rings == 1 ? startRadius : startRadius + (endRadius - startRadius) * r / (rings - 1);
            int points = Math.max(8, (int) (radius * 12));
            createParticleRing(level, center, particle, radius, points, r * step);
        }
    }

    public static void createHelixParticles(ServerLevel level, Vec3 start, Vec3 axis, ParticleOptions particle, float length, float radius, int coils, int perCoil) {
        Vec3 dir = axis.m_82541_();
        // two unit vectors across the axis
        Vec3 side = Math.abs(dir.f_82480_) < 0.99 ? cross(dir, new Vec3(0, 1, 0)).m_82541_() : new Vec3(1, 0, 0);
        Vec3 up = cross(dir, side).m_82541_();
        int total = Math.max(1, coils * perCoil);
        for (int i = 0; i < total; i++) {
            double t = (double) i / total;
            double angle = 2 * Math.PI * coils * t;
            Vec3 p = start.m_82549_(dir.m_82490_(length * t))
                    .m_82549_(side.m_82490_(Math.cos(angle) * radius))
                    .m_82549_(up.m_82490_(Math.sin(angle) * radius));
            point(level, particle, p.f_82479_, p.f_82480_, p.f_82481_);
        }
    }

    private static Vec3 cross(Vec3 a, Vec3 b) {
        return new Vec3(a.f_82480_ * b.f_82481_ - a.f_82481_ * b.f_82480_, a.f_82481_ * b.f_82479_ - a.f_82479_ * b.f_82481_,
                a.f_82479_ * b.f_82480_ - a.f_82480_ * b.f_82479_);
    }

    public static void createParticleLine(ServerLevel level, Vec3 from, Vec3 to, ParticleOptions particle, int count) {
        for (int i = 0; i < count; i++) {
            double t = count == 1 ? 0.0 : (double) i / (count - 1);
            Vec3 p = from.m_82549_(to.m_82546_(from).m_82490_(t));
            point(level, particle, p.f_82479_, p.f_82480_, p.f_82481_);
        }
    }

    public static void createOrbitalParticles(ServerLevel level, Entity center, ParticleOptions particle, int count, float radius, float height, float speed) {
        double phase = center.f_19797_ * speed;
        for (int i = 0; i < count; i++) {
            double angle = phase + 2 * Math.PI * i / count;
            point(level, particle, center.m_20185_() + Math.cos(angle) * radius, center.m_20186_() + height,
                    center.m_20189_() + Math.sin(angle) * radius);
        }
    }

    public static void createFallingParticles(ServerLevel level, BlockPos pos, ParticleOptions particle, int count, float spread, float heightOffset) {
        level.m_8767_(particle, pos.m_123341_() + 0.5, pos.m_123342_() + heightOffset, pos.m_123343_() + 0.5,
                count, spread, 0.0, spread, 0.05);
    }

    public static void playGrowthEffects(ServerLevel level, BlockPos pos, ParticleOptions particle, SoundEvent sound, int count, float spread, float speed, float volume, float pitch) {
        level.m_8767_(particle, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                count, spread, spread, spread, speed);
        level.m_6263_(null, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound,
                SoundSource.BLOCKS, volume, pitch);
    }

    public static void createGroundSlamEffect(Player player, int radius, int rings, int particlesPerRing) {
        if (!(player.f_19853_ instanceof ServerLevel level) || level.f_46443_) return;
        BlockParticleOption ground = new BlockParticleOption(ParticleTypes.f_123794_, level.m_8055_(player.m_142538_().m_7495_()));
        Vec3 center = player.m_20182_().m_82520_(0.0, 0.1, 0.0);
        for (int r = 1; r <= rings; r++) {
            createParticleRing(level, center, ground, (float) radius * r / rings, particlesPerRing, 0.0);
        }
    }

    public static void spawnParticlesAtEntity(Entity entity, ParticleOptions particle, int count) {
        if (!(entity.f_19853_ instanceof ServerLevel level) || level.f_46443_) return;
        level.m_8767_(particle, entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.5, entity.m_20189_(),
                count, 0.3, 0.3, 0.3, 0.02);
    }

    public static void applyPotionEffect(LivingEntity target, MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        target.m_7292_(new MobEffectInstance(effect, duration, amplifier, ambient, visible));
    }

    public static void applyGlowingEffect(LivingEntity entity, int duration, int amplifier) {
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, duration, amplifier, false, false));
    }

    /**
     * Takes quantity items like input from the inventory and gives output (into the inventory, or
     * dropped when it is full). False, with nothing changed, when fewer than quantity are there.
     */
    public static boolean exchangeItems(Player player, ItemStack input, ItemStack output, int quantity) {
        Inventory inventory = player.m_150109_();
        int have = 0;
        for (int i = 0; i < inventory.m_6643_(); i++) {
            ItemStack stack = inventory.m_8020_(i);
            if (!stack.m_41619_() && stack.m_41720_() == input.m_41720_()) have += stack.m_41613_();
        }
        if (have < quantity) return false;
        int left = quantity;
        for (int i = 0; i < inventory.m_6643_() && left > 0; i++) {
            ItemStack stack = inventory.m_8020_(i);
            if (!stack.m_41619_() && stack.m_41720_() == input.m_41720_()) {
                int take = Math.min(left, stack.m_41613_());
                stack.m_41774_(take);
                left -= take;
            }
        }
        ItemStack given = output.m_41777_();
        if (!inventory.m_36054_(given)) {
            player.f_19853_.m_7967_(new ItemEntity(player.f_19853_, player.m_20185_(), player.m_20186_(), player.m_20189_(), given));
        }
        return true;
    }

    public static void sendItemActivationEffect(Player player, ItemStack stack) {
        player.f_19853_.m_7605_(player, (byte) 35);
    }
}
