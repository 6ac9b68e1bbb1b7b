package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

/** Stand-in for Bukkit's EntityDamageByEntityEvent: with no armour, the final damage is the damage given. */
public class EntityDamageByEntityEvent extends Event {
    private final Entity damager;
    private final Entity entity;
    private final double damage;

    public EntityDamageByEntityEvent(Entity damager, Entity entity, double damage) {
        this.damager = damager;
        this.entity = entity;
        this.damage = damage;
    }

    public Entity getDamager() {
        return damager;
    }

    public Entity getEntity() {
        return entity;
    }

    public double getFinalDamage() {
        return damage;
    }
}
