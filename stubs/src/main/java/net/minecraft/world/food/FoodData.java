package net.minecraft.world.food;

// Stand-in of FoodData (Minecraft 1.18.2): a player's food level (0-20); no saturation or exhaustion ticking.
public class FoodData {
    private int foodLevel = 20;

    public int m_38702_() { // getFoodLevel
        return this.foodLevel;
    }

    public void m_38705_(int foodLevel) { // setFoodLevel
        this.foodLevel = foodLevel;
    }
}
