package net.eltario.defaultfamiliarspack.familiars.database.rare;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.eltario.defaultfamiliarspack.entity.ModEntityTypes;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualEntityHelper;
import net.eltario.familiarsmod.familiars.api.FamiliarMetadataRegistration;
import net.eltario.familiarsmod.familiars.api.RegisterFamiliarEvent;
import net.eltario.familiarsmod.familiars.constructors.QuestConstructors;
import net.eltario.familiarsmod.familiars.handler.FamiliarEventHandler;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityCategory;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityFormat;
import net.eltario.familiarsmod.familiars.util.annotation.QuestCategory;
import net.eltario.familiarsmod.familiars.util.annotation.QuestProgress;
import net.eltario.familiarsmod.familiars.util.enums.FamiliarRarity;

@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class FamiliarZombifiedPiglin {

    public static void register() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // The familiar must be posted on the mod bus before the annotated quests and abilities are
        // registered below.
        modEventBus.post(new RegisterFamiliarEvent(
                // Familiar ID
                new ResourceLocation("defaultfamiliarspack", "familiar_zombified_piglin"),
                // Entity type embodying the familiar form
                ModEntityTypes.FAMILIAR_ZOMBIFIED_PIGLIN_ENTITY,
                // Name shown in the GUI manager
                "Golden Harbinger",
                // Rarity of the familiar
                FamiliarRarity.RARE,
                // Base attack damage of the familiar
                30.0F,
                // Decorative border index for the GUI
                70,
                // Source mod/pack for search bar functionality
                "Minecraft Pack",
                // Texture location related to other variants of the texture (Utilize across rarities OR utilize for same rarity)
                List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/rare/familiar_zombified_piglin.png")),
                // Description lang key
                "familiar.defaultfamiliarspack.FamiliarZombifiedPiglin.description"
        ));

        // Register both quest requirements and abilities automatically
        FamiliarMetadataRegistration.registerBothTypes(FamiliarZombifiedPiglin.class);
    }


    /**
     * Quest 1: Horde Survival
     * Survive for 60 seconds while surrounded by at least 3 angry zombified piglins.
     */
    @QuestCategory(value = "survivalQuest", titleColor = 0xB22222) // Firebrick red
    @QuestProgress(targetInt = 60, currentInt = 0,
            targetString = "seconds survived against an angry horde" )
    @SubscribeEvent
    public static void hordeSurvival(TickEvent.PlayerTickEvent event) {
        // Player ticks fire in both phases, so handling only END counts each tick once.
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        if (player.f_19853_.f_46443_) return;

        // Only run once per second
        if (player.f_19797_ % 20 != 0) return;

        // Search for angry zombified piglins nearby
        List<ZombifiedPiglin> nearbyAngryPiglins = player.f_19853_.m_6443_(
                ZombifiedPiglin.class,
                player.m_142469_().m_82400_(16.0),
                piglin -> piglin.m_21660_()
        );

        ResourceLocation activeFamiliar = FamiliarEventHandler.getActiveFamiliarId(player);

        // Despawn any expired piglins summoned by this player
        if (player.f_19853_ instanceof ServerLevel serverLevel) {
            handleSpectralPiglins(player, serverLevel);
        }

        // Golden Fury boost only applies while this familiar is active
        UUID goldenFuryUUID = UUID.fromString("f01d0a4d-89b5-4ba4-ae9e-b661d1ae33fc");
        if (!new ResourceLocation("defaultfamiliarspack", "familiar_zombified_piglin").equals(activeFamiliar)
                && player.m_21051_(Attributes.f_22281_).m_22111_(goldenFuryUUID) != null) {
            player.m_21051_(Attributes.f_22281_).m_22120_(goldenFuryUUID);
        }

        // Condition: at least 3 angry piglins nearby
        if (nearbyAngryPiglins.size() < 3) {
            // Any single second with fewer than 3 angry piglins resets progress, so the 60 seconds
            // must be continuous.
            QuestConstructors.resetQuestProgress(player, "hordeSurvival", activeFamiliar);
            return;
        }

        // One second of progress is added per qualifying check, toward a target of 60.
        QuestConstructors.noCompletionTracker(player, "hordeSurvival", 1, 60);

        // Play warning sound occasionally
        if (player.m_21187_().nextInt(3) == 0) {
            player.f_19853_.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12611_, SoundSource.HOSTILE, 0.5F, 1.0F);
        }

        // Check if we've reached the target
        int currentProgress = QuestConstructors.getQuestProgressForActions(player, "hordeSurvival");
        // Progress keeps climbing past 60 while the ritual entity exists, so this null check is
        // what stops a second transformation from firing every later second.
        if (currentProgress >= 60 && RitualEntityHelper.getRitualEntityUUID(player, "RitualZombifiedPiglin") == null) {
            // Find the closest piglin for completion effect
            ZombifiedPiglin closest = nearbyAngryPiglins.get(0);
            // Each piglin is compared with the same distance measure, so the smallest one wins; on
            // a tie the earlier piglin in the list stays.
            double closestDist = player.m_20280_(closest);

            for (ZombifiedPiglin piglin : nearbyAngryPiglins) {
                double dist = player.m_20280_(piglin);
                if (dist < closestDist) {
                    closestDist = dist;
                    closest = piglin;
                }
            }

            // Transform the piglin into a ritual entity
            ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_zombified_piglin");
            String overheadName = RitualEntityHelper.getColoredFamiliarName(familiarId);
            RitualEntityHelper.transformToRitualEntity(
                    player,
                    closest,
                    "RitualZombifiedPiglin",
                    overheadName,
                    overheadName + " acknowledges your prowess and offers eternal fealty!",
                    ParticleTypes.f_123745_,
                    SoundEvents.f_12610_,
                    true,
                    "hordeSurvival",
                    60
            );

            // Calm the remaining piglins
            for (ZombifiedPiglin piglin : nearbyAngryPiglins) {
                if (piglin != closest) {
                    // The chosen piglin is skipped because it has just been handed to the ritual
                    // transformation.
                    piglin.m_21662_();
                }
            }
        }
    }

    /**
     * Ability 1: Golden Fury:
     * Passive that increases damage based on the amount of gold equipment the player wears.
     */
    @AbilityCategory("ticking")
    @AbilityFormat(targetString = "Golden Fury", color = 0xFFD700)
    public static void goldenFury(Player player) {
        if (player.f_19853_.f_46443_) return;
        if (player.f_19797_ % 20 != 0) return;

        // Keep the passive effect active without particles
        if (!player.m_21023_(MobEffects.f_19607_)) {
            // The effect lasts 40 ticks, which spans two checks. It is only reapplied once it is
            // absent, so an active effect is never refreshed early.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 40, 0, false, false));
        }

        // Check if player has golden equipment
        int goldItemCount = 0;
        // Only armor-type slots count here; the hands are checked separately below.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.m_20743_() == EquipmentSlot.Type.ARMOR) {
                ItemStack armorItem = player.m_6844_(slot);
                // Matching is by the item's id text, so any item whose id contains "gold" counts.
                // Each slot adds at most 1, whatever the stack size.
                if (armorItem.m_41720_().toString().contains("golden") ||
                        armorItem.m_41720_().toString().contains("gold")) {
                    goldItemCount++;
                }
            }
        }

        // Check for golden items in main or off hand
        if (player.m_21205_().m_41720_().toString().contains("gold") ||
                player.m_21205_().m_41720_().toString().contains("golden")) {
            goldItemCount++;
        }
        if (player.m_21206_().m_41720_().toString().contains("gold") ||
                player.m_21206_().m_41720_().toString().contains("golden")) {
            goldItemCount++;
        }

        // Apply damage boost based on gold equipment
        UUID goldenFuryUUID = UUID.fromString("f01d0a4d-89b5-4ba4-ae9e-b661d1ae33fc");
        if (goldItemCount > 0) {
            // Update the attribute modifier based on current gold items
            if (player.m_21051_(Attributes.f_22281_).m_22111_(goldenFuryUUID) != null) {
                // The modifier is removed and re-added every second so the amount follows gear
                // changes, and the add never meets an existing modifier with the same UUID.
                player.m_21051_(Attributes.f_22281_).m_22120_(goldenFuryUUID);
            }

            // Example: golden helmet and chestplate give 0.2, a 20% increase under MULTIPLY_TOTAL.
            // Four armor slots plus two hands allow up to 6 items, but anything above 5 is capped
            // at 0.5.
            double boostAmount = Math.min(0.5, goldItemCount * 0.1); // Max 50% boost with 5+ gold items
            player.m_21051_(Attributes.f_22281_).m_22118_(
                    new AttributeModifier(goldenFuryUUID, "Golden Fury damage boost", boostAmount, AttributeModifier.Operation.MULTIPLY_TOTAL)
            );

            // Visual feedback for empowered state
            if (player.f_19853_ instanceof ServerLevel serverLevel && player.m_21187_().nextInt(5) == 0) {
                serverLevel.m_8767_(ParticleTypes.f_175827_,
                        player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(),
                        2, 0.3, 0.3, 0.3, 0.01);
            }
        } else {
            // Remove modifier if no gold items
            if (player.m_21051_(Attributes.f_22281_).m_22111_(goldenFuryUUID) != null) {
                // Without gold the boost is removed, so taking gear off ends the bonus within one
                // second.
                player.m_21051_(Attributes.f_22281_).m_22120_(goldenFuryUUID);
            }
        }

        // Occasionally calm a zombified piglin that is targeting the player
        List<ZombifiedPiglin> nearbyPiglins = player.f_19853_.m_6443_(
                ZombifiedPiglin.class,
                player.m_142469_().m_82400_(16.0),
                piglin -> piglin.m_21660_() && piglin.m_5448_() == player
        );

        // Each second there is a 5% chance to calm one randomly chosen piglin that is angry and
        // targeting this player.
        if (!nearbyPiglins.isEmpty() && player.m_21187_().nextFloat() < 0.05f) {
            ZombifiedPiglin piglin = nearbyPiglins.get(player.m_21187_().nextInt(nearbyPiglins.size()));
            piglin.m_21662_();

            if (player.f_19853_ instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(ParticleTypes.f_175827_,
                        piglin.m_20185_(), piglin.m_20186_() + 1.0, piglin.m_20189_(),
                        10, 0.3, 0.3, 0.3, 0.01); // Intense particle burst
            }
        }
    }

    /**
     * Quest 2: Nethergold Infusion
     * Place 16 gold blocks in the Nether.
     */
    @QuestCategory(value = "blockQuest", titleColor = 0xB8860B) // Deep golden color
    @QuestProgress(targetInt = 16, currentInt = 0,
            targetString = "Gold blocks placed in the Nether")
    @SubscribeEvent
    public static void nethergoldInfusion(BlockEvent.EntityPlaceEvent event) {
        if (!(event.getEntity() instanceof Player)) return;
        Player player = (Player) event.getEntity();
        if (player.f_19853_.f_46443_) return;

        // Make sure the player is in the Nether
        if (!player.f_19853_.m_46472_().m_135782_().toString().contains("nether")) return;

        // Check if the placed block is gold
        if (event.getPlacedBlock().m_60734_() != Blocks.f_50074_) return;

        // Track progress
        QuestConstructors.noCompletionTracker(player, "nethergoldInfusion", 1, 16);
        // Progress is added first, then checked against the same target of 16, so the 16th gold
        // block placed is the one that can complete the quest.
        QuestConstructors.manualCompletionTrackerCheck(player, "nethergoldInfusion", 16);

        // Visual effect when placing a gold block to show progress
        if (player.f_19853_ instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123744_,
                    event.getPos().m_123341_() + 0.5, event.getPos().m_123342_() + 0.5, event.getPos().m_123343_() + 0.5,
                    10, 0.5, 0.5, 0.5, 0.01);

            player.f_19853_.m_6263_(null, event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_(),
                    SoundEvents.f_11701_, SoundSource.BLOCKS, 0.5F, 0.8F);
        }
    }

    /**
     * Ability 2: Nether Legion
     * Summons a group of spectral zombified piglins that are marked to despawn after 30
     * seconds.
     * Cooldown: 2 minutes
     */
    @AbilityCategory(value = "hotkey", cooldown = 120)
    @AbilityFormat(targetString = "Nether Legion", color = 0xB22222)
    public static void netherLegion(Player player) {
        if (player.f_19853_.f_46443_) return;

        if (player.f_19853_ instanceof ServerLevel serverLevel) {
            long currentTime = player.f_19853_.m_46467_();
            // nextInt(3) yields 0 to 2, so 3 to 5 piglins are summoned.
            int summonCount = 3 + player.m_21187_().nextInt(3); // 3-5 piglins

            // Visual summoning effect
            serverLevel.m_8767_(ParticleTypes.f_123745_,
                    player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    50, 3.0, 0.1, 3.0, 0.05);

            player.f_19853_.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12610_, SoundSource.PLAYERS, 1.5F, 0.7F);

            // Summon spectral piglins in a circle around player
            for (int i = 0; i < summonCount; i++) {
                // Angles are evenly spaced around a circle of radius 2.5 blocks. With 4 piglins
                // they fall at 0, π/2, π and 3π/2.
                double angle = (Math.PI * 2 * i) / summonCount;
                double x = player.m_20185_() + (2.5 * Math.cos(angle));
                double z = player.m_20189_() + (2.5 * Math.sin(angle));

                // Find valid y position
                BlockPos spawnPos = new BlockPos(x, player.m_20186_(), z);
                // Climbs one block at a time until a block passes m_60795_ or the level's height
                // limit is reached. At the limit, the spawn stays at that top position.
                while (!player.f_19853_.m_8055_(spawnPos).m_60795_() &&
                        spawnPos.m_123342_() < player.f_19853_.m_151558_()) {
                    spawnPos = spawnPos.m_7494_();
                }

                // Spawn zombified piglin
                ZombifiedPiglin spectralPiglin = EntityType.f_20531_.m_20615_(serverLevel);
                if (spectralPiglin != null) {
                    // The +0.5 places the piglin in the center of the block column rather than on
                    // its corner.
                    spectralPiglin.m_6034_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5);
                    spectralPiglin.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42430_));
                    spectralPiglin.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 600, 0, false, false));

                    // Mark for despawn after duration
                    var nbt = spectralPiglin.getPersistentData();
                    // Example: summoned at game time 1000, despawnTime is 1600, which is 600 ticks
                    // or 30 seconds at 20 ticks per second. This matches the 600-tick effect
                    // applied above.
                    nbt.m_128356_("despawnTime", currentTime + (20 * 30)); // 30 seconds
                    // summonerUUID ties the piglin to this player. The despawn helper and
                    // piglinsDefendPlayer both match on this key.
                    nbt.m_128362_("summonerUUID", player.m_142081_());

                    // Give a damage boost
                    spectralPiglin.m_21051_(Attributes.f_22281_).m_22125_(
                            new AttributeModifier("Spectral strength", 2.0, AttributeModifier.Operation.ADDITION)
                    );

                    serverLevel.m_7967_(spectralPiglin);

                    // Summon effect for each piglin
                    serverLevel.m_8767_(ParticleTypes.f_123746_,
                            spectralPiglin.m_20185_(), spectralPiglin.m_20186_() + 1.0, spectralPiglin.m_20189_(),
                            15, 0.3, 0.5, 0.3, 0.02);

                    // Auto-target hostile mobs
                    List<Monster> nearbyHostiles = serverLevel.m_6443_(
                            Monster.class,
                            spectralPiglin.m_142469_().m_82400_(16.0),
                            monster -> !(monster instanceof ZombifiedPiglin)
                    );

                    if (!nearbyHostiles.isEmpty()) {
                        // Natural zombified piglins are excluded from the candidates too, so
                        // summons never pick any zombified piglin as a target.
                        Monster target = nearbyHostiles.get(player.m_21187_().nextInt(nearbyHostiles.size()));
                        spectralPiglin.m_6710_(target);
                    }
                }
            }

            // Despawn any expired piglins summoned by this player
            // This runs after the new summons are spawned. Their despawnTime is still 600 ticks
            // away, so only earlier summons within 32 blocks whose time has passed are removed.
            handleSpectralPiglins(player, serverLevel);
        }
    }

    /**
     * Helper method to handle despawning spectral piglins
     */
    private static void handleSpectralPiglins(Player player, ServerLevel serverLevel) {
        List<ZombifiedPiglin> piglins = serverLevel.m_6443_(
                ZombifiedPiglin.class,
                new AABB(player.m_142538_()).m_82400_(32.0),
                piglin -> {
                    var nbt = piglin.getPersistentData();
                    // Piglins without the tag and piglins summoned by other players are left
                    // alone.
                    return nbt.m_128441_("summonerUUID") && nbt.m_128342_("summonerUUID").equals(player.m_142081_());
                }
        );

        long currentTime = serverLevel.m_46467_();
        for (ZombifiedPiglin piglin : piglins) {
            var nbt = piglin.getPersistentData();
            long despawnTime = nbt.m_128454_("despawnTime");

            // The check uses >=, so a piglin is removed on the exact despawn tick or any time
            // after it.
            if (currentTime >= despawnTime) {
                // Despawn effect
                serverLevel.m_8767_(ParticleTypes.f_123746_,
                        piglin.m_20185_(), piglin.m_20186_() + 1.0, piglin.m_20189_(),
                        15, 0.3, 0.5, 0.3, 0.02);

                piglin.m_146870_();
            }
        }
    }

    /**
     * Event to make summoned piglins defend the player
     */
    @SubscribeEvent
    public static void piglinsDefendPlayer(LivingHurtEvent event) {
        if (!(event.getEntityLiving() instanceof Player)) return;
        Player player = (Player) event.getEntityLiving();
        if (player.f_19853_.f_46443_) return;
        // The source entity may be absent or not living. The cast below relies on this check.
        Entity attacker = event.getSource().m_7639_();
        if (!(attacker instanceof LivingEntity)) return;

        // Find summoned piglins nearby
        List<ZombifiedPiglin> summonedPiglins = player.f_19853_.m_6443_(
                ZombifiedPiglin.class,
                player.m_142469_().m_82400_(20.0),
                piglin -> {
                    var nbt = piglin.getPersistentData();
                    // This matches the same summoner tag as the despawn helper, but within a
                    // 20-block range instead of 32.
                    return nbt.m_128441_("summonerUUID") && nbt.m_128342_("summonerUUID").equals(player.m_142081_());
                }
        );

        // Make them target the attacker
        for (ZombifiedPiglin piglin : summonedPiglins) {
            piglin.m_6710_((LivingEntity) attacker);

            // Visual indicator of combat loyalty
            if (player.f_19853_ instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(ParticleTypes.f_123792_,
                        piglin.m_20185_(), piglin.m_20186_() + 1.8, piglin.m_20189_(),
                        1, 0.1, 0.1, 0.1, 0.0);
            }
        }
    }


}
