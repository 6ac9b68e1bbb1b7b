package com.yourname.customenchants.listeners;

import com.yourname.customenchants.CustomEnchants;
import com.yourname.customenchants.enchants.CustomEnchant;
import com.yourname.customenchants.enchants.EnchantRarity;

import java.util.Map;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.Repairable;

/**
 * Merges custom enchantments from an enchanted book in slot 1 into a copy of the item in slot 0.
 */
public class AnvilListener implements Listener {
    
    private final CustomEnchants plugin;
    
    public AnvilListener(CustomEnchants plugin) {
        this.plugin = plugin;
    }
    
    @EventHandler
    public void onPrepareAnvil(PrepareAnvilEvent event) {
        AnvilInventory anvil = event.getInventory();
        ItemStack firstItem = anvil.getItem(0);
        ItemStack secondItem = anvil.getItem(1);
        
        // Both items must be present
        if (firstItem == null || secondItem == null) return;
        
        // Check if second item is an enchanted book with custom enchants
        if (secondItem.getType() != Material.ENCHANTED_BOOK) return;
        
        Map<String, Integer> bookEnchants = plugin.getEnchantmentManager().getCustomEnchantments(secondItem);
        if (bookEnchants.isEmpty()) return;
        
        // Check if any of the book's enchants can be applied to the first item
        boolean canApply = false;
        // If no book enchant fits the item, the event is left untouched for normal anvil handling.
        for (String enchantKey : bookEnchants.keySet()) {
            CustomEnchant enchant = plugin.getEnchantmentManager().getEnchantment(enchantKey);
            if (enchant != null && enchant.canEnchantItem(firstItem)) {
                canApply = true;
                break;
            }
        }
        
        if (!canApply) return;
        
        // Create the result item
        ItemStack result = firstItem.clone();
        
        boolean allowStacking = plugin.getConfigManager().getBoolean("enchantments.allow-stacking", true);
        
        // With stacking off, any existing custom enchant blocks the whole merge, even one with a
        // different key.
        if (!allowStacking) {
            // Check if item already has any custom enchants
            Map<String, Integer> existingEnchants = plugin.getEnchantmentManager().getCustomEnchantments(result);
            if (!existingEnchants.isEmpty()) {
                // Item already has enchants, don't allow adding more
                return;
            }
        }
        
        // Add enchants from book
        for (Map.Entry<String, Integer> entry : bookEnchants.entrySet()) {
            String enchantKey = entry.getKey();
            int bookLevel = entry.getValue();
            CustomEnchant enchant = plugin.getEnchantmentManager().getEnchantment(enchantKey);
            
            if (enchant != null && enchant.canEnchantItem(result)) {
                int existingLevel = plugin.getEnchantmentManager().getEnchantmentLevel(result, enchantKey);
                int finalLevel;
                
                // Existing 2 + book 2 gives 3; existing 3 + book 3 with max 3 stays 3; existing 1
                // + book 3 gives 3. The cap below also lowers book levels above the max.
                if (existingLevel > 0) {
                    // Item already has this enchant
                    if (existingLevel == bookLevel && existingLevel < enchant.getMaxLevel()) {
                        // Same level, upgrade by one
                        finalLevel = existingLevel + 1;
                    } else {
                        // Otherwise take the higher level
                        finalLevel = Math.max(existingLevel, bookLevel);
                    }
                } else {
                    // Item doesn't have this enchant, use book's level
                    finalLevel = bookLevel;
                }
                
                // Cap at max level
                finalLevel = Math.min(finalLevel, enchant.getMaxLevel());
                
                plugin.getEnchantmentManager().addEnchantment(result, enchantKey, finalLevel);
            }
        }
        
        // Set repair cost
        // The cost goes on the merged result, and only when its meta is Repairable.
        if (result != null && result.getType() != Material.AIR) {
            // Calculate XP cost based on enchantments
            int repairCost = calculateRepairCost(bookEnchants);
            
            ItemMeta meta = result.getItemMeta();
            if (meta instanceof Repairable repairable) {
                repairable.setRepairCost(repairCost);
                result.setItemMeta(repairable);
                anvil.setItem(2, result);
            }
        }
        
        // Set the result
        event.setResult(result);
    }
    
    /**
     * Cost is base + Σ(level × per-level × rarity × config multiplier) from the book's levels, not
     * the merged ones. With defaults, Lifesteal III (EPIC) costs 5 + 3×2×3×1 = 23; adding Poison
     * Blade IV (COMMON) adds 4×2×1 = 8, giving 31.
     */
    private int calculateRepairCost(Map<String, Integer> enchantments) {
        int baseCost = plugin.getConfigManager().getInt("enchantments.anvil-base-cost", 5);
        int costPerLevel = plugin.getConfigManager().getInt("enchantments.anvil-cost-per-level", 2);
        int rarityCostMultiplier = plugin.getConfigManager().getInt("enchantments.anvil-rarity-multiplier", 1);
        
        int totalCost = baseCost;
        
        for (Map.Entry<String, Integer> entry : enchantments.entrySet()) {
            String enchantKey = entry.getKey();
            int level = entry.getValue();
            CustomEnchant enchant = plugin.getEnchantmentManager().getEnchantment(enchantKey);
            
            // Keys with no registered enchantment add nothing to the cost.
            if (enchant != null) {
                // Cost per level, scaled by rarity
                int rarityMultiplier = getRarityMultiplier(enchant.getRarity());
                totalCost += (level * costPerLevel * rarityMultiplier * rarityCostMultiplier);
            }
        }
        
        return Math.min(totalCost, 39); // Cap at 39 (vanilla max)
    }
    
    private int getRarityMultiplier(EnchantRarity rarity) {
        // Any rarity not listed falls back to 1.
        switch (rarity) {
            case COMMON:
                return 1;
            case RARE:
                return 2;
            case EPIC:
                return 3;
            case LEGENDARY:
                return 4;
            default:
                return 1;
        }
    }
}
