/*
 * Draws villagers with the parent renderer but always uses one fixed texture.
 */
package net.eltario.defaultfamiliarspack.entity.client.render.ability;

import javax.annotation.Nonnull;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.VillagerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.npc.Villager;

public class ForsakenMerchantRenderer extends VillagerRenderer {
    public ForsakenMerchantRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    @Nonnull
    public ResourceLocation m_5478_(@Nonnull Villager entity) {
        // The entity is ignored here. With no namespace given, the path resolves under the default
        // minecraft namespace.
        return new ResourceLocation("textures/entity/zombie_villager/zombie_villager.png");
    }
}
