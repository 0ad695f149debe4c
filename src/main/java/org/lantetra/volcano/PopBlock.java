package org.lantetra.volcano;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.Material;

/**
 * The blocks of one layer: pairs of a rate in percent and a Material.
 */
public class PopBlock {

    /**
     * Kept parallel with mats: index i of each describes the same block.
     */
    private final ArrayList<Integer> rates = new ArrayList<Integer>();
    private final ArrayList<Material> mats = new ArrayList<Material>();

    public void add(int rate, Material mat) {
        rates.add(rate);
        mats.add(mat);
    }

    public int size() {
        return rates.size();
    }

    public int getRateH(int i) {
        return rates.get(i);
    }

    public Material getMat(int i) {
        return mats.get(i);
    }

    /**
     * One block at random, each as likely as its rate is to the total.
     */
    public Material pick(Random rand) {
        int total = 0;
        for (int rate : rates) {
            total += rate;
        }
        // The total must be positive, or nextInt throws; an empty layer or all-zero rates would do
        // that. With rates 70 and 30, r runs 0 to 99, and r below 70 gives the first block.
        int r = rand.nextInt(total);
        for (int i = 0; i < size(); i++) {
            r -= rates.get(i);
            if (r < 0) {
                return mats.get(i);
            }
        }
        // Reached only if the rates change while picking, since r is always below the total.
        return null;
    }
}
