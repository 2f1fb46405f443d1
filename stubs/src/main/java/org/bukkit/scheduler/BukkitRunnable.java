// Stand-in for Bukkit's BukkitRunnable: a task that the stand-in server schedules.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

  public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
    return Bukkit.getServer().runTaskTimer(this, delay, period);
  }

}
