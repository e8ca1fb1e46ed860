/*
 * Keeps plugin data in a file named Data in the data folder, seeded from the bundled Data.yml on
 * first run. The constructor reads the file into an in-memory YamlConfiguration. Reads and writes
 * go through that object, and save writes it back to the same path. Changes made with set stay in
 * memory until save is called.
 */
package com.evmemex.LWCUnlock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;

public class DataStorage {
	/**
	 * Changes made through set live only here until save writes them out.
	 */
	private YamlConfiguration data;
	private LWCUnlock plugin;
	
	public DataStorage(LWCUnlock plugin){
		this.plugin = plugin;
		this.data = new YamlConfiguration();
		File f = new File(plugin.getDataFolder(), "Data");	
		try {
			if(!f.exists()){
				try {
					f.createNewFile();
						OutputStream out = new FileOutputStream(f);
						InputStream is = plugin.getResource("Data.yml");
						byte buf[]=new byte[1024];
						int len;
						while((len=is.read(buf))>0) 
							out.write(buf,0,len);
						out.close();
						is.close();
						data.load(f);
				}catch(Exception e){
					Bukkit.getLogger().log(Level.SEVERE, plugin.rawprefix + "There was an error loading the defaults for the config! Error: " + e);
				}
			}else{
				// An existing file is loaded as it is; on first run the defaults are copied to disk
				// and then loaded.
				data.load(f);		
			}
		}catch(Exception e){
			Bukkit.getLogger().log(Level.SEVERE, plugin.prefix + "There was an error creating the data Storage file! Error: " + e);
		}
	}
	
	public Set<String> getKeys(){
		// Passing true also lists nested paths, so a section a holding b yields both a and a.b.
		return data.getKeys(true);
	}
	
	public String get(String key){
		if(data.get(key) != null){
			// Every stored value comes back through toString, so the number 5 is returned as "5".
			return data.get(key).toString();
		}else{
			return null;
		}
	}
	
	public List<String> getStringListt(String key){
		List<String> list = new ArrayList<String>();
		// A missing key gives a new empty list instead of null.
		if(data.get(key) != null){
			list = data.getStringList(key);
		}
		return list;
	}
	
	public void set(String key, Object value){
		data.set(key, value);
	}
	
	public boolean exists(String key){
		// A key counts as present whenever get finds a non-null value for it.
		return get(key) != null;
	}
	
	public void save(){
		try {
			data.save(new File(plugin.getDataFolder(), "Data"));
		} catch (IOException e) {
			Bukkit.getLogger().log(Level.SEVERE, plugin.prefix + "There was an error saving the data Storage file! Error: " + e);
		}
	}
	
	public void delete(){
		File f = new File(plugin.getDataFolder(), "Data");	
		// Only the file goes; the loaded data stays in memory, and a later save writes it back to
		// disk.
		f.delete();
	}
}
