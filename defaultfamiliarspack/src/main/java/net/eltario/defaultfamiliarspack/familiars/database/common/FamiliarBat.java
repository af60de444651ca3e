/*
 * Defines the bat familiar "Umbra" together with its quest and its ability. register() posts the
 * familiar's RegisterFamiliarEvent and passes the class, whose annotated methods carry the quest
 * and ability data, to FamiliarMetadataRegistration. echoesInTheDark handles player ticks. After a
 * chain of guards it adds one point of progress toward 30, makes the nearest non-ritual bat glow
 * with particles, and hands the nearby bats to RitualCreationUtil for the transformation step.
 * shadeboundEyes grants night vision with an activation burst. The static final constants are
 * shared between the annotations and the method bodies.
 */
package net.eltario.defaultfamiliarspack.familiars.database.common;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ambient.Bat;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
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
public class FamiliarBat {

	public static void register() {
		IEventBus eventBus = FMLJavaModLoadingContext.get().getModEventBus();
		eventBus.post(new RegisterFamiliarEvent(

				// ID
				new ResourceLocation("defaultfamiliarspack", "familiar_bat"),

				// Entity Type
				ModEntityTypes.FAMILIAR_BAT_ENTITY,

				// Display Name
				"Umbra, Vision of the Veil",

				// Rarity
				FamiliarRarity.COMMON,

				// Health
				20f,

				// Max Stamina
				24,

				// Source
				"Minecraft Pack",

				// Texture
				List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_bat.png")),

				// Description
				"familiar.defaultfamiliarspack.FamiliarBat.description"
		));

		FamiliarMetadataRegistration.registerBothTypes(FamiliarBat.class);
	}


	/////////////////////////////////////////////////////////

	// Quest Stuff //

	// quest-related ids constants
	private static final String ECHOES_IN_DARK_STRING = "In Low Light Near Bats";
	private static final int QUEST_COLOR = 0xFF55FF;

	// quest mechanic thresholds
	private static final int DARKNESS_THRESHOLD = 4; // light level threshold
	/**
	 * Bats farther away than this radius do not count toward progress and cannot be chosen for
	 * glowing or transformation.
	 */
	private static final double BAT_DETECTION_RADIUS = 10.0;

	// quest target
	private static final int ECHOES_IN_DARK_TARGET = 30;
	/**
	 * The same name is passed to the preemptive checks, the progress tracker and the
	 * transformation call, so all three read and write one quest entry.
	 */
	private static final String QUEST_NAME = "echoesInTheDark";

	private static final ResourceLocation FAMILIAR_ID = new ResourceLocation("defaultfamiliarspack", "familiar_bat");
	private static final String CUSTOM_MESSAGE = "A flutter in the dark. {Name} now watches the world with you, silent and unseen.";

	// glowing effect duration
	private static final int BAT_GLOWING_DURATION = 10;
	private static final int BAT_GLOWING_AMPLIFIER = 0;

	// particle count
	private static final int BAT_PARTICLE_COUNT = 5;


	/**
	 * targetInt and the tracker call both use ECHOES_IN_DARK_TARGET, so the target that is shown
	 * and the target that is counted stay equal.
	 */
	@QuestCategory(value = "timeQuest", titleColor = QUEST_COLOR)
	@QuestProgress(targetInt = ECHOES_IN_DARK_TARGET, currentInt = 0,
			targetString = ECHOES_IN_DARK_STRING)
	@SubscribeEvent
	public static void echoesInTheDark(TickEvent.PlayerTickEvent event) {
		// The guards run from cheapest to most expensive: preemptive quest checks, the interval
		// gate, the light check, and only then the radius search for bats.
		Player player = event.player;

		// initializes to check if we can be smart about our ticks
	 	if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player,QUEST_NAME,
			    event))return;

		// 20 interval
		if (!MethodCreationFactory.processTickEveryInterval(event, 20)) return;

		// only counts in low light
		if (!MethodCreationFactory.isDarkEnough(player, DARKNESS_THRESHOLD)) return;

		// The same list is reused for choosing the closest bat and for the transformation call, so
		// the search runs once per passing tick.
		List<Bat> nearbyBats = MethodCreationFactory.findNearbyEntities(player,
				Bat.class, BAT_DETECTION_RADIUS);

		// A tick that passes the interval and the light check but finds no bat adds nothing.
		// Reaching 30 therefore takes 30 passing ticks, each in low light with a bat within 10
		// blocks.
		if (nearbyBats.isEmpty()) return;

		// quests progress update and completion check
		boolean progressUpdated = FamiliarDataFactory.zTRACKER_NoCompletion(player,
				QUEST_NAME, 1, ECHOES_IN_DARK_TARGET);

		// closest bat that is not already a ritual entity
		Bat closestBat = MethodCreationFactory.findClosestEntity(player, nearbyBats,
				b -> !b.getPersistentData().m_128441_("RitualEntity"));

		// Progress is recorded even when every nearby bat fails the RitualEntity filter and
		// closestBat is null. On that tick there is no glow, no particles and no transformation
		// call. The filter here and the one passed to RitualCreationUtil must stay identical.
		if (progressUpdated && closestBat != null) {
			// Apply glowing effect to a bat
			EffectCreationFactory.applyGlowingEffect(closestBat, BAT_GLOWING_DURATION, BAT_GLOWING_AMPLIFIER);

			// Create particle effect
			ServerLevel serverLevel = MethodCreationFactory.getServerLevel(player);
			// When getServerLevel returns null, only the particles are skipped. The transformation
			// call below still runs.
			if (serverLevel != null) {
				EffectCreationFactory.createParticleExplosion(
						serverLevel,
						closestBat.m_20182_(),
						ParticleTypes.f_123746_,
						BAT_PARTICLE_COUNT
				);
			}

			// Custom transformation method
			RitualCreationUtil.checkProgressAndTransformClosestEntity(player,
					QUEST_NAME, ECHOES_IN_DARK_TARGET, nearbyBats,
					b -> !b.getPersistentData().m_128441_("RitualEntity"),
					"RitualBat", FAMILIAR_ID, ParticleTypes.f_123746_,
					SoundEvents.f_11731_, CUSTOM_MESSAGE);
		}
	}


	// Ability Stuff //

	// ability ids & constants
	private static final String NIGHT_VISION_STRING = "Night Vision";
	private static final int NIGHT_VISION_COLOR = 0x9370DB;

	// potion effect duration (permanent effect)
	private static final int EFFECT_DURATION = Integer.MAX_VALUE;
	/**
	 * The annotation's amplifier and the applyPotionEffect call share this constant, so the
	 * displayed strength and the applied strength match.
	 */
	private static final int EFFECT_AMPLIFIER = 0;

	// hide particles
	private static final boolean SHOW_PARTICLES = false;

	// particle effect constants
	private static final int ACTIVATION_PARTICLE_COUNT = 10;
	private static final float ACTIVATION_SOUND_VOLUME = 0.5f;
	private static final float ACTIVATION_SOUND_PITCH = 1.0f;

	@AbilityCategory(value = "potion",
			potionEffect = "minecraft:night_vision",
			amplifier = EFFECT_AMPLIFIER)
	@AbilityFormat(targetString = NIGHT_VISION_STRING, color = NIGHT_VISION_COLOR)
	public static void shadeboundEyes(Player player) {
		if(!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, "shadeboundEyes")) return;

		// Particles and sound need a server level. The night vision potion below is applied even
		// when this value is null.
		ServerLevel serverLevel = MethodCreationFactory.getServerLevel(player);

		if (serverLevel != null) {
			// Creates particle explosion
			EffectCreationFactory.createParticleExplosion(
					serverLevel,
					player.m_20182_().m_82520_(0.0, 1.0, 0.0),  // center on player
					ParticleTypes.f_123808_,
					ACTIVATION_PARTICLE_COUNT
			);

			// activation sound effect
			MethodCreationFactory.playSound(player, SoundEvents.f_11731_,
					ACTIVATION_SOUND_VOLUME, ACTIVATION_SOUND_PITCH);
		}

		// The duration is Integer.MAX_VALUE, the largest int, so the effect does not run out in
		// normal play. SHOW_PARTICLES is false and is passed last.
		EffectCreationFactory.applyPotionEffect(
				player, MobEffects.f_19611_,
				EFFECT_DURATION,
				EFFECT_AMPLIFIER,
				false,
				SHOW_PARTICLES);
	}
}
