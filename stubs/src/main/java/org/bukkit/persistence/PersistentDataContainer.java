package org.bukkit.persistence;

import java.util.HashMap;

import org.bukkit.NamespacedKey;

/** Stand-in for Bukkit's PersistentDataContainer: typed values under namespaced keys. */
public class PersistentDataContainer extends HashMap<NamespacedKey, Object> {
    public <T> T get(NamespacedKey key, PersistentDataType<T> type) {
        return type.type().cast(get(key));
    }

    public <T> void set(NamespacedKey key, PersistentDataType<T> type, T value) {
        put(key, value);
    }
}
