// Stand-in for Spout's ContainerType.
package org.getspout.spoutapi.gui;

public enum ContainerType {
    VERTICAL, OVERLAY
}
