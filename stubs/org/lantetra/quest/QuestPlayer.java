// Stand-in for the quest plug-in's QuestPlayer: the player a quest runs for; nobody has none.
package org.lantetra.quest;

import org.bukkit.entity.Player;

public class QuestPlayer {

    public static final QuestPlayer nobody = new QuestPlayer(null);

    public final Player player;

    public QuestPlayer(Player player) {
        this.player = player;
    }
}
