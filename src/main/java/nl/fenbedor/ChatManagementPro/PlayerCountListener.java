/*
 * Makes the server list show one free slot above the online count, so 7 players online reads as
 * 7/8.
 */
package nl.fenbedor.ChatManagementPro;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class PlayerCountListener implements Listener {

	@EventHandler
	public void ping(ServerListPingEvent e) {
		e.setMaxPlayers(e.getNumPlayers() + 1);
	}

}
