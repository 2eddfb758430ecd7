package com.kj.electric.prefs;

import android.util.Log;

import com.kj.electricshock.BuildConfig;

/**
 * Writes to the Android log in debug builds only
 * 
 */
public final class Logger {

	public static void log(String tag, String msg) {
		if (BuildConfig.DEBUG) {
			Log.d(tag, msg);
		}
	}

	public static void debug(String msg) {
		log("electric", msg);
	}
}
