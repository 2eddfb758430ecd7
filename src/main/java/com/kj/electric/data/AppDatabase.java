package com.kj.electric.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.kj.electric.cache.ElectricDatabase;
import com.kj.electric.ui.SlideshowView;

import java.util.ArrayList;
import java.util.List;

/**
 * The ads that the ad server sent; each field of AppInfo is a column of the same name
 * 
 */
public class AppDatabase extends SQLiteOpenHelper {
	private static final String ADS = "ads";

	private static AppDatabase instance;

	private AppDatabase(Context context) {
		super(context, "ads.db", null, 1);
	}

	public static synchronized AppDatabase getInstance(Context context) {
		if (instance == null) {
			instance = new AppDatabase(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(ElectricDatabase.createTable(ADS, AppInfo.class, ""));
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Store the ads, each replacing the stored ad of the same id
	 */
	public synchronized void saveAds(List<AppInfo> ads) {
		for (AppInfo ad : ads) {
			ElectricDatabase.save(getWritableDatabase(), ADS, ElectricDatabase.toValues(ad), "id",
					String.valueOf(ad.getId()));
		}
	}

	public synchronized AppInfo getAd(int id) {
		return ElectricDatabase.first(getReadableDatabase(), AppInfo.class, ADS, "id=?", String.valueOf(id));
	}

	/**
	 * @return the ads of those names, in that order; empty for none
	 */
	public synchronized List<AppInfo> queryByNames(String[] names) {
		final List<AppInfo> ads = new ArrayList<AppInfo>();
		if (names != null) {
			for (String name : names) {
				final AppInfo ad = ElectricDatabase.first(getReadableDatabase(), AppInfo.class, ADS, "name=?", name);
				if (ad != null) {
					ads.add(ad);
				}
			}
		}
		return ads;
	}

	/**
	 * @return the names of count distinct ads picked by weight, or of all the ads when there are no more
	 */
	public synchronized String[] pickNames(int count) {
		final List<AppInfo> picked = WeightedSampler.sampleWeighted(
				new ArrayList<AppInfo>(ElectricDatabase.list(getReadableDatabase(), AppInfo.class, ADS, null)), count);
		final String[] names = new String[picked.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = picked.get(i).getName();
		}
		return names;
	}

	/**
	 * Decodes an obfuscated string.
	 */
	public static String lookup(String arg, int sz) {
		return SlideshowView.decodeText(sz + 0x21, arg);
	}
}
