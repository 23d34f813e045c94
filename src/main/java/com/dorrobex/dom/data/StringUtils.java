package com.dorrobex.dom.data;

public final class StringUtils {
	private StringUtils() {
	}

	/** The words of the text, split on white space. */
	public static String[] splitWords(String text) {
		String trimmed = text.trim();
		return trimmed.isEmpty() ? new String[0] : trimmed.split("\\s+");
	}
}
