/*
 * Stand-in for the popinfo push SDK (not served here; push can't be had): the screen a notification tap goes through: it opens the activity intent the notification carries, with the pushed data (the message bodies live on the SDK's server, which can't be reached).
 */
package jp.quavalor.popinfo.sdk.baseui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PopinfoNotificationDispatcher extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent activity = getIntent().getParcelableExtra("activity");
        Intent payload = getIntent().getParcelableExtra("payload");
        if (activity != null) {
            if (payload != null && payload.getExtras() != null) {
                activity.putExtras(payload.getExtras());
            }
            startActivity(activity);
        }
        finish();
    }
}
