package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

/** Stand-in for Bukkit's Entity: every entity stands at the origin of the one world. */
public class Entity {
    private static final World WORLD = new World();

    public World getWorld() {
        return WORLD;
    }

    public Location getLocation() {
        return new Location(0, 0, 0);
    }
}
