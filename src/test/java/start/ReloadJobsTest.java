package start;

import backend.Store;
import backend.StubServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import app.di.AppComponent;
import app.di.HiltApplication;
import app.model.ServiceType;
import app.qrreader.QrReadCallback;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.qr.QrReaderActivity;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ReloadJobsTest {

    StubServer server;
    String walletNo;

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

    /**
     * A wallet with a verified email and phone (given on the server), launched again with the
     * reload method it used last (the one the reload sheet offers).
     */
    StartRun.Run registeredMain(ServiceType latest) throws Exception {
        Store.User wallet = server.store().wallet(StartJobsTest.walletNo(StartJobsTest.toMain()));
        if (latest != null) {
            ((AppComponent) ((HiltApplication) RuntimeEnvironment.getApplication()).generatedComponent())
                    .getAppConfig().setLatestReloadType(latest);
        }
        wallet.email = "reload@example.com";
        wallet.password = "password9";
        wallet.phone = "09011112222";
        wallet.phoneVerified = 1;
        wallet.verified = 1;
        walletNo = wallet.walletNo;
        return StartJobsTest.toMain();
    }

    /** The home's reload button, then the sheet's method (the one used last). */
    static void chooseLatest(StartRun.Run run) throws Exception {
        assertTrue(StartJobsTest.tap(run.current, "reload_button"));
        run.settle();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.latest_reload_button).performClick();
        run.settle();
    }

    /** The reader decodes a code. */
    static void scan(StartRun.Run run, String text) throws Exception {
        new QrReadCallback((QrReaderActivity) run.current).barcodeResult(
                new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
        run.settle();
    }

    /** Picks the first item of the list dialog on top. */
    static void pickFirst() {
        androidx.appcompat.app.AlertDialog list = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        list.getListView().performItemClick(null, 1, 1);
    }

    @org.junit.Ignore @Test
    public void explore() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        StartRun.Run run = registeredMain(null);
        chooseLatest(run);
        scan(run, "TYMK,1000000000000103");
        StartJobsTest.tap(run.current, "radio");
        StartJobsTest.type(run.current, "edit_price", "3000");
        StartJobsTest.tap(run.current, "btn_next");
        run.settle();
        StartJobsTest.tap(run.current, "btn_confirm");
        run.settle();
        System.out.println(run.describe());
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        System.out.println(d + " " + (d == null ? "" : d.isShowing()));
        StartJobsTest.answerDialog();
        run.settle();
        System.out.println(run.describe());
        System.out.println(server.store().wallet(walletNo).balances);
    }

    @Test
    public void exploreSeven() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        StartRun.Run run = registeredMain(ServiceType.SevenATM);
        chooseLatest(run);
        System.out.println(run.describe());
        System.out.println(StartJobsTest.tap(run.current, "btn_next"));
        run.settle();
        System.out.println(run.describe());
    }

    @org.junit.Ignore @Test
    public void exploreMachineMina() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        StartRun.Run run = registeredMain(ServiceType.MinaBanking);
        chooseLatest(run);
        StartJobsTest.type(run.current, "edit_pincode", StartJobsTest.PIN);
        StartJobsTest.tap(run.current, "btn_next");
        run.settle();
        System.out.println(StartJobsTest.tap(run.current, "fix_card_5000"));
        run.settle();
        System.out.println(run.describe());
        System.out.println(StartJobsTest.tap(run.current, "input_next_btn"));
        run.settle();
        System.out.println(run.describe());
        System.out.println(StartJobsTest.tap(run.current, "btn_confirm"));
        run.settle();
        System.out.println(StartJobsTest.answerDialog());
        run.settle();
        System.out.println(run.describe());
        System.out.println(server.store().wallet(walletNo).balances);
    }

    @Test
    public void exploreBank() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        StartRun.Run run = registeredMain(ServiceType.SaruboboBanking);
        chooseLatest(run);
        System.out.println(run.describe());
        StartJobsTest.type(run.current, "edit_pincode", StartJobsTest.PIN);
        StartJobsTest.tap(run.current, "btn_next");
        run.settle();
        System.out.println(run.describe());
        StartJobsTest.type(run.current, "edit_price", "5000");
        StartJobsTest.tap(run.current, "input_next_btn");
        run.settle();
        StartJobsTest.type(run.current, "edit_login_id", "bankuser");
        StartJobsTest.type(run.current, "edit_login_password", "bankpass");
        StartJobsTest.type(run.current, "edit_user_no", "123456789012");
        StartJobsTest.type(run.current, "edit_account_no", "1234567");
        StartJobsTest.tap(run.current, "btn_select_secret_question1");
        pickFirst();
        StartJobsTest.type(run.current, "edit_secret_answer1", "toyama");
        StartJobsTest.tap(run.current, "btn_select_secret_question2");
        pickFirst();
        StartJobsTest.type(run.current, "edit_secret_answer2", "tama");
        StartJobsTest.check(run.current, "check_agree");
        run.settle();
        System.out.println(run.describe());
        StartJobsTest.find(run.current, "btn_apply").setEnabled(true); // EXPLORE ONLY
        System.out.println(StartJobsTest.tap(run.current, "btn_apply"));
        run.settle();
        System.out.println(run.describe());
        System.out.println(StartJobsTest.tap(run.current, "btn_confirm"));
        run.settle();
        System.out.println(StartJobsTest.answerDialog());
        run.settle();
        System.out.println(run.describe());
        System.out.println(server.store().wallet(walletNo).balances);
    }
}
