package fr.obvolor;

import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

// LavaRain and RainTask keep their state in static fields: each test ends with the server shut down and the rain set off.
public abstract class ServerTest {

  @TempDir
  protected Path dir;
  protected Path plugins;
  protected Server server;

  // Starts a server whose data folder holds this config.yml, or none where it is null, and loads the plug-in.
  protected void start(String config) throws Exception {
    // A new folder for each start, so a second start never sees the config.yml of the first.
    plugins = Files.createTempDirectory(dir, "plugins");
    if(config != null) {
      Files.createDirectories(plugins.resolve("LavaRain"));
      Files.writeString(plugins.resolve("LavaRain/config.yml"), config);
    }
    server = new Server(plugins.toFile());
    server.loadPlugin();
  }

  /**
   * A second call in the same test finds no plug-ins or tasks left to stop.
   */
  @AfterEach
  protected void stop() {
    server.shutdown();
    LavaRain.setRainEnabled(false);
  }

}
