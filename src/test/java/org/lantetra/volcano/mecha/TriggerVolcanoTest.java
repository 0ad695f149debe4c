/*
 * Checks that a volcano trigger placed in a quest starts the quest's next mechanism each time its
 * volcano raises the chosen event, and no more once its player state is stopped. Next plays that
 * next step and only counts how often it is started.
 */
package org.lantetra.volcano.mecha;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.lantetra.quest.QuestPlayer;
import org.lantetra.quest.mecha.IMechaDriver;
import org.lantetra.quest.mecha.MechaContainer;
import org.lantetra.quest.mecha.Mechanism;
import org.lantetra.volcano.Host;

public class TriggerVolcanoTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The quest's next step, counting its starts.
     */
    static class Next extends Mechanism {
        /**
         * Raised by start; the test reads it after each batch of ticks.
         */
        int started;

        @Override
        protected void loadParams(String[] params) {
        }

        @Override
        public void start(IMechaDriver driver) {
            started++;
        }

        @Override
        public StateMechaPlayer newState(IMechaDriver driver) {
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
            return 0;
        }
    }

    @Test
    public void triggerStartsTheNextMechanismWhileItsPlayerStateLasts() throws Exception {
        Host host = new Host(folder.getRoot());
        host.run("volcano create v1 20 100 stone");
        host.run("volcano timer v1 1");
        host.run("volcano start v1");
        MechaContainer quest = new MechaContainer();
        // v1;1 names volcano v1 and the event with index 1.
        Mechanism trigger = Mechanism.load(VMecha.TRIVOLCANO, "v1;1");
        Next next = new Next();
        quest.add(trigger);
        // Added after the trigger, Next is the mechanism the trigger starts.
        quest.add(next);
        // The driver ties the trigger to the host's player through a QuestPlayer.
        trigger.start(quest.newDriver(new QuestPlayer(host.player)));

        host.server.tick(40);
        // Forty ticks bring two matching events, so two starts.
        assertEquals(2, next.started);
        // Stopping the trigger's first player state ends its watch, so another forty ticks add no
        // start.
        trigger.states.get(0).stop();
        host.server.tick(40);
        assertEquals(2, next.started);
    }
}
