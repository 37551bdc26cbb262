// Stand-in for the Yiyue app's backend server (hosts reader.example, api.example, books.example, novel.example,
// pay.example, api.reader.example), which cannot be reached: a small in-process server for the tests, on the JDK's
// HttpServer and Gson, written from the app's callers. It answers from the data file /backend.json (a classpath
// resource, loaded afresh at each start) and from what it has received (comments, feedback, read counts, purchases).
// Sign-in is a plain stand-in: the app's RSA payloads cannot be read, so any non-empty `data` signs in the data file's
// one account (global, no cookie) until /api/u/lo. Billing answers unpaid: payment orders are never paid, and spending
// (/api/p/pc, /api/n/upRed) is refused unless a test's own call switches approval on. A paid chapter's text is served
// only to the signed-in account that bought it (or is buying it through an approved /api/p/pc).
package com.branovia.yiyue.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Every request passes through handle, which merges the query and the POST form fields into one
 * map, so a form field replaces a query field of the same name. It then sends /txt/ paths to
 * chapterText and every other path to answer. Both of those are synchronized on the backend, so
 * the session flags, balance, bought set, ledger and comments change under one lock. Unknown paths
 * get a 404 with a status-0 JSON reply, and any RuntimeException gets a 500 whose msg is the
 * exception text.
 */
public class LocalBackend implements HttpHandler {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String JSON = "application/json; charset=utf-8";
    private static final String TEXT = "text/plain; charset=utf-8";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;
    private final JsonObject db;
    private final JsonObject account;
    private final Map<Integer, JsonObject> books = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> chapters = new HashMap<>();
    private final List<JsonObject> ledger = new ArrayList<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final Set<Integer> bought = new HashSet<>();
    private final List<String> feedback = new ArrayList<>();
    private final int year = Calendar.getInstance().get(Calendar.YEAR);
    private volatile boolean approval;
    private boolean signedIn;
    private boolean purchaseApproved;
    private int orders;

    private LocalBackend() throws IOException {
        InputStream in = LocalBackend.class.getResourceAsStream("/backend.json");
        if (in == null) {
            throw new IOException("classpath resource /backend.json is missing");
        }
        try (Reader reader = new InputStreamReader(in, UTF8)) {
            db = gson.fromJson(reader, JsonObject.class);
        }
        account = db.getAsJsonObject("account");
        for (JsonElement id : account.getAsJsonArray("bought")) {
            bought.add(id.getAsInt());
        }
        for (JsonElement e : db.getAsJsonArray("books")) {
            JsonObject b = e.getAsJsonObject();
            books.put(b.get("id").getAsInt(), b);
            for (JsonElement c : b.getAsJsonArray("chapters")) {
                c.getAsJsonObject().add("bookId", b.get("id"));
                chapters.put(c.getAsJsonObject().get("id").getAsInt(), c.getAsJsonObject());
            }
        }
        // ledger rows are dated relative to the current year, so the history screen's default year has rows
        for (JsonElement e : db.getAsJsonArray("ledger")) {
            JsonObject row = e.getAsJsonObject();
            row.addProperty("time", (year - row.remove("yearsAgo").getAsInt()) + "-" + str(row, "time"));
            ledger.add(row);
        }
        for (JsonElement e : db.getAsJsonArray("comments")) {
            comments.add(e.getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this);
    }

    /** Starts a server with fresh state from /backend.json on a free loopback port. */
    public static LocalBackend start() throws IOException {
        LocalBackend backend = new LocalBackend();
        backend.server.start();
        return backend;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Test switch: when on, chapter purchases (/api/p/pc) and tips (/api/n/upRed) are approved. Default off. */
    public void setApproval(boolean approve) {
        approval = approve;
    }

    /** Test switch: the newest version code and the lowest still supported, as /api/o/getVersion answers them. */
    public synchronized void setVersions(int versionCode, int minVersionCode) {
        db.getAsJsonObject("version").addProperty("versionCode", versionCode);
        db.getAsJsonObject("version").addProperty("minVersionCode", minVersionCode);
    }

    /** The feedback texts received by /api/o/so, oldest first. */
    public synchronized List<String> feedback() {
        return new ArrayList<>(feedback);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), q);
            if ("POST".equals(ex.getRequestMethod())) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
                parse(new String(body.toByteArray(), UTF8), q);
            }
            if (path.startsWith("/txt/") && path.endsWith(".txt")) {
                String text = chapterText(path.substring(5, path.length() - 4));
                send(ex, text == null ? 404 : 200, TEXT, (text == null ? "not found or not bought" : text).getBytes(UTF8));
            } else {
                JsonObject answer = answer(path, q);
                send(ex, answer == null ? 404 : 200, JSON, gson.toJson(answer == null ? reply(0, "not found") : answer).getBytes(UTF8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, JSON, gson.toJson(reply(0, String.valueOf(e))).getBytes(UTF8));
        } finally {
            ex.close();
        }
    }

    private synchronized JsonObject answer(String path, Map<String, String> q) {
        switch (path) {
            case "/api/u/lg":
            case "/api/u/ol":
            case "/api/u/rg": {
                if (empty(q.get("data"))) {
                    return reply(0, "请输入帐号或密码");
                }
                signedIn = true;
                JsonObject user = new JsonObject();
                for (String k : new String[]{"userId", "headPic", "userName", "qqOpenId", "wxOpenId", "mobile", "loginType"}) {
                    user.add(k, account.get(k));
                }
                JsonObject r = ok("登录成功");
                r.add("data", user);
                return r;
            }
            case "/api/u/fp":
                // a password reset does not sign in
                return empty(q.get("data")) ? reply(0, "请输入帐号或密码") : ok("密码已重置");
            case "/api/u/lo":
                signedIn = false;
                purchaseApproved = false;
                return ok("已退出登录");
            case "/api/u/ga": {
                JsonObject r = ok("成功");
                r.addProperty("balance", shownBalance());
                r.addProperty("vipMons", signedIn ? str(account, "vipMons") : "0");
                r.addProperty("iSdue", signedIn ? str(account, "iSdue") : "");
                return r;
            }
            case "/api/tc/gtm": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject row : ledger) {
                    if (signedIn && row.get("t").getAsInt() == num(q, "t", 1)
                            && str(row, "time").startsWith(num(q, "y", year) + "-")) {
                        rows.add(row);
                    }
                }
                Collections.sort(rows, new Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        return str(b, "time").compareTo(str(a, "time"));
                    }
                });
                return list(page(rows, num(q, "p", 1), num(q, "ps", 10)));
            }
            case "/api/p/alipay": {
                JsonObject r = ok("下单成功");
                // The order string has no sign field and a fixed local app_id, so the Alipay SDK,
                // which needs a signed order string, cannot pay it. The YY order numbers count
                // from 1 again at each start.
                r.addProperty("data", "app_id=local&method=alipay.trade.app.pay&out_trade_no=YY" + (++orders));
                return r;
            }
            case "/api/p/wechatpay": {
                JsonObject d = new JsonObject();
                d.addProperty("partnerid", "local");
                d.addProperty("prepayid", "YY" + (++orders));
                d.addProperty("noncestr", "nonce" + orders);
                d.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                // The fixed sign and placeholder appid give a PayReq that WeChat Pay, which checks
                // the signature, would not accept. This order counter is shared with the Alipay
                // orders.
                d.addProperty("sign", "unsigned");
                d.addProperty("appid", "YOUR_WECHAT_APP_ID");
                JsonObject r = ok("下单成功");
                r.add("data", d);
                return r;
            }
            case "/api/p/pc":
                // The chapter list in `data` cannot be decrypted: an approved purchase lets the signed-in user's next
                // fetches of paid, unbought chapter texts (the app downloads exactly those next) be bought and charged.
                if (!signedIn) {
                    return reply(0, "请先登录");
                }
                if (!approval) {
                    return reply(0, "扣费未获批准，购买失败");
                }
                purchaseApproved = true;
                return ok("购买成功");
            case "/api/n/getRed": {
                JsonObject r = ok("成功");
                r.addProperty("data", shownBalance());
                JsonArray choose = new JsonArray();
                for (JsonElement e : db.getAsJsonArray("rewards")) {
                    JsonObject o = new JsonObject();
                    o.add("num", e);
                    choose.add(o);
                }
                r.add("choose", choose);
                return r;
            }
            case "/api/n/upRed": {
                JsonObject b = books.get(num(q, "id", 0));
                double red = dbl(q.get("red"), 0);
                if (!signedIn) {
                    return reply(0, "请先登录");
                }
                if (!approval) {
                    return reply(0, "扣费未获批准，打赏失败");
                }
                if (b == null || red <= 0 || red > balance()) {
                    return reply(0, "打赏失败");
                }
                spend(red, "打赏《" + str(b, "title") + "》");
                b.addProperty("red", Math.round(b.get("red").getAsDouble() + red));
                return ok("打赏成功");
            }
            case "/api/cm/sc": {
                if (!signedIn) {
                    return reply(-1, "请先登录");
                }
                int id = num(q, "novelId", -1);
                if (!books.containsKey(id) || empty(q.get("content"))) {
                    return reply(0, "评论失败");
                }
                JsonObject user = new JsonObject();
                user.add("userName", account.get("userName"));
                user.add("headPic", account.get("headPic"));
                JsonObject c = new JsonObject();
                c.addProperty("novelId", id);
                c.add("user", user);
                c.addProperty("cmContent", q.get("content"));
                c.addProperty("cmTime", now());
                c.addProperty("cmGrade", whole(dbl(q.get("grade"), 3)));
                comments.add(c);
                return ok("评论成功");
            }
            case "/api/o/so":
                if (empty(q.get("content"))) {
                    return reply(0, "反馈内容为空");
                }
                // Feedback is kept only in memory, for feedback() to return, and is lost when the
                // server stops.
                feedback.add(q.get("content"));
                return ok("感谢您的反馈");
            case "/api/o/getVersion": {
                JsonObject r = ok("成功");
                r.add("data", db.getAsJsonObject("version"));
                return r;
            }
            case "/api/n/getHome": {
                List<JsonObject> sections = new ArrayList<>();
                for (JsonElement ids : db.getAsJsonArray("home")) {
                    JsonArray sour = new JsonArray();
                    for (JsonObject b : ofIds(ids.getAsJsonArray())) {
                        sour.add(brief(b));
                    }
                    JsonObject s = new JsonObject();
                    s.add("sour", sour);
                    sections.add(s);
                }
                return list(page(sections, num(q, "page", 1), num(q, "page_size", 6)));
            }
            case "/api/r/getRBP": {
                String position = q.get("position");
                JsonArray d = new JsonArray();
                for (JsonElement e : db.getAsJsonArray("banners")) {
                    if (str(e.getAsJsonObject(), "position").equals(position)) {
                        d.add(e);
                    }
                }
                JsonObject r = list(d);
                if ("sj".equals(position)) {
                    JsonObject b = books.get(db.get("sj").getAsInt());
                    JsonObject sj = new JsonObject();
                    sj.add("id", b.get("id"));
                    sj.add("title", b.get("title"));
                    r.add("sj", sj);
                }
                return r;
            }
            case "/api/n/getABD": {
                List<JsonObject> l = new ArrayList<>();
                JsonPrimitive channel = new JsonPrimitive(num(q, "channel", 3));
                for (JsonObject b : books.values()) {
                    if (b.getAsJsonArray("channel").contains(channel)) {
                        JsonObject o = brief(b);
                        o.addProperty("name", category(b));
                        l.add(o);
                    }
                }
                return list(page(l, num(q, "page", 1), num(q, "page_size", 10)));
            }
            case "/api/n/getHDZT":
                return list(db.getAsJsonArray("promotions"));
            case "/api/r/getPHCov": {
                JsonArray d = new JsonArray();
                String[] top = {"rankingOne", "rankingTwo", "rankingThree"};
                for (JsonElement e : db.getAsJsonArray("rankings")) {
                    JsonObject o = new JsonObject();
                    for (String k : new String[]{"id", "rankingType", "rankingName", "rankingPic"}) {
                        o.add(k, e.getAsJsonObject().get(k));
                    }
                    List<JsonObject> l = ofIds(e.getAsJsonObject().getAsJsonArray("books"));
                    for (int n = 0; n < top.length && n < l.size(); n++) {
                        o.add(top[n], l.get(n).get("title"));
                    }
                    d.add(o);
                }
                return list(d);
            }
            case "/api/r/getPH": {
                List<JsonObject> l = new ArrayList<>();
                String choose = q.get("choose");
                for (JsonElement e : db.getAsJsonArray("rankings")) {
                    JsonObject ranking = e.getAsJsonObject();
                    if (!str(ranking, "rankingType").equals(q.get("phType"))) {
                        continue;
                    }
                    for (JsonObject b : ofIds(ranking.getAsJsonArray("books"))) {
                        if (empty(choose) || "all".equals(choose) || choose.equals(str(b, "gender"))) {
                            JsonObject o = brief(b);
                            o.add("name", ranking.get("rankingName"));
                            l.add(o);
                        }
                    }
                }
                return list(page(l, num(q, "page", 1), num(q, "page_size", 8)));
            }
            case "/api/n/getXianM": {
                JsonObject free = db.getAsJsonObject("free").getAsJsonObject(String.valueOf(num(q, "rankId", 4)));
                JsonArray d = new JsonArray();
                for (JsonObject b : ofIds(free.getAsJsonArray("books"))) {
                    d.add(brief(b));
                }
                JsonObject r = list(d);
                r.add("roll", free.get("roll"));
                return r;
            }
            case "/api/c/getClassifyInfo": {
                for (JsonElement group : db.getAsJsonArray("categories")) {
                    for (JsonElement item : group.getAsJsonObject().getAsJsonArray("classItems")) {
                        int count = 0;
                        for (JsonObject b : books.values()) {
                            if (b.get("classifyId").equals(item.getAsJsonObject().get("id"))) {
                                count++;
                            }
                        }
                        item.getAsJsonObject().addProperty("bookNumber", count);
                    }
                }
                return list(db.getAsJsonArray("categories"));
            }
            case "/api/n/shaiXuanCS":
                return list(db.getAsJsonArray("filters"));
            case "/api/n/getNovelByScreen": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject b : books.values()) {
                    double words = b.get("wordCount").getAsDouble();
                    if (matches(q.get("classifyId"), str(b, "classifyId"))
                            && matches(q.get("fontCount"), words < 30 ? "1" : words < 100 ? "2" : "3")
                            && matches(q.get("collection"), paid(b) ? "1" : "0")
                            && matches(q.get("state"), str(b, "isFull"))) {
                        JsonObject o = brief(b);
                        o.addProperty("classify", category(b));
                        l.add(o);
                    }
                }
                return list(page(l, num(q, "page", 1), num(q, "page_size", 10)));
            }
            case "/api/n/getBookSource": {
                List<JsonObject> l = new ArrayList<>();
                String keyword = q.get("title") == null ? "" : q.get("title").trim();
                for (JsonObject b : books.values()) {
                    if (!keyword.isEmpty() && (str(b, "title").contains(keyword) || str(b, "author").contains(keyword))) {
                        l.add(brief(b));
                    }
                }
                return list(page(l, num(q, "page", 1), num(q, "page_size", 10)));
            }
            case "/api/n/getNovelBySqid": {
                int id = num(q, "id", 0);
                JsonObject b = books.get(id);
                if (b == null) {
                    return new JsonObject(); // "{}": the app shows its error layout
                }
                JsonObject novel = new JsonObject();
                for (String k : new String[]{"chapterId", "title", "author", "cover", "summary", "grade", "wordCount", "isFull",
                        "red", "collectionCount"}) {
                    novel.add(k, b.get(k));
                }
                JsonArray novels = new JsonArray();
                for (JsonObject o : books.values()) {
                    if (o != b && o.get("classifyId").equals(b.get("classifyId"))) {
                        JsonObject n = new JsonObject();
                        n.add("id", o.get("id"));
                        n.add("title", o.get("title"));
                        n.add("cover", o.get("cover"));
                        novels.add(n);
                    }
                }
                JsonObject type = new JsonObject();
                type.addProperty("name", category(b));
                type.add("novels", novels);
                List<JsonObject> l = new ArrayList<>();
                for (int n = comments.size() - 1; n >= 0; n--) {
                    if (comments.get(n).get("novelId").getAsInt() == id) {
                        l.add(comments.get(n));
                    }
                }
                JsonObject d = new JsonObject();
                d.add("novel", novel);
                d.add("novelType", type);
                d.addProperty("count", l.size());
                d.add("comments", page(l, num(q, "p", 1), num(q, "ps", 10)));
                JsonObject r = ok("成功");
                r.add("data", d);
                return r;
            }
            case "/api/n/upSC": {
                JsonObject b = books.get(num(q, "sqid", 0));
                if (b == null) {
                    return reply(0, "书籍不存在");
                }
                b.addProperty("collectionCount", b.get("collectionCount").getAsInt() + 1);
                return ok("成功");
            }
            case "/api/n/getChapterInfoByBookId": {
                JsonObject b = books.get(num(q, "sqid", 0));
                if (b == null) {
                    return reply(0, "书籍不存在");
                }
                List<JsonObject> l = new ArrayList<>();
                for (JsonElement e : b.getAsJsonArray("chapters")) {
                    l.add(chapterRow(e.getAsJsonObject()));
                }
                JsonObject r = list(page(l, num(q, "page", 1), num(q, "page_size", 20)));
                r.addProperty("balance", shownBalance());
                return r;
            }
            case "/api/nc/gcbn": {
                JsonObject b = books.get(num(q, "nid", 0));
                if (b == null) {
                    return reply(0, "书籍不存在");
                }
                Map<String, JsonArray> volumes = new LinkedHashMap<>();
                for (JsonElement e : b.getAsJsonArray("chapters")) {
                    JsonObject c = e.getAsJsonObject(), o = chapterRow(c);
                    o.add("bookId", b.get("id"));
                    // The url names books.example, not this server, so a chapter's text is fetched
                    // from here only if the client maps that host to baseUrl. wordCount is the
                    // length in chars of the data file's text.
                    o.addProperty("url", "http://books.example/txt/" + c.get("id").getAsInt() + ".txt");
                    o.addProperty("wordCount", str(c, "text").length());
                    if (!volumes.containsKey(str(c, "vol"))) {
                        volumes.put(str(c, "vol"), new JsonArray());
                    }
                    volumes.get(str(c, "vol")).add(o);
                }
                JsonArray groups = new JsonArray();
                for (Map.Entry<String, JsonArray> v : volumes.entrySet()) {
                    JsonObject g = new JsonObject();
                    g.addProperty("name", v.getKey());
                    g.add("content", v.getValue());
                    groups.add(g);
                }
                JsonObject d = new JsonObject();
                d.addProperty("balance", shownBalance());
                d.add("chapter", groups);
                JsonObject r = ok("成功");
                r.add("data", d);
                return r;
            }
            default:
                return null;
        }
    }

    /**
     * A chapter's text, or null for an unknown chapter or a paid one the signed-in account has not bought; after an
     * approved /api/p/pc a paid, unbought chapter is bought and charged here.
     */
    private synchronized String chapterText(String name) {
        JsonObject c = chapters.get(Integer.parseInt(name));
        if (c == null) {
            return null;
        }
        double price = c.get("price").getAsDouble();
        if (price > 0 && !isBought(c)) {
            if (!purchaseApproved || price > balance()) {
                return null;
            }
            bought.add(c.get("id").getAsInt());
            spend(price, "购买了小说章节《" + str(books.get(c.get("bookId").getAsInt()), "title") + "》" + str(c, "name"));
        }
        return str(c, "name") + "\n\n" + str(c, "text") + "\n";
    }

    private boolean isBought(JsonObject chapter) {
        return signedIn && bought.contains(chapter.get("id").getAsInt());
    }

    /** A chapter as the catalogue and the download list show it. */
    private JsonObject chapterRow(JsonObject c) {
        JsonObject o = new JsonObject();
        o.add("id", c.get("id"));
        o.add("chapterName", c.get("name"));
        o.add("price", c.get("price"));
        o.addProperty("buy", isBought(c));
        return o;
    }

    private boolean paid(JsonObject book) {
        for (JsonElement c : book.getAsJsonArray("chapters")) {
            if (c.getAsJsonObject().get("price").getAsDouble() > 0) {
                return true;
            }
        }
        return false;
    }

    private String category(JsonObject book) {
        for (JsonElement group : db.getAsJsonArray("categories")) {
            for (JsonElement item : group.getAsJsonObject().getAsJsonArray("classItems")) {
                if (item.getAsJsonObject().get("id").equals(book.get("classifyId"))) {
                    return str(item.getAsJsonObject(), "name");
                }
            }
        }
        return "";
    }

    private List<JsonObject> ofIds(JsonArray ids) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement id : ids) {
            if (books.containsKey(id.getAsInt())) {
                l.add(books.get(id.getAsInt()));
            }
        }
        return l;
    }

    private double balance() {
        return account.get("balance").getAsDouble();
    }

    /** The balance as the app shows it: the account's when signed in, else 0. */
    private Number shownBalance() {
        return signedIn ? whole(balance()) : 0;
    }

    private void spend(double amount, String content) {
        account.addProperty("balance", whole(balance() - amount));
        JsonObject row = new JsonObject();
        row.addProperty("t", 2);
        row.addProperty("time", now());
        row.addProperty("money", String.valueOf(whole(amount)));
        row.addProperty("content", content);
        row.addProperty("type", 0);
        ledger.add(row);
    }

    private static JsonObject brief(JsonObject b) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "author", "summary", "cover"}) {
            o.add(k, b.get(k));
        }
        return o;
    }

    private static JsonArray page(List<JsonObject> all, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < all.size() && i < page * size; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static JsonObject list(JsonArray data) {
        JsonObject r = ok("成功");
        r.add("data", data);
        return r;
    }

    private static JsonObject ok(String msg) {
        return reply(1, msg);
    }

    private static JsonObject reply(int status, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        r.addProperty("msg", msg);
        return r;
    }

    private static boolean matches(String wanted, String value) {
        return empty(wanted) || "全部".equals(wanted) || wanted.equals(value);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    private static int num(Map<String, String> q, String key, int def) {
        return (int) dbl(q.get(key), def);
    }

    /** The number in s, or def when s is missing or not a number. */
    private static double dbl(String s, double def) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** A whole number as a long (so Gson's int fields read it), else the double. */
    private static Number whole(double d) {
        return d == Math.rint(d) ? (Number) (long) d : (Number) d;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    private static void parse(String s, Map<String, String> q) throws IOException {
        if (empty(s)) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }
}
