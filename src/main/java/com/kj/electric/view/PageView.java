package com.kj.electric.view;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kj.electric.model.Release;
import com.kj.electric.ui2.Main;
import com.kj.electric.xfview.BitmapUtil;
import com.kj.electricshock.R;

/**
 * The page of a release: its title, image and overview, and a bottom bar with the download and the panel
 * buttons. A tap on the title sends message 3, the download button message 4 and the panel button message 1.
 * 
 */
public class PageView extends LinearLayout {
	private final TextView title;
	private final ImageView image;
	private final TextView overview;

	private Release release;

	public PageView(Main main, final MessageHandler handler, Release release, boolean isMusic) {
		super(main);
		setOrientation(VERTICAL);

		final LinearLayout body = new LinearLayout(main);
		body.setOrientation(VERTICAL);
		body.setPadding(16, 16, 16, 16);
		addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

		title = new TextView(main);
		title.setTypeface(Main.getTypeface());
		title.setTextSize(22);
		title.setTextColor(Color.BLACK);
		title.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				handler.obtainMessage(3, PageView.this.release).sendToTarget();
			}
		});
		body.addView(title);

		image = new ImageView(main);
		body.addView(image);

		overview = new TextView(main);
		overview.setTextColor(Color.DKGRAY);
		body.addView(overview);

		final LinearLayout bottomBar = new LinearLayout(main);
		bottomBar.setBackgroundDrawable(new BitmapDrawable(main.getResources(), Main.getBottom()));
		addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, Main.getBottom().getHeight()));

		final Button download = new Button(main);
		download.setText(R.string.wdj_ad_download);
		download.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				handler.obtainMessage(4, 1, 0, PageView.this.release).sendToTarget();
			}
		});
		bottomBar.addView(download);

		final Button panel = new Button(main);
		panel.setText(R.string.ads_next_text);
		panel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				handler.sendEmptyMessage(1);
			}
		});
		bottomBar.addView(panel);

		setRelease(release);
	}

	/**
	 * Show the release; a null release leaves the page as it is
	 */
	public void setRelease(Release release) {
		if (release != null) {
			this.release = release;
			title.setText(Main.subStringM(release.getTitle(), 32));
			overview.setText(release.getOverview());
			image.setImageBitmap(Main.roundImage(BitmapUtil.loadCachedBitmap(getContext(), release.getImageUrl(), 0)));
		}
	}
}
