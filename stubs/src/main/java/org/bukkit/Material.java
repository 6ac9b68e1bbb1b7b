package org.bukkit;

/** Stand-in for Bukkit's Material: a few item types. */
public enum Material {
    AIR, ENCHANTED_BOOK, IRON_SWORD, DIAMOND_SWORD, IRON_AXE, DIAMOND_AXE, DIAMOND_PICKAXE
}
