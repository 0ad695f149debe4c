// Stand-in for Spout's PopupScreen: the widgets attached to it in order.
package org.getspout.spoutapi.gui;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class PopupScreen extends Widget {

    private final List<Widget> widgets = new ArrayList<Widget>();

    /**
     * The plugin is ignored here; Spout records it on the widget.
     */
    public PopupScreen attachWidget(JavaPlugin plugin, Widget widget) {
        widgets.add(widget);
        return this;
    }

    public List<Widget> getAttachedWidgets() {
        return widgets;
    }
}
