package com.kj.electric.cache;

import android.content.Context;

import com.kj.electric.model.Release;
import com.kj.electric.model.SongMetadata;
import com.kj.electric.model.Track;
import com.kj.electric.service.ServerRequest;
import com.kj.electric.prefs.CacheFiles;
import com.kj.electric.prefs.ImageNotifier;
import com.kj.electric.prefs.Logger;
import com.kj.electric.prefs.PlaylistLoader;
import com.kj.electric.prefs.StringUtils;
import com.kj.electric.xfview.BitmapUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CacheStore {

    public static Track loadItem(Context context, String key) {
        Track track = null;
        synchronized (ElectricDatabase.class) {
            ElectricDatabase pageData = new ElectricDatabase(context, StringUtils.decode(
                    ServerRequest.lookup(308, "")));
            track = pageData.loadPageByKey(key);
            pageData.close();
        }
        return track;
    }

    public static String readContent(Context context, String key) {
        synchronized (ElectricDatabase.class) {
            String content = null;
            ElectricDatabase db = new ElectricDatabase(context, StringUtils.decode(
                    ServerRequest.lookup(154, "")));
            content = db.getSetting(key);
            if (StringUtils.isEmpty(content)) {
                content = db.getSetting(key);
            }
            db.close();
            return content;
        }
    }

    public static long saveItem(Context context, Track track) {
        long result = -1L;
        synchronized (ElectricDatabase.class) {
            ElectricDatabase pageData = new ElectricDatabase(context, StringUtils.decode(
                    ElectricDatabase.lookup("", 2295)));
            boolean hasRecord = pageData.hasRecord(track.getTitle());
            if (hasRecord) {
                result = pageData.updatePage(track);
            } else {
                result = pageData.insertPage(track);
            }
            pageData.close();
        }
        return result;
    }

    public static long saveMetadata(Context context, SongMetadata metadata) {
        synchronized (ElectricDatabase.class) {
            ElectricDatabase db = new ElectricDatabase(context, StringUtils.decode(
                    ElectricDatabase.lookup("", 6)));
            long result = db.insertChapter(metadata);
            db.close();
            return result;
        }
    }

    public static String getFieldValue(Context context, String identifier, int type) {
        try {
            String val = "";
            if (type == 0) {
                Release obj = getDetail(context, identifier);
                if (obj == null) {
                    Logger.log(ElectricDatabase.lookup("", 314), ElectricDatabase.lookup("", 4));
                } else {
                    val = obj.getCopyright();
                }
            } else if (type == 1) {
                SongMetadata item = getPageByName(context, identifier);
                if (item == null) {
                    Logger.log(ElectricDatabase.lookup("", 5), ElectricDatabase.lookup("", 3));
                } else {
                    val = item.getUrl();
                }
            }
            return val;
        } catch (ValidationException ex) {
        }
        return null;
    }

    // Rebuilds an entry from its first two separated parts.
    private static String joinPair(String unique) {
        try {
            String[] k = unique.split(ImageNotifier.decodeString("", 6));
            return k[0] + ElectricDatabase.lookup("", 120) + k[1] + ImageNotifier.decodeString("", 2745) + "";
        } catch (ValidationException ex) {
        }
        return null;
    }

    public static List<Release> listExcluding(Context context, List<String> excl) {
        List<Release> list = new ArrayList<Release>();
        synchronized (ElectricDatabase.class) {
            ElectricDatabase db = new ElectricDatabase(context, StringUtils.decode(
                    ElectricDatabase.lookup("", -68)));
            List<Release> rest = db.listRecords();
            db.close();
            if (rest != null && rest.size() > 0) {
                for (Release repo : rest) {
                    if (!excl.contains(repo.getTitle())) {
                        list.add(repo);
                    }
                }
            }
        }
        return list;
    }

    public static List<String> listAllNames(Context context) {
        synchronized (ElectricDatabase.class) {
            List<String> list = null;
            ElectricDatabase db = new ElectricDatabase(context, StringUtils.decode(
                    ElectricDatabase.lookup("", 3)));
            list = db.listNames();
            db.close();
            return list;
        }
    }

    public static List<Track> listValidItems(Context context) {
        List<Track> diff = new ArrayList<Track>();
        String cacheDir = CacheFiles.getCacheDir();
        synchronized (ElectricDatabase.class) {
            ElectricDatabase names = new ElectricDatabase(context, StringUtils.decode(
                    ServerRequest.lookup(675, "")));
            List<Track> items = names.listAllPages();
            if (StringUtils.isNullOrEmpty(items)) {
                Logger.log(ServerRequest.lookup(232, ""), ElectricDatabase.lookup("", 164));
                names.close();
                return null;
            }
            for (Track s : items) {
                String name = s.getPath();
                String sub = cacheDir + File.separator + name;
                if (!CacheFiles.exists(sub)) {
                    Logger.log(ImageNotifier.decodeString("", 326), ElectricDatabase.lookup("", 54));
                    continue;
                }
                if (!StringUtils.isValidFile(context, sub)) {
                    Logger.log(ImageNotifier.decodeString("", 146), ElectricDatabase.lookup("", 276));
                    continue;
                }
                boolean isNotified = StringUtils.isHandled(context, s.getHash());
                if (isNotified) {
                    Logger.log(ElectricDatabase.lookup("", 158), ElectricDatabase.lookup("", -88));
                    continue;
                }
                int count = 1;
                if (s.getRating() == 0) {
                    count = names.getRecordState(s.getTitle());
                } else if (s.getRating() == 1) {
                    count = names.getChapterState(s.getTitle());
                }
                if (count == 1) {
                    Logger.log(ElectricDatabase.lookup("", 250), ElectricDatabase.lookup("",
                            364));
                    continue;
                }
                diff.add(s);
            }
            names.close();
        }
        return diff;
    }

    public static List<String> pickNames(Context context, List<String> fetch, int limit) {
        List<String> pick = new ArrayList<String>();
        if (StringUtils.isNullOrEmpty(fetch)) {
            Logger.log(ImageNotifier.decodeString("", 270), ServerRequest.lookup(-61, ""));
            return pick;
        }
        List<String> names = listAllNames(context);
        if (StringUtils.isNullOrEmpty(names)) {
            Logger.log(ServerRequest.lookup(110, ""), ElectricDatabase.lookup("", 58));
            return pick;
        }
        for (String nm : names) {
            if (pick.size() >= limit) {
                Logger.log(ElectricDatabase.lookup("", 72), "" + pick.size());
                break;
            }
            if (!fetch.contains(nm)) {
                pick.add(nm);
            }
        }
        return pick;
    }

    public static void updateStatus(Context context, int state, int num) {
        synchronized (ElectricDatabase.class) {
            ElectricDatabase set = new ElectricDatabase(context, StringUtils.decode(
                    ServerRequest.lookup(1265, "")));
            set.updateProgress(state, num);
            set.close();
        }
    }

    public static void renameEntry(Context context, final String oldName, final String newName) {
        if (StringUtils.isEmpty(oldName) || StringUtils.isEmpty(newName)) {
            Logger.log(ElectricDatabase.lookup("", 35), ElectricDatabase.lookup("", 194));
            return;
        }
        synchronized (ElectricDatabase.class) {

            ElectricDatabase db = new ElectricDatabase(context, StringUtils.decode(
                    ElectricDatabase.lookup("", 262)));
            String current = db.getTag();
            if (StringUtils.isEmpty(current) || !current.contains(oldName)) {
                Logger.debug(ServerRequest.lookup(284, "") + current + ServerRequest.lookup(56, "")
                        + oldName);
                db.close();
                return;
            }
            String replaceVal = current.replace(oldName, newName);
            long result = db.saveTag(replaceVal);
            if (result < 0) {
                Logger.log(ElectricDatabase.lookup("", 122), ImageNotifier.decodeString("", 184));
            } else {
                Logger.log(ServerRequest.lookup(651, ""), ImageNotifier.decodeString("", 465));
            }
            db.close();
        }
    }

    public static void appendEntry(Context context, String oldName, String newName, int number) {
        if (StringUtils.isEmpty(oldName)) {
            return;
        }
        synchronized (ElectricDatabase.class) {
            ElectricDatabase setting = new ElectricDatabase(context, StringUtils.decode(
                    ImageNotifier.decodeString("", 236)));
            String txt = setting.getAlias();
            if (StringUtils.isEmpty(txt)) {
                txt = oldName + ElectricDatabase.lookup("", 112) + newName + ServerRequest.lookup(
                        300, "") + number;
                setting.saveAlias(txt);
            } else if (!txt.contains(newName)) {
                txt += "" + oldName + ImageNotifier.decodeString("", 28) + newName
                        + ElectricDatabase.lookup("", 5) + number;
                setting.saveAlias(txt);
            }
            setting.close();
        }
    }

    public static void addCompositeEntry(Context context, String oldName, String newName,
            String sub, int depth, int sel, int scope) {
        if (StringUtils.isEmpty(newName) || StringUtils.isEmpty(sub)) {
            return;
        }
        synchronized (ElectricDatabase.class) {
            ElectricDatabase setting = new ElectricDatabase(context, StringUtils.decode(
                    ElectricDatabase.lookup("", 300)));
            String txt = setting.getTag();
            if (StringUtils.isEmpty(txt)) {
                txt = oldName + ServerRequest.lookup(215, "") + newName
                        + ImageNotifier.decodeString("", 278) + sub + ServerRequest.lookup(81, "") + depth
                        + ImageNotifier.decodeString("", 87) + sel + ElectricDatabase.lookup("", 144)
                        + scope;
                setting.saveTag(txt);
            } else if (!txt.contains(oldName)) {
                txt += "" + oldName + ImageNotifier.decodeString("", 35) + newName
                        + ElectricDatabase.lookup("", 2) + sub + ServerRequest.lookup(45, "")
                        + depth + ImageNotifier.decodeString("", 236) + sel + ElectricDatabase.lookup("",
                        6) + scope;
                setting.saveTag(txt);
            }
            setting.close();
        }
    }

    public static boolean insertEntry(Context context, Release obj) {
        synchronized (ElectricDatabase.class) {
            ElectricDatabase db = new ElectricDatabase(context, StringUtils.decode(
                    ElectricDatabase.lookup("", 202)));
            try {
                long result = db.saveRecord(obj);
                if (result != -1L) {
                    return true;
                } else {
                    Logger.log(ElectricDatabase.lookup("", 304), ServerRequest.lookup(100, ""));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                db.close();
            }
            return false;
        }
    }

    public static void appendName(Context context, String index) {
        synchronized (ElectricDatabase.class) {
            ElectricDatabase set = new ElectricDatabase(context, StringUtils.decode(
                    ServerRequest.lookup(6, "")));
            String current = set.getName();
            if (StringUtils.isEmpty(current)) {
                set.saveName(index);
            } else {
                set.saveName(current + "" + index);
            }
            set.close();
        }
    }

    public static void removeName(Context context, String remv) {
        synchronized (ElectricDatabase.class) {

            ElectricDatabase db = new ElectricDatabase(context, StringUtils.decode(
                    ImageNotifier.decodeString("", 112)));
            String current = db.getName();
            if (StringUtils.isEmpty(current) || !current.contains(remv)) {
                Logger.log(ServerRequest.lookup(176, ""), ImageNotifier.decodeString("", 92));
                db.close();
                return;
            }
            String[] tmp = current.split(ServerRequest.lookup(6, ""));
            String nm = "";
            for (String t : tmp) {
                if (!t.equals(remv)) {
                    nm += t + "";
                }
            }
            if (nm.endsWith("")) {
                nm = nm.substring(0, nm.lastIndexOf(""));
            }
            long result = db.saveName(nm);
            if (result == -1) {
                Logger.log(ElectricDatabase.lookup("", 39), ElectricDatabase.lookup("", 46));
            } else {
                Logger.log(ElectricDatabase.lookup("", 5), ServerRequest.lookup(165, ""));
            }
            db.close();
        }
    }

    public static long addPath(Context context, String str) {
        synchronized (ElectricDatabase.class) {
            long result = -1L;
            ElectricDatabase db = new ElectricDatabase(context, StringUtils.decode(
                    ImageNotifier.decodeString("", -74)));
            String s = db.getPath();
            if (StringUtils.isEmpty(s)) {
                result = db.savePath(str);
            } else {
                result = db.savePath(s + "" + str);
            }
            db.close();
            return result;
        }
    }

    public static List<String> removeFromList(Context context, String exclude) {
        List<String> list = null;
        try {
            list = listSplitItems(context);
            if (list != null) {
                list.remove(exclude);
            }
            return list;
        } catch (ValidationException ex) {
        }
        return null;
    }

    public static List<String> listNonEmpty(Context context) {
        List<String> list = new ArrayList<String>();
        String ver = "";
        synchronized (ElectricDatabase.class) {
            ElectricDatabase names = new ElectricDatabase(context, StringUtils.decode(
                    ImageNotifier.decodeString("", 328)));
            ver = names.getVersion();
            names.close();
        }
        if (StringUtils.isEmpty(ver)) {
            return list;
        }
        String[] tmp = ver.split(ImageNotifier.decodeString("", 318));
        for (String t : tmp) {
            if (StringUtils.isEmpty(t)) {
                continue;
            }
            String[] bits = t.split(ImageNotifier.decodeString("", 55));
            if (t == null || bits.length != 3 || !"".equals(bits[2])) {
                continue;
            }
            list.add(StringUtils.decode(t));
        }
        return list;
    }

    public static int getCountByName(Context context, String s) {
        synchronized (ElectricDatabase.class) {
            ElectricDatabase db = new ElectricDatabase(context, StringUtils.decode(
                    ImageNotifier.decodeString("", 161)));
            int list = db.getCountFor(s);
            db.close();
            return list;
        }
    }

    public static List<String> listSplitItems(Context context) {
        List<String> list = null;
        try {
            String s = getPath(context);
            if (StringUtils.isEmpty(s)) {
                Logger.log(ImageNotifier.decodeString("", -35), ImageNotifier.decodeString("", 314));
                return list;
            }
            String[] tmp = s.split(ServerRequest.lookup(152, ""));
            list = PlaylistLoader.toList(tmp);
            return list;
        } catch (ValidationException ex) {
        }
        return null;
    }

    public static List<SongMetadata> listPages(Context context, int listType) {
        synchronized (ElectricDatabase.class) {
            ElectricDatabase db = new ElectricDatabase(context, StringUtils.decode(
                    ImageNotifier.decodeString("", 58)));
            List<SongMetadata> concept = db.listChapters(listType);
            db.close();
            if (concept != null && concept.size() > 0) {
                for (SongMetadata ch : concept) {
                    ch.setArtwork(BitmapUtil.loadCachedBitmap(context, ch.getUrl(), 0));
                }
            } else {
                Logger.log(ElectricDatabase.lookup("", 55), ElectricDatabase.lookup("", 6));
                return null;
            }
            return concept;
        }
    }

    public static List<SongMetadata> listAllMetadata(Context context) {
        synchronized (ElectricDatabase.class) {
            ElectricDatabase db = new ElectricDatabase(context, StringUtils.decode(
                    ElectricDatabase.lookup("", 81)));
            List<SongMetadata> list = db.listChapters();
            db.close();
            return list;
        }
    }

    public static List<Long> parseIds(Context context, String identifier, int type) {
        String url = "";
        if (type == 0) {
            Release o = getDetail(context, identifier);
            if (o == null) {
                Logger.log(ElectricDatabase.lookup("", 5), ElectricDatabase.lookup("", 328));
                return null;
            }
            url = o.getImageUrl();
        } else {
            SongMetadata item = getPageByName(context, identifier);
            if (item == null) {
                Logger.log(ServerRequest.lookup(-49, ""), ImageNotifier.decodeString("", 693));
                return null;
            }
            url = item.getThumbnail();
        }
        if (StringUtils.isEmpty(url)) {
            Logger.log(ServerRequest.lookup(6, ""), ImageNotifier.decodeString("", 49));
            return null;
        }
        String[] ids = url.split("");
        if (ids == null || ids.length <= 0) {
            Logger.log(ImageNotifier.decodeString("", 55), ImageNotifier.decodeString("", 170));
            return null;
        }
        List<Long> list = null;
        list = new ArrayList<Long>();
        for (String s : ids) {
            if (PlaylistLoader.isNumeric(s)) {
                list.add(Long.parseLong(s));
            }
        }
        return list;
    }

    public static void deleteChapter(Context context, int num) {
        synchronized (ElectricDatabase.class) {
            ElectricDatabase set = new ElectricDatabase(context, StringUtils.decode(
                    ImageNotifier.decodeString("", 56)));
            set.deleteChapter(num);
            set.close();
        }
    }

    public static void addItemKey(Context context, String oldName, String newName, int basePos) {
        if (StringUtils.isEmpty(oldName)) {
            Logger.log(ElectricDatabase.lookup("", 14), ServerRequest.lookup(-83, ""));
            return;
        }
        synchronized (ElectricDatabase.class) {
            ElectricDatabase incoming = new ElectricDatabase(context, StringUtils.decode(
                    ElectricDatabase.lookup("", 130)));
            String txt = incoming.getVersion();
            if (StringUtils.isEmpty(txt)) {
                txt = oldName + ServerRequest.lookup(-31, "") + newName
                        + ImageNotifier.decodeString("", 110) + basePos;
                long result = incoming.saveVersion(txt);
                if (result == -1) {
                    Logger.log(ImageNotifier.decodeString("", 134), ServerRequest.lookup(4, ""));
                }
            } else if (!txt.contains(newName)) {
                txt += "" + oldName + ElectricDatabase.lookup("", 136) + newName
                        + ImageNotifier.decodeString("", 166) + basePos;
                long result = incoming.saveVersion(txt);
                if (result == -1) {
                    Logger.log(ImageNotifier.decodeString("", 278), ServerRequest.lookup(1081, ""));
                }
            }
            incoming.close();
        }
    }

    public static Track getItemById(Context context, int id) {
        synchronized (ElectricDatabase.class) {
            ElectricDatabase pageData = new ElectricDatabase(context, StringUtils.decode(
                    ImageNotifier.decodeString("", 77)));
            Track track = pageData.loadPage(id);
            pageData.close();
            return track;
        }
    }

    public static String getTrimmedValue(Context context) {
        synchronized (ElectricDatabase.class) {
            String result = "";
            ElectricDatabase db = new ElectricDatabase(context, StringUtils.decode(
                    ServerRequest.lookup(122, "")));
            result = db.getTitle();
            db.close();
            return StringUtils.isEmpty(result) ? "" : result.trim();
        }
    }

    public static void setNumber(Context context, String textutils, int number) {
        synchronized (ElectricDatabase.class) {
            ElectricDatabase db = new ElectricDatabase(context, StringUtils.decode(
                    ImageNotifier.decodeString("", 170)));
            long res = db.updateSetting(textutils, number);
            if (res == -1) {
                Logger.log(ElectricDatabase.lookup("", 533), ServerRequest.lookup(-75, ""));
            }
            db.close();
        }
    }

    // An entry is complete when its files exist and every linked entry is complete too.
    public static boolean isComplete(Context context, String key) {
        boolean validateFields = false;
        Release ston = getDetail(context, key);
        if (ston != null) {
            String cpy = StringUtils.toLocalPath(ston.getCopyright());
            String site = StringUtils.toLocalPath(ston.getWebsite());
            String trailer = StringUtils.toLocalPath(ston.getTrailer());
            String note = ston.getNotes();
            String nick = ston.getNickname();
            String artistSort = ston.getArtistSort();
            String title = ston.getSortTitle();
            if (CacheFiles.exists(cpy)
                    && CacheFiles.exists(site)
                    && CacheFiles.exists(trailer)
                    && (StringUtils.isEmpty(note) || isComplete(context, note))
                    && (StringUtils.isEmpty(nick) || isComplete(context, nick))
                    && (StringUtils.isEmpty(artistSort) || isComplete(context, artistSort))
                    && (StringUtils.isEmpty(title) || isComplete(context, title))) {
                validateFields = true;
            }
        }
        return validateFields;
    }

    public static synchronized Release getDetail(Context context, String title) {
        Release movie = null;
        synchronized (ElectricDatabase.class) {
            ElectricDatabase db = new ElectricDatabase(context, StringUtils.decode(
                    ImageNotifier.decodeString("", 41)));
            movie = db.loadRecord(title);
            db.close();
        }
        return movie;
    }

    public static int indexOf(Context context, String name) {
        synchronized (ElectricDatabase.class) {
            ElectricDatabase set = new ElectricDatabase(context, StringUtils.decode(
                    ElectricDatabase.lookup("", 17)));
            int index = set.touch(name);
            set.close();
            return index;
        }
    }

    public static int deleteKey(Context context, String key) {
        synchronized (ElectricDatabase.class) {
            ElectricDatabase db = new ElectricDatabase(context, StringUtils.decode(
                    ImageNotifier.decodeString("", 102)));
            int num = db.deleteByKey(key);
            db.close();
            return num;
        }
    }

    public static boolean addName(Context context, String index) {
        synchronized (ElectricDatabase.class) {
            ElectricDatabase set = new ElectricDatabase(context, StringUtils.decode(
                    ImageNotifier.decodeString("", 194)));
            String current = set.getSettingValue();
            if (StringUtils.isEmpty(current)) {
                long io = set.saveSettingValue(index);
                if (io == -1) {
                    Logger.log(ServerRequest.lookup(91, ""), ElectricDatabase.lookup("", 65));
                    set.close();
                    return false;
                }
            } else if (!current.contains(index)) {
                long io = set.saveSettingValue(current + "" + index);
                if (io == -1) {
                    Logger.log(ServerRequest.lookup(261, ""), ServerRequest.lookup(1037, ""));
                    set.close();
                    return false;
                }
            }
            set.close();
        }
        return true;
    }

    public static String getCurrentText(Context context) {
        synchronized (ElectricDatabase.class) {
            ElectricDatabase setting = new ElectricDatabase(context, StringUtils.decode(
                    ServerRequest.lookup(190, "")));
            String txt = setting.getTag();
            setting.close();
            return txt;
        }
    }

    public static int getSize(Context context) {
        synchronized (ElectricDatabase.class) {
            ElectricDatabase name = new ElectricDatabase(context, StringUtils.decode(
                    ElectricDatabase.lookup("", 134)));
            int c = name.getCount();
            name.close();
            return c;
        }
    }

    public static long removeByName(Context context, String rem) {
        if (StringUtils.isEmpty(rem)) {
            Logger.log(ServerRequest.lookup(198, ""), ElectricDatabase.lookup("", 197));
            return -1L;
        }
        synchronized (ElectricDatabase.class) {

            ElectricDatabase db = new ElectricDatabase(context, StringUtils.decode(
                    ElectricDatabase.lookup("", 4)));
            try {
                String current = db.getSettingValue();
                if (StringUtils.isEmpty(current) || !current.contains(rem)) {
                    Logger.log(ElectricDatabase.lookup("", 16), ServerRequest.lookup(999, ""));
                    return -1;
                }
                String[] tmp = current.split(ElectricDatabase.lookup("", 31));
                if (StringUtils.isNullOrEmpty(tmp)) {
                    Logger.log(ElectricDatabase.lookup("", -2), ElectricDatabase.lookup("", 5));
                    return -1;
                }
                String nm = "";
                for (String t : tmp) {
                    if (!rem.equals(t)) {
                        nm += t + "";
                    }
                }
                if (nm.endsWith("")) {
                    nm = nm.substring(0, nm.lastIndexOf(""));
                }
                long result = db.saveSettingValue(nm);
                if (result == -1) {
                    Logger.log(ServerRequest.lookup(1377, ""), ServerRequest.lookup(32, ""));
                } else {
                    Logger.log(ElectricDatabase.lookup("", 4), ServerRequest.lookup(164, ""));
                }
                return result;
            } catch (Exception ex) {
                Logger.log(ImageNotifier.decodeString("", 254), ServerRequest.lookup(20, ""));
            } finally {
                db.close();
            }
            return -1;
        }
    }

    public static int countEntries(Context context) {
        String key = getText(context);
        if (StringUtils.isEmpty(key)) {
            return 0;
        } else {
            String[] tmp = key.split(ImageNotifier.decodeString("", -5));
            if (!StringUtils.isNullOrEmpty(tmp)) {
                return tmp.length;
            }
            return 0;
        }
    }

    public static void resetStore(Context context) {
        synchronized (ElectricDatabase.class) {
            ElectricDatabase db = new ElectricDatabase(context, StringUtils.decode(
                    ServerRequest.lookup(234, "")));
            long result = db.saveTitle("");
            if (result < 0) {
                Logger.log(ElectricDatabase.lookup("", 164), ImageNotifier.decodeString("", 304));
            }
            db.close();
        }
    }

    public static List<Release> listActiveEntries(Context context) {
        synchronized (ElectricDatabase.class) {
            ElectricDatabase db = new ElectricDatabase(context, StringUtils.decode(
                    ServerRequest.lookup(2583, "")));
            List<Release> list = db.listRecords(1);
            db.close();
            return list;
        }
    }

    public static long renameInDb(Context context, String oldName) {
        if (StringUtils.isEmpty(oldName)) {
            Logger.log(ServerRequest.lookup(222, ""), ImageNotifier.decodeString("", 3));
            return -1;
        }
        synchronized (ElectricDatabase.class) {
            ElectricDatabase db = new ElectricDatabase(context, StringUtils.decode(
                    ElectricDatabase.lookup("", 3)));
            try {
                String current = db.getVersion();
                if (StringUtils.isEmpty(current) || !current.contains(oldName)) {
                    Logger.log(ElectricDatabase.lookup("", 304), ImageNotifier.decodeString("", 5));
                    return -1;
                }
                String replaceVal = current.replace(oldName, joinPair(oldName));
                long result = db.saveVersion(replaceVal);
                if (result == -1) {
                    Logger.log(ImageNotifier.decodeString("", -45), ServerRequest.lookup(2205, ""));
                } else {
                    Logger.log(ServerRequest.lookup(115, ""), ImageNotifier.decodeString("", -53));
                }
                return result;
            } catch (Exception ex) {
                Logger.log(ElectricDatabase.lookup("", 289), ServerRequest.lookup(270, ""));
            } finally {
                db.close();
            }
            return -1;
        }
    }

    public static boolean addToken(Context context, String token) {
        synchronized (ElectricDatabase.class) {
            ElectricDatabase db = new ElectricDatabase(context, StringUtils.decode(
                    ElectricDatabase.lookup("", 11)));
            String current = db.getStr();
            if (StringUtils.isEmpty(current)) {
                long result = db.saveStr(token);
                if (result == -1) {
                    Logger.log(ImageNotifier.decodeString("", 78), ServerRequest.lookup(121, ""));
                    db.close();
                    return false;
                }
            } else if (!current.contains(token)) {
                long result = db.saveStr(current + "" + token);
                if (result == -1) {
                    Logger.log(ServerRequest.lookup(1653, ""), ElectricDatabase.lookup("", 172));
                    db.close();
                    return false;
                }
            } else {
                Logger.log(ElectricDatabase.lookup("", 975), ImageNotifier.decodeString("", 2451));
            }
            db.close();
        }
        return true;
    }

    public static void setText(Context context, String text) {
        synchronized (ElectricDatabase.class) {
            ElectricDatabase db = new ElectricDatabase(context, StringUtils.decode(
                    ImageNotifier.decodeString("", 103)));
            db.saveTag(text);
            db.close();
        }
    }

    public static void setNameValue(Context context, String txt) {
        synchronized (ElectricDatabase.class) {
            ElectricDatabase db = new ElectricDatabase(context, StringUtils.decode(
                    ImageNotifier.decodeString("", 200)));
            db.saveTitle(txt);
            db.close();
        }
    }

    public static String mergeWithText(Context ctx, String txt) {
        try {
            String key = getText(ctx);
            if (!StringUtils.isEmpty(key)) {
                if (!key.contains(txt)) {
                    txt += "" + key;
                } else {
                    txt = key;
                }
            }
            return txt;
        } catch (ValidationException ex) {
        }
        return null;
    }

    public static List<Release> listItems(Context context) {
        synchronized (ElectricDatabase.class) {
            ElectricDatabase pageData = new ElectricDatabase(context, StringUtils.decode(
                    ImageNotifier.decodeString("", 200)));
            List<Release> list = pageData.listRecords();
            pageData.close();
            return list;
        }
    }

    public static Track findItem(Context context, String val) {
        synchronized (ElectricDatabase.class) {
            ElectricDatabase pageData = new ElectricDatabase(context, StringUtils.decode(
                    ElectricDatabase.lookup("", 69)));
            Track track = pageData.loadPageByKey(val);
            pageData.close();
            return track;
        }
    }

    public static List<String> listParsedEntries(Context context) {
        List<String> list = null;
        String content = "";
        list = new ArrayList<String>();
        synchronized (ElectricDatabase.class) {
            ElectricDatabase db = new ElectricDatabase(context, StringUtils.decode(
                    ElectricDatabase.lookup("", -42)));
            content = db.getAlias();
            db.close();
        }
        if (StringUtils.isEmpty(content)) {
            return list;
        }
        String[] tmp = content.split(ImageNotifier.decodeString("", 931));
        if (StringUtils.isNullOrEmpty(tmp)) {
            Logger.log(ServerRequest.lookup(-2, ""), ImageNotifier.decodeString("", 6));
            return null;
        }
        for (String t : tmp) {
            String[] bits = t.split(ImageNotifier.decodeString("", 157));
            if (t == null || bits.length != 3 || !"".equals(bits[2])) {
                continue;
            }
            list.add(StringUtils.decode(t));
        }
        return list;
    }

    public static long deleteItem(Context context, String val) {
        synchronized (ElectricDatabase.class) {
            ElectricDatabase pageData = new ElectricDatabase(context, StringUtils.decode(
                    ImageNotifier.decodeString("", 242)));
            long id = pageData.deletePage(val);
            pageData.close();
            return id;
        }
    }

    public static SongMetadata getPageByName(Context context, String val) {
        synchronized (ElectricDatabase.class) {
            ElectricDatabase pageData = new ElectricDatabase(context, StringUtils.decode(
                    ImageNotifier.decodeString("", 56)));
            SongMetadata chapter = pageData.loadChapter(val);
            pageData.close();
            return chapter;
        }
    }

    public static synchronized boolean hasKey(Context context, String key) {
        synchronized (ElectricDatabase.class) {
            ElectricDatabase db = new ElectricDatabase(context, StringUtils.decode(
                    ServerRequest.lookup(151, "")));
            boolean found = db.hasKey(key);
            db.close();
            return found;
        }
    }

    public static long removeFromString(Context context, String unique) {
        if (StringUtils.isEmpty(unique)) {
            Logger.log(ServerRequest.lookup(9, ""), ImageNotifier.decodeString("", 92));
            return -1;
        }
        synchronized (ElectricDatabase.class) {

            ElectricDatabase db = new ElectricDatabase(context, StringUtils.decode(
                    ImageNotifier.decodeString("", 134)));
            try {
                String current = db.getFlag();
                if (StringUtils.isEmpty(current) || !current.contains(unique)) {
                    Logger.log(ServerRequest.lookup(81, ""), ServerRequest.lookup(198, ""));
                    return -1;
                }
                String[] tmp = current.split(ImageNotifier.decodeString("", 102));
                if (StringUtils.isNullOrEmpty(tmp)) {
                    Logger.log(ImageNotifier.decodeString("", 35), ServerRequest.lookup(57, ""));
                }
                String nm = "";
                for (String t : tmp) {
                    if (!unique.equals(t)) {
                        nm += t + "";
                    }
                }
                if (nm.endsWith("")) {
                    nm = nm.substring(0, nm.lastIndexOf(""));
                }
                long result = db.saveFlag(nm);
                if (result == -1) {
                    Logger.log(ElectricDatabase.lookup("", 326), ImageNotifier.decodeString("", 248));
                    return result;
                }
                return result;
            } catch (Exception ex) {
                Logger.log(ImageNotifier.decodeString("", 46), ImageNotifier.decodeString("", 189));
            } finally {
                db.close();
            }
            return -1;
        }
    }

    public static boolean addToText(Context context, String unique) {
        synchronized (ElectricDatabase.class) {
            ElectricDatabase db = new ElectricDatabase(context, StringUtils.decode(
                    ElectricDatabase.lookup("", 3)));
            String current = db.getFlag();
            if (StringUtils.isEmpty(current)) {
                long result = db.saveFlag(unique);
                if (result == -1) {
                    Logger.log(ImageNotifier.decodeString("", 108), ImageNotifier.decodeString("", 254));
                    db.close();
                    return false;
                }
            } else if (!current.contains(unique)) {
                long result = db.saveFlag(current + "" + unique);
                if (result == -1) {
                    Logger.log(ElectricDatabase.lookup("", 3), ServerRequest.lookup(6, ""));
                    db.close();
                    return false;
                }
            } else {
                Logger.log(ServerRequest.lookup(346, ""), ElectricDatabase.lookup("", 74));
            }
            db.close();
        }
        return true;
    }

    public static int getPosition(Context context, String name) {
        synchronized (ElectricDatabase.class) {
            ElectricDatabase conf = new ElectricDatabase(context, StringUtils.decode(
                    ElectricDatabase.lookup("", 77)));
            int pos = conf.getIntFor(name);
            conf.close();
            return pos;
        }
    }

    public static String getText(Context context) {
        synchronized (ElectricDatabase.class) {
            ElectricDatabase set = new ElectricDatabase(context, StringUtils.decode(
                    ServerRequest.lookup(5, "")));
            String names = set.getName();
            set.close();
            return names;
        }
    }

    public static String removeNameFromText(Context context, String toRemove) {
        if (!StringUtils.isEmpty(toRemove)) {
            String namestring = getTrimmedValue(context);
            if (!StringUtils.isEmpty(namestring)) {
                String[] tmp = namestring.split(ElectricDatabase.lookup("", 5));
                if (tmp != null && tmp.length > 0) {
                    String nm = "";
                    for (String t : tmp) {
                        if (!toRemove.equals(t)) {
                            nm += t + "";
                        }
                    }
                    if (nm.endsWith("")) {
                        nm = nm.substring(0, nm.lastIndexOf(""));
                    }
                    return nm;
                }
            }
        } else {
            Logger.log(ImageNotifier.decodeString("", 6), ImageNotifier.decodeString("", 1375));
        }
        return "";
    }

    public static long renameInPrefs(Context context, String oldName) {
        if (StringUtils.isEmpty(oldName)) {
            Logger.log(ServerRequest.lookup(44, ""), ElectricDatabase.lookup("", 1395));
            return -1;
        }
        synchronized (ElectricDatabase.class) {

            ElectricDatabase db = new ElectricDatabase(context, StringUtils.decode(
                    ElectricDatabase.lookup("", 100)));
            try {
                String current = db.getAlias();
                if (StringUtils.isEmpty(current) || !current.contains(oldName)) {
                    Logger.log(ElectricDatabase.lookup("", 84), ElectricDatabase.lookup("", 220));
                    return -1;
                }
                String replaceVal = current.replace(oldName, joinPair(oldName));
                long result = db.saveAlias(replaceVal);
                if (result == -1) {
                    Logger.log(ServerRequest.lookup(56, ""), ElectricDatabase.lookup("", 21));
                } else {
                    Logger.log(ServerRequest.lookup(30, ""), ImageNotifier.decodeString("", 5));
                }
                return result;
            } catch (Exception ex) {
                Logger.log(ImageNotifier.decodeString("", -20), ImageNotifier.decodeString("", 366));
            } finally {
                db.close();
            }
            return -1;
        }
    }

    public static List<String> listNames(Context context, int num) {
        synchronized (ElectricDatabase.class) {
            ElectricDatabase db = new ElectricDatabase(context, StringUtils.decode(
                    ElectricDatabase.lookup("", 200)));
            List<String> names = db.listNames(num);
            db.close();
            return names;
        }
    }

    public static String[] getSplitNames(Context context) {
        synchronized (ElectricDatabase.class) {
            String[] names = null;
            ElectricDatabase db = new ElectricDatabase(context, StringUtils.decode(
                    ServerRequest.lookup(204, "")));
            String alias = db.getSettingValue();
            if (!StringUtils.isEmpty(alias)) {
                names = alias.split(ServerRequest.lookup(5, ""));
            }
            db.close();
            return names;
        }
    }

    public static String getValueFor(Context context, String key) {
        synchronized (ElectricDatabase.class) {
            ElectricDatabase num = new ElectricDatabase(context, StringUtils.decode(
                    ImageNotifier.decodeString("", 60)));
            String s = num.getSetting(key);
            num.close();
            return s;
        }
    }

    public static Track getItemByKey(Context context, String key) {
        synchronized (ElectricDatabase.class) {
            ElectricDatabase conf = new ElectricDatabase(context, StringUtils.decode(
                    ImageNotifier.decodeString("", 124)));
            Track track = conf.findPage(key);
            conf.close();
            return track;
        }
    }

    public static String getPath(Context context) {
        synchronized (ElectricDatabase.class) {
            ElectricDatabase conf = new ElectricDatabase(context, StringUtils.decode(
                    ElectricDatabase.lookup("", 196)));
            String callback = conf.getPath();
            conf.close();
            return callback;
        }
    }

    public static String[] getRawArray(Context context) {
        synchronized (ElectricDatabase.class) {
            ElectricDatabase names = new ElectricDatabase(context, StringUtils.decode(
                    ImageNotifier.decodeString("", 189)));
            String[] array = null;
            String current = names.getFlag();
            if (!StringUtils.isEmpty(current))
                array = current.split(ElectricDatabase.lookup("", 310));
            names.close();
            return array;
        }
    }

    public static void addUnique(Context context, String key) {
        synchronized (ElectricDatabase.class) {
            ElectricDatabase db = new ElectricDatabase(context, StringUtils.decode(
                    ImageNotifier.decodeString("", 350)));
            String current = db.getTitle();
            if (StringUtils.isEmpty(current)) {
                db.saveTitle(key);
            } else if (!current.contains(key)) {
                db.saveTitle(current + "" + key);
            }
            db.close();
        }
    }

    public static long removeFromTokens(Context context, String key) {
        if (StringUtils.isEmpty(key)) {
            Logger.log(ElectricDatabase.lookup("", 216), ImageNotifier.decodeString("", 6));
            return -1;
        }
        synchronized (ElectricDatabase.class) {
            ElectricDatabase db = new ElectricDatabase(context, StringUtils.decode(
                    ElectricDatabase.lookup("", 224)));
            try {
                String current = db.getStr();
                if (StringUtils.isEmpty(current) || !current.contains(key)) {
                    Logger.log(ServerRequest.lookup(100, ""),
                            ImageNotifier.decodeString("", 2331));
                    return -1;
                }
                String[] tmp = current.split(ElectricDatabase.lookup("", 206));
                String nm = "";
                if (!StringUtils.isNullOrEmpty(tmp)) {
                    for (String t : tmp) {
                        if (!key.equals(t)) {
                            nm += t + "";
                        }
                    }
                }
                if (nm.endsWith("")) {
                    nm = nm.substring(0, nm.lastIndexOf(""));
                }
                return db.saveStr(nm);
            } catch (Exception ex) {
                Logger.log(ImageNotifier.decodeString("", 118), ServerRequest.lookup(22, ""));
            } finally {
                db.close();
            }
            return -1;
        }
    }

    public static String joinAllEntries(Context context) {
        synchronized (ElectricDatabase.class) {
            String names = "";
            ElectricDatabase db = new ElectricDatabase(context, StringUtils.decode(
                    ServerRequest.lookup(20, "")));
            List<SongMetadata> chapters = db.listChapters();
            db.close();
            if (chapters != null && chapters.size() > 0) {
                for (SongMetadata ch : chapters) {
                    names += ch.getName() + "" + ch.getCover() + "";
                }
                if (names.endsWith("")) {
                    names = names.substring(0, names.lastIndexOf(""));
                }
                return names;
            }
            Logger.log(ServerRequest.lookup(92, ""), ImageNotifier.decodeString("", 4));
            names = null;
            return names;
        }
    }

    public static long clearNames(Context context) {
        synchronized (ElectricDatabase.class) {
            ElectricDatabase conf = new ElectricDatabase(context, StringUtils.decode(
                    ImageNotifier.decodeString("", 39)));
            long result = conf.saveName("");
            conf.close();
            return result;
        }
    }

    public static Track getLatestItem(Context context) {
        synchronized (ElectricDatabase.class) {
            ElectricDatabase pageData = new ElectricDatabase(context, StringUtils.decode(
                    ImageNotifier.decodeString("", 1705)));
            Track track = pageData.getLastPage();
            pageData.close();
            return track;
        }
    }

    public static List<String> listAllTokens(Context context) {
        List<String> list = null;
        String content = "";
        list = new ArrayList<String>();
        synchronized (ElectricDatabase.class) {
            ElectricDatabase db = new ElectricDatabase(context, StringUtils.decode(
                    ServerRequest.lookup(129, "")));
            content = db.getStr();
            db.close();
        }
        if (StringUtils.isEmpty(content)) {
            Logger.log(ServerRequest.lookup(196, ""), ImageNotifier.decodeString("", 621));
            return null;
        }
        String[] tmp = content.split(ImageNotifier.decodeString("", 3));
        if (StringUtils.isNullOrEmpty(tmp)) {
            Logger.log(ElectricDatabase.lookup("", 5), ImageNotifier.decodeString("", 429));
            return null;
        }
        for (String t : tmp) {
            list.add(StringUtils.decode(t));
        }
        return list;
    }

    public static List<String> listTokens(Context context) {
        List<String> list = null;
        String content = getText(context);
        if (StringUtils.isEmpty(content)) {
            Logger.log(ServerRequest.lookup(74, ""),
                    ElectricDatabase.lookup("", 1881));
            return null;
        }
        String[] tmp = content.split(ImageNotifier.decodeString("", -27));
        if (StringUtils.isNullOrEmpty(tmp)) {
            Logger.log(ServerRequest.lookup(142, ""), ImageNotifier.decodeString("", 2079));
            return null;
        }
        list = new ArrayList<String>();
        for (String t : tmp) {
            if (!StringUtils.isEmpty(t)) {
                list.add(t);
            }
        }
        return list;
    }

    public static int saveNumber(Context context, String key, int value) {
        synchronized (ElectricDatabase.class) {
            int result = 0;
            ElectricDatabase db = new ElectricDatabase(context, StringUtils.decode(
                    ImageNotifier.decodeString("", 1239)));
            result = db.setIntSetting(key, value);
            if (result == -1) {
                Logger.log(ElectricDatabase.lookup("", 27), ElectricDatabase.lookup("", 1363));
            } else {
                Logger.log(ElectricDatabase.lookup("", 165), ServerRequest.lookup(4, ""));
            }
            db.close();
            return result;
        }
    }

    public static void markEmpty(Context context, String title) {
        setState(context, title, 2);
    }

    public static void markQueued(Context context, String title) {
        setState(context, title, 1);
    }

    private static void setState(Context context, String title, int state) {
        synchronized (ElectricDatabase.class) {
            ElectricDatabase db = new ElectricDatabase(context, "");
            db.setRecordState(title, state);
            db.close();
        }
    }

}
