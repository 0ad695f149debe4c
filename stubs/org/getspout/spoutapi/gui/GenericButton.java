// Stand-in for Spout's GenericButton: text, colours and enabled state; onButtonClick is overridden.
package org.getspout.spoutapi.gui;

import org.getspout.spoutapi.event.screen.ButtonClickEvent;

/**
 * This button extends the label directly, whereas Spout's button is a control that holds a label.
 */
public class GenericButton extends GenericLabel {

    private Color color = new Color(1f, 1f, 1f);
    private Color hoverColor = color;
    private Color disabledColor = color;
    private boolean enabled = true;

    public Color getColor() {
        return color;
    }

    public GenericButton setColor(Color color) {
        this.color = color;
        return this;
    }

    public GenericButton setHoverColor(Color color) {
        this.hoverColor = color;
        return this;
    }

    public GenericButton setDisabledColor(Color color) {
        this.disabledColor = color;
        return this;
    }

    public GenericButton setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public void onButtonClick(ButtonClickEvent event) {
    }
}
