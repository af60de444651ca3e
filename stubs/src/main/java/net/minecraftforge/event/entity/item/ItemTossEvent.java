package net.minecraftforge.event.entity.item;

// Stand-in of ItemTossEvent (Forge 40), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class ItemTossEvent {
}
