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

    @Test
    public void explore() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        StartRun.Run run = registeredMain(null);
        chooseLatest(run);
        System.out.println(run.describe());
        scan(run, "TYMK,1000000000000103");
        System.out.println(run.describe());
        StartJobsTest.tap(run.current, "option_card");
        StartJobsTest.tap(run.current, "radio");
        StartJobsTest.type(run.current, "edit_price", "3000");
        StartJobsTest.tap(run.current, "btn_next");
        run.settle();
        System.out.println(run.describe());
        StartJobsTest.tap(run.current, "btn_confirm");
        run.settle();
        System.out.println(run.describe());
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        System.out.println(d + " " + (d == null ? "" : d.isShowing()));
        StartJobsTest.answerDialog();
        run.settle();
        System.out.println(run.describe());
        System.out.println(server.store().wallet(StartJobsTest.walletNo(run)).balances);
    }
}
