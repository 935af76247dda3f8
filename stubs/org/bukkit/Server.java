// Stand-in for the Bukkit server API: Server, which starts the plugin, runs its console and stops it.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server implements CommandSender
{
	private static JavaPlugin plugin;
	private static Map<?, ?> yml;

	public static void main(String[] args) throws Exception
	{
		yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin)Class.forName((String)yml.get("main")).newInstance();
		plugin.init(new Server(), new File("plugins", (String)yml.get("name")));
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		for(String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");) plugin.getServer().dispatchCommand(plugin.getServer(), line);
		plugin.onDisable();
	}

	/**
	 * Unlike Bukkit, which runs the command, this stub only prints any line whose first word is
	 * not a plugin.yml command.
	 */
	public void dispatchCommand(CommandSender sender, String line)
	{
		String[] words = line.trim().split(" +");
		if(((Map<?, ?>)yml.get("commands")).containsKey(words[0])) plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
		else System.out.println(line);
	}

	public CommandSender getConsoleSender()
	{
		return this;
	}

	public boolean hasPermission(String permission)
	{
		return true;
	}

	public void sendMessage(String message)
	{
		System.out.println(message);
	}
}
