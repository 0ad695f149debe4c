// Stand-in for Spout's main screen of a player: the popup attached to it, if any.
package org.getspout.spoutapi.gui;

public class InGameHUD {

    private PopupScreen activePopup;

    /**
     * This replaces any open popup; Spout refuses while one is already open.
     */
    public void attachPopupScreen(PopupScreen popup) {
        activePopup = popup;
    }

    public void closePopup() {
        activePopup = null;
    }

    public PopupScreen getActivePopup() {
        return activePopup;
    }
}
