// Bukkit API stand-in: only the members the plugin calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.util.logging.Level;

import org.bukkit.Bukkit;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file){
		YamlConfiguration c = new YamlConfiguration();
		try {
			c.load(file);
		}catch(Exception e){
			Bukkit.getLogger().log(Level.SEVERE, "Cannot load " + file, e);
		}
		return c;
	}
}
