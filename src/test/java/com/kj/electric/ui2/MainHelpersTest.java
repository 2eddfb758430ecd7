package com.kj.electric.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainHelpersTest {

    @Test
    public void subStringMCountsUppercaseAndWideCharactersAsTwo() {
        assertEquals("abc", Main.subStringM("  abcdef ", 3));
        assertEquals("Ab", Main.subStringM("AbCd", 3));
        assertEquals("電", Main.subStringM("電気", 3));
        assertEquals("short", Main.subStringM("short", 10));
        assertNull(Main.subStringM(null, 3));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void px2dipDividesByTheDensityAndRounds() {
        assertEquals(5, Main.px2dip(RuntimeEnvironment.getApplication(), 10));
        assertEquals(8, Main.px2dip(RuntimeEnvironment.getApplication(), 15));
    }
}
