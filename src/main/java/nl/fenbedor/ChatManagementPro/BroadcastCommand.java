/*
 * Handles /bcl for holders of cmp.bcl by joining the arguments into one line with single spaces.
 * It then turns '&', '$' and '%' colour markers into real colour codes and sends the line, after a
 * gold Broadcast prefix, to every online player.
 */
package nl.fenbedor.ChatManagementPro;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BroadcastCommand implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Returning false for any other command name makes the server answer with that command's
		// usage line.
		if (cmd.getName().equalsIgnoreCase("bcl")) {
			if (!sender.hasPermission("cmp.bcl")) {
				sender.sendMessage(ChatColor.RED + "You don't have permission!");
			} else if (args.length == 0) {
				sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "Broadcast" + ChatColor.GRAY + "]" + ChatColor.GRAY + " please use the command like this: /bcl [message]!");
			} else {
				// Example: "/bcl &4Hello world" reaches every player as a dark red "Hello world".
				String message = StringUtils.join(args, " ");
				// The three passes accept any of the three markers, so "&4Hello $lworld" gives
				// dark red "Hello " and then bold "world".
				message = ChatColor.translateAlternateColorCodes('&', message);
				message = ChatColor.translateAlternateColorCodes('$', message);
				message = ChatColor.translateAlternateColorCodes('%', message);
				for (Player player : Bukkit.getOnlinePlayers()) {
					player.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "Broadcast" + ChatColor.GRAY + "] " + ChatColor.WHITE + message);
				}
			}
			// True even after a refusal or a missing message, so the usage line never follows the
			// message this method already sent.
			return true;
		}
		return false;
	}
}
