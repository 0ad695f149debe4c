// Stand-in for the quest plug-in's container of mechanisms: a quest's mechanisms in order.
package org.lantetra.quest.mecha;

import java.util.ArrayList;
import java.util.List;

import org.lantetra.quest.QuestPlayer;

public class MechaContainer {

    private final List<Mechanism> mechanisms = new ArrayList<Mechanism>();

    public void add(Mechanism mechanism) {
        mechanism.container = this;
        mechanisms.add(mechanism);
    }

    public IMechaDriver newDriver(final QuestPlayer player) {
        return new IMechaDriver() {
            @Override
            public QuestPlayer getPlayer() {
                return player;
            }
        };
    }

    Mechanism next(Mechanism mechanism) {
        int i = mechanisms.indexOf(mechanism) + 1;
        return i > 0 && i < mechanisms.size() ? mechanisms.get(i) : null;
    }
}
