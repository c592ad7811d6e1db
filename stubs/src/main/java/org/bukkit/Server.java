package org.bukkit;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/** Stand-in for the Bukkit server: the players online and the plugin manager. */
public class Server {
	private final List<Player> onlinePlayers = new CopyOnWriteArrayList<Player>();
	private final PluginManager pluginManager;

	public Server(File pluginsFolder) {
		pluginManager = new PluginManager(this, pluginsFolder);
	}

	public List<Player> getOnlinePlayers() {
		return onlinePlayers;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}
}
