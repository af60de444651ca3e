package net.minecraft.client.model;

// Stand-in of IronGolemModel (Minecraft 1.18.2): keeps its baked root part (no geometry).

import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.client.model.geom.ModelPart;

public class IronGolemModel<T extends IronGolem> extends EntityModel<T> {
    protected final ModelPart root;

    public IronGolemModel(ModelPart root) {
        this.root = root;
    }
}
