// Stand-in for the Bukkit server API: an event of one player, with the text that goes with it.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's, this class holds a message and a cancelled flag for every subclass.
 */
public abstract class PlayerEvent {
	private final Player player;
	String message;
	private boolean cancelled;

	PlayerEvent(Player player, String message) {
		this.player = player;
		this.message = message;
	}

	public Player getPlayer() {
		return player;
	}

	public String getMessage() {
		return message;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
