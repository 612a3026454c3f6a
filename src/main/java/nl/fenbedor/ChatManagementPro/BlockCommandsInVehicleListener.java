/*
 * Cancels every command a player types while riding a vehicle and sends them the configured denial
 * message.
 */
package nl.fenbedor.ChatManagementPro;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class BlockCommandsInVehicleListener implements Listener {

	@EventHandler(priority = EventPriority.NORMAL)
	public void onCommand(PlayerCommandPreprocessEvent e) {
		Player player = e.getPlayer();
		if (player.isInsideVehicle()) {
			e.setCancelled(true);
			if (e.isCancelled()) {
				// The text comes from messages.blockCommandInVehicle, with !player! replaced by
				// the name and &, $ and % each read as a color-code prefix; "&4Stop, !player!" for
				// Steve becomes "§4Stop, Steve".
				String deniedString = ChatManagementPro.getPlugin().getConfig().getString("messages.blockCommandInVehicle");
				String denied = deniedString.replaceAll("!player!", player.getName());
				denied = ChatColor.translateAlternateColorCodes('&', denied);
				denied = ChatColor.translateAlternateColorCodes('$', denied);
				denied = ChatColor.translateAlternateColorCodes('%', denied);
				player.sendMessage(denied);
			}
		}
	}

}
