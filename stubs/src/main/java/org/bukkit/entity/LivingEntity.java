package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffect;

/** Stand-in for Bukkit's LivingEntity: health (max 20), the last damage cause and potion effects. */
public class LivingEntity extends Entity {
    private double health = 20;
    private EntityDamageByEntityEvent lastDamageCause;
    private final List<PotionEffect> effects = new ArrayList<>();

    public double getHealth() {
        return health;
    }

    /**
     * Max health is fixed at 20, where Bukkit takes it from the entity's max-health attribute.
     */
    public double getMaxHealth() {
        return 20;
    }

    public void setHealth(double health) {
        if (health < 0 || health > getMaxHealth()) throw new IllegalArgumentException("Health out of range");
        this.health = health;
    }

    public EntityDamageByEntityEvent getLastDamageCause() {
        return lastDamageCause;
    }

    public void setLastDamageCause(EntityDamageByEntityEvent event) {
        lastDamageCause = event;
    }

    public boolean addPotionEffect(PotionEffect effect) {
        return effects.add(effect);
    }

    public List<PotionEffect> getActivePotionEffects() {
        return effects;
    }
}
