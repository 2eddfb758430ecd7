/*
 * Reads and writes single settings held in Android SharedPreferences opened in MODE_PRIVATE.
 * Neither file names nor key names appear as literals: each comes from a Lookup.get,
 * ElectricDatabase.lookup or ServerRequest.lookup call. Setters turn an int, long, boolean or
 * String into text with String.valueOf, pass it through Checks.encode and commit it with
 * putString. Getters fetch that string with an encoded default for a missing key, then rebuild the
 * requested type through the private decode helpers. The class keeps no state of its own, and each
 * public method swallows any PrefsException, so a getter then returns its initial null, 0 or
 * false.
 */
package com.kj.electric.prefs;

import android.content.Context;
import com.kj.electric.cache.ElectricDatabase;
import com.kj.electric.service.ServerRequest;

// Keys and values are stored encoded in shared preferences.
public final class SharedPrefsHelper {

    /**
     * Reads a text setting. A missing key yields the empty-string default, and that default goes
     * through decodeString just like a stored value, so the result is whatever Checks.decode
     * returns for it.
     */
    public static String getSavedText(Context context) {
        String savedText = null;
        try {
            savedText = decodeString(context.getSharedPreferences(Lookup.get("", 5), Context.MODE_PRIVATE).getString(
                    encodeString(ServerRequest.lookup(266, "")),
                    ""));
        } catch (PrefsException e) { }
        // Still null only if a PrefsException cut the read short, so callers must accept null as
        // well as decoded text.
        return savedText;
    }

    /**
     * The default handed to getString is encodeInt(1), the encoded text "1". A missing key
     * therefore reaches decodeInt as that encoded one rather than as an absent value.
     */
    public static int getSavedInt(Context context) {
        int savedInt = 0;
        try {
            savedInt = decodeInt(context.getSharedPreferences(Lookup.get("", 110), Context.MODE_PRIVATE).getString(
                    encodeString(Lookup.get("", 218)),
                    encodeInt(1)));
        } catch (PrefsException e) { }
        // 0 appears only after a PrefsException. Stored text that decodes to something non-numeric
        // comes back as -1 from decodeInt.
        return savedInt;
    }

    /**
     * The int becomes decimal text before encoding, so 42 becomes "42" and -3 becomes "-3". The
     * result stays null if Checks.encode throws PrefsException.
     */
    private static String encodeInt( int value ) {
        String encodedInt = null;
        try {
            encodedInt = Checks.encode(String.valueOf(value));
        } catch (PrefsException e) { }
        return encodedInt;
    }

    /**
     * Follows the same path as encodeInt, so encodeLong(0) and encodeInt(0) give the same output,
     * since String.valueOf yields "0" for both. Several long getters pass encodeInt(0) as their
     * default, and decodeLong reads it the same way.
     */
    private static String encodeLong( long value ) {
        String encodedLong = null;
        try {
            encodedLong = Checks.encode(String.valueOf(value));
        } catch (PrefsException e) { }
        return encodedLong;
    }

    /**
     * Unlike the other encoders, this one has no try block. A PrefsException from Checks.encode
     * goes to the handler of whichever public method called it.
     */
    private static String encodeString( String value ) {
        return Checks.encode(value);
    }

    /**
     * The boolean is encoded as the text "true" or "false". decodeBoolean does not test for these
     * literals; it compares against two lookup strings instead.
     */
    private static String encodeBoolean( boolean value ) {
        String encodedBoolean = null;
        try {
            encodedBoolean = Checks.encode(String.valueOf(value));
        } catch (PrefsException e) { }
        return encodedBoolean;
    }

    /**
     * Writes with edit().putString(...).commit(), which saves synchronously; the boolean that
     * commit returns is not checked. The value is stored as an encoded string, not as a native
     * int, so it can only be read back through getString and decodeInt. The key is encoded too, so
     * a reader must encode the same key to find the entry.
     */
    public static void putIntA(Context context, int value) {
        try {
            context.getSharedPreferences(ElectricDatabase.lookup("", 218), Context.MODE_PRIVATE).edit().
                    putString(encodeString(Lookup.get("", 6)), encodeInt(value)).
                    commit();
        } catch (PrefsException e) { }
    }

    /**
     * Same write pattern as putIntA, but for a long value, with the file name taken from
     * ServerRequest.lookup instead of ElectricDatabase.lookup.
     */
    public static void putLongA(Context context, long value) {
        try {
            context.getSharedPreferences(ServerRequest.lookup(3, ""), Context.MODE_PRIVATE).edit().
                    putString(encodeString(ServerRequest.lookup(162, "")), encodeLong(value)).
                    commit();
        } catch (PrefsException e) { }
    }

    /**
     * The value reaches encodeString with no null check, so what a null value stores depends on
     * Checks.encode.
     */
    public static void putStringA(Context context, String value) {
        try {
            context.getSharedPreferences(ElectricDatabase.lookup("", 80), Context.MODE_PRIVATE).edit().
                    putString(encodeString(Lookup.get("", 5)), encodeString(value)).
                    commit();
        } catch (PrefsException e) { }
    }

    /**
     * Uses the same file-name lookup, ServerRequest.lookup(5, ""), as putStringC, putIntD and
     * putIntE.
     */
    public static void putBooleanA(Context context, boolean value) {
        try {
            context.getSharedPreferences(ServerRequest.lookup(5, ""), Context.MODE_PRIVATE).edit().
                    putString(encodeString(Lookup.get("", 2109)), encodeBoolean(value)).
                    commit();
        } catch (PrefsException e) { }
    }

    /**
     * Decodes the text, then picks a result by comparison. A match with Lookup.get("", 627) gives
     * true, a match with ElectricDatabase.lookup("", 901) gives false, and any other text gives
     * defaultValue. Because equals is called on the lookup result, a null decodedValue fails both
     * tests and falls through to defaultValue, provided the lookup strings are non-null.
     */
    private static boolean decodeBoolean( String value, boolean defaultValue ) {
        String decodedValue = Checks.decode(value);
        if (Lookup.get("", 627).equals(decodedValue)) {
            return true;
        }
        if (ElectricDatabase.lookup("", 901).equals(decodedValue)) {
            return false;
        }
        return defaultValue;
    }

    /**
     * Text getter with an empty-string default. Only the file and key lookups differ from
     * getSavedText.
     */
    public static String getSavedTextA(Context context) {
        String savedText = null;
        try {
            savedText = decodeString(context.getSharedPreferences(Lookup.get("", -22), Context.MODE_PRIVATE).getString(
                    encodeString(ElectricDatabase.lookup("", 3)),
                    ""));
        } catch (PrefsException e) { }
        return savedText;
    }

    /**
     * Like getSavedInt, a missing key decodes the encoded "1" default. A non-numeric stored string
     * gives -1, and a PrefsException gives 0.
     */
    public static int getSavedIntB(Context context) {
        int savedInt = 0;
        try {
            savedInt = decodeInt(context.getSharedPreferences(Lookup.get("", 258), Context.MODE_PRIVATE).getString(
                    encodeString(ServerRequest.lookup(2565, "")),
                    encodeInt(1)));
        } catch (PrefsException e) { }
        return savedInt;
    }

    /**
     * Text getter with an empty-string default.
     */
    public static String getSavedTextC(Context context) {
        String savedText = null;
        try {
            savedText = decodeString(context.getSharedPreferences(ElectricDatabase.lookup("", 246), Context.MODE_PRIVATE).getString(
                    encodeString(ServerRequest.lookup(-30, "")),
                    ""));
        } catch (PrefsException e) { }
        return savedText;
    }

    /**
     * Long getter whose default is encodeInt(0) rather than encodeLong(0). Both encode "0", so a
     * missing key reaches decodeLong as that encoded zero.
     */
    public static long getSavedLongD(Context context) {
        long savedLong = 0;
        try {
            savedLong = decodeLong(context.getSharedPreferences(ElectricDatabase.lookup("", 150), Context.MODE_PRIVATE).getString(
                    encodeString(ElectricDatabase.lookup("", 248)),
                    encodeInt(0)));
        } catch (PrefsException e) { }
        return savedLong;
    }

    /**
     * For a missing key, the stored-text default is encodeBoolean(true) and the fallback for
     * decodeBoolean is also true. Text that matches neither comparison string therefore also
     * yields true.
     */
    public static boolean getSavedFlagE(Context context) {
        boolean savedBoolean = false;
        try {
            savedBoolean = decodeBoolean(context.getSharedPreferences(ServerRequest.lookup(210, ""), Context.MODE_PRIVATE).getString(
                    encodeString(ElectricDatabase.lookup("", 172)),
                    encodeBoolean(true)),
                    true);
        } catch (PrefsException e) { }
        return savedBoolean;
    }

    /**
     * Calls Checks.decode directly instead of decodeString; the two are the same call. The default
     * is the encoded form of Lookup.get("", 60), so a missing key returns that string after
     * decoding rather than an empty one.
     */
    public static String getSavedTextF(Context context) {
        String savedText = null;
        try {
            savedText = Checks.decode(context.getSharedPreferences(Lookup.get("", 306), Context.MODE_PRIVATE).getString(
                    encodeString(ServerRequest.lookup(240, "")),
                    encodeString(Lookup.get("", 60))));
        } catch (PrefsException e) { }
        return savedText;
    }

    /**
     * The default text is encodeString(ElectricDatabase.lookup("", 264)) rather than an encoded
     * boolean, and the fallback is false. What a missing key yields depends on how that decoded
     * string compares in decodeBoolean.
     */
    public static boolean getSavedFlagG(Context context) {
        boolean savedFlag = false;
        try {
            savedFlag = decodeBoolean(context.getSharedPreferences(Lookup.get("", 6), Context.MODE_PRIVATE).getString(
                    encodeString(ServerRequest.lookup(455, "")),
                    encodeString(ElectricDatabase.lookup("", 264))),
                    false);
        } catch (PrefsException e) { }
        return savedFlag;
    }

    /**
     * Same shape as getSavedFlagE: an encoded true default and a true fallback, read from a
     * different file and key.
     */
    public static boolean getSavedFlagH(Context context) {
        boolean savedFlag = false;
        try {
            savedFlag = decodeBoolean(context.getSharedPreferences(Lookup.get("", 729), Context.MODE_PRIVATE).getString(
                    encodeString(Lookup.get("", 1369)),
                    encodeBoolean(true)),
                    true);
        } catch (PrefsException e) { }
        return savedFlag;
    }

    /**
     * Passes null as the getString default, so a missing key hands null to Checks.decode. The
     * other text getters pass "" or an encoded string instead.
     */
    public static String getSavedTextB(Context context) {
        String savedText = null;
        try {
            savedText = decodeString(context.getSharedPreferences(Lookup.get("", 231), Context.MODE_PRIVATE).getString(
                    encodeString(ElectricDatabase.lookup("", 85)),
                    null));
        } catch (PrefsException e) { }
        return savedText;
    }

    /**
     * Has no try block of its own, so a PrefsException from Checks.decode is handled by the
     * calling getter.
     */
    private static String decodeString( String value ) {
        return Checks.decode(value);
    }

    /**
     * Stores the int under key encodeString(ElectricDatabase.lookup("", 5)), with the same
     * synchronous commit as putIntA.
     */
    public static void putIntB(Context context, int value) {
        try {
            context.getSharedPreferences(ElectricDatabase.lookup("", 236), Context.MODE_PRIVATE).edit().
                    putString(encodeString(ElectricDatabase.lookup("", 5)), encodeInt(value)).
                    commit();
        } catch (PrefsException e) { }
    }

    /**
     * Its key lookup, ElectricDatabase.lookup("", 3), is the same one getSavedTextA and
     * getSavedFlagC read, though each opens a different file name.
     */
    public static void putLongB(Context context, long value) {
        try {
            context.getSharedPreferences(ServerRequest.lookup(81, ""), Context.MODE_PRIVATE).edit().
                    putString(encodeString(ElectricDatabase.lookup("", 3)), encodeLong(value)).
                    commit();
        } catch (PrefsException e) { }
    }

    /**
     * Stores encoded text in the file named by ServerRequest.lookup(6, "").
     */
    public static void putStringB(Context context, String value) {
        try {
            context.getSharedPreferences(ServerRequest.lookup(6, ""), Context.MODE_PRIVATE).edit().
                    putString(encodeString(ElectricDatabase.lookup("", 194)), encodeString(value)).
                    commit();
        } catch (PrefsException e) { }
    }

    /**
     * Boolean setter whose file name and key both come from Lookup.get.
     */
    public static void putBooleanB(Context context, boolean value) {
        try {
            context.getSharedPreferences(Lookup.get("", 104), Context.MODE_PRIVATE).edit().
                    putString(encodeString(Lookup.get("", 154)), encodeBoolean(value)).
                    commit();
        } catch (PrefsException e) { }
    }

    /**
     * Parses only when PlaylistLoader.isNumeric accepts the decoded text and otherwise returns -1.
     * For example, encoded "7" gives 7 and encoded "abc" gives -1. If isNumeric accepts digits
     * beyond the int range, Integer.parseInt throws NumberFormatException, which is not a
     * PrefsException and so escapes both this catch and the calling getter's catch.
     */
    private static int decodeInt( String value ) {
        // Stays 0 only when Checks.decode throws PrefsException, so 0 and -1 mean different
        // failures.
        int decodedInt = 0;
        try {
            String decodedString = Checks.decode(value);
            decodedInt = PlaylistLoader.isNumeric(decodedString) ? Integer.parseInt(decodedString) : -1;
        } catch (PrefsException e) { }
        return decodedInt;
    }

    /**
     * Int setter in the file named by ElectricDatabase.lookup("", 294).
     */
    public static void putIntC(Context context, int value) {
        try {
            context.getSharedPreferences(ElectricDatabase.lookup("", 294), Context.MODE_PRIVATE).edit().
                    putString(encodeString(ServerRequest.lookup(6, "")), encodeInt(value)).
                    commit();
        } catch (PrefsException e) { }
    }

    /**
     * Long setter whose key lookup, Lookup.get("", 6), is the same as the one putIntA uses, but in
     * a different file.
     */
    public static void putLongC(Context context, long value) {
        try {
            context.getSharedPreferences(ServerRequest.lookup(-15, ""), Context.MODE_PRIVATE).edit().
                    putString(encodeString(Lookup.get("", 6)), encodeLong(value)).
                    commit();
        } catch (PrefsException e) { }
    }

    /**
     * Shares the file-name lookup ServerRequest.lookup(5, "") with putBooleanA, putIntD and
     * putIntE.
     */
    public static void putStringC(Context context, String value) {
        try {
            context.getSharedPreferences(ServerRequest.lookup(5, ""), Context.MODE_PRIVATE).edit().
                    putString(encodeString(ElectricDatabase.lookup("", 296)), encodeString(value)).
                    commit();
        } catch (PrefsException e) { }
    }

    /**
     * Boolean setter with a ServerRequest.lookup key inside a Lookup.get file.
     */
    public static void putBooleanC(Context context, boolean value) {
        try {
            context.getSharedPreferences(Lookup.get("", 189), Context.MODE_PRIVATE).edit().
                    putString(encodeString(ServerRequest.lookup(60, "")), encodeBoolean(value)).
                    commit();
        } catch (PrefsException e) { }
    }

    /**
     * A missing key yields the encoded Lookup.get("", 513) as text, decoded and compared in
     * decodeBoolean with false as the fallback.
     */
    public static boolean getSavedFlagC(Context context) {
        boolean savedFlag = false;
        try {
            savedFlag = decodeBoolean(context.getSharedPreferences(ElectricDatabase.lookup("", 1071), Context.MODE_PRIVATE).getString(
                    encodeString(ElectricDatabase.lookup("", 3)),
                    encodeString(Lookup.get("", 513))),
                    false);
        } catch (PrefsException e) { }
        return savedFlag;
    }

    /**
     * Same rules as decodeInt but parsed with Long.parseLong: non-numeric text gives -1, and a
     * PrefsException gives 0. Encoded "1700000000000" would give that value, which is past the int
     * range.
     */
    private static long decodeLong( String value ) {
        long decodedLong = 0;
        try {
            String decodedString = Checks.decode(value);
            decodedLong = PlaylistLoader.isNumeric(decodedString) ? Long.parseLong(decodedString) : -1;
        } catch (PrefsException e) { }
        return decodedLong;
    }

    /**
     * Int setter sharing the file-name lookup ServerRequest.lookup(5, "") with putBooleanA.
     */
    public static void putIntD(Context context, int value) {
        try {
            context.getSharedPreferences(ServerRequest.lookup(5, ""), Context.MODE_PRIVATE).edit().
                    putString(encodeString(Lookup.get("", 334)), encodeInt(value)).
                    commit();
        } catch (PrefsException e) { }
    }

    /**
     * Its key lookup, ServerRequest.lookup(3, ""), is also the file-name lookup used by putLongA
     * and putBooleanG.
     */
    public static void putLongD(Context context, long value) {
        try {
            context.getSharedPreferences(ServerRequest.lookup(-20, ""), Context.MODE_PRIVATE).edit().
                    putString(encodeString(ServerRequest.lookup(3, "")), encodeLong(value)).
                    commit();
        } catch (PrefsException e) { }
    }

    /**
     * String setter keyed by Lookup.get("", 4).
     */
    public static void putStringD(Context context, String value) {
        try {
            context.getSharedPreferences(ElectricDatabase.lookup("", 96), Context.MODE_PRIVATE).edit().
                    putString(encodeString(Lookup.get("", 4)), encodeString(value)).
                    commit();
        } catch (PrefsException e) { }
    }

    /**
     * Boolean setter keyed by Lookup.get("", 264).
     */
    public static void putBooleanD(Context context, boolean value) {
        try {
            context.getSharedPreferences(Lookup.get("", 238), Context.MODE_PRIVATE).edit().
                    putString(encodeString(Lookup.get("", 264)), encodeBoolean(value)).
                    commit();
        } catch (PrefsException e) { }
    }

    /**
     * Passes null as the stored-text default, so a missing key gives Checks.decode a null. With a
     * false fallback, that returns false unless the decoded value matches the true string.
     */
    public static boolean getSavedFlagD(Context context) {
        boolean savedFlag = false;
        try {
            savedFlag = decodeBoolean(context.getSharedPreferences(ElectricDatabase.lookup("", -43), Context.MODE_PRIVATE).getString(
                    encodeString(Lookup.get("", 268)),
                    null),
                    false);
        } catch (PrefsException e) { }
        return savedFlag;
    }

    /**
     * Takes no value from the caller: it always writes the encoded form of ServerRequest.lookup(4,
     * "") under key encodeString(ElectricDatabase.lookup("", 264)).
     */
    public static void resetE(Context context) {
        try {
            context.getSharedPreferences(ElectricDatabase.lookup("", 138), Context.MODE_PRIVATE).edit().
                    putString(encodeString(ElectricDatabase.lookup("", 264)), encodeString(ServerRequest.lookup(4, ""))).
                    commit();
        } catch (PrefsException e) { }
    }

    /**
     * Int setter in the ServerRequest.lookup(5, "") file, keyed by ServerRequest.lookup(765, "").
     */
    public static void putIntE(Context context, int value) {
        try {
            context.getSharedPreferences(ServerRequest.lookup(5, ""), Context.MODE_PRIVATE).edit().
                    putString(encodeString(ServerRequest.lookup(765, "")), encodeInt(value)).
                    commit();
        } catch (PrefsException e) { }
    }

    /**
     * Long setter whose file and key both come from ElectricDatabase.lookup.
     */
    public static void putLongE(Context context, long value) {
        try {
            context.getSharedPreferences(ElectricDatabase.lookup("", -51), Context.MODE_PRIVATE).edit().
                    putString(encodeString(ElectricDatabase.lookup("", 105)), encodeLong(value)).
                    commit();
        } catch (PrefsException e) { }
    }

    /**
     * String setter in the file named by ElectricDatabase.lookup("", 5).
     */
    public static void putStringE(Context context, String value) {
        try {
            context.getSharedPreferences(ElectricDatabase.lookup("", 5), Context.MODE_PRIVATE).edit().
                    putString(encodeString(ElectricDatabase.lookup("", 230)), encodeString(value)).
                    commit();
        } catch (PrefsException e) { }
    }

    /**
     * Boolean setter keyed by ElectricDatabase.lookup("", 316).
     */
    public static void putBooleanE(Context context, boolean value) {
        try {
            context.getSharedPreferences(ServerRequest.lookup(340, ""), Context.MODE_PRIVATE).edit().
                    putString(encodeString(ElectricDatabase.lookup("", 316)), encodeBoolean(value)).
                    commit();
        } catch (PrefsException e) { }
    }

    /**
     * Int setter keyed by ElectricDatabase.lookup("", 1037).
     */
    public static void putIntF(Context context, int value) {
        try {
            context.getSharedPreferences(ServerRequest.lookup(350, ""), Context.MODE_PRIVATE).edit().
                    putString(encodeString(ElectricDatabase.lookup("", 1037)), encodeInt(value)).
                    commit();
        } catch (PrefsException e) { }
    }

    /**
     * Long setter keyed by Lookup.get("", 57).
     */
    public static void putLongF(Context context, long value) {
        try {
            context.getSharedPreferences(ElectricDatabase.lookup("", -6), Context.MODE_PRIVATE).edit().
                    putString(encodeString(Lookup.get("", 57)), encodeLong(value)).
                    commit();
        } catch (PrefsException e) { }
    }

    /**
     * String setter keyed by Lookup.get("", 98).
     */
    public static void putStringF(Context context, String value) {
        try {
            context.getSharedPreferences(ServerRequest.lookup(-16, ""), Context.MODE_PRIVATE).edit().
                    putString(encodeString(Lookup.get("", 98)), encodeString(value)).
                    commit();
        } catch (PrefsException e) { }
    }

    /**
     * Boolean setter keyed by Lookup.get("", 58).
     */
    public static void putBooleanF(Context context, boolean value) {
        try {
            context.getSharedPreferences(ServerRequest.lookup(86, ""), Context.MODE_PRIVATE).edit().
                    putString(encodeString(Lookup.get("", 58)), encodeBoolean(value)).
                    commit();
        } catch (PrefsException e) { }
    }

    /**
     * The default text is the encoded Lookup.get("", 72) and the fallback is true. A missing key
     * gives false only if that decoded string matches the false comparison string.
     */
    public static boolean getSavedFlagF(Context context) {
        boolean savedFlag = false;
        try {
            savedFlag = decodeBoolean(context.getSharedPreferences(Lookup.get("", 3), Context.MODE_PRIVATE).getString(
                    encodeString(ElectricDatabase.lookup("", 5)),
                    encodeString(Lookup.get("", 72))),
                    true);
        } catch (PrefsException e) { }
        return savedFlag;
    }

    /**
     * Long getter that defaults to an encoded zero via encodeInt(0).
     */
    public static long getSavedLongG(Context context) {
        long savedLong = 0;
        try {
            savedLong = decodeLong(context.getSharedPreferences(Lookup.get("", 286), Context.MODE_PRIVATE).getString(
                    encodeString(ServerRequest.lookup(98, "")),
                    encodeInt(0)));
        } catch (PrefsException e) { }
        return savedLong;
    }

    /**
     * Int setter whose file and key both come from Lookup.get.
     */
    public static void putIntG(Context context, int value) {
        try {
            context.getSharedPreferences(Lookup.get("", -17), Context.MODE_PRIVATE).edit().
                    putString(encodeString(Lookup.get("", 405)), encodeInt(value)).
                    commit();
        } catch (PrefsException e) { }
    }

    /**
     * Long setter keyed by ElectricDatabase.lookup("", 35).
     */
    public static void putLongG(Context context, long value) {
        try {
            context.getSharedPreferences(ElectricDatabase.lookup("", 36), Context.MODE_PRIVATE).edit().
                    putString(encodeString(ElectricDatabase.lookup("", 35)), encodeLong(value)).
                    commit();
        } catch (PrefsException e) { }
    }

    /**
     * String setter keyed by Lookup.get("", 62).
     */
    public static void putStringG(Context context, String value) {
        try {
            context.getSharedPreferences(ElectricDatabase.lookup("", 204), Context.MODE_PRIVATE).edit().
                    putString(encodeString(Lookup.get("", 62)), encodeString(value)).
                    commit();
        } catch (PrefsException e) { }
    }

    /**
     * Boolean setter in the file named by ServerRequest.lookup(3, "").
     */
    public static void putBooleanG(Context context, boolean value) {
        try {
            context.getSharedPreferences(ServerRequest.lookup(3, ""), Context.MODE_PRIVATE).edit().
                    putString(encodeString(ElectricDatabase.lookup("", 83)), encodeBoolean(value)).
                    commit();
        } catch (PrefsException e) { }
    }

    /**
     * The default is evaluated anew on every call: System.currentTimeMillis() is encoded with
     * encodeLong. A missing key therefore returns the epoch-millisecond time of the call after the
     * encode and decode round trip, not a fixed value.
     */
    public static long getSavedLongH(Context context) {
        long savedLong = 0;
        try {
            savedLong = decodeLong(context.getSharedPreferences(ElectricDatabase.lookup("", 4), Context.MODE_PRIVATE).getString(
                    encodeString(Lookup.get("", 236)),
                    encodeLong(System.currentTimeMillis())));
        } catch (PrefsException e) { }
        return savedLong;
    }

    /**
     * Long setter keyed by ElectricDatabase.lookup("", 36), the same lookup that names putLongG's
     * file.
     */
    public static void putLongH(Context context, long value) {
        try {
            context.getSharedPreferences(Lookup.get("", 144), Context.MODE_PRIVATE).edit().
                    putString(encodeString(ElectricDatabase.lookup("", 36)), encodeLong(value)).
                    commit();
        } catch (PrefsException e) { }
    }

    /**
     * String setter keyed by ServerRequest.lookup(4, "").
     */
    public static void putStringH(Context context, String value) {
        try {
            context.getSharedPreferences(Lookup.get("", 182), Context.MODE_PRIVATE).edit().
                    putString(encodeString(ServerRequest.lookup(4, "")), encodeString(value)).
                    commit();
        } catch (PrefsException e) { }
    }

    /**
     * Boolean setter keyed by Lookup.get("", 304).
     */
    public static void putBooleanH(Context context, boolean value) {
        try {
            context.getSharedPreferences(Lookup.get("", -90), Context.MODE_PRIVATE).edit().
                    putString(encodeString(Lookup.get("", 304)), encodeBoolean(value)).
                    commit();
        } catch (PrefsException e) { }
    }

    /**
     * A missing key returns the decoded form of the encoded Lookup.get("", 5) instead of an empty
     * string.
     */
    public static String getSavedTextI(Context context) {
        String savedText = null;
        try {
            savedText = decodeString(context.getSharedPreferences(ElectricDatabase.lookup("", 6), Context.MODE_PRIVATE).getString(
                    encodeString(ServerRequest.lookup(129, "")),
                    encodeString(Lookup.get("", 5))));
        } catch (PrefsException e) { }
        return savedText;
    }

    /**
     * Encodes the value and commits it under the key encodeString(ElectricDatabase.lookup("",
     * 103)).
     */
    public static void putStringI(Context context, String value) {
        try {
            context.getSharedPreferences(ServerRequest.lookup(131, ""), Context.MODE_PRIVATE).edit().
                    putString(encodeString(ElectricDatabase.lookup("", 103)), encodeString(value)).
                    commit();
        } catch (PrefsException e) { }
    }

    /**
     * Text getter with an empty-string default.
     */
    public static String getSavedTextJ(Context context) {
        String savedText = null;
        try {
            savedText = decodeString(context.getSharedPreferences(ElectricDatabase.lookup("", 66), Context.MODE_PRIVATE).getString(
                    encodeString(ServerRequest.lookup(42, "")),
                    ""));
        } catch (PrefsException e) { }
        return savedText;
    }

    /**
     * String setter keyed by ServerRequest.lookup(284, "").
     */
    public static void putStringJ(Context context, String value) {
        try {
            context.getSharedPreferences(ElectricDatabase.lookup("", 65), Context.MODE_PRIVATE).edit().
                    putString(encodeString(ServerRequest.lookup(284, "")), encodeString(value)).
                    commit();
        } catch (PrefsException e) { }
    }

    /**
     * Long getter with an encoded zero default; non-numeric text gives -1.
     */
    public static long getSavedLongJ(Context context) {
        long savedLong = 0;
        try {
            savedLong = decodeLong(context.getSharedPreferences(ElectricDatabase.lookup("", 320), Context.MODE_PRIVATE).getString(
                    encodeString(ServerRequest.lookup(18, "")),
                    encodeInt(0)));
        } catch (PrefsException e) { }
        return savedLong;
    }

    /**
     * Same as getSavedLongJ, apart from the file and key lookups.
     */
    public static long getSavedLongL(Context context) {
        long savedLong = 0;
        try {
            savedLong = decodeLong(context.getSharedPreferences(ElectricDatabase.lookup("", 136), Context.MODE_PRIVATE).getString(
                    encodeString(ServerRequest.lookup(493, "")),
                    encodeInt(0)));
        } catch (PrefsException e) { }
        return savedLong;
    }

    /**
     * Int getter with an encoded zero default, so 0 can mean a missing key as well as a
     * PrefsException.
     */
    public static int getSavedIntM(Context context) {
        int savedInt = 0;
        try {
            savedInt = decodeInt(context.getSharedPreferences(ServerRequest.lookup(4, ""), Context.MODE_PRIVATE).getString(
                    encodeString(ServerRequest.lookup(248, "")),
                    encodeInt(0)));
        } catch (PrefsException e) { }
        return savedInt;
    }

    /**
     * Long getter with an encoded zero default.
     */
    public static long getSavedLongN(Context context) {
        long savedLong = 0;
        try {
            savedLong = decodeLong(context.getSharedPreferences(ServerRequest.lookup(320, ""), Context.MODE_PRIVATE).getString(
                    encodeString(Lookup.get("", 477)),
                    encodeInt(0)));
        } catch (PrefsException e) { }
        return savedLong;
    }

    /**
     * Reads from the same file-name lookup, ServerRequest.lookup(5, ""), that several setters
     * write to.
     */
    public static long getSavedLongO(Context context) {
        long savedLong = 0;
        try {
            savedLong = decodeLong(context.getSharedPreferences(ServerRequest.lookup(5, ""), Context.MODE_PRIVATE).getString(
                    encodeString(ServerRequest.lookup(53, "")),
                    encodeInt(0)));
        } catch (PrefsException e) { }
        return savedLong;
    }

    /**
     * Int getter with an encoded zero default.
     */
    public static int getSavedIntP(Context context) {
        int savedInt = 0;
        try {
            savedInt = decodeInt(context.getSharedPreferences(ServerRequest.lookup(210, ""), Context.MODE_PRIVATE).getString(
                    encodeString(Lookup.get("", 5)),
                    encodeInt(0)));
        } catch (PrefsException e) { }
        return savedInt;
    }

    /**
     * Both the stored-text default and the fallback are false, so a missing key returns false
     * unless the decoded "false" text matches the true string.
     */
    public static boolean getSavedFlagQ(Context context) {
        boolean savedFlag = false;
        try {
            savedFlag = decodeBoolean(context.getSharedPreferences(ElectricDatabase.lookup("", 1007), Context.MODE_PRIVATE).getString(
                    encodeString(ServerRequest.lookup(4, "")),
                    encodeBoolean(false)),
                    false);
        } catch (PrefsException e) { }
        return savedFlag;
    }

    /**
     * Text getter with an empty-string default.
     */
    public static String getSavedTextR(Context context) {
        String savedText = null;
        try {
            savedText = decodeString(context.getSharedPreferences(Lookup.get("", 132), Context.MODE_PRIVATE).getString(
                    encodeString(ServerRequest.lookup(72, "")),
                    ""));
        } catch (PrefsException e) { }
        return savedText;
    }

    /**
     * Text getter with an empty-string default.
     */
    public static String getSavedTextS(Context context) {
        String savedText = null;
        try {
            savedText = decodeString(context.getSharedPreferences(ServerRequest.lookup(1073, ""), Context.MODE_PRIVATE).getString(
                    encodeString(ServerRequest.lookup(1215, "")),
                    ""));
        } catch (PrefsException e) { }
        return savedText;
    }

    /**
     * Int getter keyed by ElectricDatabase.lookup("", 5).
     */
    public static int getSavedIntT(Context context) {
        int savedInt = 0;
        try {
            savedInt = decodeInt(context.getSharedPreferences(ElectricDatabase.lookup("", 583), Context.MODE_PRIVATE).getString(
                    encodeString(ElectricDatabase.lookup("", 5)),
                    encodeInt(0)));
        } catch (PrefsException e) { }
        return savedInt;
    }

    /**
     * The only int getter here with a default of 5: encodeInt(5) goes through decodeInt for a
     * missing key.
     */
    public static int getSavedIntU(Context context) {
        int savedInt = 0;
        try {
            savedInt = decodeInt(context.getSharedPreferences(Lookup.get("", 113), Context.MODE_PRIVATE).getString(
                    encodeString(ElectricDatabase.lookup("", 118)),
                    encodeInt(5)));
        } catch (PrefsException e) { }
        return savedInt;
    }

    /**
     * Int getter with an encoded zero default.
     */
    public static int getSavedIntV(Context context) {
        int savedInt = 0;
        try {
            savedInt = decodeInt(context.getSharedPreferences(ServerRequest.lookup(-63, ""), Context.MODE_PRIVATE).getString(
                    encodeString(ServerRequest.lookup(92, "")),
                    encodeInt(0)));
        } catch (PrefsException e) { }
        return savedInt;
    }

    /**
     * Long getter with an encoded zero default.
     */
    public static long getSavedLongW(Context context) {
        long savedLong = 0;
        try {
            savedLong = decodeLong(context.getSharedPreferences(ElectricDatabase.lookup("", 156), Context.MODE_PRIVATE).getString(
                    encodeString(Lookup.get("", 310)),
                    encodeInt(0)));
        } catch (PrefsException e) { }
        return savedLong;
    }

    /**
     * Text getter with an empty-string default.
     */
    public static String getSavedTextX(Context context) {
        String savedText = null;
        try {
            savedText = decodeString(context.getSharedPreferences(ElectricDatabase.lookup("", 5), Context.MODE_PRIVATE).getString(
                    encodeString(Lookup.get("", 10)),
                    ""));
        } catch (PrefsException e) { }
        return savedText;
    }

    /**
     * Boolean getter with true as both the encoded default and the fallback.
     */
    public static boolean getSavedFlagY(Context context) {
        boolean savedFlag = false;
        try {
            savedFlag = decodeBoolean(context.getSharedPreferences(ElectricDatabase.lookup("", -104), Context.MODE_PRIVATE).getString(
                    encodeString(Lookup.get("", 3)),
                    encodeBoolean(true)),
                    true);
        } catch (PrefsException e) { }
        return savedFlag;
    }

    /**
     * Boolean getter with false as both the encoded default and the fallback.
     */
    public static boolean getSavedFlagZ(Context context) {
        boolean savedFlag = false;
        try {
            savedFlag = decodeBoolean(context.getSharedPreferences(Lookup.get("", 130), Context.MODE_PRIVATE).getString(
                    encodeString(Lookup.get("", 38)),
                    encodeBoolean(false)),
                    false);
        } catch (PrefsException e) { }
        return savedFlag;
    }

    /**
     * Returns the decoded stored text, or the decoded empty default when the key is missing.
     */
    public static String getSavedId(Context context) {
        String savedText = null;
        try {
            savedText = decodeString(context.getSharedPreferences(Lookup.get("", 41), Context.MODE_PRIVATE).getString(
                    encodeString(ServerRequest.lookup(118, "")),
                    ""));
        } catch (PrefsException e) { }
        return savedText;
    }

    /**
     * Same pattern as getSavedId, with the file from ElectricDatabase.lookup and the key from
     * Lookup.get.
     */
    public static String getSavedUniqueId(Context context) {
        String savedText = null;
        try {
            savedText = decodeString(context.getSharedPreferences(ElectricDatabase.lookup("", 67), Context.MODE_PRIVATE).getString(
                    encodeString(Lookup.get("", 290)),
                    ""));
        } catch (PrefsException e) { }
        return savedText;
    }
}
