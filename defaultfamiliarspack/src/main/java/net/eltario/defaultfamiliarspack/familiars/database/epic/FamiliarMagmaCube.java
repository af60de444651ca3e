/*
 * Registers the Embercore magma cube familiar and supplies its quests and abilities to the
 * familiars framework. register posts the familiar's RegisterFamiliarEvent on the mod event bus,
 * then passes the class itself to FamiliarMetadataRegistration.registerBothTypes. magmaGathering
 * and magmaGuardians are Forge event listeners through the class-level subscriber annotation.
 * magmaCreamCollector and moltenSkin carry no @SubscribeEvent and are described only by their
 * annotations. The gathering quest and the ritual transformation share state through
 * QuestActionManager, QuestConstructors and RitualEntityHelper, keyed by player and by the quest
 * name "magmaGathering".
 */
package net.eltario.defaultfamiliarspack.familiars.database.epic;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.MagmaCube;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.eltario.defaultfamiliarspack.entity.ModEntityTypes;
import net.eltario.defaultfamiliarspack.entity.custom.ability.MagmaCubeMinionEntity;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualEntityHelper;
import net.eltario.familiarsmod.familiars.ability.AbilityActionManager;
import net.eltario.familiarsmod.familiars.api.FamiliarMetadataRegistration;
import net.eltario.familiarsmod.familiars.api.RegisterFamiliarEvent;
import net.eltario.familiarsmod.familiars.constructors.QuestConstructors;
import net.eltario.familiarsmod.familiars.handler.FamiliarEventHandler;
import net.eltario.familiarsmod.familiars.quest.QuestActionManager;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityCategory;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityFormat;
import net.eltario.familiarsmod.familiars.util.annotation.QuestCategory;
import net.eltario.familiarsmod.familiars.util.annotation.QuestProgress;
import net.eltario.familiarsmod.familiars.util.enums.FamiliarRarity;

@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class FamiliarMagmaCube {

    /**
     * Posts the registration event before calling registerBothTypes. The id "familiar_magma_cube"
     * built here is rebuilt separately in magmaGathering, where quest completion and the ritual
     * name are looked up by it, so the two strings must stay equal.
     */
    public static void register() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        modEventBus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_magma_cube"),
                ModEntityTypes.FAMILIAR_MAGMA_CUBE_ENTITY,
                "Embercore, Molten Fragment",                                               // Readable Name
                FamiliarRarity.EPIC,                                                        // Rarity
                36.0F,
                40,
                "Minecraft Pack",                                                           // Mod Name
                List.of(                                                                    // Textures
                        new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/epic/familiar_magma_cube.png")
                ),
                "familiar.defaultfamiliarspack.FamiliarMagmaCube.description" // Lang Key for Translatable Description
        ));

        FamiliarMetadataRegistration.registerBothTypes(FamiliarMagmaCube.class);
    }

    // Magma Gathering (Multi-Quest) - gather magma cubes around you; the closest one becomes the ritual entity
    @QuestCategory(value = "multiQuest", titleColor = 16729344)
    @QuestProgress(targetInt = 10, currentInt = 0, targetString = "Magma Cubes in Radius")
    @SubscribeEvent
    public static void magmaGathering(TickEvent.PlayerTickEvent event) {
        // Runs on each player tick but only does work in the END phase, where f_46443_ is false,
        // and when f_19797_ is a multiple of 20. It stops once the quest is completed or a
        // RitualMagmaCube entity is already recorded for the player.
        Player player = event.player;
        if (player.f_19853_.f_46443_) return;
        if (event.phase != TickEvent.Phase.END) return;
        if (player.f_19797_ % 20 != 0) return;

        UUID playerId = player.m_142081_();
        ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_magma_cube");
        if (QuestActionManager.getInstance().isQuestCompleted(playerId, familiarId, "magmaGathering")) return;
        if (RitualEntityHelper.getRitualEntityUUID(player, "RitualMagmaCube") != null) return;

        // Collects MagmaCube entities meeting the player's box grown by 4 blocks in every
        // direction. This one list feeds the count, the particles and the choice of ritual cube.
        List<MagmaCube> nearbyMagmaCubes = player.f_19853_.m_45976_(MagmaCube.class,
                player.m_142469_().m_82400_(4.0));

        // Progress is reset every check so it reflects the current number of nearby magma cubes
        ResourceLocation activeFamiliar = FamiliarEventHandler.getActiveFamiliarId(player);
        QuestConstructors.resetQuestProgress(player, "magmaGathering", activeFamiliar);

        // Example: 12 cubes in range give a count of 12, which is passed with the target 10 to
        // noCompletionTracker after the reset. With no cubes the tracker is skipped and only the
        // reset stands.
        int magmaCubeCount = nearbyMagmaCubes.size();
        if (magmaCubeCount > 0) {
            QuestConstructors.noCompletionTracker(player, "magmaGathering", magmaCubeCount, 10);

            // Particles are only sent through a ServerLevel; five small puffs mark each cube
            // counted this check.
            if (player.f_19853_ instanceof ServerLevel serverLevel) {
                for (MagmaCube magmaCube : nearbyMagmaCubes) {
                    serverLevel.m_8767_(
                            ParticleTypes.f_123756_,
                            magmaCube.m_20185_(), magmaCube.m_20186_() + 0.5, magmaCube.m_20189_(),
                            5, 0.2, 0.2, 0.2, 0.01
                    );
                }
            }
        }

        int newProgress = QuestConstructors.getQuestProgressForActions(player, "magmaGathering");
        // The non-empty test keeps stored progress from triggering the ritual when no cube is in
        // range this check.
        if (newProgress >= 10 && !nearbyMagmaCubes.isEmpty()) {
            // The ritual entity is looked up again immediately before transforming, so the
            // transformation never runs while one is recorded.
            if (RitualEntityHelper.getRitualEntityUUID(player, "RitualMagmaCube") != null) {
                return;
            }

            MagmaCube closestMagmaCube = null;
            double closestDistSq = Double.MAX_VALUE;

            // Picks the cube with the smallest squared distance to the player. The strict
            // less-than keeps the earliest cube in the list on ties: two cubes both at distance
            // squared 4.0 leave the first one chosen.
            for (MagmaCube magmaCube : nearbyMagmaCubes) {
                double distSq = player.m_20280_(magmaCube);
                if (distSq < closestDistSq) {
                    closestDistSq = distSq;
                    closestMagmaCube = magmaCube;
                }
            }

            if (closestMagmaCube != null) {
                String overheadName = RitualEntityHelper.getColoredFamiliarName(familiarId);
                // Turns the chosen live cube into the ritual entity under the tag RitualMagmaCube,
                // passing the quest name and target 10. The same tag is what both early-return
                // checks look up.
                RitualEntityHelper.transformToRitualEntity(
                        player, closestMagmaCube, "RitualMagmaCube", overheadName,
                        overheadName + " has been drawn to your gathering of magma cubes!",
                        ParticleTypes.f_123756_, SoundEvents.f_12112_, true,
                        "magmaGathering", 10
                );

                // visual effect for the other magma cubes around the chosen one
                if (player.f_19853_ instanceof ServerLevel serverLevel) {
                    // Larger, faster bursts (10 particles, spread 0.3) mark the cubes that were
                    // not chosen; the reference comparison skips the transformed one.
                    for (MagmaCube magmaCube : nearbyMagmaCubes) {
                        if (magmaCube != closestMagmaCube) {
                            serverLevel.m_8767_(
                                    ParticleTypes.f_123756_,
                                    magmaCube.m_20185_(), magmaCube.m_20186_() + 0.5, magmaCube.m_20189_(),
                                    10, 0.3, 0.3, 0.3, 0.05
                            );
                        }
                    }
                }
            }
        }
    }

    // Magma Guardians - when a mob attacks the player, summon friendly magma cubes (up to 3 in total) that attack it
    @AbilityCategory(value = "custom", cooldown = 100)
    @AbilityFormat(targetString = "Magma Defenders", color = 16729344)
    @SubscribeEvent
    public static void magmaGuardians(LivingAttackEvent event) {
        // Only attacks on a player, handled where f_46443_ is false, whose source yields a Mob
        // from m_7639_, lead on. The whole spawn is handed as a callback to triggerCustomAbility,
        // which decides whether it runs.
        if (!(event.getEntity() instanceof Player player)) return;
        if (player.f_19853_.f_46443_) return;

        if (event.getSource().m_7639_() instanceof Mob mobAttacker) {
            AbilityActionManager.getInstance().triggerCustomAbility(player, "magmaGuardians", () -> {
                // Caps the player's minions at three across all levels. Example: with one minion
                // alive, neededMagmaCubes is 2, so two are spawned. With three or more, nothing
                // happens, not even the sound.
                int currentMagmaCubeCount = countMagmaCubeMinions(player);
                if (currentMagmaCubeCount >= 3) {
                    return;
                }

                player.f_19853_.m_5594_(
                        null,
                        player.m_142538_(),
                        SoundEvents.f_12112_,
                        SoundSource.PLAYERS,
                        1.0F,
                        1.0F
                );

                int neededMagmaCubes = 3 - currentMagmaCubeCount;

                for (int i = 0; i < neededMagmaCubes; i++) {
                    MagmaCubeMinionEntity magmaCube = ModEntityTypes.MAGMA_CUBE_MINION_ENTITY.get().m_20615_(player.f_19853_);
                    if (magmaCube != null) {
                        // Each offset is uniform in [-1, 1) blocks on X and Z around the player,
                        // at the player's height.
                        double offsetX = (player.m_21187_().nextDouble() - 0.5) * 2.0;
                        double offsetZ = (player.m_21187_().nextDouble() - 0.5) * 2.0;

                        magmaCube.m_6034_(
                                player.m_20185_() + offsetX,
                                player.m_20186_(),
                                player.m_20189_() + offsetZ
                        );

                        // The owner is set before the minion enters the level, and its target
                        // right after, aiming it at the mob that caused this attack.
                        magmaCube.setOwner(player);
                        player.f_19853_.m_7967_(magmaCube);
                        magmaCube.setAttackTarget(mobAttacker);

                        // Names are drawn uniformly from MAGMA_CUBE_NAMES, so two minions from one
                        // trigger may share a name.
                        String randomName = MAGMA_CUBE_NAMES[player.m_21187_().nextInt(MAGMA_CUBE_NAMES.length)];
                        magmaCube.m_6593_(new TextComponent(randomName));
                        magmaCube.m_20340_(true);

                        ((ServerLevel) player.f_19853_).m_8767_(
                                ParticleTypes.f_123756_,
                                magmaCube.m_20185_(), magmaCube.m_20186_() + 0.5, magmaCube.m_20189_(),
                                10, 0.3, 0.3, 0.3, 0.02
                        );
                        ((ServerLevel) player.f_19853_).m_8767_(
                                ParticleTypes.f_123744_,
                                magmaCube.m_20185_(), magmaCube.m_20186_() + 0.5, magmaCube.m_20189_(),
                                5, 0.2, 0.2, 0.2, 0.01
                        );
                    }
                }
            });
        }
    }

    /**
     * Counts MagmaCubeMinionEntity instances whose owner UUID equals the player's m_142081_ value.
     * It scans each ServerLevel from m_20194_ and every entity from m_8583_, and returns 0 when
     * m_20194_ is null. Because equals is called on the player's id, a minion with a null owner
     * UUID is not counted. The full scan runs once per triggered ability.
     */
    private static int countMagmaCubeMinions(Player player) {
        if (player.m_20194_() == null) {
            return 0;
        }

        int count = 0;
        for (ServerLevel level : player.m_20194_().m_129785_()) {
            for (Entity entity : level.m_8583_()) {
                if (entity instanceof MagmaCubeMinionEntity magmaCube) {
                    if (player.m_142081_().equals(magmaCube.getOwnerUUID())) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    /**
     * Thirty display names, indexed through nextInt(MAGMA_CUBE_NAMES.length), so entries can be
     * added or removed without other changes.
     */
    private static final String[] MAGMA_CUBE_NAMES = {
            "Ember Jumper", "Lava Leaper", "Scorch Bouncer", "Flame Blob", "Molten Hopper",
            "Inferno Cube", "Burning Jelly", "Magma Melt", "Blaze Blobber", "Sizzle Slime",
            "Fiery Cube", "Hot Bounce", "Magma Walker", "Cinder Cube", "Ash Clumper",
            "Flame Jiggler", "Lava Drop", "Hell Hopper", "Sear Bouncer", "Char Slurp",
            "Molten Mass", "Fire Glob", "Heat Cube", "Scorch Squish", "Brimstone Bounder",
            "Nether Blob", "Obsidian Maker", "Glowing Goop", "Spark Substance", "Cinder Slimer"
    };

    // Magma Cream Collector (Item Quest) - by collecting 20 magma creams
    @QuestCategory(value = "itemQuest", titleColor = 16729344)
    @QuestProgress(currentInt = 0, targetInt = 20)
    public static Set<Item> magmaCreamCollector() {
        // Returns a one-element immutable set naming the item this quest counts; Set.of throws on
        // duplicates, so listing an item twice would fail at call time.
        return Set.of(Items.f_42542_);
    }

    // Molten Skin (Potion) - gives the player a permanent Fire Resistance effect
    @AbilityCategory(value = "potion", potionEffect = "minecraft:fire_resistance", amplifier = 0)
    @AbilityFormat(targetString = "Molten Skin", color = 16729344)
    public static void moltenSkin(Player player) {
        if (player.f_19853_.f_46443_) return;
        // Skipped where f_46443_ is true; otherwise applies the effect with duration
        // Integer.MAX_VALUE and amplifier 0.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, Integer.MAX_VALUE, 0, false, false));
    }
}
