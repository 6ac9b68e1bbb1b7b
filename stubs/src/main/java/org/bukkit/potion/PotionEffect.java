package org.bukkit.potion;

/** Stand-in for Bukkit's PotionEffect: type, duration in ticks, amplifier and how it shows. */
public record PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles) {
}
