/*
 * Drives the app's account screens end to end in Robolectric against the test server's in-memory
 * store. Screens are reached by tapping views found by their id names and typing into fields, with
 * run.settle() after each step so that the next screen or dialog is in place. Tests read mailed
 * tokens and codes back from the store's last mail for an address, open mailed links as VIEW
 * intents, and record phone call-ins on the server. They then check both what the screens show and
 * what the store now holds. Several tests launch the app again through StartJobsTest.toMain() to
 * prove that a login, a PIN, a profile or a quit lasted past the first run.
 */
package start;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import backend.Store;
import backend.StubServer;
import jp.elrirel.wallet.presentation.view.MainActivity;
import jp.elrirel.wallet.presentation.view.account.password.PasswordSettingActivity;
import jp.elrirel.wallet.presentation.view.account.password.ReSettingPasswordActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The account jobs, from the launcher against the stand-in server: log in (the phone route and the
 * mailed code), register an address and its password, reset a forgotten password by mail and log
 * in with it, change the password and the address, the phone check by call-in, the profile's
 * attributes, and quitting.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends StandInServerBase {

    /** My page's account row, behind the PIN: the setting of an anonymous wallet, else the change. */
    static StartRun.Run toAccountSetting(StartRun.Run run) throws Exception {
        tap(run, "toolbar_account_button");
        tap(run, "account_info_area");
        // The account row sits behind the PIN screen, which takes StartJobsTest.PIN, the same PIN
        // the first-launch flow sets.
        StartJobsTest.type(run.current, "edit_pincode", StartJobsTest.PIN);
        tap(run, "btn_next");
        return run;
    }

    /** A first launch whose wallet the server gives an address and password, launched again. */
    StartRun.Run registeredWallet(String email, String password) throws Exception {
        // toMain() runs a first launch to the main screen, and the wallet number read from that
        // run selects the store's record. Only the server side is edited here, so the second
        // toMain() launches again and returns the run the tests use.
        Store.User wallet = server.store().wallet(StartJobsTest.walletNo(StartJobsTest.toMain()));
        wallet.email = email;
        wallet.password = password;
        return StartJobsTest.toMain();
    }

    static void tap(StartRun.Run run, String idName) throws Exception {
        // The failure message names the id and describes the run, so a failed tap says which
        // screen lacked the view; settle() lets the tap's effects finish before the next step.
        assertTrue(idName + " on " + run.describe(), StartJobsTest.tap(run.current, idName));
        run.settle();
    }

    /**
     * Takes id and text pairs in order, so it needs an even number of arguments. The same id may
     * appear twice, and the later text replaces the earlier one; settle() runs once, after every
     * pair is typed.
     */
    static void type(StartRun.Run run, String... idsAndTexts) throws Exception {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            assertTrue(idsAndTexts[i], StartJobsTest.type(run.current, idsAndTexts[i], idsAndTexts[i + 1]));
        }
        run.settle();
    }

    static boolean enabled(Activity activity, String idName) {
        return StartJobsTest.find(activity, idName).isEnabled();
    }

    /**
     * Returns null when no dialog has been shown, when the latest one is no longer showing, or
     * when it has no standard message view; otherwise it returns the message text.
     */
    static String dialogMessage() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Opens a mailed link's screen, as the mail app hands the link to the app. */
    static void openLink(StartRun.Run run, String url, Class<? extends Activity> screen) throws Exception {
        // setClass sends the VIEW intent straight to the given screen, so only that screen's
        // handling of the URI is exercised, not how the intent is routed.
        run.open(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClass(run.current, screen));
        run.settle();
    }

    @Test
    public void loginWithAPhoneGoesThroughTheCallInCheckAndAWrongPasswordShowsItsError() throws Exception {
        // From a fresh anonymous wallet the account row leads to the setting screen, whose login
        // link is tapped next.
        StartRun.Run run = toAccountSetting(StartJobsTest.toMain());
        tap(run, "move_to_login");
        StartJobsTest.answerDialog();
        assertEquals("メールアドレス", hint(run, "edit_mail"));
        assertEquals("パスワード", hint(run, "edit_password"));
        type(run, "edit_mail", "user1@example.com", "edit_password", "wrong");
        tap(run, "btn_login");
        // A wrong password keeps the app on the login screen with an error dialog, which has to be
        // answered before anything else is typed.
        assertEquals("メールアドレスまたはパスワードが正しくありません。", dialogMessage());
        StartJobsTest.answerDialog();

        // Only the password is typed again; the address stays from the first try.
        type(run, "edit_password", "password1");
        tap(run, "btn_login");
        tap(run, "btn_register");  // the phone auth tutorial
        assertTrue(run.describe(), run.visibleTexts().contains("0120000000"));
        // no number was typed on this route: no 登録する電話番号 line with nothing under it
        assertFalse(run.describe(), run.visibleTexts().contains("登録する電話番号"));
        server.phoneCallFrom("09000000001");  // the user calls the number shown from user1's phone
        tap(run, "btn_to_complete");
        assertTrue(run.describe(), run.visibleTexts().contains("電話番号の認証が完了しました"));
        tap(run, "btn_complete");
        assertMainShowsTheLoggedInWallet(run, "10,500");  // 10,000 and 500 points
    }

    @Test
    public void loginWithoutAPhoneTakesTheMailedCodeAndAWrongCodeShowsItsError() throws Exception {
        StartRun.Run run = toAccountSetting(StartJobsTest.toMain());
        tap(run, "move_to_login");
        StartJobsTest.answerDialog();
        type(run, "edit_mail", "user2@example.com", "edit_password", "password2");
        tap(run, "btn_login");
        // The code is read back from the store's last mail to this address, not from the screen.
        String code = server.store().lastMail("user2@example.com", "auth_code");
        assertTrue(run.describe(), run.visibleTexts().contains("認証コード（6桁）"));
        // Equal tops mean the six code boxes sit on one row.
        assertEquals(StartJobsTest.find(run.current, "auth_code_1").getTop(), StartJobsTest.find(run.current, "auth_code_6").getTop());
        // Picks a wrong code that is sure to differ from the mailed one, even when the mailed one
        // happens to be all zeros.
        String wrong = code.equals("000000") ? "111111" : "000000";
        typeCode(run, wrong);
        tap(run, "btn_next");
        assertEquals("認証コードが正しくありません。", dialogMessage());
        StartJobsTest.answerDialog();

        typeCode(run, code);
        tap(run, "btn_next");
        // The success message is looked up by its resource name, so the test follows the app's own
        // wording.
        assertEquals(StartJobsTest.string(run.current, "login_auth_success_message"), dialogMessage());
        StartJobsTest.answerDialog();
        run.settle();
        // This wallet's balance differs from the first user's 10,500, so the check shows which
        // wallet was logged in to.
        assertMainShowsTheLoggedInWallet(run, "3,000");
    }

    /** Login ends back on my page; the next launch shows the balance of the wallet logged in to. */
    static void assertMainShowsTheLoggedInWallet(StartRun.Run run, String balance) throws Exception {
        // Only the simple class name is compared, so the check does not need my page's class
        // itself.
        assertEquals(run.describe(), "MyPageActivity", run.current.getClass().getSimpleName());
        StartRun.Run again = StartJobsTest.toMain();
        assertTrue(again.describe(), StartJobsTest.isMain(again.current) && again.visibleTexts().contains(balance));
    }

    static String hint(StartRun.Run run, String idName) {
        // String.valueOf gives text even for a null hint, which then reads as the word null and
        // fails the comparison.
        return String.valueOf(((android.widget.EditText) StartJobsTest.find(run.current, idName)).getHint());
    }

    /**
     * Puts one character in each of the six boxes, auth_code_1 to auth_code_6: for 123456 the
     * first box gets 1 and the last gets 6. The code must have at least six characters, and the
     * results of the single-character types are not checked.
     */
    static void typeCode(StartRun.Run run, String code) throws Exception {
        for (int i = 0; i < 6; i++) {
            StartJobsTest.type(run.current, "auth_code_" + (i + 1), code.substring(i, i + 1));
        }
        run.settle();
    }

    /** On the login screen: the mail and password, then the code mailed to that address. */
    static void logInByMailedCode(StartRun.Run run, backend.StubServer server, String mail, String password) throws Exception {
        type(run, "edit_mail", mail, "edit_password", password);
        tap(run, "btn_login");
        // The code is read only after the login tap, because the server mails it in answer to that
        // login.
        typeCode(run, server.store().lastMail(mail, "auth_code"));
        tap(run, "btn_next");
        // Answers the dialog shown after the code is accepted, as the mailed-code test above does
        // with the success message.
        StartJobsTest.answerDialog();
    }

    @Test
    public void registeringAnAddressSetsItsPasswordThroughTheMailedLink() throws Exception {
        StartRun.Run run = StartJobsTest.toMain();
        // The wallet number is kept before the flow, so that after the password step the store's
        // record can be found and its new address and password checked.
        String walletNo = StartJobsTest.walletNo(run);
        toAccountSetting(run);
        assertEquals("メールアドレス", hint(run, "edit_mail"));
        StartJobsTest.check(run.current, "check_agree");
        type(run, "edit_mail", "new@example");
        assertFalse(enabled(run.current, "btn_send_mail"));  // a malformed address can't be sent
        type(run, "edit_mail", "new@example.com");
        tap(run, "btn_send_mail");
        tap(run, "btn_send_mail");  // the confirmation screen's register button

        // The link carries two tokens mailed to the new address, one for the address check and one
        // for the password, both read back from the store.
        String link = "omicron-wallet://app.omicron.wallet.example/password_setting?email_token="
                + server.store().lastMail("new@example.com", "verify_email")
                + "&pass_token=" + server.store().lastMail("new@example.com", "password_reset");
        openLink(run, link, PasswordSettingActivity.class);
        assertEquals(java.util.List.of("パスワード", "パスワード（確認用）"), java.util.List.of(hint(run, "edit_password"), hint(run, "edit_password_confirm")));
        assertTrue(run.describe(), run.visibleTexts().contains("ログインに使うパスワードを、英字と数字を組み合わせて8文字以上で設定してください。"));
        type(run, "edit_password", "newpass12", "edit_password_confirm", "newpass34");
        assertFalse(enabled(run.current, "btn_password_setting"));  // the two don't match
        type(run, "edit_password_confirm", "newpass12");
        tap(run, "btn_password_setting");
        assertEquals("パスワードを設定しました。", dialogMessage());
        Store.User wallet = server.store().wallet(walletNo);
        assertEquals("new@example.com", wallet.email);
        assertEquals("newpass12", wallet.password);
        // OK: the app refreshes the device's session, which the server kept, and goes home logged in
        StartJobsTest.answerDialog();
        run.settle();
        assertTrue(run.describe(), StartJobsTest.isMain(run.current));
        tap(run, "toolbar_account_button");
        assertTrue(run.describe(), run.visibleTexts().contains("アカウント情報の変更"));
        // a checked address is no identity check: my page shows the points-only type
        assertTrue(run.describe(), run.visibleTexts().contains("ポイントのみ"));
        assertFalse(run.describe(), run.visibleTexts().contains("銀行口座あり"));
    }

    @Test
    public void aForgottenPasswordIsResetThroughTheMailedLink() throws Exception {
        // A plain launch, not toMain(), so the start screen still offers the existing-account
        // route.
        StartRun.Run run = StartRun.Run.launch();
        tap(run, "start_have_account_button");
        tap(run, "move_to_reset");
        assertEquals("メールアドレス", hint(run, "edit_mail"));
        assertTrue(run.describe(), run.visibleTexts().contains("ご登録のメールアドレスを入力してください。"));
        type(run, "edit_mail", "user1@example.com");
        tap(run, "btn_send_mail");
        assertEquals("パスワード再設定用のメールを送信しました。", dialogMessage());
        StartJobsTest.answerDialog();

        String token = server.store().lastMail("user1@example.com", "password_reset");
        openLink(run, "omicron-wallet://app.omicron.wallet.example/password_reset?token=" + token, ReSettingPasswordActivity.class);
        assertEquals(java.util.List.of("新しいパスワード", "新しいパスワード（確認用）"), java.util.List.of(hint(run, "edit_password"), hint(run, "edit_password_confirm")));
        type(run, "edit_password", "newpass12", "edit_password_confirm", "newpass12");
        tap(run, "btn_password_setting");
        // The new password is on the server before the success dialog is answered.
        assertEquals("newpass12", server.store().wallet("1000000000000101").password);
        // OK: login with the new password; user1 has a phone, so the call-in check
        StartJobsTest.answerDialog();
        run.settle();
        type(run, "edit_mail", "user1@example.com", "edit_password", "newpass12");
        tap(run, "btn_login");
        tap(run, "btn_register");
        server.phoneCallFrom("09000000001");
        tap(run, "btn_to_complete");
        tap(run, "btn_complete");
        // this device has no PIN yet: its setting, then the home of the wallet logged in to
        assertEquals(java.util.List.of("PINコード", "PINコード（確認用）"), java.util.List.of(hint(run, "edit_pincode"), hint(run, "edit_pincode_confirm")));
        // The confirm field is typed twice, so it passes through a one-digit value and ends empty;
        // settle() runs only after all three writes.
        type(run, "edit_pincode", "12", "edit_pincode_confirm", "1", "edit_pincode_confirm", "");  // too short, empty: the error's icons
        type(run, "edit_pincode", StartJobsTest.PIN, "edit_pincode_confirm", StartJobsTest.PIN);
        for (String field : new String[]{"edit_pincode", "edit_pincode_confirm"}) {  // valid: the clear button's × in its place
            // Index 0 of getCompoundDrawables is the left drawable; a VectorDrawable there is the
            // clear button's icon.
            assertTrue(field, ((TextView) StartJobsTest.find(run.current, field)).getCompoundDrawables()[0] instanceof android.graphics.drawable.VectorDrawable);
        }
        tap(run, "btn_pincode_setting");
        assertTrue(run.describe(), StartJobsTest.isMain(run.current) && run.visibleTexts().contains("10,500"));
        // the next launch asks this device's PIN, not the first-launch screen's はじめての方 / ログイン
        StartRun.Run again = StartJobsTest.toMain();
        // The trail lists the screens this launch passed; a PIN screen and no start screen show
        // that both the login and the PIN were kept.
        assertTrue(again.trail.toString(), again.trail.contains("PincodeActivity") && !again.trail.contains("StartActivity"));
        assertTrue(again.describe(), StartJobsTest.isMain(again.current) && again.visibleTexts().contains("10,500"));
    }

    /** The same reset for a wallet without a phone logs in by the mailed code; the next launch asks the PIN too. */
    @Test
    public void aForgottenPasswordResetLoggedInByTheMailedCodeKeepsTheLogin() throws Exception {
        StartRun.Run run = StartRun.Run.launch();
        tap(run, "start_have_account_button");
        tap(run, "move_to_reset");
        type(run, "edit_mail", "user2@example.com");
        tap(run, "btn_send_mail");
        StartJobsTest.answerDialog();
        openLink(run, "omicron-wallet://app.omicron.wallet.example/password_reset?token="
                + server.store().lastMail("user2@example.com", "password_reset"), ReSettingPasswordActivity.class);
        type(run, "edit_password", "newpass12", "edit_password_confirm", "newpass12");
        tap(run, "btn_password_setting");
        StartJobsTest.answerDialog();
        run.settle();
        // logInByMailedCode answers its own closing dialog; the settle() after it lets the PIN
        // setting screen come up.
        logInByMailedCode(run, server, "user2@example.com", "newpass12");
        run.settle();
        type(run, "edit_pincode", StartJobsTest.PIN, "edit_pincode_confirm", StartJobsTest.PIN);
        tap(run, "btn_pincode_setting");
        assertTrue(run.describe(), StartJobsTest.isMain(run.current) && run.visibleTexts().contains("3,000"));
        StartRun.Run again = StartJobsTest.toMain();
        assertTrue(again.trail.toString(), again.trail.contains("PincodeActivity") && !again.trail.contains("StartActivity"));
    }

    @Test
    public void aRegisteredWalletChangesItsPasswordAndAWrongCurrentOneShowsItsError() throws Exception {
        StartRun.Run run = registeredWallet("mod@example.com", "password9");
        String walletNo = StartJobsTest.walletNo(run);
        toAccountSetting(run);
        tap(run, "modify_password_area");
        assertEquals(java.util.List.of("現在のパスワード", "新しいパスワード", "新しいパスワード（確認用）"), java.util.List.of(hint(run, "edit_password"),
                hint(run, "edit_password_new"), hint(run, "edit_password_new_confirm")));
        // The new pair matches, so the current password is the only field left wrong.
        type(run, "edit_password", "password8", "edit_password_new", "newpass34", "edit_password_new_confirm", "newpass34");
        tap(run, "btn_change_password");
        assertEquals("現在のパスワードが正しくありません。", dialogMessage());
        StartJobsTest.answerDialog();

        // Only the current password is typed again; the new pair stays from the first try.
        type(run, "edit_password", "password9");
        tap(run, "btn_change_password");
        assertEquals("newpass34", server.store().wallet(walletNo).password);
    }

    @Test
    public void aRegisteredWalletChangesItsAddressThroughTheMailedLink() throws Exception {
        StartRun.Run run = registeredWallet("mod@example.com", "password9");
        String walletNo = StartJobsTest.walletNo(run);
        toAccountSetting(run);
        tap(run, "modify_email_area");
        type(run, "edit_email", "mod2@example");
        assertFalse(enabled(run.current, "btn_send_email"));
        type(run, "edit_email", "mod2@example.com");
        tap(run, "btn_send_email");
        String token = server.store().lastMail("mod2@example.com", "verify_email");
        // The verify link is handed to the main screen class, and the store's address is checked
        // once that screen has handled it.
        openLink(run, "omicron-wallet://app.omicron.wallet.example/verify_email?token=" + token, MainActivity.class);
        assertEquals("mod2@example.com", server.store().wallet(walletNo).email);
    }

    @Test
    public void aRegisteredWalletChecksItsPhoneByCallingInAndVerifyingBeforeTheCallShowsItsError() throws Exception {
        StartRun.Run run = registeredWallet("phone@example.com", "password9");
        // The record is read once and checked at the end, so the checks rely on the store updating
        // this same object.
        Store.User wallet = server.store().wallet(StartJobsTest.walletNo(run));
        assertTrue(run.describe(), HomeJobsTest.seen(run.current, "phone_auth_attention_card_view"));
        tap(run, "phone_auth_attention_card_view");  // the home screen's phone check card
        tap(run, "btn_register");
        assertEquals("電話番号", hint(run, "edit_phone_number"));
        type(run, "edit_phone_number", "090123");
        assertFalse(enabled(run.current, "btn_register"));  // too short a number
        type(run, "edit_phone_number", "09012345678");
        tap(run, "btn_register");
        tap(run, "btn_same_phone");
        assertTrue(run.describe(), run.visibleTexts().contains("0120000000"));
        assertTrue(run.describe(), run.visibleTexts().containsAll(java.util.List.of("登録する電話番号", "09012345678")));
        tap(run, "btn_to_complete");
        // Completing before the server has any call-in shows this error and keeps the step, so the
        // same button can be tapped again after the call.
        assertEquals("着信が確認できません。登録した電話番号から発信してください。", dialogMessage());
        StartJobsTest.answerDialog();

        // The call comes from the number typed above, which is what the completion step looks for.
        server.phoneCallFrom("09012345678");
        tap(run, "btn_to_complete");
        tap(run, "btn_complete");
        assertTrue(run.describe(), StartJobsTest.isMain(run.current));
        assertEquals("09012345678", wallet.phone);
        // The store marks the phone as checked with 1.
        assertEquals(1, wallet.phoneVerified);
        toAccountSetting(run);  // with a phone, the account change screen has its phone row
        assertTrue(run.describe(), run.visibleTexts().containsAll(java.util.List.of("メールアドレス変更", "パスワード変更", "電話番号変更")));
    }

    /** The first launch's profile step reaches the server; a short postal code can't be saved. */
    @Test
    public void theProfileStepSavesTheAttributesOnTheServer() throws Exception {
        StartRun.Run run = StartRun.Run.launch();
        // Taps through the first-launch screens, at most ten rounds, until the profile screen has
        // appeared. Each round tries every step's view and ignores whether it was found, so only
        // the views on the current screen act. If the profile screen never comes, the hint lookups
        // below fail.
        for (int step = 0; step < 10 && !run.trail.contains("UserAttributeRegisterActivity"); step++) {
            // The terms text is checked only in a round that lands on the terms screen.
            if (run.current.getClass().getSimpleName().equals("TermActivity")) {
                assertTrue(run.describe(), run.visibleTexts().contains("利用規約に同意する"));
            }
            StartJobsTest.tap(run.current, "button_at_first_time");
            StartJobsTest.check(run.current, "check_agree");
            StartJobsTest.tap(run.current, "btn_next");
            StartJobsTest.swipeToLast(run.current, "viewpager");
            StartJobsTest.tap(run.current, "tutorial_button");
            StartJobsTest.type(run.current, "edit_pincode", StartJobsTest.PIN);
            StartJobsTest.type(run.current, "edit_pincode_confirm", StartJobsTest.PIN);
            StartJobsTest.tap(run.current, "btn_pincode_setting");
            run.settle();
        }
        assertEquals(java.util.List.of("ニックネーム", "郵便番号", "性別", "生年月日"), java.util.List.of(hint(run, "edit_nickname"),
                hint(run, "edit_postal_code"), hint(run, "gender_text_view"), hint(run, "birth_text_view")));
        // The postal code is one digit short, so saving must stay off; the gender is typed as the
        // app's own string for female.
        type(run, "edit_nickname", "hanako", "edit_postal_code", "930-001",
                "gender_text_view", StartJobsTest.string(run.current, "gender_female"));
        StartJobsTest.find(run.current, "birth_text_view").performClick();  // a year-month picker from 1900
        android.widget.DatePicker picker = ((app.dialog.DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        // getMinDate is in epoch milliseconds; turned into a date in the system zone, its year
        // must be 1900.
        assertEquals(1900, java.time.Instant.ofEpochMilli(picker.getMinDate()).atZone(java.time.ZoneId.systemDefault()).getYear());
        // Answering the picker sets a year and month only, which is why the stored birth date
        // later ends in day 01.
        StartJobsTest.answerDialog();
        run.settle();
        // Every field is now filled, so the short postal code is what keeps saving off.
        assertFalse(enabled(run.current, "btn_save"));
        type(run, "edit_postal_code", "930-0001");
        tap(run, "btn_save");

        // A second launch proves the profile was kept, and its wallet number finds the store's
        // record.
        StartRun.Run second = StartJobsTest.toMain();
        Store.User wallet = server.store().wallet(StartJobsTest.walletNo(second));
        assertEquals("hanako", wallet.nickname);
        assertEquals("930-0001", wallet.postalCode);
        // The store keeps gender as a number; the female choice arrives as 2.
        assertEquals(Integer.valueOf(2), wallet.gender);
        // The pattern allows any year and month but requires day 01, since the picker chose only a
        // month.
        assertTrue(wallet.birthDate, wallet.birthDate.matches("\\d{4}-\\d{2}-01"));
        tap(second, "toolbar_account_button");
        assertTrue(second.describe(), second.visibleTexts().contains("hanako"));
    }

    @Test
    public void quittingAppliesOnTheServerAndTheAppStartsOverWithoutTheWallet() throws Exception {
        StartRun.Run run = registeredWallet("quit@example.com", "password9");
        // Read before quitting, so the same record can be checked after the app has dropped the
        // wallet.
        Store.User wallet = server.store().wallet(StartJobsTest.walletNo(run));
        tap(run, "toolbar_account_button");
        tap(run, "quit_account_area");
        assertTrue(run.describe(), run.visibleTexts().contains("退会"));  // the screen's title
        assertTrue(run.describe(), run.visibleTexts().contains("退会しますか？"));  // the server's confirmation
        assertFalse(enabled(run.current, "ok_button"));  // 退会する waits for the agree check
        assertTrue(run.describe(), run.visibleTexts().contains("同意する"));  // the agree box's words
        tap(run, "check_agree");
        assertTrue(enabled(run.current, "ok_button"));
        tap(run, "ok_button");
        // The server marks the wallet as Canceling rather than removing it from the store.
        assertEquals("Canceling", wallet.status);
        // my page hands the quit to the main screen, which clears the wallet and starts over
        assertEquals(run.trail.toString(), "StartActivity", run.current.getClass().getSimpleName());
        assertTrue(run.describe(), run.visibleTexts().contains("はじめての方"));
    }

    /** A registered wallet quits from my page; the app starts over on the start screen. */
    StartRun.Run quitWallet(String email) throws Exception {
        StartRun.Run run = registeredWallet(email, "password9");
        tap(run, "toolbar_account_button");
        tap(run, "quit_account_area");
        // The agree box has to be ticked before ok_button can be tapped, since the button stays
        // disabled until then.
        tap(run, "check_agree");
        tap(run, "ok_button");
        assertEquals(run.trail.toString(), "StartActivity", run.current.getClass().getSimpleName());
        return run;
    }

    /** After quitting, the start screen's ログイン opens the login, which logs in to another wallet. */
    @Test
    public void afterQuittingTheStartScreensLoginLogsInToAnotherWallet() throws Exception {
        StartRun.Run run = quitWallet("quit1@example.com");
        tap(run, "start_have_account_button");
        // This expects some dialog to have been shown on the way, and it must be dismissed by the
        // time the login screen is current.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());  // the loading veil is gone
        assertEquals(run.trail.toString(), "LoginActivity", run.current.getClass().getSimpleName());
        // This account logs in by the mailed code, as in the test for a login without a phone.
        logInByMailedCode(run, server, "user2@example.com", "password2");
        run.settle();
        // logged in: the start screen's login goes on to setting the PIN
        assertEquals(run.trail.toString(), "PincodeSettingActivity", run.current.getClass().getSimpleName());
    }

    /** After quitting, はじめての方 goes through the tutorial to a new wallet's main screen. */
    @Test
    public void afterQuittingFirstTimeMakesANewWallet() throws Exception {
        quitWallet("quit2@example.com");
        // After the quit cleared the wallet, toMain() takes the first-time route again.
        StartRun.Run run = StartJobsTest.toMain();  // the launch after, through はじめての方
        assertTrue(run.trail.toString(), StartJobsTest.isMain(run.current) && run.trail.contains("InitializeActivity"));
        // A null address means the store made a fresh wallet rather than bringing back the one
        // that quit with its address.
        assertEquals(null, server.store().wallet(StartJobsTest.walletNo(run)).email);  // a new wallet
    }
}
