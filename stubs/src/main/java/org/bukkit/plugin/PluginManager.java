// Stand-in for the Bukkit server API: the enabled plug-ins, and the event handlers that their listeners register.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class PluginManager {
	private final List<Plugin> plugins = new ArrayList<>();
	/** Each handler as its priority, listener and method, kept in the order the server calls them. */
	private final List<Object[]> handlers = new ArrayList<>();

	public Plugin[] getPlugins() {
		return plugins.toArray(new Plugin[0]);
	}

	public void enablePlugin(Plugin plugin) {
		plugins.add(plugin);
		plugin.onEnable();
	}

	public void disablePlugin(Plugin plugin) {
		plugin.onDisable();
		// Bukkit also unregisters the plug-in's handlers here; this stub keeps them.
		plugins.remove(plugin);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			EventHandler handler = method.getAnnotation(EventHandler.class);
			if (handler != null) {
				handlers.add(new Object[] { handler.priority(), listener, method });
			}
		}
		// A stable sort: within one priority, handlers keep their registration order.
		handlers.sort(Comparator.comparing(handler -> (EventPriority) handler[0]));
	}

	/** Calls every handler that takes this event, by priority, and returns the event. */
	public <T> T callEvent(T event) {
		for (Object[] handler : handlers) {
			Method method = (Method) handler[2];
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(handler[1], event);
				} catch (InvocationTargetException e) {
					// Bukkit logs a handler's exception and goes on to the rest; this stub throws.
					throw new IllegalStateException(e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return event;
	}
}
