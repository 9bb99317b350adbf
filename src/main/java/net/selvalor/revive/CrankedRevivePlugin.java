/*
 * Bukkit entry point that builds the revive and admin-log managers, loads the admin log, and sets
 * up the command framework with an OfflinePlayer argument resolver before registering the revive
 * command and the death listener. Revive data is saved on a repeating async task and again on
 * shutdown, after the admin log. Other classes reach the managers through the static instance,
 * which is set only between enable and disable.
 */
package net.selvalor.revive;

import me.mattstudios.mf.base.CommandManager;
import me.mattstudios.mf.base.components.TypeResult;

import net.selvalor.crankedutils.utils.PluginUtils;
import net.selvalor.revive.commands.ReviveCommand;
import net.selvalor.revive.listeners.PlayerDeathListener;
import net.selvalor.revive.managers.AdminLogManager;
import net.selvalor.revive.managers.ReviveManager;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.plugin.java.JavaPlugin;

public class CrankedRevivePlugin extends JavaPlugin {

    public static CrankedRevivePlugin instance;

    private ReviveManager reviveManager;
    private AdminLogManager adminLogManager;

    private CommandManager commandManager;

    @Override
    public void onEnable() {
        instance = this;

        this.reviveManager = new ReviveManager();
        this.adminLogManager = new AdminLogManager(this);

        this.adminLogManager.load();

        this.commandManager = new CommandManager(this, true);
        // The OfflinePlayer resolver is registered before the command whose default form takes an
        // OfflinePlayer argument.
        registerCommandParameters();

        this.commandManager.register(new ReviveCommand(this));

        PluginUtils.registerListeners(this, new PlayerDeathListener(this));

        // Delay and period are in ticks: at 20 ticks per second, 60 is 3 seconds and 12000 is 10
        // minutes between saves, run off the main thread.
        Bukkit.getScheduler().scheduleAsyncRepeatingTask(this, () -> reviveManager.saveAll(), 60L, 12000L);
    }

    private void registerCommandParameters(){
        // Any typed name is turned into an OfflinePlayer by Bukkit's name lookup, which returns an
        // object even for a name that has never joined; the raw argument is passed back with it.
        commandManager.getParameterHandler().register(OfflinePlayer.class, argument -> {
            OfflinePlayer offlinePlayer = Bukkit.getOfflinePlayer((String) argument);
            return new TypeResult(offlinePlayer, argument);
        });
    }

    @Override
    public void onDisable() {
        this.adminLogManager.save();
        this.reviveManager.saveAll();
        // Cleared after both saves, so getInstance returns null once the plugin is disabled.
        instance = null;
    }

    public AdminLogManager getAdminLogManager(){
        return this.adminLogManager;
    }
    public CommandManager getCommandManager(){
        return this.commandManager;
    }

    public static CrankedRevivePlugin getInstance() {
        return instance;
    }

    public ReviveManager getReviveManager(){
        return this.reviveManager;
    }
}
