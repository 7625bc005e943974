// A stand-in for the wallet backend: wallets and balances, histories and comments, usage and hold
// limits, payments (merchant QR, key code, URL payment invoices), transfers and transfer requests,
// reloads (charge machine, bank login, account transfer, prepaid card, Seven Bank ATM QR, premium
// voucher), utility bills and refunds.
package backend;

import backend.StubServer.ApiError;
import backend.StubServer.Req;
import backend.Store.User;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.Store.bad;
import static backend.Store.map;
import static backend.Store.num;

final class WalletRoutes {
    private final Store s;
    /** Key codes for paying a merchant: code -> {payer, merchant wallet, issued millis}. */
    private final Map<String, Object[]> keyCodes = new LinkedHashMap<>();
    /** Transfer requests: code -> {requester, amount, description}. */
    private final Map<String, Object[]> transferRequests = new LinkedHashMap<>();
    private final List<Map<String, Object>> comments = new ArrayList<>();
    /** Prepaid cards: card_no -> {code, amount, used}. */
    private final Map<String, Object[]> cards = new LinkedHashMap<>();
    private final Map<String, Boolean> vouchers = new LinkedHashMap<>();
    /** Wallets whose voucher code was verified: they may charge premium coupons. */
    private final java.util.Set<String> premiumWallets = new java.util.HashSet<>();
    private final Map<String, String> sevenBankQrs = new LinkedHashMap<>();
    /** Utility bills: barcode -> {title, deal_with, agent_name, amount, paid tx or null}. */
    private final Map<String, Map<String, Object>> bills = new LinkedHashMap<>();
    private final Map<Long, Map<String, Object>> refunds = new LinkedHashMap<>();
    /** URL payment invoices (read by ShopRoutes for urlpayment/client/info). */
    final Map<String, Map<String, Object>> invoices = new LinkedHashMap<>();
    private long nextApplication = 300;

    private WalletRoutes(Store s) {
        this.s = s;
        cards.put("1111222233334444", new Object[] {"1234", 1000L, false});
        cards.put("5555666677778888", new Object[] {"5678", 3000L, false});
        vouchers.put("PC-0001", false);
        vouchers.put("PC-0002", false);
        bills.put("91912345000000000000000000000000000000012345", map("title", "水道料金 4月分",
                "deal_with", "中央市上下水道局", "agent_name", "収納代行センター", "amount", 2345L));
        bills.put("91912345000000000000000000000000000000054321", map("title", "ガス料金 4月分",
                "deal_with", "中央ガス", "agent_name", "収納代行センター", "amount", 5432L));
        invoices.put("INV-0001", map("id", "INV-0001", "title", "オンラインショップ ご注文", "amount", 1200L,
                "limitDate", java.time.LocalDate.now(Store.JST).plusDays(30).toString(), "status", "UNPAID",
                "merchant_id", 1L));
    }

    static WalletRoutes register(StubServer server, Store s) {
        WalletRoutes w = new WalletRoutes(s);
        server.on("GET", "wallets/{wallet_no}", r -> {
            // another's wallet (a charge point, a payee) shows its identity only
            User other = s.otherWallet(r.var("wallet_no"));
            if (other != r.user) return map("identity", s.identity(other), "expire_at", null, "balances", List.of());
            User u = s.ownWallet(r);
            return map("identity", s.identity(u), "expire_at", Store.iso(Store.nowTime().plusYears(5)),
                    "balances", s.balances(u));
        });
        server.on("GET", "wallets/{wallet_no}/histories", w::histories);
        server.on("POST", "wallets/{wallet_no}/histories/comments", w::comment);
        server.on("GET", "wallets/{wallet_no}/usage_limit", r -> {
            s.ownWallet(r);
            return List.of(map("unit", 1, "amount", Store.ONCE_LIMIT), map("unit", 2, "amount", Store.DAY_LIMIT));
        });
        server.on("GET", "wallets/{wallet_no}/usage_limit/balance", r -> {
            User u = s.ownWallet(r);
            return List.of(map("unit", 1, "amount", Store.ONCE_LIMIT), map("unit", 2, "amount", s.remaining(u)));
        });
        server.on("GET", "wallets/{wallet_no}/coin/limits", r -> {
            s.ownWallet(r);
            return List.of(map("id", Store.MONEY, "coin_id", Store.MONEY, "name", "コイン",
                    "amount", Store.HOLD_LIMIT));
        });
        // payments
        server.on("POST", "wallets/{wallet_no}/payments/qrcode", w::keyCode);
        server.on("POST", "wallets/{wallet_no}/payments/user", w::userPayment);
        server.on("POST", "wallets/{wallet_no}/payments", w::payment);
        // transfers
        server.on("POST", "wallets/{wallet_no}/transfers", r -> {
            User from = s.ownWallet(r);
            User to = s.otherWallet(r.q("to_wallet_no"));
            if (!"User".equals(to.type)) throw bad("T100", "このウォレットには送金できません。");
            List<long[]> coins = Store.coinsOf(r.obj(), "details", "coins", "pay_with", "status");
            return map("transaction_id", s.move(from, to, coins, "TRANSFER", null));
        });
        server.on("POST", "transfers/request", w::requestTransfer);
        server.on("GET", "transfers/info", w::transferInfo);
        // reloads
        server.on("POST", "wallets/{wallet_no}/reloads/confirm", r -> {
            s.ownWallet(r);
            w.reloadPoint(r.q("to_wallet_no"));
            long amount = w.reloadAmount(r.obj());
            return map("reload_confirm", map("amount", amount, "details", w.reloadCoins(amount)));
        });
        server.on("POST", "wallets/{wallet_no}/reloads", r -> {
            User u = s.ownWallet(r);
            User point = w.reloadPoint(r.q("to_wallet_no"));
            long amount = w.reloadAmount(r.obj());
            s.credit(u, Store.MONEY, amount, "RELOAD", point.nickname);
            return map("reload_application", w.application(amount), "code", String.format("%04d", s.id() % 10_000));
        });
        server.on("GET", "banking/reloads/maintenance", r -> map("is_maintenance", 0));
        server.on("POST", "wallets/{wallet_no}/banking/reloads/confirm", r -> {
            s.ownWallet(r);
            long amount = w.reloadAmount(r.obj());
            return map("reload_confirm", map("amount", amount, "details", w.reloadCoins(amount)));
        });
        server.on("POST", "wallets/{wallet_no}/banking/reloads", w::bankingReload);
        server.on("POST", "account/transfer/charge", r -> {
            r.str("transaction_no");
            s.credit(r.user, Store.MONEY, r.num("transfer_amount"), "RELOAD", "口座振替");
            return null;
        });
        server.on("GET", "account/transfer/tokens/status", r -> map("available", true));
        server.on("GET", "account/transfer/informations", r -> map("branch_name", "本店営業部",
                "account_type", "普通", "account_number", "*****" + r.user.walletNo.substring(14)));
        server.on("POST", "wallets/{wallet_no}/cardcharge/confirm", r -> {
            s.ownWallet(r);
            Object[] card = w.card(r.str("card_no"));
            return map("details", w.reloadCoins((Long) card[1]));
        });
        server.on("POST", "wallets/{wallet_no}/cardcharge", r -> {
            User u = s.ownWallet(r);
            Object[] card = w.card(r.str("card_no"));
            if (!card[0].equals(r.str("code"))) throw bad("C110", "カードの暗証番号が正しくありません。");
            s.credit(u, Store.MONEY, (Long) card[1], "RELOAD", "カードチャージ");
            card[2] = true;
            return null;
        });
        server.on("POST", "sevenbank/reloads/qr", r -> {
            String qr = r.str("qr_code");
            if (!qr.matches("[0-9A-Za-z]{8,}")) throw bad("SB100", "QRコードが正しくありません。");
            if (w.sevenBankQrs.containsKey(qr)) throw bad("SB110", "このQRコードは読み取り済みです。");
            w.sevenBankQrs.put(qr, r.user.walletNo);
            return null;
        });
        server.on("POST", "wallets/{wallet_no}/premium_coupons/reloads/vouchar_code", r -> {
            User u = s.ownWallet(r);
            String code = r.str("vouchar_code");
            Boolean used = w.vouchers.get(code);
            if (used == null) throw bad("PC100", "引換コードが正しくありません。");
            if (used) throw new ApiError(409, "PC110", "この引換コードは使用済みです。");
            s.credit(u, Store.PREMIUM, 5000, "RELOAD", "プレミアム付商品券");
            w.vouchers.put(code, true);
            w.premiumWallets.add(u.walletNo);
            return null;
        });
        server.on("GET", "wallets/{wallet_no}/premium_coupons/reloads/verified",
                r -> map("can_charge", w.premiumWallets.contains(s.ownWallet(r).walletNo)));
        server.on("PUT", "premium_coupons/state", r -> map("url", s.base + "premium/apply.html?user="
                + r.user.id));
        // utility bills
        server.on("POST", "wallets/{wallet_no}/utility_bills/confirm", r -> {
            User u = s.ownWallet(r);
            Map<String, Object> bill = w.bill(r.str("barcode"));
            return map("title", bill.get("title"), "deal_with", bill.get("deal_with"), "agent_name",
                    bill.get("agent_name"), "amount", bill.get("amount"), "identity", s.identity(w.agent()));
        });
        server.on("POST", "wallets/{wallet_no}/utility_bills/payments", r -> {
            User u = s.ownWallet(r);
            Map<String, Object> bill = w.bill(r.str("barcode"));
            List<long[]> coins = Store.coinsOf(r.obj(), "pay_with", "details");
            if (Store.total(coins) != num(bill.get("amount"))) throw bad("U200", "支払金額が請求金額と一致しません。");
            for (long[] c : coins) {
                if (c[0] != Store.MONEY) throw bad("P110", "公共料金の支払いにはポイントは使えません。");
            }
            long tx = s.move(u, w.agent(), coins, "UTILITY_BILLS_PAYMENT", null);
            bill.put("paid", tx);
            return map("transaction_id", tx, "done_at", Store.now());
        });
        // refunds
        server.on("POST", "wallets/{wallet_no}/refunds/confirm", r -> {
            User u = s.ownWallet(r);
            return map("refund_confirm", w.refundQuote(u, Store.coinsOf(r.obj(), "details", "coins", "pay_with")));
        });
        server.on("POST", "wallets/{wallet_no}/refunds", w::requestRefund);
        server.on("GET", "wallets/{wallet_no}/refunds", r -> {
            User u = s.ownWallet(r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> a : w.refunds.values()) {
                if (a.get("wallet_no").equals(u.walletNo) && w.inRange((String) a.get("requested_at"), r)) {
                    out.add(a);
                }
            }
            // offset is the page number here too (the refund history asks for page 1 of 100)
            String limit = r.q("limit"), page = r.q("offset");
            return Store.page(out, limit, limit == null || page == null ? null : String.valueOf(Math.max(0, (num(page) - 1) * num(limit))));
        });
        server.on("DELETE", "refunds/{refund_application_id}", r -> {
            Map<String, Object> a = w.refunds.get(num(r.var("refund_application_id")));
            if (a == null || !a.get("wallet_no").equals(r.user.walletNo)) throw Store.notFound("払戻申請");
            if (!"REQUESTED".equals(a.get("status"))) throw new ApiError(409, "R110", "この払戻申請は取り消せません。");
            a.put("status", "CANCELED");
            s.credit(r.user, Store.MONEY, Store.total(Store.coinsOf(a, "details")), "REFUND_CANCELED", "払戻取消");
            return null;
        });
        return w;
    }

    private boolean inRange(String at, Req r) {
        OffsetDateTime t = OffsetDateTime.parse(at);
        String from = r.q("start_date"), to = r.q("end_date");
        if (from != null && !from.isEmpty() && t.isBefore(Store.parseTime(from, false))) return false;
        return to == null || to.isEmpty() || !t.isAfter(Store.parseTime(to, true));
    }

    private Object histories(Req r) {
        User u = s.ownWallet(r);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> h : u.histories) {
            if (inRange((String) h.get("done_at"), r)) out.add(h);
        }
        // here offset is the page number, from 1 (the app asks for page 1 of 100)
        String limit = r.q("limit"), page = r.q("offset");
        String skip = limit == null || page == null ? null : String.valueOf(Math.max(0, (num(page) - 1) * num(limit)));
        return Store.page(out, limit, skip);
    }

    private Object comment(Req r) {
        User u = s.ownWallet(r);
        Map<String, Object> b = r.obj();
        long tx = num(b.get("transaction_id"));
        if (s.historyById(u, tx) == null) throw Store.notFound("取引");
        String text = b.get("comment") == null ? "" : b.get("comment").toString();
        if (text.length() > 200) throw bad("E400", "コメントは200文字以内で入力してください。");
        comments.removeIf(c -> num(c.get("transaction_id")) == tx && c.get("wallet_no").equals(u.walletNo));
        comments.add(map("id", s.id(), "transaction_id", tx, "comment", text, "wallet_no", u.walletNo));
        return null;
    }

    private Object keyCode(Req r) {
        User u = s.ownWallet(r);
        Map<String, Object> merchant = s.merchantByWallet(r.q("to_wallet_no"));
        String code = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        keyCodes.put(code, new Object[] {u, merchant.get("wallet_no"), System.currentTimeMillis()});
        return map("key_code", code, "merchant", s.merchantJson(merchant, u));
    }

    private Object userPayment(Req r) {
        User u = s.ownWallet(r);
        String to = r.q("to_wallet_no");
        Map<String, Object> merchant = s.merchantByWallet(to);
        Object[] key = keyCodes.get(r.str("key_code"));
        if (key == null || key[0] != u || !key[1].equals(to)
                || System.currentTimeMillis() - (Long) key[2] > 10 * 60_000L) {
            throw bad("P120", "支払いの有効期限が切れました。もう一度読み取ってください。");
        }
        long tx = s.move(u, s.otherWallet(to), Store.coinsOf(r.obj(), "pay_with"), "PAYMENT", merchant);
        keyCodes.remove(r.str("key_code"));
        return map("transaction_id", tx);
    }

    private Object payment(Req r) {
        User u = s.ownWallet(r);
        String to = r.q("to_wallet_no");
        Map<String, Object> merchant = s.merchantByWallet(to);
        List<long[]> coins = Store.coinsOf(r.obj(), "pay_with");
        String invoiceId = r.q("invoice_id");
        Map<String, Object> invoice = null;
        if (invoiceId != null && !invoiceId.isEmpty()) {
            invoice = invoices.get(invoiceId);
            if (invoice == null || num(invoice.get("merchant_id")) != num(merchant.get("merchant_id"))) {
                throw Store.notFound("請求");
            }
            if (!"UNPAID".equals(invoice.get("status"))) throw new ApiError(409, "P130", "この請求は支払済みです。");
            if (java.time.LocalDate.parse((String) invoice.get("limitDate")).isBefore(java.time.LocalDate.now(Store.JST))) {
                invoice.put("status", "EXPIRED");
                throw bad("P140", "支払期限が過ぎています。");
            }
            if (Store.total(coins) != num(invoice.get("amount"))) throw bad("P150", "支払金額が請求金額と一致しません。");
        }
        long tx = s.move(u, s.otherWallet(to), coins, "PAYMENT", merchant);
        if (invoice != null) invoice.put("status", "COINPAID");
        return map("transaction_id", tx);
    }

    private Object requestTransfer(Req r) {
        Map<String, Object> b = r.obj();
        Object detail = b.get("detail");
        Map<?, ?> d = detail instanceof Map ? (Map<?, ?>) detail : Map.of();
        Long amount = d.get("amount") == null ? null : num(d.get("amount"));
        if (amount != null && amount <= 0) throw bad("E400", "金額を入力してください。");
        String code = String.format("%08d", s.id() * 7919 % 100_000_000);
        transferRequests.put(code, new Object[] {r.user, amount, d.get("description")});
        // the request the payer scans (or opens as a link): its code and the wallet, as the app reads them
        return map("result", s.base + "transfer?cd=" + code + "&wn=" + r.user.walletNo.replaceAll("(\\d{4})(?=\\d)", "$1-"));
    }

    private Object transferInfo(Req r) {
        // the link's wallet number comes in groups of four (1000-0000-0000-0102)
        User to = s.otherWallet(r.q("wallet_no") == null ? null : r.q("wallet_no").replace("-", ""));
        if (!"User".equals(to.type)) throw bad("T100", "このウォレットには送金できません。");
        String code = r.q("code");
        Object[] req = code == null ? null : transferRequests.get(code);
        if (req != null && req[0] != to) req = null;
        if (req == null && code != null && !code.isEmpty() && !"0".equals(code)) throw Store.notFound("送金依頼");
        return map("to_identity", s.identity(to), "amount", req == null ? null : req[1],
                "description", req == null ? null : req[2]);
    }

    /** A charge point: a merchant wallet that takes cash for reloads. */
    private User reloadPoint(String walletNo) {
        User point = s.otherWallet(walletNo);
        if (point.merchant == null) throw bad("R200", "このQRコードではチャージできません。");
        return point;
    }

    /**
     * The money asked for in a reload body: each entry is a coin and an amount, or, where the id is
     * no coin, a unit price and a count.
     */
    private long reloadAmount(Map<String, Object> body) {
        long amount = 0;
        for (long[] c : Store.coinsOf(body, "details", "coins")) {
            if (c[0] == Store.MONEY) amount += c[1];
            else if (s.coins.containsKey(c[0])) throw bad("R210", "このコインはチャージできません。");
            else amount += c[0] * c[1];
        }
        if (amount <= 0) throw bad("E400", "チャージ金額を入力してください。");
        if (amount % 1000 != 0) throw bad("R220", "チャージは1,000円単位です。");
        return amount;
    }

    private List<Object> reloadCoins(long amount) {
        return List.of(map("id", Store.MONEY, "name", "コイン", "amount", amount,
                "description", "チャージ"));
    }

    private Map<String, Object> application(long amount) {
        return map("reload_application_id", nextApplication++, "amount", amount, "details", reloadCoins(amount));
    }

    private Object bankingReload(Req r) {
        User u = s.ownWallet(r);
        for (String f : List.of("transaction_no", "bank_acount_no", "login_id", "login_pw", "user_no")) r.str(f);
        if (!"bankuser".equals(r.str("login_id")) || !"bankpass".equals(r.str("login_pw"))) {
            throw bad("B110", "銀行のログイン情報が正しくありません。");
        }
        long amount = reloadAmount(r.obj());
        s.credit(u, Store.MONEY, amount, "RELOAD", "銀行チャージ");
        return map("reload_application", application(amount));
    }

    private Object[] card(String no) {
        Object[] card = cards.get(no);
        if (card == null) throw bad("C100", "カード番号が正しくありません。");
        if ((Boolean) card[2]) throw new ApiError(409, "C120", "このカードはチャージ済みです。");
        return card;
    }

    private Map<String, Object> bill(String barcode) {
        Map<String, Object> bill = bills.get(barcode);
        if (bill == null) throw bad("U210", "このバーコードはお取り扱いできません。");
        if (bill.get("paid") != null) throw new ApiError(409, "U220", "この請求は支払済みです。");
        return bill;
    }

    private User agent() {
        return s.otherWallet((String) s.merchants.get(90L).get("wallet_no"));
    }

    /**
     * Refunds take refundable coins only; the fee is 200 plus 10% tax, and the amount refunded is
     * the coins less the fee.
     */
    private Map<String, Object> refundQuote(User u, List<long[]> coins) {
        long amount = Store.total(coins);
        for (long[] c : coins) {
            Map<String, Object> coin = s.coins.get(c[0]);
            if (coin == null || num(coin.get("refundable")) == 0) throw bad("R100", "このコインは払戻しできません。");
            if (u.balances.getOrDefault(c[0], 0L) < c[1]) throw bad("P100", "残高が不足しています。");
        }
        long fee = 200, tax = 20;
        if (amount <= fee + tax) throw bad("R120", "払戻手数料を超える金額を指定してください。");
        return map("amount", amount - fee - tax, "fee", fee + tax, "fee_rate", 0.0, "base_fee", fee, "tax", tax,
                "details", s.coinsJson(coins, false));
    }

    private Object requestRefund(Req r) {
        User u = s.ownWallet(r);
        List<long[]> coins = Store.coinsOf(r.obj(), "details", "coins", "pay_with");
        Map<String, Object> quote = refundQuote(u, coins);
        for (Map<String, Object> a : refunds.values()) {
            if (a.get("wallet_no").equals(u.walletNo) && "REQUESTED".equals(a.get("status"))) {
                throw new ApiError(409, "R130", "受付中の払戻申請があります。");
            }
        }
        long tx = s.move(u, null, coins, "REFUND", null);
        long id = nextApplication++;
        Map<String, Object> app = map("refund_application_id", id, "wallet_no", u.walletNo,
                "amount", quote.get("amount"), "fee", quote.get("fee"), "tax", quote.get("tax"),
                "details", s.coinsJson(coins, false), "nickname", u.nickname, "requested_at", Store.now(),
                "status", "REQUESTED", "transaction_id", tx);
        refunds.put(id, app);
        Map<String, Object> out = new LinkedHashMap<>(quote);
        out.put("refund_application_id", id);
        return map("refund_application", out);
    }
}
