// Stand-in for Bukkit's World: its blocks kept in a map, air where none was set.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World {

  public enum Environment { NORMAL, NETHER }

  private final Environment environment;
  private final Map<List<Integer>, Block> blocks = new HashMap<>();
  private final List<Location> particles = new ArrayList<>();

  public World(Environment environment) {
    this.environment = environment;
  }

  public Environment getEnvironment() {
    return environment;
  }

  public Block getBlockAt(int x, int y, int z) {
    return blocks.computeIfAbsent(List.of(x, y, z), key -> new Block(this, x, y, z));
  }

  public Block getHighestBlockAt(Location loc) {
    for(int y = 255; y > 0; y--) {
      Block block = blocks.get(List.of(loc.getBlockX(), y, loc.getBlockZ()));
      if(block != null && !block.isEmpty()) {
        return block;
      }
    }
    return getBlockAt(loc.getBlockX(), 0, loc.getBlockZ());
  }

  public void spawnParticle(Particle particle, Location loc, int count, double dx, double dy, double dz, double extra) {
    // Unlike Bukkit, which shows the particles, this stub only records the location and ignores
    // every other argument.
    particles.add(loc);
  }

  public List<Location> getParticles() {
    return particles;
  }

}
