/*
 * Keeps Configuration.yml in the plugin's data folder and fills it from the bundled resource of
 * the same name. createConfig makes the folder and an empty file, then calls loadDefaults, which
 * copies the resource over that file. loadDefaults calls back into createConfig when the file is
 * missing, so the two methods work in either order. getConfig parses whatever is on disk at call
 * time.
 */
package com.evmemex.LWCUnlock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Level;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigCreator {

	private LWCUnlock plugin;
	
	public ConfigCreator(LWCUnlock plugin) {
		this.plugin = plugin;
	}
	
	public void createConfig(){
		File Folder = plugin.getDataFolder();
		// A missing folder is made, and the method calls itself so the file check runs again with
		// the folder present.
		if(Folder.exists()){
			File f = new File(plugin.getDataFolder(), "Configuration.yml");	
			if(!f.exists()){
				try {
					// The empty file must exist first, because loadDefaults only copies into an
					// existing file and would otherwise call back into createConfig.
					f.createNewFile();
					loadDefaults();
				}catch(Exception e){
					plugin.getLogger().log(Level.SEVERE, plugin.rawprefix + "There was an error creating the config! Error: " + e);
				}
			}
		}else{
		  Folder.mkdir();
		  createConfig();
		}
	}
	
	public void deleteConfig(){
		File Folder = plugin.getDataFolder();
		if(Folder.exists()){
			File f = new File(plugin.getDataFolder(), "Configuration.yml");	
			if(f.exists()){
				try {
					f.delete();
				}catch(Exception e){
					plugin.getLogger().log(Level.SEVERE, plugin.rawprefix + "There was an error deleting the config! Error: " + e);
				}
			}
		}else{
		  Folder.mkdir();
		}
	}
	
	public File getConfigFile(){
		return new File(plugin.getDataFolder(), "Configuration.yml");
	}
	
	public FileConfiguration getConfig(){
		File f = new File(plugin.getDataFolder(), "Configuration.yml");
		// Callers get null, not an empty configuration, when the file has not been created yet.
		if(!f.exists()) return null;
		return YamlConfiguration.loadConfiguration(f);
	}
	
	public void loadDefaults(){
		File f = new File(plugin.getDataFolder(), "Configuration.yml");	
		if(!f.exists()){
			createConfig();
		}else{
			try	{
				// Any current content is overwritten by the bundled defaults, copied in 1024-byte
				// chunks until read returns -1.
				OutputStream out = new FileOutputStream(f);
				InputStream is = plugin.getResource("Configuration.yml");
				byte buf[]=new byte[1024];
				int len;
				while((len=is.read(buf))>0) 
					out.write(buf,0,len);
				out.close();
				is.close();
			}catch(Exception e){
				plugin.getLogger().log(Level.SEVERE, plugin.rawprefix + "There was an error loading the defaults for the config! Error: " + e);
			}
		}
	}
}
