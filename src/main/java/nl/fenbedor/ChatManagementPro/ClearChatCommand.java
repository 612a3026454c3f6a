/*
 * Handles /cc for holders of cmp.cc: each online player gets 100 empty lines and then a notice
 * naming the sender, who may be the console.
 */
package nl.fenbedor.ChatManagementPro;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ClearChatCommand implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("cc")) {
			if (!sender.hasPermission("cmp.cc")) {
				sender.sendMessage(ChatColor.RED + "You don't have permission!");
			} else {
				// 100 empty lines push every earlier line out of each player's chat window.
				for (Player player : Bukkit.getOnlinePlayers()) {
					for (int i = 0; i < 100; i++) {
						player.sendMessage("");
					}
					// The notice is sent inside the player loop, after that player's own empty
					// lines, so it is the last line each player sees.
					player.sendMessage(ChatColor.GRAY + "[" + ChatColor.AQUA + "ChatClear" + ChatColor.GRAY + "] " + ChatColor.GOLD + sender.getName() + ChatColor.GRAY + " cleared the chat!");
				}
			}
			// True also after a refusal, so the usage line does not follow the permission message.
			return true;
		}
		return false;
	}
}
