// Stands in for the app's backend (loyalty, ordering, gift-card and payment-gateway hosts, geocode): a loopback HTTP server with in-memory state.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

/**
 * Entry point for tests and the start command: {@link #start()} runs the server once per JVM on
 * 127.0.0.1, (re)seeds the state from stubs/backend/data/seed.json, sets the system property
 * {@code backend.url} that the app's client builders read, and returns that URL.
 * <p>
 * Hosts the app fixes inside Retrofit annotations (pg.example, payments.example,
 * maps.googleapis.com, the absolute api.example gift-card paths) cannot read a property; for those
 * hosts only, start() installs a JVM proxy selector that tunnels them to a loopback TLS endpoint of
 * this server, with a certificate generated for the run and trusted through javax.net.ssl.trustStore
 * and the default socket factory of HttpsURLConnection.
 */
public final class Backend {
    public static final String PROPERTY = "backend.url";
    static final Set<String> FIXED_HOSTS = Set.of("api.example", "api.giftcard.example", "pg.example",
            "payments.example", "maps.googleapis.com", "img.example");
    static final Gson G = new GsonBuilder().create();
    private static final List<Route> ROUTES = new ArrayList<>();
    private static HttpServer server;
    private static String url;
    static volatile State state;
    private static volatile Raw nextReply;
    private static volatile String nextReplyPath;

    private Backend() {
    }

    /** Starts the server if needed, reseeds the state, sets {@code backend.url}; returns the base URL. */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                server.createContext("/", Backend::dispatch);
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "backend");
                    t.setDaemon(true);
                    return t;
                }));
                server.start();
                url = "http://127.0.0.1:" + server.getAddress().getPort();
                Loyalty.routes();
                Ordering.routes();
                GiftCards.routes();
                tunnelFixedHosts(server.getAddress().getPort());
            } catch (Exception e) {
                throw new IllegalStateException("backend did not start", e);
            }
        }
        state = new State(seed());
        nextReply = null;
        System.setProperty(PROPERTY, url);
        // A test class in another Robolectric sandbox (its own @Config/@GraphicsMode) runs its own copy of this
        // class, server and tunnel, and sets the JVM-wide proxy and trust store to them: take them back.
        ProxySelector.setDefault(tunnelSelector);
        System.setProperty("javax.net.ssl.trustStore", trustStore);
        trustForEveryClient();
        androidRetrofit();
        return url;
    }

    /**
     * The host, not the backend: on a device Retrofit hands call results to the main thread. It
     * picks that platform by the VM name, which is the JVM's under Robolectric, so the app's
     * callbacks would run on OkHttp's threads. Let Retrofit see the device's VM name once.
     */
    private static void androidRetrofit() {
        String vm = System.getProperty("java.vm.name");
        try {
            System.setProperty("java.vm.name", "Dalvik");
            Class.forName("retrofit2.Platform", true, Backend.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /**
     * The host, not the backend: a device trusts its image host in every client. OkHttp reads the trust
     * store at each client it builds; HttpsURLConnection (Glide's pictures) keeps the default socket
     * factory made at its first use, which may be before the trust store was set (the application starts
     * before a test's @Before): once the sandbox's TLS (Conscrypt) is in, give it one that trusts the store.
     */
    private static void trustForEveryClient() {
        if (java.security.Security.getProvider("Conscrypt") == null) {
            return; // the JDK's TLS fails beside Conscrypt, installed later; the default made then reads the store
        }
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            SSLContext trusted = SSLContext.getInstance("TLS");
            trusted.init(null, tmf.getTrustManagers(), null);
            HttpsURLConnection.setDefaultSSLSocketFactory(trusted.getSocketFactory());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String url() {
        return url;
    }

    /** The state of the running backend (members, orders, gift cards ...), for tests that read it. */
    public static State state() {
        return state;
    }

    /** The OTP last generated for a customer id or mobile number (sign-up, forgot PIN, contact change, delete). */
    public static String lastOtp(String customerIdOrMobile) {
        return state.lastOtp(customerIdOrMobile);
    }

    /** Makes the next payment the gateway stand-in settles come back paid; every other payment is declined. */
    public static void markNextPaymentPaid() {
        state.nextPaymentPaid = true;
    }

    /** Moves an order one step: PLACED, PREPARING, OUT_FOR_DELIVERY, COMPLETED; returns the new status. */
    public static String advanceOrder(long txnOid) {
        synchronized (Backend.class) {
            return str(Ordering.advance(txnOid), "txnStatus");
        }
    }

    /** The gateway's result page for the newest payment sent to it (what the bank page returns to the app). */
    public static String lastPaymentResultUrl() {
        String id = null;
        for (JsonObject p : state.payments) {
            if (p.has("id")) {
                id = str(p, "id");
            }
        }
        return id == null ? null : url + "/paymentApp/bankResponse/" + id;
    }

    /** Ends every session: the next call with an old token gets 401. */
    public static void expireSessions() {
        state.tokens.clear();
    }

    /** Makes the next request whose path contains {@code pathPart} get this status and text (a plain-text or broken server reply). */
    public static void answerNext(String pathPart, int code, String text) {
        nextReplyPath = pathPart;
        nextReply = new Raw(code, "text/plain; charset=utf-8", text);
    }

    /** Sets the minimum app version the version check demands (a lower installed version must update). */
    public static void setMinimumAppVersion(String version) {
        state.config.addProperty("minimumAppVersion", version);
    }

    static JsonObject seed() {
        InputStream in = Backend.class.getClassLoader().getResourceAsStream("seed.json");
        try {
            if (in == null) {
                in = new FileInputStream(new File("stubs/backend/data/seed.json"));
            }
            try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException("seed.json not readable", e);
        }
    }

    // ---------------------------------------------------------------- routing

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.handler = handler;
        }
    }

    /** Registers a handler; {@code path} is a regex over the decoded path, groups become {@link Req#p}. */
    static void on(String method, String path, Handler handler) {
        ROUTES.add(new Route(method, path, handler));
    }

    /** Registers a handler for signed-in callers only (401 otherwise). */
    static void auth(String method, String path, Handler handler) {
        on(method, path, r -> {
            r.member();
            return handler.handle(r);
        });
    }

    /** An HTTP error with the {"message": ...} body the app's error handlers read. */
    static final class Fail extends RuntimeException {
        final int code;
        final JsonObject body;

        Fail(int code, String message) {
            super(message);
            this.code = code;
            this.body = o("status", "FAILURE", "statusCode", code, "message", message, "errorType", "VALIDATION",
                    "errorDetails", arr(List.of(o("field", "", "description", message))));
        }
    }

    static Fail fail(int code, String message) {
        return new Fail(code, message);
    }

    /** A raw answer: status, content type and text. */
    static final class Raw {
        final int code;
        final String type;
        final String text;

        Raw(int code, String type, String text) {
            this.code = code;
            this.type = type;
            this.text = text;
        }
    }

    private static void dispatch(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        String text;
        byte[] bytes = null;
        try {
            Req r = new Req(ex);
            Route hit = null;
            boolean pathKnown = false;
            for (Route route : ROUTES) {
                Matcher m = route.path.matcher(r.path);
                if (m.matches()) {
                    pathKnown = true;
                    if (route.method.equals(r.method)) {
                        hit = route;
                        r.m = m;
                        break;
                    }
                }
            }
            if (hit == null) {
                throw fail(pathKnown ? 405 : 404, "No service " + r.method + " " + r.path);
            }
            Object out;
            synchronized (Backend.class) {
                out = nextReply != null && r.path.contains(nextReplyPath) ? nextReply : hit.handler.handle(r);
                if (out == nextReply) {
                    nextReply = null;
                }
            }
            if (out instanceof Raw) {
                code = ((Raw) out).code;
                type = ((Raw) out).type;
                text = ((Raw) out).text;
            } else if (out instanceof byte[]) {
                type = "image/png";
                bytes = (byte[]) out;
                text = "";
            } else if (out instanceof String) {
                text = (String) out;
            } else {
                text = G.toJson(out instanceof JsonElement ? (JsonElement) out : G.toJsonTree(out));
            }
        } catch (Fail f) {
            code = f.code;
            text = G.toJson(f.body);
        } catch (Exception e) {
            code = 500;
            text = G.toJson(o("status", "FAILURE", "statusCode", 500, "message", String.valueOf(e)));
        }
        bytes = bytes != null ? bytes : text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        if (code == 302) {
            ex.getResponseHeaders().set("Location", text);
        }
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
        ex.close();
    }

    // ---------------------------------------------------------------- requests

    static final class Req {
        final String method;
        final String path;
        final String host;
        final Map<String, String> query = new LinkedHashMap<>();
        final com.sun.net.httpserver.Headers headers;
        final byte[] body;
        Matcher m;
        private Map<String, String> form;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            String p = URLDecoder.decode(ex.getRequestURI().getRawPath().replace("+", "%2B"), "UTF-8");
            path = p.trim();
            headers = ex.getRequestHeaders();
            String h = headers.getFirst("Host");
            host = h == null ? "" : h.replaceAll(":\\d+$", "");
            parse(ex.getRequestURI().getRawQuery(), query);
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
        }

        String p(int group) {
            return m.group(group);
        }

        String q(String name) {
            return query.get(name);
        }

        String h(String name) {
            String v = headers.getFirst(name);
            return v == null ? "" : v;
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body as JSON: an object, an array, or a JSON text sent as a quoted string. */
        JsonElement json() {
            String t = text().trim();
            if (t.isEmpty()) {
                return new JsonObject();
            }
            JsonElement e = JsonParser.parseString(t);
            if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
                String inner = e.getAsString().trim();
                if (inner.startsWith("{") || inner.startsWith("[")) {
                    e = JsonParser.parseString(inner);
                }
            }
            return e;
        }

        JsonObject obj() {
            JsonElement e = json();
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        /** Form fields, or for multipart bodies the text parts and the file names (name#file) and contents (name#data) of file parts. */
        Map<String, String> form() {
            if (form == null) {
                form = new LinkedHashMap<>();
                String t = new String(body, StandardCharsets.ISO_8859_1);
                if (t.startsWith("--")) {
                    // The boundary is read from the body: some clients send "multipart/form-data" without it.
                    String boundary = t.substring(0, t.indexOf("\r\n"));
                    for (String part : t.split(Pattern.quote(boundary))) {
                        int split = part.indexOf("\r\n\r\n");
                        if (split < 0) {
                            continue;
                        }
                        String head = part.substring(0, split);
                        Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                        Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                        if (name.find()) {
                            String value = part.substring(split + 4).replaceAll("\r\n$", "");
                            boolean isFile = file.find();
                            form.put(isFile ? name.group(1) + "#file" : name.group(1), isFile ? file.group(1) : value);
                            if (isFile) {
                                form.put(name.group(1) + "#data", value); // the file's bytes, one char each (ISO-8859-1)
                            }
                        }
                    }
                } else {
                    parse(t, form);
                }
            }
            return form;
        }

        /** The bearer of the AUTH_TOKEN header, or of the last word of Authorization; 401 when none. */
        JsonObject member() {
            String token = h("AUTH_TOKEN");
            if (token.isEmpty()) {
                String[] words = h("Authorization").trim().split("\\s+");
                token = words[words.length - 1];
            }
            String id = state.tokens.get(token);
            if (id == null) {
                throw fail(401, "Session expired. Please log in again.");
            }
            return state.member(id);
        }
    }

    private static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
                into.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            } catch (Exception ignored) {
                // a malformed pair is skipped
            }
        }
    }

    // ---------------------------------------------------------------- JSON helpers

    /** A JSON object from key/value pairs; values go through Gson (null values are left out). */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : G.toJsonTree(kv[i + 1]));
            }
        }
        return o;
    }

    static JsonArray arr(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** The app's own transport encryption (app.crypto.CipherUtils.encrypt) for values the app decrypts. */
    static String appEncrypt(String plain) {
        try {
            return (String) Class.forName("app.crypto.CipherUtils").getMethod("encrypt", String.class).invoke(null, plain);
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            return plain;
        }
    }

    /**
     * Reads a value the app sends in its own transport encryption where the server must read it
     * (profile fields), through the app's own app.crypto.CipherUtils.decrypt; no decoder here.
     */
    static String appDecrypt(String sent) {
        try {
            String plain = (String) Class.forName("app.crypto.CipherUtils").getMethod("decrypt", String.class).invoke(null, sent);
            return plain == null || plain.isEmpty() ? sent : plain;
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            return sent;
        }
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) {
            for (JsonElement e : a) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, page) * size;
        return from >= all.size() ? Collections.emptyList() : all.subList(from, Math.min(all.size(), from + size));
    }

    // ---------------------------------------------------------------- fixed hosts

    /**
     * Sends the hosts fixed in the app's annotations to this server: a proxy selector names a
     * loopback tunnel for them (every other host stays direct), the tunnel ends TLS with a
     * certificate made for the run and passes the plain stream to the HTTP server.
     */
    private static void tunnelFixedHosts(int httpPort) throws Exception {
        // One certificate for the run (the JVM), which the copy of this class in each sandbox serves: the
        // default TLS context of HttpsURLConnection (Glide's pictures) is made once per JVM and trusts the first.
        File ks = new File(System.getProperty("java.io.tmpdir"), "backend-tls-" + ProcessHandle.current().pid() + ".p12");
        if (!ks.exists()) {
            ks.deleteOnExit();
            StringBuilder san = new StringBuilder("SAN=ip:127.0.0.1");
            for (String h : FIXED_HOSTS) {
                san.append(",dns:").append(h);
            }
            Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "backend",
                    "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=backend", "-ext", san.toString(), "-validity", "30",
                    "-keystore", ks.getPath(), "-storepass", "backend", "-storetype", "PKCS12").redirectErrorStream(true).start();
            p.getInputStream().readAllBytes();
            if (p.waitFor() != 0) {
                throw new IllegalStateException("keytool failed");
            }
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(ks)) {
            keys.load(in, "backend".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "backend".toCharArray());
        trustStore = ks.getPath();
        System.setProperty("javax.net.ssl.trustStore", ks.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "backend");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

        ServerSocket tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket s = tunnel.accept();
                    daemon(() -> connect(s, tls(kmf), httpPort));
                } catch (IOException e) {
                    return;
                }
            }
        }, "backend-tunnel");
        accept.setDaemon(true);
        accept.start();
        Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(InetAddress.getLoopbackAddress(), tunnel.getLocalPort()));
        ProxySelector previous = ProxySelector.getDefault();
        tunnelSelector = new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                if (uri.getHost() != null && FIXED_HOSTS.contains(uri.getHost())) {
                    return List.of(proxy);
                }
                return previous != null ? previous.select(uri) : List.of(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        };
        ProxySelector.setDefault(tunnelSelector);
    }

    private static ProxySelector tunnelSelector;
    private static String trustStore;

    private static SSLContext serverTls;

    /**
     * The TLS context is made at the first tunnelled call, with the provider the clients use then
     * (under Robolectric, Conscrypt is installed first and the JDK's own TLS would fail beside it).
     */
    private static synchronized SSLContext tls(KeyManagerFactory kmf) {
        if (serverTls == null) {
            try {
                serverTls = java.security.Security.getProvider("Conscrypt") != null
                        ? SSLContext.getInstance("TLS", "Conscrypt") : SSLContext.getInstance("TLS");
                serverTls.init(kmf.getKeyManagers(), null, null);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return serverTls;
    }

    private static void connect(Socket client, SSLContext tls, int httpPort) {
        try {
            InputStream in = client.getInputStream();
            StringBuilder head = new StringBuilder();
            while (!head.toString().endsWith("\r\n\r\n")) {
                int c = in.read();
                if (c < 0) {
                    client.close();
                    return;
                }
                head.append((char) c);
            }
            Socket plain = new Socket(InetAddress.getLoopbackAddress(), httpPort);
            OutputStream out = client.getOutputStream();
            if (!head.toString().startsWith("CONNECT ")) {
                // plain http through the proxy: pass the request on unchanged
                plain.getOutputStream().write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
                daemon(() -> pipe(client, plain));
                pipe(plain, client);
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(client, null, client.getPort(), true);
            secure.setUseClientMode(false);
            secure.startHandshake();
            daemon(() -> pipe(secure, plain));
            pipe(plain, secure);
        } catch (IOException e) {
            try {
                client.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    private static void pipe(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException | UnsupportedOperationException e) {
            try {
                to.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "backend-pipe");
        t.setDaemon(true);
        t.start();
    }
}
