// Stand-in for Bukkit's Material; AIR is an empty slot.
package org.bukkit;

public enum Material {
	AIR, WOOL, SLIME_BALL, SKULL_ITEM
}
