// Stand-in for Spout's GenericLabel.
package org.getspout.spoutapi.gui;

public class GenericLabel extends Widget {

    private String text;

    public GenericLabel() {
        this("");
    }

    public GenericLabel(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public GenericLabel setText(String text) {
        this.text = text;
        return this;
    }
}
