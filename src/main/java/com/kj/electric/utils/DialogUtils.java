package com.kj.electric.utils;

import com.kj.electric.data.Session;

/**
 * Decodes the obfuscated strings of the dialogs.
 */
public final class DialogUtils {

	public static String lookup(int offset, int flag, String input) {
		return Session.decodeString(offset * 17 + flag, input);
	}
}
