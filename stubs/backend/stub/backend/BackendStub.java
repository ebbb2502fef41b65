// Backend stand-in: replaces the maker's servers (api, home, feedback, ads, stats, analytics and
// protocol .example hosts) for runs and tests on this machine. It answers from stubs/backend/data.json
// and keeps per-user state in memory. Payment never completes here: every order stays unpaid.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Plain HTTP on 127.0.0.1:80 and HTTPS on 127.0.0.1:443 (ports from -Dbackend.httpPort /
 * -Dbackend.httpsPort), routed by path on every host (no two hosts share a path). The data file comes from -Dbackend.data, else
 * stubs/backend/data.json under the working directory, else data.json on the class path.
 */
public final class BackendStub {
    static final String IMG = "https://home.example/img/";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Object LOCK = new Object();
    private static HttpServer http;
    private static HttpsServer https;
    private static JsonObject data;

    /** One WeChat account: found again by the same code; its tokens change at login and refresh. */
    static final class User {
        long id; String code, nickname, photo, accessToken, refreshToken, identifier, openId;
        int vipStatus; boolean lifelong; long vipStart, vipExpire;
    }

    /** What a user (or, with no token, a device by unionId) holds here. */
    static final class State {
        final List<Map<String, Object>> feedback = new ArrayList<>();
        final Map<String, Map<String, Object>> vouchers = new LinkedHashMap<>();
        final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    }

    private static final Map<Long, User> users = new HashMap<>();
    private static final Map<String, State> states = new HashMap<>();
    private static final Map<String, Long> firstSeen = new HashMap<>();
    private static final Map<String, List<String>> received = new LinkedHashMap<>();
    private static final Map<String, byte[]> images = new HashMap<>();
    private static long nextId = 10001, nextMsg = 1, nextOrder = 1;

    private BackendStub() {
    }

    /** Starts both servers once per machine: a port already bound means a stub is running. */
    public static synchronized void start() {
        // http stays null after a BindException, so a later start() in this JVM tries to bind
        // again, and the data file is loaded again on each attempt.
        if (http != null) return;
        data = loadData();
        try {
            HttpServer h = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("backend.httpPort", 80)), 50);
            serve(h);
            http = h;
        } catch (BindException e) {
            return;
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in: " + e, e);
        }
        // The server's own key comes from the file named as trust store, opened with the trust
        // store password (changeit when unset); without that file only plain HTTP is served.
        String ks = System.getProperty("javax.net.ssl.trustStore");
        if (ks == null || !new File(ks).isFile()) {
            System.err.println("backend stand-in: no key store (javax.net.ssl.trustStore), https not served");
            return;
        }
        try {
            char[] pw = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
            KeyStore store = KeyStore.getInstance(new File(ks), pw);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(store, pw);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("backend.httpsPort", 443)), 50);
            s.setHttpsConfigurator(new HttpsConfigurator(ctx));
            serve(s);
            https = s;
        } catch (BindException e) {
            System.err.println("backend stand-in: https port in use");
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in https: " + e, e);
        }
    }

    public static synchronized void stop() {
        if (http != null) http.stop(0);
        if (https != null) https.stop(0);
        http = null;
        https = null;
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("backend stand-in running (http " + Integer.getInteger("backend.httpPort", 80)
                + ", https " + Integer.getInteger("backend.httpsPort", 443) + ")");
        new CountDownLatch(1).await();
    }

    private static void serve(HttpServer s) {
        s.createContext("/", BackendStub::handle);
        s.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        }));
        // The dispatcher thread takes the daemon flag of the thread that starts it, so a JVM
        // (a test run) can end while the stand-in still serves.
        Thread t = new Thread(s::start);
        t.setDaemon(true);
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static JsonObject loadData() {
        try {
            String p = System.getProperty("backend.data");
            File f = new File(p != null ? p : "stubs/backend/data.json");
            InputStream in = f.isFile() ? new FileInputStream(f) : BackendStub.class.getResourceAsStream("/data.json");
            if (in == null) throw new IllegalStateException("data file not found: " + f.getAbsolutePath());
            try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in data: " + e, e);
        }
    }

    // ---------------------------------------------------------------- request plumbing

    /** One request: its path, query and form parameters, headers and body. */
    static final class Req {
        String method, path, body;
        final Map<String, String> q = new HashMap<>();
        HttpExchange ex;
        JsonObject json;

        /**
         * Each name is tried in turn, first among query and form values, then in the JSON body; an
         * empty value or the text null counts as absent. Example: p("page", "currPage") with page
         * empty and currPage=2 gives 2.
         */
        String p(String... names) {
            for (String n : names) {
                String v = q.get(n);
                if (v != null && !v.isEmpty() && !"null".equals(v)) return v;
                if (json != null && json.has(n) && !json.get(n).isJsonNull()) return json.get(n).getAsString();
            }
            return null;
        }

        int i(int def, String... names) {
            try {
                String v = p(names);
                return v == null ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String header(String n) {
            String v = ex.getRequestHeaders().getFirst(n);
            return v == null || v.isEmpty() ? null : v;
        }
    }

    private static void handle(HttpExchange ex) {
        try (ex) {
            Req r = new Req();
            r.ex = ex;
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
            parse(r.q, ex.getRequestURI().getRawQuery());
            r.body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            // The query is parsed first and parse keeps the first value of a key, so a query
            // parameter wins over a form field of the same name.
            if (type.contains("x-www-form-urlencoded")) parse(r.q, r.body);
            else if (r.body.trim().startsWith("{")) {
                try {
                    r.json = JsonParser.parseString(r.body).getAsJsonObject();
                } catch (Exception ignored) {
                    // kept as plain text
                }
            }
            Object out;
            // Every route reads or changes the shared plain HashMaps and counters while the pool
            // runs requests on many threads, so routing holds the one lock.
            synchronized (LOCK) {
                out = route(r);
            }
            byte[] bytes;
            String ctype;
            int status = 200;
            if (out instanceof byte[]) {
                bytes = (byte[]) out;
                ctype = "image/png";
            } else if (out instanceof String) {
                bytes = ((String) out).getBytes(StandardCharsets.UTF_8);
                ctype = "text/html; charset=utf-8";
            } else {
                if (out == null) {
                    status = 404;
                    out = m("code", 404, "message", "no such path: " + r.path, "data", null);
                }
                bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
                ctype = "application/json; charset=utf-8";
            }
            ex.getResponseHeaders().set("Content-Type", ctype);
            ex.getResponseHeaders().set("Cache-Control", "no-store");
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void parse(Map<String, String> into, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            String k = dec(eq < 0 ? kv : kv.substring(0, eq)), v = eq < 0 ? "" : dec(kv.substring(eq + 1));
            into.putIfAbsent(k, v);
        }
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static Map<String, Object> ok(Object d) {
        return m("code", 0, "message", "ok", "data", d);
    }

    static Map<String, Object> fail(int code, String msg) {
        return m("code", code, "message", msg, "data", null);
    }

    /** The feedback host's envelope: code as a string plus a success flag. */
    static Map<String, Object> fb(Object d) {
        return m("code", "0", "message", "ok", "success", true, "data", d);
    }

    static Map<String, Object> kept() {
        return m("code", 0, "status", 200, "statusText", "ok", "message", "ok", "success", true, "data", null);
    }

    // ---------------------------------------------------------------- routes

    private static Object route(Req r) {
        String p = r.path;
        if (p.startsWith("/img/")) return png(p.substring(5).replace(".png", ""));
        if (p.endsWith(".html") || p.endsWith(".htm")) return page(p);
        switch (p) {
            // start-up calls (lib_splash RemoteApi)
            case "/Time/GetServerTime": return m("detail", m("dt", String.valueOf(now() / 1000), "status", 200));
            case "/mobileInstallChannel/getChannelAndTime": return channel(r);
            case "/agreement/getAgreement": return agreement();
            case "/commonSwitch/getSwitch": return switches(r);
            // user, member and pay (lib_userdata UserApi)
            case "/user/login": return login(r);
            case "/user/refreshToken": return refresh(r);
            case "/user/member": return member(r);
            case "/user/revoke": return revoke(r);
            case "/member/getPackage": return ok(data.get("packages"));
            case "/member/buyMember": return buy(r);
            case "/pay/orderStatus": return orderStatus(r);
            case "/member/getMemberDetainmentInfo": return detainment(r);
            case "/member/getMemberUserVouchers": return vouchers(r);
            case "/unlock/getConfig": return unlockConfig(r);
            // home content (DataService)
            case "/topic/category": return ok(topicCategories());
            case "/topic/findByCategory": return topicByCategory(r.p("code"));
            case "/topic/findById": return topicById(r.i(0, "id"));
            case "/dict/findByCategory": return dict(r.i(0, "dataCategory"));
            case "/article/category": return ok(articleCategories());
            case "/article/findByCategory": return articles(r.p("subCategoryCode", "code"), r.i(1, "currPage", "page"), r.i(10, "pageSize", "size"));
            case "/article/findHomePage": return articles(null, r.i(1, "page", "currPage"), r.i(10, "size", "pageSize"));
            case "/article/findHomeDetail": return article(r.i(0, "id"), true);
            case "/article/findDetail": return article(r.i(0, "id"), false);
            case "/emoji/findFirst": return ok(emoji(data.getAsJsonArray("emojiPacks").get(0).getAsJsonObject()));
            case "/emoji/page": return emojiPage(r.i(1, "current", "page"), r.i(10, "size", "pageSize"), r.i(-1, "firstId"));
            case "/headPortrait/page": return avatars(r.i(1, "current", "page"), r.i(10, "size", "pageSize"));
            case "/search/search": return search(r, false);
            case "/search/searchAdvert": return search(r, true);
            // feedback host
            case "/feedback/add": return feedbackAdd(r);
            case "/feedback/list": return feedbackList(r);
            case "/feedback/read": return feedbackRead(r);
            // ads
            case "/ads/getAdConfig": return adConfig(r.p("adsCode", "code"));
            // what tests may read back
            case "/stub/received": return ok(received.getOrDefault(r.p("kind"), List.of()));
            default:
                if (!"POST".equals(r.method)) return null;
                // analytics, logs, ad reports, pay warnings and any other upload: kept
                received.computeIfAbsent(p, k -> new ArrayList<>()).add(r.body.isEmpty() ? GSON.toJson(r.q) : r.body);
                return kept();
        }
    }

    // ---------------------------------------------------------------- start-up

    private static Object channel(Req r) {
        String device = r.p("androidId", "oaid", "unionId", "union_id");
        // A caller with none of these ids is keyed by the text null, so all such callers share one
        // first-seen time; a known device keeps the time of its first call.
        long first = firstSeen.computeIfAbsent(String.valueOf(device), k -> now() / 1000);
        String ch = r.p("currentChannel");
        return m("statusText", "ok", "status", 200,
                "data", m("sourceChannel", ch != null ? ch : str(data, "defaultChannel"), "firstLinkTime", first));
    }

    private static Object agreement() {
        Map<String, Object> out = m("statusText", "ok", "status", 200, "company", str(data, "company"),
                "redDotTip", 0, "redDotUpdateMark", 0);
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("agreement").entrySet())
            out.put(e.getKey(), e.getValue().getAsString());
        return out;
    }

    private static Object switches(Req r) {
        String names = r.p("name");
        if (names == null) names = "";
        // A name list that arrives still percent-encoded is decoded once more; names are split on
        // |, and a name the data does not list gets status 0.
        if (names.contains("%7C") || names.contains("%7c")) names = dec(names);
        JsonObject sw = data.getAsJsonObject("switches");
        List<Object> list = new ArrayList<>();
        for (String n : names.split("\\|")) {
            if (n.isEmpty()) continue;
            list.add(m("name", n, "status", sw.has(n) ? sw.get(n).getAsInt() : 0));
        }
        return m("status", 200, "code", 0, "statusText", "ok", "apkList", list);
    }

    private static String page(String path) {
        String[] parts = path.split("/");
        String num = parts.length > 2 ? parts[parts.length - 2] : "";
        JsonArray pg = data.getAsJsonObject("pages").getAsJsonArray(num);
        String title = pg != null ? pg.get(0).getAsString() : "协议";
        String text = pg != null ? pg.get(1).getAsString() : "本页面由本机的后端替身提供。";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>"
                + title + "</h2><p>" + text + "</p><p>" + str(data, "company") + "</p></body></html>";
    }

    /** A small PNG made from the name, so every image the data names can be loaded. */
    private static byte[] png(String name) {
        return images.computeIfAbsent(name, n -> {
            try {
                BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = img.createGraphics();
                g.setColor(Color.getHSBColor((n.hashCode() & 0xff) / 255f, 0.45f, 0.95f));
                g.fillRect(0, 0, 96, 96);
                g.setColor(Color.WHITE);
                g.fillOval(24, 24, 48, 48);
                g.dispose();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(img, "png", out);
                return out.toByteArray();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    // ---------------------------------------------------------------- users, members, orders

    private static User user(Req r) {
        String token = r.header("accessToken");
        if (token == null) token = r.p("accessToken");
        if (token == null) return null;
        for (User u : users.values()) if (token.equals(u.accessToken)) return u;
        return null;
    }

    /** Per-user state, or per-device (unionId) state for a caller without a valid token. */
    private static State state(Req r) {
        User u = user(r);
        String key = u != null ? "u" + u.id : "d" + r.p("unionId", "union_id", "appDeviceId");
        return states.computeIfAbsent(key, k -> new State());
    }

    private static void newTokens(User u) {
        u.accessToken = "at-" + UUID.randomUUID();
        u.refreshToken = "rt-" + UUID.randomUUID();
    }

    private static Object login(Req r) {
        String code = r.p("code");
        if (code == null) return fail(400, "missing code");
        User u = null;
        // The same code finds the same user again, and newTokens then replaces both tokens, so the
        // earlier access token stops working.
        for (User x : users.values()) if (code.equals(x.code)) u = x;
        if (u == null) {
            u = new User();
            u.id = nextId++;
            u.code = code;
            u.nickname = firstNick() + u.id;
            u.photo = IMG + "avatar" + (1 + u.id % data.get("avatarCount").getAsInt()) + ".png";
            u.identifier = "unionid-" + UUID.nameUUIDFromBytes(code.getBytes(StandardCharsets.UTF_8));
            u.openId = "openid-" + u.id;
            users.put(u.id, u);
        }
        newTokens(u);
        Map<String, Object> out = memberInfo(u);
        out.put("userAuth", m("accessToken", u.accessToken, "refreshToken", u.refreshToken, "userId", u.id,
                "identifier", u.identifier, "wxOpenId", u.openId, "identityType", 1));
        return ok(out);
    }

    private static String firstNick() {
        return data.getAsJsonArray("nicknames").get(0).getAsString();
    }

    private static Map<String, Object> memberInfo(User u) {
        return m("id", u.id, "userId", u.id, "nickname", u.nickname, "profilePhoto", u.photo, "sex", 0, "status", 1,
                "vipStatus", u.vipStatus, "vipStartTime", u.vipStart, "vipExpireTime", u.vipExpire,
                "memberState", u.vipStatus, "lifelong", u.lifelong);
    }

    private static Object refresh(Req r) {
        String rt = r.p("refreshToken");
        for (User u : users.values())
            if (u.refreshToken.equals(rt)) {
                newTokens(u);
                // expiresIn is a fixed figure: nothing here checks a token's age, so a token stays
                // valid until a login or refresh replaces it.
                return ok(m("accessToken", u.accessToken, "refreshToken", u.refreshToken, "expiresIn", 7200));
            }
        return fail(401, "refresh token invalid");
    }

    private static Object member(Req r) {
        User u = user(r);
        return u == null ? fail(401, "not logged in") : ok(memberInfo(u));
    }

    private static Object revoke(Req r) {
        User u = user(r);
        if (u == null) return fail(401, "not logged in");
        users.remove(u.id);
        states.remove("u" + u.id);
        return ok(null);
    }

    private static Object buy(Req r) {
        User u = user(r);
        if (u == null) return fail(401, "not logged in");
        JsonObject pkg = null;
        for (JsonElement e : data.getAsJsonArray("packages"))
            if (e.getAsJsonObject().get("id").getAsInt() == r.i(-1, "packageId")) pkg = e.getAsJsonObject();
        if (pkg == null) return fail(400, "no such package");
        int channel = r.i(0, "paymentChannel");
        // packageType 20 charges firstPrice. A voucher of type 1 takes voucherDiscount cents off,
        // never below 0.01; any other type keeps (100 - discount)% of the price. Example: price 30
        // with 500 off gives 25.00, and discount 20 of the other type gives 24.00. The voucher
        // stays in the state, so it can be used again.
        double price = pkg.get(pkg.get("packageType").getAsInt() == 20 ? "firstPrice" : "price").getAsDouble();
        Map<String, Object> v = state(r).vouchers.get(r.p("voucherId"));
        if (v != null) {
            int d = (Integer) v.get("voucherDiscount");
            price = (Integer) v.get("voucherType") == 1 ? Math.max(0.01, price - d / 100.0) : price * (100 - d) / 100.0;
        }
        // Order numbers are SO, the epoch seconds and a four-digit counter; status and payStatus
        // stay 0 because nothing here changes a stored order.
        String no = "SO" + (now() / 1000) + String.format("%04d", nextOrder++);
        String amount = String.format("%.2f", price);
        Map<String, Object> order = m("orderNo", no, "status", 0, "payStatus", 0, "packageId", pkg.get("id").getAsInt(),
                "amount", amount, "paymentChannel", channel);
        state(r).orders.put(no, order);
        String ts = String.valueOf(now() / 1000);
        return ok(m("orderNo", no, "amount", amount, "paymentChannel", channel,
                "orderInfo", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&timestamp=" + ts
                        + "&biz_content=%7B%22out_trade_no%22%3A%22" + no + "%22%2C%22total_amount%22%3A%22" + amount
                        + "%22%7D&sign_type=RSA2&sign=stub",
                "appId", "YOUR_WECHAT_APP_ID", "partnerId", "1900000109", "prepayId", "wx" + no,
                "packageValue", "Sign=WXPay", "package", "Sign=WXPay",
                "nonceStr", UUID.randomUUID().toString().replace("-", ""), "timeStamp", ts, "sign", "stub"));
    }

    private static Object orderStatus(Req r) {
        if (user(r) == null) return fail(401, "not logged in");
        Map<String, Object> o = state(r).orders.get(r.p("orderNo"));
        return o == null ? fail(404, "no such order") : ok(o);
    }

    private static Object detainment(Req r) {
        User u = user(r);
        JsonObject ret = data.getAsJsonObject("retain").getAsJsonObject(String.valueOf(r.i(0, "retainScene")));
        // No voucher for a member (vipStatus 1) or for a scene the data lacks. A voucher is made
        // once per state and id, so later calls keep its first start and end times.
        if (ret == null || (u != null && u.vipStatus == 1)) return ok(null);
        State s = state(r);
        String id = ret.get("voucherId").getAsString();
        if (!s.vouchers.containsKey(id)) {
            long start = now();
            Map<String, Object> v = m("retainType", ret.get("retainType").getAsInt(),
                    "guideCopywriting", ret.get("guideCopywriting").getAsString(), "voucherId", Long.parseLong(id),
                    "voucherType", ret.get("voucherType").getAsInt(), "sourceType", ret.get("sourceType").getAsInt(),
                    "voucherDiscount", ret.get("voucherDiscount").getAsInt(),
                    "availablePackage", ret.get("availablePackage").getAsString(), "voucherStartTime", time(start),
                    "voucherEndTime", time(start + ret.get("validHours").getAsLong() * 3600_000L), "serverTime", "");
            s.vouchers.put(id, v);
        }
        return ok(m("retainScene", r.i(0, "retainScene"), "retainType", ret.get("retainType").getAsInt(),
                "guideCopywriting", ret.get("guideCopywriting").getAsString(), "voucherId", Long.parseLong(id)));
    }

    private static Object vouchers(Req r) {
        List<Object> list = new ArrayList<>();
        String nowText = time(now());
        for (Map<String, Object> v : state(r).vouchers.values())
            if (((String) v.get("voucherEndTime")).compareTo(nowText) > 0) {
                Map<String, Object> c = new LinkedHashMap<>(v);
                c.put("serverTime", nowText);
                list.add(c);
            }
        return ok(list);
    }

    private static Object unlockConfig(Req r) {
        for (JsonElement e : data.getAsJsonArray("unlockConfigs"))
            if (e.getAsJsonObject().get("function").getAsString().equals(r.p("function"))) return ok(e);
        return ok(null);
    }

    // ---------------------------------------------------------------- home content

    private static List<Object> topicCategories() {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("topicCategories")) {
            JsonObject c = e.getAsJsonObject();
            List<Object> kids = new ArrayList<>();
            for (JsonElement k : c.getAsJsonArray("children")) kids.add(m("name", k.getAsString(), "remark", null, "children", null));
            out.add(m("name", str(c, "name"), "remark", str(c, "remark"), "children", kids));
        }
        return out;
    }

    private static List<JsonObject> topics(String category) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("topics"))
            if (category == null || category.equals(str(e.getAsJsonObject(), "category"))) out.add(e.getAsJsonObject());
        return out;
    }

    private static Object topicByCategory(String code) {
        List<JsonObject> list = topics(code);
        return list.isEmpty() ? fail(404, "no topics for " + code) : ok(topicInfo(list.get(0)));
    }

    private static Object topicById(int id) {
        for (JsonObject t : topics(null)) if (t.get("id").getAsInt() == id) return ok(topicInfo(t));
        return fail(404, "no topic " + id);
    }

    /** A topic with previous/next ids inside its own category (null at either end). */
    private static Map<String, Object> topicInfo(JsonObject t) {
        List<JsonObject> same = topics(str(t, "category"));
        int i = same.indexOf(t);
        return m("id", t.get("id").getAsInt(), "category", categoryName(str(t, "category")),
                "preId", i > 0 ? same.get(i - 1).get("id").getAsInt() : null,
                "nextId", i < same.size() - 1 ? same.get(i + 1).get("id").getAsInt() : null, "content", lines(t));
    }

    /** A topic category's name, as its entry among the dictionary's categories (type 3) holds it. */
    private static String categoryName(String code) {
        for (JsonElement e : data.getAsJsonArray("dict")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("dataCategory").getAsInt() == 3 && code.equals(str(d, "typeValue"))) return str(d, "typeDesc");
        }
        return code;
    }

    private static List<Object> lines(JsonObject t) {
        List<Object> out = new ArrayList<>();
        int sort = 1;
        for (JsonElement l : t.getAsJsonArray("lines"))
            out.add(m("sex", l.getAsJsonArray().get(0).getAsInt(), "content", l.getAsJsonArray().get(1).getAsString(), "sort", sort++));
        return out;
    }

    private static Object dict(int category) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("dict")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("dataCategory").getAsInt() == category)
                out.add(m("id", d.get("id").getAsLong(), "dataCategory", category, "typeKey", str(d, "typeKey"),
                        "typeValue", str(d, "typeValue"), "typeDesc", str(d, "typeDesc"), "typeDetail", null,
                        "sort", d.get("sort").getAsInt()));
        }
        return ok(out);
    }

    private static List<Object> articleCategories() {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("articleCategories")) {
            JsonObject c = e.getAsJsonObject();
            List<Object> kids = new ArrayList<>();
            for (JsonElement k : c.getAsJsonArray("children"))
                kids.add(m("code", str(k.getAsJsonObject(), "code"), "name", str(k.getAsJsonObject(), "name"), "children", null));
            out.add(m("code", str(c, "code"), "name", str(c, "name"), "children", kids));
        }
        return out;
    }

    /** Home articles (category null) or the articles of one sub-category, in data order. */
    private static List<JsonObject> articleList(String category) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (category == null ? a.get("home").getAsBoolean() : category.equals(str(a, "category"))) out.add(a);
        }
        return out;
    }

    private static Object articles(String category, int page, int size) {
        List<Object> all = new ArrayList<>();
        List<JsonObject> list = articleList(category);
        for (JsonObject a : list) all.add(articleInfo(a, list));
        return ok(paged(all, page, size));
    }

    private static Object article(int id, boolean home) {
        for (JsonElement e : data.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("id").getAsInt() == id)
                return ok(articleInfo(a, articleList(home && a.get("home").getAsBoolean() ? null : str(a, "category"))));
        }
        return fail(404, "no article " + id);
    }

    private static Map<String, Object> articleInfo(JsonObject a, List<JsonObject> order) {
        int i = order.indexOf(a);
        return m("id", a.get("id").getAsInt(), "title", str(a, "title"), "type", 1,
                "content", str(a, "html") + "<p><img src=\"" + IMG + str(a, "image") + ".png\" width=\"96\"/></p>",
                "image", IMG + str(a, "image") + ".png", "heat", a.get("heat").getAsInt(),
                "preId", i > 0 ? order.get(i - 1).get("id").getAsInt() : null,
                "nextId", i >= 0 && i < order.size() - 1 ? order.get(i + 1).get("id").getAsInt() : null);
    }

    private static Map<String, Object> emoji(JsonObject p) {
        int id = p.get("id").getAsInt();
        List<String> imgs = new ArrayList<>();
        for (int i = 1; i <= p.get("count").getAsInt(); i++) imgs.add(IMG + "emoji" + id + "_" + i + ".png");
        return m("id", id, "code", "emoji" + id, "title", str(p, "title"), "image", imgs.get(0), "imageList", imgs,
                "sort", id, "status", 1, "createTime", "2026-01-01 00:00:00", "updateTime", "2026-01-01 00:00:00", "themeList", null);
    }

    /** Packs paged in data order; on page 1 the firstId pack leads. */
    private static Object emojiPage(int page, int size, int firstId) {
        List<Object> all = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("emojiPacks")) all.add(emoji(e.getAsJsonObject()));
        Map<String, Object> out = paged(all, page, size);
        if (page <= 1 && firstId >= 0) {
            for (Object o : all)
                if (((Map<?, ?>) o).get("id").equals(firstId)) {
                    @SuppressWarnings("unchecked") List<Object> list = new ArrayList<>((List<Object>) out.get("list"));
                    list.remove(o);
                    list.add(0, o);
                    out.put("list", list);
                }
        }
        return ok(out);
    }

    private static Object avatars(int page, int size) {
        List<Object> all = new ArrayList<>();
        for (int i = 1; i <= data.get("avatarCount").getAsInt(); i++) all.add(IMG + "avatar" + i + ".png");
        return ok(paged(all, page, size));
    }

    static Map<String, Object> paged(List<Object> all, int page, int size) {
        if (size <= 0) size = 10;
        if (page < 1) page = 1;
        // Example: 23 items with size 10: page 3 holds items 20 to 22 and totalPage is 3; page 5
        // starts at min(23, 40) = 23 and is empty.
        int from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), from + size);
        return m("total", all.size(), "pageSize", size, "totalPage", (all.size() + size - 1) / size, "currPage", page,
                "list", new ArrayList<>(all.subList(from, to)));
    }

    // ---------------------------------------------------------------- search and AI reply

    /**
     * Topics whose lines hold the keyword, paged (a trial search, searchAdvert, gets at most 3 on
     * page 1); with aiTopic, a reply made from the scene's template and a matching line.
     */
    private static Object search(Req r, boolean trial) {
        String kw = r.p("keyword", "text");
        if (kw == null) return fail(400, "missing keyword");
        kw = kw.trim();
        String sex = r.p("sex", "gender");
        boolean sensitive = false;
        for (JsonElement w : data.getAsJsonArray("sensitiveWords")) sensitive |= kw.contains(w.getAsString());
        List<JsonObject> hits = new ArrayList<>();
        if (!sensitive)
            for (JsonObject t : topics(null))
                for (JsonElement l : t.getAsJsonArray("lines"))
                    if (l.getAsJsonArray().get(1).getAsString().toLowerCase().contains(kw.toLowerCase()) && !hits.contains(t)) hits.add(t);
        Map<String, Object> pageVo = null, ai = null;
        // The topic page is built when topic is asked for or aiTopic is not; a trial search always
        // gives page 1 with at most 3 topics.
        if (bool(r, "topic", "returnTopic") || !bool(r, "aiTopic", "returnAiTopic")) {
            List<Object> all = new ArrayList<>();
            for (JsonObject t : hits) all.add(lines(t));
            int size = r.i(10, "pageSize"), page = r.i(1, "currPage", "page");
            pageVo = paged(all, trial ? 1 : page, trial ? Math.min(3, size <= 0 ? 3 : size) : size);
        }
        if (bool(r, "aiTopic", "returnAiTopic")) {
            if (sensitive) ai = m("errCode", 5001, "errMsg", "内容包含敏感词", "aiResult", null);
            else {
                JsonObject scenes = data.getAsJsonObject("aiScenes");
                String scene = r.p("personality", "sid");
                String tpl = (scene != null && scenes.has(scene) ? scenes.get(scene) : scenes.get("default")).getAsString();
                String line = null;
                // The reply line is the first line, over the hits in order, whose sex matches the
                // request (1 when unset), else the first line of the first hit, else aiFallback.
                for (JsonObject t : hits)
                    for (JsonElement l : t.getAsJsonArray("lines"))
                        if (line == null && String.valueOf(l.getAsJsonArray().get(0).getAsInt()).equals(sex == null ? "1" : sex))
                            line = l.getAsJsonArray().get(1).getAsString();
                if (line == null && !hits.isEmpty()) line = hits.get(0).getAsJsonArray("lines").get(0).getAsJsonArray().get(1).getAsString();
                if (line == null) line = str(data, "aiFallback");
                ai = m("errCode", 0, "errMsg", "", "aiResult", m("result", tpl.replace("{keyword}", kw).replace("{line}", line),
                        "createTime", now() / 1000, "secure", false, "round", 1));
            }
        }
        return ok(m("listTopicPageVo", pageVo, "aiTopicMessage", ai));
    }

    private static boolean bool(Req r, String... names) {
        String v = r.p(names);
        return "true".equalsIgnoreCase(v) || "1".equals(v);
    }

    // ---------------------------------------------------------------- feedback

    /** The user's message is kept and a service reply (unread) follows it. */
    private static Object feedbackAdd(Req r) {
        String content = r.p("communContent", "content");
        if (content == null) return m("code", "400", "message", "内容不能为空", "success", false, "data", null);
        State s = state(r);
        String t = time(now());
        // Message ids come from one counter shared by every state. The user's message is stored
        // read (status 1) and the reply unread (status 0).
        s.feedback.add(m("id", nextMsg++, "functionType", r.p("functionType"), "status", 1, "messageType", 0,
                "createTime", t, "content", content, "richTexts", null, "phone", r.p("communUser", "phoneNumber")));
        s.feedback.add(m("id", nextMsg++, "functionType", null, "status", 0, "messageType", 1, "createTime", t,
                "content", "", "richTexts", List.of(m("content", str(data, "feedbackReply"), "isLink", false),
                        m("content", str(data, "feedbackLink"), "isLink", true))));
        return fb(null);
    }

    private static Object feedbackList(Req r) {
        State s = state(r);
        List<Object> newest = new ArrayList<>();
        int unread = 0;
        for (int i = s.feedback.size() - 1; i >= 0; i--) {
            newest.add(s.feedback.get(i));
            if (Integer.valueOf(0).equals(s.feedback.get(i).get("status"))) unread++;
        }
        Map<String, Object> pg = paged(newest, r.i(1, "page"), r.i(10, "limit", "pageSize"));
        return fb(m("unreadCount", unread, "servicePhone", str(data, "servicePhone"), "feedbackList", pg.get("list")));
    }

    private static Object feedbackRead(Req r) {
        for (Map<String, Object> msg : state(r).feedback) msg.put("status", 1);
        return fb(null);
    }

    // ---------------------------------------------------------------- ads

    private static Object adConfig(String code) {
        JsonObject ads = data.getAsJsonObject("ads");
        JsonObject a = code == null ? null : ads.getAsJsonObject(code);
        if (a == null) return m("status", 200, "code", 0, "statusText", "no config", "detail", null);
        return m("status", 200, "code", 0, "statusText", "ok", "detail", m("id", a.get("id").getAsInt(), "adsCode", code,
                "adType", a.get("adType").getAsInt(), "resource", a.get("resource").getAsInt(), "adsId", str(a, "adsId"),
                "title", str(a, "title"), "desc", "", "appPackage", "", "adCount", a.get("adCount").getAsInt(),
                "commonSwitch", List.of(m("appId", str(a, "appId"), "adsId", str(a, "adsId")))));
    }

    // ---------------------------------------------------------------- helpers

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    /** Bodies kept for a path (analytics, logs, ad reports, pay warnings), for tests in the same JVM. */
    public static List<String> received(String path) {
        synchronized (LOCK) {
            return new ArrayList<>(received.getOrDefault(path, List.of()));
        }
    }
}
