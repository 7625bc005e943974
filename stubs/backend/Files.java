// A stand-in for the wallet backend's static hosts (wallet-settings/wallet-notices/assets/
// campaign-assets/files .example) and the Firestore documents (under /firestore/): the JSON files the app fetches, under the same path they have
// on their host, in the shape of the app's models that read them, plus the images and pages they
// link to.
package backend;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import static backend.Store.map;

final class Files {
    /** A plain 240x80 blue-grey PNG for every image the files and the API name. */
    private static final byte[] PNG = solidPng(240, 80, 0x90A4AE);

    /** A PNG of one colour (8-bit RGB, no interlace): its signature, IHDR, one IDAT and IEND. */
    static byte[] solidPng(int width, int height, int rgb) {
        byte[] raw = new byte[height * (1 + 3 * width)];  // each row: filter type 0, then its pixels
        for (int i = 0; i < raw.length; i++) {
            int x = i % (1 + 3 * width);
            raw[i] = x == 0 ? 0 : (byte) (rgb >> (8 * (2 - (x - 1) % 3)));
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) idat.write(buf, 0, deflater.deflate(buf));
        deflater.end();
        ByteBuffer ihdr = ByteBuffer.allocate(13).putInt(width).putInt(height).put(new byte[] {8, 2, 0, 0, 0});
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ihdr.array());
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private Files() {
    }

    /** The body served at a non-API path, or null (404). base is the server's root URL. */
    static byte[] get(String path, String base) {
        Object json;
        switch (path) {
            case "/appli-startup/settings.json": // StartUpSettings
                json = map("startup_settings", map("term_update_at", "2024-04-01T00:00:00+09:00",
                        "need_user_approval", map("version", 1, "message", "サービス内容の変更をお知らせします。",
                                "url", base + "notice/force_notice.html")));
                break;
            case "/notice-info/notice_info.json": // LatestNotices
                json = map("latest_notice", List.of(
                        map("platform", "ios", "version", 1, "url", base + "notice/notice_1.html"),
                        map("platform", "android", "version", 1, "url", base + "notice/notice_1.html")));
                break;
            case "/campaigns/banners/banners.json": // Campaigns
                json = map("banners", List.of(
                        map("image_url", base + "images/banner_1.png", "url", base + "campaign/cp001.html",
                                "needVerified", false, "queries", List.of()),
                        map("image_url", base + "images/banner_2.png", "url", base + "campaign/rally.html",
                                "command", "rally", "needVerified", true, "queries", List.of(map("id", "1")))));
                break;
            case "/campaigns/banners/banners_sub.json": // Campaigns
                json = map("banners", List.of(map("image_url", base + "images/banner_sub_1.png",
                        "url", base + "campaign/coupon.html", "needVerified", false, "queries", List.of()),
                        map("image_url", base + "images/banner_sub_2.png", "url", base + "campaign/premium.html",
                                "command", "drawingApply", "needVerified", false, "queries", List.of())));
                break;
            case "/campaigns/campaign_default.json": // GiftResultDefines
            case "/campaigns/campaign_CP001.json":
                json = map("win", map("imageUrl", base + "images/gift_win.png", "message", "おめでとうございます！当選しました。"),
                        // the app puts the server's reason for a gift not given (GC120-GC150) in place of %message
                        "loss", map("imageUrl", base + "images/gift_loss.png", "message", "%message"));
                break;
            case "/merchant-filter/merchant_filters.json": // MerchantSearchFilters
                json = map("merchant_filters", List.of(
                        map("image_url", base + "images/filter_takeout.png", "search_type", "tag",
                                "search_value", "テイクアウト"),
                        map("image_url", base + "images/filter_onsen.png", "search_type", "tag", "search_value", "温泉"),
                        map("image_url", base + "images/filter_cafe.png", "search_type", "keyword",
                                "search_value", "カフェ")));
                break;
            case "/merchant/map_style.json": // a Google Maps style, read as a string
                json = List.of(map("featureType", "poi.business", "stylers", List.of(map("visibility", "off"))),
                        map("featureType", "transit", "elementType", "labels.icon",
                                "stylers", List.of(map("visibility", "off"))));
                break;
            case "/manual/manual.json": // Manuals
                json = map("manual", List.of(
                        map("image_url", base + "images/manual_1.png", "url", base + "manual/payment.html", "order", 1),
                        map("image_url", base + "images/manual_2.png", "url", base + "manual/reload.html", "order", 2)));
                break;
            case "/firestore/wallet/sevenbank": // Firestore document of the Seven Bank ATM screens
                json = map("attention", List.of("セブン銀行ATMの画面で「スマートフォンでの取引」を選んでください。",
                        "ATMに表示されたQRコードをアプリで読み取り、表示された企業番号をATMに入力してください。"),
                        "companyCode", "0521");
                break;
            // Firestore reads a collection as a query that returns each document separately, with
            // its id beside its fields, but this stub serves the whole collection as one JSON
            // object whose keys are the document ids.
            case "/firestore/wallet/expenses/outLabels": // Firestore collection of the history's labels (Label), by id
                json = map("food", map("name", "食費", "order", 1), "dailyNecessities", map("name", "日用品", "order", 2),
                        "transportation", map("name", "交通費", "order", 3));
                break;
            case "/firestore/wallet/expenses/inLabels":
                json = map("charge", map("name", "チャージ", "order", 1), "gift", map("name", "受け取り", "order", 2));
                break;
            default:
                if (path.startsWith("/images/") && path.endsWith(".png")) return PNG;
                if (path.endsWith(".html")) {
                    return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + path
                            + "</title></head><body><p>" + path + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
                }
                return null;
        }
        return StubServer.JSON.toJson(json).getBytes(StandardCharsets.UTF_8);
    }
}
