package com.kj.electric.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.kj.electric.utils.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The encoded preferences (SharedPrefsHelper), the ad settings (SharedPrefs) and DeviceInfo. As the first
 * commit's names all decode to "", each of them writes and reads the same preference.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void eachKindOfPutIsReadBackByItsGetter() {
        SharedPrefsHelper.putIntA(context, -42);
        assertEquals(-42, SharedPrefsHelper.getSavedInt(context));
        SharedPrefsHelper.putLongB(context, 1234567890123L);
        assertEquals(1234567890123L, SharedPrefsHelper.getSavedLongD(context));
        SharedPrefsHelper.putStringC(context, "Grüße, 電気");
        assertEquals("Grüße, 電気", SharedPrefsHelper.getSavedTextA(context));
        // a text that is no number reads as -1 through the number getters
        assertEquals(-1, SharedPrefsHelper.getSavedIntB(context));
        assertEquals(-1L, SharedPrefsHelper.getSavedLongW(context));
    }

    @Test
    public void decodeBooleanGivesTrueForEmptyElseTheDefault() {
        // nothing stored: the getter's own default
        assertFalse(SharedPrefsHelper.getSavedFlagD(context));
        assertTrue(SharedPrefsHelper.getSavedFlagH(context));
        // a stored empty text decodes to true
        SharedPrefsHelper.putStringA(context, "");
        assertTrue(SharedPrefsHelper.getSavedFlagZ(context));
        // any other stored value gives the getter's default
        SharedPrefsHelper.putBooleanB(context, true);
        assertFalse(SharedPrefsHelper.getSavedFlagZ(context));
        assertTrue(SharedPrefsHelper.getSavedFlagY(context));
    }

    @Test
    public void saveStringIfValidWritesNothingAndAnswersByTheStoredText() {
        assertFalse(SharedPrefs.saveStringIfValid(context, "critical"));
        SharedPrefs.setString(context, "stored");
        assertTrue(SharedPrefs.saveStringIfValid(context, "critical"));
        assertEquals("stored", SharedPrefs.getStringA(context));
    }

    @Test
    public void clampedSettersKeepTheirRanges() {
        SharedPrefs.setClampedInt(context, 5);
        assertEquals(5, SharedPrefs.getIntJ(context));
        SharedPrefs.setClampedInt(context, 7);
        assertEquals(6, SharedPrefs.getIntJ(context));
        SharedPrefs.setClampedIntK(context, 2);
        assertEquals(2, SharedPrefs.getIntJ(context));
        SharedPrefs.setClampedIntK(context, 5);
        assertEquals(3, SharedPrefs.getIntJ(context));
    }

    @Test
    public void setFlagFromIntWritesTrueOnlyForOne() {
        SharedPrefs.setFlagFromInt(context, 1);
        assertTrue(SharedPrefs.getFlagA(context));
        SharedPrefs.setFlagFromInt(context, 2);
        assertFalse(SharedPrefs.getFlagA(context));
    }

    @Test
    public void deviceInfoReadsTheDeviceAndTheSavedIds() {
        assertEquals("robolectric", DeviceInfo.getModel());
        assertEquals("320470", DeviceInfo.getScreenSize(context));
        assertEquals("15", DeviceInfo.getReleaseVersion());
        assertEquals("", DeviceInfo.getDeviceToken(context));
        assertEquals("", DeviceInfo.getAppKey(context));
        // the fallbacks while the saved ids are empty
        assertEquals("", DeviceInfo.getUniqueId(context));
        assertEquals("", DeviceInfo.getStoredId(context));
        SharedPrefsHelper.putStringA(context, " id-7 ");
        assertEquals("id-7", DeviceInfo.getUniqueId(context));
        assertEquals(" id-7 ", DeviceInfo.getStoredId(context));
    }

    @Test
    public void theDeviceIdIsTheTelephonyServicesTrimmedOrTheFallback() {
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("", DeviceInfo.getDeviceId(context));
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(" 356938035643809 ");
        assertEquals("356938035643809", DeviceInfo.getDeviceId(context));
    }
}
