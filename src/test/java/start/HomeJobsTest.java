package start;

import backend.Store;
import backend.StubServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import android.app.Activity;
import android.content.Intent;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Value;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import app.databinding.SwitchListBinding;
import jp.elrirel.wallet.presentation.view.pincode.AppSettingPincodeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The home jobs, each from a first launch's main screen against the stand-in server: the
 * home's balance refresh, the PIN settings, push, health care, MynaPoint and club cards.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends StandInServerBase {

    @Test
    public void homeRefreshShowsTheServersNewBalance() throws Exception {
        StartRun.Run run = StartJobsTest.toMain();
        // an active user's main screen is no restricted context (else views drop android:onClick and fonts)
        assertFalse(run.current.isRestricted());
        // the toolbar's buttons show their art; スタンプラリー, wired only in region b, stays hidden
        for (String button : new String[]{"toolbar_account_button", "toolbar_notification_button"}) {
            assertTrue(button, seen(run.current, button) && ((android.widget.ImageView) StartJobsTest.find(run.current, button)).getDrawable() != null);
        }
        assertFalse(run.describe(), run.visibleTexts().contains("スタンプラリー"));
        server.store().wallet(StartJobsTest.walletNo(run)).balances.put(Store.MONEY, 2300L);
        tapSeen(run, "refresh");
        assertTrue(run.describe(), run.visibleTexts().contains("2,300"));
        // the coupon block: its title above the coupons, the coupons as wide as their card
        android.view.View couponTitle = StartJobsTest.find(run.current, "public_coupon_title_label");
        android.view.View coupons = StartJobsTest.find(run.current, "public_coupon_recycler_view");
        assertTrue(run.describe(), seen(couponTitle) && "クーポン".equals(((android.widget.TextView) couponTitle).getText().toString()));
        assertTrue(couponTitle.getBottom() + " " + coupons.getTop(), couponTitle.getBottom() <= coupons.getTop());
        assertEquals(((android.view.View) coupons.getParent()).getWidth(), coupons.getWidth());
        assertTrue(run.describe(), seen(((android.view.ViewGroup) coupons).getChildAt(0)));
        // the campaign banners are as wide as the screen; a manual row opens its page
        android.view.ViewGroup campaigns = (android.view.ViewGroup) StartJobsTest.find(run.current, "campaign_recycler_view");
        assertTrue(run.describe(), campaigns.getChildCount() > 0 && campaigns.getChildAt(0).getWidth() * 2 > run.current.getWindow().getDecorView().getWidth());
        android.view.ViewGroup manuals = (android.view.ViewGroup) StartJobsTest.find(run.current, "manual_recycler_view");
        assertTrue(run.describe(), seen(manuals.getChildAt(0)) && manuals.getChildAt(0).performClick());
        run.settle();
        assertEquals(run.trail.toString(), "WebViewActivity", run.current.getClass().getSimpleName());
        android.view.View page = StartJobsTest.find(run.current, "webview");
        // the page as wide as the window (measured: Robolectric's WebView takes no frame of its own)
        assertTrue(page.getMeasuredWidth() + "x" + page.getMeasuredHeight(), page.getMeasuredWidth() == run.current.getWindow().getDecorView().getWidth() && page.getMeasuredHeight() > 0);
        // back on the home, started again: the おすすめ block keeps its two rows
        run.current.onBackPressed();
        run.settle();
        android.view.ViewGroup subCampaigns = (android.view.ViewGroup) StartJobsTest.find(run.current, "sub_campaign_recycler_view");
        assertTrue(run.describe(), subCampaigns != null && subCampaigns.getChildCount() == 2 && seen(subCampaigns.getChildAt(1)));
    }

    /** Scrolls the view into the window, as a finger does: whether a user then sees it there, with a size to tap. */
    static boolean seen(Activity activity, String idName) {
        return seen(StartJobsTest.find(activity, idName));
    }

    static boolean seen(android.view.View view) {
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) return false;
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        android.graphics.Rect shown = new android.graphics.Rect();
        return view.getGlobalVisibleRect(shown) && shown.width() * 2 >= view.getWidth() && shown.height() * 2 >= view.getHeight();
    }

    /** Taps a view that a user sees (scrolled to first). */
    static void tapSeen(StartRun.Run run, String idName) throws Exception {
        assertTrue(idName + " unseen on " + run.describe(), seen(run.current, idName));
        assertTrue(idName, StartJobsTest.tap(run.current, idName));
        run.settle();
    }

    /** The message of the dialog on top. */
    static String dialogText() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Whether the device has a fingerprint to offer. */
    static void fingerprintEnrolled(boolean enrolled) {
        ((org.robolectric.shadows.ShadowBiometricManager) org.robolectric.shadow.api.Shadow.extract(
                org.robolectric.RuntimeEnvironment.getApplication()
                        .getSystemService(android.hardware.biometrics.BiometricManager.class))).setCanAuthenticate(enrolled);
    }

    /** My page, then its PIN settings behind the PIN: the settings screen's switches. */
    static SwitchListBinding openPinSettings(StartRun.Run run) throws Exception {
        StartJobsTest.tap(run.current, "toolbar_account_button");
        run.settle();
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "setting_pincode_area"));
        run.settle();
        StartJobsTest.type(run.current, "edit_pincode", StartJobsTest.PIN);
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "btn_next"));
        run.settle();
        assertEquals(run.trail.toString(), "AppSettingPincodeActivity", run.current.getClass().getSimpleName());
        return ((AppSettingPincodeActivity) run.current).binding;
    }

    /** "Don't ask again" on the payment PIN turns off that PIN alone; fingerprint use stays off. */
    @Test
    public void paymentPinDontAskAgainTurnsOffOnlyThePaymentPin() throws Exception {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.CAMERA);
        fingerprintEnrolled(false);
        StartRun.Run run = StartJobsTest.toMain();
        server.store().wallet(StartJobsTest.walletNo(run)).balances.put(Store.MONEY, 1500L);
        StartJobsTest.tap(run.current, "refresh");
        run.settle();
        assertTrue(StartJobsTest.tap(run.current, "payment_fab"));
        run.settle();
        assertEquals(run.trail.toString(), "PincodeActivity", run.current.getClass().getSimpleName());
        assertTrue(run.describe(), run.visibleTexts().contains("次回からPINコードの入力を省略する"));  // the box's words
        StartJobsTest.check(run.current, "checkBox");
        StartJobsTest.type(run.current, "edit_pincode", StartJobsTest.PIN);
        assertTrue(StartJobsTest.tap(run.current, "btn_next"));
        run.settle();
        assertEquals(run.trail.toString(), "QrReaderActivity", run.current.getClass().getSimpleName());
        run.current.finish();
        run.settle();
        // the next payment, once the home has loaded the setting again, asks no PIN
        StartJobsTest.tap(run.current, "refresh");
        run.settle();
        assertTrue(StartJobsTest.tap(run.current, "payment_fab"));
        run.settle();
        assertEquals(run.trail.toString(), "QrReaderActivity", run.current.getClass().getSimpleName());
        run.current.finish();
        run.settle();
        SwitchListBinding settings = openPinSettings(run);
        assertFalse(settings.switchLocation.isChecked());   // payment
        assertTrue(settings.switchNotify.isChecked());      // start
        assertTrue(settings.switchBiometric.isChecked());   // account
        assertFalse(settings.switchAutoLogin.isChecked());  // fingerprint
    }

    /** The PIN settings save each of the start, payment and account switches, and the fingerprint row. */
    @Test
    public void pinSettingsSaveEverySwitchAndTheFingerprintRow() throws Exception {
        fingerprintEnrolled(true);
        StartRun.Run run = StartJobsTest.toMain();
        SwitchListBinding settings = openPinSettings(run);
        // the heading PINコードの入力を求める場面 above the switches it heads
        assertTrue(run.describe(), StartJobsTest.find(run.current, "overview_label").getBottom() <= settings.switchNotify.getTop());
        // the first launch offered fingerprint use with its PIN
        boolean fingerprint = settings.switchAutoLogin.isChecked();
        settings.switchNotify.performClick();
        settings.switchLocation.performClick();
        settings.switchBiometric.performClick();
        assertTrue(StartJobsTest.tap(run.current, "fingerprint_change_area"));
        run.settle();
        run.current.finish();
        run.settle();
        run.current.finish();  // my page
        run.settle();
        settings = openPinSettings(run);
        assertFalse(settings.switchNotify.isChecked());
        assertFalse(settings.switchLocation.isChecked());
        assertFalse(settings.switchBiometric.isChecked());
        assertEquals(!fingerprint, settings.switchAutoLogin.isChecked());
    }

    /** A wrong PIN at launch is refused; the fifth miss locks the PIN, even against the right one. */
    @Test
    public void wrongPinIsRefusedAndTheFifthMissLocks() throws Exception {
        StartJobsTest.toMain();
        StartRun.Run run = StartRun.Run.launch();
        assertEquals(run.trail.toString(), "PincodeActivity", run.current.getClass().getSimpleName());
        for (int miss = 1; miss <= 5; miss++) {
            StartJobsTest.type(run.current, "edit_pincode", "9999");
            assertTrue(StartJobsTest.tap(run.current, "btn_next"));
            run.settle();
            assertEquals(miss < 5 ? "暗証番号が正しくありません。" : "PINコードを続けて間違えたため、ロックしました。しばらくしてからお試しください。",
                    dialogText());
        }
        StartJobsTest.type(run.current, "edit_pincode", StartJobsTest.PIN);
        StartJobsTest.tap(run.current, "btn_next");
        run.settle();
        assertTrue(dialogText(), dialogText().startsWith("PINコードがロックされています。"));
        assertEquals("PincodeActivity", run.current.getClass().getSimpleName());
    }

    /** The server asks this device for a new PIN: the next launch sets one and the server clears its ask. */
    @Test
    public void forcedPinResetSetsANewPinAndClearsTheServersAsk() throws Exception {
        Store.User wallet = server.store().wallet(StartJobsTest.walletNo(StartJobsTest.toMain()));
        wallet.pinReset = 1;
        StartRun.Run run = StartJobsTest.toMain();
        assertTrue(run.trail.toString(), StartJobsTest.isMain(run.current));
        assertTrue(run.trail.toString(), run.trail.contains("PincodeSettingActivity"));
        assertEquals(0, wallet.pinReset);
    }

    /** Pushes a message to the app as the messaging service hands it on. */
    static void push(String id, String message) {
        android.os.Bundle data = new android.os.Bundle();
        data.putString("id", id);
        data.putString("message", message);
        data.putString("has_detail", "true");
        org.robolectric.Robolectric.setupService(jp.elrirel.wallet.service.ElriRelFirebaseMessagingService.class)
                .onMessageReceived(new com.google.firebase.messaging.RemoteMessage(data));
    }

    static List<android.app.Notification> notifications(Activity activity) {
        return Shadows.shadowOf(activity.getSystemService(android.app.NotificationManager.class)).getAllNotifications();
    }

    /**
     * Pushed messages show as notifications; the home's お知らせ lists them, newest first (saying so
     * when there is none), and a row or the notification's tap opens one.
     */
    @Test
    public void pushMessageShowsANotificationThatOpensTheMessage() throws Exception {
        StartRun.Run run = StartJobsTest.toMain();
        tapSeen(run, "toolbar_notification_button");
        assertEquals(run.trail.toString(), "PopinfoListActivity", run.current.getClass().getSimpleName());
        assertEquals(List.of("お知らせ", "お知らせはありません"), run.visibleTexts());
        run.current.finish();
        run.settle();

        push("4321", "富山駅前で500円分のクーポン配布中");
        push("4322", "週末は岩瀬で朝市");
        List<android.app.Notification> shown = notifications(run.current);  // the newest takes the one slot
        assertEquals(1, shown.size());
        assertEquals("週末は岩瀬で朝市", shown.get(0).extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString());

        tapSeen(run, "toolbar_notification_button");
        assertEquals(List.of("お知らせ", "週末は岩瀬で朝市", "富山駅前で500円分のクーポン配布中"), run.visibleTexts());
        for (String message : new String[]{"富山駅前で500円分のクーポン配布中", "週末は岩瀬で朝市"}) {
            android.view.View row = RallyMerchantJobsTest.findText(run.current.getWindow().getDecorView(), message);
            assertTrue(message, seen(row) && row.performClick());
            run.settle();
            assertEquals(run.trail.toString(), "PopinfoMessageView", run.current.getClass().getSimpleName());
            assertTrue(run.visibleTexts().toString(), run.visibleTexts().contains(message));
            run.current.finish();
            run.settle();
            assertEquals(run.trail.toString(), "PopinfoListActivity", run.current.getClass().getSimpleName());
        }
        run.current.finish();
        run.settle();

        run.open(org.robolectric.Shadows.shadowOf(shown.get(0).contentIntent).getSavedIntent());
        run.settle();
        assertEquals(run.trail.toString(), "PopinfoMessageView", run.current.getClass().getSimpleName());
        assertTrue(run.visibleTexts().toString(), run.visibleTexts().contains("週末は岩瀬で朝市"));
    }

    /** My page's MynaPoint row: the tutorial, whose apply button asks the server for the MynaPoint ids. */
    @Test
    public void mynaPointApplyOpensTheInfoWithTheServersIds() throws Exception {
        StartRun.Run run = StartJobsTest.toMain();
        String walletNo = StartJobsTest.walletNo(run);
        StartJobsTest.tap(run.current, "toolbar_account_button");
        run.settle();
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "my_number_point_apply_area"));
        run.settle();
        assertEquals(run.trail.toString(), "MyNumberPointTutorialActivity", run.current.getClass().getSimpleName());
        assertTrue(run.describe(), run.visibleTexts().contains("マイナポイントの申込み"));  // its title
        assertTrue(StartJobsTest.tap(run.current, "btn_next"));
        run.settle();
        assertEquals(run.trail.toString(), "MyNumberPointInfoActivity", run.current.getClass().getSimpleName());
        assertTrue(run.describe(), run.visibleTexts().containsAll(List.of("決済サービスIDをタップするとコピーできます", "MP" + walletNo.substring(8))));  // the service id
        assertTrue(StartJobsTest.tap(run.current, "close_button"));  // leaving asks first; OK leaves
        assertEquals("トップ画面に戻りますか？", dialogText());
        android.app.Activity info = run.current;
        assertTrue(StartJobsTest.answerDialog());
        run.settle();
        assertTrue(run.describe(), info.isFinishing());
    }

    /** My page's club row: the clubs the server has for the wallet, and one's detail. */
    @Test
    public void clubCardsListTheServersClubsAndShowOne() throws Exception {
        StartRun.Run run = StartJobsTest.toMain();
        StartJobsTest.tap(run.current, "toolbar_account_button");
        run.settle();
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "club_member_list_area"));
        run.settle();
        assertTrue(run.describe(), run.visibleTexts().contains("ステーションカフェ会員"));
        assertFalse(run.describe(), run.visibleTexts().contains("Wallet"));  // the toolbar holds the screen's title alone
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView)
                StartJobsTest.find(run.current, "club_member_list_recycler_view");
        assertTrue(list.getChildAt(0).performClick());
        run.settle();
        assertTrue(run.describe(), run.visibleTexts().contains("会員は10%引き"));
        // each part under its heading; no member number registered yet
        assertTrue(run.describe(), run.visibleTexts().containsAll(List.of("クラブの説明", "会員特典", "会員番号", "未登録")));
    }

    /** The Google account that signs in to Fit. */
    static final String TARO = "taro@example.com";

    /** Google's sign-in keeps the account in one object per process: each test's device starts signed out. */
    @Before
    public void signedOutOfGoogle() {
        com.google.android.gms.auth.api.signin.internal.zbn.zbc(org.robolectric.RuntimeEnvironment.getApplication()).zbd();
    }

    /** Home card, then the start button, which asks Google's sign-in (the library's SignInHubActivity) for Fit. */
    static ShadowActivity.IntentForResult startHealthCare(StartRun.Run run) throws Exception {
        assertTrue(run.describe(), seen(run.current, "health_care_start_card_view") && StartJobsTest.tap(run.current, "health_care_start_card_view"));
        run.settle();
        assertTrue(run.describe(), StartJobsTest.find(run.current, "btn_next").getHeight() > 0);
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "btn_next"));
        ShadowActivity.IntentForResult signIn = Shadows.shadowOf(run.current).peekNextStartedActivityForResult();
        assertEquals(SignInHubActivity.class.getName(), signIn.intent.getComponent().getClassName());
        return signIn;
    }

    /**
     * Health care's first use: Google's sign-in grants the Fit scope the app asks for (stored on the
     * device and handed back as Google's screen does), the base info registers the wallet on the
     * server, the dashboard shows the day's steps Fit recorded and sends them to the server, which
     * grants points that the point history shows; today's weight saved from the dashboard lands too.
     */
    @Test
    public void healthCareSignsInRegistersSendsFitsStepsAndShowsThePointHistory() throws Exception {
        StartRun.Run run = StartJobsTest.toMain();
        Store.User wallet = server.store().wallet(StartJobsTest.walletNo(run));
        long now = System.currentTimeMillis();
        Fitness.getHistoryClient(run.current, GoogleSignInAccount.zaa("g1", null, TARO, "taro", null, null, null,
                Long.MAX_VALUE / 2000, "g1", Set.of())).insertData(new DataSet(DataType.TYPE_STEP_COUNT_DELTA, List.of(
                new DataPoint(DataType.TYPE_STEP_COUNT_DELTA, new Value(8500)).setTimeInterval(now - 1, now, TimeUnit.MILLISECONDS))));
        ShadowActivity.IntentForResult signIn = startHealthCare(run);
        // Google's sign-in answers in the library's activity's place: it grants what the app asks for
        Shadows.shadowOf(run.current).getNextStartedActivityForResult();
        GoogleSignInOptions asked = ((SignInConfiguration) signIn.intent.getBundleExtra("config").getParcelable("config")).zba();
        GoogleSignInAccount granted = GoogleSignInAccount.zaa("g1", null, TARO, "taro", null, null, null,
                Long.MAX_VALUE / 2000, "g1", new HashSet<>(asked.getScopes()));
        // what the library's sign-in activity keeps of a granted account
        com.google.android.gms.auth.api.signin.internal.zbn.zbc(run.current).zbe(asked, granted);
        Shadows.shadowOf(run.current).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", granted));
        run.settle();
        assertTrue(run.describe(), run.describe().contains("HealthCareInputBaseInfoFragment"));
        // each field and the box say what they take
        assertEquals(List.of("性別", "生年月", "身長（cm）", "体重（kg）", "匿名で利用する"), List.of(hint(run, "gender_text_view"), hint(run, "birth_text_view"),
                hint(run, "height_edit_text"), hint(run, "weight_edit_text"), ((android.widget.TextView) StartJobsTest.find(run.current, "use_anonymous_check_box")).getText().toString()));
        StartJobsTest.type(run.current, "gender_text_view", StartJobsTest.string(run.current, "gender_male"));
        StartJobsTest.pickDate(run.current, "birth_text_view");
        // a height too long to be one is refused and the form stays
        StartJobsTest.type(run.current, "height_edit_text", "17000000000");
        StartJobsTest.type(run.current, "weight_edit_text", "60");
        run.settle();
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "btn_next"));
        run.settle();
        assertTrue(run.describe(), run.describe().contains("HealthCareInputBaseInfoFragment"));
        StartJobsTest.type(run.current, "height_edit_text", "170");
        StartJobsTest.type(run.current, "weight_edit_text", "60");
        run.settle();
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "btn_next"));
        run.settle();
        assertTrue(run.describe(), run.describe().contains("HealthCareDashboardFragment"));
        assertTrue(run.describe(), run.visibleTexts().containsAll(List.of("今日", "8,500", "歩")) && !run.visibleTexts().contains("Wallet"));
        String today = java.time.LocalDate.now().toString();
        assertTrue(server.healthData(wallet.id).toString(), server.healthData(wallet.id).containsAll(List.of(
                Map.of("data_type", 1L, "target_date", today, "data_value", 8500L),
                Map.of("data_type", 2L, "target_date", today, "data_value", 170L),
                Map.of("data_type", 3L, "target_date", today, "data_value", 60L))));
        assertEquals(10L, (long) wallet.balances.getOrDefault(Store.POINT, 0L));
        assertTrue(run.describe(), run.visibleTexts().contains("60"));  // the last weight the server holds
        assertEquals("ヘルスケア", title(run));
        // 1,000 more steps walked, then the step count's refresh reads Fit again and sends the day's steps
        Fitness.getHistoryClient(run.current, GoogleSignIn.getLastSignedInAccount(run.current)).insertData(new DataSet(DataType.TYPE_STEP_COUNT_DELTA, List.of(
                new DataPoint(DataType.TYPE_STEP_COUNT_DELTA, new Value(1000)).setTimeInterval(now + 1, now + 2, TimeUnit.MILLISECONDS))));
        tapSeen(run, "step_count_refresh");
        assertTrue(run.describe(), run.visibleTexts().contains("9,500"));
        assertTrue(server.healthData(wallet.id).toString(), server.healthData(wallet.id).contains(
                Map.of("data_type", 1L, "target_date", today, "data_value", 9500L)));

        // the home, linked now, shows the day's steps; the health-care id the server gave opens the dashboard at once
        run.current.finish();
        run.settle();
        // the home loaded again shows the 10 points granted (dated, as the server grants them)
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "refresh"));
        run.settle();
        assertTrue(run.describe(), run.visibleTexts().contains("うちポイント 10"));
        assertTrue(run.describe(), run.visibleTexts().contains("9,500"));
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "health_care_dashboard_button"));
        run.settle();
        assertTrue(run.describe(), run.describe().contains("HealthCareDashboardFragment"));
        // the base info change shows the server's data and saves a new height there
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "record_modify_button"));
        run.settle();
        assertEquals("170", ((android.widget.TextView) StartJobsTest.find(run.current, "height_edit_text")).getText().toString());
        StartJobsTest.type(run.current, "height_edit_text", "171");
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "btn_next"));
        run.settle();
        assertTrue(run.describe(), run.describe().contains("HealthCareDashboardFragment"));
        assertEquals("ヘルスケア", title(run));
        assertTrue(run.describe(), seen(run.current, "btn_close"));
        // today's weight from the dashboard, typed on its keyboard: whole kilograms, the point is refused
        typeKeys(run, "record_weight_current_text", android.view.KeyEvent.KEYCODE_5, android.view.KeyEvent.KEYCODE_8, android.view.KeyEvent.KEYCODE_PERIOD);
        assertEquals("58", ((android.widget.TextView) StartJobsTest.find(run.current, "record_weight_current_text")).getText().toString());
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "record_weight_save_btn"));
        run.settle();
        assertTrue(run.describe(), run.visibleTexts().contains("58"));
        assertTrue(server.healthData(wallet.id).toString(), server.healthData(wallet.id).containsAll(List.of(
                Map.of("data_type", 2L, "target_date", today, "data_value", 171L),
                Map.of("data_type", 3L, "target_date", today, "data_value", 58L))));

        assertTrue(run.describe(), StartJobsTest.tap(run.current, "achievement_history_button"));
        run.settle();
        assertTrue(run.describe(), run.visibleTexts().containsAll(List.of("9,500歩", "10ポイント")));
        assertEquals("達成履歴", title(run));
        // back on the dashboard: its own title and close button
        run.current.onBackPressed();
        run.settle();
        assertTrue(run.describe(), run.describe().contains("HealthCareDashboardFragment"));
        assertEquals("ヘルスケア", title(run));
        assertTrue(run.describe(), seen(run.current, "btn_close"));
    }

    /** The health-care screen's title. */
    static String title(StartRun.Run run) {
        return ((android.widget.TextView) StartJobsTest.find(run.current, "title")).getText().toString();
    }

    /** What an empty field says it takes. */
    static String hint(StartRun.Run run, String idName) {
        return String.valueOf(((android.widget.TextView) StartJobsTest.find(run.current, idName)).getHint());
    }

    /** Types on the field's keyboard, key by key. */
    static void typeKeys(StartRun.Run run, String idName, int... keys) {
        android.view.View field = StartJobsTest.find(run.current, idName);
        assertTrue(idName, seen(field) && field.requestFocus());
        for (int key : keys) {
            field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, key));
            field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, key));
        }
    }

    /**
     * The server's error on health care's first check shows and closes health care; on a device
     * without Google Play services the library's sign-in fails: health care closes, nothing registered.
     */
    @Test
    public void healthCareSignInThatFailsGoesBackHome() throws Exception {
        StartRun.Run run = StartJobsTest.toMain();
        Store.User wallet = server.store().wallet(StartJobsTest.walletNo(run));
        wallet.status = "Canceled";  // the server no longer answers the wallet's session
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "health_care_start_card_view"));
        run.settle();
        assertEquals("認証の有効期限が切れました。", dialogText());
        assertTrue(StartJobsTest.answerDialog());
        run.settle();
        assertTrue(run.trail.toString(), StartJobsTest.isMain(run.current));
        wallet.status = "Active";
        startHealthCare(run);
        run.settle();
        assertTrue(run.trail.toString(), run.trail.contains("SignInHubActivity"));
        assertTrue(run.trail.toString(), StartJobsTest.isMain(run.current));
        assertEquals(List.of(), server.healthData(server.store().wallet(StartJobsTest.walletNo(run)).id));
    }
}
