// Stand-in backend (stubs/server), not part of the app: stands in for the hospital's web API that
// the app calls through Retrofit. JDK HttpServer + Gson; routes on the last path segment (the
// ApiDelegates method name) whatever the base path, reads the body as JSON whatever its
// Content-Type, issues bearer tokens at /token and refuses other calls without one.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Serves the app's API calls on the loopback address from an in-memory Db, with each handler run
 * while holding a lock on that Db so that calls never run in parallel. Handlers receive the JSON
 * body merged with decoded query parameters and the raw path under "_path". A byte array result is
 * sent as a PDF, null becomes a 404 "Fail" status and a RuntimeException becomes a 500. Tokens
 * live only in this process's memory for 86399 seconds, and a route matched on a segment before
 * the last, such as files, is served without the bearer check.
 */
public class StandInServer {
    public interface Handler {
        Object handle(JsonObject request, Db db);
    }

    public static final String SEED = "stubs/server/seed.json";
    private static final long TOKEN_SECONDS = 86399;

    private final HttpServer http;
    private final Db db;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private StandInServer(int port, Db db) throws IOException {
        this.db = db;
        AccountApi.register(routes);
        PatientApi.register(routes);
        ClinicalApi.register(routes);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public static StandInServer start(int port) throws IOException {
        return start(port, SEED);
    }

    public static StandInServer start(int port, String seedPath) throws IOException {
        StandInServer server = new StandInServer(port, Db.load(seedPath));
        System.setProperty("standin.port", "" + server.port());
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public Db db() {
        return db;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8888, args.length > 1 ? args[1] : SEED);
        System.out.println(s.url());
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String[] parts = path.split("/");
            String name = parts.length == 0 ? "" : parts[parts.length - 1];
            String body = read(ex.getRequestBody());
            if (name.equalsIgnoreCase("token")) {
                token(ex, body);
                return;
            }
            // A route on the last segment, else on an earlier one (e.g. "files" for /files/x.pdf).
            Handler h = null;
            boolean files = false;
            for (int i = parts.length - 1; i >= 0 && h == null; i--) {
                h = routes.get(parts[i]);
                files = h != null && i < parts.length - 1;
            }
            if (h == null) {
                reply(ex, 404, gson.toJson(status("Fail", "No endpoint " + name)));
                return;
            }
            if (!files && !authorised(ex.getRequestHeaders().getFirst("Authorization"))) {
                reply(ex, 401, gson.toJson(status("Fail", "Authorization has been denied for this request.")));
                return;
            }
            JsonObject request = parse(body);
            if (ex.getRequestURI().getRawQuery() != null) {
                for (Map.Entry<String, String> q : form(ex.getRequestURI().getRawQuery()).entrySet()) {
                    request.addProperty(q.getKey(), q.getValue());
                }
            }
            request.addProperty("_path", path);
            Object result;
            synchronized (db) {
                result = h.handle(request, db);
            }
            if (result instanceof byte[]) {
                ex.getResponseHeaders().set("Content-Type", "application/pdf");
                send(ex, 200, (byte[]) result);
            } else if (result == null) {
                reply(ex, 404, gson.toJson(status("Fail", "Not found")));
            } else {
                reply(ex, 200, gson.toJson(result));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, gson.toJson(status("Fail", "" + e)));
        } finally {
            ex.close();
        }
    }

    private void token(HttpExchange ex, String body) throws IOException {
        Map<String, String> f = form(body);
        boolean ok = "password".equals(f.get("grant_type"));
        boolean known = false;
        for (JsonObject c : db.findAll("clients", "username", f.get("username"))) {
            known |= Db.s(c, "password").equals(f.get("password"));
        }
        if (!ok || !known) {
            JsonObject err = new JsonObject();
            err.addProperty("error", ok ? "invalid_grant" : "unsupported_grant_type");
            err.addProperty("error_description", "The user name or password is incorrect.");
            reply(ex, 400, gson.toJson(err));
            return;
        }
        JsonObject r = new JsonObject();
        r.addProperty("access_token", issueToken());
        r.addProperty("token_type", "bearer");
        r.addProperty("expires_in", TOKEN_SECONDS);
        reply(ex, 200, gson.toJson(r));
    }

    /** A new bearer token, as /token gives to a client with the right credentials. */
    public String issueToken() {
        byte[] b = new byte[32];
        random.nextBytes(b);
        String t = Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        tokens.put(t, System.currentTimeMillis() + TOKEN_SECONDS * 1000);
        return t;
    }

    private boolean authorised(String header) {
        if (header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return false;
        }
        Long until = tokens.get(header.substring(7).trim());
        return until != null && until > System.currentTimeMillis();
    }

    /** The body as a JSON object; a JSON string body holding JSON is parsed again. */
    private static JsonObject parse(String body) {
        try {
            JsonElement e = JsonParser.parseString(body);
            if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
                e = JsonParser.parseString(e.getAsString());
            }
            if (e.isJsonObject()) {
                return e.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
        }
        return new JsonObject();
    }

    static JsonObject status(String status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", status);
        o.addProperty("Msg", msg);
        return o;
    }

    private static Map<String, String> form(String s) throws IOException {
        Map<String, String> m = new HashMap<>();
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
        return m;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            out.write(b, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange ex, int code, String json) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, code, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, byte[] b) throws IOException {
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }
}
