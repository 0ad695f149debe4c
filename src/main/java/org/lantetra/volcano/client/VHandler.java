/*
 * Client handler whose constructor and callbacks are all empty: initialization, pre-login and
 * login notices, NPC and other-player rendering, overlay drawing and key events do nothing, so
 * registering it adds no client behavior.
 */
package org.lantetra.volcano.client;

import org.lantetra.manager.client.IMIHandler;
import org.lantetra.manager.client.MIEntityNpc;
import org.lantetra.manager.client.MIEntityOtherPlayer;

import unnamed.FontRenderer;
import unnamed.RenderManager;

public class VHandler implements IMIHandler {
    
    public VHandler() {
        
    }
    
    @Override
    public void init() {

	}
    
    @Override
    public void recievePreLogin() {

	}
    
    @Override
    public void recieveLogin() {

	}
    
    @Override
    public void renderNpc(RenderManager renderManager, MIEntityNpc entityNpc, double x, double y, double z) {

	}
    
    @Override
    public void renderOtherPlayer(RenderManager renderManager, MIEntityOtherPlayer entityOtherPlayer, double x, double y, double z, float float1) {

    }
    
    @Override
    public void renderGameOverlay(FontRenderer fontRenderer, int no1, int no2) {

	}
    
    @Override
    public void onEventKey(int eventKey) {
        
    }
}
