package net.eltario.defaultfamiliarspack.familiars.helper;

import java.util.UUID;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

/**
 * Marks summoned familiars with their owner in the entity's persistent data, as the compound
 * "familiarSummonData" holding "ownerUUID". The summons' load code rebuilds the same compound, so
 * these lookups keep working after a reload. The rest is the behaviour the one-minute summons
 * (drowned, llamas, slimes, magma cubes, wolf) share, whatever vanilla mob they extend.
 */
public class FamiliarSummonUtils {

    public static void tagAsSummonedFamiliar(Mob entity, Player owner) {
        tagAsSummonedFamiliar(entity, owner.m_142081_());
    }

    public static void tagAsSummonedFamiliar(Mob entity, UUID ownerUUID) {
        CompoundTag data = new CompoundTag();
        data.m_128362_("ownerUUID", ownerUUID);
        entity.getPersistentData().m_128365_("familiarSummonData", data);
    }

    public static boolean hasFamiliarSummonData(LivingEntity entity) {
        return entity.getPersistentData().m_128441_("familiarSummonData");
    }

    /**
     * Null when the entity carries no summon data or no owner in it.
     */
    public static UUID getOwnerUUID(LivingEntity entity) {
        CompoundTag data = entity.getPersistentData().m_128469_("familiarSummonData");
        return data.m_128403_("ownerUUID") ? data.m_128342_("ownerUUID") : null;
    }

    /**
     * Discards the summon once its remaining lifetime is used up; true when it did.
     */
    public static boolean endOfLifetime(Mob summon, int lifetimeTicks) {
        if (lifetimeTicks > 0) return false;
        summon.m_142687_(Entity.RemovalReason.DISCARDED);
        return true;
    }

    /**
     * A slime has no melee goal: it moves onto its target and hits it on contact, once a second.
     * Returns the attack cooldown left.
     */
    public static int hitTargetOnContact(Mob summon, int attackCooldown) {
        LivingEntity target = summon.m_5448_();
        if (target != null && !target.m_6084_()) {
            summon.m_6710_(null);
        } else if (target != null) {
            summon.m_21573_().m_5624_(target, 1.0D);
            if (--attackCooldown <= 0 && summon.m_20280_(target) < summon.m_20205_() * summon.m_20205_() + target.m_20205_()) {
                attackCooldown = 20;
                summon.m_7327_(target);
            }
        }
        return attackCooldown;
    }

    /**
     * Every second: take on what hurt the owner, else walk back once more than 10 blocks away,
     * or teleport beside the owner from beyond 25.
     */
    public static void followOwner(Mob summon, UUID ownerUUID) {
        if (ownerUUID == null || summon.f_19797_ % 20 != 0) return;
        Player owner = summon.f_19853_.m_46003_(ownerUUID);
        if (owner == null) return;
        LivingEntity attacker = owner.m_142581_();
        if (attacker != null && attacker.m_6084_() && summon.m_6779_(attacker)) {
            summon.m_6710_(attacker);
        }
        double distSq = summon.m_20280_(owner);
        if (distSq > 625.0D) {
            summon.m_6021_(owner.m_20185_() + (summon.m_21187_().nextDouble() - 0.5D) * 4.0D, owner.m_20186_(),
                    owner.m_20189_() + (summon.m_21187_().nextDouble() - 0.5D) * 4.0D);
        } else if (distSq > 100.0D && summon.m_5448_() == null) {
            summon.m_21573_().m_5624_(owner, 1.0D);
        }
    }

    /**
     * A summon never attacks players, tamed animals or its allies (see isAlly); otherwise the
     * vanilla m_6779_ decides.
     */
    public static boolean mayAttack(Mob summon, LivingEntity target) {
        if (target instanceof Player) return false;
        if (target instanceof TamableAnimal tamable && tamable.m_21824_()) return false;
        return !summon.m_7307_(target);
    }

    /**
     * The owner and summons of the same owner are allies; a summon of another owner never is.
     * Null when neither applies, so the vanilla m_7307_ decides.
     */
    public static Boolean isAlly(UUID ownerUUID, Entity entity) {
        if (entity instanceof Player player && ownerUUID != null && ownerUUID.equals(player.m_142081_())) {
            return true;
        }
        if (entity instanceof LivingEntity living && hasFamiliarSummonData(living)) {
            return ownerUUID != null && ownerUUID.equals(getOwnerUUID(living));
        }
        return null;
    }

    /**
     * Only the sneaking owner dismisses: the sound, the particles and "Dismissed <name>!" on the
     * action bar, then the summon is gone. Null for anyone else, so the vanilla m_7111_ decides.
     */
    public static InteractionResult dismissByOwner(Mob summon, UUID ownerUUID, Player player, SoundEvent sound,
            ParticleOptions particle, double particleY, int count, double spreadXZ, double spreadY, double speed) {
        if (!player.m_6144_() || ownerUUID == null || !ownerUUID.equals(player.m_142081_())) return null;
        if (!summon.f_19853_.m_5776_()) {
            summon.f_19853_.m_6263_(null, summon.m_20185_(), summon.m_20186_(), summon.m_20189_(),
                    sound, SoundSource.NEUTRAL, 1.0F, 1.2F);
            ((ServerLevel) summon.f_19853_).m_8767_(particle, summon.m_20185_(), summon.m_20186_() + particleY,
                    summon.m_20189_(), count, spreadXZ, spreadY, spreadXZ, speed);
            player.m_5661_(new TextComponent("Dismissed " + summon.m_7755_().getString() + "!"), true);
            summon.m_146870_();
        }
        return InteractionResult.m_19078_(summon.f_19853_.m_5776_());
    }

    /**
     * The remaining lifetime as "LifetimeTicks" and the owner (when given) as "OwnerUUID".
     */
    public static void saveSummon(CompoundTag tag, int lifetimeTicks, UUID ownerUUID) {
        tag.m_128405_("LifetimeTicks", lifetimeTicks);
        if (ownerUUID != null) {
            tag.m_128362_("OwnerUUID", ownerUUID);
        }
    }

    /**
     * The saved "LifetimeTicks", or lifetimeTicks when none is saved.
     */
    public static int loadLifetime(CompoundTag tag, int lifetimeTicks) {
        return tag.m_128441_("LifetimeTicks") ? tag.m_128451_("LifetimeTicks") : lifetimeTicks;
    }

    /**
     * The saved "OwnerUUID", or ownerUUID when none is saved. The persistent "familiarSummonData" is
     * rebuilt, so summon lookups work after a reload.
     */
    public static UUID loadOwner(Mob summon, CompoundTag tag, UUID ownerUUID) {
        if (!tag.m_128403_("OwnerUUID")) return ownerUUID;
        UUID loaded = tag.m_128342_("OwnerUUID");
        tagAsSummonedFamiliar(summon, loaded);
        return loaded;
    }
}
