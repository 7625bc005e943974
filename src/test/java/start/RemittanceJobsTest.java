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
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RemittanceJobsTest {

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

    /** A registered wallet holding 10,000: the first launch's wallet given its email, phone and check on the server, launched again. */
    StartRun.Run registeredWallet() throws Exception {
        Store.User wallet = server.store().wallet(StartJobsTest.walletNo(StartJobsTest.toMain()));
        wallet.email = "taro@example.com";
        wallet.phone = "09011112222";
        wallet.phoneVerified = 1;
        wallet.verified = 1;
        wallet.balances.put(Store.MONEY, 10_000L);
        return StartJobsTest.toMain();
    }

    static void openTransfer(StartRun.Run run) throws Exception {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) run.current).getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof HomeFragment) ((HomeFragment) c).binding.footerContainer.performClick();
            }
        }
        run.settle();
        StartJobsTest.type(run.current, "edit_pincode", StartJobsTest.PIN);
        StartJobsTest.tap(run.current, "btn_next");
        run.settle();
    }

    /** Opens the reader from the transfer screen and hands its scan callback the code, as the camera does. */
    static void scan(StartRun.Run run, String code) throws Exception {
        org.robolectric.Shadows.shadowOf(run.current.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "qr_read_card"));
        run.settle();
        com.journeyapps.barcodescanner.BarcodeView reader = ((com.journeyapps.barcodescanner.DecoratedBarcodeView)
                StartJobsTest.find(run.current, "zxing_barcode_scanner")).getBarcodeView();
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
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "btn_next"));
        run.settle();
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "confirm_button"));
        run.settle();
    }

    long money(String walletNo) {
        return server.store().wallet(walletNo).balances.getOrDefault(Store.MONEY, 0L);
    }

    static final String USER2 = "1000000000000102";

    @Test
    public void sendByQr() throws Exception {
        StartRun.Run run = registeredWallet();
        String me = StartJobsTest.walletNo(run);
        openTransfer(run);
        scan(run, "1," + USER2);
        System.out.println(run.describe());
        send(run, "1200");
        System.out.println(run.describe());
        assertEquals(8_800L, money(me));
        assertEquals(4_200L, money(USER2));
    }
}
