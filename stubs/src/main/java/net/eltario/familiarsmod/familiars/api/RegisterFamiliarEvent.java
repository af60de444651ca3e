// Working replacement of the familiars core API: the event each familiar posts on the mod bus to register itself; FamiliarsModEventListener stores it.
package net.eltario.familiarsmod.familiars.api;

import java.util.List;
import java.util.function.Supplier;

import net.eltario.familiarsmod.familiars.util.enums.FamiliarRarity;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

/**
 * Arguments 5 and 6 are labelled differently by the callers ("Health"/"Followrange"/"Checklist ID",
 * "Max Stamina"/"health"/"border index"); nothing reads them (nor the description key), so they are not kept.
 */
public class RegisterFamiliarEvent extends Event implements IModBusEvent {
    private final ResourceLocation id;
    private final Supplier<? extends EntityType<?>> entityType;
    private final String displayName;
    private final FamiliarRarity rarity;
    private final String source;
    private final List<ResourceLocation> textures;

    public RegisterFamiliarEvent(ResourceLocation id, Supplier<? extends EntityType<?>> entityType, String displayName,
            FamiliarRarity rarity, float health, int stamina, String source, List<ResourceLocation> textures,
            String descriptionKey) {
        this.id = id;
        this.entityType = entityType;
        this.displayName = displayName;
        this.rarity = rarity;
        this.source = source;
        this.textures = List.copyOf(textures);
    }

    public ResourceLocation getId() { return id; }
    public Supplier<? extends EntityType<?>> getEntityType() { return entityType; }
    public String getDisplayName() { return displayName; }
    public FamiliarRarity getRarity() { return rarity; }
    public String getSource() { return source; }
    /** The selectable skins; the first is the familiar's own texture. */
    public List<ResourceLocation> getTextures() { return textures; }
}
