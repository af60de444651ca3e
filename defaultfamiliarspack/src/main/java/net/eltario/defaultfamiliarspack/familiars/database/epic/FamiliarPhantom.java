/*
 * Registers the phantom familiar and ties its quests and abilities to game events. register()
 * posts a RegisterFamiliarEvent with a single texture, then passes the class to
 * FamiliarMetadataRegistration.registerBothTypes. phantomsCurse counts Phantom kills by players
 * whose m_36318_ is not above zero and, at 20, turns the killed phantom into a RitualPhantom.
 * veilOfTheSleepless counts checks made every 20 of f_19797_ up to 300 and resets while m_36318_
 * is positive. eyesOfTheNight keeps night vision applied, and phantomTerror slows nearby monsters,
 * clears the player as their target and steers them away.
 */
package net.eltario.defaultfamiliarspack.familiars.database.epic;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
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

@SuppressWarnings("unused")
@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class FamiliarPhantom {

    public static void register() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Unlike the panda, only one texture location is supplied.
        modEventBus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_phantom"),
                ModEntityTypes.FAMILIAR_PHANTOM_ENTITY,
                "Nightwing, Herald of Insomnia",
                FamiliarRarity.EPIC,
                30,
                96,
                "Minecraft Pack",
                List.of(
                        new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/epic/familiar_phantom.png")
                ),
                "familiar.defaultfamiliarspack.FamiliarPhantom.description"
        ));

        FamiliarMetadataRegistration.registerBothTypes(FamiliarPhantom.class);
    }

    @QuestCategory(value = "killQuest", titleColor = 0x8A2BE2)
    @QuestProgress(targetInt = 20, currentInt = 0, targetString = "Phantoms slain without sleeping")
    @SubscribeEvent
    public static void phantomsCurse(LivingDeathEvent event) {
        // The dead entity must be a Phantom, the source's m_7639_ must be a Player, f_46443_ must
        // be false and m_36318_ must not be above zero. Any failure just returns and leaves
        // progress unchanged rather than resetting it.
        if (!(event.getEntity() instanceof Phantom phantom))
            return;
        if (!(event.getSource().m_7639_() instanceof Player player))
            return;
        if (player.f_19853_.f_46443_)
            return;
        if (player.m_36318_() > 0)
            return;
        QuestConstructors.noCompletionTracker(player, "phantomsCurse", 1, 20);
        int currentProgress = QuestConstructors.getQuestProgressForActions(player, "phantomsCurse");
        // The phantom that just died is the entity handed over for transformation. The null UUID
        // check stops further RitualPhantoms once 20 has been passed.
        if (currentProgress >= 20) {
            if (RitualEntityHelper.getRitualEntityUUID(player, "RitualPhantom") == null) {
                ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_phantom");
                String overheadName = RitualEntityHelper.getColoredFamiliarName(familiarId);
                RitualEntityHelper.transformToRitualEntity(player, phantom, "RitualPhantom",
                        overheadName,
                        overheadName + " recognizes your sleepless resolve!",
                        ParticleTypes.f_123746_,
                        SoundEvents.f_12227_,
                        true, "phantomsCurse", 20);
            }
        }
    }

    /**
     * Works only where f_46443_ is false. It applies a fresh 400-length instance when none exists
     * or when m_19557_ of the current one is under 200, so starting from 400 the next refresh
     * comes once that value drops below 200.
     */
    @AbilityCategory(value = "potion", ticking = true, potionEffect = "minecraft:night_vision", amplifier = 0)
    @AbilityFormat(targetString = "Eyes of the Night", color = 0x483D8B)
    public static void eyesOfTheNight(net.minecraft.world.entity.player.Player player) {
        if (!player.f_19853_.f_46443_) {
            net.minecraft.world.effect.MobEffectInstance currentEffect = player.m_21124_(net.minecraft.world.effect.MobEffects.f_19611_);
            if (currentEffect == null || currentEffect.m_19557_() < 200) { // Apply if missing or less than 10 seconds left
                player.m_7292_(new net.minecraft.world.effect.MobEffectInstance(
                        net.minecraft.world.effect.MobEffects.f_19611_, 400, 0, false, false));
            }
        }
    }


    // Track time without sleeping using time quest system
    @QuestCategory(value = "timeQuest", titleColor = 0x4B0082)
    @QuestProgress(targetInt = 300, currentInt = 0, targetString = "Seconds awake without sleeping")
    @SubscribeEvent
    public static void veilOfTheSleepless(TickEvent.PlayerTickEvent event) {
        // The side check comes before the modulo gate, the reverse of bambooGuardian's order, with
        // the same outcome. Progress reaches 300 after 300 qualifying checks. Once it is at or
        // above 300, manualCompletionTrackerCheck is called again on every later passing check
        // while progress stays there.
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        if (player.f_19853_.f_46443_) return;

        // Run once per second
        if (player.f_19797_ % 20 != 0) return;

        ResourceLocation activeFamiliar = FamiliarEventHandler.getActiveFamiliarId(player);

        // Reset while the player is sleeping
        if (player.m_36318_() > 0) {
            // The reset is keyed by the active familiar id, so any nonzero m_36318_ at a check
            // discards the whole count.
            QuestConstructors.resetQuestProgress(player, "veilOfTheSleepless", activeFamiliar);
            return;
        }
        QuestConstructors.noCompletionTracker(player, "veilOfTheSleepless", 1, 300);
        int currentProgress = QuestConstructors.getQuestProgressForActions(player, "veilOfTheSleepless");
        if (currentProgress >= 300) {
            QuestConstructors.manualCompletionTrackerCheck(player, "veilOfTheSleepless", 300);
        }
    }

    /**
     * Finds every Mob that is a Monster within 8 of the player's box. With none, nothing happens,
     * not even the sound. Otherwise it plays one sound at pitch 0.5 and 40 particles spread radius
     * / 2 = 4 horizontally, then treats each mob in turn. The 1200 cooldown exists only in the
     * annotation.
     */
    @AbilityCategory(value = "hotkey", cooldown = 1200)
    @AbilityFormat(targetString = "Phantom Terror", color = 0x7B68EE)
    public static void phantomTerror(net.minecraft.world.entity.player.Player player) {
        if (player.f_19853_.f_46443_) return;

        double radius = 8.0;
        List<Mob> nearbyMobs = player.f_19853_.m_6443_(
                Mob.class,
                player.m_142469_().m_82400_(radius),
                mob -> mob instanceof Monster
        );

        if (!nearbyMobs.isEmpty()) {
            player.f_19853_.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12232_, SoundSource.HOSTILE, 1.0F, 0.5F);
            if (player.f_19853_ instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(ParticleTypes.f_123746_,
                        player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(),
                        40, radius / 2, 1.0, radius / 2, 0.02);
            }
            for (Mob mob : nearbyMobs) {
                // The amplifier is 1, one level above the base effect.
                mob.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 1)); // 3 seconds of slowness

                // Make them drop the player as their target
                if (mob.m_5448_() == player) {
                    mob.m_6710_(null);
                }

                // Send mobs moving away from the player
                double x = mob.m_20185_() - player.m_20185_();
                double z = mob.m_20189_() - player.m_20189_();
                // Steering is horizontal only, and the mob keeps its current m_20186_ height. The
                // offset is scaled to length 2: offsets of x 3 and z 4 give dist 5 and a
                // destination 1.2 and 1.6 further out. A mob straight above or below the player
                // has dist 0 and is skipped, which avoids dividing by zero.
                double dist = Math.sqrt(x * x + z * z);
                if (dist > 0) {
                    x = (x / dist) * 2.0;
                    z = (z / dist) * 2.0;
                    mob.m_21566_().m_6849_(mob.m_20185_() + x, mob.m_20186_(), mob.m_20189_() + z, 1.0);
                }
                // Five particles per mob, placed at m_20186_ plus half of m_20206_.
                if (player.f_19853_ instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(ParticleTypes.f_123745_,
                            mob.m_20185_(), mob.m_20186_() + mob.m_20206_() / 2.0f, mob.m_20189_(),
                            5, 0.2, 0.2, 0.2, 0.01);
                }
            }
        }
    }
}
