package net.minecraft.world.entity;

import java.util.UUID;
import javax.annotation.Nullable;

// Stand-in of OwnableEntity (Minecraft 1.18.2): an entity with an owner UUID and owner lookup.
public interface OwnableEntity {
    @Nullable
    UUID m_142504_(); // getOwnerUUID

    @Nullable
    Entity m_142480_(); // getOwner
}
