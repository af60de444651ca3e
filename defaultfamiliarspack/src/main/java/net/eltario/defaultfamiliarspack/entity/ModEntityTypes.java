/*
 * Declares every entity type the pack adds, through a Forge DeferredRegister bound to the
 * "defaultfamiliarspack" namespace. These cover the familiar mobs, the Navi and 1-Up entries, and
 * the ability entities such as summons, minions, a turret and a rotating glowstone. Each public
 * static field queues one key with a supplier lambda that builds its EntityType, and keeps the
 * returned RegistryObject handle for other code to resolve later. Nothing reaches the game
 * registry until register(IEventBus) hands the queue to a bus, and only then do the suppliers run.
 * The familiar entries all share one builder recipe, passing 0.1f, 0.1f to m_20699_ and 3 to
 * m_20702_, while the ability entries vary their sizes and pass 64.
 */
package net.eltario.defaultfamiliarspack.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.eltario.defaultfamiliarspack.entity.custom.ability.DrownedSummonEntity;
import net.eltario.defaultfamiliarspack.entity.custom.ability.ForsakenMerchantEntity;
import net.eltario.defaultfamiliarspack.entity.custom.ability.GhastTurretEntity;
import net.eltario.defaultfamiliarspack.entity.custom.ability.IronGolemSummonEntity;
import net.eltario.defaultfamiliarspack.entity.custom.ability.LlamaTrioEntity;
import net.eltario.defaultfamiliarspack.entity.custom.ability.MagmaCubeMinionEntity;
import net.eltario.defaultfamiliarspack.entity.custom.ability.RotatingGlowstoneEntity;
import net.eltario.defaultfamiliarspack.entity.custom.ability.SkeletonTrioEntity;
import net.eltario.defaultfamiliarspack.entity.custom.ability.SlimeMinionEntity;
import net.eltario.defaultfamiliarspack.entity.custom.ability.WolfSummonEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarAxolotlEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarBatEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarBeeEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarBlazeEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarBrownMooshroomEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarCatEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarCaveSpiderEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarChickenEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarChickenJockeyEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarCodEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarCowEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarCreeperEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarDolphinEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarDonkeyEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarDrownedEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarElderGuardianEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarEnderDragonEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarEndermanEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarEndermiteEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarEvokerEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarFoxEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarGhastEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarGlowSquidEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarGoatEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarGuardianEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarHoglinEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarHoglinJockeyEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarHorseEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarHuskEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarIronGolemEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarLlamaEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarMagmaCubeEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarMooshroomEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarMuleEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarOcelotEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarPandaEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarParrotEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarPhantomEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarPigEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarPiglinBruteEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarPiglinEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarPillagerEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarPolarBearEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarPufferfishEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarRabbitEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarRavagerEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarRavagerJockeyEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarSalmonEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarSheepEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarShulkerEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarSilverfishEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarSkeletonEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarSkeletonHorseEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarSkeletonHorsemanEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarSlimeEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarSnowGolemEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarSpiderEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarSpiderJockeyEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarSquidEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarStrayEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarStriderEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarStriderJockeyEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarTraderLlamaEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarTropicalFishEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarTurtleEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarVexEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarVillagerEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarVindicatorEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarWanderingTraderEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarWitchEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarWitherEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarWitherSkeletonEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarWolfEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarZoglinEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarZombieEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarZombieVillagerEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarZombifiedPiglinEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.classic.NaviEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.classic.OneUpEntity;

/**
 * Holds only static state: the shared queue and one RegistryObject handle per entity type, with no
 * instance fields or methods. Field order matters in two ways: the queue must be initialized
 * before any entry uses it, and entries are queued in the order they appear. Most entries use
 * MobCategory.CREATURE. The piglin brute, phantom, shulker, wither skeleton, silverfish, magma
 * cube and vindicator familiars use MONSTER, and the rotating glowstone uses MISC. To add a
 * familiar, copy an existing block and change the class, the field name and both copies of the key
 * string together. The string passed to register and the path inside the ResourceLocation match in
 * every block here.
 */
public class ModEntityTypes {
    /**
     * Every field below calls register on this queue while the class is being initialized. It must
     * stay first, because Java runs static initializers from top to bottom. If it moved below any
     * entry, that entry's register call would read null and class initialization would fail with a
     * NullPointerException. The second argument is the namespace placed in front of every key, so
     * the key "navi_entity" is registered as defaultfamiliarspack:navi_entity. Two entries with
     * the same key in this namespace collide when registration runs. Saved entities in a world
     * refer to these ids, so renaming a key separates earlier saves from the type.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITIES, "defaultfamiliarspack");

    // Navi's Entity Registration
    public static final RegistryObject<EntityType<NaviEntity>> NAVI_ENTITY =
            ModEntityTypes.ENTITY_TYPES.register("navi_entity",
                    () -> EntityType.Builder.<NaviEntity>m_20704_(NaviEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                            .m_20699_(0.1f, 0.1f)
                            .m_20719_()
                            .m_20702_(3)
                            .m_20712_(new ResourceLocation("defaultfamiliarspack", "navi_entity").toString()));

    // 1-Up's Entity Registration
    public static final RegistryObject<EntityType<OneUpEntity>> ONE_UP_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("one_up_entity",
            () -> EntityType.Builder.<OneUpEntity>m_20704_(OneUpEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(0.1f, 0.1f)
                .m_20719_()
                .m_20702_(3)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "one_up_entity").toString()));
    // Bat Familiar Registry
    public static final RegistryObject<EntityType<FamiliarBatEntity>> FAMILIAR_BAT_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("familiar_bat_entity",
            () -> EntityType.Builder.<FamiliarBatEntity>m_20704_(FamiliarBatEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(0.1f, 0.1f)
                .m_20719_()
                .m_20702_(3)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_bat_entity").toString()));
    // Cat Familiar Registry
    public static final RegistryObject<EntityType<FamiliarCatEntity>> FAMILIAR_CAT_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("familiar_cat_entity",
            () -> EntityType.Builder.<FamiliarCatEntity>m_20704_(FamiliarCatEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(0.1f, 0.1f)
                .m_20719_()
                .m_20702_(3)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_cat_entity").toString()));
    // Chicken Familiar Registry
    public static final RegistryObject<EntityType<FamiliarChickenEntity>> FAMILIAR_CHICKEN_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("familiar_chicken_entity",
            () -> EntityType.Builder.<FamiliarChickenEntity>m_20704_(FamiliarChickenEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(0.1f, 0.1f)
                .m_20719_()
                .m_20702_(3)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_chicken_entity").toString()));
    // Cow Familiar Registry
    public static final RegistryObject<EntityType<FamiliarCowEntity>> FAMILIAR_COW_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("familiar_cow_entity",
            () -> EntityType.Builder.<FamiliarCowEntity>m_20704_(FamiliarCowEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(0.1f, 0.1f)
                .m_20719_()
                .m_20702_(3)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_cow_entity").toString()));
    // Husk Familiar Registry
    public static final RegistryObject<EntityType<FamiliarHuskEntity>> FAMILIAR_HUSK_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("familiar_husk_entity",
            () -> EntityType.Builder.<FamiliarHuskEntity>m_20704_(FamiliarHuskEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(0.1f, 0.1f)
                .m_20719_()
                .m_20702_(3)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_husk_entity").toString()));
    // Iron Golem Familiar Registry
    public static final RegistryObject<EntityType<FamiliarIronGolemEntity>> FAMILIAR_IRON_GOLEM_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("familiar_iron_golem_entity",
            () -> EntityType.Builder.<FamiliarIronGolemEntity>m_20704_(FamiliarIronGolemEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(0.1f, 0.1f)
                .m_20719_()
                .m_20702_(3)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_iron_golem_entity").toString()));
    // Pig Familiar Registry
    public static final RegistryObject<EntityType<FamiliarPigEntity>> FAMILIAR_PIG_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("familiar_pig_entity",
            () -> EntityType.Builder.<FamiliarPigEntity>m_20704_(FamiliarPigEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(0.1f, 0.1f)
                .m_20719_()
                .m_20702_(3)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_pig_entity").toString()));
    // Rabbit Familiar Registry
    public static final RegistryObject<EntityType<FamiliarRabbitEntity>> FAMILIAR_RABBIT_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("familiar_rabbit_entity",
            () -> EntityType.Builder.<FamiliarRabbitEntity>m_20704_(FamiliarRabbitEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(0.1f, 0.1f)
                .m_20719_()
                .m_20702_(3)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_rabbit_entity").toString()));
    // Salmon Familiar Registry
    public static final RegistryObject<EntityType<FamiliarSalmonEntity>> FAMILIAR_SALMON_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("familiar_salmon_entity",
            () -> EntityType.Builder.<FamiliarSalmonEntity>m_20704_(FamiliarSalmonEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(0.1f, 0.1f)
                .m_20719_()
                .m_20702_(3)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_salmon_entity").toString()));
    // Slime Familiar Registry
    public static final RegistryObject<EntityType<FamiliarSlimeEntity>> FAMILIAR_SLIME_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("familiar_slime_entity",
            () -> EntityType.Builder.<FamiliarSlimeEntity>m_20704_(FamiliarSlimeEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(0.1f, 0.1f)
                .m_20719_()
                .m_20702_(3)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_slime_entity").toString()));
    // Squid Familiar Registry
    public static final RegistryObject<EntityType<FamiliarSquidEntity>> FAMILIAR_SQUID_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("familiar_squid_entity",
            () -> EntityType.Builder.<FamiliarSquidEntity>m_20704_(FamiliarSquidEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(0.1f, 0.1f)
                .m_20719_()
                .m_20702_(3)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_squid_entity").toString()));
    // Zombie Familiar Registry
    public static final RegistryObject<EntityType<FamiliarZombieEntity>> FAMILIAR_ZOMBIE_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("familiar_zombie_entity",
            () -> EntityType.Builder.<FamiliarZombieEntity>m_20704_(FamiliarZombieEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(0.1f, 0.1f)
                .m_20719_()
                .m_20702_(3)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_zombie_entity").toString()));
    // Zombie Villager Familiar Registry
    public static final RegistryObject<EntityType<FamiliarZombieVillagerEntity>> FAMILIAR_ZOMBIE_VILLAGER_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("familiar_zombie_villager_entity",
            () -> EntityType.Builder.<FamiliarZombieVillagerEntity>m_20704_(FamiliarZombieVillagerEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(0.1f, 0.1f)
                .m_20719_()
                .m_20702_(3)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_zombie_villager_entity").toString()));
    // Bee Familiar Registry
    public static final RegistryObject<EntityType<FamiliarBeeEntity>> FAMILIAR_BEE_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("familiar_bee_entity",
            () -> EntityType.Builder.<FamiliarBeeEntity>m_20704_(FamiliarBeeEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(0.1f, 0.1f)
                .m_20719_()
                .m_20702_(3)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_bee_entity").toString()));
    // Cod Familiar Registry
    public static final RegistryObject<EntityType<FamiliarCodEntity>> FAMILIAR_COD_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("familiar_cod_entity",
            () -> EntityType.Builder.<FamiliarCodEntity>m_20704_(FamiliarCodEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(0.1f, 0.1f)
                .m_20719_()
                .m_20702_(3)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_cod_entity").toString()));
    // Creeper Familiar Registry
    public static final RegistryObject<EntityType<FamiliarCreeperEntity>> FAMILIAR_CREEPER_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("familiar_creeper_entity",
            () -> EntityType.Builder.<FamiliarCreeperEntity>m_20704_(FamiliarCreeperEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(0.1f, 0.1f)
                .m_20719_()
                .m_20702_(3)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_creeper_entity").toString()));
    // Drowned Familiar Registry
    public static final RegistryObject<EntityType<FamiliarDrownedEntity>> FAMILIAR_DROWNED_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("familiar_drowned_entity",
            () -> EntityType.Builder.<FamiliarDrownedEntity>m_20704_(FamiliarDrownedEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(0.1f, 0.1f)
                .m_20719_()
                .m_20702_(3)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_drowned_entity").toString()));
    // Enderman Familiar Registry
    public static final RegistryObject<EntityType<FamiliarEndermanEntity>> FAMILIAR_ENDERMAN_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("familiar_enderman_entity",
            () -> EntityType.Builder.<FamiliarEndermanEntity>m_20704_(FamiliarEndermanEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(0.1f, 0.1f)
                .m_20719_()
                .m_20702_(3)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_enderman_entity").toString()));
    // Ghast Familiar Registry
    public static final RegistryObject<EntityType<FamiliarGhastEntity>> FAMILIAR_GHAST_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("familiar_ghast_entity",
            () -> EntityType.Builder.<FamiliarGhastEntity>m_20704_(FamiliarGhastEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(0.1f, 0.1f)
                .m_20719_()
                .m_20702_(3)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_ghast_entity").toString()));
    // Guardian Familiar Registry
    public static final RegistryObject<EntityType<FamiliarGuardianEntity>> FAMILIAR_GUARDIAN_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("familiar_guardian_entity",
            () -> EntityType.Builder.<FamiliarGuardianEntity>m_20704_(FamiliarGuardianEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(0.1f, 0.1f)
                .m_20719_()
                .m_20702_(3)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_guardian_entity").toString()));
    // Horse Familiar Registry
    public static final RegistryObject<EntityType<FamiliarHorseEntity>> FAMILIAR_HORSE_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("familiar_horse_entity",
            () -> EntityType.Builder.<FamiliarHorseEntity>m_20704_(FamiliarHorseEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(0.1f, 0.1f)
                .m_20719_()
                .m_20702_(3)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_horse_entity").toString()));
    // Piglin Familiar Registry
    public static final RegistryObject<EntityType<FamiliarPiglinEntity>> FAMILIAR_PIGLIN_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("familiar_piglin_entity",
            () -> EntityType.Builder.<FamiliarPiglinEntity>m_20704_(FamiliarPiglinEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(0.1f, 0.1f)
                .m_20719_()
                .m_20702_(3)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_piglin_entity").toString()));
    // Pillager Familiar Registry
    public static final RegistryObject<EntityType<FamiliarPillagerEntity>> FAMILIAR_PILLAGER_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("familiar_pillager_entity",
            () -> EntityType.Builder.<FamiliarPillagerEntity>m_20704_(FamiliarPillagerEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(0.1f, 0.1f)
                .m_20719_()
                .m_20702_(3)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_pillager_entity").toString()));
    // Sheep Familiar Registry
    public static final RegistryObject<EntityType<FamiliarSheepEntity>> FAMILIAR_SHEEP_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("familiar_sheep_entity",
            () -> EntityType.Builder.<FamiliarSheepEntity>m_20704_(FamiliarSheepEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(0.1f, 0.1f)
                .m_20719_()
                .m_20702_(3)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_sheep_entity").toString()));
    // Skeleton Familiar Registry
    public static final RegistryObject<EntityType<FamiliarSkeletonEntity>> FAMILIAR_SKELETON_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("familiar_skeleton_entity",
            () -> EntityType.Builder.<FamiliarSkeletonEntity>m_20704_(FamiliarSkeletonEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(0.1f, 0.1f)
                .m_20719_()
                .m_20702_(3)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_skeleton_entity").toString()));
    // Snow Golem Familiar Registry
    public static final RegistryObject<EntityType<FamiliarSnowGolemEntity>> FAMILIAR_SNOW_GOLEM_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("familiar_snow_golem_entity",
            () -> EntityType.Builder.<FamiliarSnowGolemEntity>m_20704_(FamiliarSnowGolemEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(0.1f, 0.1f)
                .m_20719_()
                .m_20702_(3)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_snow_golem_entity").toString()));
    // Spider Familiar Registry
    public static final RegistryObject<EntityType<FamiliarSpiderEntity>> FAMILIAR_SPIDER_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("familiar_spider_entity",
            () -> EntityType.Builder.<FamiliarSpiderEntity>m_20704_(FamiliarSpiderEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(0.1f, 0.1f)
                .m_20719_()
                .m_20702_(3)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_spider_entity").toString()));
    // Stray Familiar Registry
    public static final RegistryObject<EntityType<FamiliarStrayEntity>> FAMILIAR_STRAY_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("familiar_stray_entity",
            () -> EntityType.Builder.<FamiliarStrayEntity>m_20704_(FamiliarStrayEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(0.1f, 0.1f)
                .m_20719_()
                .m_20702_(3)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_stray_entity").toString()));
    // Strider Familiar Registry
    public static final RegistryObject<EntityType<FamiliarStriderEntity>> FAMILIAR_STRIDER_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("familiar_strider_entity",
            () -> EntityType.Builder.<FamiliarStriderEntity>m_20704_(FamiliarStriderEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(0.1f, 0.1f)
                .m_20719_()
                .m_20702_(3)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_strider_entity").toString()));
    // Villager Familiar Registry
    public static final RegistryObject<EntityType<FamiliarVillagerEntity>> FAMILIAR_VILLAGER_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("familiar_villager_entity",
            () -> EntityType.Builder.<FamiliarVillagerEntity>m_20704_(FamiliarVillagerEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(0.1f, 0.1f)
                .m_20719_()
                .m_20702_(3)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_villager_entity").toString()));
    // Witch Familiar Registry
    public static final RegistryObject<EntityType<FamiliarWitchEntity>> FAMILIAR_WITCH_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("familiar_witch_entity",
            () -> EntityType.Builder.<FamiliarWitchEntity>m_20704_(FamiliarWitchEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(0.1f, 0.1f)
                .m_20719_()
                .m_20702_(3)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_witch_entity").toString()));
    // Wolf Familiar Registry
    public static final RegistryObject<EntityType<FamiliarWolfEntity>> FAMILIAR_WOLF_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("familiar_wolf_entity",
            () -> EntityType.Builder.<FamiliarWolfEntity>m_20704_(FamiliarWolfEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(0.1f, 0.1f)
                .m_20719_()
                .m_20702_(3)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_wolf_entity").toString()));
    // Blaze Familiar Registry
    public static final RegistryObject<EntityType<FamiliarBlazeEntity>> FAMILIAR_BLAZE_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("familiar_blaze_entity",
            () -> EntityType.Builder.<FamiliarBlazeEntity>m_20704_(FamiliarBlazeEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(0.1f, 0.1f)
                .m_20719_()
                .m_20702_(3)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_blaze_entity").toString()));
    // Cave Spider Familiar Registry
    public static final RegistryObject<EntityType<FamiliarCaveSpiderEntity>> FAMILIAR_CAVE_SPIDER_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("familiar_cave_spider_entity",
            () -> EntityType.Builder.<FamiliarCaveSpiderEntity>m_20704_(FamiliarCaveSpiderEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(0.1f, 0.1f)
                .m_20719_()
                .m_20702_(3)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_cave_spider_entity").toString()));
    // Dolphin Familiar Registry
    public static final RegistryObject<EntityType<FamiliarDolphinEntity>> FAMILIAR_DOLPHIN_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("familiar_dolphin_entity",
            () -> EntityType.Builder.<FamiliarDolphinEntity>m_20704_(FamiliarDolphinEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(0.1f, 0.1f)
                .m_20719_()
                .m_20702_(3)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_dolphin_entity").toString()));
    // Donkey Familiar Registry
    public static final RegistryObject<EntityType<FamiliarDonkeyEntity>> FAMILIAR_DONKEY_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("familiar_donkey_entity",
            () -> EntityType.Builder.<FamiliarDonkeyEntity>m_20704_(FamiliarDonkeyEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(0.1f, 0.1f)
                .m_20719_()
                .m_20702_(3)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_donkey_entity").toString()));
    // Glow Squid Familiar Registry
    public static final RegistryObject<EntityType<FamiliarGlowSquidEntity>> FAMILIAR_GLOWSQUID_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("familiar_glowsquid_entity",
            () -> EntityType.Builder.<FamiliarGlowSquidEntity>m_20704_(FamiliarGlowSquidEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(0.1f, 0.1f)
                .m_20719_()
                .m_20702_(3)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_glowsquid_entity").toString()));
    // Goat Familiar Registry
    public static final RegistryObject<EntityType<FamiliarGoatEntity>> FAMILIAR_GOAT_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("familiar_goat_entity",
            () -> EntityType.Builder.<FamiliarGoatEntity>m_20704_(FamiliarGoatEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(0.1f, 0.1f)
                .m_20719_()
                .m_20702_(3)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_goat_entity").toString()));
    //Hoglin Familiar Registry
    public static final RegistryObject<EntityType<FamiliarHoglinEntity>> FAMILIAR_HOGLIN_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("familiar_hoglin_entity",
            () -> EntityType.Builder.<FamiliarHoglinEntity>m_20704_(FamiliarHoglinEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(0.1f, 0.1f)
                .m_20719_()
                .m_20702_(3)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_hoglin_entity").toString()));
    //Llama Familiar Registry
    public static final RegistryObject<EntityType<FamiliarLlamaEntity>> FAMILIAR_LLAMA_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("familiar_llama_entity",
            () -> EntityType.Builder.<FamiliarLlamaEntity>m_20704_(FamiliarLlamaEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(0.1f, 0.1f)
                .m_20719_()
                .m_20702_(3)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_llama_entity").toString()));
    //Parrot Familiar Registry
    public static final RegistryObject<EntityType<FamiliarParrotEntity>> FAMILIAR_PARROT_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("familiar_parrot_entity",
            () -> EntityType.Builder.<FamiliarParrotEntity>m_20704_(FamiliarParrotEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(0.1f, 0.1f)
                .m_20719_()
                .m_20702_(3)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_parrot_entity").toString()));
    // Pufferfish Familiar Registry
    public static final RegistryObject<EntityType<FamiliarPufferfishEntity>> FAMILIAR_PUFFERFISH_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("familiar_pufferfish_entity",
            () -> EntityType.Builder.<FamiliarPufferfishEntity>m_20704_(FamiliarPufferfishEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(0.1f, 0.1f)
                .m_20719_()
                .m_20702_(3)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_pufferfish_entity").toString()));
	// Ravager Familiar Registry
	public static final RegistryObject<EntityType<FamiliarRavagerEntity>> FAMILIAR_RAVAGER_ENTITY =
			ModEntityTypes.ENTITY_TYPES.register("familiar_ravager_entity",
					() -> EntityType.Builder.<FamiliarRavagerEntity>m_20704_(FamiliarRavagerEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
							.m_20699_(0.1f, 0.1f)
							.m_20719_()
							.m_20702_(3)
							.m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_ravager_entity").toString()));
	// Tropical Fish Familiar Registry
	public static final RegistryObject<EntityType<FamiliarTropicalFishEntity>> FAMILIAR_TROPICAL_FISH_ENTITY =
			ModEntityTypes.ENTITY_TYPES.register("familiar_tropical_fish_entity",
					() -> EntityType.Builder.<FamiliarTropicalFishEntity>m_20704_(FamiliarTropicalFishEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
							.m_20699_(0.1f, 0.1f)
							.m_20719_()
							.m_20702_(3)
							.m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_tropical_fish_entity").toString()));
	// Turtle Familiar Registry
	public static final RegistryObject<EntityType<FamiliarTurtleEntity>> FAMILIAR_TURTLE_ENTITY =
			ModEntityTypes.ENTITY_TYPES.register("familiar_turtle_entity",
					() -> EntityType.Builder.<FamiliarTurtleEntity>m_20704_(FamiliarTurtleEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
							.m_20699_(0.1f, 0.1f)
							.m_20719_()
							.m_20702_(3)
							.m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_turtle_entity").toString()));
	// Zombified Piglin Familiar Registry
	public static final RegistryObject<EntityType<FamiliarZombifiedPiglinEntity>> FAMILIAR_ZOMBIFIED_PIGLIN_ENTITY =
			ModEntityTypes.ENTITY_TYPES.register("familiar_zombified_piglin_entity",
					() -> EntityType.Builder.<FamiliarZombifiedPiglinEntity>m_20704_(FamiliarZombifiedPiglinEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
							.m_20699_(0.1f, 0.1f)
							.m_20719_()
							.m_20702_(3)
							.m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_zombified_piglin_entity").toString()));
	// Axolotl Familiar Registry
	public static final RegistryObject<EntityType<FamiliarAxolotlEntity>> FAMILIAR_AXOLOTL_ENTITY =
			ModEntityTypes.ENTITY_TYPES.register("familiar_axolotl_entity",
					() -> EntityType.Builder.<FamiliarAxolotlEntity>m_20704_(FamiliarAxolotlEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
							.m_20699_(0.1f, 0.1f)
							.m_20719_()
							.m_20702_(3)
							.m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_axolotl_entity").toString()));
	// Fox Familiar Registry
	public static final RegistryObject<EntityType<FamiliarFoxEntity>> FAMILIAR_FOX_ENTITY =
			ModEntityTypes.ENTITY_TYPES.register("familiar_fox_entity",
					() -> EntityType.Builder.<FamiliarFoxEntity>m_20704_(FamiliarFoxEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
							.m_20699_(0.1f, 0.1f)
							.m_20719_()
							.m_20702_(3)
							.m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_fox_entity").toString()));
	// Ocelot Familiar Registry
	public static final RegistryObject<EntityType<FamiliarOcelotEntity>> FAMILIAR_OCELOT_ENTITY =
			ModEntityTypes.ENTITY_TYPES.register("familiar_ocelot_entity",
					() -> EntityType.Builder.<FamiliarOcelotEntity>m_20704_(FamiliarOcelotEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
							.m_20699_(0.1f, 0.1f)
							.m_20719_()
							.m_20702_(3)
							.m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_ocelot_entity").toString()));
	// Panda Familiar Registry
	public static final RegistryObject<EntityType<FamiliarPandaEntity>> FAMILIAR_PANDA_ENTITY =
			ModEntityTypes.ENTITY_TYPES.register("familiar_panda_entity",
					() -> EntityType.Builder.<FamiliarPandaEntity>m_20704_(FamiliarPandaEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
							.m_20699_(0.1f, 0.1f)
							.m_20719_()
							.m_20702_(3)
							.m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_panda_entity").toString()));
	// Polar Bear Familiar Registry
	public static final RegistryObject<EntityType<FamiliarPolarBearEntity>> FAMILIAR_POLAR_BEAR_ENTITY =
			ModEntityTypes.ENTITY_TYPES.register("familiar_polar_bear_entity",
					() -> EntityType.Builder.<FamiliarPolarBearEntity>m_20704_(FamiliarPolarBearEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
							.m_20699_(0.1f, 0.1f)
							.m_20719_()
							.m_20702_(3)
							.m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_polar_bear_entity").toString()));
	// Piglin Brute Familiar Registry
	public static final RegistryObject<EntityType<FamiliarPiglinBruteEntity>> FAMILIAR_PIGLIN_BRUTE_ENTITY =
			ModEntityTypes.ENTITY_TYPES.register("familiar_piglin_brute_entity",
					() -> EntityType.Builder.<FamiliarPiglinBruteEntity>m_20704_(FamiliarPiglinBruteEntity::new, net.minecraft.world.entity.MobCategory.MONSTER)
							.m_20699_(0.1f, 0.1f)
							.m_20719_()
							.m_20702_(3)
							.m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_piglin_brute_entity").toString()));
	// Phantom Familiar Registry
	public static final RegistryObject<EntityType<FamiliarPhantomEntity>> FAMILIAR_PHANTOM_ENTITY =
			ModEntityTypes.ENTITY_TYPES.register("familiar_phantom_entity",
					() -> EntityType.Builder.<FamiliarPhantomEntity>m_20704_(FamiliarPhantomEntity::new, net.minecraft.world.entity.MobCategory.MONSTER)
							.m_20699_(0.1f, 0.1f)
							.m_20719_()
							.m_20702_(3)
							.m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_phantom_entity").toString()));
	// Wandering Trader Familiar Registry
	public static final RegistryObject<EntityType<FamiliarWanderingTraderEntity>> FAMILIAR_WANDERING_TRADER_ENTITY =
			ModEntityTypes.ENTITY_TYPES.register("familiar_wandering_trader_entity",
					() -> EntityType.Builder.<FamiliarWanderingTraderEntity>m_20704_(FamiliarWanderingTraderEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
							.m_20699_(0.1f, 0.1f)
							.m_20719_()
							.m_20702_(3)
							.m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_wandering_trader_entity").toString()));
	// Shulker Familiar Registry
	public static final RegistryObject<EntityType<FamiliarShulkerEntity>> FAMILIAR_SHULKER_ENTITY =
			ModEntityTypes.ENTITY_TYPES.register("familiar_shulker_entity",
					() -> EntityType.Builder.<FamiliarShulkerEntity>m_20704_(FamiliarShulkerEntity::new, net.minecraft.world.entity.MobCategory.MONSTER)
							.m_20699_(0.1f, 0.1f)
							.m_20719_()
							.m_20702_(3)
							.m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_shulker_entity").toString()));
	// Wither Skeleton Familiar Registry
	public static final RegistryObject<EntityType<FamiliarWitherSkeletonEntity>> FAMILIAR_WITHER_SKELETON_ENTITY =
			ModEntityTypes.ENTITY_TYPES.register("familiar_wither_skeleton_entity",
					() -> EntityType.Builder.<FamiliarWitherSkeletonEntity>m_20704_(FamiliarWitherSkeletonEntity::new, net.minecraft.world.entity.MobCategory.MONSTER)
							.m_20699_(0.1f, 0.1f)
							.m_20719_()
							.m_20702_(3)
							.m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_wither_skeleton_entity").toString()));
	// Silverfish Familiar Registry
	public static final RegistryObject<EntityType<FamiliarSilverfishEntity>> FAMILIAR_SILVERFISH_ENTITY =
			ModEntityTypes.ENTITY_TYPES.register("familiar_silverfish_entity",
					() -> EntityType.Builder.<FamiliarSilverfishEntity>m_20704_(FamiliarSilverfishEntity::new, net.minecraft.world.entity.MobCategory.MONSTER)
							.m_20699_(0.1f, 0.1f)
							.m_20719_()
							.m_20702_(3)
							.m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_silverfish_entity").toString()));
	// Magma Cube Familiar Registry
	public static final RegistryObject<EntityType<FamiliarMagmaCubeEntity>> FAMILIAR_MAGMA_CUBE_ENTITY =
			ModEntityTypes.ENTITY_TYPES.register("familiar_magma_cube_entity",
					() -> EntityType.Builder.<FamiliarMagmaCubeEntity>m_20704_(FamiliarMagmaCubeEntity::new, net.minecraft.world.entity.MobCategory.MONSTER)
							.m_20699_(0.1f, 0.1f)
							.m_20719_()
							.m_20702_(3)
							.m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_magma_cube_entity").toString()));
	// Vindicator Familiar Registry
	public static final RegistryObject<EntityType<FamiliarVindicatorEntity>> FAMILIAR_VINDICATOR_ENTITY =
			ModEntityTypes.ENTITY_TYPES.register("familiar_vindicator_entity",
					() -> EntityType.Builder.<FamiliarVindicatorEntity>m_20704_(FamiliarVindicatorEntity::new, net.minecraft.world.entity.MobCategory.MONSTER)
							.m_20699_(0.1f, 0.1f)
							.m_20719_()
							.m_20702_(3)
							.m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_vindicator_entity").toString()));
	// Elder Guardian Familiar Registry
	public static final RegistryObject<EntityType<FamiliarElderGuardianEntity>> FAMILIAR_ELDER_GUARDIAN_ENTITY =
			ModEntityTypes.ENTITY_TYPES.register("familiar_elder_guardian_entity",
					() -> EntityType.Builder.<FamiliarElderGuardianEntity>m_20704_(FamiliarElderGuardianEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
							.m_20699_(0.1f, 0.1f)
							.m_20719_()
							.m_20702_(3)
							.m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_elder_guardian_entity").toString()));
	// Ender Dragon Familiar Registry
	public static final RegistryObject<EntityType<FamiliarEnderDragonEntity>> FAMILIAR_ENDER_DRAGON_ENTITY =
			ModEntityTypes.ENTITY_TYPES.register("familiar_ender_dragon_entity",
					() -> EntityType.Builder.<FamiliarEnderDragonEntity>m_20704_(FamiliarEnderDragonEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
							.m_20699_(0.1f, 0.1f)
							.m_20719_()
							.m_20702_(3)
							.m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_ender_dragon_entity").toString()));
	// Evoker Familiar Registry
	public static final RegistryObject<EntityType<FamiliarEvokerEntity>> FAMILIAR_EVOKER_ENTITY =
			ModEntityTypes.ENTITY_TYPES.register("familiar_evoker_entity",
					() -> EntityType.Builder.<FamiliarEvokerEntity>m_20704_(FamiliarEvokerEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
							.m_20699_(0.1f, 0.1f)
							.m_20719_()
							.m_20702_(3)
							.m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_evoker_entity").toString()));
	// Red Mooshroom Familiar Registry
	public static final RegistryObject<EntityType<FamiliarMooshroomEntity>> FAMILIAR_MOOSHROOM_ENTITY =
			ModEntityTypes.ENTITY_TYPES.register("familiar_mooshroom_entity",
					() -> EntityType.Builder.<FamiliarMooshroomEntity>m_20704_(FamiliarMooshroomEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
							.m_20699_(0.1f, 0.1f)
							.m_20719_()
							.m_20702_(3)
							.m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_mooshroom_entity").toString()));
	// Wither Familiar Registry
	public static final RegistryObject<EntityType<FamiliarWitherEntity>> FAMILIAR_WITHER_ENTITY =
			ModEntityTypes.ENTITY_TYPES.register("familiar_wither_entity",
					() -> EntityType.Builder.<FamiliarWitherEntity>m_20704_(FamiliarWitherEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
							.m_20699_(0.1f, 0.1f)
							.m_20719_()
							.m_20702_(3)
							.m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_wither_entity").toString()));
	// Brown Mooshroom Familiar Registry
	public static final RegistryObject<EntityType<FamiliarBrownMooshroomEntity>> FAMILIAR_BROWN_MOOSHROOM_ENTITY =
			ModEntityTypes.ENTITY_TYPES.register("familiar_brown_mooshroom_entity",
					() -> EntityType.Builder.<FamiliarBrownMooshroomEntity>m_20704_(FamiliarBrownMooshroomEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
							.m_20699_(0.1f, 0.1f)
							.m_20719_()
							.m_20702_(3)
							.m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_brown_mooshroom_entity").toString()));
	// Endermite Familiar Registry
	public static final RegistryObject<EntityType<FamiliarEndermiteEntity>> FAMILIAR_ENDERMITE_ENTITY =
			ModEntityTypes.ENTITY_TYPES.register("familiar_endermite_entity",
					() -> EntityType.Builder.<FamiliarEndermiteEntity>m_20704_(FamiliarEndermiteEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
							.m_20699_(0.1f, 0.1f)
							.m_20719_()
							.m_20702_(3)
							.m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_endermite_entity").toString()));
	// Mule Familiar Registry
	public static final RegistryObject<EntityType<FamiliarMuleEntity>> FAMILIAR_MULE_ENTITY =
			ModEntityTypes.ENTITY_TYPES.register("familiar_mule_entity",
					() -> EntityType.Builder.<FamiliarMuleEntity>m_20704_(FamiliarMuleEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
							.m_20699_(0.1f, 0.1f)
							.m_20719_()
							.m_20702_(3)
							.m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_mule_entity").toString()));
	// Skeleton Horse Familiar Registry
	public static final RegistryObject<EntityType<FamiliarSkeletonHorseEntity>> FAMILIAR_SKELETON_HORSE_ENTITY =
			ModEntityTypes.ENTITY_TYPES.register("familiar_skeleton_horse_entity",
					() -> EntityType.Builder.<FamiliarSkeletonHorseEntity>m_20704_(FamiliarSkeletonHorseEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
							.m_20699_(0.1f, 0.1f)
							.m_20719_()
							.m_20702_(3)
							.m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_skeleton_horse_entity").toString()));
	// Trader Llama Familiar Registry
	public static final RegistryObject<EntityType<FamiliarTraderLlamaEntity>> FAMILIAR_TRADER_LLAMA_ENTITY =
			ModEntityTypes.ENTITY_TYPES.register("familiar_trader_llama_entity",
					() -> EntityType.Builder.<FamiliarTraderLlamaEntity>m_20704_(FamiliarTraderLlamaEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
							.m_20699_(0.1f, 0.1f)
							.m_20719_()
							.m_20702_(3)
							.m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_trader_llama_entity").toString()));
	// Vex Familiar Registry
	public static final RegistryObject<EntityType<FamiliarVexEntity>> FAMILIAR_VEX_ENTITY =
			ModEntityTypes.ENTITY_TYPES.register("familiar_vex_entity",
					() -> EntityType.Builder.<FamiliarVexEntity>m_20704_(FamiliarVexEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
							.m_20699_(0.1f, 0.1f)
							.m_20719_()
							.m_20702_(3)
							.m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_vex_entity").toString()));
	// Zoglin Familiar Registry
	public static final RegistryObject<EntityType<FamiliarZoglinEntity>> FAMILIAR_ZOGLIN_ENTITY =
			ModEntityTypes.ENTITY_TYPES.register("familiar_zoglin_entity",
					() -> EntityType.Builder.<FamiliarZoglinEntity>m_20704_(FamiliarZoglinEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
							.m_20699_(0.1f, 0.1f)
							.m_20719_()
							.m_20702_(3)
							.m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_zoglin_entity").toString()));
	// Chicken Jockey Familiar Registry
	public static final RegistryObject<EntityType<FamiliarChickenJockeyEntity>> FAMILIAR_CHICKEN_JOCKEY_ENTITY =
			ModEntityTypes.ENTITY_TYPES.register("familiar_chicken_jockey_entity",
					() -> EntityType.Builder.<FamiliarChickenJockeyEntity>m_20704_(FamiliarChickenJockeyEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
							.m_20699_(0.1f, 0.1f)
							.m_20719_()
							.m_20702_(3)
							.m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_chicken_jockey_entity").toString()));
	// Hoglin Jockey Familiar Registry
	public static final RegistryObject<EntityType<FamiliarHoglinJockeyEntity>> FAMILIAR_HOGLIN_JOCKEY_ENTITY =
			ModEntityTypes.ENTITY_TYPES.register("familiar_hoglin_jockey_entity",
					() -> EntityType.Builder.<FamiliarHoglinJockeyEntity>m_20704_(FamiliarHoglinJockeyEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
							.m_20699_(0.1f, 0.1f)
							.m_20719_()
							.m_20702_(3)
							.m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_hoglin_jockey_entity").toString()));
	// Ravager Jockey Familiar Registry
	public static final RegistryObject<EntityType<FamiliarRavagerJockeyEntity>> FAMILIAR_RAVAGER_JOCKEY_ENTITY =
			ModEntityTypes.ENTITY_TYPES.register("familiar_ravager_jockey_entity",
					() -> EntityType.Builder.<FamiliarRavagerJockeyEntity>m_20704_(FamiliarRavagerJockeyEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
							.m_20699_(0.1f, 0.1f)
							.m_20719_()
							.m_20702_(3)
							.m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_ravager_jockey_entity").toString()));
	// Skeleton Horseman Familiar Registry
	public static final RegistryObject<EntityType<FamiliarSkeletonHorsemanEntity>> FAMILIAR_SKELETON_HORSEMAN_ENTITY =
			ModEntityTypes.ENTITY_TYPES.register("familiar_skeleton_horseman_entity",
					() -> EntityType.Builder.<FamiliarSkeletonHorsemanEntity>m_20704_(FamiliarSkeletonHorsemanEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
							.m_20699_(0.1f, 0.1f)
							.m_20719_()
							.m_20702_(3)
							.m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_skeleton_horseman_entity").toString()));
	// Spider Jockey Familiar Registry
	public static final RegistryObject<EntityType<FamiliarSpiderJockeyEntity>> FAMILIAR_SPIDER_JOCKEY_ENTITY =
			ModEntityTypes.ENTITY_TYPES.register("familiar_spider_jockey_entity",
					() -> EntityType.Builder.<FamiliarSpiderJockeyEntity>m_20704_(FamiliarSpiderJockeyEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
							.m_20699_(0.1f, 0.1f)
							.m_20719_()
							.m_20702_(3)
							.m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_spider_jockey_entity").toString()));
	// Strider Jockey Familiar Registry
	public static final RegistryObject<EntityType<FamiliarStriderJockeyEntity>> FAMILIAR_STRIDER_JOCKEY_ENTITY =
			ModEntityTypes.ENTITY_TYPES.register("familiar_strider_jockey_entity",
					() -> EntityType.Builder.<FamiliarStriderJockeyEntity>m_20704_(FamiliarStriderJockeyEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
							.m_20699_(0.1f, 0.1f)
							.m_20719_()
							.m_20702_(3)
							.m_20712_(new ResourceLocation("defaultfamiliarspack", "familiar_strider_jockey_entity").toString()));


    /**
     * This ability entity is the only MobCategory.MISC entry, with a 0.5 by 0.5 size, and it is
     * the only entry that calls m_20717_. It also skips the m_20719_ call that most entries make.
     * Unlike every other entry, it passes the bare path "rotating_glowstone_entity" to m_20712_.
     * The others pass a string built from a ResourceLocation, such as
     * "defaultfamiliarspack:skeleton_trio_entity". Its registry key is namespaced all the same,
     * because the DeferredRegister adds the namespace to the key given to register, independently
     * of what m_20712_ receives.
     */
    public static final RegistryObject<EntityType<RotatingGlowstoneEntity>> ROTATING_GLOWSTONE_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("rotating_glowstone_entity",
            () -> EntityType.Builder.<RotatingGlowstoneEntity>m_20704_(RotatingGlowstoneEntity::new, MobCategory.MISC)
                .m_20699_(0.5f, 0.5f) // Size of the entity's hitbox
                .m_20702_(64) // Range for client-side entity tracking
                .m_20717_(20) // Update interval in ticks
                .m_20712_("rotating_glowstone_entity"));
    /**
     * This summon passes 0.6f and 1.99f to m_20699_, far larger than the 0.1f pair used by every
     * familiar above. It keeps the familiars' m_20719_ call but passes 64 rather than 3 to
     * m_20702_. The drowned summon and forsaken merchant entries repeat the same 0.6 and 1.99 pair
     * as separate literals. Changing one of them does not change the others, so edit all three if
     * they are meant to match.
     */
    public static final RegistryObject<EntityType<SkeletonTrioEntity>> SKELETON_TRIO_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("skeleton_trio_entity",
            () -> EntityType.Builder.<SkeletonTrioEntity>m_20704_(SkeletonTrioEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(0.6f, 1.99f) // Standard Skeleton dimensions
                .m_20719_()
                .m_20702_(64)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "skeleton_trio_entity").toString()));
    /**
     * The builder arguments match the skeleton trio entry exactly: 0.6F by 1.99F, the m_20719_
     * call and 64. Only the entity class and the key differ. The uppercase F suffix makes a float
     * literal just as the lowercase f used elsewhere does, so the spelling has no effect. Keep the
     * key string and the ResourceLocation path identical when renaming.
     */
    public static final RegistryObject<EntityType<DrownedSummonEntity>> DROWNED_SUMMON_ENTITY =
            ModEntityTypes.ENTITY_TYPES.register("drowned_summon_entity",
            () -> EntityType.Builder.<DrownedSummonEntity>m_20704_(DrownedSummonEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(0.6F, 1.99F)
                .m_20719_()
                .m_20702_(64)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "drowned_summon_entity").toString()));
    /**
     * This summon passes 1.2f by 1.7f to m_20699_, so it is wider than the skeleton-style entries,
     * and it passes 64 to m_20702_. It makes no m_20719_ call, unlike the skeleton trio, drowned
     * and iron golem summons. Whatever that builder setting is, it stays at the builder's default
     * for this type. Adding the call here would bring this type in line with those summons.
     */
    public static final RegistryObject<EntityType<WolfSummonEntity>> WOLF_SUMMON_ENTITY =
            ModEntityTypes.ENTITY_TYPES.register("wolf_summon_entity",
            () -> EntityType.Builder.<WolfSummonEntity>m_20704_(WolfSummonEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(1.2f, 1.7f)
                .m_20702_(64)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "wolf_summon_entity").toString()));
	/**
	 * The turret passes 0.6F by 0.85F to m_20699_, making it the shortest of the ability entries.
	 * Like the wolf summon and both minion entries, it skips m_20719_. It still uses
	 * MobCategory.CREATURE and 64 for m_20702_, so only its size and that missing call set it
	 * apart from the other CREATURE summons.
	 */
	public static final RegistryObject<EntityType<GhastTurretEntity>> GHAST_TURRET_ENTITY =
			ModEntityTypes.ENTITY_TYPES.register("ghast_turret_entity",
					() -> EntityType.Builder.<GhastTurretEntity>m_20704_(GhastTurretEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
							.m_20699_(0.6F, 0.85F)
							.m_20702_(64)
							.m_20712_(new ResourceLocation("defaultfamiliarspack", "ghast_turret_entity").toString()));
	/**
	 * At 1.4F by 2.7F, this summon has the greatest height passed to m_20699_ anywhere in this
	 * class. It keeps the m_20719_ call shared with the skeleton trio, drowned summon, forsaken
	 * merchant and llama trio. The builder steps are still chained in the same order as the other
	 * entries, even though the m_20719_ line is indented differently.
	 */
	public static final RegistryObject<EntityType<IronGolemSummonEntity>> IRON_GOLEM_SUMMON_ENTITY =
			ModEntityTypes.ENTITY_TYPES.register("iron_golem_summon_entity",
					() -> EntityType.Builder.<IronGolemSummonEntity>m_20704_(IronGolemSummonEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
							.m_20699_(1.4F, 2.7F)
                        .m_20719_()
							.m_20702_(64)
							.m_20712_(new ResourceLocation("defaultfamiliarspack", "iron_golem_summon_entity").toString()));
    /**
     * Passing 2.0f by 2.0f makes this the widest entry in the class, with the same width and
     * height. No m_20719_ call is made. The size given to the builder is fixed for the whole type,
     * so every slime minion registered here starts from these dimensions. The entry uses
     * MobCategory.CREATURE and 64 for m_20702_, like the other summons.
     */
    public static final RegistryObject<EntityType<SlimeMinionEntity>> SLIME_MINION_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("slime_minion_entity",
            () -> EntityType.Builder.<SlimeMinionEntity>m_20704_(SlimeMinionEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(2.0f, 2.0f)
                .m_20702_(64)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "slime_minion_entity").toString()));

    /**
     * Every builder argument matches the slime minion entry above, including the missing m_20719_
     * call. Only the entity class and the key "magma_cube_minion_entity" differ. The two blocks
     * are kept in step by hand, so a change to one is not reflected in the other.
     */
    public static final RegistryObject<EntityType<MagmaCubeMinionEntity>> MAGMA_CUBE_MINION_ENTITY =
        ModEntityTypes.ENTITY_TYPES.register("magma_cube_minion_entity",
            () -> EntityType.Builder.<MagmaCubeMinionEntity>m_20704_(MagmaCubeMinionEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                .m_20699_(2.0f, 2.0f)  // Same size as SlimeMinionEntity
                .m_20702_(64)
                .m_20712_(new ResourceLocation("defaultfamiliarspack", "magma_cube_minion_entity").toString()));

	// Forsaken Merchant Registry
	public static final RegistryObject<EntityType<ForsakenMerchantEntity>> FORSAKEN_MERCHANT_ENTITY =
			ModEntityTypes.ENTITY_TYPES.register("forsaken_merchant_entity",
					() -> EntityType.Builder.<ForsakenMerchantEntity>m_20704_(ForsakenMerchantEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
							.m_20699_(0.6F, 1.99F)
							.m_20719_()
							.m_20702_(64)
							.m_20712_(new ResourceLocation("defaultfamiliarspack", "forsaken_merchant_entity").toString()));

	// Llama Trio Registry
	public static final RegistryObject<EntityType<LlamaTrioEntity>> LLAMA_TRIO_ENTITY =
			ModEntityTypes.ENTITY_TYPES.register("llama_trio_entity",
					() -> EntityType.Builder.<LlamaTrioEntity>m_20704_(LlamaTrioEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
							.m_20699_(0.9F, 1.87F)  // Standard Llama dimensions
							.m_20719_()
							.m_20702_(64)
							.m_20712_(new ResourceLocation("defaultfamiliarspack", "llama_trio_entity").toString()));


    /**
     * Hands the queued entries to the given bus, which in Forge must be the mod event bus
     * available while the mod is being constructed. Entries that are not queued before the
     * registry event runs never reach the game registry. Because this is a static method of this
     * class, calling it first forces class initialization. That runs every field initializer
     * above, so all entries are queued before the queue is attached. Once the entity registry
     * event has run, each supplier has built its EntityType and every RegistryObject can be
     * resolved with get(). Calling get() earlier throws because no value is present yet.
     */
    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
