package start;

import androidx.appcompat.app.AlertDialog;
import backend.StubServer;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import jp.elrirel.toyamakankou.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import static org.junit.Assert.assertTrue;

/** The store tab: an anonymous wallet is asked to log in, and may still open the merchant map search. */
@RunWith(RobolectricTestRunner.class)
public class StoreTabJobTest {

    @Test
    public void storeTabAsksForLoginAndOpensTheMapSearch() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("wallet.server", server.url());
        StartRun.Run run = StartJobsTest.toMain();
        ((BottomNavigationView) StartJobsTest.find(run.current, "bottom_navigation_view")).setSelectedItemId(R.id.store_navigation_graph);
        run.settle();
        AlertDialog login = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing());
        login.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(StartJobsTest.tap(run.current, "search_by_category"));
        run.settle();
        assertTrue(run.describe(), run.describe().contains("MerchantSearchResultFragment\n      fragment: com.google.android.gms.maps.SupportMapFragment"));
        server.stop();
        System.clearProperty("wallet.server");
    }
}
