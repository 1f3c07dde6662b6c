/*
 * While faking is enabled, each proxy ping response is rewritten so the max becomes
 * custommaxplayers and the online count is the real count plus fakeplayers, keeping the player
 * sample.
 */
package de.elrerex.fop.main;

import net.md_5.bungee.api.ServerPing;
import net.md_5.bungee.api.ServerPing.Players;
import net.md_5.bungee.api.ServerPing.Protocol;
import net.md_5.bungee.api.event.ProxyPingEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;

public class PingListener implements Listener {

	@EventHandler
	public void onProxyPing(ProxyPingEvent e) {
		ServerPing ping = e.getResponse();
		Players p = ping.getPlayers();

		// Recorded on every ping, even when faking is off.
		Main.getInstance().maxplayers = p.getMax();
		if (Main.getInstance().isenabled) {
			ping.setPlayers(new Players(Main.getInstance().custommaxplayers,
					p.getOnline() + Main.getInstance().fakeplayers, ping.getPlayers().getSample()));
			// Keeps the protocol number but clears the version name.
			ping.setVersion(new Protocol("", ping.getVersion().getProtocol()));
		}
		e.setResponse(ping);
	}

}
