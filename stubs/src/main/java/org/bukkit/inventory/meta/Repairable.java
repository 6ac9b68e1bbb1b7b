package org.bukkit.inventory.meta;

/** Stand-in for Bukkit's Repairable: the meta's anvil repair cost. */
public interface Repairable extends ItemMeta {
    int getRepairCost();

    void setRepairCost(int cost);
}
