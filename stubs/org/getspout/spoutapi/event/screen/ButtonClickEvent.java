// Stand-in for Spout's ButtonClickEvent.
package org.getspout.spoutapi.event.screen;

import org.getspout.spoutapi.gui.GenericButton;
import org.getspout.spoutapi.player.SpoutPlayer;

public class ButtonClickEvent {

    private final SpoutPlayer player;

    /**
     * The button argument is dropped here, unlike Spout's event, which keeps it and returns it
     * from getButton.
     */
    public ButtonClickEvent(SpoutPlayer player, GenericButton button) {
        this.player = player;
    }

    public SpoutPlayer getPlayer() {
        return player;
    }
}
