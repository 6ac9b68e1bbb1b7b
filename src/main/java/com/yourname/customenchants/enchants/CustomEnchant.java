package com.yourname.customenchants.enchants;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Base of the custom weapon enchantments: what each one is, and what it does on a hit.
 */
public abstract class CustomEnchant {
    
    public abstract String getKey();
    
    public abstract String getDisplayName();
    
    public abstract String getDescription();
    
    public abstract EnchantRarity getRarity();
    
    public abstract int getMaxLevel();
    
    public abstract void onAttack(Player attacker, LivingEntity target, int level, ItemStack weapon);
    
    public abstract boolean isEnabled();
    
    /**
     * Swords and axes, the weapons that onAttack serves.
     */
    public boolean canEnchantItem(ItemStack item) {
        String name = item.getType().name();
        return name.endsWith("_SWORD") || name.endsWith("_AXE");
    }
}
