/*
 * Plugin entry point that publishes itself through a static field, then registers the ping
 * listener and the /fake command, which reach its mutable settings through getInstance().
 */
package de.elrerex.fop.main;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.plugin.Plugin;

public class Main extends Plugin {

	public static Main instance;
	/**
	 * fakeplayers starts at 0, and maxplayers only records the real max seen by the latest ping.
	 */
	public int fakeplayers, maxplayers;
	public int custommaxplayers = 1000;
	public boolean isenabled = false;
	public static String prefix = "§6Fake§eOnline§3Players §7| ";
	public static String noperm = Main.prefix + "§cYou don't have Permissions for that!";

	@Override
	public void onEnable() {
		Main.instance = this;

		// Listener
		BungeeCord.getInstance().getPluginManager().registerListener(this, new PingListener());

		// Commands
		BungeeCord.getInstance().getPluginManager().registerCommand(this, new FakeCommand("fake"));

	}


	public static Main getInstance() {
		return Main.instance;
	}

}
