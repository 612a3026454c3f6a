// Stand-in for the Bukkit server API: a player's command line, with its '/'; the server runs it unless it is cancelled.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/**
 * Unlike Bukkit's, this stub has no setMessage to rewrite the command.
 */
public class PlayerCommandPreprocessEvent extends PlayerEvent implements Cancellable {
	public PlayerCommandPreprocessEvent(Player player, String message) {
		super(player, message);
	}
}
