// Stand-in for Spout's Widget: a unique id and the state its fluent setters keep; nothing is drawn.
package org.getspout.spoutapi.gui;

public class Widget {

    private static int lastId;
    /**
     * Ids here count up from 1 in each run, unlike Spout, whose widget ids are UUIDs.
     */
    private final int id = ++lastId;
    private int x;
    private int y;
    private int width;
    private int height;
    private int depth;
    private boolean visible = true;
    private boolean dirty;
    private String tooltip = "";
    private WidgetAnchor anchor;
    private RenderPriority priority;

    public int getId() {
        return id;
    }

    public Widget setX(int x) {
        this.x = x;
        return this;
    }

    public Widget setY(int y) {
        this.y = y;
        return this;
    }

    public Widget setWidth(int width) {
        this.width = width;
        return this;
    }

    public Widget setHeight(int height) {
        this.height = height;
        return this;
    }

    public Widget setDepth(int depth) {
        this.depth = depth;
        return this;
    }

    public Widget setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public boolean isVisible() {
        return visible;
    }

    public Widget setDirty(boolean dirty) {
        this.dirty = dirty;
        return this;
    }

    public Widget setTooltip(String tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public Widget setAnchor(WidgetAnchor anchor) {
        this.anchor = anchor;
        return this;
    }

    public Widget setPriority(RenderPriority priority) {
        this.priority = priority;
        return this;
    }
}
