/*
 * Offers static typed getters and setters over Android SharedPreferences, one preference file and
 * one key per method. Each method builds both names at call time by passing a lookup result from
 * another class through the shared stringDecoder, then reads or writes a single value in a file
 * opened with MODE_PRIVATE. Getters return the default given to SharedPreferences when the key is
 * absent, and their own fallback when a ParseFailure is caught. Setters write through an Editor
 * and return the result of commit(); those with a catch return false on ParseFailure. Every method
 * depends on the decoder that the static initializer builds once.
 */
package com.kj.electric.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.kj.electric.PManager;
import com.kj.electric.data.AppDatabase;
import com.kj.electric.data.AppInfo;
import com.kj.electric.data.Session;
import com.kj.electric.net.Dservice;
import com.kj.electric.net.Mservice;
import com.kj.electric.ui.SlideshowView;

import java.util.regex.Pattern;

/**
 * Holds no instance state; every member is static, so all callers share one decoder and reach the
 * same preference files through the Context they pass.
 */
public final class SharedPrefs {
    /**
     * Assigned only in the static initializer and never reassigned, so every later decode call in
     * this class uses this one instance.
     */
    private static Cipher stringDecoder;

    // 初始化失败时 stringDecoder 保持为 null
    static {
        try {
            // Runs once when the class loads, so the decoder's input comes from
            // NetworkUtils.lookup before any getter or setter can run.
            stringDecoder = new Cipher(NetworkUtils.lookup("", 3, 72));
        } catch (ParseFailure e) {}
    }

    /**
     * Returns false both when the key is absent and when decoding throws ParseFailure, so a caller
     * cannot tell a stored false from a missing entry or a decode failure.
     */
    public static boolean getFlagA(Context context) {
        try {
            return context.getSharedPreferences(
                    stringDecoder.decode(PManager.lookup("", 2)),
                    Context.MODE_PRIVATE
            ).getBoolean(
                    stringDecoder.decode(Mservice.lookup(1, 23, "")),
                    false
            );
        } catch (ParseFailure ignored) {
        }
        return false;
    }

    /**
     * An absent key yields true, but a caught ParseFailure yields false, so a decode failure reads
     * as the opposite of an unset key.
     */
    public static boolean getFlagB(Context context) {
        try {
            return context.getSharedPreferences(
                    stringDecoder.decode(Session.decodeString(4, "")),
                    Context.MODE_PRIVATE
            ).getBoolean(
                    stringDecoder.decode(Dservice.lookup("", 3, 23)),
                    true
            );
        } catch (ParseFailure ignored) {
        }
        return false;
    }

    /**
     * Follows the same split as getFlagB: the stored default is true, while the fallback after
     * ParseFailure is false.
     */
    public static boolean getFlagC(Context context) {
        try {
            return context.getSharedPreferences(
                    stringDecoder.decode(AppInfo.lookup("", 3, 75)),
                    Context.MODE_PRIVATE
            ).getBoolean(
                    stringDecoder.decode(DeviceUtils.lookup(2, 45, "")),
                    true
            );
        } catch (ParseFailure ignored) {
        }
        return false;
    }

    /**
     * Absent key and ParseFailure both give false here.
     */
    public static boolean getFlagD(Context context) {
        try {
            return context.getSharedPreferences(
                    stringDecoder.decode(Mservice.lookup(3, 104, "")),
                    Context.MODE_PRIVATE
            ).getBoolean(
                    stringDecoder.decode(AppDatabase.lookup("", 4)),
                    false
            );
        } catch (ParseFailure ignored) {
        }
        return false;
    }

    /**
     * Writes true regardless of the current value. It returns false if decoding fails before the
     * editor exists, so nothing is written in that case.
     */
    public static boolean setFlag(Context context) {
        try {
            SharedPreferences.Editor editor =
                    context.getSharedPreferences(
                            stringDecoder.decode(AppInfo.lookup("", 2, 50)),
                            Context.MODE_PRIVATE
                    ).edit();

            editor.putBoolean(
                    stringDecoder.decode(DeviceUtils.lookup(5, 30, "")),
                    true
            );

            // commit() blocks until the write is persisted and reports success; apply() would
            // return at once and give no result to pass back.
            return editor.commit();
        } catch (ParseFailure ignored) {
        }
        return false;
    }

    /**
     * Writes false rather than removing the entry. Later reads of this key then return false even
     * where the getter's default for an absent key would be true.
     */
    public static boolean clearFlag(Context context) {
        try {
            SharedPreferences.Editor editor =
                    context.getSharedPreferences(
                            stringDecoder.decode(DialogUtils.lookup(4, 22, "")),
                            Context.MODE_PRIVATE
                    ).edit();

            // The key comes from PManager.lookup("", 2), the same expression that getFlagA and
            // setIntB use as a file name; this method uses it as a key inside a different file.
            editor.putBoolean(
                    stringDecoder.decode(PManager.lookup("", 2)),
                    false
            );

            return editor.commit();
        } catch (ParseFailure ignored) {
        }
        return false;
    }

    /**
     * Stores the int under the key from Session.decodeString(4, ""). getLong2 reads that key
     * expression as a long, but from the file named by AppDatabase.lookup("", 4) rather than ("",
     * 5), so the two address the same entry only if those lookups agree.
     */
    public static boolean setInt(Context context, int InitialTime) {
        try {
            SharedPreferences.Editor editor =
                    context.getSharedPreferences(
                            stringDecoder.decode(AppDatabase.lookup("", 5)),
                            Context.MODE_PRIVATE
                    ).edit();

            editor.putInt(
                    stringDecoder.decode(Session.decodeString(4, "")),
                    InitialTime
            );

            return editor.commit();
        } catch (ParseFailure ignored) {
        }
        return false;
    }

    /**
     * Stores mDate unchanged. Under the SharedPreferences contract, a null value removes the key,
     * so a later getter falls back to its default.
     */
    public static boolean setString(Context context, String mDate) {
        try {
            SharedPreferences.Editor editor =
                    context.getSharedPreferences(
                            stringDecoder.decode(Mservice.lookup(3, 55, "")),
                            Context.MODE_PRIVATE
                    ).edit();

            editor.putString(
                    stringDecoder.decode(Mservice.lookup(3, 122, "")),
                    mDate
            );

            return editor.commit();
        } catch (ParseFailure ignored) {
        }
        return false;
    }

    /**
     * Writes a long, so reading this entry back with getInt or getBoolean would throw
     * ClassCastException under the SharedPreferences contract.
     */
    public static boolean setLong(Context context, long cTime) {
        try {
            SharedPreferences.Editor editor =
                    context.getSharedPreferences(
                            stringDecoder.decode(AppInfo.lookup("", 1, 16)),
                            Context.MODE_PRIVATE
                    ).edit();

            editor.putLong(
                    stringDecoder.decode(PManager.lookup("", 3)),
                    cTime
            );

            return editor.commit();
        } catch (ParseFailure ignored) {
        }
        return false;
    }

    /**
     * Uses the same file expression and default as getBooleanB, but the key comes from
     * PManager.lookup("", 5), the key that setBoolean and setBooleanB write into other file
     * expressions.
     */
    public static boolean getBoolean2(Context context) {
        try {
            return context.getSharedPreferences(
                    stringDecoder.decode(AppDatabase.lookup("", 2)),
                    Context.MODE_PRIVATE
            ).getBoolean(
                    stringDecoder.decode(PManager.lookup("", 5)),
                    false
            );
        } catch (ParseFailure ignored) {
        }
        return false;
    }

    /**
     * Returns 0L for an absent key and for a caught ParseFailure alike.
     */
    public static long getLong2(Context context) {
        try {
            return context.getSharedPreferences(
                    stringDecoder.decode(AppDatabase.lookup("", 4)),
                    Context.MODE_PRIVATE
            ).getLong(
                    stringDecoder.decode(Session.decodeString(4, "")),
                    0L
            );
        } catch (ParseFailure ignored) {
        }
        return 0L;
    }

    /**
     * The default for an absent key is the raw Session.decodeString(3, "") result. The same call
     * passes through the decoder when it supplies the key, so the default is the undecoded form. A
     * caught ParseFailure returns null instead.
     */
    public static String getString2(Context context) {
        try {
            return context.getSharedPreferences(
                    stringDecoder.decode(DialogUtils.lookup(2, 16, "")),
                    Context.MODE_PRIVATE
            ).getString(
                    stringDecoder.decode(Session.decodeString(3, "")),
                    Session.decodeString(3, "")
            );
        } catch (ParseFailure ignored) {
        }
        return null;
    }

    /**
     * Writes the caller's value unchanged to the key from PManager.lookup("", 5) in the file from
     * PManager.lookup("", 4).
     */
    public static boolean setBoolean(Context context, boolean initialization) {
        try {
            SharedPreferences.Editor editor =
                    context.getSharedPreferences(
                            stringDecoder.decode(PManager.lookup("", 4)),
                            Context.MODE_PRIVATE
                    ).edit();

            editor.putBoolean(
                    stringDecoder.decode(PManager.lookup("", 5)),
                    initialization
            );

            return editor.commit();
        } catch (ParseFailure ignored) {
        }
        return false;
    }

    /**
     * 校验通过后，仅当当前取值与指定值相同时才写入 critical 信息，否则直接返回 true。
     */
    public static boolean saveStringIfValid(Context context, String critical) {
        // Starts false, so input that fails validation returns false without opening the
        // preference file.
        boolean writeSuccess = false;

        // Passes when critical is non-null, non-empty and fully matches the regular expression
        // from Dservice.lookup("", 5, 4), or when the stored string from getStringA differs from
        // DeviceUtils.lookup(3, 71, ""). Short-circuiting means Pattern.matches runs only for a
        // non-empty value, and getStringA is read here only when that first test fails. For
        // example, a null critical still passes if the stored string differs from that constant.
        boolean isValid =
                (critical != null && !critical.equals("") &&
                        Pattern.matches(
                                Dservice.lookup("", 5, 4),
                                critical
                        ))
                        || !getStringA(context).equals(
                        DeviceUtils.lookup(3, 71, "")
                );

        if (isValid) {
            // Reads the stored string again, this time against a different constant,
            // AppInfo.lookup("", 3, 110). Any write to that entry between the two reads would be
            // seen here.
            if (!getStringA(context).equals(
                    AppInfo.lookup("", 3, 110)
            )) {
                // Reports success without writing anything, leaving the stored value unchanged.
                writeSuccess = true;
            } else {
                // Has no catch block, unlike most methods here, so anything thrown while decoding
                // names or editing propagates to the caller.
                SharedPreferences.Editor editor =
                        context.getSharedPreferences(
                                stringDecoder.decode(DeviceUtils.lookup(2, 79, "")),
                                Context.MODE_PRIVATE
                        ).edit();

                // Stores critical unchanged, in a file named by DeviceUtils.lookup(2, 79, "").
                // getStringA reads a different file expression, so later comparisons see this
                // value only if both lookups resolve to the same file and key.
                editor.putString(
                        stringDecoder.decode(Session.decodeString(4, "")),
                        critical
                );

                writeSuccess = editor.commit();
            }
        }

        return writeSuccess;
    }

    /**
     * An absent key yields the raw NetworkUtils.lookup("", 1, 25) result, which is not passed
     * through the decoder. A caught ParseFailure yields null, which saveStringIfValid then calls
     * equals on.
     */
    public static String getStringA(Context context) {
        try {
            return context.getSharedPreferences(
                    stringDecoder.decode(DeviceUtils.lookup(5, 64, "")),
                    Context.MODE_PRIVATE
            ).getString(
                    stringDecoder.decode(Session.decodeString(5, "")),
                    NetworkUtils.lookup("", 1, 25)
            );
        } catch (ParseFailure ignored) {
        }
        return null;
    }

    /**
     * Writes under the same key expression as setBoolean, but into the file named by
     * NetworkUtils.lookup("", 4, 23).
     */
    public static boolean setBooleanB(Context context, boolean value) {
        try {
            SharedPreferences.Editor editor =
                    context.getSharedPreferences(
                            stringDecoder.decode(NetworkUtils.lookup("", 4, 23)),
                            Context.MODE_PRIVATE
                    ).edit();

            editor.putBoolean(
                    stringDecoder.decode(PManager.lookup("", 5)),
                    value
            );

            return editor.commit();
        } catch (ParseFailure ignored) {
        }
        return false;
    }

    /**
     * Reads the file that getBoolean2 reads, under a different key; both return false when the key
     * is absent or on ParseFailure.
     */
    public static boolean getBooleanB(Context context) {
        try {
            return context.getSharedPreferences(
                    stringDecoder.decode(AppDatabase.lookup("", 2)),
                    Context.MODE_PRIVATE
            ).getBoolean(
                    stringDecoder.decode(AppInfo.lookup("", 3, 96)),
                    false
            );
        } catch (ParseFailure ignored) {
        }
        return false;
    }

    /**
     * An absent key gives 1, but a caught ParseFailure gives 0, so 0 signals a decode failure
     * unless 0 was stored explicitly.
     */
    public static int getIntA(Context context) {
        try {
            return context.getSharedPreferences(
                    stringDecoder.decode(SlideshowView.decodeText(5, "")),
                    Context.MODE_PRIVATE
            ).getInt(
                    stringDecoder.decode(DialogUtils.lookup(2, 50, "")),
                    1
            );
        } catch (ParseFailure ignored) {
        }
        return 0;
    }

    /**
     * Returns false for an absent key and for a caught ParseFailure.
     */
    public static boolean getBooleanC(Context context) {
        try {
            return context.getSharedPreferences(
                    stringDecoder.decode(Session.decodeString(4, "")),
                    Context.MODE_PRIVATE
            ).getBoolean(
                    stringDecoder.decode(AppDatabase.lookup("", 1)),
                    false
            );
        } catch (ParseFailure ignored) {
        }
        return false;
    }

    /**
     * Returns 0 for an absent key and for a caught ParseFailure.
     */
    public static int getIntB(Context context) {
        try {
            return context.getSharedPreferences(
                    stringDecoder.decode(Mservice.lookup(2, 94, "")),
                    Context.MODE_PRIVATE
            ).getInt(
                    stringDecoder.decode(Mservice.lookup(5, 114, "")),
                    0
            );
        } catch (ParseFailure ignored) {
        }
        return 0;
    }

    /**
     * The file comes from PManager.lookup("", 2), the same expression used as the file name in
     * getFlagA and as a key in clearFlag.
     */
    public static boolean setIntB(Context context, int value) {
        try {
            SharedPreferences.Editor editor =
                    context.getSharedPreferences(
                            stringDecoder.decode(PManager.lookup("", 2)),
                            Context.MODE_PRIVATE
                    ).edit();

            editor.putInt(
                    stringDecoder.decode(Mservice.lookup(2, 5, "")),
                    value
            );

            return editor.commit();
        } catch (ParseFailure ignored) {
        }
        return false;
    }

    /**
     * An absent key gives true; a caught ParseFailure gives false.
     */
    public static boolean getBooleanD(Context context) {
        try {
            return context.getSharedPreferences(
                    stringDecoder.decode(Session.decodeString(3, "")),
                    Context.MODE_PRIVATE
            ).getBoolean(
                    stringDecoder.decode(NetworkUtils.lookup("", 1, 117)),
                    true
            );
        } catch (ParseFailure ignored) {
        }
        return false;
    }

    /**
     * Returns 0 when the key is absent and on ParseFailure.
     */
    public static int getIntC(Context context) {
        try {
            return context.getSharedPreferences(
                    stringDecoder.decode(Mservice.lookup(2, 20, "")),
                    Context.MODE_PRIVATE
            ).getInt(
                    stringDecoder.decode(NetworkUtils.lookup("", 5, 13)),
                    0
            );
        } catch (ParseFailure ignored) {
        }
        return 0;
    }

    /**
     * Writes into the file that getBoolean2, getBooleanB and getLongA read. A different type
     * already stored under this key would make those other typed getters throw if they shared it.
     */
    public static boolean setIntC(Context context, int value) {
        try {
            SharedPreferences.Editor editor =
                    context.getSharedPreferences(
                            stringDecoder.decode(AppDatabase.lookup("", 2)),
                            Context.MODE_PRIVATE
                    ).edit();

            editor.putInt(
                    stringDecoder.decode(AppDatabase.lookup("", 4)),
                    value
            );

            return editor.commit();
        } catch (ParseFailure ignored) {
        }
        return false;
    }

    /**
     * Writes a long under the key expression Session.decodeString(5, ""), which getStringA reads
     * as a string and setBooleanG writes as a boolean, each with its own file expression.
     */
    public static boolean setLongB(Context context, long value) {
        try {
            SharedPreferences.Editor editor =
                    context.getSharedPreferences(
                            stringDecoder.decode(DeviceUtils.lookup(2, 14, "")),
                            Context.MODE_PRIVATE
                    ).edit();

            editor.putLong(
                    stringDecoder.decode(Session.decodeString(5, "")),
                    value
            );

            return editor.commit();
        } catch (ParseFailure ignored) {
        }
        return false;
    }

    /**
     * The default is evaluated on each call as the current time plus 24L * 60 * 60 * 1000 =
     * 86,400,000 ms. At a clock of 1,000,000 ms, an absent key returns 87,400,000, and the result
     * moves forward with the clock. The L suffix keeps the multiplication in long arithmetic. A
     * caught ParseFailure returns 0L instead.
     */
    public static long getLongA(Context context) {
        try {
            return context.getSharedPreferences(
                    stringDecoder.decode(AppDatabase.lookup("", 2)),
                    Context.MODE_PRIVATE
            ).getLong(
                    stringDecoder.decode(DeviceUtils.lookup(2, 88, "")),
                    System.currentTimeMillis() + 24L * 60 * 60 * 1000
            );
        } catch (ParseFailure ignored) {
        }
        return 0L;
    }

    /**
     * Writes the caller's boolean under the key from Session.decodeString(2, ""), the same
     * expression getLongD reads as a long.
     */
    public static boolean setBooleanC(Context context, boolean value) {
        try {
            SharedPreferences.Editor editor =
                    context.getSharedPreferences(
                            stringDecoder.decode(AppInfo.lookup("", 5, 19)),
                            Context.MODE_PRIVATE
                    ).edit();

            editor.putBoolean(
                    stringDecoder.decode(Session.decodeString(2, "")),
                    value
            );

            return editor.commit();
        } catch (ParseFailure ignored) {
        }
        return false;
    }

    /**
     * An absent key gives true; a caught ParseFailure gives false.
     */
    public static boolean getBooleanE(Context context) {
        try {
            return context.getSharedPreferences(
                    stringDecoder.decode(DialogUtils.lookup(5, 96, "")),
                    Context.MODE_PRIVATE
            ).getBoolean(
                    stringDecoder.decode(SlideshowView.decodeText(5, "")),
                    true
            );
        } catch (ParseFailure ignored) {
        }
        return false;
    }

    /**
     * The default for an absent key is 1800 * 1000 = 1,800,000, well within int range. A caught
     * ParseFailure returns 0.
     */
    public static int getIntD(Context context) {
        try {
            return context.getSharedPreferences(
                    stringDecoder.decode(NetworkUtils.lookup("", 2, 89)),
                    Context.MODE_PRIVATE
            ).getInt(
                    stringDecoder.decode(Dservice.lookup("", 5, 5)),
                    1800 * 1000
            );
        } catch (ParseFailure ignored) {
        }
        return 0;
    }

    /**
     * The int literal 0 is widened to the long default 0L, so absent and failed reads both give 0.
     */
    public static long getLongB(Context context) {
        try {
            return context.getSharedPreferences(
                    stringDecoder.decode(AppDatabase.lookup("", 5)),
                    Context.MODE_PRIVATE
            ).getLong(
                    stringDecoder.decode(Mservice.lookup(3, 105, "")),
                    0
            );
        } catch (ParseFailure ignored) {
        }
        return 0L;
    }

    /**
     * Writes the caller's value unchanged and returns commit()'s result, or false if decoding
     * fails first.
     */
    public static boolean setBooleanD(Context context, boolean value) {
        try {
            SharedPreferences.Editor editor =
                    context.getSharedPreferences(
                            stringDecoder.decode(NetworkUtils.lookup("", 5, 45)),
                            Context.MODE_PRIVATE
                    ).edit();

            editor.putBoolean(
                    stringDecoder.decode(DialogUtils.lookup(4, 23, "")),
                    value
            );

            return editor.commit();
        } catch (ParseFailure ignored) {
        }
        return false;
    }

    /**
     * Uses the file expression SlideshowView.decodeText(3, ""), which setIntI shares, with a
     * different key.
     */
    public static boolean setLongC(Context context, long value) {
        try {
            SharedPreferences.Editor editor =
                    context.getSharedPreferences(
                            stringDecoder.decode(SlideshowView.decodeText(3, "")),
                            Context.MODE_PRIVATE
                    ).edit();

            editor.putLong(
                    stringDecoder.decode(DialogUtils.lookup(3, 79, "")),
                    value
            );

            return editor.commit();
        } catch (ParseFailure ignored) {
        }
        return false;
    }

    /**
     * The key expression SlideshowView.decodeText(4, "") is also read as a boolean by getBooleanF
     * from another file expression. If both resolved to one entry, that getter would meet a stored
     * long.
     */
    public static boolean setLongD(Context context, long time) {
        try {
            SharedPreferences.Editor editor =
                    context.getSharedPreferences(
                            stringDecoder.decode(SlideshowView.decodeText(5, "")),
                            Context.MODE_PRIVATE
                    ).edit();

            editor.putLong(
                    stringDecoder.decode(SlideshowView.decodeText(4, "")),
                    time
            );

            return editor.commit();
        } catch (ParseFailure ignored) {
        }
        return false;
    }

    /**
     * Returns false for an absent key and for a caught ParseFailure.
     */
    public static boolean getBooleanF(Context context) {
        try {
            return context.getSharedPreferences(
                    stringDecoder.decode(Dservice.lookup("", 3, 30)),
                    Context.MODE_PRIVATE
            ).getBoolean(
                    stringDecoder.decode(SlideshowView.decodeText(4, "")),
                    false
            );
        } catch (ParseFailure ignored) {
        }
        return false;
    }

    /**
     * Like getIntA, an absent key gives 1 while a caught ParseFailure gives 0.
     */
    public static int getIntE(Context context) {
        try {
            return context.getSharedPreferences(
                    stringDecoder.decode(AppInfo.lookup("", 2, 19)),
                    Context.MODE_PRIVATE
            ).getInt(
                    stringDecoder.decode(DialogUtils.lookup(4, 68, "")),
                    1
            );
        } catch (ParseFailure ignored) {
        }
        return 0;
    }

    /**
     * Writes an int into the same file expression as setLongC, under a different key.
     */
    public static boolean setIntI(Context context, int value) {
        try {
            SharedPreferences.Editor editor =
                    context.getSharedPreferences(
                            stringDecoder.decode(SlideshowView.decodeText(3, "")),
                            Context.MODE_PRIVATE
                    ).edit();

            editor.putInt(
                    stringDecoder.decode(Mservice.lookup(5, 50, "")),
                    value
            );

            return editor.commit();
        } catch (ParseFailure ignored) {
        }
        return false;
    }

    /**
     * Uses the file expression SlideshowView.decodeText(5, ""), which getIntA and setLongD also
     * use.
     */
    public static boolean setIntJ(Context context, int value) {
        try {
            SharedPreferences.Editor editor =
                    context.getSharedPreferences(
                            stringDecoder.decode(SlideshowView.decodeText(5, "")),
                            Context.MODE_PRIVATE
                    ).edit();

            editor.putInt(
                    stringDecoder.decode(Dservice.lookup("", 3, 3)),
                    value
            );

            return editor.commit();
        } catch (ParseFailure ignored) {
        }
        return false;
    }

    /**
     * Returns false for an absent key and for a caught ParseFailure.
     */
    public static boolean getBooleanG(Context context) {
        try {
            return context.getSharedPreferences(
                    stringDecoder.decode(Mservice.lookup(4, 8, "")),
                    Context.MODE_PRIVATE
            ).getBoolean(
                    stringDecoder.decode(DeviceUtils.lookup(5, 41, "")),
                    false
            );
        } catch (ParseFailure ignored) {
        }
        return false;
    }

    /**
     * The key PManager.lookup("", 4) is the expression setBoolean uses as a file name.
     */
    public static boolean setBooleanE(Context context, boolean value) {
        try {
            SharedPreferences.Editor editor =
                    context.getSharedPreferences(
                            stringDecoder.decode(Session.decodeString(2, "")),
                            Context.MODE_PRIVATE
                    ).edit();

            editor.putBoolean(
                    stringDecoder.decode(PManager.lookup("", 4)),
                    value
            );

            return editor.commit();
        } catch (ParseFailure ignored) {
        }
        return false;
    }

    /**
     * The default for an absent key is 4 * 60 * 60 * 1000 = 14,400,000, which stays below the int
     * limit of 2,147,483,647. A caught ParseFailure returns 0.
     */
    public static int getIntF(Context context) {
        try {
            return context.getSharedPreferences(
                    stringDecoder.decode(DeviceUtils.lookup(2, 8, "")),
                    Context.MODE_PRIVATE
            ).getInt(
                    stringDecoder.decode(AppDatabase.lookup("", 3)),
                    4 * 60 * 60 * 1000
            );
        } catch (ParseFailure ignored) {
        }
        return 0;
    }

    /**
     * Returns 0L for an absent key and for a caught ParseFailure.
     */
    public static long getLongC(Context context) {
        try {
            return context.getSharedPreferences(
                    stringDecoder.decode(DialogUtils.lookup(2, 104, "")),
                    Context.MODE_PRIVATE
            ).getLong(
                    stringDecoder.decode(SlideshowView.decodeText(2, "")),
                    0L
            );
        } catch (ParseFailure ignored) {
        }
        return 0L;
    }

    /**
     * Writes the caller's boolean and returns commit()'s result, or false on ParseFailure.
     */
    public static boolean setBooleanF(Context context, boolean value) {
        try {
            SharedPreferences.Editor editor =
                    context.getSharedPreferences(
                            stringDecoder.decode(Dservice.lookup("", 3, 9)),
                            Context.MODE_PRIVATE
                    ).edit();

            editor.putBoolean(
                    stringDecoder.decode(Mservice.lookup(2, 58, "")),
                    value
            );

            return editor.commit();
        } catch (ParseFailure ignored) {
        }
        return false;
    }

    /**
     * Writes the int under the key from DialogUtils.lookup(2, 22, "") and returns commit()'s
     * result.
     */
    public static boolean setIntE(Context context, int value) {
        try {
            SharedPreferences.Editor editor =
                    context.getSharedPreferences(
                            stringDecoder.decode(DeviceUtils.lookup(2, 67, "")),
                            Context.MODE_PRIVATE
                    ).edit();

            editor.putInt(
                    stringDecoder.decode(DialogUtils.lookup(2, 22, "")),
                    value
            );

            return editor.commit();
        } catch (ParseFailure ignored) {
        }
        return false;
    }

    /**
     * The file expression Session.decodeString(4, "") also serves as the key in setInt and
     * getLong2.
     */
    public static long getLongD(Context context) {
        try {
            return context.getSharedPreferences(
                    stringDecoder.decode(Session.decodeString(4, "")),
                    Context.MODE_PRIVATE
            ).getLong(
                    stringDecoder.decode(Session.decodeString(2, "")),
                    0L
            );
        } catch (ParseFailure ignored) {
        }
        return 0L;
    }

    /**
     * An absent key gives 6, which is also the value setClampedInt writes for out-of-range input,
     * though through other file and key expressions. A caught ParseFailure gives 0.
     */
    public static int getIntG(Context context) {
        try {
            return context.getSharedPreferences(
                    stringDecoder.decode(Dservice.lookup("", 4, 85)),
                    Context.MODE_PRIVATE
            ).getInt(
                    stringDecoder.decode(Session.decodeString(3, "")),
                    6
            );
        } catch (ParseFailure ignored) {
        }
        return 0;
    }

    /**
     * Writes the int under the key SlideshowView.decodeText(3, ""), the expression setLongC and
     * setIntI use as a file name.
     */
    public static boolean setIntF(Context context, int value) {
        try {
            SharedPreferences.Editor editor =
                    context.getSharedPreferences(
                            stringDecoder.decode(NetworkUtils.lookup("", 3, 13)),
                            Context.MODE_PRIVATE
                    ).edit();

            editor.putInt(
                    stringDecoder.decode(SlideshowView.decodeText(3, "")),
                    value
            );

            return editor.commit();
        } catch (ParseFailure ignored) {
        }
        return false;
    }

    /**
     * Writes the long and returns commit()'s result, or false on ParseFailure.
     */
    public static boolean setLongE(Context context, long value) {
        try {
            SharedPreferences.Editor editor =
                    context.getSharedPreferences(
                            stringDecoder.decode(NetworkUtils.lookup("", 2, 94)),
                            Context.MODE_PRIVATE
                    ).edit();

            editor.putLong(
                    stringDecoder.decode(Mservice.lookup(5, 42, "")),
                    value
            );

            return editor.commit();
        } catch (ParseFailure ignored) {
        }
        return false;
    }

    /**
     * Returns 0 for an absent key and for a caught ParseFailure.
     */
    public static int getIntH(Context context) {
        try {
            return context.getSharedPreferences(
                    stringDecoder.decode(AppDatabase.lookup("", 5)),
                    Context.MODE_PRIVATE
            ).getInt(
                    stringDecoder.decode(Mservice.lookup(4, 43, "")),
                    0
            );
        } catch (ParseFailure ignored) {
        }
        return 0;
    }

    /**
     * Despite the Int in its name, it takes a boolean and stores it with putBoolean.
     */
    public static boolean setIntG(Context context, boolean value) {
        try {
            SharedPreferences.Editor editor =
                    context.getSharedPreferences(
                            stringDecoder.decode(DeviceUtils.lookup(2, 16, "")),
                            Context.MODE_PRIVATE
                    ).edit();

            editor.putBoolean(
                    stringDecoder.decode(Dservice.lookup("", 3, 55)),
                    value
            );

            return editor.commit();
        } catch (ParseFailure ignored) {
        }
        return false;
    }

    /**
     * Returns 0 for an absent key and for a caught ParseFailure.
     */
    public static int getIntI(Context context) {
        try {
            return context.getSharedPreferences(
                    stringDecoder.decode(DialogUtils.lookup(1, 32, "")),
                    Context.MODE_PRIVATE
            ).getInt(
                    stringDecoder.decode(NetworkUtils.lookup("", 5, 35)),
                    0
            );
        } catch (ParseFailure ignored) {
        }
        return 0;
    }

    /**
     * An absent key gives 3, the same value setClampedIntK substitutes for out-of-range input; a
     * caught ParseFailure gives 0.
     */
    public static int getIntJ(Context context) {
        try {
            return context.getSharedPreferences(
                    stringDecoder.decode(Session.decodeString(3, "")),
                    Context.MODE_PRIVATE
            ).getInt(
                    stringDecoder.decode(Mservice.lookup(4, 22, "")),
                    3
            );
        } catch (ParseFailure ignored) {
        }
        return 0;
    }

    /**
     * Writes a boolean under the key Session.decodeString(5, ""), also written as a long by
     * setLongB and read as a string by getStringA.
     */
    public static boolean setBooleanG(Context context, boolean value) {
        try {
            SharedPreferences.Editor editor =
                    context.getSharedPreferences(
                            stringDecoder.decode(AppDatabase.lookup("", 3)),
                            Context.MODE_PRIVATE
                    ).edit();

            editor.putBoolean(
                    stringDecoder.decode(Session.decodeString(5, "")),
                    value
            );

            return editor.commit();
        } catch (ParseFailure ignored) {
        }
        return false;
    }

    /**
     * Writes an int under the key AppDatabase.lookup("", 4), the same key expression setIntC uses,
     * but into a different file expression.
     */
    public static boolean setIntH(Context context, int value) {
        try {
            SharedPreferences.Editor editor =
                    context.getSharedPreferences(
                            stringDecoder.decode(Dservice.lookup("", 5, 15)),
                            Context.MODE_PRIVATE
                    ).edit();

            editor.putInt(
                    stringDecoder.decode(AppDatabase.lookup("", 4)),
                    value
            );

            return editor.commit();
        } catch (ParseFailure ignored) {
        }
        return false;
    }

    /**
     * value 为 1 时写入 true，否则写入 false。
     */
    public static boolean setFlagFromInt(Context context, int value) {
        try {
            SharedPreferences.Editor editor =
                    context.getSharedPreferences(
                            stringDecoder.decode(DeviceUtils.lookup(3, 114, "")),
                            Context.MODE_PRIVATE
                    ).edit();

            // Only exactly 1 maps to true: 1 stores true, while 0, 2 and -1 all store false.
            boolean newValue = value == 1;
            editor.putBoolean(
                    stringDecoder.decode(DeviceUtils.lookup(4, 119, "")),
                    newValue
            );
            return editor.commit();
        } catch (ParseFailure ignored) {
        }
        return false;
    }

    /** 仅接受 3..6，超出范围时写入 6。 */
    public static boolean setClampedInt(Context context, int k) {
        // Has no catch block, so any exception from decoding or editing reaches the caller instead
        // of becoming false.
        SharedPreferences.Editor editor =
                context.getSharedPreferences(
                        stringDecoder.decode(Mservice.lookup(4, 90, "")),
                        Context.MODE_PRIVATE
                ).edit();

        // For example, 4 is stored as 4, while 2 and 7 are both stored as 6. The caller cannot
        // tell that a value was replaced.
        int normalized = (k >= 3 && k <= 6) ? k : 6;
        editor.putInt(
                stringDecoder.decode(DialogUtils.lookup(4, 85, "")),
                normalized
        );

        return editor.commit();
    }

    /** 仅接受 2..4，超出范围时写入 3。 */
    public static boolean setClampedIntK(Context context, int d) {
        // Like setClampedInt, it has no catch, so decode errors propagate to the caller.
        SharedPreferences.Editor editor =
                context.getSharedPreferences(
                        stringDecoder.decode(Session.decodeString(3, "")),
                        Context.MODE_PRIVATE
                ).edit();

        // For example, 2 and 4 are kept, while 1 and 5 are both stored as 3.
        int normalized = (d >= 2 && d <= 4) ? d : 3;
        editor.putInt(
                stringDecoder.decode(Mservice.lookup(4, 11, "")),
                normalized
        );

        return editor.commit();
    }

    /**
     * An absent key gives true; a caught ParseFailure gives false, so a decode failure flips the
     * result from the unset default.
     */
    public static boolean isCloseOnClick(Context context) {
        try {
            return context.getSharedPreferences(
                    stringDecoder.decode(DialogUtils.lookup(3, 41, "")),
                    Context.MODE_PRIVATE
            ).getBoolean(
                    stringDecoder.decode(PManager.lookup("", 6)),
                    true
            );
        } catch (ParseFailure ignored) {
        }
        return false;
    }
}
