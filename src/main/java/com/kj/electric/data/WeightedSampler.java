/*
 * WeightedSampler picks count items from a list at random, with heavier items more likely to be
 * chosen. Each item gets a key made of its weight plus one plus a random draw below the sum of all
 * such weights. The keys are sorted from high to low and the first count items are taken. The
 * Random is seeded from four SecureRandom bytes, which bytesToInt packs into an int.
 */
package com.kj.electric.data;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

class WeightedSampler {

    /**
     * Fills four bytes from SecureRandom and packs them into a seed. The same bytes always give
     * the same seed.
     */
    private static int seedFromSecureRandom() {
        byte[] bytes = new byte[4];
        int result = 0;

        try {
            new SecureRandom().nextBytes(bytes);
            result = bytesToInt(bytes);
        } catch (RandomException e) {
        }

        return result;
    }

    // reads the first four bytes as a big-endian int
    public static int bytesToInt(byte[] bytes) {
        int result = 0;

        try {

            int value = 0;
            for (int i = 0; i < 4; i++) {
                value <<= 8;
                // The & 0xFF mask stops sign extension, so byte -1 adds 255 instead of setting
                // every high bit. For example, bytes {1,0,0,2} give 16777216 + 2 = 16777218. An
                // array shorter than four throws ArrayIndexOutOfBoundsException, which is not
                // caught here.
                value |= bytes[i] & 0xFF;
            }

            result = value;
        } catch (RandomException e) {
        }

        return result;
    }

    /**
     * Sampling only runs when items is non-null, count is positive and count is below the size.
     * Otherwise the same list object comes back unchanged, so three items with count 3 return the
     * input list itself.
     */
    static ArrayList<AppInfo> sampleWeighted(ArrayList<AppInfo> items, int count) {

		if (items != null && items.size() > count && count > 0) {

		    // calculate total weight
		    int total = 0;
		    for (int i = 0; i < items.size(); i++) {
		        // Adding one to each weight means a zero-weight item still counts toward the
		        // total.
		        total += items.get(i).getWeight() + 1;
		    }

		    // assign each item a seeded key
		    Random ran = new Random(seedFromSecureRandom());
		    List<WeightedIndex> selected = new ArrayList<WeightedIndex>();
		    for (int i = 0; i < items.size(); i++) {
		        // Example: weights 0 and 4 give a total of 1 + 5 = 6. The keys are then 1 + r1 and
		        // 5 + r2, with each r in 0..5, so the heavier item usually ranks first but can
		        // still lose.
		        selected.add(new WeightedIndex(i, items.get(i).getWeight() + 1 + ran.nextInt(total)));
		    }

		    // sort descending by key
		    Collections.sort(selected, new Comparator() {

				public int compareItems(WeightedIndex item1, WeightedIndex item2) {
				    int result = 0;

					try {
					    // Subtracting item1 from item2 puts the larger key first.
					    result = item2.getKey() - item1.getKey();
					} catch (RandomException e) {
                    }

                    return result;
				}

				@Override
				public int compare(Object a, Object b) {
				    int result = 0;

					try {
					    result = compareItems((WeightedIndex) a, (WeightedIndex) b);
					} catch (RandomException e) {
                    }

                    return result;
				}

			});

		    // take the first count entries
		    ArrayList<AppInfo> result = new ArrayList<AppInfo>();
		    for (int i = 0; i < count; i++) {
		        // The first count entries of the sorted list map back to item positions, so the
		        // result follows key order, not input order.
		        result.add(items.get(selected.get(i).getIndex()));
		    }

		    return result;
		}

		return items;
	}

}
