package start;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import backend.Store;
import backend.StubServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Coupons and tickets, from the main screen of a registered wallet holding 10,000 on the stand-in
 * server: the home's public coupons, their detail, getting and buying them, the holding list and
 * using a coupon; buying tickets, the held tickets and using them.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponTicketJobsTest {

    StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(0);
        System.setProperty("wallet.server", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("wallet.server");
    }

    /** A first launch's wallet, given an email, a phone and 10,000 on the server, launched again. */
    Store.User wallet;

    StartRun.Run registeredMain() throws Exception {
        wallet = server.store().wallet(StartJobsTest.walletNo(StartJobsTest.toMain()));
        wallet.email = "taro@example.com";
        wallet.phone = "09012345678";
        wallet.phoneVerified = 1;
        wallet.balances.put(Store.MONEY, 10000L);
        return StartJobsTest.toMain();
    }

    /** Taps the row of a list that shows the text. */
    static boolean tapRow(StartRun.Run run, String text) {
        return tapRow(run.current.getWindow().getDecorView(), text);
    }

    static boolean tapRow(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view.getParent() instanceof RecyclerView && contains(view, text)) return clickable(view).performClick();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (tapRow(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The row, or the view in it that its item listens on. */
    static View clickable(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = clickable(group.getChildAt(i));
                if (found.hasOnClickListeners()) return found;
            }
        }
        return view;
    }

    static boolean contains(View view, String text) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        StartRun.Run.collect(view, texts);
        return texts.contains(text);
    }

    /** Types into the field of the dialog on top, then presses its positive button. */
    static void answerDialogWith(String idName, String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        int id = dialog.getContext().getResources().getIdentifier(idName, "id", dialog.getContext().getPackageName());
        ((android.widget.EditText) dialog.findViewById(id)).setText(text);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        StartJobsTest.answerDialog();
    }

    /** Slides the confirm screen's slider to its end, as a finger does. */
    static boolean slide(android.app.Activity activity, String idName) {
        View slider = StartJobsTest.find(activity, idName);
        if (slider == null) return false;
        View button = ((jp.elrirel.wallet.presentation.component.SliderButton) slider).getButtonView();
        long t = android.os.SystemClock.uptimeMillis();
        button.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        button.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_MOVE, 5000, 0, 0));
        return true;
    }

    @org.junit.Ignore @Test
    public void buysTwoPaidCouponsFromTheHomeCard() throws Exception {
        StartRun.Run run = registeredMain();
        assertTrue(run.describe(), tapRow(run, "書籍500円分クーポン"));
        run.settle();
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "btn_next"));  // 購入する
        run.settle();
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "acquisition_num_change_button"));
        answerDialogWith("num", "2");
        run.settle();
        System.out.println(run.describe());
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "btn_next"));
        run.settle();
        System.out.println(run.describe());
        assertTrue(run.describe(), slide(run.current, "switch_confirm"));
        run.settle();
        System.out.println(run.describe());
        assertEquals(9400L, (long) wallet.balances.get(Store.MONEY));
    }

    /** The ticket screens, from the home's other-services sheet as ServiceClickListener.openOther shows it. */
    static void openTickets(StartRun.Run run) throws Exception {
        new app.listeners.OtherSelectionBottomSheet().show(
                ((androidx.fragment.app.FragmentActivity) run.current).getSupportFragmentManager(), "OtherSelectionBottomSheet");
        run.settle();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        int id = run.current.getResources().getIdentifier("ticket_button", "id", run.current.getPackageName());
        assertTrue(sheet.findViewById(id).performClick());
        run.settle();
    }

    /** Shows a tab of the screen's tab layout. */
    static void selectTab(StartRun.Run run, int index) throws Exception {
        com.google.android.material.tabs.TabLayout tabs =
                (com.google.android.material.tabs.TabLayout) StartJobsTest.find(run.current, "tab_layout");
        tabs.getTabAt(index).select();
        run.settle();
    }

    @org.junit.Ignore @Test
    public void getsAFreeCouponAndUsesItFromTheHoldingList() throws Exception {
        StartRun.Run run = registeredMain();
        assertTrue(run.describe(), tapRow(run, "コーヒー100円引き"));
        run.settle();
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "btn_next"));  // 取得する
        assertTrue(StartJobsTest.answerDialog());
        run.settle();
        // the holding list, as the home's coupon campaign opens it (CampaignHandler2)
        android.content.Intent holding = new android.content.Intent(run.current,
                jp.elrirel.wallet.presentation.view.coupon.holding.HoldingCouponsActivity.class);
        run.open(holding);
        run.settle();
        assertTrue(run.describe(), tapRow(run, "コーヒー100円引き"));  // 利用可能
        run.settle();
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "btn_next"));  // 利用する
        assertTrue(StartJobsTest.answerDialog());
        run.settle();
        System.out.println(run.describe());
        // the server now lists it as used, and no longer as usable
        run.open(holding);
        run.settle();
        assertFalse(run.describe(), run.visibleTexts().contains("コーヒー100円引き"));
        selectTab(run, 2);  // 利用済み
        System.out.println(run.describe());
        assertTrue(run.describe(), run.visibleTexts().contains("コーヒー100円引き"));
    }

    /** Opens a link of the app (as the system hands it to the PIN gate) and enters the PIN it asks. */
    static void openLink(StartRun.Run run, String uri) throws Exception {
        run.callers.push(run.current);  // the screen below comes back when the link's screens close
        run.open(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(uri))
                .setClass(run.current, jp.elrirel.wallet.presentation.view.pincode.SchemePincodeActivity.class));
        run.settle();
        StartJobsTest.type(run.current, "edit_pincode", StartJobsTest.PIN);
        StartJobsTest.tap(run.current, "btn_next");
        run.settle();
    }

    @org.junit.Ignore @Test
    public void getsACouponByItsLinkAndAnUnknownCodeIsNotFound() throws Exception {
        StartRun.Run run = registeredMain();
        openLink(run, "https://wallet.example/coupon?cd=ONSEN-SECRET");
        System.out.println(run.describe());
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "btn_next"));  // 取得する
        assertTrue(StartJobsTest.answerDialog());
        run.settle();
        assertEquals("クーポンを取得しました", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(run.describe(), StartJobsTest.isMain(run.current));
        openLink(run, "https://wallet.example/coupon?cd=NOPE-999");
        System.out.println(run.describe());
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("クーポンが見つかりません。", message.getText().toString());
    }

    /** Hands a code to the reader's scan callback, as the camera does. */
    static void scan(StartRun.Run run, com.journeyapps.barcodescanner.BarcodeCallback callback, String text) throws Exception {
        callback.barcodeResult(new com.journeyapps.barcodescanner.BarcodeResult(
                new com.google.zxing.Result(text, null, null, com.google.zxing.BarcodeFormat.QR_CODE), null));
        run.settle();
    }

    @Test
    public void readsACouponCodeWithThePaymentReader() throws Exception {
        StartRun.Run run = registeredMain();
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.CAMERA);  // the user allowed the camera
        assertTrue(StartJobsTest.tap(run.current, "payment_fab"));
        run.settle();
        StartJobsTest.answerDialog();
        StartJobsTest.type(run.current, "edit_pincode", StartJobsTest.PIN);
        StartJobsTest.tap(run.current, "btn_next");
        run.settle();
        System.out.println(run.describe());
        scan(run, new app.qrreader.QrReadCallback((jp.elrirel.wallet.presentation.view.qr.QrReaderActivity) run.current),
                "https://wallet.example/coupon?cd=BOOK500");
        System.out.println(run.describe());
        assertTrue(run.describe(), run.current.getClass().getSimpleName().equals("CouponDetailActivity"));
        assertTrue(run.describe(), run.visibleTexts().contains("書籍500円分クーポン"));
    }

    @org.junit.Ignore @Test
    public void buysATicketAndUsesItByQr() throws Exception {
        StartRun.Run run = registeredMain();
        openTickets(run);
        System.out.println(run.describe());
        assertTrue(run.describe(), tapRow(run, "コーヒーチケット(3杯)"));
        run.settle();
        System.out.println(run.describe());
    }
}
