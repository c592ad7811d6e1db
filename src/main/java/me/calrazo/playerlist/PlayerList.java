/*
 * Registers the command, then loads the format lines and timer from config.yml and schedules a
 * Task that sends them to players repeatedly; reload rebuilds that state and reschedules, and the
 * toggled UUID list lives here for both the command and the task.
 */
package me.calrazo.playerlist;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.calrazo.playerlist.Commands.PlayerListCommand;

import org.bukkit.plugin.java.JavaPlugin;

public class PlayerList extends JavaPlugin{
	
	public Task task;
	public List<String> format;
	public int timer;
	public List<UUID> toggled;
	
	public void onEnable() {
		getCommand("playerlist").setExecutor(new PlayerListCommand(this));
		// Both lists must exist before reload runs, since reload clears the format list first.
		setFormat(new ArrayList<String>());
		setToggled(new ArrayList<UUID>());
		saveResource("config.yml", false);
		reload();
	}
	
	public void onDisable() {
		getFormat().clear();
		setFormat(null);
		getToggled().clear();
		setToggled(null);
	}
	
	public void reload() {
		reloadConfig();
		saveConfig();
		getFormat().clear();
		// Cancelling the previous timer keeps repeated reloads from stacking several broadcasts.
		if(getTask() != null) {
			getTask().cancel();
			setTask(null);
		}
		if(getConfig().getStringList("format") != null && getConfig().contains("timer")) {		
			setFormat(getConfig().getStringList("format"));
			setTimer(getConfig().getInt("timer"));
		} else {
			System.out.print("[PlayerList] Failed to load format or timer from config.yml Disabling...");
			getServer().getPluginManager().disablePlugin(this);
			// Returning skips scheduling, so a disabled plugin has no broadcast running.
			return;
		}
		setTask(new Task(this));
		// First run after 100 ticks, then once every timer seconds counted as 20 ticks each, so
		// timer 30 gives a 600-tick period.
		getTask().runTaskTimer(this, 100, 20 * getTimer());
	}

	public Task getTask() {
		return task;
	}

	public void setTask(Task task) {
		this.task = task;
	}

	public List<String> getFormat() {
		return format;
	}

	public void setFormat(List<String> format) {
		this.format = format;
	}

	public int getTimer() {
		return timer;
	}

	public void setTimer(int timer) {
		this.timer = timer;
	}

	public List<UUID> getToggled() {
		return toggled;
	}

	public void setToggled(List<UUID> toggled) {
		this.toggled = toggled;
	}

}
