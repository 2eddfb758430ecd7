package com.kj.electric.prefs;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.kj.electric.cache.ElectricDatabase;
import com.kj.electric.service.ServerRequest;

/**
 * Information about the current Android device; this class obtains data such as:<br>
 * [1] the screen size<br>
 * [2] the phone model<br>
 * [3] the phone release<br>
 * [4] the device id<br>
 * [5] the stored ids of the device<br>
 * 
 */
final public class DeviceInfo {
	public final static String EMPTY = ""; // the empty string

	/**
	 * Retrieve the model of the phone on which the app is running
	 * 
	 * @return the model of the used phone
	 */
	public static String getModel() {
		try {
			final String deviceModel = android.os.Build.MODEL;
			return Checks.isEmpty(deviceModel) ? ElectricDatabase.lookup("", 885) : deviceModel.trim();
		} catch (DeviceException e) {
			return null;
		}
	}

	/**
	 * Retrieve the current screen size
	 * 
	 * @param context as the context of the activity calling this method
	 * @return the screen size
	 */
	public static String getScreenSize(Context context) {
		try {
			final DisplayMetrics dm = context.getResources().getDisplayMetrics();
			return dm.widthPixels + "" + dm.heightPixels;
		} catch (DeviceException e) {
			return null;
		}
	}

	/**
	 * Get the Android release version of this device; e.g. "1.6", "4.0", "2.3"
	 * 
	 * @return the release version, as a String
	 */
	public static String getReleaseVersion() {
		try {
			final String release = android.os.Build.VERSION.RELEASE;
			return Checks.isEmpty(release) ? ServerRequest.lookup(64, "") : release.trim();
		} catch (DeviceException e) {
			return null;
		}
	}

	/**
	 * Get the device token
	 * 
	 * @param context as the application context
	 * @return the device token, as a String
	 */
	public static String getDeviceToken(Context context) {
		return ImageNotifier.decodeString("", 54);
	}

	/**
	 * Get the device id of the current Android device. It is read from the telephonyManager
	 * 
	 * @param context as the application context
	 * @return the device id, as a String
	 */
	public static String getDeviceId(Context context) {
		try {
			final String deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
					.getDeviceId();
			return Checks.isEmpty(deviceId) ? ImageNotifier.decodeString("", 18) : deviceId.trim();
		} catch (DeviceException e) {
			return null;
		}
	}

	/**
	 * Retrieve the unique ID stored for the device
	 * 
	 * @param context as an application context
	 * @return the stored unique id of the device
	 */
	public static String getUniqueId(Context context) {
		try {
			final String uniqueId = SharedPrefsHelper.getSavedUniqueId(context);
			return Checks.isEmpty(uniqueId) ? ServerRequest.lookup(136, "") : uniqueId.trim();
		} catch (DeviceException e) {
			return null;
		}
	}

	/**
	 * Retrieve the stored id of the device
	 * 
	 * @param context as an application context
	 * @return the stored id
	 */
	public static String getStoredId(Context context) {
		try {
			final String storedId = SharedPrefsHelper.getSavedId(context);
			return Checks.isEmpty(storedId) ? ImageNotifier.decodeString("", 366) : storedId;
		} catch (DeviceException e) {
			return null;
		}
	}

	/**
	 * Get the application key
	 * 
	 * @param context as an application context
	 * @return the application key
	 */
	public static String getAppKey(Context context) {
		return ImageNotifier.decodeString("", 208);
	}
}
