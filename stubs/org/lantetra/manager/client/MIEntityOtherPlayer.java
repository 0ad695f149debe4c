// Stand-in for the client mod's entity of another player.
package org.lantetra.manager.client;

public class MIEntityOtherPlayer {
}
