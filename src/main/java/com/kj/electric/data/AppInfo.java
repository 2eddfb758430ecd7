package com.kj.electric.data;

/**
 * An ad: the app it advertises, its weight in the pick, its images and the button over its slide
 * 
 */
public class AppInfo {
	private int id;
	private String name;
	private int weight;
	private String buttonType;
	private int buttonPosition;
	private String imageUrl;
	private String buttonImageUrl;
	private String packageUrl;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getWeight() {
		return weight;
	}

	public String getButtonType() {
		return buttonType;
	}

	public int getButtonPosition() {
		return buttonPosition;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getButtonImageUrl() {
		return buttonImageUrl;
	}

	public String getPackageUrl() {
		return packageUrl;
	}

	/**
	 * Decodes an obfuscated string.
	 */
	public static String lookup(String arg, int sz, int flag) {
		return Session.decodeString(sz * 29 + flag, arg);
	}
}
