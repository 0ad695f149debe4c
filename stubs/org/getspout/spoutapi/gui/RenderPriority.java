// Stand-in for Spout's RenderPriority.
package org.getspout.spoutapi.gui;

public enum RenderPriority {
    Low
}
