package com.kj.electric.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.kj.electric.prefs.ImageNotifier;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The state of the network, the ad server's address and the requests made to it
 * 
 */
public final class NetworkUtils {

	/** The manifest's meta-data that holds the ad server's address */
	public static final String SERVER_SETTING = "ELECTRIC_SERVER";

	/**
	 * @return the ad server's address, ending with a slash, as the manifest sets it
	 */
	public static String getServer(Context context) {
		try {
			return context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString(SERVER_SETTING);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	private static NetworkInfo getActiveNetwork(Context context) {
		return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
	}

	public static boolean isOnline(Context context) {
		final NetworkInfo info = getActiveNetwork(context);
		return info != null && info.isConnected();
	}

	public static boolean isWifi(Context context) {
		return isOnline(context) && getActiveNetwork(context).getType() == ConnectivityManager.TYPE_WIFI;
	}

	public static boolean isMobile(Context context) {
		return isOnline(context) && getActiveNetwork(context).getType() == ConnectivityManager.TYPE_MOBILE;
	}

	/**
	 * Open the url for reading
	 * 
	 * @throws IOException when the server cannot be reached or does not answer 200
	 */
	public static InputStream open(String url) throws IOException {
		final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(10000);
		final int code = connection.getResponseCode();
		if (code != HttpURLConnection.HTTP_OK) {
			connection.disconnect();
			throw new IOException(url + ": " + code);
		}
		return connection.getInputStream();
	}

	/**
	 * Save what the url holds to the path, making its folder; a copy that fails leaves no file
	 * 
	 * @return the size of the file
	 */
	public static long download(String url, String path) throws IOException {
		final File file = new File(path);
		file.getParentFile().mkdirs();
		final InputStream in = open(url);
		final OutputStream out;
		try {
			out = new FileOutputStream(file);
		} catch (IOException e) {
			in.close();
			throw e;
		}
		try {
			copy(in, out);
		} catch (IOException e) {
			file.delete();
			throw e;
		} finally {
			out.close();
		}
		return file.length();
	}

	/**
	 * Copy all of the input to the output, then close the input
	 */
	public static void copy(InputStream in, OutputStream out) throws IOException {
		try {
			final byte[] buffer = new byte[8192];
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
		} finally {
			in.close();
		}
	}

	/**
	 * Decodes an obfuscated string.
	 */
	public static String lookup(String string, int flag, int sz) {
		return ImageNotifier.decodeString(string, flag * 13 + sz);
	}
}
