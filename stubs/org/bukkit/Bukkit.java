// Stand-in for the server, its plugin manager, scheduler and console (the start).
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import java.util.concurrent.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
    private static final ScheduledExecutorService mainThread = Executors.newSingleThreadScheduledExecutor();
    private static final List<Listener> listeners = new ArrayList<>();
    private static final Map<String, Player> players = new HashMap<>();
    private static JavaPlugin plugin;

    public static Bukkit getScheduler() {
        return new Bukkit();
    }

    public static Player getOfflinePlayer(String name) {
        return players.computeIfAbsent(name, Player::new);
    }

    public Bukkit getPluginManager() {
        return this;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public void runTaskLater(JavaPlugin plugin, Runnable task, long ticks) {
        // The plugin argument is ignored and no task handle is returned, unlike Bukkit's
        // scheduler.
        mainThread.schedule(task, ticks * 50, TimeUnit.MILLISECONDS);
    }

    private static boolean run(String line) throws Exception {
        CommandSender sender = (ConsoleCommandSender) permission -> true;
        String[] typed = line.split(": /", 2);
        if (typed.length == 2) {
            Player player = getOfflinePlayer(typed[0]);
            for (Listener listener : listeners) {
                for (Method method : listener.getClass().getMethods()) {
                    // Every @EventHandler method gets this event whatever its parameter type, and
                    // the command runs afterwards even if a handler wanted it cancelled, since
                    // this record has no cancel flag.
                    if (method.isAnnotationPresent(EventHandler.class)) {
                        method.invoke(listener, new PlayerCommandPreprocessEvent(player, "/" + typed[1]));
                    }
                }
            }
            sender = player;
        }
        String[] words = typed[typed.length - 1].split(" ");
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        if (!words[0].equals("op")) return plugin.onCommand(sender, new Command(words[0]), words[0], args);
        if (args.length == 1) getOfflinePlayer(args[0]).setOp(true);
        return true;
    }

    public static void main(String[] args) throws Exception {
        Map<String, String> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
        plugin.setDataFolder(new File("plugins", description.get("name")));
        mainThread.submit(plugin::onEnable).get();
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(line -> {
            try {
                mainThread.submit(() -> run(line)).get();
            } catch (Exception e) {
                System.out.println(e);
            }
        });
        mainThread.shutdown();
    }
}
