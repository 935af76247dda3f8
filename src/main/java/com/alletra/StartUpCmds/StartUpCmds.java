/*
 * Runs console commands kept as boolean keys in the plugin config: enabled keys under "suc" run on
 * enable and those under "sdc" run on disable. The /startup and /shutdown commands list enabled
 * entries, or set an entry true or false and save the config.
 */
package com.alletra.StartUpCmds;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class StartUpCmds extends JavaPlugin
{
	@Override
	public void onEnable()
	{
		// Copies the bundled config only when no file exists, so that user edits survive and the
		// reads below find both sections.
		this.saveDefaultConfig();
		getConfig();
		boolean verbose = getConfig().getBoolean("verbose");
		
		getLogger().info("Running StartUp Commands"+((verbose) ? " VERBOSE OUTPUT ENABLED" : ""));
		// Each command is a config path; enabled commands are stored as true
		for(String s : getConfig().getConfigurationSection("suc").getKeys(true))
		{
			// getKeys(true) also returns parent paths when a command contains a dot; such
			// sections, and entries disabled with false, fall back to the default and are skipped.
			if(!getConfig().getConfigurationSection("suc").getBoolean(s, false)) continue;
			if(verbose) getLogger().info("Running: "+s);
			// Dispatches with the console as sender, so commands run without any player context.
			getServer().dispatchCommand(getServer().getConsoleSender(), s);
		}
	}

	@Override
	public void onDisable()
	{
		getConfig();
		boolean verbose = getConfig().getBoolean("verbose");
		getLogger().info("Running ShutDown Commands"+((verbose) ? " VERBOSE OUTPUT ENABLED" : ""));
		for(String s : getConfig().getConfigurationSection("sdc").getKeys(true))
		{
			if(!getConfig().getConfigurationSection("sdc").getBoolean(s, false)) continue;
			if(verbose) getLogger().info("Running: "+s);
			getServer().dispatchCommand(getServer().getConsoleSender(), s);
		}
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	{
		if(cmd.getName().equalsIgnoreCase("startup"))
		{
			// If the permission check fails, no branch matches and the method returns false.
			if(args.length == 0 && sender.hasPermission("StartUpCmds.list"))
			{
				for(String s : getConfig().getConfigurationSection("suc").getKeys(true))
				{
					if(getConfig().getConfigurationSection("suc").getBoolean(s, false))
					{
						// Adds the slash for display only; stored keys have none.
						s = "/"+s;
						sender.sendMessage(s);
					}
				}
				return true;
			}
			else if(args.length > 0 && args[0].equalsIgnoreCase("add") && sender.hasPermission("StartUpCmds.startup"))
			{
				if(args.length == 1)
				{
					sender.sendMessage("Usage: /startup add [command]");
					return true;
				}
				String path = new String();
				for(int i = 1; i < args.length; i++)
				{
					path += " "+args[i];
				}
				// For "/startup add /say hi", args give " /say hi"; replaceFirst turns only the
				// leading " /" into ".", giving "suc.say hi" with the key "say hi".
				path = "suc"+path.replaceFirst(" /?", ".");
				getConfig().set(path, true);
				saveConfig();
				return true;
			}
			else if(args.length > 0 && args[0].equalsIgnoreCase("del") && sender.hasPermission("StartUpCmds.startup"))
			{
				if(args.length == 1)
				{
					sender.sendMessage("Usage: /startup del [command]");
					sender.sendMessage("Technically it only disables it");
					return true;
				}
				String path = new String();
				for(int i = 1; i < args.length; i++)
				{
					path += " "+args[i];
				}
				path = "suc"+path.replaceFirst(" /?", ".");
				// Stores false instead of removing the key, so the entry stays in the file but is
				// skipped on startup and in listings.
				getConfig().set(path, false);
				saveConfig();
				return true;
			}
		}
		if(cmd.getName().equalsIgnoreCase("shutdown"))
		{
			if(args.length == 0 && sender.hasPermission("StartUpCmds.list"))
			{
				for(String s : getConfig().getConfigurationSection("sdc").getKeys(true))
				{
					if(getConfig().getConfigurationSection("sdc").getBoolean(s, false))
					{
						s = "/"+s;
						sender.sendMessage(s);
					}
				}
				return true;
			}
			else if(args.length > 0 && args[0].equalsIgnoreCase("add") && sender.hasPermission("StartUpCmds.shutdown"))
			{
				if(args.length == 1)
				{
					sender.sendMessage("Usage: /shutdown add [command]");
					return true;
				}
				String path = new String();
				for(int i = 1; i < args.length; i++)
				{
					path += " "+args[i];
				}
				// Builds the path in the same way under "sdc".
				path = "sdc"+path.replaceFirst(" /?", ".");
				getConfig().set(path, true);
				saveConfig();
				return true;
			}
			else if(args.length > 0 && args[0].equalsIgnoreCase("del") && sender.hasPermission("StartUpCmds.shutdown"))
			{
				if(args.length == 1)
				{
					sender.sendMessage("Usage: /shutdown del [command]");
					sender.sendMessage("Technically it only disables it");
					return true;
				}
				String path = new String();
				for(int i = 1; i < args.length; i++)
				{
					path += " "+args[i];
				}
				path = "sdc"+path.replaceFirst(" /?", ".");
				getConfig().set(path, false);
				saveConfig();
				return true;
			}
		}
		// Bukkit treats false as failure and shows the command's usage.
		return false;
	}	
}
