// Stand-in for the Bukkit server API: an online player, who prints what they receive as "[NAME] text".
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final boolean op;
	private final Set<String> permissions;
	private final World world;
	/** Switched by the console's "ride" line. */
	public boolean insideVehicle;

	public Player(String name, boolean op, Set<String> permissions, World world) {
		this.name = name;
		this.op = op;
		this.permissions = permissions;
		this.world = world;
	}

	@Override
	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	@Override
	public boolean isOp() {
		return op;
	}

	/** Ops hold every permission. */
	@Override
	public boolean hasPermission(String permission) {
		// Ops pass every check here; on a server, a permission registered with default false is
		// refused to ops as well.
		return op || permissions.contains(permission);
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public void sendTitle(String title, String subtitle) {
		sendMessage("title: " + title + " | subtitle: " + subtitle);
	}

	public boolean isInsideVehicle() {
		return insideVehicle;
	}

	public World getWorld() {
		return world;
	}

	public boolean teleport(Location location) {
		sendMessage("teleported to " + location);
		return true;
	}
}
