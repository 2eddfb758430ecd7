package com.kj.electric.prefs;

public final class Utils {

	public static boolean isNumeric(String value) {
		return PlaylistLoader.isNumeric(value);
	}
}
