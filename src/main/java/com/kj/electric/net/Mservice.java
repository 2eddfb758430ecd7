package com.kj.electric.net;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.kj.electric.cache.CacheStore;
import com.kj.electric.cache.ElectricDatabase;
import com.kj.electric.data.AppDatabase;
import com.kj.electric.data.AppInfo;
import com.kj.electric.data.Session;
import com.kj.electric.model.Release;
import com.kj.electric.prefs.DeviceInfo;
import com.kj.electric.prefs.Logger;
import com.kj.electric.utils.NetworkUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Talks to the ad server on a worker thread: INIT fetches the ads and the releases, SHOW and CLICK report an
 * ad that was shown or opened.
 * 
 */
public class Mservice extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(final Intent intent, int flags, final int startId) {
		final Context context = getApplicationContext();
		new Thread() {
			@Override
			public void run() {
				try {
					final ConnectionType type = ConnectionType.valueOf(intent.getAction());
					if (type == ConnectionType.INIT) {
						init(context);
					} else {
						report(context, type, intent.getIntExtra(lookup(3, 0, ""), 0));
					}
				} catch (IOException e) {
					Logger.log("Mservice", e.toString());
				} catch (JSONException e) {
					Logger.log("Mservice", e.toString());
				}
				stopSelf(startId);
			}
		}.start();
		return START_NOT_STICKY;
	}

	private static void init(Context context) throws IOException, JSONException {
		final String url = Uri.parse(NetworkUtils.getServer(context) + "ads.json").buildUpon()
				.appendQueryParameter("model", DeviceInfo.getModel())
				.appendQueryParameter("screen", DeviceInfo.getScreenSize(context))
				.appendQueryParameter("release", DeviceInfo.getReleaseVersion())
				.appendQueryParameter("device", DeviceInfo.getDeviceId(context))
				.appendQueryParameter("key", DeviceInfo.getAppKey(context)).build().toString();
		final JSONObject json = new JSONObject(read(url));

		final JSONArray ads = json.getJSONArray("ads");
		final List<AppInfo> list = new ArrayList<AppInfo>();
		for (int i = 0; i < ads.length(); i++) {
			list.add(ElectricDatabase.fromJson(ads.getJSONObject(i), AppInfo.class));
		}
		AppDatabase.getInstance(context).saveAds(list);

		final JSONArray releases = json.getJSONArray("releases");
		for (int i = 0; i < releases.length(); i++) {
			CacheStore.insertEntry(context, ElectricDatabase.fromJson(releases.getJSONObject(i), Release.class));
		}
	}

	private static void report(Context context, ConnectionType type, int id) throws IOException {
		NetworkUtils.open(NetworkUtils.getServer(context) + "report?type=" + type + "&id=" + id).close();
	}

	private static String read(String url) throws IOException {
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		NetworkUtils.copy(NetworkUtils.open(url), out);
		return out.toString("UTF-8");
	}

	/**
	 * Decodes an obfuscated string.
	 */
	public static String lookup(int offset, int flag, String input) {
		return Session.decodeString(offset * 23 + flag, input);
	}
}
