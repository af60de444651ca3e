package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.monster.Zombie;

// Stand-in of DrownedModel (Minecraft 1.18.2); the zombie model classes between it and HumanoidModel are left out.
public class DrownedModel<T extends Zombie> extends HumanoidModel<T> {
    public DrownedModel(ModelPart root) {
        super(root);
    }
}
