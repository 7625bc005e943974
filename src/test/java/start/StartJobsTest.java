/*
 * Drives the app under Robolectric from its launcher through the start screens by acting on views
 * found by resource-id name, then checks where each run ends, what it shows and what the per-test
 * stub server holds. toMain repeats rounds in which every helper acts on the current screen if it
 * can. Each helper returns false once its view is absent or already in the wanted state, and
 * StartRun.Run.settle follows the screens between rounds. Tests read and change the server's store
 * through the inherited server field. Launches within one test share the app's database, so a
 * second launch finds the first one's wallet.
 */
package start;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import backend.Store;
import backend.StubServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The start jobs, through the app's own launcher, screens and composition root, against the
 * stand-in server: a first launch goes from the splash through the terms, the settlement terms, the
 * tutorial, the PIN and the profile to the main screen with a new wallet; a second launch, with that
 * wallet stored, asks the PIN and shows the wallet's balance as the server has it now.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartJobsTest extends StandInServerBase {

    /** Runs from the launcher, agreeing to what the start screens ask, until the main screen. */
    static StartRun.Run toMain() throws Exception {
        StartRun.Run run = StartRun.Run.launch();
        // At most 14 rounds, each acting on the current screen and then settling; a start path
        // needing more rounds leaves current short of the main screen, and the tests' isMain
        // assertions then fail.
        for (int step = 0; step < 14 && !isMain(run.current); step++) {
            // The non-short-circuit | runs every helper in each round, so a screen with several
            // fields (PIN and confirmation, or nickname, postal code, gender and birth date) is
            // filled and submitted in one round. The order matters: check_agree comes before
            // btn_next, so a button enabled by the tick is tapped in the same round.
            boolean acted = tap(run.current, "button_at_first_time")
                    | check(run.current, "check_agree")
                    | tap(run.current, "btn_next")
                    | swipeToLast(run.current, "viewpager")
                    | tap(run.current, "tutorial_button")
                    | type(run.current, "edit_pincode", PIN)
                    | type(run.current, "edit_pincode_confirm", PIN)
                    | tap(run.current, "btn_pincode_setting")
                    | type(run.current, "edit_nickname", "taro")
                    | type(run.current, "edit_postal_code", "930-0001")
                    | type(run.current, "gender_text_view", string(run.current, "gender_male"))
                    | pickDate(run.current, "birth_text_view")
                    | tap(run.current, "btn_save")
                    | skipAccountSetting(run.current);
            // A round where no helper finds anything to do ends the loop early, e.g. on a screen
            // none of these ids belong to, rather than spinning through the rest.
            if (!acted) break;
            // Lets the actions take effect and follows any screen they opened, before the next
            // round looks at current.
            run.settle();
        }
        return run;
    }

    /**
     * The same value goes into edit_pincode and edit_pincode_confirm, so the two always match.
     */
    static final String PIN = "1234";

    static boolean type(Activity activity, String idName, String text) {
        View view = find(activity, idName);
        // An absent view, or one that is not an EditText, is skipped; a field that already holds
        // the text returns false, so a repeated round on an unchanged screen does not count as
        // action.
        if (!(view instanceof android.widget.EditText)) return false;
        android.widget.EditText edit = (android.widget.EditText) view;
        if (edit.getText().toString().equals(text)) return false;
        edit.setText(text);
        return true;
    }

    static String string(Activity activity, String name) {
        // Looks the string up by name in the app's package, so the gender is typed in the app's
        // own wording; a name with no resource gives id 0, and getString(0) throws
        // Resources.NotFoundException.
        return activity.getString(activity.getResources().getIdentifier(name, "string", activity.getPackageName()));
    }

    /** Opens an empty date field's picker and takes the date it offers. */
    static boolean pickDate(Activity activity, String idName) {
        View view = find(activity, idName);
        // Only an empty TextView is opened, so once the picker has filled the field, later rounds
        // pass over it.
        if (!(view instanceof android.widget.TextView) || ((android.widget.TextView) view).length() > 0) return false;
        view.performClick();
        // The round counts as action only if the picker showed as a dialog and its positive button
        // ran a listener.
        return answerDialog();
    }

    /** The first-launch account screen is left the way it offers: back, and yes to skipping. */
    static boolean skipAccountSetting(Activity activity) {
        // Matched by simple class name, so an activity of that name in any package triggers it.
        if (!activity.getClass().getSimpleName().equals("UserAccountSettingActivity")) return false;
        // The key event goes straight to the activity's onKeyDown; the dialog shown in answer is
        // then confirmed by answerDialog.
        activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK,
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        return answerDialog();
    }

    /** Presses the positive button of the dialog on top, if one shows. */
    static boolean answerDialog() {
        // getLatestDialog can return a dialog that was already dismissed, hence the isShowing
        // check.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return false;
        // The dialog must be an AppCompat or a platform AlertDialog; any other class makes the
        // cast throw ClassCastException.
        View button = dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE);
        // performClick reports whether the button had a click listener to run.
        return button.performClick();
    }

    static boolean isMain(Activity activity) {
        return activity.getClass().getSimpleName().equals("MainActivity");
    }

    static View find(Activity activity, String idName) {
        // getIdentifier gives 0 for a name the app's resources lack; that becomes null, which
        // every helper treats as nothing to do on this screen.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        // Only the activity's own window is searched: views inside a dialog, which has its own
        // window, are never found here, hence answerDialog.
        return id == 0 ? null : findVisible(activity.getWindow().getDecorView(), id);
    }

    /** The first view of that id that shows (pager pages repeat their ids). */
    static View findVisible(View view, int id) {
        // An INVISIBLE or GONE view hides its whole subtree, so a matching view under a hidden
        // parent is never returned, even if it is itself VISIBLE.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == id) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            // Depth-first in child order: the first visible match wins.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findVisible(group.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    static boolean check(Activity activity, String idName) {
        View view = find(activity, idName);
        // Only an unticked CompoundButton is ticked; one already ticked returns false, so a
        // repeated round does not count it as action.
        if (!(view instanceof CompoundButton) || ((CompoundButton) view).isChecked()) return false;
        ((CompoundButton) view).setChecked(true);
        return true;
    }

    /** Swipes a pager to its last page (where the tutorial's button is). */
    static boolean swipeToLast(Activity activity, String idName) {
        View view = find(activity, idName);
        if (!(view instanceof androidx.viewpager2.widget.ViewPager2)) return false;
        androidx.viewpager2.widget.ViewPager2 pager = (androidx.viewpager2.widget.ViewPager2) view;
        // Example: an adapter of 4 pages gives last 3; with no adapter last is 0, and an empty
        // adapter gives -1, so both of those return false at the next check.
        int last = pager.getAdapter() == null ? 0 : pager.getAdapter().getItemCount() - 1;
        if (pager.getCurrentItem() >= last) return false;
        // false jumps without a smooth scroll, so no animation has to run before the last page's
        // button shows.
        pager.setCurrentItem(last, false);
        return true;
    }

    static boolean tap(Activity activity, String idName) {
        View view = find(activity, idName);
        // A disabled view is skipped, so a button is tapped only once something has enabled it, in
        // this round if an earlier helper did so or in a later one.
        if (view == null || !view.isEnabled()) return false;
        // True only if a click listener ran, so a view with none counts as no action.
        return view.performClick();
    }

    @Test
    public void firstLaunchAgreesToTheTermsCreatesAWalletAndShowsItsBalance() throws Exception {
        StartRun.Run run = toMain();
        System.out.println(run.describe());
        run.screenshot(new File("target/screenshots/first-launch.png"));
        // The trail is the failure message, so a run that stopped early shows the screens it
        // passed.
        assertTrue(run.trail.toString(), isMain(run.current));
        // contains matches exact simple names, so each of these screens must have been opened, not
        // only returned to.
        for (String step : new String[]{"TermActivity", "SettlementActivity", "PincodeSettingActivity"}) {
            assertTrue(run.trail.toString(), run.trail.contains(step));
        }
        // the new wallet, made by the server, with nothing in it yet
        Store.User wallet = server.store().wallet(walletNo(run));
        // A wallet with no MONEY entry counts as 0.
        assertEquals(0L, (long) wallet.balances.getOrDefault(Store.MONEY, 0L));
        assertTrue(run.visibleTexts().toString(), run.visibleTexts().contains("0"));
        // the home's menu: the send and receive areas hold their words and have a size to tap
        assertTrue(run.visibleTexts().toString(), run.visibleTexts().containsAll(java.util.List.of("チャージ", "送る", "受け取る")));
        // The label's parent is the tappable area; if transfer_label is not visible, find gives
        // null and getParent throws.
        View send = (View) find(run.current, "transfer_label").getParent();
        assertTrue(send.getWidth() > 0 && send.getHeight() > 0 && send.hasOnClickListeners());
        // the campaign banner shows the server's image, not the loading or error art
        View banner = ((android.view.ViewGroup) find(run.current, "campaign_recycler_view")).getChildAt(0);
        // The data-binding tag on the row's root view holds its binding, from which the image view
        // is read.
        android.widget.ImageView image = ((app.databinding.CampaignBinding) banner.getTag(jp.elrirel.toyamakankou.R.id.dataBinding)).campaignImage;
        assertTrue(String.valueOf(image.getDrawable()), image.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    @Test
    public void secondLaunchWithAStoredWalletAsksThePinAndShowsTheServersBalance() throws Exception {
        // Same test, so the launch below keeps this app's database and with it the stored wallet
        // (see StartRun.Run.freshDatabase).
        StartRun.Run first = toMain();
        Store.User wallet = server.store().wallet(walletNo(first));
        // Changed on the server after the first launch, so 1,500 on screen can only come from a
        // new server answer.
        wallet.balances.put(Store.MONEY, 1500L);
        // the latest notice over the home: its box, ticked before closing, keeps it from the next launch
        android.app.Dialog notice = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        CompoundButton box = notice.findViewById(jp.elrirel.toyamakankou.R.id.dialog_notice_chk_box);
        assertEquals("今後このお知らせを表示しない", box.getText().toString());
        // performClick toggles the box as a tap does, before the close button dismisses the
        // notice.
        box.performClick();
        notice.findViewById(jp.elrirel.toyamakankou.R.id.dialog_notice_close_btn).performClick();
        // Runs the looper so the close takes effect before the relaunch.
        first.settle();

        StartRun.Run second = toMain();
        System.out.println(second.describe());
        second.screenshot(new File("target/screenshots/second-launch.png"));
        assertTrue(second.trail.toString(), isMain(second.current));
        // The terms screen is not opened again on a launch after the first.
        assertFalse(second.trail.toString(), second.trail.contains("TermActivity"));
        // 1500 is shown with a thousands separator.
        assertTrue(second.visibleTexts().toString(), second.visibleTexts().contains("1,500"));
        // getLatestDialog must not be null here; the latest dialog being closed means no notice is
        // left showing over the second home.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    /** The launch's fingerprint prompt, cancelled: the PIN screen stays and says so at its foot. */
    @Test
    public void aCancelledFingerprintAtLaunchLeavesThePinScreenWithItsMessage() throws Exception {
        HomeJobsTest.fingerprintEnrolled(true);  // the first launch's PIN step then offers fingerprint use, ticked
        // First launch, with fingerprint use ticked at the PIN step.
        toMain();
        // A second launch within the same test, so the stored wallet leads it to the PIN screen.
        StartRun.Run run = StartRun.Run.launch();
        assertEquals(run.trail.toString(), "PincodeActivity", run.current.getClass().getSimpleName());
        // Ends the current biometric session as if the user had cancelled it.
        org.robolectric.shadows.ShadowBiometricPrompt.authenticateCurrentSessionWithError(
                android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "cancelled");
        // the prompt's callback runs on its own thread; the message shows for a few seconds
        android.widget.TextView message = null;
        // Up to 40 tries, each advancing the main looper's clock by 20 ms and sleeping 25 ms of
        // real time for the callback thread: at most 800 ms of looper time, within the message's
        // few seconds.
        for (int wait = 0; wait < 40 && message == null; wait++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(25);
            // Null until the snackbar's text view is in the activity's view tree.
            message = run.current.findViewById(com.google.android.material.R.id.snackbar_text);
        }
        // isShown needs every ancestor visible; a height above 0 shows it was laid out.
        assertTrue(run.describe(), message != null && message.isShown() && message.getHeight() > 0);
        assertEquals("生体認証をキャンセルしました", message.getText().toString());
        android.graphics.Rect seen = new android.graphics.Rect();
        // The decor view's height is the window's foot in pixels.
        int foot = run.current.getWindow().getDecorView().getHeight();
        // at the window's foot, as a snackbar shows, not wedged in after the page's last line
        assertTrue(seen.toString(), message.getGlobalVisibleRect(seen) && seen.bottom <= foot
                && seen.bottom >= foot - 24 * run.current.getResources().getDisplayMetrics().density);
    }

    @Test
    public void startWithoutTheServerStaysOnTheSplashWithTheVersionCheckError() throws Exception {
        // the setting points at a port of this machine where nothing listens
        System.setProperty("wallet.server", "http://127.0.0.1:1/");
        StartRun.Run run = StartRun.Run.launch();
        // The trail holds only the splash: with no version answer, no other screen was started.
        assertEquals(run.trail.toString(), java.util.List.of("SplashActivity"), run.trail);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The error alert's text sits in the platform's android.R.id.message view.
        android.widget.TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("バージョンチェック処理でエラー", message.getText().toString());
    }

    /** A version answer that names no Android client forces no update: the app starts. */
    @Test
    public void aVersionAnswerWithoutAnAndroidClientLetsTheAppStart() throws Exception {
        // Set before toMain, so the very first version check of the run sees it.
        server.store().versionClient = "merchants_web";
        assertTrue(isMain(toMain().current));
    }

    /** A mailed link, opened as the system does: resolved through the package manager to its screen. */
    @Test
    public void aMailedPasswordResetLinkOpensTheResettingScreen() throws Exception {
        StartRun.Run run = toMain();
        // user1 asked for a reset; the server mails the link's token
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(server.apiUrl() + "password_reset").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        post.getOutputStream().write("{\"email\":\"user1@example.com\"}".getBytes());
        // Integer division maps any 2xx code to 200, e.g. 204 / 100 * 100 = 200.
        assertEquals(200, post.getResponseCode() / 100 * 100);
        String token = server.store().lastMail("user1@example.com", "password_reset");
        android.content.Intent link = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("omicron-wallet://app.omicron.wallet.example/password_reset?token=" + token));
        // resolveActivity matches the link against the manifest's intent filters, as the system
        // would; with no match it gives null and the field read throws.
        android.content.pm.ActivityInfo target = run.current.getPackageManager().resolveActivity(link, 0).activityInfo;
        // open loads the class named in the intent's component, so the resolved activity is set on
        // the intent explicitly.
        run.open(link.setClassName(target.packageName, target.name));
        run.settle();
        assertEquals(run.trail.toString(), "ReSettingPasswordActivity", run.current.getClass().getSimpleName());
        // The screen received the link itself, token included.
        assertEquals(token, run.current.getIntent().getData().getQueryParameter("token"));
    }

    static String walletNo(StartRun.Run run) {
        // Reads the Wallet extra the main screen was started with; with no such extra,
        // getSerializableExtra gives null and getNo throws NullPointerException.
        return ((app.model.Wallet) run.current.getIntent().getSerializableExtra("EXTRA_WALLET_TAG")).getNo();
    }
}
