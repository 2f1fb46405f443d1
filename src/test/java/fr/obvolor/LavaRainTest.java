/*
 * Checks how the plug-in reads config.yml and schedules its rain on the stub server that
 * ServerTest starts. When no file exists, the defaults are written out. Signs are dropped and a
 * missing key gives 0. Disabling freezes the drip count, and task_delay sets the spacing of runs.
 */
package fr.obvolor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class LavaRainTest extends ServerTest {

  /**
   * Starts the server, adds an op player at y 65 in a fresh overworld and switches rain on, so
   * each run leaves drips in that world's particle list.
   */
  private World rainOn(String config) throws Exception {
    start(config);
    World world = new World(World.Environment.NORMAL);
    server.addPlayer(new Player(new Location(world, 0.5, 65, 0.5), true));
    LavaRain.setRainEnabled(true);
    return world;
  }

  @Test
  void enableWritesAndReadsTheDefaultConfig() throws Exception {
    start(null);
    assertTrue(Files.exists(plugins.resolve("LavaRain/config.yml")));
    assertEquals(10, LavaRain.getRadius());
    assertEquals(10, LavaRain.getTaskDelay());
    assertEquals(6, LavaRain.getFireChance());
  }

  @Test
  void negativeSettingsTurnPositiveAndAMissingKeyReadsZero() throws Exception {
    start("radius: -5\ntask_delay: -3\n");
    assertEquals(5, LavaRain.getRadius());
    assertEquals(3, LavaRain.getTaskDelay());
    assertEquals(0, LavaRain.getFireChance());
  }

  @Test
  void disableStopsTheRain() throws Exception {
    World world = rainOn(null);
    server.tick(1);
    int drips = world.getParticles().size();
    assertTrue(drips > 0);
    LavaRain.getInstance().onDisable();
    server.tick(30);
    assertEquals(drips, world.getParticles().size());
  }

  @Test
  void taskDelayIsThePeriodBetweenRunsAndZeroRunsEveryTick() throws Exception {
    for(int delay : new int[] {3, 0}) {
      World world = rainOn("radius: 10\ntask_delay: " + delay + "\n");
      for(int tick = 1; tick <= 7; tick++) {
        int drips = world.getParticles().size();
        server.tick(1);
        // A run shows as new drips: delay 3 expects drips on ticks 1, 4 and 7, where (tick - 1) %
        // 3 is 0, and delay 0 is taken as 1, so every tick drips.
        assertEquals((tick - 1) % Math.max(delay, 1) == 0, world.getParticles().size() > drips, "delay " + delay + ", tick " + tick);
      }
      stop();
    }
  }

}
