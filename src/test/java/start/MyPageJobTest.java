package start;
import backend.StubServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static org.junit.Assert.assertTrue;

/** My page (toolbar account button) shows the wallet; its nickname row saves a new one on the server. */
@RunWith(RobolectricTestRunner.class)
public class MyPageJobTest {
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
    public void myPageShowsTheWalletAndSavesANewNicknameOnTheServer() throws Exception {
        StartRun.Run run = StartJobsTest.toMain();
        String walletNo = StartJobsTest.walletNo(run);
        StartJobsTest.tap(run.current, "toolbar_account_button");
        run.settle();
        assertTrue(run.describe(), run.visibleTexts().contains(walletNo));
        StartJobsTest.tap(run.current, "account_area");
        run.settle();  // the nickname screen
        StartJobsTest.type(run.current, "edit_nickname", "hanako");
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "btn_nickname_setting"));
        run.settle();
        assertTrue("hanako".equals(server.store().wallet(walletNo).nickname));
        assertTrue(run.describe(), run.visibleTexts().contains("hanako"));
    }
}
