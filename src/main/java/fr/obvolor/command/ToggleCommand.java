/*
 * Flips the shared rain flag in LavaRain for senders holding lavarain.toggle, which starts or
 * stops RainTask, then reports the new state.
 */
package fr.obvolor.command;

import fr.obvolor.LavaRain;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ToggleCommand implements CommandExecutor {

  @Override
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    if(sender.hasPermission("lavarain.toggle")) {
      LavaRain.setRainEnabled(!LavaRain.isRainEnabled());
      sender.sendMessage(LavaRain.prefix + (LavaRain.isRainEnabled() ? "§aThe plugin has been enabled !" : "§cThe plugin has been disabled !"));
    } else {
      sender.sendMessage(LavaRain.prefix + "§cYou do not have the permission to execute this command !");
    }
    // Returning true even on denial stops Bukkit from also sending the command's usage message.
    return true;
  }

}
