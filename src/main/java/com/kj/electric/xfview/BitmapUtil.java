package com.kj.electric.xfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.kj.electric.prefs.CacheFiles;
import com.kj.electric.prefs.StringUtils;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtil {

	/**
	 * @return a square bitmap of the given side that shows a light circle with the word "Close", the
	 *         stand-in for the flip ad frame's close button
	 */
	public static Bitmap createPlaceholder(int side) {
		final Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(bitmap);
		final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.LTGRAY);
		canvas.drawCircle(side / 2f, side / 2f, side / 2f, paint);
		paint.setColor(Color.BLACK);
		paint.setTextSize(side / 3f);
		paint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText("Close", side / 2f, (side + paint.getTextSize() * 0.7f) / 2f, paint);
		return bitmap;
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
