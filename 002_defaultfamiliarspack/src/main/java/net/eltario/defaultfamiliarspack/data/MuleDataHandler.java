/*
 * Carries a familiar mule's inventory across saves, logins and removal by copying its item slots
 * to and from NBT. Two shapes are in play: the compound passed to saveData and loadData holds the
 * item list directly under INVENTORY_KEY, while the player's persistent data holds a compound
 * under INVENTORY_KEY whose Items entry is that list. saveData, saveMuleMenuData, onRemove and
 * onSaveData snapshot a mule, found through FamiliarRegistryAPI or passed in; loadData, onSetup
 * and onDataLoaded copy a stored list back into a mule. Each item tag carries its own Slot byte,
 * so empty slots are never written.
 */
package net.eltario.defaultfamiliarspack.data;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarMuleEntity;
import net.eltario.familiarsreimaginedapi.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsreimaginedapi.familiars.util.interfaces.IFamiliarDataHandler;
import net.eltario.familiarsreimaginedapi.familiars.util.interfaces.IFamiliarEntityHandler;
import net.eltario.familiarsreimaginedapi.familiars.util.interfaces.IFamiliarLoginHandler;
import net.eltario.familiarsreimaginedapi.familiars.util.interfaces.IFamiliarLogoutHandler;

public class MuleDataHandler implements IFamiliarDataHandler, IFamiliarEntityHandler, IFamiliarLoginHandler, IFamiliarLogoutHandler {
    
    /**
     * Same key in the data-handler compound and in persistent data, but the value differs: a bare
     * list in the first, a compound wrapping Items in the second.
     */
    private static final String INVENTORY_KEY = "FamiliarMuleInventory";
    
    // IFamiliarDataHandler implementation
    @Override
    public void saveData(ServerPlayer player, CompoundTag compound) {
        // The mule is looked up by the player's m_142081_() value; a null result means no live
        // mule and sends control to the persistent-data branch below.
        FamiliarMuleEntity mule = FamiliarRegistryAPI.getSpecificFamiliarEntity(player.m_142081_(), FamiliarMuleEntity.class);
        if (mule != null) {
            ListTag itemsList = new ListTag();
            // Only stacks for which m_41619_() is false are written, each tagged with its index,
            // so stacks only in slots 0 and 5 yield two tags with Slot 0 and Slot 5.
            for (int i = 0; i < mule.getInventory().m_6643_(); i++) {
                ItemStack stack = mule.getInventory().m_8020_(i);
                if (!stack.m_41619_()) {
                    CompoundTag itemTag = new CompoundTag();
                    itemTag.m_128344_("Slot", (byte) i);
                    stack.m_41739_(itemTag);
                    itemsList.add(itemTag);
                }
            }
            // Written even when the list is empty, so a later loadData stores the empty list and
            // clears the mule.
            compound.m_128365_(INVENTORY_KEY, itemsList);
        } else {
            // Preserve persistent data when no living mule exists
            CompoundTag persistentData = player.getPersistentData().m_128469_(INVENTORY_KEY);
            // If nothing was ever persisted, no INVENTORY_KEY entry is added and loadData will
            // later leave persistent data alone.
            if (persistentData.m_128441_("Items")) {
                compound.m_128365_(INVENTORY_KEY, persistentData.m_128437_("Items", 10));
            }
        }
    }
    
    @Override
    public void loadData(ServerPlayer player, CompoundTag compound) {
        // Without the key, existing persistent data and any live mule stay unchanged.
        if (compound.m_128441_(INVENTORY_KEY)) {
            ListTag itemsList = compound.m_128437_(INVENTORY_KEY, 10);
            // Rewrapped into the Items compound shape that onSetup, onDataLoaded and
            // updateMuleInventory read; storing the bare list would hide it from them.
            CompoundTag persistentTag = new CompoundTag();
            persistentTag.m_128365_("Items", itemsList);
            player.getPersistentData().m_128365_(INVENTORY_KEY, persistentTag);
            
            // Persistent data is written first, so even with no mule present now the items remain
            // for a later onSetup.
            FamiliarMuleEntity mule = FamiliarRegistryAPI.getSpecificFamiliarEntity(player.m_142081_(), FamiliarMuleEntity.class);
            if (mule != null) {
                updateMuleInventory(mule, persistentTag);
            }
        }
    }
    
    // Mule Menu Operations - Static Methods
    public static void saveMuleMenuData(ServerPlayer player, FamiliarMuleEntity mule) {
        // A null mule leaves the existing persistent entry untouched rather than erasing it.
        if (mule != null) {
            CompoundTag tag = new CompoundTag();
            ListTag itemsList = new ListTag();
            
            // Same slot-tag format as saveData and onRemove; a format change must be made in these
            // three writers and in both readers.
            for (int i = 0; i < mule.getInventory().m_6643_(); i++) {
                ItemStack stack = mule.getInventory().m_8020_(i);
                if (!stack.m_41619_()) {
                    CompoundTag itemTag = new CompoundTag();
                    itemTag.m_128344_("Slot", (byte) i);
                    stack.m_41739_(itemTag);
                    itemsList.add(itemTag);
                }
            }
            
            tag.m_128365_("Items", itemsList);
            player.getPersistentData().m_128365_(INVENTORY_KEY, tag);
        }
    }
    
    // Helper method to update mule inventory from saved data
    private void updateMuleInventory(FamiliarMuleEntity mule, CompoundTag compound) {
        // Clearing first makes the stored list the whole contents: slots missing from it end up
        // empty instead of keeping old items.
        mule.getInventory().m_6211_();
        ListTag itemsList = compound.m_128437_("Items", 10);
        for (int i = 0; i < itemsList.size(); i++) {
            CompoundTag itemTag = itemsList.m_128728_(i);
            // Masking undoes the signed byte cast made when saving: slot 200 is stored as (byte)
            // -56 and reads back as -56 & 255 = 200.
            int slot = itemTag.m_128445_("Slot") & 255;
            // Entries at or beyond m_6643_() are skipped, so a smaller inventory drops the extra
            // items instead of failing.
            if (slot >= 0 && slot < mule.getInventory().m_6643_()) {
                mule.getInventory().m_6836_(slot, ItemStack.m_41712_(itemTag));
            }
        }
    }
    
    // IFamiliarEntityHandler implementation
    @Override
    public boolean canHandle(LivingEntity entity) {
        // Only FamiliarMuleEntity answers true; onRemove and onSetup repeat this check themselves.
        return entity instanceof FamiliarMuleEntity;
    }
    
    @Override
    public void onRemove(LivingEntity entity, Player player) {
        // Does nothing unless both casts succeed; the snapshot replaces the whole persistent
        // entry, so removing an empty mule stores an empty list over earlier items.
        if (entity instanceof FamiliarMuleEntity mule && player instanceof ServerPlayer serverPlayer) {
            CompoundTag tag = new CompoundTag();
            ListTag itemsList = new ListTag();
            
            // Save all items in inventory
            for (int i = 0; i < mule.getInventory().m_6643_(); i++) {
                ItemStack stack = mule.getInventory().m_8020_(i);
                if (!stack.m_41619_()) {
                    CompoundTag itemTag = new CompoundTag();
                    itemTag.m_128344_("Slot", (byte)i);
                    stack.m_41739_(itemTag);
                    itemsList.add(itemTag);
                }
            }
            
            tag.m_128365_("Items", itemsList);
            serverPlayer.getPersistentData().m_128365_(INVENTORY_KEY, tag);
        }
    }
    
    @Override
    public void onSetup(LivingEntity entity, Player player, UUID playerId, ResourceLocation familiarId) {
        if (entity instanceof FamiliarMuleEntity mule && player instanceof ServerPlayer serverPlayer) {
            CompoundTag tag = serverPlayer.getPersistentData().m_128469_(INVENTORY_KEY);
            
            // Without a stored list the mule's inventory is left as it is, unlike onDataLoaded,
            // which always clears through updateMuleInventory.
            if (tag.m_128441_("Items")) {
                ListTag itemsList = tag.m_128437_("Items", 10);
                mule.getInventory().m_6211_(); // Clear inventory
                
                for (int i = 0; i < itemsList.size(); i++) {
                    CompoundTag itemTag = itemsList.m_128728_(i);
                    // Same signed-byte masking and bounds check as updateMuleInventory.
                    int slot = itemTag.m_128445_("Slot") & 255;
                    if (slot >= 0 && slot < mule.getInventory().m_6643_()) {
                        mule.getInventory().m_6836_(slot, ItemStack.m_41712_(itemTag));
                    }
                }
            }
        }
    }
    
    // IFamiliarLoginHandler implementation
    @Override
    public void onPreLogin(ServerPlayer player) {
        // No specific pre-login actions needed for mule
    }
    
    @Override
    public void onDataLoaded(ServerPlayer player) {
        // This runs only when the player has a mule. The persisted tag is restored into it.
        FamiliarMuleEntity mule = FamiliarRegistryAPI.getSpecificFamiliarEntity(player.m_142081_(), FamiliarMuleEntity.class);
        // With no mule, the persisted tag stays in place for a later onSetup to apply.
        if (mule != null) {
            CompoundTag tag = player.getPersistentData().m_128469_(INVENTORY_KEY);
            updateMuleInventory(mule, tag);
        }
    }
    
    @Override
    public void onPostLogin(ServerPlayer player) {
    }
    
    // IFamiliarLogoutHandler implementation
    @Override
    public void onPreLogout(ServerPlayer player) {
        // No specific pre-logout actions needed for mule
    }
    
    @Override
    public void onSaveData(ServerPlayer player) {
        // Save mule inventory data
        FamiliarMuleEntity mule = FamiliarRegistryAPI.getSpecificFamiliarEntity(player.m_142081_(), FamiliarMuleEntity.class);
        if (mule != null) {
            // Because a mule was just found, saveData takes its live-mule branch, so the list
            // under INVENTORY_KEY is a fresh snapshot rather than the old persistent copy.
            CompoundTag tag = new CompoundTag();
            saveData(player, tag);
            // Overwrites the persistent entry with the list that saveData just built.
            CompoundTag persistentTag = new CompoundTag();
            persistentTag.m_128365_("Items", tag.m_128437_(INVENTORY_KEY, 10));
            player.getPersistentData().m_128365_(INVENTORY_KEY, persistentTag);
        }
    }
    
    @Override
    public void onCleanup(ServerPlayer player) {
        // No specific cleanup needed for mule after save
    }

}
