package com.kj.electric.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.kj.electric.AdServer;
import com.kj.electric.cache.CacheStore;
import com.kj.electric.cache.ElectricDatabase;
import com.kj.electric.data.AppDatabase;
import com.kj.electric.data.AppInfo;
import com.kj.electric.model.Track;
import com.kj.electric.prefs.CacheFiles;
import com.kj.electric.ui.SlideshowActivity;
import com.kj.electric.ui.SlideshowView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void freshAds() throws Exception {
        AdServer.resetAppDatabase();
    }

    private static Intent request(ConnectionType type) {
        return new Intent(RuntimeEnvironment.getApplication(), Mservice.class).setAction(type.toString());
    }

    /** The services the app started since the last call, of that class and action. */
    private List<Intent> started(Class<?> type, String action) {
        List<Intent> intents = new ArrayList<>();
        ShadowApplication app = shadowOf(context);
        for (Intent intent = app.getNextStartedService(); intent != null; intent = app.getNextStartedService()) {
            if (intent.getComponent().getClassName().equals(type.getName())
                    && (action == null || action.equals(intent.getAction()))) {
                intents.add(intent);
            }
        }
        return intents;
    }

    /** The slideshow on the ads that INIT stored; the server must be up. */
    private ActivityController<SlideshowActivity> slideshow(String... names) throws Exception {
        AdServer.run(Mservice.class, request(ConnectionType.INIT));
        Intent intent = new Intent(context, SlideshowActivity.class).putExtra("", names);
        return Robolectric.buildActivity(SlideshowActivity.class, intent).setup();
    }

    private static List<String> reports(AdServer server) {
        List<String> reports = new ArrayList<>();
        for (String request : server.requests) {
            if (request.startsWith("/report")) {
                reports.add(request);
            }
        }
        return reports;
    }

    private static SlideshowView viewOf(SlideshowActivity activity) {
        return (SlideshowView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void initStoresTheServedAdsAndReleasesWithTheDeviceInRequest() throws Exception {
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
        try (AdServer server = new AdServer()) {
            AdServer.run(Mservice.class, request(ConnectionType.INIT));
            assertEquals(Arrays.asList("/ads.json?model=robolectric&screen=320470&release=15&device=356938035643809&key="),
                    server.requests);
        }
        AppInfo volt = AppDatabase.getInstance(context).getAd(1);
        assertEquals("Volt", volt.getName());
        assertEquals(5, volt.getWeight());
        assertEquals("http://127.0.0.1:8765/app.apk", volt.getPackageUrl());
        List<AppInfo> ads = AppDatabase.getInstance(context).queryByNames(new String[] {"Amp", "None", "Spark"});
        assertEquals(3, ads.get(0).getId());
        assertEquals(2, ads.get(1).getId());
        assertEquals(2, ads.size());
        assertEquals("Ten songs recorded in one stormy night.", CacheStore.getDetail(context, "Thunder").getOverview());
        assertEquals(2, CacheStore.listItems(context).size());
    }

    @Test
    public void initWithTheServerDownStoresNothing() throws Exception {
        AdServer.run(Mservice.class, request(ConnectionType.INIT));
        assertNull(AppDatabase.getInstance(context).getAd(1));
        assertTrue(CacheStore.listItems(context).isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the host's real graphics decode the images
    public void theSlideshowShowsEachAdAdvancesTurnsOnASwipeAndReportsEachShownSlideOnce() throws Exception {
        try (AdServer server = new AdServer()) {
            ActivityController<SlideshowActivity> controller = slideshow("Volt", "Spark", "Amp");
            SlideshowView view = viewOf(controller.get());
            ViewFlipper flipper = view.findViewById(2);
            assertEquals(3, flipper.getChildCount());
            assertEquals(3, ((ViewGroup) view.findViewById(1)).getChildCount());
            AdServer.await(() -> ((ImageView) view.findViewById(10)).getDrawable() != null
                    && ((ImageView) view.findViewById(12)).getDrawable() != null);
            assertTrue(new File(CacheFiles.getCacheDir(), "amp.png").isFile());

            Thread.sleep(5300);
            ShadowLooper.idleMainLooper();
            assertEquals(1, flipper.getDisplayedChild());

            long now = SystemClock.uptimeMillis();
            view.onFling(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 10, 0),
                    MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0), -2000, 0);
            ShadowLooper.idleMainLooper();
            assertEquals(0, flipper.getDisplayedChild());

            List<Intent> shows = started(Mservice.class, ConnectionType.SHOW.toString());
            assertEquals(2, shows.size());
            for (Intent show : shows) {
                AdServer.run(Mservice.class, show);
            }
            assertEquals(Arrays.asList("/report?type=SHOW&id=1", "/report?type=SHOW&id=2"), reports(server));
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void aTapOnASlideDownloadsTheAppOpensTheInstallerAndReportsOneClick() throws Exception {
        try (AdServer server = new AdServer()) {
            ActivityController<SlideshowActivity> controller = slideshow("Spark", "Volt");
            ViewFlipper flipper = viewOf(controller.get()).findViewById(2);
            started(Mservice.class, null);
            for (int tap = 0; tap < 2; tap++) {
                long now = SystemClock.uptimeMillis();
                flipper.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
                flipper.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, 20, 20, 0));
            }
            assertTrue(controller.get().isFinishing());

            ShadowApplication app = shadowOf(context);
            Intent open = app.getNextStartedService();
            Intent click = app.getNextStartedService();
            assertEquals(Dservice.class.getName(), open.getComponent().getClassName());
            // the ad's id, not the slideshow's mode (1), which goes under the same key
            assertEquals(2, open.getIntExtra("", -1));
            assertEquals(ConnectionType.CLICK.toString(), click.getAction());
            assertEquals(Dservice.class.getName(), app.getNextStartedService().getComponent().getClassName());
            assertNull(app.getNextStartedService());

            AdServer.run(Dservice.class, open);
            AdServer.run(Mservice.class, click);
            assertTrue(server.requests.contains("/app.apk"));
            assertEquals(Arrays.asList("/report?type=CLICK&id=2"), reports(server));
            File apk = new File(CacheFiles.getCacheDir(), "app.apk");
            assertTrue(apk.isFile());
            Track track = CacheStore.loadItem(context, "Spark");
            assertEquals("app.apk", track.getPath());
            assertEquals(apk.length(), track.getFileSize());
            Intent installer = app.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, installer.getAction());
            assertEquals("application/vnd.android.package-archive", installer.getType());
            assertEquals(apk.getPath(), installer.getData().getPath());
            assertTrue((installer.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            controller.destroy();
        }
    }

    @Test
    public void theCloseButtonClosesTheSlideshowAndNoStoredAdClosesItAtOnce() throws Exception {
        ActivityController<SlideshowActivity> controller;
        try (AdServer server = new AdServer()) {
            controller = slideshow("Volt", "Spark");
        }
        SlideshowView view = viewOf(controller.get());
        ViewGroup closeButton = (ViewGroup) view.getChildAt(view.getChildCount() - 1);
        assertFalse(controller.get().isFinishing());
        closeButton.getChildAt(0).performClick();
        assertTrue(controller.get().isFinishing());
        controller.destroy();

        Intent unknown = new Intent(context, SlideshowActivity.class).putExtra("", new String[] {"Nothing"});
        ActivityController<SlideshowActivity> empty = Robolectric.buildActivity(SlideshowActivity.class, unknown).setup();
        assertTrue(empty.get().isFinishing());
        empty.destroy();
    }

    @Test
    public void pickNamesDrawsTheAskedNumberOfDistinctAdsByWeight() throws Exception {
        List<AppInfo> ads = new ArrayList<>();
        String[] names = {"Light", "Heavy", "Feather"};
        int[] weights = {0, 1000000, 0};
        for (int i = 0; i < 3; i++) {
            ads.add(ElectricDatabase.fromJson(new JSONObject().put("id", i).put("name", names[i])
                    .put("weight", weights[i]), AppInfo.class));
        }
        AppDatabase database = AppDatabase.getInstance(context);
        assertEquals(0, database.pickNames(2).length);
        database.saveAds(ads);
        // a key grows with the weight, and the sampler takes the largest keys
        assertEquals(Arrays.asList("Heavy"), Arrays.asList(database.pickNames(1)));
        assertTrue(Arrays.asList(database.pickNames(2)).contains("Heavy"));
        assertEquals(Arrays.asList(names), Arrays.asList(database.pickNames(5)));
        assertNotNull(database.getAd(1));
    }
}
