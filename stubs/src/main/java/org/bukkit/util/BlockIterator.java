// Stand-in for Bukkit's BlockIterator: the block at the start, then one block a step of the direction.
package org.bukkit.util;

import java.util.Iterator;

import org.bukkit.World;
import org.bukkit.block.Block;

public class BlockIterator implements Iterator<Block> {

  private final World world;
  private final Vector start, direction;
  private final int maxDistance;
  private int steps = 0;

  public BlockIterator(World world, Vector start, Vector direction, double yOffset, int maxDistance) {
    this.world = world;
    this.start = new Vector(start.x, start.y + yOffset, start.z);
    this.direction = direction;
    this.maxDistance = maxDistance;
  }

  @Override
  public boolean hasNext() {
    return steps <= maxDistance;
  }

  @Override
  public Block next() {
    // Bukkit visits every block the line crosses, while this stub steps by the unnormalised
    // direction.
    Block block = world.getBlockAt((int) Math.floor(start.x + direction.x * steps),
        (int) Math.floor(start.y + direction.y * steps), (int) Math.floor(start.z + direction.z * steps));
    steps++;
    return block;
  }

}
