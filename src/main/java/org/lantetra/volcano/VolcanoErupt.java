/*
 * Plans an eruption and carries out its steps. An instance built with only a volcano checks the
 * conditions in erupt() and schedules a sequence; instances built with a state run as delayed
 * tasks that each do one step. The sequence is a bulge event now, then the erupt event and first
 * explosion at the delay, further explosions spaced randomly, and an end step 20 ticks after that.
 */
package org.lantetra.volcano;

import java.util.Random;

import org.bukkit.Bukkit;
import org.lantetra.volcano.event.VolcanoBulgeEvent;
import org.lantetra.volcano.event.VolcanoEndEruptEvent;
import org.lantetra.volcano.event.VolcanoEruptEvent;

/**
 * Class erupt
 */
public class VolcanoErupt implements Runnable {
    
    /**
     * Step codes read by run() on the delayed instances.
     */
    public static final int ERUPT = 1;
    public static final int ENDERUPT = 2;
    public static final int EVENTERUPT = 3;
    
    public int id;
    
    private int state;
    
    /**
     * Volcano
     */
    private Volcano volcano;
    
    /**
     * boolean is begin erupt
     */
    private boolean beginErupt = false;    
    
    public VolcanoErupt(Volcano volcano) {
        this.volcano = volcano;
    }
    
    public VolcanoErupt(Volcano volcano, int state) {
        this.volcano = volcano;
        this.state = state;
    }
    
    public void erupt() {
        // inEruption is set before anything is scheduled, so the periodic check does not start a
        // second sequence while one is pending.
        if (volcano.typeExplosive && volcano.canErupt && volcano.enable && volcano.effusive && !volcano.inEruption) {
            Random rand = new Random();
            volcano.inEruption = true;
            
            /*
             * Timer explosion
             */
            int timerExplo = 0;
            // delay is drawn from 0 to delayExplo - 1; with timerExplo 100 and delayExplo 40, the
            // first explosion lands 100 to 139 ticks later.
            int delay = 0;
            if (volcano.timerExplo > 0) {
                timerExplo = volcano.timerExplo;
            }
            if (volcano.delayExplo > 0) {
                delay = rand.nextInt(volcano.delayExplo);
            }

            erupt(rand, timerExplo + delay);
        }
    }
    
    public void erupt(Random rand, long second) {
        volcano.callEvent(new VolcanoBulgeEvent(volcano));
        Bukkit.getScheduler().scheduleSyncDelayedTask(Plugin.it, new VolcanoErupt(volcano, EVENTERUPT), second);
        for (int i = 0; i < volcano.nbExplo; i++) {
            Bukkit.getScheduler().scheduleSyncDelayedTask(Plugin.it, new VolcanoErupt(volcano, ERUPT), second);
            // Adds 0, 10, ... 60 ticks after each explosion, the last one included; with nbExplo
            // 2, start 100 and draws 30 and 50, explosions fire at 100 and 130 and the end fires
            // at 180 + 20 = 200.
            second += rand.nextInt(7) * 10;
        }
        Bukkit.getScheduler().scheduleSyncDelayedTask(Plugin.it, new VolcanoErupt(volcano, ENDERUPT), second + 20L);
    }
    
    @Override
    public void run() {
        if (state == ERUPT) {
            // An explosion step marks the volcano as erupting again in case the flag was cleared
            // while it was waiting.
            if (!volcano.inEruption) {
                volcano.inEruption = true;
            }
            volcano.explode();
        } else if (state == ENDERUPT) {
            // The end step clears effusive, so erupt() will not start another sequence until
            // effusive is set true again.
            volcano.listFlowed.clear();
            volcano.inEruption = false;
            volcano.effusive = false;
            volcano.callEvent(new VolcanoEndEruptEvent(volcano));
        } else if (state == EVENTERUPT) {
            volcano.callEvent(new VolcanoEruptEvent(volcano));
        }
    }

}
