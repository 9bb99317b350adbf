// Stand-in of the Bukkit API.
package org.bukkit.command;

import java.util.*;

public abstract class Command {

    private final String name;
    private List<String> aliases = new ArrayList<>();

    protected Command(String name) {
        this.name = name;
    }

    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

    public abstract List<String> tabComplete(CommandSender sender, String alias, String[] args);

    public String getName() {
        return name;
    }

    public List<String> getAliases() {
        return aliases;
    }

    public Command setAliases(List<String> aliases) {
        this.aliases = aliases;
        return this;
    }

    /**
     * This stub always returns true, while Bukkit returns false for a map the command is not
     * registered with.
     */
    public boolean unregister(CommandMap commandMap) {
        return true;
    }
}
