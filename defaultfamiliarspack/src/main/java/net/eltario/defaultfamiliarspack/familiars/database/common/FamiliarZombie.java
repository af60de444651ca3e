/*
 * Registers the Morgath familiar, its kill quest and its strength ability. register posts a
 * RegisterFamiliarEvent on the mod bus, then passes the class to FamiliarMetadataRegistration,
 * which reads the annotations on plaguebringersRite and undeadMight. plaguebringersRite handles
 * each LivingDeathEvent and counts qualifying kills by a Player under QUEST_NAME. Once the count
 * reaches the target, it spawns a fresh zombie and passes it to RitualCreationUtil along with
 * FAMILIAR_ID. undeadMight is called with a Player and applies strength with particles and sound.
 */
package net.eltario.defaultfamiliarspack.familiars.database.common;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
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

@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class FamiliarZombie {

    //====================================
    //REGISTER FAMILIAR
    //====================================

    public static void register() {
        // The ResourceLocation posted here uses the same namespace and path as FAMILIAR_ID, which
        // the ritual passes later; changing one without the other makes them name different
        // familiars.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_zombie"),
                ModEntityTypes.FAMILIAR_ZOMBIE_ENTITY,
                "Morgath, Herald of Decay",
                FamiliarRarity.COMMON,
                30.0f,
                80,
                "Minecraft Pack",
                List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_zombie.png")),
                "familiar.defaultfamiliarspack.FamiliarZombie.description"
        ));
        // The class object itself is passed, so the quest and ability annotations on its methods
        // can be reached from it.
        FamiliarMetadataRegistration.registerBothTypes(FamiliarZombie.class);
    }

    //====================================
    //CONSTANTS & CONFIGURATION
    //====================================

    private static final ResourceLocation FAMILIAR_ID = new ResourceLocation("defaultfamiliarspack", "familiar_zombie");
    private static final String CUSTOM_MESSAGE = "The rite is complete. {Name} binds their rot to your will.";

    //Quest-Specific
    private static final int QUEST_COLOR = 0x556B2F;    //Plagueblight Green
    private static final int PLAGUEBRINGERS_RITE_TARGET = 10;
    private static final String PLAGUEBRINGERS_RITE_STRING = "Zombies";
    /**
     * Equals the handler's method name and keys every quest call in plaguebringersRite.
     */
    private static final String QUEST_NAME = "plaguebringersRite";
    //Quest-Specific Effects
    private static final int KILL_PARTICLE_COUNT = 10;
    private static final float KILL_PARTICLE_SPREAD = 0.3f;
    private static final float KILL_SOUND_VOLUME = 0.5f;
    private static final float KILL_SOUND_PITCH = 0.7f;
    private static final int RITUAL_PARTICLE_COUNT = 20;
    private static final float RITUAL_PARTICLE_SPREAD = 0.4f;

    //Ability-Specific
    private static final String UNDEAD_MIGHT_STRING = "Strength I";
    private static final int UNDEAD_MIGHT_COLOR = 0x7D0000;    //Crimson Red
    //Ability Potion Effects
    private static final int STRENGTH_AMPLIFIER = 0;
    private static final int STRENGTH_DURATION = 2147483647; //Integer.MAX_VALUE for an effectively infinite duration
    private static final boolean SHOW_PARTICLES = false;
    //Ability-Specific Effects
    private static final int STRENGTH_PARTICLE_COUNT = 8;
    private static final float STRENGTH_SOUND_VOLUME = 0.4f;
    private static final float STRENGTH_SOUND_PITCH = 0.8f;

    //====================================
    //QUESTING & ITEM INTERACTIONS
    //====================================
    
    @QuestCategory(value = "killQuest", titleColor = QUEST_COLOR)
    @QuestProgress(
        targetInt = PLAGUEBRINGERS_RITE_TARGET,
        currentInt = 0,
        targetString = PLAGUEBRINGERS_RITE_STRING,
        IntxInt_String = true
    )
    @SubscribeEvent
    public static void plaguebringersRite(LivingDeathEvent event) {
        // Only deaths whose source m_7639_ is a Player count; any other source ends the handler
        // before quest data is touched.
        if (!(event.getSource().m_7639_() instanceof Player)) return;
        Player player = (Player) event.getSource().m_7639_();

        // This gate runs before the victim is examined, so a false result stops the handler for
        // every kind of victim.
        if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, QUEST_NAME)) return;

        if (!(event.getEntity() instanceof Zombie)) return;
        Zombie killedZombie = (Zombie) event.getEntity();

        // The instanceof test also admits Zombie subclasses; this exact comparison of m_6095_ with
        // EntityType.f_20501_ drops any whose type differs.
        if (killedZombie.m_6095_() != EntityType.f_20501_) return;

        // 1. PROGRESS TRACKING
        boolean progressUpdated = FamiliarDataFactory.zTRACKER_NoCompletion(player, QUEST_NAME, 1, PLAGUEBRINGERS_RITE_TARGET);
        // The boolean from the tracker gates only the per-kill burst, not the completion check
        // below.
        if (progressUpdated) {
            ServerLevel serverLevel = MethodCreationFactory.getServerLevel(player);
            if (serverLevel != null) {
                // This only plays when progress is made
                EffectCreationFactory.createParticleExplosion(serverLevel, killedZombie.m_20182_().m_82520_(0, 1, 0), ParticleTypes.f_123746_, KILL_PARTICLE_COUNT);
            }
        }

        // 2. CHECK IF READY to COMPLETE
        int currentProgress = FamiliarDataFactory.getHighestQuestProgress(player, QUEST_NAME);
        // Progress is read back from the factory: a value of 9 returns here, while 10 or more
        // proceeds to completion on this kill.
        if (currentProgress < PLAGUEBRINGERS_RITE_TARGET) return;

        // 3. INITIATE COMPLETION
        ServerLevel serverLevel = MethodCreationFactory.getServerLevel(player);
        if (serverLevel != null) {
            EffectCreationFactory.createParticleExplosion(serverLevel, killedZombie.m_20182_().m_82520_(0, 1, 0), ParticleTypes.f_123745_, RITUAL_PARTICLE_COUNT);
        }

        // If this null check trips, the ritual particles have already been sent but no entity
        // reaches the helper.
        Zombie ritualZombie = EntityType.f_20501_.m_20615_(player.f_19853_);
        if (ritualZombie == null) return;

        ritualZombie.m_6034_(killedZombie.m_20185_(), killedZombie.m_20186_(), killedZombie.m_20189_());
        // m_7967_ is called on the level before the helper runs, so the helper gets an entity
        // already handed to the level.
        player.f_19853_.m_7967_(ritualZombie);

        // The helper gets the quest name and target again so it can check progress itself, plus
        // FAMILIAR_ID, the effects and CUSTOM_MESSAGE, whose {Name} token is not filled in here.
        RitualCreationUtil.checkProgressAndtransformCreatedEntity(
            player,
            ritualZombie,
            QUEST_NAME,
            PLAGUEBRINGERS_RITE_TARGET,
            "RitualZombie",
            FAMILIAR_ID,
            ParticleTypes.f_123746_,
            SoundEvents.f_12598_,
            CUSTOM_MESSAGE
        );
    }
    
    //====================================
    //ABILITY REGISTRATION & IMPLEMENTATION
    //====================================

    @AbilityCategory(
        value = "potion",
        ticking = false,
        potionEffect = "minecraft:strength",
        amplifier = STRENGTH_AMPLIFIER
    )
    @AbilityFormat(targetString = UNDEAD_MIGHT_STRING, color = UNDEAD_MIGHT_COLOR)
    public static void undeadMight(Player player) {
        if (!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, "undeadMight")) return;

        ServerLevel level = MethodCreationFactory.getServerLevel(player);
        // Without a ServerLevel the method returns before the potion, so strength is granted only
        // where the particle call can also run.
        if (level == null) return;

        //No Overlay
        EffectCreationFactory.applyPotionEffect(player, MobEffects.f_19600_, STRENGTH_DURATION, STRENGTH_AMPLIFIER, SHOW_PARTICLES, false);

        EffectCreationFactory.createParticleExplosion(level, player.m_20182_().m_82520_(0, 1, 0), ParticleTypes.f_123792_, STRENGTH_PARTICLE_COUNT);

        MethodCreationFactory.playSound(player, SoundEvents.f_12598_, STRENGTH_SOUND_VOLUME, STRENGTH_SOUND_PITCH);
    }
}
