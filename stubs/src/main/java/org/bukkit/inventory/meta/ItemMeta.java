package org.bukkit.inventory.meta;

import org.bukkit.persistence.PersistentDataContainer;

/** Stand-in for Bukkit's ItemMeta. */
public interface ItemMeta {
    PersistentDataContainer getPersistentDataContainer();
}
