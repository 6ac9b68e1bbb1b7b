/*
 * Poisons the struck target for a duration and strength that grow with enchant level, then shows
 * particles above it and tells the attacker. Both tick values are read from config on every hit,
 * after the isEnabled check, so turning the enchant off in config skips the whole effect.
 */
package com.yourname.customenchants.enchants;

import com.yourname.customenchants.CustomEnchants;

import org.bukkit.Particle;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PoisonBladeEnchant extends CustomEnchant {
    
    @Override
    public String getKey() {
        return "poison_blade";
    }
    
    @Override
    public String getDisplayName() {
        return "Poison Blade";
    }
    
    @Override
    public String getDescription() {
        return "Poisons your target on hit";
    }
    
    @Override
    public EnchantRarity getRarity() {
        return EnchantRarity.COMMON;
    }
    
    @Override
    public int getMaxLevel() {
        return 4;
    }
    
    @Override
    public void onAttack(Player attacker, LivingEntity target, int level, ItemStack weapon) {
        if (!isEnabled()) return;
        
        int baseDuration = CustomEnchants.getInstance().getConfigManager()
                .getInt("enchantments.poison_blade.base-duration-ticks", 60);
        int durationPerLevel = CustomEnchants.getInstance().getConfigManager()
                .getInt("enchantments.poison_blade.duration-per-level-ticks", 20);
        
        // Example with the defaults 60 and 20: level 3 gives 60 + 20 * 3 = 120 ticks.
        int totalDuration = baseDuration + (durationPerLevel * level);
        // A level of 0 or below is clamped to amplifier 0 rather than becoming negative.
        int amplifier = Math.max(0, level - 1); // Poison I for level 1, Poison II for level 2, etc.
        
        // The last two arguments clear the ambient flag and keep the effect's particles visible.
        PotionEffect poisonEffect = new PotionEffect(
            PotionEffectType.POISON,
            totalDuration,
            amplifier,
            false,
            true
        );
        
        target.addPotionEffect(poisonEffect);
        // Ten particles are spread half a block on each axis around a point one block above the
        // target's location.
        target.getWorld().spawnParticle(Particle.HAPPY_VILLAGER, target.getLocation().add(0, 1, 0), 10, 0.5, 0.5, 0.5, 0.1);
        attacker.sendMessage("§2☠ §7Target has been §2poisoned§7!");
    }
    
    @Override
    public boolean isEnabled() {
        return CustomEnchants.getInstance().getConfigManager()
                .getBoolean("enchantments.poison_blade.enabled", true);
    }
}
