/*
 * Registers the cod familiar and implements its fishing quest and its rod-boosting ability.
 * codHarvester counts fishing events whose drops contain Items.f_42526_. At 5, with no ritual cod
 * recorded, it spawns a cod at the bobber and hands it to RitualCreationUtil for transformation.
 * masterAngler toggles a boost on the right-clicked fishing rod. It marks the stack with an NBT
 * tag, stores the original enchantments so they can be restored, and records in the familiar's
 * persistent data whether a boosted rod is held. onFishing reads that stored flag to add splash
 * effects at the hook, and checkAndResetRod recalculates the flag while stripping the boost from
 * other rods.
 */
package net.eltario.defaultfamiliarspack.familiars.database.common;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cod;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.ItemFishedEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.eltario.defaultfamiliarspack.entity.ModEntityTypes;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualCreationUtil;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualEntityHelper;
import net.eltario.factory.EffectCreationFactory;
import net.eltario.factory.FamiliarDataFactory;
import net.eltario.factory.MethodCreationFactory;
import net.eltario.familiarsmod.familiars.ability.AbilityActionManager;
import net.eltario.familiarsmod.familiars.api.FamiliarMetadataRegistration;
import net.eltario.familiarsmod.familiars.api.RegisterFamiliarEvent;
import net.eltario.familiarsmod.familiars.quest.QuestWorldDataManager;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityCategory;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityFormat;
import net.eltario.familiarsmod.familiars.util.annotation.QuestCategory;
import net.eltario.familiarsmod.familiars.util.annotation.QuestProgress;
import net.eltario.familiarsmod.familiars.util.enums.FamiliarRarity;

/**
 * Attaches codHarvester, masterAngler and onFishing to the Forge bus. codHarvester and onFishing
 * both receive ItemFishedEvent, and this code does not fix which of them runs first.
 */
@Mod.EventBusSubscriber(modid = "defaultfamiliarspack", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class FamiliarCod {

    /**
     * Posts on the mod bus with the same id literal as FAMILIAR_ID. Progress and persistent data
     * are keyed on that constant, so both must change together.
     */
    public static void register() {
        IEventBus eventBus = FMLJavaModLoadingContext.get().getModEventBus();

        eventBus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_cod"),
                ModEntityTypes.FAMILIAR_COD_ENTITY,
                "Neptune, Master of Currents",
                FamiliarRarity.COMMON,
                22f,
                -1,
                "Minecraft Pack",
                List.of(
                        new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_cod.png")
                ),
                "familiar.defaultfamiliarspack.FamiliarCod.description"
        ));

        // Passes the Class object rather than an instance; every member of this class is static.
        FamiliarMetadataRegistration.registerBothTypes(FamiliarCod.class);
    }

    // Quest constants
    private static final String COD_HARVESTER_STRING = "Cod";

    private static final int QUEST_COLOR = 0x1E90FF;

    private static final int COD_HARVESTER_TARGET = 5;
    /**
     * Shared key for the preemptive check, the tracker, the progress read and the transformation
     * call.
     */
    private static final String QUEST_NAME = "codHarvester";

    @QuestCategory(value = "fishQuest", titleColor = QUEST_COLOR)
    @QuestProgress(targetInt = COD_HARVESTER_TARGET, currentInt = 0, targetString = COD_HARVESTER_STRING, IntxInt_String = true)
    @SubscribeEvent
    public static void codHarvester(ItemFishedEvent event) {
        Player player = event.getPlayer();
        // Ends the handler before the drops are inspected when the quest checks fail.
        if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, QUEST_NAME)) return;

        // Check if any of the drops include the quest fish
        boolean caughtCod = event.getDrops().stream()
                .anyMatch(item -> item.m_150930_(Items.f_42526_));

        // A catch with several matching stacks still adds only 1, because anyMatch collapses them
        // into one boolean.
        if (!caughtCod) return;

        // Update quest progress
        boolean progressUpdated = FamiliarDataFactory.zTRACKER_NoCompletion(player, QUEST_NAME, 1, COD_HARVESTER_TARGET);

        // Later work runs only when the tracker reports an update; a false result ends the handler
        // with no spawn.
        if (progressUpdated) {

            // Re-reads the stored count rather than relying on the tracker's boolean to decide
            // completion.
            int currentProgress = FamiliarDataFactory.getQuestProgress(
                    player.m_142081_(),
                    FAMILIAR_ID,
                    QUEST_NAME
            );

            // Completion requires progress of at least 5 and no recorded RitualCod for this
            // player, so a ritual cod is spawned only while none exists.
            if (currentProgress >= COD_HARVESTER_TARGET &&
                    RitualEntityHelper.getRitualEntityUUID(player, "RitualCod") == null) {

                // The hook is taken before the level check, and its coordinates become the spawn
                // point of the cod.
                FishingHook bobber = event.getHookEntity();
                ServerLevel level = MethodCreationFactory.getServerLevel(player);

                if (level != null) {
                    // Spawn the cod at the bobber
                    Cod ritualCod = EntityType.f_20556_.m_20615_(player.f_19853_);
                    // When creation yields null, nothing is spawned or transformed. Otherwise the
                    // cod is placed at the bobber 0.1 higher and added to the player's level with
                    // m_7967_. The transformation then follows at once rather than on a schedule
                    // as it does for the chicken.
                    if (ritualCod != null) {
                        ritualCod.m_6034_(bobber.m_20185_(), bobber.m_20186_() + 0.1, bobber.m_20189_());
                        player.f_19853_.m_7967_(ritualCod);

                        // Visual effect where cod spawns
                        EffectCreationFactory.createParticleExplosion(
                                level,
                                ritualCod.m_20182_(),
                                ParticleTypes.f_123769_,
                                15
                        );

                        // Transform the spawned cod into the ritual entity
                        RitualCreationUtil.checkProgressAndtransformCreatedEntity(
                                player,
                                ritualCod,
                                QUEST_NAME,
                                COD_HARVESTER_TARGET,
                                "RitualCod",
                                FAMILIAR_ID,
                                ParticleTypes.f_123769_,
                                SoundEvents.f_11760_,
                                "{Name} rises \u2014 the favor of the king is yours."
                        );
                    }
                }
            }
        }
    }


    /**
     * Declared after its uses in codHarvester; this is legal because it is read only inside
     * methods, which run after class initialization.
     */
    private static final ResourceLocation FAMILIAR_ID = new ResourceLocation("defaultfamiliarspack", "familiar_cod");
    private static final String CUSTOM_MESSAGE = "{Name} rises \u2014 the favor of the king is yours.";

    /**
     * Fixed display text, not derived from LURE_BONUS, so changing the bonus also needs this
     * string edited.
     */
    private static final String MASTER_ANGLER_STRING = "+3 Lure";
    private static final int MASTER_ANGLER_COLOR = 0x1E90FF;

    private static final ResourceLocation ABILITIES_DATA_ID = new ResourceLocation("defaultfamiliarspack", "abilities");
    /**
     * Used for the ability checks and the triggerCustomAbility call, and as the prefix of
     * HAS_BOOSTED_ROD_KEY.
     */
    private static final String ABILITY_ID = "masterAngler";

    /**
     * Marker on a rod stack; its presence is what masterAngler, onFishing's flag and
     * checkAndResetRod rely on to tell boosted rods apart.
     */
    private static final String NEPTUNE_BOOSTED_TAG = "NeptuneBoosted";
    /**
     * Key of the enchantment snapshot stored on the rod before boosting and read back when the
     * boost is removed.
     */
    private static final String ORIGINAL_ENCHANTS_TAG = "OriginalEnchantments";
    /**
     * Evaluates to "masterAngler.HasBoostedRod"; the entry holds 1 or 0 in the familiar's
     * persistent data.
     */
    private static final String HAS_BOOSTED_ROD_KEY = ABILITY_ID + ".HasBoostedRod";

    private static final int LURE_BONUS = 3;
    /**
     * Cap for the boosted level in masterAngler; it never lowers a level that is already higher.
     */
    private static final int MAX_LURE_LEVEL = 5;

    private static final float ACTIVATION_VOLUME = 0.8f;
    private static final float ACTIVATION_PITCH = 1.2f;
    private static final float DEACTIVATION_VOLUME = 0.6f;
    private static final float DEACTIVATION_PITCH = 1.5f;
    private static final float SPLASH_VOLUME = 0.6f;
    private static final float SPLASH_PITCH = 1.0f;

    private static final SimpleParticleType ACTIVATION_PARTICLE = ParticleTypes.f_123803_;

    private static final SimpleParticleType SPLASH_PARTICLE = ParticleTypes.f_123769_;
    private static final SimpleParticleType BUBBLE_COLUMN_PARTICLE = ParticleTypes.f_123774_;

    private static final float HELIX_LENGTH = 2.0f;
    private static final float HELIX_RADIUS = 0.7f;
    private static final int HELIX_COILS = 2;
    private static final int HELIX_PARTICLES_PER_COIL = 12;
    /**
     * Combined with the 1.0 lift in masterAngler, the activation helix starts 0.3 above
     * player.m_20182_().
     */
    private static final float HELIX_Y_OFFSET = -0.7f;

    private static final int DEACTIVATION_PARTICLE_COUNT = 15;

    private static final int SPLASH_PARTICLE_COUNT = 30;
    private static final float CATCH_HELIX_LENGTH = 2.0f;
    private static final float CATCH_HELIX_RADIUS = 0.5f;
    private static final int CATCH_HELIX_COILS = 2;
    private static final int CATCH_HELIX_PARTICLES_PER_COIL = 10;

    @AbilityCategory("custom")
    @AbilityFormat(targetString = MASTER_ANGLER_STRING, color = MASTER_ANGLER_COLOR)
    @SubscribeEvent
    public static void masterAngler(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getPlayer();
        // Ability checks come first, so an unqualified player's right-click goes through
        // untouched.
        if (!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, ABILITY_ID)) return;

        // Only fishing rod items continue. The toggle acts on that same stack (main hand or offhand).
        if (!(event.getItemStack().m_41720_() instanceof FishingRodItem)) return;

        // The toggle is passed to AbilityActionManager as a callback instead of running here.
        // Because the stack is read from the event inside the callback, it is the right-clicked
        // stack in either hand.
        AbilityActionManager.getInstance().triggerCustomAbility(player, ABILITY_ID, () -> {
            ItemStack fishingRod = event.getItemStack();
            ServerLevel level = MethodCreationFactory.getServerLevel(player);
            // Without a server level the callback does nothing, so neither the tag nor the flag
            // changes.
            if (level == null) return;

            // The tag decides the direction: if it is present the boost is switched off, and if it
            // is absent the rod is boosted.
            if (MethodCreationFactory.hasNbtTag(fishingRod, NEPTUNE_BOOSTED_TAG)) {
                // Uses the same two keys as the boosting branch, so the snapshot written there is
                // the one restored here.
                MethodCreationFactory.restoreOriginalEnchantments(player, fishingRod, ORIGINAL_ENCHANTS_TAG, NEPTUNE_BOOSTED_TAG);

                MethodCreationFactory.playSound(player, SoundEvents.f_11824_, DEACTIVATION_VOLUME, DEACTIVATION_PITCH);

                EffectCreationFactory.createParticleExplosion(
                        level,
                        player.m_20182_().m_82520_(0.0, 1.0, 0.0),
                        ParticleTypes.f_123762_,
                        DEACTIVATION_PARTICLE_COUNT
                );

                // Runs after this stack is restored and writes the flag itself: 1 if the main hand
                // still holds a boosted rod, 0 otherwise. A false result writes 0 again here.
                if (!checkAndResetRod(player)) {
                    QuestWorldDataManager.getInstance().setFamiliarPersistentData(player, FAMILIAR_ID, HAS_BOOSTED_ROD_KEY, 0);
                }
            } else {
                // The snapshot is taken before the enchantments change, so a restore brings back
                // pre-boost levels. Setting the tag makes the next right-click take the removal
                // branch.
                MethodCreationFactory.storeOriginalEnchantments(fishingRod, ORIGINAL_ENCHANTS_TAG);
                MethodCreationFactory.setNbtTag(fishingRod, NEPTUNE_BOOSTED_TAG, true);

                int currentLureLevel = EnchantmentHelper.m_44843_(Enchantments.f_44954_, fishingRod);
                // Adds 3, caps at 5 and never lowers the level. For example, 0 becomes 3, 3 gives
                // min(6, 5), which is 5, and a level of 6 stays 6 because max keeps the current
                // value.
                int newLureLevel = Math.max(currentLureLevel, Math.min(currentLureLevel + LURE_BONUS, MAX_LURE_LEVEL));

                Map<Enchantment, Integer> currentEnchants = EnchantmentHelper.m_44831_(fishingRod);
                // Works on a copy of the enchantment map and replaces only the
                // Enchantments.f_44954_ entry; every other enchantment is written back at its
                // existing level.
                Map<Enchantment, Integer> newEnchantments = new HashMap<>(currentEnchants);
                newEnchantments.put(Enchantments.f_44954_, newLureLevel);
                EnchantmentHelper.m_44865_(newEnchantments, fishingRod);

                // Point 1.0 above player.m_20182_(), used as the base of the helix offset below.
                Vec3 playerPos = player.m_20182_().m_82520_(0.0, 1.0, 0.0);

                MethodCreationFactory.playSound(player, SoundEvents.f_11767_, ACTIVATION_VOLUME, ACTIVATION_PITCH);

                EffectCreationFactory.createHelixParticles(
                        level,
                        playerPos.m_82520_(0.0, HELIX_Y_OFFSET, 0.0),
                        new Vec3(0.0, 1.0, 0.0),
                        ACTIVATION_PARTICLE,
                        HELIX_LENGTH,
                        HELIX_RADIUS,
                        HELIX_COILS,
                        HELIX_PARTICLES_PER_COIL
                );

                // Records that a boosted rod exists; onFishing reads this value to decide on its
                // splash effects.
                QuestWorldDataManager.getInstance().setFamiliarPersistentData(player, FAMILIAR_ID, HAS_BOOSTED_ROD_KEY, 1);
            }
        });
    }

    @SubscribeEvent
    public static void onFishing(ItemFishedEvent event) {
        Player player = event.getPlayer();
        if (!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, ABILITY_ID)) return;

        CompoundTag data = QuestWorldDataManager.getInstance().getFamiliarPersistentData(player, FAMILIAR_ID);
        // Requires the key to exist and equal 1, so a missing key or 0 skips everything. Only the
        // stored flag is tested, not whether the rod used for this catch is boosted.
        if (data.m_128441_(HAS_BOOSTED_ROD_KEY) && data.m_128451_(HAS_BOOSTED_ROD_KEY) == 1) {
            ServerLevel level = MethodCreationFactory.getServerLevel(player);
            if (level == null) return;

            // All three effects are centred on the hook position, not on the player.
            FishingHook hook = event.getHookEntity();
            Vec3 hookPos = hook.m_20182_();

            EffectCreationFactory.createParticleExplosion(
                    level,
                    hookPos,
                    SPLASH_PARTICLE,
                    SPLASH_PARTICLE_COUNT
            );

            // Rises along positive y from the hook, with a narrower radius and fewer points per
            // coil than the activation helix.
            EffectCreationFactory.createHelixParticles(
                    level,
                    hookPos,
                    new Vec3(0.0, 1.0, 0.0),
                    BUBBLE_COLUMN_PARTICLE,
                    CATCH_HELIX_LENGTH,
                    CATCH_HELIX_RADIUS,
                    CATCH_HELIX_COILS,
                    CATCH_HELIX_PARTICLES_PER_COIL
            );

            level.m_6263_(null, hookPos.f_82479_, hookPos.f_82480_, hookPos.f_82481_, SoundEvents.f_12278_, SoundSource.PLAYERS, SPLASH_VOLUME, SPLASH_PITCH);
        }
    }

    /**
     * Removes the boost with the same keys masterAngler uses, so every rod stripped here returns
     * to its own stored snapshot.
     */
    private static void resetRodEnchantments(Player player, ItemStack rod) {
        MethodCreationFactory.restoreOriginalEnchantments(player, rod, ORIGINAL_ENCHANTS_TAG, NEPTUNE_BOOSTED_TAG);
    }

    /**
     * Removes the boost from boosted rods outside the main hand and sets the persistent flag from
     * the main hand alone. It returns true only when the main hand holds a fishing rod that still
     * carries the boost tag.
     */
    private static boolean checkAndResetRod(Player player) {
        boolean foundBoostedRod = false;
        ItemStack mainHandItem = player.m_21205_();
        ItemStack offhandItem = player.m_21206_();

        // A boosted main-hand rod is counted but left boosted.
        if (mainHandItem.m_41720_() instanceof FishingRodItem && MethodCreationFactory.hasNbtTag(mainHandItem, NEPTUNE_BOOSTED_TAG)) {
            foundBoostedRod = true;
        }

        // A boosted offhand rod is stripped but not counted, so it alone never sets the flag to 1.
        if (offhandItem.m_41720_() instanceof FishingRodItem && MethodCreationFactory.hasNbtTag(offhandItem, NEPTUNE_BOOSTED_TAG)) {
            resetRodEnchantments(player, offhandItem);
        }

        // Visits every inventory slot and strips boosted rods, skipping any stack that m_41728_
        // reports as matching the main-hand item, so the main-hand rod keeps its boost.
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack item = player.m_150109_().m_8020_(i);
            if (item.m_41720_() instanceof FishingRodItem && !ItemStack.m_41728_(item, mainHandItem) && MethodCreationFactory.hasNbtTag(item, NEPTUNE_BOOSTED_TAG)) {
                resetRodEnchantments(player, item);
            }
        }

        // The stored flag always mirrors the main-hand result just computed, overwriting whatever
        // value was there.
        if (foundBoostedRod) {
            QuestWorldDataManager.getInstance().setFamiliarPersistentData(player, FAMILIAR_ID, HAS_BOOSTED_ROD_KEY, 1);
        } else {
            QuestWorldDataManager.getInstance().setFamiliarPersistentData(player, FAMILIAR_ID, HAS_BOOSTED_ROD_KEY, 0);
        }

        // masterAngler writes 0 again when this returns false.
        return foundBoostedRod;
    }
}
