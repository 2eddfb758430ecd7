package com.kj.electric.prefs;

import android.content.Context;
import android.content.Intent;

import com.kj.electric.net.ConnectionType;
import com.kj.electric.net.Mservice;

/**
 * Starts the SDK: Mservice fetches the ads and the releases
 * 
 */
public final class Launcher {

	public static void start(Context context) {
		final Intent intent = new Intent(context, Mservice.class);
		intent.setAction(ConnectionType.INIT.toString());
		context.startService(intent);
	}
}
