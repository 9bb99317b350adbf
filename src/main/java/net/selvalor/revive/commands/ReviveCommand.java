/*
 * Defines /revive, with aliases rev and revives. Its default form loads a target's revive data,
 * tells the sender how long the lookup took, and opens the revive menu for that sender. Two admin
 * subcommands print the admin revive log line by line or empty it. Both managers are reached
 * through the plugin passed in at construction.
 */
package net.selvalor.revive.commands;

import me.mattstudios.mf.annotations.Alias;
import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Completion;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.Permission;
import me.mattstudios.mf.annotations.SubCommand;
import me.mattstudios.mf.annotations.WrongUsage;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedutils.utils.Arrow;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.revive.CrankedRevivePlugin;
import net.selvalor.revive.data.ReviveUser;
import net.selvalor.revive.inventories.ReviveGUI;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@Command("revive")
@Alias({"rev", "revives"})
public class ReviveCommand extends CommandBase {

    private CrankedRevivePlugin plugin;

    public ReviveCommand(CrankedRevivePlugin plugin){
        this.plugin = plugin;
    }

    @Default
    @WrongUsage("/revive <name>")
    @Permission({"revive.command","cranked.admin"})
    public void onReviveCommand(Player sender, @Completion("#players")OfflinePlayer player){
        sender.sendMessage(CC.translate("&d&lRevive &8"+ Arrow.arrow() + " &7Revive data for &d"+player.getName()+" &7is being loaded..."));
        // Only the getReviveUser call is timed; the reported value is elapsed milliseconds.
        long started = System.currentTimeMillis();
        ReviveUser reviveUser = plugin.getReviveManager().getReviveUser(player.getUniqueId());
        sender.sendMessage(CC.translate("&d&lRevive &8"+ Arrow.arrow() + " &7Revive data for &d"+player.getName()+" &7was loaded in &d"+(System.currentTimeMillis()-started)+"ms"));

        // The menu is built from the user's log list as it stands now.
        ReviveGUI reviveGUI = new ReviveGUI(reviveUser);

        reviveGUI.getReviveGUI().open(sender);
    }

    @SubCommand("logs")
    @Permission("cranked.admin")
    public void viewReviveLogsCommand(CommandSender commandSender){
        commandSender.sendMessage(CC.translate("&6Cranked &eRevive Logs"));

        // Logs are printed in the order the manager returns them, each with a bullet prefix.
        for (String log : plugin.getAdminLogManager().getLogs()){
            commandSender.sendMessage(CC.translate(" &f&l* "+log));
        }
        
    }

    @SubCommand("clearlogs")
    @Permission("cranked.admin")
    public void clearReviveLogsCommand(CommandSender commandSender){
        // The confirmation is sent before the log is cleared.
        commandSender.sendMessage(CC.translate("&aCLEARED LOGS."));
        plugin.getAdminLogManager().clear();
    }
}
