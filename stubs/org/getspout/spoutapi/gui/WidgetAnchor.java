// Stand-in for Spout's WidgetAnchor.
package org.getspout.spoutapi.gui;

public enum WidgetAnchor {
    TOP_CENTER
}
