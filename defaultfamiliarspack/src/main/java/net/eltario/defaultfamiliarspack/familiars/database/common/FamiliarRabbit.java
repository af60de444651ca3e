package net.eltario.defaultfamiliarspack.familiars.database.common;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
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
public class FamiliarRabbit {
	/**
	 * These values feed annotation attributes, so they must stay compile-time constants.
	 */
	private static final String HARES_BOND_STRING = "Rabbits";
	private static final int QUEST_COLOR = 0xFFD700; // Gold color
	private static final int HARES_BOND_TARGET = 6; // Target for quest completion
	/**
	 * Same string as the handler's method name. It is the progress key for every tracker and
	 * progress call below.
	 */
	private static final String QUEST_NAME = "haresBond";

	public static void register() {
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

		// Keep this registry name equal to FAMILIAR_ID below, since the ritual passes FAMILIAR_ID
		// for the same familiar.
		modBus.post(new RegisterFamiliarEvent(
				new ResourceLocation("defaultfamiliarspack", "familiar_rabbit"), // registryName
				ModEntityTypes.FAMILIAR_RABBIT_ENTITY, // entityTypeRegistryObject
				"Thumper, the Nimble Hopper", // displayName
				FamiliarRarity.COMMON, // rarity
				30.0f, // maxHealth
				30, // maxMana
				"Minecraft Pack", // packName
				List.of(
						// familiar.png
						new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_rabbit.png"),
						new ResourceLocation("minecraft", "textures/entity/rabbit/brown.png"),
						new ResourceLocation("minecraft", "textures/entity/rabbit/white.png"),
						new ResourceLocation("minecraft", "textures/entity/rabbit/black.png"),
						new ResourceLocation("minecraft", "textures/entity/rabbit/gold.png")
				),
				// descriptionKey
				"familiar.defaultfamiliarspack.FamiliarRabbit.description"
		));
		FamiliarMetadataRegistration.registerBothTypes(FamiliarRabbit.class);
	}
	// Familiar ID and ritual constants
	private static final ResourceLocation FAMILIAR_ID = new ResourceLocation("defaultfamiliarspack", "familiar_rabbit");
	private static final String CUSTOM_MESSAGE = "From bramble to bond, {Name} leaps into your legend.";

	// Particle and sound constants
	private static final int FEEDING_PARTICLE_COUNT = 15;
	private static final float FEEDING_SOUND_VOLUME = 0.7f;
	private static final float FEEDING_SOUND_PITCH = 1.2f;

	private static final float COMPLETION_SOUND_VOLUME = 1.0f;
	private static final float COMPLETION_SOUND_PITCH = 1.5f;

	private static final String HARES_AGILITY_STRING = "Jump Boost I";
	private static final int HARES_AGILITY_COLOR = 0xF4A460;
	/**
	 * At 20 ticks per second this is about 107 million seconds, roughly 3.4 years.
	 */
	private static final int JUMP_BOOST_DURATION = Integer.MAX_VALUE; // Max possible duration effectively "always"
	private static final int JUMP_BOOST_AMPLIFIER = 1; // Amplifier 1 = Jump Boost level 2 visually
	private static final boolean SHOW_PARTICLES = false; // No inventory particles
	private static final int ACTIVATION_PARTICLE_COUNT = 8;
	private static final float ACTIVATION_SOUND_VOLUME = 0.4f;
	private static final float ACTIVATION_SOUND_PITCH = 1.2f;

	/**
	 * Quest: Rabbit's Bond
	 * Feed 6 different rabbits, each new rabbit incrementing the quest by 1.
	 * Feeding the same rabbit multiple times does not increase the quest.
	 * Once 6 rabbits have been fed, feeding a rabbit triggers ritual transformation.
	 */
	@QuestCategory(value = "clickQuest", titleColor = QUEST_COLOR)
	@QuestProgress(targetInt = HARES_BOND_TARGET, currentInt = 0, targetString = HARES_BOND_STRING)
	@SubscribeEvent
	public static void haresBond(PlayerInteractEvent.EntityInteract event) {
		Player player = event.getPlayer();

		// When these checks fail, nothing later runs: no item use, no progress, no effects.
		if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, QUEST_NAME)) {
			return;
		}

		if (!(event.getTarget() instanceof Rabbit rabbit)) {
			return;
		}

		ItemStack heldItem = MethodCreationFactory.getHeldItem(player, event);

		// Only the two accepted feeding items count
		if (!heldItem.m_150930_(Items.f_42619_) && !heldItem.m_150930_(Items.f_41939_)) {
			return;
		}

		// Only proceed if this rabbit hasn't been fed before for this quest
		if (markFedBy(player, rabbit)) {
			// Increment quest progress by 1 for a new rabbit
			FamiliarDataFactory.zTRACKER_NoCompletion(player, QUEST_NAME, 1, HARES_BOND_TARGET);

			// Consume one item
			MethodCreationFactory.consumeItemIfNotCreative(player, heldItem, 1);

			// This block runs once per rabbit for each player, because markFedBy returns false for
			// a repeat. A repeat feed skips progress, item use and effects, but still reaches the
			// completion check below. The mark is saved with the rabbit, keyed by player UUID.
			ServerLevel serverLevel = MethodCreationFactory.getServerLevel(player);
			// Particles need a server level. Without one they are skipped, while progress and the
			// sound still happen.
			if (serverLevel != null) {
				// Feeding particles above rabbit
				EffectCreationFactory.createParticleExplosion(serverLevel,
						rabbit.m_20182_().m_82520_(0, 0.5, 0),
						ParticleTypes.f_123748_,
						FEEDING_PARTICLE_COUNT);

				// Secondary particles slightly higher
				EffectCreationFactory.createParticleExplosion(serverLevel,
						rabbit.m_20182_().m_82520_(0, 0.7, 0),
						ParticleTypes.f_123750_,
						5);
			}

			// Feeding sound
			rabbit.f_19853_.m_6263_(null, rabbit.m_20185_(), rabbit.m_20186_(), rabbit.m_20189_(),
					SoundEvents.f_12297_, SoundSource.NEUTRAL, FEEDING_SOUND_VOLUME, FEEDING_SOUND_PITCH);
		}

		// Check if we've reached the target for ritual transformation
		int progress = FamiliarDataFactory.getHighestQuestProgress(player, QUEST_NAME);
		// Progress is read after the increment, so the click that feeds the sixth new rabbit (5 to
		// 6) reaches this block at once. Once at target, it also runs for an already-fed rabbit,
		// as long as an accepted item is held.
		if (progress >= HARES_BOND_TARGET) {
			ServerLevel serverLevel = MethodCreationFactory.getServerLevel(player);
			if (serverLevel != null) {
				// Ritual completion visuals
				EffectCreationFactory.createExpandingWave(serverLevel,
						rabbit.m_20182_().m_82520_(0, 0.3, 0),
						ParticleTypes.f_123748_, 0.5f, 2.0f, 8, 0.1f);
			}

			rabbit.f_19853_.m_6263_(null, rabbit.m_20185_(), rabbit.m_20186_(), rabbit.m_20189_(),
					SoundEvents.f_12354_, SoundSource.NEUTRAL, COMPLETION_SOUND_VOLUME, COMPLETION_SOUND_PITCH);

			// Called on every qualifying click at or above target. No ritual-entity lookup is done
			// first.
			RitualCreationUtil.checkProgressAndtransformInteractedEntity(
					player,
					rabbit,
					QUEST_NAME,
					HARES_BOND_TARGET,
					"RitualRabbit", // Use consistent ritual key name
					FAMILIAR_ID,
					ParticleTypes.f_123748_,
					SoundEvents.f_12353_,
					CUSTOM_MESSAGE
			);

			// Cancel the interaction to prevent further actions
			event.setCanceled(true);
			// Cancelling stops the normal rabbit interaction from also running on this click, and
			// SUCCESS reports the click as handled. Below the target the event is left alone, so
			// the normal interaction still runs after a counted feed.
			event.setCancellationResult(InteractionResult.SUCCESS);
		}
	}

	private static boolean markFedBy(Player player, Rabbit rabbit) {
		String key = QUEST_NAME + "Fed_" + player.m_142081_();
		if (rabbit.getPersistentData().m_128471_(key)) {
			return false;
		}
		rabbit.getPersistentData().m_128379_(key, true);
		return true;
	}

	/**
	 * Ability: Hares Agility
	 * Grants Jump Boost II with effectively unlimited duration.
	 */
	@AbilityCategory(value = "potion", potionEffect = "minecraft:jump_boost",
			amplifier = JUMP_BOOST_AMPLIFIER)
	@AbilityFormat(targetString = HARES_AGILITY_STRING, color = HARES_AGILITY_COLOR)
	public static void haresAgility(Player player) {
		// The ability key matches the method name.
		if (!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, "haresAgility")) {
			return;
		}

		// Apply max duration, no particles, no inventory particles
		EffectCreationFactory.applyPotionEffect(player,
				MobEffects.f_19603_,
				JUMP_BOOST_DURATION,
				JUMP_BOOST_AMPLIFIER,
				false,
				SHOW_PARTICLES);

		ServerLevel level = MethodCreationFactory.getServerLevel(player);
		if (level != null) {
			EffectCreationFactory.createParticleExplosion(level,
					player.m_20182_().m_82520_(0, 0.1, 0),
					ParticleTypes.f_123796_,
					ACTIVATION_PARTICLE_COUNT);

			// The sound plays only together with the particles, when a server level exists.
			MethodCreationFactory.playSound(player,
					SoundEvents.f_12354_,
					ACTIVATION_SOUND_VOLUME,
					ACTIVATION_SOUND_PITCH);
		}
	}
}
