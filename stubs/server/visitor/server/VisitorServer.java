/*
 * Stand-in for the app's backend (HttpPath.BASE_URL, not available here): a small working
 * server on 127.0.0.1 built on the JDK's com.sun.net.httpserver and Gson. It answers every
 * path of the app's Retrofit interfaces (api/service/*.java) in the shapes the app's beans read,
 * {Code, Message, Data}, from stubs/server/seed.json and from what the app sent (real state:
 * users, SMS codes, favourites, bookings, test answers and reports, messages read, feedback...).
 *
 * Started in-process by tests and by the app's start command through startShared(), which sets
 * the system property "visitor.api" that HttpPath.getLocalHost() reads.
 *
 * One server per JVM: the URL lives in the system property, so a VisitorServer loaded by
 * another class loader (e.g. a second Robolectric sandbox) reuses the running server instead of
 * starting a second one. The live state then belongs to the loader that started the server;
 * from any other loader state() returns a read-only snapshot fetched from the server
 * (GET /__state) and reset() asks the server to reset (POST /__reset).
 */
package visitor.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressWarnings("unchecked")
public final class VisitorServer {
    /** The system property HttpPath.getLocalHost() reads. */
    public static final String PROPERTY = "visitor.api";

    private static HttpServer server;
    private static ExecutorService executor;
    private static String origin;
    private static Map<String, Api.Handler> routes;

    private VisitorServer() {}

    // ------------------------------------------------------------------ lifecycle

    /**
     * Starts the one server of this JVM (or reuses it) and returns its base URL, ending in "/api/".
     * Also sets the system property "visitor.api" to it.
     */
    public static synchronized String startShared() {
        if (server != null) return base();
        String running = System.getProperty(PROPERTY);
        if (running != null && !running.isEmpty()) return running;
        start(0);
        System.setProperty(PROPERTY, base());
        return base();
    }

    /** Starts a server of this class loader on the given port (0: a free one); returns the base URL. */
    public static synchronized String start(int port) {
        if (server != null) return base();
        try {
            Db.root();
            routes = Api.routes();
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "visitor-server");
                t.setDaemon(true);
                return t;
            });
            s.setExecutor(executor);
            s.createContext("/", VisitorServer::handle);
            // started from a daemon thread so the dispatcher thread is a daemon too
            Thread starter = new Thread(s::start, "visitor-server-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server = s;
            origin = "http://127.0.0.1:" + s.getAddress().getPort();
            return base();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("visitor server could not start", e);
        }
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        if (base().equals(System.getProperty(PROPERTY))) System.clearProperty(PROPERTY);
        server = null;
        origin = null;
    }

    /** The base URL ("http://127.0.0.1:port/api/") of the running server, or null. */
    public static String url() {
        if (origin != null) return base();
        return System.getProperty(PROPERTY);
    }

    /** "http://127.0.0.1:port" of the running server (what "{host}" in seed.json stands for). */
    public static String origin() {
        if (origin != null) return origin;
        String u = System.getProperty(PROPERTY);
        return u == null ? "" : u.replaceAll("/api/?$", "");
    }

    private static String base() {
        return origin + "/api/";
    }

    /** Whether this class loader runs the server (so state() is the live state). */
    public static synchronized boolean isLocal() {
        return server != null;
    }

    // ------------------------------------------------------------------ test hooks

    /**
     * The server state: seed.json's lists ("users", "organisations", "counsellors", "papers", "infos", ...)
     * and what the app sent ("smsCodes", "favourites", "hits", "orders", "payOrders", "results",
     * "observers", "comments", "complaints", "feedback", "messages", "messageReads", "thirdIds",
     * "refunds", "images", "wxTokens", "requests"). Plain maps, lists and strings; URLs keep "{host}".
     * Live when this loader runs the server, else a snapshot read from the server.
     */
    public static Map<String, Object> state() {
        if (isLocal() || url() == null) return Db.root();
        return (Map<String, Object>) Json.parse(http("GET", "/__state"));
    }

    /** One list of the state, e.g. list("orders"). */
    public static List<Map<String, Object>> list(String name) {
        Object v = state().get(name);
        return v instanceof List ? (List<Map<String, Object>>) v : new ArrayList<>();
    }

    /** The first entry of a state list whose key has the value, or null. */
    public static Map<String, Object> find(String listName, String key, String value) {
        for (Map<String, Object> m : list(listName)) if (value != null && value.equals(Db.s(m, key))) return m;
        return null;
    }

    /** A user by account (phone), or null. */
    public static Map<String, Object> user(String account) {
        return find("users", "Account", account);
    }

    /** The last SMS code made for a phone, or null. */
    public static String smsCode(String phone) {
        Object rec = ((Map<String, Object>) state().get("smsCodes")).get(phone);
        return rec instanceof Map ? Db.s((Map<String, Object>) rec, "Code") : null;
    }

    /** Back to seed.json (the server keeps running on the same port). */
    public static void reset() {
        if (isLocal() || url() == null) {
            Db.reset();
        } else {
            http("POST", "/__reset");
        }
    }

    /** The app's cipher (AES/CBC/PKCS5Padding, Base64), e.g. to make a PWD for PostLoginForBCDoctor. */
    public static String encrypt(String text) {
        return Aes.encrypt(text);
    }

    public static String decrypt(String text) {
        return Aes.decrypt(text);
    }

    /** A stored value with "{host}" replaced by the server's origin, as the app receives it. */
    public static String resolve(String text) {
        return withHost(text);
    }

    static String withHost(String text) {
        return text.replace(Db.HOST, origin());
    }

    private static String http(String method, String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) URI.create(origin() + path).toURL().openConnection(java.net.Proxy.NO_PROXY);
            c.setRequestMethod(method);
            if ("POST".equals(method)) {
                c.setDoOutput(true);
                c.getOutputStream().close();
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException("visitor server not reachable at " + origin(), e);
        }
    }

    // ------------------------------------------------------------------ HTTP

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery();
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, Object> root = Db.root();
            if (path.startsWith("/api/")) {
                Req r = parse(path.substring(5), query, ex.getRequestHeaders().getFirst("Content-Type"), body);
                Object answer;
                synchronized (root) {
                    log(r);
                    Api.Handler h = routes.get(r.path);
                    answer = h == null ? Api.fail(404, "接口不存在: " + r.path) : h.handle(r);
                }
                send(ex, h404(answer), "application/json; charset=utf-8", withHost(Json.write(answer)).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/files/")) {
                String name = URLDecoder.decode(path.substring(7), StandardCharsets.UTF_8);
                byte[] bytes;
                synchronized (root) {
                    bytes = Pages.file(name);
                }
                send(ex, 200, Pages.contentType(name), bytes);
            } else if (path.startsWith("/pages/")) {
                String[] parts = path.substring(7).split("/", 2);
                String html;
                synchronized (root) {
                    html = parts.length < 2 ? null : Pages.page(parts[0], URLDecoder.decode(parts[1], StandardCharsets.UTF_8), query);
                }
                if (html == null) html = Pages.html("页面不存在", "<p>" + Pages.esc(path) + "</p>");
                send(ex, 200, "text/html; charset=utf-8", withHost(html).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/sns/")) {
                Map<String, String> q = new LinkedHashMap<>();
                form(query, q);
                Object answer;
                synchronized (root) {
                    Req r = new Req(path.substring(1));
                    r.p.putAll(q);
                    log(r);
                    answer = Pages.sns(path.substring(5), q);
                }
                if (answer == null) answer = Pages.error(404, "not found");
                send(ex, 200, "application/json; charset=utf-8", withHost(Json.write(answer)).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/__state")) {
                String json;
                synchronized (root) {
                    Map<String, Object> copy = new LinkedHashMap<>(root);
                    copy.put("images", new ArrayList<>(((Map<String, Object>) root.getOrDefault("images", new LinkedHashMap<>())).keySet()));
                    json = Json.write(copy);
                }
                send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/__reset") && "POST".equals(ex.getRequestMethod())) {
                Db.reset();
                send(ex, 200, "application/json; charset=utf-8", Json.write(Api.ok(null)).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable t) {
            byte[] b = Json.write(Api.fail(1, "服务器内部错误：" + t)).getBytes(StandardCharsets.UTF_8);
            send(ex, 500, "application/json; charset=utf-8", b);
        }
    }

    private static int h404(Object answer) {
        return answer instanceof Map && Integer.valueOf(404).equals(((Map<String, Object>) answer).get("Code")) ? 404 : 200;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void log(Req r) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("Path", r.path);
        entry.put("Params", new LinkedHashMap<>(r.p));
        if (r.body != null) entry.put("Body", Json.copy(r.body));
        if (!r.files.isEmpty()) entry.put("Files", new ArrayList<>(r.fileNames.values()));
        entry.put("Time", Db.now());
        List<Map<String, Object>> l = Db.list("requests");
        l.add(entry);
        while (l.size() > 1000) l.remove(0);
    }

    static Req parse(String path, String query, String contentType, byte[] body) {
        Req r = new Req(path);
        form(query, r.p);
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (type.startsWith("multipart/")) {
            multipart(body, boundary(contentType), r);
        } else if (type.contains("x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), r.p);
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{") || text.startsWith("[")) {
                r.body = Json.parse(text);
                if (r.body instanceof Map) {
                    for (Map.Entry<String, Object> e : ((Map<String, Object>) r.body).entrySet()) {
                        if (e.getValue() instanceof String) r.p.put(e.getKey(), (String) e.getValue());
                    }
                }
            } else {
                form(text, r.p);
            }
        }
        return r;
    }

    static void form(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    private static String boundary(String contentType) {
        for (String part : contentType.split(";")) {
            String p = part.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                String b = p.substring(9);
                return b.startsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        return "";
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        if (boundary.isEmpty()) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int headerEnd = indexOf(body, crlf2, start);
            if (headerEnd < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int next = indexOf(body, delim, dataStart);
            if (next < 0) break;
            int dataEnd = Math.max(dataStart, next - 2);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            byte[] data = new byte[dataEnd - dataStart];
            System.arraycopy(body, dataStart, data, 0, data.length);
            if (fileName != null) {
                r.files.put(name, data);
                r.fileNames.put(name, fileName);
            } else if (name != null) {
                r.p.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attribute(String headers, String attr) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) continue;
            for (String part : line.split(";")) {
                String p = part.trim();
                if (p.startsWith(attr + "=")) {
                    String v = p.substring(attr.length() + 1);
                    return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
                }
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ manual runs

    /** Starts the server (optional argument: the port) and prints its base URL; runs until killed. */
    public static void main(String[] args) throws InterruptedException {
        String url = args.length > 0 ? start(Integer.parseInt(args[0])) : start(0);
        System.setProperty(PROPERTY, url);
        System.out.println(url);
        System.out.flush();
        Thread.currentThread().join();
    }
}
