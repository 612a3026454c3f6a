/*
 * Holds a title and a subtitle with a colour each, both white until set, and shows them as a
 * screen title to one player or to every online player. The colour code is put before each text
 * when it is sent.
 */
package nl.fenbedor.ChatManagementPro;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * A title and subtitle shown on the screen; a part that is null shows as empty.
 */
public class Title {
	private final String title;
	private final String subtitle;
	private ChatColor titleColor = ChatColor.WHITE;
	private ChatColor subtitleColor = ChatColor.WHITE;

	public Title(String title, String subtitle) {
		this.title = title == null ? "" : title;
		this.subtitle = subtitle == null ? "" : subtitle;
	}

	public void setTitleColor(ChatColor titleColor) {
		this.titleColor = titleColor;
	}

	public void setSubtitleColor(ChatColor subtitleColor) {
		this.subtitleColor = subtitleColor;
	}

	public void send(Player player) {
		// Example: Title("Hi you", "there") with no colours set sends "§fHi you" and "§fthere".
		player.sendTitle(titleColor + title, subtitleColor + subtitle);
	}

	public void broadcast() {
		for (Player player : Bukkit.getOnlinePlayers()) {
			send(player);
		}
	}
}
