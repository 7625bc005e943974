/*
 * Stand-in for the popinfo push SDK (not served here; push can't be had): base of the SDK's popup
 * screen. It reads the pushed message from its intent and hands it to onInitialized.
 */
package jp.quavalor.popinfo.sdk.baseui;

import android.app.Activity;
import android.os.Bundle;

import jp.quavalor.popinfo.sdk.common.CommonUtils;

public abstract class PopinfoBasePopup extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long messageId;
        try {
            messageId = Long.parseLong(getIntent().getStringExtra("id"));
        } catch (NumberFormatException e) {
            messageId = -1L;
        }
        onInitialized(CommonUtils.isDeviceLocked(this), messageId,
                getIntent().getStringExtra("message"), getIntent().getStringExtra("icon"));
    }

    public abstract void onInitialized(boolean isLockScreen, long messageId, String title, String imageUrl);
}
