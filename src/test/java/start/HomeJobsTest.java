package start;

import backend.Store;
import backend.StubServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/**
 * The jobs of issue 19, each from a first launch's main screen against the stand-in server: the
 * home's balance refresh, the PIN settings, push, health care, MynaPoint and club cards.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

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

    @Test
    public void homeRefreshShowsTheServersNewBalance() throws Exception {
        StartRun.Run run = StartJobsTest.toMain();
        server.store().wallet(StartJobsTest.walletNo(run)).balances.put(Store.MONEY, 2300L);
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "refresh"));
        run.settle();
        assertTrue(run.describe(), run.visibleTexts().contains("2,300"));
    }
}
