package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

/** Stand-in for Bukkit's JavaPlugin: its name, its server and its config.yml in plugins/<name>/. */
public abstract class JavaPlugin {
    private Server server;
    private String name;
    private File configFile;
    private FileConfiguration config;

    /** Called by the stand-in server before onEnable. */
    public final void init(Server server, String name) {
        this.server = server;
        this.name = name;
        this.configFile = new File("plugins/" + name, "config.yml");
    }

    public void onEnable() {
    }

    public String getName() {
        return name;
    }

    public Server getServer() {
        return server;
    }

    public void saveDefaultConfig() {
        if (configFile.exists()) return;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            if (in == null) throw new IllegalArgumentException("The plug-in jar holds no config.yml");
            configFile.getParentFile().mkdirs();
            Files.copy(in, configFile.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * A missing config.yml throws here and no defaults are attached; Bukkit's reloadConfig gives
     * an empty config with the jar's config.yml as defaults.
     */
    public void reloadConfig() {
        config = FileConfiguration.load(configFile);
    }

    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    public void saveConfig() {
        getConfig().save(configFile);
    }
}
