// Stand-in for the app maker's servers, which this build cannot reach: one small HTTP server on this
// machine that answers the endpoints the app calls (reports, countdown sync, saved settings, user
// init and data merge, feedback, file uploads, page/festival config, the VIP account and pay server,
// table OCR, reverse geocoding of the places it holds) and serves the turntable and task-centre pages,
// each a plain page that calls its JS bridge, and plain privacy policy and user agreement pages. It
// keeps what it is sent in memory and answers from it. Payment always answers unpaid; the OCR answer
// carries no recognised table (table recognition is not rebuilt); any image (*.png) it is asked for is
// a solid placeholder and any track (*.mp3) a second of silence, since the maker's art is not here.
// Start it with start() and point the app at it with the "api_host" setting (see ADConstant.API_HOST).
package com.jalbedor.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

public final class StandInServer {
    private static final Gson GSON = new Gson();
    private static HttpServer server;
    private static String base;

    /** Click reports, feedback bodies, uploaded files, page config values, saved user settings. */
    public static final List<String> reports = new CopyOnWriteArrayList<>();
    public static final List<JsonObject> feedback = new CopyOnWriteArrayList<>();
    public static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    public static final Map<String, String> config = new ConcurrentHashMap<>();
    public static final Map<String, String> userConfig = new ConcurrentHashMap<>();
    /** Countdown rows by Subscribe_ID, in the server's form (HttpSubscribeBean's fields plus "updated"). */
    public static final Map<String, JsonObject> subscribes = new ConcurrentHashMap<>();
    /** The reverse geocoder's places: address parts by "longitude,latitude". */
    public static final Map<String, Map<String, String>> places = new ConcurrentHashMap<>();
    /** The user ids that the app's first start has initialised. */
    public static final Set<String> users = ConcurrentHashMap.newKeySet();
    /** Festival background links, as the festival config switch serves them. */
    public static final List<String> festival = new CopyOnWriteArrayList<>();

    /** The H5 pages: buttons that call the app's JS bridges ("sm" for the turntable, "android" for the task centre). */
    private static final Map<String, String> PAGES = Map.of(
            "/turntable/index.html", "<html><body><p id=u></p>"
                    + "<button onclick=\"sm.watchAd(1)\">抽奖</button>"
                    + "<button onclick=\"sm.isLogin() || sm.login()\">登录</button>"
                    + "<button onclick=\"sm.wxShareHttp('转盘','抽奖',location.href,'')\">分享</button>"
                    + "<script>document.getElementById('u').textContent = sm.userValue('userId')</script></body></html>",
            "/task/index.html", "<html><body>"
                    + "<button onclick=\"android.sign(1, 50)\">签到</button>"
                    + "<button onclick=\"android.watchAd(1)\">看视频</button>"
                    + "<button onclick=\"android.finish()\">返回</button>"
                    + "<script>android.getVersionName()</script></body></html>",
            "/privacy.html", "<html><head><meta charset=utf-8></head><body><h1>隐私政策</h1>"
                    + "<p>隐私政策的正文不在此处（占位页）。</p></body></html>",
            "/agreement.html", "<html><head><meta charset=utf-8></head><body><h1>用户协议</h1>"
                    + "<p>用户协议的正文不在此处（占位页）。</p></body></html>");

    private StandInServer() {
    }

    /** Starts the server once on the loopback interface; returns its base URL (ending in "/"). */
    public static synchronized String start() throws IOException {
        if (server != null) return base;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", StandInServer::handle);
        server.start();
        base = "http://localhost:" + server.getAddress().getPort() + "/";
        config.put("s4", base + "turntable/index.html");
        return base;
    }

    private static void handle(HttpExchange ex) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        Map<String, String> q = form(ex.getRequestURI().getRawQuery());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            q.putAll(form(new String(body, StandardCharsets.UTF_8)));
        }
        JsonObject json = null;
        if (type != null && type.startsWith("application/json")) {
            json = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
        }
        String path = ex.getRequestURI().getPath();
        Object answer;
        if (path.startsWith("/files/")) {
            send(ex, "application/octet-stream", files.get(path.substring(7)));
            return;
        }
        if (path.endsWith(".png")) {
            // The maker's images are not here: each address gets a solid placeholder of its own colour.
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 64 * 64; i++) image.setRGB(i % 64, i / 64, path.hashCode());
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(ex, "image/png", png.toByteArray());
            return;
        }
        if (path.endsWith(".mp3")) {
            // The maker's tracks are not here: each is one second of silence, 38 MPEG-1 Layer III
            // frames (128 kbit/s, 44.1 kHz, mono) whose audio data is all zero.
            byte[] mp3 = new byte[38 * 417];
            for (int i = 0; i < mp3.length; i += 417) System.arraycopy(new byte[]{-1, -5, -112, -64}, 0, mp3, i, 4);
            send(ex, "audio/mpeg", mp3);
            return;
        }
        if (PAGES.containsKey(path)) {
            send(ex, "text/html; charset=utf-8", PAGES.get(path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        switch (path) {
            case "/api/Report/Click":
                reports.add(json.get("clickName").getAsString());
                answer = result(200, null);
                break;
            case "/api/Ad/Report":
                reports.add("ad:" + q.get("adType") + ":" + q.get("positionId") + ":" + q.get("actionType"));
                answer = result(200, null);
                break;
            case "/api/User/Feedback":
                feedback.add(json);
                answer = result(200, null);
                break;
            case "/oss/UploadFiles":
                String text = new String(body, StandardCharsets.ISO_8859_1);
                String name = text.substring(text.indexOf("filename=\"") + 10, text.indexOf('"', text.indexOf("filename=\"") + 10));
                String id = UUID.randomUUID() + name.substring(Math.max(0, name.lastIndexOf('.')));
                files.put(id, filePart(body, type));
                answer = result(200, base + "files/" + id);
                break;
            case "/api/Config/GetValue":
                answer = result(200, config.get(q.get("key")));
                break;
            case "/api/Ad/GetOrderList":
                // The ad service is not rebuilt: the configuration turns every ad slot off.
                answer = Map.of("code", 200, "Msg", "", "data", Map.of("isopenad", false,
                        "closeAppAdResult", false, "isOreder", new ArrayList<>()));
                break;
            case "/switch/GetFestivalValue":
                answer = result(200, new ArrayList<>(festival));
                break;
            case "/api/UserConfig/GetConfig":
                String value = userConfig.get(str(json, "userId") + "/" + str(json, "configKey"));
                answer = data(value == null ? new ArrayList<>() : List.of(Map.of("ConfigValue", value)));
                break;
            case "/api/UserConfig/SaveConfig":
                userConfig.put(str(json, "userId") + "/" + str(json, "configKey"), str(json, "configValue"));
                answer = data("");
                break;
            case "/api/UserInfo/InstallInitUserData":
                users.add(q.get("UserId"));
                answer = data(q.get("UserId"));
                break;
            case "/api/UserInfo/LoginSyncUserData":
                answer = syncUser(q.get("UnLoginUserId"), q.get("LoginUserId"), q.get("IsUseLogin"));
                break;
            case "/user/DeviceRegist":
                answer = Map.of("Token", UUID.randomUUID().toString());
                break;
            case "/user/GetUserInfo":
                // A user of this server has never paid: no VIP level and no expiry.
                Map<String, Object> user = new HashMap<>();
                user.put("Token", q.get("token"));
                user.put("UserId", q.get("token"));
                answer = result(200, user);
                break;
            case "/pay/GetVIPPrices":
                answer = result(200, Arrays.asList(price("月卡", 10, 6), price("年卡", 60, 30)));
                break;
            case "/pay/WXVIPPayOut":
            case "/pay/AliWapVIPPayOut":
                // An order number but no pay link: the payment never goes through.
                answer = Map.of("TradeNo", UUID.randomUUID().toString());
                break;
            case "/pay/QueryTran":
                answer = result(200, null);
                break;
            case "/v3/geocode/regeo":
                Map<String, String> place = places.get(q.get("location"));
                answer = place == null ? null : Map.of("status", "1", "info", "OK", "infocode", "10000",
                        "regeocode", Map.of("addressComponent", place, "formatted_address", String.join("", place.values())));
                break;
            case "/ocrTableParse":
                Map<String, Object> ocr = new HashMap<>();
                ocr.put("request_id", UUID.randomUUID().toString());
                ocr.put("success", json != null && json.has("image"));
                ocr.put("tables", new ArrayList<>());
                answer = ocr;
                break;
            default:
                answer = path.startsWith("/api/Subscribe/") ? subscribe(path.substring(15), q, json) : null;
        }
        send(ex, "application/json; charset=utf-8", answer == null ? null : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** Answers with body of the given type, or 404 when there is none. */
    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (body != null) os.write(body);
        }
    }

    /** The countdown endpoints: rows are kept per user, versioned, and deletes are kept as marks. */
    private static Object subscribe(String op, Map<String, String> q, JsonObject json) {
        long now = System.currentTimeMillis();
        switch (op) {
            case "GetSubscribeList": {
                boolean incremental = "true".equals(q.get("isIncremental"));
                long since = q.containsKey("ltimestamp") ? Long.parseLong(q.get("ltimestamp")) : 0;
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject row : subscribes.values()) {
                    if (row.get("UserId").getAsString().equals(q.get("userId"))
                            && (!incremental || row.get("updated").getAsLong() > since)
                            && (incremental || !row.get("isdel").getAsBoolean())) rows.add(row);
                }
                return data(page(rows));
            }
            case "GetSubscribeDetail": {
                JsonObject row = subscribes.get(q.get("Subscribe_ID"));
                return row == null ? result(400, null) : data(row);
            }
            case "GetBatchSubscribeList": {
                List<JsonObject> rows = new ArrayList<>();
                for (String key : str(json, "keys").split(",")) {
                    if (subscribes.containsKey(key)) rows.add(subscribes.get(key));
                }
                return data(page(rows));
            }
            case "AddSubscribe": {
                String id = UUID.randomUUID().toString();
                JsonObject row = json.deepCopy();
                row.remove("userId");
                row.addProperty("UserId", str(json, "userId"));
                row.addProperty("Subscribe_ID", id);
                row.addProperty("id", id);
                row.addProperty("LastVersion", 1);
                row.addProperty("Version", 1);
                row.addProperty("CreateDT", String.valueOf(now));
                row.addProperty("isdel", false);
                row.addProperty("updated", now);
                subscribes.put(id, row);
                return data(id);
            }
            case "UpdateSubscribe": {
                JsonObject row = subscribes.get(str(json, "Subscribe_ID"));
                if (row == null) return result(400, null);
                if (row.get("LastVersion").getAsInt() != json.get("lastVersion").getAsInt()) return result(201, null);
                for (String key : Arrays.asList("name", "timeHint", "startTime", "endTime", "type", "remark", "isSub", "createTime")) {
                    row.add(key, json.get(key));
                }
                row.addProperty("LastVersion", json.get("version").getAsInt());
                row.addProperty("Version", json.get("version").getAsInt());
                row.addProperty("updated", now);
                return data("");
            }
            case "DeleteSubscribe": {
                JsonObject row = subscribes.get(str(json, "Subscribe_ID"));
                if (row == null || !row.get("UserId").getAsString().equals(str(json, "UserId"))) return result(400, null);
                row.addProperty("isdel", true);
                row.addProperty("updated", now);
                return data("");
            }
            default:
                return null;
        }
    }

    /**
     * Merges the data an install kept before sign-in into the signed-in user's. When both hold
     * countdowns and the app has not said which side wins, the answer is 204 (a conflict); with
     * IsUseLogin=true the signed-in user's data stays as it is and the install's is dropped.
     */
    private static Object syncUser(String unLogin, String login, String useLogin) {
        List<String> mine = new ArrayList<>();
        List<JsonObject> theirs = new ArrayList<>();
        for (Map.Entry<String, JsonObject> row : subscribes.entrySet()) {
            String user = row.getValue().get("UserId").getAsString();
            if (user.equals(unLogin)) mine.add(row.getKey());
            if (user.equals(login)) theirs.add(row.getValue());
        }
        if (useLogin == null && !mine.isEmpty() && !theirs.isEmpty()) return result(204, null);
        for (String id : mine) {
            if ("true".equals(useLogin)) subscribes.remove(id);
            else subscribes.get(id).addProperty("UserId", login);
        }
        if ("false".equals(useLogin)) {
            for (JsonObject row : theirs) row.addProperty("isdel", true);
        }
        return data("");
    }

    private static Map<String, Object> page(List<JsonObject> rows) {
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("total", rows.size());
        page.put("page", 1);
        page.put("records", rows.size());
        page.put("pagesize", rows.size());
        page.put("version", "");
        page.put("rows", rows);
        return page;
    }

    /** The Code/Msg/Success/Data envelope. */
    private static Map<String, Object> data(Object data) {
        Map<String, Object> map = new HashMap<>();
        map.put("Code", 200);
        map.put("Msg", "");
        map.put("Success", true);
        map.put("Data", data);
        return map;
    }

    /** The Code/Msg/Detail envelope. */
    private static Map<String, Object> result(int code, Object detail) {
        Map<String, Object> map = new HashMap<>();
        map.put("Code", code);
        map.put("Msg", code == 200 ? "" : "error " + code);
        map.put("Detail", detail);
        return map;
    }

    private static Map<String, Object> price(String name, double price, double priceNow) {
        Map<String, Object> map = new HashMap<>();
        map.put("GoodsDescription", name);
        map.put("Price", price);
        map.put("PriceNow", priceNow);
        return map;
    }

    private static String str(JsonObject json, String key) {
        return json == null || !json.has(key) || json.get(key).isJsonNull() ? "" : json.get(key).getAsString();
    }

    /** The bytes of the first file part of a multipart body. */
    private static byte[] filePart(byte[] body, String type) {
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.UTF_8);
        int start = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), indexOf(body, "filename=".getBytes(StandardCharsets.UTF_8), 0)) + 4;
        int end = indexOf(body, boundary, start) - 2;
        return Arrays.copyOfRange(body, start, end);
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
