// Stand-in for the client mod's text field: its text, cut to its maximum length.
package org.lantetra.manager.client.apigui;

public class MITextField extends MIWidget {

    private String text;
    private int maxLength = 32;

    public MITextField(String text, int x, int y, int width, int height) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    public void setMaxStringLength(int maxLength) {
        this.maxLength = maxLength;
    }
}
