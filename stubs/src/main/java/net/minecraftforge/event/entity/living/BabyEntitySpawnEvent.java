package net.minecraftforge.event.entity.living;

// Stand-in of BabyEntitySpawnEvent (Forge 40): posted when two mobs breed; canceling stops the birth.
// (Forge also passes the parents and finds the player from their love cause; here the game passes the child and the player.)
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class BabyEntitySpawnEvent extends Event {
    private final AgeableMob child;
    private final Player causedByPlayer;

    public BabyEntitySpawnEvent(AgeableMob child, Player causedByPlayer) {
        this.child = child;
        this.causedByPlayer = causedByPlayer;
    }

    public Player getCausedByPlayer() {
        return causedByPlayer;
    }

    public AgeableMob getChild() {
        return child;
    }
}
