/*
 * Heals the attacking player by a configured share of the final damage recorded in the target's
 * last damage cause. The heal scales with enchant level and is capped at the player's maximum
 * health. onAttack checks isEnabled first, then reads the heal rate through the plugin's config
 * manager on every hit, so a config change applies to the next attack.
 */
package com.yourname.customenchants.enchants;

import com.yourname.customenchants.CustomEnchants;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;

public class LifestealEnchant extends CustomEnchant {
    
    @Override
    public String getKey() {
        return "lifesteal";
    }
    
    @Override
    public String getDisplayName() {
        return "Lifesteal";
    }
    
    @Override
    public String getDescription() {
        return "Heals you for a portion of damage dealt";
    }
    
    @Override
    public EnchantRarity getRarity() {
        return EnchantRarity.EPIC;
    }
    
    @Override
    public int getMaxLevel() {
        return 3;
    }
    
    @Override
    public void onAttack(Player attacker, LivingEntity target, int level, ItemStack weapon) {
        if (!isEnabled()) return;
        
        // Calculate damage dealt
        double damage;
        // Only an entity-on-entity damage cause carries a final damage figure to use; any other
        // cause, or none at all, ends the method with no healing and no message.
        if (target.getLastDamageCause() instanceof EntityDamageByEntityEvent) {
            EntityDamageByEntityEvent event = (EntityDamageByEntityEvent) target.getLastDamageCause();
            damage = event.getFinalDamage();
        } else {
            return;
        }
        
        double healPercentage = CustomEnchants.getInstance().getConfigManager()
                .getDouble("enchantments.lifesteal.heal-percentage-per-level", 0.15);
        // Example: 10.0 final damage at level 2 with the default 0.15 rate heals 10.0 * 0.30 =
        // 3.0.
        double healAmount = damage * (healPercentage * level);
        
        double currentHealth = attacker.getHealth();
        double maxHealth = attacker.getMaxHealth();
        double newHealth = Math.min(currentHealth + healAmount, maxHealth);
        
        attacker.setHealth(newHealth);
        attacker.sendMessage("§c❤ §7Healed for §c" + String.format("%.1f", healAmount) + " §7health!");
    }
    
    @Override
    public boolean isEnabled() {
        return CustomEnchants.getInstance().getConfigManager()
                .getBoolean("enchantments.lifesteal.enabled", true);
    }
}
