package com.kj.electric.prefs;

/**
 * Decodes the obfuscated names of the preferences.
 */
public final class Lookup {

	public static String get(String string, int flag) {
		return ImageNotifier.decodeString(string, flag ^ 0x35);
	}
}
