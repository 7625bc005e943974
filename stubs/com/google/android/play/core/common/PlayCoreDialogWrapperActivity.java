/*
 * Stand-in for Play Core's dialog wrapper activity (Play Core is not served here; its Play Store
 * dialogs can't be had). It shows nothing: it reports an empty result to the "result_receiver"
 * extra, when given, and finishes.
 */
package com.google.android.play.core.common;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

public class PlayCoreDialogWrapperActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResultReceiver receiver = getIntent().getParcelableExtra("result_receiver");
        if (receiver != null) {
            receiver.send(0, new Bundle());
        }
        finish();
    }
}
