/*
 * Handles /sc: a sender with cmp.scsend sends the joined arguments as a message to each holder of
 * cmp.screceive, prefixed with the sender's name.
 */
package nl.fenbedor.ChatManagementPro;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@SuppressWarnings("deprecation")
public class StaffContactCommand implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// A player shows by display name; the console or a command block by its name.
		String name = sender instanceof Player ? ((Player) sender).getDisplayName() : sender.getName();
		if (cmd.getName().equalsIgnoreCase("sc")) {
			// No arguments gives only the usage hint; without cmp.scsend nothing is sent, and both
			// cases return true.
			if (args.length == 0) {
				sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.BLACK + "StaffContact" + ChatColor.GRAY + "]" + ChatColor.GRAY + " please use the command like this: /sc [message]!");
			} else if (sender.hasPermission("cmp.scsend")) {
				String permission = "cmp.screceive";
				// "/sc need help at spawn" broadcasts "need help at spawn" after the sender's
				// name.
				String message = StringUtils.join(args, " ");
				Bukkit.getServer().broadcast(ChatColor.GRAY + "[" + ChatColor.BLACK + "StaffContact" + ChatColor.GRAY + "] " + ChatColor.GRAY + name + ": " + message, permission);
			}
			return true;
		}
		return false;
	}
}
