package me.calrazo.playerlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

/** Players print what they are sent; the tests read it from standard output. */
public class PlayerListTest {

	/**
	 * Output shows & codes as section-sign codes (&a gives §a), and the two messages stand in for
	 * an empty staff or donator list.
	 */
	static final String CONFIG = "timer: 60\nformat: ['&a{online} {staff}/{donators}']\nmessages: {no-staff-online: '&7none', no-donators-online: nobody}";

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private File folder;
	private Server server;
	private PlayerList plugin;

	@Before
	public void enable() throws Exception {
		folder = Files.createTempDirectory(null).toFile();
		server = new Server(folder);
		enable(CONFIG);
		System.setOut(new PrintStream(out, true));
	}

	private void enable(String config) throws Exception {
		writeConfig(config);
		plugin = (PlayerList) server.getPluginManager().loadPlugin();
		server.getPluginManager().enablePlugin(plugin);
	}

	private void writeConfig(String config) throws Exception {
		// loadPlugin makes the data folder the plugins folder plus plugin.yml's name, which this
		// path takes to be PlayerList.
		File file = new File(folder, "PlayerList/config.yml");
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), config.getBytes());
	}

	private Player online(String name, String... permissions) {
		Player player = new Player(name, false, permissions);
		server.getOnlinePlayers().add(player);
		return player;
	}

	private void run(CommandSender sender, String... args) {
		plugin.getCommand("playerlist").execute(sender, "playerlist", args);
	}

	@Test
	public void broadcastListsStaffAndDonators() {
		online("Viewer", "playerlist.user.viewlist");
		// With only Viewer online this prints a count of 1 and both empty-list messages.
		plugin.getTask().run();
		online("Staff", "playerlist.user.staff");
		online("Hidden", "playerlist.user.staff", "playerlist.user.hide", "playerlist.user.donator");
		server.getOnlinePlayers().add(new Player("Op", true));
		online("Donator", "playerlist.user.donator");
		plugin.getTask().run();
		// All five count, Hidden included; Op is staff but not donator, Hidden leaves the staff
		// list yet stays a donator, and only Viewer and Op, who has every permission, receive it.
		assertEquals("[Viewer] §a1 §7none/nobody\n[Viewer] §a5 Staff, Op/Hidden, Donator\n[Op] §a5 Staff, Op/Hidden, Donator\n", out.toString());
	}

	@Test
	public void toggleStopsBroadcastUntilToggledAgainOrDisabled() {
		Player player = online("Player", "playerlist.user.viewlist", "playerlist.user.togglelist");
		// Refused lacks togglelist; the anonymous sender below has every permission but is not a
		// Player, so it is refused too.
		run(online("Refused"), "toggle");
		run(new CommandSender() {
			public void sendMessage(String message) {
				System.out.println(message);
			}

			public boolean hasPermission(String permission) {
				return true;
			}
		}, "toggle");
		run(player, "toggle");
		// Toggled off, Player gets nothing here; the next run, after toggling on, counts 2 online,
		// Player and Refused.
		plugin.getTask().run();
		run(player, "toggle");
		plugin.getTask().run();
		run(player, "toggle");
		// Player toggled off just before this disable and enable, yet the last run reaches Player
		// again.
		server.getPluginManager().disablePlugin(plugin);
		server.getPluginManager().enablePlugin(plugin);
		plugin.getTask().run();
		assertEquals("[Refused] §cYou don't have permission to toggle the player list\n§cOnly players can toggle the player list.\n[Player] §cYou've toggled the player list off!\n"
				+ "[Player] §aYou've toggled the player list on!\n[Player] §a2 §7none/nobody\n"
				+ "[Player] §cYou've toggled the player list off!\n[Player] §a2 §7none/nobody\n", out.toString());
	}

	@Test
	public void reloadAppliesChangedConfig() throws Exception {
		Player admin = online("Admin", "playerlist.user.viewlist", "playerlist.admin.reload");
		// Dropping &a lets the last line, 2 without §a, show that reload read the new file.
		writeConfig(CONFIG.replace("&a", ""));
		run(online("Player"), "reload");
		run(admin, "reload");
		plugin.getTask().run();
		assertEquals("[Player] §cYou don't have permission to reload the config.\n[Admin] §aYou've reloaded the config file.\n[Admin] 2 §7none/nobody\n", out.toString());
	}

	@Test
	public void helpShowsReloadLineOnlyToAdmins() {
		run(online("Admin", "playerlist.admin.reload"));
		// An unknown argument also shows help, and Player lacks playerlist.admin.reload, so its
		// reload line is left out.
		run(online("Player"), "unknown");
		assertEquals("[Admin] §7- Toggle the playerlist on/off §6/playerlist toggle\n[Admin] §a- Reload the config.yml file §6/playerlist reload\n"
				+ "[Player] §7- Toggle the playerlist on/off §6/playerlist toggle\n", out.toString());
	}

	@Test
	public void enablingWithoutTimerDisablesPlugin() throws Exception {
		// This loads a second plug-in instance; its message has no trailing newline, unlike the
		// player lines.
		enable(CONFIG.replace("timer: 60", ""));
		assertEquals("[PlayerList] Failed to load format or timer from config.yml Disabling...", out.toString());
		assertNull(plugin.getFormat());
	}
}
