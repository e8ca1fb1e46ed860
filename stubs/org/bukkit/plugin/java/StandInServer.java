// Stand-in server, not a Minecraft server: it loads the plugin from plugin.yml as a server would,
// passes console lines to its commands and disables it on "stop" or at the end of input.
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	static Map<?, ?> yml = new Yaml().load(StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml"));

	public static JavaPlugin enable(File plugins) throws Exception{
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.dataFolder = new File(plugins, (String) yml.get("name"));
		plugin.onEnable();
		return plugin;
	}

	public static void main(String[] args) throws Exception{
		File plugins = new File("plugins");
		plugins.mkdir();
		JavaPlugin plugin = enable(plugins);
		Map<?, ?> commands = (Map<?, ?>) yml.get("commands");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while((line = in.readLine()) != null && !line.trim().equals("stop")){
			String[] w = line.trim().split("\\s+");
			if(w[0].isEmpty()) continue;
			Map<?, ?> c = (Map<?, ?>) commands.get(w[0]);
			if(c == null) System.out.println("Unknown command. Type \"stop\" to stop the server.");
			else if(!plugin.onCommand(System.out::println, new Command(), w[0], Arrays.copyOfRange(w, 1, w.length))) System.out.println(c.get("usage"));
		}
		plugin.onDisable();
		System.exit(0);
	}
}
