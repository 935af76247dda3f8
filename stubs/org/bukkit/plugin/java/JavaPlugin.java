// Stand-in for the Bukkit server API: JavaPlugin, a plugin with its server, logger and config.yml.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin
{
	private Server server;
	private File file;
	private ConfigurationSection config;

	public void init(Server server, File dataFolder)
	{
		this.server = server;
		file = new File(dataFolder, "config.yml");
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args);

	public Server getServer()
	{
		return server;
	}

	public Logger getLogger()
	{
		return Logger.getLogger(getClass().getName());
	}

	public void saveDefaultConfig()
	{
		if(file.exists()) return;
		config = new ConfigurationSection(new Yaml().load(getClass().getResourceAsStream("/config.yml")));
		saveConfig();
	}

	public ConfigurationSection getConfig()
	{
		try
		{
			// A missing or unreadable config.yml throws here, unlike Bukkit, which gives an empty
			// config.
			if(config == null) config = new ConfigurationSection(new Yaml().load(new String(Files.readAllBytes(file.toPath()))));
			return config;
		}
		catch(IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public void saveConfig()
	{
		try
		{
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), new Yaml().dump(config.map).getBytes());
		}
		catch(IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
