package net.minecraft.client.model;

// Stand-in of HumanoidModel (Minecraft 1.18.2): keeps its baked root part (no geometry).

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> implements ArmedModel {
    protected final ModelPart root;

    public HumanoidModel(ModelPart root) {
        this.root = root;
    }
}
