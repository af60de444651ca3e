/*
 * Tests the drowned familiar: the ritual earned by ten kills while the player is flagged in water,
 * and the abyssalGuard ability, which raises one owned minion after a delay and refuses a second
 * while the first exists. The minion and messages are read back through TestWorld.entities and
 * TestWorld.lastMessage.
 */
package net.eltario.defaultfamiliarspack.familiars.database.uncommon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.defaultfamiliarspack.entity.custom.ability.DrownedSummonEntity;
import net.eltario.familiarsmod.familiars.ability.AbilityActionManager;

class FamiliarDrownedTest {
    private final ServerLevel level = TestWorld.level();

    @Test
    void tenDrownedKilledUnderwaterGiveTheRitualDrowned() {
        ServerPlayer player = TestWorld.player(level, "Diver");
        // The water flag is set before the kills, since the ritual counts only kills made while it
        // holds.
        player.setInWater(true, true);
        for (int i = 0; i < 10; i++) {
            // Ten kills at z = 0 to 9, each credited to the player through TestWorld.kill.
            TestWorld.kill(player, TestWorld.spawn(level, EntityType.f_20562_, 2, 64, i));
        }
        assertTrue(TestWorld.claimRitual(player, "RitualDrowned", "familiar_drowned"));
    }

    @Test
    void abyssalGuardRaisesOneOwnedDrownedMinionAtStepFifteen() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Abyss", "familiar_drowned");
        assertTrue(AbilityActionManager.getInstance().pressAbilityKey(player, "abyssalGuard"));
        // The minion appears after 15 ticks, not at the press itself.
        TestWorld.tickPlayer(player, 15);
        List<DrownedSummonEntity> minions = TestWorld.entities(level, DrownedSummonEntity.class);
        assertEquals(1, minions.size());
        assertEquals(player.m_142081_(), minions.get(0).getOwnerUUID());
        String name = minions.get(0).m_7770_().getString();
        // The expected message embeds the name read from the entity, so the test holds whatever
        // name the minion is given.
        assertEquals("You summoned " + name + "!", TestWorld.lastMessage(player));

        // one minion at a time: the next cast (off cooldown) is refused
        level.setGameTime(level.m_46467_() + 1800);
        // The game time is first moved on by 1800 so the cooldown has passed; the press still
        // returns true, and the refusal only shows 15 ticks later as a message, with the count
        // staying at one.
        assertTrue(AbilityActionManager.getInstance().pressAbilityKey(player, "abyssalGuard"));
        TestWorld.tickPlayer(player, 15);
        assertEquals(1, TestWorld.entities(level, DrownedSummonEntity.class).size());
        assertEquals("You already have a Drowned minion active!", TestWorld.lastMessage(player));
    }
}
