package com.kj.electric.view;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.kj.electric.cache.CacheStore;
import com.kj.electric.model.Release;
import com.kj.electric.ui2.Main;
import com.kj.electricshock.R;

import java.util.List;

/**
 * The panel that lists the stored releases; a tap on a row sends message 2 with its release.
 * 
 */
public class PanelView extends LinearLayout {
	private final MessageHandler handler;
	private final LinearLayout rows;

	public PanelView(Main main, MessageHandler handler) {
		super(main);
		this.handler = handler;
		setOrientation(VERTICAL);

		final TextView header = new TextView(main);
		header.setText(R.string.ads_next_text);
		header.setTextSize(22);
		header.setTextColor(Color.BLACK);
		header.setPadding(16, 16, 16, 16);
		addView(header);

		rows = new LinearLayout(main);
		rows.setOrientation(VERTICAL);
		final ScrollView scroll = new ScrollView(main);
		scroll.addView(rows);
		addView(scroll);
	}

	public void refresh() {
		rows.removeAllViews();
		final List<Release> releases = CacheStore.listItems(getContext());
		if (releases.isEmpty()) {
			rows.addView(row(getResources().getString(R.string.no_result_text)));
		}
		for (final Release release : releases) {
			final TextView row = row(Main.subStringM(release.getTitle(), 32));
			row.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					handler.obtainMessage(2, release).sendToTarget();
				}
			});
			rows.addView(row);
		}
	}

	private TextView row(String text) {
		final TextView row = new TextView(getContext());
		row.setText(text);
		row.setTypeface(Main.getTypeface());
		row.setTextSize(18);
		row.setTextColor(Color.BLACK);
		row.setPadding(16, 16, 16, 16);
		return row;
	}
}
