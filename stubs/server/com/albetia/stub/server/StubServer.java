/*
 * 替身（stand-in）：商家端 App 背后的 REST 服务器（发布版地址 http://api.shop.example/kitchen/），
 * 连同七牛式图片上传（UploadUtils）、图片回取和点评式地点搜索（MapUtils）。数据全在内存里，由请求算出。
 * 只监听 127.0.0.1。App 通过 DebugSwitch 的本地 API（getBaseUrl() 的值）找到它。
 *
 * 应答信封 {"ret":int,"msg":String,"data":...}：ret 1 成功，0 失败（msg 为中文提示），
 * 3 登录过期（/api/... 缺少或带了未知的 X-Auth-Token；sms、voice、register、changePwd 不需要）。
 * 日期按 fastjson 默认写成毫秒数。下面的路径都在 /kitchen 之后。
 *
 * App 的接口（facade）：
 *   POST   /login                     表单 username,password（密码或有效验证码）→ {user,token}
 *   POST   /logout                    头 X-Auth-Token → String
 *   GET    /api/sms/{mobile}          → String；验证码打印在控制台：[SMS] 13800000000 code 123456
 *   GET    /api/voice/{mobile}        → String；同上，打印 [VOICE] ...
 *   POST   /api/register              UserRequest{mobile,password,certCode} → {user,token}
 *   POST   /api/changePwd             UserRequest → {user,token}（旧 token 失效）
 *   POST   /api/users                 SetUserRequest{nickName,realName,headPic,gender} → User
 *   GET    /api/merchants/products?page&size → {merchant,products} 另带 KitchenResponse 的
 *                                      user,todayOrderCount,tomorrowOrderCount,todayTurnover,platformBulletins
 *                                      （getMerchantInfo、getMerchants、getMerchantAndProduct 都用它）
 *   GET    /api/merchants/products/removed?page&size → {merchant,products}（回收站）
 *   POST   /api/merchants             MerchantInfoRequest → Merchant（新建厨房，得到 rid）
 *   PUT    /api/merchants             MerchantInfoRequest → Merchant
 *   POST   /api/merchants/rest/{1休息|0开店}          → Merchant
 *   POST   /api/merchants/businessStatus/{1|2|3}     → Merchant（营业中/休息中/繁忙中）
 *   POST   /api/merchants/close/{1关店|0开店}          → Merchant（isClosed，一键关店）
 *   POST   /api/merchants/deliveryFree DeliveryFreeRequest{isDeliveryFree,deliveryFreeCondition} → Merchant
 *   POST   /api/products              ProductRequest 或同名字段的 Map（JSON 或表单）→ Product
 *   PUT    /api/products              同上，带 id → Product
 *   DELETE /api/products/{id}         → String（移到回收站；deleteProduct、removeProduct）
 *   POST   /api/products/recover/{id} → String
 *   POST   /api/products/{id}/available/{1|0} → Product
 *   POST   /api/products/{id}/main/{1|0}      → Product（招牌只有一个）
 *   POST   /api/products/sort         JSON 数组 [id,...] → String
 *   GET    /api/priceOffRules?type={0未开始|1进行中|2已结束} → List<PriceOffRule>
 *   POST   /api/priceOffRules         PriceOffRuleRequest{price,offPrice,beginDate,endDate,dailyLimitTimes} → PriceOffRule
 *   POST   /api/priceOffRules/{id}/disable → PriceOffRule
 *   GET    /api/orders/status/{s}?page&size → List<OrderDetail>；s=0 待处理（2，及未选配送的 3），
 *                                      2 未接单（公司配送待接单），3 等待配送（已选配送的 3、4、6），5 已完成（5、7），
 *                                      其他值按订单状态原样筛选；不带 page 时返回全部
 *                                      （queryOrderByStatus、queryOrderByStatusAndDay）
 *   GET    /api/orders/{id}           → OrderDetail
 *   POST   /api/orders/{id}/confirm   → Order（2 → 3，自提单 → 6）
 *   POST   /api/orders/{id}/cancel    → Order（1、2、3 → 7）
 *   POST   /api/orders/{id}/deliverGroup/{1自己|2公司} → Order（仅 3）
 *   POST   /api/orders/{id}/deliver   → Order（3 且自己配送 → 4）
 *   GET    /api/notices?from&size     → List<Notice>
 *   GET    /api/merchants/{rid}/comments?page&size → List<Comment>（一页顶层评论及其回复；size 缺省 20）
 *   POST   /api/merchants/comments    Comment{cid,orderId,content,star} → Comment（回复）
 *   GET    /api/account/summary       → AccountSummary
 *   GET    /api/transactionFlows?page&size → List<TransactionFlow>
 *   GET    /api/accounts              → List<Account>
 *   POST   /api/users/bankCard        BankCard → BankCard
 *   POST   /api/deviceToken, /api/devices  Device → String
 *   GET    /api/qiniu/token/yamichu   → String（上传凭证）
 *   POST   /api/feedback              {content} → String
 * 上传与地点（不套信封）：
 *   POST   /upload                    multipart：token, key（可选）, file → {"key","url"}；凭证不对时 401 {"error"}
 *   GET    /files/{key}               → 上传的字节
 *   GET    /poi?keyword&page(从 1 起)&size → {status:"OK",count,total_count,businesses:[{name,address,latitude,longitude}]}
 * 平台另一端（顾客、骑手、运营），不需要 token：
 *   POST   /stub/orders               mobile(商家账号), name, phone, address, distance, items, deliverPrice,
 *                                      paymentMethod(0在线|1现金), deliverMethod(0送餐|1自提), remark, expectDate → OrderDetail
 *   POST   /stub/orders/{id}/courier  deliveryManName, deliveryManMobile：第一次为骑手接单，第二次为取餐出发（→ 4）
 *   POST   /stub/orders/{id}/finish   → OrderDetail（4 或 6 → 5，记入流水与账户）
 *   POST   /stub/comments             orderId 或 mobile, nickName, content, star(1-5), headPic → Comment
 *   POST   /stub/notices              title, content, type(2为优惠), url → Notice
 *   POST   /stub/merchants/verify     mobile, status(1通过|2拒绝) → Merchant
 *
 * README 用法（表单或 JSON 均可）：
 *   java -cp target/test-classes:fastjson.jar com.albetia.stub.server.StubServer 8090
 *   curl -s http://127.0.0.1:8090/kitchen/api/sms/13800000000        # 控制台打印验证码
 *   curl -s -H 'Content-Type: application/json' -d '{"mobile":"13800000000","password":"123456","certCode":"<验证码>"}' \
 *        http://127.0.0.1:8090/kitchen/api/register
 *   curl -s -d mobile=13800000000 -d name=张先生 -d phone=13900000000 -d address=幸福路18号 -d distance=800 \
 *        --data-urlencode 'items=红烧肉:2,米饭:1:2' -d deliverPrice=5 -d paymentMethod=0 http://127.0.0.1:8090/kitchen/stub/orders
 *   curl -s -d deliveryManName=李师傅 -d deliveryManMobile=13700000000 http://127.0.0.1:8090/kitchen/stub/orders/1010/courier
 *   curl -s -X POST http://127.0.0.1:8090/kitchen/stub/orders/1010/finish
 *   curl -s -d orderId=1010 -d content=很好吃 -d star=5 http://127.0.0.1:8090/kitchen/stub/comments
 *   curl -s -d title=平台公告 -d content=本周起满减活动上线 -d type=2 http://127.0.0.1:8090/kitchen/stub/notices
 *   curl -s -d mobile=13800000000 -d status=1 http://127.0.0.1:8090/kitchen/stub/merchants/verify
 */
package com.albetia.stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    /**
     * Codes stay usable for five minutes (300000 ms); sendCode stores now plus this as the expiry.
     */
    private static final long CODE_TTL = 5 * 60 * 1000L;
    /**
     * An order placed without expectDate is due this long after it is placed.
     */
    private static final long HOUR = 3600 * 1000L;
    /** 地点搜索用的地址（虚构）：名称、地址、纬度、经度。 */
    private static final String[][] PLACES = {
            {"幸福里小区", "幸福路18号", "39.9151", "116.4039"},
            {"阳光花园", "阳光大道66号", "39.9213", "116.4107"},
            {"绿柳家园", "柳荫街9号", "39.9302", "116.3958"},
            {"和平大厦", "和平路200号", "39.9088", "116.4172"},
            {"春晖苑", "春晖路3号", "39.9027", "116.3899"},
            {"东湖商务中心", "东湖路88号", "39.9375", "116.4251"},
            {"西山美食街", "西山路12号", "39.9166", "116.3787"},
            {"南门菜市场", "南门外大街5号", "39.8974", "116.4012"},
            {"北苑家园", "北苑路101号", "39.9468", "116.4093"},
            {"文化创意园", "文化路21号", "39.9249", "116.3861"},
            {"科技园一期", "科技大道1号", "39.9412", "116.3715"},
            {"滨河小区", "滨河路33号", "39.9054", "116.4306"},
            {"金桥公寓", "金桥路7号", "39.9131", "116.4218"},
            {"翠竹园", "翠竹路15号", "39.9287", "116.3924"},
            {"长安小区", "长安街40号", "39.9079", "116.3976"},
            {"育才小学", "育才路2号", "39.9356", "116.4032"},
            {"枫林广场", "枫林路50号", "39.9192", "116.4364"},
            {"青年公寓", "青年路8号", "39.9425", "116.4187"},
            {"湖畔花园", "湖畔路19号", "39.9018", "116.4125"},
            {"星光影城", "星光大道6号", "39.9323", "116.4285"},
            {"百合小区", "百合街11号", "39.8996", "116.3843"},
    };

    private final HttpServer server;
    /**
     * Only used to draw six-digit verification codes.
     */
    private final Random random = new Random();
    /**
     * Shared id counter; next pre-increments it, so the first id handed out is 1001, and it is
     * never reset while the server runs.
     */
    private long seq = 1000;
    /**
     * Accounts keyed by mobile number, in registration order; the comment lookup by rid walks this
     * order.
     */
    private final Map<String, Shop> shops = new LinkedHashMap<>();
    /**
     * Login token to account. An account can hold several tokens at once, since each login adds
     * one; logout removes one token and changePwd removes all of the account's tokens.
     */
    private final Map<String, Shop> tokens = new HashMap<>();
    /**
     * Mobile to {code, expiry millis as a decimal string}. One entry per number: a new SMS or
     * voice code replaces the earlier one, so only the latest code can be used.
     */
    private final Map<String, String[]> codes = new HashMap<>();
    /**
     * Every account's orders keyed by id, in creation order; the order tabs build their lists
     * newest first from this order.
     */
    private final Map<Long, Deal> orders = new LinkedHashMap<>();
    /**
     * Platform notices shared by all accounts, oldest first; readers reverse the list or walk it
     * backwards to get the newest.
     */
    private final List<JSONObject> notices = new ArrayList<>();
    /**
     * Upload tokens from any account; an upload only checks membership here, so a token is not
     * bound to the account that asked for it.
     */
    private final Set<String> uploadTokens = new HashSet<>();
    /**
     * Uploaded bytes by sanitized key; an upload with an existing key replaces the stored bytes.
     */
    private final Map<String, byte[]> files = new HashMap<>();

    /** 一个账号：用户、它的厨房及厨房的一切。 */
    static final class Shop {
        /**
         * Sent back as this same object by login, register and /api/users, so later edits show up
         * in later replies.
         */
        final JSONObject user = new JSONObject();
        /**
         * Compared as plain text by login.
         */
        String password;
        /**
         * rid 0 means no kitchen has been created yet; product and rule routes, orders, comments
         * and verification all refuse such an account.
         */
        final JSONObject merchant = new JSONObject();
        /**
         * Menu display order, rewritten by /api/products/sort. Deleted dishes stay here with
         * removed=true and keep their place.
         */
        final List<JSONObject> products = new ArrayList<>();
        /**
         * Top-level comments have no cid; a reply carries its parent's id as cid, and a kitchen
         * holds at most one reply per parent because a new reply replaces the old one.
         */
        final List<JSONObject> comments = new ArrayList<>();
        /**
         * Rules are never removed; disabling only adds the id to disabledRules, which makes rule()
         * report type 2.
         */
        final List<JSONObject> rules = new ArrayList<>();
        final Set<Long> disabledRules = new HashSet<>();
        final List<JSONObject> flows = new ArrayList<>();
        /**
         * Keyed by the uuid field as a string; a body without uuid is stored under "null", and the
         * same key replaces the earlier body.
         */
        final Map<String, JSONObject> devices = new LinkedHashMap<>();
        final List<String> feedback = new ArrayList<>();
        /**
         * Null until /api/users/bankCard is called; the account summary passes it through as is.
         */
        JSONObject bankCard;
    }

    /** 一笔订单：Order、明细、各明细对应的菜品 id、用到的满减规则和完成时间。 */
    static final class Deal {
        final Shop shop;
        /**
         * The Order JSON whose status field drives every transition; placeOrder sets its fields,
         * and only status, delivery and courier fields change afterwards.
         */
        final JSONObject order;
        final List<JSONObject> items = new ArrayList<>();
        /**
         * Parallel to items: entry i is the product id of line i, matched by dish name when the
         * order was placed.
         */
        final List<Long> productIds = new ArrayList<>();
        /**
         * Id of the price-off rule applied, or null; rule() counts only orders whose ruleId equals
         * its id.
         */
        Long ruleId;
        Date finishDate;

        Deal(Shop shop, JSONObject order) { this.shop = shop; this.order = order; }

        /**
         * A new wrapper each call around the live order and items, so it always shows the current
         * state.
         */
        JSONObject detail() { return new JSONObject().fluentPut("order", order).fluentPut("items", items); }

        int status() { return order.getIntValue("status"); }
    }

    /** 失败应答：ret 与提示，http 为 HTTP 状态码。 */
    static final class Fail extends RuntimeException {
        /**
         * Goes into the envelope's ret: 0 for business errors, 3 for an expired login.
         */
        final int ret;
        /**
         * HTTP status sent with the envelope. fail() keeps 200, so clients must read ret; 404
         * marks unknown routes or files and 400 a missing multipart boundary.
         */
        final int http;

        Fail(int ret, String msg, int http) { super(msg); this.ret = ret; this.http = http; }
    }

    /** 不套信封的应答（上传、文件、地点搜索）。 */
    static final class Raw {
        final int http;
        final String type;
        final byte[] body;

        Raw(int http, String type, byte[] body) { this.http = http; this.type = type; this.body = body; }

        /**
         * Serialized by fastjson into UTF-8 bytes; handle sends these as is, with no envelope.
         */
        static Raw json(int http, Object o) {
            return new Raw(http, "application/json; charset=UTF-8", JSON.toJSONString(o).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** 一个请求：方法、/kitchen 之后的路径、查询参数、请求体和从路径取出的参数。 */
    static final class Req {
        final String method;
        /**
         * Request path with the /kitchen prefix cut off, e.g. /kitchen/api/sms/13812345678 gives
         * /api/sms/13812345678; every route pattern is written against this form.
         */
        final String path;
        final String type;
        /**
         * Null when the X-Auth-Token header is absent; route then answers ret 3 for /api/ paths
         * that need a login.
         */
        final String token;
        final Map<String, String> query;
        final byte[] raw;
        /**
         * Path segments caught by the last successful on(); a failed match leaves them untouched.
         */
        final List<String> args = new ArrayList<>();
        /**
         * Set by route only after the token check; kitchen and orderAction read it.
         */
        Shop shop;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase();
            path = ex.getRequestURI().getPath().substring("/kitchen".length());
            String t = ex.getRequestHeaders().getFirst("Content-Type");
            // Never null, so the contains() checks in json() and the boundary lookup in multipart
            // need no null test.
            type = t == null ? "" : t;
            token = ex.getRequestHeaders().getFirst("X-Auth-Token");
            query = form(ex.getRequestURI().getRawQuery());
            // The whole body is buffered here, outside the lock that route runs under.
            raw = readAll(ex.getRequestBody());
        }

        /** 方法与路径相符时为真；模式里的 * 各取一段放进 args。 */
        boolean on(String m, String pattern) {
            if (!method.equals(m)) return false;
            String[] p = pattern.split("/"), a = path.split("/");
            if (p.length != a.length) return false;
            List<String> got = new ArrayList<>();
            for (int i = 0; i < p.length; i++) {
                if (p[i].equals("*")) got.add(a[i]);
                else if (!p[i].equals(a[i])) return false;
            }
            // args are replaced only after the whole pattern matched, so earlier captures survive
            // failed tries.
            args.clear();
            args.addAll(got);
            return true;
        }

        String arg(int i) { return args.get(i); }

        long id(int i) {
            // A non-numeric segment answers ret 0 with 参数错误 instead of a 500.
            try {
                return Long.parseLong(args.get(i));
            } catch (NumberFormatException e) {
                throw fail("参数错误");
            }
        }

        int q(String key, int def) {
            try {
                // A missing key gives def; a present but non-numeric value, including an empty one
                // such as page=, fails with ret 0.
                return query.containsKey(key) ? Integer.parseInt(query.get(key)) : def;
            } catch (NumberFormatException e) {
                throw fail("参数错误");
            }
        }

        String text() { return new String(raw, StandardCharsets.UTF_8); }

        /** 请求体：表单或 JSON 对象，统一成 JSONObject。 */
        JSONObject json() {
            // Form fields all arrive as strings; fastjson's getIntValue, getLong, getDate and the
            // like convert them, so handlers read forms and JSON bodies the same way.
            if (type.contains("x-www-form-urlencoded")) return new JSONObject(new HashMap<String, Object>(form(text())));
            String t = text().trim();
            // Any non-form body is read as JSON whatever its content type; an empty one becomes an
            // empty object, so every optional field reads as null.
            if (t.isEmpty()) return new JSONObject();
            Object o;
            try {
                o = JSON.parse(t);
            } catch (RuntimeException e) {
                throw fail("请求格式错误");
            }
            // Arrays and plain values are rejected; /api/products/sort, which sends an array,
            // reads text() itself.
            if (!(o instanceof JSONObject)) throw fail("请求格式错误");
            return (JSONObject) o;
        }
    }

    private StubServer(int port) throws IOException {
        // Bound to loopback only; port 0 asks the system for a free port, which getPort then
        // reports, and backlog 0 leaves the queue length to the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        // Every path under /kitchen goes to handle; nothing is served until start calls
        // server.start().
        server.createContext("/kitchen", this::handle);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.server.start();
        return s;
    }

    public int getPort() { return server.getAddress().getPort(); }

    public String getBaseUrl() { return "http://127.0.0.1:" + getPort() + "/kitchen"; }

    public void stop() { server.stop(0); }

    /** 最近发给该手机号、尚未用掉的验证码（测试读它，代替短信）；没有时为 null。 */
    public synchronized String codeOf(String mobile) {
        String[] c = codes.get(mobile);
        return c == null ? null : c[0];
    }

    /** 该手机号的商家登记过的设备（deviceToken、devices；测试核对用）。 */
    public synchronized List<JSONObject> devicesOf(String mobile) { return new ArrayList<>(shops.get(mobile).devices.values()); }

    /** 该手机号的商家发来的反馈（测试核对用）。 */
    public synchronized List<String> feedbackOf(String mobile) { return shops.get(mobile).feedback; }

    public static void main(String[] args) throws IOException {
        // Port defaults to 8090; a non-numeric argument throws NumberFormatException before
        // anything is bound.
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("StubServer listening on " + s.getBaseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        int http = 200;
        String type = "application/json; charset=UTF-8";
        byte[] out;
        try {
            Req r = new Req(ex);
            Object data;
            // route runs under the lock so each request sees and changes all state as one step.
            synchronized (this) {
                data = route(r);
            }
            // Raw results (upload, files, poi) go out with their own status and type; anything
            // else is wrapped as ret 1 with msg 成功.
            if (data instanceof Raw) {
                Raw raw = (Raw) data;
                http = raw.http;
                type = raw.type;
                out = raw.body;
            } else {
                out = envelope(1, "成功", data);
            }
        } catch (Fail f) {
            http = f.http;
            out = envelope(f.ret, f.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            http = 500;
            out = envelope(0, "服务器内部错误", null);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(http, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private static byte[] envelope(int ret, String msg, Object data) {
        // An ordered JSONObject keeps ret, msg, data in that order. fastjson leaves out null
        // values by default, so failure envelopes carry only ret and msg.
        JSONObject e = new JSONObject(true).fluentPut("ret", ret).fluentPut("msg", msg).fluentPut("data", data);
        return e.toJSONString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * ret 0 with HTTP 200: the usual business error, visible only in the envelope.
     */
    static Fail fail(String msg) { return new Fail(0, msg, 200); }

    private static void check(boolean ok, String msg) { if (!ok) throw fail(msg); }

    private Object route(Req r) {
        // The order of checks decides what needs a login: everything matched before the token
        // check (login, logout, codes, register, changePwd, upload, files, poi and /stub/) is
        // open, and sms, voice, register and changePwd skip the check only because they match
        // first.
        if (r.on("POST", "/login")) return login(r.json());
        if (r.on("POST", "/logout")) {
            // Removing an unknown or missing token changes nothing, so logout always succeeds.
            tokens.remove(r.token);
            return "已退出";
        }
        if (r.on("GET", "/api/sms/*")) return sendCode(r.arg(0), "SMS");
        if (r.on("GET", "/api/voice/*")) return sendCode(r.arg(0), "VOICE");
        if (r.on("POST", "/api/register")) return register(r.json());
        if (r.on("POST", "/api/changePwd")) return changePwd(r.json());
        if (r.on("POST", "/upload")) return upload(r);
        if (r.on("GET", "/files/*")) {
            byte[] b = files.get(r.arg(0));
            // A missing file answers with an enveloped error and HTTP 404, unlike the raw bytes of
            // a hit.
            if (b == null) throw new Fail(0, "文件不存在", 404);
            // Content type is guessed from the key's extension by the JDK's file-name map; an
            // unknown extension falls back to octet-stream.
            String t = URLConnection.guessContentTypeFromName(r.arg(0));
            return new Raw(200, t == null ? "application/octet-stream" : t, b);
        }
        if (r.on("GET", "/poi")) return poi(r);
        if (r.path.startsWith("/stub/")) return platform(r);
        if (!r.path.startsWith("/api/")) throw new Fail(0, "接口不存在", 404);

        Shop s = r.token == null ? null : tokens.get(r.token);
        // A missing header and an unknown or logged-out token are treated alike: ret 3 with HTTP
        // 200.
        if (s == null) throw new Fail(3, "登录已过期，请重新登录", 200);
        r.shop = s;
        if (r.on("POST", "/api/users")) return changeUser(s, r.json());
        // Dispatch by prefix only; the sub-router ends with its own 404 when no exact route
        // matches, e.g. /api/productsX.
        if (r.path.startsWith("/api/merchants") || r.path.startsWith("/api/products")
                || r.path.startsWith("/api/priceOffRules")) return kitchen(r);
        if (r.path.startsWith("/api/orders")) return orderAction(r);
        if (r.on("GET", "/api/notices")) {
            List<JSONObject> all = new ArrayList<>(notices);
            Collections.reverse(all);
            // Newest first; from is an item offset, not a page: from=5&size=5 gives the sixth to
            // tenth newest notices, and a missing size returns all.
            return slice(all, r.q("from", 0), r.q("size", 0));
        }
        if (r.on("GET", "/api/account/summary")) return summary(s);
        if (r.on("GET", "/api/transactionFlows")) {
            List<JSONObject> all = new ArrayList<>(s.flows);
            Collections.reverse(all);
            int size = r.q("size", 0);
            // Here page counts pages: page=1&size=10 gives the eleventh to twentieth newest flows;
            // without size the whole list comes back.
            return slice(all, r.q("page", 0) * size, size);
        }
        if (r.on("GET", "/api/accounts")) return accounts(s);
        if (r.on("POST", "/api/users/bankCard")) {
            JSONObject b = r.json();
            // cardNo must be 12 to 19 digits; notBlank runs first so a missing number fails with
            // the message instead of a NullPointerException.
            check(notBlank(b.getString("cardNo")) && b.getString("cardNo").matches("\\d{12,19}"), "请填写正确的银行卡号");
            check(notBlank(b.getString("name")), "请填写持卡人姓名");
            check(notBlank(b.getString("bankName")), "请选择开户银行");
            // A fresh object each time, so fields left out of this request are dropped from the
            // old card rather than kept.
            s.bankCard = new JSONObject();
            copy(b, s.bankCard, "cardNo", "name", "bankName", "binCode", "branch", "idNo");
            return s.bankCard;
        }
        if (r.on("POST", "/api/deviceToken") || r.on("POST", "/api/devices")) {
            JSONObject b = r.json();
            s.devices.put(String.valueOf(b.getString("uuid")), b);
            return "已登记";
        }
        if (r.on("GET", "/api/qiniu/token/yamichu")) {
            // Upload tokens are yamichu: followed by 32 hex digits from a random UUID.
            String t = "yamichu:" + UUID.randomUUID().toString().replace("-", "");
            uploadTokens.add(t);
            return t;
        }
        if (r.on("POST", "/api/feedback")) {
            String content = r.json().getString("content");
            check(notBlank(content), "请填写反馈内容");
            s.feedback.add(content);
            System.out.println("[FEEDBACK] " + s.user.getString("mobile") + " " + content);
            return "感谢您的反馈";
        }
        throw new Fail(0, "接口不存在", 404);
    }

    // ---------------------------------------------------------------- 账号

    private Object sendCode(String mobile, String channel) {
        // Mobile must be 1 followed by ten digits; it need not belong to a registered account, so
        // codes can be sent before register.
        check(mobile.matches("1\\d{10}"), "手机号格式不正确");
        // Zero-padded to six digits: a draw of 4321 becomes 004321.
        String code = String.format("%06d", random.nextInt(1000000));
        // Replaces any earlier code for the number, whether it came by SMS or voice.
        codes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_TTL)});
        System.out.println("[" + channel + "] " + mobile + " code " + code);
        return "验证码已发送";
    }

    /** 验证码对且未过期时用掉它并返回真。 */
    private boolean useCode(String mobile, String code) {
        String[] c = codes.get(mobile);
        // A wrong code leaves the stored one in place, so the user can retry until it expires; a
        // null code or no stored code also fails.
        if (c == null || code == null || !c[0].equals(code) || Long.parseLong(c[1]) < System.currentTimeMillis()) return false;
        // Single use: a code that succeeded cannot be used again for register, changePwd or login.
        codes.remove(mobile);
        return true;
    }

    private JSONObject issue(Shop s) {
        // Each call adds a new token; tokens from earlier logins stay valid.
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, s);
        return new JSONObject().fluentPut("user", s.user).fluentPut("token", t);
    }

    private Object login(JSONObject b) {
        String mobile = b.getString("username"), pwd = b.getString("password");
        Shop s = mobile == null ? null : shops.get(mobile);
        check(s != null, "该手机号尚未注册");
        // The stored password is tried first, so a correct password never consumes a pending code;
        // only when it differs is pwd tried, and used up, as a verification code.
        check(pwd != null && (pwd.equals(s.password) || useCode(mobile, pwd)), "密码或验证码错误");
        return issue(s);
    }

    private Object register(JSONObject b) {
        String mobile = b.getString("mobile"), pwd = b.getString("password");
        check(mobile != null && mobile.matches("1\\d{10}"), "手机号格式不正确");
        check(!shops.containsKey(mobile), "该手机号已注册");
        // The code is checked last, so a request refused for format, a duplicate or a short
        // password leaves the code usable.
        check(notBlank(pwd) && pwd.length() >= 6, "密码至少6位");
        check(useCode(mobile, b.getString("certCode")), "验证码错误或已过期");
        Shop s = new Shop();
        s.password = pwd;
        // Default nickname is 厨友 plus the last four digits: 13812345678 gives 厨友5678. Gender
        // starts at 0.
        s.user.fluentPut("uid", next()).fluentPut("mobile", mobile).fluentPut("nickName", "厨友" + mobile.substring(7))
                .fluentPut("realName", "").fluentPut("gender", 0).fluentPut("city", "");
        // rid 0 and approved false: the account has no kitchen and cannot create price-off rules
        // until /stub/merchants/verify approves it.
        s.merchant.fluentPut("rid", 0L).fluentPut("pictures", "").fluentPut("isRest", false).fluentPut("isClosed", false)
                .fluentPut("businessStatus", 1).fluentPut("verifyStatus", 0).fluentPut("approved", false)
                .fluentPut("isDeliveryFree", false).fluentPut("deliveryFreeCondition", 0).fluentPut("supportDelivery", true)
                .fluentPut("selfPickup", false).fluentPut("messHall", false).fluentPut("countOfMessHall", 0);
        shops.put(mobile, s);
        return issue(s);
    }

    private Object changePwd(JSONObject b) {
        String mobile = b.getString("mobile"), pwd = b.getString("password");
        Shop s = mobile == null ? null : shops.get(mobile);
        check(s != null, "该手机号尚未注册");
        check(notBlank(pwd) && pwd.length() >= 6, "密码至少6位");
        check(useCode(mobile, b.getString("certCode")), "验证码错误或已过期");
        s.password = pwd;
        // Drops every token that maps to this account, so all sessions end, then issues one new
        // token.
        tokens.values().removeAll(Collections.singleton(s));
        return issue(s);
    }

    private Object changeUser(Shop s, JSONObject b) {
        // Keys are checked only when present, so a partial update is allowed; gender can only be
        // set to 1 or 2, never back to the 0 given at registration.
        if (b.containsKey("nickName")) check(notBlank(b.getString("nickName")), "请输入名字");
        if (b.containsKey("gender")) check(b.getIntValue("gender") == 1 || b.getIntValue("gender") == 2, "性别不正确");
        copy(b, s.user, "nickName", "realName", "headPic", "gender");
        // The avatar is mirrored into the kitchen on every call once the user has one.
        if (s.user.containsKey("headPic")) s.merchant.put("headPic", s.user.getString("headPic"));
        return s.user;
    }

    // ---------------------------------------------------------------- 厨房、菜品、满减

    private Object kitchen(Req r) {
        Shop s = r.shop;
        JSONObject m = s.merchant;
        if (r.on("GET", "/api/merchants/products") || r.on("GET", "/api/merchants/products/removed")) {
            // Both list routes share this branch; only the active list adds the dashboard fields
            // below.
            boolean removed = r.path.endsWith("/removed");
            List<JSONObject> list = new ArrayList<>();
            // product() recomputes soldCount, isNew and restCount and stores them on each dish, so
            // the stored dish carries the latest counts.
            for (JSONObject p : s.products) if (p.getBooleanValue("removed") == removed) list.add(product(s, p));
            int size = r.q("size", 0);
            JSONObject k = new JSONObject().fluentPut("merchant", m).fluentPut("products", slice(list, r.q("page", 0) * size, size));
            if (removed) return k;
            int today = 0, tomorrow = 0;
            double turnover = 0;
            for (Deal d : orders.values()) {
                if (d.shop != s) continue;
                Date expect = d.order.getDate("expectDate");
                // Counted by expectDate for orders in status 2 to 6, so finished orders (5) count
                // and cancelled ones (7) do not.
                if (d.status() >= 2 && d.status() <= 6 && expect != null) {
                    if (sameDay(expect, 0)) today++;
                    if (sameDay(expect, 1)) tomorrow++;
                }
                // Turnover uses finishDate and the order's price, which already has the discount
                // taken off and the delivery fee added.
                if (d.finishDate != null && sameDay(d.finishDate, 0)) turnover += d.order.getDoubleValue("price");
            }
            List<JSONObject> bulletins = new ArrayList<>();
            // Up to five newest notices, with only title, url and createDate.
            for (int i = notices.size() - 1; i >= 0 && bulletins.size() < 5; i--) {
                JSONObject n = notices.get(i);
                bulletins.add(new JSONObject().fluentPut("title", n.get("title")).fluentPut("url", n.get("url"))
                        .fluentPut("createDate", n.get("createDate")));
            }
            return k.fluentPut("user", s.user).fluentPut("todayOrderCount", today).fluentPut("tomorrowOrderCount", tomorrow)
                    .fluentPut("todayTurnover", round(turnover)).fluentPut("platformBulletins", bulletins);
        }
        if (r.on("POST", "/api/merchants") || r.on("PUT", "/api/merchants")) {
            JSONObject b = r.json();
            // created means a kitchen exists. POST on an existing kitchen updates it like PUT; PUT
            // before any POST is refused.
            boolean created = m.getLongValue("rid") != 0;
            check(r.method.equals("POST") || created, "请先创建厨房");
            // A name is required on create; an update may leave it out but may not send it blank.
            check(notBlank(b.getString("name")) || (created && !b.containsKey("name")), "请填写厨房名称");
            copy(b, m, "name", "phone", "address", "latitude", "longitude", "bulletin", "businessHours", "businessDayPerWeek",
                    "description", "goodCuisine", "pictures", "supportDelivery", "selfPickup", "messHall", "countOfMessHall");
            if (!created) {
                long rid = next();
                // merchantNo is K plus 100000 + rid: rid 1002 gives K101002.
                m.fluentPut("rid", rid).fluentPut("merchantNo", "K" + (100000 + rid));
            }
            return m;
        }
        if (r.on("POST", "/api/merchants/rest/*")) {
            // rest/0 reopens (isRest false, status 1); any other number rests (isRest true, status
            // 2), so rest/5 also rests.
            boolean open = r.id(0) == 0;
            return m.fluentPut("isRest", !open).fluentPut("businessStatus", open ? 1 : 2);
        }
        if (r.on("POST", "/api/merchants/businessStatus/*")) {
            int st = (int) r.id(0);
            check(st >= 1 && st <= 3, "营业状态不正确");
            // isRest follows status 2 so both fields agree with what the rest route writes.
            return m.fluentPut("businessStatus", st).fluentPut("isRest", st == 2);
        }
        // close/1 closes; any other number opens.
        if (r.on("POST", "/api/merchants/close/*")) return m.fluentPut("isClosed", r.id(0) == 1);
        if (r.on("POST", "/api/merchants/deliveryFree")) {
            JSONObject b = r.json();
            boolean free = b.getBooleanValue("isDeliveryFree");
            if (free) {
                check(b.getInteger("deliveryFreeCondition") != null, "请填写满免金额");
                // The condition is an integer and must be above 3, so 4 is the lowest accepted.
                // Turning free delivery off keeps the old condition and only clears the flag.
                check(b.getIntValue("deliveryFreeCondition") > 3, "金额必须大于3元");
                m.put("deliveryFreeCondition", b.getIntValue("deliveryFreeCondition"));
            }
            return m.fluentPut("isDeliveryFree", free);
        }
        if (r.on("GET", "/api/merchants/*/comments")) {
            Shop owner = null;
            // Comments of any kitchen can be read, not only the caller's; the last account whose
            // rid matches wins.
            for (Shop o : shops.values()) if (o.merchant.getLongValue("rid") == r.id(0)) owner = o;
            // rid 0 is refused explicitly because every account without a kitchen has rid 0.
            check(owner != null && r.id(0) != 0, "厨房不存在");
            List<JSONObject> top = new ArrayList<>();
            // Top-level comments only, inserted at the front so the newest comes first.
            for (JSONObject c : owner.comments) if (c.get("cid") == null) top.add(0, c);
            int size = r.q("size", 20);
            List<JSONObject> out = new ArrayList<>(slice(top, r.q("page", 0) * size, size));
            // Iterates a copy because replies are appended to out: the result is the page of
            // top-level comments followed by their replies, so clients pair them by cid.
            for (JSONObject c : new ArrayList<>(out)) {
                JSONObject reply = replyOf(owner, c.getLongValue("id"));
                if (reply != null) out.add(reply);
            }
            return out;
        }
        if (r.on("POST", "/api/merchants/comments")) {
            JSONObject b = r.json();
            Long cid = b.getLong("cid");
            JSONObject parent = null;
            // The parent must be a top-level comment of the caller's own kitchen.
            for (JSONObject c : s.comments) if (cid != null && c.get("cid") == null && cid.equals(c.getLong("id"))) parent = c;
            check(parent != null, "评论不存在");
            check(notBlank(b.getString("content")), "请输入回复内容");
            // Removes the earlier reply, if any (removing null does nothing), so each comment
            // keeps at most one reply.
            s.comments.remove(replyOf(s, cid));
            // Replies are signed with the kitchen name, or the user's nickname while the kitchen
            // has none.
            String name = notBlank(m.getString("name")) ? m.getString("name") : s.user.getString("nickName");
            JSONObject reply = new JSONObject().fluentPut("id", next()).fluentPut("cid", cid).fluentPut("orderId", parent.get("orderId"))
                    .fluentPut("nickName", name).fluentPut("headPic", s.user.get("headPic")).fluentPut("content", b.getString("content"))
                    .fluentPut("star", b.getInteger("star")).fluentPut("publishDate", new Date());
            s.comments.add(reply);
            return reply;
        }
        // Every route below needs a created kitchen; the merchant and comment routes above do not.
        check(m.getLongValue("rid") != 0, "您还没有编辑厨房信息，请先编辑厨房");
        if (r.on("POST", "/api/products") || r.on("PUT", "/api/products")) {
            JSONObject b = r.json();
            JSONObject p;
            if (r.method.equals("POST")) {
                check(notBlank(b.getString("name")), "请填写菜名");
                // New dishes start available, not main, not removed and with supplyPerDay 0, which
                // leaves no stock for today's orders until it is raised. The id is drawn from the
                // shared counter even if the price check below fails.
                p = new JSONObject().fluentPut("id", next()).fluentPut("main", false).fluentPut("available", true)
                        .fluentPut("removed", false).fluentPut("isSpecial", false).fluentPut("supplyPerDay", 0L);
            } else {
                // PUT needs the id of one of the caller's dishes; a missing id reads as 0 and
                // fails as 菜品不存在.
                p = productOf(s, b.getLongValue("id"));
                check(!b.containsKey("name") || notBlank(b.getString("name")), "请填写菜名");
            }
            for (String k : new String[]{"name", "summary", "tags", "deal", "pictures"}) if (b.containsKey(k)) p.put(k, b.getString(k));
            if (b.containsKey("price")) p.put("price", b.getDouble("price"));
            if (b.containsKey("supplyPerDay")) p.put("supplyPerDay", b.getLongValue("supplyPerDay"));
            if (b.containsKey("aheadOfTime")) p.put("aheadOfTime", b.getIntValue("aheadOfTime"));
            // Checked after merging, so a PUT without price passes when the stored dish already
            // has one.
            check(p.getDoubleValue("price") > 0, "请填写价格");
            // A POST dish is stored only after every check has passed.
            if (r.method.equals("POST")) s.products.add(p);
            // main=true moves the signature mark to this dish; main=false or no main leaves the
            // current mark alone.
            if (b.getBooleanValue("main")) setMain(s, p);
            return product(s, p);
        }
        if (r.on("DELETE", "/api/products/*")) {
            // Soft delete: the dish keeps its place and its orders and loses the signature mark,
            // which recover does not give back.
            productOf(s, r.id(0)).fluentPut("removed", true).put("main", false);
            return "删除成功";
        }
        if (r.on("POST", "/api/products/recover/*")) {
            productOf(s, r.id(0)).put("removed", false);
            return "恢复成功";
        }
        // available/1 enables; any other number disables.
        if (r.on("POST", "/api/products/*/available/*")) return product(s, productOf(s, r.id(0)).fluentPut("available", r.id(1) == 1));
        if (r.on("POST", "/api/products/*/main/*")) {
            JSONObject p = productOf(s, r.id(0));
            if (r.id(1) == 1) setMain(s, p);
            else p.put("main", false);
            return product(s, p);
        }
        if (r.on("POST", "/api/products/sort")) {
            List<Long> ids;
            try {
                // The body is read as a raw JSON array of ids, not through json().
                ids = JSON.parseArray(r.text(), Long.class);
            } catch (RuntimeException e) {
                throw fail("请求格式错误");
            }
            check(ids != null, "请求格式错误");
            List<JSONObject> sorted = new ArrayList<>();
            // Every id must be one of the caller's dishes, or productOf fails before the list is
            // touched; repeated ids count once.
            for (Long id : ids) if (!sorted.contains(productOf(s, id))) sorted.add(productOf(s, id));
            // Dishes left out keep their relative order after the listed ones: [A,B,C,D] sorted
            // with [C,A] becomes [C,A,B,D].
            for (JSONObject p : s.products) if (!sorted.contains(p)) sorted.add(p);
            s.products.clear();
            s.products.addAll(sorted);
            return "排序成功";
        }
        if (r.on("GET", "/api/priceOffRules")) {
            List<JSONObject> out = new ArrayList<>();
            // Newest rule first; without a type parameter all rules are returned, each with its
            // computed type.
            for (int i = s.rules.size() - 1; i >= 0; i--) {
                JSONObject rule = rule(s, s.rules.get(i));
                if (!r.query.containsKey("type") || rule.getIntValue("type") == r.q("type", 0)) out.add(rule);
            }
            return out;
        }
        if (r.on("POST", "/api/priceOffRules")) {
            JSONObject b = r.json();
            check(m.getBooleanValue("approved"), "厨房审核通过后才能参加活动");
            int price = b.getIntValue("price"), off = b.getIntValue("offPrice");
            check(price > 0 && off > 0, "请填写满减金额");
            // Threshold and discount are integers and the discount must be strictly below the
            // threshold: 满50减5 passes, 满50减50 fails.
            check(off < price, "立减金额必须小于订单需满金额");
            Date begin = b.getDate("beginDate"), end = b.getDate("endDate");
            // Dates are converted by fastjson's getDate; the end must be strictly after the start.
            check(begin != null && end != null && end.after(begin), "请选择活动时间");
            JSONObject rule = new JSONObject().fluentPut("id", next()).fluentPut("price", price).fluentPut("offPrice", off)
                    .fluentPut("beginDate", begin).fluentPut("endDate", end).fluentPut("dailyLimitTimes", b.getIntValue("dailyLimitTimes"));
            s.rules.add(rule);
            return rule(s, rule);
        }
        if (r.on("POST", "/api/priceOffRules/*/disable")) {
            for (JSONObject rule : s.rules) {
                if (rule.getLongValue("id") == r.id(0)) {
                    // Disabling only marks the id; the rule stays listed with type 2, and
                    // disabling it again changes nothing.
                    s.disabledRules.add(r.id(0));
                    return rule(s, rule);
                }
            }
            throw fail("活动不存在");
        }
        throw new Fail(0, "接口不存在", 404);
    }

    private JSONObject productOf(Shop s, long id) {
        // Looks only at the caller's own dishes; an unknown id fails with ret 0.
        for (JSONObject p : s.products) if (p.getLongValue("id") == id) return p;
        throw fail("菜品不存在");
    }

    private void setMain(Shop s, JSONObject main) {
        // Compares by identity, so exactly one dish is main afterwards.
        for (JSONObject p : s.products) p.put("main", p == main);
    }

    /** 菜品连同由订单算出的总售出、今日余量和“新品”（还没卖出过）。 */
    private JSONObject product(Shop s, JSONObject p) {
        int sold = 0, today = 0;
        long id = p.getLongValue("id");
        for (Deal d : orders.values()) {
            // Cancelled orders (7) are skipped; every other status counts, pending and finished
            // alike.
            if (d.shop != s || d.status() == 7) continue;
            for (int i = 0; i < d.items.size(); i++) {
                if (d.productIds.get(i) != id) continue;
                int q = d.items.get(i).getIntValue("quantity");
                sold += q;
                if (sameDay(d.order.getDate("expectDate"), 0)) today += q;
            }
        }
        // Writes the counts into the stored dish as well as returning it. Example: supplyPerDay 10
        // with 3 and 4 portions due today gives restCount 3; with supplyPerDay 0 restCount stays
        // 0.
        return p.fluentPut("soldCount", sold).fluentPut("isNew", sold == 0)
                .fluentPut("restCount", (int) Math.max(0, p.getLongValue("supplyPerDay") - today));
    }

    /** 满减规则连同它的类型（0 未开始，1 进行中，2 已结束或已失效）和用过它的订单数。 */
    private JSONObject rule(Shop s, JSONObject rule) {
        long now = System.currentTimeMillis(), id = rule.getLongValue("id");
        // Disabled or ended rules are 2 even if they never started; otherwise a future start gives
        // 0 and anything else 1.
        int type = s.disabledRules.contains(id) || rule.getDate("endDate").getTime() < now ? 2
                : rule.getDate("beginDate").getTime() > now ? 0 : 1;
        int count = 0, today = 0, yesterday = 0;
        for (Deal d : orders.values()) {
            // Counts orders that used the rule, skipping cancelled ones; curDateOrder and
            // lastDateOrder go by the order's createDate today and yesterday.
            if (d.ruleId == null || d.ruleId != id || d.status() == 7) continue;
            count++;
            if (sameDay(d.order.getDate("createDate"), 0)) today++;
            if (sameDay(d.order.getDate("createDate"), -1)) yesterday++;
        }
        return rule.fluentPut("type", type).fluentPut("orderCount", count).fluentPut("curDateOrder", today)
                .fluentPut("lastDateOrder", yesterday);
    }

    private JSONObject replyOf(Shop s, long cid) {
        // The first reply with this cid, or null when the comment has none.
        for (JSONObject c : s.comments) if (c.get("cid") != null && c.getLongValue("cid") == cid) return c;
        return null;
    }

    // ---------------------------------------------------------------- 订单

    private Object orderAction(Req r) {
        Shop s = r.shop;
        if (r.on("GET", "/api/orders/status/*")) {
            int code = (int) r.id(0);
            List<JSONObject> all = new ArrayList<>();
            // add(0) puts the newest order first; listed() picks the tab, page counts pages of
            // size, and size 0 means all.
            for (Deal d : orders.values()) if (d.shop == s && listed(code, d.order)) all.add(0, d.detail());
            int size = r.q("size", 0);
            return slice(all, r.q("page", 0) * size, size);
        }
        // Only three shapes reach the order lookup. Whichever matched last set args, and in all
        // three the order id is args[0]: /api/orders/1010/deliverGroup/2 fails the first two
        // patterns and the third captures [1010, 2].
        if (!r.on("GET", "/api/orders/*") && !r.on("POST", "/api/orders/*/*") && !r.on("POST", "/api/orders/*/deliverGroup/*")) {
            throw new Fail(0, "接口不存在", 404);
        }
        Deal d = orders.get(r.id(0));
        // Another account's order is reported as missing, not forbidden.
        check(d != null && d.shop == s, "订单不存在");
        JSONObject o = d.order;
        int st = d.status();
        if (r.on("GET", "/api/orders/*")) return d.detail();
        if (r.on("POST", "/api/orders/*/confirm")) {
            check(st == 2, "订单状态已变化，请刷新");
            // Only a new order (2) can be confirmed; self-pickup (deliverMethod 1) jumps to 6,
            // delivery orders go to 3.
            return o.fluentPut("status", o.getIntValue("deliverMethod") == 1 ? 6 : 3);
        }
        if (r.on("POST", "/api/orders/*/cancel")) {
            // Allowed in status 1 to 3 only while no courier has taken the order
            // (deliverGroupOrderStatus 0 or 1); status 6 pickups cannot be cancelled here.
            check(st >= 1 && st <= 3 && o.getIntValue("deliverGroupOrderStatus") <= 1, "订单已在配送，不能取消");
            return o.fluentPut("status", 7);
        }
        if (r.on("POST", "/api/orders/*/deliverGroup/*")) {
            int g = (int) r.id(1);
            check(st == 3, "订单状态已变化，请刷新");
            check(g == 1 || g == 2, "配送方式不正确");
            check(o.getIntValue("deliverGroupOrderStatus") <= 1, "配送员已接单，不能更改配送方式");
            return o.fluentPut("deliverGroup", g).fluentPut("deliverGroupOrderStatus", g == 2 ? 1 : 0);
        }
        if (r.on("POST", "/api/orders/*/deliver")) {
            // Only orders the kitchen delivers itself; company-delivered orders reach 4 through
            // the courier route.
            check(st == 3 && o.getIntValue("deliverGroup") == 1, "请先选择自己配送");
            return o.fluentPut("status", 4).fluentPut("outDate", new Date());
        }
        throw new Fail(0, "接口不存在", 404);
    }

    /** 订单页签的筛选，见文件头。 */
    private static boolean listed(int code, JSONObject o) {
        // Example: status 3 with deliverGroup 2 sits in tab 2 while gs is 1 and moves to tab 3
        // once the courier accepts and gs becomes 2; status 3 with no delivery chosen (g 0) stays
        // in tab 0.
        int st = o.getIntValue("status"), g = o.getIntValue("deliverGroup"), gs = o.getIntValue("deliverGroupOrderStatus");
        switch (code) {
            case 0:
                return st == 2 || (st == 3 && g == 0);
            case 2:
                return st == 3 && g == 2 && gs == 1;
            case 3:
                return (st == 3 && (g == 1 || (g == 2 && gs > 1))) || st == 4 || st == 6;
            case 5:
                return st == 5 || st == 7;
            default:
                return st == code;
        }
    }

    // ---------------------------------------------------------------- 账户

    private JSONObject summary(Shop s) {
        double online = 0, cash = 0, fees = 0, turnover = 0;
        for (JSONObject f : s.flows) {
            // Transaction types group by thousands: 1001 online income, 1002 cash income, 2xxx
            // fees, of which only 2001, the company delivery fee, is written here.
            int t = f.getIntValue("transactionType");
            double a = f.getDoubleValue("amount");
            if (t == 1001) online += a;
            if (t == 1002) cash += a;
            if (t / 1000 == 2) fees += a;
            if (t / 1000 == 1) turnover += a;
        }
        // Online income minus fees awaits confirmation, cash is shown apart and turnover is all
        // 1xxx income. Example: an online order of 58 with a company delivery fee of 5 gives
        // waitConfirm 53 and turnover 58. Withdrawable is always 0.
        return new JSONObject().fluentPut("waitConfirmAmount", round(online - fees)).fluentPut("withdrawAmount", 0.0)
                .fluentPut("cashAmount", round(cash)).fluentPut("turnover", round(turnover)).fluentPut("bankCard", s.bankCard);
    }

    private List<JSONObject> accounts(Shop s) {
        JSONObject sum = summary(s);
        // Five fixed rows; only WAIT_CONFIRM and CASH take values from the summary, and balance
        // equals availableBalance in each.
        Object[][] rows = {{"WAIT_CONFIRM", sum.get("waitConfirmAmount")}, {"WITHDRAW", 0.0}, {"CASH", sum.get("cashAmount")},
                {"MARGIN", 0.0}, {"PLATFORM", 0.0}};
        List<JSONObject> out = new ArrayList<>();
        for (Object[] row : rows) {
            out.add(new JSONObject().fluentPut("type", row[0]).fluentPut("balance", row[1]).fluentPut("availableBalance", row[1]));
        }
        return out;
    }

    private void flow(Shop s, String name, int type, double amount) {
        // Amount is rounded to cents and stamped with the current time; flows are only ever
        // appended.
        s.flows.add(new JSONObject().fluentPut("transactionName", name).fluentPut("transactionType", type)
                .fluentPut("amount", round(amount)).fluentPut("operateDate", new Date()));
    }

    // ---------------------------------------------------------------- 平台另一端

    private Object platform(Req r) {
        // The body is parsed once for every /stub route, so a malformed body fails even /finish,
        // which reads nothing from it. These routes ignore tokens and can reach any account's
        // order.
        JSONObject b = r.json();
        if (r.on("POST", "/stub/orders")) return placeOrder(b);
        if (r.on("POST", "/stub/orders/*/courier") || r.on("POST", "/stub/orders/*/finish")) {
            Deal d = orders.get(r.id(0));
            check(d != null, "订单不存在");
            JSONObject o = d.order;
            int st = d.status();
            if (r.path.endsWith("/finish")) {
                // Only orders out for delivery (4) or ready for pickup (6) can finish.
                check(st == 4 || st == 6, "订单还没有送出");
                d.finishDate = new Date();
                o.put("status", 5);
                String no = o.getString("orderNo");
                // Income is the full order price, delivery fee included; paymentMethod 1 books it
                // as cash (1002), anything else as online (1001).
                flow(d.shop, "订单收入 " + no, o.getIntValue("paymentMethod") == 1 ? 1002 : 1001, o.getDoubleValue("price"));
                // Company-delivered orders also book the delivery fee as a 2001 fee.
                if (o.getIntValue("deliverGroup") == 2) flow(d.shop, "配送费 " + no, 2001, o.getDoubleValue("deliverPrice"));
                return d.detail();
            }
            // Courier steps exist only for company delivery on a confirmed order (3).
            check(st == 3 && o.getIntValue("deliverGroup") == 2, "订单没有申请公司配送");
            // The first call (gs 1) records the courier and sets gs 2; the next call marks pickup
            // with gs 3 and status 4, and a third call fails because status is then 4.
            if (o.getIntValue("deliverGroupOrderStatus") == 1) {
                check(notBlank(b.getString("deliveryManName")) && notBlank(b.getString("deliveryManMobile")), "请填写配送员姓名和电话");
                return o.fluentPut("deliverGroupOrderStatus", 2).fluentPut("deliveryManName", b.getString("deliveryManName"))
                        .fluentPut("deliveryManMobile", b.getString("deliveryManMobile"));
            }
            return o.fluentPut("deliverGroupOrderStatus", 3).fluentPut("status", 4).fluentPut("outDate", new Date());
        }
        if (r.on("POST", "/stub/comments")) {
            Shop s;
            String nick = b.getString("nickName");
            Long orderId = b.getLong("orderId");
            // orderId wins over mobile; without a nickname the order's customer name is used, then
            // 匿名用户.
            if (orderId != null) {
                Deal d = orders.get(orderId);
                check(d != null, "订单不存在");
                s = d.shop;
                if (!notBlank(nick)) nick = d.order.getString("name");
            } else {
                s = shops.get(b.getString("mobile"));
            }
            check(s != null && s.merchant.getLongValue("rid") != 0, "厨房不存在");
            check(notBlank(b.getString("content")), "请填写评论内容");
            int star = b.containsKey("star") ? b.getIntValue("star") : 5;
            check(star >= 1 && star <= 5, "评分为1到5星");
            JSONObject c = new JSONObject().fluentPut("id", next()).fluentPut("orderId", orderId)
                    .fluentPut("nickName", notBlank(nick) ? nick : "匿名用户").fluentPut("headPic", b.getString("headPic"))
                    .fluentPut("content", b.getString("content")).fluentPut("star", star).fluentPut("publishDate", new Date());
            s.comments.add(c);
            return c;
        }
        if (r.on("POST", "/stub/notices")) {
            check(notBlank(b.getString("title")), "请填写标题");
            JSONObject n = new JSONObject().fluentPut("id", next()).fluentPut("title", b.getString("title"))
                    .fluentPut("content", b.getString("content")).fluentPut("type", b.containsKey("type") ? b.getIntValue("type") : 1)
                    .fluentPut("url", b.getString("url")).fluentPut("createDate", new Date());
            notices.add(n);
            return n;
        }
        if (r.on("POST", "/stub/merchants/verify")) {
            Shop s = shops.get(b.getString("mobile"));
            check(s != null && s.merchant.getLongValue("rid") != 0, "厨房不存在");
            int st = b.getIntValue("status");
            check(st == 1 || st == 2, "审核结果不正确");
            // status 2 also clears approved, so the kitchen can no longer create price-off rules.
            return s.merchant.fluentPut("verifyStatus", st).fluentPut("approved", st == 1);
        }
        throw new Fail(0, "接口不存在", 404);
    }

    /** 顾客下单：菜品按名称对上商家在售的菜，价格缺省取菜品价，满免配送费与满减规则在这里算。 */
    private Object placeOrder(JSONObject b) {
        Shop s = shops.get(b.getString("mobile"));
        check(s != null && s.merchant.getLongValue("rid") != 0, "厨房不存在");
        JSONObject m = s.merchant;
        // Closed or resting kitchens refuse orders; busy (3) still accepts them.
        check(!m.getBooleanValue("isClosed") && !m.getBooleanValue("isRest") && m.getIntValue("businessStatus") != 2, "商家休息中，暂不接单");
        check(notBlank(b.getString("name")) && notBlank(b.getString("phone")), "请填写顾客姓名和电话");
        int deliverMethod = b.getIntValue("deliverMethod");
        // Only self-pickup (1) may leave out the address.
        check(deliverMethod == 1 || notBlank(b.getString("address")), "请填写送餐地址");
        // Without expectDate the order is due one hour from now, so it counts against today's
        // stock unless that hour crosses midnight.
        Date expect = b.getDate("expectDate") != null ? b.getDate("expectDate") : new Date(System.currentTimeMillis() + HOUR);
        JSONObject o = new JSONObject();
        Deal d = new Deal(s, o);
        double sum = 0;
        int count = 0;
        for (JSONObject line : lines(b.get("items"))) {
            String name = line.getString("name");
            int qty = line.getIntValue("quantity");
            check(qty > 0, "份数不正确：" + name);
            JSONObject p = null;
            for (JSONObject c : s.products) {
                // Exact name match among dishes that are not removed and are available; when
                // several match, the last in menu order is used.
                if (c.getString("name").equals(name) && !c.getBooleanValue("removed") && c.getBooleanValue("available")) p = c;
            }
            check(p != null, "菜品不存在或已下架：" + name);
            // Stock is checked only for orders due today, against portions already taken by stored
            // orders.
            check(!sameDay(expect, 0) || product(s, p).getIntValue("restCount") >= qty, "今日余量不足：" + name);
            // A unit price given in the line overrides the menu price: 2 portions at 38 give 76.
            // The line amount is rounded for display; sum keeps the unrounded value.
            double amount = (line.get("price") != null ? line.getDoubleValue("price") : p.getDoubleValue("price")) * qty;
            d.items.add(new JSONObject().fluentPut("name", name).fluentPut("quantity", qty).fluentPut("amount", round(amount)));
            d.productIds.add(p.getLongValue("id"));
            sum += amount;
            count += qty;
        }
        check(count > 0, "请选择菜品");
        // Self-pickup pays no delivery fee.
        double deliverPrice = deliverMethod == 1 ? 0 : b.getDoubleValue("deliverPrice");
        // Free delivery compares the sum before discount: condition 30 with a sum of 32 sets the
        // fee to 0.
        if (m.getBooleanValue("isDeliveryFree") && sum >= m.getIntValue("deliveryFreeCondition")) deliverPrice = 0;
        double off = 0;
        for (JSONObject rule : s.rules) {
            JSONObject r = rule(s, rule);
            int limit = r.getIntValue("dailyLimitTimes");
            // Picks the active rule (type 1) with the largest discount whose threshold the sum
            // meets and whose uses today are under its limit (0 means none); ties keep the earlier
            // rule. Example: 满50减5 and 满80减12 give 12 for a sum of 85 and 5 for a sum of 60.
            if (r.getIntValue("type") == 1 && sum >= r.getIntValue("price") && (limit <= 0 || r.getIntValue("curDateOrder") < limit)
                    && r.getIntValue("offPrice") > off) {
                off = r.getIntValue("offPrice");
                d.ruleId = r.getLong("id");
            }
        }
        long id = next();
        Date now = new Date();
        // orderNo is the date as yyyyMMdd, a dash and the id modulo 10000 padded to four digits:
        // id 1010 ends in -1010, id 12345 in -2345. price is sum minus discount plus fee, rounded
        // to cents: 76 − 5 + 5 = 76.
        o.fluentPut("id", id).fluentPut("orderNo", String.format("%tY%<tm%<td-%04d", now, id % 10000)).fluentPut("status", 2)
                .fluentPut("name", b.getString("name")).fluentPut("phone", b.getString("phone"))
                .fluentPut("address", b.getString("address")).fluentPut("distance", b.getDoubleValue("distance"))
                .fluentPut("remark", b.getString("remark")).fluentPut("paymentMethod", b.getIntValue("paymentMethod"))
                .fluentPut("deliverMethod", deliverMethod).fluentPut("deliverGroup", 0).fluentPut("deliverGroupOrderStatus", 0)
                .fluentPut("price", round(sum - off + deliverPrice)).fluentPut("deliverPrice", round(deliverPrice))
                .fluentPut("totalQuantity", count).fluentPut("createDate", now).fluentPut("expectDate", expect);
        // Stored only after every check has passed, and the id is drawn just before, so a refused
        // order leaves nothing behind.
        orders.put(id, d);
        return d.detail();
    }

    /** 明细：JSON 数组 [{name,quantity,price}]，或文本 "红烧肉:2,米饭:1:2"（名称:份数[:单价]）。 */
    private static List<JSONObject> lines(Object items) {
        List<JSONObject> out = new ArrayList<>();
        // A JSON body gives an array of objects; a form gives the text form handled below.
        if (items instanceof JSONArray) {
            for (Object it : (JSONArray) items) {
                check(it instanceof JSONObject, "菜品格式不正确");
                out.add((JSONObject) it);
            }
        } else if (items != null) {
            // Splits on ASCII or full-width commas and colons. Example: 红烧肉:2,米饭:1:2 gives 红烧肉 ×2
            // at menu price and 米饭 ×1 at 2 each; a bare name means one portion and an empty piece
            // is skipped.
            for (String part : items.toString().split("[,，]")) {
                String[] f = part.trim().split("[:：]");
                if (f[0].isEmpty()) continue;
                try {
                    out.add(new JSONObject().fluentPut("name", f[0]).fluentPut("quantity", f.length > 1 ? Integer.parseInt(f[1]) : 1)
                            .fluentPut("price", f.length > 2 ? Double.valueOf(f[2]) : null));
                } catch (NumberFormatException e) {
                    // A non-numeric quantity or price fails naming the piece; missing items yield
                    // an empty list, which placeOrder refuses.
                    throw fail("菜品格式不正确：" + part);
                }
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- 上传与地点搜索

    private Object upload(Req r) {
        Map<String, String> fileNames = new HashMap<>();
        Map<String, byte[]> parts = multipart(r, fileNames);
        // The upload token travels as a multipart field, not a header, and must be one issued by
        // /api/qiniu/token/yamichu.
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : null;
        if (token == null || !uploadTokens.contains(token)) {
            // Errors here are raw {"error"} bodies with HTTP 401 or 400, not envelopes.
            return Raw.json(401, new JSONObject().fluentPut("error", "invalid upload token"));
        }
        byte[] data = parts.get("file");
        if (data == null) return Raw.json(400, new JSONObject().fluentPut("error", "file is empty"));
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : null;
        if (key == null || key.isEmpty()) {
            String original = fileNames.get("file");
            int dot = original == null ? -1 : original.lastIndexOf('.');
            // Without a key the name is 32 random hex digits plus the uploaded file's extension,
            // so photo.jpg keeps .jpg.
            key = UUID.randomUUID().toString().replace("-", "") + (dot < 0 ? "" : original.substring(dot));
        }
        // Every character outside letters, digits, dot, underscore and hyphen becomes _, so a
        // b/c.jpg is stored as a_b_c.jpg and /files/ can serve it as one path segment.
        key = key.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(key, data);
        return Raw.json(200, new JSONObject().fluentPut("key", key).fluentPut("url", getBaseUrl() + "/files/" + key));
    }

    private static Map<String, byte[]> multipart(Req r, Map<String, String> fileNames) {
        // Boundary from Content-Type, quoted or not; a missing boundary gives an enveloped 400.
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.type);
        if (!bm.find()) throw new Fail(0, "需要 multipart/form-data", 400);
        // ISO-8859-1 maps each char to one byte, so the delimiter can be searched for in the raw
        // body.
        byte[] sep = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("[; ]name=\"([^\"]*)\""), file = Pattern.compile("filename=\"([^\"]*)\"");
        Map<String, byte[]> parts = new HashMap<>();
        int pos = indexOf(r.raw, sep, 0);
        while (pos >= 0) {
            // Skips the delimiter and its CRLF to reach the part's headers.
            int start = pos + sep.length + 2;
            int next = indexOf(r.raw, sep, start);
            int body = indexOf(r.raw, crlf2, start);
            // Stops at the closing --boundary-- (no delimiter follows it) or at a part whose
            // header end lies past the next delimiter.
            if (next < 0 || body < 0 || body > next) break;
            String head = new String(r.raw, start, body - start, StandardCharsets.UTF_8);
            Matcher nm = name.matcher(head), fm = file.matcher(head);
            // The name pattern needs ; or a space before name=, so filename= is not mistaken for
            // it.
            if (nm.find()) {
                // Content runs from after the blank line to just before the CRLF that precedes the
                // next delimiter, and Math.max keeps an empty part from giving a negative range.
                // Example: --B, CRLF, headers, CRLF CRLF, abc, CRLF, --B gives abc. A repeated
                // name keeps the last part.
                parts.put(nm.group(1), Arrays.copyOfRange(r.raw, body + 4, Math.max(body + 4, next - 2)));
                if (fm.find()) fileNames.put(nm.group(1), fm.group(1));
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    private Object poi(Req r) {
        String kw = r.query.containsKey("keyword") ? r.query.get("keyword").trim() : "";
        List<JSONObject> hits = new ArrayList<>();
        for (String[] p : PLACES) {
            // A place matches when the keyword is in its name or address, or its name is in the
            // keyword, so 幸福里小区3号楼 still finds 幸福里小区. An empty keyword matches all 21 places.
            if (kw.isEmpty() || p[0].contains(kw) || p[1].contains(kw) || kw.contains(p[0])) {
                hits.add(new JSONObject(true).fluentPut("name", p[0]).fluentPut("address", p[1])
                        .fluentPut("latitude", Double.valueOf(p[2])).fluentPut("longitude", Double.valueOf(p[3])));
            }
        }
        // page is 1-based and clamped to at least 1; size defaults to 20 and size 0 or less
        // returns every hit. With no keyword, page 2 of size 20 holds only the 21st place.
        int size = r.q("size", 20), page = Math.max(1, r.q("page", 1));
        List<JSONObject> shown = slice(hits, (page - 1) * size, size);
        // count is the size of this page and total_count all hits; the ordered JSONObject keeps
        // key order.
        return Raw.json(200, new JSONObject(true).fluentPut("status", "OK").fluentPut("count", shown.size())
                .fluentPut("total_count", hits.size()).fluentPut("businesses", shown));
    }

    // ---------------------------------------------------------------- 小工具

    private long next() { return ++seq; }

    /**
     * Whitespace-only strings count as blank.
     */
    private static boolean notBlank(String s) { return s != null && !s.trim().isEmpty(); }

    /** 把 from 里出现的键（值非 null）抄到 to。 */
    private static void copy(JSONObject from, JSONObject to, String... keys) {
        // Null values are skipped, so sending null leaves a field unchanged rather than clearing
        // it.
        for (String k : keys) if (from.get(k) != null) to.put(k, from.get(k));
    }

    /** 从 from 起取 size 个；size 不大于 0 时取全部。 */
    private static <T> List<T> slice(List<T> all, int from, int size) {
        // Returns the given list itself, not a copy, when size is 0 or less.
        if (size <= 0) return all;
        // from is clamped into the list: 25 items from 20 with size 10 give items 20 to 24, and
        // from past the end gives an empty list.
        int a = Math.min(Math.max(0, from), all.size());
        return new ArrayList<>(all.subList(a, Math.min(a + size, all.size())));
    }

    /**
     * Rounds to cents: 76.456 becomes 76.46.
     */
    private static double round(double v) { return Math.round(v * 100) / 100.0; }

    /** date 是否落在今天加 offset 天的那一天。 */
    private static boolean sameDay(Date date, int offset) {
        if (date == null) return false;
        Calendar c = Calendar.getInstance();
        // Uses the default time zone; add rolls over month and year ends, so an offset of -1 on
        // the first day of a year compares against the last day of the previous year.
        c.add(Calendar.DAY_OF_MONTH, offset);
        Calendar d = Calendar.getInstance();
        d.setTime(date);
        return c.get(Calendar.YEAR) == d.get(Calendar.YEAR) && c.get(Calendar.DAY_OF_YEAR) == d.get(Calendar.DAY_OF_YEAR);
    }

    static Map<String, String> form(String text) {
        Map<String, String> out = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return out;
        try {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                // Empty pieces from && or a trailing & are skipped; a key without = maps to an
                // empty string, and a repeated key keeps its last value.
                if (pair.isEmpty()) continue;
                // URLDecoder also turns + into a space.
                out.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // A malformed percent escape becomes ret 0 with 请求格式错误 instead of a 500.
            throw fail("请求格式错误");
        }
        return out;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Buffers the whole body in memory until the stream ends.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
