// Bukkit API stand-in: only the members the plugin calls.
package org.bukkit;

import java.util.logging.Logger;

public class Bukkit {
	public static Logger getLogger(){
		return Logger.getLogger("Minecraft");
	}
}
