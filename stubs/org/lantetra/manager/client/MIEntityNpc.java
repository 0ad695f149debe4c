// Stand-in for the client mod's NPC entity.
package org.lantetra.manager.client;

public class MIEntityNpc {
}
