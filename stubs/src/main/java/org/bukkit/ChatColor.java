package org.bukkit;

/** Stand-in for Bukkit's ChatColor: the colours the plug-in uses, as section-sign codes. */
public enum ChatColor {
	GOLD('6'), GRAY('7'), GREEN('a'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		return text.replaceAll(altColorChar + "(?=[0-9a-fk-orA-FK-OR])", "\u00A7");
	}
}
