/*
 * Handles /playerlist: with exactly one argument, "reload" reloads the config through the shared
 * PlayerList and "toggle" flips the sender's UUID in its toggled list, each behind its own
 * permission; any other input shows help.
 */
package me.calrazo.playerlist.Commands;

import me.calrazo.playerlist.PlayerList;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerListCommand implements CommandExecutor {
	
	/**
	 * Shared plugin whose reload method and toggled list the subcommands change.
	 */
	public PlayerList instance;
	
	public PlayerListCommand(PlayerList instance) {
		setInstance(instance);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Two or more arguments, e.g. "reload now", get help instead of running a subcommand.
		if(args.length == 1) {
			if(args[0].equalsIgnoreCase("reload")) {
				if(sender.hasPermission("playerlist.admin.reload")) {
					getInstance().reload();
					sender.sendMessage(ChatColor.GREEN + "You've reloaded the config file.");
				} else {
					sender.sendMessage(ChatColor.RED + "You don't have permission to reload the config.");
				}
				return true;
			}
			if(args[0].equalsIgnoreCase("toggle")) {
				if(sender.hasPermission("playerlist.user.togglelist")) {
					// Console senders have no UUID to store, so only players may toggle.
					if(!(sender instanceof Player)) {
						sender.sendMessage(ChatColor.RED + "Only players can toggle the player list.");
						return true;
					}
					Player player = (Player) sender; // cast sender as player
					// A UUID in the list makes Task skip that player, so present means remove to
					// turn the list on, absent means add to turn it off.
					if(getInstance().getToggled().contains(player.getUniqueId())) {
						player.sendMessage(ChatColor.GREEN + "You've toggled the player list on!");
						getInstance().getToggled().remove(player.getUniqueId());
					} else {
						player.sendMessage(ChatColor.RED + "You've toggled the player list off!");
						getInstance().getToggled().add(player.getUniqueId());
					}
				} else {
					sender.sendMessage(ChatColor.RED + "You don't have permission to toggle the player list");
				}
				return true;
			} else {
				help(sender);
				return true;
			}
		} else {
			help(sender);
			return true;
		}
	}
	
	/**
	 * The toggle line shows for every sender; the reload line only for senders holding the reload
	 * permission.
	 */
	public void help(CommandSender sender) {
		sender.sendMessage(ChatColor.GRAY + "- Toggle the playerlist on/off " + ChatColor.GOLD + "/playerlist toggle");
		if(sender.hasPermission("playerlist.admin.reload")) {
			sender.sendMessage(ChatColor.GREEN + "- Reload the config.yml file " + ChatColor.GOLD + "/playerlist reload");
		}
	}

	public PlayerList getInstance() {
		return instance;
	}

	public void setInstance(PlayerList instance) {
		this.instance = instance;
	}

}
