// Stand-in for Bukkit's Location: a point in the one world.
package org.bukkit;

public class Location {
	private final String text;

	public Location(double x, double y, double z) {
		text = x + ", " + y + ", " + z;
	}

	@Override
	public String toString() {
		return text;
	}
}
