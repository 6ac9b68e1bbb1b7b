package org.bukkit.inventory;

/** Stand-in for Bukkit's AnvilInventory: slots 0 and 1 are the inputs, 2 the result. */
public class AnvilInventory {
    private final ItemStack[] items = new ItemStack[3];

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }
}
