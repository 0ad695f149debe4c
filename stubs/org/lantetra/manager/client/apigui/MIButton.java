// Stand-in for the client mod's button.
package org.lantetra.manager.client.apigui;

public class MIButton extends MIWidget {

    public final String label;

    public MIButton(String label, int x, int y, int width, int height) {
        this.label = label;
    }
}
