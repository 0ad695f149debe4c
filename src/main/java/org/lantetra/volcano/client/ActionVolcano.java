/*
 * Quest mechanism of type ACTVOLCANO that has no editing GUI and no parameters: loadModGUI and
 * getParams return null, and loading parameters does nothing.
 */
package org.lantetra.volcano.client;

import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.quest.client.guinpcmod.GUIQuestModScreen;
import org.lantetra.quest.client.mecha.Mechanism;

public class ActionVolcano extends Mechanism {
    @Override
    public int getType() {
        return VMecha.ACTVOLCANO;
    }
    
    public MIGui loadModGUI(GUIQuestModScreen screen) {
        return null;
    }

    @Override
    public String getParams() {
        return null;
    }

    @Override
    protected void loadParams(String[] params) {
    }

    @Override
    protected void loadParamsGUI(String[] params) {
        
    }
}
