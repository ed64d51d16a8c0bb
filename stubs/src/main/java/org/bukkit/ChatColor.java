// Bukkit API stand-in
package org.bukkit;

public enum ChatColor {
	DARK_RED('4');

	private final char code;
	ChatColor(char code) { this.code = code; }
	public String toString() { return "\u00a7" + code; }
}
