/*
 * Action mechanism for volcanoes: it takes no parameters and does nothing when started. newState
 * gives no player state, and both parameter strings are empty.
 */
package org.lantetra.volcano.mecha;

import org.lantetra.quest.mecha.IMechaDriver;
import org.lantetra.quest.mecha.Mechanism;

/**
 * Mechanism that manages the RPG Mechas to the volcano.
 *
 */
public class ActionVolcano extends Mechanism {

    @Override
    protected void loadParams(String[] params) {
    }

    @Override
    public void start(IMechaDriver driver) {
    }

    @Override
    public Mechanism.StateMechaPlayer newState(IMechaDriver driver) {
        return null;
    }

    @Override
    public String getParams() {
        return "";
    }

    @Override
    public String getParamsGUI() {
        return "";
    }

    @Override
    public int getType() {
        // The action code 2001 from VMecha.
        return VMecha.ACTVOLCANO;
    }
    
}
