// Stand-in for the Bukkit server API: ConfigurationSection, nested YAML maps by '.'-joined paths.
package org.bukkit.configuration;

import java.util.*;

@SuppressWarnings("unchecked")
public class ConfigurationSection
{
	public final Map<String, Object> map;

	public ConfigurationSection(Map<String, Object> map)
	{
		this.map = map;
	}

	public boolean getBoolean(String path)
	{
		return getBoolean(path, false);
	}

	public boolean getBoolean(String path, boolean def)
	{
		return (get(path) instanceof Boolean) ? (Boolean)get(path) : def;
	}

	public ConfigurationSection getConfigurationSection(String path)
	{
		return (get(path) instanceof Map) ? new ConfigurationSection((Map<String, Object>)get(path)) : null;
	}

	public Set<String> getKeys(boolean deep)
	{
		Set<String> keys = new LinkedHashSet<String>();
		for(String k : map.keySet())
		{
			keys.add(k);
			if(deep && map.get(k) instanceof Map) for(String t : getConfigurationSection(k).getKeys(true)) keys.add(k+"."+t);
		}
		return keys;
	}

	/**
	 * A null value is stored as an entry, so getKeys still lists it, unlike Bukkit, where null
	 * removes the path.
	 */
	public void set(String path, Object value)
	{
		Map<String, Object> m = map;
		String[] keys = path.split("\\.");
		for(int i = 0; i < keys.length-1; i++)
		{
			if(!(m.get(keys[i]) instanceof Map)) m.put(keys[i], new LinkedHashMap<String, Object>());
			m = (Map<String, Object>)m.get(keys[i]);
		}
		m.put(keys[keys.length-1], value);
	}

	private Object get(String path)
	{
		Object o = map;
		for(String k : path.split("\\.")) o = (o instanceof Map) ? ((Map<String, Object>)o).get(k) : null;
		return o;
	}
}
