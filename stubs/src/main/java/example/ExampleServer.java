/*
 * Loads and enables the plug-in, runs its playerlist command three ways as Admin, then disables
 * it.
 */
package example;

import java.io.File;
import java.util.Collections;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in start: does a server's part for the plug-in. */
public class ExampleServer {
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("target/plugins"));
		Player alex = new Player("Alex", false, "playerlist.user.viewlist", "playerlist.user.staff");
		Player sam = new Player("Sam", false, "playerlist.user.viewlist", "playerlist.user.donator");
		Player admin = new Player("Admin", true);
		Collections.addAll(server.getOnlinePlayers(), alex, sam, admin);
		JavaPlugin plugin = server.getPluginManager().loadPlugin();
		server.getPluginManager().enablePlugin(plugin);
		Command command = plugin.getCommand("playerlist");
		command.execute(admin, "playerlist", new String[0]);
		command.execute(admin, "playerlist", new String[] {"toggle"});
		command.execute(admin, "playerlist", new String[] {"reload"});
		Thread.sleep(6000);
		server.getPluginManager().disablePlugin(plugin);
	}
}
