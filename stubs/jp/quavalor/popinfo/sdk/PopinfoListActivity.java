/*
 * Stand-in for the popinfo push SDK's message list screen (the SDK is not served here): every
 * message received, newest first, each opening the SDK's message screen (PopinfoMessageView); a
 * line says so when there is none. Its words are the app's strings popinfo_list_*.
 */
package jp.quavalor.popinfo.sdk;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import jp.quavalor.popinfo.sdk.common.CommonUtils;

public class PopinfoListActivity extends Activity {
    @Override
    protected void onResume() {
        super.onResume();
        LinearLayout screen = PopinfoUiUtils.screen(this, "popinfo_list_title");
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        List<Map<String, String>> messages = Popinfo.getReceivedMessages();
        Collections.reverse(messages);
        for (Map<String, String> message : messages) {
            TextView row = PopinfoUiUtils.line(this, message.get("message"));
            row.setOnClickListener(view -> PopinfoUiUtils.open(this, message));
            rows.addView(row);
        }
        if (messages.isEmpty()) {
            rows.addView(PopinfoUiUtils.line(this, CommonUtils.getString(this, "popinfo_list_empty")));
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(rows);
        screen.addView(scroll);
        setContentView(screen);
    }
}
