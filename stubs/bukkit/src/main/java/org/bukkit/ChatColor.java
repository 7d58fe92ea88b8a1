// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public class ChatColor {

	public static final String GREEN = "\u00a7a", YELLOW = "\u00a7e", RED = "\u00a7c", BOLD = "\u00a7l";
}
