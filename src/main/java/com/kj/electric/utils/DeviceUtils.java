package com.kj.electric.utils;

import com.kj.electric.ui.SlideshowView;

/**
 * Decodes the obfuscated strings of the device lookups.
 */
public final class DeviceUtils {

	public static String lookup(int sz, int flag, String arg) {
		return SlideshowView.decodeText(sz * 31 + flag, arg);
	}
}
