package net.eltario.defaultfamiliarspack.familiars.database.uncommon;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.eltario.defaultfamiliarspack.entity.ModEntityTypes;
import net.eltario.defaultfamiliarspack.entity.custom.ability.IronGolemSummonEntity;
import net.eltario.factory.FamiliarDataFactory;
import net.eltario.factory.MethodCreationFactory;
import net.eltario.familiarsmod.familiars.api.FamiliarMetadataRegistration;
import net.eltario.familiarsmod.familiars.api.RegisterFamiliarEvent;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityCategory;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityFormat;
import net.eltario.familiarsmod.familiars.util.enums.FamiliarRarity;

/**
 * Uncommon familiar with one hotkey ability that summons an iron golem guarding the player.
 * It has no quest; id and texture are the ones its renderer names.
 */
@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class FamiliarVillager {

    public static void register() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_villager"),
                ModEntityTypes.FAMILIAR_VILLAGER_ENTITY,
                "Villager",
                FamiliarRarity.UNCOMMON,
                30.0f,
                60,
                "Minecraft Pack",
                List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_villager.png")),
                "familiar.defaultfamiliarspack.FamiliarVillager.description"
        ));
        FamiliarMetadataRegistration.registerBothTypes(FamiliarVillager.class);
    }

    /**
     * 1800 ticks outlasts the golem's 1200-tick lifetime, so a player has at most one golem.
     */
    private static final int IRON_GOLEM_COOLDOWN = 1800;
    private static final double RAYCAST_DISTANCE = 12.0;
    private static final double FALLBACK_DISTANCE = 3.0;

    /**
     * Iron Golem: an IronGolemSummonEntity owned by the player, at the block looked at (or 3
     * blocks ahead when nothing is hit within 12).
     */
    @AbilityCategory(value = "hotkey", cooldown = IRON_GOLEM_COOLDOWN)
    @AbilityFormat(targetString = "Iron Golem", color = 0xC8C8C8, targetInt = 60, stringFirst = true)
    public static void ironGolemGuard(Player player) {
        if (!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, "ironGolemGuard")) return;

        Vec3 spawnPos = MethodCreationFactory.getRaycastPositionWithFallback(player, RAYCAST_DISTANCE, FALLBACK_DISTANCE, 0.0);
        IronGolemSummonEntity golem = new IronGolemSummonEntity(ModEntityTypes.IRON_GOLEM_SUMMON_ENTITY.get(), player.f_19853_);
        golem.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
        golem.setOwner(player);
        player.f_19853_.m_7967_(golem);

        MethodCreationFactory.displayPlayerMessage(player, "An iron golem rises to guard you.", ChatFormatting.WHITE);
    }
}
