/*
 * The constructor hands the name familiar_llama to FamiliarGeoModel, so each instance resolves
 * geo/familiars/familiar_llama.geo.json, textures/entity/familiars/familiar_llama.png and
 * animations/familiars/familiar_llama_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarLlamaEntity;

/**
 * GeckoLib model of the llama familiar.
 */
public class FamiliarLlamaModel extends FamiliarGeoModel<FamiliarLlamaEntity> {
    public FamiliarLlamaModel() {
        super("familiar_llama");
    }
}
