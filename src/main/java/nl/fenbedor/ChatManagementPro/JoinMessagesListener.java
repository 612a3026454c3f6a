/*
 * Replaces the server's join and quit broadcasts with the configured texts and can show a title to
 * a joining player, each part switched by an options flag. Every text has !player! replaced by the
 * name and &, $ and % read as color-code prefixes before use.
 */
package nl.fenbedor.ChatManagementPro;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinMessagesListener implements Listener {

	/**
	 * HIGHEST priority runs after lower-priority listeners, so the join message set here is the
	 * one that is kept over theirs.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerJoin(PlayerJoinEvent e) {
		String player = e.getPlayer().getName();
		Player sendTo = e.getPlayer();
		// onEnable adds no default for options.enableJoinMessage, so getBoolean reads false when
		// the key is absent from the config and the join message is blanked.
		if (ChatManagementPro.getPlugin().getConfig().getBoolean("options.enableJoinMessage")) {
			String joinMessageString = ChatManagementPro.getPlugin().getConfig().getString("messages.joinMessage");
			// With the default "&e!player! joined the server!" and player Steve, this gives
			// "§eSteve joined the server!".
			String joinMessage = joinMessageString.replaceAll("!player!", player);
			joinMessage = ChatColor.translateAlternateColorCodes('&', joinMessage);
			joinMessage = ChatColor.translateAlternateColorCodes('$', joinMessage);
			joinMessage = ChatColor.translateAlternateColorCodes('%', joinMessage);
			e.setJoinMessage(joinMessage);
		}
		else if (!ChatManagementPro.getPlugin().getConfig().getBoolean("options.enableJoinMessage")) {
			e.setJoinMessage("");
		}
		// The title and subtitle go only to the joining player, and both get white as their base
		// color.
		if (ChatManagementPro.getPlugin().getConfig().getBoolean("options.enableJoinTitle")) {
			String joinMessageTitleString = ChatManagementPro.getPlugin().getConfig().getString("messages.joinMessageTitle");
			String joinMessageTitle = joinMessageTitleString.replaceAll("!player!", player);
			joinMessageTitle = ChatColor.translateAlternateColorCodes('&', joinMessageTitle);
			joinMessageTitle = ChatColor.translateAlternateColorCodes('$', joinMessageTitle);
			joinMessageTitle = ChatColor.translateAlternateColorCodes('%', joinMessageTitle);
			String joinMessageSubtitleString = ChatManagementPro.getPlugin().getConfig().getString("messages.joinMessageSubtitle");
			String joinMessageSubtitle = joinMessageSubtitleString.replaceAll("!player!", player);
			joinMessageSubtitle = ChatColor.translateAlternateColorCodes('&', joinMessageSubtitle);
			joinMessageSubtitle = ChatColor.translateAlternateColorCodes('$', joinMessageSubtitle);
			joinMessageSubtitle = ChatColor.translateAlternateColorCodes('%', joinMessageSubtitle);
			Title joinTitle = new Title(joinMessageTitle, joinMessageSubtitle);
			joinTitle.setTitleColor(ChatColor.WHITE);
			joinTitle.setSubtitleColor(ChatColor.WHITE);
			joinTitle.send(sendTo);
		}
	}

	/**
	 * Mirrors the join handler: options.enableQuitMessage picks the configured quit text, and a
	 * false or absent flag clears it to an empty string.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onLeave(PlayerQuitEvent e) {
		if (ChatManagementPro.getPlugin().getConfig().getBoolean("options.enableQuitMessage")) {
			String player = e.getPlayer().getName();
			String quitMessageString = ChatManagementPro.getPlugin().getConfig().getString("messages.quitMessage");
			String quitMessage = quitMessageString.replaceAll("!player!", player);
			quitMessage = ChatColor.translateAlternateColorCodes('&', quitMessage);
			quitMessage = ChatColor.translateAlternateColorCodes('$', quitMessage);
			quitMessage = ChatColor.translateAlternateColorCodes('%', quitMessage);
			e.setQuitMessage(quitMessage);
		}
		else if (!ChatManagementPro.getPlugin().getConfig().getBoolean("options.enableQuitMessage")) {
			e.setQuitMessage("");
		}
	}

}
