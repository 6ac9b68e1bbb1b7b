/*
 * Loads the plug-in through the Server class and checks what it does: each test loads it afresh,
 * builds items from text such as DIAMOND_SWORD[customenchants:lifesteal=3], runs them through the
 * anvil or a hit, and checks levels, repair costs, health and potion effects.
 */
package com.yourname.customenchants;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Repairable;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Loads the plug-in into the stand-in server as the start command does, and drives its jobs.
 */
class CustomEnchantsTest {
    
    private static final File CONFIG = new File("plugins/CustomEnchants/config.yml");
    private final Server server = new Server();
    /**
     * JUnit makes a new instance per test method by default, so each test gets a fresh zombie at
     * 20 health, which that test's hits wear down.
     */
    private final LivingEntity zombie = new LivingEntity();
    private CustomEnchants plugin;
    
    @BeforeEach
    void start() throws Exception {
        // Deleting the file first means the load starts with no config left by an earlier test.
        CONFIG.delete();
        plugin = (CustomEnchants) server.load(new File("classes"));
    }
    
    private void configure(String yaml) throws Exception {
        Files.writeString(CONFIG.toPath(), yaml);
        // Writing the file changes nothing until the config manager reloads it, so only the hits
        // after this call use the new settings.
        plugin.getConfigManager().reloadConfig();
    }
    
    private ItemStack anvil(String first, String second) {
        return server.anvil(Server.item(first), Server.item(second));
    }
    
    private int mergedLifesteal(int existing, int book) {
        ItemStack result = anvil("IRON_AXE[customenchants:lifesteal=" + existing + "]", "ENCHANTED_BOOK[customenchants:lifesteal=" + book + "]");
        return plugin.getEnchantmentManager().getEnchantmentLevel(result, "lifesteal");
    }
    
    private int repairCost(ItemStack item) {
        return ((Repairable) item.getItemMeta()).getRepairCost();
    }
    
    /**
     * Returns the attacker's health after one hit; the start health must lie within 0 to 20, or
     * setHealth throws.
     */
    private double hit(String weapon, double damage, double health) {
        Player player = new Player();
        player.setHealth(health);
        player.getInventory().setItemInMainHand(Server.item(weapon));
        server.hit(player, zombie, damage);
        return player.getHealth();
    }
    
    @Test
    void startWritesConfigAndRegistersBothEnchantments() {
        assertTrue(CONFIG.isFile());
        assertNotNull(plugin.getEnchantmentManager().getEnchantment("lifesteal"));
        assertNotNull(plugin.getEnchantmentManager().getEnchantment("poison_blade"));
    }
    
    @Test
    void anvilMergesBookOntoWeaponWithRepairCost() {
        ItemStack result = anvil("DIAMOND_SWORD", "ENCHANTED_BOOK[customenchants:lifesteal=2]");
        assertEquals(2, plugin.getEnchantmentManager().getEnchantmentLevel(result, "lifesteal"));
        assertEquals(17, repairCost(result));
    }
    
    @Test
    void anvilLevelsAndCosts() {
        // Equal levels rise by one (2 and 2 give 3), a lower book leaves the axe's level, and
        // every merge stops at 3, even from a level-5 book.
        assertEquals(3, mergedLifesteal(2, 2));
        assertEquals(3, mergedLifesteal(3, 1));
        assertEquals(3, mergedLifesteal(3, 3));
        assertEquals(3, mergedLifesteal(1, 5));
        assertEquals(31, repairCost(anvil("DIAMOND_SWORD", "ENCHANTED_BOOK[customenchants:lifesteal=3,customenchants:poison_blade=4]")));
    }
    
    @Test
    void anvilLeavesResultAloneWhenNothingMerges() throws Exception {
        // A pickaxe fails canEnchantItem, which only accepts type names ending in _SWORD or _AXE.
        assertNull(anvil("DIAMOND_PICKAXE", "ENCHANTED_BOOK[customenchants:lifesteal=1]"));
        assertNull(anvil("DIAMOND_SWORD", "ENCHANTED_BOOK"));
        configure("enchantments:\n  allow-stacking: false\n");
        // With allow-stacking false, a sword already holding poison blade takes no lifesteal.
        assertNull(anvil("DIAMOND_SWORD[customenchants:poison_blade=1]", "ENCHANTED_BOOK[customenchants:lifesteal=1]"));
    }
    
    @Test
    void lifestealHealsFromThisHitsDamageUpToMaxHealth() {
        // Expects 10 damage at level 3 to heal 4.5, that is 0.15 of the damage per level, taking
        // the player from 10 to 14.5.
        assertEquals(14.5, hit("DIAMOND_SWORD[customenchants:lifesteal=3]", 10, 10));
        assertEquals(10, zombie.getHealth());
        // At 19 health the same 4.5 heal stops at the maximum of 20.
        assertEquals(20, hit("DIAMOND_SWORD[customenchants:lifesteal=3]", 10, 19));
    }
    
    @Test
    void poisonBladePoisonsForTheLevel() {
        hit("DIAMOND_SWORD[customenchants:poison_blade=4]", 5, 20);
        // Level 4 is expected to give amplifier 3, one below the level, and 140 ticks of poison.
        assertEquals(List.of(new PotionEffect(PotionEffectType.POISON, 140, 3, false, true)), zombie.getActivePotionEffects());
    }
    
    @Test
    void settingsAreReadAfterReloadAndSwitchEnchantmentsOff() throws Exception {
        configure("enchantments:\n  lifesteal:\n    heal-percentage-per-level: 0.5\n");
        assertEquals(15, hit("DIAMOND_SWORD[customenchants:lifesteal=1]", 10, 10));
        configure("enchantments:\n  lifesteal:\n    enabled: false\n  poison_blade:\n    enabled: false\n");
        assertEquals(10, hit("DIAMOND_SWORD[customenchants:lifesteal=1,customenchants:poison_blade=1]", 10, 10));
        assertTrue(zombie.getActivePotionEffects().isEmpty());
    }
    
    @Test
    void hitsWithoutCustomEnchantmentOrByNonPlayerChangeNothing() {
        assertEquals(10, hit("DIAMOND_SWORD", 5, 10));
        // - is air, which has no meta, so the weapon reads as holding no enchantment.
        assertEquals(10, hit("-", 5, 10));
        // A damager that is not a player is dropped by the listener before any enchantment runs.
        server.hit(new LivingEntity(), zombie, 5);
        assertTrue(zombie.getActivePotionEffects().isEmpty());
    }
}
