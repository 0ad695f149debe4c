package org.lantetra.volcano.mecha;

/**
 * Mechanism Interface of volcano.
 * 
 */
public interface IMechaVolcano {
    
    /**
     * Called by the volcano when the subscribed phase happens, with no player attached.
     */
    public void start();
    
}
