package org.bukkit.entity;

import org.bukkit.inventory.PlayerInventory;

/** Stand-in for Bukkit's Player: chat messages are printed to the console. */
public class Player extends LivingEntity {
    private final PlayerInventory inventory = new PlayerInventory();

    public PlayerInventory getInventory() {
        return inventory;
    }

    public void sendMessage(String message) {
        System.out.println("[chat] " + message);
    }
}
