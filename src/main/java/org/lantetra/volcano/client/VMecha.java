/*
 * Holds the volcano mechanism type ids and registers TriggerVolcano under TRIVOLCANO with
 * Mechanism.
 */
package org.lantetra.volcano.client;

import org.lantetra.quest.client.mecha.Mechanism;

public class VMecha {
    
    public static final int TRIVOLCANO = 2000;
    public static final int ACTVOLCANO = 2001;
    
    public static void init() {
        Mechanism.add(TRIVOLCANO, TriggerVolcano.class);
    }

}
