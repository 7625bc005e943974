/*
 * Runs the real application class under Robolectric to check its Hilt graph. The first test reads
 * the app-level component and lets ActivityComponentManager build one for a plain activity. The
 * second points the server setting at a StubServer. It then reads the Retrofit base URL and makes
 * an OkHttp call, both from the same component.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.activity.ComponentActivity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.startup.ForceNoticeComponent;

import backend.StubServer;

import jp.elrirel.wallet.App;

import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The application builds its component through HiltApplication's ComponentSupplier, and
 * hilt-android's managers build an activity component from it for each activity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class AppComponentTest {

    @Test
    public void hiltManagersBuildTheActivityComponentFromTheAppComponent() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertTrue(app.generatedComponent() instanceof AppComponent);

        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // The manager is made by hand for a plain ComponentActivity, which carries no Hilt
        // annotation of its own.
        Object component = new ActivityComponentManager(activity).generatedComponent();
        assertTrue(component instanceof ActivityComponent);
        // and the entry point that ForceNoticeActivity's Hilt base casts it to
        assertTrue(component instanceof ForceNoticeComponent);
    }

    /** The one server setting sends the API client and the JSON client to the stand-in server. */
    @Test
    public void theServerSettingPointsBothClientsAtTheStandInServer() throws Exception {
        StubServer server = StubServer.start(0);
        // The property has to be in place before generatedComponent is read, because the
        // assertions below expect both clients to carry this server's address.
        System.setProperty("wallet.server", server.url());
        try {
            AppComponent component = (AppComponent) ((App) RuntimeEnvironment.getApplication()).generatedComponent();
            assertEquals(server.apiUrl(), component.getRetrofit().baseUrl().toString());
            // This request names a different host than the server's, yet it must get a 200 with
            // the startup settings body. So the component's OkHttpClient sends it to the server.
            Request request = new Request.Builder()
                    .url("https://wallet-settings.example/appli-startup/settings.json").build();
            try (Response response = component.getOkHttpClient().newCall(request).execute()) {
                assertEquals(200, response.code());
                assertTrue(response.body().string().contains("startup_settings"));
            }
        } finally {
            // Cleared and stopped in finally, so a failed assertion leaves no property or live
            // server for later tests.
            System.clearProperty("wallet.server");
            server.stop();
        }
    }
}
