/*
 * Builds the messaging service with Robolectric, hands it a RemoteMessage made from a data bundle,
 * and checks that the push SDK recorded the same key-value pairs as one of its received messages.
 */
package jp.elrirel.wallet.service;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import jp.quavalor.popinfo.sdk.Popinfo;

/** A push message handed to the app's messaging service reaches the push SDK's handler. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ElriRelFirebaseMessagingServiceTest {

    @Test
    public void pushMessageReachesPopinfoHandler() {
        ElriRelFirebaseMessagingService service =
                Robolectric.buildService(ElriRelFirebaseMessagingService.class).get();
        Bundle data = new Bundle();
        data.putString("id", "10234");
        data.putString("message", "新しいお知らせがあります");

        // The RemoteMessage is built straight from the bundle, so its data carries the two string
        // extras without any real delivery.
        service.onMessageReceived(new RemoteMessage(data));

        Map<String, String> expected = new HashMap<>();
        expected.put("id", "10234");
        expected.put("message", "新しいお知らせがあります");
        // List.contains compares maps by their entries, so a fresh HashMap with the same pairs
        // matches whatever map the SDK kept.
        assertTrue(Popinfo.getReceivedMessages().contains(expected));
    }
}
