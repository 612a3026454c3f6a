/*
 * Handles /o: a sender with cmp.opchat broadcasts the joined arguments to each holder of
 * cmp.opchat, tagged with the sender's name.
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
public class OperatorChatCommand implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// A player shows by display name; the console or a command block by its name.
		String name = sender instanceof Player ? ((Player) sender).getDisplayName() : sender.getName();
		if (cmd.getName().equalsIgnoreCase("o")) {
			// No arguments gives a usage hint even without the permission; arguments without the
			// permission send nothing, and both cases return true, so Bukkit adds no usage text.
			if (args.length == 0) {
				sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.DARK_GREEN + "OperatorChat" + ChatColor.GRAY + "]" + ChatColor.GRAY + " please use the command like this: /opchat [message]!");
			} else if (sender.hasPermission("cmp.opchat")) {
				String permission = "cmp.opchat";
				// "/o server restart soon" arrives as three arguments and is rejoined as "server
				// restart soon".
				String message = StringUtils.join(args, " ");
				Bukkit.getServer().broadcast(ChatColor.GRAY + "[" + ChatColor.DARK_RED + "OperatorChat" + ChatColor.GRAY + "] " + ChatColor.GRAY + name + ": " + message, permission);
			}
			return true;
		}
		return false;
	}
}
