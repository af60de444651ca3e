package net.minecraft.world.entity.animal.axolotl;

// Stand-in of Axolotl (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class Axolotl extends net.minecraft.world.entity.animal.Animal {
    public Axolotl(net.minecraft.world.entity.EntityType<? extends Axolotl> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
