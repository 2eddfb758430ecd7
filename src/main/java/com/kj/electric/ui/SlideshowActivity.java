package com.kj.electric.ui;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the slideshow of the ads whose names the intent holds.
 * 
 */
public class SlideshowActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final SlideshowView slideshow = new SlideshowView(this, this, getIntent());
		setContentView(slideshow);
		slideshow.startAutoSlide();
	}
}
