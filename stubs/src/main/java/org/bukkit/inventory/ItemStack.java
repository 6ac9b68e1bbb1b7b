package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.Repairable;
import org.bukkit.persistence.PersistentDataContainer;

/** Stand-in for Bukkit's ItemStack: a material and a meta that is copied on the way in and out. */
public class ItemStack {
    private final Material type;
    private Meta meta = new Meta();

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public ItemMeta getItemMeta() {
        return type == Material.AIR ? null : meta.copy();
    }

    /**
     * A null meta throws here, while Bukkit's setItemMeta(null) clears the item's meta.
     */
    public boolean setItemMeta(ItemMeta meta) {
        this.meta = ((Meta) meta).copy();
        return true;
    }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type);
        copy.meta = meta.copy();
        return copy;
    }

    @Override
    public String toString() {
        return type + " " + meta.data + " repair cost " + meta.repairCost;
    }

    private static class Meta implements Repairable {
        private PersistentDataContainer data = new PersistentDataContainer();
        private int repairCost;

        private Meta copy() {
            Meta copy = new Meta();
            copy.data = (PersistentDataContainer) data.clone();
            copy.repairCost = repairCost;
            return copy;
        }

        @Override
        public PersistentDataContainer getPersistentDataContainer() {
            return data;
        }

        @Override
        public int getRepairCost() {
            return repairCost;
        }

        @Override
        public void setRepairCost(int cost) {
            repairCost = cost;
        }
    }
}
