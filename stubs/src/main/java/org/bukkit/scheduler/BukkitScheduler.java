// Stand-in for the Bukkit server API: tasks that plug-ins hand to the main thread, run by the console after each input line.
package org.bukkit.scheduler;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

	/** Runs the task on the main thread at the next tick. */
	public void runTask(Plugin plugin, Runnable task) {
		// Unlike Bukkit, this returns no task and ignores whether the plug-in is enabled.
		tasks.add(task);
	}

	/** Runs every waiting task, in the order they were handed in. */
	public void runPending() {
		for (Runnable task = tasks.poll(); task != null; task = tasks.poll()) {
			task.run();
		}
	}
}
