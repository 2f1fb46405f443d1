/*
 * Checks the lavarain command through the stub server. A sender without the toggle permission is
 * refused and the rain stays off. An op switches the rain on, gets a message on each call, and on
 * the second call stops the drips.
 */
package fr.obvolor.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.obvolor.LavaRain;
import fr.obvolor.ServerTest;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class ToggleCommandTest extends ServerTest {

  @Test
  void onlyASenderWithTheTogglePermissionTurnsTheRainOnAndOff() throws Exception {
    start(null);
    World world = new World(World.Environment.NORMAL);
    Player player = new Player(new Location(world, 0.5, 65, 0.5), true);
    // This sender is not an op and holds only lavarain.use, which the command refuses.
    Player refused = new Player(player.getLocation(), false, "lavarain.use");
    server.addPlayer(player);
    server.dispatchCommand(refused, "lavarain");
    assertEquals(List.of(LavaRain.prefix + "§cYou do not have the permission to execute this command !"), refused.getMessages());
    assertFalse(LavaRain.isRainEnabled());
    server.dispatchCommand(player, "lavarain");
    assertEquals(List.of(LavaRain.prefix + "§aThe plugin has been enabled !"), player.getMessages());
    server.tick(20);
    int drips = world.getParticles().size();
    assertTrue(drips > 0);
    server.dispatchCommand(player, "lavarain");
    assertEquals(LavaRain.prefix + "§cThe plugin has been disabled !", player.getMessages().get(1));
    server.tick(20);
    // Equal counts after 20 more ticks mean no drip was added once the command turned the rain
    // off.
    assertEquals(drips, world.getParticles().size());
  }

}
