package org.bukkit.persistence;

/** Stand-in for Bukkit's PersistentDataType: the Java type of a stored value. */
public record PersistentDataType<T>(Class<T> type) {
    public static final PersistentDataType<Integer> INTEGER = new PersistentDataType<>(Integer.class);
}
