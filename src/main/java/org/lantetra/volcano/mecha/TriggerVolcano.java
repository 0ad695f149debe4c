/*
 * Quest mechanism that subscribes itself to one event list of a named volcano. loadParams reads
 * the volcano name and the event index; start(driver) resolves the volcano, starts a player state
 * and registers this trigger in the list picked by select. When the last player state stops, stop
 * unregisters the trigger from all five lists. The no-argument start from IMechaVolcano builds a
 * driver for QuestPlayer.nobody and launches the mechanism.
 */
package org.lantetra.volcano.mecha;

import org.lantetra.quest.QuestPlayer;
import org.lantetra.quest.mecha.IMechaDriver;
import org.lantetra.quest.mecha.Mechanism;
import org.lantetra.volcano.Plugin;
import org.lantetra.volcano.Volcano;

/**
 * Trigger of events of volcano for RPG Mechanisms.
 *
 */
public class TriggerVolcano extends Mechanism implements IMechaVolcano {

    public String nameVol = "";
    /**
     * Index of the event to listen to, matching the ONTHETOP to ENDERUPT constants at the end of
     * the class.
     */
    public int select = 0;

    /**
     * Guards start(driver) so repeated calls register only once until stop resets it.
     */
    private boolean start = false;

    public Volcano volcano;

    @Override
    protected void loadParams(String[] params) {
        // Expects "name;index", the same form getParams writes; a non-numeric index throws
        // NumberFormatException.
        nameVol = params[0];
        select = Integer.valueOf(params[1]);
        // May be null if no volcano has that name yet; start(driver) looks it up again.
        volcano = Plugin.giveVolcano(nameVol);
    }

    @Override
    public void start() {
        IMechaDriver driver = this.getContainer().newDriver(QuestPlayer.nobody);
        sendMessages(driver);
        this.launch(driver);
    }

    @Override
    public void start(IMechaDriver driver) {
        if (volcano == null) {
            volcano = Plugin.giveVolcano(nameVol);
        }

        if (volcano != null) {
            if (!start) {
                newState(driver).start();
                start = true;
                // Clearing all five lists first keeps the trigger in at most one list.
                volcano.removeOnthetop(this);
                volcano.removeGrows(this);
                volcano.removeBulge(this);
                volcano.removeErupt(this);
                volcano.removeEnderupt(this);
                // An index outside 0 to 4 leaves the trigger in no list, yet start stays true.
                if (select == ONTHETOP) {
                    volcano.addOnthetop(this);
                } else if (select == GROWS) {
                    volcano.addGrows(this);
                } else if (select == BULGE) {
                    volcano.addBulge(this);
                } else if (select == ERUPT) {
                    volcano.addErupt(this);
                } else if (select == ENDERUPT) {
                    volcano.addEnderupt(this);
                }
            }
        }
    }

    @Override
    public StateMechaPlayer newState(IMechaDriver driver) {
        return new StateVolcano(driver);
    }

    @Override
    public String getParams() {
        return nameVol + ";" + select;
    }

    @Override
    public String getParamsGUI() {
        return "";
    }
    
    @Override
    public int getType() {
        return VMecha.TRIVOLCANO;
    }

    class StateVolcano extends Mechanism.StateMechaPlayer {

        public StateVolcano(IMechaDriver driver) {
            super(TriggerVolcano.this, driver);
        }

        @Override
        public void stop() {
            super.stop();
            // Once no player state remains, the trigger unregisters from the volcano.
            if (states.isEmpty()) {
                TriggerVolcano.this.stop();
            }
        }

        @Override
        public boolean check() {
            // Always false, so this state never completes by itself.
            return false;
        }
    }

    public void stop() {
        start = false;
        if (volcano != null) {
            volcano.removeOnthetop(this);
            volcano.removeGrows(this);
            volcano.removeBulge(this);
            volcano.removeErupt(this);
            volcano.removeEnderupt(this);
        }
    }

    public static final int ONTHETOP = 0;
    public static final int GROWS = 1;
    public static final int BULGE = 2;
    public static final int ERUPT = 3;
    public static final int ENDERUPT = 4;
}
