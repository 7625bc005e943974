package start;

import backend.StubServer;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.time.OffsetDateTime;
import java.util.List;
import java.util.Map;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The history tab: from the main screen, it lists the wallet's histories as the server has them. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTabJobTest {
    StubServer server;

    @Before public void startServer() { server = StubServer.start(0); System.setProperty("wallet.server", server.url()); }

    @After public void stopServer() { server.stop(); System.clearProperty("wallet.server"); }

    @Test
    public void historyTabListsTheWalletsPayment() throws Exception {
        StartRun.Run run = StartJobsTest.toMain();
        // a payment of 1,200 at a shop, in the form the server writes its histories
        server.store().wallet(StartJobsTest.walletNo(run)).histories.add(Map.of("id", 900001L, "type", "PAYMENT",
                "done_at", OffsetDateTime.now().withNano(0).toString(), "dealed_with", "富山商店", "dealed_with_wallet_no", "",
                "dealed_with_verified", 0, "verified", 0, "amount", -1200L, "details", List.of()));
        ((BottomNavigationView) StartJobsTest.find(run.current, "bottom_navigation_view"))
                .setSelectedItemId(jp.elrirel.toyamakankou.R.id.history_navigation_graph);
        run.settle();
        System.out.println(run.describe());
        Assert.assertTrue(run.visibleTexts().toString(), run.visibleTexts().containsAll(List.of("富山商店", "-1,200")));
    }
}
