/*
 * Gives every villager the base skin and adds no layers or scale step, unlike vanilla's villager
 * renderer.
 */
package net.minecraft.client.renderer.entity;

// Stand-in of VillagerRenderer (Minecraft 1.18.2); the profession/biome clothing layer is left out.

import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.npc.Villager;

public class VillagerRenderer extends MobRenderer<Villager, VillagerModel<Villager>> {
    private static final ResourceLocation VILLAGER_BASE_SKIN = new ResourceLocation("textures/entity/villager/villager.png");
    private static final ModelLayerLocation VILLAGER = new ModelLayerLocation(new ResourceLocation("minecraft", "villager"), "main");

    public VillagerRenderer(EntityRendererProvider.Context context) {
        super(context, new VillagerModel<>(context.m_174023_(VILLAGER)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(Villager entity) { // getTextureLocation
        return VILLAGER_BASE_SKIN;
    }
}
