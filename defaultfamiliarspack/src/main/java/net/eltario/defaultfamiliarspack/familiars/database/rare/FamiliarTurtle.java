/*
 * Defines the turtle familiar. register() posts its RegisterFamiliarEvent on the mod event bus,
 * then passes the class to FamiliarMetadataRegistration.registerBothTypes, with quest and ability
 * annotations on the remaining methods. Two quest handlers subscribe to the same
 * entity-interaction event, so both run on every click. shelledProtection reacts to a held turtle
 * shell and, at progress 1, turns the turtle into a ritual entity. hatchlingGuardian counts clicks
 * on turtles made with a different held item toward 2. oceansEndurance and shellBastion take a
 * Player and apply effects; shellBastion also reaches nearby players and the caster's tamed
 * animals.
 */
package net.eltario.defaultfamiliarspack.familiars.database.rare;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.Turtle;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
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
public class FamiliarTurtle {

    /**
     * The id defaultfamiliarspack:familiar_turtle is rebuilt in shelledProtection to fetch the
     * coloured overhead name, so both must change together.
     */
    public static void register() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        modEventBus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_turtle"),    // Familiar ID
                ModEntityTypes.FAMILIAR_TURTLE_ENTITY,                               // Uses ModEntityTypes for the familiar entity
                "Shelldon, The Ocean Guardian",                                      // Familiar's display name
                FamiliarRarity.RARE,                                                 // Familiar's rarity
                34F,                                                                // Checklist number
                10,
                "Minecraft Pack",                                                    // Name of the pack providing the familiar
                List.of(
                        new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/rare/familiar_turtle.png")
                ),                                                                   // Texture path
                "familiar.defaultfamiliarspack.FamiliarTurtle.description" // Description key
        ));

        FamiliarMetadataRegistration.registerBothTypes(FamiliarTurtle.class);
    }

    /**
     * The targetInt of 1 is repeated as literals in the tracker call and the >= 1 check below;
     * change all three together.
     */
    @QuestCategory(value = "itemQuest", titleColor = 0x2E8B57) // Green
    @QuestProgress(targetInt = 1, currentInt = 0, targetString = "Gift a Turtle Shell")
    @SubscribeEvent
    public static void shelledProtection(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getPlayer();
        if (player.f_19853_.f_46443_) return;

        // A click on a non-turtle target passes through the whole body with no effect. Because
        // hatchlingGuardian listens to the same event, a click on a turtle reaches both handlers,
        // and each advances only if the held item matches its own check.
        if (event.getTarget() instanceof Turtle turtle) {
            ItemStack heldItem = player.m_21120_(event.getHand());

            // Ensure the player is holding a Turtle Shell
            if (!heldItem.m_150930_(Items.f_42354_)) return;

            // Update quest progress (allowing repeated interactions)
            QuestConstructors.noCompletionTracker(
                    player,
                    "shelledProtection",   // Unique quest name
                    1,                     // Progress added per gift
                    1                      // Total number of gifts required
            );

            // Check if the player has completed the quest
            if (QuestConstructors.getQuestProgressForActions(player, "shelledProtection") >= 1) {
                // Progress rises on every shell gift, but the shell is taken and the turtle
                // transformed only while no RitualTurtle UUID is recorded for this player. After
                // that, further gifts only add progress.
                if (RitualEntityHelper.getRitualEntityUUID(player, "RitualTurtle") == null) {
                    if (!player.m_150110_().f_35937_) { // Consume item if not in creative mode
                        heldItem.m_41774_(1);
                    }

                    // The coloured name built from this id is used both as the ritual entity's
                    // name and as the start of its message.
                    ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_turtle");
                    String overheadName = RitualEntityHelper.getColoredFamiliarName(familiarId);

                    // Convert the Turtle into a ritual entity
                    RitualEntityHelper.transformToRitualEntity(
                            player,
                            turtle,
                            "RitualTurtle", // Unique ritual ID
                            overheadName, // Ritual entity's name with color formatting
                            overheadName + " now guards the tides at your side!",
                            ParticleTypes.f_123795_, // Particle effect
                            SoundEvents.f_12530_, // Sound effect
                            false,
                            "shelledProtection", // Quest name for progress tracking
                            1
                    );

                }
            }
        }
    }

    /**
     * Ticking potion ability. Unlike currentsGrace, it re-adds the 100-tick effect on every call
     * while m_20069_() holds, refreshing its duration each time, and adds nothing otherwise. The
     * effect therefore lasts up to 100 ticks past the last call that met the condition.
     */
    @AbilityCategory(value = "potion", ticking = true, potionEffect = "minecraft:resistance", amplifier = 0)
    @AbilityFormat(targetString = "Ocean\u2019s Endurance", color = 0x20B2AA) // Teal
    public static void oceansEndurance(Player player) {
        if (player.m_20069_()) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100, 0, false, false)); // 5 seconds, Amplifier 0
        }
    }

    /**
     * The targetInt of 2 matches the target passed to noCompletionTracker below; the two are
     * separate values, so changing the goal means editing both.
     */
    @QuestCategory(value = "breedQuest", titleColor = 0x3CB371) // Green
    @QuestProgress(targetInt = 2, currentInt = 0, targetString = "Breed Baby Turtles")
    @SubscribeEvent
    public static void hatchlingGuardian(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getPlayer();
        if (player.f_19853_.f_46443_) return;

        // Any turtle counts here, whatever its age or state; the interaction itself advances the
        // quest.
        if (!(event.getTarget() instanceof Turtle)) return;

        // Progress rises by 1 per click with the matching item, so two clicks reach the target of
        // 2. No completion check or reward follows in this handler.
        ItemStack heldItem = player.m_21120_(event.getHand());

        // Ensure the player is holding the breeding item
        if (!heldItem.m_150930_(Items.f_41867_)) return;

        // Update quest progress (allowing repeated interactions)
        QuestConstructors.noCompletionTracker(
                player,
                "hatchlingGuardian",   // Unique quest name
                1,                     // Progress added per interaction
                2                      // Total number of breeding actions required
        );
    }

    /**
     * Hotkey ability whose annotation sets a cooldown of 900. Each call gives the caster two
     * effects and gives nearby allies a shorter one, then plays a sound and draws a particle
     * sphere.
     */
    @AbilityCategory(value = "hotkey", cooldown = 900)
    @AbilityFormat(targetString = "Shell Bastion", color = 0x3CB371) // Green
    public static void shellBastion(Player player) {
        if (player.f_19853_.f_46443_) return;

        // Grant the player protective effects
        player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 200, 1)); // 10 seconds, Amplifier 1
        player.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 300, 0)); // 15 seconds, Amplifier 0

        // Grant Resistance I to nearby players and tamed pets owned by the player
        double radius = 5.0;
        // Keeps players of any kind, plus only those tamable animals whose owner is this exact
        // player object, compared by reference. The caster is excluded, so it keeps only the
        // amplifier-1 effect given above.
        List<LivingEntity> entities = player.f_19853_.m_6443_(LivingEntity.class, player.m_142469_().m_82400_(radius), e ->
                e != player && (e instanceof Player || (e instanceof TamableAnimal tameable && tameable.m_142480_() == player))
        );

        // An empty list is fine: the sound and the particles below still run.
        for (LivingEntity entity : entities) {
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100, 0)); // 5 seconds
        }

        // Play activation sound
        player.f_19853_.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12530_,
                SoundSource.PLAYERS, 1.0F, 0.8F);

        // Spawn a sphere of particles around the player
        if (player.f_19853_ instanceof ServerLevel serverLevel) {
            // Builds a sphere of radius 3 from two angles. i steps from 0 to 345 by 15 (24 values)
            // around the vertical axis, and j steps from 0 to 165 by 15 (12 values) down from the
            // top, giving 288 particles per call.
            for (int i = 0; i < 360; i += 15) {
                double angleY = Math.toRadians(i);
                for (int j = 0; j < 180; j += 15) {
                    double angleXZ = Math.toRadians(j);
                    double x = player.m_20185_() + (3.0 * Math.sin(angleXZ) * Math.cos(angleY));
                    // When j is 0, sin is 0 and cos is 1, so all 24 points in that row fall on one
                    // spot 3 blocks above the player. When j is 165, the y offset is 3 × cos 165°,
                    // about -2.90, which makes that the lowest ring.
                    double y = player.m_20186_() + (3.0 * Math.cos(angleXZ));
                    double z = player.m_20189_() + (3.0 * Math.sin(angleXZ) * Math.sin(angleY));

                    serverLevel.m_8767_(ParticleTypes.f_123775_, x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
                }
            }
        }
    }

}
