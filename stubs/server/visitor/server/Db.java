/*
 * Part of the stand-in for the app's backend: the server state (seed.json data plus what
 * the app sent), kept as plain JDK maps, lists and strings, and the lookups the endpoints share.
 */
package visitor.server;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@SuppressWarnings("unchecked")
final class Db {
    /** Placeholder in seed.json and in stored URLs; answers carry the server's origin instead. */
    static final String HOST = "{host}";
    static final SecureRandom RANDOM = new SecureRandom();
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Lists and maps that hold what the app sends (created empty when seed.json has none). */
    static final String[] RUNTIME_LISTS = {"users", "thirdIds", "favourites", "hits", "orders", "payOrders",
            "refunds", "results", "observers", "comments", "complaints", "feedback", "messages", "messageReads",
            "requests"};
    static final String[] RUNTIME_MAPS = {"smsCodes", "images", "wxTokens", "counters"};

    private static Map<String, Object> root;

    private Db() {}

    static synchronized Map<String, Object> root() {
        if (root == null) {
            Map<String, Object> r = new LinkedHashMap<>();
            load(r);
            root = r;
        }
        return root;
    }

    static boolean hasLocalRoot() {
        synchronized (Db.class) {
            return root != null;
        }
    }

    static void reset() {
        Map<String, Object> r = root();
        synchronized (r) {
            r.clear();
            load(r);
        }
    }

    // ------------------------------------------------------------------ seed

    static File seedFile() {
        String p = System.getProperty("visitor.seed");
        if (p != null && new File(p).isFile()) return new File(p);
        for (File d = new File(System.getProperty("user.dir")).getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File f = new File(d, "stubs/server/seed.json");
            if (f.isFile()) return f;
        }
        try {
            URL loc = Db.class.getProtectionDomain().getCodeSource().getLocation();
            for (File d = new File(loc.toURI()); d != null; d = d.getParentFile()) {
                File f = new File(d, "stubs/server/seed.json");
                if (f.isFile()) return f;
                File g = new File(d, "seed.json");
                if (g.isFile()) return g;
            }
        } catch (Exception ignored) {
            // no code source: fall through to the class path
        }
        return null;
    }

    static String seedText() {
        try {
            File f = seedFile();
            if (f != null) return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            for (String res : new String[]{"/seed.json", "/visitor/server/seed.json"}) {
                try (InputStream in = Db.class.getResourceAsStream(res)) {
                    if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
        throw new IllegalStateException("seed.json not found (set -Dvisitor.seed=/path/to/stubs/server/seed.json)");
    }

    static void load(Map<String, Object> r) {
        r.putAll((Map<String, Object>) Json.parse(seedText()));
        for (String k : RUNTIME_LISTS) r.putIfAbsent(k, new ArrayList<>());
        for (String k : RUNTIME_MAPS) r.putIfAbsent(k, new LinkedHashMap<>());
        LocalDate today = LocalDate.now();
        // media and pages of the content: served by this same server
        for (Map<String, Object> i : list(r, "infos")) {
            String id = s(i, "InfoID");
            String type = s(i, "InfoType");
            def(i, "InfoCover", HOST + "/files/" + id + ".png");
            def(i, "Http", HOST);
            def(i, "InfoFilePath", "/files/" + id + ".png");
            def(i, "InfoOrigin", "0001".equals(type) ? HOST + "/pages/article/" + id
                    : HOST + "/files/" + id + ("02".equals(type) ? ".mp3" : ".mp4"));
            for (String k : new String[]{"HitsCount", "FavoriteCount", "ThumbCount", "CommentCount"}) def(i, k, "0");
            def(i, "CreatedDate", today.minusDays(Long.parseLong(def(i, "DayOffset", "0").replace("-", ""))).format(DAY) + " 08:00:00");
        }
        for (Map<String, Object> it : list(r, "items")) def(it, "ItemPicture", HOST + "/files/item-" + s(it, "ItemID") + ".png");
        for (Map<String, Object> c : list(r, "counsellors")) {
            def(c, "HeadPhotoURL", HOST + "/files/counsellor-" + s(c, "UserID") + ".png");
            for (Map<String, Object> sc : list(c, "Schedules")) {
                sc.put("SchedulingDate", today.plusDays(Long.parseLong(s(sc, "DayOffset"))).format(DAY));
            }
        }
        for (Map<String, Object> o : list(r, "organisations")) {
            def(o, "DeptPicture", HOST + "/files/org-" + s(o, "DeptID") + ".png");
            def(o, "OrgLogo", HOST + "/files/orglogo-" + s(o, "DeptID") + ".png");
        }
        for (Map<String, Object> p : list(r, "papers")) {
            def(p, "PaperCoverURL", HOST + "/files/paper-" + s(p, "PaperID") + ".png");
            def(p, "PaperContentURL", HOST + "/pages/paper/" + s(p, "PaperID"));
        }
        for (Map<String, Object> c : list(r, "paperClasses")) def(c, "PaperCoverURL", HOST + "/files/class-" + s(c, "PaperID") + ".png");
        List<Map<String, Object>> tips = list(r, "dailyTips");
        for (int n = 0; n < tips.size(); n++) {
            Map<String, Object> t = tips.get(n);
            t.put("MorningDay", today.minusDays(n).format(DAY));
            def(t, "MorningPicture", HOST + "/files/morning-" + s(t, "DailyTipID") + ".png");
        }
        for (Map<String, Object> p : list(r, "publishes")) {
            p.put("ValidStartDate", today.plusDays(Long.parseLong(def(p, "ValidStartDayOffset", "-7"))).format(DAY));
            p.put("ValidEndDate", today.plusDays(Long.parseLong(def(p, "ValidEndDayOffset", "30"))).format(DAY));
            def(p, "CreatedDate", p.get("ValidStartDate") + " 09:00:00");
        }
        for (Map<String, Object> m : list(r, "messages")) {
            def(m, "CreatedDate", today.minusDays(Long.parseLong(def(m, "DayOffset", "0").replace("-", ""))).format(DAY) + " 10:00:00");
        }
        for (Map<String, Object> o : list(r, "orders")) {
            LocalDate d = today.plusDays(Long.parseLong(def(o, "DayOffset", "0")));
            o.put("SchedulingDateTime", d.format(DAY) + " " + s(o, "SchedulingTime"));
            LocalDate made = d.minusDays(3).isAfter(today.minusDays(1)) ? today.minusDays(1) : d.minusDays(3);
            def(o, "CreatedDate", made.format(DAY) + " 12:00:00");
        }
        for (Map<String, Object> p : list(r, "payOrders")) def(p, "CreatedDate", today.minusDays(1).format(DAY) + " 12:00:00");
        for (Map<String, Object> c : list(r, "comments")) def(c, "CreatedDate", today.minusDays(10).format(DAY) + " 12:00:00");
        for (Map<String, Object> x : list(r, "results")) {
            def(x, "CreatedDate", today.minusDays(2).format(DAY) + " 12:00:00");
            def(x, "StartDateTime", s(x, "CreatedDate"));
            if ("1".equals(s(x, "State"))) def(x, "EndDateTime", s(x, "CreatedDate"));
        }
    }

    // ------------------------------------------------------------------ small helpers

    static String s(Map<String, Object> m, String k) {
        if (m == null) return "";
        Object v = m.get(k);
        return v == null ? "" : (v instanceof String ? (String) v : String.valueOf(v));
    }

    static String def(Map<String, Object> m, String k, String v) {
        Object o = m.get(k);
        if (o == null || "".equals(o)) {
            m.put(k, v);
            return v;
        }
        return String.valueOf(o);
    }

    static List<Map<String, Object>> list(Map<String, Object> m, String k) {
        Object v = m == null ? null : m.get(k);
        if (v instanceof List) return (List<Map<String, Object>>) v;
        return new ArrayList<>();
    }

    static List<Map<String, Object>> list(String k) {
        Map<String, Object> r = root();
        Object v = r.get(k);
        if (!(v instanceof List)) {
            v = new ArrayList<>();
            r.put(k, v);
        }
        return (List<Map<String, Object>>) v;
    }

    static Map<String, Object> map(String k) {
        Map<String, Object> r = root();
        Object v = r.get(k);
        if (!(v instanceof Map)) {
            v = new LinkedHashMap<>();
            r.put(k, v);
        }
        return (Map<String, Object>) v;
    }

    static List<String> strings(Map<String, Object> m, String k) {
        Object v = m == null ? null : m.get(k);
        List<String> out = new ArrayList<>();
        if (v instanceof List) for (Object o : (List<Object>) v) out.add(String.valueOf(o));
        return out;
    }

    static Map<String, Object> find(String list, String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (Map<String, Object> m : list(list)) if (value.equals(s(m, key))) return m;
        return null;
    }

    static Map<String, Object> settings() {
        return map("settings");
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String today() {
        return LocalDate.now().format(DAY);
    }

    static String uuid() {
        return UUID.randomUUID().toString();
    }

    static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(RANDOM.nextInt(10));
        return b.toString();
    }

    static int toInt(String v, int def) {
        try {
            return Integer.parseInt(v.trim());
        } catch (Exception e) {
            return def;
        }
    }

    static double toDouble(String v, double def) {
        try {
            return Double.parseDouble(v.trim());
        } catch (Exception e) {
            return def;
        }
    }

    static String money(double v) {
        return v == Math.floor(v) ? String.valueOf((long) v) : String.format("%.2f", v);
    }

    /** A page of a list: PageIndex counts from 0 as the app does; a missing PageCount means all. */
    static <T> List<T> page(List<T> all, String pageCount, String pageIndex) {
        int count = toInt(pageCount, 0);
        int index = Math.max(0, toInt(pageIndex, 0));
        if (count <= 0) return all;
        int from = index * count;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + count)));
    }

    /** A new map holding exactly the given keys, "" where the source has none. */
    static Map<String, Object> shape(Map<String, Object> src, String keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys.split(",")) {
            k = k.trim();
            Object v = src == null ? null : src.get(k);
            m.put(k, v == null ? "" : v);
        }
        return m;
    }

    /** Adds lower-camel twins of the keys (for beans whose field spelling the app doesn't pin down). */
    static Map<String, Object> twins(Map<String, Object> m) {
        Map<String, Object> out = new LinkedHashMap<>(m);
        for (Map.Entry<String, Object> e : m.entrySet()) {
            String k = e.getKey();
            if (!k.isEmpty() && Character.isUpperCase(k.charAt(0))) {
                out.putIfAbsent(Character.toLowerCase(k.charAt(0)) + k.substring(1), e.getValue());
            }
        }
        return out;
    }

    static int counter(String name) {
        Map<String, Object> c = map("counters");
        int n = toInt(s(c, name), 0) + 1;
        c.put(name, String.valueOf(n));
        return n;
    }

    static List<Map<String, Object>> sorted(List<Map<String, Object>> l, String key, boolean desc) {
        List<Map<String, Object>> out = new ArrayList<>(l);
        out.sort((a, b) -> s(a, key).compareTo(s(b, key)));
        if (desc) Collections.reverse(out);
        return out;
    }
}
