/*
 * Handles the end of a push token request. On success it logs the returned token and passes it
 * with the activity to Popinfo.setToken. A failed task does nothing.
 */
package app.wallet.integration;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import jp.quavalor.popinfo.sdk.Popinfo;
import jp.elrirel.wallet.presentation.view.MainActivity;

import app.util.Logger2;

public final class PushTokenListener implements OnCompleteListener {

    public final PushNotificationSetting pushNotification;
    public final Activity activity;

    public PushTokenListener(MainActivity activity, PushNotificationSetting pushNotification) {
        this.pushNotification = pushNotification;
        this.activity = activity;
    }

    @Override
    final public void onComplete(Task task) {

        if (task.isSuccessful()) {
            // The result is cast to String, so the task must produce a String token.
            String str = (String) task.getResult();
            Logger2.log("サーバーから取得したtoken=" + str);
            Popinfo.setToken(activity, str);
        }

    }
}
