/*
 * Part of the stand-in for the app's backend: one request as the endpoints see it
 * (form fields, JSON body fields, multipart parts and query parameters in one place).
 */
package visitor.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {
    final String path;
    final Map<String, String> p = new LinkedHashMap<>();
    /** The JSON body as plain values (a map or a list), or null. */
    Object body;
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final Map<String, String> fileNames = new LinkedHashMap<>();

    Req(String path) {
        this.path = path;
    }

    /** A field by its exact name, else by the same name in another case; "" when absent. */
    String s(String k) {
        String v = p.get(k);
        if (v != null) return v.trim();
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (e.getKey().equalsIgnoreCase(k)) return e.getValue() == null ? "" : e.getValue().trim();
        }
        return "";
    }

    boolean has(String k) {
        if (p.containsKey(k)) return true;
        for (String key : p.keySet()) if (key.equalsIgnoreCase(k)) return true;
        return false;
    }

    /** The JSON body's objects when it is a list (e.g. [{ObjectID, UserID}]), or the body object alone. */
    @SuppressWarnings("unchecked")
    List<Map<String, Object>> bodyList() {
        List<Map<String, Object>> out = new ArrayList<>();
        if (body instanceof List) {
            for (Object o : (List<Object>) body) if (o instanceof Map) out.add((Map<String, Object>) o);
        } else if (body instanceof Map) {
            out.add((Map<String, Object>) body);
        } else if (!p.isEmpty()) {
            out.add(new LinkedHashMap<>(p));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    Object bodyValue(String k) {
        if (body instanceof Map) {
            Map<String, Object> m = (Map<String, Object>) body;
            if (m.containsKey(k)) return m.get(k);
            for (Map.Entry<String, Object> e : m.entrySet()) if (e.getKey().equalsIgnoreCase(k)) return e.getValue();
        }
        return null;
    }
}
