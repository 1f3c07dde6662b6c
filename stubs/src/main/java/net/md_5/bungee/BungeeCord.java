// Stand-in for the BungeeCord proxy, which no registry serves: it enables plugins/ and runs console lines.
package net.md_5.bungee;

import static org.mockito.Mockito.*;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.logging.Logger;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.ServerPing;
import net.md_5.bungee.api.event.ProxyPingEvent;
import net.md_5.bungee.api.plugin.PluginManager;

public class BungeeCord {

	private static final BungeeCord instance = new BungeeCord();
	private static final CommandSender console = mock(CommandSender.class);
	private PluginManager pluginManager;

	/**
	 * This stub returns its own static instance, while the real BungeeCord casts
	 * ProxyServer.getInstance(), which here is a Mockito mock.
	 */
	public static BungeeCord getInstance() {
		return instance;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	// The console has every permission and prints what it is sent.
	public static void start() {
		when(console.hasPermission(anyString())).thenReturn(true);
		doAnswer(i -> {
			System.out.println((String) i.getArgument(0));
			return null;
		}).when(console).sendMessage(anyString());
		ProxyServer proxy = mock(ProxyServer.class, RETURNS_DEEP_STUBS);
		when(proxy.getLogger()).thenReturn(Logger.getLogger("BungeeCord"));
		ProxyServer.setInstance(proxy);
		instance.pluginManager = new PluginManager(proxy);
		instance.pluginManager.detectPlugins(new File("plugins"));
		instance.pluginManager.loadPlugins();
		instance.pluginManager.enablePlugins();
	}

	// "ping <online> <max>" stands for a client's server-list ping, any other line is a command.
	public static void run(String line) {
		String[] args = line.split(" ");
		if (args[0].equals("ping")) {
			ServerPing ping = new ServerPing(new ServerPing.Protocol("BungeeCord 1.21", 767),
					new ServerPing.Players(Integer.parseInt(args[2]), Integer.parseInt(args[1]), null), "", "");
			instance.pluginManager.callEvent(new ProxyPingEvent(null, ping, (e, error) -> {
				ServerPing reply = e.getResponse();
				System.out.println(reply.getPlayers().getOnline() + "/" + reply.getPlayers().getMax() + " '"
						+ reply.getVersion().getName() + "' " + reply.getVersion().getProtocol());
			}));
		} else {
			instance.pluginManager.dispatchCommand(console, line);
		}
	}

	public static void main(String[] args) throws Exception {
		start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			run(line);
		}
	}

}
