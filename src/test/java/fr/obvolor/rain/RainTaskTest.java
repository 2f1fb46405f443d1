/*
 * Checks one run of the rain around a player, with fire_chance 1000 and task_delay 0 so that the
 * first tick sets fire where the rain lands. The overworld case expects fire on the ground, the
 * water blocks below turned to stone, and an exposed player burning. The nether case expects drips
 * under the ceiling and fire on the floor.
 */
package fr.obvolor.rain;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import fr.obvolor.LavaRain;
import fr.obvolor.ServerTest;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class RainTaskTest extends ServerTest {

  private static void fill(World world, int radius, int fromY, int toY, Material type) {
    for(int x = -radius; x <= radius; x++) {
      for(int z = -radius; z <= radius; z++) {
        for(int y = fromY; y <= toY; y++) {
          world.getBlockAt(x, y, z).setType(type);
        }
      }
    }
  }

  @Test
  void overworldRainSetsTopBlocksOnFireTurnsWaterToStoneAndBurnsPlayersUnderTheSky() throws Exception {
    start("radius: 2\ntask_delay: 0\nfire_chance: 1000\n");
    World world = new World(World.Environment.NORMAL);
    fill(world, 3, 64, 64, Material.STONE);
    Material[] waters = {Material.WATER, Material.KELP, Material.SEA_PICKLE, Material.SEAGRASS, Material.TALL_SEAGRASS};
    for(int i = 0; i < waters.length; i++) {
      world.getBlockAt(i - 2, 63, 2).setType(waters[i]);
    }
    // Floats a block over (-2, -2), so the highest block in that column is not the ground.
    world.getBlockAt(-2, 85, -2).setType(Material.STONE);
    Player player = new Player(new Location(world, 0.5, 65, 0.5), true);
    // Far outside the radius and not an op, this player must stay unburnt.
    Player denied = new Player(new Location(world, 50.5, 65, 50.5), false, "lavarain.toggle");
    server.addPlayer(player);
    server.addPlayer(denied);
    LavaRain.setRainEnabled(true);
    server.tick(1);
    for(int x = -3; x <= 3; x++) {
      for(int z = -3; z <= 3; z++) {
        // x + z > -4 leaves out only (-2, -2), whose column is topped by the block at y 85, and
        // outside radius 2 the ground stays stone.
        boolean inside = Math.abs(x) <= 2 && Math.abs(z) <= 2 && x + z > -4;
        assertEquals(inside ? Material.FIRE : Material.STONE, world.getBlockAt(x, 64, z).getType());
      }
    }
    // Each of the five water-like types, one per column at z 2 under the fire, ends up as stone.
    for(int i = 0; i < waters.length; i++) {
      assertEquals(Material.STONE, world.getBlockAt(i - 2, 63, 2).getType());
    }
    assertEquals(Material.STONE, world.getBlockAt(-2, 85, -2).getType());
    assertEquals(30, player.getFireTicks());
    assertEquals(0, denied.getFireTicks());
    // Under a roof the player does not burn.
    world.getBlockAt(0, 70, 0).setType(Material.STONE);
    player.setFireTicks(0);
    server.tick(1);
    assertEquals(0, player.getFireTicks());
  }

  @Test
  void netherRainDripsUnderTheCeilingSetsFireOnTheGroundAndBurnsPlayersWithRoomAbove() throws Exception {
    start("radius: 10\ntask_delay: 0\nfire_chance: 1000\n");
    World world = new World(World.Environment.NETHER);
    fill(world, 10, 30, 64, Material.STONE);
    // Solid stone from y 30 to 64 and a ceiling at y 85 leave air from 65 to 84 across radius 10.
    fill(world, 10, 85, 85, Material.STONE);
    Player player = new Player(new Location(world, 0.5, 65, 0.5), true);
    server.addPlayer(player);
    LavaRain.setRainEnabled(true);
    server.tick(1);
    assertFalse(world.getParticles().isEmpty());
    for(Location drip : world.getParticles()) {
      // Each drip sits at y 84, the air block right under the ceiling, and fire appears at y 65 on
      // the floor below it.
      assertEquals(84, drip.getBlockY());
      assertEquals(Material.FIRE, world.getBlockAt(drip.getBlockX(), 65, drip.getBlockZ()).getType());
    }
    assertEquals(30, player.getFireTicks());
    // Under a low ceiling the player does not burn.
    world.getBlockAt(0, 67, 0).setType(Material.STONE);
    player.setFireTicks(0);
    server.tick(1);
    assertEquals(0, player.getFireTicks());
  }

}
