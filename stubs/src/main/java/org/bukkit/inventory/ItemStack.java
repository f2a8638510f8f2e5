// Stand-in for the Bukkit/Spigot server API (see README): only what the plug-in calls.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.OfflinePlayer;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

/** getItemMeta hands out a copy: changes count once given back with setItemMeta. */
public class ItemStack {

    private final Material type;
    private Meta meta = new Meta();

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public ItemMeta getItemMeta() {
        // Every material gets the same meta, so it is always a SkullMeta; in Bukkit only a player
        // head's meta is.
        return meta.copy();
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        this.meta = ((Meta) itemMeta).copy();
        return true;
    }

    /** One meta for every material; only a PLAYER_HEAD's owner is ever read. */
    private static final class Meta implements SkullMeta, PersistentDataContainer {

        private String displayName;
        private List<String> lore;
        private OfflinePlayer owner;
        private Map<NamespacedKey, Object> data = new HashMap<>();

        private Meta copy() {
            Meta copy = new Meta();
            copy.displayName = displayName;
            copy.lore = lore == null ? null : new ArrayList<>(lore);
            copy.owner = owner;
            copy.data = new HashMap<>(data);
            return copy;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String name) {
            this.displayName = name;
        }

        public List<String> getLore() {
            return lore == null ? null : new ArrayList<>(lore);
        }

        public void setLore(List<String> lore) {
            this.lore = lore == null ? null : new ArrayList<>(lore);
        }

        public OfflinePlayer getOwningPlayer() {
            return owner;
        }

        public boolean setOwningPlayer(OfflinePlayer owner) {
            this.owner = owner;
            return true;
        }

        public PersistentDataContainer getPersistentDataContainer() {
            return this;
        }

        /**
         * The type is ignored and the value is kept as given; Bukkit converts it through the type.
         */
        public <P, C> void set(NamespacedKey key, PersistentDataType<P, C> type, C value) {
            data.put(key, value);
        }

        @SuppressWarnings("unchecked")
        public <P, C> C get(NamespacedKey key, PersistentDataType<P, C> type) {
            return (C) data.get(key);
        }
    }
}
