package net.minecraft.client.model;

// Stand-in of VillagerModel (Minecraft 1.18.2): keeps its baked root part (no geometry).

import net.minecraft.world.entity.Entity;
import net.minecraft.client.model.geom.ModelPart;

public class VillagerModel<T extends Entity> extends EntityModel<T> {
    protected final ModelPart root;

    public VillagerModel(ModelPart root) {
        this.root = root;
    }
}
