/*
 * Builds a floating ad panel in code: a ViewFlipper with an asset image background, a small close
 * button overlapping its top-right corner, a thin gray divider under it, and a caption strip
 * holding one title line. The constructor reads the display metrics, then buildLayout derives
 * every size from the screen width. It calls buildFlipper first, because the button, divider and
 * caption are placed by rules against the flipper's id. Sizes live in static fields, so each new
 * instance overwrites them for all instances.
 */
package com.kj.electric.xfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.kj.electric.cache.ElectricDatabase;
import com.kj.electric.prefs.ImageNotifier;
import com.kj.electric.service.ServerRequest;

public class FlipAdView extends RelativeLayout {
		
	public static final int BASE_ID = 10000;
	public static final int ID_SLOT_ONE= BASE_ID+1;
	public static final int ID_SLOT_TWO = BASE_ID+2;
	public static final int ID_CLOSE_BUTTON = BASE_ID+3;
	public static final int ID_SLOT_FOUR = BASE_ID+4;
	public static final int ID_TITLE_TEXT = BASE_ID+5;
	public static final int ID_DIVIDER = BASE_ID+6;
	public static final int ID_SLOT_SEVEN = BASE_ID+7;
	public static final int ID_FLIPPER = BASE_ID+8;
	
	public static final int BOTTOM_OFFSET = 100;
	public static final int DELAY_MS = 5000;
	/**
	 * Written on each constructor call; a 720 px wide screen gives an adWidth of 540 and a
	 * unitSize of 2160/7 truncated to 308.
	 */
	public static int screenWidth;
	public static int usableHeight;
	public static int adWidth;
	public static int unitSize;
	private int densityDpi;
	
	private ViewFlipper flipper;
		
	public FlipAdView(Context context) {
				
		super(context);
		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		usableHeight = context.getResources().getDisplayMetrics().heightPixels-BOTTOM_OFFSET;
		densityDpi = context.getResources().getDisplayMetrics().densityDpi;
		
		buildLayout(context);
	}
	
	private final void buildLayout(Context context) {

		try {
			adWidth = screenWidth*3/4;
			unitSize = screenWidth*3/7;
			// The close button is a square unitSize/5 pixels wide, which is 61 for a unitSize of
			// 308.
			RelativeLayout.LayoutParams mainParams = new RelativeLayout.LayoutParams(unitSize/5, unitSize/5);
			
			buildFlipper(context,adWidth,unitSize);	
			addView(flipper);
			
			ImageView closeBtn = new ImageView(context);
			Bitmap imageBitmap = BitmapUtil.createPlaceholder(unitSize/5);
			closeBtn.setAdjustViewBounds(true);
			closeBtn.setScaleType(ScaleType.CENTER_INSIDE);
			
			closeBtn.setImageBitmap(imageBitmap);
			mainParams.addRule(RelativeLayout.ALIGN_TOP, flipper.getId());
			mainParams.addRule(RelativeLayout.ALIGN_RIGHT, flipper.getId());
			// Negative margins push the button past the flipper's top-right corner; for unitSize
			// 308 they are -924/64, truncated toward zero to -14.
			mainParams.rightMargin = unitSize*(-3)/64;
			mainParams.topMargin = unitSize*(-3)/64;
			closeBtn.setLayoutParams(mainParams);
			closeBtn.setId(ID_CLOSE_BUTTON);
			addView(closeBtn);
			
			RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(adWidth, 2);
			ImageView divider = new ImageView(context);
			dividerParams.addRule(RelativeLayout.BELOW, flipper.getId());
			// This is the same right margin the flipper uses, so the 2 px divider and the caption
			// share its right edge.
			dividerParams.rightMargin = unitSize*3/64+1;
			divider.setBackgroundColor(Color.GRAY);
			divider.getBackground().setAlpha(230);
			divider.setId(ID_DIVIDER);
			divider.setLayoutParams(dividerParams);
			addView(divider);
			
			RelativeLayout.LayoutParams descParams = new RelativeLayout.LayoutParams(adWidth, unitSize/9);
			RelativeLayout description = new RelativeLayout(context);
			descParams.addRule(RelativeLayout.BELOW, divider.getId());
			descParams.rightMargin = unitSize*3/64+1;
			description.setLayoutParams(descParams);
			description.setBackgroundDrawable(new BitmapDrawable(BitmapUtil.loadAsset(context,ElectricDatabase.lookup("",39))));
			description.getBackground().setAlpha(200);
			
			TextView titleTextView = new TextView(context);
			titleTextView.setText(ImageNotifier.decodeString("",6));
			titleTextView.setTextColor(Color.GRAY);
			// Sizes are in scaled pixels; a densityDpi of 480 or more matches no branch, so the
			// TextView keeps its default size.
			if(densityDpi<=160){
				
			  titleTextView.setTextSize(9);
			  
			}else if(densityDpi>160&&densityDpi<=240){
				
				titleTextView.setTextSize(11);
			}else if(densityDpi>240&&densityDpi<=320){
				
				titleTextView.setTextSize(12);
				
			}else if(densityDpi>320&&densityDpi<480){
				
				titleTextView.setTextSize(13);
			}
			titleTextView.setId(ID_TITLE_TEXT);
			description.setGravity(Gravity.CENTER_HORIZONTAL);
			description.addView(titleTextView);
			addView(description);
		
		} catch(FlipAdException e) {
			
			// the layout is left partially built on failure
		}
	}

	private final void buildFlipper(Context context, int flipSize, int minPad) {
			
		try {
			// With integer division at each step, a minPad of 308 gives a height of 38 + 308 - 30
			// + 3 = 319 px.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(flipSize, minPad/8+minPad-minPad/10+3);
			flipper = new ViewFlipper(context);
			// Reads the static unitSize rather than minPad, so buildLayout must set unitSize
			// before calling here; 308 gives a 15 px margin.
			params.topMargin = unitSize*3/64+1;
			params.rightMargin = unitSize*3/64+1;
			flipper.setId(ID_FLIPPER);
			// For a minPad of 308 the padding is 15 px on the sides and 38 px on top.
			flipper.setPadding(minPad/20, minPad/8, minPad/20, 0);
			flipper.setBackgroundDrawable(new BitmapDrawable(BitmapUtil.loadAsset(context,ServerRequest.lookup(142, ""))));
			flipper.getBackground().setAlpha(230);
			flipper.setLayoutParams(params);
		} catch(FlipAdException e) {

			// the flipper is left partially configured on failure
		}
	}
}
