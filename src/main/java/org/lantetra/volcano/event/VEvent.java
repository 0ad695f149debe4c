/*
 * Base class for volcano events: every subclass wraps the volcano that fired it and reports its
 * kind as one of the integer constants below through getType. All subclasses share the one static
 * handler list.
 */
package org.lantetra.volcano.event;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.lantetra.volcano.Volcano;

/**
 * Abstract event of volcanoes.
 *
 */
public abstract class VEvent extends Event {
    
    /**
     * Static and shared, so each subclass's getHandlers returns this same list.
     */
    private static final HandlerList handlers = new HandlerList();
    public Volcano volcano;
    
    public VEvent(Volcano v) {
        this.volcano = v;
    }
    
    /**
     * Returns one of ONTHETOP to ENDERUPT.
     */
    abstract public int getType();
    
    @Override
    public HandlerList getHandlers() {
        return handlers;
    }
    
    public static HandlerList getHandlerList() {
        return handlers;
    }
    
    // list of events
    public static final int ONTHETOP = 0;
    public static final int GROWS = 1;
    public static final int BULGE = 2;
    public static final int ERUPT = 3;
    public static final int ENDERUPT = 4;
    
    
}
