// Stand-in for Spout's GenericContainer: its children in order and its layout.
package org.getspout.spoutapi.gui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GenericContainer extends Widget {

    private final List<Widget> children = new ArrayList<Widget>();
    private ContainerType layout = ContainerType.VERTICAL;

    public GenericContainer addChild(Widget child) {
        children.add(child);
        return this;
    }

    public GenericContainer addChildren(Widget... children) {
        this.children.addAll(Arrays.asList(children));
        return this;
    }

    public GenericContainer removeChild(Widget child) {
        children.remove(child);
        return this;
    }

    public List<Widget> getChildren() {
        return children;
    }

    /**
     * The layout is only stored and no child is positioned, unlike Spout, whose container lays out
     * its children by it.
     */
    public GenericContainer setLayout(ContainerType layout) {
        this.layout = layout;
        return this;
    }
}
