/*
 * Stand-in for the popinfo push SDK's settings screen (the SDK is not served here): one switch that
 * turns push on and off, held by the SDK's PreferenceStore (popinfo_enabled); a push that comes
 * while it is off shows no notification (PushMessageManager). Its words are the app's strings
 * popinfo_settings_*.
 */
package jp.quavalor.popinfo.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Switch;

import jp.quavalor.popinfo.sdk.common.CommonUtils;
import jp.quavalor.popinfo.sdk.common.PreferenceStore;

public class PopinfoSettingsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout screen = PopinfoUiUtils.screen(this, "popinfo_settings_title");
        Switch push = new Switch(this);
        PopinfoUiUtils.pad(push);
        push.setText(CommonUtils.getString(this, "popinfo_settings_push"));
        push.setChecked(PreferenceStore.isEnabled(this));
        push.setOnCheckedChangeListener((button, on) -> PreferenceStore.setEnabled(this, on));
        screen.addView(push);
        setContentView(screen);
    }
}
