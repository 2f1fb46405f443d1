// Stand-in for Bukkit's CommandSender: an op holds every permission, others those granted.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {

  private final boolean op;
  private final List<String> permissions;
  private final List<String> messages = new ArrayList<>();

  public CommandSender(boolean op, String... permissions) {
    this.op = op;
    this.permissions = List.of(permissions);
  }

  public boolean isOp() {
    return op;
  }

  public boolean hasPermission(String name) {
    // Bukkit also uses each permission's declared default, which this stub ignores.
    return op || permissions.contains(name);
  }

  public void sendMessage(String message) {
    System.out.println(message);
    messages.add(message);
  }

  public List<String> getMessages() {
    return messages;
  }

}
