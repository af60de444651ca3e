package net.minecraft.client.model;

// Stand-in of WolfModel (Minecraft 1.18.2): keeps its baked root part (no geometry).

import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.client.model.geom.ModelPart;

public class WolfModel<T extends Wolf> extends EntityModel<T> {
    protected final ModelPart root;

    public WolfModel(ModelPart root) {
        this.root = root;
    }
}
