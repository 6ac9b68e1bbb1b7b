package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for a Bukkit server: loads one plug-in jar and fires the event that the command line asks for. */
public class Server {
    private final PluginManager pluginManager = new PluginManager();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public JavaPlugin load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this, (String) description.get("name"));
        // Only main and name are read from plugin.yml, and no onLoad call comes before onEnable;
        // Bukkit also requires a version entry and calls onLoad first.
        plugin.onEnable();
        System.out.println("Enabled " + plugin.getName());
        return plugin;
    }

    public ItemStack anvil(ItemStack first, ItemStack second) {
        AnvilInventory anvil = new AnvilInventory();
        anvil.setItem(0, first);
        anvil.setItem(1, second);
        PrepareAnvilEvent event = new PrepareAnvilEvent(anvil);
        pluginManager.callEvent(event);
        anvil.setItem(2, event.getResult());
        return anvil.getItem(2);
    }

    public void hit(Entity damager, LivingEntity target, double damage) {
        EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(damager, target, damage);
        pluginManager.callEvent(event);
        target.setLastDamageCause(event);
        target.setHealth(Math.max(0, target.getHealth() - event.getFinalDamage()));
    }

    /** MATERIAL or MATERIAL[namespace:key=level,...]; - is an empty slot. */
    public static ItemStack item(String text) {
        if (text.equals("-")) return new ItemStack(Material.AIR);
        String[] parts = text.split("[\\[\\],]");
        ItemStack item = new ItemStack(Material.valueOf(parts[0]));
        ItemMeta meta = item.getItemMeta();
        for (int i = 1; i < parts.length; i++) {
            String[] entry = parts[i].split("[:=]");
            meta.getPersistentDataContainer().set(new NamespacedKey(entry[0], entry[1]), PersistentDataType.INTEGER, Integer.valueOf(entry[2]));
        }
        item.setItemMeta(meta);
        return item;
    }

    /** <plugin jar> anvil <first> <second> | <plugin jar> hit <weapon> <damage> [<player health>] */
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.load(new File(args[0]));
        if (args[1].equals("anvil")) {
            ItemStack result = server.anvil(item(args[2]), item(args[3]));
            System.out.println(result == null ? "No result" : "Result: " + result);
            return;
        }
        Player player = new Player();
        player.getInventory().setItemInMainHand(item(args[2]));
        if (args.length > 4) player.setHealth(Double.parseDouble(args[4]));
        LivingEntity zombie = new LivingEntity();
        server.hit(player, zombie, Double.parseDouble(args[3]));
        System.out.println("Player health " + player.getHealth() + ", zombie health " + zombie.getHealth() + " " + zombie.getActivePotionEffects());
    }
}
