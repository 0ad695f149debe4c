// Stand-in for the client mod's widget; nothing is drawn.
package org.lantetra.manager.client.apigui;

public class MIWidget {
}
