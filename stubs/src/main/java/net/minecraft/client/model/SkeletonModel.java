/*
 * Holds the root only; no animation.
 */
package net.minecraft.client.model;

// Stand-in of SkeletonModel (Minecraft 1.18.2).

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;

public class SkeletonModel<T extends Mob & RangedAttackMob> extends HumanoidModel<T> {
    public SkeletonModel(ModelPart root) {
        super(root);
    }
}
