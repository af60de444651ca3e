package software.bernie.geckolib3.geo.render.built;

// Stand-in of GeoBone (GeckoLib 3), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class GeoBone {
}
