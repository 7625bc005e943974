/*
 * Drives the app's payment flows end to end under Robolectric against the test server. Each test
 * launches to the main screen through the StartJobsTest helpers, or first edits the server's Store
 * record for the wallet and launches again. It then taps, types, scans and slides through the
 * screens and checks visible texts, dialogs and the server's balances. The helpers chain together:
 * scanToPay taps the payment button and enters the PIN, scan hands a decoded code to the reader,
 * and pay and slide finish a payment. Every UI step is followed by run.settle(), so queued work
 * and screen changes complete before the next assertion reads the screen.
 */
package start;

import android.Manifest;
import backend.Store;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import java.lang.reflect.Field;
import jp.elrirel.wallet.presentation.view.qr.QrReaderActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The payment jobs, each from a first launch's main screen against the stand-in server: scan and
 * pay, URL payment, campaign gift, utility bills and identity verification.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest extends StandInServerBase {

    /**
     * The server's record for the wallet under test, set by toMainWith or phoneVerifiedMain and
     * null until one of them runs. Changes made to it before the second launch are what the app
     * loads. Reading it after a payment shows what the server booked.
     */
    Store.User wallet;

    /**
     * Runs before every test and grants CAMERA to the application, because the payment, campaign
     * and bill flows all open a QR or barcode reader screen.
     */
    @Before
    public void allowCamera() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The reader's camera decodes a code: the callback it registered with decodeSingle gets the text. */
    static void scan(StartRun.Run run, String text) throws Exception {
        // The current activity must be the QR reader, or the cast throws ClassCastException.
        // getBarcodeView is the inner BarcodeView that holds the registered callback.
        BarcodeView view = ((QrReaderActivity) run.current).getBinding().barcodeView.getBarcodeView();
        // BarcodeView keeps the callback given to decodeSingle in a private field named callback.
        // Reading it by reflection lets the test call it directly, as if the camera had decoded a
        // frame. If the library renames the field, getDeclaredField throws NoSuchFieldException.
        Field callback = BarcodeView.class.getDeclaredField("callback");
        callback.setAccessible(true);
        ((BarcodeCallback) callback.get(view)).barcodeResult(
                new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
        // Lets the app's reaction to the code, such as a server lookup, a dialog or the next
        // screen, run before the caller asserts.
        run.settle();
    }

    /**
     * Only the latest dialog is looked at. A dismissed one yields "", so tests compare against ""
     * to mean that no dialog is up. A showing dialog without the android message view yields
     * "dialog: ?".
     */
    static String dialogText() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return "";
        android.widget.TextView message = dialog.findViewById(android.R.id.message);
        return "dialog: " + (message == null ? "?" : message.getText());
    }

    /** Types the amount into the focused field, goes on and slides the confirm button to its end. */
    static void pay(StartRun.Run run, String amount) throws Exception {
        // The amount field takes focus first, as a tap would give it, before the text is typed
        // into it.
        StartJobsTest.find(run.current, "edit_payment_amount").requestFocus();
        StartJobsTest.type(run.current, "edit_payment_amount", amount);
        run.settle();
        // btn_next leads to the confirm page, whose slider is switch_confirm.
        StartJobsTest.tap(run.current, "btn_next");
        run.settle();
        slide(run, "switch_confirm");
    }

    /**
     * Finds the slider's thumb (button_view inside the slider view) and swipes it to the end with
     * raw touch events.
     */
    static void slide(StartRun.Run run, String sliderId) throws Exception {
        android.view.View thumb = StartJobsTest.find(run.current, sliderId).findViewById(jp.elrirel.toyamakankou.R.id.button_view);
        // The thumb must be seen on screen, so a hidden slider fails here with the screen's
        // description instead of the swipe doing nothing.
        assertTrue(run.describe(), HomeJobsTest.seen(thumb));
        // All three events share one timestamp. The finger goes down at x 0 and moves and lifts at
        // x 5000, far past any slider's width, all at y 10.
        long now = android.os.SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{android.view.MotionEvent.ACTION_DOWN, 0}, {android.view.MotionEvent.ACTION_MOVE, 5000},
                {android.view.MotionEvent.ACTION_UP, 5000}}) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, step[0], step[1], 10, 0);
            thumb.dispatchTouchEvent(event);
            // Each obtained event is returned to MotionEvent's pool once it has been dispatched.
            event.recycle();
        }
        run.settle();
    }

    /** From the main screen: the payment button, the PIN, the reader with the code. */
    static void scanToPay(StartRun.Run run, String code) throws Exception {
        // The payment button on the main screen leads to the PIN screen first, and only after the
        // PIN to the reader.
        StartJobsTest.tap(run.current, "payment_fab");
        run.settle();
        pin(run);
        scan(run, code);
    }

    /**
     * Wallet number of a shop seeded on the test server. The reader takes "TYMK," followed by this
     * number as a payment to it, and the tests read the shop's balances through this number
     * afterwards.
     */
    static final String SHOP = "1000000000000103";  // the seed shop ステーションカフェ

    /** A first launch, money put on the wallet at the server, and a second launch to the main screen. */
    StartRun.Run toMainWith(long money) throws Exception {
        // The first launch creates the wallet. Its number, read from the main screen, finds the
        // server's record.
        wallet = server.store().wallet(StartJobsTest.walletNo(StartJobsTest.toMain()));
        // Set between the two launches so that the second launch loads this balance. For example,
        // toMainWith(10000L) shows "10,000" as the held balance on the payment page.
        wallet.balances.put(Store.MONEY, money);
        // The second launch returns the run that the test continues on.
        return StartJobsTest.toMain();
    }

    /** A first launch's wallet given an email and a verified phone on the server, launched again. */
    StartRun.Run phoneVerifiedMain() throws Exception {
        // Same two-launch pattern as toMainWith, but it sets profile fields instead of money.
        wallet = server.store().wallet(StartJobsTest.walletNo(StartJobsTest.toMain()));
        wallet.email = "taro@example.com";
        wallet.phone = "09012345678";
        // 1 marks the phone as verified. identityVerification later expects the separate verified
        // field to turn 1 only after the identification step.
        wallet.phoneVerified = 1;
        return StartJobsTest.toMain();
    }

    static void pin(StartRun.Run run) throws Exception {
        // Enters the shared test PIN and goes on. Used after every gate that asks for the PIN.
        StartJobsTest.type(run.current, "edit_pincode", StartJobsTest.PIN);
        StartJobsTest.tap(run.current, "btn_next");
        run.settle();
    }

    @Test
    public void scanAndPay() throws Exception {
        // Starts with 10,000 in money and no points, so the whole payment is paid in coins.
        StartRun.Run run = toMainWith(10000L);
        scanToPay(run, "TYMK," + SHOP);
        assertTrue(run.describe(), run.visibleTexts().containsAll(java.util.List.of("支払い", "支払金額", "円", "保有残高", "10,000")));
        pay(run, "1200");
        assertTrue(run.describe(), run.visibleTexts().contains("支払い完了"));
        // follows checks that each label is directly followed by its value in the visible text
        // order.
        assertTrue(run.describe(), follows(run, "支払金額", "1,200") && follows(run, "内訳", "コイン：1,200コイン"));
        // the complete page shows below its animation, and its close button leads home
        HomeJobsTest.tapSeen(run, "complete_button");
        assertTrue(run.describe(), StartJobsTest.isMain(run.current));
        run.settle();
        // Paying the same shop again right after the first payment triggers the server-backed
        // warning dialog below.
        scanToPay(run, "TYMK," + SHOP);
        // a second payment to the same shop at once is asked about; the user goes on paying
        assertEquals("dialog: この店舗へのお支払いが直前に行われています。取引履歴をご確認ください。", dialogText());
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        pay(run, "800");
        assertTrue(run.describe(), run.visibleTexts().contains("支払い完了"));
        // The shop received 1,200 + 800 = 2,000, and the wallet kept 10,000 − 1,200 − 800 = 8,000.
        assertEquals(2000L, (long) server.store().wallet(SHOP).balances.get(Store.MONEY));
        assertEquals(8000L, (long) wallet.balances.get(Store.MONEY));
        StartJobsTest.tap(run.current, "complete_button");
        run.settle();
        // Both payments appear in the history tab as negative amounts.
        MainScreenJobsTest.selectTab(run, jp.elrirel.toyamakankou.R.id.history_navigation_graph);
        assertTrue(run.visibleTexts().toString(), run.visibleTexts().containsAll(java.util.List.of("-1,200", "-800")));
    }

    /** A code that is no payment code, a wallet the server doesn't know, an amount over the balance. */
    @Test
    public void scanAndPayRefusals() throws Exception {
        // A balance of 1,000 makes the later 1,500 exceed it.
        StartRun.Run run = toMainWith(1000L);
        // The text has no payment prefix, so it is refused before any server lookup of a wallet.
        scanToPay(run, "hello");
        assertEquals("dialog: 読み取ったコードはご利用いただけません。", dialogText());
        StartJobsTest.answerDialog();
        // After the dialog is answered the reader is still current, so scanning again needs no
        // second scanToPay. This code is well formed but names a wallet the server lacks.
        scan(run, "TYMK,1000000000009999");
        assertEquals("dialog: 相手のウォレットが見つかりません。", dialogText());
        StartJobsTest.answerDialog();
        scan(run, "TYMK," + SHOP);
        // The amount is typed without going on, because the shortfall message and the disabled
        // next button appear on the amount page itself.
        StartJobsTest.find(run.current, "edit_payment_amount").requestFocus();
        StartJobsTest.type(run.current, "edit_payment_amount", "1500");
        run.settle();
        assertTrue(run.describe(), run.visibleTexts().contains("コインが不足しています。"));
        assertFalse(StartJobsTest.find(run.current, "btn_next").isEnabled());
        // The shop's MONEY entry is still absent (null, not 0), so no payment reached it.
        assertEquals(null, server.store().wallet(SHOP).balances.get(Store.MONEY));
    }

    /** A link .../billing?cd= through the PIN to the invoice, paid with the balance shown. */
    @Test
    public void urlPayment() throws Exception {
        StartRun.Run run = toMainWith(10000L);
        // Points are added to the server record after the second launch, before the invoice opens;
        // with two balances the breakdown has two rows.
        wallet.balances.put(Store.POINT, 500L);
        openBilling(run, "INV-0001");
        assertTrue(run.describe(), run.visibleTexts().containsAll(java.util.List.of("オンラインショップ ご注文", "1,200", "残高の内訳")));
        // A null text means any text may follow the label, because the due date's value is not
        // fixed.
        assertTrue(run.describe(), follows(run, "支払期限", null) && follows(run, "支払金額", "1,200"));
        // the balance list's header opens it, its arrow turned
        android.view.ViewGroup balances = (android.view.ViewGroup) StartJobsTest.find(run.current, "balance_detail_list");
        // The first child of the list is its header row. Clicking it expands the list.
        balances.getChildAt(0).performClick();
        assertTrue(((android.widget.ImageView) balances.getChildAt(0).findViewById(jp.elrirel.toyamakankou.R.id.arrow)).getDrawable() != null);
        run.settle();
        // its 詳細 lets the user choose how much of each balance pays
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "btn_detail"));
        run.settle();
        // The list is looked up again after the detail toggle, because its rows now hold amount
        // fields.
        android.view.ViewGroup rows = (android.view.ViewGroup) StartJobsTest.find(run.current, "balance_detail_list");
        ((android.widget.EditText) rows.getChildAt(0).findViewById(jp.elrirel.toyamakankou.R.id.edit_payment_amount)).setText("1000");
        ((android.widget.EditText) rows.getChildAt(1).findViewById(jp.elrirel.toyamakankou.R.id.edit_payment_amount)).setText("200");
        run.settle();
        assertTrue(run.describe(), run.visibleTexts().containsAll(java.util.List.of("1,000", "200")));
        // the invoice's amount under 支払金額, the chosen sum under 指定金額
        assertTrue(run.describe(), follows(run, "支払金額", "1,200") && follows(run, "指定金額", "1,200"));
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "btn_next"));
        run.settle();
        assertEquals("dialog: この内容で支払いますか？", dialogText());
        // answerDialog accepts the confirmation, which sends the payment.
        StartJobsTest.answerDialog();
        run.settle();
        assertTrue(run.describe(), run.describe().contains("UrlPaymentCompleteFragment"));
        assertTrue(run.describe(), follows(run, "請求番号", "INV-0001") && follows(run, "支払期限", null) && follows(run, "支払金額", "1,200"));
        assertEquals("1,200", ((android.widget.TextView) StartJobsTest.find(run.current, "total_payment_amount")).getText().toString());
        // The shop received each part in its own kind. The wallet kept 10,000 − 1,000 = 9,000 in
        // money and 500 − 200 = 300 in points.
        assertEquals(1000L, (long) server.store().wallet(SHOP).balances.get(Store.MONEY));
        assertEquals(200L, (long) server.store().wallet(SHOP).balances.get(Store.POINT));
        assertEquals(9000L, (long) wallet.balances.get(Store.MONEY));
        assertEquals(300L, (long) wallet.balances.get(Store.POINT));
        // the complete page shows below its animation; the close button closes the payment
        assertTrue(run.describe(), HomeJobsTest.seen(run.current, "total_payment_amount"));
        assertTrue(HomeJobsTest.seen(run.current, "btn_close") && StartJobsTest.tap(run.current, "btn_close"));
        run.settle();
        // The last trail entry records that the payment activity finished.
        assertEquals("(closed)", run.trail.get(run.trail.size() - 1));
    }

    /** Opens the app link .../billing?cd= as the browser would, through the PIN gate the manifest names. */
    private void openBilling(StartRun.Run run, String code) throws Exception {
        // The link is built as a browser would hand it over.
        android.content.Intent link = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("omicron-wallet://app.omicron.wallet.example/billing?cd=" + code));
        // The package manager picks the activity whose manifest filters match the link; that
        // activity is then opened explicitly. If no filter matches, resolveActivity returns null
        // and the next step throws NullPointerException.
        android.content.pm.ActivityInfo gate = run.current.getPackageManager().resolveActivity(link, 0).activityInfo;
        run.open(link.setClassName(gate.packageName, gate.name));
        run.settle();
        pin(run);
    }

    /** A link to an invoice the server doesn't know: refused, and nothing left to pay. */
    @Test
    public void urlPaymentUnknownInvoice() throws Exception {
        StartRun.Run run = toMainWith(10000L);
        openBilling(run, "INV-9999");
        assertEquals("dialog: 請求が見つかりません。", dialogText());
        StartJobsTest.answerDialog();
        run.settle();
        // After the refusal the payment button stays disabled, and the balance below is untouched.
        assertFalse(run.describe(), StartJobsTest.find(run.current, "btn_payment").isEnabled());
        assertEquals(10000L, (long) wallet.balances.get(Store.MONEY));
    }

    /** The home's campaign reader: a gift link wins its points; a campaign QR counts; an unknown code is refused. */
    @Test
    public void campaignGift() throws Exception {
        // Starts with no money. Only the points won from campaigns appear in the wallet here.
        StartRun.Run run = toMainWith(0L);
        // other_button on the home opens the campaign reader.
        StartJobsTest.tap(run.current, "other_button");
        run.settle();
        scan(run, "https://qr.wallet.example/campaign/?cd=CP001&sn=S0001");
        assertEquals("dialog: 抽選で100ポイントが当たります。応募しますか？", dialogText());
        StartJobsTest.answerDialog();
        run.settle();
        assertTrue(run.describe(), run.visibleTexts().contains("おめでとうございます！当選しました。"));
        // The win is booked on the server at once, as 100 points on the wallet.
        assertEquals(100L, (long) wallet.balances.get(Store.POINT));
        // Back returns to the home, so every later scan reopens the reader through other_button.
        run.current.onBackPressed();
        run.settle();
        // the same link again, and an ended campaign's: the loss text gives the server's reason
        StartJobsTest.tap(run.current, "other_button");
        run.settle();
        // Same campaign and serial as the win above. The server now answers that the code was
        // already used.
        scan(run, "https://qr.wallet.example/campaign/?cd=CP001&sn=S0001");
        assertTrue(run.describe(), run.visibleTexts().contains("このQRコードは応募済みです。"));
        run.current.onBackPressed();
        run.settle();
        StartJobsTest.tap(run.current, "other_button");
        run.settle();
        scan(run, "https://qr.wallet.example/campaign/?cd=CP002&sn=S0002");
        assertTrue(run.describe(), run.visibleTexts().contains("キャンペーン期間外です。"));
        run.current.onBackPressed();
        run.settle();
        StartJobsTest.tap(run.current, "other_button");
        run.settle();
        // A campaign QR without a link format counts a read and adds points, reported in a dialog
        // instead of a result page.
        scan(run, "CQR-0001");
        assertEquals("dialog: 読み取り回数：1回\n獲得ポイント：10", dialogText());
        StartJobsTest.answerDialog();
        run.settle();
        StartJobsTest.tap(run.current, "other_button");
        run.settle();
        scan(run, "CQR-9999");
        assertEquals("dialog: キャンペーンが見つかりません。", dialogText());
    }

    /** The bill button of the other-services sheet (which the home of the other regions' builds opens), the tutorial, the PIN: the reader. */
    static void toBillReader(StartRun.Run run) throws Exception {
        // The sheet is made and shown directly on the current activity's fragment manager, as the
        // home would show it.
        app.listeners.OtherSelectionBottomSheet sheet = new app.listeners.OtherSelectionBottomSheet();
        sheet.show(((androidx.fragment.app.FragmentActivity) run.current).getSupportFragmentManager(), "OtherSelectionBottomSheet");
        run.settle();
        // The sheet's binding is private, so reflection reaches it. Its third button is the one
        // that opens bill payment.
        Field binding = sheet.getClass().getDeclaredField("binding");
        binding.setAccessible(true);
        // begins behind MenuButtonsBinding's constant, which always hides this button (README)
        ((app.databinding.ButtonGridBinding) binding.get(sheet)).getThirdButton().performClick();
        run.settle();
        // The tutorial's start button only shows on its last page, so the pager is swiped there
        // first.
        StartJobsTest.swipeToLast(run.current, "viewpager");
        StartJobsTest.tap(run.current, "tutorial_button");
        run.settle();
        pin(run);
    }

    /**
     * A bill barcode that the test server knows. The refusal test uses a code that differs from it
     * only in the last five digits.
     */
    static final String WATER_BILL = "91912345000000000000000000000000000000012345";

    @Test
    public void utilityBills() throws Exception {
        // A balance of 10,000 makes the bill's 2,345 payable with money alone.
        StartRun.Run run = toMainWith(10000L);
        toBillReader(run);
        scan(run, WATER_BILL);
        assertTrue(run.describe(), run.visibleTexts().containsAll(java.util.List.of("水道料金 4月分", "中央市上下水道局", "2,345")));
        // each value under the words that name it
        assertTrue(run.describe(), follows(run, "支払先", "中央市上下水道局") && follows(run, "支払金額", "2,345")
                && follows(run, "保有残高", "10,000") && follows(run, "うちポイント", "0") && follows(run, "ポイントを利用する", "ポイントはご利用いただけません。"));
        // Goes on to the confirm page, whose slider is slide_submit rather than switch_confirm.
        StartJobsTest.tap(run.current, "btn_next");
        run.settle();
        assertTrue(run.describe(), follows(run, "お支払い内容", "水道料金 4月分") && follows(run, "支払金額", "2,345"));
        slide(run, "slide_submit");
        // 10,000 − 2,345 = 7,655 is left on the wallet.
        assertEquals(7655L, (long) wallet.balances.get(Store.MONEY));
        // The bill's amount goes to this collecting wallet, not to a shop.
        assertEquals(2345L, (long) server.store().wallet("1000000000000106").balances.get(Store.MONEY));  // the agent
        // the complete page shows below its animation; its button lists the bill payments
        assertTrue(run.describe(), follows(run, "支払日時", null) && HomeJobsTest.seen(run.current, "slide_complete"));
        assertTrue(StartJobsTest.tap(run.current, "slide_complete"));
        run.settle();
        // The complete page's button opens the bill payments list as its own activity.
        assertEquals("SimpleTransactionHistoryActivity", run.current.getClass().getSimpleName());
        assertTrue(run.describe(), run.visibleTexts().contains("-2,345") && !run.visibleTexts().contains("取引履歴はありません。"));
    }

    /** Whether the screen shows the words with the text right after them (or any text, for null). */
    static boolean follows(StartRun.Run run, String words, String text) {
        // Only the first occurrence of the words counts. For example, with visible texts [支払金額,
        // 1,200] the call with "1,200" is true. With the words as the last text, or absent, it is
        // false.
        java.util.List<String> texts = run.visibleTexts();
        int at = texts.indexOf(words);
        return at >= 0 && at + 1 < texts.size() && (text == null || text.equals(texts.get(at + 1)));
    }

    /** A barcode the server doesn't know is refused; a bill left open past the operation's time closes. */
    @Test
    public void utilityBillsUnknownBillAndExpiredOperation() throws Exception {
        StartRun.Run run = toMainWith(10000L);
        toBillReader(run);
        // This code differs from WATER_BILL only in its last digits; the server does not know it.
        scan(run, "91912345000000000000000000000000000000099999");
        assertEquals("dialog: このバーコードはお取り扱いできません。", dialogText());
        StartJobsTest.answerDialog();
        // After the refusal is answered the reader is still current. The known bill then opens
        // without any dialog.
        scan(run, WATER_BILL);
        assertEquals("", dialogText());
        // The clock moves on an hour while the bill page stays open. settle then runs the now-due
        // timers, which bring up the timeout.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofHours(1));
        run.settle();
        assertEquals("dialog: 操作の有効時間を過ぎました。はじめからやり直してください。", dialogText());
        StartJobsTest.answerDialog();
        run.settle();
        // Answering the timeout returns to the main screen, and the balance stays untouched.
        assertTrue(run.trail.toString(), StartJobsTest.isMain(run.current));
        assertEquals(10000L, (long) wallet.balances.get(Store.MONEY));
    }

    /**
     * Depth-first, pre-order search of the view tree for a view whose data-binding tag is a
     * CampaignCardBinding with this campaign type. It returns the first match, or null, in which
     * case the caller's performClick throws.
     */
    static android.view.View campaignRow(android.view.View view, String type) {
        Object bound = view.getTag(jp.elrirel.toyamakankou.R.id.dataBinding);
        if (bound instanceof app.databinding.CampaignCardBinding
                && type.equals(((app.databinding.CampaignCardBinding) bound).campaign.getType())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = campaignRow(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The home's drawingApply campaign, for a wallet whose phone is verified, opens the premium coupon drawing. */
    @Test
    public void premiumCouponDrawing() throws Exception {
        StartRun.Run run = phoneVerifiedMain();
        // Starts from the window's root view, so the campaign card is found wherever the home lays
        // it out.
        campaignRow(run.current.getWindow().getDecorView(), "drawingApply").performClick();
        run.settle();
        android.webkit.WebView page = ((jp.elrirel.wallet.presentation.view.drawingapply.DrawingApplyWebViewActivity) run.current).getBinding().webview;
        // The drawing page is loaded with the wallet's server id as the user parameter.
        assertEquals(server.url() + "premium/apply.html?user=" + wallet.id, Shadows.shadowOf(page).getLastLoadedUrl());
    }

    /**
     * The home's receive button, for a registered wallet not yet verified: the verification's web
     * route in the browser, the identification service, and its link back to the app, which goes on
     * to the receive screen.
     */
    @Test
    public void identityVerification() throws Exception {
        // Phone verified but not yet identified, so the receive button asks for identification
        // first.
        StartRun.Run run = phoneVerifiedMain();
        // a browser on the device
        android.content.ComponentName browser = new android.content.ComponentName("com.example.browser", "com.example.browser.Browser");
        android.content.IntentFilter web = new android.content.IntentFilter(android.content.Intent.ACTION_VIEW);
        web.addCategory(android.content.Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        // A browser activity with an http VIEW filter is registered on the package manager, so the
        // app's outside link resolves. run.trail then records it as leaving the app.
        Shadows.shadowOf(run.current.getPackageManager()).addActivityIfNotPresent(browser);
        Shadows.shadowOf(run.current.getPackageManager()).addIntentFilterForActivity(browser, web);
        // The home fragment is the primary navigation fragment of the primary navigation fragment
        // (the nav host) of the activity.
        androidx.fragment.app.Fragment host = ((androidx.fragment.app.FragmentActivity) run.current).getSupportFragmentManager().getPrimaryNavigationFragment();
        ((jp.elrirel.wallet.presentation.view.home.HomeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment())
                .binding.rowSecond.performClick();  // the receive button
        run.settle();
        assertEquals("dialog: この機能を利用するには本人確認が必要です。本人確認を行いますか？", dialogText());
        StartJobsTest.answerDialog();
        run.settle();
        // the web route says where the identification happens
        assertTrue(run.describe(), run.visibleTexts().contains("利用規約に同意のうえ「本人確認を開始する」を押すと、ブラウザで本人確認サービスのページが開きます。"));
        // closing the application asks first; the user stays
        StartJobsTest.tap(run.current, "btn_close");
        assertEquals("dialog: 銀行口座ありの申込みを中止しますか？", dialogText());
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        // The agreement box is checked before the start button, which leads outside the app to the
        // server's local address, as the trail check shows.
        StartJobsTest.check(run.current, "check_agree");
        StartJobsTest.tap(run.current, "account_linking_start_button");
        run.settle();
        // Asserts that the last trail entry is the http VIEW intent to the local server that the
        // app handed outside.
        assertTrue(run.trail.toString(), run.trail.get(run.trail.size() - 1).startsWith("(outside the app: Intent { act=android.intent.action.VIEW dat=http://127.0.0.1:"));
        // in the browser: the identification service verifies the user and sends it back to the app
        java.net.HttpURLConnection service = (java.net.HttpURLConnection) new java.net.URL(
                server.url() + "_stub/identification?user=" + wallet.id).openConnection();
        service.setRequestMethod("POST");
        String answer = new String(service.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        // The regex keeps only the redirect value. If the answer has no such key, replaceAll
        // returns it unchanged and the parse below gets the whole body.
        String back = answer.replaceAll(".*\"redirect\":\"([^\"]*)\".*", "$1");
        android.content.Intent link = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(back));
        // The link is opened explicitly on the verification complete screen, which goes on to the
        // receive screen.
        link.setClassName(run.current, "jp.elrirel.wallet.presentation.view.verify.VerifyCompleteActivity");
        run.open(link);
        run.settle();
        // The server record now shows the identification done.
        assertEquals(1, wallet.verified);
        assertTrue(run.trail.toString(), run.trail.contains("VerifyCompleteActivity"));
        assertEquals("ReceiveActivity", run.current.getClass().getSimpleName());
        // back on the home in the same session, the receive button opens the receive screen at once
        run.current.onBackPressed();
        assertEquals("dialog: トップ画面に戻りますか？", dialogText());
        StartJobsTest.answerDialog();
        run.settle();
        assertTrue(run.trail.toString(), StartJobsTest.isMain(run.current));
        // The home is looked up again from the now-current activity, because the earlier reference
        // belongs to the screen before the round trip.
        host = ((androidx.fragment.app.FragmentActivity) run.current).getSupportFragmentManager().getPrimaryNavigationFragment();
        ((jp.elrirel.wallet.presentation.view.home.HomeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment())
                .binding.rowSecond.performClick();
        run.settle();
        assertEquals("ReceiveActivity", run.current.getClass().getSimpleName());
    }
}
