package net.minecraft.client.model;

// Stand-in of DrownedModel (Minecraft 1.18.2); the zombie model classes between it and HumanoidModel are left out.

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.monster.Zombie;

public class DrownedModel<T extends Zombie> extends HumanoidModel<T> {
    public DrownedModel(ModelPart root) {
        super(root);
    }
}
