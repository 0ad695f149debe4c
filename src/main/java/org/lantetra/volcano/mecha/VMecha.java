/*
 * Holds the type codes and display names of the volcano mechanisms; init registers the trigger
 * mechanism with the quest mechanism registry.
 */
package org.lantetra.volcano.mecha;

import org.lantetra.quest.mecha.Mechanism;
import org.lantetra.volcano.Plugin;

/**
 * Class that start all the Mechanisms for Volcano.
 *
 */
public class VMecha {
    
    public static final int TRIVOLCANO = 2000;
    public static final int ACTVOLCANO = 2001;

    /**
     * Both mechanisms use the same display name.
     */
    public static final String STRTRIVOLCANO = "Volcano";
    public static final String STRACTVOLCANO = "Volcano";
    
    public static void init() {
        Plugin.log("init mechanism");
        // Only the trigger is registered here; the action code 2001 is not.
        Mechanism.add(1, TRIVOLCANO, STRTRIVOLCANO, TriggerVolcano.class);
    }
    
}
