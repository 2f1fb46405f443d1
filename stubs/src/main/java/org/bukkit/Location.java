// Stand-in for Bukkit's Location: a point in a world.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location {

  private final World world;
  private double x, y, z;

  public Location(World world, double x, double y, double z) {
    this.world = world;
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public World getWorld() {
    return world;
  }

  public double getY() {
    return y;
  }

  public int getBlockX() {
    return (int) Math.floor(x);
  }

  public int getBlockY() {
    return (int) Math.floor(y);
  }

  public int getBlockZ() {
    return (int) Math.floor(z);
  }

  public Block getBlock() {
    return world.getBlockAt(getBlockX(), getBlockY(), getBlockZ());
  }

  @Override
  public Location clone() {
    return new Location(world, x, y, z);
  }

  public Location add(double x, double y, double z) {
    this.x += x;
    this.y += y;
    this.z += z;
    return this;
  }

  public Location subtract(double x, double y, double z) {
    return add(-x, -y, -z);
  }

  public double distance(Location loc) {
    return Math.sqrt(distanceSquared(loc));
  }

  /**
   * Unlike Bukkit, which throws when the two locations lie in different worlds, this stub measures
   * without checking worlds.
   */
  public double distanceSquared(Location loc) {
    return (x - loc.x) * (x - loc.x) + (y - loc.y) * (y - loc.y) + (z - loc.z) * (z - loc.z);
  }

  public Vector toVector() {
    return new Vector(x, y, z);
  }

}
