// Bukkit API stand-in: only the members the plugin calls.
// YAML is read and written by SnakeYAML; sections are nested maps, reached by dotted paths.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class FileConfiguration {
	private Map map = new LinkedHashMap();

	public Object get(String path){
		Object o = map;
		for(String k : path.split("\\.")){
			o = o instanceof Map ? ((Map) o).get(k) : null;
		}
		return o;
	}

	public void set(String path, Object value){
		Map m = map;
		String[] k = path.split("\\.");
		for(int i = 0; i < k.length - 1; i++){
			if(!(m.get(k[i]) instanceof Map)) m.put(k[i], new LinkedHashMap());
			m = (Map) m.get(k[i]);
		}
		// A null value stays stored under the key here, whereas Bukkit removes the key.
		m.put(k[k.length - 1], value);
	}

	public Set<String> getKeys(boolean deep){
		return addKeys(map, "", deep, new LinkedHashSet<String>());
	}

	private Set<String> addKeys(Map m, String path, boolean deep, Set<String> keys){
		for(Object k : m.keySet()){
			keys.add(path + k);
			if(deep && m.get(k) instanceof Map) addKeys((Map) m.get(k), path + k + ".", true, keys);
		}
		return keys;
	}

	public List<String> getStringList(String path){
		List<String> list = new ArrayList<String>();
		Object o = get(path);
		if(o instanceof List) for(Object i : (List) o) list.add(String.valueOf(i));
		return list;
	}

	public int getInt(String path){
		Object o = get(path);
		return o instanceof Number ? ((Number) o).intValue() : 0;
	}

	public void load(File file) throws IOException{
		try(Reader r = new InputStreamReader(new FileInputStream(file), "UTF-8")){
			Object o = new Yaml().load(r);
			map = o instanceof Map ? (Map) o : new LinkedHashMap();
		}
	}

	public void save(File file) throws IOException{
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		// Missing parent folders are not created here, unlike Bukkit's save.
		try(Writer w = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")){
			new Yaml(options).dump(map, w);
		}
	}
}
