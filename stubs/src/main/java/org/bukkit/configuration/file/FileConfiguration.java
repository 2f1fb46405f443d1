// Stand-in for Bukkit's FileConfiguration: the values that a YAML file holds.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {

  private final Map<String, Object> values;

  public FileConfiguration(Map<String, Object> values) {
    this.values = values;
  }

  /**
   * Only top-level keys are read; Bukkit follows dotted paths into sections.
   */
  public int getInt(String path) {
    return values.get(path) instanceof Number number ? number.intValue() : 0;
  }

}
