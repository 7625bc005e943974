// A stand-in for the wallet backend: merchants, areas, categories, tags and favourites; coupons;
// book tickets; stamp rallies; campaign QR codes and gifts; clubs; URL payment invoices.
package backend;

import backend.StubServer.ApiError;
import backend.StubServer.Req;
import backend.Store.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Store.bad;
import static backend.Store.map;
import static backend.Store.num;

final class ShopRoutes {
    /** Main categories (parent 0) and their subcategories, under which the merchants are filed. */
    static final List<Map<String, Object>> CATEGORIES = List.of(map("id", 1L, "name", "飲食", "parent_id", 0L),
            map("id", 2L, "name", "ショッピング", "parent_id", 0L), map("id", 3L, "name", "レジャー", "parent_id", 0L),
            map("id", 11L, "name", "カフェ", "parent_id", 1L), map("id", 21L, "name", "書店", "parent_id", 2L),
            map("id", 31L, "name", "温泉", "parent_id", 3L));
    private final Store s;
    private final WalletRoutes wallet;
    private final Map<Long, Map<String, Object>> coupons = new LinkedHashMap<>();
    /** Acquired coupons: detail id -> {detail_id, coupon_id, user_id, acquired_at, used_at}. */
    private final Map<Long, Map<String, Object>> acquisitions = new LinkedHashMap<>();
    private final Map<Long, Map<String, Object>> tickets = new LinkedHashMap<>();
    /** Held tickets: acquire id -> {acquire_id, ticket_id, user_id, times, sales_times, acquired_at}. */
    private final Map<Long, Map<String, Object>> held = new LinkedHashMap<>();
    private final List<Map<String, Object>> ticketUses = new ArrayList<>();
    private final Map<Long, Map<String, Object>> rallies = new LinkedHashMap<>();
    /** Rally progress: "userId/rallyId" -> {stamps: stampId -> acquired_at, exchanged}. */
    private final Map<String, Map<String, Object>> progress = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> campaigns = new LinkedHashMap<>();
    private final Map<String, Long> campaignQrs = new LinkedHashMap<>();
    private final Map<String, Long> qrReads = new LinkedHashMap<>();
    private final Map<Long, Map<Long, String>> clubMembers = new LinkedHashMap<>();

    private ShopRoutes(Store s, WalletRoutes wallet) {
        this.s = s;
        this.wallet = wallet;
        String past = Store.iso(Store.nowTime().minusDays(1));
        String future = Store.iso(Store.nowTime().plusDays(30));
        coupons.put(1L, map("id", 1L, "name", "コーヒー100円引き", "merchant_id", 1L, "image_url", s.base + "images/coupon.png",
                "amount", 0L, "avail_at", past, "expire_at", future, "expire_days", 7L, "status", 1, "issued", 0L,
                "limit", 100L, "user_limit", 1L, "caution", "1回のお会計で1枚まで", "description", "コーヒーが100円引きになります。",
                "code", "COFFEE100", "type", "public"));
        coupons.put(2L, map("id", 2L, "name", "書籍500円分クーポン", "merchant_id", 2L, "image_url", s.base + "images/coupon.png",
                "amount", 300L, "avail_at", past, "expire_at", future, "expire_days", 30L, "status", 1, "issued", 0L,
                "limit", 50L, "user_limit", 2L, "caution", "おつりは出ません", "description", "300円で500円分のお買い物ができます。",
                "code", "BOOK500", "type", "public"));
        coupons.put(3L, map("id", 3L, "name", "入浴無料券", "merchant_id", 3L, "image_url", s.base + "images/coupon.png",
                "amount", 0L, "avail_at", past, "expire_at", future, "expire_days", 14L, "status", 1, "issued", 0L,
                "limit", 10L, "user_limit", 1L, "caution", "コードをお持ちの方限定", "description", "入浴1回無料",
                "code", "ONSEN-SECRET", "type", "private"));
        // more public coupons than the home's card lists (five; its もっと見る leads to the rest)
        Object[][] more = {{4L, "ランチ200円引き", 1L, "LUNCH200"}, {5L, "文具100円引き", 2L, "NOTE100"},
                {6L, "貸しタオル無料券", 3L, "TOWEL0"}, {7L, "ケーキセット50円引き", 1L, "CAKE50"}};
        for (Object[] c : more) {
            coupons.put((Long) c[0], map("id", c[0], "name", c[1], "merchant_id", c[2], "image_url", s.base + "images/coupon.png",
                    "amount", 0L, "avail_at", past, "expire_at", future, "expire_days", 30L, "status", 1, "issued", 0L,
                    "limit", 100L, "user_limit", 1L, "caution", "1回のお会計で1枚まで", "description", c[1] + "のクーポンです。",
                    "code", c[3], "type", "public"));
        }
        tickets.put(1L, map("id", 1L, "code", "TK001", "name", "入浴回数券(5回)", "sales_amount", 2000L, "status", 1L,
                "merchant_id", 3L, "times", 5L, "user_limit", 3L, "merchants", List.of(3L), "sell_start_at", past,
                "sell_end_at", future, "expire_days", 90L, "image_url", s.base + "images/ticket.png",
                "description", "5回ご入浴いただけます。", "caution", "払戻しはできません", "use_condition", "1回1名様"));
        tickets.put(2L, map("id", 2L, "code", "TK002", "name", "コーヒーチケット(3杯)", "sales_amount", 1000L, "status", 1L,
                "merchant_id", 1L, "times", 3L, "user_limit", 5L, "merchants", List.of(1L, 2L), "sell_start_at", past,
                "sell_end_at", future, "expire_days", 60L, "image_url", s.base + "images/ticket.png",
                "description", "コーヒー3杯分", "caution", "払戻しはできません", "use_condition", "1回1杯"));
        Map<String, Object> rally = map("id", 1L, "name", "まちなかスタンプラリー", "grant_type", 1L, "start_at", past,
                "end_at", future, "count", 1L, "repitition_number", 1L, "status", 2L,
                "description", "スタンプを1つ集めるとポイントがもらえます。", "caution", "お一人様1回まで",
                "image_url", s.base + "images/rally.png", "expire_at", future, "person_limit", 1000L);
        Map<String, Object> m2 = s.merchantById(2);
        rally.put("stamps", List.of(
                map("stamp_id", 1L, "seq", 1L, "name", "駅前スタンプ", "acquire_type", 1L, "amount", 0L, "use_qrcode", true,
                        "use_gps", false, "use_keyword", false, "explanation", "駅前のQRコードを読み取ってください。",
                        "secret", "STAMP-A", "spot", map("stamp_id", 1L, "type", 1L, "merchant_id", 1L)),
                map("stamp_id", 2L, "seq", 2L, "name", "書店スタンプ", "acquire_type", 2L, "amount", 0L, "use_qrcode", false,
                        "use_gps", true, "use_keyword", false, "explanation", "書店の近くで押してください。",
                        "spot", map("stamp_id", 2L, "type", 1L, "merchant_id", 2L, "radius", 100L, "lat", m2.get("lat"),
                                "lng", m2.get("lng"))),
                map("stamp_id", 3L, "seq", 3L, "name", "温泉スタンプ", "acquire_type", 3L, "amount", 0L, "use_qrcode", false,
                        "use_gps", false, "use_keyword", true, "explanation", "温泉の受付で合言葉を聞いてください。",
                        "secret", "ゆけむり", "spot", map("stamp_id", 3L, "type", 2L, "address", "温泉町1-1"))));
        rally.put("reward", 300L);
        rallies.put(1L, rally);
        campaigns.put("CP001", map("start", past, "end", future, "stock", 100L, "coin", Store.POINT, "amount", 100L,
                "serials", new ArrayList<String>()));
        campaigns.put("CP002", map("start", Store.iso(Store.nowTime().minusDays(60)),
                "end", Store.iso(Store.nowTime().minusDays(30)), "stock", 100L, "coin", Store.POINT, "amount", 100L,
                "serials", new ArrayList<String>()));
        campaignQrs.put("CQR-0001", 10L);
        campaignQrs.put("CQR-0002", 10L);
        clubMembers.computeIfAbsent(101L, k -> new LinkedHashMap<>()).put(1L, "C000101");
    }

    static void register(StubServer server, Store s, WalletRoutes wallet) {
        ShopRoutes h = new ShopRoutes(s, wallet);
        // merchants
        server.on("GET", "merchants/summary", h::searchMerchants);
        server.on("GET", "merchants/areas", r -> map("areas", h.areas(r, null), "type", 1));
        server.on("GET", "merchants/area_locations", r -> {
            List<Object> out = new ArrayList<>();
            for (Object a : h.areas(r, r)) out.addAll((List<?>) ((Map<?, ?>) a).get("area_locations"));
            return map("area_locations", out, "type", 1);
        });
        server.on("GET", "merchants/{id}", r -> s.merchantJson(h.visibleMerchant(num(r.var("id"))), r.user));
        server.on("POST", "merchants/{id}/favorites", r -> {
            h.visibleMerchant(num(r.var("id")));
            h.checkUserId(r);
            if (!r.user.favorites.add(num(r.var("id")))) throw new ApiError(409, "M110", "既にお気に入りに登録されています。");
            return null;
        });
        server.on("DELETE", "merchants/{id}/favorites", r -> {
            h.visibleMerchant(num(r.var("id")));
            h.checkUserId(r);
            if (!r.user.favorites.remove(num(r.var("id")))) throw Store.notFound("お気に入り");
            return null;
        });
        server.on("GET", "categories", r -> CATEGORIES);
        server.on("GET", "tags/user", r -> Store.TAGS);
        // coupons
        server.on("GET", "coupons", h::listCoupons);
        server.on("GET", "coupons/acquisitions", h::acquiredCoupons);
        server.on("GET", "coupons/data/{code}", r -> {
            for (Map<String, Object> c : h.coupons.values()) {
                if (c.get("code").equals(r.var("code"))) return h.couponFor(c, r.user);
            }
            throw Store.notFound("クーポン");
        });
        server.on("GET", "coupons/{id}", r -> h.couponFor(h.couponById(num(r.var("id"))), r.user));
        server.on("POST", "wallets/{wallet_no}/coupons/acquire", h::acquireCoupon);
        server.on("POST", "wallets/{wallet_no}/coupons/use", h::useCoupon);
        // book tickets
        server.on("GET", "booktickets", h::listTickets);
        server.on("GET", "booktickets/{ticket_id}", r -> h.ticket(h.ticketById(num(r.var("ticket_id"))), true));
        server.on("GET", "wallets/{wallet_no}/booktickets/histories/uses", h::ticketUses);
        server.on("GET", "wallets/{wallet_no}/booktickets", h::heldTickets);
        server.on("GET", "wallets/{wallet_no}/booktickets/{acquire_id}", r -> {
            s.ownWallet(r);
            return h.heldDetail(h.heldById(r, num(r.var("acquire_id"))));
        });
        server.on("POST", "wallets/{wallet_no}/booktickets", h::acquireTicket);
        server.on("POST", "wallets/{wallet_no}/booktickets/use", h::useTickets);
        // rallies
        server.on("GET", "rallies", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> ra : h.rallies.values()) out.add(h.rally(ra, null));
            return Store.page(out, r.q("limit"), r.q("offset"));
        });
        server.on("GET", "rallies/{wallet_no}/participation", r -> {
            User u = s.ownWallet(r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> ra : h.rallies.values()) {
                if (h.progress.containsKey(u.id + "/" + ra.get("id"))) out.add(h.rally(ra, u));
            }
            return Store.page(out, r.q("limit"), r.q("offset"));
        });
        server.on("GET", "rallies/{rally_id}", r -> {
            Map<String, Object> out = h.rally(h.rallyById(r), r.user);
            out.put("rally_coins", h.rallyCoins(h.rallyById(r)));
            return out;
        });
        server.on("GET", "rallies/{rally_id}/stamps", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> st : h.stamps(h.rallyById(r))) out.add(h.stamp(st));
            return out;
        });
        server.on("GET", "rallies/{rally_id}/spots", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> st : h.stamps(h.rallyById(r))) out.add(h.spot(st));
            return out;
        });
        server.on("GET", "rallies/{rally_id}/stamps/{stamp_id}/spots",
                r -> List.of(h.spot(h.stampById(h.rallyById(r), num(r.var("stamp_id"))))));
        server.on("POST", "wallets/{wallet_no}/rallies/{rally_id}", r -> {
            User u = s.ownWallet(r);
            Map<String, Object> ra = h.rallyById(r);
            if (h.progress.containsKey(u.id + "/" + ra.get("id"))) throw new ApiError(409, "RA100", "既に参加しています。");
            h.checkPeriod(ra);
            h.progress.put(u.id + "/" + ra.get("id"), map("stamps", new LinkedHashMap<Long, String>(), "exchanged", false));
            return map("id", ra.get("id"));
        });
        server.on("GET", "wallets/{wallet_no}/rallies/{rally_id}", r -> {
            User u = s.ownWallet(r);
            Map<String, Object> ra = h.rallyById(r);
            Map<Long, String> got = h.acquired(u, ra);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> st : h.stamps(ra)) {
                String at = got.get(num(st.get("stamp_id")));
                out.add(map("stamp_id", st.get("stamp_id"), "acquired", at == null ? 0 : 1, "acquired_at", at));
            }
            return out;
        });
        server.on("POST", "wallets/{wallet_no}/rallies/{rally_id}/acquire/{stamp_id}", h::acquireStamp);
        server.on("POST", "wallets/{wallet_no}/rallies/{rally_id}/exchange/point", h::exchange);
        // campaigns and gifts
        server.on("POST", "wallets/{wallet_no}/campaign/qr", r -> {
            User u = s.ownWallet(r);
            String code = r.str("qr_code");
            Long up = h.campaignQrs.get(code);
            if (up == null) throw Store.notFound("キャンペーン");
            if (h.qrReads.containsKey(u.id + "/" + code)) throw new ApiError(409, "CQ100", "このQRコードは読み取り済みです。");
            h.qrReads.put(u.id + "/" + code, up);
            long count = h.qrReads.keySet().stream().filter(k -> k.startsWith(u.id + "/")).count();
            long sum = h.qrReads.entrySet().stream().filter(e -> e.getKey().startsWith(u.id + "/"))
                    .mapToLong(Map.Entry::getValue).sum();
            return map("current_read_count", count, "current_point_up", sum);
        });
        server.on("POST", "wallets/{wallet_no}/campaign/receive/confirm", r -> {
            s.ownWallet(r);
            Map<String, Object> c = h.giftCampaign(r);
            return map("message", "抽選で" + c.get("amount") + "ポイントが当たります。応募しますか？");
        });
        server.on("POST", "wallets/{wallet_no}/campaign/receive", r -> {
            User u = s.ownWallet(r);
            Map<String, Object> c = h.giftCampaign(r);
            @SuppressWarnings("unchecked")
            List<String> serials = (List<String>) c.get("serials");
            serials.add(r.str("serial_no"));
            c.put("stock", num(c.get("stock")) - 1);
            long coin = num(c.get("coin"));
            s.credit(u, coin, num(c.get("amount")), "GIFT", "キャンペーン");
            return map("id", coin, "name", s.coins.get(coin).get("name"), "amount", c.get("amount"));
        });
        server.on("GET", "wallets/{wallet_no}/clubs", r -> {
            User u = s.ownWallet(r);
            Map<Long, String> mine = h.clubMembers.getOrDefault(u.id, Map.of());
            return List.of(map("id", 1L, "name", "ステーションカフェ会員", "description", "カフェの会員クラブです。",
                    "rewards", "会員は10%引き", "image_url", s.base + "images/club.png",
                    "member", mine.containsKey(1L) ? map("club_member_no", mine.get(1L)) : null));
        });
        server.on("GET", "urlpayment/client/info", r -> {
            Map<String, Object> inv = wallet.invoices.get(r.q("id"));
            if (inv == null) throw Store.notFound("請求");
            Map<String, Object> out = new LinkedHashMap<>(inv);
            out.remove("merchant_id");
            out.put("merchant", s.merchantJson(s.merchantById(num(inv.get("merchant_id"))), r.user));
            return out;
        });
    }

    // ---- merchants ----

    private Map<String, Object> visibleMerchant(long id) {
        Map<String, Object> m = s.merchantById(id);
        if (m.get("hidden") != null) throw Store.notFound("加盟店");
        return m;
    }

    private void checkUserId(Req r) {
        if (r.q("user_id") == null || num(r.q("user_id")) != r.user.id) {
            throw new ApiError(403, "E403", "このユーザーは操作できません。");
        }
    }

    /** Metres between two points. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6_371_000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    @SuppressWarnings("unchecked")
    private Object searchMerchants(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : s.merchants.values()) {
            if (m.get("hidden") != null) continue;
            if (r.q("categoryID") != null) {
                long cat = num(r.q("categoryID"));
                long own = num(m.get("category_id"));
                if (own != cat && CATEGORIES.stream().noneMatch(c -> num(c.get("id")) == own
                        && num(c.get("parent_id")) == cat)) {
                    continue;
                }
            }
            if (r.q("tagID") != null && !((List<Long>) m.get("tags")).contains(num(r.q("tagID")))) continue;
            if (r.q("status") != null && !r.q("status").equals(m.get("status"))) continue;
            if (r.q("lat") != null && r.q("lng") != null && r.q("radius") != null
                    && distance(Double.parseDouble(r.q("lat")), Double.parseDouble(r.q("lng")),
                    (Double) m.get("lat"), (Double) m.get("lng")) > Double.parseDouble(r.q("radius"))) {
                continue;
            }
            out.add(s.merchantJson(m, r.user));
        }
        return Store.page(out, r.q("limit"), r.q("offset"));
    }

    /** Areas with their locations and merchants; with near, only locations near near's lat/lng. */
    private List<Object> areas(Req r, Req near) {
        Object[][] locations = {{1L, 1L, "駅前", 36.7010, 137.2135}, {2L, 2L, "温泉街", 36.7500, 137.3000}};
        List<Object> out = new ArrayList<>();
        for (long area = 1; area <= 2; area++) {
            List<Object> locs = new ArrayList<>();
            for (Object[] l : locations) {
                if ((Long) l[1] != area) continue;
                if (near != null) {
                    double radius = Double.parseDouble(near.q("radius_from_location") != null
                            ? near.q("radius_from_location") : "100000");
                    if (near.q("lat") != null && distance(Double.parseDouble(near.q("lat")),
                            Double.parseDouble(near.q("lng")), (Double) l[3], (Double) l[4]) > radius) {
                        continue;
                    }
                }
                List<Object> ms = new ArrayList<>();
                for (Map<String, Object> m : s.merchants.values()) {
                    if (m.get("hidden") == null && num(m.get("area_location_id")) == (Long) l[0]) {
                        ms.add(s.merchantJson(m, r.user));
                    }
                }
                locs.add(map("area_location_id", l[0], "location_name", l[2], "lat", l[3], "lng", l[4],
                        "order", l[0], "merchants", ms));
            }
            out.add(map("area_id", area, "area_name", area == 1 ? "中央エリア" : "郊外エリア", "order", area,
                    "area_locations", locs));
        }
        return out;
    }

    // ---- coupons ----

    private Map<String, Object> couponById(long id) {
        Map<String, Object> c = coupons.get(id);
        if (c == null) throw Store.notFound("クーポン");
        return c;
    }

    private Map<String, Object> coupon(Map<String, Object> c, boolean full) {
        Map<String, Object> m = s.merchantById(num(c.get("merchant_id")));
        Map<String, Object> out = map("id", c.get("id"), "name", c.get("name"),
                "merchant", map("id", m.get("merchant_id"), "name", m.get("name"), "wallet_no", m.get("wallet_no")),
                "image_url", c.get("image_url"), "amount", c.get("amount"), "avail_at", c.get("avail_at"),
                "expire_at", c.get("expire_at"), "expire_days", c.get("expire_days"), "status", c.get("status"));
        if (full) {
            out.put("available_coins", s.coinList(m));
            for (String k : List.of("issued", "limit", "user_limit", "caution", "description")) out.put(k, c.get(k));
        }
        return out;
    }

    /** A coupon's detail as the user sees it: with how many of it the user holds. */
    private Map<String, Object> couponFor(Map<String, Object> c, User u) {
        Map<String, Object> out = coupon(c, true);
        out.put("user_issued", held(c, u));
        return out;
    }

    /** How many of the coupon the user has got. */
    private long held(Map<String, Object> c, User u) {
        return acquisitions.values().stream().filter(a -> num(a.get("user_id")) == u.id
                && num(a.get("coupon_id")) == num(c.get("id"))).count();
    }

    private Object listCoupons(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : coupons.values()) {
            if (!"public".equals(c.get("type"))) continue;
            if (r.q("merchant_id") != null && num(r.q("merchant_id")) != num(c.get("merchant_id"))) continue;
            out.add(coupon(c, false));
        }
        return Store.page(out, r.q("limit"), r.q("offset"));
    }

    /** The holding list's tab of an acquired coupon: UNUSE, BEFORE (its period not begun), USED, EXPIRED. */
    private static String holdingStatus(Map<String, Object> a) {
        if (a.get("used_at") != null) return "USED";
        java.time.OffsetDateTime now = Store.nowTime();
        if (now.isAfter(java.time.OffsetDateTime.parse((String) a.get("end_at")))) return "EXPIRED";
        return now.isBefore(java.time.OffsetDateTime.parse((String) a.get("acquired_at"))) ? "BEFORE" : "UNUSE";
    }

    private Object acquiredCoupons(Req r) {
        String st = r.q("status");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : acquisitions.values()) {
            if (num(a.get("user_id")) != r.user.id) continue;
            boolean used = a.get("used_at") != null;
            if (st != null && !st.equals(holdingStatus(a))) continue;
            Map<String, Object> c = coupon(couponById(num(a.get("coupon_id"))), false);
            c.put("detail", map("id", a.get("id"), "period", map("start_at", a.get("acquired_at"), "end_at",
                    a.get("end_at")), "acquired_at", a.get("acquired_at"), "used_at", a.get("used_at"),
                    "status", used ? 2L : 1L));
            out.add(c);
        }
        return Store.page(out, r.q("limit"), r.q("offset"));
    }

    private Object acquireCoupon(Req r) {
        User u = s.ownWallet(r);
        Map<String, Object> c = couponById(r.num("coupon_id"));
        long number = r.obj().get("number") == null ? 1 : r.num("number");
        if (number < 1) throw bad("E400", "枚数が正しくありません。");
        java.time.OffsetDateTime now = Store.nowTime();
        if (now.isBefore(java.time.OffsetDateTime.parse((String) c.get("avail_at")))
                || now.isAfter(java.time.OffsetDateTime.parse((String) c.get("expire_at")))) {
            throw bad("CP100", "このクーポンは取得期間外です。");
        }
        long mine = held(c, u);
        if (mine + number > num(c.get("user_limit"))) throw new ApiError(409, "CP110", "このクーポンは取得上限に達しています。");
        if (num(c.get("issued")) + number > num(c.get("limit"))) throw new ApiError(409, "CP130", "このクーポンは配布終了しました。");
        Long tx = null;
        long price = num(c.get("amount")) * number;
        if (price > 0) {
            List<long[]> coins = Store.coinsOf(r.obj(), "details", "pay_with");
            if (Store.total(coins) != price) throw bad("P150", "支払金額がクーポンの価格と一致しません。");
            Map<String, Object> m = s.merchantById(num(c.get("merchant_id")));
            tx = s.move(u, s.otherWallet((String) m.get("wallet_no")), coins, "PAYMENT", m);
        }
        for (long i = 0; i < number; i++) {
            long id = 10_001 + acquisitions.size();
            acquisitions.put(id, map("id", id, "coupon_id", c.get("id"), "user_id", u.id,
                    "acquired_at", Store.now(), "end_at", Store.iso(now.plusDays(num(c.get("expire_days"))))));
        }
        c.put("issued", num(c.get("issued")) + number);
        return map("transaction_id", tx);
    }

    /** The app names the coupon (its holding's id): the wallet's usable acquisition of it is used. */
    private Object useCoupon(Req r) {
        User u = s.ownWallet(r);
        long id = r.num("id");
        Map<String, Object> a = null;
        for (Map<String, Object> x : acquisitions.values()) {
            if (num(x.get("user_id")) == u.id && num(x.get("coupon_id")) == id) {
                if (a == null || !"UNUSE".equals(holdingStatus(a)) && "UNUSE".equals(holdingStatus(x))) a = x;
            }
        }
        if (a == null) throw Store.notFound("クーポン");
        if (a.get("used_at") != null) throw new ApiError(409, "CP120", "このクーポンは使用済みです。");
        if (Store.nowTime().isAfter(java.time.OffsetDateTime.parse((String) a.get("end_at")))) {
            throw bad("CP140", "このクーポンは有効期限が切れています。");
        }
        a.put("used_at", Store.now());
        return map("code", "U" + String.format("%06d", num(a.get("id"))), "used_at", a.get("used_at"));
    }

    // ---- book tickets ----

    private Map<String, Object> ticketById(long id) {
        Map<String, Object> t = tickets.get(id);
        if (t == null) throw Store.notFound("チケット");
        return t;
    }

    @SuppressWarnings("unchecked")
    private List<Object> ticketMerchants(Map<String, Object> t, boolean names) {
        List<Object> out = new ArrayList<>();
        for (Long id : (List<Long>) t.get("merchants")) {
            Map<String, Object> m = s.merchantById(id);
            out.add(names ? map("id", id, "name", m.get("name")) : map("id", id));
        }
        return out;
    }

    private Map<String, Object> ticket(Map<String, Object> t, boolean full) {
        Map<String, Object> out = map("id", t.get("id"), "name", t.get("name"), "sales_amount", t.get("sales_amount"),
                "image_url", t.get("image_url"), "sell_start_at", t.get("sell_start_at"), "sell_end_at",
                t.get("sell_end_at"), "expire_days", t.get("expire_days"), "merchants", ticketMerchants(t, full));
        if (full) {
            Map<String, Object> m = s.merchantById(num(t.get("merchant_id")));
            out.put("code", t.get("code"));
            out.put("status", t.get("status"));
            out.put("payment_merchant", s.merchantJson(m, null));
            // the app reads a ticket's coins (app/mapper/WalletMapping.mapBalances) as coins only
            // when named exactly コイン (or numbered from 1000): the money coin goes under that name
            List<Object> coins = s.coinList(m);
            coins.replaceAll(c -> num(((Map<?, ?>) c).get("id")) == Store.MONEY ? map("id", Store.MONEY, "name", "コイン") : c);
            out.put("available_coins", coins);
            for (String k : List.of("description", "caution", "use_condition", "user_limit", "times")) out.put(k, t.get(k));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private boolean ticketAt(Map<String, Object> t, String merchantWalletNo) {
        if (merchantWalletNo == null || merchantWalletNo.isEmpty()) return true;
        Map<String, Object> m = s.merchantByWallet(merchantWalletNo);
        long id = num(m.get("merchant_id"));
        return num(t.get("merchant_id")) == id || ((List<Long>) t.get("merchants")).contains(id);
    }

    private Object listTickets(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : tickets.values()) {
            if (ticketAt(t, r.q("merchant_wallet_no"))) out.add(ticket(t, false));
        }
        return Store.page(out, r.q("limit"), r.q("offset"));
    }

    private Map<String, Object> heldById(Req r, long acquireId) {
        Map<String, Object> h = held.get(acquireId);
        if (h == null || num(h.get("user_id")) != r.user.id) throw Store.notFound("チケット");
        return h;
    }

    private Map<String, Object> heldDetail(Map<String, Object> h) {
        Map<String, Object> t = ticketById(num(h.get("ticket_id")));
        Map<String, Object> out = map("id", t.get("id"), "acquire_id", h.get("acquire_id"), "code", t.get("code"),
                "name", t.get("name"), "sales_amount", t.get("sales_amount"), "times", h.get("times"),
                "sales_times", t.get("times"), "acquired_at", h.get("acquired_at"),
                "payment_merchant", s.merchantJson(s.merchantById(num(t.get("merchant_id"))), null),
                "image_url", t.get("image_url"), "description", t.get("description"), "caution", t.get("caution"),
                "use_condition", t.get("use_condition"), "expire_at", h.get("expire_at"),
                "merchants", ticketMerchants(t, true));
        return out;
    }

    private Object heldTickets(Req r) {
        User u = s.ownWallet(r);
        String st = r.q("status");
        boolean usedUp = "2".equals(st) || "used".equalsIgnoreCase(st);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> h : held.values()) {
            if (num(h.get("user_id")) != u.id) continue;
            Map<String, Object> t = ticketById(num(h.get("ticket_id")));
            if (!ticketAt(t, r.q("merchant_wallet_no"))) continue;
            boolean empty = num(h.get("times")) == 0;
            if (st != null && !st.isEmpty() && usedUp != empty) continue;
            out.add(map("id", t.get("id"), "acquire_id", h.get("acquire_id"), "code", t.get("code"), "name", t.get("name"),
                    "status", empty ? 2 : 1, "times", h.get("times"), "image_url", t.get("image_url"),
                    "caution", t.get("caution"), "use_condition", t.get("use_condition"),
                    "expire_at", h.get("expire_at"), "merchants", ticketMerchants(t, false)));
        }
        return out;
    }

    private Object acquireTicket(Req r) {
        User u = s.ownWallet(r);
        String code = r.str("ticket_code");
        Map<String, Object> t = null;
        for (Map<String, Object> x : tickets.values()) if (x.get("code").equals(code)) t = x;
        if (t == null) throw Store.notFound("チケット");
        Map<String, Object> m = s.merchantById(num(t.get("merchant_id")));
        if (!m.get("wallet_no").equals(r.q("to_wallet_no"))) throw bad("TK100", "このチケットはこの加盟店では購入できません。");
        long count = r.num("purchase");
        if (count < 1) throw bad("E400", "枚数が正しくありません。");
        final Map<String, Object> ticket = t;
        long mine = held.values().stream().filter(h -> num(h.get("user_id")) == u.id
                && num(h.get("ticket_id")) == num(ticket.get("id"))).mapToLong(h -> num(h.get("sales_times"))).sum();
        if (mine + count > num(t.get("user_limit"))) throw new ApiError(409, "TK110", "このチケットは購入上限に達しています。");
        List<long[]> coins = Store.coinsOf(r.obj(), "payments", "pay_with");
        if (Store.total(coins) != num(t.get("sales_amount")) * count) throw bad("P150", "支払金額がチケットの価格と一致しません。");
        long tx = s.move(u, s.otherWallet((String) m.get("wallet_no")), coins, "PAYMENT_BOOK_TICKET", m);
        long id = s.id();
        long times = num(t.get("times")) * count;
        held.put(id, map("acquire_id", id, "ticket_id", t.get("id"), "user_id", u.id, "times", times,
                "sales_times", count, "acquired_at", Store.now(),
                "expire_at", Store.iso(Store.nowTime().plusDays(num(t.get("expire_days"))))));
        return map("acquire_id", id, "times", times, "transaction_id", tx);
    }

    private Object useTickets(Req r) {
        User u = s.ownWallet(r);
        String mw = r.str("merchant_wallet_no");
        Map<String, Object> m = s.merchantByWallet(mw);
        Object payments = r.obj().get("payments");
        if (!(payments instanceof List) || ((List<?>) payments).isEmpty()) throw bad("E400", "使うチケットを選んでください。");
        List<Object[]> uses = new ArrayList<>();
        for (Object o : (List<?>) payments) {
            Map<?, ?> p = (Map<?, ?>) o;
            Map<String, Object> h = heldById(r, num(p.get("acquire_id")));
            long times = num(p.get("times"));
            Map<String, Object> t = ticketById(num(h.get("ticket_id")));
            if (!ticketAt(t, mw)) throw bad("TK120", t.get("name") + "はこの加盟店では使えません。");
            if (times < 1 || times > num(h.get("times"))) throw bad("TK130", "チケットの残り回数が足りません。");
            if (Store.nowTime().isAfter(java.time.OffsetDateTime.parse((String) h.get("expire_at")))) {
                throw bad("TK140", "チケットの有効期限が切れています。");
            }
            uses.add(new Object[] {h, times, t});
        }
        List<Object> out = new ArrayList<>();
        List<Object> used = new ArrayList<>();
        long total = 0;
        for (Object[] x : uses) {
            Map<String, Object> h = (Map<String, Object>) x[0];
            Map<String, Object> t = (Map<String, Object>) x[2];
            h.put("times", num(h.get("times")) - (Long) x[1]);
            long id = s.id();
            out.add(map("id", id));
            used.add(map("id", t.get("id"), "acquire_id", h.get("acquire_id"), "times", x[1], "name", t.get("name"),
                    "image_url", t.get("image_url")));
            total += (Long) x[1];
        }
        ticketUses.add(0, map("user_id", u.id, "merchant_id", m.get("merchant_id"), "merchant_wallet_no", mw,
                "merchant_name", m.get("name"), "used_at", Store.now(), "total_used_times", total, "tickets", used));
        return out;
    }

    private Object ticketUses(Req r) {
        User u = s.ownWallet(r);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> use : ticketUses) {
            if (num(use.get("user_id")) != u.id) continue;
            if (r.q("merchant_id") != null && num(r.q("merchant_id")) != num(use.get("merchant_id"))) continue;
            java.time.OffsetDateTime at = java.time.OffsetDateTime.parse((String) use.get("used_at"));
            if (r.q("from") != null && at.isBefore(Store.parseTime(r.q("from"), false))) continue;
            if (r.q("to") != null && at.isAfter(Store.parseTime(r.q("to"), true))) continue;
            String code = r.q("code");
            boolean match = code == null || code.isEmpty();
            for (Object t : (List<?>) use.get("tickets")) {
                Map<?, ?> tm = (Map<?, ?>) t;
                if (!match && code.equals(ticketById(num(tm.get("id"))).get("code"))) match = true;
            }
            if (!match) continue;
            Map<String, Object> o = new LinkedHashMap<>(use);
            o.remove("user_id");
            out.add(o);
        }
        return out;
    }

    // ---- rallies ----

    private Map<String, Object> rallyById(Req r) {
        Map<String, Object> ra = rallies.get(num(r.var("rally_id")));
        if (ra == null) throw Store.notFound("スタンプラリー");
        return ra;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> stamps(Map<String, Object> ra) {
        return (List<Map<String, Object>>) ra.get("stamps");
    }

    private Map<String, Object> stampById(Map<String, Object> ra, long id) {
        for (Map<String, Object> st : stamps(ra)) if (num(st.get("stamp_id")) == id) return st;
        throw Store.notFound("スタンプ");
    }

    private Map<String, Object> stamp(Map<String, Object> st) {
        Map<String, Object> out = new LinkedHashMap<>(st);
        out.remove("secret");
        out.remove("spot");
        return out;
    }

    private Map<String, Object> spot(Map<String, Object> st) {
        Map<String, Object> out = new LinkedHashMap<>((Map<String, Object>) st.get("spot"));
        Object mid = out.remove("merchant_id");
        if (mid != null) {
            Map<String, Object> m = s.merchantById(num(mid));
            out.put("merchant", s.merchantJson(m, null));
            out.putIfAbsent("lat", m.get("lat"));
            out.putIfAbsent("lng", m.get("lng"));
            out.putIfAbsent("address", m.get("address"));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private Map<Long, String> acquired(User u, Map<String, Object> ra) {
        Map<String, Object> p = progress.get(u.id + "/" + ra.get("id"));
        return p == null ? new LinkedHashMap<>() : (Map<Long, String>) p.get("stamps");
    }

    /** status 2 is active; progress_status: 1 not joined, 2 joined, 3 completed, 5 every reward received. */
    private Map<String, Object> rally(Map<String, Object> ra, User u) {
        Map<String, Object> out = new LinkedHashMap<>(ra);
        out.remove("stamps");
        out.remove("reward");
        if (u != null) {
            Map<String, Object> p = progress.get(u.id + "/" + ra.get("id"));
            long done = acquired(u, ra).size();
            out.put("completed_count", p != null && Boolean.TRUE.equals(p.get("exchanged")) ? 1L : 0L);
            out.put("progress_status", p == null ? 1 : Boolean.TRUE.equals(p.get("exchanged")) ? 5
                    : done >= num(ra.get("count")) ? 3 : 2);
        }
        return out;
    }

    private List<Object> rallyCoins(Map<String, Object> ra) {
        return List.of(map("coin", map("id", Store.POINT, "name", "ポイント", "unit", "pt"), "seq", 1L,
                "amount", ra.get("reward"), "expire_at", ra.get("expire_at")));
    }

    private void checkPeriod(Map<String, Object> ra) {
        java.time.OffsetDateTime now = Store.nowTime();
        if (now.isBefore(java.time.OffsetDateTime.parse((String) ra.get("start_at")))
                || now.isAfter(java.time.OffsetDateTime.parse((String) ra.get("end_at")))) {
            throw bad("RA110", "スタンプラリーの開催期間外です。");
        }
    }

    private Object acquireStamp(Req r) {
        User u = s.ownWallet(r);
        Map<String, Object> ra = rallyById(r);
        if (!progress.containsKey(u.id + "/" + ra.get("id"))) throw bad("RA120", "スタンプラリーに参加してください。");
        checkPeriod(ra);
        Map<String, Object> st = stampById(ra, num(r.var("stamp_id")));
        Map<Long, String> got = acquired(u, ra);
        if (got.containsKey(num(st.get("stamp_id")))) throw new ApiError(409, "RA130", "このスタンプは取得済みです。");
        Map<String, Object> b = r.obj();
        if (Boolean.TRUE.equals(st.get("use_qrcode")) && !st.get("secret").equals(b.get("code"))) {
            throw bad("RA140", "QRコードが正しくありません。");
        }
        if (Boolean.TRUE.equals(st.get("use_keyword")) && !st.get("secret").equals(b.get("keyword"))) {
            throw bad("RA150", "キーワードが正しくありません。");
        }
        if (Boolean.TRUE.equals(st.get("use_gps"))) {
            Map<?, ?> spot = (Map<?, ?>) st.get("spot");
            if (b.get("lat") == null || b.get("lng") == null || distance(((Number) b.get("lat")).doubleValue(),
                    ((Number) b.get("lng")).doubleValue(), (Double) spot.get("lat"), (Double) spot.get("lng"))
                    > num(spot.get("radius"))) {
                throw bad("RA160", "スタンプの取得場所から離れています。");
            }
        }
        got.put(num(st.get("stamp_id")), Store.now());
        return map("completed", got.size() >= num(ra.get("count")));
    }

    private Object exchange(Req r) {
        User u = s.ownWallet(r);
        Map<String, Object> ra = rallyById(r);
        Map<String, Object> p = progress.get(u.id + "/" + ra.get("id"));
        if (p == null || acquired(u, ra).size() < num(ra.get("count"))) throw bad("RA170", "スタンプが揃っていません。");
        if (Boolean.TRUE.equals(p.get("exchanged"))) throw new ApiError(409, "RA180", "特典は受け取り済みです。");
        s.credit(u, Store.POINT, num(ra.get("reward")), "GRANT_POINT", (String) ra.get("name"));
        p.put("exchanged", true);
        return rallyCoins(ra);
    }

    // ---- campaign gifts ----

    /** The gift campaign of a request, checked: GC120 serial used, GC130 gone, GC140 out of period. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> giftCampaign(Req r) {
        Map<String, Object> c = campaigns.get(r.str("campaign_code"));
        if (c == null) throw Store.notFound("キャンペーン");
        String serial = r.str("serial_no");
        java.time.OffsetDateTime now = Store.nowTime();
        if (now.isBefore(java.time.OffsetDateTime.parse((String) c.get("start")))
                || now.isAfter(java.time.OffsetDateTime.parse((String) c.get("end")))) {
            throw bad("GC140", "キャンペーン期間外です。");
        }
        if (((List<String>) c.get("serials")).contains(serial)) throw bad("GC120", "このQRコードは応募済みです。");
        if (num(c.get("stock")) <= 0) throw bad("GC130", "残念ながら賞品はすべてなくなりました。");
        return c;
    }
}
