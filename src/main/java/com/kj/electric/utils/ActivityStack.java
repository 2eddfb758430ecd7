package com.kj.electric.utils;

import android.app.Activity;

import java.util.LinkedList;

/**
 * This will keep the activites in memory, in order, such that on the exit, the app can close all the running
 * activities
 * 
 */
public final class ActivityStack {
	/** The activites that were added, from first activity to last. */
	private LinkedList<Activity> activities = new LinkedList<Activity>();

	/**
	 * Holder for the single {@code ActivityStack} instance, created once when first used
	 * 
	 */
	private static class InstanceHolder {
		private static ActivityStack instance;

		static {
			try {
				instance = new ActivityStack();
			} catch (ActivityException e) {
				// instance not created, nothing to do here
			}
		}
	}

	private ActivityStack() {
	}

	/**
	 * Get the current single instance of the {@code ActivityStack} object, that will be used throughout the
	 * session of the app
	 * 
	 * @return the {@code ActivityStack} to be used for all activities, only one
	 */
	public static ActivityStack getInstance() {
		return InstanceHolder.instance;
	}

	/**
	 * Add a new activity to the stack
	 * 
	 * @param activity to be added
	 */
	public void push(Activity activity) {
		try {
			activities.add(activity);
		} catch (ActivityException e) {
			// cannot add the activity to the stack
		}
	}

	/**
	 * Finish all activities in the stack that are not already finishing, then clear it
	 */
	public void finishAll() {
		try {
			for (Activity a : activities) {
				if (!a.isFinishing()) {
					a.finish();
				}
			}
			activities.clear();
		} catch (ActivityException e) {
			return;
		}
	}
}
