/*
 * Defines the common squid familiar: a registration step, a timed underwater quest and a
 * water-breathing ability. becomeTheSquid runs on player ticks and, at each interval where the
 * player is underwater with squids nearby, adds one point of progress toward 30 and shows glow,
 * particle and sound feedback. The same pass then calls the ritual transform to turn the closest
 * squid into the familiar. abyssalBreath is the annotated ability method and applies a long potion
 * effect with a bubble ring.
 */
package net.eltario.defaultfamiliarspack.familiars.database.common;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.animal.Squid;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.eltario.defaultfamiliarspack.entity.ModEntityTypes;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualCreationUtil;
import net.eltario.factory.EffectCreationFactory;
import net.eltario.factory.FamiliarDataFactory;
import net.eltario.factory.MethodCreationFactory;
import net.eltario.familiarsmod.familiars.api.FamiliarMetadataRegistration;
import net.eltario.familiarsmod.familiars.api.RegisterFamiliarEvent;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityCategory;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityFormat;
import net.eltario.familiarsmod.familiars.util.annotation.QuestCategory;
import net.eltario.familiarsmod.familiars.util.annotation.QuestProgress;
import net.eltario.familiarsmod.familiars.util.enums.FamiliarRarity;

/**
 * The subscriber annotation registers becomeTheSquid on the Forge event bus.
 */
@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class FamiliarSquid {
    // ===== FAMILIAR METADATA =====
    public static void register() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // The id posted here matches FAMILIAR_ID, which the quest hands to the ritual transform.
        modEventBus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_squid"),
                ModEntityTypes.FAMILIAR_SQUID_ENTITY,
                "Inkwell, Keeper of Depths",
                FamiliarRarity.COMMON,
                26.0f,
                -30,
                "Minecraft Pack",
                List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_squid.png")),
                "familiar.defaultfamiliarspack.FamiliarSquid.description"
        ));

        FamiliarMetadataRegistration.registerBothTypes(FamiliarSquid.class);
    }

    // ===== QUEST: BECOME THE SQUID =====
    private static final String BECOME_THE_SQUID_STRING = "While Underwater Near Squids";
    private static final int QUEST_COLOR = 0x87CEEB;
    /**
     * Thirty qualifying checks are needed. Each adds one point and happens at most once per
     * TICK_INTERVAL gate.
     */
    private static final int BECOME_THE_SQUID_TARGET = 30;
    private static final double SQUID_DETECTION_RADIUS = 10.0;
    private static final int TICK_INTERVAL = 20;
    private static final String QUEST_NAME = "becomeTheSquid";
    private static final ResourceLocation FAMILIAR_ID = new ResourceLocation("defaultfamiliarspack", "familiar_squid");
    private static final String CUSTOM_MESSAGE = "The abyss becomes clear. {Name} emerges!";
    private static final int INK_PARTICLE_COUNT = 5;
    private static final float INK_SOUND_VOLUME = 0.3f;
    private static final float INK_SOUND_PITCH = 1.2f;

    /**
     * Per-tick handler. It stops early unless the preemptive checks pass, the interval gate is
     * open, the player is underwater and at least one squid is within 10.0.
     */
    @QuestCategory(
            value = "timedQuest",
            titleColor = QUEST_COLOR)
    @QuestProgress(
            targetInt = BECOME_THE_SQUID_TARGET,
            currentInt = 0,
            targetString = BECOME_THE_SQUID_STRING,
            IntxInt_String = true
    )
    @SubscribeEvent
    public static void becomeTheSquid(TickEvent.PlayerTickEvent event) {
        Player player = event.player;

        // ===== SECTION 1: PREEMPTIVE QUEST CHECKS =====
        if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, QUEST_NAME, event)) {
            return;
        }

        // ===== SECTION 2: TIME INTERVAL =====
        if (!MethodCreationFactory.processTickEveryInterval(event, TICK_INTERVAL)) {
            return;
        }

        // ===== SECTION 3: UNDERWATER AND RADIUS PROCESSING =====
        if (!MethodCreationFactory.isPlayerUnderwater(player)) {
            return;
        }

        // The search runs only after the underwater check, so squids are never scanned for a
        // player on land.
        List<Squid> nearbySquids = MethodCreationFactory.findNearbyEntities(player, Squid.class, SQUID_DETECTION_RADIUS);

        // With no squids nearby, neither progress nor the ritual check happens at this interval.
        if (nearbySquids.isEmpty()) {
            return;
        }

        // ===== SECTION 4: PROGRESS =====
        FamiliarDataFactory.getHighestQuestProgress(player, QUEST_NAME);
        // Adds 1 toward the target of 30; questUpdated tells whether the tracker recorded the
        // step, which gates all feedback below.
        boolean questUpdated = FamiliarDataFactory.zTRACKER_NoCompletion(player, QUEST_NAME, 1, BECOME_THE_SQUID_TARGET);
        // Read after the update, so the sound test below sees the new value. The ritual call at
        // the end runs whenever squids are present, even if no progress was added.
        int currentProgress = FamiliarDataFactory.getHighestQuestProgress(player, QUEST_NAME);

        if (questUpdated) {
            ServerLevel serverLevel = MethodCreationFactory.getServerLevel(player);
            if (serverLevel != null) {
                // The closest squid is the one highlighted, and any squid is accepted as a
                // candidate.
                Squid closestSquid = MethodCreationFactory.findClosestEntity(player, nearbySquids, squid -> true);
                if (closestSquid != null) {
                    EffectCreationFactory.applyGlowingEffect(closestSquid, 10, 0);
                }

                for (Squid squid : nearbySquids) {
                    // Each nearby squid gets ink particles on every successful step, not only the
                    // closest one.
                    EffectCreationFactory.spawnParticlesAtEntity(squid, ParticleTypes.f_123765_, INK_PARTICLE_COUNT);

                    // Sound plays on multiples of five: progress 5, 10, …, 30 give six sound steps
                    // across the quest.
                    if (currentProgress % 5 == 0) {
                        serverLevel.m_6263_(null, squid.m_20185_(), squid.m_20186_(), squid.m_20189_(),
                                SoundEvents.f_12441_, SoundSource.NEUTRAL,
                                INK_SOUND_VOLUME, INK_SOUND_PITCH);
                    }
                }
            }
        }

        // ===== SECTION 5: PROGRESS CHECK TRANSFORM =====
        RitualCreationUtil.checkProgressAndTransformClosestEntity(
                player,
                QUEST_NAME,
                BECOME_THE_SQUID_TARGET,
                nearbySquids,
                squid -> true,
                "RitualSquid",
                FAMILIAR_ID,
                ParticleTypes.f_123765_,
                SoundEvents.f_12438_,
                CUSTOM_MESSAGE
        );
    }

    // ===== ABILITY: ABYSSAL BREATH =====
    private static final String ABYSSAL_BREATH_STRING = "Water Breathing";
    private static final int ABYSSAL_BREATH_COLOR = 0xCED1;
    /**
     * Integer.MAX_VALUE ticks keeps the effect on for as long as it is not removed.
     */
    private static final int EFFECT_DURATION = Integer.MAX_VALUE;
    private static final int EFFECT_AMPLIFIER = 0;
    private static final boolean SHOW_PARTICLES = false;
    private static final float SOUND_VOLUME = 0.8f;
    private static final float SOUND_PITCH = 0.7f;
    private static final float BUBBLE_RING_RADIUS = 0.8f;
    private static final int BUBBLE_RING_COUNT = 10;
    private static final float BUBBLE_HEIGHT_OFFSET = 0.3f;

    /**
     * Runs the preemptive checks, then, on a server level only, applies the effect with hidden
     * particles, plays a sound and draws a bubble ring.
     */
    @AbilityCategory(value = "potion",
            potionEffect = "minecraft:water_breathing",
            amplifier = EFFECT_AMPLIFIER)
    @AbilityFormat(targetString = ABYSSAL_BREATH_STRING,
            color = ABYSSAL_BREATH_COLOR)
    public static void abyssalBreath(Player player) {
        if (!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, "abyssalBreath")) {
            return;
        }

        ServerLevel level = MethodCreationFactory.getServerLevel(player);
        // Without a server level nothing is applied, so the sound and ring never play without the
        // effect.
        if (level == null) return;

        EffectCreationFactory.applyPotionEffect(player, MobEffects.f_19608_, EFFECT_DURATION, EFFECT_AMPLIFIER, SHOW_PARTICLES, false);
        MethodCreationFactory.playSound(player, SoundEvents.f_11767_, SOUND_VOLUME, SOUND_PITCH);
        // The ring is centred one block above the player's position: 10 particles on a 0.8 radius,
        // with the 0.3 height offset passed along.
        EffectCreationFactory.createParticleRing(level, player.m_20182_().m_82520_(0, 1, 0),
                ParticleTypes.f_123774_, BUBBLE_RING_RADIUS, BUBBLE_RING_COUNT, BUBBLE_HEIGHT_OFFSET);
    }
}
