// Stand-in for the client mod's IMIHandler: the callbacks the mod gives a module.
package org.lantetra.manager.client;

import unnamed.FontRenderer;
import unnamed.RenderManager;

public interface IMIHandler {

    void init();

    void recievePreLogin();

    void recieveLogin();

    void renderNpc(RenderManager renderManager, MIEntityNpc entityNpc, double x, double y, double z);

    void renderOtherPlayer(RenderManager renderManager, MIEntityOtherPlayer entityOtherPlayer, double x, double y, double z, float float1);

    void renderGameOverlay(FontRenderer fontRenderer, int no1, int no2);

    void onEventKey(int eventKey);
}
