/*
 * Answers /volcano from players. onCommand enforces the sender and op rules, then run handles the
 * subcommands that need no existing volcano (near, gui, ops, world, create, load). It hands every
 * other subcommand to change, which looks up the volcano named in args[1] and alters it, after
 * which run saves that volcano. Helpers validate arguments by throwing Mistake, whose message
 * becomes the reply, as does a failed save.
 */
package org.lantetra.volcano;

import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * The /volcano commands, as typed by a player or sent by the GUI. Each answers the player in one
 * line; one that changes a volcano saves it.
 */
public class VolcanoCmd {

    /**
     * Also the reply when the subcommand is empty or unknown.
     */
    private static final String USAGE = "Usage: /volcano create|start|stop|load|del|move|coord|timer|flowed|crater|erupt"
            + "|timerExplo|delayExplo|nbExplo|layer|modlayer|dellayer|ops|world|near|gui";

    /**
     * A harmless mistake in a command: its message, and nothing changed.
     */
    private static class Mistake extends Exception {
        /**
         * Checked, so every validation path must declare or catch it; only onCommand catches it.
         */
        Mistake(String message) {
            super(message);
        }
    }

    /**
     * The names of the volcanoes of the player's world whose area holds the player.
     */
    public static ArrayList<String> near(Player player) {
        // Compares worlds by instance and tests the square area of insideChunk, so the player's
        // height does not matter.
        ArrayList<String> names = new ArrayList<String>();
        Location loc = player.getLocation();
        for (Volcano volcano : Plugin.listVolcano) {
            if (volcano.world == loc.getWorld() && volcano.insideChunk(loc.getBlockX(), loc.getBlockZ())) {
                names.add(volcano.name);
            }
        }
        return names;
    }

    /**
     * Consoles and command blocks are refused. While Plugin.forOps is true, so are non-ops.
     */
    public static void onCommand(CommandSender sender, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("Only a player can use /volcano.");
        } else if (Plugin.forOps && !sender.isOp()) {
            sender.sendMessage("Only ops can use /volcano.");
        } else {
            try {
                // With no arguments the subcommand is "", which reaches change and is rejected
                // with USAGE.
                sender.sendMessage(run((Player) sender, args.length > 0 ? args[0] : "", args));
            } catch (Mistake e) {
                sender.sendMessage(e.getMessage());
            } catch (IOException e) {
                sender.sendMessage("Could not save: " + e.getMessage());
            }
        }
    }

    private static String run(Player player, String sub, String[] args) throws Mistake, IOException {
        Location loc = player.getLocation();
        if (sub.equals("near")) {
            return "Near volcanoes: " + near(player);
        } else if (sub.equals("gui")) {
            new PluginGUI().open(player);
            return "Volcano GUI opened.";
        } else if (sub.equals("ops")) {
            // Toggles and saves at once, so the setting survives a restart.
            Plugin.forOps = !Plugin.forOps;
            Plugin.saveSettings();
            return Plugin.forOps ? "Volcano is for ops only." : "Volcano is free for all.";
        } else if (sub.equals("world")) {
            String world = arg(args, 1, "world <world>");
            // remove returns true when the world was listed, so the same command switches it both
            // ways: a listed world is removed and creation is enabled there again.
            boolean disabled = !Plugin.disabledWorlds.remove(world);
            if (disabled) {
                Plugin.disabledWorlds.add(world);
            }
            Plugin.saveSettings();
            return "Volcano creation is " + (disabled ? "disabled" : "enabled") + " in " + world + ".";
        } else if (sub.equals("create")) {
            String usage = "create <name> <height> <rate> <block> ...";
            String name = arg(args, 1, usage);
            if (Plugin.giveVolcano(name) != null) {
                throw new Mistake("Volcano " + name + " already exists.");
            }
            // The name check runs before the world check, so an existing name is reported even in
            // a disabled world.
            if (Plugin.disabledWorlds.contains(loc.getWorld().getName())) {
                throw new Mistake("Volcano creation is disabled in " + loc.getWorld().getName() + ".");
            }
            int height = number(args, 2, usage);
            PopBlock pop = layer(args, 3, usage);
            Volcano volcano = new Volcano(name);
            volcano.world = loc.getWorld();
            volcano.refPointX = loc.getBlockX();
            volcano.refPointY = loc.getBlockY();
            volcano.refPointZ = loc.getBlockZ();
            // The base is the block the player stands in: at y 64, a height of 20 puts the top at
            // 84.
            volcano.maxY = loc.getBlockY() + height;
            volcano.setLayer(0, 0, pop);
            // Added under the lock that the once-a-second task holds while iterating.
            synchronized (Plugin.listVolcano) {
                Plugin.listVolcano.add(volcano);
            }
            volcano.save();
            return "Volcano " + name + " created.";
        } else if (sub.equals("load")) {
            String name = arg(args, 1, "load <name>");
            // A volcano already in the list is reloaded in place, keeping its object and its
            // subscribed mechanisms. An unknown one is added only when its file exists.
            Volcano volcano = Plugin.giveVolcano(name);
            boolean known = volcano != null;
            if (!known) {
                volcano = new Volcano(name);
            }
            if (!volcano.load()) {
                throw new Mistake("No saved volcano " + name + ".");
            }
            if (!known) {
                synchronized (Plugin.listVolcano) {
                    Plugin.listVolcano.add(volcano);
                }
            }
            return "Volcano " + name + " loaded.";
        }
        // By here args[1] exists, since change throws a Mistake whenever it is missing.
        String answer = change(player, sub, args);
        // A deleted volcano is no longer in the list, and is not saved again.
        Volcano volcano = Plugin.giveVolcano(args[1]);
        if (volcano != null) {
            volcano.save();
        }
        return answer;
    }

    /**
     * The subcommands that change a volcano named by args[1].
     */
    private static String change(Player player, String sub, String[] args) throws Mistake {
        // String.matches tests the whole subcommand, so prefixes such as "star" fail.
        if (!sub.matches("start|stop|del|move|coord|timer|flowed|crater|erupt|timerExplo|delayExplo|nbExplo|layer|modlayer|dellayer")) {
            throw new Mistake(USAGE);
        }
        Volcano volcano = Plugin.giveVolcano(arg(args, 1, sub + " <name> ..."));
        if (volcano == null) {
            throw new Mistake("Unknown volcano: " + args[1]);
        }
        String name = "Volcano " + volcano.name;
        if (sub.equals("start")) {
            // Without a layer, lava could not harden into anything, so a volcano cannot start with
            // none.
            if (volcano.popLayer.length == 0) {
                throw new Mistake(name + " has no layer.");
            }
            volcano.start = true;
            return name + " started.";
        } else if (sub.equals("stop")) {
            volcano.start = false;
            return name + " stopped.";
        } else if (sub.equals("del")) {
            // Taken off the list under its lock, so run's later lookup finds nothing and does not
            // write the file back.
            synchronized (Plugin.listVolcano) {
                Plugin.listVolcano.remove(volcano);
            }
            volcano.file().delete();
            return name + " deleted.";
        } else if (sub.equals("move")) {
            Location loc = player.getLocation();
            // Keeps the height: a volcano 20 high moved to y 70 gets its top at 90.
            int height = volcano.maxY - volcano.refPointY;
            volcano.world = loc.getWorld();
            volcano.refPointX = loc.getBlockX();
            volcano.refPointY = loc.getBlockY();
            volcano.refPointZ = loc.getBlockZ();
            volcano.maxY = volcano.refPointY + height;
            return name + " moved here.";
        } else if (sub.equals("coord")) {
            String usage = "coord <name> <x> <y> <z> <maxY>";
            // All four numbers are parsed before any field is set, except maxY, which is set only
            // once x, y and z have passed, so a bad number leaves the base unchanged.
            int x = number(args, 2, usage);
            int y = number(args, 3, usage);
            int z = number(args, 4, usage);
            volcano.maxY = number(args, 5, usage);
            volcano.refPointX = x;
            volcano.refPointY = y;
            volcano.refPointZ = z;
            return name + " moved to " + x + " " + y + " " + z + ", top at " + volcano.maxY + ".";
        } else if (sub.equals("timer")) {
            volcano.timerBetweenFlowed = number(args, 2, "timer <name> <seconds>");
            return name + " pops lava every " + volcano.timerBetweenFlowed + " s.";
        } else if (sub.equals("flowed")) {
            volcano.timerFlowed = number(args, 2, "flowed <name> <seconds>");
            return name + " hardens flows after " + volcano.timerFlowed + " s.";
        } else if (sub.equals("crater")) {
            volcano.setCrater(number(args, 2, "crater <name> <blocks>"));
            return name + " has a crater of " + volcano.crater + ".";
        } else if (sub.equals("erupt")) {
            String type = arg(args, 2, "erupt <name> explo|effu");
            if (!type.matches("explo|effu")) {
                throw new Mistake("Usage: /volcano erupt <name> explo|effu");
            }
            volcano.typeExplosive = type.equals("explo");
            return name + " is " + (volcano.typeExplosive ? "explosive." : "effusive.");
        } else if (sub.equals("timerExplo")) {
            // Seconds are stored as ticks: 3 becomes 60, and the reply converts back to 3 through
            // getTimerExplo.
            volcano.timerExplo = number(args, 2, "timerExplo <name> <seconds>") * 20;
            return name + " explodes " + volcano.getTimerExplo() + " s after bulging.";
        } else if (sub.equals("delayExplo")) {
            volcano.delayExplo = number(args, 2, "delayExplo <name> <seconds>") * 20;
            return name + " explodes up to " + volcano.getDelayExplo() + " s later.";
        } else if (sub.equals("nbExplo")) {
            volcano.nbExplo = number(args, 2, "nbExplo <name> <count>");
            return name + " makes " + volcano.nbExplo + " explosions.";
        } else if (sub.equals("layer")) {
            String usage = "layer <name> <radius> <rate> <block> ...";
            int radius = number(args, 2, usage);
            // New layers go at the end, and the reply gives their index, which is the new length
            // minus 1.
            volcano.setLayer(volcano.popLayer.length, radius, layer(args, 3, usage));
            return name + " has layer " + (volcano.popLayer.length - 1) + ".";
        } else if (sub.equals("modlayer")) {
            String usage = "modlayer <name> <num> <radius> <rate> <block> ...";
            int num = layerNum(volcano, number(args, 2, usage));
            int radius = number(args, 3, usage);
            // A layer written at index 0 keeps radius 0 whatever radius was typed, because
            // setLayer forces it.
            volcano.setLayer(num, radius, layer(args, 4, usage));
            return name + " has a new layer " + num + ".";
        } else if (sub.equals("dellayer")) {
            int num = layerNum(volcano, number(args, 2, "dellayer <name> <num>"));
            // Refusing to delete the last layer keeps a started volcano from losing every layer.
            if (volcano.popLayer.length == 1) {
                throw new Mistake("The only layer left of " + name + " stays.");
            }
            volcano.delLayer(num);
            return name + " lost layer " + num + ".";
        }
        throw new Mistake(USAGE);
    }

    private static String arg(String[] args, int i, String usage) throws Mistake {
        // Any missing argument replies with the usage of the subcommand being run.
        if (args.length <= i) {
            throw new Mistake("Usage: /volcano " + usage);
        }
        return args[i];
    }

    private static int number(String[] args, int i, String usage) throws Mistake {
        // Negative numbers pass here; callers such as layerNum and layer check ranges themselves.
        if (!Plugin.isNumber(arg(args, i, usage))) {
            throw new Mistake("Not a number: " + args[i]);
        }
        return Integer.parseInt(args[i]);
    }

    private static int layerNum(Volcano volcano, int num) throws Mistake {
        if (num < 0 || num >= volcano.popLayer.length) {
            throw new Mistake("Volcano " + volcano.name + " has no layer " + num + ".");
        }
        return num;
    }

    /**
     * The layer made of the pairs of a rate and a block from args[from] on: each block allowed,
     * each rate within its block's highest, and the rates totalling 100.
     */
    private static PopBlock layer(String[] args, int from, String usage) throws Mistake {
        PopBlock pop = new PopBlock();
        int total = 0;
        // Demands at least the first block, so a layer has at least one pair.
        arg(args, from + 1, usage);
        // Steps over rate and block pairs. An unpaired final rate fails in arg when its block is
        // looked for.
        for (int i = from; i < args.length; i += 2) {
            int rate = number(args, i, usage);
            String block = arg(args, i + 1, usage).toUpperCase();
            Double allowed = Plugin.allowsBlocks.get(block);
            // A block must be listed in the settings and also be a known Material.
            if (allowed == null || Material.getMaterial(block) == null) {
                throw new Mistake("Block not allowed: " + block);
            }
            // The int rate is compared with the setting's double: with a highest of 50, rates 0 to
            // 50 are accepted and 51 is refused.
            if (rate < 0 || rate > allowed) {
                throw new Mistake("The rate of " + block + " must be from 0 to " + allowed.intValue() + ".");
            }
            total += rate;
            pop.add(rate, Material.getMaterial(block));
        }
        // "70 stone 30 obsidian" totals 100 and passes. "60 stone 30 obsidian" is refused with a
        // total of 90.
        if (total != 100) {
            throw new Mistake("The rates of a layer must total 100, not " + total + ".");
        }
        return pop;
    }
}
