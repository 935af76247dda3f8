/*
 * Drives the plugin through the stub server's console: each test feeds console lines to
 * Server.main, captures what is printed and compares it with the expected text.
 */
package com.alletra.StartUpCmds;

import static org.junit.Assert.assertEquals;

import java.io.*;
import org.bukkit.Server;
import org.junit.*;

public class StartUpCmdsTest
{
	@Before
	public void firstStart()
	{
		// Starts each test with no saved config, so commands saved by an earlier test do not carry
		// over.
		new File("plugins/StartUpCmds/config.yml").delete();
	}

	private String console(String... lines) throws Exception
	{
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(printed));
		// Input without a "stop" line still ends the loop when the scanner runs dry, and onDisable
		// still runs.
		Server.main(null);
		System.setOut(out);
		return printed.toString();
	}

	@Test
	public void addDelAndList() throws Exception
	{
		assertEquals("Usage: /startup add [command]\n/say hi\n/say hi 1.5\n/save-all\nsave-all\n", console("startup add", "startup add say hi", "startup add say hi 1.5", "startup add time set day", "startup del time set day", "startup", "shutdown add /save-all", "shutdown"));
	}

	@Test
	public void enabledCommandsRunAtStartAndStop() throws Exception
	{
		console("startup add say hi", "startup add say hi 1.5", "startup add time set day", "startup del time set day", "shutdown add save-all", "shutdown add kick all", "shutdown del kick all", "stop");
		// The second run has no input, so its output holds only what the plugin dispatched from
		// the saved config.
		assertEquals("say hi\nsay hi 1.5\nsave-all\n", console());
	}
}
