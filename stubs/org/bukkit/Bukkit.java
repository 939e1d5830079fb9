// Stand-in for Bukkit's static access to the one server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return server.players.values();
	}

	public static Inventory createInventory(Object owner, int size, String title) {
		// Ignores owner, unlike Bukkit, which keeps it as holder.
		return new Inventory(size, title);
	}

	public static void broadcastMessage(String message) {
		System.out.println("[broadcast] " + message);
	}
}
