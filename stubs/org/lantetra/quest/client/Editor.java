// Stand-in for the client mod's quest editor: opens a saved mechanism's editor, clicks a box, saves.
package org.lantetra.quest.client;

import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGroupBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.quest.client.guinpcmod.GUIQuestModScreen;
import org.lantetra.quest.client.mecha.Mechanism;
import org.lantetra.volcano.client.VMecha;

/**
 * Arguments: the saved params of a volcano trigger (e.g. "v1;0"), and the label of the box to
 * click (e.g. "Erupt"). Prints the editor's fields, then the params saved after the click.
 */
public class Editor {

    public static void main(String[] args) throws Exception {
        VMecha.init();
        Mechanism mechanism = Mechanism.load(VMecha.TRIVOLCANO, args[0]);
        MIGui gui = mechanism.loadModGUI(new GUIQuestModScreen());
        gui.load();
        for (MIWidget widget : gui.widgets) {
            if (widget instanceof MILabel) {
                System.out.print(((MILabel) widget).text + ": ");
            } else if (widget instanceof MITextField) {
                System.out.println("[" + ((MITextField) widget).getText() + "]");
            } else if (((MIGroupBox) widget).isCheck()) {
                System.out.println("checked: " + ((MIGroupBox) widget).label);
            }
        }
        for (MIWidget widget : gui.widgets) {
            if (widget instanceof MIButton && ((MIButton) widget).label.equals(args[1])) {
                gui.actionPerformed((MIButton) widget);
            }
        }
        gui.save();
        System.out.println("params: " + mechanism.getParams());
    }
}
