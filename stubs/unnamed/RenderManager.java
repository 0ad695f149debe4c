// Stand-in for Minecraft's client render manager; a renderer is not rebuilt here.
package unnamed;

public class RenderManager {
}
