/*
 * Defines the bee familiar "Ambrose the Honeyed" with a two-step quest and a ticking ability.
 * sweetAccord counts each right-click with a glass bottle on a beehive or bee nest whose honey
 * level is 5, up to a target of 4, and plays particles and sound whenever progress is recorded.
 * onBeeFlowerInteraction handles using a flower on a bee: it refuses while progress is 1 to 3, and
 * otherwise hands the bee to RitualCreationUtil for transformation. Both handlers share
 * QUEST_NAME, FAMILIAR_ID and SWEET_ACCORD_TARGET. pollinatorsAura runs on every 30th player tick
 * value and tries to speed growth on up to three nearby blocks.
 */
package net.eltario.defaultfamiliarspack.familiars.database.common;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.animal.Bee;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.BeehiveBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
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
import net.eltario.familiarsmod.familiars.constructors.questconstructorhandlers.ItemQuestHandler;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityCategory;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityFormat;
import net.eltario.familiarsmod.familiars.util.annotation.QuestCategory;
import net.eltario.familiarsmod.familiars.util.annotation.QuestProgress;
import net.eltario.familiarsmod.familiars.util.enums.FamiliarRarity;

@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class FamiliarBee {

	public static void register() {
		IEventBus eventBus = FMLJavaModLoadingContext.get().getModEventBus();
		eventBus.post(new RegisterFamiliarEvent(

				// ID
				new ResourceLocation("defaultfamiliarspack", "familiar_bee"),

				// Entity Type
				ModEntityTypes.FAMILIAR_BEE_ENTITY,

				// Display Name
				"Ambrose the Honeyed",

				// Rarity
				FamiliarRarity.UNCOMMON,

				// Health
				26.f,

				// Max Stamina
				20,

				// Source
				"Minecraft Pack",

				// Texture
				List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_bee.png")),

				// Description
				"familiar.defaultfamiliarspack.FamiliarBee.description"
		));

		// Metadata registration follows the event post, the same order used by the other
		// familiars.
		FamiliarMetadataRegistration.registerBothTypes(FamiliarBee.class);
	}

	/////////////////////////////////////////////////////////


	// Quest stuff //

	private static final String SWEET_ACCORD_STRING = "Flower";
	/**
	 * This text, including the {Name} token, is passed unchanged to the transformation call when
	 * the bee transforms.
	 */
	private static final String CUSTOM_MESSAGE = "The accord is sealed. {Name} answers with golden grace.";
	private static final int QUEST_COLOR = 0xFFD700;

	// quest progress
	private static final int SWEET_ACCORD_TARGET = 4;

	// name
	private static final String QUEST_NAME = "sweetAccord";

	/**
	 * This is built separately from the id in register() but holds the same namespace and path.
	 * Progress reads and completion checks use it, so the two must stay equal.
	 */
	private static final ResourceLocation FAMILIAR_ID = new ResourceLocation("defaultfamiliarspack", "familiar_bee");

	/**
	 * SWEET_ACCORD_TARGET is used by this annotation, by the tracker call and by the bee handler,
	 * so all three agree on 4.
	 */
	@QuestCategory(value = "collectionQuest", titleColor = QUEST_COLOR)
	@QuestProgress(targetInt = SWEET_ACCORD_TARGET, currentInt = 0,
			targetString = SWEET_ACCORD_STRING, IntxInt_String = true)
	@SubscribeEvent
	public static void sweetAccord(PlayerInteractEvent.RightClickBlock event) {
		// The guards run in order: preemptive checks, glass bottle held, block is a hive or nest,
		// honey level property present, level exactly 5, and quest not yet completed. Only a click
		// that passes all of them counts.
		Player player = event.getPlayer();

		if(!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, QUEST_NAME)) return;

		// is item a glass bottle
		if(event.getItemStack().m_41720_() != Items.f_42590_) return;

		// The block state is read at the clicked position from the player's level. Both the block
		// test and the honey level test use this state.
		BlockState state = player.f_19853_.m_8055_(event.getPos());
		Block block = state.m_60734_();

		// is it a beehive or bee nest
		if (block != Blocks.f_50718_ && block != Blocks.f_50717_) return;

		// check blockstate has HONEY_LEVEL or not
		if (!state.m_61138_(BeehiveBlock.f_49564_)) return;

		// is honey level maxed out
		if (state.m_61143_(BeehiveBlock.f_49564_) != 5) return;

		// quest completion?
		if(FamiliarDataFactory.isQuestCompleted(player.m_142081_(), FAMILIAR_ID, QUEST_NAME)) return;

		// Each qualifying click adds 1. For example, four clicks on full hives take progress from
		// 0 to 4.
		boolean progressUpdated = FamiliarDataFactory.zTRACKER_NoCompletion(player, QUEST_NAME,
				1, SWEET_ACCORD_TARGET);

		// The +0.5 offsets centre the burst on the block. A hive at (10, 64, -3) gives (10.5,
		// 64.5, -2.5).
		if(progressUpdated) {
			ServerLevel level = MethodCreationFactory.getServerLevel(player);
			if(level != null) {
				EffectCreationFactory.createParticleExplosion(
						level,
						new Vec3(event.getPos().m_123341_() + 0.5, event.getPos().m_123342_() + 0.5,event.getPos().m_123343_() + 0.5),
						ParticleTypes.f_123780_,
						10);

				// The sound plays only inside the server-level branch, together with the
				// particles.
				MethodCreationFactory.playSound(player, SoundEvents.f_11694_, 1.0F, 1.0F);
			}
		}

	}

	// Handle bee interaction with flower (handles both quest progress and quest completion)
	@SubscribeEvent
	public static void onBeeFlowerInteraction(PlayerInteractEvent.EntityInteract event) {
		// This check uses the literal "sweetAccord" rather than QUEST_NAME. The two hold the same
		// value, so renaming the quest means changing both.
		Player player = event.getPlayer();
		if(!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, "sweetAccord")) return;

		// Check if the target is a bee
		if (event.getTarget() instanceof Bee targetBee) {

			// Check quest progress before allowing flower interaction
			int honeyCollected = FamiliarDataFactory.getQuestProgress(player.m_142081_(), FAMILIAR_ID, QUEST_NAME);

			// If we have some honey but haven't completed the collection quest
			if (honeyCollected > 0 && honeyCollected < SWEET_ACCORD_TARGET) {
				// This message is reached only with progress 1, 2 or 3. For example, at 2 of 4 the
				// player sees it and the method stops. At 0, or at 4 and above, control falls
				// through to the flower check, and the transformation helper receives the target.
				MethodCreationFactory.displayPlayerMessage(player,
						"The bee seems interested, but you need to collect more honey first.",
						ChatFormatting.GOLD);
				// The method returns here without canceling the event.
				return;
			}

			// get item in main or offhand
			ItemStack item = MethodCreationFactory.getHeldItem(player, event);

			// An item outside ItemQuestHandler.ALL_FLOWERS() ends the method with the event still
			// uncanceled.
			if (!ItemQuestHandler.ALL_FLOWERS().contains(item.m_41720_())) return;

			// transforms the bee once the quest target is reached
			RitualCreationUtil.checkProgressAndtransformInteractedEntity(
					player, // player
					targetBee, // entity to transform
					QUEST_NAME, // quest name
					SWEET_ACCORD_TARGET, // quest target
					"RitualBee", // transformation tag
					FAMILIAR_ID, // familiar ID
					ParticleTypes.f_123780_, // particle effect
					SoundEvents.f_11698_, // sound effect
					CUSTOM_MESSAGE);

			// runs this on server only
			ServerLevel serverLevel = MethodCreationFactory.getServerLevel(player);
			// The ring is centred 0.5 above the bee. The cancel below runs for every flower used
			// on a bee that got past the progress check, whether or not a transformation took
			// place.
			if (serverLevel != null) {
				// creates particle ring
				EffectCreationFactory.createParticleRing(
						serverLevel,
						targetBee.m_20182_().m_82520_(0.0, 0.5, 0.0),
						ParticleTypes.f_123780_,
						1.0f,
						20,
						0.5
				);
			}

			// cancels interaction event
			event.setCanceled(true);
		}
	}


	/////////////////////////////////////////////////////////

	// Ability stuff //

	// Constants
	private static final String POLLINATOR_STRING = "50% chance at Tick Acceleration";
	/**
	 * This uses the same gold value as the quest colour.
	 */
	private static final int POLLINATOR_COLOR = 0xFFD700;

	// Ability mechanics
	private static final int POLLINATOR_TICK_INTERVAL = 30;
	private static final double POLLINATOR_RADIUS = 8.0;
	/**
	 * nextFloat returns values below 1, so at 1.0 no selected position is ever skipped. Lowering
	 * the value makes the skip rate equal to 1 minus the chance; at 0.5, about half are skipped.
	 */
	private static final float EFFECT_CHANCE = 1.f; // chance to process a selected position
	/**
	 * This very low volume keeps the repeated growth sound quiet.
	 */
	private static final float SOUND_VOLUME = 0.05f; // volume of growth sound
	private static final float SOUND_PITCH = 1.0f; // pitch of growth sound
	private static final int PARTICLE_COUNT = 5;
	private static final float PARTICLE_SPREAD = 0.3f;
	private static final float PARTICLE_SPEED = 0.1f;
	private static final SimpleParticleType PRIMARY_PARTICLE = ParticleTypes.f_123748_;
	private static final SimpleParticleType SECONDARY_PARTICLE = ParticleTypes.f_123782_;

	/**
	 * Passed as the last argument to createFallingParticles for each position that grows.
	 */
	private static final float PARTICLE_HEIGHT_OFFSET = 0.8f; // Height offset
	private static final int SECONDARY_PARTICLE_COUNT = 5;
	private static final float SECONDARY_PARTICLE_SPREAD = 0.3f;
	private static final float SECONDARY_PARTICLE_SPEED = 0.1f;
	private static final float SECONDARY_PARTICLE_Y_SPREAD = 0.1f;

	private static final float POSITION_OFFSET = 0.5f;

	private static final int FALLING_PARTICLE_HEIGHT = 3; // Height for falling particles

	/**
	 * This method is not an event subscriber. Each call decides for itself whether to act, through
	 * the preemptive checks and the interval gate.
	 */
	@AbilityCategory(value = "ticking",
			ticking = true)
	@AbilityFormat(targetString = POLLINATOR_STRING,
			color = POLLINATOR_COLOR,
			stringFirst = true)
	public static void pollinatorsAura(Player player) {
		// The method acts only when player.f_19797_ is a multiple of 30, such as 0, 30 or 60.
		// Every other call returns here.
		if(!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, "pollinatorsAura")) return;

		//check every interval
		if (player.f_19797_ % POLLINATOR_TICK_INTERVAL != 0) return;

		// Get a server level
		ServerLevel serverLevel = MethodCreationFactory.getServerLevel(player);
		// Without a server level the method returns before any search or random draw.
		if (serverLevel == null) return;


		// The search uses only the two blocks in this list, within an area sized by
		// POLLINATOR_RADIUS.
		List<BlockPos> validPositions = MethodCreationFactory.findGrowableBlocks(
				serverLevel,
				player.m_142469_().m_82400_(POLLINATOR_RADIUS),
				List.of(Blocks.f_50034_, Blocks.f_50440_)
		);

		// Early exit if no valid plants
		if (validPositions.isEmpty()) {
			// occasionally tells the player that no plants were found
			if(serverLevel.f_46441_.nextFloat() < 0.05f){
				// With a 0.05 roll, about one empty search in twenty shows this message.
				MethodCreationFactory.displayPlayerMessage(player,
						"Your bee familiar searches for plants to pollinate...", ChatFormatting.YELLOW);
			}
			return;
		}

		// At most three attempts are made. One valid position gives one attempt, and ten positions
		// give three.
		int positionsToProcess = Math.min(3, validPositions.size());

		for (int i=0; i< positionsToProcess; i++) {
			// Positions are drawn with replacement, so the same position can be picked more than
			// once. For example, with two positions, all draws may land on the same block.
			BlockPos selectedPos = validPositions.get(serverLevel.f_46441_.nextInt(validPositions.size()));

			// Skip based on configured chance
			if (serverLevel.f_46441_.nextFloat() >= EFFECT_CHANCE) continue;

			// Try to accelerate growth
			boolean effectApplied = MethodCreationFactory.attemptPlantGrowthAcceleration(serverLevel, selectedPos);

			// Effects play only when attemptPlantGrowthAcceleration reports that growth was
			// applied, so a failed attempt stays silent.
			if(effectApplied) {
				EffectCreationFactory.playGrowthEffects(serverLevel, selectedPos,
						PRIMARY_PARTICLE, SoundEvents.f_11693_,
						PARTICLE_COUNT, PARTICLE_SPREAD, PARTICLE_SPEED,
						SOUND_VOLUME,
						SOUND_PITCH
				);

				EffectCreationFactory.createFallingParticles(
						serverLevel,
						selectedPos,
						SECONDARY_PARTICLE,
						SECONDARY_PARTICLE_COUNT,
						SECONDARY_PARTICLE_SPREAD,
						PARTICLE_HEIGHT_OFFSET
				);

				// About 15 percent of successful growths add a small ring at the block centre,
				// which is computed with the same +0.5 offsets used for the hive burst.
				if (serverLevel.f_46441_.nextFloat() < 0.15f) {
					Vec3 blockCenter = new Vec3(
							selectedPos.m_123341_() + 0.5,
							selectedPos.m_123342_() + 0.5,
							selectedPos.m_123343_() + 0.5
					);

					EffectCreationFactory.createParticleRing(
							serverLevel,
							blockCenter,
							SECONDARY_PARTICLE,
							1.0f,
							10,
							0.2
					);
				}
			}
		}
	}
}
