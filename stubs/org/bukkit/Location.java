// Stand-in for Bukkit's Location: a world and coordinates, equal by both.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {

    private final World world;
    private final double x;
    private final double y;
    private final double z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public int getBlockX() {
        return (int) Math.floor(x);
    }

    public int getBlockY() {
        return (int) Math.floor(y);
    }

    public int getBlockZ() {
        return (int) Math.floor(z);
    }

    public Block getBlock() {
        return world.getBlockAt(getBlockX(), getBlockY(), getBlockZ());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Location)) {
            return false;
        }
        Location l = (Location) o;
        return world == l.world && x == l.x && y == l.y && z == l.z;
    }

    @Override
    public int hashCode() {
        return (world == null ? 0 : world.hashCode()) ^ Double.hashCode(x) ^ 31 * Double.hashCode(y) ^ 961 * Double.hashCode(z);
    }

    /**
     * Gives only x y z, unlike Bukkit's Location, whose text also names the world, yaw and pitch.
     */
    @Override
    public String toString() {
        return x + " " + y + " " + z;
    }
}
