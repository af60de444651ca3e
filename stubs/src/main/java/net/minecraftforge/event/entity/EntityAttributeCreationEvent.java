package net.minecraftforge.event.entity;

// Stand-in of EntityAttributeCreationEvent (Forge 40): posted on the mod bus so mods give their living entity types attributes; the host then stores them into DefaultAttributes.
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class EntityAttributeCreationEvent extends Event implements IModBusEvent {
    private final Map<EntityType<? extends LivingEntity>, AttributeSupplier> map;

    public EntityAttributeCreationEvent(Map<EntityType<? extends LivingEntity>, AttributeSupplier> map) {
        this.map = map;
    }

    /** A type that already has vanilla attributes is refused, as in Forge. */
    public void put(EntityType<? extends LivingEntity> entity, AttributeSupplier supplier) {
        if (DefaultAttributes.m_22301_(entity)) { // hasSupplier
            throw new IllegalStateException("Duplicate DefaultAttributes entry: " + entity);
        }
        map.put(entity, supplier);
    }
}
