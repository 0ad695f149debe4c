/*
 * Registers itself on construction and zeroes the drop yield of any explosion at a location
 * recorded in Volcano.listExplode, so those explosions drop no blocks. Each matched location is
 * removed, so one recorded entry covers one explosion.
 */
package org.lantetra.volcano;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.plugin.PluginManager;

public class VolcanoExplode implements Listener {
    
    public VolcanoExplode() {
        PluginManager pm = Plugin.server.getPluginManager();
        pm.registerEvents(this, Plugin.it);
    }
    
    @EventHandler
    public void onEntityExplode(EntityExplodeEvent event) {
        if (Volcano.listExplode.contains(event.getLocation())) {
            event.setYield(0F);
            Volcano.listExplode.remove(event.getLocation());
        }
    }
}
