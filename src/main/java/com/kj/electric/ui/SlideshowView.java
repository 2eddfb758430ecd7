/*
 * Shows a set of AppInfo records, looked up by the names in the launching Intent, as swipeable
 * slides in a ViewFlipper with dot indicators. Mode 3 adds a title and a row of two buttons below
 * the slides, and any other mode adds a corner button. The constructor reads the extras and loads
 * the items. It then asks the handler to start Mservice once and builds the layout. While
 * auto-sliding, a worker thread posts message 16 every five seconds to step one slide; a fling
 * posts 17, which steps once and restarts that timer. The first display and first click of each
 * position are reported to Mservice, and opening an item starts Dservice. Bitmaps made here or
 * delivered by the image loader are collected in one list and recycled when the view detaches.
 */
package com.kj.electric.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.kj.electric.PManager;
import com.kj.electric.data.AppDatabase;
import com.kj.electric.data.AppInfo;
import com.kj.electric.data.Session;
import com.kj.electric.net.ConnectionType;
import com.kj.electric.net.Dservice;
import com.kj.electric.net.ImageCacheLoader;
import com.kj.electric.net.Mservice;
import com.kj.electric.utils.ActivityStack;
import com.kj.electric.utils.BitmapUtils;
import com.kj.electric.utils.DeviceUtils;
import com.kj.electric.utils.DialogUtils;
import com.kj.electric.utils.NetworkUtils;
import com.kj.electric.utils.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

public class SlideshowView extends RelativeLayout implements View.OnClickListener, GestureDetector.OnGestureListener, Runnable {

	/**
	 * Passed as the string argument to the lookup and decode helpers called throughout this class.
	 */
	public static final String EMPTY_TEXT = "";
	public static final String EMPTY_PREFIX = "";
	public static final String EMPTY_SUFFIX = "";

	/**
	 * Static, so one lock is shared by every instance; it guards the direction writes in onFling.
	 */
	private static final Object LOCK = new java.lang.Object();

	/**
	 * Runs run(); created by startAutoSlide and interrupted by stopAutoSlide.
	 */
	private Thread worker;
	private ViewFlipper flipper;
	/**
	 * Direction of the next advanceSlide step; onFling sets it, and startAutoSlide resets it to
	 * forward.
	 */
	private boolean forward = true;
	/**
	 * Set true by startAutoSlide; stopAutoSlide clears it and then restores the value it had on
	 * entry.
	 */
	private boolean running = true;
	/**
	 * Position in items of the slide on screen, kept within 0..size-1 by advanceSlide and used to
	 * highlight a dot, report views and open the item.
	 */
	private int currentIndex = 0;
	private Context context;
	private Activity activity;
	/**
	 * Result of AppDatabase.queryByNames; slides, dots and reports are all indexed by position in
	 * this list.
	 */
	private List<AppInfo> items;
	private Handler handler;
	/**
	 * Fed from the flipper's touch listener with this view as listener, so flings and single taps
	 * on a slide reach onFling and onSingleTapUp.
	 */
	private GestureDetector touchGestures;
	/**
	 * Built in createAnimations; advanceSlide picks the next pair or the prev pair by direction.
	 */
	private AnimationSet nextInAnim;
	private AnimationSet nextOutAnim;
	private AnimationSet prevInAnim;
	private AnimationSet prevOutAnim;
	/**
	 * One indicator per item; created only when there are at least two items, which is also the
	 * only case in which advanceSlide reads it.
	 */
	private ImageView[] dots;
	private Bitmap dotNormal;
	private Bitmap dotSelected;
	/**
	 * Parent for the built views: this view itself, or the grey inner panel in mode 3.
	 */
	private RelativeLayout rootLayout;

	private ImageCacheLoader loader;
	/**
	 * Read from the intent with default 1; mode 3 also switches getViewSize into its
	 * third-argument variant.
	 */
	private int mode;

	private boolean transparent;
	private int itemWidth;

	/**
	 * Collects every bitmap drawn here or delivered by imageCallback so recycleBitmaps can free
	 * them on detach.
	 */
	private List<Bitmap> bitmaps;

	/**
	 * Static, so the INIT start of Mservice happens once per process until some view detaches and
	 * clears it.
	 */
	private static boolean serviceStarted = false;

	/**
	 * Positions already reported as shown or clicked, so each position is reported at most once
	 * per view.
	 */
	private List<Integer> shownPositions = new ArrayList<Integer>();
	private List<Integer> clickedPositions = new ArrayList<Integer>();

	/**
	 * Package names of the activities that resolve the intent built in the constructor.
	 */
	private List<String> packageNames = new ArrayList<String>();

	/**
	 * Builds the whole view synchronously. It reads the names array, an int mode defaulting to 1
	 * and a transparency flag defaulting to false from the intent. With no items it stops before
	 * any layout is built.
	 */
	public SlideshowView(Context context, Activity activity, Intent intent) {
		super(context);
		this.setFocusable(true);
		this.setFocusableInTouchMode(true);
		this.requestFocus();

		this.context = context;
		this.activity = activity;

		this.loader = ImageCacheLoader.getInstance(context);

		createHandler();

		// Action and category come from the decoding helpers; only activities matching by default
		// are returned, and each one's package is collected.
		Intent homeIntent = new Intent(decodeText(5, SlideshowView.EMPTY_TEXT));
		homeIntent.addCategory(DialogUtils.lookup(2, 114, SlideshowView.EMPTY_SUFFIX));
		List<ResolveInfo> installedPackages = this.context.getPackageManager().queryIntentActivities(
				homeIntent, PackageManager.MATCH_DEFAULT_ONLY);
		for (int i = 0; i < installedPackages.size(); i++) {
			this.packageNames.add(installedPackages.get(i).activityInfo.packageName);
		}

		String[] names = intent.getStringArrayExtra(DeviceUtils.lookup(3, 51, EMPTY_SUFFIX));
		this.mode = intent.getIntExtra(Session.decodeString(3, EMPTY_SUFFIX), 1);
		this.transparent = intent.getBooleanExtra(decodeText(3, EMPTY_TEXT), false);

		// Must run before the empty check below, since it is what fills items.
		loadItems(names);

		this.touchGestures = new GestureDetector(this);

		// Queued rather than handled inline, so the one-time Mservice INIT start runs after the
		// constructor returns.
		handler.sendEmptyMessage(1);

		// Created before setupLayout because every builder method adds the bitmaps it draws to
		// this list.
		this.bitmaps = new ArrayList<Bitmap>();

		// no ad to show: loadItems has finished the activity
		if (this.items == null || this.items.size() <= 0) {
			return;
		}

		setupLayout();
		this.setFocusable(true);
		this.setFocusableInTouchMode(true);
		this.requestFocus();

		// Reports the first slide, index 0, as shown.
		reportViewed();
	}

	/**
	 * Adds a horizontal row of dots, as wide as a slide, below view id 9 (the mode 3 title), with
	 * dotPadding as its bottom margin. dotMargin and dotPadding also size the three circle
	 * bitmaps. setupLayout passes px8 and px8/2.
	 */
	private final void addIndicatorRow(int dotMargin, int dotPadding) {
		try {
			LinearLayout dotLayout = new LinearLayout(context);
			RelativeLayout.LayoutParams dotLayoutParams = new RelativeLayout.LayoutParams(this.itemWidth,
					LayoutParams.WRAP_CONTENT);
			dotLayoutParams.setMargins(0, 0, 0, dotPadding);
			dotLayoutParams.addRule(RelativeLayout.BELOW, 9);

			LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			ll.setMargins(0, 0, 0, 0);

			dotLayout.setLayoutParams(dotLayoutParams);
			dotLayout.setGravity(Gravity.CENTER);
			dotLayout.setOrientation(LinearLayout.HORIZONTAL);
			dotLayout.setBackgroundColor(Color.TRANSPARENT);

			this.dotSelected = BitmapUtils.createColoredCircle(dotMargin, dotPadding);
			this.dotNormal = BitmapUtils.createGrayCircle(dotMargin, dotPadding);

			this.bitmaps.add(this.dotNormal);
			this.bitmaps.add(this.dotSelected);

			Bitmap bitmap = BitmapUtils.createCircleMask(dotMargin, dotPadding);
			BitmapDrawable dotMask = new BitmapDrawable(bitmap);

			this.bitmaps.add(bitmap);

			dots = new ImageView[items.size()];
			for (int i = 0; i < items.size(); i++) {
				dots[i] = new ImageView(context);
				dots[i].setLayoutParams(ll);
				dots[i].setBackgroundDrawable(dotMask);
				dots[i].setPadding(1, 1, 1, 1);
				dots[i].setImageBitmap(i == this.currentIndex ? this.dotSelected : this.dotNormal);
				dots[i].setTag(AppDatabase.lookup(EMPTY_TEXT, 5));
				dotLayout.addView(dots[i]);

				// The first dot keeps zero margins and each later dot gets fresh params with a
				// left margin of dotMargin, so spacing falls only between dots.
				ll = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				ll.setMargins(dotMargin, 0, 0, 0);
			}

			// Id 1 is what the flipper's BELOW rule in buildSlides anchors to.
			dotLayout.setId(1);
			rootLayout.addView(dotLayout);

		} catch (IgnoredException e) {

		}
	}

	/**
	 * Fills items from the database and finishes the host activity when names or the result is
	 * empty. Finishing does not return from this method, so the query still runs; the
	 * constructor's own empty check is what skips the layout.
	 */
	private final void loadItems(String[] names) {
		try {
			if (names == null || names.length <= 0) {
				if (this.activity != null)
					this.activity.finish();
			}

			AppDatabase db = AppDatabase.getInstance(this.context);
			this.items = db.queryByNames(names);

			if (this.items == null || this.items.size() <= 0) {
				if (this.activity != null)
					this.activity.finish();
			}
		} catch (IgnoredException e) {

		}
	}

	/**
	 * Creates the flipper (id 2, an itemWidth square, below id 1) and one page per item. Each page
	 * holds a background image and, unless the item's button type equals a looked-up value, an
	 * overlay button. slideSize is the full view size from getViewSize with true, and padding is
	 * px4.
	 */
	private final void buildSlides(int slideSize, int padding) {
		flipper = new ViewFlipper(context);
		RelativeLayout.LayoutParams paramsSlide = new RelativeLayout.LayoutParams(this.itemWidth, this.itemWidth);
		paramsSlide.addRule(RelativeLayout.BELOW, 1);
		paramsSlide.setMargins(0, 0, 0, 0);

		// Overlay button height is 26.55% of slideSize; slideSize 600 gives floor(159.3) = 159.
		int membperH = (int) Math.floor(slideSize * 0.2655f);

		flipper.setBackgroundColor(Color.TRANSPARENT);
		flipper.setLayoutParams(paramsSlide);
		flipper.setAutoStart(false);
		flipper.setId(2);
		flipper.setPadding(2, 2, 2, 2);

		// Returning true consumes the down event, so the detector keeps receiving the rest of the
		// gesture and can recognise flings and taps.
		flipper.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				try {
					SlideshowView.this.touchGestures.onTouchEvent(event);
					return true;
				} catch (IgnoredException e) {

				}
				return false;
			}
		});

		rootLayout.addView(flipper);

		LayoutParams slideParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Both branches build the same params, since FILL_PARENT and MATCH_PARENT are the same
		// constant.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			slideParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		} else {
			slideParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		}

		int screenWidth = getResources().getDisplayMetrics().widthPixels;
		// Value passed to createRoundedSquare: 7 on screens up to 480 px wide, 14 otherwise.
		float mscale = screenWidth <= 480 ? 7f : 14f;

		// One drawable is shared as the background of every slide's image.
		Bitmap bb2 = BitmapUtils.createRoundedSquare(this.itemWidth, mscale);
		BitmapDrawable bitmapDrawable2 = new BitmapDrawable(bb2);

		this.bitmaps.add(bb2);

		// Slide image ids start at 10 and rise by one per item, so positions 7, 8 and the default
		// can ALIGN_BOTTOM to their own page's image.
		int id = 10;
		for (int i = 0; i < this.items.size(); i++) {
			AppInfo item = this.items.get(i);

			RelativeLayout rl2 = new RelativeLayout(context);
			rl2.setLayoutParams(slideParams);

			ImageView iv = new ImageView(context);
			iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
			iv.setBackgroundDrawable(bitmapDrawable2);
			iv.setLayoutParams(slideParams);
			iv.setId(id);
			iv.setPadding(2, 2, 2, 2);

			rl2.addView(iv);

			try {
				// Failures are swallowed so one item cannot stop the remaining slides; the bitmap
				// itself arrives later through imageCallback.
				this.loader.loadImage(item, iv, this.imageCallback);
			} catch (Exception e) {
			}

			String s3 = item.getButtonType();
			if (!s3.equals(NetworkUtils.lookup(EMPTY_SUFFIX, 2, 59))) {
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(slideSize, membperH);

				int pos = item.getButtonPosition();
				// Positions form a 3x3 grid: 1 to 3 are top left, centre and right; 4 to 6 are the
				// middle row; 7 and 8 are bottom left and centre against the image's bottom; any
				// other value goes bottom right. Margins apply padding only on the edges being
				// aligned to.
				switch (pos) {
				case 1:
					params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
					params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
					params.setMargins(padding, padding, 0, 0);
					break;
				case 2:
					params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
					params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					params.setMargins(0, padding, 0, 0);
					break;
				case 3:
					params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
					params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
					params.setMargins(0, padding, padding, 0);
					break;
				case 4:
					params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
					params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
					params.setMargins(padding, 0, 0, 0);
					break;
				case 5:
					params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
					break;
				case 6:
					params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
					params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
					params.setMargins(0, 0, padding, 0);
					break;
				case 7:
					params.addRule(RelativeLayout.ALIGN_BOTTOM, id);
					params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
					params.setMargins(padding, 0, 0, padding);
					break;
				case 8:
					params.addRule(RelativeLayout.ALIGN_BOTTOM, id);
					params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					params.setMargins(0, 0, 0, padding);
					break;
				default:
					params.addRule(RelativeLayout.ALIGN_BOTTOM, id);
					params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
					params.setMargins(0, 0, padding, padding);
					break;
				}

				// The tag lets onClick route this button; its image comes from loadOverlayImage.
				ImageView remind = new ImageButton(context);
				remind.setBackgroundColor(Color.TRANSPARENT);
				remind.setLayoutParams(params);
				remind.setTag(DeviceUtils.lookup(4, 113, EMPTY_SUFFIX));
				remind.setOnClickListener(this);
				remind.setPadding(0, 0, 0, 0);
				remind.setScaleType(ImageView.ScaleType.FIT_START);

				rl2.addView(remind);

				this.loader.loadOverlayImage(item, remind, this.imageCallback, true);
			}

			flipper.addView(rl2);

			id++;
		}
	}

	/**
	 * Adds a button straddling the flipper's top-right corner through negative margins of half the
	 * wrapper size. Example with px 30: margin floor(5.6) = 5 and wrapper (int)(30 + 6.5) = 36, so
	 * it is offset by -18 on both sides and its image sits 6 px down.
	 */
	private final void addCornerButton(int px, int dimension) {
		try {
			int margin = (int) Math.floor(5.6);
			int closeButtonSize = (int) (px + margin * 1.3d);

			RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(
					closeButtonSize, closeButtonSize);

			RelativeLayout.LayoutParams complex = new RelativeLayout.LayoutParams(
					px, px);

			RelativeLayout closeButtontWapper = new RelativeLayout(context);

			ImageView close = new ImageView(context);

			Bitmap bitmap3 = BitmapUtils.createRoundedBorder(px, dimension);
			BitmapDrawable dotMask3 = new BitmapDrawable(bitmap3);

			this.bitmaps.add(bitmap3);

			ll.addRule(RelativeLayout.ALIGN_RIGHT, 2);
			ll.addRule(RelativeLayout.ALIGN_TOP, 2);
			ll.setMargins(0, -closeButtonSize / 2, -closeButtonSize / 2, 0);
			closeButtontWapper.setLayoutParams(ll);
			closeButtontWapper.setBackgroundColor(Color.TRANSPARENT);

			complex.setMargins(0, (int) (margin * 1.3d), 0, 0);

			close.setLayoutParams(complex);
			close.setTag(Session.decodeString(2, EMPTY_SUFFIX));
			close.setOnClickListener(this);
			close.setBackgroundDrawable(dotMask3);
			close.setPadding(5, 5, 5, 5);
			Bitmap bitmap = BitmapUtils.createCrossBitmap(px);
			close.setImageBitmap(bitmap);

			closeButtontWapper.addView(close);
			rootLayout.addView(closeButtontWapper);
		} catch (IgnoredException e) {

		}
	}

	/**
	 * The no-argument Handler binds to the constructing thread's looper. Message 1 starts Mservice
	 * with INIT once per process. Message 16 is one timer step. Message 17 steps after a fling and
	 * restarts the worker, so the five-second wait starts over.
	 */
	private final void createHandler() {
		try {
			handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {

					try {
						if (msg.what == 1) {
							if (!SlideshowView.serviceStarted) {
								Intent intent = new Intent(context, Mservice.class);
								intent.setAction(ConnectionType.INIT.toString());
								context.startService(intent);
								SlideshowView.serviceStarted = true;
							}
						} else if (msg.what == 16) {
							SlideshowView.this.advanceSlide();
						} else if (msg.what == 17) {
							SlideshowView.this.advanceSlide();
							SlideshowView.this.startAutoSlide();
						}
					} catch (IgnoredException e) {

					}
				}
			};

		} catch (IgnoredException e) {

		}
	}

	/**
	 * itemWidth comes from getViewSize with false and drives slide width, animation distance, dot
	 * size and button sizes. The density buckets set s: up to 160 dpi gives 0.8, up to 240 gives
	 * 1.1, up to 320 gives 1.2, below 480 gives 1.3, and 480 or more gives 1.6. That last bucket
	 * rises to 1.8 when the shorter side is exactly 720.
	 */
	private final void setupLayout() {
		this.itemWidth = ImageCacheLoader.getViewSize(context, false, mode == 3);

		createAnimations();

		float s = 1.0f;
		int density = getResources().getDisplayMetrics().densityDpi;
		float d = getResources().getDisplayMetrics().density;

		// Shorter side of the display, so the result does not depend on orientation.
		int width = getResources().getDisplayMetrics().widthPixels > getResources().getDisplayMetrics().heightPixels ? getResources().getDisplayMetrics().heightPixels
				: getResources().getDisplayMetrics().widthPixels;
		if (density <= 160) {
			s = 0.8f;
		} else if (density > 160 && density <= 240) {
			s = 1.1f;
		} else if (density > 240 && density <= 320) {
			s = 1.2f;
		} else if (density > 320 && density < 480) {
			s = 1.3f;
		} else if (density >= 480) {
			s = 1.6f;
			if (width == 720) {
				s = 1.8f;
			}
		}

		float px = this.itemWidth * 0.11f;

		// px is 11% of itemWidth, turned into dp, rounded and scaled. Example: itemWidth 600,
		// density 2.0 and s 1.2 give 66/2 + 0.5 = 33.5, times 1.2 = 40, so px2 = 20 and px4 = 10.
		int px1 = (int) Math.floor((px / d + 0.5) * s);
		int px2 = px1 / 2;
		int px4 = px2 / 2;

		// About 3.95% of itemWidth for the dots: 600 gives floor(23.7) = 23 and px9 = 11.
		int px8 = (int) (Math.floor(this.itemWidth * 0.039506175f));
		int px9 = px8 / 2;
		int mScreenSize = ImageCacheLoader.getViewSize(this.context, true, this.mode == 3);

		LayoutParams home = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			home = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		} else {
			home = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		}

		this.setLayoutParams(home);
		this.setGravity(Gravity.CENTER);
		this.setBackgroundColor(this.mode == 2 && !this.transparent ? Color.TRANSPARENT : 0x44000000);

		this.rootLayout = this;

		// Mode 3 wraps the content in a grey panel padded by px4, with a title (id 9) that the dot
		// row is placed below.
		if (mode == 3) {
			RelativeLayout l = new RelativeLayout(context);
			l.setBackgroundColor(0xFF575757);
			l.setGravity(Gravity.CENTER);
			l.setPadding(px4, px4, px4, px4);
			this.addView(l);

			this.rootLayout = l;

			LinearLayout.LayoutParams parama = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			TextView textiew = new TextView(context);
			textiew.setLayoutParams(parama);
			textiew.setText(DeviceUtils.lookup(6, 1, EMPTY_SUFFIX));

			// Same dp-and-scale conversion as px1: density 2.0 and s 1.2 give (12 + 0.5) * 1.2 =
			// 15.
			textiew.setTextSize((int) ((24 / d + 0.5f) * s));

			textiew.setTextColor(Color.WHITE);
			textiew.setPadding(px1, 0, 0, px2 / 2);
			textiew.setBackgroundColor(Color.TRANSPARENT);
			textiew.setId(9);

			this.rootLayout.addView(textiew);
		}

		if (this.items.size() > 1) {
			addIndicatorRow(px8, px9);
		}

		buildSlides(mScreenSize, px4);

		// Modes other than 3 get the corner button; mode 3 gets a centred row of two buttons below
		// the flipper (id 2).
		if (mode != 3) {
			addCornerButton(px1, px2);
		} else if (mode == 3) {
			// Row padding, button height and width are 2%, 15.1% and 40% of itemWidth, each scaled
			// by s and floored: itemWidth 600 and s 1.2 give 14, 108 and 288.
			float rowPadding = this.itemWidth * 0.02f;
			rowPadding = (float) Math.floor(rowPadding * s);

			float buttonHeight = this.itemWidth * 0.151f;
			buttonHeight = (float) Math.floor(buttonHeight * s);

			float buttonWidth = this.itemWidth * 0.4f;
			buttonWidth = (float) Math.floor(buttonWidth * s);

			// Value passed to the rounded-rect builders: 12*s by default, 24*s when the shorter
			// side is at least 1080, 8*s when at most 480.
			float px3 = 12f * s;

			if (width >= 1080) {
				px3 = 24f * s;
			} else if (width <= 480) {
				px3 = 8f * s;
			}

			RelativeLayout.LayoutParams buttonRowParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			buttonRowParams.setMargins(0, 0, 0, 0);
			buttonRowParams.addRule(RelativeLayout.BELOW, 2);
			buttonRowParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

			LinearLayout llc = new LinearLayout(context);

			llc.setLayoutParams(buttonRowParams);
			llc.setBackgroundColor(Color.TRANSPARENT);
			llc.setOrientation(LinearLayout.HORIZONTAL);
			llc.setGravity(Gravity.CENTER);
			llc.setPadding(0, (int) rowPadding, 0, 0);

			this.rootLayout.addView(llc);

			LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			buttonParams.setMargins(0, 0, 0, 0);

			// The first button uses a coloured rounded rectangle and the second a plain one; both
			// are tagged so onClick can tell them apart.
			Bitmap bsignal = BitmapUtils.createColoredRoundedRect((int) buttonWidth, (int) buttonHeight, px3);
			BitmapDrawable bsignalDrawable = new BitmapDrawable(bsignal);

			this.bitmaps.add(bsignal);

			TextView score2 = new TextView(context);
			score2.setTag(DeviceUtils.lookup(4, 22, EMPTY_SUFFIX));
			score2.setText(Session.decodeString(1, EMPTY_SUFFIX));
			score2.setTextColor(Color.WHITE);
			score2.setGravity(Gravity.CENTER);
			score2.setLayoutParams(buttonParams);
			score2.setOnClickListener(this);
			score2.setBackgroundDrawable(bsignalDrawable);
			score2.setPadding(0, 0, 0, 0);

			llc.addView(score2);

			Bitmap b2 = BitmapUtils.createRoundedRect((int) buttonWidth, (int) buttonHeight, px3);
			BitmapDrawable dotMask2 = new BitmapDrawable(b2);
			this.bitmaps.add(b2);

			buttonParams.setMargins(px1, 0, 0, 0);

			TextView score = new TextView(context);
			score.setTag(AppInfo.lookup(EMPTY_TEXT, 5, 33));
			score.setText(NetworkUtils.lookup(EMPTY_SUFFIX, 5, 117));
			score.setTextColor(Color.WHITE);
			score.setGravity(Gravity.CENTER);
			score.setLayoutParams(buttonParams);
			score.setOnClickListener(this);
			score.setBackgroundDrawable(dotMask2);
			score.setPadding(0, 0, 0, 0);

			llc.addView(score);
		}
	}

	/**
	 * Builds four 500 ms horizontal moves of exactly itemWidth. Next enters from the right and
	 * leaves to the left; previous does the reverse. Must run after itemWidth is set, which
	 * setupLayout does first.
	 */
	private final void createAnimations() {

		try {
			TranslateAnimation inAnimation = new TranslateAnimation(this.itemWidth, 0, 0, 0);
			inAnimation.setRepeatCount(0);
			inAnimation.setDuration(500);

			this.nextInAnim = new AnimationSet(true);
			this.nextInAnim.addAnimation(inAnimation);

			TranslateAnimation outAnimation = new TranslateAnimation(0, -this.itemWidth, 0, 0);
			outAnimation.setRepeatCount(0);
			outAnimation.setDuration(500);

			this.nextOutAnim = new AnimationSet(true);
			this.nextOutAnim.addAnimation(outAnimation);

			TranslateAnimation prevInAnimation = new TranslateAnimation(-this.itemWidth, 0, 0, 0);
			prevInAnimation.setRepeatCount(0);
			prevInAnimation.setDuration(500);

			this.prevInAnim = new AnimationSet(true);
			this.prevInAnim.addAnimation(prevInAnimation);

			TranslateAnimation prevOutAnimation = new TranslateAnimation(0, this.itemWidth, 0, 0);
			prevOutAnimation.setRepeatCount(0);
			prevOutAnimation.setDuration(500);

			this.prevOutAnim = new AnimationSet(true);
			this.prevOutAnim.addAnimation(prevOutAnimation);
		} catch (IgnoredException e) {

		}
	}

	/**
	 * Steps one page in the current direction and wraps currentIndex to match the flipper's own
	 * wrap; with 3 items, forward from 2 gives 3 and then 0. It then repaints the dots and reports
	 * the new position. Fewer than two items makes it a no-op.
	 */
	private final void advanceSlide() {
		if (this.items.size() > 1) {
			if (this.forward) {
				this.currentIndex++;
				flipper.setInAnimation(this.nextInAnim);
				flipper.setOutAnimation(this.nextOutAnim);
				flipper.showNext();
			} else {
				this.currentIndex--;
				flipper.setInAnimation(this.prevInAnim);
				flipper.setOutAnimation(this.prevOutAnim);
				flipper.showPrevious();
			}

			if (this.currentIndex >= this.items.size()) {
				this.currentIndex = 0;
			} else if (this.currentIndex < 0) {
				this.currentIndex = this.items.size() - 1;
			}

			for (int i = 0; i < this.items.size(); i++) {
				dots[i].setImageBitmap(i == this.currentIndex ? this.dotSelected : this.dotNormal);
			}

			this.reportViewed();
		}
	}

	/**
	 * Starts Dservice with the mode and the current item's id, and on the first click of this
	 * position also sends CLICK to Mservice. If the close-on-click preference is set, mode 3
	 * pushes the activity and finishes the whole ActivityStack, while other modes finish only the
	 * host activity.
	 */
	private final void openCurrentItem() {
		try {
			AppInfo item = this.items.get(currentIndex);
			Intent intent = new Intent(context, Dservice.class);
			intent.setAction(AppInfo.lookup(EMPTY_TEXT, 2, 37));
			intent.putExtra(Mservice.lookup(2, 110, EMPTY_TEXT), this.mode);
			intent.putExtra(Dservice.lookup(EMPTY_TEXT, 3, 102), item.getId());

			context.startService(intent);

			if (!this.clickedPositions.contains(this.currentIndex)) {
				this.clickedPositions.add(this.currentIndex);

				Intent inn = new Intent(context, Mservice.class);
				inn.setAction(ConnectionType.CLICK.toString());
				inn.putExtra(Session.decodeString(3, EMPTY_SUFFIX), item.getId());
				context.startService(inn);
			}

			if (SharedPrefs.isCloseOnClick(context)) {
				if (this.mode == 3 && this.activity != null) {
					ActivityStack.getInstance().push(this.activity);
					ActivityStack.getInstance().finishAll();
				} else if (this.activity != null) {
					this.activity.finish();
				}
			}
		} catch (IgnoredException e) {

		}
	}

	/**
	 * Sends SHOW for the current item the first time each position is displayed.
	 */
	private final void reportViewed() {
		if (!this.shownPositions.contains(this.currentIndex)) {
			this.shownPositions.add(this.currentIndex);

			Intent inn = new Intent(context, Mservice.class);
			inn.setAction(ConnectionType.SHOW.toString());
			inn.putExtra(PManager.lookup(EMPTY_TEXT, 2), this.items.get(currentIndex).getId());
			context.startService(inn);
		}
	}

	/**
	 * Decodes an obfuscated string with a rolling XOR key.
	 */
	public static String decodeText(int sz, String arg) {
		try {
			char[] c = arg.toCharArray();
			// Since & binds tighter than ^, each char is XORed with sz & 95. sz 5 gives keys 13,
			// 24 and 35 & 95 = 3 for the first three chars; applying it again with the same sz
			// restores the input.
			sz += 8;
			for (int i = 0, length = c.length; i != length; i++, sz += 11) {
				c[i] = (char) (c[i] ^ sz & 95);
			}
			return String.valueOf(c, 0, c.length).intern();
		} catch (IgnoredException e) {
			return null;
		}
	}

	/**
	 * The callback used by ImageCacheLoader to monitor the loading of images
	 */
	private ImageCacheLoader.ImageCallback imageCallback = new ImageCacheLoader.ImageCallback() {
		@Override
		public void onImageLoaded(ImageView imageView, Bitmap bitmap) {
			// Only live bitmaps are shown, and each is recorded so recycleBitmaps frees it on
			// detach.
			if (bitmap != null && !bitmap.isRecycled()) {
				imageView.setImageBitmap(bitmap);
				bitmaps.add(bitmap);
			}
		}

		@Override
		public void onStateChanged(View view, int state) {

		}
	};

	/**
	 * Replaces any existing worker with a new one, forward; synchronized with stopAutoSlide so
	 * restarts do not interleave. Does nothing with fewer than two items.
	 */
	public synchronized void startAutoSlide() {
		try {
			if (this.items.size() > 1) {
				this.stopAutoSlide();

				this.running = true;
				this.forward = true;
				this.worker = new Thread(this);
				this.worker.start();
			}
		} catch (IgnoredException e) {

		}

	}

	/**
	 * Drops queued timer steps (16 only) and interrupts the worker, whose sleep then throws and
	 * ends run.
	 */
	public synchronized void stopAutoSlide() {
		boolean flag = this.running;
		this.running = false;

		handler.removeMessages(16);

		if (this.worker != null && this.worker.isAlive()) {
			this.worker.interrupt();
		}

		this.running = flag;
	}

	/**
	 * Each recycle sits in its own try so one failure does not skip the rest of the list.
	 */
	public void recycleBitmaps() {
		synchronized (this.bitmaps) {
			if (this.bitmaps != null) {
				for (int i = 0; i < this.bitmaps.size(); i++) {
					try {
						this.bitmaps.get(i).recycle();
					} catch (Exception e) {

					}
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		if(v.getTag().equals(NetworkUtils.lookup(EMPTY_SUFFIX, 1, 45))) {
			if(activity != null)
				activity.finish();
			else {
				WindowManager wm = (WindowManager) context.getSystemService(DialogUtils.lookup(3, 22, EMPTY_SUFFIX));
				wm.removeView(this);
			}
		} else if(v.getTag().equals(PManager.lookup(EMPTY_TEXT, 4))) {
			if(activity != null) {
				ActivityStack.getInstance().push(activity);
				ActivityStack.getInstance().finishAll();
			}
		}else if(v.getTag().equals(Dservice.lookup(EMPTY_TEXT, 5, 115))) {
			this.openCurrentItem();
		}

	}

	@Override
	protected void onDetachedFromWindow() {
		try {
			super.onDetachedFromWindow();

			handler.removeMessages(16);
			handler.removeMessages(17);
			handler.removeMessages(1);

			stopAutoSlide();
			recycleBitmaps();

			serviceStarted = false;
		} catch (IgnoredException e) {

		}
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (this.items.size() > 1) {

			this.stopAutoSlide();

			int SWIPE_MIN_DISTANCE = this.itemWidth / 4;
			float distance = e2.getX() - e1.getX();

			synchronized (LOCK) {
				if (distance >= SWIPE_MIN_DISTANCE) {
					this.forward = true;
				} else if (distance <= -SWIPE_MIN_DISTANCE) {
					this.forward = false;
				}
			}

			handler.sendEmptyMessage(17);
		}

		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		int s = SharedPrefs.getIntJ(this.context);

		boolean isWifi = NetworkUtils.isWifi(this.context);
		boolean isMobile = NetworkUtils.isMobile(this.context);

		boolean isOnline = NetworkUtils.isOnline(this.context);

		if (isOnline && s != 4 && !this.items.get(this.currentIndex).getButtonType().equals(Session.decodeString(1, EMPTY_SUFFIX))) {
			if (s != 3 || (!isMobile && !isWifi)) {
				if (s != 2 || !isMobile) {
					if (s != 1 || !isWifi) {
						return false;
					}
				}
			}
		}

		this.openCurrentItem();
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		try {
			return this.gestureDetector == null ? super.onTouchEvent(event) : this.gestureDetector.onTouchEvent(event);
		} catch (IgnoredException e) {

		}
		return false;
	}

	/**
	 * Passes flings anywhere on this view to the outer onFling and ignores every other gesture.
	 */
	private GestureDetector gestureDetector = new GestureDetector(new GestureDetector.OnGestureListener() {

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			return false;
		}

		@Override
		public void onShowPress(MotionEvent e) {

		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			return false;
		}

		@Override
		public void onLongPress(MotionEvent e) {

		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			try {
				return SlideshowView.this.onFling(e1, e2, velocityX, velocityY);
			} catch (IgnoredException ee) {
			}
			return false;
		}

		@Override
		public boolean onDown(MotionEvent e) {
			return false;
		}
	});

	@Override
	public void run() {
		try {
			while (true) {
				Thread.sleep(5000l);
				this.handler.sendEmptyMessage(16);
			}
		} catch (InterruptedException e) {

		}
	}
}
