package com.kj.electric.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.kj.electric.cache.CacheStore;
import com.kj.electric.cache.ElectricDatabase;
import com.kj.electric.model.Release;
import com.kj.electric.prefs.CacheFiles;
import com.kj.electric.prefs.Checks;
import com.kj.electric.prefs.ImageNotifier;
import com.kj.electric.prefs.Logger;
import com.kj.electric.prefs.StringUtils;
import com.kj.electric.utils.NetworkUtils;

import java.io.IOException;

/**
 * Downloads the files of a release into the cache folder on a worker thread; once the release is complete, a
 * notification that reopens it is posted.
 * 
 */
public class MService extends Service {
	private final Handler handler = new Handler(Looper.getMainLooper());

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {
		final Context context = getApplicationContext();
		final String title = intent.getStringExtra(ElectricDatabase.lookup("", 126));
		new Thread() {
			@Override
			public void run() {
				final Release release = CacheStore.getDetail(context, title);
				if (release != null) {
					for (String url : new String[] { release.getCopyright(), release.getWebsite(), release.getTrailer(),
							release.getPoster() }) {
						final String path = StringUtils.toLocalPath(url);
						try {
							if (!Checks.isEmpty(url) && !CacheFiles.exists(path)) {
								NetworkUtils.download(url, path);
							}
						} catch (IOException e) {
							Logger.log("MService", e.toString());
						}
					}
					if (CacheStore.isComplete(context, title)) {
						// ImageNotifier makes its handler when it is built: build it on the main thread
						handler.post(new Runnable() {
							@Override
							public void run() {
								new ImageNotifier(context, new String[] { title, release.getOverview(), release.getPoster(),
										title }).loadImageAsync();
							}
						});
					}
				}
				stopSelf(startId);
			}
		}.start();
		return START_NOT_STICKY;
	}
}
