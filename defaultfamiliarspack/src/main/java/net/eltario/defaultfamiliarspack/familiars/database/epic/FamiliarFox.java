/*
 * Defines the epic fox familiar, its foxSpirit and worldWalker quests and its two abilities. The
 * foxSpirit quest is counted by a death handler and finished by a baby-spawn handler that, once
 * the shared counter reaches 20 and no ritual fox UUID is recorded, turns the newborn fox into the
 * ritual entity after a delay. worldWalker is advanced at the end of each player tick by
 * QuestConstructors.processMovementQuest, and worldWalker2 resets it whenever the player takes
 * damage, clearing its stored LastX and LastZ keys. The hotkey dash is computed on the server and
 * sent to that player's client as a DashSyncPacket.
 */
package net.eltario.defaultfamiliarspack.familiars.database.epic;

import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Fox;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.BabyEntitySpawnEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.PacketDistributor;
import net.eltario.defaultfamiliarspack.entity.ModEntityTypes;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualEntityHelper;
import net.eltario.defaultfamiliarspack.network.ModNetworking;
import net.eltario.defaultfamiliarspack.network.ability.hotkey.DashSyncPacket;
import net.eltario.familiarsmod.familiars.api.FamiliarMetadataRegistration;
import net.eltario.familiarsmod.familiars.api.RegisterFamiliarEvent;
import net.eltario.familiarsmod.familiars.constructors.QuestConstructors;
import net.eltario.familiarsmod.familiars.handler.FamiliarEventHandler;
import net.eltario.familiarsmod.familiars.quest.QuestWorldDataManager;
import net.eltario.familiarsmod.familiars.unlock.AbilitySlotUnlockManager;
import net.eltario.familiarsmod.familiars.unlock.FamiliarUnlockManager;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityCategory;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityFormat;
import net.eltario.familiarsmod.familiars.util.annotation.QuestCategory;
import net.eltario.familiarsmod.familiars.util.annotation.QuestProgress;
import net.eltario.familiarsmod.familiars.util.enums.FamiliarRarity;

@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class FamiliarFox {

    /**
     * Posts the same event shape as the other familiars, here with 25 as the sixth argument and
     * two textures, the pack's own one followed by the vanilla snow fox.
     */
    public static void register() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        modEventBus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_fox"),
                ModEntityTypes.FAMILIAR_FOX_ENTITY,
                "Vixen The Fox Spirit",
                FamiliarRarity.EPIC,
                30.0f,
                25,
                "Minecraft Pack",
                List.of(
                        new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/epic/familiar_fox.png"),
                        new ResourceLocation("minecraft", "textures/entity/fox/snow_fox.png")
                ),
          "familiar.defaultfamiliarspack.FamiliarFox.description"
        ));

        FamiliarMetadataRegistration.registerBothTypes(FamiliarFox.class);
    }

    @QuestCategory(value = "multiQuest", titleColor = 0xFFA07A)
    @QuestProgress(targetInt = 20, currentInt = 0, targetString = "Fox kills")
    @SubscribeEvent
    public static void foxSpirit(LivingDeathEvent event) {
        // A kill counts only when the source's m_7639_ is a Player, the world's f_46443_ flag is
        // false and the victim's type is EntityType.f_20452_.
        if (!(event.getSource().m_7639_() instanceof Player player)) return;
        if (player.f_19853_.f_46443_) return;
        if (event.getEntityLiving().m_6095_() != EntityType.f_20452_) return;
        // Adds 1 toward the target of 20 stored under "foxSpirit", the key the baby-spawn handler
        // reads.
        QuestConstructors.noCompletionTracker(player, "foxSpirit", 1, 20);
    }

    @SubscribeEvent
    public static void foxSpiritComplete(BabyEntitySpawnEvent event) {
        // Only baby foxes qualify, and the causing player may be null, for example when no player
        // caused the birth, so both cases return early.
        if (!(event.getChild() instanceof Fox foxBaby)) return;
        Player player = event.getCausedByPlayer();
        if (player == null || player.f_19853_.f_46443_) return;

        int currentProgress = QuestConstructors.getQuestProgressForActions(player, "foxSpirit");

        // The null-UUID check stops a second ritual fox from being made while one is still
        // recorded for this player.
        if (currentProgress >= 20 && RitualEntityHelper.getRitualEntityUUID(player, "RitualFox") == null) {
            // Delay before the newborn fox becomes the ritual entity
            CompletableFuture.delayedExecutor(3, TimeUnit.SECONDS).execute(() -> player.f_19853_.m_142572_().execute(() -> {
                ResourceLocation foxId = new ResourceLocation("defaultfamiliarspack", "familiar_fox");
                String overheadName = RitualEntityHelper.getColoredFamiliarName(foxId);
                // No separate completion check is made here; the quest name and the target of 20
                // are passed into transformToRitualEntity instead.
                RitualEntityHelper.transformToRitualEntity(
                        player,
                        foxBaby,
                        "RitualFox",
                        overheadName,
                        overheadName + " has chosen to guide you!",
                        ParticleTypes.f_123750_,
                        SoundEvents.f_11950_,
                        true,
                        "foxSpirit",
                        20
                );
            }));
        }
    }

    @AbilityCategory(value = "potion", ticking = true, potionEffect = "minecraft:invisibility", amplifier = 0)
    @AbilityFormat(targetString = "Stealth Instinct", color = 0x8B0000)
    public static void stealthInstinct(Player player) {
        // While m_6047_ is true, the effect is applied with duration Integer.MAX_VALUE, amplifier
        // 0 and flags true,false, and it is reapplied on any call where its remaining duration is
        // below that maximum.
        if (player.m_6047_()) {
            MobEffectInstance currentEffect = player.m_21124_(MobEffects.f_19609_);
            if (currentEffect == null || currentEffect.m_19557_() < Integer.MAX_VALUE) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, Integer.MAX_VALUE, 0, true, false));
            }
        } else {
            // This removes only the ambient effect that this ability applies.
            MobEffectInstance currentEffect = player.m_21124_(MobEffects.f_19609_);
            // An instance whose m_19571_ is false is left in place.
            if (currentEffect != null && currentEffect.m_19571_()) {
                player.m_21195_(MobEffects.f_19609_);
            }
        }
    }

    @QuestCategory(value = "movementQuest", titleColor = 0xFF4500)
    @QuestProgress(targetInt = 1000, currentInt = 0)
    @SubscribeEvent
    public static void worldWalker(TickEvent.PlayerTickEvent event) {
        // PlayerTickEvent fires in both START and END phases, so filtering to END processes
        // movement once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        // The target of 1000 passed here matches the one in the annotation.
        QuestConstructors.processMovementQuest(event.player, "worldWalker", 1000);
    }
    
    @SubscribeEvent
    public static void worldWalker2(LivingDamageEvent event) {
        if (!(event.getEntityLiving() instanceof Player player)) return;
        String questName = "worldWalker";
        UUID playerId = player.m_142081_();

        ResourceLocation activeFamiliar = FamiliarEventHandler.getActiveFamiliarId(player);

        // Progress is reset on every damage event, even when activeFamiliar is null.
        QuestConstructors.resetQuestProgress(player, questName, activeFamiliar);

        Set<ResourceLocation> familiarsWithQuest = FamiliarUnlockManager.getInstance().getFamiliarsWithQuest(playerId, questName);

        // With an active familiar, the stored coordinates are cleared only if that familiar holds
        // this quest or has it as an ability-slot quest; with none active, they are cleared for
        // each familiar holding the quest that is still locked, and unlocked ones are untouched.
        if (activeFamiliar != null) {
            if (familiarsWithQuest.contains(activeFamiliar) ||
                AbilitySlotUnlockManager.getInstance().isAbilitySlotQuestForFamiliar(playerId, activeFamiliar, questName)) {
                // For questName "worldWalker" the keys are "worldWalkerLastX" and
                // "worldWalkerLastZ", which hold the last position the movement quest measured
                // from.
                QuestWorldDataManager.getInstance().clearFamiliarKeys(player, activeFamiliar, new String[]{questName + "LastX", questName + "LastZ"});
            }
        } else {
            for (ResourceLocation familiarId : familiarsWithQuest) {
                if (!FamiliarUnlockManager.getInstance().isFamiliarUnlocked(playerId, familiarId)) {
                    QuestWorldDataManager.getInstance().clearFamiliarKeys(player, familiarId, new String[]{questName + "LastX", questName + "LastZ"});
                }
            }
        }
    }

    @AbilityCategory(value = "hotkey", cooldown = 100)
    @AbilityFormat(targetString = "Berry Dash", color = 0xFFA500)
    public static void berryDash(Player player) {
        // The dash is built only on the server side; movement is carried to the client through the
        // packet.
        if (!player.f_19853_.f_46443_) {
            Vec3 direction = player.m_20154_().m_82541_();
            // The dash vector comes from m_20154_, passed through m_82541_ and then
            // m_82490_(2.0D).
            Vec3 dashVector = direction.m_82490_(2.0D);
            // The cast to ServerPlayer relies on this branch running only on the server side; the
            // packet goes to this player alone.
            ModNetworking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) player), new DashSyncPacket(dashVector.f_82479_, dashVector.f_82480_, dashVector.f_82481_));
            // Plays the dash sound at the player's position with volume and pitch 1.0.
            player.f_19853_.m_5594_(null, player.m_142538_(), SoundEvents.f_12317_, player.m_5720_(), 1.0F, 1.0F);
        }
    }
}
