package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

// Stand-in of EntityModel (Minecraft 1.18.2): the base of the vanilla entity models (no geometry).
public abstract class EntityModel<T extends Entity> {
}
