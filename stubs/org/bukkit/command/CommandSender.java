// Stand-in for the Bukkit server API: CommandSender, who sends commands.
package org.bukkit.command;

public interface CommandSender
{
	boolean hasPermission(String permission);

	void sendMessage(String message);
}
