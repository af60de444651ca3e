/*
 * Counts salmon caught while fishing toward a quest and provides a timed potion ability whose
 * annotation names minecraft:luck. register posts a RegisterFamiliarEvent on the mod event bus and
 * then registers the class's annotated metadata. salmonHarvester runs on every ItemFishedEvent.
 * After the shared preemptive checks, it counts each catch whose drops contain the matched item
 * and plays effects at the hook. Once the highest stored progress reaches the target and no
 * "RitualSalmon" UUID is recorded for the player, it spawns a Salmon at the hook and passes it to
 * RitualCreationUtil. anglersfortune applies the effect for LUCK_DURATION ticks, then shows
 * particles and plays a sound.
 */
package net.eltario.defaultfamiliarspack.familiars.database.common;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Salmon;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.ItemFishedEvent;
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
import net.eltario.familiarsmod.familiars.api.FamiliarMetadataRegistration;
import net.eltario.familiarsmod.familiars.api.RegisterFamiliarEvent;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityCategory;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityFormat;
import net.eltario.familiarsmod.familiars.util.annotation.QuestCategory;
import net.eltario.familiarsmod.familiars.util.annotation.QuestProgress;
import net.eltario.familiarsmod.familiars.util.enums.FamiliarRarity;

@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
   public class FamiliarSalmon {
	private static final String SALMON_HARVESTER_STRING = "Salmon";
	private static final int QUEST_COLOR = 0x1E90FF; // Soft blue for water quests
	/**
	 * The same value is the annotation's targetInt, the tracker's cap and the spawn threshold, so
	 * changing it here moves all three together.
	 */
	private static final int SALMON_HARVESTER_TARGET = 5;
	private static final String QUEST_NAME = "salmonHarvester";

	/**
	 * The familiar is posted on the mod bus first, and its metadata is registered afterwards from
	 * this class's annotations.
	 */
	public static void register() {
		// Get the event bus for registration
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

		// Post the registration event using our modular system
		modBus.post(new RegisterFamiliarEvent(
				new ResourceLocation("defaultfamiliarspack", "familiar_salmon"),
				ModEntityTypes.FAMILIAR_SALMON_ENTITY,
				"Glissade, Swift of the Stream",
				FamiliarRarity.COMMON,
				14.0f,
				12,
				"Minecraft Pack",
				List.of(
						new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_salmon.png")
				),
				"familiar.defaultfamiliarspack.FamiliarSalmon.description"
		));
		// Register metadata
		FamiliarMetadataRegistration.registerBothTypes(FamiliarSalmon.class);
	}
	// Familiar and ritual constants
	private static final ResourceLocation FAMILIAR_ID = new ResourceLocation("defaultfamiliarspack", "familiar_salmon");
	/**
	 * The {Name} token is passed to RitualCreationUtil exactly as written.
	 */
	private static final String CUSTOM_MESSAGE = "The stream falls silent... {Name} answers in rhythm.";
	private static final int PROGRESS_PARTICLE_COUNT = 12;
	private static final float PROGRESS_SOUND_VOLUME = 0.5f;
	private static final float PROGRESS_SOUND_PITCH = 1.2f;

	private static final int COMPLETION_PARTICLE_COUNT = 20;
	/**
	 * Three rings that widen from a radius of 0.5 to a radius of 2.0.
	 */
	private static final int WATER_RING_COUNT = 3;
	private static final float WATER_RING_RADIUS_START = 0.5f;
	private static final float WATER_RING_RADIUS_END = 2.0f;

	/**
	 * Quest: The Salmon's Rhythm
	 * Progress is tracked by catching Salmon while fishing (5 fish total).
	 * Each salmon caught increments the quest by 1.
	 * Once progress reaches 5, catching a salmon with no ritual entity present spawns a RitualSalmon Salmon.
	 */
	@QuestCategory(value = "fishQuest", titleColor = QUEST_COLOR)
	@QuestProgress(targetInt = SALMON_HARVESTER_TARGET, currentInt = 0, targetString = SALMON_HARVESTER_STRING)
	@SubscribeEvent
	public static void salmonHarvester(ItemFishedEvent event) {
		Player player = event.getPlayer();

		// Run the preemptive quest checks
		if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, QUEST_NAME)) {
			// A failed check returns before the drops are inspected, so progress stays unchanged.
			return;
		}

		// Check if the caught item is Raw Salmon
		boolean caughtSalmon = event.getDrops().stream().anyMatch(stack -> stack.m_150930_(Items.f_42527_));
		// anyMatch counts a catch at most once, however many matching stacks it drops.
		if (!caughtSalmon) {
			return;
		}

		FishingHook bobber = event.getHookEntity();
		// The level is looked up once and reused by both effect blocks. When it is null, only the
		// visuals are skipped; progress is still tracked and the salmon is still spawned.
		ServerLevel serverLevel = MethodCreationFactory.getServerLevel(player);

		// Increment quest progress
		boolean progressUpdated = FamiliarDataFactory.zTRACKER_NoCompletion(player, QUEST_NAME, 1, SALMON_HARVESTER_TARGET);
		// When the tracker returns false, the progress effects are skipped, but the completion
		// check below still runs.
		if (progressUpdated && serverLevel != null) {
			// Add particle and sound effects for progress
			EffectCreationFactory.createParticleExplosion(
					serverLevel,
					bobber.m_20182_(),
					ParticleTypes.f_123769_,
					PROGRESS_PARTICLE_COUNT
			);
			// A second, smaller burst of 8 particles 0.2 below the hook.
			EffectCreationFactory.createParticleExplosion(
					serverLevel,
					bobber.m_20182_().m_82520_(0, -0.2, 0),
					ParticleTypes.f_123774_,
					8
			);

			MethodCreationFactory.playSound(
					player,
					SoundEvents.f_12329_,
					PROGRESS_SOUND_VOLUME,
					PROGRESS_SOUND_PITCH
			);
		}// Check if we should create a ritual salmon (only if we've hit the target)
		// Progress is re-read from storage rather than taken from the tracker's result. This means
		// a catch made after the target was already reached still gets to the spawn path.
		int currentProgress = FamiliarDataFactory.getHighestQuestProgress(player, QUEST_NAME);
		if (currentProgress >= SALMON_HARVESTER_TARGET) {
			// Only create one if no ritual entity is registered yet
			UUID ritualSalmonUUID = RitualEntityHelper.getRitualEntityUUID(player, "RitualSalmon");
			// A recorded UUID makes this catch do nothing further, so no second ritual salmon
			// appears while one is registered.
			if (ritualSalmonUUID == null) {
				// Add completion effects
				if (serverLevel != null) {
					// Water disturbance effect
					EffectCreationFactory.createExpandingWave(
							serverLevel,
							bobber.m_20182_(),
							ParticleTypes.f_123769_,
							WATER_RING_RADIUS_START,
							WATER_RING_RADIUS_END,
							WATER_RING_COUNT,
							0.1f
					);

					// Complete water splash
					EffectCreationFactory.createParticleExplosion(
							serverLevel,
							bobber.m_20182_(),
							ParticleTypes.f_123769_,
							COMPLETION_PARTICLE_COUNT
					);

					// Rising water effect
					for (int i = 0; i < 3; i++) {
						// With i = 0, 1, 2 the rings sit 0, 0.15 and 0.30 above the hook, with
						// radii of about 0.3, 0.4 and 0.5, and 8 particles each.
						float yOffset = i * 0.15f;
						EffectCreationFactory.createParticleRing(
								serverLevel,
								bobber.m_20182_().m_82520_(0, yOffset, 0),
								ParticleTypes.f_123774_,
								0.3f + (i * 0.1f),
								8,
								0
						);
					}
				}

				// Create the ritual Salmon at the bobber's position
				Salmon ritualSalmon = EntityType.f_20519_.m_20615_(player.f_19853_);
				// If creation returns null, nothing is spawned and the ritual call is skipped.
				if (ritualSalmon != null) {
					// The salmon is placed 0.1 above the hook's position.
					ritualSalmon.m_6034_(
							bobber.m_20185_(),
							bobber.m_20186_() + 0.1,
							bobber.m_20189_()
					);
					// The salmon is added to the world before the helper call, so the helper
					// receives an entity that is already in the level.
					player.f_19853_.m_7967_(ritualSalmon);
					RitualCreationUtil.checkProgressAndtransformCreatedEntity(
							player,
							ritualSalmon,
							QUEST_NAME,
							SALMON_HARVESTER_TARGET,
							"RitualSalmon",
							FAMILIAR_ID,
							ParticleTypes.f_123769_,
							SoundEvents.f_12329_,
							CUSTOM_MESSAGE
					);
				}
			}
		}
	}
	private static final String ANGLERS_FORTUNE_STRING = "Luck I";
	private static final int ANGLERS_FORTUNE_COLOR = 0x00BFFF;
	/**
	 * 6000 ticks at 20 ticks per second gives 300 seconds.
	 */
	private static final int LUCK_DURATION = 6000; // 5 minutes (300 seconds)
	/**
	 * Amplifier 0 is the first level, which matches the "Luck I" label.
	 */
	private static final int LUCK_AMPLIFIER = 0;
	private static final boolean SHOW_PARTICLES = false;
	private static final int BUBBLE_COLUMN_COUNT = 10;
	private static final int FISHING_PARTICLE_COUNT = 10;
	private static final float SOUND_VOLUME = 0.6f;
	private static final float SOUND_PITCH = 1.1f;
	/**
	 * Ability: Angler's Fortune
	 * Grants Luck I for 5 minutes with particle and sound effects.
	 */
	@AbilityCategory(value = "potion", potionEffect = "minecraft:luck", amplifier = LUCK_AMPLIFIER)
	@AbilityFormat(targetString = ANGLERS_FORTUNE_STRING, color = ANGLERS_FORTUNE_COLOR)
	public static void anglersfortune(Player player) {
		// The ability id matches the method name, and the effect, particles and sound all depend
		// on this check passing.
		if (!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, "anglersfortune")) {
			return;
		}

		// Apply luck, no particles, no inventory particles
		EffectCreationFactory.applyPotionEffect(player,
				MobEffects.f_19621_,
				LUCK_DURATION,
				LUCK_AMPLIFIER,
				false,
				SHOW_PARTICLES);

		// Particles need a server level, but the sound at the end plays either way.
		ServerLevel level = MethodCreationFactory.getServerLevel(player);
		if (level != null) {
			EffectCreationFactory.createParticleExplosion(level,
					player.m_20182_().m_82520_(0, 0.1, 0),
					ParticleTypes.f_123774_,
					BUBBLE_COLUMN_COUNT);

			// A second burst 1.0 above the player's position.
			EffectCreationFactory.createParticleExplosion(level,
					player.m_20182_().m_82520_(0, 1.0, 0),
					ParticleTypes.f_123816_,
					FISHING_PARTICLE_COUNT);
		}

		// Subtle splashing sound
		MethodCreationFactory.playSound(player, SoundEvents.f_11940_, SOUND_VOLUME, SOUND_PITCH);
	}
}
