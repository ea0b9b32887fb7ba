/*
 * Stand-in for the app's backend: the HTTP API that the Retrofit services in src/main/java call
 * through the base URL of app.config.AppConfig. It is a small local replacement for tests and the
 * start, listening on a free loopback port (127.0.0.1) on the JDK's built-in HTTP server.
 *
 * Every reply is the ResponseData envelope {"code":0,"msg":"success","data":...} with the field
 * names of the app's own beans. Data comes from the seed file /stubserver/seed.json (dramas and
 * episodes, products, sign-in rewards, tasks, popups; a popup marked "onRequest" only once a test
 * called offerPop) and from per-user state kept in memory:
 * guest login issues tokens, refresh renews them, calls without a valid
 * "Authorization: <tokenType> <accessToken>" header get HTTP 401; coins, unlocks, likes, follows,
 * history, check-in, tasks, purchases and account status change what later calls return.
 *
 * Error codes: 607 book or episode not found (the player closes the page), 666/667 daily task
 * limit reached (non-VIP/VIP, as the task screens handle them), -102 refresh token expired or
 * wrong (LoginViewModel falls back to guest login), 1001 award already claimed, 1002 nothing to
 * claim, 1003 already checked in today, 1004 unknown task or popup, 1005 unknown product,
 * 1006 missing or bad parameter, 1007 account state does not allow this.
 *
 * Run on its own: javac -cp gson.jar -d out stubs/server/stubserver/*.java, then
 * java -cp out:gson.jar:stubs/server stubserver.BackendServer (prints the base URL).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

public final class BackendServer {

    /** One purchase token the server has credited (each token is credited once). */
    public record Purchase(String userId, String productToken, String productId, String goodsId) {}

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The membership end as the profile parses it (its dateFormat). */
    private static final DateTimeFormatter CARD_END = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm");
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final String baseUrl;
    private final Clock clock = Clock.systemUTC();
    private final Object lock = new Object();
    private final Map<String, Route> routes = new HashMap<>();

    // seed
    private final JsonObject seed;
    private final String tokenType;
    private final List<Drama> dramas = new ArrayList<>();
    private final Map<Integer, Product> products = new LinkedHashMap<>();
    private final List<Product> coinProducts = new ArrayList<>();
    private final List<Product> memberProducts = new ArrayList<>();
    private final List<Product> subscribeProducts = new ArrayList<>();
    private final Product limitedOffer;
    private final Map<Integer, Task> tasks = new LinkedHashMap<>();

    // state
    private final Map<Integer, User> users = new HashMap<>();
    private final Map<String, User> usersByDevice = new HashMap<>();
    private final Map<String, User> usersByThirdParty = new HashMap<>();
    private final Map<String, Token> accessTokens = new HashMap<>();
    private final Map<String, Token> refreshTokens = new HashMap<>();
    private final Map<String, Purchase> purchasesByToken = new LinkedHashMap<>();
    private final List<JsonElement> events = new ArrayList<>();
    private final Set<String> offeredPops = new HashSet<>();
    private int nextUserId = 10001;

    private BackendServer(JsonObject seed) throws IOException {
        this.seed = seed;
        this.tokenType = seed.get("tokenType").getAsString();
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        loadSeed();
        limitedOffer = product(seed.getAsJsonObject("limitedOffer"), null);
        registerRoutes();
    }

    // ------------------------------------------------------------------ public API

    /** Starts a server on a free loopback port with the seed from the class path. */
    public static BackendServer start() throws IOException {
        BackendServer server = new BackendServer(readSeed());
        server.http.start();
        return server;
    }

    /** Base URL with a trailing slash, e.g. "http://127.0.0.1:PORT/". */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Items of every "dataList" received on /app/event/report, in arrival order. */
    public List<JsonElement> events() {
        synchronized (lock) {
            return List.copyOf(events);
        }
    }

    /** Purchases credited through /app/google/pay, one per purchase token. */
    public List<Purchase> purchases() {
        synchronized (lock) {
            return List.copyOf(purchasesByToken.values());
        }
    }

    /** Paid coins of the user holding this access token. */
    public int coins(String accessToken) {
        synchronized (lock) {
            return userOfToken(accessToken).amount;
        }
    }

    /** Bonus (award) coins of the user holding this access token. */
    public int bonus(String accessToken) {
        synchronized (lock) {
            return userOfToken(accessToken).award;
        }
    }

    /** From now on /app/pop/sys serves the seed popup with this id that is marked "onRequest". */
    public void offerPop(String popId) {
        synchronized (lock) {
            offeredPops.add(popId);
        }
    }

    /** From now on the ad unlock is placed at this location (seed adUnlock.location: 2 in the recharge sheet, 3 on its close). */
    public void adUnlockLocation(int location) {
        synchronized (lock) {
            seed.getAsJsonObject("adUnlock").addProperty("location", location);
        }
    }

    /** Ids of the popups the user holding this access token reported as shown today. */
    public Set<String> popsShown(String accessToken) {
        synchronized (lock) {
            return Set.copyOf(userOfToken(accessToken).popsShown.keySet());
        }
    }

    /** Status of this task for the user holding this access token: 0 to do, 1 done and claimable, 2 claimed. */
    public int taskStatus(String accessToken, int taskId) {
        synchronized (lock) {
            return taskStatus(userOfToken(accessToken), tasks.get(taskId));
        }
    }

    /** Dramas (bookIds) in the watch history of the user holding this access token, oldest first. */
    public List<Integer> watched(String accessToken) {
        synchronized (lock) {
            return List.copyOf(userOfToken(accessToken).history.keySet());
        }
    }

    /** Episodes (chapterIds) the user holding this access token reported watch time for (app/task/report/chapter). */
    public Set<Integer> watchedEpisodes(String accessToken) {
        synchronized (lock) {
            return Set.copyOf(userOfToken(accessToken).watchedEver);
        }
    }

    /** Dramas (bookIds) the user holding this access token has reserved, oldest first. */
    public List<Integer> subscribed(String accessToken) {
        synchronized (lock) {
            return List.copyOf(userOfToken(accessToken).subscribed);
        }
    }

    /** Stars the user holding this access token gave in the rating popup (0 before any rating). */
    public int stars(String accessToken) {
        synchronized (lock) {
            return userOfToken(accessToken).star;
        }
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ model

    private static final class Drama {
        int bookId, completed, freeEpisodes, price, likes, collects;
        String name, cover, intro, plot, channel, language, onlineDate;
        List<String> tags = new ArrayList<>();
        boolean vipRecommend;
        final List<Episode> episodes = new ArrayList<>();
    }

    private static final class Episode {
        Drama drama;
        int id, order, price;
        String name, intro, url;
    }

    private static final class Product {
        int id, type, coins, giving, rightsType, subscribeCycle, dayNum, dailyCoins, countdown;
        double price;
        String storeId, name, prompt, originalPrice;
        boolean isDefault;
    }

    private static final class Task {
        String group; // novice, daily, ad, cumulative
        int id, coin, ruleType, redirectPage, metrics, completions, type, adId, sort;
        String title, description, redirectUrl, mediationId;
    }

    private static final class Watch {
        int chapterId, order;
        long progress;
        String time;
    }

    private static final class LogEntry {
        final int amount, award, type;
        final String memo, createdAt;

        LogEntry(int amount, int award, int type, String memo, String createdAt) {
            this.amount = amount;
            this.award = award;
            this.type = type;
            this.memo = memo;
            this.createdAt = createdAt;
        }
    }

    private static final class User {
        int id, amount, award, autoPay, signStreak, adWatched, adPending, adUnlocks, star, lastGoodsId;
        String deviceId = "", status = "active", outDate = "", googleId = "", facebookId = "", joinAt;
        String googleName = "", facebookName = "";
        LocalDateTime vipUntil;
        LocalDate lastSign, day;
        boolean isNew = true, rated, limitedBought, paid;
        Integer activeSub;
        final Map<Integer, String> unlocked = new HashMap<>();
        final LinkedHashSet<Integer> likes = new LinkedHashSet<>();
        final LinkedHashSet<Integer> follows = new LinkedHashSet<>();
        final LinkedHashSet<Integer> subscribed = new LinkedHashSet<>();
        final LinkedHashMap<Integer, Watch> history = new LinkedHashMap<>();
        final List<LogEntry> log = new ArrayList<>();
        final Map<Integer, Integer> taskStatus = new HashMap<>();
        final Set<Integer> watchedToday = new HashSet<>();
        final Set<Integer> watchedEver = new HashSet<>();
        final Set<Integer> dailyClaimed = new HashSet<>();
        final Map<String, LocalDate> popsShown = new HashMap<>();
        final Map<String, String> attribution = new HashMap<>();
        final List<Map<String, String>> reports = new ArrayList<>();
        final List<Map<String, String>> cancelledPays = new ArrayList<>();
    }

    private record Token(User user, LocalDateTime expires) {}

    private interface Handler {
        Object handle(Req r);
    }

    private record Route(String method, boolean auth, Handler handler) {}

    private static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final class Req {
        String body = "", authorization, deviceId;
        final Map<String, String> p = new LinkedHashMap<>();
        User user;

        String s(String key, String def) {
            String v = p.get(key);
            return v == null ? def : v;
        }

        int i(String key, int def) {
            String v = p.get(key);
            if (v == null || v.isEmpty()) return def;
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new ApiError(1006, "bad parameter " + key);
            }
        }

        int need(String key) {
            if (!p.containsKey(key)) throw new ApiError(1006, "missing parameter " + key);
            return i(key, 0);
        }
    }

    // ------------------------------------------------------------------ seed

    private static JsonObject readSeed() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("/stubserver/seed.json");
        if (in == null) {
            Path file = Path.of("stubs/server/stubserver/seed.json");
            if (!Files.exists(file)) throw new IOException("seed /stubserver/seed.json not found");
            in = Files.newInputStream(file);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private void loadSeed() {
        for (JsonElement el : seed.getAsJsonArray("dramas")) {
            JsonObject o = el.getAsJsonObject();
            Drama d = new Drama();
            d.bookId = o.get("bookId").getAsInt();
            d.name = o.get("bookName").getAsString();
            d.cover = media(str(o, "cover"));
            d.intro = str(o, "intro");
            d.plot = str(o, "plot");
            d.channel = str(o, "channel");
            d.language = str(o, "language");
            d.onlineDate = str(o, "onlineDate");
            d.completed = num(o, "completed");
            d.freeEpisodes = num(o, "freeEpisodes");
            d.price = num(o, "price");
            d.likes = num(o, "likes");
            d.collects = num(o, "collects");
            d.vipRecommend = o.has("vipRecommend") && o.get("vipRecommend").getAsBoolean();
            o.getAsJsonArray("tags").forEach(t -> d.tags.add(t.getAsString()));
            for (int n = 1; n <= num(o, "episodes"); n++) {
                Episode e = new Episode();
                e.drama = d;
                e.id = d.bookId * 100 + n;
                e.order = n;
                e.price = n <= d.freeEpisodes ? 0 : d.price;
                e.name = "EP " + n;
                e.intro = d.name + ", episode " + n + ".";
                e.url = baseUrl + "media/video/" + d.bookId + "/" + n + ".mp4";
                d.episodes.add(e);
            }
            dramas.add(d);
        }
        seed.getAsJsonArray("coinProducts").forEach(p -> coinProducts.add(product(p.getAsJsonObject(), products)));
        seed.getAsJsonArray("memberProducts").forEach(p -> memberProducts.add(product(p.getAsJsonObject(), products)));
        seed.getAsJsonArray("subscribeProducts").forEach(p -> subscribeProducts.add(product(p.getAsJsonObject(), products)));
        JsonObject t = seed.getAsJsonObject("tasks");
        int sort = 0;
        for (String group : List.of("novice", "daily", "ad", "cumulative")) {
            for (JsonElement el : t.getAsJsonArray(group)) {
                JsonObject o = el.getAsJsonObject();
                Task task = new Task();
                task.group = group;
                task.id = num(o, "id");
                task.coin = num(o, "coin");
                task.ruleType = num(o, "ruleType");
                task.redirectPage = num(o, "redirectPage");
                task.metrics = num(o, "metrics");
                task.completions = num(o, "completions");
                task.type = num(o, "type");
                task.adId = num(o, "adId");
                task.title = str(o, "title");
                task.description = str(o, "description");
                task.redirectUrl = str(o, "redirectUrl");
                task.mediationId = str(o, "mediationId");
                task.sort = ++sort;
                tasks.put(task.id, task);
            }
        }
    }

    private Product product(JsonObject o, Map<Integer, Product> index) {
        Product p = new Product();
        p.id = num(o, "id");
        p.type = num(o, "type");
        p.coins = num(o, "coins");
        p.giving = num(o, "giving");
        p.rightsType = o.has("rightsType") ? num(o, "rightsType") : 2;
        p.subscribeCycle = o.has("subscribeCycle") ? num(o, "subscribeCycle") : 1;
        p.dayNum = num(o, "dayNum");
        p.dailyCoins = num(o, "dailyCoinsConfigCount");
        p.countdown = num(o, "countdown");
        p.price = o.get("price").getAsDouble();
        p.storeId = str(o, "storeId");
        p.name = str(o, "name");
        p.prompt = str(o, "prompt");
        p.originalPrice = o.has("originalPrice") ? str(o, "originalPrice") : String.valueOf(p.price);
        p.isDefault = o.has("isDefault") && o.get("isDefault").getAsBoolean();
        if (index != null) index.put(p.id, p);
        return p;
    }

    private String media(String path) {
        return path.isEmpty() ? "" : baseUrl + "media/" + path;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    // ------------------------------------------------------------------ HTTP

    private void on(String method, String path, boolean auth, Handler handler) {
        routes.put(path, new Route(method, auth, handler));
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            // "//app/x" (a base URL with a trailing slash plus "/app/x") parses as authority "app"
            URI uri = ex.getRequestURI();
            String rawPath = uri.getScheme() == null && uri.getRawAuthority() != null
                    ? uri.getRawAuthority() + uri.getRawPath() : uri.getRawPath();
            String path = rawPath.replaceAll("^/+|/+$", "");
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, envelope(404, "not found: " + path, null));
                return;
            }
            if (!route.method.equals(ex.getRequestMethod())) {
                send(ex, 405, envelope(405, "method not allowed", null));
                return;
            }
            Req r = new Req();
            parseForm(ex.getRequestURI().getRawQuery(), r.p);
            InputStream in = ex.getRequestBody();
            if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) {
                in = new GZIPInputStream(in);
            }
            r.body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("application/x-www-form-urlencoded")) parseForm(r.body, r.p);
            r.authorization = ex.getRequestHeaders().getFirst("Authorization");
            r.deviceId = ex.getRequestHeaders().getFirst("deviceUuid");
            JsonObject reply;
            int status = 200;
            synchronized (lock) {
                r.user = authorized(r.authorization);
                if (route.auth && r.user == null) {
                    status = 401;
                    reply = envelope(401, "unauthorized", null);
                } else {
                    try {
                        reply = envelope(0, "success", route.handler.handle(r));
                    } catch (ApiError e) {
                        reply = envelope(e.code, e.getMessage(), null);
                    }
                }
            }
            send(ex, status, reply);
        } catch (Exception e) {
            send(ex, 500, envelope(500, String.valueOf(e), null));
        } finally {
            ex.close();
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static JsonObject envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    private static void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Builds a JSON object from key/value pairs. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n < kv.length; n += 2) {
            Object v = kv[n + 1];
            o.add((String) kv[n], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    private static <T> List<T> page(List<T> all, Req r, int defaultLimit) {
        int page = Math.max(1, r.i("page", 1));
        int limit = r.i("limit", defaultLimit);
        if (limit <= 0) limit = defaultLimit;
        long from = (long) (page - 1) * limit;
        if (from >= all.size()) return List.of();
        return all.subList((int) from, (int) Math.min(all.size(), from + limit));
    }

    // ------------------------------------------------------------------ auth and users

    private User authorized(String authorization) {
        Token t = token(accessTokens, authorization);
        return t == null ? null : t.user;
    }

    private Token token(Map<String, Token> store, String authorization) {
        if (authorization == null || !authorization.startsWith(tokenType + " ")) return null;
        Token t = store.get(authorization.substring(tokenType.length() + 1).trim());
        if (t == null || t.expires.isBefore(now()) || "deleted".equals(t.user.status)) return null;
        return t;
    }

    private User userOfToken(String accessToken) {
        Token t = accessTokens.get(accessToken);
        if (t == null) throw new IllegalArgumentException("unknown access token");
        return t.user;
    }

    private JsonObject guestLogin(String deviceId) {
        User u = deviceId == null || deviceId.isEmpty() ? null : usersByDevice.get(deviceId);
        boolean created = u == null;
        if (created) {
            u = newUser();
            if (deviceId != null && !deviceId.isEmpty()) {
                u.deviceId = deviceId;
                usersByDevice.put(deviceId, u);
            }
        } else {
            u.isNew = false;
        }
        return issueTokens(u, created);
    }

    private User newUser() {
        User u = new User();
        u.id = nextUserId++;
        u.joinAt = now().format(TIME);
        users.put(u.id, u);
        int bonus = seed.get("newUserBonus").getAsInt();
        if (bonus > 0) credit(u, 0, bonus, "New user bonus");
        return u;
    }

    private JsonObject issueTokens(User u, boolean isNew) {
        long accessSeconds = seed.get("accessTokenSeconds").getAsLong();
        long refreshSeconds = seed.get("refreshTokenSeconds").getAsLong();
        String access = "at" + UUID.randomUUID().toString().replace("-", "");
        String refresh = "rt" + UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(access, new Token(u, now().plusSeconds(accessSeconds)));
        refreshTokens.put(refresh, new Token(u, now().plusSeconds(refreshSeconds)));
        return obj("accessToken", access, "expiresIn", String.valueOf(accessSeconds), "refreshToken", refresh,
                "tokenType", tokenType, "expiresSeconds", accessSeconds, "isReport", isNew, "isNewUser", isNew,
                "reportType", 1, "aFTimeoutInterval", 0, "afIsReport", false, "isLoginReport", false,
                "afIsLoginReport", false);
    }

    private JsonObject refresh(String authorization) {
        Token t = token(refreshTokens, authorization);
        if (t == null) throw new ApiError(-102, "token expired, please login again");
        return issueTokens(t.user, false);
    }

    private JsonObject thirdPartyLogin(Req r, String provider) {
        String token = r.s("tripartiteToken", "");
        if (token.isEmpty()) throw new ApiError(1006, "missing parameter tripartiteToken");
        String key = provider + ":" + token;
        User u = usersByThirdParty.get(key);
        boolean created = false;
        if (u == null) {
            u = r.user != null ? r.user : newUser();
            created = r.user == null;
            String id = "" + Math.abs(token.hashCode());
            if ("google".equals(provider)) {
                u.googleId = id;
                u.googleName = "Google user " + id;
            } else {
                u.facebookId = id;
                u.facebookName = "Facebook user " + id;
            }
            usersByThirdParty.put(key, u);
            for (Task task : tasks.values()) {
                if ("novice".equals(task.group) && task.ruleType == 1) u.taskStatus.putIfAbsent(task.id, 1);
            }
        }
        return issueTokens(u, created);
    }

    private LocalDateTime now() {
        return LocalDateTime.now(clock);
    }

    private LocalDate today(User u) {
        LocalDate today = LocalDate.now(clock);
        if (!today.equals(u.day)) {
            u.day = today;
            u.watchedToday.clear();
            u.dailyClaimed.clear();
            u.adWatched = 0;
            u.adPending = 0;
            u.adUnlocks = 0;
        }
        return today;
    }

    private boolean isVip(User u) {
        return u.vipUntil != null && u.vipUntil.isAfter(now());
    }

    private void credit(User u, int amount, int award, String memo) {
        u.amount += amount;
        u.award += award;
        u.log.add(new LogEntry(amount, award, 10, memo, now().format(TIME)));
    }

    // ------------------------------------------------------------------ routes

    private void registerRoutes() {
        // login and user
        on("GET", "app/login", false, r -> guestLogin(r.deviceId));
        on("POST", "app/refresh/token", false, r -> refresh(r.authorization));
        on("GET", "app/config", false, r -> appConfig());
        on("GET", "app/user/info", true, r -> userInfo(r.user));
        on("GET", "app/user/account", true, r -> obj("amount", r.user.amount, "awardAmount", r.user.award));
        on("GET", "app/user/register/event", true, r -> registerEvent(r.user));
        on("POST", "app/user/attributionV2", true, this::attribution);
        on("GET", "app/user/ad/info", true, r -> adInfo(r.user));
        on("GET", "app/report/active", true, r -> reportConfig(r.user.isNew, ""));
        on("GET", "app/user/adNme", true, r -> record(r, "installData"));
        on("POST", "app/google/login", false, r -> thirdPartyLogin(r, "google"));
        on("POST", "app/facebook/login", false, r -> thirdPartyLogin(r, "facebook"));
        on("POST", "app/set/user/push/token", true, r -> record(r, "pushToken"));
        on("POST", "app/open/app", true, r -> record(r, "openApp"));
        on("POST", "app/push/msg/report", true, r -> record(r, "pushClick"));
        on("POST", "app/cancel/pay", true, r -> {
            r.user.cancelledPays.add(new LinkedHashMap<>(r.p));
            return null;
        });
        on("POST", "app/clear/pay/status", true, r -> {
            int cleared = r.user.cancelledPays.size();
            r.user.cancelledPays.clear();
            return cleared;
        });
        on("POST", "app/event/report", false, this::eventReport);
        // feeds
        on("GET", "app/language/recommend/home", true, this::home);
        on("GET", "app/language/recommend/collection", true, this::collection);
        on("GET", "app/language/recommend/history", true, r -> historyList(r));
        on("GET", "app/user/like", true, this::likeList);
        on("GET", "app/language/recommend/foryou", true, this::forYou);
        on("GET", "app/language/recommend/vip", true, r -> vipRecommend(r.user));
        on("GET", "app/language/recommend/player", true, this::exitRecommend);
        on("GET", "app/recommend/end", true, this::recommendEnd);
        // search (HOME5)
        on("GET", "app/search/home", true, this::searchHome);
        on("GET", "app/search/associate", true, this::searchAssociate);
        on("GET", "app/search/result", true, this::searchResult);
        on("GET", "app/recommend/task/banner", true, this::banners);
        on("POST", "app/new/drama/subscribe", true, this::subscribeDrama);
        // player
        on("GET", "app/chapter/list", true, r -> chapterList(r, false));
        on("GET", "app/chapter/preload", true, r -> chapterList(r, true));
        on("GET", "app/read/detail", true, this::readDetail);
        on("POST", "app/unlock/chapters", true, this::unlockByAd);
        on("POST", "app/user/auto", true, this::autoUnlock);
        on("POST", "app/save/like", true, this::saveLike);
        on("POST", "app/save/follow", true, this::saveFollow);
        on("POST", "app/save/user/recent", true, this::saveRecent);
        on("POST", "app/report/read/member", true, r -> record(r, "readMember"));
        on("POST", "app/task/report/chapter", true, this::reportChapter);
        // products and payment
        on("GET", "app/goods/list", true, r -> goods(r.user));
        on("GET", "app/user/pettyGoods", true, r -> limitedGoods(r.user));
        on("POST", "app/google/pay", true, this::googlePay);
        on("GET", "app/user/account/log", true, this::accountLog);
        // tasks, check-in, popups
        on("GET", "app/user/task/list", true, r -> taskList(r.user));
        on("GET", "app/task/sign/list", true, r -> signList(r.user));
        on("POST", "app/task/check/in", true, r -> checkIn(r.user));
        on("POST", "app/task/notify/open", true, this::notifyOpen);
        on("POST", "app/task/report/redirect", true, this::reportRedirect);
        on("POST", "app/task/report/ad", true, this::reportAd);
        on("POST", "app/task/receive/awad", true, r -> claim(r.user, task(r, "novice", "cumulative", "daily", "ad")));
        on("POST", "app/task/receive/ad", true, r -> claim(r.user, task(r, "ad")));
        on("POST", "app/task/receive/daily", true, r -> claimDaily(r.user));
        on("GET", "app/pop/sys", true, this::sysPop);
        on("POST", "app/pop/sys/report", true, this::sysPopReport);
        on("GET", "app/user/pop/get", true, r -> obj("isShow", seed.get("ratingPopup").getAsBoolean() && !r.user.rated));
        on("POST", "app/user/pop/save", true, this::saveRating);
        // sales promotion page (home/sales_promotion)
        on("GET", "app/activity/info", true, this::promotion);
        on("GET", "app/activity/check", true, r -> promotionOpen(r.user, r.need("activityId")) ? 1 : 0);
        // account
        on("GET", "app/user/out/status", true, this::outStatus);
        on("GET", "app/user/out/apply", true, this::outApply);
        on("GET", "app/user/out/del", true, this::outCancel);
        on("GET", "app/user/logout", true, this::deleteAccount);
    }

    private JsonObject record(Req r, String kind) {
        Map<String, String> entry = new LinkedHashMap<>(r.p);
        entry.put("kind", kind);
        r.user.reports.add(entry);
        return new JsonObject();
    }

    // ------------------------------------------------------------------ login and user replies

    private JsonObject appConfig() {
        return seed.getAsJsonObject("appConfig").deepCopy();
    }

    private JsonObject userInfo(User u) {
        boolean vip = isVip(u);
        String nick = "Guest" + u.id;
        return obj("amount", u.amount, "appleId", "", "awardAmount", u.award, "bookAutoPay", u.autoPay,
                "channelId", 0, "chargeTips", u.paid ? "" : "First recharge bonus available", "creativeName", "",
                "dyedAt", "", "dyedId", 0, "facebookId", u.facebookId, "facebookName", u.facebookName,
                "googleId", u.googleId, "googleName", u.googleName, "id", String.valueOf(u.id),
                "isActivated", 1, "isPayUser", u.paid ? 1 : 0, "isVip", vip, "isWhite", false, "joinAt", u.joinAt,
                "merchantId", 0, "mobileBrand", "", "monthCardEndDate", vip ? u.vipUntil.format(CARD_END) : "",
                "nickName", nick, "os", 1, "sex", "", "showId", 0, "spreadId", 0, "userAvatarKey", "",
                "userName", nick, "vipTips", vip ? "VIP until " + u.vipUntil.toLocalDate() : "",
                "userStrategyGroupInfo", null);
    }

    private JsonObject registerEvent(User u) {
        JsonObject standard = obj("afRegisterReport", u.isNew, "fbRegisterReport", u.isNew, "reportType", 1);
        return obj("afEventList", new JsonObject(), "fbEventList", new JsonObject(), "standardEvents", standard);
    }

    private JsonObject attribution(Req r) {
        r.user.attribution.putAll(r.p);
        return obj("actionUrl", r.s("actionUrl", ""), "channelId", r.i("channelId", 0), "isLandingPage",
                "1".equals(r.s("isLandingPage", "0")) || "true".equals(r.s("isLandingPage", "")),
                "merchantId", r.i("merchantId", 0), "packageId", r.i("packageId", 5), "showId", r.i("showId", 0),
                "spreadId", r.i("spreadId", 0), "userId", r.user.id);
    }

    private JsonObject adInfo(User u) {
        JsonObject o = new JsonObject();
        for (String k : List.of("adVideoName", "adVideoChannel", "mediumSource", "latestAdType",
                "latestAttributionType", "campaignId", "campaignName", "adsetId", "adsetName", "adId", "adName",
                "clickId", "fbp", "fbc")) {
            String v = u.attribution.get(k);
            o.add(k, v == null ? JsonNull.INSTANCE : GSON.toJsonTree(v));
        }
        String link = u.attribution.get("adLinkId");
        o.add("adLinkId", link == null || !link.matches("-?\\d+") ? JsonNull.INSTANCE : GSON.toJsonTree(Integer.parseInt(link)));
        for (String k : List.of("adVideoFirstCategory", "adVideoSecondCategory", "adVideoThirdCategory")) {
            String v = u.attribution.get(k);
            o.add(k, v == null ? JsonNull.INSTANCE : GSON.toJsonTree(List.of(v.split(","))));
        }
        return o;
    }

    private JsonObject reportConfig(boolean report, String price) {
        return obj("isReport", report, "reportType", 1, "price", price, "afIsReport", report,
                "afEventList", new JsonObject(), "fbEventList", new JsonObject());
    }

    private Object eventReport(Req r) {
        JsonElement body;
        try {
            body = JsonParser.parseString(r.body);
        } catch (RuntimeException e) {
            throw new ApiError(1006, "body is not JSON");
        }
        if (!body.isJsonObject() || !body.getAsJsonObject().has("dataList")
                || !body.getAsJsonObject().get("dataList").isJsonArray()) {
            throw new ApiError(1006, "missing dataList");
        }
        JsonArray list = body.getAsJsonObject().getAsJsonArray("dataList");
        list.forEach(events::add);
        return list.size();
    }

    // ------------------------------------------------------------------ dramas and feeds

    private Drama drama(int bookId) {
        for (Drama d : dramas) if (d.bookId == bookId) return d;
        throw new ApiError(607, "this drama is no longer available");
    }

    private Episode episode(Drama d, int chapterId) {
        if (chapterId == 0) return d.episodes.get(0);
        for (Episode e : d.episodes) if (e.id == chapterId) return e;
        throw new ApiError(607, "this episode is no longer available");
    }

    /** 0 free, 1 locked, 2 unlocked by this user (coins, ad) or by membership. */
    private int lock(User u, Episode e) {
        if (e.price == 0) return 0;
        return u.unlocked.containsKey(e.id) || isVip(u) ? 2 : 1;
    }

    private String unlockMethod(User u, Episode e) {
        if (e.price == 0) return "free";
        if (u.unlocked.containsKey(e.id)) return u.unlocked.get(e.id);
        return isVip(u) ? "vip" : "";
    }

    private int likeCount(Episode e) {
        int n = 0;
        for (User u : users.values()) if (u.likes.contains(e.id)) n++;
        return e.order * 7 + n;
    }

    private int dramaLikes(Drama d) {
        int n = d.likes;
        for (User u : users.values()) for (Episode e : d.episodes) if (u.likes.contains(e.id)) n++;
        return n;
    }

    private int dramaCollects(Drama d) {
        int n = d.collects;
        for (User u : users.values()) if (u.follows.contains(d.bookId)) n++;
        return n;
    }

    private static String ups(int n) {
        return n >= 1000 ? String.format("%.1fK", n / 1000.0) : String.valueOf(n);
    }

    private Episode watchedOrFirst(User u, Drama d) {
        Watch w = u.history.get(d.bookId);
        return w == null ? d.episodes.get(0) : episode(d, w.chapterId);
    }

    /** One drama in the shape shared by BookData, Follow and LikeData. */
    private JsonObject book(User u, Drama d, Episode e) {
        Watch w = u.history.get(d.bookId);
        long seconds = w != null && w.chapterId == e.id ? w.progress : 0;
        int likes = dramaLikes(d);
        return obj("authorId", "", "bookId", d.bookId, "bookName", d.name, "bookSource", 1, "category", d.channel,
                "category2", d.tags.isEmpty() ? "" : d.tags.get(0), "channel", 1, "chapterId", e.id,
                "chapterName", e.name, "chapterOrder", e.order, "chapters", d.episodes.size(), "coverKey", d.cover,
                "coverUrl", d.cover, "createdAt", d.onlineDate + " 00:00:00", "dramaType", 1, "imageKey", d.cover,
                "introduce", e.intro, "isCompleted", d.completed, "languagesId", 1, "personRelation", "",
                "plot", d.plot, "progress", seconds, "recommendIntro", d.intro, "refreshedAt", d.onlineDate + " 00:00:00",
                "role", "", "seconds", seconds, "source", "", "sourceDetail", "", "startAgreeNum", d.likes,
                "startCollectNum", d.collects, "status", 1, "style", "", "time", w == null ? "" : w.time,
                "totalAgreeNum", likes, "totalCollectNum", dramaCollects(d), "updatedAt", d.onlineDate + " 00:00:00",
                "vipChapters", d.episodes.size() - d.freeEpisodes, "weight", d.likes, "ups", ups(likes),
                "videoLanguage", d.language, "belongChannel", d.channel, "video1stCategory", List.of(d.channel),
                "video2ndCategory", d.tags, "video3rdCategory", List.of(), "labelStr", d.tags);
    }

    /** DiscoverItemData for the home sections. */
    private JsonObject discoverItem(User u, Drama d, boolean recommend) {
        Episode e = watchedOrFirst(u, d);
        boolean open = lock(u, e) != 1;
        return obj("bookId", d.bookId, "bookName", d.name, "chapterId", e.id, "chapterOrder", e.order,
                "coverUrl", d.cover, "isRecommend", recommend, "plot", d.plot, "recommendIntro", d.intro,
                "sdUrl", open ? e.url : "", "sd265Url", "", "sd264Url", open ? e.url : "", "videoLanguage", d.language,
                "belongChannel", d.channel, "isVipEpisode", e.price > 0, "video1stCategory", List.of(d.channel),
                "video2ndCategory", d.tags, "video3rdCategory", List.of(), "onlineDate", d.onlineDate,
                "isSubscribe", u.subscribed.contains(d.bookId), "trailerCoverKey", d.cover, "strategy", 1,
                "labelStr", d.tags);
    }

    private JsonObject section(int style, String title, String cellName, List<JsonObject> books, JsonArray tagBooks) {
        return obj("bookList", books, "tagBookList", tagBooks == null ? new JsonArray() : tagBooks, "cellName", cellName,
                "style", style, "title", title, "loadTime", System.currentTimeMillis());
    }

    // ------------------------------------------------------------------ search (HOME5)

    /** SearchBookListBean: one page of matches plus the paging numbers. */
    private JsonObject searchPage(User u, List<Drama> all, Req r, int defaultLimit) {
        List<JsonObject> books = new ArrayList<>();
        for (Drama d : page(all, r, defaultLimit)) books.add(book(u, d, d.episodes.get(0)));
        int limit = r.i("limit", defaultLimit) <= 0 ? defaultLimit : r.i("limit", defaultLimit);
        int page = Math.max(1, r.i("page", 1));
        return obj("currentPage", page, "data", books, "from", (page - 1) * limit + 1, "to", (page - 1) * limit + books.size(),
                "lastPage", Math.max(1, (all.size() + limit - 1) / limit), "perPage", limit, "total", all.size());
    }

    private List<Drama> matching(String keyword, boolean deep) {
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        List<Drama> out = new ArrayList<>();
        if (k.isEmpty()) return out;
        for (Drama d : dramas) {
            boolean hit = d.name.toLowerCase(Locale.ROOT).contains(k);
            if (!hit && deep) {
                hit = d.intro.toLowerCase(Locale.ROOT).contains(k) || d.channel.toLowerCase(Locale.ROOT).contains(k);
                for (String t : d.tags) hit |= t.toLowerCase(Locale.ROOT).contains(k);
            }
            if (hit) out.add(d);
        }
        return out;
    }

    /** HomeSearchData: the hint drama, a page of popular searches and a page of the most popular list. */
    private JsonObject searchHome(Req r) {
        List<Drama> byLikes = new ArrayList<>(dramas);
        byLikes.sort(Comparator.comparingInt(this::dramaLikes).reversed());
        List<Drama> byCollects = new ArrayList<>(dramas);
        byCollects.sort(Comparator.comparingInt(this::dramaCollects).reversed());
        List<JsonObject> popular = new ArrayList<>();
        // "Change" asks for the next page of popular searches; past the last page the first batch comes again.
        List<Drama> batch = page(byCollects, r, 6);
        if (batch.isEmpty()) batch = byCollects.subList(0, Math.min(byCollects.size(), Math.max(1, r.i("limit", 6))));
        for (Drama d : batch) popular.add(book(r.user, d, d.episodes.get(0)));
        return obj("defaultBook", byLikes.isEmpty() ? null : book(r.user, byLikes.get(0), byLikes.get(0).episodes.get(0)),
                "popularBookList", popular, "trendingBookList", searchPage(r.user, byLikes, r, 10));
    }

    /** Type-ahead: dramas whose name contains the keyword. */
    private JsonObject searchAssociate(Req r) {
        return searchPage(r.user, matching(r.s("keyword", ""), false), r, 20);
    }

    /** Results by name, intro, channel or tag; when nothing matches, similarList holds the most liked dramas. */
    private JsonObject searchResult(Req r) {
        List<Drama> hits = matching(r.s("keyword", ""), true);
        List<JsonObject> similar = new ArrayList<>();
        if (hits.isEmpty()) {
            List<Drama> byLikes = new ArrayList<>(dramas);
            byLikes.sort(Comparator.comparingInt(this::dramaLikes).reversed());
            for (Drama d : byLikes.subList(0, Math.min(6, byLikes.size()))) similar.add(book(r.user, d, d.episodes.get(0)));
        }
        return obj("list", searchPage(r.user, hits, r, 10), "similarList", similar);
    }

    private JsonArray home(Req r) {
        User u = r.user;
        List<Drama> byLikes = new ArrayList<>(dramas);
        byLikes.sort(Comparator.comparingInt(this::dramaLikes).reversed());
        List<JsonObject> more = new ArrayList<>();
        for (Drama d : page(dramas, r, 10)) more.add(discoverItem(u, d, false));
        JsonArray out = new JsonArray();
        if (r.i("page", 1) > 1) {
            out.add(section(207, "More to watch", "more", more, null));
            return out;
        }
        List<JsonObject> featured = new ArrayList<>();
        for (Drama d : byLikes.subList(0, Math.min(3, byLikes.size()))) featured.add(discoverItem(u, d, true));
        List<JsonObject> popular = new ArrayList<>();
        for (Drama d : byLikes) popular.add(discoverItem(u, d, false));
        List<Drama> byDate = new ArrayList<>(dramas);
        byDate.sort(Comparator.comparing((Drama d) -> d.onlineDate).reversed());
        List<JsonObject> fresh = new ArrayList<>();
        for (Drama d : byDate) fresh.add(discoverItem(u, d, false));
        List<JsonObject> preview = new ArrayList<>();
        for (Drama d : dramas) preview.add(discoverItem(u, d, false));
        Map<String, List<JsonObject>> byChannel = new LinkedHashMap<>();
        for (Drama d : dramas) byChannel.computeIfAbsent(d.channel, k -> new ArrayList<>()).add(discoverItem(u, d, false));
        List<JsonObject> categories = new ArrayList<>();
        byChannel.values().forEach(categories::addAll);
        out.add(section(201, "Featured", "banner", featured, null));
        List<Drama> byCollects = new ArrayList<>(dramas);
        byCollects.sort(Comparator.comparingInt(this::dramaCollects).reversed());
        JsonArray ranks = new JsonArray();
        for (Map.Entry<String, List<Drama>> rank : Map.of("Most liked", byLikes, "Most followed", byCollects,
                "Newest", byDate).entrySet().stream().sorted(Map.Entry.comparingByKey()).toList()) {
            List<JsonObject> list = new ArrayList<>();
            for (Drama d : rank.getValue()) list.add(discoverItem(u, d, false));
            ranks.add(obj("tagName", rank.getKey(), "bookList", list, "tagCellName", rank.getKey()));
        }
        out.add(section(202, "Popular", "popular", popular, ranks));
        out.add(section(203, "New releases", "new", fresh, null));
        out.add(section(204, "Preview", "preview", preview, null));
        out.add(section(206, "Categories", "categories", categories, null));
        out.add(section(207, "More to watch", "more", more, null));
        return out;
    }

    private JsonObject collection(Req r) {
        User u = r.user;
        List<Integer> followed = new ArrayList<>(u.follows);
        Collections.reverse(followed);
        List<JsonObject> follow = new ArrayList<>();
        for (Integer bookId : page(followed, r, 10)) {
            Drama d = drama(bookId);
            follow.add(book(u, d, watchedOrFirst(u, d)));
        }
        List<JsonObject> recommend = new ArrayList<>();
        if (r.i("page", 1) <= 1) {
            for (Drama d : dramas) if (!u.follows.contains(d.bookId)) recommend.add(book(u, d, d.episodes.get(0)));
        }
        return obj("follow", follow, "recommend", recommend);
    }

    private JsonArray historyList(Req r) {
        User u = r.user;
        List<Watch> watches = new ArrayList<>(u.history.values());
        List<Integer> books = new ArrayList<>(u.history.keySet());
        Collections.reverse(watches);
        Collections.reverse(books);
        JsonArray out = new JsonArray();
        List<Integer> pageBooks = page(books, r, 30);
        for (Integer bookId : pageBooks) {
            Drama d = drama(bookId);
            out.add(book(u, d, episode(d, u.history.get(bookId).chapterId)));
        }
        return out;
    }

    private JsonArray likeList(Req r) {
        User u = r.user;
        List<Integer> liked = new ArrayList<>(u.likes);
        Collections.reverse(liked);
        JsonArray out = new JsonArray();
        for (Integer chapterId : page(liked, r, 10)) {
            Drama d = drama(chapterId / 100);
            out.add(book(u, d, episode(d, chapterId)));
        }
        return out;
    }

    /** EpisodeBean / VideoChargeDetailBean-compatible short feed entry. */
    private JsonObject episodeEntry(User u, Episode e) {
        Drama d = e.drama;
        boolean open = lock(u, e) != 1;
        int next = e.order < d.episodes.size() ? d.episodes.get(e.order).id : 0;
        return obj("bookId", d.bookId, "bookName", d.name, "chapterName", e.name, "chapterId", e.id,
                "coverUrl", d.cover, "chapterOrder", e.order, "recommendIntro", d.intro, "sdUrl", open ? e.url : "",
                "sd265Url", "", "sd264Url", open ? e.url : "", "videoLanguage", d.language, "belongChannel", d.channel,
                "video1stCategory", List.of(d.channel), "video2ndCategory", d.tags, "video3rdCategory", List.of(),
                "isVipEpisode", e.price > 0, "unlockMethod", unlockMethod(u, e),
                "nextChapterId", next == 0 ? "" : String.valueOf(next), "chapters", d.episodes.size(), "strategy", 1);
    }

    private JsonArray forYou(Req r) {
        JsonArray out = new JsonArray();
        for (Drama d : page(dramas, r, 10)) out.add(episodeEntry(r.user, watchedOrFirst(r.user, d)));
        return out;
    }

    private JsonArray vipRecommend(User u) {
        JsonArray out = new JsonArray();
        for (Drama d : dramas) if (d.vipRecommend) out.add(book(u, d, d.episodes.get(0)));
        return out;
    }

    private JsonArray exitRecommend(Req r) {
        JsonArray out = new JsonArray();
        for (Drama d : dramas) {
            if (!r.user.history.containsKey(d.bookId)) out.add(detail(r.user, d.episodes.get(0)));
        }
        if (out.isEmpty()) for (Drama d : dramas) out.add(detail(r.user, d.episodes.get(0)));
        return out;
    }

    private JsonObject recommendEnd(Req r) {
        Drama current = drama(r.need("bookId"));
        int index = dramas.indexOf(current);
        for (int n = 1; n < dramas.size(); n++) {
            Drama d = dramas.get((index + n) % dramas.size());
            if (!r.user.history.containsKey(d.bookId)) return obj("bookId", d.bookId, "chapterId", d.episodes.get(0).id);
        }
        Drama d = dramas.get((index + 1) % dramas.size());
        return obj("bookId", d.bookId, "chapterId", d.episodes.get(0).id);
    }

    private JsonArray banners(Req r) {
        List<String> all = new ArrayList<>();
        seed.getAsJsonArray("banners").forEach(b -> all.add(media(b.getAsString())));
        JsonArray out = new JsonArray();
        for (String b : page(all, r, 5)) out.add(obj("imageKey", b));
        return out;
    }

    private Object subscribeDrama(Req r) {
        Drama d = drama(r.need("bookId"));
        if (!r.user.subscribed.remove(d.bookId)) r.user.subscribed.add(d.bookId);
        return r.user.subscribed.contains(d.bookId);
    }

    // ------------------------------------------------------------------ player

    private JsonObject item(User u, Episode e) {
        int lock = lock(u, e);
        String url = lock == 1 ? "" : e.url;
        return obj("id", e.id, "chapterOrder", e.order, "chapterName", e.name, "needPay", lock == 1, "lock", lock,
                "sdUrl", url, "sd265Url", "", "isAgree", u.likes.contains(e.id), "totalAgreeNum", likeCount(e),
                "unlockMethod", unlockMethod(u, e), "sd264Url", url, "strategy", 1);
    }

    private int minLockedOrder(User u, Drama d) {
        for (Episode e : d.episodes) if (lock(u, e) == 1) return e.order;
        return 0;
    }

    /** EpisodeDetailBean: a superset of common/model/VideoChargeDetailBean. */
    private JsonObject detail(User u, Episode e) {
        Drama d = e.drama;
        boolean open = lock(u, e) != 1;
        String url = open ? e.url : "";
        return obj("bookId", String.valueOf(d.bookId), "bookName", d.name, "chapterId", String.valueOf(e.id),
                "chapterName", e.name, "chapterOrder", e.order, "chapters", d.episodes.size(), "coverUrl", d.cover,
                "sdUrl", url, "sd265Url", "", "sd264Url", url, "strategy", 1, "videoLanguage", d.language,
                "belongChannel", d.channel, "video1stCategory", List.of(d.channel), "video2ndCategory", d.tags,
                "video3rdCategory", List.of(), "labelStr", d.tags, "isCollect", u.follows.contains(d.bookId),
                "isRead", open, "isFree", open, "myAmount", u.amount, "myAwardAmount", u.award, "price", e.price,
                "totalCollectNum", dramaCollects(d), "recommendIntro", d.intro, "isCompleted", String.valueOf(d.completed),
                "unlockMethod", unlockMethod(u, e), "isAuto", u.autoPay, "introduce", e.intro,
                "isVipEpisode", e.price > 0, "minLockedChapterOrder", minLockedOrder(u, d));
    }

    private JsonArray chapterList(Req r, boolean fromChapter) {
        Drama d = drama(r.need("bookId"));
        List<Episode> list = d.episodes;
        if (fromChapter && r.i("chapterId", 0) != 0) {
            Episode from = episode(d, r.i("chapterId", 0));
            list = d.episodes.subList(from.order - 1, d.episodes.size());
        }
        JsonArray out = new JsonArray();
        for (Episode e : fromChapter ? page(list, r, 20) : page(list, r, Integer.MAX_VALUE)) out.add(item(r.user, e));
        return out;
    }

    /**
     * Reading a locked episode with isPay=1 (or with the auto-unlock switch on) spends its price,
     * bonus coins first, when the user has enough; otherwise the episode stays locked and the
     * detail says so (isFree false, no video URL), which the player answers with its recharge
     * dialog.
     */
    private JsonObject readDetail(Req r) {
        User u = r.user;
        Drama d = drama(r.need("bookId"));
        Episode e = episode(d, r.i("chapterId", 0));
        boolean pay = "1".equals(r.s("isPay", "0")) || u.autoPay == 1;
        if (lock(u, e) == 1 && pay && u.amount + u.award >= e.price) {
            int fromAward = Math.min(u.award, e.price);
            int fromAmount = e.price - fromAward;
            u.award -= fromAward;
            u.amount -= fromAmount;
            u.log.add(new LogEntry(fromAmount, fromAward, 20, "Unlock " + d.name + " " + e.name, now().format(TIME)));
            u.unlocked.put(e.id, "coins");
        }
        return detail(u, e);
    }

    private JsonArray unlockByAd(Req r) {
        User u = r.user;
        today(u);
        JsonObject ad = seed.getAsJsonObject("adUnlock");
        if (r.need("skuAdId") != ad.get("skuAdId").getAsInt()) throw new ApiError(1006, "unknown skuAdId");
        if (u.adUnlocks >= ad.get("dayNum").getAsInt()) {
            throw new ApiError(isVip(u) ? 667 : 666, "daily ad unlock limit reached");
        }
        Drama d = drama(r.need("bookId"));
        Episode first = r.i("chapterId", 0) != 0 ? episode(d, r.i("chapterId", 0))
                : d.episodes.get(Math.max(0, Math.min(d.episodes.size(), r.need("chapterOrder")) - 1));
        JsonArray out = new JsonArray();
        int left = ad.get("rewardNum").getAsInt();
        for (Episode e : d.episodes.subList(first.order - 1, d.episodes.size())) {
            if (left == 0) break;
            if (lock(u, e) != 1) continue;
            u.unlocked.put(e.id, "ad");
            out.add(item(u, e));
            left--;
        }
        if (out.isEmpty()) throw new ApiError(1002, "nothing to unlock");
        u.adUnlocks++;
        return out;
    }

    private JsonArray autoUnlock(Req r) {
        String v = r.s("isAuto", "");
        if (!v.equals("0") && !v.equals("1")) throw new ApiError(1006, "isAuto must be 0 or 1");
        r.user.autoPay = Integer.parseInt(v);
        return new JsonArray();
    }

    private Object saveLike(Req r) {
        Episode e = episode(drama(r.need("bookId")), r.need("chapterId"));
        boolean like = r.p.containsKey("isLike") ? r.i("isLike", 0) == 1 : !r.user.likes.contains(e.id);
        r.user.likes.remove(e.id);
        if (like) r.user.likes.add(e.id);
        return like;
    }

    private Object saveFollow(Req r) {
        Drama d = drama(r.need("bookId"));
        boolean follow = r.p.containsKey("isFollow") ? r.i("isFollow", 0) == 1 : !r.user.follows.contains(d.bookId);
        r.user.follows.remove(d.bookId);
        if (follow) r.user.follows.add(d.bookId);
        return follow;
    }

    private JsonObject saveRecent(Req r) {
        Drama d = drama(r.need("bookId"));
        Episode e = r.p.containsKey("chapterId") ? episode(d, r.i("chapterId", 0))
                : d.episodes.get(Math.max(0, Math.min(d.episodes.size(), r.i("chapterOrder", 1)) - 1));
        Watch w = new Watch();
        w.chapterId = e.id;
        w.order = e.order;
        w.progress = Math.max(0, r.i("progress", r.i("duration", 0)));
        w.time = now().format(TIME);
        r.user.history.remove(d.bookId);
        r.user.history.put(d.bookId, w);
        return new JsonObject();
    }

    private JsonObject reportChapter(Req r) {
        User u = r.user;
        today(u);
        Episode e = episode(drama(r.need("bookId")), r.need("chapterId"));
        if (r.need("duration") > 0) {
            u.watchedToday.add(e.id);
            u.watchedEver.add(e.id);
        }
        return new JsonObject();
    }

    // ------------------------------------------------------------------ products and payment

    private JsonObject productJson(User u, Product p) {
        String label = seed.get("priceUnit").getAsString() + " " + p.price;
        return obj("id", p.id, "type", p.type, "name", p.name, "storeId", p.storeId, "price", p.price,
                "priceLabel", label, "priceUnit", seed.get("priceUnit").getAsString(), "coins", p.coins,
                "giving", p.giving, "prompt", p.prompt, "icon1", "", "icon2", "", "isPop", 0, "isSelect", p.isDefault,
                "bannerGoodList", List.of(), "isDefault", p.isDefault, "rightsType", p.rightsType,
                "isDailyConfig", p.dailyCoins > 0 ? 1 : 0, "subscribeCycle", p.subscribeCycle,
                "dailyCoinsConfigCount", p.dailyCoins, "dailyCoinsConfig", p.dailyCoins > 0 ? String.valueOf(p.dailyCoins) : "",
                "originalPrice", p.originalPrice, "isSub", p.type == 3,
                "discount", Math.round((1 - p.price / Double.parseDouble(p.originalPrice)) * 100) + "%",
                "isActive", u != null && u.activeSub != null && u.activeSub == p.id, "appType", 1,
                "createdAt", "2024-01-01 00:00:00", "updatedAt", "2024-01-01 00:00:00", "dayNum", p.dayNum,
                "fromChannel", 0, "packageId", 5, "remarks", "", "status", 1);
    }

    private JsonArray productArray(User u, List<Product> list) {
        JsonArray out = new JsonArray();
        for (Product p : list) out.add(productJson(u, p));
        return out;
    }

    private JsonObject applovinInfo(User u) {
        today(u);
        JsonObject ad = seed.getAsJsonObject("adUnlock").deepCopy();
        ad.addProperty("finishNum", u.adUnlocks);
        return ad;
    }

    /** Serves both ChargeProductData (player) and ChargeGoodDetail (profile). */
    private JsonObject goods(User u) {
        JsonObject o = obj("isShow", true, "tempId", seed.get("tempId").getAsInt(), "tempName", seed.get("tempName").getAsString(),
                "monthCardId", memberProducts.isEmpty() ? 0 : memberProducts.get(0).id, "chargeId", 0,
                "skuAdId", seed.getAsJsonObject("adUnlock").get("skuAdId").getAsInt(), "isPay", u.paid ? 1 : 0,
                "priceUnit", seed.get("priceUnit").getAsString(), "goods", productArray(u, coinProducts),
                "memberGoods", productArray(u, memberProducts), "subscribeGoods", productArray(u, subscribeProducts),
                "defaultMember", memberProducts.isEmpty() ? null : productJson(u, memberProducts.get(0)),
                "applovinInfo", applovinInfo(u), "buyGoodsId", u.lastGoodsId);
        return o;
    }

    private JsonObject limitedGoods(User u) {
        JsonObject o = goods(u);
        o.addProperty("isShow", !u.limitedBought);
        JsonArray offer = u.limitedBought ? new JsonArray() : productArray(u, List.of(limitedOffer));
        o.add("goods", offer);
        o.add("memberGoods", new JsonArray());
        o.add("subscribeGoods", new JsonArray());
        o.add("defaultMember", JsonNull.INSTANCE);
        o.add("chargePop", u.limitedBought ? JsonNull.INSTANCE : obj("countdown", limitedOffer.countdown, "popGoods", offer,
                "popName", limitedOffer.name, "content", limitedOffer.prompt, "buttonLabel", "Buy now", "popType", 1));
        return o;
    }

    private Product productFor(Req r) {
        int goodsId = r.i("goodsId", 0);
        String storeId = r.s("productId", "");
        List<Product> all = new ArrayList<>(products.values());
        all.add(limitedOffer);
        for (Product p : all) if (p.id == goodsId || (!storeId.isEmpty() && p.storeId.equals(storeId))) return p;
        throw new ApiError(1005, "unknown product");
    }

    private JsonObject googlePay(Req r) {
        User u = r.user;
        String token = r.s("productToken", "");
        if (token.isEmpty()) throw new ApiError(1006, "missing parameter productToken");
        Product p = productFor(r);
        String price = String.valueOf(p.price);
        if (purchasesByToken.containsKey(token)) return reportConfig(false, price);
        purchasesByToken.put(token, new Purchase(String.valueOf(u.id), token, r.s("productId", p.storeId),
                r.s("goodsId", String.valueOf(p.id))));
        u.paid = true;
        u.lastGoodsId = p.id;
        if (p == limitedOffer) u.limitedBought = true;
        boolean membership = p.type == 2 || (p.type == 3 && p.rightsType == 1);
        if (membership) {
            int days = p.dayNum > 0 ? p.dayNum : (p.subscribeCycle == 2 ? 30 : 7);
            LocalDateTime from = isVip(u) ? u.vipUntil : now();
            u.vipUntil = from.plusDays(days);
            u.log.add(new LogEntry(0, 0, 10, "Membership " + p.name, now().format(TIME)));
        } else {
            credit(u, p.coins, p.giving, "Recharge " + p.name);
        }
        if (p.type == 3) u.activeSub = p.id;
        return reportConfig(true, price);
    }

    /** type 1: entries of the current month, type 2: older ones; newest first. */
    private JsonArray accountLog(Req r) {
        User u = r.user;
        int type = r.i("type", 1);
        String month = now().format(DateTimeFormatter.ofPattern("yyyy-MM"));
        List<LogEntry> matching = new ArrayList<>();
        for (int n = u.log.size() - 1; n >= 0; n--) {
            LogEntry e = u.log.get(n);
            if ((type == 2) != e.createdAt.startsWith(month)) matching.add(e);
        }
        JsonArray out = new JsonArray();
        for (LogEntry e : page(matching, r, Integer.MAX_VALUE)) {
            out.add(obj("amount", e.amount, "awardAmount", e.award, "createdAt", e.createdAt, "memo", e.memo, "type", e.type));
        }
        return out;
    }

    // ------------------------------------------------------------------ tasks, check-in, popups

    /** 0 to do, 1 done and claimable, 2 claimed. */
    private int taskStatus(User u, Task t) {
        today(u);
        switch (t.group) {
            case "daily":
                if (u.dailyClaimed.contains(t.id)) return 2;
                return u.watchedToday.size() >= t.metrics ? 1 : 0;
            case "ad":
                if (u.adPending > 0) return 1;
                return u.adWatched >= t.completions ? 2 : 0;
            case "cumulative":
                if (u.taskStatus.getOrDefault(t.id, 0) == 2) return 2;
                return u.watchedEver.size() >= t.metrics ? 1 : 0;
            default:
                return u.taskStatus.getOrDefault(t.id, 0);
        }
    }

    private JsonObject taskBean(User u, Task t) {
        int progress = "cumulative".equals(t.group) ? u.watchedEver.size() : u.watchedToday.size();
        return obj("adId", t.adId, "adNum", "ad".equals(t.group) ? u.adWatched : 0, "coin", t.coin,
                "completions", t.completions, "createdAt", "2024-01-01 00:00:00", "description", t.description,
                "id", t.id, "merchantId", 0, "mediationId", t.mediationId, "metrics", t.metrics, "metricsStart", 0,
                "redirectPage", t.redirectPage, "ruleType", t.ruleType, "sort", t.sort, "status", taskStatus(u, t),
                "taskId", t.id, "title", t.title, "taskProgressCount", progress,
                "totalAdsCoins", t.coin * Math.max(1, t.completions), "type", t.type,
                "updatedAt", "2024-01-01 00:00:00", "redirectUrl", t.redirectUrl);
    }

    private JsonObject taskList(User u) {
        today(u);
        Map<String, JsonArray> groups = new HashMap<>();
        int taskCount = 0, totalCoins = 0, reached = 0, claimed = 0, daily = 0;
        for (Task t : tasks.values()) {
            groups.computeIfAbsent(t.group, k -> new JsonArray()).add(taskBean(u, t));
            if ("daily".equals(t.group)) {
                daily++;
                taskCount = Math.max(taskCount, t.metrics);
                totalCoins += t.coin;
                int s = taskStatus(u, t);
                if (s == 1) reached++;
                if (s == 2) claimed++;
            }
        }
        int status = daily > 0 && claimed == daily ? 2 : reached > 0 ? 1 : 0;
        JsonObject info = obj("taskCount", taskCount, "total", Math.min(u.watchedToday.size(), taskCount),
                "totalDailyCoins", totalCoins, "status", status,
                "progress", Math.min(u.watchedToday.size(), taskCount) + "/" + taskCount, "isProgressBarRed", false);
        return obj("dailyInfo", info, "dailyTask", groups.getOrDefault("daily", new JsonArray()),
                "tyroTask", groups.getOrDefault("novice", new JsonArray()),
                "readTask", groups.getOrDefault("cumulative", new JsonArray()),
                "adTask", groups.getOrDefault("ad", new JsonArray()));
    }

    private Task task(Req r, String... groups) {
        Task t = tasks.get(r.need("taskId"));
        if (t == null || !List.of(groups).contains(t.group)) throw new ApiError(1004, "unknown task");
        return t;
    }

    private JsonObject rewardCoin(int coin, String name) {
        return obj("coin", coin, "vipCoin", 0, "taskName", name);
    }

    private JsonObject claim(User u, Task t) {
        int status = taskStatus(u, t);
        if (status == 2) throw new ApiError(1001, "award already claimed");
        if (status == 0) throw new ApiError(1002, "task not finished yet");
        int coin = t.coin;
        switch (t.group) {
            case "daily" -> u.dailyClaimed.add(t.id);
            case "ad" -> {
                coin = t.coin * u.adPending;
                u.adPending = 0;
            }
            default -> u.taskStatus.put(t.id, 2);
        }
        credit(u, 0, coin, "Task reward: " + t.title);
        return rewardCoin(coin, t.title);
    }

    private JsonObject claimDaily(User u) {
        int coin = 0;
        for (Task t : tasks.values()) {
            if ("daily".equals(t.group) && taskStatus(u, t) == 1) {
                u.dailyClaimed.add(t.id);
                coin += t.coin;
            }
        }
        if (coin == 0) throw new ApiError(1002, "no daily award to claim");
        credit(u, 0, coin, "Task reward: daily episodes");
        return rewardCoin(coin, "Daily episodes");
    }

    private JsonObject notifyOpen(Req r) {
        for (Task t : tasks.values()) {
            if ("novice".equals(t.group) && t.ruleType == 2) r.user.taskStatus.putIfAbsent(t.id, 1);
        }
        return new JsonObject();
    }

    private JsonObject reportRedirect(Req r) {
        Task t = task(r, "novice");
        if (t.ruleType != 3) throw new ApiError(1004, "not a redirect task");
        r.user.taskStatus.putIfAbsent(t.id, 1);
        return new JsonObject();
    }

    private JsonObject reportAd(Req r) {
        User u = r.user;
        Task t = task(r, "ad");
        today(u);
        if (u.adWatched >= t.completions) throw new ApiError(isVip(u) ? 667 : 666, "daily ad task limit reached");
        u.adWatched++;
        u.adPending++;
        // nothing is credited here: the coins come with the claim (receive/ad)
        return rewardCoin(0, t.title);
    }

    private List<Integer> signRewards() {
        List<Integer> out = new ArrayList<>();
        seed.getAsJsonArray("signRewards").forEach(e -> out.add(e.getAsInt()));
        return out;
    }

    /** Days already signed in the current seven-day cycle, as of today. */
    private int signedInCycle(User u, LocalDate today) {
        if (u.lastSign == null) return 0;
        if (u.lastSign.equals(today)) return (u.signStreak - 1) % 7 + 1;
        if (u.lastSign.equals(today.minusDays(1))) return u.signStreak % 7;
        return 0;
    }

    private JsonArray signList(User u) {
        LocalDate today = today(u);
        int signed = signedInCycle(u, today);
        int todayIndex = today.equals(u.lastSign) ? signed - 1 : signed;
        List<Integer> rewards = signRewards();
        JsonArray out = new JsonArray();
        for (int n = 0; n < rewards.size(); n++) {
            out.add(obj("days", String.valueOf(n + 1), "coins", String.valueOf(rewards.get(n)),
                    "default", n == todayIndex ? 1 : 0, "status", n < signed ? 1 : 0));
        }
        return out;
    }

    private JsonObject checkIn(User u) {
        LocalDate today = today(u);
        if (today.equals(u.lastSign)) throw new ApiError(1003, "already checked in today");
        u.signStreak = today.minusDays(1).equals(u.lastSign) ? u.signStreak + 1 : 1;
        u.lastSign = today;
        List<Integer> rewards = signRewards();
        int day = (u.signStreak - 1) % rewards.size();
        int coin = rewards.get(day);
        credit(u, 0, coin, "Check-in day " + (day + 1));
        return rewardCoin(coin, "Check-in day " + (day + 1));
    }

    private JsonObject sysPop(Req r) {
        User u = r.user;
        LocalDate today = today(u);
        String trigger = r.s("trigger", "");
        String scene = r.s("scene", "");
        for (JsonElement el : seed.getAsJsonArray("pops")) {
            JsonObject p = el.getAsJsonObject();
            if (!trigger.equals(str(p, "trigger")) || !scene.equals(str(p, "scene"))) continue;
            if (today.equals(u.popsShown.get(str(p, "popId")))) continue;
            if (p.has("onRequest") && p.get("onRequest").getAsBoolean() && !offeredPops.contains(str(p, "popId"))) continue;
            int type = num(p, "type");
            JsonObject charge = null;
            JsonObject task = null;
            JsonObject shorts = null;
            if (type == 1) {
                JsonArray list = new JsonArray();
                p.getAsJsonArray("books").forEach(b -> list.add(episodeEntry(u, watchedOrFirst(u, drama(b.getAsInt())))));
                shorts = obj("shortList", list, "showElement", p.get("showElement"));
            } else if (type == 2) {
                List<Product> list = new ArrayList<>();
                p.getAsJsonArray("goods").forEach(g -> list.add(products.get(g.getAsInt())));
                JsonObject text = obj("buttonLabel", str(p, "buttonLabel"), "content", str(p, "content"),
                        "title", str(p, "title"), "cycle", "");
                charge = obj("chargeList", productArray(u, list), "popType", num(p, "popType"), "text", text,
                        "timeCount", 120, "priceUnit", "$", "tempId", seed.get("tempId").getAsString(),
                        "tempName", seed.get("tempName").getAsString());
            } else if (type == 3) {
                Task t = tasks.get(num(p, "taskId"));
                task = taskBean(u, t);
                task.addProperty("popType", num(p, "popType"));
                task.add("text", obj("content", str(p, "content"), "title", str(p, "title")));
            }
            return obj("popId", str(p, "popId"), "popName", str(p, "popName"), "charge", charge,
                    "closeType", num(p, "closeType"), "isNeedPop", true, "page", str(p, "page"), "short", shorts,
                    "task", task, "text", obj("title", str(p, "title")), "trigger", trigger, "type", type);
        }
        return null;
    }

    private JsonObject sysPopReport(Req r) {
        String popId = r.s("popId", "");
        for (JsonElement el : seed.getAsJsonArray("pops")) {
            if (popId.equals(str(el.getAsJsonObject(), "popId"))) {
                r.user.popsShown.put(popId, today(r.user));
                return new JsonObject();
            }
        }
        throw new ApiError(1004, "unknown popup");
    }

    /** A promotion runs until the end of the user's day; its goods are the first coin packs and subscription. */
    private long promotionEnd(User u) {
        return today(u).plusDays(1).atStartOfDay(clock.getZone()).toEpochSecond();
    }

    private boolean promotionOpen(User u, int activityId) {
        if (activityId <= 0) throw new ApiError(1004, "unknown activity");
        return clock.instant().getEpochSecond() < promotionEnd(u);
    }

    private JsonObject promotion(Req r) {
        User u = r.user;
        int activityId = r.need("activityId");
        boolean open = promotionOpen(u, activityId);
        List<Product> normal = coinProducts.subList(0, Math.min(2, coinProducts.size()));
        List<Product> sub = subscribeProducts.subList(0, Math.min(1, subscribeProducts.size()));
        // the community is the novice task that opens a page (ruleType 3); shown until its award is claimed
        Task club = null;
        for (Task t : tasks.values()) if ("novice".equals(t.group) && t.ruleType == 3) { club = t; break; }
        JsonObject community = club == null ? null : obj("id", club.id, "taskId", club.id, "url", club.redirectUrl,
                "coin", String.valueOf(club.coin), "coinNum", club.coin, "copyrighting", club.description,
                "shotShortClub", club.title, "status", taskStatus(u, club));
        // no share-link service on this server, so the page hides its share button
        return obj("id", activityId, "name", "Limited-time offer", "endAt", promotionEnd(u), "isEffective", open ? 1 : 0,
                "isShowSub", sub.isEmpty() ? 0 : 1, "isShowNormal", normal.size() == 2 ? 1 : 0,
                "isShowCommunity", club != null && taskStatus(u, club) != 2 ? 1 : 0, "isShowShare", 0,
                "merchantId", 0, "packageId", 5, "community", community,
                "goods", obj("normalGoods", productArray(u, normal), "subGoods", productArray(u, sub)));
    }

    private JsonObject saveRating(Req r) {
        int star = r.need("star");
        if (star < 1 || star > 5) throw new ApiError(1006, "star must be 1 to 5");
        r.user.star = star;
        r.user.rated = true;
        return new JsonObject();
    }

    // ------------------------------------------------------------------ account

    private JsonObject outStatus(Req r) {
        if (!"pending".equals(r.user.status)) throw new ApiError(1007, "no account deletion pending");
        return obj("date", r.user.outDate, "userId", r.user.id);
    }

    private JsonObject outApply(Req r) {
        if ("pending".equals(r.user.status)) throw new ApiError(1007, "account deletion already pending");
        r.user.status = "pending";
        r.user.outDate = now().plusDays(7).toLocalDate().toString();
        return new JsonObject();
    }

    private JsonObject outCancel(Req r) {
        if (!"pending".equals(r.user.status)) throw new ApiError(1007, "no account deletion pending");
        r.user.status = "active";
        r.user.outDate = "";
        return new JsonObject();
    }

    /** Deletes the account: its tokens stop working and the device gets a new guest on next login. */
    private JsonObject deleteAccount(Req r) {
        User u = r.user;
        u.status = "deleted";
        usersByDevice.remove(u.deviceId);
        usersByThirdParty.values().removeIf(x -> x == u);
        accessTokens.values().removeIf(t -> t.user == u);
        refreshTokens.values().removeIf(t -> t.user == u);
        return new JsonObject();
    }
}
