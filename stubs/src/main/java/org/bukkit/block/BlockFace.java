// Stand-in for Bukkit's BlockFace: the two faces that the plug-in uses.
package org.bukkit.block;

public enum BlockFace {
  UP, DOWN
}
