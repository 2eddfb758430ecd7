package com.kj.electric.data;

/**
 * An item's index in a list together with its sort key.
 */
class WeightedIndex {
	private final int index;
	private final int key;

	WeightedIndex(int index, int key) {
		this.index = index;
		this.key = key;
	}

	int getIndex() {
		return index;
	}

	int getKey() {
		return key;
	}
}
