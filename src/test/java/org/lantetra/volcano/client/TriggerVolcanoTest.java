/*
 * Checks the editor screen of the volcano trigger. Params v1;0 load as volcano v1 with the
 * OnTheTop box ticked, ticking Erupt clears every other box, and saving after a rename writes
 * v2;3, so the part after the semicolon is the chosen event's index.
 */
package org.lantetra.volcano.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.lantetra.manager.client.apigui.MIGroupBox;
import org.lantetra.quest.client.guinpcmod.GUIQuestModScreen;
import org.lantetra.quest.client.mecha.Mechanism;

public class TriggerVolcanoTest {

    @Test
    public void editorLoadsClicksAndSavesTheParams() throws Exception {
        VMecha.init();
        Mechanism trigger = Mechanism.load(VMecha.TRIVOLCANO, "v1;0");
        TriggerVolcano.GUITriVolcano gui = (TriggerVolcano.GUITriVolcano) trigger.loadModGUI(new GUIQuestModScreen());
        gui.load();
        assertEquals("v1", gui.tVolcano.getText());
        assertTrue(gui.bOnthetop.isCheck());

        // actionPerformed returns true for the Erupt box and leaves it the only one ticked.
        assertTrue(gui.actionPerformed(gui.bErupt));
        for (MIGroupBox box : new MIGroupBox[] {gui.bOnthetop, gui.bGrows, gui.bBulge, gui.bEndErupt}) {
            assertFalse(box.isCheck());
        }
        assertTrue(gui.bErupt.isCheck());
        gui.tVolcano.setText("v2");
        gui.save();
        assertEquals("v2;3", trigger.getParams());
    }
}
