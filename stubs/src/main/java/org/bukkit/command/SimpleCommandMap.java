// Stand-in of the Bukkit API.
package org.bukkit.command;

import java.util.*;

/**
 * Commands by label and alias; matt-framework reads knownCommands by reflection.
 */
public class SimpleCommandMap implements CommandMap {

    protected final Map<String, Command> knownCommands = new HashMap<>();

    /**
     * This stub ignores fallbackPrefix, while Bukkit also registers the command as
     * fallbackPrefix:label.
     */
    public boolean register(String label, String fallbackPrefix, Command command) {
        knownCommands.put(label, command);
        command.getAliases().forEach(alias -> knownCommands.put(alias, command));
        return true;
    }

    public Command getCommand(String name) {
        return knownCommands.get(name);
    }
}
