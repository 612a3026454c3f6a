// Stand-in for the Bukkit server API: a world, known only by its name and spawn point.
package org.bukkit;

public class World {
	private final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Location getSpawnLocation() {
		// Always 0, 64, 0 here; a server's world returns its stored spawn.
		return new Location(this, 0, 64, 0);
	}
}
