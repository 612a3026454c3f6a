/*
 * Plugin entry point: on enable it stores itself in a static field that the listeners and commands
 * read through getPlugin(), registers config defaults, then wires up each feature whose modules
 * flag is true. Commands get their executors by name, and listeners go through registerEvents. The
 * mute command and mute listener share one flag because they share MuteChatCommand.muteToggled.
 * Finally it copies missing defaults into the config file and saves it.
 */
package nl.fenbedor.ChatManagementPro;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

@SuppressWarnings("unused")
public final class ChatManagementPro extends JavaPlugin {
	/**
	 * Null before onEnable and after onDisable, and listeners call getPlugin() on each event, so
	 * they depend on it being set first.
	 */
	private static Plugin plugin;
	/**
	 * Initialized when the plugin object is constructed, so the config is loaded before onEnable
	 * runs.
	 */
	FileConfiguration config = getConfig();

	@Override
	public void onEnable() {
		plugin = this;
		// Defaults are added before any flag is read, so a key absent from config.yml reads as its
		// default below and every module starts enabled.
		config.addDefault("modules.simpleBroadcast", true);
		config.addDefault("modules.chatClear", true);
		config.addDefault("modules.customJoinAndQuitMessage", true);
		config.addDefault("modules.muteChat", true);
		config.addDefault("modules.opChat", true);
		config.addDefault("modules.opProtection", true);
		config.addDefault("modules.staffContact", true);
		config.addDefault("modules.reportPlayer", true);
		config.addDefault("modules.blockPluginSyntax", true);
		config.addDefault("modules.pluginObfuscator", true);
		config.addDefault("modules.titleBroadcast", true);
		config.addDefault("modules.playerCount", true);
		config.addDefault("modules.spawnOnJoin", true);
		config.addDefault("modules.blockCommandsInVehicle", true);
		config.addDefault("modules.antiAdvertising", true);
		config.addDefault("modules.autoAfk", true);
		config.addDefault("modules.awesomeFeature", true);
		config.addDefault("messages.joinMessage", "&e!player! joined the server!");
		config.addDefault("messages.quitMessage", "&e!player! left the server!");
		config.addDefault("messages.joinMessageTitle", "&6Welcome to this server, &9!player!&6!");
		config.addDefault("messages.joinMessageSubtitle", "&5Have fun!");
		config.addDefault("messages.blockCommandInVehicle", "&4It is not allowed to use commands while in a vehicle!");

		if (config.getBoolean("modules.muteChat")) {
			// getCommand returns null for a name not declared in plugin.yml, and the chained
			// setExecutor would then throw, so each name here must be declared there.
			this.getCommand("mutechat").setExecutor(new MuteChatCommand());
		}
		if (config.getBoolean("modules.chatClear")) {
			this.getCommand("cc").setExecutor(new ClearChatCommand());
		}
		if (config.getBoolean("modules.simpleBroadcast")) {
			this.getCommand("bcl").setExecutor(new BroadcastCommand());
		}
		if (config.getBoolean("modules.titleBroadcast")) {
			this.getCommand("bct").setExecutor(new TitleBroadcastCommand());
		}
		if (config.getBoolean("modules.opChat")) {
			this.getCommand("o").setExecutor(new OperatorChatCommand());
		}
		if (config.getBoolean("modules.staffContact")) {
			this.getCommand("sc").setExecutor(new StaffContactCommand());
		}
		if (config.getBoolean("modules.reportPlayer")) {
			this.getCommand("report").setExecutor(new ReportPlayerCommand());
		}
		if (config.getBoolean("modules.muteChat")) {
			// Registered under the same flag as the mutechat command, since the listener only acts
			// on the flag that command sets.
			registerEvents(this, new MuteChatListener());
		}
		if (config.getBoolean("modules.opProtection")) {
			registerEvents(this, new OpListener());
		}
		if (config.getBoolean("modules.pluginObfuscator")) {
			registerEvents(this, new PluginObfuscatorListener());
		}
		if (config.getBoolean("modules.blockPluginSyntax")) {
			registerEvents(this, new PluginCommandListener());
		}
		if (config.getBoolean("modules.playerCount")) {
			registerEvents(this, new PlayerCountListener());
		}
		if (config.getBoolean("modules.spawnOnJoin")) {
			registerEvents(this, new SpawnOnJoinListener());
		}
		if (config.getBoolean("modules.blockCommandsInVehicle")) {
			registerEvents(this, new BlockCommandsInVehicleListener());
		}
		if (config.getBoolean("modules.antiAdvertising")) {
			registerEvents(this, new AntiAdvertisingListener());
		}
		if (config.getBoolean("modules.autoAfk")) {
			registerEvents(this, new AfkListener());
		}
		if (config.getBoolean("modules.customJoinAndQuitMessage")) {
			registerEvents(this, new JoinMessagesListener());
		}
		// The awesomeFeature flag turns on the swear filter.
		if (config.getBoolean("modules.awesomeFeature")) {
			registerEvents(this, new AntiSwearListener());
		}
		// Writes each default key missing from config.yml into the file, so every module flag and
		// message shows up there after the first start.
		config.options().copyDefaults(true);
		saveConfig();
	}

	@Override
	public void onDisable() {
		plugin = null;
	}

	/**
	 * Registers each listener with the server's plugin manager under the given plugin; an empty
	 * argument list registers nothing.
	 */
	public static void registerEvents(Plugin plugin, Listener... listeners) {
		for (Listener listener : listeners) {
			Bukkit.getServer().getPluginManager().registerEvents(listener, plugin);
		}
	}

	public static Plugin getPlugin() {
		return plugin;
	}

}
