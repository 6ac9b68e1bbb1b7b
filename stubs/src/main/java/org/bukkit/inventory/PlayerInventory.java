package org.bukkit.inventory;

/** Stand-in for Bukkit's PlayerInventory: the main hand alone. */
public class PlayerInventory {
    private ItemStack itemInMainHand;

    public ItemStack getItemInMainHand() {
        return itemInMainHand;
    }

    public void setItemInMainHand(ItemStack item) {
        itemInMainHand = item;
    }
}
