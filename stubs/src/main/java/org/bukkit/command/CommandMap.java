// Stand-in of the Bukkit API.
package org.bukkit.command;

public interface CommandMap {

    boolean register(String label, String fallbackPrefix, Command command);

    Command getCommand(String name);
}
