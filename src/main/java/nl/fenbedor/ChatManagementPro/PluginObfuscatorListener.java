/*
 * Answers /plugins and /pl from players who are not op with a one-entry list in place of the real
 * one, and broadcasts the attempt to holders of pluginbranding.see.
 */
package nl.fenbedor.ChatManagementPro;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

@SuppressWarnings("deprecation")
public class PluginObfuscatorListener implements Listener {

	/**
	 * HIGHEST priority runs after lower-priority listeners, so the cancel made here comes after
	 * theirs.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreCommand(PlayerCommandPreprocessEvent e) {
		Player player = e.getPlayer();
		String servername = Bukkit.getServer().getServerName();
		String[] args = e.getMessage().split(" ");
		if ((args[0].equalsIgnoreCase("/plugins") || args[0].equalsIgnoreCase("/pl")) && !player.isOp()) {
			e.setCancelled(true);
			if (e.isCancelled()) {
				// The fake entry is the server name plus "_Core", for example "Plugins (1):
				// Lobby_Core" for a server named Lobby.
				player.sendMessage(ChatColor.WHITE + "Plugins (1): " + ChatColor.GREEN + servername + "_Core");
				Bukkit.broadcast(ChatColor.GRAY + "[" + ChatColor.BLUE + "PluginObfusator" + ChatColor.GRAY + "] " + ChatColor.GOLD + e.getPlayer().getName() + ChatColor.GRAY + " tried to use " + ChatColor.YELLOW + e.getMessage() + ChatColor.GRAY + "!", "pluginbranding.see");
			} else if (player.isOp()) {
				e.setCancelled(false);
			}
		}
	}
}
