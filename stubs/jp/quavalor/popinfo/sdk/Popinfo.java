/*
 * Stand-in for the popinfo push SDK's entry point (the SDK is not served here; push can't be had).
 * It keeps a popinfo id and the push token in the app's preferences, answers the opt-in at the first
 * start (the SDK's opt-in screens are not part of the stand-in) as agreed to and enabled, ends it
 * through the callback at each start (nothing is left to ask once answered), and hands
 * the push data it is given to the SDK's own message handler (FcmMessageHandler), which shows it.
 * The opt-in callback is the class named by the manifest meta-data POPINFO_CALLBACK.
 */
package jp.quavalor.popinfo.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import jp.quavalor.popinfo.sdk.callback.PopinfoBaseCallback;
import jp.quavalor.popinfo.sdk.common.CommonUtils;
import jp.quavalor.popinfo.sdk.common.PreferenceStore;
import jp.quavalor.popinfo.sdk.fcm.FcmMessageHandler;

public final class Popinfo {
    private static final String PREFS = "popinfo_stand_in";
    private static final String KEY_ID = "popinfo_id";
    private static final String KEY_TOKEN = "push_token";
    /** Push data handed in by the messaging services, oldest first. */
    private static final List<Map<String, String>> received = new ArrayList<>();

    private Popinfo() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The id given at start, or null before the first start. */
    public static String getPopinfoId(Context context) {
        return prefs(context).getString(KEY_ID, null);
    }

    /** The first start gives this install an id and the opt-in's answers; each start ends the opt-in through the app's callback. */
    public static void start(Activity activity) {
        SharedPreferences prefs = prefs(activity);
        if (prefs.getString(KEY_ID, null) == null) {
            prefs.edit().putString(KEY_ID, UUID.randomUUID().toString()).commit();
            // the opt-in's answers, as the SDK's opt-in dialogs store them: push agreed to and on
            CommonUtils.skipPushAgreement(activity);
            PreferenceStore.setEnabled(activity, true);
        }
        PopinfoBaseCallback callback = callback(activity);
        if (callback != null) {
            callback.onOptInEnded(activity, false, false);
        }
    }

    public static void setToken(Context context, String token) {
        prefs(context).edit().putString(KEY_TOKEN, token).commit();
    }

    public static String getToken(Context context) {
        return prefs(context).getString(KEY_TOKEN, null);
    }

    public static void fcmMessageHandler(Context context, RemoteMessage message) {
        synchronized (received) {
            received.add(new HashMap<>(message.getData()));
        }
        FcmMessageHandler.handleFcmMessage(context, message);
    }

    /** Push data received so far. */
    public static List<Map<String, String>> getReceivedMessages() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    private static PopinfoBaseCallback callback(Context context) {
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String name = meta == null ? null : meta.getString("POPINFO_CALLBACK");
            if (name == null) {
                return null;
            }
            return (PopinfoBaseCallback) Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
