/*
 * Defines a rare dolphin familiar with two quests and two abilities, keeping progress in
 * FamiliarDataFactory trackers and per-player markers in PersistentDataFactory under FAMILIAR_ID.
 * dolphinSwimmer runs at the end of every player tick. It adds one step of progress for each tick
 * in which the player has moved to a new block column while underwater with a dolphin nearby.
 * Whenever those conditions fail, it resets the quest instead. dolphinFeast counts each dolphin
 * once, by UUID, when it is fed an accepted item. The hotkey ability sonicSonar makes nearby
 * entities glow and schedules particle rings through ServerTaskScheduler, while dolphinsGrace
 * reapplies an effect whose duration is Integer.MAX_VALUE.
 */
package net.eltario.defaultfamiliarspack.familiars.database.rare;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Dolphin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.eltario.defaultfamiliarspack.entity.ModEntityTypes;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualCreationUtil;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualEntityHelper;
import net.eltario.factory.EffectCreationFactory;
import net.eltario.factory.FamiliarDataFactory;
import net.eltario.factory.MethodCreationFactory;
import net.eltario.factory.PersistentDataFactory;
import net.eltario.familiarsmod.familiars.api.FamiliarMetadataRegistration;
import net.eltario.familiarsmod.familiars.api.RegisterFamiliarEvent;
import net.eltario.familiarsmod.familiars.handler.FamiliarEventHandler;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityCategory;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityFormat;
import net.eltario.familiarsmod.familiars.util.annotation.QuestCategory;
import net.eltario.familiarsmod.familiars.util.annotation.QuestProgress;
import net.eltario.familiarsmod.familiars.util.enums.FamiliarRarity;
import net.eltario.defaultfamiliarspack.familiars.helper.ServerTaskScheduler;

@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class FamiliarDolphin {
    private static final String DOLPHIN_SWIMMER_STRING = "blocks swam with dolphins";
    private static final int QUEST_COLOR = 0x1E90FF; // Dodger blue
    private static final int DOLPHIN_SWIMMER_TARGET = 500;
    private static final String QUEST_NAME = "dolphinSwimmer";

    public static void register() {
        IEventBus eventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // The posted ResourceLocation matches FAMILIAR_ID, which also namespaces the persistent
        // keys and the ritual transform, so both must change together.
        eventBus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_dolphin"),
                ModEntityTypes.FAMILIAR_DOLPHIN_ENTITY,
                "Tidesworn Sentinel",
                FamiliarRarity.RARE,
                26.0f,
                0,
                "Minecraft Pack",
                List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/rare/familiar_dolphin.png")),
                "familiar.defaultfamiliarspack.FamiliarDolphin.description"
        ));
        FamiliarMetadataRegistration.registerBothTypes(FamiliarDolphin.class);
    }
    private static final ResourceLocation FAMILIAR_ID = new ResourceLocation("defaultfamiliarspack", "familiar_dolphin");
    private static final String CUSTOM_MESSAGE = "{Name} sings a note only you can hear, and the sea answers your call.";
    private static final double DOLPHIN_DETECTION_RADIUS = 10.0;
    /**
     * These two keys hold the block column last recorded for the swimmer quest; they persist
     * between ticks, so movement is measured against an earlier tick rather than within one.
     */
    private static final String LAST_X_KEY = "dolphinSwimmerLastX";
    private static final String LAST_Z_KEY = "dolphinSwimmerLastZ";
    /**
     * Quest: Dolphin Swimmer
     * Swim 500 blocks near dolphins.
     */
    @QuestCategory(value = "movementQuest", titleColor = 0x1E90FF)
    @QuestProgress(targetInt = 500, currentInt = 0, targetString = "blocks swam with dolphins")
    @SubscribeEvent
    public static void dolphinSwimmer(TickEvent.PlayerTickEvent event) {
        // Accepting only the END phase makes each tick count at most once, since the event fires
        // for both phases.
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, "dolphinSwimmer", event)) return;
        ResourceLocation activeFamiliarId = FamiliarEventHandler.getActiveFamiliarId(player);
        // Leaving the water, or m_6069_ being false, calls the tracker reset, so progress builds
        // only while the player stays underwater.
        if (!MethodCreationFactory.isPlayerUnderwater(player) || !player.m_6069_()) {
            FamiliarDataFactory.zTRACKER_ResetQuestProgress(player, "dolphinSwimmer", activeFamiliarId);
            return;
        }
        List<Dolphin> nearbyDolphins = MethodCreationFactory.findNearbyEntities(player, Dolphin.class, DOLPHIN_DETECTION_RADIUS);
        // Swimming with no dolphin within 10 blocks resets progress the same way, so the dolphin
        // must stay in range the whole time.
        if (nearbyDolphins.isEmpty()) {
            FamiliarDataFactory.zTRACKER_ResetQuestProgress(player, "dolphinSwimmer", activeFamiliarId);
            return;
        }
        // Math.floor gives the block column even for negative coordinates: x = -0.5 floors to -1,
        // where a plain int cast would give 0.
        int currentX = (int) Math.floor(player.m_20185_());
        int currentZ = (int) Math.floor(player.m_20189_());
        // Defaulting to the current column makes the first tick ever read as no movement; that
        // column is stored then, so later ticks have a last position to compare against.
        int lastX = PersistentDataFactory.getPersistentInt(player, FAMILIAR_ID, LAST_X_KEY, currentX);
        int lastZ = PersistentDataFactory.getPersistentInt(player, FAMILIAR_ID, LAST_Z_KEY, currentZ);
        if (!PersistentDataFactory.hasPersistentKey(player, FAMILIAR_ID, LAST_X_KEY)) {
            PersistentDataFactory.setPersistentInt(player, FAMILIAR_ID, LAST_X_KEY, currentX);
            PersistentDataFactory.setPersistentInt(player, FAMILIAR_ID, LAST_Z_KEY, currentZ);
        }
        // Returns while the player is still in the same column on both axes. A move from (10, 5)
        // to (11, 5) has a difference of 1 and counts, and so does a diagonal move to (11, 6),
        // just once.
        if (Math.abs(currentX - lastX) < 1 && Math.abs(currentZ - lastZ) < 1) return;
        // Adds exactly 1 per counted tick, however far the player moved: going from x 10 to x 13
        // in one tick still adds 1.
        FamiliarDataFactory.zTRACKER_NoCompletion(player, "dolphinSwimmer", 1, DOLPHIN_SWIMMER_TARGET);
        int newProgress = FamiliarDataFactory.getHighestQuestProgress(player, "dolphinSwimmer");
        // The ritual is tried only once the highest progress reaches 500 and no RitualDolphin UUID
        // is stored for the player; otherwise the new column is recorded.
        if (newProgress >= DOLPHIN_SWIMMER_TARGET && RitualEntityHelper.getRitualEntityUUID(player, "RitualDolphin") == null) {
            RitualCreationUtil.checkProgressAndTransformClosestEntity(
                    player, "dolphinSwimmer", DOLPHIN_SWIMMER_TARGET, nearbyDolphins,
                    dolphin -> true,
                    "RitualDolphin", FAMILIAR_ID,
                    ParticleTypes.f_123795_,
                    SoundEvents.f_11799_,
                    CUSTOM_MESSAGE
            );
        } else {
            // Stores the new column so the next tick measures from here; in the ritual branch the
            // stored column is left unchanged.
            PersistentDataFactory.setPersistentInt(player, FAMILIAR_ID, LAST_X_KEY, currentX);
            PersistentDataFactory.setPersistentInt(player, FAMILIAR_ID, LAST_Z_KEY, currentZ);
        }
    }
    private static final String DOLPHINS_GRACE_STRING = "Dolphin's Grace";
    private static final int DOLPHINS_GRACE_COLOR = 0x00BFFF; // Deep sky blue
    private static final int DOLPHINS_GRACE_AMPLIFIER = 0;
    /**
     * Ability: Dolphin's Grace
     * Provides a never-fading Dolphin's Grace stack.
     */
    @AbilityCategory(value = "potion", potionEffect = "minecraft:dolphins_grace", amplifier = 0)
    @AbilityFormat(targetString = DOLPHINS_GRACE_STRING, color = DOLPHINS_GRACE_COLOR)
    public static void dolphinsGrace(Player player) {
        if (!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, "dolphinsGrace")) return;
        // Called again on every invocation with duration Integer.MAX_VALUE and amplifier 0; the
        // two false flags are passed to applyPotionEffect as they stand.
        EffectCreationFactory.applyPotionEffect(
                player,
                MobEffects.f_19593_,
                Integer.MAX_VALUE,
                DOLPHINS_GRACE_AMPLIFIER,
                false, false
        );
    }
    private static final String DOLPHIN_FEAST_STRING = "unique dolphins fed";
    private static final int DOLPHIN_FEAST_COLOR = 0x4682B4; // Steel blue
    private static final int DOLPHIN_FEAST_TARGET = 5;
    private static final String DOLPHIN_FEAST_NAME = "dolphinFeast";
    /**
     * Prefixed to a dolphin's m_142081_ string, this forms one persistent marker per dolphin, so
     * feeding the same dolphin again is recognized.
     */
    private static final String FED_PREFIX = "fed_";
    private static final int HEART_PARTICLE_COUNT = 5;
    private static final float HEART_PARTICLE_SPREAD = 0.3f;
    private static final float HEART_PARTICLE_SPEED = 0.02f;
    private static final float DOLPHIN_EAT_VOLUME = 1.0f;
    private static final float DOLPHIN_EAT_PITCH = 1.0f;
    /**
     * Quest: Dolphin Feast
     * Feed 5 unique dolphins with fish.
     */
    @QuestCategory(value = "feedQuest", titleColor = DOLPHIN_FEAST_COLOR)
    @QuestProgress(targetInt = DOLPHIN_FEAST_TARGET, currentInt = 0, targetString = DOLPHIN_FEAST_STRING)
    @SubscribeEvent
    public static void dolphinFeast(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getPlayer();
        if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, DOLPHIN_FEAST_NAME)) return;
        if (!(event.getTarget() instanceof Dolphin dolphin)) return;
        ItemStack stack = MethodCreationFactory.getHeldItem(player, event);
        // Only the three listed item kinds are accepted; any other held stack returns with nothing
        // recorded or consumed.
        if (!stack.m_150930_(Items.f_42526_) && !stack.m_150930_(Items.f_42527_) && !stack.m_150930_(Items.f_42528_)) return;
        String dolphinId = dolphin.m_142081_().toString();
        // The marker is written before progress is added, so a second feed of the same dolphin
        // returns here: five feeds of one dolphin give 1 progress, one feed each of five dolphins
        // gives 5.
        if (PersistentDataFactory.hasPersistentKey(player, FAMILIAR_ID, FED_PREFIX + dolphinId)) return;
        PersistentDataFactory.setPersistentInt(player, FAMILIAR_ID, FED_PREFIX + dolphinId, 1);
        FamiliarDataFactory.zTRACKER_NoCompletion(player, DOLPHIN_FEAST_NAME, 1, DOLPHIN_FEAST_TARGET);
        // The completion check runs right after each increment, so the feed that brings the count
        // to 5 completes the quest in the same call.
        FamiliarDataFactory.zTRACKER_ManualCompletionCheck(player, DOLPHIN_FEAST_NAME, DOLPHIN_FEAST_TARGET);
        // One item is consumed only after the dolphin has been counted, so rejected interactions
        // keep the stack intact.
        MethodCreationFactory.consumeItemIfNotCreative(player, stack, 1);
        ServerLevel level = MethodCreationFactory.getServerLevel(player);
        // Particles and the eating sound are both skipped without a server level, but the progress
        // and the consumed item still stand.
        if (level != null) {
            EffectCreationFactory.createParticleExplosion(
                    level,
                    new Vec3(dolphin.m_20185_(), dolphin.m_20186_() + 0.5, dolphin.m_20189_()),
                    ParticleTypes.f_123750_,
                    HEART_PARTICLE_COUNT
            );
            MethodCreationFactory.playSound(player, SoundEvents.f_11803_, DOLPHIN_EAT_VOLUME, DOLPHIN_EAT_PITCH);
        }
    }
    private static final String SONIC_SONAR_STRING = "Sonic Sonar";
    private static final int SONIC_SONAR_COLOR = 0x1E90FF; // Dodger blue
    private static final int SONIC_SONAR_COOLDOWN = 60;
    private static final double SONAR_RADIUS = 24.0;
    private static final int GLOWING_DURATION = 60;
    private static final int GLOWING_AMPLIFIER = 0;
    private static final float SONAR_SOUND_VOLUME = 0.5f;
    private static final float SONAR_SOUND_PITCH = 0.8f;
    private static final float DOLPHIN_PARTICLE_SPEED = 0.05f;
    private static final int RING_STEPS = 8;
    private static final int ANGLE_STEP = 10;
    /**
     * Ability: Sonic Sonar
     * Briefly reveals nearby entities and sends out expanding particle rings.
     */
    @AbilityCategory(value = "hotkey", cooldown = 60)
    @AbilityFormat(targetString = SONIC_SONAR_STRING, color = SONIC_SONAR_COLOR)
    public static void sonicSonar(Player player) {
        if (!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, "sonicSonar")) return;
        ServerLevel level = MethodCreationFactory.getServerLevel(player);
        if (level == null) return;
        List<LivingEntity> nearby = MethodCreationFactory.findNearbyEntities(player, LivingEntity.class, SONAR_RADIUS);
        // Removes the player from the search result so the glow goes only to other living
        // entities.
        nearby.removeIf(e -> e == player);
        for (LivingEntity mob : nearby) {
            EffectCreationFactory.applyGlowingEffect(mob, GLOWING_DURATION, GLOWING_AMPLIFIER);
        }
        MethodCreationFactory.playSound(player, SoundEvents.f_11800_, SONAR_SOUND_VOLUME, SONAR_SOUND_PITCH);
        // The center is captured once, so every later ring is drawn around where the player stood
        // on activation, even if they move.
        Vec3 playerPos = new Vec3(player.m_20185_(), player.m_20186_() + 0.5, player.m_20189_());
        // Each ring is scheduled r ticks later so the rings expand outward
        for (int r = 2; r <= SONAR_RADIUS; r += 2) {
            // A final copy is needed because the lambda cannot capture the changing loop variable
            // r.
            final int radius = r;
            // Each ring's second count argument grows with its radius at ANGLE_STEP per block:
            // radius 6 gives 60, radius 24 gives 240, which keeps wider rings as dense as small
            // ones.
            ServerTaskScheduler.schedule(
                    r,
                    () -> EffectCreationFactory.createParticleRing(
                            level,
                            playerPos,
                            ParticleTypes.f_123776_,
                            radius,
                            radius * ANGLE_STEP,
                            0.0
                    )
            );
        }
    }
}
