// Stand-in for Bukkit's Player: a command sender standing at a location.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

  private final Location location;
  private int fireTicks = 0;

  public Player(Location location, boolean op, String... permissions) {
    super(op, permissions);
    this.location = location;
  }

  public Location getLocation() {
    return location.clone();
  }

  public World getWorld() {
    return location.getWorld();
  }

  public int getFireTicks() {
    return fireTicks;
  }

  public void setFireTicks(int ticks) {
    // Unlike a server, the stub never counts fire ticks down.
    this.fireTicks = ticks;
  }

}
