/*
 * The map can change at any time through put, unlike vanilla's fixed map; Forge keeps the mod
 * types apart in its own map.
 */
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;

// Stand-in of DefaultAttributes (Minecraft 1.18.2, Forge-patched): the attribute supplier of each living entity type.
// Vanilla types the stand-ins define come with their vanilla attributes; mod types are added by Forge's attribute
// creation event (put). A living entity whose type has no supplier can't be built, as in the game.
public class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    static {
        AttributeSupplier zombie = Zombie.m_34328_().m_22265_();
        AttributeSupplier fish = Mob.m_21552_().m_22268_(Attributes.f_22276_, 3.0D).m_22265_();
        AttributeSupplier skeleton = Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.25D).m_22265_();
        SUPPLIERS.put(EntityType.f_20551_, Monster.m_33035_().m_22268_(Attributes.f_22281_, 6.0D).m_22268_(Attributes.f_22279_, 0.23D)
                .m_22268_(Attributes.f_22277_, 48.0D).m_22265_()); // blaze
        SUPPLIERS.put(EntityType.f_20556_, fish);
        SUPPLIERS.put(EntityType.f_20558_, Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.25D).m_22265_()); // creeper
        SUPPLIERS.put(EntityType.f_20562_, zombie);
        SUPPLIERS.put(EntityType.f_20452_, Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.3D).m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22277_, 32.0D).m_22268_(Attributes.f_22281_, 2.0D).m_22265_()); // fox
        SUPPLIERS.put(EntityType.f_20456_, Monster.m_33035_().m_22268_(Attributes.f_22276_, 40.0D).m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22278_, 0.6D).m_22268_(Attributes.f_22282_, 1.0D).m_22268_(Attributes.f_22281_, 6.0D).m_22265_()); // hoglin
        SUPPLIERS.put(EntityType.f_20458_, zombie);
        SUPPLIERS.put(EntityType.f_20510_, Mob.m_21552_().m_22268_(Attributes.f_22276_, 10.0D).m_22268_(Attributes.f_22279_, 0.25D).m_22265_()); // pig
        // Vanilla also sets the polar bear's follow range to 20.
        SUPPLIERS.put(EntityType.f_20514_, Mob.m_21552_().m_22268_(Attributes.f_22276_, 30.0D).m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22281_, 6.0D).m_22265_()); // polar bear
        SUPPLIERS.put(EntityType.f_20519_, fish);
        SUPPLIERS.put(EntityType.f_20524_, skeleton);
        SUPPLIERS.put(EntityType.f_20479_, Monster.m_33035_().m_22268_(Attributes.f_22276_, 16.0D).m_22268_(Attributes.f_22279_, 0.3D).m_22265_()); // spider
        SUPPLIERS.put(EntityType.f_20481_, skeleton);
        SUPPLIERS.put(EntityType.f_20501_, zombie);
        SUPPLIERS.put(EntityType.f_20531_, Zombie.m_34328_().m_22268_(Attributes.f_22279_, 0.23D).m_22268_(Attributes.f_22281_, 5.0D).m_22265_()); // zombified piglin
        SUPPLIERS.put(EntityType.f_20532_, Player.m_36340_().m_22265_());
        SUPPLIERS.put(EntityType.f_20554_, Monster.m_33035_().m_22268_(Attributes.f_22276_, 12.0D).m_22268_(Attributes.f_22279_, 0.3D).m_22265_()); // cave spider
        SUPPLIERS.put(EntityType.f_20559_, Mob.m_21552_().m_22268_(Attributes.f_22276_, 10.0D).m_22268_(Attributes.f_22279_, 1.2D)
                .m_22268_(Attributes.f_22281_, 3.0D).m_22265_()); // dolphin
        // Vanilla gives the donkey the same chested-horse base as the mule, 53 health plus jump
        // strength, where this line sets 15.
        SUPPLIERS.put(EntityType.f_20560_, Mob.m_21552_().m_22268_(Attributes.f_22276_, 15.0D).m_22268_(Attributes.f_22279_, 0.175D).m_22265_()); // donkey
        SUPPLIERS.put(EntityType.f_147034_, Mob.m_21552_().m_22268_(Attributes.f_22276_, 10.0D).m_22265_()); // glow squid
        SUPPLIERS.put(EntityType.f_147035_, Mob.m_21552_().m_22268_(Attributes.f_22276_, 10.0D).m_22268_(Attributes.f_22279_, 0.2D)
                .m_22268_(Attributes.f_22281_, 2.0D).m_22265_()); // goat
        SUPPLIERS.put(EntityType.f_20508_, Mob.m_21552_().m_22268_(Attributes.f_22276_, 6.0D).m_22268_(Attributes.f_22279_, 0.2D).m_22265_()); // parrot
        SUPPLIERS.put(EntityType.f_147039_, Mob.m_21552_().m_22268_(Attributes.f_22276_, 14.0D).m_22268_(Attributes.f_22279_, 1.0D)
                .m_22268_(Attributes.f_22281_, 2.0D).m_22265_()); // axolotl
        SUPPLIERS.put(EntityType.f_20505_, Mob.m_21552_().m_22268_(Attributes.f_22276_, 10.0D).m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22281_, 3.0D).m_22265_()); // ocelot
        SUPPLIERS.put(EntityType.f_20507_, Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.15D).m_22268_(Attributes.f_22281_, 6.0D).m_22265_()); // panda
        SUPPLIERS.put(EntityType.f_20509_, Monster.m_33035_().m_22265_()); // phantom
        SUPPLIERS.put(EntityType.f_20512_, Monster.m_33035_().m_22268_(Attributes.f_22276_, 50.0D).m_22268_(Attributes.f_22279_, 0.35D)
                .m_22268_(Attributes.f_22281_, 7.0D).m_22265_()); // piglin brute
        SUPPLIERS.put(EntityType.f_20521_, Mob.m_21552_().m_22268_(Attributes.f_22276_, 30.0D).m_22265_()); // shulker
        SUPPLIERS.put(EntityType.f_20523_, Monster.m_33035_().m_22268_(Attributes.f_22276_, 8.0D).m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22281_, 1.0D).m_22265_()); // silverfish
        SUPPLIERS.put(EntityType.f_20493_, Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.35D).m_22268_(Attributes.f_22277_, 12.0D)
                .m_22268_(Attributes.f_22276_, 24.0D).m_22268_(Attributes.f_22281_, 5.0D).m_22265_()); // vindicator
        SUPPLIERS.put(EntityType.f_20494_, Mob.m_21552_().m_22265_()); // wandering trader
        SUPPLIERS.put(EntityType.f_20497_, skeleton); // wither skeleton
        // Vanilla builds the elder guardian on the guardian's attributes, so it also has a follow
        // range of 16, which this line doesn't set.
        SUPPLIERS.put(EntityType.f_20563_, Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.3D).m_22268_(Attributes.f_22281_, 8.0D)
                .m_22268_(Attributes.f_22276_, 80.0D).m_22265_()); // elder guardian
        SUPPLIERS.put(EntityType.f_20565_, Mob.m_21552_().m_22268_(Attributes.f_22276_, 200.0D).m_22265_()); // ender dragon
        SUPPLIERS.put(EntityType.f_20568_, Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.5D).m_22268_(Attributes.f_22277_, 12.0D)
                .m_22268_(Attributes.f_22276_, 24.0D).m_22265_()); // evoker
        SUPPLIERS.put(EntityType.f_20503_, Mob.m_21552_().m_22268_(Attributes.f_22276_, 53.0D).m_22268_(Attributes.f_22279_, 0.175D).m_22265_()); // mule
        SUPPLIERS.put(EntityType.f_20516_, fish);
        SUPPLIERS.put(EntityType.f_20518_, Monster.m_33035_().m_22268_(Attributes.f_22276_, 100.0D).m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22278_, 0.75D).m_22268_(Attributes.f_22281_, 12.0D).m_22268_(Attributes.f_22282_, 1.5D)
                .m_22268_(Attributes.f_22277_, 32.0D).m_22265_()); // ravager
        SUPPLIERS.put(EntityType.f_20489_, fish);
        SUPPLIERS.put(EntityType.f_20490_, Mob.m_21552_().m_22268_(Attributes.f_22276_, 30.0D).m_22268_(Attributes.f_22279_, 0.25D).m_22265_()); // turtle
        SUPPLIERS.put(EntityType.f_20549_, Mob.m_21552_().m_22268_(Attributes.f_22276_, 6.0D).m_22265_()); // bat
        SUPPLIERS.put(EntityType.f_20550_, Mob.m_21552_().m_22268_(Attributes.f_22276_, 10.0D).m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22281_, 2.0D).m_22268_(Attributes.f_22277_, 48.0D).m_22265_()); // bee
        SUPPLIERS.put(EntityType.f_20555_, Mob.m_21552_().m_22268_(Attributes.f_22276_, 4.0D).m_22268_(Attributes.f_22279_, 0.25D).m_22265_()); // chicken
        SUPPLIERS.put(EntityType.f_20557_, Mob.m_21552_().m_22268_(Attributes.f_22276_, 10.0D).m_22268_(Attributes.f_22279_, 0.2D).m_22265_()); // cow
        SUPPLIERS.put(EntityType.f_20460_, net.minecraft.world.entity.animal.IronGolem.m_28883_().m_22265_());
        SUPPLIERS.put(EntityType.f_20468_, net.minecraft.world.entity.monster.MagmaCube.m_33000_().m_22265_());
        SUPPLIERS.put(EntityType.f_20517_, Mob.m_21552_().m_22268_(Attributes.f_22276_, 3.0D).m_22268_(Attributes.f_22279_, 0.3D).m_22265_()); // rabbit
        SUPPLIERS.put(EntityType.f_20520_, Mob.m_21552_().m_22268_(Attributes.f_22276_, 8.0D).m_22268_(Attributes.f_22279_, 0.23D).m_22265_()); // sheep
        SUPPLIERS.put(EntityType.f_20526_, Monster.m_33035_().m_22265_()); // slime
        SUPPLIERS.put(EntityType.f_20480_, Mob.m_21552_().m_22268_(Attributes.f_22276_, 10.0D).m_22265_()); // squid
        SUPPLIERS.put(EntityType.f_20530_, zombie); // zombie villager
        SUPPLIERS.put(EntityType.f_20566_, Monster.m_33035_().m_22268_(Attributes.f_22276_, 40.0D).m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22281_, 7.0D).m_22268_(Attributes.f_22277_, 64.0D).m_22265_()); // enderman
        SUPPLIERS.put(EntityType.f_20455_, Monster.m_33035_().m_22268_(Attributes.f_22281_, 6.0D).m_22268_(Attributes.f_22279_, 0.5D)
                .m_22268_(Attributes.f_22277_, 16.0D).m_22268_(Attributes.f_22276_, 30.0D).m_22265_()); // guardian
        SUPPLIERS.put(EntityType.f_20511_, Monster.m_33035_().m_22268_(Attributes.f_22276_, 16.0D).m_22268_(Attributes.f_22279_, 0.35D)
                .m_22268_(Attributes.f_22281_, 5.0D).m_22265_()); // piglin
        SUPPLIERS.put(EntityType.f_20513_, Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.35D).m_22268_(Attributes.f_22276_, 24.0D)
                .m_22268_(Attributes.f_22281_, 5.0D).m_22268_(Attributes.f_22277_, 32.0D).m_22265_()); // pillager
        SUPPLIERS.put(EntityType.f_20528_, Mob.m_21552_().m_22268_(Attributes.f_22276_, 4.0D).m_22268_(Attributes.f_22279_, 0.2D).m_22265_()); // snow golem
        SUPPLIERS.put(EntityType.f_20482_, Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.175D).m_22268_(Attributes.f_22277_, 16.0D).m_22265_()); // strider
    }

    /**
     * Throws for a type with no supplier; vanilla returns null here.
     */
    public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type) { // getSupplier
        AttributeSupplier supplier = SUPPLIERS.get(type);
        if (supplier == null) {
            throw new IllegalStateException("No attributes registered for entity type " + type);
        }
        return supplier;
    }

    public static boolean m_22301_(EntityType<?> type) { // hasSupplier
        return SUPPLIERS.containsKey(type);
    }

    /** Forge: stores the attributes EntityAttributeCreationEvent gives a type (ForgeHooks' attribute map). */
    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
        SUPPLIERS.put(type, supplier);
    }
}
