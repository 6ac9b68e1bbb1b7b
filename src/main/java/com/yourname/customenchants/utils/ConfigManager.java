/*
 * Loads the plugin's config file at construction and serves typed reads from it to the enchant and
 * listener code. The config field is the shared state: loadConfig fills it once, reloadConfig
 * swaps in a freshly read copy, and every getter reads whichever copy is current. Each getter
 * passes on the caller's own fallback, which is what comes back when the path is unset.
 */
package com.yourname.customenchants.utils;

import com.yourname.customenchants.CustomEnchants;

import org.bukkit.configuration.file.FileConfiguration;

public class ConfigManager {
    
    private final CustomEnchants plugin;
    /**
     * This field is not final because reloadConfig replaces it, and anyone holding the object
     * returned by getConfig keeps the old one after a reload.
     */
    private FileConfiguration config;
    
    public ConfigManager(CustomEnchants plugin) {
        this.plugin = plugin;
        loadConfig();
    }
    
    /**
     * Order matters here: the default file is written only if it is absent, then read from disk,
     * and only then cached, so config points at the freshly loaded object.
     */
    private void loadConfig() {
        plugin.saveDefaultConfig();
        plugin.reloadConfig();
        this.config = plugin.getConfig();
        
        // Set defaults
        setDefaults();
        
        // Save the config
        plugin.saveConfig();
    }
    
    /**
     * The values here match the literals that callers pass as fallbacks, such as 0.15 for
     * lifesteal and 60 and 20 ticks for poison blade.
     */
    private void setDefaults() {
        // General settings
        config.addDefault("enchantments.allow-stacking", true);
        config.addDefault("enchantments.anvil-base-cost", 5);
        config.addDefault("enchantments.anvil-cost-per-level", 2);
        config.addDefault("enchantments.anvil-rarity-multiplier", 1);
        
        // Individual enchantment settings
        config.addDefault("enchantments.lifesteal.enabled", true);
        config.addDefault("enchantments.lifesteal.heal-percentage-per-level", 0.15);
        
        config.addDefault("enchantments.explode.enabled", true);
        config.addDefault("enchantments.explode.power-per-level", 0.5);
        config.addDefault("enchantments.explode.break-blocks", false);
        config.addDefault("enchantments.explode.bonus-damage-per-level", 1.0);
        
        config.addDefault("enchantments.poison_blade.enabled", true);
        config.addDefault("enchantments.poison_blade.base-duration-ticks", 60);
        config.addDefault("enchantments.poison_blade.duration-per-level-ticks", 20);
        
        config.addDefault("enchantments.freeze.enabled", true);
        config.addDefault("enchantments.freeze.base-duration-ticks", 40);
        config.addDefault("enchantments.freeze.duration-per-level-ticks", 20);
        
        config.addDefault("enchantments.blinding.enabled", true);
        config.addDefault("enchantments.blinding.base-duration-ticks", 60);
        config.addDefault("enchantments.blinding.duration-per-level-ticks", 40);
        
        // Loot chest settings
        config.addDefault("loot.enabled", true);
        config.addDefault("loot.drop-chance-percentage", 5.0);
        config.addDefault("loot.rarity-weights.common", 50);
        config.addDefault("loot.rarity-weights.rare", 30);
        config.addDefault("loot.rarity-weights.epic", 15);
        config.addDefault("loot.rarity-weights.legendary", 5);
    }
    
    /**
     * Unlike loadConfig, this skips setDefaults and saveConfig, so the defaults added there are
     * not re-added to the new object.
     */
    public void reloadConfig() {
        plugin.reloadConfig();
        this.config = plugin.getConfig();
    }
    
    public boolean getBoolean(String path, boolean defaultValue) {
        return config.getBoolean(path, defaultValue);
    }
    
    public int getInt(String path, int defaultValue) {
        return config.getInt(path, defaultValue);
    }
    
    public double getDouble(String path, double defaultValue) {
        return config.getDouble(path, defaultValue);
    }
    
    public String getString(String path, String defaultValue) {
        return config.getString(path, defaultValue);
    }
    
    public FileConfiguration getConfig() {
        return config;
    }
}
