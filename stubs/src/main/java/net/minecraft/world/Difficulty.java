package net.minecraft.world;

// Stand-in of Difficulty (Minecraft 1.18.2): the four game difficulties with their ids.
public enum Difficulty {
    PEACEFUL(0),
    EASY(1),
    NORMAL(2),
    HARD(3);

    private final int id;

    Difficulty(int id) {
        this.id = id;
    }

    public int m_19028_() { // getId
        return id;
    }
}
