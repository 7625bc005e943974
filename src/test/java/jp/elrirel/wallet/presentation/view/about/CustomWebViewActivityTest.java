/*
 * Starts a local HTTP server and launches the web view activity through Robolectric with a title
 * and a page URL on that server as extras. It then checks the injected flag, the title label, the
 * last URL the WebView shadow was asked to load and the two disabled navigation buttons. A click
 * on the close button must put the activity into finishing, and the server is stopped in finally
 * so that a failed assertion does not leave it running.
 */
package jp.elrirel.wallet.presentation.view.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.StubServer;

import jp.elrirel.wallet.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The custom web view opens the page it is given under the given title (injected through the
 * app's activity component), starts with its back/forward buttons disabled, and closes on the
 * close button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class CustomWebViewActivityTest {

    @Test
    public void opensTheGivenPageUnderItsTitleAndClosesOnClose() throws Exception {
        // Port 0 lets the system pick a free port, so the URL is read back from the server instead
        // of being fixed.
        StubServer server = StubServer.start(0);
        String url = server.url() + "/agreement/terms.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomWebViewActivity.class)
                .putExtra("EXTRA_TAG_TITLE_NO", "Terms")
                .putExtra("EXTRA_TAG_URL", url);
        // setup() drives the activity through its start-up lifecycle, so injection, binding and
        // the page load have all run before the asserts; the controller is closed when the block
        // ends.
        try (ActivityController<CustomWebViewActivity> controller =
                     Robolectric.buildActivity(CustomWebViewActivity.class, intent).setup()) {
            CustomWebViewActivity activity = controller.get();
            assertTrue(activity.injected);
            assertEquals("Terms", activity.binding.titleLabel.getText().toString());
            // The shadow records the URL the WebView was asked to load, so this checks the
            // request, not what a page rendered.
            assertEquals(url, shadowOf(activity.binding.webView).getLastLoadedUrl());
            assertFalse(activity.binding.btnBack.isEnabled());
            assertFalse(activity.binding.btnNext.isEnabled());

            activity.binding.button2.performClick();
            assertTrue(activity.isFinishing());
        } finally {
            server.stop();
        }
    }
}
