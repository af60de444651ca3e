package net.minecraft.client.model;

// Stand-in of ArmedModel (Minecraft 1.18.2): marks models that can hold items.
public interface ArmedModel {
}
