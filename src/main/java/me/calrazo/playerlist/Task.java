package me.calrazo.playerlist;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Broadcasts the configured format lines to viewers, with the names of online staff and donators
 * filled in.
 */
public class Task extends BukkitRunnable {

	public PlayerList instance;

	public Task(PlayerList instance) {
		setInstance(instance);
	}

	@Override
	public void run() {
		/*
		 * get staff names and put them in list 
		 * get donator names and put them in list
		 */
		List<String> staff = new ArrayList<String>();
		List<String> donators = new ArrayList<String>();
		// Staff need the staff permission and either lack the hide permission or are op. Ops are
		// never listed as donators.
		for(Player player : getInstance().getServer().getOnlinePlayers()) {
			if(player.hasPermission("playerlist.user.staff")) {
				if(!player.hasPermission("playerlist.user.hide")){
					staff.add(player.getName());
					continue;
				}
				if(player.isOp()) {
					staff.add(player.getName());
					continue;
				}
			}
			// hidden non-op staff may still be listed as donators
			if(player.hasPermission("playerlist.user.donator")) {
				if(!player.isOp()) {
					donators.add(player.getName());
				}
			}
		}
		/*
		 * if no players then display set settings from config 
		 * else to each user send the format.
		 */

		/*
		 * convert the staff array to strings with commas
		 */
		String staffString = "";
		String donatorString = "";
		// Joins the names with ", ", e.g. [A, B, C] becomes "A, B, C". An empty list leaves the
		// string "".
		for(String name : staff) {
			if(staffString.equalsIgnoreCase("")) {
				staffString = name;
			} else {
				staffString = staffString + ", " + name;
			}
		}
		for(String name : donators) {
			if(donatorString.equalsIgnoreCase("")) {
				donatorString = name;
			} else {
				donatorString = donatorString + ", " + name;
			}
		}
		// An empty list shows the configured message instead of a blank.
		if(staffString.equalsIgnoreCase("")) {
			staffString = ChatColor.translateAlternateColorCodes('&', getInstance().getConfig().getString("messages.no-staff-online"));
		}
		if(donatorString.equalsIgnoreCase("")) {
			donatorString = ChatColor.translateAlternateColorCodes('&', getInstance().getConfig().getString("messages.no-donators-online"));
		}
		for(Player player : getInstance().getServer().getOnlinePlayers()) {
			if(player.hasPermission("playerlist.user.viewlist")) {
				// Each format line is sent as its own message. {online}, {staff} and {donators}
				// are substituted before & colour codes are translated. Players in the toggled
				// list receive nothing.
				for(String format : getInstance().getFormat()) {
					if(!getInstance().getToggled().contains(player.getUniqueId())) {
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', format.replace("{online}", getInstance().getServer().getOnlinePlayers().size() + "").replace("{staff}", staffString).replace("{donators}", donatorString)));
					}
				}
			}
		}
	}

	public PlayerList getInstance() {
		return instance;
	}

	public void setInstance(PlayerList instance) {
		this.instance = instance;
	}
}
