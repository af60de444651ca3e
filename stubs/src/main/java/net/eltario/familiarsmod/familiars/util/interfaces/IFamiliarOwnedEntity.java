// Working replacement of the familiars core API: the owner hook of a familiar entity. FamiliarEventHandler sets the owner on summon through it.
package net.eltario.familiarsmod.familiars.util.interfaces;

import java.util.UUID;

/**
 * A familiar entity class implements this so the core can hand it its owner when it is summoned.
 * The core also writes the owner into the entity's persistent data (OWNER_KEY, a UUID, and
 * FAMILIAR_KEY, the familiar id as a string) before adding it to the level, for entities that
 * read their owner from there.
 */
public interface IFamiliarOwnedEntity {
    String OWNER_KEY = "FamiliarOwner";
    String FAMILIAR_KEY = "FamiliarId";

    UUID getFamOwnerUUID();

    void setFamOwnerUUID(UUID ownerId);
}
