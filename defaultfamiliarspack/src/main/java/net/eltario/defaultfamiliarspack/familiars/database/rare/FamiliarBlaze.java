/*
 * Defines the rare fire familiar: register() posts its RegisterFamiliarEvent and passes the class
 * to FamiliarMetadataRegistration, whose annotations describe two quests and two abilities.
 * blazeHunter adds progress for each Blaze death whose damage source yields a Player and, once
 * progress reaches 20, creates a new Blaze and hands it to RitualCreationUtil. emberCommunion
 * samples every 20 ticks, adding one while m_6060_ holds and a Blaze is within radius 8.0, and
 * resetting otherwise. infernalWard applies a near-endless effect and infernalArtillery fires a
 * fan of three small fireballs. Each of the four passes its own method name to a
 * FamiliarDataFactory gate before changing anything.
 */
package net.eltario.defaultfamiliarspack.familiars.database.rare;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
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
import net.eltario.familiarsmod.familiars.util.annotation.AbilityCategory;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityFormat;
import net.eltario.familiarsmod.familiars.util.annotation.QuestCategory;
import net.eltario.familiarsmod.familiars.util.annotation.QuestProgress;
import net.eltario.familiarsmod.familiars.util.enums.FamiliarRarity;

@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class FamiliarBlaze {

    /**
     * Posts synchronously on the mod bus, so listeners see the familiar before registerBothTypes
     * reads the annotations on the methods below.
     */
    public static void register() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Register Familiar
        modEventBus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_blaze"),
                ModEntityTypes.FAMILIAR_BLAZE_ENTITY,
                "Infernal Sentinel", // Familiar Name
                FamiliarRarity.RARE,
                24, // Followrange
                60, // health
                "Minecraft Pack",
                List.of(
                        new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/rare/familiar_blaze.png")
                ),
                "familiar.defaultfamiliarspack.FamiliarBlaze.description"
        ));
        // Auto-registers abilities/quests from annotations
        FamiliarMetadataRegistration.registerBothTypes(FamiliarBlaze.class);
    }

    /**
     * These constants are static final primitives and strings because annotation values must be
     * compile-time constants; QUEST_NAME equals the method name blazeHunter, and the same string
     * keys every tracker call.
     */
    private static final String BLAZE_HUNTER_STRING = "Blaze kills";
    private static final int QUEST_COLOR = 0xFF4500;
    private static final int BLAZE_HUNTER_TARGET = 20;
    private static final String QUEST_NAME = "blazeHunter";

    @QuestCategory(value = "killQuest", titleColor = QUEST_COLOR)
    @QuestProgress(targetInt = BLAZE_HUNTER_TARGET, currentInt = 0, targetString = BLAZE_HUNTER_STRING)
    @SubscribeEvent
    public static void blazeHunter(LivingDeathEvent event) {
        // Deaths of anything but a Blaze return before any quest data is read or written.
        if (!(event.getEntity() instanceof Blaze)) return;
        Entity source = event.getSource().m_7639_();
        // A null value fails instanceof, so deaths without an entity source are ignored just like
        // deaths caused by non-players.
        if (source instanceof Player player) {
            // This overload takes no event, unlike the one in emberCommunion; a false result stops
            // before progress is recorded.
            if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, QUEST_NAME)) return;
            
            // Adds 1 toward the target of 20, so a player needs 20 qualifying Blaze deaths to
            // reach the ritual branch.
            FamiliarDataFactory.zTRACKER_NoCompletion(player, QUEST_NAME, 1, BLAZE_HUNTER_TARGET);
            int currentProgress = FamiliarDataFactory.getHighestQuestProgress(player, QUEST_NAME);
            
            // Progress is read back rather than counted locally; because the test is >=, the
            // branch runs at any reading of 20 or more, not only on the kill that reaches 20.
            if (currentProgress >= BLAZE_HUNTER_TARGET) {
                // Create ritual entity using shared utility
                Blaze ritualBlaze = EntityType.f_20551_.m_20615_(player.f_19853_);
                // If creation returns null, no Blaze is placed and the ritual utility is never
                // called.
                if (ritualBlaze != null) {
                    // Passes the three coordinates read from the dying Blaze to m_6034_ on the new
                    // instance.
                    ritualBlaze.m_6034_(
                        event.getEntity().m_20185_(), 
                        event.getEntity().m_20186_(), 
                        event.getEntity().m_20189_()
                    );
                    
                    // The new Blaze goes to the level's m_7967_ before RitualCreationUtil receives
                    // it, so the utility is given that same instance.
                    player.f_19853_.m_7967_(ritualBlaze); 

                    // The utility receives the same quest name and target 20 used above, the label
                    // RitualBlaze, FAMILIAR_ID, which repeats the id posted in register(), and the
                    // custom message.
                    RitualCreationUtil.checkProgressAndtransformCreatedEntity(
                        player, ritualBlaze,
                        QUEST_NAME,
                        BLAZE_HUNTER_TARGET,
                        "RitualBlaze", 
                        FAMILIAR_ID,
                        ParticleTypes.f_123744_, 
                        SoundEvents.f_11701_, 
                        CUSTOM_MESSAGE
                    );
                }
            }
        }
    }

    /**
     * Declared after blazeHunter yet safe to read there, since static fields are initialised when
     * the class loads, before any listener call; it must stay equal to the id in register().
     */
    private static final ResourceLocation FAMILIAR_ID = new ResourceLocation("defaultfamiliarspack", "familiar_blaze");
    /**
     * The {Name} token is passed through unchanged from here as part of the message argument.
     */
    private static final String CUSTOM_MESSAGE = "The flames bow to you. {Name} blazes into your command.";

    private static final String INFERNAL_WARD_STRING = "Infernal Ward";
    private static final int INFERNAL_WARD_COLOR = 0xFF8C00;
    private static final int FIRE_RESISTANCE_AMPLIFIER = 0;
    
    @AbilityCategory(value = "potion", potionEffect = "minecraft:fire_resistance", amplifier = FIRE_RESISTANCE_AMPLIFIER)
    @AbilityFormat(targetString = INFERNAL_WARD_STRING, color = INFERNAL_WARD_COLOR)
    public static void infernalWard(Player player) {
        // The key is the method's own name, the same convention infernalArtillery follows.
        if (!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, "infernalWard")) return;
        // Duration Integer.MAX_VALUE ticks is 2,147,483,647 ticks, about 3.4 years at 20 ticks per
        // second.
        EffectCreationFactory.applyPotionEffect(player, MobEffects.f_19607_, Integer.MAX_VALUE, FIRE_RESISTANCE_AMPLIFIER, false, false);
    }

    private static final String EMBER_COMMUNION_STRING = "seconds near blazes while burning";
    private static final int EMBER_COMMUNION_COLOR = 0xFF6347;
    /**
     * At one check per 20 ticks, 30 passing checks take at least 600 ticks, with any failing check
     * calling the reset.
     */
    private static final int EMBER_COMMUNION_TARGET = 30;
    private static final String EMBER_COMMUNION_NAME = "emberCommunion";

    private static final int CHECK_INTERVAL = 20; // 1 second in ticks
    /**
     * Passed as the search radius to findNearbyEntities, restricted to the Blaze class.
     */
    private static final double BLAZE_DETECTION_RADIUS = 8.0;
    private static final int FLAME_PARTICLE_COUNT = 10;
    private static final float FLAME_SPREAD = 0.3f;
    private static final float FLAME_SPEED = 0.02f;
    private static final float SOUND_VOLUME = 0.3f;
    private static final float SOUND_PITCH = 1.0f;

    /**
     * The quest name passed to every tracker call is EMBER_COMMUNION_NAME, which equals the method
     * name emberCommunion.
     */
    @QuestCategory(value = "timedQuest", titleColor = EMBER_COMMUNION_COLOR)
    @QuestProgress(targetInt = EMBER_COMMUNION_TARGET, currentInt = 0, targetString = EMBER_COMMUNION_STRING)
    @SubscribeEvent
    public static void emberCommunion(TickEvent.PlayerTickEvent event) {
        // PlayerTickEvent fires in both START and END phases each tick; keeping only END counts
        // each tick once.
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        // The quest gate runs on every END tick, before the interval test, and receives the event
        // itself.
        if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, EMBER_COMMUNION_NAME, event)) return;
        // Only every 20th tick passes; the rest return here, which keeps each unit of progress
        // equal to one interval.
        if (!MethodCreationFactory.processTickEveryInterval(event, CHECK_INTERVAL)) return;

        // Reset progress if not on fire
        ResourceLocation activeFamiliar = FamiliarEventHandler.getActiveFamiliarId(player);
        // Both early exits pass the active familiar id fetched just above to the reset call,
        // whereas the add and completion calls take no familiar id.
        if (!player.m_6060_()) {
            FamiliarDataFactory.zTRACKER_ResetQuestProgress(player, EMBER_COMMUNION_NAME, activeFamiliar);
            return;
        }

        List<Blaze> nearbyBlazes = MethodCreationFactory.findNearbyEntities(
            player, Blaze.class, BLAZE_DETECTION_RADIUS
        );
        
        // With no Blaze inside radius 8.0 the streak resets even while m_6060_ holds.
        if (nearbyBlazes.isEmpty()) {
            FamiliarDataFactory.zTRACKER_ResetQuestProgress(player, EMBER_COMMUNION_NAME, activeFamiliar);
            return;
        }

        // Adds 1 toward 30 on each interval where both conditions held.
        FamiliarDataFactory.zTRACKER_NoCompletion(player, EMBER_COMMUNION_NAME, 1, EMBER_COMMUNION_TARGET);
        
        ServerLevel serverLevel = MethodCreationFactory.getServerLevel(player);
        // A null ServerLevel skips only particles and sound; progress has already been added and
        // the completion check below still runs.
        if (serverLevel != null) {
            // Spawns 10 flame particles at the player's m_20182_ position offset by (0, 1, 0).
            EffectCreationFactory.createParticleExplosion(
                serverLevel, 
                player.m_20182_().m_82520_(0, 1, 0), 
                ParticleTypes.f_123744_, 
                FLAME_PARTICLE_COUNT
            );
            // Played quietly at volume 0.3 because it repeats every interval while the streak
            // lasts.
            MethodCreationFactory.playSound(player, SoundEvents.f_11701_, SOUND_VOLUME, SOUND_PITCH);
        }

        int currentProgress = FamiliarDataFactory.getHighestQuestProgress(player, EMBER_COMMUNION_NAME);
        // Unlike blazeHunter, which hands off to the ritual utility, this quest finishes through
        // zTRACKER_ManualCompletionCheck once the read-back progress is 30 or more.
        if (currentProgress >= EMBER_COMMUNION_TARGET) {
            FamiliarDataFactory.zTRACKER_ManualCompletionCheck(player, EMBER_COMMUNION_NAME, EMBER_COMMUNION_TARGET);
        }
    }

    private static final String INFERNAL_ARTILLERY_STRING = "Infernal Artillery";
    private static final int INFERNAL_ARTILLERY_COLOR = 0xFF4500;
    /**
     * Used only in the annotation; the method itself checks no cooldown.
     */
    private static final int INFERNAL_ARTILLERY_COOLDOWN = 200;
    /**
     * In radians: the loop yields angles -0.2, 0 and 0.2, about 11.5 degrees apart.
     */
    private static final double SPREAD_ANGLE = 0.2;
    private static final double FIREBALL_VELOCITY_SCALE = 0.1;
    private static final double EYE_HEIGHT_SCALE = 0.8;
    private static final int LAVA_PARTICLE_COUNT = 8;
    private static final float LAVA_SPREAD = 0.2f;
    private static final float LAVA_SPEED = 0.01f;
    private static final float SHOOT_SOUND_VOLUME = 1.0f;
    private static final float SHOOT_SOUND_PITCH = 0.8f;

    /**
     * The annotation marks this as a hotkey ability with the cooldown and label above; the method
     * body does not enforce either.
     */
    @AbilityCategory(value = "hotkey", cooldown = INFERNAL_ARTILLERY_COOLDOWN)
    @AbilityFormat(targetString = INFERNAL_ARTILLERY_STRING, color = INFERNAL_ARTILLERY_COLOR)
    public static void infernalArtillery(Player player) {
        if (!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, "infernalArtillery")) return;
        ServerLevel serverLevel = MethodCreationFactory.getServerLevel(player);
        // Without a ServerLevel the method returns before any fireball, sound or particle is
        // created.
        if (serverLevel == null) return;

        // Read once so all three fireballs fan out from the same base direction.
        Vec3 lookVec = player.m_20154_();
        
        // Create three fireballs in a spread pattern
        for (int i = -1; i <= 1; i++) {
            double angle = i * SPREAD_ANGLE;
            // Rotates the (f_82479_, f_82481_) pair by angle and keeps f_82480_, which preserves
            // the vector's length; for components (1, y, 0) and angle 0.2 the result is (0.980, y,
            // 0.199).
            Vec3 adjustedLook = new Vec3(
                lookVec.f_82479_ * Math.cos(angle) - lookVec.f_82481_ * Math.sin(angle),
                lookVec.f_82480_,
                lookVec.f_82479_ * Math.sin(angle) + lookVec.f_82481_ * Math.cos(angle)
            );
            
            // All three start at the same point, m_20186_ plus 0.8 times m_20192_, with direction
            // components scaled by 0.1.
            SmallFireball fireball = new SmallFireball(
                player.f_19853_,
                player.m_20185_(),
                player.m_20186_() + (player.m_20192_() * EYE_HEIGHT_SCALE),
                player.m_20189_(),
                adjustedLook.f_82479_ * FIREBALL_VELOCITY_SCALE,
                adjustedLook.f_82480_ * FIREBALL_VELOCITY_SCALE,
                adjustedLook.f_82481_ * FIREBALL_VELOCITY_SCALE
            );
            
            // Each fireball is given the player through m_5602_ before m_7967_ places it in the
            // level.
            fireball.m_5602_(player);
            player.f_19853_.m_7967_(fireball);
        }
        
        // The shot sound plays once for the whole volley, not once per fireball.
        MethodCreationFactory.playSound(player, SoundEvents.f_11705_, SHOOT_SOUND_VOLUME, SHOOT_SOUND_PITCH);
        
        // The 8 particles burst at the same origin the fireballs start from, computed the same
        // way.
        EffectCreationFactory.createParticleExplosion(
            serverLevel,
            new Vec3(
                player.m_20185_(),
                player.m_20186_() + (player.m_20192_() * EYE_HEIGHT_SCALE),
                player.m_20189_()
            ),
            ParticleTypes.f_123756_,
            LAVA_PARTICLE_COUNT
        );
    }
}
