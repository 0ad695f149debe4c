// Stand-in for the client mod's screen; nothing is drawn.
package org.lantetra.manager.client.apigui;

public class MIScreen {
}
