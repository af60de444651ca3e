/*
 * Defines the pillager familiar: its registration, the kill quest that unlocks it, and a ticking
 * envoy ability with truce rules around it. Killing Pillagers advances the maraudersPact count,
 * and once it reaches 8, a task queued for a later tick hands the slain Pillager to the ritual
 * helper with this familiar's id. While the familiar is active, pillagersEnvoy tags nearby
 * Pillagers as pacified by the player, briefly disables their AI and clears their targets, and
 * onLivingSetTarget cancels their new targeting of that player. Attacking any Pillager breaks the
 * truce for TRUCE_BREAK_DURATION, recorded both in the truceBreakers map and in the familiar's
 * persistent data; the player's death clears both records.
 */
package net.eltario.defaultfamiliarspack.familiars.database.uncommon;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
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
import net.eltario.familiarsmod.familiars.handler.FamiliarEventHandler;
import net.eltario.familiarsmod.familiars.quest.QuestWorldDataManager;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityCategory;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityFormat;
import net.eltario.familiarsmod.familiars.util.annotation.QuestCategory;
import net.eltario.familiarsmod.familiars.util.annotation.QuestProgress;
import net.eltario.familiarsmod.familiars.util.enums.FamiliarRarity;
import net.eltario.defaultfamiliarspack.familiars.helper.ServerTaskScheduler;

@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class FamiliarPillager
{
    private static final String MARAUDERS_PACT_STRING = "Pillagers Defeated";
    private static final int QUEST_COLOR = 0x8B0000;
    private static final int MARAUDERS_PACT_TARGET = 8;
    private static final String QUEST_NAME = "maraudersPact";

    public static void register()
    {
        // The registration event goes to the mod event bus, not to the bus that the class
        // annotation subscribes the handlers to.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        modEventBus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_pillager"),
                ModEntityTypes.FAMILIAR_PILLAGER_ENTITY,
                "Reaver, the Marauding Shade",
                FamiliarRarity.UNCOMMON,
                30.0f,
                80,
                "Minecraft Pack",
                List.of(new ResourceLocation("defaultfamiliarspack",
                        "textures/entity/familiars/familiar_pillager.png")),
                "familiar.defaultfamiliarspack.FamiliarPillager.description"
        ));

        FamiliarMetadataRegistration.registerBothTypes(FamiliarPillager.class);
    }

    // ==================== MARAUDER'S PACT QUEST ====================

    @QuestCategory(value = "killQuest", titleColor = QUEST_COLOR)
    @QuestProgress(targetInt = 8, currentInt = 0, targetString = MARAUDERS_PACT_STRING, IntxInt_String = true)
    @SubscribeEvent
    public static void maraudersPact(LivingDeathEvent event)
    {
        // Both guards must pass: the damage source's m_7639_() result must be a Player and the
        // entity that died must be a Pillager; any other death returns before quest data is
        // touched.
        if (!(event.getSource().m_7639_() instanceof Player player)) return;
        if (!(event.getEntity() instanceof Pillager killedPillager)) return;

        // Early return if the quest checks fail
        if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, "maraudersPact")) return;

        // Update quest progress without immediate completion
        boolean progressUpdated = FamiliarDataFactory.zTRACKER_NoCompletion(player, "maraudersPact",
                1, MARAUDERS_PACT_TARGET);

        // Add visual feedback on kill progress
        if (progressUpdated)
        {
            // Effects need a server level; if none is returned, the kill still counts and only the
            // feedback is skipped.
            ServerLevel level = MethodCreationFactory.getServerLevel(player);
            if (level != null)
            {
                // Small celebration effect on each Pillager defeat
                EffectCreationFactory.createParticleExplosion(level,
                        killedPillager.m_20182_().m_82520_(0, 1, 0),
                        ParticleTypes.f_123797_, 15);
                // Small ring effect at the defeated Pillager's feet
                EffectCreationFactory.createParticleRing(level,
                        killedPillager.m_20182_().m_82520_(0, 0.2, 0),
                        ParticleTypes.f_123762_, 1.0f, 10, 0.2);
                // Subtle sound for Pillager defeat
                level.m_6263_(null, killedPillager.m_20185_(), killedPillager.m_20186_(), killedPillager.m_20189_(),
                        SoundEvents.f_12309_, SoundSource.HOSTILE, 0.3f, 1.0f);
            }
        }

        // Check if quest completed after progress update
        int progress = FamiliarDataFactory.getHighestQuestProgress(player, "maraudersPact");
        // Checked on every qualifying kill regardless of progressUpdated, so each kill at or past
        // 8 queues another transformation attempt.
        if (progress >= MARAUDERS_PACT_TARGET)
        {
            // Schedule the transformation for the next tick
            player.f_19853_.m_142572_().m_6937_(new TickTask(1, () ->
            {
                // The lambda captures the Pillager from this death event, so that same entity is
                // handed to the ritual helper one tick later.
                RitualCreationUtil.checkProgressAndtransformCreatedEntity(player, killedPillager,
                        "maraudersPact", MARAUDERS_PACT_TARGET, "RitualPillager", FAMILIAR_ID, ParticleTypes.f_123809_,
                        SoundEvents.f_12308_, CUSTOM_MESSAGE);
            }));
        }
    }

    // ==================== END MARAUDER'S PACT QUEST ====================

    private static final ResourceLocation FAMILIAR_ID = new ResourceLocation("defaultfamiliarspack", "familiar_pillager");
    private static final String CUSTOM_MESSAGE = "{Name} recognizes your dominance over the raiders!";
    private static final int PILLAGERS_ENVOY_INT = 32;
    private static final int PILLAGERS_ENVOY_COLOR = 0xB22222;
    private static final double ENVOY_RADIUS = 32.0;
    private static final int ENVOY_TICK_INTERVAL = 5;
    /**
     * Length of a broken truce, in the same units as m_46467_(); onAttackPillager adds it to form
     * the stored expiry, and hasBrokenPillagerTruce compares elapsed time against it.
     */
    private static final long TRUCE_BREAK_DURATION = 24000L;
    /**
     * Tested only on passes that already cleared the ENVOY_TICK_INTERVAL gate, so effects fire on
     * common multiples of 5 and 40, every 40; a value not divisible by 5 would make them rarer.
     */
    private static final int EFFECT_INTERVAL = 40;
    private static final float SMOKE_SPREAD_X = 0.2f;
    private static final float SMOKE_SPREAD_Y = 0.1f;
    private static final float SMOKE_SPREAD_Z = 0.2f;
    private static final float SMOKE_SPEED = 0.01f;
    private static final int SMOKE_COUNT = 5;
    /**
     * Compared directly with m_20280_() without a square root, so 16.0 means a distance of 4.
     */
    private static final double SOUND_DISTANCE_SQR = 16.0;
    private static final float AMBIENT_VOLUME = 0.3f;
    private static final float AMBIENT_PITCH = 1.2f;
    private static final float HURT_VOLUME = 1.0f;
    private static final float HURT_PITCH = 0.8f;
    private static final String TAG_PACIFIED = "PacifiedByEnvoy";
    private static final String TAG_AI_DISABLED = "EnvoyDisabledAI";
    private static final String MESSAGE_TRUCE_BROKEN =
            "You've broken the pillager truce! They will now attack you.";
    private static final String MESSAGE_TRUCE_RESET = "The pillagers have forgotten your betrayal.";
    private static final String CUSTOM_PILLAGER_NAME = "Raider Phantom";
    private static final String TRUCE_BREAKER_KEY = "TruceBreakerUntil";
    private static final String PACIFIED_PILLAGERS_KEY = "PacifiedPillagers";
    /**
     * Per-player break times keyed by UUID; they live only in memory, and checkTruceStatus
     * rebuilds an entry from TRUCE_BREAKER_KEY whenever the stored data holds one.
     */
    private static final Map<UUID, Long> truceBreakers = new HashMap<>();

    @AbilityCategory(value = "ticking", ticking = true)
    @AbilityFormat(targetInt = PILLAGERS_ENVOY_INT, color = PILLAGERS_ENVOY_COLOR)
    public static void pillagersEnvoy(Player player)
    {
        // Early ability checks
        if (!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, "pillagersEnvoy")) return;

        // Check interval: Runs every 5 ticks
        if (player.f_19797_ % ENVOY_TICK_INTERVAL != 0) return;

        // Truce check: Whether the player has recently attacked a Pillager
        boolean hasBrokenTruce = checkTruceStatus(player);

        // Entity lookup: Finds nearby Pillagers
        List<Pillager> nearbyPillagers = MethodCreationFactory.findNearbyEntities(player, Pillager.class, ENVOY_RADIUS);
        // The truce status is read before this check, so an expired truce is cleared and announced
        // even when no Pillager is nearby.
        if (nearbyPillagers.isEmpty()) return;

        // Level validation: Ensures server context
        ServerLevel serverLevel = MethodCreationFactory.getServerLevel(player);
        if (serverLevel == null) return;

        // Familiar check: Verifies active FAMILIAR_ID
        ResourceLocation activeFamiliarId = FamiliarEventHandler.getActiveFamiliarId(player);
        // Without this familiar active, nearby Pillagers lose any pacification, including
        // Pillagers pacified by other players.
        if (activeFamiliarId == null || !activeFamiliarId.equals(FAMILIAR_ID))
        {
            for (Pillager pillager : nearbyPillagers)
            {
                handleTruceBroken(pillager);
            }
            return;
        }

        for (Pillager pillager : nearbyPillagers)
        {
            // Only Pillagers failing m_8077_() or whose m_7770_() string equals
            // CUSTOM_PILLAGER_NAME are affected; any other Pillager is left as it is.
            if (!pillager.m_8077_() || pillager.m_7770_().getString().equals(CUSTOM_PILLAGER_NAME))
            {
                if (hasBrokenTruce)
                {
                    handleTruceBroken(pillager);
                }
                else
                {
                    // True when the pacified tag is missing or m_5448_() returns non-null; a
                    // Pillager already tagged by another player with nothing returned there is not
                    // re-tagged, and the ownership check below then skips it.
                    boolean needsPacification =
                            !pillager.getPersistentData().m_128403_(TAG_PACIFIED) ||
                                    pillager.m_5448_() != null;

                    // Pacify Pillager
                    if (needsPacification)
                    {
                        // Overwrites any earlier owner with this player's m_142081_() value, which
                        // the ownership checks here and in onLivingSetTarget compare against.
                        pillager.getPersistentData().m_128362_(TAG_PACIFIED, player.m_142081_());
                        pillager.m_6710_(null);

                        // AI disabling: Prevents aggression
                        if (!pillager.m_21525_())
                        {
                            // The flag marks AI that this ability switched off, so
                            // handleTruceBroken and the delayed task switch AI back on only for
                            // Pillagers the envoy itself disabled.
                            pillager.m_21557_(true);
                            pillager.getPersistentData().m_128379_(TAG_AI_DISABLED, true);

                            // Re-check pattern: Restores AI after delay
                            ServerTaskScheduler.schedule(10, () ->
                            {
                                // Restores AI only if the Pillager passes m_6084_(), the flag is
                                // still set and the truce holds; if the truce broke meanwhile, the
                                // flagged state is left for handleTruceBroken.
                                if (pillager.m_6084_() && pillager.getPersistentData().m_128471_(TAG_AI_DISABLED)
                                        && !hasBrokenPillagerTruce(player))
                                {
                                    pillager.m_21557_(false);
                                    pillager.getPersistentData().m_128379_(TAG_AI_DISABLED, false);
                                }
                            });
                        }

                        MethodCreationFactory.makeEntityLookAt(pillager, player);
                        EffectCreationFactory.spawnParticlesAtEntity(pillager, ParticleTypes.f_123762_, SMOKE_COUNT);
                    }

                    // Ongoing effects: Apply calming aura
                    if (pillager.getPersistentData().m_128403_(TAG_PACIFIED) &&
                            pillager.getPersistentData().m_128342_(TAG_PACIFIED).equals(player.m_142081_()))
                    {
                        // Repeated on every pass because the delayed task restores AI and the
                        // Pillager may settle on this player again.
                        if (pillager.m_5448_() == player)
                        {
                            pillager.m_6710_(null);
                        }

                        // Visual/audio effects: Every 2 seconds
                        if (player.f_19797_ % EFFECT_INTERVAL == 0)
                        {
                            EffectCreationFactory.spawnParticlesAtEntity(pillager, ParticleTypes.f_123762_, SMOKE_COUNT);

                            // Proximity sound: Plays if player close
                            if (player.m_20280_(pillager) < SOUND_DISTANCE_SQR)
                            {
                                serverLevel.m_6263_(null, pillager.m_20185_(), pillager.m_20186_(), pillager.m_20189_(),
                                        SoundEvents.f_12307_, SoundSource.HOSTILE, AMBIENT_VOLUME, AMBIENT_PITCH);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Undoes pacification on one Pillager by removing TAG_PACIFIED and, where the envoy had
     * disabled AI, switching it back on and dropping the flag; a Pillager failing the TAG_PACIFIED
     * check is untouched even if it carries the flag.
     */
    private static void handleTruceBroken(Pillager pillager)
    {
        if (pillager.getPersistentData().m_128441_(TAG_PACIFIED))
        {
            pillager.getPersistentData().m_128473_(TAG_PACIFIED);

            if (pillager.getPersistentData().m_128471_(TAG_AI_DISABLED))
            {
                pillager.m_21557_(false);
                pillager.getPersistentData().m_128473_(TAG_AI_DISABLED);
            }
        }
    }

    // ==================== AGGRESSION ====================

    @SubscribeEvent
    public static void onAttackPillager(AttackEntityEvent event)
    {
        if (!(event.getTarget() instanceof Pillager)) return;

        Player player = event.getPlayer();
        if (MethodCreationFactory.isClientSide(player)) return;

        // Each attack restarts the window: an attack at time 1000 stores 25000 as the expiry here
        // and 1000 as the break time below, so both records end the truce together.
        long expireTime = player.f_19853_.m_46467_() + TRUCE_BREAK_DURATION;
        QuestWorldDataManager.getInstance().setFamiliarPersistentData(
                player, FAMILIAR_ID, TRUCE_BREAKER_KEY, (int) expireTime);

        truceBreakers.put(player.m_142081_(), player.f_19853_.m_46467_());

        // Pacified Pillagers within ENVOY_RADIUS are released at once rather than on the next
        // envoy pass.
        List<Pillager> nearbyPillagers = MethodCreationFactory.findNearbyEntities(player, Pillager.class, ENVOY_RADIUS);
        for (Pillager pillager : nearbyPillagers)
        {
            handleTruceBroken(pillager);
        }

        MethodCreationFactory.displayPlayerMessage(player, MESSAGE_TRUCE_BROKEN, ChatFormatting.RED);
        MethodCreationFactory.playSound(player, SoundEvents.f_12310_, HURT_VOLUME, HURT_PITCH);
    }

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event)
    {
        // Pillager deaths also reach this handler, as well as maraudersPact, and stop at this
        // guard.
        if (!(event.getEntity() instanceof Player player)) return;
        if (MethodCreationFactory.isClientSide(player)) return;

        // Clears both truce records so a broken truce does not outlast the player's death.
        truceBreakers.remove(player.m_142081_());
        QuestWorldDataManager.getInstance().clearFamiliarKeys(player, FAMILIAR_ID, new String[]{TRUCE_BREAKER_KEY});
    }

    @SubscribeEvent
    public static void onLivingSetTarget(LivingChangeTargetEvent event)
    {
        if (!(event.getEntity() instanceof Pillager pillager)) return;
        if (!(event.getNewTarget() instanceof Player player)) return;
        if (MethodCreationFactory.isClientSide(player)) return;

        ResourceLocation activeFamiliarId = FamiliarEventHandler.getActiveFamiliarId(player);
        if (activeFamiliarId == null || !activeFamiliarId.equals(FAMILIAR_ID)) return;

        // The change is cancelled only for a Pillager pacified by this same player while the
        // in-memory truce record is unbroken; m_6710_(null) is called as well.
        if (pillager.getPersistentData().m_128403_(TAG_PACIFIED) &&
                pillager.getPersistentData().m_128342_(TAG_PACIFIED).equals(player.m_142081_()) &&
                !hasBrokenPillagerTruce(player))
        {
            event.setCanceled(true);
            pillager.m_6710_(null);
        }
    }

    private static boolean checkTruceStatus(Player player)
    {
        CompoundTag data = QuestWorldDataManager.getInstance().getFamiliarPersistentData(player, FAMILIAR_ID);

        // Stored data takes precedence over the in-memory map, which is consulted only when
        // TRUCE_BREAKER_KEY is absent.
        if (data.m_128441_(TRUCE_BREAKER_KEY))
        {
            long expireTime = data.m_128451_(TRUCE_BREAKER_KEY);
            long currentTime = player.f_19853_.m_46467_();

            // Strictly greater, so at the expiry time itself the truce still counts as broken.
            if (currentTime > expireTime)
            {
                QuestWorldDataManager.getInstance().clearFamiliarKeys(player, FAMILIAR_ID, new String[]{TRUCE_BREAKER_KEY});
                truceBreakers.remove(player.m_142081_());
                MethodCreationFactory.displayPlayerMessage(player, MESSAGE_TRUCE_RESET, ChatFormatting.GREEN);
                return false;
            }
            else
            {
                // Rebuilds the break time from the expiry: currentTime - (24000 - (expireTime -
                // currentTime)) equals expireTime - 24000, so expiry 30000 read at time 10000
                // gives 6000, and hasBrokenPillagerTruce expires at the same moment.
                truceBreakers.put(player.m_142081_(), currentTime - (TRUCE_BREAK_DURATION - (expireTime - currentTime)));
                return true;
            }
        }

        return hasBrokenPillagerTruce(player);
    }

    private static boolean hasBrokenPillagerTruce(Player player)
    {
        Long breakTime = truceBreakers.get(player.m_142081_());
        if (breakTime == null) return false;

        // Elapsed time must exceed 24000: after a break at 1000, the truce still counts as broken
        // at 25000 and resets at 25001, clearing both records and sending the reset message once.
        if (player.f_19853_.m_46467_() - breakTime > TRUCE_BREAK_DURATION)
        {
            truceBreakers.remove(player.m_142081_());
            QuestWorldDataManager.getInstance().clearFamiliarKeys(player, FAMILIAR_ID, new String[]{TRUCE_BREAKER_KEY});
            MethodCreationFactory.displayPlayerMessage(player, MESSAGE_TRUCE_RESET, ChatFormatting.GREEN);
            return false;
        }

        return true;
    }

}
