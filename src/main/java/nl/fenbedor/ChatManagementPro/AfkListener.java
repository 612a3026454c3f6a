package nl.fenbedor.ChatManagementPro;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class AfkListener implements Listener {

	@EventHandler
	public void onChatEvent(AsyncPlayerChatEvent event) {
		// The whole message must match exactly, case included: "AFK" or "afk now" do nothing.
		String message = event.getMessage();

		if (message.equals("afk") || message.equals("brb")) {
			// The command runs as the chatting player, with their own name as the argument, on the
			// main thread, since chat events come on their own thread.
			Bukkit.getScheduler().runTask(ChatManagementPro.getPlugin(), () -> Bukkit.dispatchCommand(event.getPlayer(), "afk " + event.getPlayer().getName()));
		}
	}
}
