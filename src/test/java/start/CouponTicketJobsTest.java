package start;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import backend.Store;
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
public class CouponTicketJobsTest extends StandInServerBase {

    @Before
    public void allowCamera() {
        // the user allows the camera
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.CAMERA);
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
    static boolean tapRow(StartRun.Run run, String text) throws Exception {
        // a row below the screen's end is scrolled to, as a finger does; a list loaded again in
        // another order is read again from its top.
        int position = 0;
        for (int step = 0; step < 24; step++) {
            View decor = run.current.getWindow().getDecorView();
            if (tapRow(decor, text)) return true;
            position++;
            if (!scrollTo(decor, position)) {
                position = 0;
                if (!scrollTo(decor, position)) return false;
            }
            run.settle();
        }
        return false;
    }

    /** Scrolls each shown vertical list that holds the position to it; false when none does. */
    static boolean scrollTo(View view, int position) {
        if (view.getVisibility() != View.VISIBLE) return false;
        // a horizontal list (a pager's) is searched for the lists on its pages
        if (view instanceof RecyclerView && ((RecyclerView) view).getLayoutManager() != null
                && ((RecyclerView) view).getLayoutManager().canScrollVertically()) {
            RecyclerView list = (RecyclerView) view;
            if (list.getAdapter() == null || position >= list.getAdapter().getItemCount()) return false;
            list.scrollToPosition(position);
            return true;
        }
        boolean scrolled = false;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) scrolled |= scrollTo(group.getChildAt(i), position);
        }
        return scrolled;
    }

    /** The innermost list row that shows the text (a pager's pages are rows of its list too). */
    static boolean tapRow(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (tapRow(group.getChildAt(i), text)) return true;
        }
        return view.getParent() instanceof RecyclerView && contains(view, text) && clickable(view).performClick();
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

    @Test
    public void buysTwoPaidCouponsFromTheHomeCard() throws Exception {
        StartRun.Run run = registeredMain();
        // the home's card shows five of the public coupons, shuffled; もっと見る lists them all
        assertTrue(run.describe(), RallyMerchantJobsTest.tapText(run, "もっと見る"));
        run.settle();
        // scrolled through, its rows show each of the six public coupons
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (int position = 0; scrollTo(run.current.getWindow().getDecorView(), position); position++) {
            run.settle();
            seen.addAll(run.visibleTexts());
        }
        assertTrue(seen.toString(), seen.containsAll(java.util.List.of("コーヒー100円引き", "書籍500円分クーポン",
                "ランチ200円引き", "文具100円引き", "貸しタオル無料券", "ケーキセット50円引き")));
        assertTrue(run.describe(), tapRow(run, "書籍500円分クーポン"));
        run.settle();
        // the detail names its limit and the shop under their headings
        assertTrue(run.describe(), PaymentJobsTest.follows(run, "発行上限数", "50枚") && PaymentJobsTest.follows(run, "店舗情報", "まちなか書店"));
        assertTrue(run.describe(), PaymentJobsTest.follows(run, "300", "コイン") && PaymentJobsTest.follows(run, "価格", "300コイン"));
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "btn_next"));  // 購入する
        run.settle();
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "acquisition_num_change_button"));
        // the count box offers at most the two that each user may take
        assertTrue(contains(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "購入枚数を入力してください（最大2枚）"));
        answerDialogWith("num", "2");
        run.settle();
        // each value under the words that name it
        assertTrue(run.describe(), PaymentJobsTest.follows(run, "購入枚数", "2") && PaymentJobsTest.follows(run, "支払金額", "600")
                && PaymentJobsTest.follows(run, "保有残高", "10,000") && PaymentJobsTest.follows(run, "うちポイント", "0"));
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "btn_next"));
        run.settle();
        assertTrue(run.describe(), slide(run.current, "switch_confirm"));
        run.settle();
        assertEquals(9400L, (long) wallet.balances.get(Store.MONEY));
        // the complete page shows below its animation, with its close button
        assertTrue(run.describe(), HomeJobsTest.seen(run.current, "complete_button"));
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

    @Test
    public void getsAFreeCouponAndUsesItFromTheHoldingList() throws Exception {
        StartRun.Run run = registeredMain();
        // the home's もっと見る: every public coupon
        assertTrue(run.describe(), RallyMerchantJobsTest.tapText(run, "もっと見る"));
        run.settle();
        assertTrue(run.describe(), tapRow(run, "コーヒー100円引き"));
        run.settle();
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "btn_next"));  // 取得する
        assertTrue(StartJobsTest.answerDialog());
        run.settle();
        // back home; もっと見る again, and the held coupons from that list
        assertTrue(run.describe(), RallyMerchantJobsTest.tapText(run, "もっと見る"));
        run.settle();
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "hold_coupons_button"));
        run.settle();
        assertTrue(run.describe(), run.visibleTexts().contains("保有クーポン"));
        // the search: the keyboard stays up while a word is typed, and goes once it is submitted
        androidx.appcompat.widget.SearchView search = (androidx.appcompat.widget.SearchView) StartJobsTest.find(run.current, "search_edit_view");
        search.findViewById(androidx.appcompat.R.id.search_button).performClick();  // its icon
        search.setQuery("コー", false);
        run.settle();
        org.robolectric.shadows.ShadowInputMethodManager keyboard = org.robolectric.Shadows.shadowOf((android.view.inputmethod.InputMethodManager)
                run.current.getSystemService(android.content.Context.INPUT_METHOD_SERVICE));
        assertTrue(run.describe(), keyboard.isSoftInputVisible());
        search.setQuery("コーヒー", true);
        run.settle();
        assertFalse(run.describe(), keyboard.isSoftInputVisible());
        // a usable coupon's row: its price with its unit, its period and no use date
        assertTrue(run.describe(), PaymentJobsTest.follows(run, "価格", "0") && PaymentJobsTest.follows(run, "0", "コイン")
                && run.visibleTexts().contains("有効期間") && !run.visibleTexts().contains("利用日"));
        assertTrue(run.describe(), tapRow(run, "コーヒー100円引き"));  // 利用可能
        run.settle();
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "btn_next"));  // 利用する
        assertTrue(StartJobsTest.answerDialog());
        run.settle();
        // the used code and its use date stay up for the shop's staff until the user closes them
        android.widget.TextView code = run.current.findViewById(jp.elrirel.toyamakankou.R.id.coupon_code);  // flashing
        assertTrue(run.describe(), code.getText().toString().matches("U\\d{6}"));
        assertTrue(run.describe(), run.visibleTexts().containsAll(java.util.List.of("クーポン利用", "お店の方にこの画面をお見せください")));
        assertTrue(run.describe(), run.visibleTexts().stream().anyMatch(t -> t.matches("\\d{4}/\\d\\d/\\d\\d\n\\d\\d:\\d\\d")));
        // the device turned: the screen is made again and keeps the code, without using the coupon again
        android.app.Activity used = run.current;
        org.robolectric.android.controller.ActivityController<? extends android.app.Activity> turned = run.controllers.remove(used).recreate();
        run.current = turned.get();
        run.controllers.put(run.current, turned);
        run.pending.put(run.current, run.pending.remove(used));
        run.settle();
        assertEquals("", dialogText());
        code = run.current.findViewById(jp.elrirel.toyamakankou.R.id.coupon_code);
        assertTrue(run.describe(), code.getText().toString().matches("U\\d{6}"));
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "close_button"));
        run.settle();
        // the server now lists it as used, and no longer as usable
        run.current.onBackPressed();
        run.settle();
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "hold_coupons_button"));
        run.settle();
        assertFalse(run.describe(), run.visibleTexts().contains("コーヒー100円引き"));
        selectTab(run, 2);  // 利用済み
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

    @Test
    public void getsACouponByItsLinkAndAnUnknownCodeIsNotFound() throws Exception {
        StartRun.Run run = registeredMain();
        openLink(run, "https://wallet.example/coupon?cd=ONSEN-SECRET");
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "btn_next"));  // 取得する
        assertTrue(StartJobsTest.answerDialog());
        run.settle();
        assertEquals("クーポンを取得しました", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(run.describe(), StartJobsTest.isMain(run.current));
        openLink(run, "https://wallet.example/coupon?cd=NOPE-999");
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("クーポンが見つかりません。", message.getText().toString());
    }

    /** The camera decodes a code: the callback the screen registered with its barcode view gets the text. */
    static void scan(StartRun.Run run, String text) throws Exception {
        com.journeyapps.barcodescanner.BarcodeView view = findBarcodeView(run.current.getWindow().getDecorView());
        java.lang.reflect.Field callback = com.journeyapps.barcodescanner.BarcodeView.class.getDeclaredField("callback");
        callback.setAccessible(true);
        ((com.journeyapps.barcodescanner.BarcodeCallback) callback.get(view)).barcodeResult(
                new com.journeyapps.barcodescanner.BarcodeResult(
                        new com.google.zxing.Result(text, null, null, com.google.zxing.BarcodeFormat.QR_CODE), null));
        run.settle();
    }

    static com.journeyapps.barcodescanner.BarcodeView findBarcodeView(View view) {
        if (view instanceof com.journeyapps.barcodescanner.BarcodeView) return (com.journeyapps.barcodescanner.BarcodeView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                com.journeyapps.barcodescanner.BarcodeView found = findBarcodeView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void readsACouponCodeWithThePaymentReader() throws Exception {
        StartRun.Run run = registeredMain();
        assertTrue(StartJobsTest.tap(run.current, "payment_fab"));
        run.settle();
        StartJobsTest.answerDialog();
        StartJobsTest.type(run.current, "edit_pincode", StartJobsTest.PIN);
        StartJobsTest.tap(run.current, "btn_next");
        run.settle();
        scan(run, "https://wallet.example/coupon?cd=BOOK500");
        assertTrue(run.describe(), run.current.getClass().getSimpleName().equals("CouponDetailActivity"));
        assertTrue(run.describe(), run.visibleTexts().contains("書籍500円分クーポン"));
    }

    @Test
    public void buysATicketAndUsesItByQr() throws Exception {
        StartRun.Run run = registeredMain();
        openTickets(run);
        // the free pill: none on sale is free; all of them again from the all pill
        StartJobsTest.find(run.current, "filter_free_chip").performClick();  // checked by its group, no listener of its own
        run.settle();
        assertFalse(run.describe(), run.visibleTexts().contains("入浴回数券(5回)"));
        StartJobsTest.find(run.current, "filter_all_chip").performClick();
        run.settle();
        assertTrue(run.describe(), tapRow(run, "コーヒーチケット(3杯)"));
        run.settle();
        assertTrue(run.describe(), PaymentJobsTest.follows(run, "お一人様の上限", "5セットまで"));
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "acquisition_fab"));  // 購入する
        run.settle();
        // the input step: its own 次へ, the detail's 購入する gone
        assertFalse(run.describe(), HomeJobsTest.seen(run.current, "acquisition_fab"));
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "acquisition_num_change_button"));
        answerDialogWith("num", "2");
        run.settle();
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "btn_next"));
        assertTrue(StartJobsTest.answerDialog());
        run.settle();
        assertEquals(8000L, (long) wallet.balances.get(Store.MONEY));
        assertTrue(run.describe(), PaymentJobsTest.follows(run, "価格（1セット）", "1,000") && PaymentJobsTest.follows(run, "購入セット数", "2")
                && PaymentJobsTest.follows(run, "支払金額", "2,000"));
        // the completion animation plays above the home button (back to the tickets on sale)
        assertTrue(((android.widget.ImageView) StartJobsTest.find(run.current, "complete_animation")).getDrawable() != null);
        assertEquals(View.VISIBLE, StartJobsTest.find(run.current, "btn_to_acquisition").getVisibility());
        // the held tickets, and one used at the shop whose code the reader reads
        assertTrue(run.describe(), HomeJobsTest.seen(run.current, "btn_to_hold") && StartJobsTest.tap(run.current, "btn_to_hold"));
        run.settle();
        assertTrue(run.describe(), run.visibleTexts().containsAll(java.util.List.of("チケット", "利用可能なチケットのみ表示")));
        assertTrue(run.describe(), tapRow(run, "コーヒーチケット(3杯)"));
        run.settle();
        // two sets of a 3-use ticket: each set holds three
        assertTrue(run.describe(), run.visibleTexts().contains("3枚綴り"));
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "use_fab"));  // チケットを使う
        run.settle();
        assertTrue(run.describe(), run.visibleTexts().contains("お店のQRコードを読み取ってください"));
        scan(run, "TYMK,1000000000000103");  // ステーションカフェ
        // the ticket of the detail comes chosen; chosen again, two of the six (seven are too many)
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "btn_select"));
        run.settle();
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "btn_select"));
        android.app.Dialog count = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) count.findViewById(jp.elrirel.toyamakankou.R.id.num)).setText("7");
        run.settle();
        assertEquals("一度に利用できるのは6枚までです。", String.valueOf(((com.google.android.material.textfield.TextInputLayout)
                count.findViewById(jp.elrirel.toyamakankou.R.id.num_input_layout)).getError()));
        answerDialogWith("num", "2");
        run.settle();
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "use_fab"));
        assertEquals("チケットを利用しますか？\nコーヒーチケット(3杯)：2枚\n利用条件：1回1杯", dialogText());
        assertTrue(StartJobsTest.answerDialog());
        run.settle();
        // the use's complete page, its animation above it; four are left, and the use history shows the two used at the shop
        assertTrue(StartJobsTest.find(run.current, "complete_animation").getHeight() > 0);
        assertTrue(run.describe(), PaymentJobsTest.follows(run, "この画面の有効期限", null)
                && PaymentJobsTest.follows(run, "コーヒーチケット(3杯)", "利用枚数：2枚"));
        assertTrue(run.describe(), HomeJobsTest.seen(run.current, "btn_to_hold") && StartJobsTest.tap(run.current, "btn_to_hold"));
        run.settle();
        assertTrue(run.describe(), run.visibleTexts().contains("保有数：4枚"));
        assertTrue(run.describe(), tapRow(run, "コーヒーチケット(3杯)"));
        run.settle();
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "btn_history"));
        run.settle();
        java.util.List<String> history = new java.util.ArrayList<>();
        StartRun.Run.collect(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), history);
        assertTrue(history.toString(), history.containsAll(java.util.List.of("利用枚数：2枚", "ステーションカフェ")));
    }

    static String dialogText() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return "";
        android.widget.TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? "?" : message.getText().toString();
    }

    @Test
    public void buysOneTicketAndTheReaderRefusesWrongCodesBeforeTheShops() throws Exception {
        StartRun.Run run = registeredMain();
        openTickets(run);
        // one set, the count the input step starts with: no count dialog
        assertTrue(run.describe(), tapRow(run, "コーヒーチケット(3杯)"));
        run.settle();
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "acquisition_fab"));  // 購入する
        run.settle();
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "btn_next"));
        assertTrue(StartJobsTest.answerDialog());
        run.settle();
        assertEquals(9000L, (long) wallet.balances.get(Store.MONEY));
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "btn_to_hold"));
        run.settle();
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "use_fab"));  // チケットを使う
        run.settle();
        assertEquals(null, StartJobsTest.find(run.current, "use_fab"));  // no use button on the reader
        scan(run, "hello");
        assertEquals("読み取ったコードはご利用いただけません。", dialogText());
        StartJobsTest.answerDialog();
        // a payment code that is no shop's
        scan(run, "TYMK,1000000000000999");
        assertEquals("相手のウォレットが見つかりません。", dialogText());
        StartJobsTest.answerDialog();
        // a shop that takes none of the held tickets, read twice: each read is refused once
        String refused = "この加盟店で利用できるチケットがありません。";
        for (int read = 0; read < 2; read++) {
            scan(run, "TYMK,1000000000000105");  // ふれあい温泉
            assertEquals(refused, dialogText());
            StartJobsTest.answerDialog();
            run.settle();
            assertFalse(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                    && d.findViewById(android.R.id.message) instanceof android.widget.TextView
                    && refused.equals(((android.widget.TextView) d.findViewById(android.R.id.message)).getText().toString())));
        }
        // the shop's code: one ticket used there, then ホームに戻る
        scan(run, "TYMK,1000000000000103");  // ステーションカフェ
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "btn_select"));
        answerDialogWith("num", "1");
        run.settle();
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "use_fab"));
        assertTrue(StartJobsTest.answerDialog());
        run.settle();
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "btn_to_home"));
        run.settle();
        // the home shows the balance the server holds after the purchase
        assertTrue(run.describe(), StartJobsTest.isMain(run.current) && run.visibleTexts().contains("9,000"));
        // a ticket link naming no ticket on sale
        openLink(run, "https://wallet.example/bookticket?id=999");
        assertEquals("チケットが見つかりません。", dialogText());
    }
}
