package com.kj.electric.prefs;

import android.os.Environment;

import java.io.File;

/**
 * The app's cache folder on the external storage
 * 
 */
public final class CacheFiles {

	public static String getCacheDir() {
		return Environment.getExternalStorageDirectory() + File.separator + "electric";
	}

	public static boolean isStorageAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static boolean exists(String path) {
		return path != null && new File(path).isFile();
	}

	/**
	 * Make the folder when it is missing
	 * 
	 * @return true when the file is in the folder
	 */
	public static boolean prepareFile(String dir, String name) {
		final File folder = new File(dir);
		folder.mkdirs();
		return new File(folder, name).isFile();
	}
}
