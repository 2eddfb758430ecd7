package com.kj.electric.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDebug;

import com.kj.electric.model.Release;
import com.kj.electric.model.SongMetadata;
import com.kj.electric.model.Track;
import com.kj.electric.prefs.CacheFiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * CacheStore on the real database. Its separators and keys decode to "", so its stored texts are plain
 * concatenations, split into single characters.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheStoreTest {
    private final Application context = RuntimeEnvironment.getApplication();

    private static Track track(String title, String path, String hash, int rating) {
        Track track = new Track();
        track.setTitle(title);
        track.setPath(path);
        track.setHash(hash);
        track.setRating(rating);
        return track;
    }

    private static Release release(String title) {
        Release release = new Release();
        release.setTitle(title);
        release.setOverview("About " + title);
        release.setYear(2026);
        release.setAddedTime(1234567890123L);
        release.setImageUrl("http://img/42-7x9.png");
        release.setCopyright("http://127.0.0.1/" + title + "-c.txt");
        release.setWebsite("http://127.0.0.1/" + title + "-w.txt");
        release.setTrailer("http://127.0.0.1/" + title + "-t.txt");
        return release;
    }

    private static void cache(String name, String content) throws IOException {
        new File(CacheFiles.getCacheDir()).mkdirs();
        try (FileWriter writer = new FileWriter(new File(CacheFiles.getCacheDir(), name))) {
            writer.write(content);
        }
    }

    private static void cacheFilesOf(String title) throws IOException {
        for (String suffix : new String[] {"-c.txt", "-w.txt", "-t.txt"}) {
            cache(title + suffix, "x");
        }
    }

    @Test
    public void tracksAreSavedFoundAndDeleted() {
        Track alpha = track("Alpha", "a.bin", "hash-a", 0);
        long id = CacheStore.saveItem(context, alpha);
        alpha.setFileSize(99);
        assertEquals(id, CacheStore.saveItem(context, alpha));
        assertEquals(99, CacheStore.loadItem(context, "Alpha").getFileSize());
        CacheStore.saveItem(context, track("Beta", "b.bin", "hash-b", 0));

        assertEquals("b.bin", CacheStore.findItem(context, "Beta").getPath());
        assertEquals("Alpha", CacheStore.getItemByKey(context, "hash-a").getTitle());
        assertEquals("Alpha", CacheStore.getItemById(context, (int) id).getTitle());
        assertEquals("Beta", CacheStore.getLatestItem(context).getTitle());
        assertEquals(id, CacheStore.deleteItem(context, "Alpha"));
        assertNull(CacheStore.loadItem(context, "Alpha"));
        assertEquals(-1, CacheStore.deleteItem(context, "Alpha"));
    }

    @Test
    public void listValidItemsKeepsOnlyCachedUnhandledTracksWhoseReleaseIsNotQueued() throws IOException {
        assertNull(CacheStore.listValidItems(context));
        cache("kept.bin", "data");
        cache("empty.bin", "");
        cache("handled.bin", "data");
        cache("queued.bin", "data");
        CacheStore.saveItem(context, track("Kept", "kept.bin", "k", 0));
        CacheStore.saveItem(context, track("Missing", "missing.bin", "m", 0));
        CacheStore.saveItem(context, track("Empty", "empty.bin", "e", 0));
        CacheStore.saveItem(context, track("Handled", "handled.bin", "h", 0));
        CacheStore.indexOf(context, "h");
        CacheStore.saveItem(context, track("Queued", "queued.bin", "q", 0));
        CacheStore.insertEntry(context, release("Queued"));
        CacheStore.markQueued(context, "Queued");

        List<Track> valid = CacheStore.listValidItems(context);
        assertEquals(1, valid.size());
        assertEquals("Kept", valid.get(0).getTitle());
    }

    @Test
    public void releasesAreStoredListedAndMarked() {
        assertTrue(CacheStore.insertEntry(context, release("Thunder")));
        assertTrue(CacheStore.insertEntry(context, release("Static")));
        Release stored = CacheStore.getDetail(context, "Thunder");
        assertEquals("About Thunder", stored.getOverview());
        assertEquals(2026, stored.getYear());
        assertEquals(1234567890123L, stored.getAddedTime());
        assertNull(stored.getPoster());

        assertEquals(2, CacheStore.listItems(context).size());
        List<Release> rest = CacheStore.listExcluding(context, Collections.singletonList("Thunder"));
        assertEquals(1, rest.size());
        assertEquals("Static", rest.get(0).getTitle());

        assertTrue(CacheStore.listActiveEntries(context).isEmpty());
        CacheStore.markQueued(context, "Static");
        assertEquals("Static", CacheStore.listActiveEntries(context).get(0).getTitle());
        // storing a release again keeps its state
        CacheStore.insertEntry(context, release("Static"));
        assertEquals(1, CacheStore.listActiveEntries(context).size());
        CacheStore.markEmpty(context, "Static");
        assertTrue(CacheStore.listActiveEntries(context).isEmpty());
    }

    @Test
    public void aReleaseIsCompleteWhenItsFilesAndItsLinkedReleasesAreCached() throws IOException {
        Release thunder = release("Thunder");
        thunder.setNotes("Static");
        CacheStore.insertEntry(context, thunder);
        CacheStore.insertEntry(context, release("Static"));
        assertFalse(CacheStore.isComplete(context, "Thunder"));
        cacheFilesOf("Thunder");
        assertFalse(CacheStore.isComplete(context, "Thunder"));
        cacheFilesOf("Static");
        assertTrue(CacheStore.isComplete(context, "Thunder"));
        assertFalse(CacheStore.isComplete(context, "Unknown"));
    }

    @Test
    public void fieldValuesAndIdsComeFromTheReleaseOrTheMetadata() {
        CacheStore.insertEntry(context, release("Thunder"));
        SongMetadata intro = new SongMetadata();
        intro.setName("Intro");
        intro.setUrl("http://127.0.0.1/intro.mp3");
        intro.setThumbnail("5,6");
        CacheStore.saveMetadata(context, intro);

        assertEquals("http://127.0.0.1/Thunder-c.txt", CacheStore.getFieldValue(context, "Thunder", 0));
        assertEquals("http://127.0.0.1/intro.mp3", CacheStore.getFieldValue(context, "Intro", 1));
        assertEquals("", CacheStore.getFieldValue(context, "Unknown", 0));
        assertEquals("", CacheStore.getFieldValue(context, "Thunder", 2));

        assertEquals(Arrays.asList(4L, 2L, 7L, 9L), CacheStore.parseIds(context, "Thunder", 0));
        assertEquals(Arrays.asList(5L, 6L), CacheStore.parseIds(context, "Intro", 1));
        assertNull(CacheStore.parseIds(context, "Unknown", 0));
        assertNull(CacheStore.parseIds(context, "Unknown", 1));
    }

    @Test
    public void metadataIsStoredListedByStatusAndDeletedByTrackNumber() {
        for (int number = 1; number <= 2; number++) {
            SongMetadata chapter = new SongMetadata();
            chapter.setName("Song " + number);
            chapter.setCover("c" + number);
            chapter.setTrackNumber(number);
            chapter.setYear(2020 + number);
            assertTrue(CacheStore.saveMetadata(context, chapter) > 0);
        }
        assertEquals(2022, CacheStore.getPageByName(context, "Song 2").getYear());
        assertEquals(2, CacheStore.listAllMetadata(context).size());
        assertEquals("Song 1c1Song 2c2", CacheStore.joinAllEntries(context));

        CacheStore.updateStatus(context, 3, 2);
        assertEquals(1, CacheStore.listPages(context, 0).size());
        assertEquals("Song 2", CacheStore.listPages(context, 3).get(0).getName());
        assertNull(CacheStore.listPages(context, 4));

        CacheStore.deleteChapter(context, 1);
        assertEquals(1, CacheStore.listAllMetadata(context).size());
        assertNull(CacheStore.getPageByName(context, "Song 1"));
        CacheStore.deleteChapter(context, 2);
        assertNull(CacheStore.joinAllEntries(context));
    }

    @Test
    public void settingsHoldOneValuePerKey() {
        CacheStore.setNumber(context, "volume", 7);
        assertEquals(7, CacheStore.getPosition(context, "volume"));
        assertTrue(CacheStore.saveNumber(context, "volume", 9) > 0);
        assertEquals(9, CacheStore.getPosition(context, "volume"));
        assertEquals("9", CacheStore.readContent(context, "volume"));
        assertEquals("9", CacheStore.getValueFor(context, "volume"));
        assertEquals(-1, CacheStore.getPosition(context, "unknown"));

        int index = CacheStore.indexOf(context, "added");
        assertEquals(index, CacheStore.indexOf(context, "added"));
        assertTrue(CacheStore.hasKey(context, "added"));
        assertEquals(1, CacheStore.getCountByName(context, "added"));
        assertEquals(2, CacheStore.getSize(context));
        assertEquals(Collections.singletonList("volume"), CacheStore.listNames(context, 1));
        assertEquals(Arrays.asList("volume", "added"), CacheStore.listAllNames(context));
        assertEquals(Collections.singletonList("added"),
                CacheStore.pickNames(context, Collections.singletonList("volume"), 5));
        assertEquals(Collections.emptyList(), CacheStore.pickNames(context, Collections.singletonList("volume"), 0));

        assertEquals(1, CacheStore.deleteKey(context, "added"));
        assertFalse(CacheStore.hasKey(context, "added"));
        assertEquals(0, CacheStore.getCountByName(context, "added"));
        assertEquals(0, CacheStore.deleteKey(context, "added"));
    }

    @Test
    public void eachStoredTextIsReadBackAndEdited() {
        CacheStore.appendName(context, "ab");
        CacheStore.appendName(context, "c");
        assertEquals("abc", CacheStore.getText(context));
        assertEquals(3, CacheStore.countEntries(context));
        assertEquals(Arrays.asList("a", "b", "c"), CacheStore.listTokens(context));
        assertEquals("zabc", CacheStore.mergeWithText(context, "z"));
        assertEquals("abc", CacheStore.mergeWithText(context, "b"));
        CacheStore.removeName(context, "b");
        assertEquals("ac", CacheStore.getText(context));

        CacheStore.addPath(context, "p1");
        CacheStore.addPath(context, "p2");
        assertEquals("p1p2", CacheStore.getPath(context));
        assertEquals(Arrays.asList("p", "1", "p", "2"), CacheStore.listSplitItems(context));
        assertEquals(Arrays.asList("1", "p", "2"), CacheStore.removeFromList(context, "p"));

        assertTrue(CacheStore.addName(context, "n1"));
        assertTrue(CacheStore.addName(context, "n2"));
        assertEquals(Arrays.asList("n", "1", "n", "2"), Arrays.asList(CacheStore.getSplitNames(context)));
        assertTrue(CacheStore.removeByName(context, "n") > 0);
        assertEquals(Arrays.asList("1", "2"), Arrays.asList(CacheStore.getSplitNames(context)));

        assertTrue(CacheStore.addToken(context, "t1"));
        assertTrue(CacheStore.addToken(context, "t1"));
        assertEquals(Arrays.asList("t", "1"), CacheStore.listAllTokens(context));
        assertTrue(CacheStore.removeFromTokens(context, "t") > 0);
        assertEquals(Collections.singletonList("1"), CacheStore.listAllTokens(context));

        assertTrue(CacheStore.addToText(context, "f1"));
        assertEquals(Arrays.asList("f", "1"), Arrays.asList(CacheStore.getRawArray(context)));
        assertTrue(CacheStore.removeFromString(context, "f") > 0);
        assertEquals(Collections.singletonList("1"), Arrays.asList(CacheStore.getRawArray(context)));

        CacheStore.addUnique(context, "u1");
        CacheStore.addUnique(context, "u1");
        assertEquals("u1", CacheStore.getTrimmedValue(context));
        assertEquals("1", CacheStore.removeNameFromText(context, "u"));
        CacheStore.setNameValue(context, " v ");
        assertEquals("v", CacheStore.getTrimmedValue(context));
        CacheStore.resetStore(context);
        assertEquals("", CacheStore.getTrimmedValue(context));

        CacheStore.setText(context, "tag");
        CacheStore.renameEntry(context, "ta", "TA");
        assertEquals("TAg", CacheStore.getCurrentText(context));
        CacheStore.addCompositeEntry(context, "x", "y", "z", 1, 2, 3);
        assertEquals("TAgxyz123", CacheStore.getCurrentText(context));

        CacheStore.appendEntry(context, "o", "n", 3);
        CacheStore.appendEntry(context, "o", "m", 4);
        assertEquals(Collections.emptyList(), CacheStore.listParsedEntries(context));
        assertTrue(CacheStore.renameInPrefs(context, "on3") > 0);
        assertEquals(-1, CacheStore.renameInPrefs(context, "q"));

        CacheStore.addItemKey(context, "a", "b", 1);
        assertEquals(Collections.emptyList(), CacheStore.listNonEmpty(context));
        assertTrue(CacheStore.renameInDb(context, "ab") > 0);
        assertEquals(-1, CacheStore.renameInDb(context, "zz"));

        assertTrue(CacheStore.clearNames(context) > 0);
        assertEquals("", CacheStore.getText(context));
    }

    @Test
    public void emptyNamesAreTurnedAway() {
        CacheStore.setText(context, "tag");
        CacheStore.renameEntry(context, "", "x");
        CacheStore.appendEntry(context, "", "x", 1);
        CacheStore.addCompositeEntry(context, "a", "", "c", 1, 2, 3);
        CacheStore.addItemKey(context, "", "x", 1);
        assertEquals("tag", CacheStore.getCurrentText(context));
        assertNull(CacheStore.listTokens(context));
        assertEquals(0, CacheStore.countEntries(context));
        assertEquals(-1, CacheStore.removeByName(context, ""));
        assertEquals(-1, CacheStore.renameInDb(context, ""));
        assertEquals(-1, CacheStore.removeFromString(context, ""));
        assertEquals(-1, CacheStore.renameInPrefs(context, ""));
        assertEquals(-1, CacheStore.removeFromTokens(context, ""));
        assertEquals("", CacheStore.removeNameFromText(context, ""));
        assertNull(CacheStore.listSplitItems(context));
        assertNull(CacheStore.listAllTokens(context));
    }

    @Test
    public void eachCallClosesItsDatabase() throws IOException {
        CacheStore.readContent(context, "volume");
        CacheStore.listExcluding(context, Collections.<String>emptyList());
        assertNull(CacheStore.listValidItems(context));
        cache("kept.bin", "data");
        CacheStore.saveItem(context, track("Kept", "kept.bin", "k", 0));
        assertEquals(1, CacheStore.listValidItems(context).size());
        CacheStore.renameEntry(context, "old", "new");
        CacheStore.removeName(context, "gone");
        CacheStore.addUnique(context, "u1");
        CacheStore.saveNumber(context, "volume", 9);
        String path = context.getDatabasePath(ElectricDatabase.DATABASE_NAME).getPath();
        for (SQLiteDebug.DbStats open : SQLiteDebug.getDatabaseInfo().dbStats) {
            assertFalse(open.dbName, open.dbName.startsWith(path));
        }
    }
}
