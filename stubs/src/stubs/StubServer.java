/*
 * Stand-in for the real servers the app talks to, for development and tests only (not the real
 * servers, no real content): the IPTV "Xtream Codes" style server (http, host iptv.example), the
 * app's panel (https, host panel.example) and TMDB (https, hosts api.themoviedb.org and
 * image.tmdb.org). Answers are worked out from the JSON files in the data folder (see Iptv.java
 * for the IPTV part). Requires only the JDK (com.sun.net.httpserver).
 *
 * Listens on 127.0.0.1:80 (http) and 127.0.0.1:443 (https); the names reach it through the hosts
 * file stubs/hosts (-Djdk.net.hosts.file=stubs/hosts). System properties:
 *   stubs.data               data folder                (default stubs/data)
 *   stubs.keystore           PKCS12 key for https       (default target/stubs.p12)
 *   stubs.keystore.password  its password              (default changeit)
 *   stubs.address            address to listen on       (default 127.0.0.1)
 * The keystore is made by the build, self-signed, with:
 *   keytool -genkeypair -alias stubs -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=stubs" -ext "SAN=dns:iptv.example,dns:panel.example,dns:api.themoviedb.org,dns:image.tmdb.org,dns:localhost" -storetype PKCS12 -keystore target/stubs.p12 -storepass changeit -keypass changeit
 * A client JVM trusts that same file (its key entry's certificate) with
 * -Djavax.net.ssl.trustStore=target/stubs.p12 -Djavax.net.ssl.trustStorePassword=changeit
 * -Djavax.net.ssl.trustStoreType=PKCS12.
 *
 * Every request is printed as one line "STUB <METHOD> <host><path>?<query> UA=<User-Agent>"
 * (doubled slashes in the path made one; "?<query>" only when there is one) and kept for requests().
 */
package stubs;

import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.time.Year;
import java.util.*;
import java.util.concurrent.*;
import javax.net.ssl.*;

public final class StubServer {

    /** One answer: status, content type, body. */
    record Reply(int code, String type, byte[] body) {}

    private static final List<String> LOG = Collections.synchronizedList(new ArrayList<>());
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    private static boolean started;

    public static void main(String[] args) throws Exception {
        ensureStarted();
        Thread.currentThread().join(); // keep running until killed
    }

    /**
     * Starts the servers once per JVM; a port already taken (the stand-in runs in another JVM) is
     * skipped quietly. When this class was loaded by a child class loader (e.g. a Robolectric
     * sandbox), the copy on the system class path is used, so the JVM has one server and one log.
     */
    public static synchronized void ensureStarted() {
        if (delegate("ensureStarted") != null || started) return;
        started = true;
        try {
            POOL.submit(StubServer::start).get(); // from a daemon thread, so the servers' threads don't keep a JVM alive
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void start() {
        InetAddress local;
        try {
            local = InetAddress.getByName(System.getProperty("stubs.address", "127.0.0.1"));
        } catch (UnknownHostException e) {
            throw new IllegalStateException(e);
        }
        try {
            ServerSocket front = new ServerSocket(80, 50, local);
            HttpServer http = serve(HttpServer.create(new InetSocketAddress(local, 0), 0));
            POOL.execute(() -> {
                while (true) try { Socket c = front.accept(); POOL.execute(() -> relay(c, http.getAddress().getPort())); } catch (IOException e) { return; }
            });
            System.out.println("STUB listening on http://127.0.0.1:80, data " + dataDir().toAbsolutePath());
        } catch (BindException e) {
            System.out.println("STUB port 80 taken, not started");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        String ks = System.getProperty("stubs.keystore", "target/stubs.p12");
        char[] pw = System.getProperty("stubs.keystore.password", "changeit").toCharArray();
        try (InputStream in = new FileInputStream(ks)) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, pw);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(store, pw);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(local, 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            serve(https);
            System.out.println("STUB listening on https://127.0.0.1:443, key " + ks);
        } catch (BindException e) {
            System.out.println("STUB port 443 taken, not started");
        } catch (Exception e) {
            System.out.println("STUB https not started (keystore " + ks + "): " + e);
        }
    }

    private static HttpServer serve(HttpServer server) {
        server.createContext("/", StubServer::handle);
        server.setExecutor(POOL);
        server.start();
        return server;
    }

    /**
     * Port 80 front. HttpServer can't route a target such as "//player_api.php" (it reads "//x" as a
     * host), and the app's base URLs give such paths: the leading slashes are made one here, then the
     * request goes to HttpServer on a free port, one request per connection.
     */
    private static void relay(Socket client, int port) {
        try (client; Socket server = new Socket(InetAddress.getByName(System.getProperty("stubs.address", "127.0.0.1")), port)) {
            InputStream in = new BufferedInputStream(client.getInputStream());
            StringBuilder head = new StringBuilder();
            while (head.length() < 4 || !head.substring(head.length() - 4).equals("\r\n\r\n")) {
                int c = in.read();
                if (c < 0) return;
                head.append((char) c);
            }
            String fixed = head.toString().replaceFirst("^(\\S+ )/{2,}", "$1/").replaceAll("(?im)^connection:.*\r\n", "");
            fixed = fixed.substring(0, fixed.length() - 2) + "Connection: close\r\n\r\n";
            server.getOutputStream().write(fixed.getBytes(StandardCharsets.ISO_8859_1));
            POOL.execute(() -> { try { in.transferTo(server.getOutputStream()); } catch (IOException ignored) { } });
            server.getInputStream().transferTo(client.getOutputStream());
        } catch (IOException ignored) { // client or server went away
        }
    }

    /** A copy of the request log lines so far. */
    @SuppressWarnings("unchecked")
    public static List<String> requests() {
        Object other = delegate("requests");
        if (other != null) return (List<String>) other;
        synchronized (LOG) { return new ArrayList<>(LOG); }
    }

    /** Calls the system class loader's copy of this class; null when this is that copy (or none). */
    private static Object delegate(String method) {
        ClassLoader system = ClassLoader.getSystemClassLoader();
        if (StubServer.class.getClassLoader() == system) return null;
        try {
            Object r = Class.forName(StubServer.class.getName(), true, system).getMethod(method).invoke(null);
            return r == null ? Boolean.TRUE : r;
        } catch (ReflectiveOperationException | LinkageError e) { // not on the system class path
            return null;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":(80|443)$", "");
            String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            String query = ex.getRequestURI().getRawQuery();
            String line = "STUB " + ex.getRequestMethod() + " " + host + path + (query == null ? "" : "?" + query)
                    + " UA=" + ex.getRequestHeaders().getFirst("User-Agent");
            LOG.add(line);
            System.out.println(line);
            Reply r;
            try {
                r = route(ex, host.replaceFirst(":\\d+$", ""), path, params(query));
            } catch (RuntimeException e) {
                e.printStackTrace();
                r = json(500, obj("error", String.valueOf(e)));
            }
            ex.getResponseHeaders().set("Content-Type", r.type());
            if ("close".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Connection"))) ex.getResponseHeaders().set("Connection", "close");
            boolean head = ex.getRequestMethod().equals("HEAD");
            ex.sendResponseHeaders(r.code(), head ? -1 : r.body().length == 0 ? -1 : r.body().length);
            if (!head) try (OutputStream out = ex.getResponseBody()) { out.write(r.body()); }
        }
    }

    /** By host; other names (localhost, 127.0.0.1) by path. */
    private static Reply route(HttpExchange ex, String host, String path, Map<String, String> q) throws IOException {
        String service = List.of("iptv.example", "panel.example", "api.themoviedb.org", "image.tmdb.org").contains(host) ? host
                : path.startsWith("/panel/") ? "panel.example" : path.startsWith("/3/") ? "api.themoviedb.org"
                : path.startsWith("/t/p/") ? "image.tmdb.org" : "iptv.example";
        return switch (service) {
            case "panel.example" -> panel(ex.getRequestMethod(), path, q, new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
                    ex.getRequestHeaders().getFirst("X-APP-TOKEN"));
            case "api.themoviedb.org" -> tmdb(path, q);
            case "image.tmdb.org" -> path.matches("/t/p/[^/]+/[^/]+\\.\\w+") ? image(path) : notFound();
            default -> Iptv.handle(path, q, data("iptv.json"));
        };
    }

    // ---- panel.example ------------------------------------------------------------------------

    private static Reply panel(String method, String path, Map<String, String> q, String body, String token) {
        Map<String, Object> d = data("panel.json");
        switch (path) {
            case "/panel/api/v1/config_get_server.php": {
                if (!method.equals("POST")) return json(405, obj("success", false, "message", "Use POST"));
                if (token == null || token.isBlank()) return json(401, obj("success", false, "message", "Token do aplicativo ausente"));
                Map<String, Object> in;
                try { in = map(Json.parse(body)); } catch (RuntimeException e) { return json(400, obj("success", false, "message", "JSON inválido")); }
                Map<String, Object> acc = Iptv.account(data("iptv.json"), str(in.get("xc_username")), str(in.get("xc_password")));
                Map<String, Object> server = acc == null ? null : find(list(d.get("servers")), "id", str(acc.get("server_id")));
                if (server == null) return json(200, obj("success", false, "message", "Conta não encontrada"));
                return json(200, obj("success", true, "server_url", server.get("server_url")));
            }
            case "/panel/api/v1/messages_get.php": {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> m : filter(filter(list(d.get("messages")), "server_id", q.get("server_id")), "is_active", q.get("active"))) {
                    Map<String, Object> server = find(list(d.get("servers")), "id", str(m.get("server_id")));
                    out.add(with(m, "server_name", server == null ? "" : server.get("name")));
                }
                return json(200, obj("success", true, "count", out.size(), "messages", out));
            }
            case "/panel/api/v1/streaming_logos_get.php": {
                List<Map<String, Object>> logos = filter(filter(list(d.get("logos")), "server_id", q.get("server_id")), "platform_id", q.get("platform_id"));
                logos.sort((a, b) -> Long.compare(((Number) a.get("order")).longValue(), ((Number) b.get("order")).longValue()));
                return json(200, obj("success", true, "logos", logos));
            }
            default:
                return path.matches("/panel/images/[^/]+\\.png") ? image(path) : notFound();
        }
    }

    // ---- api.themoviedb.org ----------------------------------------------------------------------

    private static Reply tmdb(String path, Map<String, String> q) {
        boolean movie = path.equals("/3/search/movie");
        if (!movie && !path.equals("/3/search/tv")) return json(404, obj("success", false, "status_code", 34, "status_message", "The resource you requested could not be found."));
        if (q.getOrDefault("api_key", "").isBlank()) return json(401, obj("success", false, "status_code", 7, "status_message", "Invalid API key: You must be granted a valid key."));
        String name = movie ? "title" : "name", date = movie ? "release_date" : "first_air_date";
        String query = q.getOrDefault("query", "").toLowerCase().trim();
        String year = q.get(movie ? "year" : "first_air_date_year");
        List<Object> results = new ArrayList<>();
        for (Map<String, Object> t : list(data("tmdb.json").get(movie ? "movies" : "tv"))) {
            if (query.isEmpty() || !str(t.get(name)).toLowerCase().contains(query)) continue;
            if (year != null && !year.isBlank() && !str(t.get(date)).startsWith(year)) continue;
            results.add(t);
        }
        return json(200, obj("page", 1, "results", results, "total_pages", 1, "total_results", results.size()));
    }

    // ---- shared helpers --------------------------------------------------------------------------

    /** A data file from the data folder; "@YEAR@" in it stands for the current year. */
    static Map<String, Object> data(String file) {
        try {
            String text = Files.readString(dataDir().resolve(file), StandardCharsets.UTF_8);
            return map(Json.parse(text.replace("@YEAR@", String.valueOf(Year.now().getValue()))));
        } catch (IOException e) {
            throw new IllegalStateException("stub data " + file, e);
        }
    }

    private static Path dataDir() { return Path.of(System.getProperty("stubs.data", "stubs/data")); }

    /** A tiny valid PNG (4x3, one colour), for every image path: icons, covers, logos, backdrops. */
    static Reply image(String path) {
        return new Reply(200, "image/png", Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAQAAAADCAIAAAA7ljmRAAAAEElEQVR42mOwylsKRww4OQArlA+dcX76TQAAAABJRU5ErkJggg=="));
    }

    static Reply json(Object v) { return json(200, v); }

    static Reply json(int code, Object v) {
        return new Reply(code, "application/json; charset=utf-8", Json.write(v).getBytes(StandardCharsets.UTF_8));
    }

    static Reply notFound() { return new Reply(404, "text/plain; charset=utf-8", "404 Not Found\n".getBytes(StandardCharsets.UTF_8)); }

    static Map<String, String> params(String rawQuery) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] kv = (pair + "=").split("=", 2);
            m.putIfAbsent(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1].replaceFirst("=$", ""), StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Ordered map from key, value, key, value... */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A copy of m with more keys (or new values). */
    static Map<String, Object> with(Map<String, Object> m, Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>(m);
        out.putAll(obj(kv));
        return out;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) { return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>(); }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Object o) { return o instanceof List ? (List<Map<String, Object>>) o : new ArrayList<>(); }

    static String str(Object o) { return o == null ? "" : o instanceof Double && (Double) o % 1 == 0 ? String.valueOf(((Double) o).longValue()) : String.valueOf(o); }

    /** Items whose key equals value (compared as text); all of them when value is null or blank. */
    static List<Map<String, Object>> filter(List<Map<String, Object>> items, String key, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : items) if (value == null || value.isBlank() || str(m.get(key)).equals(value)) out.add(m);
        return out;
    }

    static Map<String, Object> find(List<Map<String, Object>> items, String key, String value) {
        List<Map<String, Object>> found = value == null || value.isBlank() ? List.of() : filter(items, key, value);
        return found.isEmpty() ? null : found.get(0);
    }
}
