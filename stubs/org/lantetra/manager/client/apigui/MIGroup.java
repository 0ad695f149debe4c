// Stand-in for the client mod's group of boxes, of which one at most is checked.
package org.lantetra.manager.client.apigui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MIGroup {

    private final List<MIWidget> boxes = new ArrayList<MIWidget>();

    public void add(MIWidget[] widgets) {
        boxes.addAll(Arrays.asList(widgets));
    }

    /**
     * Checks the clicked box of the group and unchecks the others; false for any other button.
     */
    public boolean actionPerformed(MIButton button) {
        if (!boxes.contains(button)) {
            return false;
        }
        for (MIWidget box : boxes) {
            ((MIGroupBox) box).check(box == button);
        }
        return true;
    }
}
