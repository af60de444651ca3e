package net.minecraft.world.food;

// Stand-in of FoodData (Minecraft 1.18.2): a player's food level (0-20) and saturation; no exhaustion ticking.
public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;

    public int m_38702_() { // getFoodLevel
        return this.foodLevel;
    }

    public void m_38705_(int foodLevel) { // setFoodLevel
        this.foodLevel = foodLevel;
    }

    public float m_38722_() { // getSaturationLevel
        return this.saturationLevel;
    }

    public void m_38707_(int food, float saturationModifier) { // eat
        this.foodLevel = Math.min(food + this.foodLevel, 20);
        this.saturationLevel = Math.min(this.saturationLevel + food * saturationModifier * 2.0F, this.foodLevel);
    }
}
