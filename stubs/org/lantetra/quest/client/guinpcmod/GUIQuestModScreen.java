// Stand-in for the client mod's quest editor screen.
package org.lantetra.quest.client.guinpcmod;

import org.lantetra.manager.client.apigui.MIScreen;

public class GUIQuestModScreen extends MIScreen {
}
