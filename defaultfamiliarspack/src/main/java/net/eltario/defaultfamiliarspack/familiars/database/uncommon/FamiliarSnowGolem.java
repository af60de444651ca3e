/*
 * Defines the snow golem familiar: its registration, a quest that counts snow golems the player
 * builds, and a ticking ability in which the player's own familiar throws snowballs at the nearest
 * monster. register posts the familiar's details on the mod event bus and hands the class to
 * FamiliarMetadataRegistration. buildASnowman reacts to block right-clicks made with one of two
 * items. It then waits a tick, looks for a newly spawned SnowGolem next to the clicked face,
 * records progress and, once the target is met, has RitualCreationUtil transform that golem.
 * snowballBarrage fires at most one snowball per call, and only on calls where the player's
 * f_19797_ is a multiple of TICK_INTERVAL.
 */
package net.eltario.defaultfamiliarspack.familiars.database.uncommon;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.SnowGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Snowball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.eltario.defaultfamiliarspack.entity.ModEntityTypes;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarSnowGolemEntity;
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

@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class FamiliarSnowGolem {
    // Strings for familiar info
    private static final String BUILD_A_SNOWMAN_STRING = "Construct a Snow Golem";

    // Quest colors
    private static final int QUEST_COLOR = 0x99CCFF;
    private static final int BUILD_A_SNOWMAN_TARGET = 1;

    // Quest name
    private static final String QUEST_NAME = "buildASnowman";

    /**
     * Posts a RegisterFamiliarEvent on the mod event bus carrying the id, entity type, display
     * name, rarity, two numeric values, pack name, texture list and description key, then passes
     * this class to registerBothTypes.
     */
    public static void register(){
        ResourceLocation REGISTRY_NAME = new ResourceLocation("defaultfamiliarspack", "familiar_snow_golem");

        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.post(new RegisterFamiliarEvent(
                REGISTRY_NAME,
                ModEntityTypes.FAMILIAR_SNOW_GOLEM_ENTITY,
                "Flurry, the Winter Emissary",
                FamiliarRarity.UNCOMMON,
                46.0f,
                80,
                "Minecraft Pack",
                List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_snow_golem.png")),
                "familiar.defaultfamiliarspack.FamiliarSnowGolem.description"
        ));
        FamiliarMetadataRegistration.registerBothTypes(FamiliarSnowGolem.class);
    }

    // === RITUAL SUMMON ===
    // Summoning and quest related constants
    private static final ResourceLocation FAMILIAR_ID = new ResourceLocation("defaultfamiliarspack", "familiar_snow_golem");
    /**
     * FAMILIAR_ID holds the same id as REGISTRY_NAME in register and is what the ritual asks for,
     * so keep the two in step. CUSTOM_MESSAGE is passed to RitualCreationUtil with its {Name}
     * token untouched.
     */
    private static final String CUSTOM_MESSAGE = "{Name} is locked and snow-ded!";

    // === Build a Snow Golem === QUEST === //
    private static final double GOLEM_DETECTION_RADIUS = 2.0;
    /**
     * Only golems whose f_19797_ is below 5 count, so a golem that was already standing within 2.0
     * of the placed block is not credited again.
     */
    private static final int GOLEM_MAX_AGE_TICKS = 5;

    @QuestCategory(value = "buildQuest", titleColor = QUEST_COLOR)
    @QuestProgress(targetInt = BUILD_A_SNOWMAN_TARGET, currentInt = 0, targetString = BUILD_A_SNOWMAN_STRING, String_IntxInt = true)
    @SubscribeEvent
    public static void buildASnowman(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getPlayer();

        // Returns unless the shared quest pre-checks for buildASnowman pass; everything after,
        // including the scheduled task, assumes they did.
        if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, QUEST_NAME)) return;

        ItemStack heldItem = MethodCreationFactory.getHeldItem(player, event);

        // Right-clicks holding anything other than these two items return before any task is
        // scheduled.
        if (!heldItem.m_150930_(Items.f_42047_) &&
                !heldItem.m_150930_(Items.f_42055_)) return;

        // Wait one tick so the golem built by this placement exists
        player.f_19853_.m_142572_().m_6937_(new TickTask(1, () -> {
            // The search centres on the block next to the clicked one on the clicked face's side,
            // where the placed block lands, not on event.getPos() itself.
            BlockPos placePos = event.getPos().m_142300_(event.getFace());

            List<SnowGolem> newGolems = MethodCreationFactory.findEntitiesAroundPos(player.f_19853_, placePos, SnowGolem.class, GOLEM_DETECTION_RADIUS)
                    .stream()
                    .filter(golem -> golem.f_19797_ < GOLEM_MAX_AGE_TICKS)
                    .collect(Collectors.toList());

            if (!newGolems.isEmpty()) {
                // Adds 1 toward the target. The returned flag gates the ritual below, so only a
                // call that actually changed progress can trigger it.
                boolean progressUpdated = FamiliarDataFactory.zTRACKER_NoCompletion(player, QUEST_NAME, 1, BUILD_A_SNOWMAN_TARGET);
                // With several young golems nearby, the first one in the list from
                // findEntitiesAroundPos is used, not the nearest.
                SnowGolem newGolem = newGolems.get(0);

                ServerLevel serverLevel = MethodCreationFactory.getServerLevel(player);
                // Particles and sound are skipped when there is no ServerLevel, but the progress
                // above has already been recorded.
                if (serverLevel != null) {
                    EffectCreationFactory.createParticleExplosion(serverLevel,
                            newGolem.m_20182_().m_82520_(0, 1.0, 0),
                            ParticleTypes.f_175821_,
                            15);
                    MethodCreationFactory.playSound(player, SoundEvents.f_12482_, 0.6f, 1.0f);
                }

                int progress = FamiliarDataFactory.getHighestQuestProgress(player, QUEST_NAME);
                // Example: first golem, progress 0 to 1, progressUpdated is true and 1 >= 1, so
                // this golem is handed to the ritual with FAMILIAR_ID.
                if (progressUpdated && progress >= BUILD_A_SNOWMAN_TARGET) {
                    RitualCreationUtil.checkProgressAndtransformCreatedEntity(
                            player, newGolem, QUEST_NAME, BUILD_A_SNOWMAN_TARGET,
                            "RitualSnowGolem", FAMILIAR_ID,
                            ParticleTypes.f_175821_, SoundEvents.f_12476_,
                            CUSTOM_MESSAGE
                    );
                }
            }
        }));
    }

    // === SnowBall Ability === //

    private static final String SNOWBALL_BARRAGE_STRING = "unleashes a flurry of snowballs";
    private static final int SNOWBALL_BARRAGE_COLOR = 0xADD8E6;

    // === Snowball Ability Constants ===
    private static final int TICK_INTERVAL = 5;
    private static final double FAMILIAR_SEARCH_RADIUS = 8.0;
    private static final double TARGET_SEARCH_RADIUS_HORIZONTAL = 16.0;
    /**
     * The familiar must be within 8 of the player. Monsters are searched within 16 of the
     * familiar's block position, then kept only if they are less than 8 above or below it.
     */
    private static final double TARGET_SEARCH_RADIUS_VERTICAL = 8.0;

    // === Snowball Projectile Constants ===
    private static final float SNOWBALL_VELOCITY = 1.6f;
    /**
     * Passed as the speed and spread arguments of m_6686_ when the snowball is aimed.
     */
    private static final float SNOWBALL_INACCURACY = 1.0f;
    // === Sound Constants ===
    private static final float SOUND_VOLUME = 0.5f;
    private static final float SOUND_BASE_PITCH = 0.8f;
    /**
     * Pitch ranges from 0.8 up to just under 1.2, computed as 0.8 + nextFloat() * 0.4.
     */
    private static final float SOUND_PITCH_VARIANCE = 0.4f;

    // === Ballistic Math Constants ===
    private static final double TRAJECTORY_HEIGHT_ADJUSTMENT = 0.2;

    /**
     * A ticking ability with no event subscription; its own checks decide which calls do anything.
     */
    @AbilityCategory(value = "ticking", ticking = true)
    @AbilityFormat(targetString = SNOWBALL_BARRAGE_STRING, color = SNOWBALL_BARRAGE_COLOR)
    public static void snowballBarrage(Player player) {

        if (!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, "snowballBarrage")) return;
        // Acts only when f_19797_ is a multiple of 5; all other calls return right after the
        // ability checks.
        if (player.f_19797_ % TICK_INTERVAL != 0) return;

        ServerLevel serverLevel = MethodCreationFactory.getServerLevel(player);
        if (serverLevel == null) return;  // Exit early if there is no server level

        // Keeps only familiars whose m_142480_ is this exact player object, so other players' snow
        // golem familiars never shoot for this player.
        List<FamiliarSnowGolemEntity> familiars = MethodCreationFactory.findNearbyEntities(player, FamiliarSnowGolemEntity.class, FAMILIAR_SEARCH_RADIUS)
                .stream()
                .filter(familiar -> familiar.m_142480_() == player)
                .collect(Collectors.toList());
        if (familiars.isEmpty()) return;

        // If several owned familiars are in range, the first in list order shoots.
        FamiliarSnowGolemEntity familiar = familiars.get(0);
        BlockPos familiarPos = familiar.m_142538_();

        List<Monster> hostileMobs = MethodCreationFactory.findEntitiesAroundPos(serverLevel, familiarPos, Monster.class, TARGET_SEARCH_RADIUS_HORIZONTAL)
                .stream()
                .filter(mob -> Math.abs(mob.m_20186_() - familiar.m_20186_()) < TARGET_SEARCH_RADIUS_VERTICAL)
                .filter(LivingEntity::m_6084_)
                .collect(Collectors.toList());
        if (hostileMobs.isEmpty()) return;

        // The target is the monster with the smallest m_20280_ to the familiar; the list is known
        // to be non-empty here.
        Monster target = hostileMobs.stream()
                .min(Comparator.comparingDouble(mob -> mob.m_20280_(familiar)))
                .orElse(null);
        if (target == null) return;

        Snowball snowball = new Snowball(familiar.f_19853_, familiar);

        // The aim point is 1.1 below the target's m_20188_ value. X and Z are measured from the
        // familiar, while deltaY is measured from the snowball's starting Y.
        double targetEyeY = target.m_20188_() - 1.1;
        double deltaX = target.m_20185_() - familiar.m_20185_();
        double deltaY = targetEyeY - snowball.m_20186_();
        double deltaZ = target.m_20189_() - familiar.m_20189_();
        double horizontalDistance = Math.sqrt(deltaX * deltaX + deltaZ * deltaZ);

        // Lifts the aim in proportion to range. Example: a target 10 away horizontally with deltaY
        // 0 gets 10 * 0.2 = 2.0 added, giving the vector (dx, 2.0, dz).
        double heightAdjustment = horizontalDistance * TRAJECTORY_HEIGHT_ADJUSTMENT;

        snowball.m_6686_(deltaX, deltaY + heightAdjustment, deltaZ, SNOWBALL_VELOCITY, SNOWBALL_INACCURACY);

        serverLevel.m_6263_(null, familiar.m_20185_(), familiar.m_20186_(), familiar.m_20189_(),
                SoundEvents.f_12479_, SoundSource.NEUTRAL, SOUND_VOLUME,
                SOUND_BASE_PITCH + familiar.m_21187_().nextFloat() * SOUND_PITCH_VARIANCE);
        // The snowball is added only after it has been aimed and the sound played, so it enters
        // the level with its motion already set.
        serverLevel.m_7967_(snowball);
    }
}
