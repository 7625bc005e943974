/*
 * Shows a short popup for one message, either as a normal screen or as a lock-screen variant that
 * turns the display on and appears over the keyguard. onInitialized picks the layout, then binds
 * the app label, the icon loaded from imageUrl, the message title and two buttons. Both buttons
 * close the popup, and one of them first opens the full message view for the id.
 */
package jp.quavalor.popinfo.sdk;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import jp.quavalor.popinfo.sdk.baseui.PopinfoBasePopup;

import jp.elrirel.toyamakankou.R;

/**
 * ポップアップ表示画面クラス
 */
public final class PopinfoPopup extends PopinfoBasePopup {
    private void setupDefaultWidgets(final long messageId, String messageTitle, String url) {
        TextView app_name = (TextView) findViewById(R.id.app_name);
        // The label shown is the running app's own name from its ApplicationInfo, not anything
        // taken from the message.
        app_name.setText(getPackageManager().getApplicationLabel(getApplicationInfo()));

        ImageView icon = (ImageView) findViewById(R.id.icon);
        PopinfoUtils.setIcon(this, icon, url);

        TextView message = (TextView) findViewById(R.id.message);
        message.setText(messageTitle);

        Button finish = (Button) findViewById(R.id.finish);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Button show = (Button) findViewById(R.id.show);
        show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopinfoUiUtils.showMessageView(PopinfoPopup.this, messageId);
                // The message view is started before finish() so that it replaces the popup rather
                // than leaving the popup underneath.
                finish();
            }
        });
    }

    private void setupDefautLayout() {
        setContentView(R.layout.popinfo_popup);
    }

    private void setupDefautLockScreenPopupLayout() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        setContentView(R.layout.popinfo_popup_lockscreen);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onInitialized(boolean isLockScreen, long messageId, String title, String imageUrl) {
        if (isLockScreen) {
            setupDefautLockScreenPopupLayout();
        } else {
            setupDefautLayout();
        }
        // Runs after either layout is set, so both layouts must define the same ids for app_name,
        // icon, message, finish and show.
        setupDefaultWidgets(messageId, title, imageUrl);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
