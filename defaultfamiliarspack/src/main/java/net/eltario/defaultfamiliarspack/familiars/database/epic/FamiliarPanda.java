/*
 * Registers the panda familiar and connects its unlock quests and abilities to game events.
 * register() posts a RegisterFamiliarEvent on the mod event bus, then passes the class itself to
 * FamiliarMetadataRegistration.registerBothTypes. bambooGuardian and forcefulImpact are
 * event-driven quests that feed QuestConstructors, and bambooGuardian turns the nearest panda into
 * a ritual entity once its count reaches 30. ironGut fires when a player finishes using an item,
 * and the two potion methods named in its @LinkedAbilities annotation act only while
 * AbilityActionManager reports ironGut active. bossSlam is a hotkey ability that damages and
 * launches living entities within 3 of the player.
 */
package net.eltario.defaultfamiliarspack.familiars.database.epic;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Panda;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.eltario.defaultfamiliarspack.entity.ModEntityTypes;
import net.eltario.defaultfamiliarspack.event.CustomDamageSourceEvents;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualEntityHelper;
import net.eltario.factory.EffectCreationFactory;
import net.eltario.familiarsmod.familiars.ability.AbilityActionManager;
import net.eltario.familiarsmod.familiars.api.FamiliarMetadataRegistration;
import net.eltario.familiarsmod.familiars.api.RegisterFamiliarEvent;
import net.eltario.familiarsmod.familiars.constructors.QuestConstructors;
import net.eltario.familiarsmod.familiars.handler.FamiliarEventHandler;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityCategory;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityFormat;
import net.eltario.familiarsmod.familiars.util.annotation.LinkedAbilities;
import net.eltario.familiarsmod.familiars.util.annotation.QuestCategory;
import net.eltario.familiarsmod.familiars.util.annotation.QuestProgress;
import net.eltario.familiarsmod.familiars.util.enums.FamiliarRarity;

@SuppressWarnings("unused")
@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class FamiliarPanda {

    public static void register() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // The texture list has two entries, the pack's own epic panda texture and the vanilla
        // brown panda texture, handed to RegisterFamiliarEvent in that order.
        modEventBus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_panda"),
                ModEntityTypes.FAMILIAR_PANDA_ENTITY,
                "Bamboss, The Black & White Brawler",
                FamiliarRarity.EPIC,
                30,
                40,
                "Minecraft Pack",
                List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/epic/familiar_panda.png"),
                        new ResourceLocation("minecraft", "textures/entity/panda/brown_panda.png")),
                "familiar.defaultfamiliarspack.FamiliarPanda.description"
        ));

        FamiliarMetadataRegistration.registerBothTypes(FamiliarPanda.class);
    }

    /**
     * Timed quest that runs on the END phase whenever f_19797_ is a multiple of 20. A player on
     * the side where f_46443_ is false who passes m_6144_, has at least one Panda in the search
     * box and holds bamboo in either hand gains 1 progress toward 30. Failing m_6144_ resets
     * progress for the active familiar, while a missing panda or missing bamboo only skips that
     * check and leaves progress as it was.
     */
    @QuestCategory(value = "timedQuest", titleColor = 0x8B4513)
    @QuestProgress(targetInt = 30, currentInt = 0, targetString = "seconds spent meditating with a panda")
    @SubscribeEvent
    public static void bambooGuardian(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END)
            return;
        // With this gate, a player who qualifies on every check reaches 30 after 30 passing
        // checks, for example at counter values 20, 40, … 600.
        if (event.player.f_19797_ % 20 != 0)
            return;

        Player player = event.player;
        if (player.f_19853_.f_46443_)
            return;

        ResourceLocation activeFamiliar = FamiliarEventHandler.getActiveFamiliarId(player);

        if (!player.m_6144_()) {
            // Any break in m_6144_ discards accumulated progress, unlike the panda and bamboo
            // conditions below.
            QuestConstructors.resetQuestProgress(player, "bambooGuardian", activeFamiliar);
            return;
        }
        // Use a lambda that returns true for every candidate
        List<Panda> nearbyPandas = player.f_19853_.m_6443_(Panda.class, player.m_142469_().m_82400_(5), candidate -> true);
        if (nearbyPandas.isEmpty() || !isHoldingBamboo(player)) {
            return;
        }

        // Progress is added here in steps of 1 toward 30; the quest name and the same 30 are
        // passed again to transformToRitualEntity below.
        QuestConstructors.noCompletionTracker(player, "bambooGuardian", 1, 30);
        int currentProgress = QuestConstructors.getQuestProgressForActions(player, "bambooGuardian");

        if (currentProgress >= 30) {
            // The null check on the stored ritual UUID stops a second RitualPanda from being made
            // on later checks while progress stays at or above 30.
            if (RitualEntityHelper.getRitualEntityUUID(player, "RitualPanda") == null) {
                Panda closestPanda = nearbyPandas.get(0);
                // The linear scan keeps the panda with the smallest m_20280_ value, and with a
                // single candidate index 0 is used without scanning; values 9.0, 4.0 and 16.0 pick
                // the second panda.
                if (nearbyPandas.size() > 1) {
                    double closestDistance = Double.MAX_VALUE;
                    for (Panda p : nearbyPandas) {
                        double distance = p.m_20280_(player);
                        if (distance < closestDistance) {
                            closestDistance = distance;
                            closestPanda = p;
                        }
                    }
                }
                ResourceLocation familiarId = new ResourceLocation("defaultfamiliarspack", "familiar_panda");
                String overheadName = RitualEntityHelper.getColoredFamiliarName(familiarId);
                // The colored name serves both as the entity's overhead name and as the start of
                // the acknowledgement message.
                RitualEntityHelper.transformToRitualEntity(player, closestPanda, "RitualPanda",
                        overheadName,
                        overheadName + " acknowledges your peaceful patience!",
                        ParticleTypes.f_123748_,
                        SoundEvents.f_12181_,
                        true, "bambooGuardian", 30);
            }
        }
    }

    /**
     * True when the item from either m_21205_ or m_21206_ is Items.f_41911_, compared by identity
     * with ==.
     */
    private static boolean isHoldingBamboo(Player player) {
        return player.m_21205_().m_41720_() == Items.f_41911_ ||
               player.m_21206_().m_41720_() == Items.f_41911_; // Bamboo item
    }

    /**
     * Only Player entities count, and only for items that pass m_41472_. The action given to
     * triggerCustomAbility is empty, so any effect comes from linkedIronGut1 and linkedIronGut2,
     * each of which checks that ironGut is active.
     */
    @AbilityCategory("custom")
    @LinkedAbilities(value = "linkedIronGut1", primed = "linkedIronGut2")
    @SubscribeEvent
    public static void ironGut(LivingEntityUseItemEvent.Finish event) {
        if (!(event.getEntity() instanceof Player player))
            return;
        ItemStack consumedItem = event.getItem();
        if (!consumedItem.m_41720_().m_41472_())
            return;
        AbilityActionManager.getInstance()
                .triggerCustomAbility(player, "ironGut", () -> {});
    }

    /**
     * Grants regeneration at amplifier 0 for 200, both flags false, only while ironGut is active
     * and the player has no regeneration instance. Because m_19564_() >= 0 passes for any existing
     * instance with a non-negative value, an effect that is already present is left as it is,
     * never refreshed.
     */
    @AbilityCategory(value = "potion", ticking = false, potionEffect = "minecraft:regeneration", amplifier = 0)
    public static void linkedIronGut1(Player player) {
        if (!AbilityActionManager.checkMainAbilityActive(player, "ironGut"))
            return;
        MobEffectInstance currentEffect = player.m_21124_(MobEffects.f_19605_);
        if (currentEffect != null && currentEffect.m_19564_() >= 0) {
            return;
        }
        player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200, 0, false, false));
    }

    /**
     * Same guard pattern for absorption, but it runs only where f_46443_ is false and only when
     * m_36324_().m_38702_() is below 20. The instance lasts 100 and its fourth argument is true,
     * unlike the regeneration one.
     */
    @AbilityCategory(value = "potion", ticking = true, potionEffect = "minecraft:absorption", amplifier = 0)
    public static void linkedIronGut2(Player player) {
        if (!AbilityActionManager.checkMainAbilityActive(player, "ironGut"))
            return;
        if (!player.f_19853_.f_46443_) {
            MobEffectInstance currentEffect = player.m_21124_(MobEffects.f_19617_);
            if (currentEffect != null && currentEffect.m_19564_() >= 0) {
                return;
            }
            if ((player.m_36324_().m_38702_()) < 20) {
                MobEffectInstance absorptionEffect = new MobEffectInstance(MobEffects.f_19617_, 100, 0, true, false);
                player.m_7292_(absorptionEffect);
            }
        }
    }

    /**
     * Kill quest toward 30 that counts a kill only when the item from the killer's m_21205_ has a
     * level above 0 of Enchantments.f_44980_. The target's m_6095_ type is handed to
     * constructKillQuest along with the event. No f_46443_ check is made here.
     */
    @QuestCategory(value = "killQuest", titleColor = 0x8B4513)
    @QuestProgress(targetInt = 30, currentInt = 0)
    @SubscribeEvent
    public static void forcefulImpact(LivingDeathEvent event) {
        if (!(event.getSource().m_7639_() instanceof Player player))
            return;
        LivingEntity target = event.getEntityLiving();
        if (target == null)
            return;
        ItemStack heldItem = player.m_21205_();
        boolean hasKnockback = EnchantmentHelper.m_44843_(Enchantments.f_44980_, heldItem) > 0;
            if (hasKnockback) {
            QuestConstructors.constructKillQuest(event, target.m_6095_(), "forcefulImpact", 30);
        }
    }

    /**
     * Returns early where f_46443_ is true. Otherwise it builds the visual effect with arguments
     * 3, 3 and 30 before any damage is dealt. The 200 cooldown lives only in the annotation and is
     * not checked in this method.
     */
    @AbilityCategory(value = "hotkey", cooldown = 200) // 10 second cooldown
    @AbilityFormat(targetString = "Boss Slam", color = 0x8B4513)
    public static void bossSlam(Player player) {
        if (player.f_19853_.f_46443_) {
            return;
        }

        // Ground slam effect around the player
        EffectCreationFactory.createGroundSlamEffect(player, 3, 3, 30);

        // Damage and knock up nearby entities
        applyBossSlamEffect(player);
    }

    /**
     * Does nothing unless the level is a ServerLevel. The box starts from m_142538_ grown by 3.
     * Targets are every LivingEntity in it other than the player and those passing m_5833_. Each
     * takes 5.0 from a DamageSourceBossSlam that carries the player, then is launched.
     */
    private static void applyBossSlamEffect(Player player) {
        if (player.f_19853_ instanceof ServerLevel serverLevel) {
            double radius = 3.0;
            AABB effectArea = new AABB(player.m_142538_()).m_82400_(radius);

            List<LivingEntity> targets = serverLevel.m_6443_(LivingEntity.class, effectArea,
                    entity -> entity != player && !entity.m_5833_());

            for (LivingEntity target : targets) {
                target.m_6469_(new CustomDamageSourceEvents.DamageSourceBossSlam(player), 5.0F);
                applyKnockUpEffect(target);
            }
        }
    }

    /**
     * The Vec3 given to m_20256_ has vertical part 1.0 and horizontal parts each in [-0.1, 0.1); a
     * Math.random() of 0.8 gives (0.8 - 0.5) * 0.2 = 0.06. The three fields after it are set to
     * true, true and 0.
     */
    private static void applyKnockUpEffect(LivingEntity target) {
        if (target == null) return;

        // Apply an upward velocity with minor random horizontal drift
        double verticalBoost = 1.0;
        double randX = (Math.random() - 0.5) * 0.2;
        double randZ = (Math.random() - 0.5) * 0.2;

        target.m_20256_(new Vec3(randX, verticalBoost, randZ));
        target.f_19864_ = true;
        target.f_19812_ = true;
        target.f_19789_ = 0;
    }
}
