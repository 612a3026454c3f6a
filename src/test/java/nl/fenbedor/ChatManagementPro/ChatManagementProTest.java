/*
 * Drives the whole plug-in end to end: each test writes or deletes config.yml, runs the stub
 * console over a script of join, chat, ride, console and quit lines, and checks the captured
 * output. Tests share the config file on disk and System.in and System.out, so they must not run
 * in parallel. In a script, "join NAME op" makes an operator and any other words after the name
 * become that player's permissions.
 */
package nl.fenbedor.ChatManagementPro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Pattern;

import org.bukkit.ChatColor;
import org.bukkit.Console;
import org.junit.Test;

/**
 * Each test starts the server console of stubs/ with the plug-in, feeds it input lines and reads what the players
 * receive.
 */
public class ChatManagementProTest {
	/**
	 * Relative to the working directory; the first test shows that enabling the plug-in writes its
	 * defaults to this file.
	 */
	private static final File CONFIG = new File("plugins/ChatManagementPro/config.yml");

	/** Runs the console with this config.yml (none when null) and these input lines, and returns what it printed. */
	private static String run(String config, String... lines) throws Exception {
		// Deleting first means a null config gives a run with no file at all, so the plug-in
		// starts from its defaults only.
		CONFIG.delete();
		if (config != null) {
			CONFIG.getParentFile().mkdirs();
			Files.write(CONFIG.toPath(), config.getBytes(StandardCharsets.UTF_8));
		}
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Each run feeds the console only its own script; the lines are joined with newlines, so
		// each becomes one console input line.
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(StandardCharsets.UTF_8)));
		// Autoflush and UTF-8 keep the '§' colour character intact when the bytes are turned back
		// into a string.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			Console.main(new String[0]);
		} finally {
			// Restored in finally so that a console run that throws does not leave later tests
			// printing into this buffer.
			System.setOut(console);
		}
		return out.toString("UTF-8");
	}

	private static int count(String out, String text) {
		// The limit -1 keeps trailing empty pieces, so a match at the very end is counted:
		// "a\na\n" split on "a\n" gives three pieces, so the count is 2.
		return out.split(Pattern.quote(text), -1).length - 1;
	}

	private static String config() throws Exception {
		return new String(Files.readAllBytes(CONFIG.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void enableWritesEveryDefaultAndAFlagSetFalseKeepsItsModuleOff() throws Exception {
		run(null);
		assertTrue(config().contains("  awesomeFeature: true\n"));
		assertTrue(config().contains("  joinMessage: '&e!player! joined the server!'\n"));
		// The file sets only chatClear false, so Steve's /cc gets back the "/cc" line and no
		// ChatClear notice appears.
		String out = run("modules:\n  chatClear: false\n", "join Steve op", "chat Steve /cc");
		assertTrue(out.contains("[Steve] /cc\n"));
		assertFalse(out.contains("ChatClear"));
		// After the run the file keeps the false value and has the missing defaults written after
		// it in order.
		assertTrue(config().contains("  chatClear: false\n  customJoinAndQuitMessage: true\n"));
	}

	@Test
	public void muteChatBlocksPlayersWithoutMutechatChat() throws Exception {
		// Steve, an op, mutes the chat; Alex's "hi" is dropped while Steve can still talk, the
		// second toggle lifts the mute, and the console's toggle mutes again.
		String out = run(null, "join Steve op", "join Alex", "chat Steve /mutechat toggle", "chat Alex hi", "chat Steve still here", "chat Steve /mutechat toggle", "chat Alex back", "console mutechat toggle");
		assertTrue(out.contains("[Steve] " + ChatColor.GREEN + "Muted global chat!"));
		assertTrue(out.contains("[Alex] " + ChatColor.RED + "The chat is muted!"));
		assertFalse(out.contains("<Alex> hi"));
		assertTrue(out.contains("[Alex] <Steve> still here"));
		assertTrue(out.contains("[Steve] <Alex> back"));
		assertTrue(out.contains("[CONSOLE] " + ChatColor.GREEN + "Muted global chat!"));
	}

	@Test
	public void clearChatSendsEveryPlayerEmptyLines() throws Exception {
		// Alex gets exactly 100 empty lines, and the notice ends the output because Alex joined
		// last and players are served in join order.
		String out = run(null, "join Steve op", "join Alex", "chat Steve /cc");
		assertEquals(100, count(out, "[Alex] \n"));
		assertTrue(out.endsWith("[Alex] " + ChatColor.GRAY + "[" + ChatColor.AQUA + "ChatClear" + ChatColor.GRAY + "] " + ChatColor.GOLD + "Steve" + ChatColor.GRAY + " cleared the chat!\n"));
	}

	@Test
	public void broadcastSendsAColouredLineToAll() throws Exception {
		// Both '&4' and '$l' are translated, so "Hello " is dark red and "world" bold, after the
		// white set by the prefix.
		String out = run(null, "join Steve op", "join Alex", "chat Steve /bcl &4Hello $lworld");
		assertTrue(out.contains("[Alex] " + ChatColor.GRAY + "[" + ChatColor.GOLD + "Broadcast" + ChatColor.GRAY + "] " + ChatColor.WHITE + ChatColor.DARK_RED + "Hello " + ChatColor.BOLD + "world\n"));
	}

	@Test
	public void titleBroadcastSendsTheStoredTitleToAll() throws Exception {
		// "t" sets the title from the rest of the words, "s" the subtitle, and "send" shows both
		// to every player in the default white.
		String out = run(null, "join Steve op", "join Alex", "chat Steve /bct t Hi you", "chat Steve /bct s there", "chat Steve /bct send");
		assertTrue(out.contains("[Steve] Set: Hi you"));
		assertTrue(out.contains("[Alex] title: " + ChatColor.WHITE + "Hi you | subtitle: " + ChatColor.WHITE + "there"));
	}

	@Test
	public void operatorChatReachesOnlyHoldersOfOpchat() throws Exception {
		// Steve holds the permission as an op, Mod by name and Alex not; the console's "o hey"
		// reaches Mod as CONSOLE's message, so "o" runs the same command.
		String out = run(null, "join Steve op", "join Alex", "join Mod cmp.opchat", "chat Mod /opchat hi all", "console o hey");
		String line = ChatColor.GRAY + "[" + ChatColor.DARK_RED + "OperatorChat" + ChatColor.GRAY + "] " + ChatColor.GRAY + "Mod: hi all";
		assertTrue(out.contains("[Steve] " + line) && out.contains("[Mod] " + line));
		assertFalse(out.contains("[Alex] " + line));
		assertTrue(out.contains("[Mod] " + line.replace("Mod: hi all", "CONSOLE: hey")));
	}

	@Test
	public void staffContactReachesOnlyReceivers() throws Exception {
		// Neither Alex nor the console holds cmp.screceive, so only Mod sees the messages and no
		// grey prefixed line reaches Alex.
		String out = run(null, "join Alex cmp.scsend", "join Mod cmp.screceive", "chat Alex /sc need help", "console sc on my way");
		assertTrue(out.contains("[Mod] " + ChatColor.GRAY + "[" + ChatColor.BLACK + "StaffContact" + ChatColor.GRAY + "] " + ChatColor.GRAY + "Alex: need help"));
		assertTrue(out.contains("[Mod] " + ChatColor.GRAY + "[" + ChatColor.BLACK + "StaffContact" + ChatColor.GRAY + "] " + ChatColor.GRAY + "CONSOLE: on my way"));
		assertFalse(out.contains("[Alex] " + ChatColor.GRAY));
	}

	@Test
	public void reportReachesOnlyReceivers() throws Exception {
		// The console's report names CONSOLE as reporter; only holders of cmp.reportreceive see
		// reports.
		String out = run(null, "join Alex cmp.reportsend", "join Mod cmp.reportreceive", "chat Alex /report Steve spam bot", "console report Alex spam");
		assertTrue(out.contains("[Mod] " + ChatColor.GRAY + "[" + ChatColor.BLACK + "ReportPlayer" + ChatColor.GRAY + "] " + ChatColor.GOLD + "Alex" + ChatColor.GRAY + " reported " + ChatColor.GOLD + "Steve" + ChatColor.GRAY + " for the reason: " + ChatColor.WHITE + "spam bot"));
		assertTrue(out.contains("[Mod] " + ChatColor.GRAY + "[" + ChatColor.BLACK + "ReportPlayer" + ChatColor.GRAY + "] " + ChatColor.GOLD + "CONSOLE" + ChatColor.GRAY + " reported "));
		assertFalse(out.contains("[Alex] " + ChatColor.GRAY));
	}

	@Test
	public void opCommandIsBlockedForEveryoneWhenTheOptionIsOn() throws Exception {
		// With blockOpCommand on, even an op's "/OP" in capitals is cancelled before dispatch and
		// Mod, with opprotection.notify, is told; Alex's /cc while riding is refused as well, so
		// nothing is logged as issued.
		String out = run("options:\n  blockOpCommand: true\n", "join Steve op", "join Mod opprotection.notify", "chat Steve /OP Mod", "join Alex", "ride Alex", "chat Alex /cc");
		assertTrue(out.contains("[Steve] " + ChatColor.YELLOW + "Server" + ChatColor.GRAY + " does not allow you to OP players."));
		assertTrue(out.contains("[Mod] " + ChatColor.GRAY + "[" + ChatColor.YELLOW + "OPProtection"));
		assertFalse(out.contains("issued server command"));
		// Without the option, the same /op line is dispatched and logged.
		assertTrue(run(null, "join Steve op", "chat Steve /op Mod").contains("Steve issued server command: /op Mod"));
	}

	@Test
	public void pluginsListShowsNonOpsOneMadeUpPlugin() throws Exception {
		// A non-op's "/PL" in capitals gets a fixed list of one plug-in and is never dispatched,
		// while holders of pluginbranding.see get a notice.
		String out = run(null, "join Alex", "join Mod pluginbranding.see", "chat Alex /PL");
		assertTrue(out.contains("[Alex] " + ChatColor.WHITE + "Plugins (1): " + ChatColor.GREEN + "Server_Core"));
		assertTrue(out.contains("[Mod] " + ChatColor.GRAY + "[" + ChatColor.BLUE + "PluginObfusator"));
		assertFalse(out.contains("issued server command"));
	}

	@Test
	public void pluginPrefixedCommandsAreBlockedForNonOps() throws Exception {
		// For non-ops only the chatmanagementpro: prefix is blocked; "/other:cc" is still
		// dispatched and logged.
		String out = run(null, "join Alex", "join Mod pluginblock.see", "chat Alex /chatmanagementpro:cc", "chat Alex /other:cc");
		assertTrue(out.contains("[Alex] " + ChatColor.RED + "You are not allowed to use this!"));
		assertTrue(out.contains("[Mod] " + ChatColor.GRAY + "[" + ChatColor.DARK_PURPLE + "PluginBlock"));
		assertFalse(out.contains("/chatmanagementpro:cc\nAlex issued"));
		assertTrue(out.contains("Alex issued server command: /other:cc"));
	}

	@Test
	public void pingShowsOneFreeSlot() throws Exception {
		// With two players online the reported maximum is 3 rather than the 20 the console sends,
		// so the plug-in replaces it.
		assertTrue(run(null, "join Steve", "join Alex", "ping").endsWith("2/3\n"));
	}

	@Test
	public void joiningPlayerIsSentToSpawn() throws Exception {
		// The stub world's spawn is 0, 64, 0, printed as doubles.
		assertTrue(run(null, "join Alex").contains("[Alex] teleported to world 0.0 64.0 0.0"));
	}

	@Test
	public void commandsAreRefusedInAVehicle() throws Exception {
		// "ride" toggles, so the first /cc is refused inside the vehicle and the second, after
		// leaving it, is the only dispatch logged.
		String out = run(null, "join Alex", "ride Alex", "chat Alex /cc", "ride Alex", "chat Alex /cc");
		assertTrue(out.contains("[Alex] " + ChatColor.DARK_RED + "It is not allowed to use commands while in a vehicle!"));
		assertEquals(1, count(out, "issued server command"));
	}

	@Test
	public void advertisingIsBlockedUnlessPermitted() throws Exception {
		String out = run(null, "join Alex", "join Ad cmp.advertise", "chat Alex join 12.34.56.78:25565", "chat Alex see www.example.net", "chat Alex ok. fine", "chat Ad see example.com");
		assertEquals(2, count(out, ChatColor.RED + "Don't advertise!"));
		assertTrue(out.contains("[Alex] <Alex> ok. fine") && out.contains("[Alex] <Ad> see example.com"));
	}

	@Test
	public void afkOrBrbRunsTheAfkCommand() throws Exception {
		// Of the two lines exactly one leads to a /afk dispatch, naming the sender; the console
		// refuses dispatch from the chat thread, so that dispatch cannot come from the chat
		// handler directly.
		String out = run(null, "join Alex", "chat Alex brb", "chat Alex AFK");
		assertTrue(out.contains("Alex issued server command: /afk Alex"));
		assertEquals(1, count(out, "/afk"));
	}

	@Test
	public void customJoinAndQuitMessagesAndJoinTitle() throws Exception {
		String options = "options:\n  enableJoinMessage: true\n  enableQuitMessage: true\n  enableJoinTitle: true\n";
		String out = run(options, "join Steve", "join Alex", "quit Alex");
		assertTrue(out.contains("[Steve] " + ChatColor.YELLOW + "Alex joined the server!"));
		// The title's white comes first and the plug-in's own gold and blue codes follow it in the
		// text.
		assertTrue(out.contains("[Alex] title: " + ChatColor.WHITE + ChatColor.GOLD + "Welcome to this server, " + ChatColor.BLUE + "Alex" + ChatColor.GOLD + "! | subtitle: " + ChatColor.WHITE + ChatColor.DARK_PURPLE + "Have fun!"));
		assertTrue(out.contains("[Steve] " + ChatColor.YELLOW + "Alex left the server!"));
		// With no file the three options stay off, and even the stub console's own "joined the
		// game" and "left the game" lines are absent, so the plug-in clears them.
		out = run(null, "join Steve", "join Alex", "quit Alex");
		assertFalse(out.contains("joined") || out.contains("left") || out.contains("title"));
	}

	@Test
	public void swearWordsAreBlockedUnlessPermitted() throws Exception {
		// antiSwear lists the blocked words: Alex's "oh darn" is cancelled, Sam passes by holding
		// cmp.swear, and "oh dear" matches nothing.
		String out = run("antiSwear:\n- darn\n", "join Alex", "join Sam cmp.swear", "chat Alex oh darn", "chat Sam oh darn", "chat Alex oh dear");
		assertTrue(out.contains("[Alex] " + ChatColor.RED + "Don't swear!"));
		assertFalse(out.contains("<Alex> oh darn"));
		assertTrue(out.contains("[Alex] <Sam> oh darn") && out.contains("<Alex> oh dear"));
	}

	@Test
	public void commandsRefuseSendersWithoutPermission() throws Exception {
		// Alex holds no permissions: three of the commands answer with the permission message and
		// the rest stay silent, nothing reaches Steve in grey, no empty lines are sent, and Alex
		// can still chat afterwards.
		String out = run(null, "join Steve op", "join Alex", "chat Alex /mutechat toggle", "chat Alex /cc", "chat Alex /bcl hi", "chat Alex /bct t x", "chat Alex /opchat hi", "chat Alex /sc hi", "chat Alex /report Steve hi", "chat Alex still talking");
		assertEquals(3, count(out, "[Alex] " + ChatColor.RED + "You don't have permission!"));
		assertFalse(out.contains("Set:") || out.contains("[Steve] " + ChatColor.GRAY) || out.contains("[Alex] \n"));
		assertTrue(out.contains("[Steve] <Alex> still talking"));
	}

	@Test
	public void commandsWithoutArgumentsShowHowToUseThem() throws Exception {
		// /mutechat sends its own red hint and returns false, so the usage line "/mutechat toggle"
		// follows it; the other commands print the shared how-to text, and /report needs a reason
		// as well as a player.
		String out = run(null, "join Steve op", "chat Steve /mutechat", "chat Steve /bcl", "chat Steve /bct", "chat Steve /opchat", "chat Steve /sc", "chat Steve /report Alex");
		assertTrue(out.contains("[Steve] " + ChatColor.RED + "/mutechat toggle\n[Steve] /mutechat toggle\n"));
		for (String usage : new String[] { "/bcl [message]!", "/bct t/s/send!", "/opchat [message]!", "/sc [message]!", "/report [player] [reason]!" }) {
			assertTrue(usage, out.contains(" please use the command like this: " + usage));
		}
	}

	@Test
	public void opsPassTheListenersThatBlockNonOps() throws Exception {
		// Ops pass both the /pl block and the plug-in-prefix block, so both lines are dispatched
		// and logged.
		String out = run(null, "join Steve op", "chat Steve /pl", "chat Steve /chatmanagementpro:cc");
		assertTrue(out.contains("Steve issued server command: /pl"));
		assertTrue(out.contains("Steve issued server command: /chatmanagementpro:cc"));
	}
}
