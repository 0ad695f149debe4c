package org.lantetra.volcano.event;

import org.lantetra.volcano.Volcano;

/**
 * This event trigger when an eruption ends.
 *
 */
public class VolcanoEndEruptEvent extends VEvent {
    
    

    public VolcanoEndEruptEvent(Volcano v) {
        super(v);
    }

    @Override
    public int getType() {
        // Reports the eruption-end kind to listeners of the shared handler list.
        return VEvent.ENDERUPT;
    }
    
}
