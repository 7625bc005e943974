/*
 * Tests sending, receiving and paying requests between wallets, checking every money movement
 * against the balances in the server's store. registeredWallet registers the device's wallet on
 * the server with 10,000 and launches again. openTransfer, scan and send then drive the PIN gate,
 * the reader and the confirmation in that order. The asserts imply user2 holds 3,000 at the start,
 * so every test can trace both sides: sending 1,200 leaves 8,800 here and 4,200 for user2. Some
 * tests reach user2 another way: from the favourite star, a history row, a link, or by logging the
 * device in as user2.
 */
package start;

import backend.Store;
import backend.StubServer;
import jp.elrirel.wallet.presentation.view.home.HomeFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RemittanceJobsTest extends StandInServerBase {

    /** A registered wallet holding 10,000: the first launch's wallet given its email, phone and check on the server, launched again. */
    StartRun.Run registeredWallet() throws Exception {
        // Delegates to the static form, which needs only a StubServer.
        return registeredWallet(server);
    }

    static StartRun.Run registeredWallet(StubServer server) throws Exception {
        // The first toMain() creates the wallet and gives its number; the fields set below go into
        // the store before the second launch reads them.
        Store.User wallet = server.store().wallet(StartJobsTest.walletNo(StartJobsTest.toMain()));
        wallet.email = "taro@example.com";
        wallet.phone = "09011112222";
        wallet.phoneVerified = 1;
        wallet.verified = 1;
        wallet.balances.put(Store.MONEY, 10_000L);
        return StartJobsTest.toMain();
    }

    /** Taps a view of the home tab. */
    static void tapHome(StartRun.Run run, java.util.function.Function<HomeFragment, android.view.View> view) throws Exception {
        // HomeFragment sits as a child of one of the activity's fragments, so both levels are
        // searched. If none is found nothing is clicked and nothing fails here; the settle still
        // runs.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) run.current).getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof HomeFragment) view.apply((HomeFragment) c).performClick();
            }
        }
        run.settle();
    }

    /** The home's transfer button, then the PIN. */
    static void openTransfer(StartRun.Run run) throws Exception {
        // footerContainer is the view the home's transfer button is bound to; the PIN gate follows
        // it.
        tapHome(run, home -> home.binding.footerContainer);
        StartJobsTest.type(run.current, "edit_pincode", StartJobsTest.PIN);
        StartJobsTest.tap(run.current, "btn_next");
        run.settle();
    }

    /** The home's receive button. */
    static void openReceive(StartRun.Run run) throws Exception {
        // The label's parent is the clickable card, and it must be on screen before it is clicked.
        android.view.View receive = (android.view.View) StartJobsTest.find(run.current, "receive_label").getParent();
        assertTrue(run.describe(), HomeJobsTest.seen(receive) && receive.performClick());
        run.settle();
        assertEquals(run.trail.toString(), "ReceiveActivity", run.current.getClass().getSimpleName());
    }

    /** Opens the reader from the transfer screen and hands its scan callback the code, as the camera does. */
    static void scan(StartRun.Run run, String code) throws Exception {
        // Permission is granted on the current application just before the reader opens, since the
        // reader needs the camera as soon as it starts.
        org.robolectric.Shadows.shadowOf(run.current.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        assertTrue(run.describe(), HomeJobsTest.seen(run.current, "qr_read_card") && StartJobsTest.tap(run.current, "qr_read_card"));
        run.settle();
        com.journeyapps.barcodescanner.BarcodeView reader = ((com.journeyapps.barcodescanner.DecoratedBarcodeView)
                StartJobsTest.find(run.current, "zxing_barcode_scanner")).getBarcodeView();
        // BarcodeView keeps its scan callback in a private field named callback, read here by
        // reflection. NoSuchFieldException is thrown if the field is not there, and the callback
        // is only set while the reader is decoding.
        java.lang.reflect.Field callback = com.journeyapps.barcodescanner.BarcodeView.class.getDeclaredField("callback");
        callback.setAccessible(true);
        ((com.journeyapps.barcodescanner.BarcodeCallback) callback.get(reader)).barcodeResult(
                new com.journeyapps.barcodescanner.BarcodeResult(new com.google.zxing.Result(code, null, null,
                        com.google.zxing.BarcodeFormat.QR_CODE), null));
        run.settle();
    }

    /** Types the amount on the transfer screen, goes to the confirmation and sends. */
    static void send(StartRun.Run run, String amount) throws Exception {
        StartJobsTest.type(run.current, "edit_amount", amount);
        run.settle();
        // tap returning false means the next button refused, for example over the balance, so the
        // assert catches that here.
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "btn_next"));
        run.settle();
        assertTrue(run.describe(), run.visibleTexts().contains("送付先"));
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "confirm_button"));
        // The confirm button opens a dialog that is answered before the settle, and the transfer
        // goes to the server only after it.
        assertTrue(StartJobsTest.answerDialog());
        run.settle();
    }

    long money(String walletNo) {
        return server.store().wallet(walletNo).balances.getOrDefault(Store.MONEY, 0L);
    }

    static final String USER2 = "1000000000000102";

    /** The message of the dialog on top. */
    static String dialogMessage() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Returns null when no dialog is showing or it has no message view, so callers can compare
        // or print it without a NullPointerException.
        android.widget.TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /**
     * Sends 1,200 to user2 by reading the wallet's QR code (over the balance and with no amount,
     * nothing moves), registers user2 as a favourite on the done dialog, and sends 800 again from
     * the favourite's row.
     */
    @Test
    public void sendByQrThenAgainFromTheFavourite() throws Exception {
        StartRun.Run run = registeredWallet();
        String me = StartJobsTest.walletNo(run);
        openTransfer(run);
        scan(run, "1," + USER2);
        assertEquals(run.describe(), "TransferActivity", run.current.getClass().getSimpleName());
        // nothing typed, or more than the wallet holds: no way on
        StartJobsTest.type(run.current, "edit_amount", "20000");
        run.settle();
        assertFalse(run.describe(), StartJobsTest.tap(run.current, "btn_next"));
        StartJobsTest.type(run.current, "edit_amount", "");
        run.settle();
        assertFalse(run.describe(), StartJobsTest.tap(run.current, "btn_next"));
        send(run, "1200");
        // 10,000 − 1,200 = 8,800 here, and 3,000 + 1,200 = 4,200 for user2.
        assertEquals(8_800L, money(me));
        assertEquals(4_200L, money(USER2));
        // the done dialog: register as a favourite, then close
        assertEquals("送金が完了しました。", ((android.widget.TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(jp.elrirel.toyamakankou.R.id.message)).getText().toString());
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(
                jp.elrirel.toyamakankou.R.id.register_favorite_button).performClick());
        run.settle();
        // Answers the dialog left after registering the favourite, which closes the done screen
        // back to the home.
        StartJobsTest.answerDialog();
        run.settle();
        assertTrue(run.describe(), StartJobsTest.isMain(run.current) && run.visibleTexts().contains("8,800"));
        openTransfer(run);
        android.widget.ImageView star = (android.widget.ImageView) StartJobsTest.find(run.current, "favorite_star");
        // The star must be drawn from the active star resource, which shows that user2 is now a
        // favourite.
        assertEquals(jp.elrirel.toyamakankou.R.drawable.ic_action_star_active,
                org.robolectric.Shadows.shadowOf(star.getDrawable()).getCreatedFromResId());
        assertTrue(run.describe(), ((android.view.View) star.getParent()).performClick());
        run.settle();
        send(run, "800");
        // 8,800 − 800 = 8,000 here, and 4,200 + 800 = 5,000 for user2.
        assertEquals(8_000L, money(me));
        assertEquals(5_000L, money(USER2));
    }

    @Test
    public void scanningAnUnknownWalletShowsTheServersError() throws Exception {
        StartRun.Run run = registeredWallet();
        openTransfer(run);
        scan(run, "1,1000000000009999");
        // An unknown wallet keeps the user on the selection screen.
        assertEquals(run.describe(), "TransferSelectActivity", run.current.getClass().getSimpleName());
        // String.valueOf turns a missing message into "null", so the assert fails with a readable
        // message rather than a NullPointerException.
        assertTrue(String.valueOf(dialogMessage()), String.valueOf(dialogMessage()).contains("見つかりません"));
    }

    /** A past transfer to user2 on the server: its row in the latest list sends to user2 again. */
    @Test
    public void sendAgainFromTheLatestHistory() throws Exception {
        StartRun.Run first = StartJobsTest.toMain();
        String me = StartJobsTest.walletNo(first);
        // The entry is written after the first launch creates the wallet; its negative amount
        // records money sent to user2.
        server.store().wallet(me).histories.add(java.util.Map.of("id", 900002L, "type", "TRANSFER",
                "done_at", java.time.OffsetDateTime.now().withNano(0).toString(), "dealed_with", "テストユーザー2",
                "dealed_with_wallet_no", USER2, "dealed_with_verified", 1, "verified", 1, "amount", -500L,
                "details", java.util.List.of(java.util.Map.of("id", Store.MONEY, "name", "ウォレットコイン", "amount", -500L))));
        // registeredWallet launches again on the same device, so the same wallet gets the history
        // along with its registration.
        StartRun.Run run = registeredWallet();
        openTransfer(run);
        assertTrue(run.describe(), run.visibleTexts().contains("テストユーザー2"));
        // the row's card
        assertTrue(run.describe(), ((android.view.View) StartJobsTest.find(run.current, "deal_with_name").getParent()).performClick());
        run.settle();
        assertEquals(run.describe(), "TransferActivity", run.current.getClass().getSimpleName());
        send(run, "700");
        // 10,000 − 700 = 9,300 here, and 3,000 + 700 = 3,700 for user2.
        assertEquals(9_300L, money(me));
        assertEquals(3_700L, money(USER2));
    }

    /** A transfer to user2 behind a hundred newer payments still lists user2 among the latest. */
    @Test
    public void theLatestListReachesPastAHundredNewerLines() throws Exception {
        java.util.List<java.util.Map<String, Object>> lines = server.store().wallet(StartJobsTest.walletNo(StartJobsTest.toMain())).histories;
        lines.add(java.util.Map.of("id", 900002L, "type", "TRANSFER",
                "done_at", java.time.OffsetDateTime.now().withNano(0).toString(), "dealed_with", "テストユーザー2",
                "dealed_with_wallet_no", USER2, "dealed_with_verified", 1, "verified", 1, "amount", -500L,
                "details", java.util.List.of(java.util.Map.of("id", Store.MONEY, "name", "ウォレットコイン", "amount", -500L))));
        // The hundred payments, ids 910000 to 910099, are each put at index 0, so the transfer to
        // user2 ends up at index 100, the 101st line.
        for (long id = 910000L; id < 910100L; id++) {
            lines.add(0, java.util.Map.of("id", id, "type", "PAYMENT",
                    "done_at", java.time.OffsetDateTime.now().withNano(0).toString(), "dealed_with", "ステーションカフェ",
                    "dealed_with_wallet_no", "1000000000000901", "dealed_with_verified", 1, "verified", 1, "amount", -10L,
                    "details", java.util.List.of(java.util.Map.of("id", Store.MONEY, "name", "ウォレットコイン", "amount", -10L))));
        }
        StartRun.Run run = registeredWallet();
        openTransfer(run);
        assertTrue(run.describe(), run.visibleTexts().contains("テストユーザー2"));
    }

    /** The app's transfer link with a wallet number, through the PIN gate, sends to that wallet. */
    @Test
    public void sendByWalletNumberFromALink() throws Exception {
        StartRun.Run run = registeredWallet();
        String me = StartJobsTest.walletNo(run);
        android.content.Intent link = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("omicron-wallet://app.omicron.wallet.example/transfer?wn=1000-0000-0000-0102"));
        // Resolving the link finds the activity that handles it, which is the PIN gate;
        // setClassName then makes the intent explicit for run.open.
        android.content.pm.ActivityInfo gate = run.current.getPackageManager().resolveActivity(link, 0).activityInfo;
        run.open(link.setClassName(gate.packageName, gate.name));
        run.settle();
        StartJobsTest.type(run.current, "edit_pincode", StartJobsTest.PIN);
        StartJobsTest.tap(run.current, "btn_next");
        run.settle();
        assertEquals(run.describe(), "TransferActivity", run.current.getClass().getSimpleName());
        send(run, "300");
        // 10,000 − 300 = 9,700 here, and 3,000 + 300 = 3,300 for user2.
        assertEquals(9_700L, money(me));
        assertEquals(3_300L, money(USER2));
    }

    /**
     * The receive screen shows the request the server issued as the link a payer's reader takes (its
     * code and this wallet); the wallet's own reader reads it back and refuses to pay itself.
     */
    @Test
    public void receiveShowsARequestThatAReaderReads() throws Exception {
        StartRun.Run run = registeredWallet();
        String me = StartJobsTest.walletNo(run);
        openReceive(run);
        // With no link on screen the result is "", which fails the endsWith check below.
        String link = run.visibleTexts().stream().filter(t -> t.contains("transfer?cd=")).findFirst().orElse("");
        // The regex puts a hyphen after every four digits that still have a digit after them, so
        // 1000000000000102 becomes 1000-0000-0000-0102.
        assertTrue(run.describe(), link.endsWith("&wn=" + me.replaceAll("(\\d{4})(?=\\d)", "$1-")));
        // the copy card puts the link on the clipboard; the share card hands it to the system's chooser
        HomeJobsTest.tapSeen(run, "copy_button");
        assertEquals(link, ((android.content.ClipboardManager) run.current.getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        // With activity checking on, starting an activity not declared in the app's manifest
        // throws. It is switched off for the chooser and back on right after.
        org.robolectric.Shadows.shadowOf(run.current.getApplication()).checkActivities(false);  // the system's chooser is no screen of the app
        assertTrue(HomeJobsTest.seen(run.current, "share_button") && StartJobsTest.tap(run.current, "share_button"));
        org.robolectric.Shadows.shadowOf(run.current.getApplication()).checkActivities(true);
        android.content.Intent chooser = org.robolectric.Shadows.shadowOf(run.current).getNextStartedActivity();
        // The chooser wraps the share intent in EXTRA_INTENT, and its text must be the same link.
        assertEquals(link, ((android.content.Intent) chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT))
                .getStringExtra(android.content.Intent.EXTRA_TEXT));
        run.open(new android.content.Intent(run.current, jp.elrirel.wallet.presentation.view.remittance.transfer.TransferSelectActivity.class));
        run.settle();
        scan(run, link);
        assertEquals(StartJobsTest.string(run.current, "transfer_error_read_qr_own"), dialogMessage());
    }

    /**
     * A first launch's wallet asks 600 with a message on the receive screen's amount form; the device
     * then logs in to user2 (the mailed code), whose reader refuses the request while A's identity is
     * unchecked, then takes it to its confirmation with that amount and message and pays it; user2's
     * home shows what it holds after.
     */
    @Test
    public void anotherWalletScansTheRequestAndPaysIt() throws Exception {
        StartRun.Run run = StartJobsTest.toMain();
        // This new wallet, a, starts with no MONEY, so what it receives later is the whole of its
        // balance.
        String a = StartJobsTest.walletNo(run);
        run.open(new android.content.Intent(run.current, jp.elrirel.wallet.presentation.view.remittance.receive.ReceiveActivity.class));
        run.settle();
        AccountJobsTest.tap(run, "request_button");
        // the form's two fields, each with its label
        assertTrue(run.describe(), HomeJobsTest.seen(run.current, "edit_amount") && HomeJobsTest.seen(run.current, "edit_message"));
        assertTrue(run.describe(), run.visibleTexts().containsAll(java.util.List.of("円", "メッセージ")));
        AccountJobsTest.type(run, "edit_amount", "600", "edit_message", "ランチ代");
        AccountJobsTest.tap(run, "ok_button");
        assertTrue(run.describe(), run.visibleTexts().contains("請求金額 600"));
        String link = run.visibleTexts().stream().filter(t -> t.contains("transfer?cd=")).findFirst().orElse("");
        assertTrue(run.describe(), link.contains("&wn="));
        // the same device becomes user2's wallet
        run = AccountJobsTest.toAccountSetting(StartJobsTest.toMain());
        AccountJobsTest.tap(run, "move_to_login");
        StartJobsTest.answerDialog();
        AccountJobsTest.logInByMailedCode(run, server, "user2@example.com", "password2");
        // sending asks a checked phone (the login took the mailed code, user2 had none): given on the server
        server.store().wallet(USER2).phone = "09033334444";
        server.store().wallet(USER2).phoneVerified = 1;
        run = StartJobsTest.toMain();
        assertEquals(USER2, StartJobsTest.walletNo(run));
        openTransfer(run);
        scan(run, link);
        // the reader refuses a wallet whose identity isn't checked; A's check, given on the server, then back and read again
        assertEquals(StartJobsTest.string(run.current, "transfer_error_target_not_verified"), dialogMessage());
        StartJobsTest.answerDialog();
        // a is marked verified on the server; going back and reading again makes the reader check
        // it anew.
        server.store().wallet(a).verified = 1;
        run.current.onBackPressed();
        run.settle();
        scan(run, link);
        // The failure message includes the link, the screen trail and any dialog text, to show why
        // the transfer screen was not reached.
        assertEquals(link + " " + run.describe() + dialogMessage(), "TransferActivity", run.current.getClass().getSimpleName());
        // the request's amount (flashing on and off) and message
        assertEquals("600", ((android.widget.TextView) run.current.findViewById(jp.elrirel.toyamakankou.R.id.total_amount)).getText().toString());
        assertTrue(run.describe(), run.visibleTexts().contains("ランチ代"));
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "confirm_button"));
        assertTrue(StartJobsTest.answerDialog());
        run.settle();
        assertEquals(600L, money(a));
        // a goes from 0 to 600, and user2 from 3,000 to 2,400.
        assertEquals(2_400L, money(USER2));
        // the done dialog's close: user2's home shows what the server holds
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(jp.elrirel.toyamakankou.R.id.ok_button).performClick());
        run.settle();
        assertTrue(run.describe(), StartJobsTest.isMain(run.current) && run.visibleTexts().contains("2,400"));
    }
}
