/*
 * Defines a rare cave spider familiar: two quests that count progress through FamiliarDataFactory
 * trackers keyed by quest name, and one ability that strips an effect from the player. register
 * posts the familiar's registration event on the mod bus and then hands this class to
 * FamiliarMetadataRegistration. The two @SubscribeEvent handlers run from the Forge bus.
 * venomousResilience counts attacks that CaveSpiders make on players and tries a ritual transform
 * of a nearby spider. spawnerHunter counts broken spawners whose entity is a CaveSpider.
 * venomImmunity is not subscribed itself; it takes a Player and acts only on every twentieth value
 * of its tick field.
 */
package net.eltario.defaultfamiliarspack.familiars.database.rare;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.CaveSpider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BaseSpawner;
import net.minecraft.world.level.block.SpawnerBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.world.BlockEvent;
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
 * Defines the Cave Spider Familiar with its quests and abilities.
 */
@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class FamiliarCaveSpider {
    public static void register() {
        IEventBus eventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // The ResourceLocation posted here has the same namespace and path as FAMILIAR_ID, which
        // the quest passes to the ritual transform, so the two must change together; the other
        // arguments fill RegisterFamiliarEvent's constructor in its order.
        eventBus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_cave_spider"),
                ModEntityTypes.FAMILIAR_CAVE_SPIDER_ENTITY,
                "Venomous Stalker",
                FamiliarRarity.RARE,
                20.0f,
                15,
                "Minecraft Pack",
                List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/rare/familiar_cave_spider.png")),
                "familiar.defaultfamiliarspack.FamiliarCaveSpider.description"
        ));
        FamiliarMetadataRegistration.registerBothTypes(FamiliarCaveSpider.class);
    }
    
    private static final String VENOM_IMMUNITY_STRING = "Venom Immunity";
    private static final int VENOM_IMMUNITY_COLOR = 0x6B8E23; // Poison green
    private static final String VENOMOUS_RESILIENCE_STRING = "Cave Spider attacks survived";
    private static final String SPAWNER_HUNTER_STRING = "Cave Spider Spawners destroyed";
    private static final ResourceLocation FAMILIAR_ID = new ResourceLocation("defaultfamiliarspack", "familiar_cave_spider");
    private static final String QUEST_NAME = "venomousResilience";
    private static final int QUEST_COLOR = 0x556B2F; // Poison green
    private static final String CUSTOM_MESSAGE = "The sting subsides. {Name} now walks the walls at your side.";
    /**
     * Used both in the QuestProgress annotation and in the tracker and ritual calls, so the goal
     * that is shown and the goal that is checked stay equal.
     */
    private static final int VENOMOUS_RESILIENCE_TARGET = 25;
    private static final double SPIDER_DETECTION_RADIUS = 16.0;
    /**
     * Quest: Venomous Resilience
     * Survive 25 attacks from Cave Spiders.
     */
    @QuestCategory(value = "damageQuest", titleColor = QUEST_COLOR)
    @QuestProgress(targetInt = VENOMOUS_RESILIENCE_TARGET, currentInt = 0, targetString = VENOMOUS_RESILIENCE_STRING)
    @SubscribeEvent
    public static void venomousResilience(LivingAttackEvent event) {
        // Attacks on any entity that is not a Player are ignored, and the pattern binding gives
        // the player used by every later call.
        if (!(event.getEntity() instanceof Player player)) return;
        if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, QUEST_NAME)) return;
        // Only attacks whose source m_7639_ is a CaveSpider count; damage from any other source
        // returns before progress changes.
        if (!(event.getSource().m_7639_() instanceof CaveSpider)) return;
        // Each qualifying attack adds 1 toward 25; when the tracker returns false, the spider
        // search and ritual step are skipped.
        boolean qualifies = FamiliarDataFactory.zTRACKER_NoCompletion(player, QUEST_NAME, 1, VENOMOUS_RESILIENCE_TARGET);
        if (!qualifies) return;
        // The increment above is already kept even when no CaveSpider is within 16 blocks; in that
        // case only the ritual attempt is skipped, for this attack.
        List<CaveSpider> spiders = MethodCreationFactory.findNearbyEntities(player, CaveSpider.class, SPIDER_DETECTION_RADIUS);
        if (spiders.isEmpty()) return;
        // The filter accepts every spider in the list, so the helper's choice of which spider to
        // use rests on closeness alone.
        RitualCreationUtil.checkProgressAndTransformClosestEntity(
                player, QUEST_NAME, VENOMOUS_RESILIENCE_TARGET, spiders,
                spider -> true,
                "RitualCaveSpider", FAMILIAR_ID,
                ParticleTypes.f_123811_,
                SoundEvents.f_12432_,
                CUSTOM_MESSAGE
        );
    }
    private static final int CHECK_INTERVAL = 20; // 1 second
    private static final int PARTICLE_COUNT = 5;
    private static final float PARTICLE_SPREAD = 0.3f;
    /**
     * Ability: Venom Immunity
     * Prevents poison effect while the cave spider familiar is active.
     */
    @AbilityCategory("ticking")
    @AbilityFormat(targetString = VENOM_IMMUNITY_STRING, color = VENOM_IMMUNITY_COLOR)
    public static void venomImmunity(Player player) {
        if (!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, "venomImmunity")) return;
        // Runs on one of every 20 values of f_19797_: a value of 40 passes and 41 returns, so an
        // effect can last up to 19 more ticks before it is cleared.
        if (player.f_19797_ % CHECK_INTERVAL != 0) return;
        // Checking first means removal, particles and the level lookup happen only when the effect
        // is actually present.
        if (!MethodCreationFactory.hasEffect(player, MobEffects.f_19614_)) return;
        player.m_21195_(MobEffects.f_19614_);
        ServerLevel level = MethodCreationFactory.getServerLevel(player);
        // Particles need a server level; without one the effect is still removed, just with no
        // visual.
        if (level != null) {
            EffectCreationFactory.spawnParticlesAtEntity(player, ParticleTypes.f_123811_, PARTICLE_COUNT);
        }
    }
    private static final int SPAWNER_HUNTER_COLOR = 0x8B4513; // Saddle brown
    private static final int SPAWNER_HUNTER_TARGET = 3;
    private static final String SPAWNER_HUNTER_NAME = "spawnerHunter";
    /**
     * Quest: Spawner Hunter
     * Break Cave Spider Spawners (3 total).
     */
    @QuestCategory(value = "blockQuest", titleColor = SPAWNER_HUNTER_COLOR)
    @QuestProgress(targetInt = SPAWNER_HUNTER_TARGET, currentInt = 0, targetString = SPAWNER_HUNTER_STRING)
    @SubscribeEvent
    public static void spawnerHunter(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, SPAWNER_HUNTER_NAME)) return;
        // The block state is tested first, so the block entity lookup runs only for spawner
        // blocks.
        if (!(event.getState().m_60734_() instanceof SpawnerBlock)) return;
        BlockEntity blockEntity = player.f_19853_.m_7702_(event.getPos());
        if (!(blockEntity instanceof SpawnerBlockEntity spawnerBlockEntity)) return;
        BaseSpawner spawner = spawnerBlockEntity.m_59801_();
        // The entity that m_151314_ returns for this level decides whether the spawner counts;
        // only a CaveSpider adds progress.
        Entity spawnedEntity = spawner.m_151314_(player.f_19853_);
        if (spawnedEntity instanceof CaveSpider) {
            // Adds 1 toward 3; the manual completion check runs only when this tracker call
            // returns true.
            boolean completed = FamiliarDataFactory.zTRACKER_NoCompletion(player, SPAWNER_HUNTER_NAME, 1, SPAWNER_HUNTER_TARGET);
            if (completed) {
                FamiliarDataFactory.zTRACKER_ManualCompletionCheck(player, SPAWNER_HUNTER_NAME, SPAWNER_HUNTER_TARGET);
            }
        }
    }
}
