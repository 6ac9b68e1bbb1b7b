/*
 * Registers one instance of each enchantment class under its getKey and stores item levels as
 * integers in the meta's persistent data. getCustomEnchantments asks getEnchantmentLevel about
 * every registered key and keeps the positive levels, and the attack listener walks that map on
 * each hit.
 */
package com.yourname.customenchants.enchants;

import com.yourname.customenchants.CustomEnchants;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

/**
 * Registers the custom enchantments and keeps their levels on items, one INTEGER entry per
 * enchantment key in the item meta's PersistentDataContainer.
 */
public class EnchantmentManager {
    
    private final CustomEnchants plugin;
    /**
     * Keeps registration order, which is the order the enchantments fire in on a hit.
     */
    private final Map<String, CustomEnchant> enchantments = new LinkedHashMap<>();
    
    public EnchantmentManager(CustomEnchants plugin) {
        this.plugin = plugin;
        for (CustomEnchant enchant : new CustomEnchant[] {new LifestealEnchant(), new PoisonBladeEnchant()}) {
            enchantments.put(enchant.getKey(), enchant);
        }
    }
    
    public CustomEnchant getEnchantment(String key) {
        return enchantments.get(key);
    }
    
    public Map<String, Integer> getCustomEnchantments(ItemStack item) {
        Map<String, Integer> found = new LinkedHashMap<>();
        for (String key : enchantments.keySet()) {
            int level = getEnchantmentLevel(item, key);
            if (level > 0) found.put(key, level);
        }
        return found;
    }
    
    // Air has no meta.
    public int getEnchantmentLevel(ItemStack item, String key) {
        ItemMeta meta = item.getItemMeta();
        // The key is namespaced by the plug-in, so the same key under another namespace isn't
        // read, and a missing entry reads as level 0.
        Integer level = meta == null ? null : meta.getPersistentDataContainer().get(new NamespacedKey(plugin, key), PersistentDataType.INTEGER);
        return level == null ? 0 : level;
    }
    
    public void addEnchantment(ItemStack item, String key, int level) {
        // Expects an item with meta, such as a weapon or a book, not air; Bukkit's getItemMeta
        // hands back a copy, so the edit is only kept by setItemMeta.
        ItemMeta meta = item.getItemMeta();
        meta.getPersistentDataContainer().set(new NamespacedKey(plugin, key), PersistentDataType.INTEGER, level);
        item.setItemMeta(meta);
    }
}
