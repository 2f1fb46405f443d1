// Stand-in for Bukkit's BukkitTask: a repeating task that the stand-in server runs on its ticks.
package org.bukkit.scheduler;

public class BukkitTask {

  private final Runnable runnable;
  private final long period;
  private long wait;
  private boolean cancelled = false;

  public BukkitTask(Runnable runnable, long delay, long period) {
    this.runnable = runnable;
    // A delay or a period of 0 runs the task on the next tick.
    this.wait = Math.max(delay, 1);
    this.period = Math.max(period, 1);
  }

  public boolean isCancelled() {
    return cancelled;
  }

  public void cancel() {
    cancelled = true;
  }

  public void tick() {
    if(!cancelled && --wait == 0) {
      wait = period;
      runnable.run();
    }
  }

}
