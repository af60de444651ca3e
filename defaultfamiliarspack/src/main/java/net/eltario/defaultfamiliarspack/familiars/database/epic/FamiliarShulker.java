/*
 * Defines the Levitex familiar for the pack. register() posts its registration event on the mod
 * bus and then hands the class to FamiliarMetadataRegistration, while annotated static methods
 * supply two quests and two abilities. The first quest lists one item, and a Forge
 * entity-interaction handler finishes it by turning a clicked Shulker into a ritual entity once
 * progress reaches 5. The second quest counts player ticks spent under one effect, up to 128. Each
 * handler returns early when the player's level has f_46443_ set, so progress and effects change
 * only when that flag is false.
 */
package net.eltario.defaultfamiliarspack.familiars.database.epic;

import java.util.List;
import java.util.Set;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.monster.Shulker;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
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
import net.eltario.familiarsmod.familiars.util.annotation.AbilityCategory;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityFormat;
import net.eltario.familiarsmod.familiars.util.annotation.QuestCategory;
import net.eltario.familiarsmod.familiars.util.annotation.QuestProgress;
import net.eltario.familiarsmod.familiars.util.enums.FamiliarRarity;

@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class FamiliarShulker {

    /**
     * Posts the event before registering the class's metadata. The texture list starts with the
     * pack's own texture, followed by sixteen Shulker colour textures from the base game, one per
     * dye colour.
     */
    public static void register() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_shulker"),
                ModEntityTypes.FAMILIAR_SHULKER_ENTITY,
                "Levitex, Keeper of the Void",
                FamiliarRarity.EPIC, 50.0f, 44, "Minecraft Pack",
                List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/epic/familiar_shulker.png"),
                        new ResourceLocation("minecraft", "textures/entity/shulker/shulker_purple.png"),
                        new ResourceLocation("minecraft", "textures/entity/shulker/shulker_black.png"),
                        new ResourceLocation("minecraft", "textures/entity/shulker/shulker_blue.png"),
                        new ResourceLocation("minecraft", "textures/entity/shulker/shulker_brown.png"),
                        new ResourceLocation("minecraft", "textures/entity/shulker/shulker_cyan.png"),
                        new ResourceLocation("minecraft", "textures/entity/shulker/shulker_gray.png"),
                        new ResourceLocation("minecraft", "textures/entity/shulker/shulker_green.png"),
                        new ResourceLocation("minecraft", "textures/entity/shulker/shulker_light_blue.png"),
                        new ResourceLocation("minecraft", "textures/entity/shulker/shulker_light_gray.png"),
                        new ResourceLocation("minecraft", "textures/entity/shulker/shulker_lime.png"),
                        new ResourceLocation("minecraft", "textures/entity/shulker/shulker_magenta.png"),
                        new ResourceLocation("minecraft", "textures/entity/shulker/shulker_orange.png"),
                        new ResourceLocation("minecraft", "textures/entity/shulker/shulker_pink.png"),
                        new ResourceLocation("minecraft", "textures/entity/shulker/shulker_red.png"),
                        new ResourceLocation("minecraft", "textures/entity/shulker/shulker_white.png"),
                        new ResourceLocation("minecraft", "textures/entity/shulker/shulker_yellow.png")),
                "familiar.defaultfamiliarspack.FamiliarShulker.description"
        ));
        
        FamiliarMetadataRegistration.registerBothTypes(FamiliarShulker.class);
    }

    // --- Quest 1: Ascendant’s Rite (itemQuest + ritual) ---
    @QuestCategory(value = "itemQuest", titleColor = 0x9370DB, ManualCompletionCheckItemQuest = true) // completed by the ritual
    @QuestProgress(targetInt = 5, currentInt = 0, targetString = "Shulker Shells collected")
    public static Set<Item> ascendantsRite() {
        // The annotation's target of 5 and the ritual check below both use the count 5, so
        // changing the quest size means changing all three places together.
        return Set.of(Items.f_42748_);
    }

    @SubscribeEvent
    public static void ascendantsRiteComplete(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getPlayer();
        if (player.f_19853_.f_46443_) return;
        if (event.getTarget() instanceof Shulker shulker) {
            int currentShells = QuestConstructors.getQuestProgressForActions(player, "ascendantsRite");
            // Both parts must hold: at least 5 counted, and no UUID stored under "RitualShulker".
            // The second part keeps the ritual from starting again while a UUID is recorded for
            // it.
            if (currentShells >= 5 && RitualEntityHelper.getRitualEntityUUID(player, "RitualShulker") == null) {
                ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_shulker");
                String familiarName = RitualEntityHelper.getColoredFamiliarName(familiarId);
                // The quest key "ascendantsRite" and the value 5 passed here repeat the key and
                // threshold checked above.
                RitualEntityHelper.transformToRitualEntity(
                        player,
                        shulker,
                        "RitualShulker",
                        familiarName,
                        familiarName + " grants you its gravity-defying wisdom!",
                        net.minecraft.core.particles.ParticleTypes.f_123760_,
                        net.minecraft.sounds.SoundEvents.f_12416_,
                        true,
                        "ascendantsRite",
                        5
                );
            }
        }
    }

    // --- Ability 1: Void Resilience (potion ticking) ---
    @AbilityCategory(
		value = "potion",
		ticking = true,
		potionEffect = "minecraft:levitation",
		amplifier = 0)
    @AbilityFormat(targetString = "Void Resilience", color = 0x8A2BE2)
    public static void voidResilience(Player player) {
        // Nothing is applied while m_20096_ returns true. Otherwise each call gives an effect
        // lasting 100 ticks, about 5 seconds at the game's 20 ticks per second.
        if (player.f_19853_.f_46443_) return;
        if (!player.m_20096_()) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 100, 0, false, false));
        }
    }

    // --- Quest 2: Shulker’s Ascent (heightQuest) ---
    @QuestCategory(value = "heightQuest", titleColor = 0x663399)
    @QuestProgress(targetInt = 128, currentInt = 0, targetString = "Reach max height from Shulker projectiles")
    @SubscribeEvent
    public static void shulkersAscent(TickEvent.PlayerTickEvent event) {
        // Player tick events fire in both the START and END phases. Returning on START lets the
        // count advance at most once per tick instead of twice.
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        if (player.f_19853_.f_46443_) return;
        // Each END tick on which the player has f_19620_ passes an increment of 1 toward 128. The
        // quest therefore needs 128 such ticks, about 6.4 seconds of game time, and nothing here
        // requires them to be in one stretch.
        if (player.m_21023_(MobEffects.f_19620_)) {
            QuestConstructors.noCompletionTracker(player, "shulkersAscent", 1, 128);
        }
        // Once progress is 128 or more, the completion check runs on every later tick, not only on
        // the tick that reached it.
        int progress = QuestConstructors.getQuestProgressForActions(player, "shulkersAscent");
        if (progress >= 128) {
            QuestConstructors.manualCompletionTrackerCheck(player, "shulkersAscent", 128);
        }
    }

    // --- Ability 2: Dimensional Warp (hotkey) ---
    @AbilityCategory(value = "hotkey", cooldown = 900)
    @AbilityFormat(targetString = "Dimensional Warp", color = 0x7B68EE)
    public static void dimensionalWarp(Player player) {
        if (player.f_19853_.f_46443_) return;
        // Horizontal offsets are (r - 0.5) * 16, so within ±8 blocks; for example, r = 0.75 gives
        // +4. The vertical offset is r * 6, between 0 and 6 above. m_20984_ then drops the target
        // onto the ground below it, and leaves the player in place when there is no free room.
        double radius = 16;
        double targetX = player.m_20185_() + ( player.m_21187_().nextDouble() - 0.5 ) * radius;
        double targetY = player.m_20186_() + ( player.m_21187_().nextDouble() ) * 6;
        double targetZ = player.m_20189_() + ( player.m_21187_().nextDouble() - 0.5 ) * radius;
        player.m_20984_(targetX, targetY, targetZ, true);
        // This effect is given for 100 ticks even when m_20984_ leaves the player where they were.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 100, 0, false, false));
        // Sound and particles read the position after m_20984_, so they follow wherever that call
        // left the player.
        player.f_19853_.m_6263_(
                null,
                player.m_20185_(), player.m_20186_(), player.m_20189_(),
                net.minecraft.sounds.SoundEvents.f_12418_,
                net.minecraft.sounds.SoundSource.PLAYERS,
                1.0F, 1.0F
        );
        // Particles appear only when the level is a ServerLevel: 40 of them centred one block
        // above m_20186_, spread 1.0 on each axis, with speed 0.1.
        if (player.f_19853_ instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(
                    net.minecraft.core.particles.ParticleTypes.f_123760_,
                    player.m_20185_(), player.m_20186_() + 1, player.m_20189_(),
                    40, 1.0, 1.0, 1.0, 0.1
            );
        }
    }
}
