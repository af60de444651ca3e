package net.eltario.defaultfamiliarspack.familiars.database.uncommon;

import static net.eltario.defaultfamiliarspack.familiars.helper.RitualCreationUtil.checkProgressAndTransformClosestEntity;
import static net.eltario.factory.EffectCreationFactory.applyGlowingEffect;
import static net.eltario.factory.EffectCreationFactory.createOrbitalParticles;
import static net.eltario.factory.EffectCreationFactory.createParticleRing;
import static net.eltario.factory.FamiliarDataFactory.zInitializePreemptiveAbilityChecks;
import static net.eltario.factory.FamiliarDataFactory.zInitializePreemptiveQuestChecks;
import static net.eltario.factory.FamiliarDataFactory.zTRACKER_NoCompletion;
import static net.eltario.factory.MethodCreationFactory.findClosestEntity;
import static net.eltario.factory.MethodCreationFactory.findNearbyEntities;
import static net.eltario.factory.MethodCreationFactory.getServerLevel;
import static net.eltario.factory.MethodCreationFactory.playSound;
import static net.eltario.factory.MethodCreationFactory.processTickEveryInterval;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.eltario.defaultfamiliarspack.entity.ModEntityTypes;
import net.eltario.familiarsmod.familiars.ability.AbilityActionManager;
import net.eltario.familiarsmod.familiars.api.FamiliarMetadataRegistration;
import net.eltario.familiarsmod.familiars.api.RegisterFamiliarEvent;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityCategory;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityFormat;
import net.eltario.familiarsmod.familiars.util.annotation.QuestCategory;
import net.eltario.familiarsmod.familiars.util.annotation.QuestProgress;
import net.eltario.familiarsmod.familiars.util.enums.FamiliarRarity;

/**
 * Holds the Guardian familiar's registration, its quest listener, its ticking ability and a target
 * listener. All members are static so the class-level subscriber annotation can register the
 * listeners.
 */
@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class FamiliarGuardian {
    // ================== 1. CONSTANTS ==================
    private static final int QUEST_COLOR = 0x1E90FF;
    /**
     * This one value is both the quest target in the annotation and the cap passed to the tracker
     * and the transform check, so they cannot drift apart.
     */
    private static final int DEEP_SEA_VIGIL_TARGET = 60;
    /**
     * Same text as the quest listener's method name. Every quest check, tracker call and transform
     * call uses this key.
     */
    private static final String QUEST_NAME = "deepSeaVigil";
    private static final java.lang.String QUEST_STRING = "While Underwater";

    // ================== 2. FAMILIAR REGISTRATION ==================
    public static void register() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // This id must stay identical to FAMILIAR_ID below, which names the familiar a transformed
        // guardian becomes.
        modBus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_guardian"),
                ModEntityTypes.FAMILIAR_GUARDIAN_ENTITY,
                "Tidewarden, the Abyssal Protector",
                FamiliarRarity.UNCOMMON,
                28.0f, 12,
                "Minecraft Pack",
                List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_guardian.png")),
                "familiar.defaultfamiliarspack.FamiliarGuardian.description"
        ));
        FamiliarMetadataRegistration.registerBothTypes(FamiliarGuardian.class);
    }

    // ================== 3. CONSTANTS ==================
    private static final ResourceLocation FAMILIAR_ID =
            new ResourceLocation("defaultfamiliarspack", "familiar_guardian");
    private static final String CUSTOM_MESSAGE = "{Name} has accepted your presence beneath the waves.";

    // ================== 5. QUESTS ==================
    /**
     * "Deep Sea Vigil": Spend time in water near guardians.
     * Highlights the closest guardian for visual feedback.
     */
    @QuestCategory(value = "timeQuest", titleColor = QUEST_COLOR)
    @QuestProgress(targetInt = DEEP_SEA_VIGIL_TARGET,
            currentInt = 0, targetString = QUEST_STRING, IntxInt_String = true)
    @SubscribeEvent
    public static void deepSeaVigil(TickEvent.PlayerTickEvent event) {
        Player player = event.player;

        if (!zInitializePreemptiveQuestChecks(player, QUEST_NAME, event)) return;
        // The throttle runs after the quest checks, so progress is counted at most once per
        // 20-tick interval. Reaching 60 takes at least 60 qualifying intervals.
        if (!processTickEveryInterval(event, 20)) return;

        // Only count when in water
        if (!player.m_20069_()) return;

        List<Guardian> guardians = findNearbyEntities(player, Guardian.class, 8.0);
        // With no guardian within 8 blocks the tick counts for nothing. The tracker is never
        // reached.
        if (guardians.isEmpty()) return;

        boolean progressIncremented = zTRACKER_NoCompletion(player, QUEST_NAME, 1, DEEP_SEA_VIGIL_TARGET);

        if (progressIncremented) {
            // Highlight/feedback
            ServerLevel server = getServerLevel(player);
            if (server != null) {
                // The predicate accepts every guardian, so the nearest one in the list is
                // highlighted.
                Guardian guardian = (Guardian) findClosestEntity(player, guardians, g -> true);
                if (guardian != null) {
                    applyGlowingEffect(guardian, 10, 0);
                    server.m_8767_(ParticleTypes.f_175830_,
                            guardian.m_20185_(), guardian.m_20188_(), guardian.m_20189_(), 8, 0.2, 0.2, 0.2, 0.05);
                    createParticleRing(server, guardian.m_20182_().m_82520_(0.0, 0.5, 0.0), ParticleTypes.f_123775_, 1.0f, 8, 0.2);
                    server.m_6263_(null, guardian.m_20185_(), guardian.m_20186_(), guardian.m_20189_(),
                            SoundEvents.f_11999_, SoundSource.HOSTILE, 0.3f, 1.1f);
                }
            }
        }
        // The transform is attempted only on intervals that actually raised progress. Its filter
        // skips guardians whose persistent data already has the "RitualEntity" key.
        if (!progressIncremented) return;

        // At/over quest target: transform a guardian into a ritual familiar
        checkProgressAndTransformClosestEntity(
                player,
                QUEST_NAME,
                DEEP_SEA_VIGIL_TARGET,
                guardians,
                guardian -> !guardian.getPersistentData().m_128441_("RitualEntity"),
                "RitualGuardian",
                FAMILIAR_ID,
                ParticleTypes.f_123774_,
                SoundEvents.f_11999_,
                CUSTOM_MESSAGE
        );
    }

    // ================== 6. ABILITIES ==================

    // Track pacified guardians
    private static final Set<UUID> pacifiedGuardians = new HashSet<>();
    private static final String GUARDIAN_RESPECT_STRING  = "Pacify Nearby Guardians";
    private static final int GUARDIAN_RESPECT_COLOR = 0xCED1;
    private static final double PACIFY_RADIUS = 24.0;  // Range of pacification effect
    private static final String TAG_PACIFIED = "PacifiedBy";  // Tag to store player UUID
    /**
     * Same text as the ability method's name. It is used for the ability checks, the equip check
     * and the active check in the target listener.
     */
    private static final String ABILITY_ID = "guardiansRespect";

    // Guardian's Respect: Pacifies guardians near the player
    @AbilityCategory("ticking")
    @AbilityFormat(targetString  = GUARDIAN_RESPECT_STRING , color = GUARDIAN_RESPECT_COLOR)
    public static void guardiansRespect(Player player) {
        // Preliminary checks
        if (!zInitializePreemptiveAbilityChecks(player, ABILITY_ID)) return;
        if (player.f_19797_ % 10 != 0) return; // Only process every 10 ticks

        // Check if this familiar is equipped
        if (!AbilityActionManager.hasEquippedFamiliarWithAbility(player, ABILITY_ID)) return;

        // Find nearby guardians
        List<Guardian> guardians = findNearbyEntities(player, Guardian.class, PACIFY_RADIUS);
        // Returning before the level lookup means the orbital particles only appear when a
        // guardian is within 24 blocks.
        if (guardians.isEmpty()) return;

        ServerLevel server = getServerLevel(player);
        if (server == null) return;

        // Visual ambience around player - always present to show ability is active
        createOrbitalParticles(server, player, ParticleTypes.f_123795_, 10, 0.6f, 1.0f, 0.5f);

        // Occasional sound cue for player
        if (player.f_19797_ % 40 == 0) {
            // The 10-tick gate above lets this run because 40 is a multiple of 10. An interval
            // that does not divide 40 would make this sound fire far less often.
            playSound(player, SoundEvents.f_11999_, 0.4f, 1.0f);
        }

        // Process each guardian
        for (Guardian guardian : guardians) {
            // Check if newly pacified or needs maintenance
            boolean newlyPacified = !guardian.getPersistentData().m_128403_(TAG_PACIFIED) ||
                    guardian.m_5448_() != null;

            // The second condition also makes already tagged guardians pass. They are then
            // re-tagged, re-added and have their target cleared on every 10-tick pass. Re-tagging
            // overwrites the stored UUID, so the last player to process a guardian owns it. Adding
            // a UUID already in the set changes nothing.
            if (newlyPacified) {
                // Tag the guardian with this player's UUID
                guardian.getPersistentData().m_128362_(TAG_PACIFIED, player.m_142081_());

                // Remember the pacified guardian
                pacifiedGuardians.add(guardian.m_142081_());

                // Clear any current target
                guardian.m_6710_(null);

                // Visual indicators of pacification
                server.m_8767_(ParticleTypes.f_123774_,
                        guardian.m_20185_(), guardian.m_20188_() + 0.5, guardian.m_20189_(), 10, 0.3, 0.3, 0.3, 0.05);
            }

            // Visual effect for pacified guardian - always show this
            if (guardian.f_19797_ % 4 == 0) {
                // Subtle particle at the guardian
                server.m_8767_(ParticleTypes.f_123797_,
                        guardian.m_20185_(), guardian.m_20188_(), guardian.m_20189_(), 1, 0.0, 0.1, 0.0, 0.01);

                // Occasional calm sound
                if (guardian.f_19797_ % 20 == 0) {
                    server.m_6263_(null, guardian.m_20185_(), guardian.m_20186_(), guardian.m_20189_(),
                            SoundEvents.f_11999_, SoundSource.NEUTRAL, 0.3f, 1.5f);
                }
            }
        }
    }

    // Event to prevent pacified guardians from targeting their player
    @SubscribeEvent
    public static void onGuardianTargeting(LivingChangeTargetEvent event) {
        // Only guardians targeting players
        if (!(event.getEntityLiving() instanceof Guardian guardian)) return;
        // Target changes toward non-players pass through untouched.
        if (!(event.getNewTarget() instanceof Player player)) return;

        // Check if the ability is actually active
        if (!AbilityActionManager.getInstance().isAbilityActive(player, ABILITY_ID)) return;

        // Skip if guardian isn't pacified
        if (!guardian.getPersistentData().m_128441_(TAG_PACIFIED)) return;

        // Any exception while reading the tag drops the tag instead of propagating. That guardian
        // can target this player again until the ability tags it on a later pass.
        try {
            // Get the UUID safely
            UUID pacifiedByUUID = guardian.getPersistentData().m_128342_(TAG_PACIFIED);

            // Only prevent targeting if it's this player who pacified it
            if (pacifiedByUUID != null && pacifiedByUUID.equals(player.m_142081_())) {
                // Cancel the targeting completely
                event.setCanceled(true);

                // Ensure guardian doesn't target this player
                guardian.m_6710_(null);

                // Keep the guardian looking at the player
                guardian.m_21563_().m_24960_(player, 10.0F, guardian.m_8132_());
            }
        } catch (Exception e) {
            // If anything goes wrong with UUID handling, just remove the tag
            // This prevents crashes while maintaining functionality
            guardian.getPersistentData().m_128473_(TAG_PACIFIED);
        }
    }

}
