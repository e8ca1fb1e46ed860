// Bukkit API stand-in: only the members the plugin calls.
package org.bukkit.command;

/**
 * One method only, so a lambda can act as a sender; Bukkit's has many.
 */
public interface CommandSender {
	void sendMessage(String message);
}
