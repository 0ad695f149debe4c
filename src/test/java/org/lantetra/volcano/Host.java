package org.lantetra.volcano;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.getspout.spoutapi.player.SpoutPlayer;
import org.lantetra.volcano.event.VEvent;

/**
 * Plays the server for the tests: a world, an op Spout player standing at 0 64 0, the plug-in
 * enabled with the given data folder, and the volcano events and explosion yields seen after it.
 */
public class Host implements Listener {

    public final Server server = new Server();
    public final World world = server.createWorld("world");
    public final SpoutPlayer player = new SpoutPlayer("Steve", new Location(world, 0, 64, 0));
    public final List<String> events = new ArrayList<String>();
    public final List<Float> yields = new ArrayList<Float>();

    public Host(File dataFolder) {
        // Set before the plug-in is enabled, so that the server is in place when the plug-in
        // starts.
        Bukkit.setServer(server);
        // Made an op so that /volcano passes the ops-only check.
        player.setOp(true);
        server.addPlayer(player);
        new Plugin().enable(server, dataFolder);
        // Registered after enabling, so it sees only the events raised after setup.
        server.getPluginManager().registerEvents(this, null);
    }

    /**
     * The player's command, and the last answer it got.
     */
    public String run(String command) {
        player.performCommand(command);
        // Throws when the player has not received any message yet.
        return player.messages.get(player.messages.size() - 1);
    }

    @EventHandler
    public void onVolcano(VEvent event) {
        // "VolcanoGrowsEvent" is recorded as "Grows".
        events.add(event.getClass().getSimpleName().replaceAll("Volcano|Event", ""));
    }

    @EventHandler
    public void onExplode(EntityExplodeEvent event) {
        yields.add(event.getYield());
    }
}
