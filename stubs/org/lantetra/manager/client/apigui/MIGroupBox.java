// Stand-in for the client mod's check box.
package org.lantetra.manager.client.apigui;

public class MIGroupBox extends MIButton {

    private boolean checked;

    public MIGroupBox(String label, int x, int y, int width, int height) {
        super(label, x, y, width, height);
    }

    public void check(boolean checked) {
        this.checked = checked;
    }

    public boolean isCheck() {
        return checked;
    }
}
