// Stand-in for Bukkit's Material: the blocks in use, AIR first so that its id is 0.
package org.bukkit;

public enum Material {
    AIR, STONE, DIRT, COBBLESTONE, SAND, GRAVEL, OBSIDIAN, NETHERRACK, LAVA, STATIONARY_LAVA;

    public static Material getMaterial(String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
