// Stand-in for Bukkit's BlockFromToEvent: liquid flowing from a block into another.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Not cancellable, unlike Bukkit's, which also gives the flow's face.
 */
public class BlockFromToEvent extends Event {

    private static final HandlerList handlers = new HandlerList();
    private final Block block;
    private final Block toBlock;

    public BlockFromToEvent(Block block, Block toBlock) {
        this.block = block;
        this.toBlock = toBlock;
    }

    public Block getBlock() {
        return block;
    }

    public Block getToBlock() {
        return toBlock;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }
}
