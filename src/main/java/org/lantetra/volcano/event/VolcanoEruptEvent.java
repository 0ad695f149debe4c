package org.lantetra.volcano.event;

import org.lantetra.volcano.Volcano;

/**
 * This event trigger when started an eruption.
 *
 */
public class VolcanoEruptEvent extends VEvent {
    
    

    public VolcanoEruptEvent(Volcano v) {
        super(v);
    }

    @Override
    public int getType() {
        // Reports the eruption-start kind to listeners of the shared handler list.
        return VEvent.ERUPT;
    }
    
}
