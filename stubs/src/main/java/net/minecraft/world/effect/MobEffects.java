/*
 * Builds one shared MobEffect constant per vanilla effect from a category and a colour when the
 * class loads.
 */
package net.minecraft.world.effect;

// Stand-in of MobEffects (Minecraft 1.18.2): the vanilla effects the mod uses, named by registry name.
public class MobEffects {
    public static final MobEffect f_19596_ = register("minecraft:speed", MobEffectCategory.BENEFICIAL, 8171462); // MOVEMENT_SPEED
    public static final MobEffect f_19597_ = register("minecraft:slowness", MobEffectCategory.HARMFUL, 5926017); // MOVEMENT_SLOWDOWN
    public static final MobEffect f_19598_ = register("minecraft:haste", MobEffectCategory.BENEFICIAL, 14270531); // DIG_SPEED
    public static final MobEffect f_19600_ = register("minecraft:strength", MobEffectCategory.BENEFICIAL, 9643043); // DAMAGE_BOOST
    public static final MobEffect f_19603_ = register("minecraft:jump_boost", MobEffectCategory.BENEFICIAL, 2293580); // JUMP
    public static final MobEffect f_19605_ = register("minecraft:regeneration", MobEffectCategory.BENEFICIAL, 13458603); // REGENERATION
    public static final MobEffect f_19606_ = register("minecraft:resistance", MobEffectCategory.BENEFICIAL, 10044730); // DAMAGE_RESISTANCE
    public static final MobEffect f_19607_ = register("minecraft:fire_resistance", MobEffectCategory.BENEFICIAL, 14981690); // FIRE_RESISTANCE
    public static final MobEffect f_19608_ = register("minecraft:water_breathing", MobEffectCategory.BENEFICIAL, 3035801); // WATER_BREATHING
    public static final MobEffect f_19609_ = register("minecraft:invisibility", MobEffectCategory.BENEFICIAL, 8356754); // INVISIBILITY
    public static final MobEffect f_19611_ = register("minecraft:night_vision", MobEffectCategory.BENEFICIAL, 2039713); // NIGHT_VISION
    public static final MobEffect f_19613_ = register("minecraft:weakness", MobEffectCategory.HARMFUL, 4738376); // WEAKNESS
    public static final MobEffect f_19614_ = register("minecraft:poison", MobEffectCategory.HARMFUL, 5149489); // POISON
    public static final MobEffect f_19615_ = register("minecraft:wither", MobEffectCategory.HARMFUL, 3484199); // WITHER
    public static final MobEffect f_19616_ = register("minecraft:health_boost", MobEffectCategory.BENEFICIAL, 16284963); // HEALTH_BOOST
    public static final MobEffect f_19617_ = register("minecraft:absorption", MobEffectCategory.BENEFICIAL, 2445989); // ABSORPTION
    public static final MobEffect f_19619_ = register("minecraft:glowing", MobEffectCategory.NEUTRAL, 9740385); // GLOWING
    public static final MobEffect f_19620_ = register("minecraft:levitation", MobEffectCategory.HARMFUL, 13565951); // LEVITATION
    public static final MobEffect f_19621_ = register("minecraft:luck", MobEffectCategory.BENEFICIAL, 3381504); // LUCK
    public static final MobEffect f_19591_ = register("minecraft:slow_falling", MobEffectCategory.BENEFICIAL, 16773073); // SLOW_FALLING
    public static final MobEffect f_19593_ = register("minecraft:dolphins_grace", MobEffectCategory.BENEFICIAL, 8954814); // DOLPHINS_GRACE
    public static final MobEffect f_19595_ = register("minecraft:hero_of_the_village", MobEffectCategory.BENEFICIAL, 4521796); // HERO_OF_THE_VILLAGE

    private static MobEffect register(String name, MobEffectCategory category, int color) {
        // Vanilla also enters each effect into the effect registry and gives speed, slowness,
        // haste, strength and others attribute modifiers. This only constructs and names it.
        return new MobEffect(category, color).named(name);
    }
}
