/*
 * Drives the /volcano command through a Host built afresh on a temporary folder before each test,
 * comparing the replies of host.run with the name.volcano file saved in that folder. The first
 * test takes one volcano through creation, moving, each setting and layer command, reload and
 * deletion. The second checks that layer rules breaking the limits are refused and leave the saved
 * layers as they were. The third checks that typing errors, a duplicate name, a world where
 * creation is off and a player who is not an op change neither the volcano nor its file.
 */
package org.lantetra.volcano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VolcanoCmdTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Host host;

    @Before
    public void enable() {
        host = new Host(folder.getRoot());
    }

    /**
     * Reads a volcano's saved file, its name plus .volcano in the folder's root;
     * Files.readAllLines throws if the file is missing, which is why the end of the first test
     * checks existence directly.
     */
    private List<String> saved(String name) throws IOException {
        return Files.readAllLines(new File(folder.getRoot(), name + ".volcano").toPath(), StandardCharsets.UTF_8);
    }

    @Test
    public void commandsChangeAVolcanoAndItsSavedFile() throws IOException {
        assertEquals("Volcano v1 created.", host.run("volcano create v1 10 100 stone"));
        // After the teleport, near still lists nothing; after move, the same spot lists v1, so the
        // empty list came from distance alone.
        host.player.teleport(new Location(host.world, 30, 70, -5));
        assertEquals("Near volcanoes: []", host.run("volcano near"));
        host.run("volcano move v1");
        assertEquals("Near volcanoes: [v1]", host.run("volcano near"));
        // The coord line holds the new centre and 80, its y of 70 plus the 10 given at creation,
        // just as 20 over y 64 gives 84 in VolcanoTest.
        assertTrue(saved("v1").contains("coord 30 70 -5 80"));

        for (String command : new String[] {"coord v1 5 70 -3 90", "timer v1 7", "flowed v1 12", "crater v1 3",
            "erupt v1 effu", "timerExplo v1 4", "delayExplo v1 2", "nbExplo v1 5", "start v1",
            "layer v1 6 50 stone 50 gravel", "layer v1 9 100 netherrack", "modlayer v1 1 8 100 cobblestone",
            "dellayer v1 2"}) {
            // Passing the command as the message makes a failure name the command that broke.
            assertTrue(command, host.run("volcano " + command).startsWith("Volcano v1"));
        }
        // Values are saved as typed except timerExplo and delayExplo, which are 80 and 40, twenty
        // times 4 and 2; erupt effu saves explosive false and block names are saved in capitals.
        // Of the layers, modlayer at index 1 turned the radius-6 stone and gravel layer into
        // radius 8 cobblestone, and dellayer at index 2 removed the radius-9 netherrack one.
        assertEquals(Arrays.asList("world world", "coord 5 70 -3 90", "crater 3", "explosive false", "nbExplo 5",
                "timerExplo 80", "delayExplo 40", "timer 7", "flowed 12", "start true", "layer 0 100 STONE",
                "layer 8 100 COBBLESTONE"), saved("v1"));

        // Emptying the in-memory list makes load rebuild v1 from the file alone, as the radius of
        // 8 read back shows.
        Plugin.listVolcano.clear();
        assertEquals("Volcano v1 loaded.", host.run("volcano load v1"));
        assertEquals(8, Plugin.giveVolcano("v1").layerRadius[1]);
        // Deleting must drop both the volcano in memory and its file.
        host.run("volcano del v1");
        assertNull(Plugin.giveVolcano("v1"));
        assertFalse(new File(folder.getRoot(), "v1.volcano").exists());
    }

    @Test
    public void brokenLayerRulesAreRefused() throws IOException {
        host.run("volcano create v1 20 100 stone");
        // 60 plus 30 makes 90, so the layer is refused.
        assertEquals("The rates of a layer must total 100, not 90.", host.run("volcano layer v1 3 60 stone 30 gravel"));
        // Here the total is 100, but GRAVEL's own rate is capped at 50; the lower-case Gravel is
        // still matched.
        assertEquals("The rate of GRAVEL must be from 0 to 50.", host.run("volcano layer v1 3 40 stone 60 Gravel"));
        // SAND is a known Material yet not one the command allows.
        assertEquals("Block not allowed: SAND", host.run("volcano layer v1 3 50 stone 50 sand"));
        // A rate with no block after it gets the usage line.
        assertEquals("Usage: /volcano layer <name> <radius> <rate> <block> ...", host.run("volcano layer v1 3 100"));
        assertEquals("The only layer left of Volcano v1 stays.", host.run("volcano dellayer v1 0"));
        // The first ten lines are settings, world through start, so what follows must still be the
        // single stone layer from creation.
        assertEquals(Arrays.asList("layer 0 100 STONE"), saved("v1").subList(10, saved("v1").size()));
    }

    @Test
    public void mistakesAndOthersThanOpsChangeNothing() throws IOException {
        host.run("volcano create v1 20 100 stone");
        assertEquals("Unknown volcano: v9", host.run("volcano timer v9 3"));
        assertEquals("Not a number: x", host.run("volcano timer v1 x"));
        assertEquals("Volcano v1 already exists.", host.run("volcano create v1 5 100 stone"));
        // After this command, creation in world is refused, so v2 below is never made.
        host.run("volcano world world");
        assertEquals("Volcano creation is disabled in world.", host.run("volcano create v2 5 100 stone"));
        host.player.setOp(false);
        // Once the player is not an op, even a valid command is refused.
        assertEquals("Only ops can use /volcano.", host.run("volcano timer v1 3"));
        // No command since creation has changed the timer of 5, in memory or on disk.
        assertEquals(5, Plugin.giveVolcano("v1").timerBetweenFlowed);
        assertTrue(saved("v1").contains("timer 5"));
        assertNull(Plugin.giveVolcano("v2"));
    }
}
