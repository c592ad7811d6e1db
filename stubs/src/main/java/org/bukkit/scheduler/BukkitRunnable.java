package org.bukkit.scheduler;

import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for Bukkit's BukkitRunnable: runs on a daemon timer thread, in ticks of 50 ms. */
public abstract class BukkitRunnable implements Runnable {
	private final Timer timer = new Timer(true);

	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				BukkitRunnable.this.run();
			}
		}, delay * 50, period * 50);
	}

	public void cancel() {
		timer.cancel();
	}
}
