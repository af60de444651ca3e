package net.eltario.defaultfamiliarspack.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.eltario.defaultfamiliarspack.familiars.database.epic.FamiliarPanda;

/** The Panda's Boss Slam hurts the mobs around the player with a damage source that names the player. */
class CustomDamageSourceEventsTest {
    @Test
    void bossSlamDamageIsDealtByThePlayer() {
        ServerLevel level = new ServerLevel(new MinecraftServer(), Level.f_46428_);
        ServerPlayer player = new ServerPlayer(level, "slammer");
        level.m_7967_(player);
        Zombie near = EntityType.f_20501_.m_20615_(level);
        near.m_6034_(2.0, 0.0, 0.0);
        level.m_7967_(near);
        Zombie far = EntityType.f_20501_.m_20615_(level);
        far.m_6034_(12.0, 0.0, 0.0);
        level.m_7967_(far);
        float full = near.m_21223_();

        FamiliarPanda.bossSlam(player);

        assertEquals(full - 5.0F, near.m_21223_());
        assertSame(player, near.m_142581_());
        assertEquals(full, far.m_21223_());
        assertEquals(player.m_21233_(), player.m_21223_());
    }
}
