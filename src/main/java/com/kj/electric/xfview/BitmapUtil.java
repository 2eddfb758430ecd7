package com.kj.electric.xfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.kj.electric.prefs.CacheFiles;
import com.kj.electric.prefs.StringUtils;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtil {

	/**
	 * @return a blank square bitmap of the given side
	 */
	public static Bitmap createPlaceholder(int side) {
		return Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
	}

	/**
	 * @return the image in the app's assets, or null when it cannot be opened
	 */
	public static Bitmap loadAsset(Context context, String name) {
		try {
			final InputStream in = context.getAssets().open(name);
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * @return the first ImageView in the view's tree, or null
	 */
	public static ImageView findImageView(View view) {
		if (view instanceof ImageView) {
			return (ImageView) view;
		}
		if (view instanceof ViewGroup) {
			final ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				final ImageView found = findImageView(group.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * @return the image cached for the url, or null when there is none
	 */
	public static Bitmap loadCachedBitmap(Context context, String url, int flags) {
		final String path = StringUtils.toLocalPath(url);
		return CacheFiles.exists(path) ? BitmapFactory.decodeFile(path) : null;
	}
}
