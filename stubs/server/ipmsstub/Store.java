/*
 * Holds the seeded records in memory as lists of Gson objects keyed by collection name; load()
 * replaces them all. It gives the route classes lenient accessors that turn missing, null or
 * unparsable fields into null, 0 or false instead of failing. An absent filter matches everything,
 * date ranges cover whole days in the Asia/Kolkata zone, and paging is 1-based with a default size
 * of 25. Seeded files whose path ends in .pdf are served as a generated one-page PDF of their
 * text.
 */
package ipmsstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The records of the stand-in, kept in memory and seeded from seed-data.json (one list per
 * collection), plus the small JSON, filter and paging helpers that the route classes share.
 */
final class Store {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final TimeZone ZONE = TimeZone.getTimeZone("Asia/Kolkata");
    static final long DAY = 86_400_000L;

    final Map<String, List<JsonObject>> data = new HashMap<>();
    /** Served files by path ("/uploads/name"). */
    final Map<String, byte[]> files = new HashMap<>();
    /** Login tokens to user entityId. Kept over reset(), so a signed-in app stays signed in. */
    final Map<String, Integer> sessions = new HashMap<>();
    /** One-time password reset tokens by user entityId. */
    final Map<Integer, String> resetTokens = new HashMap<>();

    void load() {
        try (InputStream in = StubServer.class.getResourceAsStream("seed-data.json")) {
            if (in == null) throw new IllegalStateException("seed-data.json is not on the classpath beside ipmsstub.StubServer");
            JsonObject root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            data.clear();
            files.clear();
            resetTokens.clear();
            root.entrySet().forEach(e -> {
                List<JsonObject> rows = new ArrayList<>();
                e.getValue().getAsJsonArray().forEach(x -> rows.add(x.getAsJsonObject()));
                data.put(e.getKey(), rows);
            });
            for (JsonObject f : all("files")) {
                String path = s(f, "path");
                files.put(path, path.endsWith(".pdf") ? pdf(s(f, "text")) : s(f, "text").getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    List<JsonObject> all(String coll) {
        return data.computeIfAbsent(coll, k -> new ArrayList<>());
    }

    List<JsonObject> where(String coll, Predicate<JsonObject> p) {
        return all(coll).stream().filter(p).collect(Collectors.toList());
    }

    /** The record whose "entityId" (or, for lookup lists, "id") equals id, or null. */
    JsonObject byId(String coll, Object id) {
        if (id == null) return null;
        String want = String.valueOf(id).trim();
        for (JsonObject o : all(coll)) {
            String have = o.has("entityId") ? s(o, "entityId") : s(o, "id");
            if (want.equals(have)) return o;
        }
        return null;
    }

    JsonObject find(String coll, String key, String value) {
        for (JsonObject o : all(coll)) if (value != null && value.equalsIgnoreCase(s(o, key))) return o;
        return null;
    }

    JsonObject need(String coll, Object id, String what) {
        JsonObject o = byId(coll, id);
        if (o == null) throw fail(404, "No " + what + " " + id);
        return o;
    }

    int nextId(String coll) {
        int max = 0;
        for (JsonObject o : all(coll)) max = Math.max(max, o.has("entityId") ? i(o, "entityId") : i(o, "id"));
        return max + 1;
    }

    /** Name of a lookup record (departments, projects, parties, categories...) by id, or null. */
    String name(String coll, Object id) {
        JsonObject o = byId(coll, id);
        return o == null ? null : s(o, o.has("orgName") ? "orgName" : "name");
    }

    JsonObject user(Object id) {
        return byId("users", id);
    }

    static String fullName(JsonObject u) {
        return u == null ? null : (s(u, "firstName") + " " + nz(s(u, "lastName"))).trim();
    }

    /** A user filter value may be the entityId, userName, e-mail, full name or "first last" from the e-mail. */
    static boolean userIs(JsonObject u, String filter) {
        if (filter == null) return true;
        if (u == null) return false;
        String email = nz(s(u, "emailId"));
        return is(filter, s(u, "entityId"), s(u, "userName"), email, fullName(u), email.split("@")[0].replace('.', ' '));
    }

    // ---- JSON access -------------------------------------------------------------------------

    static String s(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return null;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long l(JsonObject o, String k) {
        String v = s(o, k);
        try {
            return v == null ? 0 : (long) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Long lo(JsonObject o, String k) {
        String v = s(o, k);
        return v == null || v.trim().isEmpty() ? null : l(o, k);
    }

    static int i(JsonObject o, String k) {
        return (int) l(o, k);
    }

    static double d(JsonObject o, String k) {
        String v = s(o, k);
        try {
            return v == null ? 0 : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean b(JsonObject o, String k) {
        return "true".equalsIgnoreCase(s(o, k));
    }

    static String nz(String v) {
        return v == null ? "" : v;
    }

    static String nz(String v, String dflt) {
        return v == null ? dflt : v;
    }

    static JsonArray arrOf(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        a.forEach(e -> { if (e.isJsonObject()) out.add(e.getAsJsonObject()); });
        return out;
    }

    /** Builds an object from alternating keys and values. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n < kv.length; n += 2) o.add((String) kv[n], el(kv[n + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Double || v instanceof Float) {
            double x = ((Number) v).doubleValue();
            return x == Math.rint(x) && Math.abs(x) < 1e15 ? new JsonPrimitive((long) x) : new JsonPrimitive(Math.round(x * 100) / 100.0);
        }
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Collection) return arr((Collection<?>) v);
        return new JsonPrimitive(String.valueOf(v));
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object x : items) a.add(el(x));
        return a;
    }

    /** A one-element array. */
    static JsonArray one(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    static <T> JsonArray map(Collection<T> items, Function<T, ?> f) {
        return arr(items.stream().map(f).collect(Collectors.toList()));
    }

    /** A copy of o without the given keys. */
    static JsonObject without(JsonObject o, String... keys) {
        JsonObject c = o.deepCopy();
        for (String k : keys) c.remove(k);
        return c;
    }

    static JsonObject selection(Object id, Object value) {
        return obj("selectionid", id == null ? null : String.valueOf(id), "selectionvalue", value);
    }

    // ---- filters, sorting and paging ---------------------------------------------------------

    /** A filter value from a request body: null when absent, empty or "null". */
    static String f(JsonObject body, String k) {
        String v = s(body, k);
        return v == null || v.trim().isEmpty() || v.trim().equalsIgnoreCase("null") ? null : v.trim();
    }

    /** True when there is no filter or the actual text contains it (case-insensitive). */
    static boolean like(String actual, String filter) {
        return filter == null || actual != null && actual.toLowerCase().contains(filter.toLowerCase());
    }

    /** True when there is no filter or it equals one of the candidates (ids or names, case-insensitive). */
    static boolean is(String filter, Object... candidates) {
        if (filter == null) return true;
        for (Object c : candidates) if (c != null && filter.equalsIgnoreCase(String.valueOf(c).trim())) return true;
        return false;
    }

    /** fromDate/toDate (epoch ms) in a body cover whole days: from the start of fromDate to the end of toDate. */
    static boolean inDates(long t, JsonObject body) {
        Long from = lo(body, "fromDate"), to = lo(body, "toDate");
        return (from == null || t >= dayStart(from)) && (to == null || t < dayStart(to) + DAY);
    }

    static long dayStart(long t) {
        Calendar c = Calendar.getInstance(ZONE);
        c.setTimeInMillis(t);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static String day(long t) {
        SimpleDateFormat fmt = new SimpleDateFormat("dd-MM-yyyy");
        fmt.setTimeZone(ZONE);
        return fmt.format(new Date(t));
    }

    static Comparator<JsonObject> newestFirst(String key) {
        return Comparator.comparingLong((JsonObject o) -> l(o, key)).reversed();
    }

    /** The requested page (1-based ?page=&size=, default size 25) of rows, or all rows when no page is asked for. */
    static JsonArray slice(List<JsonObject> rows, StubServer.Req r) {
        String p = r.q("page");
        if (p == null) return arr(rows);
        int page = Math.max(1, parseInt(p, 1)), size = Math.max(1, parseInt(r.q("size"), 25));
        int from = Math.min(rows.size(), (page - 1) * size);
        return arr(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    static JsonObject page(List<JsonObject> rows, StubServer.Req r) {
        return obj("content", slice(rows, r), "totalElements", rows.size());
    }

    static int parseInt(String v, int dflt) {
        try {
            return v == null ? dflt : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    // ---- errors -------------------------------------------------------------------------------

    static StubServer.ApiError fail(int code, String message) {
        return new StubServer.ApiError(code, obj("status", statusName(code), "message", message));
    }

    static String statusName(int code) {
        switch (code) {
            case 400: return "BAD_REQUEST";
            case 401: return "UNAUTHORIZED";
            case 404: return "NOT_FOUND";
            case 405: return "METHOD_NOT_ALLOWED";
            default: return "INTERNAL_SERVER_ERROR";
        }
    }

    // ---- files --------------------------------------------------------------------------------

    /** A one-page PDF showing the text (ASCII), for the seeded documents. */
    static byte[] pdf(String text) {
        String content = "BT /F1 14 Tf 50 780 Td (" + text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int n = 0; n < objects.length; n++) {
            offsets.add(sb.length());
            sb.append(n + 1).append(" 0 obj\n").append(objects[n]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) sb.append(String.format("%010d 00000 n \n", off));
        sb.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    static Map<String, Long> countBy(List<JsonObject> rows, Function<JsonObject, String> key) {
        Map<String, Long> out = new LinkedHashMap<>();
        for (JsonObject o : rows) out.merge(nz(key.apply(o)), 1L, Long::sum);
        return out;
    }
}
