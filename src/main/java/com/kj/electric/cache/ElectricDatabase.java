package com.kj.electric.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.kj.electric.model.Release;
import com.kj.electric.model.SongMetadata;
import com.kj.electric.model.Track;
import com.kj.electric.prefs.Checks;
import com.kj.electric.prefs.ImageNotifier;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's database: pages (tracks), records (releases), chapters (song metadata) and settings (one value
 * per key). Each String, int and long field of a model is a column of the same name; records and chapters
 * also have a state.
 * 
 */
public class ElectricDatabase extends SQLiteOpenHelper {
	/** The database file used when the given name is empty */
	public static final String DATABASE_NAME = "electric.db";
	private static final int VERSION = 1;

	private static final String PAGES = "pages";
	private static final String RECORDS = "records";
	private static final String CHAPTERS = "chapters";
	private static final String SETTINGS = "settings";

	public ElectricDatabase(Context context, String name) {
		super(context, Checks.isEmpty(name) ? DATABASE_NAME : name, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(createTable(PAGES, Track.class, ""));
		db.execSQL(createTable(RECORDS, Release.class, ", state INTEGER DEFAULT 0"));
		db.execSQL(createTable(CHAPTERS, SongMetadata.class, ", state INTEGER DEFAULT 0"));
		db.execSQL("CREATE TABLE " + SETTINGS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT UNIQUE, value TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	// =====================================================
	// Models as rows
	// =====================================================

	private static List<Field> columns(Class<?> type) {
		final List<Field> fields = new ArrayList<Field>();
		for (Field field : type.getDeclaredFields()) {
			final Class<?> t = field.getType();
			if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()
					&& (t == String.class || t == int.class || t == long.class)) {
				field.setAccessible(true);
				fields.add(field);
			}
		}
		return fields;
	}

	public static String createTable(String table, Class<?> type, String extra) {
		final StringBuilder sql = new StringBuilder("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT");
		for (Field field : columns(type)) {
			sql.append(", ").append(field.getName()).append(field.getType() == String.class ? " TEXT" : " INTEGER");
		}
		return sql.append(extra).append(")").toString();
	}

	public static ContentValues toValues(Object item) {
		final ContentValues values = new ContentValues();
		try {
			for (Field field : columns(item.getClass())) {
				final Object value = field.get(item);
				values.put(field.getName(), value == null ? null : value.toString());
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return values;
	}

	private static <T> T newItem(Class<T> type) {
		try {
			return type.newInstance();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static void set(Object item, Field field, String value) {
		try {
			if (field.getType() == String.class) {
				field.set(item, value);
			} else if (field.getType() == int.class) {
				field.setInt(item, Integer.parseInt(value));
			} else {
				field.setLong(item, Long.parseLong(value));
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Build a model from the JSON object's members that have the names of its fields
	 */
	public static <T> T fromJson(JSONObject json, Class<T> type) {
		final T item = newItem(type);
		for (Field field : columns(type)) {
			if (!json.isNull(field.getName())) {
				set(item, field, json.optString(field.getName()));
			}
		}
		return item;
	}

	public static <T> List<T> list(SQLiteDatabase db, Class<T> type, String table, String where, String... args) {
		final List<T> list = new ArrayList<T>();
		final Cursor cursor = db.query(table, null, where, args, null, null, "_id");
		try {
			final List<Field> fields = columns(type);
			while (cursor.moveToNext()) {
				final T item = newItem(type);
				for (Field field : fields) {
					final int index = cursor.getColumnIndex(field.getName());
					if (!cursor.isNull(index)) {
						set(item, field, cursor.getString(index));
					}
				}
				list.add(item);
			}
		} finally {
			cursor.close();
		}
		return list;
	}

	public static <T> T first(SQLiteDatabase db, Class<T> type, String table, String where, String... args) {
		final List<T> list = list(db, type, table, where, args);
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * Update the row whose column holds the key, or insert one when there is none
	 * 
	 * @return the row id, or -1
	 */
	public static long save(SQLiteDatabase db, String table, ContentValues values, String column, String key) {
		if (db.update(table, values, column + "=?", new String[] { key }) == 0) {
			return db.insert(table, null, values);
		}
		return queryLong(db, "SELECT _id FROM " + table + " WHERE " + column + "=?", -1, key);
	}

	private static long queryLong(SQLiteDatabase db, String sql, long fallback, String... args) {
		final Cursor cursor = db.rawQuery(sql, args);
		try {
			return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : fallback;
		} finally {
			cursor.close();
		}
	}

	private long queryLong(String sql, long fallback, String... args) {
		return queryLong(getReadableDatabase(), sql, fallback, args);
	}

	private List<String> queryStrings(String sql, String... args) {
		final List<String> list = new ArrayList<String>();
		final Cursor cursor = getReadableDatabase().rawQuery(sql, args);
		try {
			while (cursor.moveToNext()) {
				list.add(cursor.getString(0));
			}
		} finally {
			cursor.close();
		}
		return list;
	}

	private long idOf(String table, String column, String key) {
		return queryLong("SELECT _id FROM " + table + " WHERE " + column + "=?", -1, key);
	}

	// =====================================================
	// Pages
	// =====================================================

	public long insertPage(Track track) {
		return getWritableDatabase().insert(PAGES, null, toValues(track));
	}

	public long updatePage(Track track) {
		if (getWritableDatabase().update(PAGES, toValues(track), "title=?", new String[] { track.getTitle() }) == 0) {
			return -1;
		}
		return idOf(PAGES, "title", track.getTitle());
	}

	public boolean hasRecord(String title) {
		return idOf(PAGES, "title", title) != -1;
	}

	public Track loadPageByKey(String title) {
		return first(getReadableDatabase(), Track.class, PAGES, "title=?", title);
	}

	public Track findPage(String hash) {
		return first(getReadableDatabase(), Track.class, PAGES, "hash=?", hash);
	}

	public Track loadPage(int id) {
		return first(getReadableDatabase(), Track.class, PAGES, "_id=?", String.valueOf(id));
	}

	public List<Track> listAllPages() {
		return list(getReadableDatabase(), Track.class, PAGES, null);
	}

	public Track getLastPage() {
		return first(getReadableDatabase(), Track.class, PAGES, "_id=(SELECT MAX(_id) FROM " + PAGES + ")");
	}

	/**
	 * @return the id of the deleted page, or -1 when there was none of that title
	 */
	public long deletePage(String title) {
		final long id = idOf(PAGES, "title", title);
		getWritableDatabase().delete(PAGES, "_id=?", new String[] { String.valueOf(id) });
		return id;
	}

	// =====================================================
	// Records
	// =====================================================

	public long saveRecord(Release release) {
		return save(getWritableDatabase(), RECORDS, toValues(release), "title", release.getTitle());
	}

	public Release loadRecord(String title) {
		return first(getReadableDatabase(), Release.class, RECORDS, "title=?", title);
	}

	public List<Release> listRecords() {
		return list(getReadableDatabase(), Release.class, RECORDS, null);
	}

	public List<Release> listRecords(int state) {
		return list(getReadableDatabase(), Release.class, RECORDS, "state=?", String.valueOf(state));
	}

	/**
	 * @return the record's state, or -1 when there is no record of that title
	 */
	public int getRecordState(String title) {
		return (int) queryLong("SELECT state FROM " + RECORDS + " WHERE title=?", -1, title);
	}

	public int setRecordState(String title, int state) {
		final ContentValues values = new ContentValues();
		values.put("state", state);
		return getWritableDatabase().update(RECORDS, values, "title=?", new String[] { title });
	}

	// =====================================================
	// Chapters
	// =====================================================

	public long insertChapter(SongMetadata chapter) {
		return getWritableDatabase().insert(CHAPTERS, null, toValues(chapter));
	}

	public SongMetadata loadChapter(String name) {
		return first(getReadableDatabase(), SongMetadata.class, CHAPTERS, "name=?", name);
	}

	public List<SongMetadata> listChapters() {
		return list(getReadableDatabase(), SongMetadata.class, CHAPTERS, null);
	}

	public List<SongMetadata> listChapters(int state) {
		return list(getReadableDatabase(), SongMetadata.class, CHAPTERS, "state=?", String.valueOf(state));
	}

	/**
	 * @return the chapter's state, or -1 when there is no chapter of that name
	 */
	public int getChapterState(String name) {
		return (int) queryLong("SELECT state FROM " + CHAPTERS + " WHERE name=?", -1, name);
	}

	public int updateProgress(int state, int trackNumber) {
		final ContentValues values = new ContentValues();
		values.put("state", state);
		return getWritableDatabase().update(CHAPTERS, values, "trackNumber=?", new String[] { String.valueOf(trackNumber) });
	}

	public int deleteChapter(int trackNumber) {
		return getWritableDatabase().delete(CHAPTERS, "trackNumber=?", new String[] { String.valueOf(trackNumber) });
	}

	// =====================================================
	// Settings
	// =====================================================

	private long putSetting(String key, String value) {
		final ContentValues values = new ContentValues();
		values.put("key", key);
		values.put("value", value);
		return save(getWritableDatabase(), SETTINGS, values, "key", key);
	}

	public String getSetting(String key) {
		final List<String> values = queryStrings("SELECT value FROM " + SETTINGS + " WHERE key=?", key);
		return values.isEmpty() ? null : values.get(0);
	}

	public long updateSetting(String key, int value) {
		return putSetting(key, String.valueOf(value));
	}

	public int setIntSetting(String key, int value) {
		return (int) updateSetting(key, value);
	}

	/**
	 * @return the key's value as an int, or -1 when the key is absent
	 */
	public int getIntFor(String key) {
		return (int) queryLong("SELECT value FROM " + SETTINGS + " WHERE key=?", -1, key);
	}

	public boolean hasKey(String key) {
		return idOf(SETTINGS, "key", key) != -1;
	}

	/**
	 * @return the number of rows deleted
	 */
	public int deleteByKey(String key) {
		return getWritableDatabase().delete(SETTINGS, "key=?", new String[] { key });
	}

	public int getCountFor(String key) {
		return (int) queryLong("SELECT COUNT(*) FROM " + SETTINGS + " WHERE key=?", 0, key);
	}

	/**
	 * Add the key when it is absent
	 * 
	 * @return the key's row id
	 */
	public int touch(String key) {
		final long id = idOf(SETTINGS, "key", key);
		if (id != -1) {
			return (int) id;
		}
		final ContentValues values = new ContentValues();
		values.put("key", key);
		return (int) getWritableDatabase().insert(SETTINGS, null, values);
	}

	public int getCount() {
		return (int) queryLong("SELECT COUNT(*) FROM " + SETTINGS, 0);
	}

	/**
	 * @return the first keys, at most count of them
	 */
	public List<String> listNames(int count) {
		return queryStrings("SELECT key FROM " + SETTINGS + " ORDER BY _id LIMIT " + count);
	}

	public List<String> listNames() {
		return queryStrings("SELECT key FROM " + SETTINGS + " ORDER BY _id");
	}

	// =====================================================
	// Single values, each under a fixed settings key
	// =====================================================

	public String getName() {
		return getSetting("name");
	}

	public long saveName(String value) {
		return putSetting("name", value);
	}

	public String getPath() {
		return getSetting("path");
	}

	public long savePath(String value) {
		return putSetting("path", value);
	}

	public String getVersion() {
		return getSetting("version");
	}

	public long saveVersion(String value) {
		return putSetting("version", value);
	}

	public String getTag() {
		return getSetting("tag");
	}

	public long saveTag(String value) {
		return putSetting("tag", value);
	}

	public String getAlias() {
		return getSetting("alias");
	}

	public long saveAlias(String value) {
		return putSetting("alias", value);
	}

	public String getSettingValue() {
		return getSetting("setting");
	}

	public long saveSettingValue(String value) {
		return putSetting("setting", value);
	}

	public String getStr() {
		return getSetting("str");
	}

	public long saveStr(String value) {
		return putSetting("str", value);
	}

	public String getFlag() {
		return getSetting("flag");
	}

	public long saveFlag(String value) {
		return putSetting("flag", value);
	}

	public String getTitle() {
		return getSetting("title");
	}

	public long saveTitle(String value) {
		return putSetting("title", value);
	}

	// =====================================================
	// Decoders
	// =====================================================

	/**
	 * Decodes an obfuscated string.
	 */
	public static String lookup(String string, int flag) {
		return ImageNotifier.decodeString(string, flag + 0x1D);
	}
}
