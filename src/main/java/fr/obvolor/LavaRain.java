package fr.obvolor;

import fr.obvolor.command.ToggleCommand;
import fr.obvolor.rain.RainTask;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class LavaRain extends JavaPlugin {

  private static LavaRain instance;
  
  // -- Constants
  public static final String prefix = "§8[§6LavaRain§8] ";
  
  // -- Variables
  private static boolean enabled = false;
  private static int radius = 10, taskDelay = 10, fireChance = 6;
  private static FileConfiguration settings;
  
  
  @Override
  public void onEnable() {
    // The static instance must be set before anything calls getInstance, since setRainEnabled
    // passes it to the scheduler.
    instance = this;
    loadSettings();
    
    this.getCommand("lavarain").setExecutor(new ToggleCommand());
    
    System.out.println("\r\n"
        + "  _                          ____         _        \r\n"
        + " | |     __ _ __   __ __ _  |  _ \\  __ _ (_) _ __  \r\n" 
        + " | |    / _` |\\ \\ / // _` | | |_) |/ _` || || '_ \\ \r\n" 
        + " | |___| (_| | \\ V /| (_| | |  _ <| (_| || || | | |\r\n" 
        + " |_____|\\__,_|  \\_/  \\__,_| |_| \\_\\\\__,_||_||_| |_|\r\n"
        + "\r\n");
    Bukkit.getLogger().info("LavaRain by SampleDev is ready !");
  }
  
  @Override
  public void onDisable() {
    // The task must be cancelled on disable, or the timer would keep a reference to an unloaded
    // plugin.
    RainTask.stop();
    Bukkit.getLogger().info("LavaRain plugin is now disabled.");
  }
  
  private final void loadSettings() {
    this.saveDefaultConfig();
    settings = this.getConfig();
    // Math.abs turns negative config values positive, so a radius of -5 acts as 5. A missing key
    // reads as 0.
    radius = Math.abs(settings.getInt("radius"));
    // A task_delay of 0 is passed as the timer period, and the scheduler then runs the task every
    // tick.
    taskDelay = Math.abs(settings.getInt("task_delay"));
    // The fire chance is in thousandths, so 6 gives a 0.6% chance per eligible block on each run.
    fireChance = Math.abs(settings.getInt("fire_chance"));
  }
  
  // -- Getters / Setters --
  
  /**
   * Retrieves the plugin settings kept in RAM, they are loaded on plugin enabling with {@link #loadSettings()}
   */
  public final static FileConfiguration getSettings() {
    return settings;
  }
  
  /**
   * Gets the effect radius.
   */
  public final static int getRadius() {
    return radius;
  }
  
  /**
   * Gets the task delay.
   */
  public final static int getTaskDelay() {
    return taskDelay;
  }
  
  /**
   * Gets the fire chance.
   */
  public final static int getFireChance() {
    return fireChance;
  }
  
  /**
   * Checks if the lava rain is enabled.
   */
  public final static boolean isRainEnabled() {
    return enabled;
  }
  
  /**
   * Sets if the lava rain is enabled or disabled.
   * 
   * @param enabled {@code true} to enable the lava rain, else {@code false}.
   */
  public final static void setRainEnabled(boolean enabled) {
    LavaRain.enabled = enabled;
    // The stored flag changes before the task starts or stops. start and stop ignore repeated
    // calls through their own running flag.
    if(enabled) {
      RainTask.start(LavaRain.getInstance(), 0, taskDelay);
    } else {
      RainTask.stop();
    }
  }
  
  /**
   * Retrieves the current instance of the plugin.
   */
  public final static LavaRain getInstance() {
    return instance;
  }
  
}
