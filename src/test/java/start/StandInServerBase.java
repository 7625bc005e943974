/*
 * Before each test starts a StubServer and points the wallet.server property at its url; after
 * each test, stops it and clears the property.
 */
package start;

import backend.StubServer;
import org.junit.After;
import org.junit.Before;

/** A job test's stand-in server on 127.0.0.1, with the server setting pointed at it for the test. */
public abstract class StandInServerBase {

    protected StubServer server;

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
}
