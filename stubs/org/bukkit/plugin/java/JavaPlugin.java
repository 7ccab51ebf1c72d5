// Stand-in for the server API's plugin base class.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.command.*;

public abstract class JavaPlugin {
    private File dataFolder;

    public abstract void onEnable();

    public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

    public Bukkit getServer() {
        return Bukkit.getScheduler();
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public void setDataFolder(File dataFolder) {
        this.dataFolder = dataFolder;
    }

    public void saveResource(String path, boolean replace) {
        try {
            // The replace flag is ignored; an existing file makes this copy throw.
            Files.copy(getClass().getResourceAsStream("/" + path), new File(dataFolder, path).toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
