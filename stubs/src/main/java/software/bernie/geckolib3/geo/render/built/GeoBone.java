package software.bernie.geckolib3.geo.render.built;

// Stand-in of GeoBone (GeckoLib 3): a named bone and its child bones (no cubes).

import java.util.ArrayList;
import java.util.List;

public class GeoBone {
    public List<GeoBone> childBones = new ArrayList<>();
    public String name;

    public String getName() {
        return this.name;
    }
}
