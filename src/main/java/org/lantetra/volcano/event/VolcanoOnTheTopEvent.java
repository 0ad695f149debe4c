package org.lantetra.volcano.event;

import org.lantetra.volcano.Volcano;

/**
 * The event of the volcano when on the top...
 *
 */
public class VolcanoOnTheTopEvent extends VEvent {
    
    

    public VolcanoOnTheTopEvent(Volcano v) {
        super(v);
    }

    @Override
    public int getType() {
        // Reports the on-the-top kind to listeners of the shared handler list.
        return VEvent.ONTHETOP;
    }
    
}
