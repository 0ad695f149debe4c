// Stand-in for the client mod's editor panel: its widgets in order, loaded from and saved to its owner.
package org.lantetra.manager.client.apigui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class MIGui {

    public final List<MIWidget> widgets = new ArrayList<MIWidget>();

    public MIGui(MIScreen screen) {
    }

    public void addWidgets(MIWidget[] widgets) {
        this.widgets.addAll(Arrays.asList(widgets));
    }

    public abstract void load();

    public abstract void save();

    public abstract boolean actionPerformed(MIButton button);
}
