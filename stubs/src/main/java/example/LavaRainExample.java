// Stand-in for a server with one player: it builds a flat world, loads the plug-in and lets the lava rain fall.
package example;

import java.io.File;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class LavaRainExample {

  // Arguments: the environment (NORMAL or NETHER) and the number of ticks.
  public static void main(String[] args) throws Exception {
    World world = new World(World.Environment.valueOf(args.length > 0 ? args[0] : "NORMAL"));
    int ticks = args.length > 1 ? Integer.parseInt(args[1]) : 100;
    // The ground goes up to y 64; the overworld has a pond of water in it.
    for(int x = -15; x <= 15; x++) {
      for(int z = -15; z <= 15; z++) {
        for(int y = 0; y <= 64; y++) {
          boolean pond = world.getEnvironment() == World.Environment.NORMAL && y > 60 && Math.abs(x - 5) < 3 && Math.abs(z - 5) < 3;
          world.getBlockAt(x, y, z).setType(pond ? Material.WATER : Material.STONE);
        }
      }
    }
    Player player = new Player(new Location(world, 0.5, 65, 0.5), true);
    Server server = new Server(new File("plugins"));
    server.addPlayer(player);
    server.loadPlugin();
    server.dispatchCommand(player, "lavarain");
    server.tick(ticks);
    int fire = 0, water = 0;
    for(int x = -15; x <= 15; x++)
      for(int z = -15; z <= 15; z++)
        for(int y = 60; y <= 70; y++) {
          Material type = world.getBlockAt(x, y, z).getType();
          fire += type == Material.FIRE ? 1 : 0;
          water += type == Material.WATER ? 1 : 0;
        }
    System.out.println("After " + ticks + " ticks: " + fire + " fire blocks, " + world.getParticles().size()
        + " drips, the player's fire ticks " + player.getFireTicks() + ", " + water + " water blocks left.");
    server.dispatchCommand(player, "lavarain");
    server.shutdown();
  }

}
