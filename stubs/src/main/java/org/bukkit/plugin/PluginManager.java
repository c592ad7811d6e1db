package org.bukkit.plugin;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's plugin manager: loads the plug-in that plugin.yml on the class path names. */
public class PluginManager {
	private final Server server;
	private final File pluginsFolder;

	public PluginManager(Server server, File pluginsFolder) {
		this.server = server;
		this.pluginsFolder = pluginsFolder;
	}

	public JavaPlugin loadPlugin() throws Exception {
		Map<?, ?> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		Map<String, Command> commands = new HashMap<String, Command>();
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put((String) name, new Command());
		}
		plugin.initialize(server, new File(pluginsFolder, (String) description.get("name")), commands);
		return plugin;
	}

	public void enablePlugin(JavaPlugin plugin) {
		// Bukkit's enablePlugin skips a plug-in already enabled; this stub calls onEnable every
		// time.
		plugin.onEnable();
	}

	public void disablePlugin(JavaPlugin plugin) {
		plugin.onDisable();
	}
}
