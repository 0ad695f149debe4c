// Stand-in for the Minecraft server's console: plays the Bukkit server's part for the Volcano plug-in.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockFromToEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.getspout.spoutapi.player.SpoutPlayer;
import org.lantetra.volcano.Plugin;
import org.lantetra.volcano.event.VEvent;

/**
 * Makes a world and an op player standing in it, enables the plug-in, then reads lines: "/..." is
 * the player's command, "tick N", "tp X Y Z", "flow X Y Z" (lava at X Y Z flows into the block
 * below), "block X Y Z". Prints the player's messages, the volcano events and the explosions.
 */
public class Console extends JavaPlugin implements Listener {

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        Bukkit.setServer(server);
        World world = server.createWorld("world");
        SpoutPlayer player = new SpoutPlayer("Steve", new Location(world, 0, 64, 0));
        player.setOp(true);
        server.addPlayer(player);
        new Plugin().enable(server, new File(args.length > 0 ? args[0] : "target/console"));
        Console console = new Console();
        server.getPluginManager().registerEvents(console, console);

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null;) {
            String[] w = line.trim().split("\\s+");
            if (line.startsWith("/")) {
                player.performCommand(line.substring(1));
            } else if (w[0].equals("tick")) {
                server.tick(Integer.parseInt(w[1]));
            } else if (w[0].equals("tp")) {
                player.teleport(new Location(world, Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3])));
            } else if (w[0].equals("flow") || w[0].equals("block")) {
                int x = Integer.parseInt(w[1]);
                int y = Integer.parseInt(w[2]);
                int z = Integer.parseInt(w[3]);
                if (w[0].equals("flow")) {
                    server.getPluginManager().callEvent(new BlockFromToEvent(world.getBlockAt(x, y, z), world.getBlockAt(x, y - 1, z)));
                } else {
                    System.out.println("block " + x + " " + y + " " + z + ": " + world.getBlockAt(x, y, z).getType());
                }
            } else if (!line.trim().isEmpty()) {
                System.out.println("unknown line: " + line);
            }
            for (String message : player.messages) {
                System.out.println("[to " + player.getName() + "] " + message);
            }
            player.messages.clear();
        }
    }

    @EventHandler
    public void onVolcano(VEvent event) {
        System.out.println("event " + event.getClass().getSimpleName() + " " + event.volcano.name);
    }

    @EventHandler
    public void onExplode(EntityExplodeEvent event) {
        System.out.println("explosion at " + event.getLocation() + ", yield " + event.getYield());
    }
}
