/*
 * When options.blockOpCommand is true, cancels any command whose first word is /op, tells the
 * player the server does not allow it, and broadcasts the attempt to holders of
 * opprotection.notify.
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
public class OpListener implements Listener {

	@EventHandler(priority = EventPriority.LOWEST)
	public void onPreCommand(PlayerCommandPreprocessEvent event) {
		Player player = event.getPlayer();
		// getName() gives the server implementation's name, which is shown in the denial message.
		String servername = Bukkit.getServer().getName();
		if (ChatManagementPro.getPlugin().getConfig().getBoolean("options.blockOpCommand")) {
			String[] args = event.getMessage().split(" ");
			// Only the first space-separated word is compared, case-insensitively, so "/OP Steve"
			// is blocked and "/opme" is not.
			if (args[0].equalsIgnoreCase("/op")) {
				event.setCancelled(true);
				if (event.isCancelled()) {
					player.sendMessage(ChatColor.YELLOW + servername + ChatColor.GRAY + " does not allow you to OP players.");
					Bukkit.broadcast(ChatColor.GRAY + "[" + ChatColor.YELLOW + "OPProtection" + ChatColor.GRAY + "] " + ChatColor.GOLD + event.getPlayer().getName() + ChatColor.GRAY + " tried to use " + ChatColor.YELLOW + event.getMessage() + ChatColor.GRAY + "!", "opprotection.notify");
				}
			} else {
				// At LOWEST priority this runs first, so a later listener's cancel still stands.
				event.setCancelled(false);
			}
		}
	}
}
