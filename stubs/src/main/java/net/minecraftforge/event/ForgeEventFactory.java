package net.minecraftforge.event;

// Stand-in of ForgeEventFactory (Forge 40): getMobGriefingEvent, which Mob's aiStep asks before a mob picks up loot. The stand-in level has no game rules, so DEFAULT reads mobGriefing at its default, true.
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityMobGriefingEvent;
import net.minecraftforge.eventbus.api.Event;

public class ForgeEventFactory {
    public static boolean getMobGriefingEvent(Level level, Entity entity) {
        EntityMobGriefingEvent event = new EntityMobGriefingEvent(entity);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getResult() != Event.Result.DENY; // ALLOW, or DEFAULT: the mobGriefing rule, true here
    }
}
