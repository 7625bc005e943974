// A stand-in for the wallet backend (the API under /api/v1/ and the JSON files of the *.example
// hosts), for runs and tests on 127.0.0.1. State lives in memory (see Store); nothing is persisted.
package backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in server. {@code StubServer.start(0)} listens on a free port of 127.0.0.1;
 * {@link #url()} is the root ("http://127.0.0.1:PORT/"), the API base URL is {@link #apiUrl()}
 * ("http://127.0.0.1:PORT/api/v1/") and the JSON files keep the path they have on their
 * *.example host (see {@link Files}).
 */
public final class StubServer {
    public static final String API_PREFIX = "/api/v1/";
    static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);

    /** An answer in the app's error shape: {"code": ..., "message": ...}. */
    static final class ApiError extends RuntimeException {
        final int status;
        final String code;

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** A request as the handlers see it. */
    static final class Req {
        String method;
        String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> vars = new LinkedHashMap<>();
        Object body;
        Store.User user;
        String token;
        final Map<String, String> outHeaders = new LinkedHashMap<>();

        String var(String name) {
            return vars.get(name);
        }

        String q(String name) {
            return query.get(name);
        }

        @SuppressWarnings("unchecked")
        Map<String, Object> obj() {
            if (body instanceof Map) return (Map<String, Object>) body;
            throw new ApiError(400, "E400", "リクエストの形式が正しくありません。");
        }

        @SuppressWarnings("unchecked")
        List<Object> list() {
            if (body instanceof List) return (List<Object>) body;
            throw new ApiError(400, "E400", "リクエストの形式が正しくありません。");
        }

        /** A field's name in the app's words, for the answer that asks for it. */
        static final Map<String, String> WORDS = Map.of("vouchar_code", "引換コード");

        String str(String name) {
            Object v = obj().get(name);
            if (v == null || v.toString().isEmpty()) {
                throw new ApiError(400, "E400", WORDS.getOrDefault(name, name) + "を入力してください。");
            }
            return v instanceof Double ? Long.toString(((Double) v).longValue()) : v.toString();
        }

        long num(String name) {
            Object v = obj().get(name);
            if (v == null) throw new ApiError(400, "E400", name + "を入力してください。");
            return Store.num(v);
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.open = open;
            this.handler = handler;
            StringBuilder re = new StringBuilder();
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            re.append(Pattern.quote(path.substring(last)));
            this.pattern = Pattern.compile(re.toString());
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;
    private final Store store;
    private final AccountRoutes accounts;
    private ExecutorService executor;

    private StubServer(HttpServer server) {
        this.server = server;
        this.store = new Store(url());
        accounts = AccountRoutes.register(this, store);
        ShopRoutes.register(this, store, WalletRoutes.register(this, store));
    }

    /** An API route that needs the session token (the app's @Authenticated methods). */
    void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path, false, handler));
    }

    /** An API route that answers without a session. */
    void open(String method, String path, Handler handler) {
        routes.add(new Route(method, path, true, handler));
    }

    public static StubServer start(int port) {
        StubServer s;
        try {
            s = new StubServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server cannot listen on port " + port, e);
        }
        s.executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        s.server.setExecutor(s.executor);
        s.server.createContext("/", s::serve);
        s.server.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public String apiUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + API_PREFIX;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    /** The health-care data the wallet of this id has sent (data_type, target_date, data_value). */
    public List<Map<String, Object>> healthData(long userId) {
        return accounts.healthData.getOrDefault(userId, List.of());
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object result;
        Req r = new Req();
        try {
            r.method = ex.getRequestMethod();
            String raw = ex.getRequestURI().getRawPath();
            r.path = URLDecoder.decode(raw, StandardCharsets.UTF_8);
            parseQuery(ex.getRequestURI().getRawQuery(), r.query);
            byte[] in = readAll(ex.getRequestBody());
            if (in.length > 0) {
                try {
                    r.body = whole(JSON.fromJson(new String(in, StandardCharsets.UTF_8)));
                } catch (Exception e) {
                    throw new ApiError(400, "E400", "リクエストの形式が正しくありません。");
                }
            }
            if (r.path.startsWith("/_stub/")) {
                synchronized (store) {
                    result = stubControl(r);
                }
            } else if (!r.path.startsWith(API_PREFIX)) {
                byte[] file = Files.get(r.path, url());
                if (file == null) throw new ApiError(404, "E404", "ファイルが見つかりません。");
                String type = r.path.endsWith(".png") ? "image/png" : "application/json; charset=utf-8";
                send(ex, 200, type, file, null);
                return;
            } else {
                result = dispatch(r, r.path.substring(API_PREFIX.length()), ex.getRequestHeaders().getFirst("Authorization"));
            }
        } catch (ApiError e) {
            status = e.status;
            Map<String, Object> err = new LinkedHashMap<>();
            err.put("code", e.code);
            err.put("message", e.getMessage());
            result = err;
        } catch (RuntimeException e) {
            status = 500;
            Map<String, Object> err = new LinkedHashMap<>();
            err.put("code", "E500");
            err.put("message", "サーバーでエラーが発生しました。");
            result = err;
            e.printStackTrace();
        }
        // A method without a response body still gets "{}" so that Response<Any> parses.
        String json = result == null ? "{}" : JSON.toJson(result);
        send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8), r.outHeaders);
    }

    /**
     * What the real backend gets from outside the app: GET /_stub/outbox lists the mail it sent
     * (auth codes, verification and reset tokens); POST /_stub/phone_call?transaction_id=... places
     * the call that phone auth waits for; POST /_stub/identification?user=... is the identification
     * service's verification of that user.
     */
    private Object stubControl(Req r) {
        if (r.path.equals("/_stub/outbox") && r.method.equals("GET")) return store.outbox;
        if (r.path.equals("/_stub/phone_call") && r.method.equals("POST")) {
            if (!accounts.phoneAuths.containsKey(r.q("transaction_id"))) throw Store.notFound("着信認証");
            accounts.call(r.q("transaction_id"));
            return null;
        }
        if (r.path.equals("/_stub/identification") && r.method.equals("POST")) {
            // the identification service (its page is the url of GET identification) verifies the
            // user and sends the browser back to the app
            Store.User u = store.users.get(Long.parseLong(r.q("user")));
            if (u == null) throw Store.notFound("ユーザー");
            u.verified = 1;
            return java.util.Map.of("redirect", "omicron-wallet://app.omicron.wallet.example/verify");
        }
        throw new ApiError(404, "E404", "APIが見つかりません。");
    }

    /** Places the call that phone auth for this transaction waits for. */
    public void phoneCall(String transactionId) {
        synchronized (store) {
            accounts.call(transactionId);
        }
    }

    /** Places the call that phone auth waits for from this phone number (the caller's number). */
    public void phoneCallFrom(String phone) {
        synchronized (store) {
            accounts.callFrom(phone);
        }
    }

    private Object dispatch(Req r, String path, String authorization) {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(r.method)) continue;
            for (int i = 0; i < route.names.size(); i++) r.vars.put(route.names.get(i), m.group(i + 1));
            synchronized (store) {
                r.token = Store.bareToken(authorization);
                r.user = store.userForToken(r.token);
                if (!route.open && r.user == null) {
                    throw new ApiError(401, "E401", "認証の有効期限が切れました。");
                }
                return route.handler.handle(r);
            }
        }
        if (pathKnown) throw new ApiError(405, "E405", "このメソッドは使えません。");
        throw new ApiError(404, "E404", "APIが見つかりません。");
    }

    /** Moshi reads every JSON number as a Double; whole numbers become Longs again. */
    @SuppressWarnings("unchecked")
    private static Object whole(Object v) {
        if (v instanceof Double) {
            double d = (Double) v;
            return d == Math.rint(d) && Math.abs(d) < 1e15 ? (Object) (long) d : v;
        }
        if (v instanceof Map) ((Map<String, Object>) v).replaceAll((k, x) -> whole(x));
        if (v instanceof List) ((List<Object>) v).replaceAll(StubServer::whole);
        return v;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body, Map<String, String> headers)
            throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (headers != null) headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Standalone run: {@code java backend.StubServer [port]} (default 8080), until killed. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = start(port);
        System.out.println("wallet backend stand-in on " + s.url() + " (API " + s.apiUrl() + ")");
        try {
            new java.util.concurrent.CountDownLatch(1).await();
        } catch (InterruptedException e) {
            s.stop();
        }
    }
}
