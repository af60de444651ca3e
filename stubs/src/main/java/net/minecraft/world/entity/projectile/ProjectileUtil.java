package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

// Stand-in of ProjectileUtil (Minecraft 1.18.2): the arrow a mob shoots.
public class ProjectileUtil {
    public static AbstractArrow m_37300_(LivingEntity shooter, ItemStack arrowStack, float distanceFactor) { // getMobArrow
        Arrow arrow = new Arrow(shooter.f_19853_, shooter);
        arrow.m_36745_(shooter, distanceFactor);
        return arrow;
    }
}
