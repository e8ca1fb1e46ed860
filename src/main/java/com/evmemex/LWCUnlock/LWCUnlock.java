/*
 * Plugin entry point: enabling creates the configuration, builds the data store, reads
 * UpdateThread and calls expire.main2(); disabling stops the timers, then saves the data. The
 * reset command takes two calls: the first arms resetPending, the second wipes configuration and
 * data.
 */
package com.evmemex.LWCUnlock;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class LWCUnlock extends JavaPlugin {
	public String rawprefix = "[LWCUnlock] ";
	public String prefix = "\u00a76[LWCUnlock]\u00a7r ";
	public boolean resetPending = false;
	public int updateThread;
	ConfigCreator config = new ConfigCreator(this);
	DataStorage data;
	ExpireCmd expire = new ExpireCmd(this);

	@Override
	public void onEnable(){
		config.createConfig();
		data = new DataStorage(this);
		updateThread = config.getConfig().getInt("UpdateThread");
		expire.main2();
	}

	@Override
	public void onDisable(){
		expire.StopTimers();
		data.save();
	}

	/**
	 * Restores a deleted config, and rewrites the Data file from the in-memory store only if that
	 * file is gone.
	 */
	public void checkFiles(){
		config.createConfig();
		if(!new File(getDataFolder(), "Data").exists()){
			data.save();
		}
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		// Returning false makes the server print the command's usage.
		if(args.length != 1 || !args[0].equalsIgnoreCase("reset")) return false;
		if(!resetPending){
			resetPending = true;
			expire.main();
			sender.sendMessage(prefix + "This resets Configuration.yml and deletes all stored data. Type /" + label + " reset again within 18 seconds to confirm.");
		}else{
			resetPending = false;
			config.deleteConfig();
			config.createConfig();
			data.delete();
			data = new DataStorage(this);
			sender.sendMessage(prefix + "Configuration.yml and the stored data were reset.");
		}
		return true;
	}
}
