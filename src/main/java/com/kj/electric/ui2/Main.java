/*
 * An Android activity that shows a release page and a side panel as the two children of one
 * ViewFlipper. The intent's key picks the release from CacheStore and decides which view shows
 * first. Both views report to one MessageHandler, which flips pages, toasts a release title, or
 * marks the release in CacheStore and starts MService. The Back key flips forward to the panel
 * instead of leaving. onStop clears the CounterStore entry and finishes unless keepAlive is set.
 * Static helpers share a typeface, a shadow bitmap, rounded images and width-limited substrings.
 */
package com.kj.electric.ui2;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.kj.electric.model.Release;
import com.kj.electric.prefs.Launcher;
import com.kj.electric.prefs.SharedPrefsHelper;
import com.kj.electric.prefs.StringUtils;
import com.kj.electric.prefs.ImageNotifier;
import com.kj.electric.cache.CacheStore;
import com.kj.electric.cache.ElectricDatabase;
import com.kj.electric.service.CounterStore;
import com.kj.electric.service.MService;
import com.kj.electric.service.ServerRequest;
import com.kj.electric.view.Asset;
import com.kj.electric.view.MessageHandler;
import com.kj.electric.view.PageView;
import com.kj.electric.view.PanelView;

import java.io.IOException;
import java.io.InputStream;

public final class Main extends Activity
{
	/**
	 * The flipper's two children; onCreate picks their order by pageKey.
	 */
	private PageView pageView;
	private PanelView sidePanel;
	
	private Context context;
	private ViewFlipper flipper;
	
	/**
	 * Set by showNextPage or the special-key start and never cleared; while false, Back flips
	 * forward instead of leaving.
	 */
	private boolean onSecondPage = false;
	/**
	 * True after showPreviousPage and cleared by showNextPage; while true, Back flips to the panel
	 * again.
	 */
	private boolean atFirstPage = false;
	/**
	 * When false, onStop finishes the activity.
	 */
	private boolean keepAlive = false;
	
	/**
	 * The intent's key for this activity, used in both CounterStore and CacheStore.
	 */
	private String pageKey;
	
	private AnimationSet enterFromRight;
	private AnimationSet exitToLeft;
	
	private AnimationSet enterFromLeft;
	private AnimationSet exitToRight;
	
	/**
	 * Static, so every instance shares them; both stay null until an onCreate sets them.
	 */
	private static Typeface typeface;
	private static Bitmap bottom;
	
	/**
	 * Built at most once per process, as a bitmap 2 pixels wide. For a 720 px wide screen its
	 * height is (int)86.83 + ((int)11.498 << 1) = 86 + 22 = 108.
	 */
	private final void buildBottomShadow()
	{
		try
		{
			if (bottom == null)
			{
				final int panelH = (int)(getResources().getDisplayMetrics().widthPixels * 0.63472 * 0.19) + ((int)(getResources().getDisplayMetrics().widthPixels * 0.03194 * 0.5) << 1);
				
				bottom = Bitmap.createBitmap(2, panelH, Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(bottom);
				
				RectF rect = new RectF(0, 0, 2, panelH);
				Paint paint = new Paint();
				
				// The whole strip is filled dark first, then one-pixel grey rows are drawn over
				// rows 1 and 2, so row 0 and the rows below 2 stay dark.
				paint.setColor(Color.argb(165, 0, 0, 0));
				
				canvas.drawRect(rect, paint);
				rect = new RectF(0, 1, 2, 2);
				
				paint.setColor(Color.argb(204, 114, 113, 113));
				
				canvas.drawRect(rect, paint);
				rect = new RectF(0, 2, 2, 3);
				
				paint.setColor(Color.argb(89, 114, 113, 113));
				canvas.drawRect(rect, paint);
			}
		}
		catch (GuardedException error)
		{}
	}
	
	private final MessageHandler messageHandler = new MessageHandler()
	{
		// Makes message code 4 take effect once per activity; later code-4 messages are ignored.
		private boolean handled = false;
		
		@Override
		public void handleMessage(Message message)
		{
			try
			{
				if (message.what == 1)
				{
					showNextPage();
				}
				else if (message.what == 2 && message.obj instanceof Release)
				{
					final Release release = (Release)message.obj;
					// The release is set before the flip, so the page is up to date when it slides
					// in.
					pageView.setRelease(release);
					showPreviousPage();
				}
				else if (message.what == 3 && message.obj instanceof Release)
				{
					final Release release = (Release)message.obj;
					
					if (release != null)
					{
						StringUtils.showToast(context, release.getTitle(), Toast.LENGTH_SHORT);
					}
				}
				else if (message.what == 4 && message.obj instanceof Release)
				{
					final Release release = (Release)message.obj;
					
					if (!handled)
					{
						handled = true;
						
						// A release with no media is marked empty in CacheStore under its title.
						if (release.getMediaCount() == 0)
						{
							CacheStore.markEmpty(context, release.getTitle());
						}
						
						// arg1 of 1 asks for the release to be queued and MService started.
						if (message.arg1 == 1)
						{
							CacheStore.markQueued(context, release.getTitle());
							Launcher.start(context);
							
							Intent intent = new Intent(context, MService.class);
							// The service gets an int extra of 98 and the release title, under
							// keys returned by lookup calls.
							intent.putExtra(StringUtils.decode(ServerRequest.lookup(-1, "")), 98);
							intent.putExtra(ElectricDatabase.lookup("", 126), release.getTitle());
							startService(intent);
						}
					}
				}
			}
			catch (GuardedException error)
			{}
		}
	}; 
	
	/**
	 * Slides content rightward to the previous child; onSecondPage is left unchanged.
	 */
	private final void showPreviousPage()
	{
		try
		{
			atFirstPage = true;
			
			flipper.setInAnimation(enterFromLeft);
			flipper.setOutAnimation(exitToRight);
			flipper.showPrevious();
		}
		catch (GuardedException error)
		{}
	}
	
	/**
	 * Refreshes the side panel after starting the flip, so it shows current data.
	 */
	private final void showNextPage()
	{
		try
		{
			onSecondPage = true;
			atFirstPage = false;
			
			flipper.setInAnimation(enterFromRight);
			flipper.setOutAnimation(exitToLeft);
			flipper.showNext();
			
			sidePanel.refresh();
		}
		catch (GuardedException error)
		{}
	}
	
	/**
	 * Four 500 ms one-shot slides of one screen width; on a 720 px screen enterFromRight moves
	 * from x = 720 to 0.
	 */
	private final void initSlideAnimations()
	{
		try
		{
			final int moveDist = getResources().getDisplayMetrics().widthPixels;
			
			TranslateAnimation moveAnim1 = new TranslateAnimation(moveDist, 0, 0, 0);
			moveAnim1.setRepeatCount(0);
			moveAnim1.setDuration(500);
			
			enterFromRight = new AnimationSet(true);
			enterFromRight.addAnimation(moveAnim1);
			
			moveAnim1 = new TranslateAnimation(0, -moveDist, 0, 0);
			moveAnim1.setRepeatCount(0);
			moveAnim1.setDuration(500);
			
			exitToLeft = new AnimationSet(true);
			exitToLeft.addAnimation(moveAnim1);
			
			moveAnim1 = new TranslateAnimation(-moveDist, 0, 0, 0);
			moveAnim1.setRepeatCount(0);
			moveAnim1.setDuration(500);
			
			enterFromLeft = new AnimationSet(true);
			enterFromLeft.addAnimation(moveAnim1);
			
			moveAnim1 = new TranslateAnimation(0, moveDist, 0, 0);
			moveAnim1.setRepeatCount(0);
			moveAnim1.setDuration(500);
			
			exitToRight = new AnimationSet(true);
			exitToRight.addAnimation(moveAnim1);
		}
		catch (GuardedException error)
		{}
	}
	
	public static Bitmap getBottom()
	{
		return bottom;
	}
	
	public static Typeface getTypeface()
	{
		return typeface;
	}
	
	/**
	 * Divides by density and adds 0.5 before truncating, so 151 px at density 2.0 gives 75.5 + 0.5
	 * = 76. Returns 0 if a GuardedException is caught.
	 */
	public final static int px2dip(Context context, float pixels)
	{
		int result = 0;
		
		try
		{
			final float scale = context.getResources().getDisplayMetrics().density;
			result = (int)(pixels / scale + 0.5f);
		}
		catch (GuardedException error)
		{}
		
		return result;
	}
	
	/**
	 * Draws a white rounded rectangle (radius 6), then draws the bitmap in SRC_IN mode so only
	 * pixels inside the corners remain. It recycles the input and returns the copy; on any
	 * exception, including null input, it returns the argument unchanged.
	 */
	public static Bitmap roundImage(Bitmap bitmap)
	{
		try
		{
			PorterDuffXfermode porterDuffMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
			
			final int w = bitmap.getWidth();
			final int h = bitmap.getHeight();
			
			Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(output);
			
			Paint paint = new Paint();
			Rect rect = new Rect(0, 0, w, h);
			RectF rectF = new RectF(rect);
			
			final float roundPx = 6;
		    paint.setAntiAlias(true);
		    canvas.drawARGB(0, 0, 0, 0);
		    paint.setColor(Color.WHITE);
		    canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
		    paint.setXfermode(porterDuffMode);  
	        canvas.drawBitmap(bitmap, rect, rect, paint);
	        
	        bitmap.recycle();
	        bitmap = output;
		}
		catch (Exception error)
		{}
		
		return bitmap;
	}
	
	/**
	 * Returns null for null input. Otherwise it trims and copies characters until the width would
	 * pass length. Uppercase A–Z and characters above 255 weigh two, others one: "ABc" with length
	 * 4 gives A=2, B=4, c=5, so the result is "AB".
	 */
	public static String subStringM(String value, int length)
	{
		String result = null;
		
		if (value != null)
		{
			StringBuffer buffer = new StringBuffer();
			
			final char[] chars = value.trim().toCharArray();
			
			int count = 0;
			
			for (int index = 0; index < chars.length; index++)
			{
				final char current = chars[index];
				
				// Characters outside Latin-1 and uppercase letters count as two
				if (current > 255 || current < 0 || (current >= 65 && current <= 90))
				{
					count = count + 2;
				}
				else
				{
					count++;
				}
				
				if (count > length)
				{
					break;
				}
				
				buffer.append(chars[index]);
			}
			
			try
			{
				// Round-trips the text through the platform default charset; if that throws, the
				// raw buffer text is used.
				result = new String(buffer.toString().getBytes());
			}
			catch (Exception error)
			{
				result = buffer.toString();
			}
		}
		
		return result;
	}
	
	/**
	 * The asset path is a fixed prefix plus the Asset's string form; it returns null if opening or
	 * closing fails.
	 */
	public final Bitmap getImage(Asset image)
	{
		Bitmap result = null;
		
		try
		{
			final InputStream inputStream = context.getAssets().open(ServerRequest.lookup(64, "") + image);
			result = BitmapFactory.decodeStream(inputStream);
			inputStream.close();
		}
		catch (IOException error)
		{}
		
		return result;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Window features must be requested before setContentView below.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		if (getIntent() == null)
		{
			finish();
		}
		else
		{
			context = getApplicationContext();
			
			typeface = Typeface.create(ElectricDatabase.lookup("", 242), Typeface.NORMAL);
			
			if (typeface == null)
			{
				typeface = Typeface.DEFAULT;
			}
			
			buildBottomShadow();
			
			final boolean isMusic = getIntent().getBooleanExtra(ImageNotifier.decodeString("", 5), false);
			pageKey = getIntent().getStringExtra(ElectricDatabase.lookup("", 274));
			
			// Records this task's id under pageKey; onStop removes it.
			CounterStore.getInstance().setCount(pageKey, getTaskId());
			
			final Release release = CacheStore.getDetail(context, pageKey);
			
			flipper = new ViewFlipper(context);
			flipper.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			flipper.setBackgroundColor(Color.WHITE);
			
			setContentView(flipper);
			
			pageView = new PageView(this, messageHandler, release, isMusic);
			sidePanel = new PanelView(this, messageHandler);
			
			// For the special key the panel is added first and stays on screen, and pageView is
			// inserted before it, so showPreviousPage reveals the page. Here no release is
			// required.
			if (pageKey.equals(ImageNotifier.decodeString("", 156)))
			{
				onSecondPage = true;
				keepAlive = true;
				
				flipper.addView(sidePanel);
				flipper.addView(pageView, 0);
				
				sidePanel.refresh();
			}
			else
			{
				if (release == null)
				{
					finish();
					return;
				}
				else
				{
					if (SharedPrefsHelper.getSavedFlagH(context))
					{
						// When the saved flag is set, a home-screen shortcut is made with the
						// rounded asset image. setComponent replaces the PageView class with Main,
						// so the shortcut reopens this activity in a new task left out of recents.
						final Bitmap roundBitmap = roundImage(getImage(Asset.u));
						final Intent intent = new Intent(context, PageView.class);
						
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
						intent.setComponent(new ComponentName(context.getPackageName(), Main.class.getName()));
						intent.putExtra(ServerRequest.lookup(106, ""), ServerRequest.lookup(154, ""));
						
						StringUtils.createShortcut(roundBitmap, ElectricDatabase.lookup("", 196), context.getPackageName(), intent, getApplicationContext());
					}
					
					// The activity stays alive after onStop unless the intent's boolean extra is
					// true.
					keepAlive = !getIntent().getBooleanExtra(ServerRequest.lookup(4, ""), false);
					
					// The page is shown first and the panel is next in line for showNextPage.
					flipper.addView(pageView);
					flipper.addView(sidePanel);
				}
			}
			
			initSlideAnimations();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean result = false;
		
		if (keyCode == KeyEvent.KEYCODE_BACK && !onSecondPage)
		{
			showNextPage();
		}
		else if (keyCode == KeyEvent.KEYCODE_BACK && atFirstPage)
		{
			showNextPage();
		}
		else
		{
			result = super.onKeyDown(keyCode, event);
		}
		
		return result;
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
		
		CounterStore.getInstance().removeCount(pageKey);
		
		// Only finishes when keepAlive is false and a key was set.
		if (!keepAlive && pageKey != null)
		{
			finish();
		}
	}
}
