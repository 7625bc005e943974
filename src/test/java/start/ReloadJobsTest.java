/*
 * Tests each reload method end to end, from the home screen's reload button to the balance the
 * server's store holds afterwards. registeredHome prepares a wallet on the server and sets the
 * app's last-used reload method, then launches the app again. registeredMain continues from there
 * by opening the method from the sheet. The helpers below drive the screens and dialogs, with
 * run.settle() after every action so the next screen or dialog is in place before the test reads
 * it. The shared wallet field ties each test's screens to the balances it checks in the store.
 */
package start;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;
import app.di.AppComponent;
import app.di.HiltApplication;
import app.model.ServiceType;
import app.qrreader.QrReadCallback;
import backend.Store;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.journeyapps.barcodescanner.BarcodeResult;
import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.qr.QrReaderActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The reload jobs, each from the home's reload button of a wallet with a verified email and phone:
 * the sheet offers the method the wallet used last (a new wallet: the counter), which the test sets
 * as the device's setting; each ends on the wallet's balance on the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReloadJobsTest extends StandInServerBase {

    /** The stand-in's first charge point (ステーションカフェ's wallet). */
    static final String CHARGE_POINT = "1000000000000103";

    /**
     * The server-side record of the wallet under test. registeredHome sets it, and money() and the
     * tests read it, so it is null until registeredHome has run.
     */
    Store.User wallet;

    @Before
    public void grantCamera() {
        // The reader screens need camera permission, so it is granted before every test and before
        // any reader opens.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
    }

    /**
     * A wallet with a verified email and phone (and, for bank, a registered bank user), given on
     * the server, launched again with the reload method it used last; the home's reload button,
     * then the sheet's method.
     */
    StartRun.Run registeredMain(ServiceType latest, boolean bankUser) throws Exception {
        // Each settle lets the dialog or next screen appear before the following step looks it up;
        // without it, findViewById on the latest dialog could find nothing.
        StartRun.Run run = registeredHome(latest, bankUser);
        assertTrue(StartJobsTest.tap(run.current, "reload_button"));
        run.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.latest_reload_button).performClick();
        run.settle();
        return run;
    }

    /**
     * The first toMain() only creates the wallet and gives its number. Email, phone and the two
     * check flags are then written straight into the store, and the second toMain() launches again
     * so the app picks up that state.
     */
    StartRun.Run registeredHome(ServiceType latest, boolean bankUser) throws Exception {
        wallet = server.store().wallet(StartJobsTest.walletNo(StartJobsTest.toMain()));
        wallet.email = "reload@example.com";
        wallet.password = "password9";
        wallet.phone = "09011112222";
        wallet.phoneVerified = 1;
        // verified is 1 only when the test needs a registered bank user; the other methods run
        // with it at 0.
        wallet.verified = bankUser ? 1 : 0;
        // The method must be stored before the second launch so the sheet's latest button opens
        // it; with null the setting is left as the app has it.
        if (latest != null) {
            ((AppComponent) ((HiltApplication) RuntimeEnvironment.getApplication()).generatedComponent())
                    .getAppConfig().setLatestReloadType(latest);
        }
        return StartJobsTest.toMain();
    }

    static void pin(StartRun.Run run) throws Exception {
        // Only the bank login and account transfer tests call this, after the sheet has led to the
        // PIN screen.
        StartJobsTest.type(run.current, "edit_pincode", StartJobsTest.PIN);
        StartJobsTest.tap(run.current, "btn_next");
        run.settle();
    }

    /** The reader decodes a code. */
    static void scan(StartRun.Run run, String text) throws Exception {
        // The callback is built on the current activity, so that activity must already be the
        // reader screen, or the cast throws ClassCastException.
        new QrReadCallback((QrReaderActivity) run.current).barcodeResult(
                new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
        run.settle();
    }

    /** Taps a view, then answers the dialog it opens. */
    static void tapAndAgree(StartRun.Run run, String idName) throws Exception {
        assertTrue(run.describe(), StartJobsTest.tap(run.current, idName));
        run.settle();
        // answerDialog must report that a dialog was there to answer; otherwise the confirmation
        // never appeared and the test fails here.
        assertTrue(StartJobsTest.answerDialog());
        run.settle();
    }

    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Unlike the helper in RemittanceJobsTest, this one fails when no dialog is showing
        // instead of returning null.
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The completion dialog's OK goes back to the home screen, which shows the server's new balance. */
    void backHome(StartRun.Run run, String message) throws Exception {
        assertEquals(message, dialogMessage());
        StartJobsTest.answerDialog();
        run.settle();
        homeShowsTheServersBalance(run);
    }

    void homeShowsTheServersBalance(StartRun.Run run) {
        assertTrue(run.trail.toString(), StartJobsTest.isMain(run.current));
        // The expected text comes from the store, not from a fixed number: 3000 formats as "3,000"
        // in a locale that groups digits with commas. Only the MONEY balance is compared, so this
        // does not hold when other balances add to the home's figure.
        assertEquals(String.format("%,d", money()),
                ((TextView) StartJobsTest.find(run.current, "balance_amount")).getText().toString());
    }

    long money() {
        // A wallet with no MONEY entry counts as 0.
        return wallet.balances.getOrDefault(Store.MONEY, 0L);
    }

    @Test
    public void counterReloadAtAChargePointShowsTheCodeToShow() throws Exception {
        StartRun.Run run = registeredMain(null, false);
        scan(run, "TYMK," + CHARGE_POINT);
        // the input names the counter, the coin beside its box and the amount's field, wide enough to type in
        assertTrue(run.describe(), run.visibleTexts().containsAll(java.util.List.of("チャージ窓口", "ステーションカフェ", "コイン", "チャージ金額")));
        // The field must be at least 48 dp wide, converted to pixels; at a density of 2 that is 96
        // px.
        assertTrue(StartJobsTest.find(run.current, "edit_price").getWidth() >= 48 * run.current.getResources().getDisplayMetrics().density);
        // The radio choice is made before the amount, so the only fault the first next press can
        // meet is the empty amount.
        StartJobsTest.tap(run.current, "radio");
        // an empty amount is refused
        StartJobsTest.tap(run.current, "btn_next");
        run.settle();
        assertEquals("チャージ金額を入力してください。", dialogMessage());
        // The refusal dialog is answered without a settle, and the amount is typed on the same
        // input screen.
        StartJobsTest.answerDialog();
        StartJobsTest.type(run.current, "edit_price", "3000");
        StartJobsTest.tap(run.current, "btn_next");
        run.settle();
        // the coins the server says the amount adds
        assertTrue(run.describe(), run.visibleTexts().containsAll(java.util.List.of("コインチャージ額", "3,000", "ステーションカフェ", "3,000円")));
        java.util.List<String> confirm = run.visibleTexts();
        // The total is the text right after its label in on-screen order, so the label and the
        // amount must stay adjacent in the layout.
        assertEquals(run.describe(), "3,000", confirm.get(confirm.indexOf("チャージ合計") + 1));
        tapAndAgree(run, "btn_confirm");
        // The wallet starts at 0, so after confirming 3000 the store holds exactly 3000.
        assertEquals(3000L, money());
        assertTrue(run.describe(), run.describe().contains("ReloadRequestFragment"));
        assertTrue(run.describe(), run.visibleTexts().containsAll(java.util.List.of("チャージ窓口", "ステーションカフェ", "チャージ金額", "3,000円")));
        // closed back to the home
        tapAndAgree(run, "switch_confirm");
        homeShowsTheServersBalance(run);
    }

    /** The screen's close button is an image with a size to tap. */
    static void closeIsAnImage(StartRun.Run run) {
        ImageView close = (ImageView) StartJobsTest.find(run.current, "btn_close");
        // A zero width or height means the image was never laid out, and a null drawable means
        // nothing is shown.
        assertTrue(run.describe(), close.getWidth() > 0 && close.getHeight() > 0 && close.getDrawable() != null);
    }

    void fillBankLogin(StartRun.Run run, String password) {
        StartJobsTest.type(run.current, "edit_login_id", "bankuser");
        StartJobsTest.type(run.current, "edit_login_password", password);
        StartJobsTest.type(run.current, "edit_user_no", "123456789012");
        StartJobsTest.type(run.current, "edit_account_no", "1234567");
        // Builds btn_select_secret_question1 and 2, with the matching answer fields, from the loop
        // counter.
        for (int question = 1; question <= 2; question++) {
            StartJobsTest.tap(run.current, "btn_select_secret_question" + question);
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
            StartJobsTest.type(run.current, "edit_secret_answer" + question, "toyama");
        }
        // The agreement box is checked last, after all the fields are filled.
        StartJobsTest.check(run.current, "check_agree");
    }

    @Test
    public void bankLoginReloadChargesFromTheBankAccount() throws Exception {
        StartRun.Run run = registeredMain(ServiceType.SaruboboBanking, true);
        pin(run);
        assertTrue(run.describe(), run.visibleTexts().contains("チャージ金額"));
        closeIsAnImage(run);
        StartJobsTest.type(run.current, "edit_price", "5000");
        StartJobsTest.tap(run.current, "input_next_btn");
        run.settle();
        // the login form: each field says what it takes, each box what it means
        assertTrue(run.describe(), run.visibleTexts().containsAll(java.util.List.of("秘密の質問1", "秘密の質問2",
                "プライバシーポリシーに同意する", "ログイン情報を保存する", "チャージ元の銀行口座の、インターネットバンキングのログイン情報を入力してください。")));
        // Each row pairs a field's id with the hint it must show, and the same 48 dp width rule as
        // the counter amount applies to every field.
        for (String[] field : new String[][]{{"edit_login_id", "ログインID"}, {"edit_user_no", "利用者番号"}, {"edit_account_no", "口座番号"}}) {
            android.widget.EditText edit = (android.widget.EditText) StartJobsTest.find(run.current, field[0]);
            assertEquals(field[1], String.valueOf(edit.getHint()));
            assertTrue(edit.getWidth() >= 48 * run.current.getResources().getDisplayMetrics().density);
        }
        // the terms note's privacy policy link opens the policy page
        assertTrue(StartJobsTest.tap(run.current, "move_to_term"));
        run.settle();
        assertEquals("WebViewActivity", run.current.getClass().getSimpleName());
        // Back from the policy page returns to the login form, which the rest of the test fills
        // in.
        run.current.onBackPressed();
        run.settle();
        // a wrong bank password: the bank refuses the login
        fillBankLogin(run, "wrongpass");
        StartJobsTest.tap(run.current, "btn_apply");
        run.settle();
        tapAndAgree(run, "btn_confirm");
        assertEquals("銀行のログイン情報が正しくありません。", dialogMessage());
        StartJobsTest.answerDialog();
        // The refused login leaves the store untouched: still 0.
        assertEquals(0L, money());
        StartJobsTest.tap(run.current, "back_to_login_info_input");
        run.settle();
        // Only the password and the agreement box are redone; the other fields must still hold
        // what fillBankLogin typed.
        StartJobsTest.type(run.current, "edit_login_password", "bankpass");
        StartJobsTest.check(run.current, "check_agree");
        StartJobsTest.tap(run.current, "btn_apply");
        run.settle();
        tapAndAgree(run, "btn_confirm");
        assertEquals(5000L, money());
        backHome(run, "チャージの申し込みが完了しました");
    }

    @Test
    public void accountTransferChargesTheRegisteredAccount() throws Exception {
        StartRun.Run run = registeredMain(ServiceType.MinaBanking, false);
        pin(run);
        // The preset card fills in the amount; no settle follows, and the texts read next must
        // already show it.
        StartJobsTest.tap(run.current, "fix_card_5000");
        java.util.List<String> input = run.visibleTexts();
        // The three texts from the label onwards must read label, "5,000", "円" in that order.
        assertEquals(run.describe(), java.util.List.of("チャージ金額", "5,000", "円"), input.subList(input.indexOf("チャージ金額"), input.indexOf("チャージ金額") + 3));
        StartJobsTest.tap(run.current, "input_next_btn");
        run.settle();
        // what the server's confirm says 5,000 adds, under its words, not the wallet's balances
        java.util.List<String> texts = run.visibleTexts();
        assertTrue(run.describe(), texts.containsAll(java.util.List.of("コインチャージ額", "チャージ合計", "5,000円")));
        assertEquals(run.describe(), "5,000", texts.get(texts.indexOf("コインチャージ額") + 1));
        // Neither a point line nor a 300 figure may appear, so only the server's confirm numbers
        // are shown.
        assertTrue(run.describe(), !texts.contains("ポイントチャージ額") && !texts.contains("300"));
        tapAndAgree(run, "btn_confirm");
        assertEquals(5000L, money());
        backHome(run, "チャージの申し込みが完了しました");
    }

    /** The charge machine reads the wallet's code from the screen: its number and coin balance. */
    @Test
    public void chargeMachineShowsTheWalletsCode() throws Exception {
        StartRun.Run run = registeredMain(ServiceType.Machine, false);
        assertTrue(run.describe(), run.visibleTexts().contains("チャージ機の読み取り部にこのQRコードをかざし、チャージ機の案内に従って現金を入れてください。"));
        Bitmap qr = ((BitmapDrawable) ((ImageView) StartJobsTest.find(run.current, "qr")).getDrawable()).getBitmap();
        // One int per pixel, width × height; getPixels fills it row by row with a stride of one
        // width.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // ZXing rebuilds luminance from the ARGB ints, binarizes it and decodes the code exactly
        // as drawn on screen.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The balance in the code is 0 because the wallet has not been charged yet.
        assertEquals("TYMK," + wallet.walletNo + ",Balance:0", text);
        // the machine reads it and charges the wallet on the server; the screen closed, the home shows it
        wallet.balances.put(Store.MONEY, 2000L);
        StartJobsTest.tap(run.current, "btn_close");
        run.settle();
        homeShowsTheServersBalance(run);
    }

    @Test
    public void sevenBankAtmRegistersTheAtmsCodeAndShowsTheCompanyCode() throws Exception {
        StartRun.Run run = registeredMain(ServiceType.SevenATM, false);
        assertTrue(run.describe(), run.visibleTexts().contains("操作手順"));
        closeIsAnImage(run);
        StartJobsTest.tap(run.current, "btn_next");
        run.settle();
        scan(run, "ATM0000123456");
        assertTrue(run.describe(), run.visibleTexts().contains("0521"));
        closeIsAnImage(run);
        // the operation has just started: no time-out
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        // the ATM takes the code and the cash and charges the wallet on the server; back to the home
        wallet.balances.put(Store.MONEY, 10000L);
        tapAndAgree(run, "close_button");
        homeShowsTheServersBalance(run);
    }

    @Test
    public void cardReloadChargesThePrepaidCard() throws Exception {
        StartRun.Run run = registeredMain(ServiceType.PrepaidCard, false);
        scan(run, "1111222233334444");
        closeIsAnImage(run);
        assertEquals("カードの暗証番号", String.valueOf(((android.widget.EditText) StartJobsTest.find(run.current, "code_edit_view")).getHint()));
        // a wrong card code
        StartJobsTest.type(run.current, "code_edit_view", "0000");
        StartJobsTest.tap(run.current, "btn_reload");
        // The refused code leaves the balance unchanged, and the second attempt runs on the same
        // screen.
        run.settle();
        assertEquals("カードの暗証番号が正しくありません。", dialogMessage());
        StartJobsTest.answerDialog();
        StartJobsTest.type(run.current, "code_edit_view", "1234");
        StartJobsTest.tap(run.current, "btn_reload");
        run.settle();
        // A correct code on this card credits 1,000 to the MONEY balance.
        assertEquals(1000L, money());
        backHome(run, "チャージが完了しました");
    }

    /** Taps the home's reload button and enters a code in the voucher dialog it opens. */
    static void enterVoucher(StartRun.Run run, String code) throws Exception {
        assertTrue(StartJobsTest.tap(run.current, "reload_button"));
        run.settle();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(run.describe(), dialog.isShowing());
        ((TextView) dialog.findViewById(R.id.code)).setText(code);
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        run.settle();
    }

    /** Where premium coupons are used, the reload asks for a voucher code until one is verified. */
    @Test
    public void voucherCodeCreditsThePremiumCoinAndOpensTheReload() throws Exception {
        // With this store flag set, the reload button opens the voucher dialog instead of the
        // reload sheet.
        server.store().usePremiumCoupon = true;
        // registeredHome is used instead of registeredMain because the reload button must open the
        // voucher dialog here, not the sheet.
        StartRun.Run run = registeredHome(null, false);
        // no code
        enterVoucher(run, "");
        assertEquals("引換コードを入力してください。", dialogMessage());
        StartJobsTest.answerDialog();
        // an unknown code
        enterVoucher(run, "PC-9999");
        assertEquals("引換コードが正しくありません。", dialogMessage());
        StartJobsTest.answerDialog();
        // Neither refused code changes the PREMIUM balance, which is still absent and so read as
        // 0.
        assertEquals(0L, (long) wallet.balances.getOrDefault(Store.PREMIUM, 0L));
        enterVoucher(run, "PC-0001");
        // The accepted code credits 5,000 to PREMIUM, and the sheet then opens in the same step.
        assertEquals(5000L, (long) wallet.balances.get(Store.PREMIUM));
        assertTrue(run.describe(), ShadowDialog.getLatestDialog().findViewById(R.id.latest_reload_button).isShown());
        // the sheet's close button, an image with a size to tap
        ImageView close = ShadowDialog.getLatestDialog().findViewById(R.id.btn_close);
        assertTrue(close.getHeight() > 0 && close.getDrawable() != null && close.performClick());
        run.settle();
        // the home shows the premium coin at once
        assertEquals("5,000", ((TextView) StartJobsTest.find(run.current, "balance_amount")).getText().toString());
        // verified: the reload button opens the reload selection at once
        assertTrue(StartJobsTest.tap(run.current, "reload_button"));
        run.settle();
        assertTrue(run.describe(), ShadowDialog.getLatestDialog().findViewById(R.id.latest_reload_button).isShown());
        // the reload's reader and back: the home shows the balance with the premium coin
        ShadowDialog.getLatestDialog().findViewById(R.id.latest_reload_button).performClick();
        run.settle();
        // Leaving the reader unused returns to the home, which must still show the premium coin.
        run.current.onBackPressed();
        run.settle();
        assertEquals("5,000", ((TextView) StartJobsTest.find(run.current, "balance_amount")).getText().toString());
    }
}
