/*
 * Defines the epic axolotl familiar, its guardianOfTheDepths quest and its two abilities. register
 * posts a RegisterFamiliarEvent on the mod bus and then passes the class to
 * FamiliarMetadataRegistration.registerBothTypes. The quest is split across two Forge handlers
 * that share the QuestConstructors counter named "guardianOfTheDepths": the death handler adds
 * kills to it, and the right-click handler reads it and, at 20 or more, schedules the
 * transformation of a nearby Axolotl into the ritual entity.
 */
package net.eltario.defaultfamiliarspack.familiars.database.epic;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.eltario.defaultfamiliarspack.entity.ModEntityTypes;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualEntityHelper;
import net.eltario.familiarsmod.familiars.api.FamiliarMetadataRegistration;
import net.eltario.familiarsmod.familiars.api.RegisterFamiliarEvent;
import net.eltario.familiarsmod.familiars.constructors.QuestConstructors;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityCategory;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityFormat;
import net.eltario.familiarsmod.familiars.util.annotation.QuestCategory;
import net.eltario.familiarsmod.familiars.util.annotation.QuestProgress;
import net.eltario.familiarsmod.familiars.util.enums.FamiliarRarity;

@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class FamiliarAxolotl {

    /**
     * The id posted here must match the one rebuilt in the completion handler, which uses it to
     * look up the coloured overhead name; the texture list puts the pack's own texture first, then
     * four vanilla axolotl variants.
     */
    public static void register() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        modEventBus.post(new RegisterFamiliarEvent(
            new ResourceLocation("defaultfamiliarspack", "familiar_axolotl"),
            ModEntityTypes.FAMILIAR_AXOLOTL_ENTITY,
            "Marina, Whisper of Waves",
            FamiliarRarity.EPIC,
            30.0f,
            0,
            "Minecraft Pack",
            List.of(
                new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/epic/familiar_axolotl.png"),
                new ResourceLocation("minecraft", "textures/entity/axolotl/axolotl_blue.png"),
                new ResourceLocation("minecraft", "textures/entity/axolotl/axolotl_cyan.png"),
                new ResourceLocation("minecraft", "textures/entity/axolotl/axolotl_gold.png"),
                new ResourceLocation("minecraft", "textures/entity/axolotl/axolotl_wild.png")
            ),
            "familiar.defaultfamiliarspack.FamiliarAxolotl.description"
        ));

        // Runs after the event is posted, and receives the class itself, whose quest and ability
        // methods carry the annotations below.
        FamiliarMetadataRegistration.registerBothTypes(FamiliarAxolotl.class);
    }

    @QuestCategory(value = "killQuest", titleColor = 0x1E90FF)
    @QuestProgress(targetString = "Drowned kills while underwater with Axolotl", targetInt = 20, currentInt = 0)
    @SubscribeEvent
    public static void guardianOfTheDepths(LivingDeathEvent event) {
        // A kill counts only when every guard passes: the source's m_7639_ is a Player, the
        // world's f_46443_ flag is false, the dead entity's type is EntityType.f_20562_, and
        // player.m_5842_() is true.
        if (!(event.getSource().m_7639_() instanceof Player player)) return;
        if (player.f_19853_.f_46443_) return;
        if (event.getEntityLiving().m_6095_() != EntityType.f_20562_) return;
        if (!player.m_5842_()) return;

        // The one-element set means progress also requires the inventory to hold Items.f_151057_,
        // the same item the completion handler requires in hand.
        boolean hasAxolotlBucket = player.m_150109_().m_18949_(Set.of(Items.f_151057_));
        if (hasAxolotlBucket) {
            // Adds 1 toward the target of 20; after the 20th counted kill the completion handler's
            // check of 20 or more passes.
            QuestConstructors.noCompletionTracker(player, "guardianOfTheDepths", 1, 20);
        }
    }

    @SubscribeEvent
    public static void guardianOfTheDepthsComplete(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getPlayer();
        if (player.f_19853_.f_46443_) return;

        ItemStack heldItem = player.m_21120_(event.getHand());
        // Any other held item leaves the event untouched, so ordinary block clicks are unaffected.
        if (heldItem.m_41720_() != Items.f_151057_) return;

        int currentProgress = QuestConstructors.getQuestProgressForActions(player, "guardianOfTheDepths");
        // Uses >= so a counter that went past 20 still completes the quest.
        boolean isQuestReady = currentProgress >= 20;

        if (isQuestReady) {
            // The search position is computed now, from the clicked position and face, because the
            // event is gone by the time the delayed task runs.
            BlockPos placedPos = event.getPos().m_142300_(event.getFace());
            // The search runs later as a task on the server executor, not during this event.
            // Short delay so the axolotl released from the bucket exists before searching for it
            CompletableFuture.delayedExecutor(500, TimeUnit.MILLISECONDS).execute(() -> player.f_19853_.m_142572_().execute(() -> {

                // Collects every Axolotl inside the box built from placedPos with m_82400_(2.0).
                List<Axolotl> spawnedAxolotls = player.f_19853_.m_45976_(
                    Axolotl.class,
                    new AABB(placedPos).m_82400_(2.0)
                );

                if (!spawnedAxolotls.isEmpty()) {
                    // If several axolotls are found, only the first in the returned list is
                    // transformed; if none are found, nothing happens and progress is left as it
                    // was.
                    Axolotl axolotl = spawnedAxolotls.get(0);
                    // The completion check runs before the transformation, with the same target of
                    // 20 that is also passed to transformToRitualEntity.
                    QuestConstructors.manualCompletionTrackerCheck(player, "guardianOfTheDepths", 20);
                    ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_axolotl");
                    String overheadName = RitualEntityHelper.getColoredFamiliarName(familiarId);

                    RitualEntityHelper.transformToRitualEntity(
                        player,
                        axolotl,
                        "RitualAxolotl",
                        overheadName,
                        overheadName + " recognizes your underwater prowess!",
                        ParticleTypes.f_123795_,
                        SoundEvents.f_144065_,
                        true,
                        "guardianOfTheDepths",
                        20
                    );
                }
            }));
            // Set right away on the event, whether or not the later search finds an axolotl.
            event.setCancellationResult(InteractionResult.SUCCESS);
        }
    }

    @AbilityCategory(value = "potion", ticking = true, potionEffect = "minecraft:regeneration", amplifier = 0)
    @AbilityFormat(targetString = "Rejuvenating Tides", color = 0x0000FF)
    public static void rejuvenatingTides(Player player) {
        // Acts only when the world tick count m_46467_ is a multiple of 100, for example at 0, 100
        // and 200; every other tick returns at once.
        long currentTick = player.f_19853_.m_46467_();
        if (currentTick % 100L != 0) return;
        if (player.m_20069_()) {
            MobEffectInstance currentEffect = player.m_21124_(MobEffects.f_19605_);
            // Renews the 200-tick effect only when it is absent or has under 10 ticks left; for
            // example, one applied at tick 0 has about 100 left at tick 100 and is skipped, then
            // is renewed at tick 200.
            if (currentEffect == null || currentEffect.m_19557_() < 10) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200, 0));
            }
        }
    }
    
    @QuestCategory(value = "itemQuest", titleColor = 0x32CD32)
    @QuestProgress(currentInt = 0, targetInt = 32)
    public static Set<Item> gatherSeaRelics() {
        // The quest accepts either of these two items, and the annotation sets its target at 32.
        return Set.of(Items.f_42695_, Items.f_42696_);
    }
    
    @AbilityCategory("ticking")
    @AbilityFormat(targetString = "Depth Ward", color = 0x00FFFF)
    public static void depthWard(Player player) {
        // Keys off the player's own f_19797_ counter rather than the world tick used by
        // rejuvenatingTides, so the two abilities need not fire on the same tick.
        if (player.f_19797_ % 100 == 0) {
            var area = new AABB(player.m_142538_()).m_82400_(16.0);
            var nearbyEntities = player.f_19853_.m_45976_(LivingEntity.class, area);
            for (LivingEntity entity : nearbyEntities) {
                // Only Drowned are affected; every other living entity found in the box is
                // skipped.
                if (entity instanceof Drowned) {
                    // The sound plays once for each Drowned found, so three Drowned nearby play it
                    // three times.
                    player.f_19853_.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_144063_, player.m_5720_(), 0.2f, 0.4f);
                    // Gives each Drowned a 100-tick effect at amplifier 0, which matches the
                    // 100-tick interval of this check.
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 100, 0, false, false));
                }
            }
        }
    }
}
