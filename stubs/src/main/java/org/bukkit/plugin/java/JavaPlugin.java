// Stand-in for the Bukkit server API: a plug-in described by the plugin.yml beside its classes, with its commands
// and its config.yml under plugins/NAME/.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
	private final String name;
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private FileConfiguration config;

	@SuppressWarnings("unchecked")
	public JavaPlugin() {
		Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		name = (String) description.get("name");
		// Bukkit accepts a plugin.yml with no commands section; here declared is then null and the
		// loop below throws.
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
			PluginCommand command = new PluginCommand(entry.getKey(), (String) entry.getValue().get("usage"));
			commands.put(entry.getKey(), command);
			for (Object alias : (List<?>) entry.getValue().getOrDefault("aliases", Collections.emptyList())) {
				commands.put(alias.toString(), command);
			}
		}
	}

	@Override
	public String getName() {
		return name;
	}

	/** The command declared under this name or alias, any case, or null. */
	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	@Override
	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration(new File("plugins/" + name, "config.yml"));
		}
		return config;
	}

	public void saveConfig() {
		getConfig().save();
	}

	@Override
	public void onEnable() {
	}

	@Override
	public void onDisable() {
	}
}
