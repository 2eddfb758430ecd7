package com.kj.electric.prefs;

import android.os.Handler;
import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * Checks on texts, the reversible encoding of the stored preferences and messages to handlers
 * 
 */
public final class Checks {

	public static boolean isEmpty(String value) {
		return value == null || value.length() == 0;
	}

	public static String encode(String value) {
		if (value == null) {
			return null;
		}
		try {
			return Base64.encodeToString(value.getBytes("UTF-8"), Base64.NO_WRAP);
		} catch (UnsupportedEncodingException e) {
			return null;
		}
	}

	public static String decode(String value) {
		if (value == null) {
			return null;
		}
		try {
			return new String(Base64.decode(value, Base64.NO_WRAP), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return null;
		}
	}

	public static void sendMessage(int what, Handler handler, Object obj) {
		handler.sendMessage(handler.obtainMessage(what, obj));
	}
}
