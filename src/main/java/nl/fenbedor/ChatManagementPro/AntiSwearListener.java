/*
 * Cancels a chat message that contains a word from the config's antiSwear list and warns the
 * sender, unless they hold cmp.swear.
 */
package nl.fenbedor.ChatManagementPro;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class AntiSwearListener implements Listener {

	@EventHandler
	public void playerChat(AsyncPlayerChatEvent e) {
		Player player = e.getPlayer();
		// Splitting on single spaces makes each match whole-word and case-sensitive, so "Bad" or
		// "bad!" does not match "bad"; each listed word found cancels again and sends one more
		// warning.
		for (String word : e.getMessage().split(" ")) {
			if (ChatManagementPro.getPlugin().getConfig().getStringList("antiSwear").contains(word)) {
				if (player.hasPermission("cmp.swear")) {
					;
				} else {
					e.setCancelled(true);
					if (e.isCancelled()) {
						e.getPlayer().sendMessage(ChatColor.RED + "Don't swear!");
					}
				}
			}
		}
	}

}
