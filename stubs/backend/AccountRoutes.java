// A stand-in for the wallet backend: app version and environment, identities and sessions (create,
// login, auth codes, refresh, phone login), credentials (email, password, reset), phone auth, user
// attributes, healthcare, MynaPoint and identification.
package backend;

import backend.StubServer.ApiError;
import backend.StubServer.Req;
import backend.Store.Session;
import backend.Store.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.Store.bad;
import static backend.Store.map;
import static backend.Store.num;

final class AccountRoutes {
    /** Pending auth codes: republishing token -> {user, code}. */
    private final Map<String, Object[]> authCodes = new LinkedHashMap<>();
    /** Mailed tokens: token -> {kind, user, value (the new email)}. */
    private final Map<String, Object[]> tokens = new LinkedHashMap<>();
    /** Phone auth: transaction id -> {wallet, state 0 waiting / 1 called}. */
    final Map<String, Object[]> phoneAuths = new LinkedHashMap<>();
    private final Map<Long, Map<String, Object>> healthIds = new LinkedHashMap<>();
    final Map<Long, List<Map<String, Object>>> healthData = new LinkedHashMap<>();
    private final Map<Long, List<Map<String, Object>>> healthPoints = new LinkedHashMap<>();
    private final Map<Long, Map<String, Object>> mynaPoints = new LinkedHashMap<>();
    private final Store s;

    private AccountRoutes(Store s) {
        this.s = s;
    }

    static AccountRoutes register(StubServer server, Store s) {
        AccountRoutes a = new AccountRoutes(s);
        server.open("GET", "version", r -> map("version", "2.10.4", "client_requirements", List.of(
                map("client_type", s.versionClient, "required_version", 1, "latest_version", 137, "app_version", "2.10.4",
                        "force_update", 0, "message", "新しいバージョンがあります。"),
                map("client_type", "ios", "required_version", 1, "latest_version", 1, "app_version", "2.10.4",
                        "force_update", 0))));
        server.open("GET", "environment", r -> map("use_phone_auth", true, "use_user_attribute", true,
                "use_book_ticket", true, "use_premium_coupon", s.usePremiumCoupon, "use_stamp_rally", true, "area_type", 1));
        // sessions
        server.open("POST", "sessions", a::login);
        server.open("POST", "sessions/auth_code", a::requestAuthCode);
        server.open("POST", "sessions/auth_code/republish", a::republishAuthCode);
        server.open("POST", "sessions/user", a::loginWithAuthCode);
        server.open("POST", "sessions/phone/confirm", a::confirmPhone);
        server.open("POST", "sessions/phone", a::loginByPhone);
        server.open("POST", "sessions/refresh", a::refresh);
        // identities
        server.open("POST", "identities", a::createIdentity);
        server.on("GET", "identities/{id}", r -> s.identityWithEmail(a.self(r)));
        server.on("PATCH", "identities/{id}", a::updateIdentity);
        server.on("PUT", "identities/{id}", a::promote);
        server.on("PUT", "identities/{id}/password", a::changePassword);
        server.on("PUT", "identities/{id}/email", a::changeEmail);
        server.open("POST", "verifications/email", a::verifyEmail);
        server.on("POST", "identities/{id}/phone", a::registerPhone);
        server.on("GET", "identities/{id}/use_point", r -> {
            User u = a.self(r);
            return map("use_point", u.usePoint, "coin", map("id", Store.POINT, "name", "ポイント"));
        });
        server.on("PATCH", "identities/{id}/use_point", r -> {
            User u = a.self(r);
            long v = r.num("use_point");
            if (v < 0) throw bad("E400", "利用ポイントが正しくありません。");
            u.usePoint = v;
            return null;
        });
        server.on("POST", "identities/{id}/account_transfer", r -> {
            a.self(r);
            return map("refresh_expiration_date", Store.iso(Store.nowTime().plusDays(90)));
        });
        server.on("POST", "identities/{id}/canceling/confirm", a::confirmCancel);
        server.on("DELETE", "identities/{id}/canceling", a::cancel);
        server.open("DELETE", "identities/{id}/pin_reset", a::resetPin);
        server.open("POST", "password_reset", a::requestPasswordReset);
        server.open("POST", "password_reset/{token}", a::resetPassword);
        // phone auth
        server.open("POST", "auths/{wallet_no}/phones", a::startPhoneAuth);
        server.open("POST", "auths/{wallet_no}/phones/verify", a::verifyPhoneAuth);
        // user attributes
        server.on("GET", "user/attr/{id}", r -> {
            User u = a.self(r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> at : u.attributes) {
                if (r.q("type") == null || num(at.get("type")) == num(r.q("type"))) out.add(at);
            }
            return out;
        });
        server.on("POST", "user/attr/{id}", r -> {
            User u = a.self(r);
            for (Object o : r.list()) {
                Map<String, Object> at = new LinkedHashMap<>((Map<String, Object>) o);
                if (at.get("type") == null) throw bad("E400", "属性の種類を指定してください。");
                at.put("type", num(at.get("type")));
                u.attributes.removeIf(x -> num(x.get("type")) == num(at.get("type")));
                u.attributes.add(at);
            }
            return null;
        });
        // healthcare
        server.on("GET", "healthcare/id/{id}", r -> {
            Map<String, Object> h = a.healthIds.get(a.self(r).id);
            if (h == null) throw Store.notFound("ヘルスケアの登録");
            return h;
        });
        server.on("PUT", "healthcare/id/{id}", r -> a.healthIds.computeIfAbsent(a.self(r).id,
                k -> map("id", k, "activate_datetime", Store.now())));
        server.on("POST", "healthcare/data/{id}", a::postHealthData);
        server.on("GET", "healthcare/data/{id}", r -> {
            User u = a.self(r);
            String from = r.q("start_date"), to = r.q("end_date"), type = r.q("data_type");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> d : a.healthData.getOrDefault(u.id, List.of())) {
                String day = (String) d.get("target_date");
                if (from != null && day.compareTo(from.substring(0, 10)) < 0) continue;
                if (to != null && day.compareTo(to.substring(0, 10)) > 0) continue;
                if (type != null && num(type) != num(d.get("data_type"))) continue;
                out.add(d);
            }
            return out;
        });
        server.on("GET", "healthcare/pointhistory/{id}", r -> {
            String from = r.q("start_date"), to = r.q("end_date");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : a.healthPoints.getOrDefault(a.self(r).id, List.of())) {
                String day = (String) p.get("granted_target_date");
                if (from != null && day.compareTo(from.substring(0, 10)) < 0) continue;
                if (to != null && day.compareTo(to.substring(0, 10)) > 0) continue;
                out.add(p);
            }
            return out;
        });
        server.on("POST", "mynapoint/request", r -> a.mynaPoints.computeIfAbsent(r.user.id, k -> map(
                "payment_user_id", "MP" + r.user.walletNo.substring(8), "security_code",
                String.format("%04d", k % 10000), "status", 1)));
        server.on("GET", "identification", r -> map("url", s.base + "identification/start.html?user="
                + r.user.id));
        return a;
    }

    /** The identity in the path: the session user's own. */
    private User self(Req r) {
        long id = num(r.var("id"));
        User u = s.users.get(id);
        if (u == null) throw Store.notFound("ユーザー");
        if (u != r.user) throw new ApiError(403, "E403", "このユーザーは操作できません。");
        return u;
    }

    private static String platform(Req r) {
        Object p = r.obj().get("platform");
        if (p != null && !List.of("iphone", "android", "web").contains(p.toString())) {
            throw bad("E400", "platformが正しくありません。");
        }
        return p == null ? "android" : p.toString();
    }

    private User checkCredential(Req r) {
        platform(r);
        User u = s.userByEmail(r.str("email"));
        if (u == null || !r.str("password").equals(u.password)) {
            throw new ApiError(401, "S100", "メールアドレスまたはパスワードが正しくありません。");
        }
        if ("Suspended".equals(u.status) || u.suspended != 0) {
            throw new ApiError(403, "W100", "このアカウントは利用停止中です。");
        }
        return u;
    }

    private Object createIdentity(Req r) {
        String popinfo = r.str("popinfo_id");
        platform(r);
        User u = s.newUser("User");
        u.popinfoId = popinfo;
        u.nickname = (String) r.obj().get("nickname");
        u.balances.put(Store.MONEY, 0L);
        u.balances.put(Store.POINT, 0L);
        Session session = s.openSession(u, popinfo, r);
        return s.loginBody(u, session, false);
    }

    private Object login(Req r) {
        User u = checkCredential(r);
        Session session = s.openSession(u, r.str("popinfo_id"), r);
        Map<String, Object> body = s.loginBody(u, session, false);
        body.put("merchant_roles", List.of());
        return body;
    }

    private Object requestAuthCode(Req r) {
        User u = checkCredential(r);
        r.str("device_identity_number");
        return issueCode(u);
    }

    private Map<String, Object> issueCode(User u) {
        String code = String.format("%06d", (int) (Math.random() * 1_000_000));
        String republish = "rp-" + UUID.randomUUID();
        authCodes.put(republish, new Object[] {u, code, System.currentTimeMillis()});
        s.mail(u.email, "auth_code", code);
        return map("republishing_token", republish);
    }

    private Object republishAuthCode(Req r) {
        platform(r);
        Object[] pending = authCodes.remove(r.str("republishing_token"));
        if (pending == null) throw new ApiError(401, "S110", "認証コードの有効期限が切れました。もう一度ログインしてください。");
        return issueCode((User) pending[0]);
    }

    private Object loginWithAuthCode(Req r) {
        platform(r);
        String code = r.str("login_auth_code");
        String device = r.str("device_identity_number");
        for (Map.Entry<String, Object[]> e : authCodes.entrySet()) {
            Object[] p = e.getValue();
            if (p[1].equals(code) && System.currentTimeMillis() - (Long) p[2] < 30 * 60_000L) {
                authCodes.remove(e.getKey());
                User u = (User) p[0];
                Session session = s.openSession(u, device, r);
                return Store.map("identity", s.userIdentity(u), "reauth_token", session.reauth,
                        "expire_at", Store.iso(Store.nowTime().plusYears(5)), "balances", s.balances(u));
            }
        }
        throw new ApiError(401, "S120", "認証コードが正しくありません。");
    }

    private Object confirmPhone(Req r) {
        User u = checkCredential(r);
        return map("wallet_no", u.walletNo, "has_phone_number", u.phone != null && !u.phone.isEmpty());
    }

    private Object startPhoneAuth(Req r) {
        User u = s.wallets.get(r.var("wallet_no"));
        if (u == null) throw Store.notFound("ウォレット");
        if (u.phone == null || u.phone.isEmpty()) throw bad("A100", "電話番号が登録されていません。");
        String id = "pa-" + UUID.randomUUID();
        phoneAuths.put(id, new Object[] {u, 0});
        return map("auth_phone_number", "0120000000", "phone_transaction_id", id);
    }

    /** Status 2: the registered phone called the number; 1: no call yet (as the app reads them). */
    private Object verifyPhoneAuth(Req r) {
        Object[] p = phoneAuths.get(r.str("phone_transaction_id"));
        if (p == null || !((User) p[0]).walletNo.equals(r.var("wallet_no"))) {
            throw bad("A110", "着信認証をやり直してください。");
        }
        if ((Integer) p[1] == 0) return map("status", 1, "message", "着信が確認できません。登録した電話番号から発信してください。");
        ((User) p[0]).phoneVerified = 1;
        return map("status", 2, "message", "着信を確認しました。");
    }

    /** The stand-in's way to place the call that phone auth waits for. */
    void call(String transactionId) {
        Object[] p = phoneAuths.get(transactionId);
        if (p != null) p[1] = 1;
    }

    /** The stand-in's way to place that call from a phone: the pending auths of its wallets. */
    void callFrom(String phone) {
        for (Object[] p : phoneAuths.values()) {
            if (phone.equals(((User) p[0]).phone)) p[1] = 1;
        }
    }

    private Object loginByPhone(Req r) {
        platform(r);
        Object[] p = phoneAuths.get(r.str("phone_transaction_id"));
        if (p == null || (Integer) p[1] == 0) throw new ApiError(401, "A120", "着信認証が完了していません。");
        phoneAuths.remove(r.str("phone_transaction_id"));
        User u = (User) p[0];
        Session session = s.openSession(u, r.str("device_identity_number"), r);
        return map("identity", s.userIdentity(u), "reauth_token", session.reauth,
                "expire_at", Store.iso(Store.nowTime().plusYears(5)), "balances", s.balances(u));
    }

    private Object refresh(Req r) {
        Session old = s.reauths.get(r.str("reauth_token"));
        User u = old == null ? null : s.users.get(old.userId);
        if (u == null || "Canceled".equals(u.status)) {
            throw new ApiError(401, "S130", "ログインの有効期限が切れました。もう一度ログインしてください。");
        }
        s.sessions.remove(old.token);
        s.reauths.remove(old.reauth);
        Session session = s.openSession(u, r.str("popinfo_id"), r);
        Map<String, Object> body = s.loginBody(u, session, true);
        body.put("merchant_roles", List.of());
        return body;
    }

    private Object updateIdentity(Req r) {
        User u = self(r);
        Map<String, Object> b = r.obj();
        if (b.containsKey("nickname")) {
            String n = (String) b.get("nickname");
            if (n != null && n.length() > 20) throw bad("E400", "ニックネームは20文字以内で入力してください。");
            u.nickname = n;
        }
        if (b.get("gender") != null) u.gender = (int) num(b.get("gender"));
        if (b.get("birth_date") != null) u.birthDate = b.get("birth_date").toString();
        if (b.get("postal_code") != null) {
            String pc = b.get("postal_code").toString();
            if (!pc.matches("\\d{3}-?\\d{4}")) throw bad("E400", "郵便番号が正しくありません。");
            u.postalCode = pc;
        }
        return s.identity(u);
    }

    /**
     * Registers an email for an anonymous wallet: one mail goes out whose link carries both the
     * address's verification token and the password-setting token (the app's password setting
     * screen verifies the one, then sets the password with the other).
     */
    private Object promote(Req r) {
        User u = self(r);
        String email = r.str("email");
        checkNewEmail(email);
        sendToken(u, "verify_email", email);
        sendToken(u, "password_reset", email);
        return null;
    }

    private void checkNewEmail(String email) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw bad("E400", "メールアドレスが正しくありません。");
        if (s.userByEmail(email) != null) throw new ApiError(409, "U100", "このメールアドレスは既に登録されています。");
    }

    private void sendToken(User u, String kind, String value) {
        String token = "mt-" + UUID.randomUUID();
        tokens.put(token, new Object[] {kind, u, value});
        s.mail(value != null ? value : u.email, kind, token);
    }

    private Object changeEmail(Req r) {
        User u = self(r);
        String email = r.str("email");
        checkNewEmail(email);
        sendToken(u, "verify_email", email);
        return null;
    }

    private Object verifyEmail(Req r) {
        Object[] t = tokens.remove(r.str("token"));
        if (t == null || !"verify_email".equals(t[0])) throw bad("U110", "URLの有効期限が切れています。");
        User u = (User) t[1];
        String email = (String) t[2];
        if (s.userByEmail(email) != null && s.userByEmail(email) != u) {
            throw new ApiError(409, "U100", "このメールアドレスは既に登録されています。");
        }
        u.email = email;
        return map("email", email);
    }

    private Object changePassword(Req r) {
        User u = self(r);
        if (u.password == null || !u.password.equals(r.str("old_password"))) {
            throw bad("U120", "現在のパスワードが正しくありません。");
        }
        u.password = checkPassword(r.str("new_password"));
        return null;
    }

    private static String checkPassword(String p) {
        if (p.length() < 8 || p.length() > 64) throw bad("U130", "パスワードは8文字以上で入力してください。");
        return p;
    }

    private Object requestPasswordReset(Req r) {
        User u = s.userByEmail(r.str("email"));
        // The answer is the same whether or not the address is known.
        if (u != null) sendToken(u, "password_reset", null);
        return null;
    }

    private Object resetPassword(Req r) {
        Object[] t = tokens.get(r.var("token"));
        if (t == null || !"password_reset".equals(t[0])) throw bad("U110", "URLの有効期限が切れています。");
        User u = (User) t[1];
        u.password = checkPassword(r.str("password"));
        tokens.remove(r.var("token"));
        // the device that sets the password stays logged in (the app refreshes its session next)
        s.closeSessions(u, r.token);
        return null;
    }

    private Object resetPin(Req r) {
        User u = s.users.get(num(r.var("id")));
        if (u == null) throw Store.notFound("ユーザー");
        Object popinfo = r.body instanceof Map ? r.obj().get("popinfo_id") : null;
        if (popinfo != null && u.popinfoId != null && !u.popinfoId.equals(popinfo)) {
            throw new ApiError(403, "E403", "この端末ではリセットできません。");
        }
        u.pinReset = 0;
        return null;
    }

    private Object registerPhone(Req r) {
        User u = self(r);
        String phone = r.str("phone_number").replace("-", "");
        if (!phone.matches("0\\d{9,10}")) throw bad("E400", "電話番号が正しくありません。");
        u.phone = phone;
        u.phoneVerified = 0;
        return null;
    }

    private Object confirmCancel(Req r) {
        User u = self(r);
        long rest = u.balances.getOrDefault(Store.MONEY, 0L);
        return map("message", rest > 0
                ? "残高" + rest + "円は退会すると失効します。退会しますか？" : "退会しますか？");
    }

    /**
     * The application to quit: the wallet is "Canceling" (the app's status 3, "applying to quit"),
     * which the app reads on its next start and then refuses its functions.
     */
    private Object cancel(Req r) {
        User u = self(r);
        u.status = "Canceling";
        return null;
    }

    /** Steps (data_type 1) of at least 8,000 on a day grant 10 points once per day. */
    private Object postHealthData(Req r) {
        User u = self(r);
        if (!healthIds.containsKey(u.id)) throw Store.notFound("ヘルスケアの登録");
        List<Map<String, Object>> mine = healthData.computeIfAbsent(u.id, k -> new ArrayList<>());
        List<Map<String, Object>> points = healthPoints.computeIfAbsent(u.id, k -> new ArrayList<>());
        List<Object> granted = new ArrayList<>();
        for (Object o : r.list()) {
            Map<?, ?> d = (Map<?, ?>) o;
            long type = num(d.get("data_type"));
            String day = String.valueOf(d.get("target_date"));
            if (day.length() < 10) throw bad("E400", "日付が正しくありません。");
            day = day.substring(0, 10);
            final String date = day;
            mine.removeIf(x -> num(x.get("data_type")) == type && x.get("target_date").equals(date));
            Object value = d.get("data_value");
            mine.add(map("data_type", type, "target_date", day, "data_value", value == null ? null : num(value)));
            boolean already = points.stream().anyMatch(p -> date.equals(p.get("granted_target_date")));
            if (type == 1 && value != null && num(value) >= 8000 && !already) {
                s.credit(u, Store.POINT, 10, "GRANT_POINT", "ヘルスケア");
                Map<String, Object> p = map("granted_condition_name", "1日8,000歩", "granted_point", 10,
                        "granted_datetime", Store.now(), "granted_target_date", day);
                points.add(p);
                granted.add(p);
            }
        }
        healthIds.get(u.id).put("last_update_date", Store.today());
        return granted;
    }
}
