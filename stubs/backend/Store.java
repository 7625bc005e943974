// A stand-in for the wallet backend: its in-memory state (users, wallets, sessions, balances,
// histories and the seeded catalogue of merchants, coupons, tickets, rallies, ...) and the money
// rules that every endpoint shares. Nothing is persisted; a new StubServer starts from the seed.
package backend;

import backend.StubServer.ApiError;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Store {
    public static final long MONEY = 1;
    public static final long POINT = 2;
    public static final long PREMIUM = 1002;
    /** Usage limit units: 1 = one payment, 2 = a day (outgoing payments and transfers of money). */
    static final long ONCE_LIMIT = 500_000;
    static final long DAY_LIMIT = 2_000_000;
    /** Most money one wallet may hold. */
    static final long HOLD_LIMIT = 1_000_000;
    /** The tags merchants are filed under (GET tags/user lists them; a merchant gives its own). */
    static final List<Map<String, Object>> TAGS = List.of(
            map("id", 1L, "tag_id", 1L, "name", "テイクアウト", "display_order", 1L),
            map("id", 2L, "tag_id", 2L, "name", "温泉", "display_order", 2L));
    /** Days that granted points stay valid. */
    static final long POINT_DAYS = 365;
    static final ZoneOffset JST = ZoneOffset.ofHours(9);

    public static final class User {
        public long id;
        public String walletNo;
        public String type = "User";
        public String status = "Active";
        public int verified;
        public int suspended;
        public String nickname;
        public String email;
        public String password;
        public String popinfoId;
        public String phone;
        public int phoneVerified;
        public int pinReset;
        public long usePoint;
        public Integer gender;
        public String birthDate;
        public String postalCode;
        public Map<String, Object> merchant;
        public final Map<Long, Long> balances = new LinkedHashMap<>();
        public final List<Map<String, Object>> histories = new ArrayList<>();
        public final Set<Long> favorites = new HashSet<>();
        public final List<Map<String, Object>> attributes = new ArrayList<>();
        /** The points granted to the wallet, oldest first: {amount, expire_at}. */
        final List<Map<String, Object>> pointGrants = new ArrayList<>();
    }

    static final class Session {
        String token;
        String reauth;
        long userId;
        String popinfoId;
    }

    final Map<Long, Map<String, Object>> coins = new LinkedHashMap<>();
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, User> wallets = new LinkedHashMap<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();
    final Map<String, Session> reauths = new LinkedHashMap<>();
    /** Mail the real backend would send: {to, kind, value}. Read by tests and GET /_stub/outbox. */
    public final List<Map<String, Object>> outbox = new ArrayList<>();
    /** The environment's use_premium_coupon (off: the reload button opens the reload selection at once). */
    public boolean usePremiumCoupon;
    /** The client type of the version answer's first requirements (the others are iOS's). */
    public String versionClient = "android";
    final Map<Long, Map<String, Object>> merchants = new LinkedHashMap<>();
    private long nextUser = 100;
    private long nextTx = 5000;
    private long nextId = 1;

    /** The server's root URL, for the image and page links in answers. */
    final String base;

    Store(String base) {
        this.base = base;
        coin(MONEY, "コイン", 1, 1);
        coin(POINT, "ポイント", 0, 0);
        coin(PREMIUM, "プレミアムコイン", 0, 0);
        User u1 = newUser("User");
        u1.nickname = "テストユーザー1";
        u1.email = "user1@example.com";
        u1.password = "password1";
        u1.verified = 1;
        u1.phone = "09000000001";
        u1.phoneVerified = 1;
        u1.balances.put(MONEY, 10_000L);
        grantPoints(u1, 500);
        User u2 = newUser("User");
        u2.nickname = "テストユーザー2";
        u2.email = "user2@example.com";
        u2.password = "password2";
        u2.verified = 1;
        u2.balances.put(MONEY, 3_000L);
        merchant(1, "ステーションカフェ", "ステーションカフェ", 11, "飲食", 36.7013, 137.2130, 1, List.of(1L),
                List.of(MONEY, POINT, PREMIUM));
        merchant(2, "まちなか書店", "マチナカショテン", 21, "ショッピング", 36.6968, 137.2140, 1, List.of(),
                List.of(MONEY, POINT));
        merchant(3, "ふれあい温泉", "フレアイオンセン", 31, "レジャー", 36.7500, 137.3000, 2, List.of(2L),
                List.of(MONEY, POINT, PREMIUM));
        Map<String, Object> agent = merchant(90, "収納代行センター", "シュウノウダイコウセンター", 21, "ショッピング",
                36.70, 137.21, 1, List.of(), List.of(MONEY));
        agent.put("hidden", true);
    }

    // ---- ids, time, numbers ----

    long id() {
        return nextId++;
    }

    long tx() {
        return nextTx++;
    }

    static OffsetDateTime nowTime() {
        return OffsetDateTime.now(JST).truncatedTo(ChronoUnit.SECONDS);
    }

    static String now() {
        return iso(nowTime());
    }

    static String iso(OffsetDateTime t) {
        return DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(t);
    }

    static String today() {
        return LocalDate.now(JST).toString();
    }

    /**
     * A time given in a query: an ISO offset time, the app's ZonedDateTime as Retrofit writes it
     * ("2024-04-01T10:00+09:00[Asia/Tokyo]"), or a date (its start, or its end when end is set).
     */
    static OffsetDateTime parseTime(String v, boolean end) {
        try {
            return OffsetDateTime.parse(v);
        } catch (RuntimeException e) {
            try {
                return java.time.ZonedDateTime.parse(v).toOffsetDateTime();
            } catch (RuntimeException e1) {
                try {
                    LocalDate d = LocalDate.parse(v.substring(0, Math.min(10, v.length())));
                    return (end ? d.plusDays(1).atStartOfDay().minusSeconds(1) : d.atStartOfDay()).atOffset(JST);
                } catch (RuntimeException e2) {
                    throw bad("E400", "日付が正しくありません。");
                }
            }
        }
    }

    static long num(Object v) {
        if (v instanceof Number) return ((Number) v).longValue();
        try {
            return v == null ? 0 : new java.math.BigDecimal(v.toString()).longValue();
        } catch (NumberFormatException e) {
            throw new ApiError(400, "E400", "数値が正しくありません。");
        }
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static ApiError notFound(String what) {
        return new ApiError(404, "E404", what + "が見つかりません。");
    }

    static ApiError bad(String code, String message) {
        return new ApiError(400, code, message);
    }

    // ---- users, wallets and sessions ----

    private void coin(long id, String name, int transferable, int refundable) {
        coins.put(id, map("id", id, "name", name, "transferable", transferable, "refundable", refundable));
    }

    /** The user holding a wallet number, or null (tests read and set balances through it). */
    public User wallet(String walletNo) {
        return wallets.get(walletNo);
    }

    User newUser(String type) {
        User u = new User();
        u.id = ++nextUser;
        u.type = type;
        u.walletNo = String.format("%016d", 1_000_000_000_000_000L + u.id);
        users.put(u.id, u);
        wallets.put(u.walletNo, u);
        return u;
    }

    private Map<String, Object> merchant(long id, String name, String kana, long categoryId, String categoryName,
            double lat, double lng, long areaLocation, List<Long> tags, List<Long> accepted) {
        User w = newUser("Merchant");
        w.nickname = name;
        w.verified = 1;
        Map<String, Object> m = map("merchant_id", id, "wallet_no", w.walletNo, "name", name, "name_kana", kana,
                "description", name + "です。", "lat", lat, "lng", lng, "address", "中央町" + id + "-1",
                "tel", "000-000-00" + String.format("%02d", id), "url", base + "merchant/" + id + ".html",
                "business_hours", "10:00〜19:00", "closed_day", "水曜日", "club_member", id == 1 ? 1 : 0,
                "club_rewards", id == 1 ? "会員は10%引き" : null,
                "thumbnail_image_url", base + "images/merchant.png", "category_id", categoryId,
                "category_name", categoryName, "status", "ACTIVE");
        m.put("tags", tags);
        m.put("accepted", accepted);
        m.put("area_location_id", areaLocation);
        w.merchant = m;
        merchants.put(id, m);
        return m;
    }

    User userForToken(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null) return null;
        User u = users.get(s.userId);
        return u == null || "Canceled".equals(u.status) ? null : u;
    }

    static String bareToken(String authorization) {
        if (authorization == null) return null;
        return authorization.startsWith("Bearer ") ? authorization.substring(7) : authorization;
    }

    /** Opens a session and puts its token in the response's Authorization header. */
    Session openSession(User u, String popinfoId, StubServer.Req r) {
        Session s = new Session();
        s.token = "tok-" + java.util.UUID.randomUUID();
        s.reauth = "reauth-" + java.util.UUID.randomUUID();
        s.userId = u.id;
        s.popinfoId = popinfoId;
        sessions.put(s.token, s);
        reauths.put(s.reauth, s);
        if (popinfoId != null) u.popinfoId = popinfoId;
        r.outHeaders.put("Authorization", "Bearer " + s.token);
        return s;
    }

    /** Ends the user's sessions on every device but the asking one's (the session of token keep). */
    void closeSessions(User u, String keep) {
        sessions.values().removeIf(s -> s.userId == u.id && !s.token.equals(keep));
        reauths.values().removeIf(s -> s.userId == u.id && !s.token.equals(keep));
    }

    User userByEmail(String email) {
        for (User u : users.values()) {
            if (email != null && email.equalsIgnoreCase(u.email) && !"Canceled".equals(u.status)) return u;
        }
        return null;
    }

    /** The wallet named in the path, which must be the session user's own. */
    User ownWallet(StubServer.Req r) {
        String no = r.var("wallet_no");
        User w = wallets.get(no);
        if (w == null) throw notFound("ウォレット");
        if (w != r.user) throw new ApiError(403, "E403", "このウォレットは操作できません。");
        // A wallet that has applied to quit may still be read (the app reads its status and
        // refuses its functions itself); it may not be changed.
        if (!"GET".equals(r.method)) checkActive(w);
        return w;
    }

    /** Another wallet (a payee) given by its number. */
    User otherWallet(String walletNo) {
        User w = walletNo == null ? null : wallets.get(walletNo);
        if (w == null || "Canceled".equals(w.status)) throw notFound("相手のウォレット");
        return w;
    }

    static void checkActive(User u) {
        if (u.suspended != 0 || "Suspended".equals(u.status)) {
            throw new ApiError(403, "W100", "このウォレットは利用停止中です。");
        }
        if (!"Active".equals(u.status)) throw new ApiError(403, "W101", "退会手続き中のウォレットは利用できません。");
    }

    Map<String, Object> identity(User u) {
        Map<String, Object> m = map("user_id", u.id, "wallet_no", u.walletNo, "verified", u.verified,
                "type", u.type, "user_status", u.status, "wallet_suspended", u.suspended, "nickname", u.nickname,
                "devices", List.of(map("popinfo_id", u.popinfoId, "pin_code_reset", u.pinReset)));
        if (u.merchant != null) m.put("merchant", merchantJson(u.merchant, null));
        return m;
    }

    Map<String, Object> identityWithEmail(User u) {
        Map<String, Object> m = identity(u);
        m.put("phone_number", u.phone == null ? "" : u.phone);
        m.put("phone_verified", u.phoneVerified);
        m.put("email_address", u.email);
        return m;
    }

    Map<String, Object> userIdentity(User u) {
        return map("user_id", u.id, "wallet_no", u.walletNo, "verified", u.verified, "user_status", u.status,
                "wallet_suspended", u.suspended, "device", map("popinfo_id", u.popinfoId, "pin_code_reset", u.pinReset),
                "nickname", u.nickname, "email_address", u.email);
    }

    /**
     * The balances with their details (amounts and the date each expires, as the app's Balance and
     * CoinLifeTime read them): the points held are the newest grants' (spending uses the oldest
     * first); money and any other amount doesn't expire (no expire_at).
     */
    List<Object> balances(User u) {
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Long, Long> e : u.balances.entrySet()) {
            Map<String, Object> c = coins.get(e.getKey());
            List<Object> details = new ArrayList<>();
            long rest = e.getValue();
            for (int i = u.pointGrants.size() - 1; e.getKey() == POINT && i >= 0 && rest > 0; i--) {
                Map<String, Object> g = u.pointGrants.get(i);
                long amount = Math.min(rest, num(g.get("amount")));
                details.add(0, map("amount", amount, "expire_at", g.get("expire_at")));
                rest -= amount;
            }
            if (rest > 0) details.add(map("amount", rest, "expire_at", null));
            out.add(map("id", e.getKey(), "transferable", c.get("transferable"), "refundable", c.get("refundable"),
                    "amount", e.getValue(), "name", c.get("name"), "details", details));
        }
        return out;
    }

    /** Points the server grants: held for POINT_DAYS from now. */
    void grantPoints(User u, long amount) {
        u.balances.merge(POINT, amount, Long::sum);
        u.pointGrants.add(map("amount", amount, "expire_at", iso(nowTime().plusDays(POINT_DAYS))));
    }

    /** Login answer: identity, balances and the reauth token. */
    Map<String, Object> loginBody(User u, Session s, boolean withEmail) {
        return map("identity", withEmail ? identityWithEmail(u) : identity(u), "reauth_token", s.reauth,
                "expire_at", iso(nowTime().plusYears(5)), "balances", balances(u));
    }

    Map<String, Object> merchantJson(Map<String, Object> m, User viewer) {
        Map<String, Object> out = new LinkedHashMap<>(m);
        out.put("tags", TAGS.stream().filter(t -> ((List<?>) m.get("tags")).contains(t.get("id"))).toList());
        out.remove("accepted");
        out.remove("area_location_id");
        out.remove("hidden");
        List<Object> accepted = coinList(m);
        out.put("available_coins", accepted);
        out.put("reloadable_coins", List.of(coins.get(MONEY)));
        out.put("cashless", map("rate", 0.05, "enable_at", "2024-01-01T00:00:00+09:00"));
        out.put("merchant_images", List.of(map("url", base + "images/merchant.png", "order", 1)));
        out.put("merchant_sns_links", List.of());
        out.put("favorite_status", viewer != null && viewer.favorites.contains(num(m.get("merchant_id"))) ? 1 : 0);
        out.put("register_status", 1);
        return out;
    }

    @SuppressWarnings("unchecked")
    List<Object> coinList(Map<String, Object> m) {
        List<Object> out = new ArrayList<>();
        for (Long id : (List<Long>) m.get("accepted")) {
            Map<String, Object> c = coins.get(id);
            out.add(map("id", id, "name", c.get("name")));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    boolean accepts(Map<String, Object> merchant, long coinId) {
        return ((List<Long>) merchant.get("accepted")).contains(coinId);
    }

    Map<String, Object> merchantById(long id) {
        Map<String, Object> m = merchants.get(id);
        if (m == null) throw notFound("加盟店");
        return m;
    }

    Map<String, Object> merchantByWallet(String walletNo) {
        User w = otherWallet(walletNo);
        if (w.merchant == null) throw notFound("加盟店");
        return w.merchant;
    }

    void mail(String to, String kind, String value) {
        outbox.add(map("to", to, "kind", kind, "value", value, "sent_at", now()));
    }

    /** The newest mail of a kind to an address (an auth code, a reset token, ...), or null. */
    public String lastMail(String to, String kind) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            Map<String, Object> m = outbox.get(i);
            if (m.get("to").equals(to) && m.get("kind").equals(kind)) return (String) m.get("value");
        }
        return null;
    }

    public long balance(String walletNo, long coinId) {
        User u = wallets.get(walletNo);
        return u == null ? 0 : u.balances.getOrDefault(coinId, 0L);
    }

    // ---- money ----

    /**
     * Coins of a request body: a list of {id|coin_id|balance_id, amount} under any of the keys the
     * app's bodies use. Amounts must be positive and one coin may appear once.
     */
    static List<long[]> coinsOf(Map<String, Object> body, String... keys) {
        for (String key : keys) {
            Object v = body.get(key);
            if (v instanceof List) {
                List<long[]> out = new ArrayList<>();
                for (Object o : (List<?>) v) {
                    if (!(o instanceof Map)) throw bad("E400", "金額の指定が正しくありません。");
                    Map<?, ?> c = (Map<?, ?>) o;
                    Object id = c.containsKey("coin_id") ? c.get("coin_id")
                            : c.containsKey("balance_id") ? c.get("balance_id") : c.get("id");
                    long amount = num(c.get("amount"));
                    if (amount < 0) throw bad("E400", "金額の指定が正しくありません。");
                    if (amount == 0) continue;
                    for (long[] seen : out) {
                        if (seen[0] == num(id)) throw bad("E400", "金額の指定が正しくありません。");
                    }
                    out.add(new long[] {num(id), amount});
                }
                return out;
            }
        }
        throw bad("E400", "金額を指定してください。");
    }

    static long total(List<long[]> coins) {
        long t = 0;
        for (long[] c : coins) t += c[1];
        return t;
    }

    List<Object> coinsJson(List<long[]> list, boolean negative) {
        List<Object> out = new ArrayList<>();
        for (long[] c : list) {
            Map<String, Object> coin = coins.get(c[0]);
            out.add(map("id", c[0], "coin_id", c[0], "name", coin == null ? "" : coin.get("name"),
                    "amount", negative ? -c[1] : c[1]));
        }
        return out;
    }

    /** Money paid out in the current day. */
    long used(User u) {
        String prefix = today();
        long sum = 0;
        for (Map<String, Object> h : u.histories) {
            String type = (String) h.get("type");
            if (!("PAYMENT".equals(type) || "TRANSFER".equals(type) || "UTILITY_BILLS_PAYMENT".equals(type)
                    || "PAYMENT_BOOK_TICKET".equals(type))) {
                continue;
            }
            if (!((String) h.get("done_at")).startsWith(prefix)) continue;
            for (Object d : (List<?>) h.get("details")) {
                Map<?, ?> c = (Map<?, ?>) d;
                if (num(c.get("id")) == MONEY && num(c.get("amount")) < 0) sum -= num(c.get("amount"));
            }
        }
        return sum;
    }

    long remaining(User u) {
        return Math.max(0, DAY_LIMIT - used(u));
    }

    /**
     * Moves coins from one wallet to another and writes a history line on both sides. Checks the
     * payer's state, each coin's balance (and transferability for transfers), the usage limits and
     * the payee's hold limit. Returns the transaction id.
     */
    long move(User from, User to, List<long[]> coinList, String type, Map<String, Object> merchant) {
        checkActive(from);
        if (to != null) checkActive(to);
        if (coinList.isEmpty() || total(coinList) <= 0) throw bad("E400", "金額を入力してください。");
        if (from == to) throw bad("E400", "自分のウォレットには送れません。");
        long money = 0;
        for (long[] c : coinList) {
            Map<String, Object> coin = coins.get(c[0]);
            if (coin == null) throw bad("E400", "このコインは使えません。");
            if (merchant != null && !accepts(merchant, c[0])) {
                throw bad("P110", coin.get("name") + "はこの加盟店では使えません。");
            }
            if ("TRANSFER".equals(type) && num(coin.get("transferable")) == 0) {
                throw bad("T110", coin.get("name") + "は送金できません。");
            }
            if (from.balances.getOrDefault(c[0], 0L) < c[1]) {
                throw bad("P100", "残高が不足しています。");
            }
            if (c[0] == MONEY) money += c[1];
        }
        boolean limited = List.of("PAYMENT", "TRANSFER", "UTILITY_BILLS_PAYMENT", "PAYMENT_BOOK_TICKET").contains(type);
        if (limited && money > ONCE_LIMIT) throw bad("L100", "1回の利用上限を超えています。");
        if (limited && money > remaining(from)) throw bad("L110", "1日の利用上限を超えています。");
        if (to != null && "User".equals(to.type) && to.balances.getOrDefault(MONEY, 0L) + money > HOLD_LIMIT) {
            throw bad("L120", "相手の保有上限を超えています。");
        }
        long tx = tx();
        for (long[] c : coinList) {
            from.balances.merge(c[0], -c[1], Long::sum);
            if (to != null) to.balances.merge(c[0], c[1], Long::sum);
        }
        history(from, tx, type, to, coinsJson(coinList, true));
        if (to != null) history(to, tx, type, from, coinsJson(coinList, false));
        return tx;
    }

    /** Adds coins to a wallet (reloads, gifts, points), with the hold limit for money. */
    long credit(User u, long coinId, long amount, String type, String from) {
        if (amount <= 0) throw bad("E400", "金額を入力してください。");
        if (coinId == MONEY && u.balances.getOrDefault(MONEY, 0L) + amount > HOLD_LIMIT) {
            throw bad("L120", "保有上限を超えるためチャージできません。");
        }
        long tx = tx();
        if (coinId == POINT) grantPoints(u, amount);
        else u.balances.merge(coinId, amount, Long::sum);
        Map<String, Object> h = history(u, tx, type, null, coinsJson(List.of(new long[] {coinId, amount}), false));
        h.put("dealed_with", from);
        return tx;
    }

    Map<String, Object> history(User u, long tx, String type, User other, List<Object> details) {
        long amount = 0;
        for (Object d : details) amount += num(((Map<?, ?>) d).get("amount"));
        Map<String, Object> h = map("id", tx, "type", type, "done_at", now(),
                "dealed_with", other == null ? "" : other.nickname == null ? "" : other.nickname,
                "dealed_with_wallet_no", other == null ? "" : other.walletNo,
                "dealed_with_verified", other == null ? 0 : other.verified, "verified", u.verified,
                "amount", amount, "details", details);
        u.histories.add(0, h);
        return h;
    }

    Map<String, Object> historyById(User u, long tx) {
        for (Map<String, Object> h : u.histories) {
            if (num(h.get("id")) == tx) return h;
        }
        return null;
    }

    static List<Object> page(List<?> all, String limit, String offset) {
        int from = offset == null ? 0 : (int) Math.min(num(offset), all.size());
        int to = limit == null ? all.size() : (int) Math.min(all.size(), from + num(limit));
        return new ArrayList<>(all.subList(from, Math.max(from, to)));
    }

    static List<Long> longs(Long... v) {
        return Arrays.asList(v);
    }
}
