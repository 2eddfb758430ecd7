package com.kj.electric.service;

import com.kj.electric.data.Session;

/**
 * Decodes the obfuscated strings of the server requests.
 */
public final class ServerRequest {

	public static String equals(int offset, String input) {
		return Session.decodeString(offset + 0x13, input);
	}

	public static String key(int offset, String input) {
		return equals(offset, input);
	}
}
