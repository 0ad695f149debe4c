// Stand-in for Spout's GenericItemWidget: an item's icon.
package org.getspout.spoutapi.gui;

import org.bukkit.inventory.ItemStack;

public class GenericItemWidget extends Widget {

    private final ItemStack item;

    public GenericItemWidget(ItemStack item) {
        this.item = item;
    }
}
