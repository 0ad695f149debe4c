// Stand-in for Spout's SpoutPlayer: a player with a main screen, and clicks as its client would send them.
package org.getspout.spoutapi.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.getspout.spoutapi.event.screen.ButtonClickEvent;
import org.getspout.spoutapi.gui.GenericButton;
import org.getspout.spoutapi.gui.InGameHUD;

public class SpoutPlayer extends Player {

    private final InGameHUD mainScreen = new InGameHUD();

    public SpoutPlayer(String name, Location location) {
        super(name, location);
    }

    public InGameHUD getMainScreen() {
        return mainScreen;
    }

    /**
     * What Spout does when this player's client clicks a button.
     */
    public void click(GenericButton button) {
        button.onButtonClick(new ButtonClickEvent(this, button));
    }
}
