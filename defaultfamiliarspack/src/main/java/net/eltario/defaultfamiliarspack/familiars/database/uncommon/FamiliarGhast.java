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
import net.eltario.defaultfamiliarspack.entity.custom.ability.GhastTurretEntity;
import net.eltario.factory.FamiliarDataFactory;
import net.eltario.factory.MethodCreationFactory;
import net.eltario.familiarsmod.familiars.api.FamiliarMetadataRegistration;
import net.eltario.familiarsmod.familiars.api.RegisterFamiliarEvent;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityCategory;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityFormat;
import net.eltario.familiarsmod.familiars.util.enums.FamiliarRarity;

/**
 * Uncommon familiar with one hotkey ability that summons a Ghast Turret hovering above the player.
 * It has no quest; id and texture are the ones its renderer names.
 */
@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class FamiliarGhast {

    public static void register() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_ghast"),
                ModEntityTypes.FAMILIAR_GHAST_ENTITY,
                "Ghast",
                FamiliarRarity.UNCOMMON,
                30.0f,
                60,
                "Minecraft Pack",
                List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_ghast.png")),
                "familiar.defaultfamiliarspack.FamiliarGhast.description"
        ));
        FamiliarMetadataRegistration.registerBothTypes(FamiliarGhast.class);
    }

    /**
     * 1800 ticks outlasts the turret's 1200-tick lifetime, so a player has at most one turret.
     */
    private static final int GHAST_TURRET_COOLDOWN = 1800;
    /**
     * The turret is placed and held this many blocks above the player's feet at the cast.
     */
    private static final double HOVER_HEIGHT = 3.0;

    /**
     * Ghast Turret: a stationary ghast owned by the player, held at the spot above the player where
     * it was cast, firing at monsters for its lifetime.
     */
    @AbilityCategory(value = "hotkey", cooldown = GHAST_TURRET_COOLDOWN)
    @AbilityFormat(targetString = "Ghast Turret", color = 0xF0F0F0, targetInt = 60, stringFirst = true)
    public static void ghastTurret(Player player) {
        if (!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, "ghastTurret")) return;

        Vec3 hoverPos = player.m_20182_().m_82520_(0.0, HOVER_HEIGHT, 0.0);
        GhastTurretEntity turret = new GhastTurretEntity(ModEntityTypes.GHAST_TURRET_ENTITY.get(), player.f_19853_);
        turret.m_6034_(hoverPos.f_82479_, hoverPos.f_82480_, hoverPos.f_82481_);
        turret.setOwner(player);
        turret.setHoverPosition(hoverPos);
        player.f_19853_.m_7967_(turret);

        MethodCreationFactory.displayPlayerMessage(player, "A Ghast Turret takes its post above you.", ChatFormatting.WHITE);
    }
}
