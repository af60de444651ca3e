/*
 * Tests the creeper familiar: the ritual earned by ticking near a creeper, and the explosiveSummon
 * ability, whose creeper appears only on a later tick. The helper creepers() lists creepers in the
 * level by exact class so the timing and count can be checked.
 */
package net.eltario.defaultfamiliarspack.familiars.database.uncommon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Creeper;
import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.familiarsmod.familiars.ability.AbilityActionManager;

class FamiliarCreeperTest {
    private final ServerLevel level = TestWorld.level();

    @Test
    void tenSecondsBesideACreeperMakeItTheRitualCreeper() {
        ServerPlayer player = TestWorld.player(level, "Courter");
        TestWorld.spawn(level, EntityType.f_20558_, 3, 64, 0);
        // 200 ticks is ten seconds at 20 ticks per second, with the creeper 3 blocks away.
        TestWorld.tickPlayer(player, 200);
        assertTrue(TestWorld.claimRitual(player, "RitualCreeper", "familiar_creeper"));
    }

    @Test
    void explosiveSummonSpawnsAnIgnitedNamedCreeperAtStepEighteen() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Igniter", "familiar_creeper");
        assertTrue(AbilityActionManager.getInstance().pressAbilityKey(player, "explosiveSummon"));
        // Nothing is spawned after 17 ticks and exactly one creeper after the 18th, so the spawn
        // is tied to that step.
        TestWorld.tickPlayer(player, 17);
        assertTrue(creepers().isEmpty());
        TestWorld.tickPlayer(player, 1);
        List<Creeper> spawned = creepers();
        assertEquals(1, spawned.size());
        assertTrue(spawned.get(0).m_32311_());
        // The expected height 64 + 1.62 + 3 = 68.62 is the player's feet plus eye height plus 3.
        assertEquals("Awww Man...", spawned.get(0).m_7770_().getString());
        // 8 blocks along the look (nothing in the way), 3 above
        assertEquals(64 + 1.62 + 3, spawned.get(0).m_20186_(), 1e-6);
    }

    private List<Creeper> creepers() {
        // Exact class equality excludes subclasses, so other creeper-derived entities are not
        // counted.
        return level.m_8583_().stream().filter(e -> e.getClass() == Creeper.class).map(Creeper.class::cast).toList();
    }
}
