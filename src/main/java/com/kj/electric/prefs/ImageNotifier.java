package com.kj.electric.prefs;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.kj.electric.ui2.Main;
import com.kj.electric.xfview.BitmapUtil;

import java.io.File;

/**
 * This class opens a notification with an image (bitmap) read from the cache directory.
 * 
 */
public class ImageNotifier {
	private Context context;
	private String[] notificationData = null;
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				switch (msg.what) {
				case 1:
					final Bitmap bmp = (Bitmap) msg.obj;
					showNotification(bmp);
					break;
				}
			} catch (ImageLoadException e) {}
		}
	};

	/**
	 * Receives also the data for the notification; the array will contain in the first 4 strings: title, text,
	 * picture location, extra passed to the started activity
	 * 
	 * @param context of your activity
	 * @param notData the data for the notification
	 */
	public ImageNotifier(Context context, String[] notData) {
		this.context = context;
		notificationData = notData;
	}

	/**
	 * Load the image asynchronously, such that the main UI thread will not be slowed down
	 */
	public void loadImageAsync() {
		try {
			new Thread() {
				@Override
				public void run() {
					final String notPic = notificationData[2];
					if (!Checks.isEmpty(notPic)) { // has an image location
						final String imageFileName = notPic.substring(notPic.lastIndexOf("/") + 1);
						final String imageFile = CacheFiles.getCacheDir() + File.separator + imageFileName;
						Bitmap bitmap = null;
						try {
							bitmap = decodeBitmap(imageFile);
						} catch (ImageLoadException e) {
							// image couldn't be loaded
						}
						if (bitmap == null) {
							if (CacheFiles.prepareFile(CacheFiles.getCacheDir(), imageFileName)) {
								try {
									bitmap = decodeBitmap(imageFile);
								} catch (ImageLoadException e) {
									// image couldn't be loaded
								}
							}
						}
						Checks.sendMessage(1, handler, bitmap);
					}
				}
			}.start();
		} catch (ImageLoadException e) {
			return;
		}
	}

	/**
	 * Show the notification with the specified image
	 * 
	 * @param bitmap as the image to show in the notification
	 */
	private final void showNotification(Bitmap bitmap) {
		final NotificationManager notificationManager = (NotificationManager) this.context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		final Notification notification = new Notification();
		notification.icon = android.R.drawable.ic_dialog_email;
		notification.tickerText = notificationData[0];

		final Intent notIntent = new Intent(context, Main.class);
		notIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (!Checks.isEmpty(notificationData[3])) {
			notIntent.putExtra(decodeString("", 6), notificationData[3]);
		}
		final PendingIntent contentIntent = PendingIntent.getActivity(context, 95270, notIntent,
				PendingIntent.FLAG_CANCEL_CURRENT);

		notification.setLatestEventInfo(context, notificationData[0], notificationData[1], contentIntent);

		final RemoteViews contentView = notification.contentView;
		final int resLayout = contentView.getLayoutId();
		final LayoutInflater mInflater = LayoutInflater.from(context);
		final View v = mInflater.inflate(resLayout, null);
		final ImageView contentImg = BitmapUtil.findImageView(v);
		if (bitmap != null) {
			contentView.setImageViewBitmap(contentImg.getId(), bitmap);
		} else {
			notification.icon = android.R.drawable.ic_dialog_email;
		}

		notificationManager.notify(95270, notification);
	}

	private final Bitmap decodeBitmap(String imageFile) throws ImageLoadException {
		if (CacheFiles.isStorageAvailable()) {
			if (CacheFiles.exists(imageFile)) {
				return BitmapFactory.decodeFile(imageFile);
			}
		}
		return null;
	}

	/**
	 * Decodes an obfuscated string with the given key.
	 */
	public static String decodeString(String string, int flag) {
		final char[] kjstring = string.toCharArray();
		final int length = kjstring.length;
		int hash = flag - 8;
		for (int i = 0; i != length; i++) {
			kjstring[i] ^= hash & 0x5F;
			hash += 0x0B;
		}
		return String.valueOf(kjstring, 0, length).intern();
	}
}
