package net.eltario.defaultfamiliarspack.familiars.database.common;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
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
import net.eltario.familiarsmod.familiars.ability.AbilityActionManager;
import net.eltario.familiarsmod.familiars.api.FamiliarMetadataRegistration;
import net.eltario.familiarsmod.familiars.api.RegisterFamiliarEvent;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityCategory;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityFormat;
import net.eltario.familiarsmod.familiars.util.annotation.QuestCategory;
import net.eltario.familiarsmod.familiars.util.annotation.QuestProgress;
import net.eltario.familiarsmod.familiars.util.enums.FamiliarRarity;

@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class FamiliarSheep {
	/**
	 * These values feed annotation attributes, so they must stay compile-time constants.
	 */
	private static final String WOOL_GATHERER_STRING = "Sheep";
	private static final int QUEST_COLOR = 0xF0E68C;
	private static final int WOOL_GATHERER_TARGET = 5;
	/**
	 * Progress key for every tracker and progress call. It matches the handler's method name.
	 */
	private static final String QUEST_NAME = "woolGatherer";

	public static void register() {
		// Get the event bus for registration
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

		// Post the registration event using our modular system
		modBus.post(new RegisterFamiliarEvent(
				new ResourceLocation("defaultfamiliarspack", "familiar_sheep"),
				ModEntityTypes.FAMILIAR_SHEEP_ENTITY,
				"Woolwisp, Guardian of the Pasture",
				FamiliarRarity.COMMON,
				30.0f,
				55,
				"Minecraft Pack",
				List.of(
						new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_sheep.png")
				),
				"familiar.defaultfamiliarspack.FamiliarSheep.description"
		));

		// Register metadata
		FamiliarMetadataRegistration.registerBothTypes(FamiliarSheep.class);
	}

	// Familiar ID and ritual constants
	private static final ResourceLocation FAMILIAR_ID = new ResourceLocation("defaultfamiliarspack", "familiar_sheep");
	private static final String CUSTOM_MESSAGE = "The wilds have answered. {Name} returns in fleece and spirit.";
	private static final int PROGRESS_PARTICLE_COUNT = 5;
	private static final float PARTICLE_RING_RADIUS = 0.7f;
	private static final int PARTICLE_RING_COUNT = 8;
	private static final double PARTICLE_RING_OFFSET = 0.2;
	private static final float SOUND_VOLUME = 0.3f;
	private static final float SOUND_PITCH = 1.2f;

	/**
	 * Quest: The Wool Gatherer's Compact
	 * Right-click (EntityInteract) sheep with shears, incrementing quest progress when the sheep is ready for shearing.
	 * After 5 sheep, interacting triggers ritual transformation.
	 */
	@QuestCategory(value = "clickQuest", titleColor = QUEST_COLOR)
	@QuestProgress(targetInt = WOOL_GATHERER_TARGET, currentInt = 0, targetString = WOOL_GATHERER_STRING, IntxInt_String = true)
	@SubscribeEvent
	public static void woolGatherer(PlayerInteractEvent.EntityInteract event) {
		Player player = event.getPlayer();

		if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, QUEST_NAME)) {
			return;
		}

		if (!(event.getTarget() instanceof Sheep sheep)) {
			return;
		}

		// Require shears in the main hand and a sheep that can be sheared
		ItemStack heldItem = player.m_21205_();
		// All three conditions must hold, and any failure returns before progress. The event is
		// never cancelled here, so the normal sheep interaction still runs.
		if (!heldItem.m_150930_(Items.f_42574_) || sheep.m_29875_() || !sheep.m_6220_()) {
			return;
		}

		// Increment quest progress by 1 for each new sheep sheared
		boolean progressUpdated = FamiliarDataFactory.zTRACKER_NoCompletion(player, QUEST_NAME, 1, WOOL_GATHERER_TARGET);

		// No record of which sheep counted is kept, so every qualifying click goes to the tracker.
		// Effects show only when the tracker reports an update.
		if (progressUpdated) {
			ServerLevel serverLevel = MethodCreationFactory.getServerLevel(player);
			if (serverLevel != null) {
				// Add particle effects for visual feedback
				EffectCreationFactory.createParticleExplosion(
						serverLevel,
						sheep.m_20182_().m_82520_(0, 0.5, 0),
						ParticleTypes.f_123796_,
						PROGRESS_PARTICLE_COUNT
				);

				// Add a particle ring around the sheep
				EffectCreationFactory.createParticleRing(
						serverLevel,
						sheep.m_20182_().m_82520_(0, 0.5, 0),
						ParticleTypes.f_123790_,
						PARTICLE_RING_RADIUS,
						PARTICLE_RING_COUNT,
						PARTICLE_RING_OFFSET
				);
				// Using a subtle sound for sheep interaction
				MethodCreationFactory.playSound(player, SoundEvents.f_12341_, SOUND_VOLUME, SOUND_PITCH);
			}
		}

		// Check if we've reached the target for ritual transformation
		int currentProgress = FamiliarDataFactory.getHighestQuestProgress(player, QUEST_NAME);
		// Read after the increment, so the fifth qualifying click (4 to 5) can start the ritual at
		// once.
		if (currentProgress >= WOOL_GATHERER_TARGET) {
			// Check if a ritual entity already exists for this familiar type
			UUID ritualEntityUUID = RitualEntityHelper.getRitualEntityUUID(player, "RitualSheep");
			// There is at most one RitualSheep. While a UUID is registered, further clicks at
			// target only reach the tracker.
			if (ritualEntityUUID == null) {
				// Use the helper to handle ritual transformation
				RitualCreationUtil.checkProgressAndtransformInteractedEntity(
						player,
						sheep,
						QUEST_NAME,
						WOOL_GATHERER_TARGET,
						"RitualSheep", // Use consistent ritual key name
						FAMILIAR_ID,
						ParticleTypes.f_123749_,
						SoundEvents.f_12341_,
						CUSTOM_MESSAGE
				);
			}
		}
	}

	/**
	 * Examples: a 10-block fall becomes 5 and a 4-block fall becomes 2. A fall of exactly 3.0 is
	 * not above the threshold and stays 3.0.
	 */
	private static final float FALL_REDUCTION_MULTIPLIER = 0.5f;
	private static final float FALL_DAMAGE_THRESHOLD = 3.0f;
	private static final int PARTICLE_COUNT = 10;

	/**
	 * Ability: Fleece Fall
	 * Halves the fall distance of falls higher than 3 blocks.
	 */
	@SubscribeEvent
	@AbilityCategory(value = "custom")
	@AbilityFormat(targetString = "50%", color = 0x4682B4)
	public static void fleeceFall(LivingFallEvent event) {
		// LivingFallEvent fires for every living entity, and only players go on.
		if (event.getEntity() instanceof Player player) {
			if (!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, "fleeceFall")) {
				return;
			}
			// The distance change and all feedback live inside this action, so the fall is changed
			// only when triggerCustomAbility runs it.
			AbilityActionManager.getInstance().triggerCustomAbility(player, "fleeceFall", () -> {
				float originalFallDistance = event.getDistance();

				// Only reduce damage from falls above a minimum height
				if (originalFallDistance > FALL_DAMAGE_THRESHOLD) {
					// Scale the fall distance by the reduction multiplier
					event.setDistance(originalFallDistance * FALL_REDUCTION_MULTIPLIER);

					// Add particles and sounds for feedback
					player.f_19853_.m_46796_(
							2001,
							player.m_142538_(),
							Block.m_49956_(Blocks.f_50041_.m_49966_())
					);

					// The server level is needed for these particles only, and the sounds below
					// play either way.
					ServerLevel level = MethodCreationFactory.getServerLevel(player);
					if (level != null) {
						level.m_8767_(
								ParticleTypes.f_123796_,
								player.m_20185_(),
								player.m_20186_() + 0.1,
								player.m_20189_(),
								PARTICLE_COUNT,
								0.4,
								0.1,
								0.4,
								0.2
						);
					}

					// Play soft landing sound
					MethodCreationFactory.playSound(player,
							Blocks.f_50041_.m_49966_().m_60827_().m_56779_(),
							1.0f, 1.0f);


					// A second sound from the same block state, quieter and higher-pitched,
					// layered on the first.
					MethodCreationFactory.playSound(player,
							Blocks.f_50041_.m_49966_().m_60827_().m_56777_(),
							0.7f, 1.2f);
				}
			});
		}
	}
}
