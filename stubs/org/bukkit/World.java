// Stand-in for a Bukkit world: blocks kept in a map (air where nothing was set), no physics.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.block.Block;
import org.bukkit.event.entity.EntityExplodeEvent;

public class World {

    private final Server server;
    private final String name;
    private final UUID uid = UUID.randomUUID();
    private final Map<String, Block> blocks = new HashMap<String, Block>();

    public World(Server server, String name) {
        this.server = server;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public UUID getUID() {
        return uid;
    }

    public Block getBlockAt(int x, int y, int z) {
        String key = x + "," + y + "," + z;
        Block block = blocks.get(key);
        if (block == null) {
            block = new Block(this, x, y, z);
            blocks.put(key, block);
        }
        return block;
    }

    /**
     * Fires an EntityExplodeEvent at the location; no block is damaged.
     */
    public void createExplosion(Location loc, float power) {
        server.getPluginManager().callEvent(new EntityExplodeEvent(loc, 1F / power));
    }
}
