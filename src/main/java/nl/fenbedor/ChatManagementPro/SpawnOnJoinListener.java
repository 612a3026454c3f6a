/*
 * Sends each player who joins to the spawn location of the world they joined in.
 */
package nl.fenbedor.ChatManagementPro;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class SpawnOnJoinListener implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player player = e.getPlayer();
		player.teleport(player.getWorld().getSpawnLocation());
	}

}
