// Stand-in for Spout's TextFieldChangeEvent.
package org.getspout.spoutapi.event.screen;

public class TextFieldChangeEvent {

    private boolean cancelled;

    public void setCancelled(boolean cancelled) {
        // The flag is only stored and nothing reads it, unlike Spout, where cancelling this event
        // undoes the text change.
        this.cancelled = cancelled;
    }
}
