// Stand-in for Spout's Color.
package org.getspout.spoutapi.gui;

public class Color {

    private final float red;
    private final float green;
    private final float blue;

    /**
     * No alpha is kept and no getters exist here, unlike Spout's Color.
     */
    public Color(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }
}
