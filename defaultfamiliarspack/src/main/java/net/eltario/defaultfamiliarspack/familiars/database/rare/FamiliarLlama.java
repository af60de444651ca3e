package net.eltario.defaultfamiliarspack.familiars.database.rare;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.eltario.defaultfamiliarspack.entity.ModEntityTypes;
import net.eltario.defaultfamiliarspack.entity.custom.ability.LlamaTrioEntity;
import net.eltario.factory.FamiliarDataFactory;
import net.eltario.factory.MethodCreationFactory;
import net.eltario.familiarsmod.familiars.api.FamiliarMetadataRegistration;
import net.eltario.familiarsmod.familiars.api.RegisterFamiliarEvent;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityCategory;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityFormat;
import net.eltario.familiarsmod.familiars.util.enums.FamiliarRarity;

/**
 * Rare familiar with one hotkey ability that summons a Llama Trio.
 * It has no quest; id and texture are the ones its renderer names.
 */
@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class FamiliarLlama {

    public static void register() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.post(new RegisterFamiliarEvent(
                new ResourceLocation("defaultfamiliarspack", "familiar_llama"),
                ModEntityTypes.FAMILIAR_LLAMA_ENTITY,
                "Llama",
                FamiliarRarity.RARE,
                30.0f,
                60,
                "Minecraft Pack",
                List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_llama.png")),
                "familiar.defaultfamiliarspack.FamiliarLlama.description"
        ));
        FamiliarMetadataRegistration.registerBothTypes(FamiliarLlama.class);
    }

    /**
     * 1800 ticks outlasts the llamas' 1200-tick lifetime, so a player has at most one trio.
     */
    private static final int LLAMA_TRIO_COOLDOWN = 1800;
    private static final double RAYCAST_DISTANCE = 12.0;
    private static final double FALLBACK_DISTANCE = 3.0;
    /**
     * The three llamas stand in a row along world X, this far apart, centred on the spawn position.
     */
    private static final double LLAMA_SPACING = 1.5;

    /**
     * Llama Trio: three LlamaTrioEntity owned by the player, at the block looked at (or 3 blocks
     * ahead when nothing is hit within 12).
     */
    @AbilityCategory(value = "hotkey", cooldown = LLAMA_TRIO_COOLDOWN)
    @AbilityFormat(targetString = "Llama Trio", color = 0xD2B48C, targetInt = 60, stringFirst = true)
    public static void llamaTrio(Player player) {
        if (!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, "llamaTrio")) return;

        Vec3 basePos = MethodCreationFactory.getRaycastPositionWithFallback(player, RAYCAST_DISTANCE, FALLBACK_DISTANCE, 0.0);
        for (int i = -1; i <= 1; i++) {
            LlamaTrioEntity llama = new LlamaTrioEntity(ModEntityTypes.LLAMA_TRIO_ENTITY.get(), player.f_19853_);
            llama.m_6034_(basePos.f_82479_ + i * LLAMA_SPACING, basePos.f_82480_, basePos.f_82481_);
            llama.setOwner(player);
            player.f_19853_.m_7967_(llama);
        }

        MethodCreationFactory.displayPlayerMessage(player, "The Llama Trio arrives, spitting mad.", ChatFormatting.WHITE);
    }
}
