package net.minecraftforge.event.entity;

// Stand-in of EntityMobGriefingEvent (Forge 40): posted before a mob changes the world or picks up loot; DENY stops it, ALLOW allows it, DEFAULT follows the mobGriefing rule.
import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

@Event.HasResult
public class EntityMobGriefingEvent extends EntityEvent {
    public EntityMobGriefingEvent(Entity entity) {
        super(entity);
    }
}
