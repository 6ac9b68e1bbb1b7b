/*
 * Starts the plug-in when the server enables it: stores itself in a static field, builds the
 * config and enchantment managers, then registers the anvil and attack listeners, the attack
 * listener reaching the enchantment manager through getEnchantmentManager on each hit. No field
 * has an initializer, so getInstance and both getters give null until onEnable has run.
 */
package com.yourname.customenchants;

import com.yourname.customenchants.enchants.EnchantmentManager;
import com.yourname.customenchants.listeners.AnvilListener;
import com.yourname.customenchants.listeners.AttackListener;
import com.yourname.customenchants.utils.ConfigManager;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class: loads the config, registers the enchantments and their listeners.
 */
public class CustomEnchants extends JavaPlugin {
    
    private static CustomEnchants instance;
    private ConfigManager configManager;
    private EnchantmentManager enchantmentManager;
    
    @Override
    public void onEnable() {
        instance = this;
        configManager = new ConfigManager(this);
        enchantmentManager = new EnchantmentManager(this);
        getServer().getPluginManager().registerEvents(new AnvilListener(this), this);
        getServer().getPluginManager().registerEvents(new AttackListener(this), this);
    }
    
    public static CustomEnchants getInstance() {
        return instance;
    }
    
    public ConfigManager getConfigManager() {
        return configManager;
    }
    
    public EnchantmentManager getEnchantmentManager() {
        return enchantmentManager;
    }
}
