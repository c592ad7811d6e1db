package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's JavaPlugin: a plug-in's server, data folder, commands and config.yml. */
public abstract class JavaPlugin {
	private Server server;
	private File dataFolder;
	private Map<String, Command> commands;
	private FileConfiguration config;

	public void initialize(Server server, File dataFolder, Map<String, Command> commands) {
		this.server = server;
		this.dataFolder = dataFolder;
		this.commands = commands;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return server;
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public void saveResource(String path, boolean replace) {
		File file = new File(dataFolder, path);
		file.getParentFile().mkdirs();
		try (InputStream in = getClass().getClassLoader().getResourceAsStream(path)) {
			if (replace || !file.exists()) {
				Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void reloadConfig() {
		// Bukkit falls back to an empty configuration when config.yml is missing; this stub throws
		// UncheckedIOException.
		try (InputStream in = Files.newInputStream(getConfigFile())) {
			config = new FileConfiguration((Map<?, ?>) new Yaml().load(in));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private Path getConfigFile() {
		return new File(dataFolder, "config.yml").toPath();
	}

	/**
	 * Bukkit's getConfig loads config.yml when none is loaded yet; this stub returns null then.
	 */
	public FileConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		try {
			Files.write(getConfigFile(), new Yaml().dump(config.getValues()).getBytes());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
