/*
 * Keeps a mule familiar's inventory across removal, resummoning and login by copying it to and
 * from the player's persistent NBT. onRemove, saveMuleMenuData and onSaveData all store the same
 * nested shape: under INVENTORY_KEY, a compound that itself holds an INVENTORY_KEY list of item
 * compounds, each tagged with a byte "Slot". onSetup reads that nested shape back into a new mule,
 * and onDataLoaded hands it to loadData, which does the same. saveData and loadData move the bare
 * list through the tag the familiars mod supplies. loadData also rewrites the nested persistent
 * copy, so a mule summoned later still finds the items.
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
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.util.interfaces.IFamiliarDataHandler;
import net.eltario.familiarsmod.familiars.util.interfaces.IFamiliarEntityHandler;
import net.eltario.familiarsmod.familiars.util.interfaces.IFamiliarLoginHandler;
import net.eltario.familiarsmod.familiars.util.interfaces.IFamiliarLogoutHandler;

public class MuleDataHandler implements IFamiliarDataHandler, IFamiliarEntityHandler, IFamiliarLoginHandler, IFamiliarLogoutHandler {
    /**
     * Used at both levels of the nesting, as the outer persistent-data key and as the list key
     * inside it.
     */
    private static final String INVENTORY_KEY = "FamiliarMuleInventory";
    
    @Override
    public void saveData(ServerPlayer player, CompoundTag tag) {
        // Looks up the player's currently summoned familiar of this exact class; null when no mule
        // is out.
        FamiliarMuleEntity mule = FamiliarRegistryAPI
            .getSpecificFamiliarEntity(player.m_142081_(), FamiliarMuleEntity.class);
            
        if (mule != null) {
            // Save inventory to tag
            ListTag itemsList = new ListTag();
            for (int i = 0; i < mule.getInventory().m_6643_(); i++) {
                ItemStack stack = mule.getInventory().m_8020_(i);
                if (!stack.m_41619_()) {
                    CompoundTag itemTag = new CompoundTag();
                    // The cast wraps indices above 127 to negatives, for example slot 200 is
                    // written as -56; every reader masks with & 255 to recover 200.
                    itemTag.m_128344_("Slot", (byte) i);
                    stack.m_41739_(itemTag);
                    itemsList.add(itemTag);
                }
            }
            tag.m_128365_(INVENTORY_KEY, itemsList);
        } else {
            // If no mule is active, preserve any existing saved items
            CompoundTag persistentData = player.getPersistentData().m_128469_(INVENTORY_KEY);
            if (persistentData.m_128441_(INVENTORY_KEY)) {
                tag.m_128365_(INVENTORY_KEY, persistentData.m_128437_(INVENTORY_KEY, 10));
            }
        }
    }
    
    @Override
    public void loadData(ServerPlayer player, CompoundTag tag) {
        // A tag without the key leaves both the persistent data and any live mule untouched.
        if (tag.m_128441_(INVENTORY_KEY)) {
            ListTag itemsList = tag.m_128437_(INVENTORY_KEY, 10);
            
            // Store items in player data
            CompoundTag persistentTag = new CompoundTag();
            persistentTag.m_128365_(INVENTORY_KEY, itemsList);
            // Wraps the list in a fresh compound to keep the nested shape that onSetup and
            // saveData expect, replacing any earlier copy.
            player.getPersistentData().m_128365_(INVENTORY_KEY, persistentTag);
            
            // If mule is active, populate its inventory
            FamiliarMuleEntity mule = FamiliarRegistryAPI
                .getSpecificFamiliarEntity(player.m_142081_(), FamiliarMuleEntity.class);
                
            // With no mule out, the items wait in persistent data until onSetup fills the next
            // summoned mule.
            if (mule != null) {
                updateMuleInventory(mule, tag);
            }
        }
    }
    
    /**
     * Saves the mule's inventory to the player's persistent data
     */
    public static void saveMuleMenuData(ServerPlayer player, FamiliarMuleEntity mule) {
        // A null mule writes nothing, so existing persistent items survive.
        if (mule != null) {
            CompoundTag tag = new CompoundTag();
            ListTag itemsList = new ListTag();
            
            // Save all items from the mule's inventory to the tag
            for (int i = 0; i < mule.getInventory().m_6643_(); i++) {
                ItemStack stack = mule.getInventory().m_8020_(i);
                if (!stack.m_41619_()) {
                    CompoundTag itemTag = new CompoundTag();
                    itemTag.m_128344_("Slot", (byte) i);
                    stack.m_41739_(itemTag);
                    itemsList.add(itemTag);
                }
            }
            
            tag.m_128365_(INVENTORY_KEY, itemsList);
            // Replaces the stored copy wholesale, so slots emptied in the menu are not kept from
            // an older save.
            player.getPersistentData().m_128365_(INVENTORY_KEY, tag);
        }
    }
    
    /**
     * Updates the mule's inventory from the tag
     */
    private void updateMuleInventory(FamiliarMuleEntity mule, CompoundTag tag) {
        // Clear existing inventory
        mule.getInventory().m_6211_();
        
        // Load items from tag
        ListTag itemsList = tag.m_128437_(INVENTORY_KEY, 10);
        for (int i = 0; i < itemsList.size(); i++) {
            CompoundTag itemTag = itemsList.m_128728_(i);
            // Masking yields 0..255, so the lower-bound check always passes; only slots at or
            // beyond the inventory size are skipped.
            int slot = itemTag.m_128445_("Slot") & 255;
            if (slot >= 0 && slot < mule.getInventory().m_6643_()) {
                mule.getInventory().m_6836_(slot, ItemStack.m_41712_(itemTag));
            }
        }
    }
    
    @Override
    public void onRemove(LivingEntity familiar, Player player) {
        // When the mule is removed, save its inventory to player data
        if (familiar instanceof FamiliarMuleEntity mule && player instanceof ServerPlayer serverPlayer) {
            // Rebuilds the list from scratch, so the stored copy mirrors the mule at the moment of
            // removal.
            CompoundTag tag = new CompoundTag();
            ListTag itemsList = new ListTag();
            
            // Save all items from the mule's inventory to the tag
            for (int i = 0; i < mule.getInventory().m_6643_(); i++) {
                ItemStack stack = mule.getInventory().m_8020_(i);
                if (!stack.m_41619_()) {
                    CompoundTag itemTag = new CompoundTag();
                    itemTag.m_128344_("Slot", (byte) i);
                    stack.m_41739_(itemTag);
                    itemsList.add(itemTag);
                }
            }
            
            tag.m_128365_(INVENTORY_KEY, itemsList);
            // Overwrites earlier stored items; an empty inventory leaves an empty INVENTORY_KEY list.
            serverPlayer.getPersistentData().m_128365_(INVENTORY_KEY, tag);
        }
    }
    
    @Override
    public void onSetup(LivingEntity familiar, Player player, UUID playerId, ResourceLocation familiarId) {
        // When a new mule is summoned, load its inventory from player data
        if (familiar instanceof FamiliarMuleEntity mule && player instanceof ServerPlayer serverPlayer) {
            // Reads the same nested compound that onRemove writes; with nothing stored the check
            // below fails and the mule keeps its default inventory.
            CompoundTag tag = serverPlayer.getPersistentData().m_128469_(INVENTORY_KEY);
            if (tag.m_128441_(INVENTORY_KEY)) {
                ListTag itemsList = tag.m_128437_(INVENTORY_KEY, 10);
                
                // Clear existing inventory
                mule.getInventory().m_6211_();
                
                // Load items from tag
                for (int i = 0; i < itemsList.size(); i++) {
                    CompoundTag itemTag = itemsList.m_128728_(i);
                    // Same byte-to-slot masking as updateMuleInventory: a stored -56 becomes slot
                    // 200.
                    int slot = itemTag.m_128445_("Slot") & 255;
                    if (slot >= 0 && slot < mule.getInventory().m_6643_()) {
                        mule.getInventory().m_6836_(slot, ItemStack.m_41712_(itemTag));
                    }
                }
            }
        }
    }
    
    @Override
    public boolean canHandle(LivingEntity familiar) {
        // Only mules are routed to onRemove and onSetup through the entity handler registry.
        return familiar instanceof FamiliarMuleEntity;
    }
    
    // Event handler methods
    @Override
    public void onPreLogin(ServerPlayer player) {
    }
    
    @Override
    public void onDataLoaded(ServerPlayer player) {
        FamiliarMuleEntity mule = FamiliarRegistryAPI
            .getSpecificFamiliarEntity(player.m_142081_(), FamiliarMuleEntity.class);
            
        if (mule != null) {
            // If a mule exists, load its inventory
            CompoundTag tag = player.getPersistentData().m_128469_(INVENTORY_KEY);
            // loadData rewrites the persistent copy with the same list and then fills the live
            // mule from it.
            loadData(player, tag);
        }
    }
    
    @Override
    public void onPostLogin(ServerPlayer player) {
    }
    
    @Override
    public void onPreLogout(ServerPlayer player) {
    }
    
    @Override
    public void onSaveData(ServerPlayer player) {
        FamiliarMuleEntity mule = FamiliarRegistryAPI
            .getSpecificFamiliarEntity(player.m_142081_(), FamiliarMuleEntity.class);
            
        // Without a mule, saveData would only copy the stored list back, so the existing
        // persistent data is left as is.
        if (mule != null) {
            // Only save inventory if we have an active mule
            CompoundTag tag = new CompoundTag();
            saveData(player, tag);
            // saveData puts the bare list into tag, so storing tag here recreates the nested shape
            // used by every reader.
            player.getPersistentData().m_128365_(INVENTORY_KEY, tag);
        }
    }
    
    @Override
    public void onCleanup(ServerPlayer player) {
    }
}
