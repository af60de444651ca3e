/*
 * Registers a Stray familiar and connects Forge event handlers for its unlock quest and its
 * "frostArrows" ability. register posts a RegisterFamiliarEvent on the mod bus and then passes
 * this class to the metadata registration. The quest handler counts Stray deaths caused by a
 * player. Once the count reaches the target, it spawns a new Stray and hands it to
 * RitualCreationUtil. The ability handlers tag arrows in persistent data, keep a short position
 * history per tagged arrow to draw a particle trail, add effects when a tagged arrow hurts
 * something, and mark or unmark f_42412_ inventory stacks depending on whether the ability is
 * active. FROST_ARROW_TAG and TRAIL_MEMORY_LENGTH are shared by several handlers.
 */
package net.eltario.defaultfamiliarspack.familiars.database.uncommon;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.TextColor;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Stray;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.eltario.defaultfamiliarspack.entity.ModEntityTypes;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualCreationUtil;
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

@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class FamiliarStray {

    /**
     * Posts the familiar's registration on the mod event bus. The positional values are passed
     * unchanged to RegisterFamiliarEvent, and the texture list holds one entry.
     */
    public static void register() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_stray"),
                ModEntityTypes.FAMILIAR_STRAY_ENTITY,
                "Frostmarrow, Keeper of the Forgotten Chill",
                FamiliarRarity.UNCOMMON,
                30.0f,
                75,
                "Minecraft Pack",
                java.util.List.of(
                        new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_stray.png")
                ),"familiar.defaultfamiliarspack.FamiliarStray.description"
        ));
        FamiliarMetadataRegistration.registerBothTypes(FamiliarStray.class);
    }



    /**
     * Same id as the one posted in register. It is handed to the ritual helper, so the two must
     * stay equal.
     */
    private static final ResourceLocation FAMILIAR_ID = new ResourceLocation("defaultfamiliarspack", "familiar_stray");
    private static final String FROSTBITTEN_ECHOES_STRING = "Strays Slain";
    private static final int QUEST_COLOR = 0x87CEEB;
    private static final int FROSTBITTEN_ECHOES_TARGET = 10;
    /**
     * Key under which FamiliarDataFactory stores and reads this quest's progress. The ritual
     * helper receives the same key.
     */
    private static final String QUEST_NAME = "frostbittenEchoes";
    /**
     * The {Name} placeholder is left as-is here and is passed to RitualCreationUtil.
     */
    private static final String CUSTOM_MESSAGE = "The cold has remembered. {Name} steps forth in silence.";

    /**
     * The annotation values must be compile-time constants, which is why the quest colour, target
     * and label are static final fields.
     */
    @QuestCategory(value = "killQuest", titleColor = QUEST_COLOR)
    @QuestProgress(targetInt = FROSTBITTEN_ECHOES_TARGET, currentInt = 0, targetString = FROSTBITTEN_ECHOES_STRING, IntxInt_String = true)
    @SubscribeEvent
    public static void frostbittenEchoes(LivingDeathEvent event) {
        // Only deaths whose source m_7639_ is a Player count. The pattern binds that player for
        // the rest of the method.
        if (!(event.getSource().m_7639_() instanceof Player player)) {
            return;
        }
        // The quest gate runs before the Stray check, so a false result from
        // zInitializePreemptiveQuestChecks ends the handler for every kind of death.
        if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, QUEST_NAME)) {
            return;
        }
        if (!(event.getEntity() instanceof Stray killedStray)) {
            return;
        }


        // Adds 1 toward the target without completing the quest. Progress is then read back. For
        // example, the ninth Stray gives 9, which is below 10, so nothing spawns. The tenth gives
        // 10 and enters the spawn branch.
        FamiliarDataFactory.zTRACKER_NoCompletion(player, QUEST_NAME, 1, FROSTBITTEN_ECHOES_TARGET);
        int progress = FamiliarDataFactory.getHighestQuestProgress(player, QUEST_NAME);
        if (progress >= FROSTBITTEN_ECHOES_TARGET) {
            // The kill has already been counted, so a missing server level only skips the spawn
            // for this death.
            ServerLevel serverLevel = MethodCreationFactory.getServerLevel(player);
            if (serverLevel == null) {
                return;
            }

            BlockPos strayPos = killedStray.m_142538_();

            // A fresh Stray is created at the killed Stray's block position from m_142538_ and
            // added to the level before the ritual helper receives it.
            Stray ritualStray = EntityType.f_20481_.m_20615_(serverLevel);
            if (ritualStray != null) {
                ritualStray.m_6034_(strayPos.m_123341_(), strayPos.m_123342_(), strayPos.m_123343_());
                serverLevel.m_7967_(ritualStray);

                // The helper gets the same quest key and target so it can check progress itself
                // before transforming the spawned entity under FAMILIAR_ID.
                RitualCreationUtil.checkProgressAndtransformCreatedEntity(
                        player,
                        ritualStray,
                        QUEST_NAME,
                        FROSTBITTEN_ECHOES_TARGET,
                        "RitualStray",
                        FAMILIAR_ID,
                        ParticleTypes.f_175821_,
                        SoundEvents.f_12451_,
                        CUSTOM_MESSAGE
                );
            }
        }
    }

    //Frost Arrows
    private static final String FROST_ARROWS_STRING = "Frost Arrows";
    private static final int FROST_ARROWS_COLOR = 0xADD8E6;
    /**
     * Used only as the ability annotation's targetInt, for display.
     */
    private static final int FROST_ARROWS_DISPLAY = 5;

    @AbilityCategory("custom")
    @AbilityFormat(
            targetString = FROST_ARROWS_STRING,
            color = FROST_ARROWS_COLOR,
            targetInt = FROST_ARROWS_DISPLAY,
            stringFirst = true
    )
    @SubscribeEvent
    public static void frostArrows(EntityJoinWorldEvent event) {
        // Client-side worlds are skipped, so the tagging below happens only once, on the server.
        if (event.getWorld().m_5776_()) {
            return;
        }
        // Only Arrow entities whose m_37282_ result is a Player can become frost arrows. All other
        // entities return here.
        if (!(event.getEntity() instanceof Arrow arrow)) {
            return;
        }
        if (!(arrow.m_37282_() instanceof Player player)) {
            return;
        }
        if (!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, "frostArrows")) {
            return;
        }

        // Everything in this lambda runs only when AbilityActionManager invokes it, so the
        // message, particles and tags all depend on the manager's decision for "frostArrows".
        AbilityActionManager.getInstance().triggerCustomAbility(player, "frostArrows", () -> {
            MethodCreationFactory.displayPlayerMessage(player, "Your arrows have been infused with the essence of winter's bite.", ChatFormatting.AQUA);

            ServerLevel serverLevel = MethodCreationFactory.getServerLevel(player);
            if (serverLevel != null) {
                // ARROW_TRAIL_PARTICLE is declared further down. Reading it inside a method body
                // is fine because all static fields are set when the class initialises.
                EffectCreationFactory.createHelixParticles(serverLevel, player.m_20182_(), new Vec3(0, 1, 0), ARROW_TRAIL_PARTICLE, 2.0f, 0.7f, 3, 15);
                EffectCreationFactory.createParticleExplosion(serverLevel, player.m_20182_().m_82520_(0, 1, 0), ARROW_TRAIL_PARTICLE, 15);
            }

            // This boolean is the marker that arrowTrail and onArrowHit both look for.
            arrow.getPersistentData().m_128379_(FROST_ARROW_TAG, true);
            // Every history slot starts at the arrow's current position. The shifting in
            // arrowTrail then always copies real positions, and the distance check there hides
            // slots still sitting on the arrow.
            CompoundTag trailTag = new CompoundTag();
            for (int i = 0; i < TRAIL_MEMORY_LENGTH; i++) {
                trailTag.m_128347_("posX" + i, arrow.m_20185_());
                trailTag.m_128347_("posY" + i, arrow.m_20186_());
                trailTag.m_128347_("posZ" + i, arrow.m_20189_());
            }
            arrow.getPersistentData().m_128365_("TrailPositions", trailTag);
        });
    }

    private static final SimpleParticleType ARROW_TRAIL_PARTICLE = ParticleTypes.f_175821_;
    /**
     * Any tick count modulo 1 is 0, so the trail update runs on every tick.
     */
    private static final int TRAIL_CHECK_INTERVAL = 1;
    private static final int TRAIL_PARTICLE_COUNT = 1;
    private static final double TRAIL_OFFSET = 0.1;

    @SubscribeEvent
    public static void arrowTrail(TickEvent.WorldTickEvent event) {
        // Only the END phase is handled, so each server level updates its trails once per tick.
        if (event.phase != TickEvent.Phase.END) return;

        if (event.world instanceof ServerLevel serverLevel) {
            if (serverLevel.m_46467_() % TRAIL_CHECK_INTERVAL == 0) {
                // Scans the level for entities of type f_20548_ whose persistent data has
                // FROST_ARROW_TAG set to true.
                List<Arrow> frostArrows = serverLevel.m_143280_(EntityType.f_20548_,
                        (Arrow arrow) -> arrow.getPersistentData().m_128471_(FROST_ARROW_TAG));

                for (Arrow arrow : frostArrows) {
                    CompoundTag trailTag = arrow.getPersistentData().m_128469_("TrailPositions");
                    // Tagged arrows without stored trail positions are skipped rather than given a
                    // new history.
                    if (trailTag.m_128456_()) continue;

                    // Walks from the oldest slot downward, so each slot copies its neighbour
                    // before that neighbour is overwritten. With a length of 5, slot 4 takes 3,
                    // then 3 takes 2, 2 takes 1 and 1 takes 0, and only then does slot 0 take the
                    // current position.
                    for (int i = TRAIL_MEMORY_LENGTH - 1; i > 0; i--) {
                        trailTag.m_128347_("posX" + i, trailTag.m_128459_("posX" + (i - 1)));
                        trailTag.m_128347_("posY" + i, trailTag.m_128459_("posY" + (i - 1)));
                        trailTag.m_128347_("posZ" + i, trailTag.m_128459_("posZ" + (i - 1)));
                    }

                    trailTag.m_128347_("posX0", arrow.m_20185_());
                    trailTag.m_128347_("posY0", arrow.m_20186_());
                    trailTag.m_128347_("posZ0", arrow.m_20189_());
                    // Stores the shifted tag back under TrailPositions, so the next tick continues
                    // from this history.
                    arrow.getPersistentData().m_128365_("TrailPositions", trailTag);

                    // Starts at 1 because slot 0 is the arrow's own position, so only past
                    // positions get particles.
                    for (int i = 1; i < TRAIL_MEMORY_LENGTH; i++) {
                        double x = trailTag.m_128459_("posX" + i);
                        double y = trailTag.m_128459_("posY" + i);
                        double z = trailTag.m_128459_("posZ" + i);

                        // Points whose m_20275_ value to the arrow is below 0.01 are skipped. This
                        // covers slots still equal to the seed position or to a stopped arrow.
                        if (arrow.m_20275_(x, y, z) < 0.01) continue;

                        // The last argument shrinks with age. Slot 1 gets 0.01 × 4 = 0.04, and
                        // slot 4 gets 0.01 × 1 = 0.01.
                        serverLevel.m_8767_(ARROW_TRAIL_PARTICLE, x, y, z,
                                TRAIL_PARTICLE_COUNT, 0.01, 0.01, 0.01, 0.01 * (TRAIL_MEMORY_LENGTH - i));
                    }
                }
            }
        }
    }

    //Arrow Bow Drawing Particles
    private static final SimpleParticleType BOW_PARTICLE = ParticleTypes.f_175821_;
    private static final double BOW_X_OFFSET = 0.8;
    private static final double BOW_Y_OFFSET = 1.2;
    /**
     * With this set to 1, at most one particle is drawn per tick.
     */
    private static final int MAX_BOW_PARTICLES = 1;

    @SubscribeEvent
    public static void bowDrawingParticles(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        if (event.phase != TickEvent.Phase.END) return;
        if (MethodCreationFactory.isClientSide(player)) return;

        // Requires the ability to be active, m_6117_ to be true, and the m_21211_ stack to be the
        // f_42411_ item. If any of these fails, the handler returns.
        if (!AbilityActionManager.getInstance().isAbilityActive(player, "frostArrows") || !player.m_6117_() || !player.m_21211_().m_150930_(Items.f_42411_)) {
            return;
        }

        int useTime = player.m_21212_();
        // Values outside 1 to 71999 are ignored, which keeps the elapsed count in the next line
        // positive.
        if (useTime <= 0 || useTime >= 72000) return;

        // Elapsed ticks are 72000 minus useTime, divided by 20 and capped at 1. For example,
        // useTime 71990 gives 10 / 20 = 0.5. Up to 6 elapsed ticks gives at most 0.3, which
        // returns on the next line.
        float drawProgress = Math.min(1.0f, (72000 - useTime) / 20.0f);
        if (drawProgress <= 0.3f) return;

        ServerLevel serverLevel = MethodCreationFactory.getServerLevel(player);
        if (serverLevel == null) return;

        // Truncation matters here. With a maximum of 1, drawProgress 0.95 gives (int)0.95 = 0 and
        // returns. Only a full 1.0, at 20 or more elapsed ticks, yields one particle.
        int particleCount = Math.min(MAX_BOW_PARTICLES, (int)(drawProgress * MAX_BOW_PARTICLES));
        if (particleCount <= 0) return;

        Vec3 lookDir = player.m_20154_();
        // The particle centre sits 0.8 along the look direction from m_146892_, lowered by 0.2.
        Vec3 startPos = player.m_146892_().m_82520_(
                lookDir.f_82479_ * BOW_X_OFFSET,
                lookDir.f_82480_ * BOW_X_OFFSET - 0.2,
                lookDir.f_82481_ * BOW_X_OFFSET
        );

        for (int i = 0; i < particleCount; i++) {
            // Particles are spaced evenly around a circle in the x–y plane whose radius grows with
            // draw progress. With one particle the angle is 0, so it sits 0.2 × drawProgress along
            // x.
            double angle = 2 * Math.PI * ((double)i/particleCount);
            double radius = 0.2 * drawProgress;

            serverLevel.m_8767_(BOW_PARTICLE,
                    startPos.f_82479_ + Math.cos(angle) * radius,
                    startPos.f_82480_ + Math.sin(angle) * radius,
                    startPos.f_82481_,
                    1, 0.01, 0.01, 0.01, 0.01
            );
        }
    }

    //Arrow when hits
    private static final SimpleParticleType IMPACT_PARTICLE = ParticleTypes.f_175821_;
    private static final SimpleParticleType IMPACT_BURST_PARTICLE = ParticleTypes.f_123754_;
    private static final int IMPACT_PARTICLE_COUNT = 15;
    private static final double IMPACT_PARTICLE_SPREAD = 0.4;
    private static final float IMPACT_SOUND_VOLUME = 0.5f;
    private static final float IMPACT_SOUND_PITCH = 2.0f;
    private static final float IMPACT_RING_RADIUS = 0.7f;
    private static final int IMPACT_RING_POINTS = 12;
    private static final int SLOWNESS_DURATION = 100;
    private static final int SLOWNESS_AMPLIFIER = 0;
    private static final String ARROW_TRANSFORM_MESSAGE = "Your arrow feels cold to the touch...";
    private static final String TARGET_HIT_MESSAGE = "You feel a chill spread through your body!";

    @SubscribeEvent
    public static void onArrowHit(LivingHurtEvent event) {
        // Only damage whose m_7640_ source is an Arrow carrying FROST_ARROW_TAG is handled. Other
        // hurt events return at once.
        if (!(event.getSource().m_7640_() instanceof Arrow arrow)) return;
        if (!arrow.getPersistentData().m_128471_(FROST_ARROW_TAG)) return;

        LivingEntity target = event.getEntityLiving();
        // The effect is applied to any living target, players included, for SLOWNESS_DURATION with
        // amplifier 0.
        EffectCreationFactory.applyPotionEffect(target, MobEffects.f_19597_, SLOWNESS_DURATION, SLOWNESS_AMPLIFIER, false, true);

        target.f_19853_.m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(),
                SoundEvents.f_11983_, SoundSource.PLAYERS, IMPACT_SOUND_VOLUME, IMPACT_SOUND_PITCH);

        // Particles need a ServerLevel. The effect and sound above are applied regardless of this
        // check.
        if (target.f_19853_ instanceof ServerLevel serverLevel) {
            Vec3 impactPos = new Vec3(target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_());
            for (int i = 0; i < IMPACT_PARTICLE_COUNT; i++) {
                // phi = acos(2u − 1) − π/2 gives a latitude in [−π/2, π/2]. Combined with a
                // uniform theta, this spreads directions evenly over a sphere. Each unit vector is
                // scaled by 0.4 and passed as the offset arguments.
                double phi = Math.acos(2 * Math.random() - 1) - Math.PI / 2;
                double theta = 2 * Math.PI * Math.random();

                double x = IMPACT_PARTICLE_SPREAD * Math.cos(phi) * Math.cos(theta);
                double y = IMPACT_PARTICLE_SPREAD * Math.cos(phi) * Math.sin(theta);
                double z = IMPACT_PARTICLE_SPREAD * Math.sin(phi);

                // Every third particle, at i = 0, 3, 6, 9 and 12, uses the burst type. That makes
                // 5 burst particles out of 15.
                serverLevel.m_8767_(i % 3 == 0 ? IMPACT_BURST_PARTICLE : IMPACT_PARTICLE,
                        impactPos.f_82479_, impactPos.f_82480_, impactPos.f_82481_, 1, x, y, z, 0.1);
            }
            // The ring sits 0.1 above the target's position, with a radius of 0.7 and 12 points.
            EffectCreationFactory.createParticleRing(serverLevel,
                    new Vec3(target.m_20185_(), target.m_20186_() + 0.1, target.m_20189_()),
                    IMPACT_PARTICLE, IMPACT_RING_RADIUS, IMPACT_RING_POINTS, 0);
        }

        // Only players hit by a frost arrow get the chat message. Mobs just get the effect and
        // particles.
        if (target instanceof Player hitPlayer) {
            MethodCreationFactory.displayPlayerMessage(hitPlayer, TARGET_HIT_MESSAGE, ChatFormatting.AQUA);
        }
    }

    //Arrow Visual when ability active
    private static final String FROST_ARROW_TAG = "FrostArrow";
    private static final String GLINT_TAG = "Glint";
    private static final int INVENTORY_CHECK_INTERVAL = 20; // Every 1 second

    private static final ResourceLocation ABILITIES_DATA_ID = new ResourceLocation("defaultfamiliarspack", "abilities");
    /**
     * Set to 1 while the ability is active. Nothing in this class clears it.
     */
    private static final String FROST_ARROWS_DATA_KEY = "frostArrows.active";
    /**
     * Shared by frostArrows, which seeds this many slots, and arrowTrail, which shifts and draws
     * them. The two must agree.
     */
    private static final int TRAIL_MEMORY_LENGTH = 5;
    private static final float TRAIL_ALPHA_STEP = 0.2f;

    @SubscribeEvent
    public static void applyFrostArrowEffect(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        if (event.phase != TickEvent.Phase.END) return;
        if (MethodCreationFactory.isClientSide(player)) return;
        // The f_19797_ counter modulo 20 limits the inventory scan to every twentieth tick, such
        // as ticks 0, 20 and 40.
        if (player.f_19797_ % INVENTORY_CHECK_INTERVAL != 0) return;

        boolean abilityActive = AbilityActionManager.getInstance().isAbilityActive(player, "frostArrows");

        if (abilityActive) {
            QuestWorldDataManager.getInstance().setFamiliarPersistentData(
                    player,
                    ABILITIES_DATA_ID,
                    FROST_ARROWS_DATA_KEY,
                    1
            );
        }

        // Each slot of m_150109_ is checked, but only f_42412_ stacks are changed.
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_150930_(Items.f_42412_)) {
                CompoundTag tag = stack.m_41783_();
                if (abilityActive) {
                    // Stacks that already have the tag are left alone, so the custom name is not
                    // reapplied on every scan. m_41784_ supplies a tag when the stack had none.
                    if (tag == null || !tag.m_128441_(FROST_ARROW_TAG)) {
                        tag = stack.m_41784_();
                        tag.m_128379_(FROST_ARROW_TAG, true);
                        stack.m_41714_(new TextComponent(FROST_ARROWS_STRING).m_130940_(ChatFormatting.AQUA));
                        tag.m_128379_(GLINT_TAG, true);
                    }
                } else if (tag != null && tag.m_128441_(FROST_ARROW_TAG)) {
                    tag.m_128473_(FROST_ARROW_TAG);
                    tag.m_128473_(GLINT_TAG);
                    stack.m_41787_(); // Reset the custom name
                }
            }
        }
    }

    /**
     * Pickup and toss both pass the affected stack to the same check.
     */
    @SubscribeEvent
    public static void onItemUse(PlayerEvent.ItemPickupEvent event) {
        handleArrowChange(event.getPlayer(), event.getStack());
    }

    @SubscribeEvent
    public static void onItemDrop(ItemTossEvent event) {
        handleArrowChange(event.getPlayer(), event.getEntityItem().m_32055_());
    }

    private static void handleArrowChange(Player player, ItemStack stack) {
        // Stacks without a tag (m_41782_ false) cannot carry the marker, so they are skipped
        // before any tag is read.
        if (stack.m_150930_(Items.f_42412_) && stack.m_41782_()) {
            boolean abilityActive = AbilityActionManager.getInstance().isAbilityActive(player, "frostArrows");
            // This only removes the marker when the ability is inactive. Marking untagged stacks
            // is left to the periodic inventory scan, so a picked-up stack may wait up to 20
            // ticks.
            if (!abilityActive && stack.m_41783_().m_128441_(FROST_ARROW_TAG)) {
                stack.m_41783_().m_128473_(FROST_ARROW_TAG);
                stack.m_41783_().m_128473_(GLINT_TAG);
                stack.m_41787_();
            }
        }
    }

    /**
     * Runs only on the client, where tooltips are built.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void addFrostArrowTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        if (stack.m_150930_(Items.f_42412_) && stack.m_41783_() != null && stack.m_41783_().m_128471_(FROST_ARROW_TAG)) {
            // Any existing line containing the text is removed before the new one is added, so the
            // tooltip shows a single copy.
            event.getToolTip().removeIf(component ->
                    component instanceof TextComponent &&
                            component.getString().contains("Enchanted Frost Arrow")
            );
            // The line is inserted at index 1, the second line. Its colour #ADD8E6 matches
            // FROST_ARROWS_COLOR, and the style is set to italic.
            event.getToolTip().add(1,
                    new TextComponent("Enchanted Frost Arrow")
                            .m_130938_(style -> style.m_131148_(TextColor.m_131268_("#ADD8E6")).m_131155_(true))
            );
        }
    }

}
