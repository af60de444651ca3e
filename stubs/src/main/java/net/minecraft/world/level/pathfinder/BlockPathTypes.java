package net.minecraft.world.level.pathfinder;

// Stand-in of BlockPathTypes (Minecraft 1.18.2): the pathfinding node kinds with their default malus.
public enum BlockPathTypes {
    BLOCKED(-1.0F),
    OPEN(0.0F),
    WALKABLE(0.0F),
    WATER(8.0F),
    WATER_BORDER(8.0F),
    LAVA(-1.0F),
    DANGER_FIRE(8.0F),
    DAMAGE_FIRE(16.0F);

    private final float malus;

    BlockPathTypes(float malus) {
        this.malus = malus;
    }

    public float m_77124_() { // getMalus
        return malus;
    }
}
