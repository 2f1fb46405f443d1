// Stand-in for Bukkit's Material: the block types that the plug-in and the example use.
package org.bukkit;

public enum Material {
  AIR, STONE, WATER, KELP, SEA_PICKLE, SEAGRASS, TALL_SEAGRASS, FIRE
}
