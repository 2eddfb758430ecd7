package com.kj.electric.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapUtilsTest {

    private static void assertShape(Bitmap bitmap, int width, int height, int centerColor) {
        assertEquals(width, bitmap.getWidth());
        assertEquals(height, bitmap.getHeight());
        assertEquals(Integer.toHexString(centerColor), Integer.toHexString(bitmap.getPixel(width / 2, height / 2)));
    }

    @Test
    public void eachShapeHasItsSizeAndColour() {
        assertShape(BitmapUtils.createColoredCircle(20, 10), 20, 20, 0xffd6772d);
        assertShape(BitmapUtils.createGrayCircle(20, 10), 20, 20, 0xffcccccc);
        assertShape(BitmapUtils.createCircleMask(20, 10), 20, 20, 0xffffffff);
        assertShape(BitmapUtils.createRoundedSquare(30, 4f), 30, 30, 0xffffffff);
        assertShape(BitmapUtils.createRoundedRect(40, 20, 4f), 40, 20, 0xff7b7a83);
        assertShape(BitmapUtils.createColoredRoundedRect(40, 20, 4f), 40, 20, 0xffdb0f18);
        assertShape(BitmapUtils.createCrossBitmap(30), 30, 30, 0xffffffff);
        // the circle leaves the corners clear
        assertEquals(0, BitmapUtils.createColoredCircle(20, 10).getPixel(0, 0));
    }

    @Test
    public void cropCenterTakesTheMiddleOfTheBitmap() {
        Bitmap square = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        square.setPixel(15, 15, 0xff00ff00);
        Bitmap cropped = BitmapUtils.cropCenter(square, 20, 20);
        assertEquals(20, cropped.getWidth());
        assertEquals(20, cropped.getHeight());
        assertEquals(0xff00ff00, cropped.getPixel(0, 0));

        // the full width of a wide bitmap, and the middle rows
        Bitmap full = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        full.setPixel(0, 5, 0xff00ff00);
        cropped = BitmapUtils.cropCenter(full, 100, 40);
        assertEquals(100, cropped.getWidth());
        assertEquals(0xff00ff00, cropped.getPixel(0, 0));
    }
}
