// Stand-in for Bukkit's SkullType, in its order: a head's damage is the ordinal.
package org.bukkit;

public enum SkullType {
	SKELETON, WITHER, ZOMBIE, PLAYER
}
