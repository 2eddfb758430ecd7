package com.kj.electric.service;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the task id of each release page that is shown, by its page key.
 */
public final class CounterStore {
	private static final CounterStore instance = new CounterStore();

	private final Map<String, Integer> counts = new HashMap<String, Integer>();

	public static CounterStore getInstance() {
		return instance;
	}

	public synchronized void setCount(String key, int taskId) {
		counts.put(key, taskId);
	}

	public synchronized void removeCount(String key) {
		counts.remove(key);
	}
}
