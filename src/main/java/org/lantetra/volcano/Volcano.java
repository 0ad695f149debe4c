/*
 * Holds one volcano's settings, layers and running state, and persists them to "<name>.volcano" in
 * the data folder. Plugin's task calls second() once a second. That call counts the volcano's own
 * clock, pops lava in the centre column every timerBetweenFlowed seconds while both start and
 * enable are set, and hardens lava reported through newFlowed. Lava older than timerFlowed seconds
 * becomes a block picked from the layer that matches its distance from the centre. Mechanisms
 * subscribe to a VEvent kind, and callEvent starts them after the server's listeners have seen the
 * event.
 */
package org.lantetra.volcano;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.lantetra.volcano.event.VEvent;
import org.lantetra.volcano.event.VolcanoGrowsEvent;
import org.lantetra.volcano.event.VolcanoOnTheTopEvent;
import org.lantetra.volcano.mecha.IMechaVolcano;

/**
 * A volcano: its place and height, its layers, its timers, and its state while it grows and erupts.
 */
public class Volcano {

    /**
     * Locations of the explosions started by volcanoes, so that VolcanoExplode knows them.
     */
    public static final List<Location> listExplode = new ArrayList<Location>();

    public String name;
    public World world;
    /**
     * Centre of the volcano at its base, and its highest point.
     */
    public int refPointX;
    public int refPointY;
    public int refPointZ;
    /**
     * The top of the volcano; pop never places lava above it.
     */
    public int maxY;

    /**
     * Set through setCrater so that throat stays true exactly when the crater is wider than 0.
     */
    public int crater = 0;
    public boolean throat = false;

    public boolean typeExplosive = true;
    public int nbExplo = 3;
    /**
     * In ticks.
     */
    public int timerExplo = 100;
    public int delayExplo = 100;

    /**
     * In seconds.
     */
    public int timerBetweenFlowed = 5;
    public int timerFlowed = 10;

    /**
     * Both this and start must be true for lava to pop.
     */
    public boolean enable = false;
    public boolean canErupt = false;
    public boolean inEruption = false;
    /**
     * Becomes true the first time pop reaches the top, so VolcanoOnTheTopEvent fires only while it
     * was false.
     */
    public boolean effusive = false;
    public boolean start = false;

    /**
     * Parallel arrays of the same length: layer i picks its blocks from popLayer[i] and applies
     * from distance layerRadius[i] outwards.
     */
    public PopBlock[] popLayer = new PopBlock[0];
    public int[] layerRadius = new int[0];

    /**
     * Lava blocks that have flowed, with the second they were seen.
     */
    public final Map<Block, Long> listFlowed = new LinkedHashMap<Block, Long>();

    public final VolcanoErupt volcanoErupt = new VolcanoErupt(this);

    /**
     * The mechanisms subscribed to each phase, indexed by the VEvent kinds.
     */
    private final List<List<IMechaVolcano>> mechas = new ArrayList<List<IMechaVolcano>>();

    private final Random rand = new Random();
    /**
     * The volcano's own clock, one per second() call; the values stored in listFlowed are read
     * against it.
     */
    private long seconds = 0;
    /**
     * Counts only while the volcano is started and enabled, and resets to 0 at each pop.
     */
    private int secondsSincePop = 0;

    public Volcano(String name) {
        this.name = name;
        // One list for each index from 0 through VEvent.ENDERUPT, so every kind passed to
        // mechas.get must lie in that range.
        for (int i = 0; i <= VEvent.ENDERUPT; i++) {
            mechas.add(new ArrayList<IMechaVolcano>());
        }
    }

    public boolean isStart() {
        return start;
    }

    public int getTimerBetweenFlowed() {
        return timerBetweenFlowed;
    }

    public int getTimerFlowed() {
        return timerFlowed;
    }

    public int getTimerExplo() {
        return timerExplo / 20;
    }

    public int getDelayExplo() {
        return delayExplo / 20;
    }

    public void setCrater(int crater) {
        this.crater = crater;
        throat = crater > 0;
    }

    /**
     * Chebyshev distance in x and z, so areas are squares. For a centre at x 10, z 10 and a point
     * at x 13, z 5, it is max(3, 5) = 5.
     */
    private int distance(int x, int z) {
        return Math.max(Math.abs(x - refPointX), Math.abs(z - refPointZ));
    }

    /**
     * The area is a square of 257 by 257 blocks centred on the volcano, at any height.
     */
    public boolean inZoneActiv(int x, int z) {
        return distance(x, z) <= 128;
    }

    /**
     * Within the volcano's area, whose radius is the larger of its height and its largest layer
     * radius.
     */
    public boolean insideChunk(int x, int z) {
        // Height and layer radii compete: a height of 20 with radii 0, 12 and 30 gives 30.
        int radius = maxY - refPointY;
        for (int r : layerRadius) {
            radius = Math.max(radius, r);
        }
        return distance(x, z) <= radius;
    }

    public boolean inside(int x, int y, int z) {
        // The bounds are inclusive at both refPointY and maxY.
        return insideChunk(x, z) && y >= refPointY && y <= maxY;
    }

    public boolean inCrater(int x, int z) {
        return distance(x, z) <= crater;
    }

    /**
     * The layer with the largest radius not above the distance from the centre.
     */
    private PopBlock layerAt(int x, int z) {
        int d = distance(x, z);
        int best = -1;
        for (int i = 0; i < layerRadius.length; i++) {
            // With radii 0, 12 and 30, a distance of 15 picks layer 1 and a distance of 40 picks
            // layer 2. On equal radii the strict > keeps the lower index. Because layer 0 has
            // radius 0, any volcano with a layer always matches.
            if (layerRadius[i] <= d && (best < 0 || layerRadius[i] > layerRadius[best])) {
                best = i;
            }
        }
        return best < 0 ? null : popLayer[best];
    }

    /**
     * Puts a layer at index num, replacing the one there or adding it at the end. Layer 0 has
     * radius 0, so that every block of the area belongs to a layer.
     */
    public void setLayer(int num, int radius, PopBlock pop) {
        // Only num equal to the length grows the arrays, by one, so that layers stay contiguous.
        if (num == popLayer.length) {
            popLayer = Arrays.copyOf(popLayer, num + 1);
            layerRadius = Arrays.copyOf(layerRadius, num + 1);
        }
        popLayer[num] = pop;
        layerRadius[num] = num == 0 ? 0 : radius;
    }

    public void delLayer(int num) {
        for (int i = num; i + 1 < popLayer.length; i++) {
            popLayer[i] = popLayer[i + 1];
            layerRadius[i] = layerRadius[i + 1];
        }
        // layerRadius is cut to the new length of popLayer so that both arrays stay the same size.
        popLayer = Arrays.copyOf(popLayer, popLayer.length - 1);
        layerRadius = Arrays.copyOf(layerRadius, popLayer.length);
        // The layer that now comes first must cover the centre: radii 0, 12, 30 after deleting
        // layer 0 become 0, 30.
        layerRadius[0] = 0;
    }

    public void newFlowed(Block block) {
        // Only the first sighting is kept, so a block that flows again does not restart its timer.
        if (!listFlowed.containsKey(block)) {
            listFlowed.put(block, seconds);
        }
    }

    /**
     * Run once a second: pops lava when its time has come, and turns old flows into layer blocks.
     */
    public void second() {
        seconds++;
        // The && short-circuits, so the counter advances only while the volcano is started and
        // enabled.
        if (start && enable && ++secondsSincePop >= timerBetweenFlowed) {
            secondsSincePop = 0;
            pop();
        }
        // Entries are removed through the iterator, which lets the map shrink during the loop.
        for (Iterator<Map.Entry<Block, Long>> it = listFlowed.entrySet().iterator(); it.hasNext();) {
            Map.Entry<Block, Long> flow = it.next();
            // The comparison is strict: with flowed at 10, lava recorded at second 100 hardens at
            // second 111.
            if (seconds - flow.getValue() > timerFlowed) {
                Block block = flow.getKey();
                PopBlock layer = layerAt(block.getX(), block.getZ());
                // Only lava that is still there is replaced. The entry is dropped either way, so a
                // block is hardened at most once per sighting.
                if (layer != null && (block.getType() == Material.LAVA || block.getType() == Material.STATIONARY_LAVA)) {
                    block.setType(layer.pick(rand));
                }
                it.remove();
            }
        }
    }

    /**
     * Lava at the lowest air block of the centre column, or at the top when the column is full.
     */
    private void pop() {
        int y = refPointY;
        // Type id 0 is air. With refPointY 60, maxY 80 and blocks 60 to 64 filled, y stops at 65.
        while (y < maxY && world.getBlockAt(refPointX, y, refPointZ).getTypeId() != 0) {
            y++;
        }
        // When the column is full up to maxY, y ends at maxY and the top block itself becomes
        // lava.
        world.getBlockAt(refPointX, y, refPointZ).setType(Material.LAVA);
        if (y < maxY) {
            callEvent(new VolcanoGrowsEvent(this));
        } else if (!effusive) {
            effusive = true;
            callEvent(new VolcanoOnTheTopEvent(this));
        }
    }

    /**
     * One explosion at the top.
     */
    public void explode() {
        Location loc = new Location(world, refPointX, maxY, refPointZ);
        // Recorded before the explosion is created, so listeners handling the explosion during
        // this call can already find its location.
        listExplode.add(loc);
        world.createExplosion(loc, 4F);
    }

    public void callEvent(VEvent e) {
        Plugin.server.getPluginManager().callEvent(e);
        // The subscribers are iterated over a copy, so a mechanism may add or remove itself from
        // within start().
        for (IMechaVolcano mecha : new ArrayList<IMechaVolcano>(mechas.get(e.getType()))) {
            mecha.start();
        }
    }

    public void addOnthetop(IMechaVolcano m) {
        mechas.get(VEvent.ONTHETOP).add(m);
    }

    public void removeOnthetop(IMechaVolcano m) {
        mechas.get(VEvent.ONTHETOP).remove(m);
    }

    public void addGrows(IMechaVolcano m) {
        mechas.get(VEvent.GROWS).add(m);
    }

    public void removeGrows(IMechaVolcano m) {
        mechas.get(VEvent.GROWS).remove(m);
    }

    public void addBulge(IMechaVolcano m) {
        mechas.get(VEvent.BULGE).add(m);
    }

    public void removeBulge(IMechaVolcano m) {
        mechas.get(VEvent.BULGE).remove(m);
    }

    public void addErupt(IMechaVolcano m) {
        mechas.get(VEvent.ERUPT).add(m);
    }

    public void removeErupt(IMechaVolcano m) {
        mechas.get(VEvent.ERUPT).remove(m);
    }

    public void addEnderupt(IMechaVolcano m) {
        mechas.get(VEvent.ENDERUPT).add(m);
    }

    public void removeEnderupt(IMechaVolcano m) {
        mechas.get(VEvent.ENDERUPT).remove(m);
    }

    File file() {
        return new File(Plugin.it.getDataFolder(), name + ".volcano");
    }

    /**
     * Writes every setting and layer to the volcano's file, a "key value" line each.
     */
    public void save() throws IOException {
        PrintWriter out = new PrintWriter(file(), "UTF-8");
        out.println("world " + world.getName());
        // The coord line holds x, y, z and the top, in the order load reads them back.
        out.println("coord " + refPointX + " " + refPointY + " " + refPointZ + " " + maxY);
        out.println("crater " + crater);
        out.println("explosive " + typeExplosive);
        out.println("nbExplo " + nbExplo);
        out.println("timerExplo " + timerExplo);
        out.println("delayExplo " + delayExplo);
        out.println("timer " + timerBetweenFlowed);
        out.println("flowed " + timerFlowed);
        out.println("start " + start);
        for (int i = 0; i < popLayer.length; i++) {
            // A layer line is its radius followed by rate and material pairs, for instance "layer
            // 12 70 STONE 30 OBSIDIAN". The running state (enable, inEruption, effusive, flows) is
            // not written.
            out.print("layer " + layerRadius[i]);
            for (int j = 0; j < popLayer[i].size(); j++) {
                out.print(" " + popLayer[i].getRateH(j) + " " + popLayer[i].getMat(j).name());
            }
            out.println();
        }
        out.close();
    }

    /**
     * Reads the volcano back from its file; false when there is none.
     */
    public boolean load() throws IOException {
        if (!file().isFile()) {
            return false;
        }
        // Layers are reset so that a reload replaces them instead of appending to the old ones.
        // Other fields keep their current values when the file lacks their line.
        popLayer = new PopBlock[0];
        layerRadius = new int[0];
        for (String line : Files.readAllLines(file().toPath(), StandardCharsets.UTF_8)) {
            String[] w = line.trim().split(" ");
            if (w[0].equals("world")) {
                world = Plugin.server.getWorld(w[1]);
            } else if (w[0].equals("coord")) {
                refPointX = Integer.parseInt(w[1]);
                refPointY = Integer.parseInt(w[2]);
                refPointZ = Integer.parseInt(w[3]);
                maxY = Integer.parseInt(w[4]);
            } else if (w[0].equals("crater")) {
                setCrater(Integer.parseInt(w[1]));
            } else if (w[0].equals("explosive")) {
                typeExplosive = Boolean.parseBoolean(w[1]);
            } else if (w[0].equals("nbExplo")) {
                nbExplo = Integer.parseInt(w[1]);
            } else if (w[0].equals("timerExplo")) {
                timerExplo = Integer.parseInt(w[1]);
            } else if (w[0].equals("delayExplo")) {
                delayExplo = Integer.parseInt(w[1]);
            } else if (w[0].equals("timer")) {
                timerBetweenFlowed = Integer.parseInt(w[1]);
            } else if (w[0].equals("flowed")) {
                timerFlowed = Integer.parseInt(w[1]);
            } else if (w[0].equals("start")) {
                start = Boolean.parseBoolean(w[1]);
            } else if (w[0].equals("layer")) {
                PopBlock pop = new PopBlock();
                // Words are read in pairs from index 2. An unpaired last word is ignored.
                for (int i = 2; i + 1 < w.length; i += 2) {
                    pop.add(Integer.parseInt(w[i]), Material.getMaterial(w[i + 1]));
                }
                // Each layer line is appended in file order, so the first one read gets layer 0
                // and its radius forced to 0.
                setLayer(popLayer.length, Integer.parseInt(w[1]), pop);
            }
        }
        return true;
    }
}
