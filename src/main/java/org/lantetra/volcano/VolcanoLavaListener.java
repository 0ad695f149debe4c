/*
 * Registers itself on construction and, when lava spreads into air or lava, passes the source
 * block to the first volcano in the same world that is not erupting and contains the block.
 */
package org.lantetra.volcano;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockFromToEvent;
import org.bukkit.plugin.PluginManager;

/**
 * Listener for new lava flow
 */
public class VolcanoLavaListener implements Listener {

    /**
     * Constructeur
     */
    public VolcanoLavaListener() {
        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(this, Plugin.it);
    }

    /**
     * Event for new lava flow
     * @param event BlockFromToEvent
     */
    @EventHandler
    public void onBlockFromTo(BlockFromToEvent event) {
        Block block = event.getBlock();
        Block toBlock = event.getToBlock();

        // Type id 0 is air; the target must be air or lava and the source must be lava.
        if ((toBlock.getTypeId() == 0 || toBlock.getType() == Material.STATIONARY_LAVA || toBlock.getType() == Material.LAVA)
                && (block.getType() == Material.STATIONARY_LAVA || block.getType() == Material.LAVA)) {

            for (Volcano volcano : Plugin.listVolcano) {
                if (volcano.world != null && volcano.world.getUID()== block.getWorld().getUID() && !volcano.inEruption && volcano.inside(block.getX(),block.getY(),block.getZ())) {

                    /*
                     * Flows inside the crater of a volcano with a throat are ignored
                     */
                    if (!volcano.throat || !volcano.inCrater(block.getX(), block.getZ())) {
                        volcano.newFlowed(block);
                        // Stops after the first match, so one flow is recorded by at most one
                        // volcano.
                        break;
                    }
                }
            }
        }
    }
}
