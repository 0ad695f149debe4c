/*
 * Event fired with the volcano when it grows; getType reports VEvent.GROWS.
 */
package org.lantetra.volcano.event;

import org.lantetra.volcano.Volcano;

/**
 * Class when started growing the volcano.
 *
 */
public class VolcanoGrowsEvent extends VEvent {
    
    

    public VolcanoGrowsEvent(Volcano v) {
        super(v);
    }

    @Override
    public int getType() {
        return VEvent.GROWS;
    }
    
}
