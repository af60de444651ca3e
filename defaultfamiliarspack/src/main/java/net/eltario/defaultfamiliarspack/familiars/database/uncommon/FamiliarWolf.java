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
import net.eltario.defaultfamiliarspack.entity.custom.ability.WolfSummonEntity;
import net.eltario.factory.FamiliarDataFactory;
import net.eltario.factory.MethodCreationFactory;
import net.eltario.familiarsmod.familiars.api.FamiliarMetadataRegistration;
import net.eltario.familiarsmod.familiars.api.RegisterFamiliarEvent;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityCategory;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityFormat;
import net.eltario.familiarsmod.familiars.util.enums.FamiliarRarity;

/**
 * Uncommon familiar with one hotkey ability that summons a spirit wolf tamed to the player.
 * It has no quest; id and texture are the ones its renderer names.
 */
@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class FamiliarWolf {

    public static void register() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_wolf"),
                ModEntityTypes.FAMILIAR_WOLF_ENTITY,
                "Wolf",
                FamiliarRarity.UNCOMMON,
                30.0f,
                60,
                "Minecraft Pack",
                List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_wolf.png")),
                "familiar.defaultfamiliarspack.FamiliarWolf.description"
        ));
        FamiliarMetadataRegistration.registerBothTypes(FamiliarWolf.class);
    }

    /**
     * 1800 ticks outlasts the wolf's 1200-tick lifetime, so a player has at most one spirit wolf.
     */
    private static final int SPIRIT_WOLF_COOLDOWN = 1800;
    private static final double RAYCAST_DISTANCE = 12.0;
    private static final double FALLBACK_DISTANCE = 3.0;

    /**
     * Spirit Wolf: a WolfSummonEntity tamed to the player, at the block looked at (or 3 blocks
     * ahead when nothing is hit within 12).
     */
    @AbilityCategory(value = "hotkey", cooldown = SPIRIT_WOLF_COOLDOWN)
    @AbilityFormat(targetString = "Spirit Wolf", color = 0xB0C4DE, targetInt = 60, stringFirst = true)
    public static void spiritWolf(Player player) {
        if (!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, "spiritWolf")) return;

        Vec3 spawnPos = MethodCreationFactory.getRaycastPositionWithFallback(player, RAYCAST_DISTANCE, FALLBACK_DISTANCE, 0.0);
        WolfSummonEntity wolf = new WolfSummonEntity(ModEntityTypes.WOLF_SUMMON_ENTITY.get(), player.f_19853_);
        wolf.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
        wolf.setOwner(player);
        player.f_19853_.m_7967_(wolf);

        MethodCreationFactory.displayPlayerMessage(player, "A spirit wolf answers your call.", ChatFormatting.WHITE);
    }
}
