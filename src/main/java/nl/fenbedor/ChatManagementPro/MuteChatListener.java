/*
 * While MuteChatCommand.muteToggled is set, cancels chat from players lacking mutechat.chat and
 * tells them the chat is muted.
 */
package nl.fenbedor.ChatManagementPro;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class MuteChatListener implements Listener {

	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent event) {
		Player p = event.getPlayer();
		if (MuteChatCommand.muteToggled) {
			if (!p.hasPermission("mutechat.chat")) {
				// Cancel event when mute var is true
				event.setCancelled(true);
				p.sendMessage(ChatColor.RED + "The chat is muted!");
			} else if (p.hasPermission("mutechat.chat")) {
				// Players with the permission are explicitly uncancelled, which undoes a cancel
				// set by any listener that ran before this one.
				event.setCancelled(false);
			} else if (MuteChatCommand.muteToggled == false) {
				;
			}
		}
	}
}
