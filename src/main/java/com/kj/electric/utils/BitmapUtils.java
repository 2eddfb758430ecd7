package com.kj.electric.utils;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Utility methods for creating and masking bitmaps.
 * 
 */
public class BitmapUtils {
	/**
	 * Define the intersection mode for a bitmap, such that any cropping results will match exactly the bitmap
	 * object.
	 */
	public static final PorterDuffXfermode xfermode;

	static {
		try {
			xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
		} catch (BitmapException e) {
			throw new BitmapException();
		}
	}

	/**
	 * Draw an 'x' in white with a thickness of 5 pixels throughout the entire image.
	 * 
	 * @param sideLength as the length of the square's side
	 * @return the bitmap obtained from the canvas with the actual drawing on it
	 */
	public static Bitmap createCrossBitmap(final int sideLength) {
		try {
			Bitmap output = Bitmap.createBitmap(sideLength, sideLength, Config.ARGB_8888);
			Canvas canvas = new Canvas(output);
			Paint paint = new Paint();
			paint.setColor(Color.WHITE);
			paint.setStrokeWidth(5);
			paint.setAntiAlias(true);
			canvas.drawLine(5, 5, sideLength - 5, sideLength - 5, paint);
			canvas.drawLine(5, sideLength - 5, sideLength - 5, 5, paint);

			paint.setXfermode(xfermode);

			return output;
		} catch (BitmapException e) {
			return null;
		}
	}

	/**
	 * Create a square bitmap with transparent background and white fill for the square, with rounded edges
	 * 
	 * @param l as the side length of the bitmap
	 * @param cornerR float value as the radius of the edges of the square
	 * @return the actual bitmap
	 */
	public static Bitmap createRoundedSquare(int l, float cornerR) {
		try {
			Bitmap canvasBitmap = Bitmap.createBitmap(l, l, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(canvasBitmap);
			Paint paint = new Paint();
			Rect rect = new Rect(0, 0, l, l);
			RectF rectf = new RectF(rect);
			paint.setAntiAlias(true);
			canvas.drawColor(Color.TRANSPARENT);
			paint.setColor(Color.WHITE);
			canvas.drawRoundRect(rectf, cornerR, cornerR, paint);
			paint.setXfermode(xfermode);
			return canvasBitmap;
		} catch (BitmapException e) {
			return null;
		}
	}

	/**
	 * Create a colored circle with the specified radius
	 * 
	 * @param l the side length of the square containing the circle
	 * @param r the radius of the circle
	 * @return the generated circle
	 */
	public static Bitmap createColoredCircle(int l, int r) {
		try {
			Bitmap canvasBitmap = Bitmap.createBitmap(l, l, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(canvasBitmap);
			Rect rect = new Rect(0, 0, l, l);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			canvas.drawARGB(0, 0, 0, 0);
			paint.setColor(0xffd6772d);
			canvas.drawCircle(r, r, r, paint);
			paint.setXfermode(xfermode);
			canvas.drawBitmap(canvasBitmap, rect, rect, paint);
			return canvasBitmap;
		} catch (BitmapException e) {
			return null;
		}
	}

	/**
	 * Create a gray rectangle bitmap of the desired parameters (i.e. width, height and corner radius)
	 * 
	 * @param width the width of the rectangle
	 * @param height the height of the rectangle
	 * @param radius the radius of the edges of the rectangle
	 * @return as the bitmap of the right size
	 */
	public static Bitmap createRoundedRect(final int width, final int height, final float radius) {
		try {
			Bitmap output = Bitmap.createBitmap(width, height, Config.ARGB_8888);
			Canvas canvas = new Canvas(output);
			Paint paint = new Paint();
			Rect rect = new Rect(0, 0, width, height);
			RectF rectf = new RectF(rect);
			paint.setAntiAlias(true);
			canvas.drawARGB(0, 0, 0, 0);
			paint.setColor(0xff7b7a83);
			canvas.drawRoundRect(rectf, radius, radius, paint);

			paint.setXfermode(xfermode);
			return output;
		} catch (BitmapException e) {
			return null;
		}
	}

	/**
	 * Create a bitmap with a fixed radius of round corners from a bitmap that was sent as parameter.
	 * 
	 * @param bitmap as the bitmap to apply the mask onto
	 * @return the bitmap masked
	 */
	public static Bitmap roundCorners(Bitmap bitmap) {
		try {
			final float radius = 14;
			final PorterDuffXfermode xferMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN); // mode for corners
			final int width = bitmap.getWidth();
			final int height = bitmap.getHeight();
			Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Config.ARGB_8888);
			Canvas canvas = new Canvas(output);
			Paint paint = new Paint();
			Rect rect = new Rect(0, 0, width, height);
			RectF rectf = new RectF(rect);
			paint.setAntiAlias(true);
			canvas.drawARGB(0, 0, 0, 0);
			paint.setColor(Color.WHITE);
			canvas.drawRoundRect(rectf, radius, radius, paint);

			paint.setXfermode(xferMode);
			canvas.drawBitmap(bitmap, rect, rect, paint);
			bitmap.recycle();
			bitmap = output;
		} catch (Exception e) {
			// the bitmap will *not* be cropped aka "rounded" if an error occurs
		}
		return bitmap;
	}

	/**
	 * Crop the center of a bitmap, with the given height and width; the size is limited to the size of the
	 * given bitmap<br>
	 * 
	 * @param bitmap as the bitmap to crop the center of
	 * @param width as the desired width for the cropped picture
	 * @param height as the desired height for the cropped picture
	 * @return the cropped image in the center
	 */
	public static Bitmap cropCenter(Bitmap bitmap, int width, int height) {
		int bitmapWidth = bitmap.getWidth();
		int bitmapHeight = bitmap.getHeight();
		Bitmap resized = null;
		int bottomX = 0;
		int bottomY = 0;
		int finalWidth = 0;
		int finalHeight = 0;

		if (width > bitmapWidth) {
			finalWidth = bitmapWidth;
		} else {
			finalWidth = width;
		}
		if (height > bitmapHeight) {
			finalHeight = bitmapHeight;
		} else {
			finalHeight = height;
		}

		bottomX = (bitmapWidth - finalWidth) / 2;
		bottomY = (bitmapHeight - finalHeight) / 2;

		try {
			resized = Bitmap.createBitmap(bitmap, bottomX, bottomY, finalWidth, finalHeight, null, false);
			if (resized != bitmap) {
				bitmap.recycle(); // free memory to the system
			}
			return resized;
		} catch (Exception e) {
			// can't crop it; return the uncropped bitmap
			return bitmap;
		}
	}

	/**
	 * Create a bitmap that is a square filled with a circle; the circle's color is set to light-gray and the
	 * background is transparent
	 * 
	 * @param sideLength the length of the square side
	 * @param radius the radius of the drawn circle
	 * @return as the bitmap of the square filled with circle
	 */
	public static Bitmap createGrayCircle(final int sideLength, final int radius) {
		try {
			Bitmap output = Bitmap.createBitmap(sideLength, sideLength, Config.ARGB_8888);
			Canvas canvas = new Canvas(output);
			Rect rect = new Rect(0, 0, sideLength, sideLength);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			canvas.drawARGB(0, 0, 0, 0);
			paint.setColor(0xffcccccc);
			canvas.drawCircle(radius, radius, radius, paint);

			paint.setXfermode(xfermode);
			canvas.drawBitmap(output, rect, rect, paint);
			return output;
		} catch (BitmapException e) {
			return null;
		}
	}

	/**
	 * Create a bitmap with a red filled rectangle of the desired size and rounded corners of a desired radius
	 * 
	 * @param width the width of the rectangle
	 * @param height the height of the rectangle
	 * @param radius the radius of the edges of the rectangle
	 * @return the bitmap of the desired parameters
	 */
	public static Bitmap createColoredRoundedRect(final int width, final int height, final float radius) {
		try {
			Bitmap output = Bitmap.createBitmap(width, height, Config.ARGB_8888);
			Canvas canvas = new Canvas(output);
			Paint paint = new Paint();
			Rect rect = new Rect(0, 0, width, height);
			RectF rectf = new RectF(rect);
			paint.setAntiAlias(true);
			canvas.drawARGB(0, 0, 0, 0);
			paint.setColor(0xffdb0f18);
			canvas.drawRoundRect(rectf, radius, radius, paint);
			paint.setXfermode(xfermode);
			return output;
		} catch (BitmapException e) {
			return null;
		}
	}

	/**
	 * Create a square bitmap with a white circle on a transparent background
	 * 
	 * @param sideLength the length of the square bitmap side
	 * @param radius the radius of the circle in the square
	 * @return the desired bitmap
	 */
	public static Bitmap createCircleMask(final int sideLength, final int radius) {
		try {
			final PorterDuffXfermode xferMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
			Bitmap output = Bitmap.createBitmap(sideLength, sideLength, Config.ARGB_8888);
			Canvas canvas = new Canvas(output);
			Rect rect = new Rect(0, 0, sideLength, sideLength);
			Paint paint = new Paint();
			paint.setColor(Color.WHITE);
			paint.setAntiAlias(true);
			canvas.drawCircle(radius, radius, radius, paint);

			paint.setXfermode(xferMode);
			canvas.drawBitmap(output, rect, rect, paint);
			return output;
		} catch (BitmapException e) {
			return null;
		}
	}

	/**
	 * Create a white bitmap with a rounded rect and a translucent black inner rounded rect
	 * @param l the length of the square
	 * @param r radius of the rounded rect
	 * @return the desired bitmap
	 */
	public static Bitmap createRoundedBorder(int l, int r) {
		try {
			Bitmap canvasBitmap = Bitmap.createBitmap(l, l, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(canvasBitmap);
			Paint paint = new Paint();
			Rect rect = new Rect(0, 0, l, l);
			RectF rectf = new RectF(rect);
			paint.setAntiAlias(true);
			canvas.drawColor(Color.TRANSPARENT);
			paint.setColor(Color.WHITE);
			canvas.drawRoundRect(rectf, r, r, paint);
			paint.setXfermode(xfermode);

			// create inner shadow
			rect = new Rect(2, 2, l - 2, l - 2);
			rectf = new RectF(rect);
			paint.setAntiAlias(true);
			canvas.drawColor(Color.TRANSPARENT);
			paint.setColor(0x44000000);
			canvas.drawRoundRect(rectf, r, r, paint);
			paint.setXfermode(xfermode);

			return canvasBitmap;
		} catch (BitmapException e) {
			return null;
		}
	}
}
