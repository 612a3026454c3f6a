// Stand-in for the Bukkit server API: the chat colour and format codes, each written as '§' and its code.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
	BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'),
	DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'),
	MAGIC('k'), BOLD('l'), STRIKETHROUGH('m'), UNDERLINE('n'), ITALIC('o'), RESET('r');

	private static final String COLOR_CHAR = "\u00A7";
	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return COLOR_CHAR + code;
	}

	/** Writes '§' for each altColorChar that stands before a colour or format code. */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		// The code letter keeps its case here ("&A" gives "§A"), while Bukkit lowers it.
		return text.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orA-FK-OR])", COLOR_CHAR);
	}
}
