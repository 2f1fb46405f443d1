package fr.obvolor.area;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class Region {

  private final int minX, maxX, minY, maxY, minZ, maxZ;
  private final World world;
  
  public Region(Location loc1, Location loc2) {
    // The corners may be given in any order, and min and max are worked out per axis. The world
    // comes from loc1 only.
    this.minX = Math.min(loc1.getBlockX(), loc2.getBlockX());
    this.maxX = Math.max(loc1.getBlockX(), loc2.getBlockX());
    this.minY = Math.min(loc1.getBlockY(), loc2.getBlockY());
    this.maxY = Math.max(loc1.getBlockY(), loc2.getBlockY());
    this.minZ = Math.min(loc1.getBlockZ(), loc2.getBlockZ());
    this.maxZ = Math.max(loc1.getBlockZ(), loc2.getBlockZ());
    this.world = loc1.getWorld();
  }

  // -- Getters --

  /**
   * Retrieves an Iterator over all blocks within this region.
   * 
   * @see #getVolume()
   */
  public Iterator<Block> getBlocks() {
    // The list is filled eagerly with the full volume, so memory and time grow as X*Y*Z. A region
    // 21x1x21 holds 441 blocks.
    final ArrayList<Block> blocks = new ArrayList<>(getVolume());

    for(int x = minX; x <= maxX; x++) {
      for(int y = minY; y <= maxY; y++) {
        for(int z = minZ; z <= maxZ; z++) {
          blocks.add(world.getBlockAt(x, y, z));
        }
      }
    }

    return blocks.iterator();
  }
  
  /**
   * Gets the center Location of this region.
   */
  public Location getCenter() {
    // Integer division rounds the center down. For X from 0 to 5 this gives 2, not 2.5.
    return new Location(world, (((maxX - minX) / 2) + minX), (((maxY - minY) / 2) + minY), (((maxZ - minZ) / 2) + minZ));
  }

  /**
   * Retrieves the distance between the minimum and maximum corners of this region.
   * 
   * @see #getDistanceSquared()
   */
  public double getDistance() {
    return getMinCorner().distance(getMaxCorner());
  }

  /**
   * Gets the square distance between the minimum and maximum corners of this region.
   * 
   * @see #getDistance()
   */
  public double getDistanceSquared() {
    return getMinCorner().distanceSquared(getMaxCorner());
  }

  /**
   * Gets the height of this region along the Y axis.
   * 
   * @see #getVolume()
   */
  public int getHeight() {
    // The size is inclusive of both ends, so equal min and max give 1.
    return (maxY - minY) + 1;
  }

  /**
   * Gets the Location of the minimum corner of this region.
   * 
   * @see #getMaxCorner()
   */
  public Location getMinCorner() {
    return new Location(world, minX, minY, minZ);
  }

  /**
   * Gets the Location of the maximum corner of this region.
   * 
   * @see #getMinCorner()
   */
  public Location getMaxCorner() {
    return new Location(world, maxX, maxY, maxZ);
  }
  
  /**
   * Gets a random Location in the region.
   */
  public Location getRandomLocation() {
    Random random = new Random();
    // Each bound is the inclusive size, so nextInt never gets 0 and both maximum coordinates can
    // be picked.
    return new Location(world, (random.nextInt(Math.abs(maxX - minX) + 1) + minX), (random.nextInt(Math.abs(maxY - minY) + 1) + minY), (random.nextInt(Math.abs(maxZ - minZ) + 1) + minZ));
  }

  /**
   * Gets the volume of this region in blocks.
   * 
   * @see #getBlocks()
   * @see #getHeight()
   * @see #getSizeX()
   * @see #getSizeZ()
   */
  public int getVolume() {
    // int multiplication can overflow for very large regions.
    return getHeight() * getSizeX() * getSizeZ();
  }

  /**
   * Gets the X axis size of this region.
   * 
   * @see #getVolume()
   */
  public int getSizeX() {
    return (maxX - minX) + 1;
  }

  /**
   * Gets the Z axis size of this region.
   * 
   * @see #getVolume()
   */
  public int getSizeZ() {
    return (maxZ - minZ) + 1;
  }

  // -- Contains --
  
  /**
   * Checks if this contains the location specified.
   * 
   * @param loc The location.
   */
  public boolean contains(Location loc) {
    // Worlds are compared by reference, so only the same world object matches.
    if(loc.getWorld() != world) {
      return false;
    }

    if(loc.getBlockX() < minX || loc.getBlockX() > maxX)
      return false;
    if(loc.getBlockY() < minY || loc.getBlockY() > maxY)
      return false;
    if(loc.getBlockZ() < minZ || loc.getBlockZ() > maxZ)
      return false;

    return true;
  }
  
  /**
   * Checks if this contains the player specified.
   * 
   * @param player The player.
   */
  public boolean contains(Player player) {
    return contains(player.getLocation());
  }

}
