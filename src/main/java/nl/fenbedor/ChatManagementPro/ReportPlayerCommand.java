/*
 * Handles /report: a sender with cmp.reportsend names a player and a reason, and the report is
 * broadcast to each holder of cmp.reportreceive.
 */
package nl.fenbedor.ChatManagementPro;

import java.util.Arrays;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@SuppressWarnings("deprecation")
public class ReportPlayerCommand implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// A player shows by display name; the console or a command block by its name.
		String name = sender instanceof Player ? ((Player) sender).getDisplayName() : sender.getName();
		if (cmd.getName().equalsIgnoreCase("report")) {
			// Fewer than two arguments means the player or the reason is missing, so only the
			// usage hint is sent.
			if (args.length < 2) {
				sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.BLACK + "ReportPlayer" + ChatColor.GRAY + "]" + ChatColor.GRAY + " please use the command like this: /report [player] [reason]!");
			} else if (sender.hasPermission("cmp.reportsend")) {
				String permission = "cmp.reportreceive";
				// The player name is used as typed; "/report Steve spam in chat" gives user
				// "Steve" and reason "spam in chat", taken from argument 1 onward.
				String user = args[0];
				String reason = StringUtils.join(Arrays.copyOfRange(args, 1, args.length), " ");
				Bukkit.getServer().broadcast(ChatColor.GRAY + "[" + ChatColor.BLACK + "ReportPlayer" + ChatColor.GRAY + "] " + ChatColor.GOLD + name + ChatColor.GRAY + " reported " + ChatColor.GOLD + user + ChatColor.GRAY + " for the reason: " + ChatColor.WHITE + reason, permission);
			}
			// Returns true in every branch, so Bukkit adds no usage text of its own.
			return true;
		}
		return false;
	}
}
