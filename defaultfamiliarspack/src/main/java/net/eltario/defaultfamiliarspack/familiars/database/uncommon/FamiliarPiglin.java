package net.eltario.defaultfamiliarspack.familiars.database.uncommon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.EntityMobGriefingEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.server.ServerLifecycleHooks;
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
import net.eltario.defaultfamiliarspack.familiars.helper.ServerTaskScheduler;

@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class FamiliarPiglin {

    public static void register() {
        // Register the familiar with the Forge event bus
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Register the familiar
        modEventBus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_piglin"),
                ModEntityTypes.FAMILIAR_PIGLIN_ENTITY,
                "Guldan, Nether Trader",
                FamiliarRarity.UNCOMMON,
                30f,
                70,
                "Minecraft Pack",
                List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_piglin.png")),
                "familiar.defaultfamiliarspack.FamiliarPiglin.description"
        ));


        // This runs after the register event is posted and is given the class itself, not an
        // instance.
        FamiliarMetadataRegistration.registerBothTypes(FamiliarPiglin.class);
    }

    /**
     * This and the next two constants feed annotation values, so they must stay compile-time
     * constants.
     */
    private static final String GOLDEN_EXCHANGE_STRING = "Barters Completed";
    private static final int QUEST_COLOR = 0xFFD700;  // Golden color for quest text
    private static final int GOLDEN_EXCHANGE_TARGET = 10; // Requires 10 successful barters

    /**
     * The same key is used for the preemptive check, progress tracking, the progress lookup and
     * the ritual check. Changing it in one place splits the quest.
     */
    private static final String QUEST_NAME = "goldenExchange";

    /** Constants for ritual transformation */
    private static final ResourceLocation FAMILIAR_ID = new ResourceLocation("defaultfamiliarspack", "familiar_piglin");
    private static final String CUSTOM_MESSAGE = "The deal is sealed. {Name} acknowledges your trade prowess.";

    /**
     * Quest completion handler - player must complete 10 barters with Piglins
     * Only counts when the barter actually results in gold consumption
     */
    @QuestCategory(
            value = "clickQuest",
            titleColor = QUEST_COLOR
    )
    @QuestProgress(
            targetInt = GOLDEN_EXCHANGE_TARGET,
            currentInt = 0,  // Start at 0
            targetString = GOLDEN_EXCHANGE_STRING,
            IntxInt_String = true
    )
    @SubscribeEvent
    public static void goldenExchange(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getPlayer();

        // Use the pre-emptive quest checks helper method
        if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, QUEST_NAME)) {
            return; // Quest already completed
        }

        // Make sure we're dealing with a Piglin
        if (event.getTarget() instanceof Piglin piglin) {
            // The player is interacting with a Piglin
            ItemStack heldItem = MethodCreationFactory.getHeldItem(player, event);

            // If player is holding gold and right-clicking a Piglin
            if (heldItem.m_41720_() == Items.f_42417_) {
                // Store the current gold amount
                int goldCountBefore = heldItem.m_41613_();

                // Check if the gold decreased (indicating a successful barter acceptance)
                player.f_19853_.m_142572_().m_6937_(new TickTask(1, () -> {
                    // Get the updated gold count after the interaction
                    int goldCountAfter = player.m_21120_(event.getHand()).m_41613_();

                    // If gold was consumed, it means the barter was accepted
                    if (goldCountAfter < goldCountBefore) {
                        // Count this as a successful barter
                        FamiliarDataFactory.zTRACKER_NoCompletion(player, QUEST_NAME, 1, GOLDEN_EXCHANGE_TARGET);

                        // Visual and sound feedback for successful barter
                        ServerLevel serverLevel = MethodCreationFactory.getServerLevel(player);
                        if (serverLevel != null) {
                            EffectCreationFactory.createParticleExplosion(
                                    serverLevel,
                                    piglin.m_20182_().m_82520_(0, 1, 0),
                                    ParticleTypes.f_123749_,
                                    10
                            );

                            MethodCreationFactory.playSound(player,
                                    SoundEvents.f_12238_,
                                    1.0F,
                                    1.0F);
                        }

                        // --- Transformation Check ---
                        int currentProgress = FamiliarDataFactory.getHighestQuestProgress(player, QUEST_NAME);
                        // The progress read back includes the barter just added. The tenth
                        // accepted barter reaches the target and starts the ritual.
                        if (currentProgress >= GOLDEN_EXCHANGE_TARGET) {
                            // Quest is complete - wait 10 ticks then transform
                            ServerTaskScheduler.schedule(10, () -> {
                                // The Piglin passed here is the one captured from the original
                                // interaction event.
                                RitualCreationUtil.checkProgressAndtransformInteractedEntity(
                                        player,
                                        piglin,
                                        QUEST_NAME,
                                        GOLDEN_EXCHANGE_TARGET,
                                        "RitualPiglin",
                                        FAMILIAR_ID,
                                        ParticleTypes.f_175827_,
                                        SoundEvents.f_12238_,
                                        CUSTOM_MESSAGE
                                );
                            });
                        }
                        // --- End Transformation Check ---
                    }
                }));
            }
        }
    }

    private static final String GOLDEN_OFFERS_STRING = "Piglin's barters are enhanced!";
    private static final int GOLDEN_OFFERS_COLOR = 0xFFD700; // Golden color to match the quest
    private static final int BARTER_ANIMATION_TIME = 120; // 6 seconds

    // Map to track pending barters
    private static final Map<UUID, BarterInfo> PENDING_BARTERS = new HashMap<>();

    // Class to store barter information
    private static class BarterInfo {
        /**
         * The level is stored with the entry so the tick handler can read that level's clock and
         * find the entities there without knowing the player's current level.
         */
        final UUID playerUUID;
        final long executeAtTime;
        final ServerLevel level;

        BarterInfo(UUID playerUUID, long executeAtTime, ServerLevel level) {
            this.playerUUID = playerUUID;
            this.executeAtTime = executeAtTime;
            this.level = level;
        }
    }

    // Particle constants
    private static final SimpleParticleType PLAYER_PARTICLE = ParticleTypes.f_123748_;
    private static final SimpleParticleType PIGLIN_PARTICLE = ParticleTypes.f_175827_;
    private static final int PLAYER_PARTICLE_COUNT = 10;
    private static final int PIGLIN_PARTICLE_COUNT = 15;
    private static final double PLAYER_Y_OFFSET = 1.0;
    private static final double PIGLIN_Y_OFFSET = 1.0;

    // Number of items per barter
    private static final int MIN_ITEMS_PER_BARTER = 1;
    /**
     * With 0, every barter produces exactly one item stack.
     */
    private static final int MAX_ADDITIONAL_ITEMS = 0;

    // Top-level weights
    private static final float DEFAULT_ITEMS_WEIGHT = 80.0f;
    /**
     * The top-level weights are read on a 0 to 100 scale and must add to 100 with
     * NETHERITE_WEIGHT, as 80 + 15 + 5 do.
     */
    private static final float DIAMOND_ITEMS_WEIGHT = 15.0f;

    // Enhanced base weights
    private static final float NETHERITE_WEIGHT = 5.0f;

    // Sub-weights for diamond items
    private static final float DIAMOND_GOOD_WEIGHT = 10.0f;

    // Sub-weights for netherite items
    private static final float NETHERITE_GEAR_WEIGHT = 4.985f;
    private static final float NETHERITE_BASIC_ENCHANT_WEIGHT = 0.01f;
    /**
     * The netherite sub-weights 4.985 + 0.01 + 0.005 add up to NETHERITE_WEIGHT.
     */
    private static final float NETHERITE_FULL_ENCHANT_WEIGHT = 0.005f;

    // Sub-weights for default items
    private static final float ENHANCED_MATERIAL_WEIGHT = 25.0f;     // Ender pearls and obsidian
    private static final float ENHANCED_POTION_WEIGHT = 10.0f;
    /**
     * Potion, book and material weights use 45 of the 80 default weight. The other 35 falls
     * through to createEnhancedDefaultItem.
     */
    private static final float ENHANCED_BOOK_WEIGHT = 10.0f;

    // Netherite ingots count
    private static final int MIN_NETHERITE_INGOTS = 1;
    /**
     * This is used as an exclusive nextInt bound, not as a maximum.
     */
    private static final int MAX_NETHERITE_INGOTS = 2;

    // Enhanced item counts for base materials
    private static final int MIN_ENDER_PEARL_COUNT = 4;
    private static final int MAX_ADDITIONAL_ENDER_PEARLS = 4;

    private static final int MIN_OBSIDIAN_COUNT = 4;
    private static final int MAX_ADDITIONAL_OBSIDIAN = 4;

    private static final float STACK_MULTIPLIER = 2.0f;
    private static final String PLAYER_ONLY_TAG = "PlayerOnlyItem";

    @AbilityCategory("custom")
    @AbilityFormat(
            targetString = GOLDEN_OFFERS_STRING,
            color = GOLDEN_OFFERS_COLOR
    )
    @SubscribeEvent
    public static void goldenOffers(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getPlayer();

        // Use the pre-emptive ability checks helper method
        if (!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, "goldenOffers")) {
            return;
        }

        if (event.getTarget() instanceof Piglin piglin) {
            // Baby Piglins are skipped before the held item is even inspected.
            if (piglin.m_6162_()) {
                return; // Skip baby Piglins
            }

            ItemStack heldItem = event.getItemStack();
            if (heldItem.m_41720_() == Items.f_42417_) {
                int currentCount = heldItem.m_41613_();

                // Delay to check if barter was successful
                player.f_19853_.m_142572_().m_6937_(new TickTask(1, () -> {
                    // This re-reads the event's stack, not the hand slot, and compares it with the
                    // count captured before the task was queued.
                    int newCount = event.getItemStack().m_41613_();

                    // If gold was consumed, barter was successful
                    if (newCount < currentCount) {
                        // Apply an effect to the Piglin for the barter duration
                        piglin.m_7292_(new MobEffectInstance(MobEffects.f_19619_, BARTER_ANIMATION_TIME, 0, false, true));

                        // Get the ServerLevel for particles and scheduling
                        ServerLevel serverLevel = MethodCreationFactory.getServerLevel(player);
                        // With no ServerLevel nothing is queued, so this barter gives no enhanced
                        // drop.
                        if (serverLevel != null) {
                            // Create particle effects
                            EffectCreationFactory.createParticleExplosion(
                                    serverLevel,
                                    player.m_20182_().m_82520_(0, PLAYER_Y_OFFSET, 0),
                                    PLAYER_PARTICLE,
                                    PLAYER_PARTICLE_COUNT
                            );

                            EffectCreationFactory.createParticleExplosion(
                                    serverLevel,
                                    piglin.m_20182_().m_82520_(0, PIGLIN_Y_OFFSET, 0),
                                    PIGLIN_PARTICLE,
                                    PIGLIN_PARTICLE_COUNT
                            );

                            // Schedule barter completion
                            long currentTime = serverLevel.m_46467_();
                            // At game time 1000, for example, the loot is due at 1120, which is 6
                            // seconds at 20 ticks per second.
                            long executeTime = currentTime + BARTER_ANIMATION_TIME;
                            // The map is keyed by Piglin UUID, so a second barter with the same
                            // Piglin before the first is due replaces the earlier entry and
                            // restarts its timer. That Piglin throws one enhanced drop, not two.
                            PENDING_BARTERS.put(piglin.m_142081_(), new BarterInfo(player.m_142081_(), executeTime, serverLevel));
                        }
                    }
                }));
            }
        }
    }

    // Server tick handler to process pending barters
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // The handler works only in the END phase and returns at once when nothing is pending, so
        // most ticks cost one map check.
        if (event.phase != TickEvent.Phase.END || PENDING_BARTERS.isEmpty()) {
            return;
        }

        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) return;

        // Process pending barters
        Iterator<Map.Entry<UUID, BarterInfo>> it = PENDING_BARTERS.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<UUID, BarterInfo> entry = it.next();
            UUID piglinId = entry.getKey();
            BarterInfo info = entry.getValue();

            ServerLevel level = info.level;
            // Each entry waits on the game time of the level it was scheduled in, not on server
            // ticks counted here. An entry due at 1120 fires on the first END tick where that
            // level's time is 1120 or more.
            if (level != null && level.m_46467_() >= info.executeAtTime) {
                // Check if both entities still exist
                Entity piglinEntity = level.m_8791_(piglinId);
                Entity playerEntity = level.m_8791_(info.playerUUID);

                if (piglinEntity instanceof Piglin validPiglin && playerEntity instanceof Player validPlayer) {
                    if (validPiglin.m_6084_() && validPlayer.m_6084_()) {
                        // Create and launch barter items
                        generateAndThrowBarterLoot(level, validPiglin, validPlayer);
                    }
                }

                // The entry is removed once it is due, whether or not loot was thrown. A Piglin or
                // player that is gone or fails the check above loses that barter for good. Removal
                // goes through the iterator so the map can change during the loop.
                it.remove(); // Remove from pending barters
            }
        }
    }

    // Generates the barter loot and throws it towards the player
    private static void generateAndThrowBarterLoot(ServerLevel level, Piglin piglin, Player player) {
        List<ItemStack> enhancedItems = new ArrayList<>();

        // Generate a single enhanced item or stack
        int itemCount = MIN_ITEMS_PER_BARTER + level.m_5822_().nextInt(MAX_ADDITIONAL_ITEMS + 1);

        for (int i = 0; i < itemCount; i++) {
            ItemStack enhancedItem = generateEnhancedBarterItem(level.m_5822_());
            enhancedItems.add(enhancedItem);
        }

        // Spawn and launch each item
        for (ItemStack stack : enhancedItems) {
            // Calculate direction to player (normalize)
            Vec3 direction = player.m_20182_().m_82546_(piglin.m_20182_()).m_82541_();

            // Calculate distance
            double distanceToPlayer = player.m_20182_().m_82554_(piglin.m_20182_());

            // Create item entity slightly in front of the Piglin
            ItemEntity itemEntity = new ItemEntity(
                    level,
                    piglin.m_20185_() + direction.f_82479_ * 0.3,  // Small offset from Piglin
                    piglin.m_20186_() + 1.0,
                    piglin.m_20189_() + direction.f_82481_ * 0.3,  // Small offset from Piglin
                    stack
            );

            // Set the persistent NBT data on the item
            CompoundTag itemTag = itemEntity.getPersistentData();
            // The owner's UUID is stored as a string under PLAYER_ONLY_TAG. onItemPickup reads the
            // key, and onEntityJoin parses the value.
            itemTag.m_128359_(PLAYER_ONLY_TAG, player.m_142081_().toString());

            // Calculate launch force based on distance (capped at a reasonable maximum)
            float throwStrength = 0.3f + (float) Math.min(0.3f, distanceToPlayer * 0.05);

            // Launch with VERY low arc (almost straight line to player)
            itemEntity.m_20334_(
                    direction.f_82479_ * throwStrength + level.f_46441_.nextDouble() * 0.1 - 0.05,  // Add slight randomness
                    0.2 + level.f_46441_.nextDouble() * 0.1,                                        // Very low upward velocity
                    direction.f_82481_ * throwStrength + level.f_46441_.nextDouble() * 0.1 - 0.05   // Add slight randomness
            );

            // Set the thrower ID on the item
            itemEntity.m_32047_(player.m_142081_());

            // Set a short pickup delay
            itemEntity.m_32010_(5); // 0.25 seconds

            // Add to world
            level.m_7967_(itemEntity);
        }

        // Play sound for throwing
        level.m_6263_(null, piglin.m_20185_(), piglin.m_20186_(), piglin.m_20189_(),
                SoundEvents.f_11887_, SoundSource.NEUTRAL, 1.0f, 1.0f);

        // Spawn some particles at piglin's location
        level.m_8767_(ParticleTypes.f_123809_,
                piglin.m_20185_(), piglin.m_20186_() + 1.0, piglin.m_20189_(),
                30, 0.3, 0.3, 0.3, 0.1);
    }

    // Event handler to prevent Piglins from picking up player-only items
    @SubscribeEvent
    public static void onItemPickup(EntityMobGriefingEvent event) {
        // Only check Piglins
        if (!(event.getEntity() instanceof Piglin piglin)) {
            // Only Piglin pickups are filtered, so players and other entities can still collect
            // tagged items.
            return;
        }

        // Get the item entities within the Piglin's pickup reach
        for (ItemEntity itemEntity : piglin.f_19853_.m_45976_(ItemEntity.class, piglin.m_142469_().m_82377_(1.0, 0.0, 1.0))) {
            // Only the presence of the key is checked, so a tagged item is blocked for every Piglin
            // whatever UUID it holds.
            CompoundTag itemTag = itemEntity.getPersistentData();

            // If item has player ownership tag
            if (itemTag.m_128441_(PLAYER_ONLY_TAG)) {
                // Deny this tick's pickups, so untagged items within reach wait too
                event.setResult(Event.Result.DENY);
            }
        }
    }

    // Restores the thrower of player-only items when they join the world
    @SubscribeEvent
    public static void onEntityJoin(EntityJoinWorldEvent event) {
        // The thrower is re-applied from the tag every time a tagged item entity joins a level.
        if (event.getEntity() instanceof ItemEntity itemEntity && !event.getWorld().m_5776_()) {
            CompoundTag itemTag = itemEntity.getPersistentData();

            // Items with ownership NBT get their thrower set from the tag
            if (itemTag.m_128441_(PLAYER_ONLY_TAG)) {
                try {
                    // UUID.fromString throws on a malformed value. The catch then skips both the
                    // thrower and the particles for that item.
                    UUID playerUuid = UUID.fromString(itemTag.m_128461_(PLAYER_ONLY_TAG));
                    // Set the thrower ID to the correct player
                    itemEntity.m_32047_(playerUuid);

                    // Add a small particle effect on the item
                    if (event.getWorld() instanceof ServerLevel level) {
                        level.m_8767_(
                                ParticleTypes.f_123748_,
                                itemEntity.m_20185_(),
                                itemEntity.m_20186_() + 0.2,
                                itemEntity.m_20189_(),
                                5,  // particle count
                                0.1, 0.1, 0.1,  // spread
                                0.01  // speed
                        );
                    }
                } catch (Exception ignored) {
                    // Ignore invalid UUIDs
                }
            }
        }
    }

    /**
     * Generates an enhanced barter item using weighted rolls
     */
    private static ItemStack generateEnhancedBarterItem(Random random) {
        // The roll is in [0, 100), and the top-level weights 5 + 15 + 80 add up to exactly 100.
        // Netherite covers [0, 5), diamond [5, 20) and the default pool the rest.
        float roll = random.nextFloat() * 100; // 0-100 scale

        // Check netherite items first (base 5% chance)
        float currentThreshold = 0;
        if (roll < NETHERITE_WEIGHT) {
            // Generate netherite item with sub-rolls
            float netheriteRoll = random.nextFloat() * NETHERITE_WEIGHT;
            float netheriteThreshold = 0;

            // Check for fully enchanted netherite
            netheriteThreshold += NETHERITE_FULL_ENCHANT_WEIGHT;
            if (netheriteRoll < netheriteThreshold) {
                return createFullyEnchantedNetheriteGear(random);
            }

            // Check for basic enchanted netherite
            netheriteThreshold += NETHERITE_BASIC_ENCHANT_WEIGHT;
            if (netheriteRoll < netheriteThreshold) {
                return createBasicEnchantedNetheriteGear(random);
            }

            // Check for plain netherite gear
            netheriteThreshold += NETHERITE_GEAR_WEIGHT;
            if (netheriteRoll < netheriteThreshold) {
                return createPlainNetheriteGear(random);
            }

            // Default to netherite ingots
            return createNetheriteIngots(random);
        }

        // Check diamond items next (15% chance)
        currentThreshold += NETHERITE_WEIGHT;
        // Diamond gear takes 15% of all rolls. The sub-roll in [0, 15) picks good gear below 10,
        // which is two thirds of diamond results, and basic gear otherwise.
        if (roll < currentThreshold + DIAMOND_ITEMS_WEIGHT) {
            float diamondRoll = random.nextFloat() * DIAMOND_ITEMS_WEIGHT;
            if (diamondRoll < DIAMOND_GOOD_WEIGHT) {
                return createGoodEnchantedDiamondGear(random);
            } else {
                return createBasicEnchantedDiamondGear(random);
            }
        }

        // Default items for the rest (80% chance)
        currentThreshold += DIAMOND_ITEMS_WEIGHT;
        // This is a fresh roll in [0, 80) and does not reuse the top-level roll. Potion and book
        // each take 10 of 80, materials take 25 and default items the remaining 35. Overall that
        // is 10%, 10%, 25% and 35%.
        float defaultRoll = random.nextFloat() * DEFAULT_ITEMS_WEIGHT;

        float defaultThreshold = 0;
        defaultThreshold += ENHANCED_POTION_WEIGHT;
        if (defaultRoll < defaultThreshold) {
            return createEnhancedPotion(random);
        }

        defaultThreshold += ENHANCED_BOOK_WEIGHT;
        if (defaultRoll < defaultThreshold) {
            return createEnhancedBook(random);
        }

        defaultThreshold += ENHANCED_MATERIAL_WEIGHT;
        if (defaultRoll < defaultThreshold) {
            return createEnhancedMaterial(random);
        }

        // Fallback to enhanced default item
        return createEnhancedDefaultItem(random);
    }

    /**
     * Creates Netherite Ingots
     */
    private static ItemStack createNetheriteIngots(Random random) {
        ItemStack ingots = new ItemStack(Items.f_42418_);
        // MAX_NETHERITE_INGOTS is the exclusive bound of nextInt, so the count is 1 or 2, never 3.
        ingots.m_41764_(MIN_NETHERITE_INGOTS + random.nextInt(MAX_NETHERITE_INGOTS));
        return ingots;
    }

    /**
     * Creates fully enchanted netherite gear
     */
    private static ItemStack createFullyEnchantedNetheriteGear(Random random) {
        ItemStack netheriteItem;

        // Select random gear type
        switch (random.nextInt(5)) {
            case 0 -> netheriteItem = new ItemStack(Items.f_42480_);
            case 1 -> netheriteItem = new ItemStack(Items.f_42481_);
            case 2 -> netheriteItem = new ItemStack(Items.f_42482_);
            case 3 -> netheriteItem = new ItemStack(Items.f_42483_);
            default -> netheriteItem = new ItemStack(Items.f_42393_);
        }

        Map<Enchantment, Integer> enchantments = new HashMap<>();

        // Add appropriate high-level enchantments based on item type
        if (netheriteItem.m_41720_() == Items.f_42393_) {
            enchantments.put(Enchantments.f_44977_, 5);
            enchantments.put(Enchantments.f_44981_, 2);
            enchantments.put(Enchantments.f_44962_, 1);
            enchantments.put(Enchantments.f_44986_, 3);
            enchantments.put(Enchantments.f_44983_, 3);
        } else {
            enchantments.put(Enchantments.f_44965_, 4);
            enchantments.put(Enchantments.f_44972_, 3);
            enchantments.put(Enchantments.f_44962_, 1);
            enchantments.put(Enchantments.f_44986_, 3);

            // Add specific enchantments for different armor types
            if (netheriteItem.m_41720_() == Items.f_42483_) {
                enchantments.put(Enchantments.f_44976_, 3);
                enchantments.put(Enchantments.f_44973_, 3);
                enchantments.put(Enchantments.f_44967_, 4);
            } else if (netheriteItem.m_41720_() == Items.f_42480_) {
                enchantments.put(Enchantments.f_44970_, 3);
                enchantments.put(Enchantments.f_44971_, 1);
            }
        }

        EnchantmentHelper.m_44865_(enchantments, netheriteItem);

        // Add special name
        netheriteItem.m_41714_(new TextComponent("Masterwork Netherite")
                .m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD));

        return netheriteItem;
    }

    /**
     * Creates basic enchanted netherite gear
     */
    private static ItemStack createBasicEnchantedNetheriteGear(Random random) {
        ItemStack netheriteItem;

        // Select random gear type
        switch (random.nextInt(5)) {
            case 0 -> netheriteItem = new ItemStack(Items.f_42480_);
            case 1 -> netheriteItem = new ItemStack(Items.f_42481_);
            case 2 -> netheriteItem = new ItemStack(Items.f_42482_);
            case 3 -> netheriteItem = new ItemStack(Items.f_42483_);
            default -> netheriteItem = new ItemStack(Items.f_42393_);
        }

        Map<Enchantment, Integer> enchantments = new HashMap<>();

        // Add appropriate enchantments with standard levels
        if (netheriteItem.m_41720_() == Items.f_42393_) {
            enchantments.put(Enchantments.f_44977_, 3);
            // The second enchantment is added half the time, and Protection is added in 30% of
            // armour rolls.
            if (random.nextFloat() < 0.5) {
                enchantments.put(Enchantments.f_44981_, 1);
            }
        } else {
            enchantments.put(Enchantments.f_44965_, 2 + random.nextInt(2)); // Protection II-III
            if (random.nextFloat() < 0.3) {
                enchantments.put(Enchantments.f_44986_, 2);
            }

            // Special for boots
            if (netheriteItem.m_41720_() == Items.f_42483_ && random.nextFloat() < 0.5) {
                enchantments.put(Enchantments.f_44976_, 1 + random.nextInt(2));
            }
        }

        EnchantmentHelper.m_44865_(enchantments, netheriteItem);

        // Add special name
        netheriteItem.m_41714_(new TextComponent("Enchanted Netherite")
                .m_130940_(ChatFormatting.DARK_PURPLE));

        return netheriteItem;
    }

    /**
     * Creates unenchanted netherite gear
     */
    private static ItemStack createPlainNetheriteGear(Random random) {
        ItemStack netheriteItem;

        // Select random gear type
        switch (random.nextInt(5)) {
            case 0 -> netheriteItem = new ItemStack(Items.f_42480_);
            case 1 -> netheriteItem = new ItemStack(Items.f_42481_);
            case 2 -> netheriteItem = new ItemStack(Items.f_42482_);
            case 3 -> netheriteItem = new ItemStack(Items.f_42483_);
            default -> netheriteItem = new ItemStack(Items.f_42393_);
        }

        return netheriteItem;
    }

    /**
     * Creates good enchanted diamond gear
     */
    private static ItemStack createGoodEnchantedDiamondGear(Random random) {
        ItemStack diamondItem;

        // Select random gear type
        switch (random.nextInt(5)) {
            case 0 -> diamondItem = new ItemStack(Items.f_42472_);
            case 1 -> diamondItem = new ItemStack(Items.f_42473_);
            case 2 -> diamondItem = new ItemStack(Items.f_42474_);
            case 3 -> diamondItem = new ItemStack(Items.f_42475_);
            default -> diamondItem = new ItemStack(Items.f_42388_);
        }

        Map<Enchantment, Integer> enchantments = new HashMap<>();

        // Add appropriate high-level enchantments based on item type
        if (diamondItem.m_41720_() == Items.f_42388_) {
            // nextInt(2) makes the level 4 or 5, and the Knockback II extra below appears in 30%
            // of rolls.
            enchantments.put(Enchantments.f_44977_, 4 + random.nextInt(2)); // Sharpness IV-V
            enchantments.put(Enchantments.f_44981_, 2);
            enchantments.put(Enchantments.f_44986_, 3);
            if (random.nextFloat() < 0.3) {
                enchantments.put(Enchantments.f_44980_, 2);
            }
        } else {
            enchantments.put(Enchantments.f_44965_, 3 + random.nextInt(2)); // Protection III-IV
            enchantments.put(Enchantments.f_44986_, 3);

            if (random.nextFloat() < 0.5) {
                enchantments.put(Enchantments.f_44972_, 2);
            }

            // Add specific enchantments for different armor types
            if (diamondItem.m_41720_() == Items.f_42475_) {
                enchantments.put(Enchantments.f_44976_, 3);
                if (random.nextFloat() < 0.5) {
                    enchantments.put(Enchantments.f_44973_, 3);
                }
            }
        }

        EnchantmentHelper.m_44865_(enchantments, diamondItem);

        // Add special name
        diamondItem.m_41714_(new TextComponent("Superior Diamond")
                .m_130944_(ChatFormatting.AQUA, ChatFormatting.ITALIC));

        return diamondItem;
    }

    /**
     * Creates basic enchanted diamond gear
     */
    private static ItemStack createBasicEnchantedDiamondGear(Random random) {
        ItemStack diamondItem;

        // Select random gear type
        switch (random.nextInt(5)) {
            case 0 -> diamondItem = new ItemStack(Items.f_42472_);
            case 1 -> diamondItem = new ItemStack(Items.f_42473_);
            case 2 -> diamondItem = new ItemStack(Items.f_42474_);
            case 3 -> diamondItem = new ItemStack(Items.f_42475_);
            default -> diamondItem = new ItemStack(Items.f_42388_);
        }

        Map<Enchantment, Integer> enchantments = new HashMap<>();

        // Add appropriate enchantments with standard levels
        if (diamondItem.m_41720_() == Items.f_42388_) {
            // nextInt(3) gives levels 2 to 4, matching the note.
            enchantments.put(Enchantments.f_44977_, 2 + random.nextInt(3)); // Sharpness II-IV
            if (random.nextFloat() < 0.3) {
                enchantments.put(Enchantments.f_44986_, 2);
            }
        } else {
            enchantments.put(Enchantments.f_44965_, 2 + random.nextInt(2)); // Protection II-III
            if (random.nextFloat() < 0.3) {
                enchantments.put(Enchantments.f_44986_, 1);
            }

            // Special for boots
            if (diamondItem.m_41720_() == Items.f_42475_ && random.nextFloat() < 0.5) {
                enchantments.put(Enchantments.f_44976_, 1 + random.nextInt(2));
            }
        }

        EnchantmentHelper.m_44865_(enchantments, diamondItem);
        return diamondItem;
    }

    /**
     * Creates a valuable enhanced potion
     */
    private static ItemStack createEnhancedPotion(Random random) {
        // Choose from valuable potion effects
        Potion[] valuablePotions = {
                Potions.f_43592_,
                Potions.f_43581_,
                Potions.f_43614_,
                Potions.f_43589_,
                Potions.f_43610_,
                Potions.f_43605_
        };

        // Each of the two potion item kinds is picked with equal odds, independent of the potion
        // type chosen next.
        ItemStack potion = new ItemStack(random.nextBoolean() ? Items.f_42589_ : Items.f_42736_);
        PotionUtils.m_43549_(potion, valuablePotions[random.nextInt(valuablePotions.length)]);
        return potion;
    }

    /**
     * Creates a valuable enhanced book
     */
    private static ItemStack createEnhancedBook(Random random) {
        ItemStack book = new ItemStack(Items.f_42690_);
        Map<Enchantment, Integer> enchantments = new HashMap<>();

        // Choose valuable enchantments
        Enchantment[] valuableEnchants = {
                Enchantments.f_44962_,
                Enchantments.f_44976_,
                Enchantments.f_44972_,
                Enchantments.f_44977_,
                Enchantments.f_44952_,
                Enchantments.f_44985_
        };

        Enchantment enchant = valuableEnchants[random.nextInt(valuableEnchants.length)];
        // nextInt's bound is the enchantment's own maximum, so the level is uniform from 1 to that
        // maximum. The min never lowers it.
        int level = Math.min(enchant.m_6586_(), 1 + random.nextInt(enchant.m_6586_()));
        enchantments.put(enchant, level);
        EnchantmentHelper.m_44865_(enchantments, book);
        return book;
    }

    /**
     * Creates valuable materials and stackables
     */
    private static ItemStack createEnhancedMaterial(Random random) {
        float materialRoll = random.nextFloat();

        // 40% of material results are pearls and 60% are obsidian.
        if (materialRoll < 0.4) {
            // Ender Pearls
            ItemStack pearls = new ItemStack(Items.f_42584_);
            // The +1 makes the additional count inclusive, so 4 to 8 pearls.
            pearls.m_41764_(MIN_ENDER_PEARL_COUNT + random.nextInt(MAX_ADDITIONAL_ENDER_PEARLS + 1));
            return pearls;
        } else {
            // Obsidian variants
            Item obsidianType = random.nextBoolean() ? Items.f_41999_ : Items.f_42754_;
            ItemStack obsidian = new ItemStack(obsidianType);
            // As with pearls, this gives 4 to 8 of either obsidian type, each type chosen with
            // equal odds.
            obsidian.m_41764_(MIN_OBSIDIAN_COUNT + random.nextInt(MAX_ADDITIONAL_OBSIDIAN + 1));
            return obsidian;
        }
    }

    /**
     * Creates enhanced default items with increased stack sizes
     */
    private static ItemStack createEnhancedDefaultItem(Random random) {
        Item[] defaultItems = {
                Items.f_42401_, Items.f_42691_, Items.f_42749_,
                Items.f_42613_, Items.f_42454_, Items.f_42049_,
                Items.f_42737_, Items.f_41832_, Items.f_42755_
        };

        // Each of the nine items is equally likely.
        Item selectedItem = defaultItems[random.nextInt(defaultItems.length)];
        ItemStack stack = new ItemStack(selectedItem);

        // Calculate enhanced count (base count doubled plus a random bonus, capped at the max stack size)
        int baseCount = stack.m_41741_() >= 16 ? 8 : 4;  // 8 for stackables, 4 for others
        // The base is doubled, then 0 to 4 is added, and the sum is capped at the m_41741_ limit.
        // A limit of 64 gives 16 to 20, a limit of 16 gives exactly 16, and a limit of 1 gives 1.
        int finalCount = Math.min(stack.m_41741_(), (int)(baseCount * STACK_MULTIPLIER) + random.nextInt(5));
        stack.m_41764_(finalCount);

        return stack;
    }
}
