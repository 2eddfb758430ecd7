package com.kj.electric.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.kj.electric.data.AppInfo;
import com.kj.electric.prefs.CacheFiles;
import com.kj.electric.prefs.StringUtils;
import com.kj.electric.utils.NetworkUtils;

import java.io.IOException;

/**
 * Loads the ads' images from the cache folder, downloading them there first when they are missing
 * 
 */
public class ImageCacheLoader {

	/**
	 * Told on the main thread when an image has been loaded
	 */
	public interface ImageCallback {
		void onImageLoaded(ImageView view, Bitmap bitmap);

		void onStateChanged(View view, int state);
	}

	private static ImageCacheLoader instance;

	private final Handler handler = new Handler(Looper.getMainLooper());

	public static synchronized ImageCacheLoader getInstance(Context context) {
		if (instance == null) {
			instance = new ImageCacheLoader();
		}
		return instance;
	}

	/**
	 * @param full the whole band of the shorter screen side, else a slide's side
	 * @param dialog whether the slides are shown in a dialog, which is smaller
	 * @return the size in pixels
	 */
	public static int getViewSize(Context context, boolean full, boolean dialog) {
		final DisplayMetrics dm = context.getResources().getDisplayMetrics();
		int side = Math.min(dm.widthPixels, dm.heightPixels);
		if (dialog) {
			side = side * 4 / 5;
		}
		return full ? side : side * 5 / 6;
	}

	public void loadImage(AppInfo item, ImageView view, ImageCallback callback) {
		loadOverlayImage(item, view, callback, false);
	}

	/**
	 * @param button load the ad's button image instead of its image
	 */
	public void loadOverlayImage(AppInfo item, final ImageView view, final ImageCallback callback, boolean button) {
		final String url = button ? item.getButtonImageUrl() : item.getImageUrl();
		new Thread() {
			@Override
			public void run() {
				final Bitmap bitmap = load(url);
				handler.post(new Runnable() {
					@Override
					public void run() {
						callback.onImageLoaded(view, bitmap);
					}
				});
			}
		}.start();
	}

	private static Bitmap load(String url) {
		final String path = StringUtils.toLocalPath(url);
		try {
			if (!CacheFiles.exists(path)) {
				NetworkUtils.download(url, path);
			}
		} catch (IOException e) {
			return null;
		}
		return BitmapFactory.decodeFile(path);
	}
}
