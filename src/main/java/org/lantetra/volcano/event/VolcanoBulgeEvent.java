package org.lantetra.volcano.event;

import org.lantetra.volcano.Volcano;

/**
 * The event of the volcano when bulge it.
 *
 */
public class VolcanoBulgeEvent extends VEvent {
    
    

    public VolcanoBulgeEvent(Volcano v) {
        super(v);
    }

    @Override
    public int getType() {
        // Reports the bulge kind to listeners of the shared handler list.
        return VEvent.BULGE;
    }
    
}
