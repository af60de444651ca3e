/*
 * Defines the spider familiar: its registration, a kill quest that counts spiders a player kills
 * while the level reports m_46461_ false, and a ticking wall-climbing ability. nightStalkers
 * credits the killing player, and once stored progress reaches eight it spawns a fresh spider at
 * the kill spot for RitualCreationUtil to transform. wallCrawler acts for a server player touching
 * a wall. It picks a vertical speed from jumping, shift or neither, sends that speed to the
 * player's client in a WallClimbSyncPacket, and sometimes emits particles.
 */
package net.eltario.defaultfamiliarspack.familiars.database.uncommon;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkDirection;
import net.eltario.defaultfamiliarspack.entity.ModEntityTypes;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualCreationUtil;
import net.eltario.defaultfamiliarspack.network.ModNetworking;
import net.eltario.defaultfamiliarspack.network.ability.ticking.WallClimbSyncPacket;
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
public class FamiliarSpider {

    // Helper values for strings and colors mainly
    private static final String NIGHT_STALKERS_STRING = "At Night";

    /**
     * Same value as SPIDER_PERSON_COLOR; used as the quest title colour.
     */
    private static final int QUEST_COLOR = 0x8B4513;

    // Quest configuration
    private static final int NIGHT_STALKERS_TARGET = 8;

    // Quest name
    private static final String QUEST_NAME = "nightStalkers";

    /**
     * Posts the spider's RegisterFamiliarEvent on the mod event bus, then passes this class to
     * registerBothTypes, the same steps as for the other familiars.
     */
    public static void register(){
        ResourceLocation REGISTRY_NAME = new ResourceLocation("defaultfamiliarspack", "familiar_spider");

        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.post(new RegisterFamiliarEvent(
                REGISTRY_NAME,
                ModEntityTypes.FAMILIAR_SPIDER_ENTITY,
                "Silkspinner, Weaver of Shadows",
                FamiliarRarity.UNCOMMON,
                28.0f,
                26,
                "Minecraft Pack",
                List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_spider.png")),
                "familiar.defaultfamiliarspack.FamiliarSpider.description"
        ));
        FamiliarMetadataRegistration.registerBothTypes(FamiliarSpider.class);
    }

    // === RITUAL SUMMON ===
    // Summoning and quest related constants
    private static final ResourceLocation FAMILIAR_ID = new ResourceLocation("defaultfamiliarspack", "familiar_spider");
    /**
     * FAMILIAR_ID repeats REGISTRY_NAME from register and is what the ritual asks for, so the two
     * must stay equal.
     */
    private static final String CUSTOM_MESSAGE = "The web accepts you. {Name} descends in silence.";

    // === NightStalkers === QUEST === //
    @QuestCategory(value = "killQuest", titleColor = QUEST_COLOR)
    @QuestProgress(targetInt = NIGHT_STALKERS_TARGET, currentInt = 0, targetString = NIGHT_STALKERS_STRING, IntxInt_String = true)
    @SubscribeEvent
    public static void nightStalkers(LivingDeathEvent event){

        // A death is ignored unless its source's m_7639_ is a Player; that player is the one
        // credited.
        if(!(event.getSource().m_7639_() instanceof Player player)) return;

        if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, QUEST_NAME)) return;

        // Only a Spider kill counts, and only while the killer's level returns false from
        // m_46461_, which matches the "At Night" quest text.
        if(event.getEntity() instanceof Spider killedSpider && !player.f_19853_.m_46461_()){

            // Adds 1 toward 8; the particle burst appears only when this call actually counted.
            boolean progressUpdated = FamiliarDataFactory.zTRACKER_NoCompletion(player, QUEST_NAME, 1, NIGHT_STALKERS_TARGET);
            if(progressUpdated) {

                ServerLevel serverLevel = MethodCreationFactory.getServerLevel(player);
                if(serverLevel != null) EffectCreationFactory.createParticleExplosion(serverLevel,
                        killedSpider.m_20182_().m_82520_(0, 0.5, 0),
                        ParticleTypes.f_123771_,
                        12);
            }

            // Unlike the snow golem ritual, this check is not gated by progressUpdated. It runs on
            // every qualifying kill and compares the highest stored progress with 8.
            int currentProgress = FamiliarDataFactory.getHighestQuestProgress(player, QUEST_NAME);
            if(currentProgress >= NIGHT_STALKERS_TARGET){

                // The killed spider is dying, so a new Spider is created from EntityType.f_20479_,
                // placed at its coordinates and added to the level. If m_20615_ returns null, the
                // ritual is skipped.
                Spider ritualSpider = EntityType.f_20479_.m_20615_(player.f_19853_);
                if(ritualSpider != null) {
                    ritualSpider.m_6034_(killedSpider.m_20185_(), killedSpider.m_20186_(), killedSpider.m_20189_());
                    player.f_19853_.m_7967_(ritualSpider);

                    RitualCreationUtil.checkProgressAndtransformCreatedEntity(
                            player, ritualSpider, QUEST_NAME, NIGHT_STALKERS_TARGET,
                            "RitualSpider", FAMILIAR_ID,
                            ParticleTypes.f_123787_, SoundEvents.f_12432_, CUSTOM_MESSAGE
                    );
                }
            }
        }
    }
    // === Wall Crawler Ability === //
    private static final String SPIDER_PERSON_STRING = "Look UP to climb. Look DOWN to descend. Hold SHIFT to stick";
    private static final int SPIDER_PERSON_COLOR = 0x8B4513;

    public static final double JUMP_CLIMB_SPEED  = 0.30;
    public static final double SHIFT_CLIMB_SPEED  = 0.0;
    public static final double DEFAULT_DESCENT_SPEED = -0.30;
    /**
     * Distance given to isEntityTouchingWall when probing for a wall beside the player.
     */
    public static final double WALL_CHECK_OFFSET    = 0.31;

    /**
     * One call in eight (nextInt(8) == 0) emits 3 particles 0.8 above the player's m_20186_ Y,
     * spread 0.2 horizontally and 0.3 vertically.
     */
    private static final int    CLIMB_PARTICLE_CHANCE = 8;
    private static final int    CLIMB_PARTICLE_COUNT  = 3;
    private static final double PARTICLE_SPEED        = 0.01;
    private static final double PARTICLE_OFFSET_Y     = 0.8;
    private static final double PARTICLE_SPREAD_XZ    = 0.2;
    private static final double PARTICLE_SPREAD_Y     = 0.3;

    /**
     * Has no tick-interval check, so every call made while the player is on a wall sends a packet.
     */
    @AbilityCategory("ticking")
    @AbilityFormat(targetString = SPIDER_PERSON_STRING, color = SPIDER_PERSON_COLOR)
    public static void wallCrawler(Player player) {
        if (!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, "wallCrawler")) return;
        // A ServerPlayer is required because its connection carries the packet to the client.
        if (!(player instanceof ServerPlayer serverPlayer)) return;
        if (!MethodCreationFactory.isEntityTouchingWall(player, WALL_CHECK_OFFSET)) return;

        // f_19789_ is zeroed on every wall-touching call, before the speed is chosen.
        player.f_19789_ = 0;

        Vec3 velocity = player.m_20184_();
        double upDown;

        // Upward velocity above 0.1 counts as jumping and wins over shift. Example: y 0.42 gives
        // 0.30; y 0.0 with m_6144_ true gives 0.0; y 0.0 without it gives -0.30.
        boolean isJumping = velocity.f_82480_ > 0.1;

        if (isJumping) {
            upDown = JUMP_CLIMB_SPEED;
        } else if (player.m_6144_()) {
            upDown = SHIFT_CLIMB_SPEED;
        } else {
            upDown = DEFAULT_DESCENT_SPEED;
        }

        // The client applies the vertical motion
        // Sent on every call while the player touches a wall, not only when upDown changes.
        ModNetworking.INSTANCE.sendTo(
                new WallClimbSyncPacket(upDown),
                serverPlayer.f_8906_.m_6198_(),
                NetworkDirection.PLAY_TO_CLIENT
        );

        if (player.m_21187_().nextInt(CLIMB_PARTICLE_CHANCE) == 0) {
            ServerLevel serverLevel = MethodCreationFactory.getServerLevel(player);
            if (serverLevel != null) {
                serverLevel.m_8767_(ParticleTypes.f_123783_, player.m_20185_(), player.m_20186_() + PARTICLE_OFFSET_Y, player.m_20189_(), CLIMB_PARTICLE_COUNT, PARTICLE_SPREAD_XZ, PARTICLE_SPREAD_Y, PARTICLE_SPREAD_XZ, PARTICLE_SPEED
                );
            }
        }
    }
}
