/*
 * Runs volcanoes through time on the Host's server. Volcanoes are made with /volcano commands
 * through a fresh Host on a temporary folder, the scheduler is advanced with host.server.tick, and
 * lava flows are raised as BlockFromToEvents. The tests then read block types, volcano fields, the
 * event names gathered in host.events and the explosion yields in host.yields. They cover the
 * growth of the centre column, how flows set into their layer's block, an explosive eruption, and
 * reloading a saved volcano from the same folder.
 */
package org.lantetra.volcano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.block.BlockFromToEvent;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VolcanoTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Host host;

    @Before
    public void enable() {
        host = new Host(folder.getRoot());
    }

    /**
     * Puts lava at the spot and reports it flowing into the block below, returning the source so
     * that a test can later see what it set into.
     */
    private Block flow(int x, int y, int z) {
        Block block = host.world.getBlockAt(x, y, z);
        block.setType(Material.LAVA);
        host.server.getPluginManager().callEvent(new BlockFromToEvent(block, host.world.getBlockAt(x, y - 1, z)));
        return block;
    }

    @Test
    public void popsStackUpTheCentreColumnThenReachTheTopOnce() {
        host.run("volcano create v1 3 100 stone");
        host.run("volcano timer v1 1");
        host.run("volcano start v1");
        // 160 ticks, eight seconds at twenty ticks a second.
        host.server.tick(20 * 8);

        // A height of 3 gives three Grows then one OnTheTop, and the column from the centre at y
        // 64 up to 67 is lava.
        assertEquals(Arrays.asList("Grows", "Grows", "Grows", "OnTheTop"), host.events);
        for (int y = 64; y <= 67; y++) {
            assertEquals(Material.LAVA, host.world.getBlockAt(0, y, 0).getType());
        }
        // Reaching the top leaves the volcano effusive.
        assertTrue(Plugin.giveVolcano("v1").effusive);
    }

    @Test
    public void flowsTurnIntoTheirLayerBlockButNotDuringEruptionNorInTheCrater() {
        host.run("volcano create v1 20 100 stone");
        host.run("volcano layer v1 5 100 cobblestone");
        host.run("volcano crater v1 2");
        // inner lies 3 out on x, inside the radius-5 layer; outer lies 6 out on x and 2 on z,
        // beyond it; crater lies within the crater of 2.
        Block inner = flow(3, 65, 0);
        Block outer = flow(-6, 65, 2);
        Block crater = flow(1, 65, 1);
        Volcano volcano = Plugin.giveVolcano("v1");
        // A flow raised while inEruption is set must be left alone, even after the flag is
        // cleared.
        volcano.inEruption = true;
        Block erupting = flow(7, 65, 0);
        volcano.inEruption = false;

        host.server.tick(20 * 10);
        assertEquals(Material.LAVA, outer.getType());
        // After ten seconds the outer flow is still lava and after twelve it has set, so a flow
        // sets between 200 and 240 ticks after it starts.
        host.server.tick(20 * 2);
        // inner takes the first layer's stone and outer the radius-5 layer's cobblestone, while
        // the crater flow and the flow made during the eruption stay lava.
        assertEquals(Material.STONE, inner.getType());
        assertEquals(Material.COBBLESTONE, outer.getType());
        assertEquals(Material.LAVA, crater.getType());
        assertEquals(Material.LAVA, erupting.getType());
    }

    @Test
    public void explosiveVolcanoOnItsTopErupts() {
        host.run("volcano create v1 20 100 stone");
        host.run("volcano start v1");
        Volcano volcano = Plugin.giveVolcano("v1");
        // Sets effusive directly instead of waiting for the column to grow; an explosive volcano
        // in that state goes on to bulge, erupt and end.
        volcano.effusive = true;
        host.server.tick(700);

        // Grows events can come in between, so only the eruption's own events are compared.
        host.events.removeAll(Arrays.asList("Grows"));
        assertEquals(Arrays.asList("Bulge", "Erupt", "EndErupt"), host.events);
        // Three explosions are expected, each reported with a yield of 0.
        assertEquals(Arrays.asList(0F, 0F, 0F), host.yields);
        // The eruption clears the effusive flag again.
        assertFalse(volcano.effusive);

        // With the effusive type and the flag set again, the same three events still come within
        // 600 ticks.
        host.run("volcano erupt v1 effu");
        volcano.effusive = true;
        host.server.tick(600);
        host.events.removeAll(Arrays.asList("Grows"));
        assertEquals(Arrays.asList("Bulge", "Erupt", "EndErupt"), host.events);
    }

    @Test
    public void savedVolcanoLoadsBackWithItsSettingsAndLayers() {
        host.run("volcano create v1 20 60 stone 40 gravel");
        host.run("volcano layer v1 4 100 cobblestone");
        host.run("volcano crater v1 2");
        host.run("volcano erupt v1 effu");
        host.run("volcano timerExplo v1 7");
        host.run("volcano start v1");

        // A second Host on the same folder reads v1 back from its saved file, so the values
        // checked below come from that file.
        new Host(folder.getRoot());
        Volcano volcano = Plugin.giveVolcano("v1");
        // maxY 84 is 64 plus the 20 given at creation, timerExplo 140 is the typed 7 times twenty,
        // and erupt effu leaves typeExplosive false.
        assertEquals(Arrays.asList("world", 0, 64, 0, 84, 2, true, false, 140, true),
                Arrays.asList(volcano.world.getName(), volcano.refPointX, volcano.refPointY, volcano.refPointZ,
                        volcano.maxY, volcano.crater, volcano.throat, volcano.typeExplosive, volcano.timerExplo,
                        volcano.isStart()));
        // The stone and gravel given at creation form layer 0 at radius 0 and the cobblestone
        // forms layer 1 at radius 4, each block keeping its rate.
        assertEquals(0, volcano.layerRadius[0]);
        assertEquals(4, volcano.layerRadius[1]);
        assertEquals(Arrays.asList(60, Material.STONE, 40, Material.GRAVEL, 100, Material.COBBLESTONE),
                Arrays.asList(volcano.popLayer[0].getRateH(0), volcano.popLayer[0].getMat(0), volcano.popLayer[0].getRateH(1),
                        volcano.popLayer[0].getMat(1), volcano.popLayer[1].getRateH(0), volcano.popLayer[1].getMat(0)));
    }
}
