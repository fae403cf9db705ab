// Bukkit API stand-in: config.yml is read, never saved.
package org.bukkit.plugin.java;

import java.io.InputStream;
import java.util.*;
import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private FileConfiguration config;
	public Bukkit getServer() { return Bukkit.getServer(); }
	public void onEnable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
	/**
	 * Writes nothing; Bukkit saves config.yml to the plugin's data folder.
	 */
	public void saveConfig() {}
	public void reloadConfig() { config = new FileConfiguration(getClass().getResourceAsStream("/config.yml")); }
	public FileConfiguration getConfig() { return config; }
	public JavaPlugin() { reloadConfig(); }

	public static class FileConfiguration {
		private Map<?, ?> values;
		public FileConfiguration(InputStream in) { values = new Yaml().load(in); }
		public FileConfiguration options() { return this; }
		public FileConfiguration copyDefaults(boolean copy) { return this; }
		public String getString(String path) { return (String) get(path); }
		/**
		 * A missing path gives null here; Bukkit gives an empty list.
		 */
		public List<String> getStringList(String path) { return (List<String>) get(path); }

		private Object get(String path) {
			Object value = values;
			for (String key : path.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
			return value;
		}
	}
}
