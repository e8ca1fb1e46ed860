// Bukkit API stand-in: only the members the plugin calls.
package org.bukkit.command;

/**
 * Built here with no name, unlike Bukkit, whose Command is abstract.
 */
public class Command {
}
