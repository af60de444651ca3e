package software.bernie.geckolib3.geo.render.built;

// Stand-in of GeoModel (GeckoLib 3): the top-level bones of a loaded geo model.

import java.util.ArrayList;
import java.util.List;

public class GeoModel {
    public List<GeoBone> topLevelBones = new ArrayList<>();
}
