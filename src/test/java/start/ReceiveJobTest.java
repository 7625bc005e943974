package start;

import android.content.Intent;
import backend.StubServer;
import jp.elrirel.wallet.presentation.view.remittance.receive.ReceiveActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The receive job: from the main screen, the receive screen registers a request and shows its code. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveJobTest {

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
    public void receiveScreenShowsTheRequestTheServerIssued() throws Exception {
        StartRun.Run run = StartJobsTest.toMain();
        run.open(new Intent(run.current, ReceiveActivity.class));
        run.settle();
        System.out.println(run.describe());
        assertTrue(run.visibleTexts().toString(), run.visibleTexts().stream().anyMatch(t -> t.matches("\\d{8}")));
    }
}
