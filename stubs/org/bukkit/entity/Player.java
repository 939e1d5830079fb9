// Stand-in for a Bukkit player; prints what the player sees and hears.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
	private final String name;
	private final boolean op;
	private Location location;
	private final Inventory inventory = new Inventory(36, "container.inventory");
	private Inventory openInventory = inventory;

	public Player(String name, boolean op, Location location) {
		this.name = name;
		this.op = op;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	/**
	 * Grants every permission to ops and none to others; Bukkit checks the named permission, whose
	 * default need not be op.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public Location getEyeLocation() {
		return location;
	}

	public void playSound(Location at, Sound sound, float volume, float pitch) {
		System.out.println(name + " hears " + sound);
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory opened) {
		openInventory = opened;
		System.out.println(name + " opens " + opened.getName());
		for (int slot = 0; slot < opened.getSize(); slot++) {
			if (opened.getItem(slot) != null) {
				System.out.println("  slot " + slot + ": " + opened.getItem(slot));
			}
		}
	}

	public void closeInventory() {
		System.out.println(name + " closes " + openInventory.getName());
		openInventory = inventory;
	}

	public void teleport(Player other) {
		location = other.location;
		System.out.println(name + " is teleported to " + other.name + " at " + location);
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
