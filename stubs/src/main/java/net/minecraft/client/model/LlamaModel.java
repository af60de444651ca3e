package net.minecraft.client.model;

// Stand-in of LlamaModel (Minecraft 1.18.2): keeps its baked root part (no geometry).

import net.minecraft.world.entity.animal.horse.AbstractChestedHorse;
import net.minecraft.client.model.geom.ModelPart;

public class LlamaModel<T extends AbstractChestedHorse> extends EntityModel<T> {
    protected final ModelPart root;

    public LlamaModel(ModelPart root) {
        this.root = root;
    }
}
