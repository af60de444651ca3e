package net.minecraft.world.entity.npc;

// Stand-in of VillagerProfession (Minecraft 1.18.2): the professions the mod names, each a plain named object.
public class VillagerProfession {
    public static final VillagerProfession f_35586_ = new VillagerProfession("armorer"); // ARMORER
    public static final VillagerProfession f_35589_ = new VillagerProfession("cleric"); // CLERIC
    public static final VillagerProfession f_35590_ = new VillagerProfession("farmer"); // FARMER
    public static final VillagerProfession f_35594_ = new VillagerProfession("librarian"); // LIBRARIAN
    public static final VillagerProfession f_35595_ = new VillagerProfession("mason"); // MASON
    public static final VillagerProfession f_35596_ = new VillagerProfession("nitwit"); // NITWIT
    public static final VillagerProfession f_35598_ = new VillagerProfession("toolsmith"); // TOOLSMITH
    public static final VillagerProfession f_35599_ = new VillagerProfession("weaponsmith"); // WEAPONSMITH
    private final String name;

    public VillagerProfession(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
