/*
 * Runs four checks over eight summon entity types from ModEntityTypes. Each type's setOwner and
 * owner getter are reached by reflection, because the tests hold the summons only as Mob. Each
 * check builds a fresh level, an owner and a summon, drives them with TestWorld.tickLevel or
 * direct interaction calls, and then looks at removal, health, targets or distance. walkers drops
 * the last supplier, so the follow test skips the ghast turret.
 */
package net.eltario.defaultfamiliarspack.entity.custom.ability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.util.UUID;
import java.util.function.Supplier;
import java.util.stream.Stream;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.phys.Vec3;
import net.eltario.defaultfamiliarspack.TestWorld;
import net.eltario.defaultfamiliarspack.entity.ModEntityTypes;
import net.eltario.defaultfamiliarspack.familiars.helper.FamiliarSummonUtils;

/** The owned summons on the stand-in world, each through its own code. */
class SummonEntitiesTest {
    /**
     * Order matters: walkers keeps the first seven, so the ghast turret must stay last.
     */
    static Stream<Supplier<EntityType<? extends Mob>>> summons() {
        return Stream.of(ModEntityTypes.DROWNED_SUMMON_ENTITY::get, ModEntityTypes.WOLF_SUMMON_ENTITY::get,
                ModEntityTypes.LLAMA_TRIO_ENTITY::get, ModEntityTypes.SLIME_MINION_ENTITY::get,
                ModEntityTypes.MAGMA_CUBE_MINION_ENTITY::get, ModEntityTypes.IRON_GOLEM_SUMMON_ENTITY::get,
                ModEntityTypes.SKELETON_TRIO_ENTITY::get, ModEntityTypes.GHAST_TURRET_ENTITY::get);
    }

    static Stream<Supplier<EntityType<? extends Mob>>> walkers() {
        return summons().limit(7); // the ghast turret hovers in place
    }

    /**
     * setOwner is looked up by the exact signature setOwner(Player). A type without it fails the
     * test with NoSuchMethodException.
     */
    private static Mob summon(ServerLevel level, Supplier<EntityType<? extends Mob>> type, Player owner, double x) throws Exception {
        Mob summon = TestWorld.spawn(level, type.get(), x, 64, 0);
        summon.getClass().getMethod("setOwner", Player.class).invoke(summon, owner);
        if (summon instanceof SkeletonTrioEntity) {
            summon.m_6593_(new TextComponent("Rattles")); // FamiliarSkeleton names each of its trio
        }
        return summon;
    }

    /**
     * Tries getOwnerUUID first and falls back to m_142504_. If neither exists, the second
     * NoSuchMethodException propagates and fails the test.
     */
    private static UUID ownOwner(Mob summon) throws Exception {
        Method getter;
        try {
            getter = summon.getClass().getMethod("getOwnerUUID");
        } catch (NoSuchMethodException e) {
            getter = summon.getClass().getMethod("m_142504_");
        }
        return (UUID) getter.invoke(summon);
    }

    @ParameterizedTest
    @MethodSource("summons")
    void keepsOwnerAndRemainingLifetimeThroughSaveAndLoad(Supplier<EntityType<? extends Mob>> type) throws Exception {
        ServerLevel level = TestWorld.level();
        ServerPlayer owner = TestWorld.player(level, "Owner", 2, 0);
        Mob summon = summon(level, type, owner, 0);
        // 600 ticks pass before the save, then 599 plus 1 more on the copy. Removal exactly at
        // 1200 in all shows the spent lifetime was saved and not reset.
        TestWorld.tickLevel(level, 600);
        CompoundTag saved = summon.m_20240_(new CompoundTag());
        // With ForgeData removed, both owner reads below must come from fields the summon writes
        // itself.
        saved.m_128473_("ForgeData"); // the summon data must come back from the summon's own save

        ServerLevel reloaded = TestWorld.level();
        // m_20084_ gives this new player the original owner's UUID, so the loaded copy has its
        // owner in the new level, at the same spot.
        TestWorld.player(reloaded, "Owner", 2, 0).m_20084_(owner.m_142081_());
        Mob copy = type.get().m_20615_(reloaded);
        copy.m_20258_(saved);
        reloaded.m_7967_(copy);
        assertEquals(owner.m_142081_(), ownOwner(copy));
        assertEquals(owner.m_142081_(), FamiliarSummonUtils.getOwnerUUID(copy));
        TestWorld.tickLevel(reloaded, 599);
        assertFalse(copy.m_146910_(), "alive until its minute is up");
        TestWorld.tickLevel(reloaded, 1);
        assertTrue(copy.m_146910_(), "gone after 1200 ticks in all");
    }

    @ParameterizedTest
    @MethodSource("summons")
    void onlyTheSneakingOwnerDismisses(Supplier<EntityType<? extends Mob>> type) throws Exception {
        ServerLevel level = TestWorld.level();
        ServerPlayer owner = TestWorld.player(level, "Owner", 2, 0);
        ServerPlayer stranger = TestWorld.player(level, "Stranger", -2, 0);
        Mob summon = summon(level, type, owner, 0);
        // The stranger sneaks and the owner does not, so neither of the first two interactions may
        // dismiss. Only the third, with the owner sneaking, removes the summon.
        stranger.m_20260_(true);
        summon.m_7111_(stranger, Vec3.f_82478_, InteractionHand.MAIN_HAND);
        summon.m_7111_(owner, Vec3.f_82478_, InteractionHand.MAIN_HAND);
        assertFalse(summon.m_146910_());
        owner.m_20260_(true);
        summon.m_7111_(owner, Vec3.f_82478_, InteractionHand.MAIN_HAND);
        assertTrue(summon.m_146910_());
        // Reads the owner's first message, so the dismissal must be the first message sent to the
        // owner in this test.
        assertTrue(owner.receivedMessages.get(0).getString().startsWith("Dismissed"));
    }

    @ParameterizedTest
    @MethodSource("summons")
    void attacksAnEnemyButNeitherTheOwnerNorTheOwnersSummons(Supplier<EntityType<? extends Mob>> type) throws Exception {
        ServerLevel level = TestWorld.level();
        ServerPlayer owner = TestWorld.player(level, "Owner", 0, 1);
        Mob summon = summon(level, type, owner, 0);
        // The owner's tagged zombie is 2 blocks from the summon and the enemy zombie 5, so the
        // summon has the nearer, owned target to avoid.
        Zombie ownersSummon = TestWorld.spawn(level, EntityType.f_20501_, 2, 64, 0);
        FamiliarSummonUtils.tagAsSummonedFamiliar(ownersSummon, owner);
        Zombie enemy = TestWorld.spawn(level, EntityType.f_20501_, 5, 64, 0);
        owner.m_6703_(ownersSummon); // even a summon of the owner's that hurt the owner is left alone
        TestWorld.tickLevel(level, 200);

        // Both still at 20 after 200 ticks means neither was hit. Each type then proves it engaged
        // the enemy in its own way.
        assertEquals(20.0F, owner.m_21223_());
        assertEquals(20.0F, ownersSummon.m_21223_());
        if (summon instanceof GhastTurretEntity) {
            // The turret counts as having fired if any LargeFireball in the level has a positive
            // f_36813_.
            assertTrue(level.m_8583_().stream().anyMatch(e -> e instanceof LargeFireball f && f.f_36813_ > 0));
        } else if (summon instanceof SkeletonTrioEntity) {
            assertEquals(enemy, summon.m_5448_()); // no role given, so no weapon goal: it only aims
        } else {
            assertTrue(enemy.m_21223_() < 20.0F, "the enemy was hit");
        }
    }

    @ParameterizedTest
    @MethodSource("walkers")
    void walksBackToAnOwnerAndTeleportsToAFarOne(Supplier<EntityType<? extends Mob>> type) throws Exception {
        ServerLevel level = TestWorld.level();
        // The owner starts 15 blocks from the summon, which then has 120 ticks to come within 10.
        ServerPlayer owner = TestWorld.player(level, "Owner", 15, 0);
        Mob summon = summon(level, type, owner, 0);
        TestWorld.tickLevel(level, 120);
        assertTrue(summon.m_20270_(owner) < 10.0F, "walked back within 10 blocks");
        // The owner is moved 60 blocks past the summon's x. Coming back within 10 blocks in only
        // 40 ticks is what the test takes as a teleport.
        owner.m_6034_(summon.m_20185_() + 60, 64, 0);
        TestWorld.tickLevel(level, 40);
        assertTrue(summon.m_20270_(owner) < 10.0F, "teleported from 60 blocks to near the owner");
    }
}
