package software.bernie.geckolib3.geo.render.built;

import java.util.ArrayList;
import java.util.List;

// Stand-in of GeoBone (GeckoLib 3): a named bone and its child bones (no cubes).
public class GeoBone {
    public GeoBone parent;
    public List<GeoBone> childBones = new ArrayList<>();
    public String name;

    public String getName() {
        return this.name;
    }
}
