package com.yourname.customenchants.enchants;

/**
 * How rare an enchantment is; rarer ones cost more at the anvil.
 */
public enum EnchantRarity {
    COMMON,
    RARE,
    EPIC,
    LEGENDARY
}
