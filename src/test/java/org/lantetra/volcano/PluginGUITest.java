package org.lantetra.volcano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.getspout.spoutapi.gui.GenericButton;
import org.getspout.spoutapi.gui.GenericContainer;
import org.getspout.spoutapi.gui.GenericTextField;
import org.getspout.spoutapi.gui.Widget;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PluginGUITest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Host host;

    @Before
    public void enable() {
        host = new Host(folder.getRoot());
    }

    /**
     * The widgets a client sees on the popup, in order.
     */
    private List<Widget> shown(List<Widget> widgets, List<Widget> out) {
        for (Widget widget : widgets) {
            if (widget.isVisible()) {
                out.add(widget);
                if (widget instanceof GenericContainer) {
                    shown(((GenericContainer) widget).getChildren(), out);
                }
            }
        }
        return out;
    }

    private void click(String text) {
        for (Widget widget : shown(host.player.getMainScreen().getActivePopup().getAttachedWidgets(), new ArrayList<Widget>())) {
            if (widget instanceof GenericButton && ((GenericButton) widget).getText().equals(text)) {
                host.player.click((GenericButton) widget);
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    private void type(int field, String text) {
        List<GenericTextField> fields = new ArrayList<GenericTextField>();
        for (Widget widget : shown(host.player.getMainScreen().getActivePopup().getAttachedWidgets(), new ArrayList<Widget>())) {
            if (widget instanceof GenericTextField) {
                fields.add((GenericTextField) widget);
            }
        }
        fields.get(field).setText(text);
    }

    @Test
    public void popupCreatesStartsAndEditsAVolcano() {
        host.run("volcano gui");
        click("Create");
        type(0, "g1");
        click("Create");
        Volcano volcano = Plugin.giveVolcano("g1");
        click("Start");
        assertTrue(volcano.isStart());

        click("VOLCANO");
        type(6, "4");
        click("Save");
        assertEquals(4, volcano.crater);

        click("LAYER");
        click("Add");
        assertEquals(2, volcano.popLayer.length);
        type(1, "6");
        click("Save");
        assertEquals(6, volcano.layerRadius[1]);

        click("MISC");
        click("OP");
        assertEquals(false, Plugin.forOps);
    }
}
