/*
 * Stops players who are not op from running commands in the /plugin:command form when the prefix
 * names an installed plugin, and reports the attempt to holders of pluginblock.see.
 */
package nl.fenbedor.ChatManagementPro;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.Plugin;

public class PluginCommandListener implements Listener {

	@EventHandler
	public void commandPreprocess(PlayerCommandPreprocessEvent e) {
		// "/Essentials:home" matches with group 1 "Essentials", which is compared
		// case-insensitively to each loaded plugin's name; a message with no colon-prefixed first
		// word never matches.
		Pattern pattern = Pattern.compile("^/([a-zA-Z0-9_]+):");
		Matcher matcher = pattern.matcher(e.getMessage());
		if (matcher.find()) {
			String pluginName = matcher.group(1);
			for (Plugin candidate : Bukkit.getPluginManager().getPlugins()) {
				if (!e.getPlayer().isOp() && candidate.getName().toLowerCase().equals(pluginName.toLowerCase())) {
					e.setCancelled(true);
					if (e.isCancelled()) {
						e.getPlayer().sendMessage(ChatColor.RED + "You are not allowed to use this!");
						Bukkit.broadcast(ChatColor.GRAY + "[" + ChatColor.DARK_PURPLE + "PluginBlock" + ChatColor.GRAY + "] " + ChatColor.GOLD + e.getPlayer().getName() + ChatColor.GRAY + " tried to use " + ChatColor.YELLOW + e.getMessage() + ChatColor.GRAY + "!", "pluginblock.see");
						break;
					}
					break;
				} else if (e.getPlayer().isOp()) {
					// For ops the event is uncancelled on each pass over the plugin list.
					e.setCancelled(false);
				}
			}
		}
	}

}
