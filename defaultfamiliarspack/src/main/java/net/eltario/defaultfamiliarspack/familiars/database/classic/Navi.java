/*
 * Registers the Navi familiar with the familiars framework. register() posts one
 * RegisterFamiliarEvent on the mod event bus carrying the id, entity type, display name, common
 * rarity, 20 health, 24 max stamina, source label, texture list and description key, and then
 * passes the class to FamiliarMetadataRegistration.
 */
package net.eltario.defaultfamiliarspack.familiars.database.classic;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.eltario.defaultfamiliarspack.entity.ModEntityTypes;
import net.eltario.familiarsmod.familiars.api.FamiliarMetadataRegistration;
import net.eltario.familiarsmod.familiars.api.RegisterFamiliarEvent;
import net.eltario.familiarsmod.familiars.util.enums.FamiliarRarity;

@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class Navi {

	public static void register(){
		IEventBus eventBus = FMLJavaModLoadingContext.get().getModEventBus();
		eventBus.post(new RegisterFamiliarEvent(

				// ID + Entity Type
				new ResourceLocation("defaultfamiliarspack", "navi"), ModEntityTypes.NAVI_ENTITY,

				// Display Name + Rarity
				"Navi", FamiliarRarity.COMMON,

				// Health + Max Stamina
				20f, 24,

				// Source
				"Minecraft Pack",

				// Texture
				List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/classic/navi.png")),

				// Description
				"familiar.defaultfamiliarspack.Navi.description"
		));

		// This runs only after the event has been posted. Navi declares no quest or ability
		// methods besides register(), so only the class itself is handed over here.
		FamiliarMetadataRegistration.registerBothTypes(Navi.class);
	}
}
