/*
 * Keeps the plug-in's settings and its volcanoes in static fields that the commands, the volcanoes
 * and the tests read. When the server enables it, it loads the settings file and every saved
 * volcano from the data folder. It then creates the lava, explosion and activity handlers and
 * starts a task that advances each volcano once a second. Finally it initialises the mechanisms.
 * Each /volcano command goes to VolcanoCmd.
 */
package org.lantetra.volcano;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.lantetra.volcano.mecha.VMecha;

/**
 * The plug-in: its settings, its volcanoes, and the tasks and listeners that drive them.
 */
public class Plugin extends JavaPlugin {

    /**
     * Set in onEnable and read statically elsewhere, for instance by saveSettings and
     * Volcano.file, so those work only once the plug-in is enabled.
     */
    public static Plugin it;
    public static Server server;

    /**
     * Every loaded volcano. The once-a-second task iterates it while holding its lock, and
     * VolcanoCmd takes the same lock to add or remove one.
     */
    public static final List<Volcano> listVolcano = new ArrayList<Volcano>();

    /**
     * Block name in capitals, and the highest rate a layer may give it.
     */
    public static final Map<String, Double> allowsBlocks = new LinkedHashMap<String, Double>();
    /**
     * When true, only ops may run /volcano. It is stored as the "ops" line of the settings file.
     */
    public static boolean forOps = true;
    public static final List<String> disabledWorlds = new ArrayList<String>();

    private static final Logger logger = Logger.getLogger("Minecraft");
    private static final String SETTINGS = "settings.txt";

    public static void log(String message) {
        logger.info("[Volcano] " + message);
    }

    /**
     * Returns the first volcano whose name equals the given one exactly, case included, or null
     * when there is none.
     */
    public static Volcano giveVolcano(String name) {
        for (Volcano volcano : listVolcano) {
            if (volcano.name.equals(name)) {
                return volcano;
            }
        }
        return null;
    }

    /**
     * True only when every text parses as an int. A leading sign is accepted, but decimals and
     * values beyond the int range fail. With no texts at all it is true.
     */
    public static boolean isNumber(String... texts) {
        try {
            for (String text : texts) {
                Integer.parseInt(text);
            }
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void onEnable() {
        it = this;
        server = getServer();
        // Cleared so that enabling again does not keep an earlier run's volcanoes next to the
        // reloaded ones.
        listVolcano.clear();
        try {
            getDataFolder().mkdirs();
            loadSettings();
            for (File file : getDataFolder().listFiles()) {
                if (file.getName().endsWith(".volcano")) {
                    // A file named g1.volcano becomes the volcano g1. The regex strips only a
                    // trailing extension.
                    Volcano volcano = new Volcano(file.getName().replaceAll("\\.volcano$", ""));
                    volcano.load();
                    listVolcano.add(volcano);
                }
            }
        } catch (IOException e) {
            log("Error reading the data folder: " + e.getMessage());
        }
        new VolcanoLavaListener();
        new VolcanoExplode();
        new VolcanoActive();
        // A delay and a period of 20 ticks make this run once a second at the server's normal
        // rate. It is the clock behind every timer that Volcano counts in seconds.
        server.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
            @Override
            public void run() {
                synchronized (listVolcano) {
                    for (Volcano volcano : listVolcano) {
                        volcano.second();
                    }
                }
            }
        }, 20L, 20L);
        VMecha.init();
    }

    /**
     * Reads the settings file, written first from the default shipped with the plug-in: lines
     * "ops true|false", "world NAME" for each disabled world, "block NAME RATE" for each allowed
     * block.
     */
    private void loadSettings() throws IOException {
        File file = new File(getDataFolder(), SETTINGS);
        if (!file.exists()) {
            InputStream in = getResource(SETTINGS);
            Files.copy(in, file.toPath());
            in.close();
        }
        // Both are cleared before reading, so the file replaces what was held rather than adding
        // to it. Lines whose first word is not ops, world or block are skipped.
        allowsBlocks.clear();
        disabledWorlds.clear();
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            String[] w = line.trim().split(" ");
            if (w[0].equals("ops")) {
                forOps = Boolean.parseBoolean(w[1]);
            } else if (w[0].equals("world")) {
                disabledWorlds.add(w[1]);
            } else if (w[0].equals("block")) {
                // Keys are upper-cased because VolcanoCmd upper-cases block names before looking
                // them up.
                allowsBlocks.put(w[1].toUpperCase(), Double.valueOf(w[2]));
            }
        }
    }

    /**
     * Writes the format that loadSettings reads. The map keeps insertion order, so blocks come out
     * in the order they were read or added.
     */
    public static void saveSettings() throws IOException {
        PrintWriter out = new PrintWriter(new File(it.getDataFolder(), SETTINGS), "UTF-8");
        out.println("ops " + forOps);
        for (String world : disabledWorlds) {
            out.println("world " + world);
        }
        for (Map.Entry<String, Double> block : allowsBlocks.entrySet()) {
            out.println("block " + block.getKey() + " " + block.getValue());
        }
        out.close();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Returning false lets the server show this command's usage. Returning true marks the
        // command as handled, whatever VolcanoCmd answered.
        if (!command.getName().equalsIgnoreCase("volcano")) {
            return false;
        }
        VolcanoCmd.onCommand(sender, args);
        return true;
    }
}
