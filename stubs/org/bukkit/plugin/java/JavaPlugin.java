// Bukkit API stand-in: only the members the plugin calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * Bukkit forbids direct construction; this stub allows it.
 */
public class JavaPlugin {
	File dataFolder;

	public File getDataFolder(){
		return dataFolder;
	}

	public Logger getLogger(){
		return Bukkit.getLogger();
	}

	public InputStream getResource(String name){
		return getClass().getClassLoader().getResourceAsStream(name);
	}

	public void onEnable(){
	}

	public void onDisable(){
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		return false;
	}
}
