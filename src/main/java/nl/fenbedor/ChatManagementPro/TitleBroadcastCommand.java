/*
 * Handles the /bct command: "t" and "s" store a title and subtitle in static fields, and a later
 * "send" passes both to Title in white and broadcasts it.
 */
package nl.fenbedor.ChatManagementPro;

import java.util.Arrays;

import org.apache.commons.lang.StringUtils;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class TitleBroadcastCommand implements CommandExecutor {
	/**
	 * Static, so the text survives between separate commands; each stays null until its subcommand
	 * runs.
	 */
	public static String title = null;
	public static String subtitle = null;

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("bct")) {
			if (sender.hasPermission("cmp.bct")) {
				if (args.length == 0) {
					sender.sendMessage(
							ChatColor.GRAY + "[" + ChatColor.YELLOW + "TitleBroadcast" + ChatColor.GRAY + "]"
									+ ChatColor.GRAY + " please use the command like this: /bct t/s/send!");
					return true;
				}
				if (args[0].equals("t")) {

					// Joins everything after the subcommand, so "/bct t Hello world" gives args
					// ["t","Hello","world"] and title "Hello world".
					title = StringUtils.join(Arrays.copyOfRange(args, 1, args.length), " ");

					sender.sendMessage("Set: " + title);

				}
				if (args[0].equals("s")) {

					subtitle = StringUtils.join(Arrays.copyOfRange(args, 1, args.length), " ");

					sender.sendMessage("Set: " + subtitle);

				}
				if (args[0].equals("send")) {
					Title dynamicTitle = new Title(title, subtitle);
					dynamicTitle.setTitleColor(ChatColor.WHITE);
					dynamicTitle.setSubtitleColor(ChatColor.WHITE);
					dynamicTitle.broadcast();
				}
			}

			// Returning true even when permission is missing keeps Bukkit from printing the usage
			// text.
			return true;
		}
		return false;

	}
}
