// Stand-in for Minecraft's client font renderer; a renderer is not rebuilt here.
package unnamed;

public class FontRenderer {
}
