/*
 * Checks Region, a box between two corners in one world. Its measures are tested against worked
 * numbers, its blocks must come once each, and the tests check which points it contains.
 */
package fr.obvolor.area;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class RegionTest {

  private final World world = new World(World.Environment.NORMAL);

  private static List<Integer> at(Location loc) {
    return List.of(loc.getBlockX(), loc.getBlockY(), loc.getBlockZ());
  }

  @Test
  void cornersInAnyOrderGiveTheSameMeasures() {
    // Both corner pairs span x 1..5, y 2..4 and z 3..9, and sizes count both ends, so they are 5,
    // 3 and 7, with volume 5*3*7 = 105.
    for(Region region : new Region[] {new Region(new Location(world, 5, 2, 9), new Location(world, 1, 4, 3)),
        new Region(new Location(world, 1, 4, 9), new Location(world, 5, 2, 3))}) {
      assertEquals(5, region.getSizeX());
      assertEquals(3, region.getHeight());
      assertEquals(7, region.getSizeZ());
      assertEquals(105, region.getVolume());
      assertEquals(List.of(1, 2, 3), at(region.getMinCorner()));
      assertEquals(List.of(5, 4, 9), at(region.getMaxCorner()));
      assertEquals(List.of(3, 3, 6), at(region.getCenter()));
      // 56 is the squared span from the min to the max corner: 4² + 2² + 6² = 16 + 4 + 36.
      assertEquals(56, region.getDistanceSquared());
      assertEquals(Math.sqrt(56), region.getDistance());
    }
  }

  @Test
  void getBlocksYieldsEveryBlockOnce() {
    List<List<Integer>> blocks = new ArrayList<>();
    // Corners (4,0,6) and (0,2,0) give 5*3*7 = 105 blocks, and the set size shows that none
    // repeats.
    new Region(new Location(world, 4, 0, 6), new Location(world, 0, 2, 0)).getBlocks().forEachRemaining(block -> blocks.add(at(block.getLocation())));
    assertEquals(105, blocks.size());
    assertEquals(105, new HashSet<>(blocks).size());
  }

  @Test
  void containsIncludesTheEdgesOnlyInItsWorld() {
    Region region = new Region(new Location(world, 0, 0, 0), new Location(world, 4, 2, 6));
    assertTrue(region.contains(new Location(world, 2, 1, 3)));
    // The region covers whole blocks: x up to 4.9 is inside while 5 is not, and y -0.5 lies below
    // the bottom layer.
    assertTrue(region.contains(new Location(world, 4.9, 2, 0)));
    assertFalse(region.contains(new Location(world, 5, 1, 3)));
    assertFalse(region.contains(new Location(world, 2, -0.5, 3)));
    assertFalse(region.contains(new Location(world, 2, 1, 7)));
    assertFalse(region.contains(new Location(new World(World.Environment.NORMAL), 2, 1, 3)));
    assertTrue(region.contains(new Player(new Location(world, 1.5, 1, 1.5), false)));
    // 200 draws check that random locations stay inside.
    for(int i = 0; i < 200; i++) {
      assertTrue(region.contains(region.getRandomLocation()));
    }
  }

}
