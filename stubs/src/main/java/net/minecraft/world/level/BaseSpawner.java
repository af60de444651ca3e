package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

// Stand-in of BaseSpawner (Minecraft 1.18.2): the entity type a spawner makes, with its display entity.
public class BaseSpawner {
    private EntityType<?> entityType;
    private Entity displayEntity;

    public void m_142667_(EntityType<?> type) { // setEntityId
        this.entityType = type;
        this.displayEntity = null;
    }

    /** The entity shown spinning in the spawner: made once from the type (none without a type). */
    public Entity m_151314_(Level level) { // getOrCreateDisplayEntity
        if (displayEntity == null && entityType != null) {
            displayEntity = entityType.m_20615_(level);
        }
        return displayEntity;
    }
}
