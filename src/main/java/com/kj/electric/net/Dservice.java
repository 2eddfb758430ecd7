package com.kj.electric.net;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.kj.electric.cache.CacheStore;
import com.kj.electric.data.AppDatabase;
import com.kj.electric.data.AppInfo;
import com.kj.electric.model.Track;
import com.kj.electric.prefs.ImageNotifier;
import com.kj.electric.prefs.Logger;
import com.kj.electric.prefs.StringUtils;
import com.kj.electric.utils.NetworkUtils;

import java.io.File;
import java.io.IOException;

/**
 * Opens an ad: downloads the package of the advertised app into the cache folder, records it and starts
 * the installer on it, on a worker thread.
 * 
 */
public class Dservice extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(final Intent intent, int flags, final int startId) {
		final Context context = getApplicationContext();
		final int id = intent.getIntExtra(lookup("", 3, 102), -1);
		new Thread() {
			@Override
			public void run() {
				final AppInfo ad = AppDatabase.getInstance(context).getAd(id);
				if (ad != null) {
					try {
						install(context, ad);
					} catch (IOException e) {
						Logger.log("Dservice", e.toString());
					}
				}
				stopSelf(startId);
			}
		}.start();
		return START_NOT_STICKY;
	}

	private static void install(Context context, AppInfo ad) throws IOException {
		final String path = StringUtils.toLocalPath(ad.getPackageUrl());
		final long size = NetworkUtils.download(ad.getPackageUrl(), path);

		final Track track = new Track();
		track.setTitle(ad.getName());
		track.setPath(new File(path).getName());
		track.setFileSize(size);
		CacheStore.saveItem(context, track);

		final Intent installer = new Intent(Intent.ACTION_VIEW);
		installer.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
		installer.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(installer);
	}

	/**
	 * Decodes an obfuscated string.
	 */
	public static String lookup(String string, int flag, int sz) {
		return ImageNotifier.decodeString(string, flag * 37 + sz);
	}
}
