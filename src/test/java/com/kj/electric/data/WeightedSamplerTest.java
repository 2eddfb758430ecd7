package com.kj.electric.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.kj.electric.cache.ElectricDatabase;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class WeightedSamplerTest {

    private static ArrayList<AppInfo> ads(int count) throws Exception {
        ArrayList<AppInfo> ads = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ads.add(ElectricDatabase.fromJson(new JSONObject("{\"id\":" + i + ",\"weight\":" + i + "}"), AppInfo.class));
        }
        return ads;
    }

    @Test
    public void drawsCountDistinctItemsOfTheList() throws Exception {
        ArrayList<AppInfo> ads = ads(6);
        ArrayList<AppInfo> drawn = WeightedSampler.sampleWeighted(ads, 4);
        assertEquals(4, drawn.size());
        assertEquals(4, new HashSet<>(drawn).size());
        assertTrue(ads.containsAll(drawn));
    }

    @Test
    public void givesTheListItselfWhenItIsNotLargerThanCount() throws Exception {
        ArrayList<AppInfo> ads = ads(3);
        assertSame(ads, WeightedSampler.sampleWeighted(ads, 3));
    }
}
