/*
 * Builds each vanilla entity type constant through the Builder when the class loads. create then
 * calls the stored factory, and entities read their width, height and fire immunity from their
 * type.
 */
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.world.entity.animal.Cod;
import net.minecraft.world.entity.animal.Fox;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.Salmon;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Stray;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.monster.hoglin.Hoglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.entity.projectile.Snowball;
import net.minecraft.world.level.Level;

// Stand-in of EntityType (Minecraft 1.18.2): a factory, size and fire immunity,
// built through EntityType.Builder; the vanilla constants the mod reads, with vanilla sizes.
public class EntityType<T extends Entity> {
    public static final EntityType<net.minecraft.world.entity.ambient.Bat> f_20549_ = register("bat", Builder.<net.minecraft.world.entity.ambient.Bat>m_20704_(net.minecraft.world.entity.ambient.Bat::new, MobCategory.AMBIENT).m_20699_(0.5F, 0.9F)); // BAT
    public static final EntityType<net.minecraft.world.entity.animal.Bee> f_20550_ = register("bee", Builder.<net.minecraft.world.entity.animal.Bee>m_20704_(net.minecraft.world.entity.animal.Bee::new, MobCategory.CREATURE).m_20699_(0.7F, 0.6F)); // BEE
    public static final EntityType<net.minecraft.world.entity.animal.Chicken> f_20555_ = register("chicken", Builder.<net.minecraft.world.entity.animal.Chicken>m_20704_(net.minecraft.world.entity.animal.Chicken::new, MobCategory.CREATURE).m_20699_(0.4F, 0.7F)); // CHICKEN
    public static final EntityType<net.minecraft.world.entity.animal.Cow> f_20557_ = register("cow", Builder.<net.minecraft.world.entity.animal.Cow>m_20704_(net.minecraft.world.entity.animal.Cow::new, MobCategory.CREATURE).m_20699_(0.9F, 1.4F)); // COW
    public static final EntityType<net.minecraft.world.entity.animal.IronGolem> f_20460_ = register("iron_golem", Builder.<net.minecraft.world.entity.animal.IronGolem>m_20704_(net.minecraft.world.entity.animal.IronGolem::new, MobCategory.MISC).m_20699_(1.4F, 2.7F)); // IRON_GOLEM
    public static final EntityType<net.minecraft.world.entity.monster.MagmaCube> f_20468_ = register("magma_cube", Builder.<net.minecraft.world.entity.monster.MagmaCube>m_20704_(net.minecraft.world.entity.monster.MagmaCube::new, MobCategory.MONSTER).m_20719_().m_20699_(2.04F, 2.04F)); // MAGMA_CUBE
    public static final EntityType<net.minecraft.world.entity.animal.Rabbit> f_20517_ = register("rabbit", Builder.<net.minecraft.world.entity.animal.Rabbit>m_20704_(net.minecraft.world.entity.animal.Rabbit::new, MobCategory.CREATURE).m_20699_(0.4F, 0.5F)); // RABBIT
    public static final EntityType<net.minecraft.world.entity.animal.Sheep> f_20520_ = register("sheep", Builder.<net.minecraft.world.entity.animal.Sheep>m_20704_(net.minecraft.world.entity.animal.Sheep::new, MobCategory.CREATURE).m_20699_(0.9F, 1.3F)); // SHEEP
    public static final EntityType<net.minecraft.world.entity.monster.Slime> f_20526_ = register("slime", Builder.<net.minecraft.world.entity.monster.Slime>m_20704_(net.minecraft.world.entity.monster.Slime::new, MobCategory.MONSTER).m_20699_(2.04F, 2.04F)); // SLIME
    public static final EntityType<net.minecraft.world.entity.animal.Squid> f_20480_ = register("squid", Builder.<net.minecraft.world.entity.animal.Squid>m_20704_(net.minecraft.world.entity.animal.Squid::new, MobCategory.WATER_CREATURE).m_20699_(0.8F, 0.8F)); // SQUID
    public static final EntityType<net.minecraft.world.entity.monster.ZombieVillager> f_20530_ = register("zombie_villager", Builder.<net.minecraft.world.entity.monster.ZombieVillager>m_20704_(net.minecraft.world.entity.monster.ZombieVillager::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F)); // ZOMBIE_VILLAGER
    public static final EntityType<net.minecraft.world.entity.monster.EnderMan> f_20566_ = register("enderman", Builder.<net.minecraft.world.entity.monster.EnderMan>m_20704_(net.minecraft.world.entity.monster.EnderMan::new, MobCategory.MONSTER).m_20699_(0.6F, 2.9F)); // ENDERMAN
    public static final EntityType<net.minecraft.world.entity.monster.Guardian> f_20455_ = register("guardian", Builder.<net.minecraft.world.entity.monster.Guardian>m_20704_(net.minecraft.world.entity.monster.Guardian::new, MobCategory.MONSTER).m_20699_(0.85F, 0.85F)); // GUARDIAN
    public static final EntityType<net.minecraft.world.entity.monster.piglin.Piglin> f_20511_ = register("piglin", Builder.<net.minecraft.world.entity.monster.piglin.Piglin>m_20704_(net.minecraft.world.entity.monster.piglin.Piglin::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F)); // PIGLIN
    public static final EntityType<net.minecraft.world.entity.monster.Pillager> f_20513_ = register("pillager", Builder.<net.minecraft.world.entity.monster.Pillager>m_20704_(net.minecraft.world.entity.monster.Pillager::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F)); // PILLAGER
    public static final EntityType<net.minecraft.world.entity.animal.SnowGolem> f_20528_ = register("snow_golem", Builder.<net.minecraft.world.entity.animal.SnowGolem>m_20704_(net.minecraft.world.entity.animal.SnowGolem::new, MobCategory.MISC).m_20699_(0.7F, 1.9F)); // SNOW_GOLEM
    public static final EntityType<net.minecraft.world.entity.monster.Strider> f_20482_ = register("strider", Builder.<net.minecraft.world.entity.monster.Strider>m_20704_(net.minecraft.world.entity.monster.Strider::new, MobCategory.CREATURE).m_20719_().m_20699_(0.9F, 1.7F)); // STRIDER
    public static final EntityType<Arrow> f_20548_ = register("arrow", Builder.<Arrow>m_20704_(Arrow::new, MobCategory.MISC).m_20699_(0.5F, 0.5F)); // ARROW
    public static final EntityType<Blaze> f_20551_ = register("blaze", Builder.<Blaze>m_20704_(Blaze::new, MobCategory.MONSTER).m_20719_().m_20699_(0.6F, 1.8F)); // BLAZE
    public static final EntityType<Cod> f_20556_ = register("cod", Builder.<Cod>m_20704_(Cod::new, MobCategory.WATER_AMBIENT).m_20699_(0.5F, 0.3F)); // COD
    public static final EntityType<Creeper> f_20558_ = register("creeper", Builder.<Creeper>m_20704_(Creeper::new, MobCategory.MONSTER).m_20699_(0.6F, 1.7F)); // CREEPER
    public static final EntityType<Drowned> f_20562_ = register("drowned", Builder.<Drowned>m_20704_(Drowned::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F)); // DROWNED
    public static final EntityType<Fox> f_20452_ = register("fox", Builder.<Fox>m_20704_(Fox::new, MobCategory.CREATURE).m_20699_(0.6F, 0.7F)); // FOX
    public static final EntityType<Hoglin> f_20456_ = register("hoglin", Builder.<Hoglin>m_20704_(Hoglin::new, MobCategory.MONSTER).m_20699_(1.3964844F, 1.4F)); // HOGLIN
    public static final EntityType<Husk> f_20458_ = register("husk", Builder.<Husk>m_20704_(Husk::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F)); // HUSK
    public static final EntityType<ItemEntity> f_20461_ = register("item", Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F)); // ITEM
    public static final EntityType<Pig> f_20510_ = register("pig", Builder.<Pig>m_20704_(Pig::new, MobCategory.CREATURE).m_20699_(0.9F, 0.9F)); // PIG
    public static final EntityType<net.minecraft.world.entity.animal.PolarBear> f_20514_ = register("polar_bear", Builder.<net.minecraft.world.entity.animal.PolarBear>m_20704_(net.minecraft.world.entity.animal.PolarBear::new, MobCategory.CREATURE).m_20699_(1.4F, 1.4F)); // POLAR_BEAR
    public static final EntityType<Salmon> f_20519_ = register("salmon", Builder.<Salmon>m_20704_(Salmon::new, MobCategory.WATER_AMBIENT).m_20699_(0.7F, 0.4F)); // SALMON
    public static final EntityType<Skeleton> f_20524_ = register("skeleton", Builder.<Skeleton>m_20704_(Skeleton::new, MobCategory.MONSTER).m_20699_(0.6F, 1.99F)); // SKELETON
    public static final EntityType<Spider> f_20479_ = register("spider", Builder.<Spider>m_20704_(Spider::new, MobCategory.MONSTER).m_20699_(1.4F, 0.9F)); // SPIDER
    public static final EntityType<Stray> f_20481_ = register("stray", Builder.<Stray>m_20704_(Stray::new, MobCategory.MONSTER).m_20699_(0.6F, 1.99F)); // STRAY
    public static final EntityType<Zombie> f_20501_ = register("zombie", Builder.<Zombie>m_20704_(Zombie::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F)); // ZOMBIE
    public static final EntityType<ZombifiedPiglin> f_20531_ = register("zombified_piglin", Builder.<ZombifiedPiglin>m_20704_(ZombifiedPiglin::new, MobCategory.MONSTER).m_20719_().m_20699_(0.6F, 1.95F)); // ZOMBIFIED_PIGLIN
    public static final EntityType<net.minecraft.world.entity.monster.CaveSpider> f_20554_ = register("cave_spider", Builder.<net.minecraft.world.entity.monster.CaveSpider>m_20704_(net.minecraft.world.entity.monster.CaveSpider::new, MobCategory.MONSTER).m_20699_(0.7F, 0.5F)); // CAVE_SPIDER
    public static final EntityType<net.minecraft.world.entity.animal.Dolphin> f_20559_ = register("dolphin", Builder.<net.minecraft.world.entity.animal.Dolphin>m_20704_(net.minecraft.world.entity.animal.Dolphin::new, MobCategory.WATER_CREATURE).m_20699_(0.9F, 0.6F)); // DOLPHIN
    public static final EntityType<net.minecraft.world.entity.animal.horse.Donkey> f_20560_ = register("donkey", Builder.<net.minecraft.world.entity.animal.horse.Donkey>m_20704_(net.minecraft.world.entity.animal.horse.Donkey::new, MobCategory.CREATURE).m_20699_(1.3964844F, 1.5F)); // DONKEY
    public static final EntityType<net.minecraft.world.entity.GlowSquid> f_147034_ = register("glow_squid", Builder.<net.minecraft.world.entity.GlowSquid>m_20704_(net.minecraft.world.entity.GlowSquid::new, MobCategory.WATER_CREATURE).m_20699_(0.8F, 0.8F)); // GLOW_SQUID
    public static final EntityType<net.minecraft.world.entity.animal.goat.Goat> f_147035_ = register("goat", Builder.<net.minecraft.world.entity.animal.goat.Goat>m_20704_(net.minecraft.world.entity.animal.goat.Goat::new, MobCategory.CREATURE).m_20699_(0.9F, 1.3F)); // GOAT
    public static final EntityType<net.minecraft.world.entity.animal.Parrot> f_20508_ = register("parrot", Builder.<net.minecraft.world.entity.animal.Parrot>m_20704_(net.minecraft.world.entity.animal.Parrot::new, MobCategory.CREATURE).m_20699_(0.5F, 0.9F)); // PARROT
    public static final EntityType<net.minecraft.world.entity.animal.axolotl.Axolotl> f_147039_ = register("axolotl", Builder.<net.minecraft.world.entity.animal.axolotl.Axolotl>m_20704_(net.minecraft.world.entity.animal.axolotl.Axolotl::new, MobCategory.CREATURE).m_20699_(0.75F, 0.42F)); // AXOLOTL
    public static final EntityType<net.minecraft.world.entity.animal.Ocelot> f_20505_ = register("ocelot", Builder.<net.minecraft.world.entity.animal.Ocelot>m_20704_(net.minecraft.world.entity.animal.Ocelot::new, MobCategory.CREATURE).m_20699_(0.6F, 0.7F)); // OCELOT
    public static final EntityType<net.minecraft.world.entity.animal.Panda> f_20507_ = register("panda", Builder.<net.minecraft.world.entity.animal.Panda>m_20704_(net.minecraft.world.entity.animal.Panda::new, MobCategory.CREATURE).m_20699_(1.3F, 1.25F)); // PANDA
    public static final EntityType<net.minecraft.world.entity.monster.Phantom> f_20509_ = register("phantom", Builder.<net.minecraft.world.entity.monster.Phantom>m_20704_(net.minecraft.world.entity.monster.Phantom::new, MobCategory.MONSTER).m_20699_(0.9F, 0.5F)); // PHANTOM
    public static final EntityType<net.minecraft.world.entity.monster.piglin.PiglinBrute> f_20512_ = register("piglin_brute", Builder.<net.minecraft.world.entity.monster.piglin.PiglinBrute>m_20704_(net.minecraft.world.entity.monster.piglin.PiglinBrute::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F)); // PIGLIN_BRUTE
    public static final EntityType<net.minecraft.world.entity.monster.Shulker> f_20521_ = register("shulker", Builder.<net.minecraft.world.entity.monster.Shulker>m_20704_(net.minecraft.world.entity.monster.Shulker::new, MobCategory.MONSTER).m_20719_().m_20699_(1.0F, 1.0F)); // SHULKER
    public static final EntityType<net.minecraft.world.entity.monster.Silverfish> f_20523_ = register("silverfish", Builder.<net.minecraft.world.entity.monster.Silverfish>m_20704_(net.minecraft.world.entity.monster.Silverfish::new, MobCategory.MONSTER).m_20699_(0.4F, 0.3F)); // SILVERFISH
    public static final EntityType<net.minecraft.world.entity.monster.Vindicator> f_20493_ = register("vindicator", Builder.<net.minecraft.world.entity.monster.Vindicator>m_20704_(net.minecraft.world.entity.monster.Vindicator::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F)); // VINDICATOR
    public static final EntityType<net.minecraft.world.entity.npc.WanderingTrader> f_20494_ = register("wandering_trader", Builder.<net.minecraft.world.entity.npc.WanderingTrader>m_20704_(net.minecraft.world.entity.npc.WanderingTrader::new, MobCategory.CREATURE).m_20699_(0.6F, 1.95F)); // WANDERING_TRADER
    public static final EntityType<net.minecraft.world.entity.monster.WitherSkeleton> f_20497_ = register("wither_skeleton", Builder.<net.minecraft.world.entity.monster.WitherSkeleton>m_20704_(net.minecraft.world.entity.monster.WitherSkeleton::new, MobCategory.MONSTER).m_20719_().m_20699_(0.7F, 2.4F)); // WITHER_SKELETON
    public static final EntityType<net.minecraft.world.entity.monster.ElderGuardian> f_20563_ = register("elder_guardian", Builder.<net.minecraft.world.entity.monster.ElderGuardian>m_20704_(net.minecraft.world.entity.monster.ElderGuardian::new, MobCategory.MONSTER).m_20699_(1.9975F, 1.9975F)); // ELDER_GUARDIAN
    public static final EntityType<net.minecraft.world.entity.boss.enderdragon.EnderDragon> f_20565_ = register("ender_dragon", Builder.<net.minecraft.world.entity.boss.enderdragon.EnderDragon>m_20704_(net.minecraft.world.entity.boss.enderdragon.EnderDragon::new, MobCategory.MONSTER).m_20719_().m_20699_(16.0F, 8.0F)); // ENDER_DRAGON
    public static final EntityType<net.minecraft.world.entity.monster.Evoker> f_20568_ = register("evoker", Builder.<net.minecraft.world.entity.monster.Evoker>m_20704_(net.minecraft.world.entity.monster.Evoker::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F)); // EVOKER
    public static final EntityType<net.minecraft.world.entity.animal.horse.Mule> f_20503_ = register("mule", Builder.<net.minecraft.world.entity.animal.horse.Mule>m_20704_(net.minecraft.world.entity.animal.horse.Mule::new, MobCategory.CREATURE).m_20699_(1.3964844F, 1.6F)); // MULE
    public static final EntityType<net.minecraft.world.entity.animal.Pufferfish> f_20516_ = register("pufferfish", Builder.<net.minecraft.world.entity.animal.Pufferfish>m_20704_(net.minecraft.world.entity.animal.Pufferfish::new, MobCategory.WATER_AMBIENT).m_20699_(0.7F, 0.7F)); // PUFFERFISH
    public static final EntityType<net.minecraft.world.entity.monster.Ravager> f_20518_ = register("ravager", Builder.<net.minecraft.world.entity.monster.Ravager>m_20704_(net.minecraft.world.entity.monster.Ravager::new, MobCategory.MONSTER).m_20699_(1.95F, 2.2F)); // RAVAGER
    public static final EntityType<net.minecraft.world.entity.animal.TropicalFish> f_20489_ = register("tropical_fish", Builder.<net.minecraft.world.entity.animal.TropicalFish>m_20704_(net.minecraft.world.entity.animal.TropicalFish::new, MobCategory.WATER_AMBIENT).m_20699_(0.5F, 0.4F)); // TROPICAL_FISH
    public static final EntityType<net.minecraft.world.entity.animal.Turtle> f_20490_ = register("turtle", Builder.<net.minecraft.world.entity.animal.Turtle>m_20704_(net.minecraft.world.entity.animal.Turtle::new, MobCategory.CREATURE).m_20699_(1.2F, 0.4F)); // TURTLE
    public static final EntityType<LargeFireball> f_20463_ = register("fireball", Builder.<LargeFireball>m_20704_(LargeFireball::new, MobCategory.MISC).m_20699_(1.0F, 1.0F)); // FIREBALL
    public static final EntityType<SmallFireball> f_20527_ = register("small_fireball", Builder.<SmallFireball>m_20704_(SmallFireball::new, MobCategory.MISC).m_20699_(0.3125F, 0.3125F)); // SMALL_FIREBALL
    public static final EntityType<Snowball> f_20477_ = register("snowball", Builder.<Snowball>m_20704_(Snowball::new, MobCategory.MISC).m_20699_(0.25F, 0.25F)); // SNOWBALL
    public static final EntityType<FishingHook> f_20533_ = register("fishing_bobber", Builder.<FishingHook>m_20710_(MobCategory.MISC).m_20699_(0.25F, 0.25F)); // FISHING_BOBBER
    public static final EntityType<Player> f_20532_ = register("player", Builder.<Player>m_20710_(MobCategory.MISC).m_20699_(0.6F, 1.8F)); // PLAYER

    @Nullable
    private final EntityFactory<T> factory;
    private final float width;
    private final float height;
    private final boolean fireImmune;
    private final String descriptionId;

    public EntityType(@Nullable EntityFactory<T> factory, float width, float height, boolean fireImmune, String descriptionId) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.fireImmune = fireImmune;
        this.descriptionId = descriptionId;
    }

    private static <T extends Entity> EntityType<T> register(String id, Builder<T> builder) {
        // Vanilla also registers the type in the entity type registry under its id. Here it is
        // only built.
        return builder.m_20712_(id);
    }

    /** Creates a new entity of this type in the level, or null for a type without a factory (e.g. players). */
    @Nullable
    public T m_20615_(Level level) { // create
        return this.factory == null ? null : this.factory.m_20721_(this, level);
    }

    public float m_20678_() { // getWidth
        return this.width;
    }

    public float m_20679_() { // getHeight
        return this.height;
    }

    public boolean m_20672_() { // fireImmune
        return this.fireImmune;
    }

    public String m_20675_() { // getDescriptionId
        return this.descriptionId;
    }

    @Override
    public String toString() {
        return this.descriptionId;
    }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level); // create
    }

    public static class Builder<T extends Entity> {
        @Nullable
        private final EntityFactory<T> factory;
        private float width = 0.6F;
        private float height = 1.8F;
        private boolean fireImmune;

        private Builder(@Nullable EntityFactory<T> factory) {
            this.factory = factory;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { // of
            // The category is dropped here, while vanilla keeps it on the type.
            return new Builder<>(factory);
        }

        public static <T extends Entity> Builder<T> m_20710_(MobCategory category) { // createNothing
            return new Builder<>(null);
        }

        public Builder<T> m_20699_(float width, float height) { // sized
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder<T> m_20719_() { // fireImmune
            this.fireImmune = true;
            return this;
        }

        public Builder<T> m_20702_(int range) { // clientTrackingRange (not kept: nothing reads it)
            return this;
        }

        public Builder<T> m_20717_(int interval) { // updateInterval (not kept: nothing reads it)
            return this;
        }

        public EntityType<T> m_20712_(String id) { // build
            // The id becomes the description id as it stands, such as "pig", where vanilla uses a
            // translation key like "entity.minecraft.pig" taken from the registry name.
            return new EntityType<>(this.factory, this.width, this.height, this.fireImmune, id);
        }
    }
}
