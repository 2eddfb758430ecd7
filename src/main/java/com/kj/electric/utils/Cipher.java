package com.kj.electric.utils;

/**
 * Decodes a text by XOR with the characters of the key, in turn; an empty key leaves the text as it is.
 * 
 */
public final class Cipher {
	private final String key;

	public Cipher(String key) {
		this.key = key;
	}

	public String decode(String text) {
		if (text == null) {
			throw new ParseFailure();
		}
		if (key.length() == 0) {
			return text;
		}
		final char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			chars[i] ^= key.charAt(i % key.length());
		}
		return String.valueOf(chars);
	}
}
