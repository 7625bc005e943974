package start;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import backend.StubServer;
import jp.elrirel.wallet.presentation.view.account.password.PasswordSettingActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Forms through the app's own screens: a form's send button follows its input's check, a password
 * screen reads what is typed, a typed amount reaches the screen's view model.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FormsTest {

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

    static View find(StartRun.Run run, String id) {
        return StartJobsTest.find(run.current, id);
    }

    /** The start screen's "have an account" link opens the login form; its button waits for both fields. */
    @Test
    public void loginButtonEnablesOnceMailAndPasswordAreValidAndDisablesAgain() throws Exception {
        StartRun.Run run = StartRun.Run.launch();
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "start_have_account_button"));
        run.settle();
        assertEquals(run.describe(), "LoginActivity", run.current.getClass().getSimpleName());
        assertFalse(find(run, "btn_login").isEnabled());
        StartJobsTest.type(run.current, "edit_mail", "user1@example.com");
        StartJobsTest.type(run.current, "edit_password", "password1");
        run.settle();
        assertTrue(find(run, "btn_login").isEnabled());
        StartJobsTest.type(run.current, "edit_mail", "user1@");
        run.settle();
        assertFalse(find(run, "btn_login").isEnabled());
        assertEquals(View.VISIBLE, find(run, "btn_login").getVisibility());
    }

    /** The mailed link's password screen checks both typed fields and enables its button when they match. */
    @Test
    public void passwordSettingScreenTakesTypedPasswords() throws Exception {
        StartRun.Run run = StartJobsTest.toMain();
        run.open(new Intent(run.current, PasswordSettingActivity.class)
                .setData(Uri.parse("https://wallet.example/password_setting?token=t1")));
        run.settle();
        assertEquals(run.describe(), "PasswordSettingActivity", run.current.getClass().getSimpleName());
        assertFalse(find(run, "btn_password_setting").isEnabled());
        StartJobsTest.type(run.current, "edit_password", "abcd1234");
        StartJobsTest.type(run.current, "edit_password_confirm", "abcd1234");
        run.settle();
        assertTrue(run.describe(), find(run, "btn_password_setting").isEnabled());
        StartJobsTest.type(run.current, "edit_password_confirm", "abcd12345");
        run.settle();
        assertFalse(find(run, "btn_password_setting").isEnabled());
    }
}
