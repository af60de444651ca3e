/*
 * Tests the skeleton familiar: the ritual in which 13 items of f_42500_ carried over 20 ticks and
 * a later skull placement raise a skeleton, and the backupBones ability, which summons an archer
 * and two guards owned by the player that then fight. The ritual entity is found through
 * RitualEntityHelper.getRitualEntityUUID, and each trio member's role is read from its saved
 * "Role" tag.
 */
package net.eltario.defaultfamiliarspack.familiars.database.uncommon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.world.BlockEvent;
import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.defaultfamiliarspack.entity.custom.ability.SkeletonTrioEntity;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualEntityHelper;
import net.eltario.familiarsmod.familiars.ability.AbilityActionManager;

class FamiliarSkeletonTest {
    private final ServerLevel level = TestWorld.level();

    @Test
    void thirteenBonesThenAPlacedSkullRaiseTheRitualSkeleton() {
        ServerPlayer player = TestWorld.player(level, "Collector");
        // Thirteen items go into slot 0, and 20 ticks then run so the tick handler sees them
        // before the skull is placed.
        player.m_150109_().f_35974_.set(0, new ItemStack(Items.f_42500_, 13));
        TestWorld.tickPlayer(player, 20);
        BlockPos pos = new BlockPos(2, 64, 0);
        BlockState skull = Blocks.f_50310_.m_49966_();
        // The block is set before the event is posted, and afterwards m_60795_ must be true at
        // that spot, so the handler changes the placed block itself.
        level.m_46597_(pos, skull);
        TestWorld.post(new BlockEvent.EntityPlaceEvent(level, pos, skull, player));

        assertTrue(level.m_8055_(pos).m_60795_());
        // The ritual entity is looked up by the UUID RitualEntityHelper stored for
        // "RitualSkeleton" and cast to Mob to read its head slot.
        Mob skeleton = (Mob) level.m_8791_(RitualEntityHelper.getRitualEntityUUID(player, "RitualSkeleton"));
        assertTrue(skeleton.m_6844_(EquipmentSlot.HEAD).m_150930_(Items.f_42678_));
        assertTrue(TestWorld.claimRitual(player, "RitualSkeleton", "familiar_skeleton"));
    }

    @Test
    void backupBonesSummonsAnArcherAndTwoGuardsOwnedByThePlayer() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Bone Father", "familiar_skeleton");
        assertTrue(AbilityActionManager.getInstance().pressAbilityKey(player, "backupBones"));
        List<SkeletonTrioEntity> trio = TestWorld.entities(level, SkeletonTrioEntity.class);
        // Each member is saved into a fresh CompoundTag to read "Role"; the expected list fixes
        // the order as archer, guard, guard.
        assertEquals(List.of("archer", "guard", "guard"), trio.stream().map(s -> s.m_20240_(new CompoundTag()).m_128461_("Role")).toList());
        trio.forEach(s -> assertEquals(player.m_142081_(), s.m_142504_()));
        // The first message shows right after the press and the second after 30 ticks, so forming
        // the trio is delayed.
        assertEquals("Backup is arising...", TestWorld.lastMessage(player));
        TestWorld.tickPlayer(player, 30);
        assertEquals("The Skeletal Trio has formed!", TestWorld.lastMessage(player));
    }

    @Test
    void theSummonedArcherShootsANearbyMonsterAndTheGuardsTurnOnWhatHurtTheOwner() {
        ServerPlayer player = TestWorld.playerWithFamiliar(level, "Bone Captain", "familiar_skeleton");
        AbilityActionManager.getInstance().pressAbilityKey(player, "backupBones");
        List<SkeletonTrioEntity> trio = TestWorld.entities(level, SkeletonTrioEntity.class);
        Zombie zombie = TestWorld.spawn(level, EntityType.f_20501_, 5, 64, 0);
        // 150 level ticks with the zombie 5 blocks away give the archer time to hit it, seen as
        // health below 20.
        TestWorld.tickLevel(level, 150);
        assertTrue(zombie.m_21223_() < 20.0F, "the archer hit the zombie");

        zombie.m_146870_();
        Pig pig = TestWorld.spawn(level, EntityType.f_20510_, -3, 64, 0);
        TestWorld.tickPlayer(player, 1); // the hurt is stamped with the player's tick count
        // The pig is passed to m_6703_ on the player after the player tick, and a single level
        // tick follows.
        player.m_6703_(pig);
        TestWorld.tickLevel(level, 1);
        // Indices 1 and 2 are the guards in the order fixed above; both must target the pig.
        assertEquals(pig, trio.get(1).m_5448_());
        assertEquals(pig, trio.get(2).m_5448_());
    }
}
