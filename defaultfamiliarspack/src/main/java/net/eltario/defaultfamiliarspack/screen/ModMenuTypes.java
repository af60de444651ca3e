package net.eltario.defaultfamiliarspack.screen;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.eltario.defaultfamiliarspack.screen.familiarmulemenu.FamiliarMuleInventoryMenu;

/**
 * Registers the mod's menu types through one Forge DeferredRegister.
 */
public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.CONTAINERS, "defaultfamiliarspack");

    // The client builds its copy of the menu from the mule's entity id that the server sends.
    public static final RegistryObject<MenuType<FamiliarMuleInventoryMenu>> FAMILIAR_MULE_INVENTORY_MENU =
            MENUS.register("familiar_mule_inventory_menu", () -> IForgeMenuType.create(FamiliarMuleInventoryMenu::new));

    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
