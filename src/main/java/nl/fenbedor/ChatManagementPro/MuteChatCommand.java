/*
 * Handles /mutechat: with the argument toggle and the mutechat.toggle permission, it flips a
 * global mute flag that MuteChatListener reads on each chat message.
 */
package nl.fenbedor.ChatManagementPro;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

@SuppressWarnings("unused")
public class MuteChatCommand implements CommandExecutor {
	// Condition that checks if the Chat was muted
	public static volatile boolean muteToggled = false;

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// With no arguments only a usage hint or a permission error is sent; the call then returns
		// false, which makes Bukkit also show the command's usage text.
		if (cmd.getName().equalsIgnoreCase("mutechat") && args.length == 0) {
			if (!sender.hasPermission("mutechat.toggle")) {
				sender.sendMessage(ChatColor.RED + "You don't have permission!");
			} else if (sender.hasPermission("mutechat.toggle")) {
				sender.sendMessage(ChatColor.RED + "/mutechat toggle");
			}
		}
		if (cmd.getName().equalsIgnoreCase("mutechat") && args.length == 1 && args[0].equalsIgnoreCase("toggle")) {

			if (!sender.hasPermission("mutechat.toggle")) {
				sender.sendMessage(ChatColor.RED + "You don't have permission!");
			}

			// Without the permission neither branch runs, so the flag stays unchanged, though the
			// call still returns true.
			if (!muteToggled && sender.hasPermission("mutechat.toggle")) {
				muteToggled = true;
				sender.sendMessage(ChatColor.GREEN + "Muted global chat!");
			} else if (muteToggled && sender.hasPermission("mutechat.toggle")) {
				muteToggled = false;
				sender.sendMessage(ChatColor.GREEN + "Unmuted global chat!");
			}
			return true;
		}
		return false;
	}
}
