// Stand-in for Spout's GenericTextField: the text a client typed.
package org.getspout.spoutapi.gui;

import org.getspout.spoutapi.event.screen.TextFieldChangeEvent;

public class GenericTextField extends Widget {

    private String text = "";
    private boolean focus;
    private boolean enabled = true;

    public String getText() {
        return text;
    }

    public GenericTextField setText(String text) {
        this.text = text;
        return this;
    }

    public GenericTextField setFocus(boolean focus) {
        this.focus = focus;
        return this;
    }

    public GenericTextField setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public void onTextFieldChange(TextFieldChangeEvent event) {
    }
}
