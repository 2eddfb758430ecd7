package com.kj.electric.service;

import com.kj.electric.data.Session;

/**
 * Decodes the obfuscated strings of the server requests.
 */
public final class ServerRequest {

	public static String lookup(int offset, String input) {
		return Session.decodeString(offset + 0x13, input);
	}
}
