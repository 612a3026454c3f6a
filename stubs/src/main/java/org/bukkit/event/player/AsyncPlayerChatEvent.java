// Stand-in for the Bukkit server API: a chat line; the server sends it to every player unless it is cancelled.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/**
 * Unlike Bukkit's, this stub has no setMessage, so the chat text cannot be changed.
 */
public class AsyncPlayerChatEvent extends PlayerEvent implements Cancellable {
	public AsyncPlayerChatEvent(Player player, String message) {
		super(player, message);
	}
}
