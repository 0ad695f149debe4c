// Stand-in for Bukkit's EntityExplodeEvent: where an explosion is and what share of blocks it drops.
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class EntityExplodeEvent extends Event {

    private static final HandlerList handlers = new HandlerList();
    private final Location location;
    private float yield;

    public EntityExplodeEvent(Location location, float yield) {
        this.location = location;
        this.yield = yield;
    }

    public Location getLocation() {
        return location;
    }

    public float getYield() {
        return yield;
    }

    public void setYield(float yield) {
        this.yield = yield;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }
}
