/*
 * Registers the Orovista ocelot familiar and supplies two time quests and two abilities.
 * purrsistentPatience counts seconds spent near ocelots in jungle biomes.
 * purrsistentPatienceComplete, when the player interacts with an ocelot, reads that same quest
 * progress to turn the ocelot into the ritual entity, so both listeners must share the quest name
 * and the target 200. fearAura is a further tick listener that hands its timing to
 * QuestConstructors. feralAgility and predatorsPresence are annotated abilities without
 * @SubscribeEvent; predatorsPresence keeps a per-creeper counter in each creeper's persistent data
 * between runs.
 */
package net.eltario.defaultfamiliarspack.familiars.database.epic;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.SwellGoal;
import net.minecraft.world.entity.animal.Ocelot;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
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
import net.eltario.familiarsmod.familiars.handler.FamiliarEventHandler;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityCategory;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityFormat;
import net.eltario.familiarsmod.familiars.util.annotation.QuestCategory;
import net.eltario.familiarsmod.familiars.util.annotation.QuestProgress;
import net.eltario.familiarsmod.familiars.util.enums.FamiliarRarity;

@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class FamiliarOcelot {

    /**
     * Posts RegisterFamiliarEvent on the mod bus first, then calls registerBothTypes with this
     * class, in the same order as the magma cube familiar.
     */
    public static void register() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        modEventBus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_ocelot"),
                ModEntityTypes.FAMILIAR_OCELOT_ENTITY,
                "Orovista, Fangs of the Horizon",                              // Readable Name
                FamiliarRarity.EPIC,                                          // Rarity
                34.0F,
                20,
                "Minecraft Pack",                                             // Mod Name
                List.of(                                                       // Textures
                        new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/epic/familiar_ocelot.png")
                ),
                "familiar.defaultfamiliarspack.FamiliarOcelot.description" // Lang Key for Translatable Description
        ));

        FamiliarMetadataRegistration.registerBothTypes(FamiliarOcelot.class);
    }

    // Purrsistent Patience (Time Quest) - stay near an ocelot in a jungle, then interact with an ocelot
    @QuestCategory(value = "timeQuest", titleColor = 16766720)
    @QuestProgress(targetInt = 200, currentInt = 0, targetString = "Seconds near an ocelot in jungle")
    @SubscribeEvent
    public static void purrsistentPatience(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        if (player.f_19853_.f_46443_) return;
        if (event.phase != TickEvent.Phase.END) return;
        if (player.f_19797_ % 20 != 0) return; // only runs every 20 ticks, once per second

        // Takes the biome holder at the player's block position and reads its key; if that
        // Optional is empty, orElseThrow throws out of the tick handler. The test is a substring
        // match on the key's path, so any biome whose path contains "jungle" counts.
        ResourceLocation biomeKey = player.f_19853_.m_204166_(player.m_142538_())
                .m_203543_()
                .orElseThrow()
                .m_135782_();
        // Leaving the jungle returns here before the reset below, so progress made earlier is kept
        // rather than cleared.
        if (!biomeKey.m_135815_().contains("jungle")) return;

        ResourceLocation activeFamiliar = FamiliarEventHandler.getActiveFamiliarId(player);

        // Find ocelots in an AABB (Axis-Aligned Bounding Box) within 3 blocks of the player's block position
        List<Ocelot> nearbyOcelots = player.f_19853_.m_45976_(Ocelot.class, new AABB(player.m_142538_()).m_82400_(3.0));
        // Adds 1 per second. Only having no ocelot nearby while in a jungle resets progress.
        if (!nearbyOcelots.isEmpty()) {
            // Each once-per-second check adds one point, so 200 checks without a reset, at least
            // 4000 ticks, reach the target.
            QuestConstructors.noCompletionTracker(player, "purrsistentPatience", 1, 200);
        } else {
            QuestConstructors.resetQuestProgress(player, "purrsistentPatience", activeFamiliar);
        }
    }

    @SubscribeEvent
    public static void purrsistentPatienceComplete(PlayerInteractEvent.EntityInteract event) {
        // Any ocelot can be the one clicked, in or out of a jungle. Only the stored progress and
        // the absence of a RitualOcelot entity are checked.
        Player player = event.getPlayer();
        if (player.f_19853_.f_46443_) return;

        if (event.getTarget() instanceof Ocelot ocelot) {
            int currentProgress = QuestConstructors.getQuestProgressForActions(player, "purrsistentPatience");
            boolean isQuestCompleted = currentProgress >= 200;

            if (isQuestCompleted && RitualEntityHelper.getRitualEntityUUID(player, "RitualOcelot") == null) {
                ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_ocelot");
                String overheadName = RitualEntityHelper.getColoredFamiliarName(familiarId);

                // Passes the clicked ocelot, together with the quest name and the target 200 that
                // purrsistentPatience fills.
                RitualEntityHelper.transformToRitualEntity(
                        player,
                        ocelot,
                        "RitualOcelot",
                        overheadName,
                        overheadName + " has chosen you as a worthy companion!",

                        ParticleTypes.f_123749_,
                        SoundEvents.f_12173_,
                        true,

                        "purrsistentPatience",
                        200
                );

                // Cancelled, so the normal ocelot interaction does not also run on the ritual ocelot.
                event.setCanceled(true);
                event.setCancellationResult(InteractionResult.SUCCESS);
            }
        }
    }


        // Feral Agility (Potion) - gives the player a permanent Speed II effect
        @AbilityCategory(value = "potion", ticking = false, potionEffect = "minecraft:speed", amplifier = 1)
        @AbilityFormat(targetString = "Feral Agility", color = 16766720)
        public static void feralAgility(Player player) {
            // Reapplies the effect with duration Integer.MAX_VALUE and amplifier 1 when the player
            // has none, or when its m_19557_ is below Integer.MAX_VALUE. An instance already at
            // that value is left alone.
            MobEffectInstance currentEffect = player.m_21124_(MobEffects.f_19596_);

            if (currentEffect == null || currentEffect.m_19557_() < Integer.MAX_VALUE) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, Integer.MAX_VALUE, 1));
            }
        }

    // Fear Aura (Time Quest) - counts time spent near creepers at night
    @QuestCategory(value = "timeQuest", titleColor = 16766720)
    @QuestProgress(targetInt = 4800, currentInt = 0)
    @SubscribeEvent
    public static void fearAura(TickEvent.PlayerTickEvent event) {
        // Two gates come before delegating: m_46462_ on the player's level, then at least one
        // creeper within 5 blocks of the player's block position. The per-tick counting and the
        // 4800 target are left to constructTimedQuest.
        if (!event.player.f_19853_.m_46462_()) return;
        List<Creeper> nearbyCreepers = event.player.f_19853_.m_45976_(Creeper.class, new AABB(event.player.m_142538_()).m_82400_(5.0D));
        if (nearbyCreepers.isEmpty()) return;

        QuestConstructors.constructTimedQuest(event, "fearAura", 4800);
    }

    @AbilityCategory(value = "ticking")
    @AbilityFormat(targetString = "Predator’s Presence", color = 16766720)
    public static void predatorsPresence(Player player) {
        if (player.f_19797_ % 10 != 0) return; // only runs every 10 ticks

        // The 16-block box around the player's block position sets the reach. Only Creepers among
        // the living entities found are acted on.
        double radius = 16.0;
        AABB area = new AABB(player.m_142538_()).m_82400_(radius);
        List<LivingEntity> nearbyEntities = player.f_19853_.m_45976_(LivingEntity.class, area); // Checks nearby entities to then validate by type


        for (LivingEntity entity : nearbyEntities) {
            if (entity instanceof Creeper creeper) {
                // send the creeper away from the player
                creeper.m_21573_().m_26519_(
                        player.m_20185_() + (creeper.m_20185_() - player.m_20185_()) * 2,
                        player.m_20186_(),
                        player.m_20189_() + (creeper.m_20189_() - player.m_20189_()) * 2,
                        2.0
                );

                if (creeper.m_5448_() == player) {
                    creeper.m_6710_(null);
                }

                // The counter starts at 0 the first time a creeper is seen, and lives in
                // persistent data so it carries over between runs.
                if (!creeper.getPersistentData().m_128441_("CreeperStayTime")) {
                    creeper.getPersistentData().m_128405_("CreeperStayTime", 0);
                }

                int stayTime = creeper.getPersistentData().m_128451_("CreeperStayTime");

                // Within 2 blocks each run adds 10, matching the 10-tick spacing, so stayTime
                // counts ticks spent close. Example: ten close runs in a row reach 100,
                // m_32283_(1) is called, and continue skips storing the counter, the goal removal
                // and the check below. The stored value stays 90, so every further close run
                // reaches 100 again. Any run at 2 blocks or more zeroes it.
                if (player.m_20270_(creeper) < 2.0) {
                    stayTime += 10;

                    if (stayTime >= 100) {
                        creeper.m_32283_(1);
                        continue;
                    }
                } else {
                    stayTime = 0;
                }

                creeper.getPersistentData().m_128405_("CreeperStayTime", stayTime);

                // Looks up goalSelector on Mob, then removeGoal, availableGoals and goal, all by SRG
                // name. A copy of the goals is walked, as removeGoal changes the set. If any lookup
                // fails, the trace is printed, the creeper keeps its goals and the loop carries on.
                try {

                    Field goalSelectorField = Mob.class.getDeclaredField("f_21345_");
                    goalSelectorField.setAccessible(true);
                    Object goalSelector = goalSelectorField.get(creeper);

                    Method removeGoalMethod = goalSelector.getClass().getDeclaredMethod("m_25363_", Goal.class);

                    Field goalsField = goalSelector.getClass().getDeclaredField("f_25345_");
                    goalsField.setAccessible(true);
                    Collection<?> goals = (Collection<?>) goalsField.get(goalSelector);

                    // This runs for every creeper on every run. Only goals that are SwellGoal
                    // instances are removed; all others stay.
                    for (Object wrappedGoal : List.copyOf(goals)) {
                        Field goalField = wrappedGoal.getClass().getDeclaredField("f_25994_");
                        goalField.setAccessible(true);
                        Goal goal = (Goal) goalField.get(wrappedGoal);

                        if (goal instanceof SwellGoal) {
                            removeGoalMethod.invoke(goalSelector, goal);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Below 60, m_32283_(-1) is called and PreventExplosion is set. From 60 to 90
                // neither call is made, so whatever m_32283_ last set is left in place. A creeper
                // close for six runs has stayTime 60 and skips this block.
                if (stayTime < 60) {
                    creeper.m_32283_(-1);
                    creeper.getPersistentData().m_128379_("PreventExplosion", true);
                }
            }
        }
    }
}
