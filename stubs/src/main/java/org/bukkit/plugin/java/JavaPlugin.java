// Stand-in for Bukkit's JavaPlugin: a plug-in with a data folder and the commands of its plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {

  private File dataFolder;

  // The stand-in server gives the plug-in its data folder before onEnable.
  public final void init(File dataFolder) {
    this.dataFolder = dataFolder;
  }

  public PluginCommand getCommand(String name) {
    return Bukkit.getServer().getPluginCommand(name);
  }

  public void saveDefaultConfig() {
    File file = new File(dataFolder, "config.yml");
    if(!file.exists()) {
      try(InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
        dataFolder.mkdirs();
        Files.copy(in, file.toPath());
      } catch(IOException e) {
        throw new UncheckedIOException(e);
      }
    }
  }

  /**
   * This stub rereads the file on each call, while Bukkit loads it once and keeps it.
   */
  public FileConfiguration getConfig() {
    try(InputStream in = new FileInputStream(new File(dataFolder, "config.yml"))) {
      return new FileConfiguration(new Yaml().load(in));
    } catch(IOException e) {
      throw new UncheckedIOException(e);
    }
  }

}
