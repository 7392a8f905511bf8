/*
 * A stand-in for the IPMS REST server, which cannot be had here. The app's base URL
 * (https://app-server.example:8096/ipms/) reaches it through the JVM proxy setting
 * https.proxyHost=127.0.0.1 / https.proxyPort=8096: the proxy port answers CONNECT and joins the
 * tunnel to an HTTPS server holding a certificate for app-server.example (stub-tls.p12 beside
 * this class, password "ipmsstub"), which start() has this JVM's HTTPS clients trust. Records live
 * in memory, seeded from seed-data.json beside this class; every answer is computed from those
 * records and the request.
 * Routes are split by area: AuthRoutes, AdminRoutes, LookupRoutes, PurchaseRoutes, PrsRoutes,
 * TicketRoutes, AssetRoutes, ReportRoutes, FileRoutes.
 *
 * Note: the JDK HTTP server cuts a request line at its first space, so values that travel in URL
 * paths (geography names, role and menu names) are seeded without spaces.
 */
package ipmsstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import static ipmsstub.Store.fail;
import static ipmsstub.Store.obj;
import static ipmsstub.Store.s;

public final class StubServer {
    /** Where the JVM's proxy setting sends the app's requests: 8096 unless set otherwise. */
    public static final int PORT = Integer.getInteger("https.proxyPort", 8096);
    private static final char[] KEY_PASSWORD = "ipmsstub".toCharArray();
    private static StubServer running;

    final Store store = new Store();
    private final HttpsServer http;
    private final ServerSocket proxy;
    private final SSLContext tls;
    private final ExecutorService pool, tunnels;
    private final List<Route> routes = new ArrayList<>();

    private StubServer() {
        store.load();
        try {
            tls = tls();
            http = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 64);
            http.setHttpsConfigurator(new HttpsConfigurator(tls));
            proxy = new ServerSocket(PORT, 64, InetAddress.getByName("127.0.0.1"));
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("Cannot listen on 127.0.0.1:" + PORT, e);
        }
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "ipms-stub");
            t.setDaemon(true);
            return t;
        });
        tunnels = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "ipms-stub-tunnel");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        AuthRoutes.register(this);
        AdminRoutes.register(this);
        LookupRoutes.register(this);
        PurchaseRoutes.register(this);
        PrsRoutes.register(this);
        TicketRoutes.register(this);
        AssetRoutes.register(this);
        ReportRoutes.register(this);
        FileRoutes.register(this);
    }

    /** Starts the server once on 127.0.0.1:PORT and returns the running instance. */
    public static synchronized StubServer start() {
        if (running == null) {
            StubServer s = new StubServer();
            s.http.start();
            s.tunnels.execute(s::acceptTunnels);
            HttpsURLConnection.setDefaultSSLSocketFactory(s.tls.getSocketFactory());
            running = s;
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            try {
                running.proxy.close();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            running.pool.shutdownNow();
            running.tunnels.shutdownNow();
            running = null;
        }
    }

    /** The key and certificate of stub-tls.p12, trusted as well as presented. */
    private static SSLContext tls() throws IOException, GeneralSecurityException {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = StubServer.class.getResourceAsStream("stub-tls.p12")) {
            keys.load(in, KEY_PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, KEY_PASSWORD);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keys);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        return context;
    }

    private void acceptTunnels() {
        while (!proxy.isClosed()) {
            try {
                Socket client = proxy.accept();
                tunnels.execute(() -> tunnel(client));
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    /** Reads the proxy request (CONNECT) up to its blank line, answers 200, then copies bytes both ways. */
    private void tunnel(Socket client) {
        try (Socket app = client; Socket server = new Socket("127.0.0.1", http.getAddress().getPort())) {
            InputStream in = app.getInputStream();
            for (int matched = 0; matched < 4; ) {
                int b = in.read();
                if (b < 0) return;
                matched = b == "\r\n\r\n".charAt(matched) ? matched + 1 : b == '\r' ? 1 : 0;
            }
            app.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            tunnels.execute(() -> copy(in, server));
            copy(server.getInputStream(), app);
        } catch (IOException e) {
            // one side closed the connection
        }
    }

    private static void copy(InputStream from, Socket to) {
        try {
            from.transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException e) {
            // one side closed the connection
        }
    }

    /** Re-seeds every record (and the uploaded files) from seed-data.json. Login tokens stay valid. */
    public void reset() {
        synchronized (store) {
            store.load();
        }
    }

    /** The pending password reset token of a user (by userName or e-mail), as mailed by forgotpassword; null if none. */
    public String resetTokenFor(String usernameOrEmail) {
        synchronized (store) {
            JsonObject u = AuthRoutes.byLogin(store, usernameOrEmail);
            return u == null ? null : store.resetTokens.get(Store.i(u, "entityId"));
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("IPMS stand-in listening on 127.0.0.1:" + PORT);
        Thread.currentThread().join();
    }

    // ---- routing ------------------------------------------------------------------------------

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A non-2xx answer with a JSON body. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final JsonObject body;

        ApiError(int code, JsonObject body) {
            super(s(body, "message"), null, false, false);
            this.code = code;
            this.body = body;
        }
    }

    /** A raw answer (served files). */
    static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    static final class Req {
        final String method, path, contentType;
        final byte[] body;
        final Map<String, String> query = new HashMap<>(), params = new HashMap<>();
        JsonObject user;
        private JsonObject json;

        Req(String method, String path, String contentType, byte[] body) {
            this.method = method;
            this.path = path;
            this.contentType = contentType == null ? "" : contentType;
            this.body = body;
        }

        String q(String k) {
            return query.get(k);
        }

        String p(String k) {
            return params.get(k);
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The JSON object body; {} when the body is empty. */
        JsonObject json() {
            if (json == null) {
                String t = text().trim();
                try {
                    JsonElement e = t.isEmpty() ? new JsonObject() : JsonParser.parseString(t);
                    json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                } catch (RuntimeException e) {
                    throw fail(400, "The request body is not valid JSON");
                }
            }
            return json;
        }

        String userName() {
            return user == null ? null : s(user, "userName");
        }
    }

    private static final class Route {
        final String method;
        final String[] segs;
        final boolean open;
        final Handler h;
        final int literals;

        Route(String method, String path, boolean open, Handler h) {
            this.method = method;
            this.segs = split(path.startsWith("/") ? path : "/ipms/" + path);
            this.open = open;
            this.h = h;
            int n = 0;
            for (String s : segs) if (!s.startsWith("{")) n++;
            literals = n;
        }

        Map<String, String> match(String[] path) {
            if (path.length != segs.length) return null;
            Map<String, String> params = new HashMap<>();
            for (int n = 0; n < segs.length; n++) {
                if (segs[n].startsWith("{")) params.put(segs[n].substring(1, segs[n].length() - 1), path[n]);
                else if (!segs[n].equalsIgnoreCase(path[n])) return null;
            }
            return params;
        }
    }

    /** A route that needs a login token. Paths without a leading "/" are under /ipms/. */
    void on(String method, String path, Handler h) {
        routes.add(new Route(method, path, false, h));
    }

    /** A pre-login route: a token is used when valid but not required. */
    void open(String method, String path, Handler h) {
        routes.add(new Route(method, path, true, h));
    }

    private static String[] split(String path) {
        String p = path.replaceAll("/+", "/");
        if (p.startsWith("/")) p = p.substring(1);
        if (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.isEmpty() ? new String[0] : p.split("/");
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object out;
        try {
            Req r = new Req(ex.getRequestMethod().toUpperCase(), ex.getRequestURI().getPath(),
                    ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody().readAllBytes());
            parseQuery(ex.getRequestURI().getRawQuery(), r.query);
            out = dispatch(r, ex.getRequestHeaders().getFirst("authorization"));
        } catch (ApiError e) {
            code = e.code;
            out = e.body;
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = obj("status", "INTERNAL_SERVER_ERROR", "message", "Stand-in error: " + e);
        }
        Raw raw = out instanceof Raw ? (Raw) out
                : new Raw("application/json; charset=utf-8", Store.GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(code, raw.bytes.length == 0 ? -1 : raw.bytes.length);
        if (raw.bytes.length > 0) ex.getResponseBody().write(raw.bytes);
        ex.close();
    }

    private Object dispatch(Req r, String authorization) throws Exception {
        String[] path = split(r.path);
        Route best = null;
        boolean pathKnown = false;
        for (Route rt : routes) {
            Map<String, String> params = rt.match(path);
            if (params == null) continue;
            pathKnown = true;
            if (rt.method.equals(r.method) && (best == null || rt.literals > best.literals)) {
                best = rt;
                r.params.clear();
                r.params.putAll(params);
            }
        }
        if (best == null) {
            throw pathKnown ? fail(405, r.method + " is not supported on " + r.path) : fail(404, "No endpoint " + r.method + " " + r.path);
        }
        synchronized (store) {
            r.user = sessionUser(authorization);
            if (r.user == null && !best.open) {
                throw new ApiError(401, obj("status", "UNAUTHORIZED", "message", "The Token has expired, please login again"));
            }
            Object out = best.h.handle(r);
            return out == null ? new JsonObject() : out;
        }
    }

    private JsonObject sessionUser(String authorization) {
        if (authorization == null) return null;
        String token = authorization.trim();
        if (token.regionMatches(true, 0, "Bearer ", 0, 7)) token = token.substring(7).trim();
        Integer id = store.sessions.get(token);
        JsonObject u = id == null ? null : store.user(id);
        return u == null || Store.b(u, "deleted") || Store.b(u, "blocked") ? null : u;
    }

    /** Lenient query parsing: values are often not URL-encoded by the client. */
    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    private static String decode(String v) {
        try {
            return URLDecoder.decode(v, "UTF-8");
        } catch (Exception e) {
            return v;
        }
    }
}
