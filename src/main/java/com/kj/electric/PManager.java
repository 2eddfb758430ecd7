package com.kj.electric;

import com.kj.electric.prefs.ImageNotifier;

/**
 * Decodes the obfuscated strings of the ad code.
 */
public final class PManager {

	public static String lookup(String string, int flag) {
		return ImageNotifier.decodeString(string, flag + 0x2F);
	}
}
