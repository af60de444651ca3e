/*
 * Registers the 1-UP familiar the same way Navi is registered. register() posts one
 * RegisterFamiliarEvent on the mod event bus with the id, entity type, name, common rarity, 20
 * health, 24 max stamina, source, texture and description key, and then passes the class to
 * FamiliarMetadataRegistration.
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
public class OneUp {

	public static void register(){
		IEventBus eventBus = FMLJavaModLoadingContext.get().getModEventBus();
		// The display name "1-UP" differs from the "one_up" id and texture file and from the
		// "OneUp" description key. Each of these strings is written out separately, so renaming
		// one does not change the others.
		eventBus.post(new RegisterFamiliarEvent(

				// ID + Entity Type
				new ResourceLocation("defaultfamiliarspack", "one_up"), ModEntityTypes.ONE_UP_ENTITY,

				// Display Name + Rarity
				"1-UP", FamiliarRarity.COMMON,

				// Health + Max Stamina
				20f, 24,

				// Source
				"Minecraft Pack",

				// Texture
				List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/classic/one_up.png")),

				// Description
				"familiar.defaultfamiliarspack.OneUp.description"
		));

		FamiliarMetadataRegistration.registerBothTypes(OneUp.class);
	}
}
