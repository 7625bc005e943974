/*
 * Tracks whether the app is in the foreground by receiving every Activity lifecycle callback and
 * every configuration change of the Application, through one lazily created instance. When a
 * non-popup Activity resumes while the app is not in the foreground, it dispatches events, marks
 * the app foreground and sends the location, Wi-Fi and Bluetooth scan actions. The first such
 * resume in a session also sends the active event and sets the stored session flag. A stop of the
 * Activity recorded at the last counted resume, unless it is a configuration change or a popup,
 * sends the background event and clears both states. An orientation change sets a flag that makes
 * the next resume record nothing.
 */
package jp.quavalor.popinfo.sdk.common;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.os.Bundle;

import jp.quavalor.popinfo.sdk.baseui.PopinfoBasePopup;
import jp.quavalor.popinfo.sdk.event.EventDispatcher;
import jp.quavalor.popinfo.sdk.event.EventSender;

/**
 * アプリのライフサイクルを監視するレシーバーで、Applicationインスタンスに登録します。
 */
public final class AppLifecycleTracker
    implements Application.ActivityLifecycleCallbacks, ComponentCallbacks {

    /**
     * Created by getInstance on first use and then shared by every register call.
     */
    private static AppLifecycleTracker instance = null;

    private boolean foreground = false;
    /**
     * Set by onConfigurationChanged on a new orientation and cleared by the next onActivityStarted
     * or resume; while it is set, a resume records nothing.
     */
    private boolean configurationChanging = false;
    /**
     * Starts as ORIENTATION_UNDEFINED, so the first callback that carries a defined orientation
     * counts as a change and sets configurationChanging.
     */
    private int orientation = Configuration.ORIENTATION_UNDEFINED;
    /**
     * Class name from the last resume that ran while no rotation flag was set, popups included.
     * onActivityStopped reports background only for a stop of this exact class.
     */
    private String lastActivityName;

    private AppLifecycleTracker() {
    }

    public static void register(Application app) {
        // 単一のインスタンスであること
        app.unregisterActivityLifecycleCallbacks(getInstance());
        app.unregisterComponentCallbacks(getInstance());
        // The same instance is removed before it is added, so calling register again does not make
        // each callback fire twice.
        app.registerActivityLifecycleCallbacks(getInstance());
        app.registerComponentCallbacks(getInstance());
    }

    private boolean isPopupActivity(Activity activity) {
        return (activity instanceof PopinfoBasePopup);
    }

    private void recordActivityName(Activity activity) {
        lastActivityName = activity.getClass().getName();
    }

    public static AppLifecycleTracker getInstance() {
        if (instance == null) {
            instance = new AppLifecycleTracker();
        }
        return instance;
    }

    public String getLastActivityName() {
        return lastActivityName;
    }

    public boolean isForeground() {
        return foreground;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (PLog.isDebugOut(activity)) {
            PLog.requestWritePermission(activity);
        }
        PLog.d("<LyfeCycleCallback> onActivityCreated: " + activity.getClass().getName() + " onCreate");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        PLog.d("<LyfeCycleCallback> onActivityDestroyed: " + activity.getClass().getName() + " onDestroy");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        PLog.d("<LyfeCycleCallback> onActivityPaused: " + activity.getClass().getName() + " onPause");
    }

    /**
     * 画面回転直後でなければ、フォアグラウンド遷移とセッション開始を記録します。
     */
    @Override
    public void onActivityResumed(Activity act) {
        PLog.d("<LyfeCycleCallback> onActivityResumed: " + act.getClass().getName() + " onResume");
        // A resume that still sees the orientation flag set only clears it. The Activity was
        // re-created and the app did not come back to the foreground, so no event or foreground
        // change is recorded.
        if (!configurationChanging) {
            // Popup Activities neither bring the app to the foreground nor start a session, but
            // their class name is still recorded below.
            if (!isPopupActivity( act )) {
                // Only the first resume after a background stop enters here. Moving between
                // Activities keeps foreground true, so the dispatch and the three scan actions are
                // skipped.
                if (!foreground) {
                    // ここでdispatcherを実行
                    EventDispatcher.dispatch(act);
                    foreground = true;
                    PLog.d("<LyfeCycleCallback> Foreground");
                    CommonUtils.sendAction(act, "jp.quavalor.popinfo.sdk.intent.LOCATION_ALARM");
                    CommonUtils.sendAction(act, "jp.quavalor.popinfo.sdk.action.WIFI_SCAN");
                    CommonUtils.sendAction(act, "jp.quavalor.popinfo.sdk.action.BLUETOOTH_SCAN");
                }

                // The flag lives in preferences rather than in this object, so the active event
                // goes out once and not again until a background stop writes false.
                if (!PreferenceStore
                    .getBooleanFlag(act, "popinfo_session_start")) {
                    PLog.d("<LyfeCycleCallback> Active");
                    EventSender.sendEvent(act, "_S.app.active", null);
                    PreferenceStore.putBoolean(act,
                        "popinfo_session_start",
                        true);
                }
            }
            // Recorded for popups too. For example, if Activity A opens popup P, A's later stop no
            // longer matches and sends nothing, and P's stop matches but is skipped as a popup.
            recordActivityName(act);
        } else {
            configurationChanging = false;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity,
                                            Bundle savedInstanceState) {
        PLog.d("<LyfeCycleCallback> onActivitySaveInstanceState: " + activity.getClass().getName() +
            " onSaveInstanceState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        PLog.d("<LyfeCycleCallback> onActivityStarted: " + activity.getClass().getName() + " onStart");
        // A start also clears the rotation flag, so a resume that follows it is handled as a
        // normal resume.
        configurationChanging = false;
    }

    /**
     * 最後に表示された Activity が停止した場合、バックグラウンド遷移として記録します。
     */
    @Override
    public void onActivityStopped(Activity activity) {
        PLog.d("<LyfeCycleCallback> onActivityStopped: " + activity.getClass().getName() + " onStop");
        // Stops caused by an Activity being re-created for a configuration change are ignored.
        if (!activity.isChangingConfigurations()) {
            if (lastActivityName != null) {
                // Only the last counted Activity can end the session. For example, going from A to
                // B records B, so A's stop is ignored and only B's later stop sends background.
                if (lastActivityName.equals(activity.getClass().getName())) {
                    if (!isPopupActivity( activity )) {
                        PLog.d("<LyfeCycleCallback> background");
                        EventSender.sendEvent(activity, "_S.app.background", null);
                        PreferenceStore.putBoolean(activity,
                            "popinfo_session_start",
                            false);
                        foreground = false;
                        EventSender.sendActivityMode(activity, "background");
                    }
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        PLog.d( "<LyfeCycleCallback> onConfigurationChanged:orientation: " + configuration.orientation);
        // Only orientation counts; other configuration changes leave the flag untouched.
        if ( configuration.orientation != orientation) {
            PLog.d( "<LyfeCycleCallback> orientation changed:" + configuration.orientation);
            orientation = configuration.orientation;
            configurationChanging = true;
        }
    }

    @Override
    public void onLowMemory() {
    }

}
