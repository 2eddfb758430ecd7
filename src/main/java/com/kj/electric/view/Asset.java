package com.kj.electric.view;

/**
 * The images in the app's assets, by file name; u is the shortcut's icon.
 */
public enum Asset {
	u
}
