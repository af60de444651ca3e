/*
 * Tells GeckoLib where the axolotl familiar's geometry, texture and idle animation live, all in
 * the defaultfamiliarspack namespace. Each method ignores its entity argument, so every axolotl
 * familiar renders with the same three resources.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarAxolotlEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class FamiliarAxolotlModel extends AnimatedGeoModel<FamiliarAxolotlEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarAxolotlEntity entity) {
        // A ResourceLocation resolves to assets/<namespace>/<path>, so this reads
        // assets/defaultfamiliarspack/geo/familiars/familiar_axolotl.geo.json.
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_axolotl.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarAxolotlEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_axolotl.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarAxolotlEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_axolotl_idle.animation.json");
    }
}
