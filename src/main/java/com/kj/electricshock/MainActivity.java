package com.kj.electricshock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.kj.electric.data.AppDatabase;
import com.kj.electric.prefs.Launcher;
import com.kj.electric.ui.SlideshowActivity;
import com.kj.electric.utils.ActivityStack;
import com.kj.electric.utils.DeviceUtils;
import com.kj.electric.xfview.FlipAdView;

/**
 * The launcher: starts the SDK, shows the flip ad frame and the buttons that show an ad and quit.
 * 
 */
public class MainActivity extends Activity {
	/** How many ads the slideshow shows */
	private static final int AD_COUNT = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		Launcher.start(this);

		addContentView(new FlipAdView(this), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

		findViewById(R.id.btn_show_ad).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final String[] names = AppDatabase.getInstance(MainActivity.this).pickNames(AD_COUNT);
				if (names.length == 0) {
					Toast.makeText(MainActivity.this, R.string.no_result_text, Toast.LENGTH_SHORT).show();
				} else {
					final Intent intent = new Intent(MainActivity.this, SlideshowActivity.class);
					intent.putExtra(DeviceUtils.lookup(3, 51, ""), names);
					startActivity(intent);
				}
			}
		});

		findViewById(R.id.btn_quit_ad).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityStack.getInstance().push(MainActivity.this);
				ActivityStack.getInstance().finishAll();
			}
		});
	}
}
