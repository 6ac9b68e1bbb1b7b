package org.bukkit;

import java.util.Locale;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for Bukkit's NamespacedKey: a namespace (a plug-in's name in lower case) and a key. */
public record NamespacedKey(String namespace, String key) {
    public NamespacedKey(JavaPlugin plugin, String key) {
        this(plugin.getName().toLowerCase(Locale.ROOT), key);
    }

    @Override
    public String toString() {
        return namespace + ":" + key;
    }
}
