// Stand-in for the quest plug-in's IMechaDriver: what carries a quest from one mechanism to the next.
package org.lantetra.quest.mecha;

import org.lantetra.quest.QuestPlayer;

public interface IMechaDriver {

    QuestPlayer getPlayer();
}
