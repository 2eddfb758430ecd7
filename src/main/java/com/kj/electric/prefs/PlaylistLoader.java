package com.kj.electric.prefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PlaylistLoader {

	/**
	 * @return a list of the items, which the caller may change
	 */
	public static List<String> toList(String[] items) {
		return new ArrayList<String>(Arrays.asList(items));
	}

	/**
	 * @return true for a whole number, optionally negative
	 */
	public static boolean isNumeric(String value) {
		return value != null && value.matches("-?\\d+");
	}
}
