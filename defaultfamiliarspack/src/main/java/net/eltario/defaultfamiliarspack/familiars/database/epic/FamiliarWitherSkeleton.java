/*
 * Defines the epic Wither Skeleton familiar in the same shape as the other familiar classes here:
 * register posts a RegisterFamiliarEvent on the mod bus and passes the class to
 * FamiliarMetadataRegistration, and annotated static methods describe its quests and abilities.
 * trialByFire is the only Forge event handler. It filters each death down to Wither Skeletons
 * killed by a player standing on nether brick, counts them under "trialByFire" and, at 15, turns
 * the skeleton into the ritual entity. witheringStrikes and deathsEmbrace apply effects to the
 * player, the latter with sound and particles, and collectWitherBones returns its item quest's
 * set.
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
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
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
public class FamiliarWitherSkeleton {
    /**
     * The id "familiar_wither_skeleton" posted here is rebuilt in trialByFire to get the coloured
     * name; both must stay equal.
     */
    public static void register() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_wither_skeleton"),
                ModEntityTypes.FAMILIAR_WITHER_SKELETON_ENTITY,
                "Ashen, Blade of Nether",
                FamiliarRarity.EPIC,
                30.0f,
                70,
                "Minecraft Pack",
                List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/epic/familiar_wither_skeleton.png")),
                "familiar.defaultfamiliarspack.FamiliarWitherSkeleton.description"
        ));
        FamiliarMetadataRegistration.registerBothTypes(FamiliarWitherSkeleton.class);
    }

    /**
     * The floor is read at the killer's position, not the skeleton's. A kill counts only when the
     * player stands on a block whose path contains "nether_brick", as a Nether Fortress is built.
     */
    @QuestCategory(value = "killQuest", titleColor = 0x4B0082)
    @QuestProgress(targetInt = 15, currentInt = 0, targetString = "Wither Skeletons slain in a Nether Fortress")
    @SubscribeEvent
    public static void trialByFire(LivingDeathEvent event) {
        // Every LivingDeathEvent reaches this handler, so the type check comes first and discards
        // all other deaths.
        if (!(event.getEntity() instanceof WitherSkeleton skel)) return;
        // A death counts only when the source's m_7639_ result is a Player; any other result,
        // including null, fails the instanceof test and returns.
        if (!(event.getSource().m_7639_() instanceof Player player)) return;
        if (player.f_19853_.f_46443_) return;
        // Check the floor: a fortress is a structure, not a biome, so as in the Piglin Brute's
        // bastion check the block under the player tells. This is a plain substring test on the
        // path, so the fortress's nether brick floors, bridges, stairs and fences all qualify.
        ResourceLocation floor = player.f_19853_.m_8055_(player.m_142538_().m_7495_()).m_60734_().getRegistryName();
        // For example, a player on netherrack fails this test even inside the Nether, and that
        // kill is not counted at all.
        if (!floor.m_135815_().contains("nether_brick")) return;

        // Adds 1 towards 15 before the check below reads progress, so the fifteenth qualifying
        // kill is the one that can trigger the ritual.
        QuestConstructors.noCompletionTracker(player, "trialByFire", 1, 15);
        // Ritual check
        if (QuestConstructors.getQuestProgressForActions(player, "trialByFire") >= 15
                && RitualEntityHelper.getRitualEntityUUID(player, "RitualWitherSkeleton") == null) {
            ResourceLocation skeletonLocation = new ResourceLocation("defaultfamiliarspack", "familiar_wither_skeleton");
            String coloredName = RitualEntityHelper.getColoredFamiliarName(skeletonLocation);
            String chatMsg = coloredName + " acknowledges your dominance over the Nether!";
            // The particle type passed here is the same one deathsEmbrace spawns; "trialByFire"
            // and 15 must match the tracker call and the annotation.
            RitualEntityHelper.transformToRitualEntity(
                    player,
                    skel,
                    "RitualWitherSkeleton",
                    coloredName,
                    chatMsg,
                    ParticleTypes.f_123762_,
                    SoundEvents.f_12559_,
                    true,
                    "trialByFire",
                    15
            );
        }
    }

    @AbilityFormat(targetString = "Withering Strikes", color = 0x696969)
    @AbilityCategory(value = "potion", ticking = true, potionEffect = "minecraft:wither", amplifier = 0)
    public static void witheringStrikes(Player player) {
        // Returns when m_21205_().m_41619_() is true; otherwise it grants 100 ticks (5 seconds) at
        // amplifier 0 with particles hidden.
        if (player.m_21205_().m_41619_()) return;
        player.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 100, 0, false, false));
    }

    @QuestCategory(value = "itemQuest", titleColor = 0x32CD32)
    @QuestProgress(currentInt = 0, targetInt = 8)
    public static Set<Item> collectWitherBones() {
        // A one-element Set.of; the annotation sets the target for this item quest at 8.
        return Set.of(Items.f_42679_);
    }

    @AbilityFormat(targetString = "Death’s Embrace", color = 0xA52A2A)
    @AbilityCategory(value = "hotkey", cooldown = 900)
    public static void deathsEmbrace(Player player) {
        // The 900 cooldown from the annotation is not checked within this method.
        if (player.f_19853_.f_46443_) return;
        // Amplifier 2 is level III, lasting 200 ticks (10 seconds); the second effect is level II
        // for 100 ticks (5 seconds). Both hide their particles.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 200, 2, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 1, false, false));
        // Sound + quick particle
        player.f_19853_.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12561_, SoundSource.PLAYERS, 1.5f, 0.8f);
        if (player.f_19853_ instanceof ServerLevel sLevel) {
            sLevel.m_8767_(ParticleTypes.f_123762_,
                    player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(),
                    40, 1.0, 0.5, 1.0, 0.02);
        }
    }
}
