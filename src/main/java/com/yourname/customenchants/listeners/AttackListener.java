package com.yourname.customenchants.listeners;

import com.yourname.customenchants.CustomEnchants;

import java.util.Map;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Fires the custom enchantments of a player's main-hand weapon when the player hits a living entity.
 */
public class AttackListener implements Listener {
    
    private final CustomEnchants plugin;
    
    public AttackListener(CustomEnchants plugin) {
        this.plugin = plugin;
    }
    
    @EventHandler
    public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
        if (!(event.getDamager() instanceof Player attacker) || !(event.getEntity() instanceof LivingEntity target)) return;
        
        // Lifesteal reads this hit from here; the server sets it only after the listeners ran.
        target.setLastDamageCause(event);
        
        ItemStack weapon = attacker.getInventory().getItemInMainHand();
        for (Map.Entry<String, Integer> entry : plugin.getEnchantmentManager().getCustomEnchantments(weapon).entrySet()) {
            plugin.getEnchantmentManager().getEnchantment(entry.getKey()).onAttack(attacker, target, entry.getValue(), weapon);
        }
    }
}
