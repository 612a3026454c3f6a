// Stand-in for the Minecraft server's console: it loads the plug-in named by plugin.yml on the class path, enables it,
// plays the players that the input lines describe and prints what each of them receives as "[NAME] text".
// Input: join NAME [op] [PERMISSION ...], quit NAME, chat NAME TEXT..., ride NAME, console COMMAND..., ping, stop.
// Chat events run on a thread of their own, as a server's are; tasks handed to the scheduler run after each line.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.yaml.snakeyaml.Yaml;

public final class Console {
	/** The server console as a sender: it holds every permission and prints what it receives as "[CONSOLE] text". */
	private static final CommandSender CONSOLE = new CommandSender() {
		public String getName() {
			return "CONSOLE";
		}

		public boolean isOp() {
			return true;
		}

		public boolean hasPermission(String permission) {
			return true;
		}

		public void sendMessage(String message) {
			System.out.println("[CONSOLE] " + message);
		}
	};

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Bukkit.setServer(server);
		Map<String, Object> description = new Yaml().load(Console.class.getClassLoader().getResourceAsStream("plugin.yml"));
		Plugin plugin = (Plugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		server.getPluginManager().enablePlugin(plugin);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			handle(server, line.trim().split(" ", 3));
			server.getScheduler().runPending();
		}
		server.getPluginManager().disablePlugin(plugin);
	}

	private static void handle(Server server, String[] words) throws InterruptedException {
		PluginManager events = server.getPluginManager();
		Player player = server.players.get(words.length > 1 ? words[1] : "");
		if (words[0].equals("join") && words.length > 1) {
			Set<String> flags = new HashSet<>(Arrays.asList(words.length > 2 ? words[2].split(" ") : new String[0]));
			player = new Player(words[1], flags.contains("op"), flags, server.world);
			server.players.put(player.getName(), player);
			sendToAll(server, events.callEvent(new PlayerJoinEvent(player, ChatColor.YELLOW + player.getName() + " joined the game")).getJoinMessage());
		} else if (words[0].equals("ping")) {
			// The maximum of 20 is fixed here, where a server reports its configured player limit.
			ServerListPingEvent ping = events.callEvent(new ServerListPingEvent(server.players.size(), 20));
			System.out.println(ping.getNumPlayers() + "/" + ping.getMaxPlayers());
		} else if (words[0].equals("console") && words.length > 1) {
			server.dispatchCommand(CONSOLE, String.join(" ", Arrays.copyOfRange(words, 1, words.length)));
		} else if (player != null && words[0].equals("quit")) {
			PlayerQuitEvent quit = events.callEvent(new PlayerQuitEvent(player, ChatColor.YELLOW + player.getName() + " left the game"));
			server.players.remove(player.getName());
			sendToAll(server, quit.getQuitMessage());
		} else if (player != null && words[0].equals("ride")) {
			player.insideVehicle = !player.insideVehicle;
		} else if (player != null && words[0].equals("chat") && words.length > 2 && words[2].startsWith("/")) {
			PlayerCommandPreprocessEvent command = events.callEvent(new PlayerCommandPreprocessEvent(player, words[2]));
			if (!command.isCancelled()) {
				server.dispatchCommand(player, command.getMessage().substring(1));
			}
		} else if (player != null && words[0].equals("chat") && words.length > 2) {
			AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, words[2]);
			Thread chatThread = new Thread(() -> events.callEvent(chat));
			chatThread.start();
			chatThread.join();
			if (!chat.isCancelled()) {
				// The line always goes to every online player as "<name> text"; a server uses the
				// event's format and its set of recipients.
				sendToAll(server, "<" + player.getDisplayName() + "> " + chat.getMessage());
			}
		} else {
			System.out.println("Unknown input or player: " + String.join(" ", words));
		}
	}

	private static void sendToAll(Server server, String message) {
		if (message != null && !message.isEmpty()) {
			for (Player player : server.players.values()) {
				player.sendMessage(message);
			}
		}
	}
}
