/*
 * Drives the volcano popup the way a client would, on a host enabled with a fresh temporary data
 * folder before each test. The helpers find what a client sees by walking visible widgets and
 * their visible children, then click buttons by their text or type into text fields by their
 * position. The test creates a volcano, starts it, edits its crater and a new layer's radius,
 * reloads a file holding an empty layer and saves it, and toggles the op setting.
 */
package org.lantetra.volcano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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

    /**
     * Gives each test an empty data folder, so no settings or volcanoes carry over between tests.
     */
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
        // A hidden container hides its children too, because recursion happens only under visible
        // widgets.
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
        // Clicks the first visible button with that exact text and fails the test when none is
        // shown.
        for (Widget widget : shown(host.player.getMainScreen().getActivePopup().getAttachedWidgets(), new ArrayList<Widget>())) {
            if (widget instanceof GenericButton && ((GenericButton) widget).getText().equals(text)) {
                host.player.click((GenericButton) widget);
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    private List<GenericTextField> fields() {
        List<GenericTextField> fields = new ArrayList<GenericTextField>();
        for (Widget widget : shown(host.player.getMainScreen().getActivePopup().getAttachedWidgets(), new ArrayList<Widget>())) {
            if (widget instanceof GenericTextField) {
                fields.add((GenericTextField) widget);
            }
        }
        return fields;
    }

    private void type(int field, String text) {
        // The index counts only visible fields, in the order shown returns them, so it shifts
        // whenever the popup shows or hides fields.
        fields().get(field).setText(text);
    }

    @Test
    public void popupCreatesStartsAndEditsAVolcano() throws IOException {
        host.run("volcano gui");
        click("Create");
        assertEquals(1, fields().size());
        type(0, "g1");
        click("Create");
        // Once the name is submitted, the name field is no longer shown, and g1 now exists among
        // the volcanoes.
        assertEquals(0, fields().size());
        Volcano volcano = Plugin.giveVolcano("g1");
        click("Start");
        assertTrue(volcano.isStart());

        click("VOLCANO");
        // On the VOLCANO tab, the seventh visible field is the one that the assertion below ties
        // to the crater.
        type(6, "4");
        click("Save");
        assertEquals(4, volcano.crater);

        click("LAYER");
        click("Add");
        assertEquals(2, volcano.popLayer.length);
        // After Add, the second visible field holds the new layer's radius, as the assertion on
        // layerRadius[1] shows.
        type(1, "6");
        click("Save");
        assertEquals(6, volcano.layerRadius[1]);

        // A saved layer may list no blocks: Save then has no row to send.
        Files.write(new File(folder.getRoot(), "g1.volcano").toPath(), "layer 0\n".getBytes(StandardCharsets.UTF_8));
        click("GENERAL");
        click("Load");
        click("LAYER");
        click("Save");
        // Loading replaced the layers with the file's single empty one, and Save keeps it empty.
        assertEquals(0, volcano.popLayer[0].size());

        click("MISC");
        click("OP");
        // Op starts as true in this test, so a single OP click leaves creation free for all.
        assertEquals(false, Plugin.forOps);
    }
}
