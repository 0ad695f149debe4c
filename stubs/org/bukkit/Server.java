// Stand-in for the Bukkit server (Minecraft server host): worlds, players, plug-ins, commands and ticks.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

    private final List<World> worlds = new ArrayList<World>();
    private final List<Player> players = new ArrayList<Player>();
    public final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();

    public World createWorld(String name) {
        World world = new World(this, name);
        worlds.add(world);
        return world;
    }

    public World getWorld(String name) {
        for (World world : worlds) {
            if (world.getName().equals(name)) {
                return world;
            }
        }
        return null;
    }

    public void addPlayer(Player player) {
        players.add(player);
    }

    public List<Player> getOnlinePlayers() {
        return players;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    /**
     * Hands a command line (without its slash) to the enabled plug-ins until one handles it.
     */
    public boolean dispatchCommand(CommandSender sender, String line) {
        // Bukkit sends a command only to the plug-in registered for its name; here each plug-in is
        // asked in turn.
        String[] words = line.trim().split("\\s+");
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        for (JavaPlugin plugin : new ArrayList<JavaPlugin>(plugins)) {
            if (plugin.onCommand(sender, new Command(words[0]), words[0], args)) {
                return true;
            }
        }
        sender.sendMessage("Unknown command. Type \"help\" for help.");
        return false;
    }

    /**
     * Advances the server by n ticks, running the tasks that fall due.
     */
    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            scheduler.tick();
        }
    }
}
