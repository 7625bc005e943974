/*
 * Replaces the app's Hilt singleton component with a lambda that implements the callback's entry
 * point, so PushNotificationCallback finds the test's own PushNotificationSetting through the
 * application. The test then calls onOptInEnded directly. It checks that the setting wrote the
 * opt-in-ended flag into AppConfig and called the screen-ready listener exactly once.
 */
package jp.elrirel.wallet.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.secure.AppConfig;
import app.secure.EncryptedPrefs;
import app.secure.PrivateKeyProvider;
import app.wallet.integration.PushNotificationSetting;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

/** The SDK's opt-in callback marks the opt-in ended and makes the waiting screen ready. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PushNotificationCallbackTest.TestApp.class)
public class PushNotificationCallbackTest {

    /** Stands in for the app's singleton component: it answers the callback's entry point. */
    public static class TestApp extends Application implements GeneratedComponentManager<Object> {
        PushNotificationSetting setting;

        @Override
        public Object generatedComponent() {
            // The cast makes the lambda a TestComponent, whose one abstract method returns the
            // setting field; that field must be set before the callback runs, or the callback gets
            // null.
            return (TestComponent) () -> setting;
        }
    }

    interface TestComponent extends PushNotificationCallback.CallbackEntryPoint, GeneratedComponent {
    }

    @Test
    public void optInEndedMarksSettingAndReadiesScreen() {
        TestApp app = (TestApp) RuntimeEnvironment.getApplication();
        AppConfig settings = new AppConfig(new EncryptedPrefs(app, new PrivateKeyProvider()));
        app.setting = new PushNotificationSetting(app, settings);
        // A one-element array lets the lambda below count its calls, since a local captured by a
        // lambda must be effectively final.
        int[] ready = {0};
        app.setting.setScreenReadyListener(() -> ready[0]++);
        assertFalse(settings.isOptInEnded());

        new PushNotificationCallback().onOptInEnded(app, false, true);

        assertTrue(settings.isOptInEnded());
        assertEquals(1, ready[0]);
    }
}
