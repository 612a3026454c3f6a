/*
 * Cancels any chat line that holds an IPv4-like address or a dotted web name, unless the sender
 * holds cmp.advertise, and tells the sender why; nobody else sees the line.
 */
package nl.fenbedor.ChatManagementPro;

import java.util.regex.Pattern;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class AntiAdvertisingListener implements Listener {

	@EventHandler
	public void playerChat(AsyncPlayerChatEvent e) {
		// An IPv4 address such as "12.34.56.78" (a ":port" after it changes nothing), or a web address: a name, a
		// dot and a top-level domain of two or more letters, such as "example.com" or "www.example.net".
		Pattern pattern = Pattern.compile("\\b\\d{1,3}(\\.\\d{1,3}){3}\\b|\\b[a-zA-Z0-9-]+\\.[a-zA-Z]{2,}\\b");
		// Holders of cmp.advertise may post addresses.
		if (pattern.matcher(e.getMessage()).find() && !e.getPlayer().hasPermission("cmp.advertise")) {
			e.setCancelled(true);
			e.getPlayer().sendMessage(ChatColor.RED + "Don't advertise!");
		}
	}

}
