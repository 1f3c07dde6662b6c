/*
 * Handles the /fake proxy command, which changes the settings on the Main singleton that
 * PingListener reads for each ping. Senders without fakeonlineplayers.use only get the
 * no-permission message; toggle flips the enabled flag, while maxplayers and onlineplayers parse
 * args[1] as an integer into the matching field.
 */
package de.elrerex.fop.main;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.plugin.Command;

public class FakeCommand extends Command {

	public FakeCommand(String name) {
		super(name);
	}

	@Override
	public void execute(CommandSender sender, String[] args) {
		if (!(sender.hasPermission("fakeonlineplayers.use"))) {
			sender.sendMessage(Main.noperm);
			return;
		}
		if (args.length == 0) {
			sender.sendMessage(Main.prefix + "§7Please use: §8(§6§l/fake toggle§8, §6§l/fake onlineplayers <amount> §8, §6§l/fake maxplayers <amount>§8.");
			return;
		} else if (args[0].equalsIgnoreCase("toggle")) {
			if (Main.getInstance().isenabled) {
				sender.sendMessage(Main.prefix + "§8FakeOnlinePlayers toggled §coff.");
				Main.getInstance().isenabled = false;
				return;
			} else {
				sender.sendMessage(Main.prefix + "§8FakeOnlinePlayers toggled §aon.");
				Main.getInstance().isenabled = true;
				return;
			}
		} else if (args[0].equalsIgnoreCase("maxplayers")) {
			try {
				// A missing args[1] throws ArrayIndexOutOfBoundsException and a non-numeric one
				// NumberFormatException; both reach the catch below and leave the field unchanged.
				Main.getInstance().custommaxplayers = Integer.valueOf(args[1]);
				sender.sendMessage(Main.prefix + " §8MaxPlayers has been set to §b" + Main.getInstance().custommaxplayers);
			} catch (Exception e) {
				sender.sendMessage(Main.prefix + "§cThat's not a valid number!");
			}
		} else if (args[0].equalsIgnoreCase("onlineplayers")) {
			try {
				Main.getInstance().fakeplayers = Integer.valueOf(args[1]);
				sender.sendMessage(Main.prefix + " §8Players has been set to §b" + Main.getInstance().fakeplayers);
			} catch (Exception e) {
				sender.sendMessage(Main.prefix + "§cThat's not a valid number!");
			}
		} else {
			// Unknown subcommands recurse with an empty array, so they get the same usage message
			// as no arguments.
			execute(sender, new String[0]);
		}
	}

}
