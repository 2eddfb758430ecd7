package com.kj.electric.prefs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.kj.electric.cache.CacheStore;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public final class StringUtils {

	public static String decode(String value) {
		try {
			return URLDecoder.decode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	public static boolean isEmpty(String value) {
		return Checks.isEmpty(value);
	}

	public static boolean isNullOrEmpty(List<?> list) {
		return list == null || list.isEmpty();
	}

	public static boolean isNullOrEmpty(String[] array) {
		return array == null || array.length == 0;
	}

	/**
	 * @return the path in the cache folder of the file that the url names
	 */
	public static String toLocalPath(String url) {
		if (url == null) {
			return null;
		}
		return CacheFiles.getCacheDir() + File.separator + url.substring(url.lastIndexOf('/') + 1);
	}

	public static boolean isValidFile(Context context, String path) {
		return new File(path).length() > 0;
	}

	public static boolean isHandled(Context context, String hash) {
		return CacheStore.hasKey(context, hash);
	}

	public static void showToast(Context context, String text, int duration) {
		Toast.makeText(context, text, duration).show();
	}

	/**
	 * Ask the launcher to install a shortcut that starts the given intent
	 */
	public static void createShortcut(Bitmap icon, String name, String packageName, Intent intent, Context context) {
		final Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON, icon);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
		context.sendBroadcast(shortcut);
	}
}
