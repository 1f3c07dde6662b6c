/*
 * Runs console lines through the stubbed proxy and checks what the FakeOnlinePlayers plugin
 * prints: the set and toggle commands and their effect on a ping reply, the usage text, and a
 * refusal for a sender without permission. All output goes to one shared buffer, which run empties
 * first and strips of the plugin prefix.
 */
package de.elrerex.fop.main;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.BeforeClass;
import org.junit.Test;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.CommandSender;

public class FakeCommandIT {

	static final String PREFIX = "§6Fake§eOnline§3Players §7| ", REAL = "12/100 'BungeeCord 1.21' 767\n";
	static final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@BeforeClass
	public static void start() throws Exception {
		System.setOut(new PrintStream(out, true, "UTF-8"));
		BungeeCord.start();
	}

	static String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			BungeeCord.run(line);
		}
		return out.toString("UTF-8").replace(PREFIX, "");
	}

	@Test
	public void toggleAndAmounts() throws Exception {
		// With the plugin on, ping 12/100 turns into 62/200 (12 real plus 50 fake, max 200) with
		// an empty version name; toggling twice leaves it off, which the permission test expects.
		assertEquals(" §8MaxPlayers has been set to §b200\n §8Players has been set to §b50\n§8FakeOnlinePlayers toggled §aon.\n"
				+ "62/200 '' 767\n§8FakeOnlinePlayers toggled §coff.\n" + REAL + "§cThat's not a valid number!\n§cThat's not a valid number!\n",
				run("fake maxplayers 200", "fake onlineplayers 50", "fake toggle", "ping 12 100", "fake toggle", "ping 12 100",
						"fake maxplayers x", "fake onlineplayers"));
	}

	@Test
	public void usage() throws Exception {
		String usage = run("fake");
		assertTrue(usage.startsWith("§7Please use: "));
		assertEquals(usage, run("fake foo"));
	}

	@Test
	public void permission() throws Exception {
		CommandSender player = mock(CommandSender.class);
		BungeeCord.getInstance().getPluginManager().dispatchCommand(player, "fake toggle");
		verify(player).sendMessage(PREFIX + "§cYou don't have Permissions for that!");
		assertEquals(REAL, run("ping 12 100"));
	}

}
