/*
 * Part of the stand-in for the app's backend: JSON <-> plain JDK values (LinkedHashMap,
 * ArrayList, String), so the server state can be read from any class loader.
 */
package visitor.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Json {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {}

    /** Parses JSON text into maps, lists and strings (every scalar becomes its text). */
    static Object parse(String text) {
        if (text == null || text.trim().isEmpty()) return null;
        return plain(JsonParser.parseString(text));
    }

    static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> en : ((JsonObject) e).entrySet()) {
                Object v = plain(en.getValue());
                if (v != null) m.put(en.getKey(), v);
            }
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) l.add(plain(x));
            return l;
        }
        JsonPrimitive p = (JsonPrimitive) e;
        return p.getAsString();
    }

    static String write(Object o) {
        return GSON.toJson(o);
    }

    /** Deep copy of a plain value (maps, lists, strings; other values are shared). */
    @SuppressWarnings("unchecked")
    static Object copy(Object o) {
        if (o instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, Object> en : ((Map<String, Object>) o).entrySet()) m.put(en.getKey(), copy(en.getValue()));
            return m;
        }
        if (o instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object x : (List<Object>) o) l.add(copy(x));
            return l;
        }
        return o;
    }
}
