/*
 * Registers one familiar on the mod event bus and defines its two quests and two abilities.
 * axeOfRetribution counts vindicator kills made with one of six held items and, at 10, turns the
 * slain vindicator into a ritual entity. maraudersTrial credits each player at most once per raid,
 * tracked in CREDITED_RAIDS, and completes at 3. Because CREDITED_RAIDS is a WeakHashMap, a raid's
 * set of credited players is dropped once nothing else holds that Raid object. The ability methods
 * take a Player, return when player.f_19853_.f_46443_ holds, and otherwise apply effects, sound
 * and particles.
 */
package net.eltario.defaultfamiliarspack.familiars.database.epic;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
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
import net.eltario.familiarsmod.familiars.util.annotation.AbilityCategory;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityFormat;
import net.eltario.familiarsmod.familiars.util.annotation.QuestCategory;
import net.eltario.familiarsmod.familiars.util.annotation.QuestProgress;
import net.eltario.familiarsmod.familiars.util.enums.FamiliarRarity;

@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class FamiliarVindicator {

	// Players already credited for each raid, so one raid adds progress only once per player.
	private static final Map<Raid, Set<UUID>> CREDITED_RAIDS = new WeakHashMap<>();

	public static void register() {
		// The event is posted on the bus of whatever mod is loading when this runs, so call
		// register during this mod's own loading.
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		// The ResourceLocation posted here must equal the familiarId built in axeOfRetribution, or
		// the ritual would name a different familiar.
		modBus.post(new RegisterFamiliarEvent(
			new ResourceLocation("defaultfamiliarspack", "familiar_vindicator"),
			ModEntityTypes.FAMILIAR_VINDICATOR_ENTITY,
			"Vengir, Woodland Avenger",
			FamiliarRarity.EPIC, 30.0f, 70, "Minecraft Pack",
			List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/epic/familiar_vindicator.png")),
			"familiar.defaultfamiliarspack.FamiliarVindicator.description"
		));
		FamiliarMetadataRegistration.registerBothTypes(FamiliarVindicator.class);
	}
	@QuestCategory(value = "killQuest", titleColor = 0x8B0000)
	@QuestProgress(targetInt = 10, currentInt = 0, targetString = "Vindicators slain with an axe")
	@SubscribeEvent
	public static void axeOfRetribution(LivingDeathEvent event) {
		if (!(event.getEntity() instanceof Vindicator)) return;
		// Deaths whose source has no player behind m_7639_, such as environmental deaths, are
		// dropped here.
		if (!(event.getSource().m_7639_() instanceof Player player)) return;
		if (player.f_19853_.f_46443_) return;

		ItemStack heldItem = player.m_21205_();
		// Only these six items count. A kill with any other held item adds no progress.
		if (heldItem.m_150930_(Items.f_42386_) ||
			heldItem.m_150930_(Items.f_42433_) ||
			heldItem.m_150930_(Items.f_42391_) ||
			heldItem.m_150930_(Items.f_42396_) ||
			heldItem.m_150930_(Items.f_42423_) ||
			heldItem.m_150930_(Items.f_42428_)
		) {
			// Increment before reading, so the kill that reaches 10 starts the ritual in the same
			// event.
			QuestConstructors.noCompletionTracker(player, "axeOfRetribution", 1, 10);
			int kills = QuestConstructors.getQuestProgressForActions(player, "axeOfRetribution");
			// While getRitualEntityUUID returns non-null, qualifying kills still reach this check
			// but start nothing new.
			if (kills >= 10 && RitualEntityHelper.getRitualEntityUUID(player, "RitualVindicator") == null) {
				ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_vindicator");
				String name = RitualEntityHelper.getColoredFamiliarName(familiarId);
				// The cast holds because of the instanceof check at the top.
				RitualEntityHelper.transformToRitualEntity(
					player, 
					(Vindicator)
					event.getEntity(), 
					"RitualVindicator",
					name, 
					name + " acknowledges your warrior’s might!", 
					ParticleTypes.f_123792_, 
					SoundEvents.f_12577_, 
					true, 
					"axeOfRetribution", 10
				);
			}
		}
	}

	@AbilityCategory(
		value = "potion",
		potionEffect = "minecraft:strength",
		amplifier = 0)
	@AbilityFormat(targetString = "Unyielding Strength", color = 0xB22222)
	public static void unyieldingStrength(Player player) {
		// Same early return as the other handlers, so effects are applied only when
		// player.f_19853_.f_46443_ is false.
		if (player.f_19853_.f_46443_) return;

		// No ticking flag, so each activation applies it once for 200 ticks (10 s).
		player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 200, 0, false, false));
	}

	@QuestCategory(value = "raidQuest", titleColor = 0x8B4513)
	@QuestProgress(targetInt = 3, currentInt = 0, targetString = "Pillager Raids survived")
	@SubscribeEvent
	public static void maraudersTrial(LivingDeathEvent event) {
		// Every death credited to a player is considered, not only raiders. The first one at a position
		// with a raid that passes m_37782_ adds 1 for that raid.
		if (!(event.getSource().m_7639_() instanceof Player player)) return;
		if (player.f_19853_.f_46443_) return;

		// m_8832_ is only reachable on ServerLevel; for any other level type the death is ignored.
		if (player.f_19853_ instanceof ServerLevel serverLevel) {
			BlockPos playerPos = player.m_142538_();
			// Null when there is no raid at the player's block position.
			Raid raid = serverLevel.m_8832_(playerPos);
			// Order matters: add runs only after both raid checks pass, and it returns false for a
			// player already in that raid's set. For example, three kills in one raid add 1 in
			// total, while one kill in each of three raids adds 3 and completes the quest.
			if (raid != null && raid.m_37782_()
					&& CREDITED_RAIDS.computeIfAbsent(raid, r -> new HashSet<>()).add(player.m_142081_())) {
				// Increment before reading, so the death that brings progress to 3 triggers the
				// completion check in the same event.
				QuestConstructors.noCompletionTracker(player, "maraudersTrial", 1, 3);
				int raidsSurvived = QuestConstructors.getQuestProgressForActions(player, "maraudersTrial");
				if (raidsSurvived >= 3) {
					QuestConstructors.manualCompletionTrackerCheck(player, "maraudersTrial", 3);
				}
			}
		}
	}

	@AbilityCategory(
		value = "hotkey",
		cooldown = 600)
	@AbilityFormat(targetString = "Warrior’s Resolve", color = 0x8B0000)
	public static void warriorsResolve(Player player) {
		if (player.f_19853_.f_46443_) return;

		// Amplifier 1 is level II; both effects last 100 ticks (5 s).
		player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 100, 1, false, false));
		player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100, 1, false, false));

		// Plays at the player's current position with volume 1.5 and pitch 0.8, lower than normal.
		player.f_19853_.m_6263_(
			null,
			player.m_20185_(),
			player.m_20186_(),
			player.m_20189_(),
			SoundEvents.f_12577_,
			SoundSource.PLAYERS,
			1.5F,
			0.8F
		);

		if (player.f_19853_ instanceof ServerLevel serverLevel) {
			// Spawns 20 particles one block above the player's feet, spread 0.5 on each axis at
			// speed 0.05.
			serverLevel.m_8767_(
				ParticleTypes.f_123797_,
				player.m_20185_(),
				player.m_20186_() + 1.0,
				player.m_20189_(),
				20,
				0.5,
				0.5,
				0.5,
				0.05
			);
		}
	}
}
