// Stand-in for the client mod's label.
package org.lantetra.manager.client.apigui;

public class MILabel extends MIWidget {

    public final String text;

    public MILabel(String text, int x, int y) {
        this.text = text;
    }
}
