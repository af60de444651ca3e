package net.minecraftforge.registries;

// Stand-in of ForgeRegistries (Forge 40): the registries the mod fills.
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;

public class ForgeRegistries {
    public static final ForgeRegistry<EntityType<?>> ENTITIES = new ForgeRegistry<>(new ResourceLocation("minecraft", "entity_type"));
    public static final ForgeRegistry<MenuType<?>> CONTAINERS = new ForgeRegistry<>(new ResourceLocation("minecraft", "menu"));

    /** Every registry above, in the order the host fills them. */
    public static final List<ForgeRegistry<?>> ALL = List.of(ENTITIES, CONTAINERS);
}
