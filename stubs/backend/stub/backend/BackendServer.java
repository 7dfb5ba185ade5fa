/* Stand-in for the shop's REST backend (/api/), the legacy iPost server (/ipost/) and FCM's send endpoint (/fcm/send, recorded only), for this machine: one in-memory HTTP server on 127.0.0.1 that also serves its own placeholder images (/img/) and files (/files/). */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Entry point: {@link #start(int)} binds the server, {@link #baseUrl()} is what the app's Retrofit
 * base URL should be, and the few public methods let tests steer the state.
 */
public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern MEDIA = Pattern.compile("/(img|files)/([A-Za-z0-9_-]+)\\.(png|pdf|html)");

    private final HttpServer http;
    private final String root;
    private volatile Shop shop;
    private final List<String> pushes = new ArrayList<>();

    private BackendServer(HttpServer http, Shop shop, String root) {
        this.http = http;
        this.shop = shop;
        this.root = root;
    }

    /** Starts the server on 127.0.0.1; port 0 picks any free port. */
    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String root = "http://127.0.0.1:" + http.getAddress().getPort();
        BackendServer server = new BackendServer(http, new Shop(seed(root), root), root);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    /** Base URL of the REST API, ending in "/api/". */
    public String baseUrl() {
        return root + "/api/";
    }

    /** What the client config reports as ipost_domain. */
    public String ipostDomain() {
        return root + "/ipost";
    }

    /** What the app's FCM send URL (system property fcm.url) should be. */
    public String fcmSendUrl() {
        return root + "/fcm/send";
    }

    /** JSON bodies of the FCM send requests (pushes) received on /fcm/send, in arrival order. */
    public List<String> pushes() {
        synchronized (pushes) {
            return new ArrayList<>(pushes);
        }
    }

    public void stop() {
        http.stop(0);
    }

    /** Starts over from the seed on the same address, as if started anew: members, cards, settings and pushes are gone. */
    public void reset() throws IOException {
        shop = new Shop(seed(root), root);
        synchronized (pushes) {
            pushes.clear();
        }
    }

    /** Sets the client's is_available flag (1 or 0) that the user endpoint reports. */
    public void setClientAvailable(boolean available) {
        synchronized (shop) {
            shop.available = available;
        }
    }

    /** Sets the client's is_merge flag; off unless the seed or a test turns it on. */
    public void setMerge(boolean merge) {
        synchronized (shop) {
            shop.merge = merge;
        }
    }

    /** Chooses the footer tabs by menu id, in order, from the seed's footers. */
    public void setFooter(Integer... menuIds) {
        synchronized (shop) {
            shop.footerMenus = List.of(menuIds);
        }
    }

    /** Sets the window (ISO 8601 times) in which the app shows the launch news popup. */
    public void setNewsPopupTime(String start, String end) {
        synchronized (shop) {
            JsonObject popup = shop.seed.getAsJsonObject("news_popup");
            popup.addProperty("time_start", start);
            popup.addProperty("time_end", end);
        }
    }

    /** Device tokens stored through the token endpoint, mapped to their device_type, in arrival order. */
    public Map<String, Integer> deviceTokens() {
        synchronized (shop) {
            return new LinkedHashMap<>(shop.deviceTokens);
        }
    }

    /** Adds an iPost profile and its stamp backup under the given token. */
    public void addIpostProfile(String token, String fullname, String birthday, int gender, int stamps, int tickets) {
        synchronized (shop) {
            shop.addIpost(token, fullname, birthday, gender, stamps, tickets, List.of());
        }
    }

    /** The temporary password that password_reset "mailed" to this address, or null. */
    public String mailedPassword(String email) {
        synchronized (shop) {
            return shop.mailed.get(email.toLowerCase());
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
    }

    private static JsonObject seed(String root) throws IOException {
        return JsonParser.parseString(readSeed().replace("{base}", root)).getAsJsonObject();
    }

    private static String readSeed() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/seed.json")) {
            if (in != null) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        String path = System.getProperty("stub.backend.seed", "stubs/backend/seed.json");
        return Files.readString(Path.of(path), StandardCharsets.UTF_8);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            Matcher media = MEDIA.matcher(path);
            if (media.matches() && (method.equals("GET") || method.equals("HEAD"))) {
                sendMedia(ex, media.group(1), media.group(2), media.group(3));
                return;
            }
            if (path.equals("/fcm/send") && method.equals("POST")) {
                JsonObject sent = new JsonObject();
                synchronized (pushes) {
                    pushes.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                    sent.addProperty("message_id", pushes.size());
                }
                send(ex, new Reply(200, sent));
                return;
            }
            boolean api = path.startsWith("/api/");
            boolean ipost = path.startsWith("/ipost/");
            if (!api && !ipost) {
                send(ex, Shop.fail(404, 404, "Not found", null));
                return;
            }
            if (!method.equals("POST")) {
                send(ex, Shop.fail(405, 405, "Method not allowed", null));
                return;
            }
            Req req = Req.parse(ex.getRequestHeaders().get("Content-Type"), ex.getRequestBody().readAllBytes());
            Reply reply;
            synchronized (shop) {
                reply = api ? shop.api(path.substring(5), req) : shop.ipost(path.substring(7), req);
            }
            send(ex, reply);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, Shop.fail(500, 500, String.valueOf(e), null));
        } finally {
            ex.close();
        }
    }

    private void sendMedia(HttpExchange ex, String dir, String name, String ext) throws IOException {
        byte[] body;
        String type;
        if (dir.equals("img") && ext.equals("png")) {
            synchronized (shop) {
                body = shop.uploads.get(name);
            }
            body = body != null ? body : Media.png(name);
            type = "image/png";
        } else if (dir.equals("files") && ext.equals("pdf")) {
            body = Media.pdf(name);
            type = "application/pdf";
        } else if (dir.equals("files") && ext.equals("html")) {
            body = Media.html(name, root);
            type = "text/html; charset=utf-8";
        } else {
            send(ex, Shop.fail(404, 404, "Not found", null));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(200, head ? -1 : body.length);
        if (!head) {
            ex.getResponseBody().write(body);
        }
    }

    private static void send(HttpExchange ex, Reply reply) throws IOException {
        byte[] body = GSON.toJson(reply.body()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.code(), body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** An HTTP status code and the JSON body to send with it. */
    record Reply(int code, com.google.gson.JsonElement body) {
    }

    /** Fields of a form post (url-encoded or multipart); file parts are kept apart as bytes. */
    static final class Req {
        final Map<String, String> fields = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();

        static Req parse(List<String> contentTypes, byte[] body) {
            Req req = new Req();
            String boundary = null;
            for (String type : contentTypes == null ? List.<String>of() : contentTypes) {
                Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
                if (type.toLowerCase().startsWith("multipart/") && m.find()) {
                    boundary = m.group(1);
                }
            }
            if (boundary == null) {
                req.parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
            } else {
                req.parseMultipart(body, boundary);
            }
            return req;
        }

        private void parseUrlEncoded(String body) {
            for (String pair : body.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, delimiter, 0);
            while (at >= 0) {
                int start = at + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    return;
                }
                start += 2;
                int next = indexOf(body, delimiter, start);
                int headEnd = indexOf(body, blank, start);
                if (next < 0 || headEnd < 0 || headEnd > next) {
                    return;
                }
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] value = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                String name = attribute(head, "name");
                String filename = attribute(head, "filename");
                if (name != null && filename != null) {
                    files.put(name, value);
                } else if (name != null) {
                    fields.put(name, new String(value, StandardCharsets.UTF_8));
                }
                at = next;
            }
        }

        private static String attribute(String head, String key) {
            Matcher m = Pattern.compile(";\\s*" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        /** The field's value, or null when it was not sent. */
        String str(String key) {
            return fields.get(key);
        }

        /** True when the field was sent with a non-empty value. */
        boolean has(String key) {
            String value = fields.get(key);
            return value != null && !value.isEmpty();
        }

        /** The field as an integer, or null when it is absent or not a number. */
        Integer integer(String key) {
            try {
                return Integer.valueOf(fields.getOrDefault(key, "").trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }

        int intOr(String key, int fallback) {
            Integer value = integer(key);
            return value == null ? fallback : value;
        }
    }
}
