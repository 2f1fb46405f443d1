/*
 * Runs repeatedly while the rain is on, and on each run visits every online player who is an op or
 * holds lavarain.use. Around each such player it takes one horizontal layer of blocks 20 above
 * them, spawns lava drip particles there, now and then places fire below, and sets exposed players
 * alight. The Nether gets its own search, since that layer may lie inside solid ceiling. The
 * static running flag and task handle let start and stop keep at most one scheduled timer.
 */
package fr.obvolor.rain;

import fr.obvolor.LavaRain;
import fr.obvolor.area.Region;

import java.util.Iterator;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.World.Environment;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.util.BlockIterator;
import org.bukkit.util.Vector;

public class RainTask extends BukkitRunnable {

  private static boolean running = false;
  private static BukkitTask task = null;
  private static final Random random = new Random();
  
  private RainTask() {}

  @Override
  public void run() {
    for(Player online : Bukkit.getServer().getOnlinePlayers()) {
      if(online.isOp() || online.hasPermission("lavarain.use")) {
        Location plocation = online.getLocation();
        World world = online.getWorld();
        // Both corners sit 20 above the player, so the region is one layer: radius 10 gives 21 by
        // 21, which is 441 blocks.
        Iterator<Block> it = new Region(plocation.clone().add(LavaRain.getRadius(), 20, LavaRain.getRadius()), 
            plocation.clone().subtract(LavaRain.getRadius(), 0, LavaRain.getRadius()).add(0, 20, 0)).getBlocks();
        if(online.getWorld().getEnvironment() == Environment.NETHER) {
          while(it.hasNext()) {
            Block block = it.next();
            // Picks about one block in eight.
            if(random.nextInt(8) == 1) {
              // Walks down up to 30 blocks from the layer block and keeps the first empty one as
              // the drip spot.
              BlockIterator it2 = new BlockIterator(world, block.getLocation().toVector(), new Vector(0, -1, 0), 0, 30);
              Block b = null;
              while(it2.hasNext()) {
                Block b2 = it2.next();
                if(b2.isEmpty()) {
                  b = b2;
                  break;
                }
              }
              if(b != null) {
                world.spawnParticle(Particle.DRIP_LAVA, b.getLocation(), 1, 0, 0, 0, 0);
              }
              // fire_chance is per thousand: 6 gives 0.006, and only for the eighth of blocks
              // chosen above.
              if(Math.random() < LavaRain.getFireChance() / 1000.0) {
                // The scan starts 50 below the sky layer and goes up 30 blocks, covering 30 to 0
                // blocks below the player. Fire lands in the first air block found.
                BlockIterator it3 = new BlockIterator(world, block.getLocation().subtract(0, 50, 0).toVector(), 
                    new Vector(0, 1, 0), 0, 30);
                while(it3.hasNext()) {
                  Block b2 = it3.next();
                  if(b2.isEmpty()) {
                    b2.setType(Material.FIRE);
                    break;
                  }
                }
              }
            }
          }
          // Two blocks above the feet; the player burns only when this block and the one above it
          // are empty.
          Block headBlock = plocation.getBlock().getRelative(BlockFace.UP).getRelative(BlockFace.UP);
          // Refreshing only when 10 or fewer ticks are left keeps the burn at about 30 ticks
          // instead of resetting it every run.
          if(headBlock.isEmpty() && headBlock.getRelative(BlockFace.UP).isEmpty() && online.getFireTicks() <= 10) {
            online.setFireTicks(30);
          }
        } else {
          while(it.hasNext()) {
            Block b = it.next();
            // Only empty blocks in the layer count, so solid overhangs at that height block rain
            // in that column.
            if(b.isEmpty()) {
              if(random.nextInt(8) == 1) {
                world.spawnParticle(Particle.DRIP_LAVA, b.getLocation(), 1, 0, 0, 0, 0);
              }
              Block b2 = world.getHighestBlockAt(b.getLocation());
              if(Math.random() < LavaRain.getFireChance() / 1000.0) {
                b2.setType(Material.FIRE);
              }
              // Turns the block under the top block to stone when it is water or a water plant.
              Block b3 = b2.getRelative(BlockFace.DOWN);
              Material type = b3.getType();
              if(type == Material.WATER || type == Material.KELP || type == Material.SEA_PICKLE
                  || type == Material.SEAGRASS || type == Material.TALL_SEAGRASS) {
                b3.setType(Material.STONE);
              }
            }
          }
          // True when the player stands above the column's top block, so they are out in the rain.
          if(plocation.getY() > world.getHighestBlockAt(plocation).getY() - 1 && online.getFireTicks() <= 10) {
            online.setFireTicks(30);
          }
        }
      }
    }
  }
  
  /**
   * Starts the task.
   * 
   * @param plugin The plugin to schedule the task.
   * @param delay the ticks to wait before running the task.
   * @param period the ticks to wait between runs.
   */
  public final static void start(Plugin plugin, long delay, long period) {
    // A second start while running is ignored, so only one timer exists.
    if(!running) {
      running = true;
      task = new RainTask().runTaskTimer(plugin, delay, period);
    }
  }

  /**
   * Cancels the task.
   */
  public final static void stop() {
    // Clearing running and the handle lets a later start schedule a fresh timer.
    if(running) {
      running = false;
      if(task != null && !task.isCancelled()) {
        task.cancel();
        task = null;
      }
    }
  }
  
}
