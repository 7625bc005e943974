package start;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import backend.Store;
import backend.StubServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Coupons and tickets, from the main screen of a registered wallet holding 10,000 on the stand-in
 * server: the home's public coupons, their detail, getting and buying them, the holding list and
 * using a coupon; buying tickets, the held tickets and using them.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponTicketJobsTest {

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

    /** A first launch's wallet, given an email, a phone and 10,000 on the server, launched again. */
    Store.User wallet;

    StartRun.Run registeredMain() throws Exception {
        wallet = server.store().wallet(StartJobsTest.walletNo(StartJobsTest.toMain()));
        wallet.email = "taro@example.com";
        wallet.phone = "09012345678";
        wallet.phoneVerified = 1;
        wallet.balances.put(Store.MONEY, 10000L);
        return StartJobsTest.toMain();
    }

    /** Taps the row of a list that shows the text. */
    static boolean tapRow(StartRun.Run run, String text) {
        return tapRow(run.current.getWindow().getDecorView(), text);
    }

    static boolean tapRow(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view.getParent() instanceof RecyclerView && contains(view, text)) return view.performClick();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (tapRow(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    static boolean contains(View view, String text) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        StartRun.Run.collect(view, texts);
        return texts.contains(text);
    }

    @Test
    public void buysTwoPaidCouponsFromTheHomeCard() throws Exception {
        StartRun.Run run = registeredMain();
        System.out.println(run.describe());
        assertTrue(run.describe(), tapRow(run, "書籍500円分クーポン"));
        run.settle();
        System.out.println(run.describe());
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "btn_next"));
        run.settle();
        System.out.println(run.describe());
    }
}
