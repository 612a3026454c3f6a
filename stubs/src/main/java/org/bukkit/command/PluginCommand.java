// Stand-in for the Bukkit server API: a command that a plug-in declares in plugin.yml, with its usage line.
package org.bukkit.command;

public class PluginCommand extends Command {
	private final String usage;
	private CommandExecutor executor;

	public PluginCommand(String name, String usage) {
		super(name);
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Runs the executor; without one, or when it returns false, the sender gets the usage line. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		// No permission check and no "<command>" substitution in the usage line here, unlike
		// Bukkit's PluginCommand.
		boolean done = executor != null && executor.onCommand(sender, this, label, args);
		if (!done) {
			sender.sendMessage(usage);
		}
		return done;
	}
}
