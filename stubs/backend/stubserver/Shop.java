/*
 * Stand-in for the app's backend: the shop itself. Every endpoint of IndexService and UserService
 * with its rules, kept in memory and seeded from seed.json. ShopServer carries the HTTP side.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Serves every endpoint from maps held in memory. `routes()` binds each path to a lambda, and
 * `call()` runs the whole request while holding the `Shop`'s lock: it first calls `tick()`, then
 * finds the user from the token and refuses a path outside `open` when no one is logged in, then
 * wraps the lambda's return value, or a thrown `Refuse`, in the
 * `codeZj`/`successZj`/`messageZj`/`dataZj` envelope. Replies are built by `bean()` from templates
 * in the seed, and a field name the template lacks throws, which comes back as code `10001`. Work
 * that `later()` queues, such as payment reviews, refunds, recharges and invoices, runs only when
 * a later `call()` or `sign()` reaches `tick()`, so nothing changes while no requests arrive.
 * Orders go through stages: `createOrder` reserves stock, the web page's `sign()` signs, then the
 * order is paid either from the balance after an SMS code or by a receipt that is reviewed;
 * `paid()` moves the stage forward, hands out tokens and credits any seller.
 */
final class Shop {
    static final String OK = "10000", BAD = "10001", FORM = "10003", LOGIN = "34003";
    static final BigDecimal ZERO = BigDecimal.ZERO, HUNDRED = new BigDecimal(100);

    /** One request: form fields (and query), uploaded files, the caller's token and user. */
    static final class Req {
        final Map<String, String> f = new HashMap<>();
        final List<Upload> files = new ArrayList<>();
        String token;
        User u;

        String s(String k) {
            String v = f.get(k);
            return v == null ? "" : v.trim();
        }

        String need(String k, String what) {
            String v = s(k);
            if (v.isEmpty()) throw new Refuse(BAD, "Please enter " + what);
            return v;
        }

        long l(String k) {
            try {
                return Long.parseLong(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int i(String k, int d) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return d;
            }
        }

        BigDecimal money(String k, String what) {
            try {
                BigDecimal b = new BigDecimal(need(k, what));
                if (b.signum() <= 0) throw new NumberFormatException();
                return b;
            } catch (NumberFormatException e) {
                throw new Refuse(BAD, "Enter a valid " + what);
            }
        }
    }

    record Upload(String id, String name, String type, byte[] data) {}

    static final class Refuse extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        Refuse(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Api {
        Object run(Req r);
    }

    static final class User {
        long id;
        String phone, email = "", nick, avatar = "", token = "", key, company = "", wallet = "", payPwd = "", merchantNo = "";
        int cert, role, lz, bind, fState, fRole, fRefund, fPayType;
        BigDecimal balance, credit = ZERO;
        JsonObject payee, regSms, regAuth, regCard, pendingRegCard;
        final List<JsonObject> addresses = new ArrayList<>(), cards = new ArrayList<>(), records = new ArrayList<>(),
                credits = new ArrayList<>(), news = new ArrayList<>();
        final Map<Long, JsonObject> pendingCards = new HashMap<>();
        final Map<Long, Object[]> withdrawals = new HashMap<>();
        final Set<Long> read = new HashSet<>();
    }

    /** A thing on sale: mall goods (seller null) or a transfer (a user's, or a seeded one). */
    static final class Listing {
        long id;
        JsonObject g;
        User seller;
        Order sellerOrder;
        boolean transfer, active = true;
        BigDecimal price;
        int stock;
        final List<Long> tokens = new ArrayList<>();
    }

    static final class Invoice {
        int state = 1; // 1 may apply, 2 applied, 3 invoiced (the contract's receiptState)
        String title = "", taxNo = "", email = "";
    }

    static final class Order {
        long id, deadline;
        String created, key;
        User user;
        Listing lst;
        int dir = 1, qty, remaining, stage, store, chosenStore, chosenDur, dur, delivery, pickType, afterSale, refund;
        int extKind, extDur;
        BigDecimal price, total, paid = ZERO, extAmount = ZERO, received = ZERO, fee = ZERO;
        boolean signed, offline, receipt, storeSigned, extSigned, extReceipt, closed, deleted, exchanged;
        LocalDate storeStart, storeEnd;
        JsonObject address;
        String pickCode = "", courierNo = "", deliveryTime = "", afterSaleText = "";
        final Invoice inv = new Invoice(), storeInv = new Invoice();
        final List<Long> tokens = new ArrayList<>();
        Order delayFrom, source;
    }

    record Job(long at, Runnable run) {}

    final Gson gson = new Gson();
    final JsonObject seed;
    final String base;
    final long reviewMs;
    final Map<String, Api> routes = new LinkedHashMap<>();
    final Set<String> open = new HashSet<>();
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, User> byToken = new HashMap<>();
    final Map<String, String[]> codes = new HashMap<>();
    final Map<Long, Listing> listings = new LinkedHashMap<>();
    final Map<Long, Order> orders = new LinkedHashMap<>();
    final Map<String, Upload> files = new java.util.concurrent.ConcurrentHashMap<>();
    final List<Job> jobs = new ArrayList<>();
    final SecureRandom rnd = new SecureRandom();
    long nextId = 5001, nextToken = 100001;

    Shop(String seedText, String base, long reviewMs) {
        this.base = base;
        this.seed = JsonParser.parseString(seedText.replace("{base}", base)).getAsJsonObject();
        this.reviewMs = reviewMs >= 0 ? reviewMs : seed.get("reviewSeconds").getAsLong() * 1000;
        for (JsonElement e : seed.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            listing(g, null, false, new BigDecimal(g.get("priceZj").getAsString()), g.get("stock").getAsInt(), g.get("id").getAsLong());
        }
        for (JsonElement e : seed.getAsJsonArray("transfers")) {
            JsonArray t = e.getAsJsonArray();
            listing(goods(t.get(0).getAsLong()), null, true, new BigDecimal(t.get(1).getAsString()), t.get(2).getAsInt(), id());
        }
        routes();
    }

    // ---------------------------------------------------------------- plumbing

    JsonObject call(String path, Req r) {
        synchronized (this) {
            tick();
            Api api = routes.get(path);
            if (api == null) return result("10004", "No such endpoint: " + path, null);
            r.u = r.token == null ? null : byToken.get(r.token);
            if (r.u == null && !open.contains(path)) return result(LOGIN, "Your session has expired, please log in again", null);
            try {
                return result(OK, "success", api.run(r));
            } catch (Refuse e) {
                return result(e.code, e.getMessage(), null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                return result(BAD, "Bad request: " + e.getMessage(), null);
            }
        }
    }

    JsonObject result(String code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("codeZj", code);
        o.addProperty("successZj", OK.equals(code));
        o.addProperty("messageZj", message);
        o.add("dataZj", j(data));
        return o;
    }

    void on(String path, Api api) {
        routes.put(path, api);
    }

    void pub(String path, Api api) {
        open.add(path);
        routes.put(path, api);
    }

    /** Runs the reviews that are due and closes orders whose time to pay ran out. */
    void tick() {
        long now = System.currentTimeMillis();
        for (Order o : orders.values())
            if (o.dir == 1 && o.stage == 0 && !o.offline && !o.closed && o.deadline < now) {
                o.closed = true;
                release(o);
                note(o.user, "Order closed", "Order " + no(o) + " was not paid in time and has been closed.");
            }
        List<Job> due = new ArrayList<>();
        jobs.removeIf(jb -> jb.at() <= now && due.add(jb));
        due.forEach(jb -> jb.run().run());
    }

    /** What a reviewer at the platform does, reviewMs later. */
    void later(Runnable run) {
        jobs.add(new Job(System.currentTimeMillis() + reviewMs, run));
    }

    JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof BigDecimal b) return new JsonPrimitive(m(b));
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> c) {
            JsonArray a = new JsonArray();
            c.forEach(x -> a.add(j(x)));
            return a;
        }
        return gson.toJsonTree(v);
    }

    /** A bean of the app: every field with its empty value, then the fields of from, then kv. */
    JsonObject bean(String type, Object... kv) {
        JsonObject t = seed.getAsJsonObject("beans").getAsJsonObject(type).deepCopy();
        int i = 0;
        if (kv.length % 2 == 1) {
            for (Map.Entry<String, JsonElement> e : ((JsonObject) kv[0]).entrySet())
                if (t.has(e.getKey())) t.add(e.getKey(), e.getValue().deepCopy());
            i = 1;
        }
        for (; i < kv.length; i += 2) {
            if (!t.has((String) kv[i])) throw new IllegalStateException(type + " has no field " + kv[i]);
            t.add((String) kv[i], j(kv[i + 1]));
        }
        return t;
    }

    static JsonObject page(List<JsonObject> all, Req r) {
        int size = Math.max(1, r.i("size", 10)), pg = Math.max(1, r.i("page", 1));
        JsonObject o = new JsonObject();
        JsonArray a = new JsonArray();
        all.stream().skip((long) (pg - 1) * size).limit(size).forEach(a::add);
        o.add("recordsZj", a);
        o.addProperty("totalZj", all.size());
        o.addProperty("sizeZj", size);
        o.addProperty("pagesZj", (all.size() + size - 1) / size);
        o.addProperty("searchCountZj", true);
        return o;
    }

    static String m(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    long id() {
        return nextId++;
    }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(rnd.nextInt(10));
        return b.toString();
    }

    String hex(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append("0123456789abcdef".charAt(rnd.nextInt(16)));
        return b.toString();
    }

    static void check(boolean ok, String message) {
        if (!ok) throw new Refuse(BAD, message);
    }

    // ---------------------------------------------------------------- codes (SMS and e-mail)

    void send(String key, String to, String what) {
        String code = digits(6);
        codes.put(key, new String[] {code, String.valueOf(System.currentTimeMillis() + 600_000)});
        System.out.println("[" + (to.contains("@") ? "E-mail to " : "SMS to ") + to + "] " + what
                + ": your verification code is " + code + " (valid for 10 minutes).");
    }

    void code(String key, String given) {
        String[] c = codes.get(key);
        check(!given.isEmpty(), "Please enter the verification code");
        check(c != null && Long.parseLong(c[1]) > System.currentTimeMillis(), "Please request a verification code first");
        check(c[0].equals(given), "Wrong verification code");
        codes.remove(key);
    }

    static String phone(Req r, String k) {
        String p = r.need(k, "a phone number");
        check(p.matches("\\+?[0-9]{5,15}"), "Enter a valid phone number");
        return p;
    }

    static String email(Req r) {
        String e = r.need("email", "an e-mail address");
        check(e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"), "Enter a valid e-mail address");
        return e;
    }

    // ---------------------------------------------------------------- users and money

    User userByPhone(String phone) {
        return users.values().stream().filter(u -> phone.equals(u.phone)).findFirst().orElse(null);
    }

    void login(User u) {
        byToken.remove(u.token);
        u.token = hex(32);
        byToken.put(u.token, u);
    }

    JsonObject cfg() {
        return seed.getAsJsonObject("config");
    }

    JsonObject userJson(User u) {
        JsonObject credit = bean("CreditModel", "categoryZj", 2, "categoryNameZj", "Points", "creditZj", u.credit.toPlainString(), "creditIdZj", u.id);
        return bean("UserModel", "uidZj", String.valueOf(u.id), "userIdZj", u.id, "nickZj", u.nick, "avatarZj", u.avatar, "phoneZj", u.phone,
                "linkPhoneZj", u.phone, "emailZj", u.email, "isBindPhoneZj", u.phone.isEmpty() ? 0 : 1, "isBindEmailZj", u.email.isEmpty() ? 0 : 1,
                "isCertificationsZj", u.cert, "roleZj", u.role, "companyNameZj", u.company, "tokenZj", u.token, "lzStateZj", u.lz,
                "bindStateZj", u.bind, "addressZj", u.wallet, "bindCardZj", u.payee == null ? 0 : 1, "receiveCardZj", u.payee,
                "isSetPayPwdZj", u.payPwd.isEmpty() ? 0 : 1, "bondFlagZj", u.fRole == 1 && u.fRefund != 2 ? 1 : 0,
                "securityLevelZj", 1 + (u.email.isEmpty() ? 0 : 1) + u.cert, "creditListZj", List.of(credit),
                "helpUrlZj", str(cfg(), "helpUrlZj"), "aboutUsZj", str(cfg(), "aboutUsZj"), "feedbackZj", str(cfg(), "feedbackZj"),
                "onlineCustomerServiceZj", str(cfg(), "onlineCustomerServiceZj"), "shareDownloadUrlZj", str(cfg(), "androidDownloadZj"),
                "addressUrlZj", base + "/h5/doc/help");
    }

    JsonObject record(User u, int type, int style, String styleName, BigDecimal amount, boolean done) {
        JsonObject rec = bean("DepositWithdrawalRecordModel", "recordId", id(), "typeZj", type, "styleZj", style, "styleNameZj", styleName,
                "amountZj", amount, "createTimeZj", now(), "stateZj", done ? 2 : 1, "stateNameZj", done ? "Completed" : "Processing");
        u.records.add(0, rec);
        return rec;
    }

    static void done(JsonObject rec, String name) {
        rec.addProperty("stateZj", 2);
        rec.addProperty("stateNameZj", name);
    }

    void note(User u, String title, String content) {
        if (u == null) return;
        long nid = id();
        u.news.add(0, bean("MessageModel", "newsIdZj", nid, "titleZj", title, "contentZj", content, "createTimeZj", now(),
                "detailsUrlZj", base + "/h5/news/" + nid));
    }

    /** A payment from the wallet: needs an opened account with a bound card and enough balance. */
    void debit(User u, BigDecimal amount, int style, String what) {
        check(u.lz == 5 && u.bind == 2, "Open a trading account and bind a settlement card before paying from the balance");
        check(u.balance.compareTo(amount) >= 0, "Insufficient balance: " + m(u.balance) + " available, " + m(amount) + " needed");
        u.balance = u.balance.subtract(amount);
        record(u, 2, style, what, amount, true);
    }

    void credit(User u, BigDecimal amount, int style, String what) {
        if (u == null) return;
        u.balance = u.balance.add(amount);
        record(u, 1, style, what, amount, true);
    }

    /** Receipt pictures must be files uploaded to this server. */
    List<String> images(Req r) {
        String raw = r.s("images");
        if (raw.startsWith("[")) raw = raw.replaceAll("[\\[\\]\"]", "");
        List<String> list = new ArrayList<>();
        for (String s : raw.split(",")) if (!s.isBlank()) list.add(s.trim());
        check(!list.isEmpty(), "Please upload the payment receipt");
        for (String s : list) check(upload(s) != null, "Unknown picture " + s + ": upload it first");
        return list;
    }

    Upload upload(String urlOrId) {
        int at = urlOrId.indexOf("/files/");
        String id = at < 0 ? urlOrId : urlOrId.substring(at + 7).split("/")[0];
        return files.get(id);
    }

    // ---------------------------------------------------------------- goods and listings

    JsonObject goods(long gid) {
        for (JsonElement e : seed.getAsJsonArray("goods"))
            if (e.getAsJsonObject().get("id").getAsLong() == gid) return e.getAsJsonObject();
        throw new IllegalStateException("no goods " + gid);
    }

    Listing listing(JsonObject g, User seller, boolean transfer, BigDecimal price, int stock, long lid) {
        Listing l = new Listing();
        l.id = lid;
        l.g = g;
        l.seller = seller;
        l.transfer = transfer;
        l.price = price;
        l.stock = stock;
        listings.put(l.id, l);
        return l;
    }

    String img(JsonObject g, String suffix) {
        return base + "/img/goods-" + g.get("id").getAsString() + suffix + ".png";
    }

    static String sn(JsonObject g) {
        return "SN" + g.get("id").getAsString();
    }

    JsonObject product(Listing l, long delayOrderId) {
        JsonObject g = l.g;
        return bean("ProductModel", g, "sellOrderIdZj", l.id, "delayOrderIdZj", delayOrderId, "delayZj", delayOrderId > 0 ? 1 : 0,
                "coverImageZj", img(g, ""), "priceZj", l.price, "remainingQuantityZj", l.stock, "snZj", sn(g),
                "typeZj", l.transfer ? 2 : g.get("typeZj").getAsInt(), "typeNameZj", l.transfer ? "Transfer" : str(g, "typeNameZj"));
    }

    /** The filter JSON the app sends: [{"key": k, "valueList": "v" or "v1,v2" or [..]}]. */
    static boolean matches(JsonObject g, String params) {
        if (params.isEmpty()) return true;
        JsonArray list;
        try {
            list = JsonParser.parseString(params).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Refuse(BAD, "Bad filter");
        }
        for (JsonElement e : list) {
            JsonObject c = e.getAsJsonObject();
            String key = str(c, "key");
            String have = g.has(key + "Zj") ? str(g, key + "Zj") : str(g, key);
            JsonElement want = c.get("valueList");
            List<String> values = new ArrayList<>();
            if (want != null && want.isJsonArray()) want.getAsJsonArray().forEach(v -> values.add(v.getAsString()));
            else if (want != null && !want.isJsonNull()) values.addAll(Arrays.asList(want.getAsString().split(",")));
            values.removeIf(String::isBlank);
            if (!values.isEmpty() && !values.contains(have)) return false;
        }
        return true;
    }

    List<JsonObject> market(Req r, boolean transfer) {
        String kind = r.s("kind"), kw = r.s("keyword").toLowerCase(), params = r.s("params");
        List<JsonObject> out = new ArrayList<>();
        for (Listing l : listings.values()) {
            if (l.transfer != transfer || !l.active || (transfer && l.stock == 0)) continue;
            if (!kind.isEmpty() && !kind.equals("0") && !kind.equals(str(l.g, "kind"))) continue;
            if (!kw.isEmpty() && !(str(l.g, "nameZj") + " " + str(l.g, "originZj") + " " + sn(l.g)).toLowerCase().contains(kw)) continue;
            if (matches(l.g, params)) out.add(product(l, 0));
        }
        if (transfer) java.util.Collections.reverse(out);
        return out;
    }

    JsonArray criteria(String name) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray(name)) {
            JsonObject c = e.getAsJsonObject();
            List<JsonObject> opts = new ArrayList<>();
            for (JsonElement o : c.getAsJsonArray("options")) {
                String v = o.isJsonArray() ? o.getAsJsonArray().get(0).getAsString() : o.getAsString();
                String label = o.isJsonArray() ? o.getAsJsonArray().get(1).getAsString() : v;
                opts.add(bean("OptionModel", "labelZj", label, "valueZj", v));
            }
            out.add(bean("MallFilterModel", "keyZj", str(c, "keyZj"), "nameZj", str(c, "nameZj"), "optionListZj", opts));
        }
        return out;
    }

    List<JsonObject> kinds() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("kinds")) {
            JsonArray k = e.getAsJsonArray();
            out.add(bean("HomeIndustryModel", "keyZj", "kind", "valueZj", k.get(0).getAsString(), "labelZj", k.get(1).getAsString(), "selectedZj", out.isEmpty() ? 1 : 0));
        }
        return out;
    }

    List<JsonObject> payTypes() {
        JsonObject bank = seed.getAsJsonObject("platformBank");
        return List.of(bean("PayTypeModel", "payTypeZj", 2, "payTypeNameZj", "Wallet balance"),
                bean("PayTypeModel", "payTypeZj", 1, "payTypeNameZj", "Bank transfer", "bankNameZj", str(bank, "accountNameZj"),
                        "bankBranchZj", str(bank, "bankZj"), "bankCardZj", str(bank, "cardNoZj")));
    }

    JsonObject row(String key, String value) {
        return bean("MallFilterModel", "keyZj", key, "nameZj", key, "valueZj", value);
    }

    // ---------------------------------------------------------------- orders

    Order order(Req r, String field) {
        Order o = orders.get(r.l(field));
        if (o == null || o.deleted || o.user != r.u) throw new Refuse(BAD, "Order not found");
        return o;
    }

    Order buyerOrder(Req r) {
        Order o = order(r, "orderId");
        check(o.dir == 1, "This is a transfer (sale) order");
        return o;
    }

    static String no(Order o) {
        return "ZJ" + o.created.substring(0, 10).replace("-", "") + o.id;
    }

    static boolean presale(Order o) {
        return !o.lst.transfer && o.lst.g.get("typeZj").getAsInt() == 1;
    }

    static BigDecimal first(Order o) {
        if (!presale(o)) return o.total;
        return o.total.multiply(new BigDecimal(str(o.lst.g, "downPaymentRatioZj"))).divide(HUNDRED, 2, RoundingMode.DOWN);
    }

    /** The amount the next payment settles, storage not included. */
    static BigDecimal due(Order o) {
        return o.stage == 0 ? first(o) : o.stage == 1 ? o.total.subtract(first(o)) : ZERO;
    }

    static BigDecimal storeFee(Order o, int months) {
        return new BigDecimal(str(o.lst.g, "storeFeeRateZj")).multiply(new BigDecimal(o.remaining)).multiply(new BigDecimal(months));
    }

    static int minStore(Order o) {
        return o.lst.g.get("minStore").getAsInt();
    }

    /** Buyer states: 1 unsigned, 2 unpaid, 3 payment under review, 4 paid, 5 completed, 6 refunded, 7 closed.
     *  Seller states: 1 unsigned, 8 on sale, 9 finished, 7 cancelled. */
    static int state(Order o) {
        if (o.dir == 2) return o.closed ? (o.received.signum() > 0 ? 9 : 7) : !o.signed ? 1 : 8;
        if (o.refund == 2) return 6;
        if (o.closed) return 7;
        if (o.stage == 0) return o.offline ? 3 : o.signed ? 2 : 1;
        if (o.stage == 1 && o.offline) return 3;
        return o.delivery == 3 || o.exchanged ? 5 : 4;
    }

    static final String[] STATE_NAMES = {"", "Awaiting signature", "Awaiting payment", "Payment under review", "Paid", "Completed",
            "Refunded", "Closed", "On sale", "Finished"};

    List<Order> buyersOf(Order sellerOrder) {
        return orders.values().stream().filter(b -> b.dir == 1 && b.lst == sellerOrder.lst && !b.closed).toList();
    }

    boolean finished(Order o) {
        int s = state(o);
        return s == 5 || s == 6 || s == 7 || s == 9 || (o.dir == 1 && o.stage == 2 && o.remaining == 0 && o.delivery == 0);
    }

    boolean refundable(Order o) {
        return !o.lst.transfer && o.delayFrom == null && o.stage == 2 && o.delivery == 0 && o.refund == 0 && o.remaining == o.qty && o.store == 0 && !o.exchanged
                && orders.values().stream().noneMatch(s -> s.source == o && !s.closed);
    }

    static JsonObject button(Shop s, int code, String name, int type) {
        return s.bean("ButtonListModel", "codeZj", code, "nameZj", name, "typeZj", type);
    }

    List<JsonObject> buttons(Order o) {
        List<JsonObject> b = new ArrayList<>();
        int st = state(o);
        if (o.dir == 2) {
            if (st == 1) b.addAll(List.of(button(this, 2, "Sign contract", 2), button(this, 18, "Cancel transfer", 1)));
            if (st == 8) b.addAll(List.of(button(this, 10, "Edit price", 1), button(this, 18, "Cancel transfer", 1)));
            if (buyersOf(o).stream().anyMatch(x -> x.offline)) b.add(button(this, 17, "Confirm payment received", 2));
            if (orders.values().stream().anyMatch(x -> x.lst == o.lst && x.dir == 1 && x.inv.state == 2)) b.add(button(this, 26, "Invoice request", 2));
            if (finished(o) && st != 8) b.add(button(this, 33, "Delete order", 1));
            return b;
        }
        if (st == 1) return List.of(button(this, 1, "Sign contract", 2), button(this, 33, "Cancel order", 1));
        if (st == 2) return List.of(button(this, 3, "Pay now", 2), button(this, 33, "Cancel order", 1));
        if (st == 3) return List.of(o.receipt ? button(this, 14, "Payment under review", 0) : button(this, o.stage == 1 ? 22 : 21, "Upload receipt", 2));
        if (st == 6 || st == 7) return List.of(button(this, 33, "Delete order", 1));
        if (o.stage == 1) return List.of(button(this, 5, "Pay the balance", 2), button(this, 22, "Upload final receipt", 1));
        if (o.refund == 1) return List.of(button(this, 16, "Refund under review", 0));
        if (o.delivery == 2) return List.of(button(this, 13, "Confirm receipt", 2), button(this, 11, "Cancel delivery", 1));
        if (o.remaining > 0 && !o.exchanged) {
            b.add(button(this, 8, "Apply for delivery", 2));
            b.add(button(this, 9, "Transfer", 1));
            if (o.extReceipt) b.add(button(this, 14, "Storage payment under review", 0));
            else b.add(o.store == 1 ? button(this, 32, "Continue storage", 1) : button(this, 31, "Store", 1));
            if (o.lst.g.get("delay").getAsInt() == 1 && !o.lst.transfer) b.add(button(this, 28, "Delayed exchange", 1));
            if (refundable(o)) b.add(button(this, 19, "Refund", 1));
        }
        if (o.delivery == 3 && o.afterSale == 0) b.add(button(this, 12, "After-sale", 1));
        if (o.afterSale == 1) b.add(button(this, 20, "After-sale in progress", 0));
        if (o.inv.state == 1) b.add(button(this, 7, "Apply for invoice", 1));
        if (finished(o)) b.add(button(this, 33, "Delete order", 1));
        return b;
    }

    String signUrl(Order o, String kind) {
        return base + "/h5/sign?orderId=" + o.id + "&kind=" + kind + "&key=" + o.key;
    }

    JsonObject delivery(Order o) {
        JsonObject g = o.lst.g;
        JsonObject wh = bean("AddressModel", seed.getAsJsonObject("warehouse"));
        if (o.pickCode.isEmpty()) o.pickCode = digits(6);
        return bean("DeliveryModel", g, "orderIdZj", o.id, "coverImageZj", img(g, ""), "priceZj", o.price, "payAmountZj", o.paid,
                "quantityZj", o.qty, "remainingQuantityZj", o.remaining, "deliveryStateZj", o.delivery, "pickTypeZj", o.pickType,
                "pickCodeZj", o.pickCode, "pickCodeUrlZj", base + "/img/pick-" + o.pickCode + ".png", "selfPickupInfoZj", wh,
                "addressListZj", o.user.addresses, "typeZj", o.lst.transfer ? 2 : g.get("typeZj").getAsInt());
    }

    JsonObject orderJson(Order o) {
        JsonObject g = o.lst.g;
        int st = state(o);
        boolean seller = o.dir == 2;
        long left = o.deadline - System.currentTimeMillis();
        int payState = (st == 1 || st == 2) ? 1 : o.stage == 1 && !o.offline ? 2 : 0;
        Order inv = seller ? orders.values().stream().filter(x -> x.lst == o.lst && x.dir == 1 && x.inv.state == 2).findFirst().orElse(null) : o;
        List<JsonObject> track = new ArrayList<>();
        if (o.delivery >= 2 && o.pickType == 2)
            track.add(bean("CourierTrackModel", "nuZj", o.courierNo, "nameZj", "Example Express", "stateNameZj", o.delivery == 3 ? "Delivered" : "In transit",
                    "updateTimeZj", o.deliveryTime, "dataListZj", List.of(bean("TrackDetailModel", "timeZj", o.deliveryTime,
                            "contextZj", o.delivery == 3 ? "Signed for by the recipient" : "Shipped from Bonded Warehouse 3 to " + str(o.address, "cityZj")))));
        BigDecimal amount = seller ? o.price.multiply(new BigDecimal(o.qty)) : st < 4 || o.stage == 1 ? due(o) : o.total;
        return bean("OrderModel", g, "orderIdZj", o.id, "orderNoZj", no(o), "createTimeZj", o.created, "directionZj", o.dir,
                "typeZj", o.lst.transfer ? 2 : g.get("typeZj").getAsInt(), "typeNameZj", o.lst.transfer ? "Transfer" : str(g, "typeNameZj"),
                "coverImageZj", img(g, ""), "snZj", sn(g), "priceZj", o.price, "marketPriceZj", str(g, "priceZj"), "quantityZj", o.qty,
                "remainingQuantityZj", seller ? o.lst.stock : o.remaining, "amountZj", amount, "payAmountZj", seller ? o.received : o.paid,
                "paidZj", o.paid, "needAmountZj", seller ? ZERO : o.total.subtract(o.paid), "amountTypeZj", seller ? "Sale value" : st < 4 ? "Amount due" : "Amount",
                "stateZj", st, "payStateZj", payState, "countdownZj", payState == 1 && left > 0 ? left : 0, "signStateZj", o.signed ? 1 : 0,
                "signUrlZj", signUrl(o, seller ? "sell" : "buy"), "storeZj", o.store, "storeStartZj", o.storeStart == null ? "" : o.storeStart.toString(),
                "storeEndZj", o.storeEnd == null ? "" : o.storeEnd.toString(), "storeNextStartZj", o.storeEnd == null ? "" : o.storeEnd.plusDays(1).toString(),
                "termStartZj", o.created.substring(0, 10), "termEndZj", str(g, "deliveryEndZj"), "deliveryStateZj", o.delivery,
                "deliveryFlagZj", o.delivery >= 2 ? 1 : 0, "deliveryFlagNameZj", o.delivery == 3 ? "Delivered" : o.delivery == 2 ? (o.pickType == 1 ? "Awaiting pick-up" : "Shipping") : "",
                "deliveryInfoZj", o.delivery >= 2 ? delivery(o) : null, "courierTrackZj", track, "nftListZj", o.tokens.stream().map(String::valueOf).toList(),
                "serverFeeZj", seller ? o.fee : ZERO, "serverFeeValueZj", str(g, "serverFeeValueZj"), "receiptStateZj", o.inv.state,
                "titleZj", inv == null ? "" : inv.inv.title, "taxNoZj", inv == null ? "" : inv.inv.taxNo, "emailZj", inv == null ? "" : inv.inv.email,
                "buttonListZj", buttons(o), "payTypeListZj", payTypes(), "checkReportLstZj", List.of(base + "/h5/doc/report-" + g.get("id").getAsString()),
                "detailsListZj", List.of(img(g, "")), "downloadUrlZj", base + "/h5/contract/" + (o.id * 10 + 1) + "?key=" + o.key,
                "viewUrlZj", base + "/h5/contract/" + (o.id * 10 + 1) + "?key=" + o.key, "categoryZj", o.lst.transfer ? 2 : 1,
                "sellerIdZj", (int) (o.lst.seller == null ? 0 : o.lst.seller.id), "buyerIdZj", seller ? 0 : (int) o.user.id, "uidZj", String.valueOf(o.user.id),
                "receiveCardZj", seller ? o.user.payee : null, "closeTimeZj", st == 7 ? now() : "", "delayZj", o.delayFrom == null ? 0 : 1,
                "advancePaymentZj", m(first(o)), "expirationZj", o.store);
    }

    JsonObject payModel(Order o) {
        int d = o.chosenDur > 0 ? o.chosenDur : minStore(o);
        LocalDate start = LocalDate.now();
        BigDecimal fee = storeFee(o, d), due = due(o);
        return bean("CreateOrderPayModel", "orderIdZj", o.id, "nameZj", str(o.lst.g, "nameZj"), "quantityZj", String.valueOf(o.remaining),
                "amountZj", due, "totalAmountZj", due.add(fee), "needAmountZj", o.total.subtract(o.paid), "paidZj", o.paid,
                "classificationZj", o.store == 1 ? 1 : 2, "storeZj", o.chosenStore, "storeDurationZj", o.chosenDur, "minStoreDurationZj", minStore(o),
                "storeFeeRateZj", str(o.lst.g, "storeFeeRateZj"), "storeFeeZj", fee, "storeStartZj", start.toString(),
                "storeStartEndZj", start + " ~ " + start.plusMonths(d).minusDays(1), "storeSignZj", o.chosenStore == 1 && !o.storeSigned ? 0 : 1,
                "storeSignUrlZj", signUrl(o, "store"), "urlZj", signUrl(o, "buy"), "payTypeListZj", payTypes());
    }

    void release(Order o) {
        o.lst.stock += o.qty;
    }

    Order newOrder(User u, Listing l, int qty, BigDecimal price) {
        Order o = new Order();
        o.id = id();
        o.user = u;
        o.lst = l;
        o.qty = o.remaining = qty;
        o.price = price;
        o.total = price.multiply(new BigDecimal(qty));
        o.created = now();
        o.key = hex(16);
        o.deadline = System.currentTimeMillis() + seed.get("payMinutes").getAsLong() * 60_000;
        orders.put(o.id, o);
        return o;
    }

    /** A payment of the order's next part has arrived (from the balance, or offline and confirmed). */
    void paid(Order o, BigDecimal amount) {
        o.offline = o.receipt = false;
        o.paid = o.paid.add(amount);
        if (o.chosenStore == 1 && o.store == 0) storeFor(o, o.chosenDur > 0 ? o.chosenDur : minStore(o));
        if (presale(o) && o.stage == 0) {
            o.stage = 1;
            note(o.user, "Down payment received", "Order " + no(o) + ": down payment " + m(amount) + " received; the rest is due before delivery.");
            return;
        }
        o.stage = 2;
        Listing l = o.lst;
        if (l.transfer && l.seller != null) {
            List<Long> moved = new ArrayList<>(l.tokens.subList(0, Math.min(o.qty, l.tokens.size())));
            l.tokens.removeAll(moved);
            o.tokens.addAll(moved);
            Order so = l.sellerOrder;
            BigDecimal gross = o.price.multiply(new BigDecimal(o.qty));
            BigDecimal fee = gross.multiply(new BigDecimal(str(l.g, "serverFeeValueZj"))).divide(HUNDRED, 2, RoundingMode.HALF_UP);
            so.received = so.received.add(gross.subtract(fee));
            so.fee = so.fee.add(fee);
            credit(l.seller, gross.subtract(fee), 5, "Transfer sale " + no(so));
            note(l.seller, "Transfer sold", o.qty + " of " + str(l.g, "nameZj") + " sold; " + m(gross.subtract(fee)) + " added to your balance.");
            if (l.stock == 0 && buyersOf(so).stream().allMatch(b -> b.stage == 2)) so.closed = true;
        } else {
            for (int i = 0; i < o.qty; i++) o.tokens.add(nextToken++);
        }
        if (o.delayFrom != null) {
            Order src = o.delayFrom;
            src.exchanged = true;
            src.remaining = 0;
            src.tokens.clear();
            note(o.user, "Delayed exchange done", "Order " + no(src) + " was exchanged for order " + no(o) + ".");
        }
        String pts = str(l.g, "creditZj");
        if (!pts.isEmpty() && !l.transfer) {
            BigDecimal p = new BigDecimal(pts).multiply(new BigDecimal(o.qty));
            o.user.credit = o.user.credit.add(p);
            o.user.credits.add(0, bean("PointsDetailsModel", "categoryZj", "2", "recordIdZj", id(), "styleZj", 1, "styleNameZj", "Purchase reward",
                    "typeZj", 1, "amountZj", p.toPlainString(), "createTimeZj", now()));
        }
        note(o.user, "Payment received", "Order " + no(o) + " is paid. Your goods are kept in the warehouse.");
    }

    void storeFor(Order o, int months) {
        if (o.store == 0 || o.storeEnd == null) {
            o.storeStart = LocalDate.now();
            o.storeEnd = o.storeStart.plusMonths(months).minusDays(1);
        } else o.storeEnd = o.storeEnd.plusMonths(months);
        o.store = 1;
        o.dur += months;
    }

    /** The receipt of an offline payment: the platform reviews it, or a seller confirms it (17). */
    void offlineReceipt(Order o, List<String> pics) {
        o.offline = o.receipt = true;
        if (o.lst.seller != null) {
            note(o.lst.seller, "Buyer paid by bank transfer", "Order " + no(o.lst.sellerOrder) + ": check your account and confirm the payment.");
            return;
        }
        BigDecimal amount = due(o).add(o.chosenStore == 1 && o.store == 0 ? storeFee(o, o.chosenDur > 0 ? o.chosenDur : minStore(o)) : ZERO);
        later(() -> {
            if (o.offline && !o.closed) paid(o, amount);
        });
    }

    void payable(Order o) {
        check(!o.closed, "This order is closed");
        check(o.signed, "Please sign the contract first");
        check(o.stage < 2, "This order is already paid");
        check(!o.offline, "A bank transfer for this order is under review");
        if (o.delayFrom != null) check(!o.delayFrom.exchanged && o.delayFrom.delivery == 0 && o.delayFrom.remaining > 0, "The order being exchanged has changed");
    }

    Order ext(Req r) {
        Order o = buyerOrder(r);
        check(o.stage == 2 && o.remaining > 0 && o.delivery == 0 && o.refund == 0 && !o.exchanged, "This order cannot be stored");
        return o;
    }

    void extPaid(Order o) {
        storeFor(o, o.extDur);
        o.paid = o.paid.add(o.extAmount);
        o.extDur = 0;
        o.extReceipt = false;
        o.storeInv.state = 1;
        note(o.user, "Storage paid", "Order " + no(o) + " is stored until " + o.storeEnd + ".");
    }

    JsonObject ledger(Order o) {
        JsonObject g = o.lst.g;
        String tx = Integer.toHexString(Long.hashCode(o.id * 7919)) + "a7c3" + o.key;
        boolean burnt = o.delivery == 3 || o.exchanged;
        List<String> ids = o.tokens.stream().map(String::valueOf).toList();
        return bean("AccountBookModel", g, "orderIdZj", o.id, "snZj", sn(g), "priceZj", o.price, "feeZj", o.fee, "remainingQuantityZj", o.remaining,
                "nftIdListZj", ids, "nftIdsZj", String.join(",", ids), "txHashZj", "0x" + tx, "txHashUrlZj", base + "/h5/chain/0x" + tx,
                "deployHashZj", "0x" + o.key, "chainStateZj", 2, "chainStateNameZj", "On chain", "burnStateZj", burnt ? 2 : 0,
                "burnStateNameZj", burnt ? "Destroyed" : "Held", "burnHashZj", burnt ? "0xb" + tx : "", "burnHashUrlZj", burnt ? base + "/h5/chain/0xb" + tx : "",
                "createTimeZj", o.created);
    }

    JsonObject factory(User u) {
        JsonObject bank = seed.getAsJsonObject("platformBank");
        boolean online = u.lz == 5 && u.bind == 2;
        List<JsonObject> types = List.of(online ? bean("PayTypeModel", "payTypeZj", 2, "payTypeNameZj", "Wallet balance")
                : bean("PayTypeModel", "payTypeZj", 1, "payTypeNameZj", "Bank transfer", "bankNameZj", str(bank, "accountNameZj"),
                        "bankBranchZj", str(bank, "bankZj"), "bankCardZj", str(bank, "cardNoZj")));
        return bean("FactoryApplyModel", "amountZj", seed.get("margin").getAsString(), "stateZj", u.fState, "roleZj", u.fRole,
                "refundStateZj", u.fRefund, "payTypeZj", u.fPayType > 0 ? u.fPayType : online ? 2 : 1, "payTypeListZj", types,
                "bondFlagZj", u.fRole == 1 && u.fRefund != 2 ? 1 : 0, "settlementAgreementZj", base + "/h5/doc/settlement");
    }

    void marginPaid(User u) {
        u.fRole = 1;
        u.fRefund = 0;
        u.fState = 2;
        note(u, "Supplier admission", "Your margin is paid and you are admitted as a supplier.");
    }

    List<JsonObject> options(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonObject("options").getAsJsonArray(name))
            out.add(bean("OptionModel", "valueZj", e.getAsJsonArray().get(0).getAsString(), "labelZj", e.getAsJsonArray().get(1).getAsString()));
        return out;
    }

    JsonObject regInfo(User u) {
        return bean("RegisterInfoModel", "stateZj", u.lz, "bindStateZj", u.bind, "subMerchantNoZj", u.merchantNo,
                "registerSmsZj", u.regSms == null ? bean("RegisterSmsDTO") : u.regSms, "registerAuthZj", u.regAuth == null ? bean("RegisterAuthDTO") : u.regAuth,
                "bankCardZj", u.regCard == null ? bean("BankCardDTO") : u.regCard);
    }

    JsonObject card(Req r, long cardId) {
        String no = r.need("cardNo", "the card number").replace(" ", "");
        check(no.matches("[0-9]{12,19}"), "Enter a valid card number");
        return bean("BankModel", "cardIdZj", cardId, "bankNameZj", r.need("bankName", "the bank name"), "bankCardZj", no, "cardType", r.s("cardType"),
                "linkPhoneZj", phone(r, "contactPhone"), "txTypeZj", 2, "bankCode", r.s("cardType"), "cardExplain", r.s("contactName"));
    }

    static boolean corporate(String cardType) {
        return cardType.equals("04") || cardType.equals("05");
    }

    void accountOpened(User u) {
        u.bind = 2;
        if (u.wallet.isEmpty()) u.wallet = "0x" + hex(40);
        JsonObject c = u.regCard;
        u.cards.add(0, bean("BankModel", "cardIdZj", id(), "bankNameZj", str(c, "bankNameZj"), "bankCardZj", str(c, "cardNoZj"), "cardType", str(c, "cardTypeZj"),
                "linkPhoneZj", str(c, "contactPhoneZj"), "txTypeZj", 1, "cardExplain", "Settlement card"));
        note(u, "Trading account opened", "Your trading account is open and card " + str(c, "cardNoZj") + " is bound.");
    }

    // ---------------------------------------------------------------- endpoints

    void routes() {
        // ---- start, login, profile
        pub("user/zj/initConfig", r -> {
            List<JsonObject> industries = new ArrayList<>();
            for (JsonObject k : kinds())
                industries.add(bean("IndustryModel", "industryZj", Integer.parseInt(str(k, "valueZj")), "nameZj", str(k, "labelZj"), "categoryZj", 1, "stateZj", 1,
                        "iconZj", base + "/img/kind-" + str(k, "valueZj") + ".png"));
            return bean("ConfigModel", cfg(), "industryListZj", industries);
        });
        pub("app/version/zj/queryAppVersion", r -> {
            JsonObject v = seed.getAsJsonObject("version");
            String[] have = (r.s("number").isEmpty() ? "0" : r.s("number")).split("\\."), last = str(v, "numberZj").split("\\.");
            int cmp = 0;
            for (int i = 0; i < Math.max(have.length, last.length) && cmp == 0; i++)
                cmp = Integer.compare(i < last.length ? Integer.parseInt(last[i].replaceAll("\\D", "0")) : 0, i < have.length ? Integer.parseInt(have[i].replaceAll("\\D", "0")) : 0);
            return bean("VersionModel", v, "statusZj", cmp > 0, "typeZj", cmp > 0, "ctimeZj", 1700000000);
        });
        pub("sms/zj/support/country", r -> {
            List<JsonObject> out = new ArrayList<>();
            int sort = 0;
            for (JsonElement e : seed.getAsJsonArray("countries")) {
                JsonArray c = e.getAsJsonArray();
                out.add(bean("CountryModel", "nameZj", c.get(0).getAsString(), "enNameZj", c.get(0).getAsString(), "zhNameZj", c.get(1).getAsString(),
                        "areaCodeZj", c.get(2).getAsString(), "countryImageUrlZj", base + "/img/flag-" + c.get(3).getAsString() + ".png",
                        "languageZj", c.get(3).getAsString(), "delFlagZj", 0, "sortZj", ++sort));
            }
            return out;
        });
        pub("sms/zj/sendSms", r -> {
            String p = phone(r, "phone");
            int type = r.i("type", 1);
            if (type == 1) send("login:" + p, p, "Log in");
            else {
                if (r.u == null) throw new Refuse(LOGIN, "Please log in first");
                User other = userByPhone(p);
                check(other == null || other == r.u && type == 4, "This phone number is already bound to an account");
                check(!p.equals(r.u.phone), "This is already your phone number");
                send("phone:" + r.u.id + ":" + p, p, type == 4 ? "Change phone" : "Bind phone");
            }
            return null;
        });
        pub("user/zj/login", r -> {
            String p = phone(r, "phone");
            code("login:" + p, r.s("code"));
            User u = userByPhone(p);
            if (u == null) {
                u = new User();
                u.id = id();
                u.phone = p;
                u.nick = "User" + p.substring(Math.max(0, p.length() - 4));
                u.key = hex(16);
                u.balance = new BigDecimal(seed.get("startBalance").getAsString());
                users.put(u.id, u);
                record(u, 1, 1, "Welcome balance", u.balance, true);
            }
            login(u);
            return userJson(u);
        });
        on("user/zj/userInfo", r -> userJson(r.u));
        on("user/zj/setNick", r -> {
            String nick = r.s("nickZj").isEmpty() ? r.s("nick") : r.s("nickZj"), avatar = r.s("avatarZj").isEmpty() ? r.s("avatar") : r.s("avatarZj");
            check(!nick.isEmpty() || !avatar.isEmpty(), "Nothing to change");
            if (!avatar.isEmpty()) check(upload(avatar) != null, "Upload the picture first");
            if (!nick.isEmpty()) r.u.nick = nick;
            if (!avatar.isEmpty()) r.u.avatar = avatar;
            return null;
        });
        on("user/zj/bindPhone", r -> {
            String p = phone(r, "phone");
            code("phone:" + r.u.id + ":" + p, r.s("code"));
            check(userByPhone(p) == null, "This phone number is already bound to an account");
            r.u.phone = p;
            return null;
        });
        on("email/zj/sendEmail", r -> {
            String e = email(r);
            check(!e.equalsIgnoreCase(r.u.email), "This is already your e-mail address");
            check(users.values().stream().noneMatch(x -> e.equalsIgnoreCase(x.email)), "This e-mail address is already bound to an account");
            send("email:" + r.u.id + ":" + e.toLowerCase(), e, r.i("type", 2) == 4 ? "Change e-mail" : "Bind e-mail");
            return null;
        });
        on("user/zj/bindEmail", r -> {
            String e = email(r);
            code("email:" + r.u.id + ":" + e.toLowerCase(), r.s("code"));
            r.u.email = e;
            return null;
        });
        on("user/zj/quitUser", r -> {
            byToken.remove(r.u.token);
            r.u.token = "";
            return null;
        });
        on("user/zj/destroy", r -> {
            byToken.remove(r.u.token);
            users.remove(r.u.id);
            orders.values().stream().filter(o -> o.user == r.u && o.dir == 1 && o.stage == 0 && !o.closed).forEach(this::release);
            orders.values().removeIf(o -> o.user == r.u && o.dir == 1 && o.stage == 0);
            return null;
        });
        on("zj/media/file/upload", r -> {
            Upload f = r.files.stream().filter(x -> x.data().length > 0).findFirst().orElseThrow(() -> new Refuse(BAD, "No file received"));
            String url = base + "/files/" + f.id() + "/" + f.name();
            return bean("FileModel", "idZj", f.id(), "fileNameZj", f.id() + "-" + f.name(), "originalFilenameZj", f.name(), "successZj", true, "urlZj", url);
        });
        on("user/zj/companyCertification", r -> {
            check(r.u.cert == 0, "Your company is already certified");
            return bean("CertificationUrlModel", "urlZj", base + "/h5/certify?user=" + r.u.id + "&key=" + r.u.key);
        });
        on("user/zj/creditRecord", r -> page(r.u.credits.stream().filter(c -> r.s("category").isEmpty() || r.s("category").equals(str(c, "categoryZj"))).toList(), r));

        // ---- addresses
        on("address/zj/addressList", r -> r.u.addresses);
        on("address/zj/saveUpdate", r -> {
            long aid = r.l("addressId");
            JsonObject a = aid == 0 ? null : r.u.addresses.stream().filter(x -> x.get("addressIdZj").getAsLong() == aid).findFirst()
                    .orElseThrow(() -> new Refuse(BAD, "Address not found"));
            JsonObject n = bean("AddressModel", "addressIdZj", aid == 0 ? id() : aid, "linkerZj", r.need("linker", "the contact name"), "phoneZj", phone(r, "phone"),
                    "provinceZj", r.need("province", "the region"), "cityZj", r.need("city", "the region"), "regionZj", r.need("region", "the region"),
                    "addressZj", r.need("address", "the detailed address"), "defaultFlagZj", r.i("defaultFlag", 0) == 1 || r.u.addresses.isEmpty() ? 1 : 0);
            if (n.get("defaultFlagZj").getAsInt() == 1) r.u.addresses.forEach(x -> x.addProperty("defaultFlagZj", 0));
            else if (a != null && a.get("defaultFlagZj").getAsInt() == 1) n.addProperty("defaultFlagZj", 1);
            if (a == null) r.u.addresses.add(n);
            else r.u.addresses.set(r.u.addresses.indexOf(a), n);
            return null;
        });
        on("address/zj/delete", r -> {
            JsonObject a = address(r);
            r.u.addresses.remove(a);
            if (a.get("defaultFlagZj").getAsInt() == 1 && !r.u.addresses.isEmpty()) r.u.addresses.get(0).addProperty("defaultFlagZj", 1);
            return null;
        });
        on("address/zj/setDefault", r -> {
            JsonObject a = address(r);
            r.u.addresses.forEach(x -> x.addProperty("defaultFlagZj", 0));
            a.addProperty("defaultFlagZj", 1);
            return null;
        });

        // ---- messages
        pub("news/zj/queryList", r -> {
            List<JsonObject> all = new ArrayList<>();
            if (r.u != null) all.addAll(r.u.news);
            for (JsonElement e : seed.getAsJsonArray("notices"))
                all.add(bean("MessageModel", e.getAsJsonObject(), "detailsUrlZj", base + "/h5/news/" + e.getAsJsonObject().get("newsIdZj").getAsLong()));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : all) {
                JsonObject c = n.deepCopy();
                c.addProperty("readFlagZj", r.u != null && r.u.read.contains(c.get("newsIdZj").getAsLong()) ? 1 : 0);
                out.add(c);
            }
            return page(out, r);
        });
        on("news/zj/readNews", r -> {
            long nid = r.l("newsId");
            check(news(r.u, nid) != null, "Message not found");
            r.u.read.add(nid);
            return null;
        });

        // ---- home, mall, transfer market, goods
        pub("home/zj/home", r -> {
            List<JsonObject> notices = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("notices"))
                notices.add(bean("MessageModel", e.getAsJsonObject(), "detailsUrlZj", base + "/h5/news/" + e.getAsJsonObject().get("newsIdZj").getAsLong()));
            List<JsonObject> banners = new ArrayList<>();
            seed.getAsJsonArray("banners").forEach(e -> banners.add(bean("BannerModel", e.getAsJsonObject())));
            return bean("HomeInfoModel", "bannerListZj", banners, "kindListZj", kinds(), "recordsZj", notices, "searchedZj", criteria("criteria"));
        });
        pub("home/zj/mall", r -> page(market(r, false), r));
        pub("order/zj/transferMarket", r -> page(market(r, true), r));
        pub("home/zj/searchCriteria", r -> criteria("criteria"));
        pub("order/zj/transferSearchCriteria", r -> bean("TransferCriteriaModel", "kindListZj", kinds(), "criteriaListZj", criteria("criteria")));
        pub("home/zj/details", r -> {
            Listing l = listings.get(r.l("sellOrderId"));
            check(l != null && l.active, "These goods are no longer on sale");
            long delayId = r.l("delayOrderId");
            JsonObject g = l.g;
            List<JsonObject> basics = new ArrayList<>();
            for (String[] k : new String[][] {{"Origin", "originZj"}, {"Vintage", "yearZj"}, {"Grade", "gradeZj"}, {"Type", "liquorTypeZj"},
                    {"Process", "technologyZj"}, {"Specification", "specificationZj"}, {"Delivery", "deliveryStartZj"}})
                basics.add(row(k[0], str(g, k[1])));
            JsonObject info = bean("GoodsDetailsIntroduceInfoModel", "classificationNameZj", "Basic information", "classificationZj", "1", "listZj", basics);
            JsonObject fees = bean("GoodsDetailsIntroduceInfoModel", "classificationNameZj", "Fees", "classificationZj", "2", "listZj",
                    List.of(row("Storage fee", str(g, "storeFeeRateZj") + " per " + str(g, "unitZj") + " per month"), row("Transfer fee", str(g, "serverFeeValueZj") + "%")));
            return bean("ProductDetailModel", g, "sellOrderIdZj", l.id, "priceZj", l.price, "remainingQuantityZj", l.stock, "minZj", l.transfer ? 1 : g.get("minZj").getAsLong(),
                    "typeZj", l.transfer ? 2 : g.get("typeZj").getAsInt(), "typeNameZj", l.transfer ? "Transfer" : str(g, "typeNameZj"), "snZj", sn(g),
                    "delayZj", delayId > 0 ? 1 : 0, "orderCategoryZj", l.transfer ? 2 : 1, "coverImageZj", img(g, ""),
                    "detailsListZj", List.of(img(g, ""), img(g, "-2"), img(g, "-3")), "introductionDetailsZj", List.of(img(g, "-intro")),
                    "releaseAnnouncementZj", List.of(base + "/h5/doc/release-" + g.get("id").getAsString()),
                    "checkReportLstZj", List.of(base + "/h5/doc/report-" + g.get("id").getAsString()), "checkReportZj", base + "/h5/doc/report-" + g.get("id").getAsString(),
                    "detailsInfoZj", List.of(info, fees), "payTypeListZj", payTypes(), "detailsZj", str(g, "nameZj") + ", " + str(g, "specificationZj"));
        });
        on("home/zj/createOrder", r -> {
            Listing l = listings.get(r.l("sellOrderId"));
            check(l != null && l.active, "These goods are no longer on sale");
            check(l.seller != r.u, "You cannot buy your own transfer");
            int qty = r.i("quantity", 0), min = l.transfer ? 1 : l.g.get("minZj").getAsInt();
            check(qty >= min, "The minimum quantity is " + min);
            check(qty <= l.stock, "Only " + l.stock + " left");
            Order src = null;
            if (r.l("delayOrderId") > 0) {
                src = order(r, "delayOrderId");
                check(src.dir == 1 && src.stage == 2 && src.remaining > 0 && src.delivery == 0 && !src.exchanged && src.lst.g.get("delay").getAsInt() == 1,
                        "That order cannot be exchanged");
                check(!l.transfer && l.g != src.lst.g, "Choose other goods for the exchange");
            }
            l.stock -= qty;
            Order o = newOrder(r.u, l, qty, l.price);
            if (src != null) {
                o.delayFrom = src;
                BigDecimal value = src.paid.multiply(new BigDecimal(src.remaining)).divide(new BigDecimal(src.qty), 2, RoundingMode.DOWN);
                o.total = o.total.subtract(value).max(ZERO);
            }
            return bean("CreateOrderPayModel", "orderIdZj", o.id, "urlZj", signUrl(o, "buy"), "nameZj", str(l.g, "nameZj"), "quantityZj", String.valueOf(qty),
                    "amountZj", first(o), "totalAmountZj", o.total, "payTypeListZj", payTypes());
        });
        on("order/zj/delayCommodity", r -> {
            Order src = buyerOrder(r);
            check(src.stage == 2 && src.lst.g.get("delay").getAsInt() == 1 && src.remaining > 0 && !src.exchanged, "This order has no delayed exchange");
            return page(listings.values().stream().filter(l -> !l.transfer && l.active && l.g != src.lst.g && l.stock > 0
                    && str(l.g, "kind").equals(str(src.lst.g, "kind"))).map(l -> product(l, src.id)).toList(), r);
        });

        // ---- orders
        on("order/zj/orderList", r -> {
            int classify = r.i("classify", 1);
            String q = r.s("queryState");
            List<JsonObject> out = new ArrayList<>();
            List<Order> mine = new ArrayList<>(orders.values());
            java.util.Collections.reverse(mine);
            for (Order o : mine) {
                if (o.user != r.u || o.deleted) continue;
                boolean in = classify == 1 ? o.dir == 1 && !o.lst.transfer : classify == 2 ? o.dir == 2 || o.lst.transfer : o.dir == 1 && o.store == 1;
                if (in && inQuery(o, q)) out.add(orderJson(o));
            }
            return page(out, r);
        });
        on("order/zj/orderDetails", r -> orderJson(order(r, "orderId")));
        on("order/zj/cancelOrder", r -> {
            Order o = order(r, "orderId");
            if (o.dir == 1 && o.stage == 0 && !o.closed) {
                check(!o.offline, "A bank transfer for this order is under review");
                o.closed = true;
                release(o);
            } else check(finished(o) || o.closed, "This order is still in progress");
            o.deleted = true;
            return null;
        });
        on("order/zj/orderPayInfo", r -> {
            Order o = buyerOrder(r);
            payable(o);
            return payModel(o);
        });
        on("order/zj/pay", r -> {
            Order o = buyerOrder(r);
            payable(o);
            int payType = r.i("payType", 2);
            check(payType == 1 || payType == 2, "Unknown payment method");
            o.chosenStore = o.store == 0 && r.i("store", 0) == 1 ? 1 : 0;
            if (o.chosenStore == 1) {
                int d = r.i("storeDuration", minStore(o));
                check(d >= minStore(o) && d % minStore(o) == 0, "Storage is booked in steps of " + minStore(o) + " months");
                o.chosenDur = d;
            }
            return payModel(o);
        });
        on("order/zj/paySms", r -> {
            Order o = buyerOrder(r);
            payable(o);
            send("pay:" + o.id, r.u.phone, "Pay order " + no(o));
            return null;
        });
        on("order/zj/balancePay", r -> {
            Order o = buyerOrder(r);
            payable(o);
            check(o.chosenStore == 0 || o.storeSigned, "Please sign the storage contract first");
            code("pay:" + o.id, r.s("smsCode"));
            BigDecimal amount = due(o).add(o.chosenStore == 1 ? storeFee(o, o.chosenDur) : ZERO);
            debit(r.u, amount, 3, "Payment for order " + no(o));
            paid(o, amount);
            return null;
        });
        on("order/zj/confirmPayment", r -> {
            Order o = buyerOrder(r);
            payable(o);
            check(o.chosenStore == 0 || o.storeSigned, "Please sign the storage contract first");
            o.offline = true;
            if (o.lst.seller != null) note(o.lst.seller, "Buyer paid by bank transfer", "Order " + no(o.lst.sellerOrder) + ": check your account and confirm the payment.");
            return null;
        });
        on("order/zj/paymentFirstReceipt", r -> {
            Order o = buyerOrder(r);
            List<String> pics = images(r);
            check(!o.closed && o.signed && o.stage < 2, "This order needs no payment");
            check(!o.receipt, "The receipt is already under review");
            offlineReceipt(o, pics);
            return null;
        });
        on("order/zj/paymentLastReceipt", r -> {
            Order o = buyerOrder(r);
            List<String> pics = images(r);
            check(o.stage == 1, "No final payment is due on this order");
            check(!o.receipt, "The receipt is already under review");
            offlineReceipt(o, pics);
            return null;
        });
        on("order/zj/confirmReceive", r -> {
            Order so = order(r, "orderId");
            check(so.dir == 2, "Only the seller confirms a payment");
            Order b = buyersOf(so).stream().filter(x -> x.offline).findFirst().orElseThrow(() -> new Refuse(BAD, "No payment is waiting for confirmation"));
            paid(b, due(b));
            return null;
        });
        on("order/zj/transfer", r -> {
            Order o = buyerOrder(r);
            check(o.stage == 2 && o.delivery == 0 && o.refund == 0 && !o.exchanged, "This order cannot be transferred now");
            BigDecimal price = r.money("price", "price");
            int num = r.i("num", 0);
            check(num > 0, "Enter the quantity to transfer");
            check(num <= o.remaining, "You hold only " + o.remaining);
            Listing l = listing(o.lst.g, r.u, true, price, num, id());
            l.active = false;
            List<Long> moved = new ArrayList<>(o.tokens.subList(0, Math.min(num, o.tokens.size())));
            o.tokens.removeAll(moved);
            l.tokens.addAll(moved);
            o.remaining -= num;
            Order so = newOrder(r.u, l, num, price);
            so.dir = 2;
            so.source = o;
            so.total = ZERO;
            l.sellerOrder = so;
            return null;
        });
        on("order/zj/transferEdit", r -> {
            Order so = order(r, "orderId");
            check(so.dir == 2 && !so.closed, "This transfer is closed");
            so.lst.price = so.price = r.money("price", "price");
            return null;
        });
        on("order/zj/cancelTransfer", r -> {
            Order so = order(r, "orderId");
            check(so.dir == 2 && !so.closed, "This transfer is closed");
            check(buyersOf(so).stream().allMatch(b -> b.stage == 2), "A buyer is paying for this transfer; try again later");
            Listing l = so.lst;
            so.source.remaining += l.stock;
            so.source.tokens.addAll(l.tokens);
            l.tokens.clear();
            l.stock = 0;
            l.active = false;
            so.closed = true;
            return null;
        });
        on("order/zj/deliveryInfo", r -> {
            Order o = buyerOrder(r);
            check(o.stage == 2 && !o.exchanged && o.refund != 2, "This order has no goods to deliver");
            return delivery(o);
        });
        on("order/zj/applyDelivery", r -> {
            Order o = buyerOrder(r);
            check(o.stage == 2 && o.remaining > 0 && o.delivery == 0 && o.refund == 0 && !o.exchanged, "This order cannot be delivered now");
            LocalDate today = LocalDate.now(), from = LocalDate.parse(str(o.lst.g, "deliveryStartZj")), to = LocalDate.parse(str(o.lst.g, "deliveryEndZj"));
            check(!today.isBefore(from), "Delivery opens on " + from);
            check(!today.isAfter(to), "The delivery period ended on " + to);
            int type = r.i("pickType", 0);
            check(type == 1 || type == 2, "Choose courier or pick-up");
            if (type == 2) {
                o.address = address(r);
                o.courierNo = "EX" + digits(10);
            }
            if (o.pickCode.isEmpty()) o.pickCode = digits(6);
            o.pickType = type;
            o.delivery = 2;
            o.deliveryTime = now();
            return null;
        });
        on("order/zj/cancelDelivery", r -> {
            Order o = buyerOrder(r);
            check(o.delivery == 2, "No delivery to cancel");
            o.delivery = 0;
            o.pickType = 0;
            o.address = null;
            return null;
        });
        on("order/zj/confirmReceipt", r -> {
            Order o = buyerOrder(r);
            check(o.delivery == 2, "Nothing is being delivered");
            o.delivery = 3;
            o.remaining = 0;
            o.deliveryTime = now();
            return null;
        });
        on("order/zj/applyAfterSales", r -> {
            Order o = buyerOrder(r);
            check(o.delivery == 3 && o.afterSale == 0, "After-sale is for delivered orders, once");
            o.afterSaleText = r.need("content", "the problem");
            o.afterSale = 1;
            later(() -> {
                o.afterSale = 2;
                note(o.user, "After-sale handled", "Order " + no(o) + ": we have handled your request \"" + o.afterSaleText + "\".");
            });
            return null;
        });
        on("order/zj/applyRefund", r -> {
            Order o = buyerOrder(r);
            check(refundable(o), "This order cannot be refunded");
            o.refund = 1;
            later(() -> {
                o.refund = 2;
                o.remaining = 0;
                o.tokens.clear();
                release(o);
                credit(o.user, o.paid, 4, "Refund of order " + no(o));
                note(o.user, "Refund done", "Order " + no(o) + ": " + m(o.paid) + " is back in your balance.");
            });
            return null;
        });
        on("order/zj/applyInvoice", r -> {
            Order o = buyerOrder(r);
            check(o.stage == 2, "Only paid orders can be invoiced");
            invoice(o, o.inv, r);
            return null;
        });
        on("order/zj/submitInvoiceApply", r -> {
            long cid = r.l("cid");
            Order o = orders.get(cid / 10);
            check(o != null && o.user == r.u && !o.deleted && (cid % 10 == 1 || cid % 10 == 2 && o.store == 1), "Contract not found");
            invoice(o, cid % 10 == 1 ? o.inv : o.storeInv, r);
            return null;
        });
        on("order/zj/invoiceInfo", r -> {
            Order o = buyerOrder(r);
            return bean("InvoiceInfoModel", "orderIdZj", o.id, "titleZj", o.inv.title, "taxNoZj", o.inv.taxNo, "emailZj", o.inv.email);
        });
        on("order/zj/completeInvoicing", r -> {
            Order so = order(r, "orderId");
            check(so.dir == 2, "Only the seller issues this invoice");
            Order b = orders.values().stream().filter(x -> x.lst == so.lst && x.dir == 1 && x.inv.state == 2).findFirst()
                    .orElseThrow(() -> new Refuse(BAD, "No invoice request is open"));
            b.inv.state = 3;
            note(b.user, "Invoice issued", "The invoice for order " + no(b) + " was sent to " + b.inv.email + ".");
            return null;
        });
        on("order/zj/contractList", r -> {
            Order o = order(r, "orderId");
            List<JsonObject> out = new ArrayList<>();
            out.add(contract(o, o.id * 10 + 1, o.dir == 2 ? "Transfer contract" : "Purchase contract", o.dir == 2 ? o.price.multiply(new BigDecimal(o.qty)) : o.total, o.dir == 2 ? 0 : o.inv.state));
            if (o.dir == 1 && o.store == 1) out.add(contract(o, o.id * 10 + 2, "Storage contract", storeFee(o, o.dur), o.storeInv.state));
            return out;
        });
        on("order/zj/nftMonitorDetail", r -> {
            Order o = order(r, "orderId");
            long nft = r.l("nftId");
            check(o.tokens.contains(nft) || o.lst.tokens.contains(nft), "Unknown NFT");
            java.util.Random g = new java.util.Random(nft);
            return List.of(row("NFT", "#" + nft), row("Temperature", String.format("%.1f °C", 14 + g.nextDouble() * 4)),
                    row("Humidity", String.format("%.0f %%", 55 + g.nextDouble() * 15)), row("Light", String.format("%.0f lux", 5 + g.nextDouble() * 20)),
                    row("Seal", "Intact"), row("Location", "Bonded Warehouse 3, rack " + (1 + g.nextInt(40))), row("Updated", now()));
        });

        // ---- storage
        on("order/zj/continueStore", r -> {
            Order o = ext(r);
            o.extKind = o.store == 1 ? 32 : 31;
            LocalDate start = o.storeEnd == null ? LocalDate.now() : o.storeEnd.plusDays(1);
            int d = minStore(o);
            return bean("CreateOrderPayModel", "orderIdZj", o.id, "nameZj", str(o.lst.g, "nameZj"), "quantityZj", String.valueOf(o.remaining),
                    "storeStartZj", start.toString(), "storeStartEndZj", start + " ~ " + start.plusMonths(d).minusDays(1), "minStoreDurationZj", d,
                    "storeDurationZj", d, "storeFeeRateZj", str(o.lst.g, "storeFeeRateZj"), "storeFeeZj", storeFee(o, d), "amountZj", storeFee(o, d),
                    "storeZj", o.store, "classificationZj", 2, "payTypeListZj", payTypes());
        });
        on("order/zj/continueStoreSubmit", r -> {
            Order o = ext(r);
            check(!o.extReceipt, "A storage payment is under review");
            int d = r.i("duration", 0);
            check(d >= minStore(o) && d % minStore(o) == 0, "Storage is booked in steps of " + minStore(o) + " months");
            o.extDur = d;
            o.extAmount = storeFee(o, d);
            o.extSigned = false;
            return bean("CreateOrderPayModel", "orderIdZj", o.id, "nameZj", str(o.lst.g, "nameZj"), "quantityZj", String.valueOf(o.remaining),
                    "storeDurationZj", d, "amountZj", o.extAmount, "totalAmountZj", o.extAmount, "urlZj", signUrl(o, "store"), "payTypeListZj", payTypes());
        });
        on("order/zj/storePaySms", r -> {
            Order o = storePayable(r);
            send("spay:" + o.id, r.u.phone, "Pay storage of order " + no(o));
            return null;
        });
        on("order/zj/storeBalancePay", r -> {
            Order o = storePayable(r);
            code("spay:" + o.id, r.s("smsCode"));
            debit(r.u, o.extAmount, 3, "Storage of order " + no(o));
            extPaid(o);
            return null;
        });
        on("order/zj/storePaymentFirstReceipt", r -> {
            Order o = storePayable(r);
            images(r);
            o.extReceipt = true;
            later(() -> {
                if (o.extReceipt) extPaid(o);
            });
            return null;
        });

        // ---- ledger
        on("assets/zj/searchCriteria", r -> criteria("assetCriteria"));
        on("assets/zj/accountBook", r -> {
            List<JsonObject> out = new ArrayList<>();
            List<Order> mine = new ArrayList<>(orders.values());
            java.util.Collections.reverse(mine);
            for (Order o : mine)
                if (o.user == r.u && o.dir == 1 && o.stage == 2 && o.refund != 2 && !o.deleted && matches(o.lst.g, r.s("params"))) out.add(ledger(o));
            return page(out, r);
        });
        on("assets/zj/accountBookDetail", r -> {
            Order o = buyerOrder(r);
            check(o.stage == 2, "This order holds no certificates");
            List<JsonObject> certs = new ArrayList<>();
            for (Long t : o.tokens)
                certs.add(bean("NFTCertificateModel", "tokenIdZj", t, "nameZj", str(o.lst.g, "nameZj"), "createTimeZj", o.created,
                        "imgUrlZj", base + "/img/cert-" + t + ".png", "pdfUrlZj", base + "/h5/nft/" + t));
            return bean("NFTCertificateModel", "nameZj", str(o.lst.g, "nameZj"), "createTimeZj", o.created, "nftListZj", certs,
                    "imgUrlZj", certs.isEmpty() ? "" : str(certs.get(0), "imgUrlZj"), "pdfUrlZj", certs.isEmpty() ? "" : str(certs.get(0), "pdfUrlZj"));
        });

        // ---- wallet
        on("myWallet/zj/balance", r -> bean("WalletModel", "accountZj", r.u.wallet, "balanceZj", r.u.balance, "frozen", frozen(r.u),
                "minRechargeZj", seed.get("minRecharge").getAsString(), "minWithdrawalZj", seed.get("minWithdrawal").getAsString()));
        on("myWallet/zj/record", r -> {
            int q = r.i("queryType", 3);
            return page(r.u.records.stream().filter(x -> q == 3 || q == 0 || x.get("styleZj").getAsInt() == q).toList(), r);
        });
        on("myWallet/zj/remittance", r -> {
            check(r.u.lz == 5 && r.u.bind == 2, "Open a trading account before recharging");
            BigDecimal amount = r.money("amount", "amount");
            check(amount.compareTo(new BigDecimal(seed.get("minRecharge").getAsString())) >= 0, "The minimum recharge is " + seed.get("minRecharge").getAsString());
            JsonObject bank = seed.getAsJsonObject("platformBank");
            String code = hex(6).toUpperCase();
            JsonObject rec = record(r.u, 1, 1, "Recharge", amount, false);
            rec.addProperty("stateNameZj", "Awaiting transfer");
            rec.add("remittanceZj", bean("RemittanceDTO", bank, "transferCodeZj", code, "success", true));
            User u = r.u;
            later(() -> {
                u.balance = u.balance.add(amount);
                done(rec, "Credited");
                note(u, "Recharge credited", m(amount) + " (transfer code " + code + ") is in your balance.");
            });
            return bean("RechargeModel", bank, "transferCodeZj", code, "success", true, "message", "Transfer " + m(amount) + " with the code " + code + " in the remark");
        });
        on("myWallet/zj/withdrawSmsCode", r -> {
            try {
                BigDecimal amount = r.money("amount", "amount");
                long cardId = r.l("cardId");
                check(r.u.lz == 5 && r.u.bind == 2, "Open a trading account first");
                check(r.u.cards.stream().anyMatch(c -> c.get("cardIdZj").getAsLong() == cardId), "Choose a bank card");
                check(amount.compareTo(new BigDecimal(seed.get("minWithdrawal").getAsString())) >= 0, "The minimum withdrawal is " + seed.get("minWithdrawal").getAsString());
                check(amount.compareTo(r.u.balance) <= 0, "Insufficient balance");
                check(!r.u.payPwd.isEmpty() && r.u.payPwd.equals(r.s("password").isEmpty() ? r.s("payPwd") : r.s("password")), "Wrong payment password");
                long tx = id();
                r.u.withdrawals.put(tx, new Object[] {amount, cardId});
                send("wd:" + tx, r.u.phone, "Withdraw " + m(amount));
                return bean("WithdrawSmsCodeModel", "successZj", true, "messageZj", "", "txIdZj", tx);
            } catch (Refuse e) {
                throw new Refuse(FORM, e.getMessage());
            }
        });
        on("myWallet/zj/withdrawal", r -> {
            long tx = r.l("txId");
            Object[] w = r.u.withdrawals.get(tx);
            check(w != null, "Please request a verification code first");
            code("wd:" + tx, r.s("smsCode"));
            BigDecimal amount = (BigDecimal) w[0];
            check(amount.compareTo(r.u.balance) <= 0, "Insufficient balance");
            r.u.withdrawals.remove(tx);
            r.u.balance = r.u.balance.subtract(amount);
            JsonObject rec = record(r.u, 2, 2, "Withdrawal", amount, false);
            later(() -> done(rec, "Paid out"));
            return null;
        });
        on("myWallet/zj/bindCardList", r -> r.u.cards);
        on("myWallet/zj/cardSmsCode", r -> {
            check(r.u.lz == 5, "Open a trading account first");
            JsonObject c = card(r, id());
            if (corporate(r.s("cardType"))) r.u.cards.add(c);
            else {
                r.u.pendingCards.put(c.get("cardIdZj").getAsLong(), c);
                send("card:" + c.get("cardIdZj").getAsLong(), str(c, "linkPhoneZj"), "Bind card ending " + str(c, "bankCardZj").substring(str(c, "bankCardZj").length() - 4));
            }
            return c;
        });
        on("myWallet/zj/cardBind", r -> {
            JsonObject c = r.u.pendingCards.get(r.l("cardId"));
            check(c != null, "Please request a verification code first");
            code("card:" + r.l("cardId"), r.s("smsCode"));
            r.u.pendingCards.remove(r.l("cardId"));
            r.u.cards.add(c);
            return null;
        });
        on("myWallet/zj/bankCardBreak", r -> {
            JsonObject c = r.u.cards.stream().filter(x -> x.get("cardIdZj").getAsLong() == r.l("cardId")).findFirst().orElseThrow(() -> new Refuse(BAD, "Card not found"));
            check(c.get("txTypeZj").getAsInt() != 1, "The settlement card cannot be unbound");
            r.u.cards.remove(c);
            return null;
        });
        on("bank/zj/updateCard", r -> {
            String no = r.need("bankCard", "the card number").replace(" ", "");
            check(no.matches("[0-9]{12,19}"), "Enter a valid card number");
            r.u.payee = bean("BankModel", "cardIdZj", r.u.id, "bankNameZj", r.need("bankName", "the bank name"), "bankBranchZj", r.need("bankBranch", "the branch"),
                    "bankCardZj", no, "txTypeZj", 1);
            return null;
        });

        // ---- trading account (open account)
        on("lzPay/zj/selectOption", r -> {
            List<JsonObject> mcc = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonObject("options").getAsJsonArray("mcc")) {
                JsonArray a = e.getAsJsonArray();
                List<JsonObject> subs = new ArrayList<>();
                a.get(2).getAsJsonArray().forEach(s -> subs.add(bean("OptionModel", "mccZj", s.getAsJsonArray().get(0).getAsString(), "mccNameZj", s.getAsJsonArray().get(1).getAsString(),
                        "valueZj", s.getAsJsonArray().get(0).getAsString(), "labelZj", s.getAsJsonArray().get(1).getAsString())));
                mcc.add(bean("OptionModel", "merchantCategoryZj", a.get(0).getAsString(), "merchantCategoryNameZj", a.get(1).getAsString(),
                        "valueZj", a.get(0).getAsString(), "labelZj", a.get(1).getAsString(), "mccListZj", subs));
            }
            return bean("OpenAccountOptionModel", seed.getAsJsonObject("options"), "merTypeListZj", options("merTypeListZj"), "idTypeListZj", options("idTypeListZj"),
                    "cardTypeListZj", options("cardTypeListZj"), "mccOptListZj", mcc);
        });
        on("lzPay/zj/registerInfo", r -> regInfo(r.u));
        on("lzPay/zj/registerSmsCode", r -> {
            if (r.s("cardNo").isEmpty()) {
                check(r.u.lz < 2, "The quick registration is already done");
                String merType = r.need("merType", "the merchant type");
                r.u.regSms = bean("RegisterSmsDTO", "merTypeZj", merType, "contactNameZj", r.need("contactName", "the contact name"),
                        "contactIdNoZj", r.need("contactIdNo", "the ID number"), "contactIdTypeZj", r.need("contactIdType", "the ID type"),
                        "contactPhoneZj", phone(r, "contactPhone"), "contactEmailZj", email(withEmail(r, "contactEmail")),
                        "merchantNameZj", merType.equals("04") ? r.s("merchantName") : r.need("merchantName", "the merchant name"));
                send("reg:" + r.u.id, r.s("contactPhone"), "Open a trading account");
                return bean("BankModel", "linkPhoneZj", r.s("contactPhone"));
            }
            check(r.u.lz == 5, "Finish the merchant certification first");
            check(r.u.bind != 2, "A settlement card is already bound");
            String pwd = r.need("payPwd", "a payment password");
            check(pwd.matches("[0-9]{6}"), "The payment password is 6 digits");
            JsonObject c = bean("BankCardDTO", "cardNoZj", r.need("cardNo", "the card number").replace(" ", ""), "contactNameZj", r.need("contactName", "the card holder"),
                    "contactIdNoZj", r.need("contactIdNo", "the ID number"), "contactIdTypeZj", r.need("contactIdType", "the ID type"), "contactPhoneZj", phone(r, "contactPhone"),
                    "bankNameZj", r.need("bankName", "the bank name"), "cardTypeZj", r.need("cardType", "the card type"));
            check(str(c, "cardNoZj").matches("[0-9]{12,19}"), "Enter a valid card number");
            if (corporate(str(c, "cardTypeZj"))) {
                r.u.regCard = c;
                r.u.payPwd = pwd;
                accountOpened(r.u);
            } else {
                c.addProperty("payPwd", pwd);
                r.u.pendingRegCard = c;
                send("regcard:" + r.u.id, str(c, "contactPhoneZj"), "Bind settlement card");
            }
            return bean("BankModel", "bankCardZj", str(c, "cardNoZj"), "bankNameZj", str(c, "bankNameZj"), "linkPhoneZj", str(c, "contactPhoneZj"));
        });
        on("lzPay/zj/registerSpeedy", r -> {
            check(r.u.regSms != null, "Please request a verification code first");
            code("reg:" + r.u.id, r.s("smsCode"));
            r.u.lz = Math.max(r.u.lz, 2);
            if (r.u.merchantNo.isEmpty()) r.u.merchantNo = "M" + digits(12);
            return bean("RegisterAccountModel", "stateZj", r.u.lz, "subMerchantNoZj", r.u.merchantNo, "customerNoZj", "C" + r.u.id);
        });
        on("lzPay/zj/uploadImage", r -> {
            check(!r.u.merchantNo.isEmpty() && r.u.merchantNo.equals(r.s("subMerchantNo")), "Unknown merchant number");
            Upload f = r.files.stream().filter(x -> x.data().length > 0).findFirst().orElseThrow(() -> new Refuse(BAD, "No file received"));
            return bean("RegisterAccountModel", "fileIdZj", f.id(), "urlZj", base + "/files/" + f.id() + "/" + f.name(), "subMerchantNoZj", r.u.merchantNo, "stateZj", r.u.lz);
        });
        on("lzPay/zj/registerAuth", r -> {
            check(r.u.lz >= 2, "Finish the quick registration first");
            check(r.u.lz != 4 && r.u.lz != 5, r.u.lz == 4 ? "Your certification is under review" : "Your certification is already approved");
            JsonObject a = bean("RegisterAuthDTO");
            for (String k : new ArrayList<>(a.keySet())) {
                String field = k.substring(0, k.length() - 2);
                if (field.endsWith("Url") || field.equals("message")) continue;
                if (field.equals("merchantName")) {
                    a.addProperty(k, str(r.u.regSms, "merchantNameZj").isEmpty() ? str(r.u.regSms, "contactNameZj") : str(r.u.regSms, "merchantNameZj"));
                    continue;
                }
                String v = r.s(field);
                check(!v.isEmpty(), "Please fill in " + field);
                a.addProperty(k, v);
                if (a.has(field + "UrlZj")) {
                    Upload f = upload(v);
                    check(f != null, "Upload the picture for " + field + " first");
                    a.addProperty(field + "UrlZj", base + "/files/" + f.id() + "/" + f.name());
                }
            }
            r.u.regAuth = a;
            r.u.lz = 4;
            User u = r.u;
            later(() -> {
                u.lz = 5;
                if (u.cert == 0) {
                    u.cert = 1;
                    u.role = 1;
                    u.company = str(a, "merchantNameZj");
                }
                note(u, "Certification approved", "Your merchant certification is approved; bind your settlement card to finish.");
            });
            return bean("RegisterAccountModel", "stateZj", 4, "subMerchantNoZj", r.u.merchantNo);
        });
        on("lzPay/zj/bankCardBind", r -> {
            JsonObject c = r.u.pendingRegCard;
            check(c != null, "Please request a verification code first");
            check(str(c, "payPwd").equals(r.s("payPwd")), "The payment password does not match");
            code("regcard:" + r.u.id, r.s("smsCode"));
            r.u.payPwd = str(c, "payPwd");
            c.remove("payPwd");
            r.u.regCard = c;
            r.u.pendingRegCard = null;
            accountOpened(r.u);
            return null;
        });

        // ---- supplier margin
        on("user/zj/factoryApplyInfo", r -> factory(r.u));
        on("user/zj/payMargin", r -> {
            marginDue(r.u);
            int type = r.i("payType", 1);
            check(type == 1, "Pay the margin from the balance on the online payment screen");
            r.u.fPayType = 1;
            r.u.fState = 4;
            return factory(r.u);
        });
        on("user/zj/paymentReceipt", r -> {
            check(r.u.fState == 4, "No margin payment is waiting for a receipt");
            images(r);
            r.u.fState = 3;
            User u = r.u;
            later(() -> {
                if (u.fState == 3) marginPaid(u);
            });
            return null;
        });
        on("user/zj/paySms", r -> {
            marginDue(r.u);
            send("margin:" + r.u.id, r.u.phone, "Pay the supplier margin " + seed.get("margin").getAsString());
            return null;
        });
        on("user/zj/balancePay", r -> {
            marginDue(r.u);
            code("margin:" + r.u.id, r.s("smsCode"));
            debit(r.u, new BigDecimal(seed.get("margin").getAsString()), 6, "Supplier margin");
            r.u.fPayType = 2;
            marginPaid(r.u);
            return null;
        });
        on("user/zj/applyRefundMargin", r -> {
            check(r.u.fRole == 1 && r.u.fRefund == 0, "No margin to refund");
            r.u.fRefund = 3;
            User u = r.u;
            later(() -> {
                if (u.fRefund != 3) return;
                u.fRefund = 2;
                u.fState = 0;
                u.fPayType = 0;
                credit(u, new BigDecimal(seed.get("margin").getAsString()), 7, "Margin refund");
            });
            return factory(r.u);
        });
        on("user/zj/cancelApplyRefundMargin", r -> {
            check(r.u.fRole == 1 && r.u.fRefund == 3, "No refund request to cancel");
            r.u.fRefund = 0;
            return factory(r.u);
        });
    }

    // ---------------------------------------------------------------- endpoint helpers

    static Req withEmail(Req r, String field) {
        Req c = new Req();
        c.f.put("email", r.s(field));
        return c;
    }

    JsonObject address(Req r) {
        long aid = r.l("addressId");
        return r.u.addresses.stream().filter(x -> x.get("addressIdZj").getAsLong() == aid).findFirst()
                .orElseThrow(() -> new Refuse(BAD, aid == 0 ? "Please choose an address" : "Address not found"));
    }

    JsonObject news(User u, long nid) {
        for (JsonElement e : seed.getAsJsonArray("notices"))
            if (e.getAsJsonObject().get("newsIdZj").getAsLong() == nid) return e.getAsJsonObject();
        return u == null ? null : u.news.stream().filter(n -> n.get("newsIdZj").getAsLong() == nid).findFirst().orElse(null);
    }

    boolean inQuery(Order o, String q) {
        int st = state(o);
        Predicate<Order> invoiceOpen = x -> x.dir == 1 && x.lst == o.lst && x.inv.state == 2;
        return switch (q) {
            case "1" -> st == 1 || st == 2 || o.dir == 1 && o.stage == 1 && !o.offline;
            case "2" -> st == 3 || o.refund == 1 || o.afterSale == 1 || o.extReceipt || o.dir == 2 && buyersOf(o).stream().anyMatch(x -> x.offline);
            case "3" -> o.dir == 1 ? o.inv.state == 2 : orders.values().stream().anyMatch(invoiceOpen);
            case "4" -> o.dir == 1 && o.store == 1 && o.remaining > 0;
            case "5" -> o.dir == 1 && o.inv.state == 3;
            case "7" -> o.store == 1 && !o.lst.transfer;
            case "8" -> o.store == 1 && o.lst.transfer;
            default -> true;
        };
    }

    void invoice(Order o, Invoice inv, Req r) {
        check(inv.state == 1, inv.state == 2 ? "An invoice is already requested" : "Already invoiced");
        inv.title = r.need("title", "the company name");
        inv.taxNo = r.need("taxNo", "the tax ID");
        inv.email = email(withEmail(r, "email"));
        inv.state = 2;
        if (inv == o.inv && o.lst.seller != null) {
            note(o.lst.seller, "Invoice requested", "The buyer of order " + no(o.lst.sellerOrder) + " asks for an invoice.");
            return;
        }
        later(() -> {
            inv.state = 3;
            note(o.user, "Invoice issued", "The invoice for order " + no(o) + " was sent to " + inv.email + ".");
        });
    }

    JsonObject contract(Order o, long cid, String name, BigDecimal amount, int receipt) {
        String url = base + "/h5/contract/" + cid + "?key=" + o.key;
        return bean("ContractModel", "cidZj", cid, "nameZj", name + " " + no(o), "amountZj", amount, "receiptStateZj", receipt,
                "viewPdfUrlZj", url, "downloadUrlZj", url + "&download=1");
    }

    Order storePayable(Req r) {
        Order o = ext(r);
        check(o.extDur > 0, "Choose the storage period first");
        check(o.extSigned, "Please sign the storage contract first");
        check(!o.extReceipt, "A storage payment is under review");
        return o;
    }

    void marginDue(User u) {
        check(u.fRole == 0 && (u.fState == 0 || u.fState == 4) || u.fRole == 1 && u.fRefund == 2, "No margin is due");
    }

    BigDecimal frozen(User u) {
        return u.records.stream().filter(x -> x.get("styleZj").getAsInt() == 2 && x.get("stateZj").getAsInt() == 1)
                .map(x -> new BigDecimal(str(x, "amountZj"))).reduce(ZERO, BigDecimal::add);
    }

    // ---------------------------------------------------------------- what the web pages do

    /** The contract page's sign button (POST). Returns an error text, or null when signed. */
    synchronized String sign(long orderId, String kind, String key) {
        tick();
        Order o = orders.get(orderId);
        if (o == null || !o.key.equals(key)) return "This contract link is not valid.";
        if (o.closed || o.deleted) return "This order is closed.";
        switch (kind) {
            case "buy" -> o.signed = true;
            case "sell" -> {
                if (!o.signed) {
                    o.signed = true;
                    o.lst.active = true;
                }
            }
            case "store" -> {
                if (o.stage == 2 && o.extDur > 0) o.extSigned = true;
                else if (o.chosenStore == 1) o.storeSigned = true;
                else return "No storage is being booked on this order.";
            }
            default -> {
                return "Unknown contract.";
            }
        }
        return null;
    }

    /** The company certification page's submit (POST). */
    synchronized String certify(long userId, String key, String company, String licence) {
        User u = users.get(userId);
        if (u == null || !u.key.equals(key)) return "This link is not valid.";
        if (company.isBlank() || licence.isBlank()) return "Enter the company name and the licence number.";
        u.cert = 1;
        u.role = 1;
        u.company = company.trim();
        return null;
    }

    synchronized Order contractOrder(long cid, String key) {
        Order o = orders.get(cid / 10);
        return o != null && o.key.equals(key) ? o : null;
    }

    synchronized Upload store(String name, String type, byte[] data) {
        Upload f = new Upload(hex(12), name.replaceAll("[^A-Za-z0-9._-]", "_"), type, data);
        files.put(f.id(), f);
        return f;
    }
}
