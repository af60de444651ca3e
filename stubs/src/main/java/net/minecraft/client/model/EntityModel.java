package net.minecraft.client.model;

// Stand-in of EntityModel (Minecraft 1.18.2): the base of the vanilla entity models (no geometry).

import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> {
}
