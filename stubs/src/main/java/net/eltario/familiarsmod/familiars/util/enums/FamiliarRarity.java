// Working replacement of the familiars core API: the rarity of a familiar (the seven constants the add-on uses, in its folder order).
package net.eltario.familiarsmod.familiars.util.enums;

public enum FamiliarRarity {
    COMMON, UNCOMMON, RARE, EPIC, LEGENDARY, MYTHIC, UNIQUE
}
