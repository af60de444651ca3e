package net.eltario.defaultfamiliarspack.familiars.helper;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

/**
 * Marks summoned familiars with their owner in the entity's persistent data, as the compound
 * "familiarSummonData" holding "ownerUUID". The summons' load code rebuilds the same compound, so
 * these lookups keep working after a reload.
 */
public class FamiliarSummonUtils {

    public static void tagAsSummonedFamiliar(Mob entity, Player owner) {
        CompoundTag data = new CompoundTag();
        data.m_128362_("ownerUUID", owner.m_142081_());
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
}
