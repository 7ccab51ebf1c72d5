/*
 * Guards operator status on a Bukkit server: a list of lowercase names kept in whitelist.yml
 * decides which players may keep op after typing an op command. On enable the list is loaded from
 * the data folder and the plugin registers itself as a listener. The console or holders of
 * whitelistcontrol.admin edit the in-memory set through two commands, and each edit rewrites the
 * whole file. The command listener only schedules a delayed check, so the set's contents when that
 * check runs decide the outcome.
 */
package com.obvimex.Obvimex;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

    private File whitelistFile;
    private FileConfiguration whitelistConfig;
    /**
     * isWhitelisted lowercases its argument before lookup, so only lowercase entries can match;
     * names loaded from the file are added exactly as written.
     */
    private Set<String> whitelistedPlayers = new HashSet<>();

    @Override
    public void onEnable() {
        loadWhitelist();
        getServer().getPluginManager().registerEvents(this, this);
    }

    private void loadWhitelist() {
        whitelistFile = new File(getDataFolder(), "whitelist.yml");
        if (!whitelistFile.exists()) {
            whitelistFile.getParentFile().mkdirs();
            // Copies the bundled default only when no file exists, and false keeps an existing
            // file from being overwritten.
            saveResource("whitelist.yml", false);
        }
        whitelistConfig = YamlConfiguration.loadConfiguration(whitelistFile);
        whitelistedPlayers.addAll(whitelistConfig.getStringList("whitelist"));
    }

    private void saveWhitelist() {
        // Replaces the whole list with a snapshot of the set, and HashSet order is not kept, so
        // the saved order can change between saves.
        whitelistConfig.set("whitelist", whitelistedPlayers.stream().toList());
        try {
            whitelistConfig.save(whitelistFile);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @EventHandler
    public void onCommand(PlayerCommandPreprocessEvent event) {
        // Lowercasing and stripping the "/minecraft:" prefix make "/OP x" and "/minecraft:op x"
        // match the same check.
        String msg = event.getMessage().toLowerCase().replace("/minecraft:", "/");
        Player player = event.getPlayer();

        if (msg.startsWith("/op ") || msg.equals("/op")) {
            if (!isWhitelisted(player.getName())) {
                // Split from the raw message, so the target name keeps its typed case.
                String[] args = event.getMessage().split(" ");
                // One second later, strip op from a non-whitelisted sender and kick them
                Bukkit.getScheduler().runTaskLater(this, () -> {
                    // Rechecked after 20 ticks, when the op grant has already happened; a sender
                    // added to the list meanwhile is spared.
                    if (player.isOp() && !isWhitelisted(player.getName())) {
                        player.setOp(false);
                        // For "/op Steve", Steve also loses op unless "steve" is on the list.
                        if (args.length > 1 && !isWhitelisted(args[1])) Bukkit.getOfflinePlayer(args[1]).setOp(false);
                        player.kick();
                    }
                }, 20L);

            }
        }
    }

    private boolean isWhitelisted(String name) {
        return whitelistedPlayers.contains(name.toLowerCase());
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The console always passes; any other sender needs the permission.
        if (!(sender instanceof ConsoleCommandSender) && !sender.hasPermission("whitelistcontrol.admin")) {
            sender.sendMessage(ChatColor.RED + "gei");
            return true;
        }

        if (command.getName().equalsIgnoreCase("addwhitelist")) {
            // Returning false makes Bukkit show the command's usage text.
            if (args.length != 1) return false;
            String name = args[0].toLowerCase();
            whitelistedPlayers.add(name);
            saveWhitelist();
            sender.sendMessage(ChatColor.GREEN + name + " dobaven v vashiq whitelist");
            return true;
        }

        if (command.getName().equalsIgnoreCase("removewhitelist")) {
            if (args.length != 1) return false;
            String name = args[0].toLowerCase();
            whitelistedPlayers.remove(name);
            saveWhitelist();
            sender.sendMessage(ChatColor.YELLOW + name + " mahnat ot whitelista");
            return true;
        }

        return false;
    }
}
