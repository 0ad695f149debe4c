/*
 * Every 300 ticks, after a first run at tick 20, updates each started volcano's enable and
 * canErupt flags from online players' positions and asks its eruption helper to try an eruption.
 * Scheduling happens in the field initializer, so constructing the object starts the task. Errors
 * are logged with a stack trace.
 */
package org.lantetra.volcano;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Class thread active
 */
public class VolcanoActive implements Runnable {
    /**
     * Ticks: at about 20 per second this is a first run after 1 s, then one run every 15 s.
     */
    int taskId = Plugin.server.getScheduler().scheduleSyncRepeatingTask(Plugin.it, this, 20L, 300L);
     
    @Override
    public void run() {
        try {
            // Locks the shared volcano list so it cannot change while it is iterated.
            synchronized (Plugin.listVolcano) {
                for (Volcano volcano : Plugin.listVolcano) {
                    if (volcano.isStart()) {
                        boolean enable = false;
                        boolean canErupt = false;
                        // enable needs one player in the same world and inside the active zone;
                        // canErupt also needs that player inside the chunk, and the first such
                        // player ends the search.
                        for (Player player : Bukkit.getOnlinePlayers()) {
                            Location loc = player.getLocation();

                            if (volcano.world == loc.getWorld() && volcano.inZoneActiv(loc.getBlockX(), loc.getBlockZ())) {
                                enable = true;

                                if (volcano.insideChunk(loc.getBlockX(), loc.getBlockZ())) {
                                    canErupt = true;
                                    break;
                                }
                            }
                        }

                        // Both flags are rewritten on every pass, so they fall back to false once
                        // no player qualifies.
                        volcano.enable = enable;
                        volcano.canErupt = canErupt;
                        volcano.volcanoErupt.erupt();
                    }
                }
            }
        } catch (Exception e) {
            Plugin.log("Error Thread Active: " + e.getMessage());
            e.printStackTrace();
        }
    }

}
