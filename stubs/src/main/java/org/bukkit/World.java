package org.bukkit;

/** Stand-in for Bukkit's World: particles are printed to the console. */
public class World {
    public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra) {
        System.out.println("[particle] " + count + " " + particle + " at " + location);
    }
}
