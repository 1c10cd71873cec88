// Stand-in for the app's backend (not this product's server): its state in memory.
package com.dorrivik.kanba.backend;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

/**
 * The stand-in backend's state: tables (lists of string maps) and config from data.json
 * (`{base}` in it becomes this server's address), plus small helpers for handlers.
 */
@SuppressWarnings("unchecked")
public class Store {
    public static final Random RND = new Random();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    public final String base;
    public final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    public Map<String, Object> cfg;
    /** phone → last SMS code made for it. */
    public final Map<String, String> codes = new HashMap<>();
    private int seq = 1000;

    Store(String base) throws IOException {
        this.base = base;
        reset();
    }

    /** Back to the data file's state (tests start each case from it). */
    public synchronized void reset() throws IOException {
        tables.clear();
        codes.clear();
        String text = Files.readString(Path.of(System.getProperty("kanba.data", "stubs/backend/data.json")));
        Map<String, Object> all = Backend.GSON.fromJson(text.replace("{base}", base), Map.class);
        all.forEach((k, v) -> {
            if (v instanceof List) tables.put(k, (List<Map<String, Object>>) v);
        });
        cfg = (Map<String, Object>) all.get("config");
    }

    /** The table of that name (made empty on first use). */
    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A new id, unique across tables. */
    public String id() {
        return String.valueOf(++seq);
    }

    /** A new order number: time plus sequence. */
    public String ordernum() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id();
    }

    public Map<String, Object> one(String table, String key, String val) {
        for (Map<String, Object> m : table(table)) if (Objects.equals(str(m, key), val)) return m;
        return null;
    }

    /** The row or an error with msg. */
    public Map<String, Object> get(String table, String key, String val, String msg) {
        Map<String, Object> m = val == null || val.isEmpty() ? null : one(table, key, val);
        if (m == null) throw new Backend.Err(msg);
        return m;
    }

    /** Rows whose fields equal the given key/value pairs. */
    public List<Map<String, Object>> where(String table, String... kv) {
        List<Map<String, Object>> l = new ArrayList<>();
        next:
        for (Map<String, Object> m : table(table)) {
            for (int i = 0; i < kv.length; i += 2) if (!Objects.equals(str(m, kv[i]), kv[i + 1])) continue next;
            l.add(m);
        }
        return l;
    }

    /** The member of p.uid, or the error 请先登录. */
    public Map<String, Object> member(Map<String, Object> p) {
        return get("member", "uid", str(p, "uid"), "请先登录");
    }

    public Object conf(String key) {
        return cfg.get(key);
    }

    // ---- helpers for handlers ----

    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A value as a string ("" if absent; 2.0 → "2"). */
    public static String str(Map<String, Object> m, String k) {
        Object v = m.get(k);
        if (v instanceof Double d && d == Math.floor(d) && !d.isInfinite()) return String.valueOf(d.longValue());
        return v == null ? "" : v.toString();
    }

    public static String need(Map<String, Object> p, String k, String msg) {
        String v = str(p, k).trim();
        if (v.isEmpty()) throw new Backend.Err(msg);
        return v;
    }

    /** A list value as strings (a single value becomes a one-item list). */
    public static List<String> list(Map<String, Object> m, String k) {
        List<String> l = new ArrayList<>();
        Object v = m.get(k);
        if (v instanceof List) for (Object o : (List<Object>) v) l.add(str(map("v", o), "v"));
        else if (v != null && !v.toString().isEmpty()) l.add(str(m, k));
        return l;
    }

    public static int num(Map<String, Object> m, String k, int def) {
        try {
            return Integer.parseInt(str(m, k));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static BigDecimal dec(Object v) {
        try {
            return new BigDecimal(String.valueOf(v));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    public static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** A shallow copy to answer with. */
    public static Map<String, Object> copy(Map<String, Object> m) {
        return new LinkedHashMap<>(m);
    }

    /** One page of rows: nowPage (1-based, default 1) and pageCount (default 10). */
    public static Map<String, Object> page(List<Map<String, Object>> rows, Map<String, Object> p) {
        int size = Math.max(1, num(p, "pageCount", 10)), now = Math.max(1, num(p, "nowPage", 1)), n = rows.size();
        List<Map<String, Object>> sub = new ArrayList<>(rows.subList(Math.min(n, (now - 1) * size), Math.min(n, now * size)));
        return map("dataList", sub, "totalPage", String.valueOf(Math.max(1, (n + size - 1) / size)),
                "totalCount", String.valueOf(n), "totalcount", String.valueOf(n));
    }

    /** Sorts newest first by a time field. */
    public static List<Map<String, Object>> newest(List<Map<String, Object>> l, String key) {
        l.sort(Comparator.comparing((Map<String, Object> m) -> str(m, key)).reversed());
        return l;
    }
}
