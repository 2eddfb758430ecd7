package com.kj.electric.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.kj.electric.AdServer;
import com.kj.electric.cache.CacheStore;
import com.kj.electric.model.Release;
import com.kj.electric.net.ConnectionType;
import com.kj.electric.net.Mservice;
import com.kj.electric.prefs.CacheFiles;
import com.kj.electric.service.CounterStore;
import com.kj.electric.service.MService;
import com.kj.electric.view.PageView;
import com.kj.electric.view.PanelView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Map;

/** ui2.Main started as the notification and the shortcut start it: the page key under the decoded key, "". */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private final Application context = RuntimeEnvironment.getApplication();

    /** The stand-in's two releases, Thunder and Static, stored as INIT stores them. */
    @Before
    public void storeReleases() throws Exception {
        try (AdServer server = new AdServer()) {
            AdServer.run(Mservice.class, new Intent(context, Mservice.class).setAction(ConnectionType.INIT.toString()));
        }
        while (shadowOf(context).getNextStartedService() != null) {
        }
    }

    private ActivityController<Main> start(String pageKey) {
        return Robolectric.buildActivity(Main.class, new Intent(context, Main.class).putExtra("", pageKey)).setup();
    }

    private static ViewFlipper flipperOf(Main main) {
        return (ViewFlipper) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static TextView titleOf(PageView page) {
        return (TextView) ((ViewGroup) page.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void aStoredTitleOpensItsPageAndSendsTheShortcut() throws Exception {
        File cacheDir = new File(CacheFiles.getCacheDir());
        cacheDir.mkdirs();
        Files.copy(new File("stubs/ad-server/thunder.png").toPath(), new File(cacheDir, "thunder.png").toPath());

        PageView page = (PageView) flipperOf(start("Thunder").get()).getCurrentView();
        ViewGroup body = (ViewGroup) page.getChildAt(0);
        assertEquals("Thunder", titleOf(page).getText().toString());
        assertTrue(((ImageView) body.getChildAt(1)).getDrawable() != null);
        assertEquals("Ten songs recorded in one stormy night.", ((TextView) body.getChildAt(2)).getText().toString());

        titleOf(page).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Thunder", ShadowToast.getTextOfLatestToast());

        Intent shortcut = shadowOf(context).getBroadcastIntents().get(0);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
        Intent opens = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(Main.class.getName(), opens.getComponent().getClassName());
        assertEquals("", opens.getStringExtra(""));
    }

    @Test
    public void backFlipsToThePanelWhoseRowsOpenTheirPage() {
        Main main = start("Thunder").get();
        ViewFlipper flipper = flipperOf(main);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        PanelView panel = (PanelView) flipper.getCurrentView();
        ViewGroup rows = (ViewGroup) ((ScrollView) panel.getChildAt(1)).getChildAt(0);
        assertEquals(2, rows.getChildCount());
        assertEquals("Static", ((TextView) rows.getChildAt(1)).getText().toString());

        rows.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Static", titleOf((PageView) flipper.getCurrentView()).getText().toString());
    }

    @Test
    public void thePanelKeyOpensThePanelAndAnUnknownTitleFinishes() {
        Main panelMain = start("").get();
        assertTrue(flipperOf(panelMain).getCurrentView() instanceof PanelView);
        assertFalse(panelMain.isFinishing());
        assertTrue(start("Unknown").get().isFinishing());
    }

    @Test
    public void downloadQueuesTheReleaseFetchesItsFilesAndPostsTheNotificationThatReopensIt() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PageView page = (PageView) flipperOf(start("Thunder").get()).getCurrentView();
        ((ViewGroup) page.getChildAt(1)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Thunder", CacheStore.listActiveEntries(context).get(0).getTitle());
        assertEquals(ConnectionType.INIT.toString(), shadowOf(context).getNextStartedService().getAction());
        Intent download = shadowOf(context).getNextStartedService();
        assertEquals(MService.class.getName(), download.getComponent().getClassName());
        assertEquals("Thunder", download.getStringExtra(""));

        try (AdServer server = new AdServer()) {
            AdServer.run(MService.class, download);
        }
        for (String name : new String[] {"thunder-copyright.txt", "thunder-site.html", "thunder-trailer.txt", "thunder.png"}) {
            assertTrue(name, new File(CacheFiles.getCacheDir(), name).isFile());
        }
        assertTrue(CacheStore.isComplete(context, "Thunder"));

        ShadowNotificationManager notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        AdServer.await(() -> notifications.size() == 1);
        Notification posted = notifications.getAllNotifications().get(0);
        assertEquals("Thunder", shadowOf(posted).getContentTitle().toString());
        assertEquals("Ten songs recorded in one stormy night.", shadowOf(posted).getContentText().toString());
        assertTrue(shadowOf(posted.contentIntent).isActivityIntent());
        Main reopened = Robolectric.buildActivity(Main.class, shadowOf(posted.contentIntent).getSavedIntent()).setup().get();
        assertEquals("Thunder", titleOf((PageView) flipperOf(reopened).getCurrentView()).getText().toString());
    }

    @Test
    public void aFileThatCannotBeFetchedLeavesTheReleaseIncompleteAndUnnotified() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Release broken = CacheStore.getDetail(context, "Static");
        broken.setTrailer("http://127.0.0.1:8765/missing.txt");
        // a server whose connection drops after the first bytes of the website's file
        HttpServer dropping = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        dropping.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(new byte[10]);
            exchange.getResponseBody().flush();
            throw new IOException("dropped");
        });
        dropping.start();
        broken.setWebsite("http://127.0.0.1:" + dropping.getAddress().getPort() + "/dropped-site.html");
        CacheStore.insertEntry(context, broken);
        try (AdServer server = new AdServer()) {
            AdServer.run(MService.class, new Intent(context, MService.class).putExtra("", "Static"));
            assertTrue(server.requests.contains("/missing.txt"));
        } finally {
            dropping.stop(0);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(new File(CacheFiles.getCacheDir(), "static-copyright.txt").isFile());
        assertFalse(new File(CacheFiles.getCacheDir(), "dropped-site.html").exists());
        assertFalse(CacheStore.isComplete(context, "Static"));
        assertEquals(0, shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void counterStoreHoldsTheShownPageUntilItStops() throws Exception {
        Field field = CounterStore.class.getDeclaredField("counts");
        field.setAccessible(true);
        Map<String, Integer> counts = (Map<String, Integer>) field.get(CounterStore.getInstance());
        ActivityController<Main> controller = start("Thunder");
        assertEquals(Integer.valueOf(controller.get().getTaskId()), counts.get("Thunder"));
        controller.pause().stop();
        assertNull(counts.get("Thunder"));
    }
}
