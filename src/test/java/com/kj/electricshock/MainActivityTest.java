package com.kj.electricshock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.kj.electric.AdServer;
import com.kj.electric.data.AppDatabase;
import com.kj.electric.net.ConnectionType;
import com.kj.electric.net.Mservice;
import com.kj.electric.ui.SlideshowActivity;
import com.kj.electric.xfview.FlipAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void freshAds() throws Exception {
        AdServer.resetAppDatabase();
    }

    @Test
    public void theLauncherShowsItsScreenAndItsInitStoresTheAds() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_show_ad).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_quit_ad).getVisibility());
        ViewGroup content = main.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(1) instanceof FlipAdView);

        Intent init = shadowOf(context).getNextStartedService();
        assertEquals(Mservice.class.getName(), init.getComponent().getClassName());
        assertEquals(ConnectionType.INIT.toString(), init.getAction());
        try (AdServer server = new AdServer()) {
            AdServer.run(Mservice.class, init);
        }
        List<String> names = Arrays.asList("Volt", "Spark", "Amp");
        assertEquals(3, AppDatabase.getInstance(context).queryByNames(names.toArray(new String[0])).size());
    }

    @Test
    public void showAdOpensTheSlideshowOnDistinctStoredAdsOrToastsWhenThereAreNone() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_show_ad).performClick();
        assertEquals("No ads yet", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        try (AdServer server = new AdServer()) {
            AdServer.run(Mservice.class, shadowOf(context).getNextStartedService());
        }
        main.findViewById(R.id.btn_show_ad).performClick();
        Intent slideshow = shadowOf(main).getNextStartedActivity();
        assertEquals(SlideshowActivity.class.getName(), slideshow.getComponent().getClassName());
        String[] names = slideshow.getStringArrayExtra("");
        assertEquals(2, new HashSet<>(Arrays.asList(names)).size());
        assertTrue(Arrays.asList("Volt", "Spark", "Amp").containsAll(Arrays.asList(names)));
    }

    @Test
    public void quitFinishesTheLauncher() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_quit_ad).performClick();
        assertTrue(main.isFinishing());
    }
}
