// Stand-in for a Minecraft server: it loads the plug-in, runs its commands and its tasks tick by tick.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

public class Server {

  private final File pluginsFolder;
  private final List<Player> players = new ArrayList<>();
  private final List<Plugin> plugins = new ArrayList<>();
  private final Map<String, PluginCommand> commands = new HashMap<>();
  private final List<BukkitTask> tasks = new ArrayList<>();

  public Server(File pluginsFolder) {
    this.pluginsFolder = pluginsFolder;
    // Each new stub server replaces the global one, which tests starting several servers rely on,
    // while Bukkit's setServer refuses a second server.
    Bukkit.server = this;
  }

  public List<Player> getOnlinePlayers() {
    return players;
  }

  public void addPlayer(Player player) {
    players.add(player);
  }

  public PluginCommand getPluginCommand(String name) {
    return commands.get(name);
  }

  // Reads plugin.yml from the class path, creates its main class, registers its commands and enables it.
  public void loadPlugin() throws Exception {
    ClassLoader loader = Thread.currentThread().getContextClassLoader();
    Map<String, Object> description;
    try(InputStream in = loader.getResourceAsStream("plugin.yml")) {
      description = new Yaml().load(in);
    }
    JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
    plugin.init(new File(pluginsFolder, (String) description.get("name")));
    for(Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
      commands.put((String) name, new PluginCommand());
    }
    plugins.add(plugin);
    plugin.onEnable();
  }

  public boolean dispatchCommand(CommandSender sender, String line) {
    String[] words = line.split(" ");
    PluginCommand command = commands.get(words[0]);
    if(command == null) {
      sender.sendMessage("Unknown command: " + words[0]);
      return false;
    }
    return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
  }

  public BukkitTask runTaskTimer(Runnable runnable, long delay, long period) {
    BukkitTask task = new BukkitTask(runnable, delay, period);
    tasks.add(task);
    return task;
  }

  /**
   * Time moves only through calls to tick, while a Bukkit server runs its own tick loop.
   */
  public void tick(int n) {
    for(int i = 0; i < n; i++) {
      tasks.removeIf(BukkitTask::isCancelled);
      for(BukkitTask task : new ArrayList<>(tasks)) {
        task.tick();
      }
    }
  }

  public void shutdown() {
    plugins.forEach(Plugin::onDisable);
    plugins.clear();
    tasks.clear();
  }

}
