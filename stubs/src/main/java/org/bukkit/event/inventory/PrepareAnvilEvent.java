package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.ItemStack;

/** Stand-in for Bukkit's PrepareAnvilEvent: the server puts its result in the anvil's slot 2. */
public class PrepareAnvilEvent extends Event {
    private final AnvilInventory inventory;
    private ItemStack result;

    public PrepareAnvilEvent(AnvilInventory inventory) {
        this.inventory = inventory;
    }

    public AnvilInventory getInventory() {
        return inventory;
    }

    public ItemStack getResult() {
        return result;
    }

    public void setResult(ItemStack result) {
        this.result = result;
    }
}
