// Stand-in for Bukkit's scheduler: tasks run as the host advances ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

    private final List<long[]> times = new ArrayList<long[]>();
    private final List<Runnable> tasks = new ArrayList<Runnable>();
    private long currentTick;
    private int lastId;

    /**
     * Each task is {id, next tick, period}; a period of 0 runs it once.
     */
    private int schedule(Runnable task, long delay, long period) {
        times.add(new long[] {++lastId, currentTick + Math.max(1, delay), period});
        tasks.add(task);
        return lastId;
    }

    /**
     * The plugin is ignored. Bukkit ties the task to it and cancels the task when the plugin is
     * disabled.
     */
    public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
        return schedule(task, delay, 0);
    }

    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
        return schedule(task, delay, period);
    }

    /**
     * One tick: runs, in order of scheduling, the tasks due now; those they schedule wait a tick at least.
     */
    public void tick() {
        currentTick++;
        for (int i = 0; i < times.size(); i++) {
            long[] time = times.get(i);
            if (time[1] <= currentTick) {
                Runnable task = tasks.get(i);
                if (time[2] > 0) {
                    time[1] += time[2];
                } else {
                    times.remove(i);
                    tasks.remove(i--);
                }
                task.run();
            }
        }
    }
}
