/*
 * Stand-in for the popinfo push SDK (not served here; push can't be had): base of the SDK's
 * message screen. The message bodies live on the SDK server, which can't be reached, so the
 * message is made from the pushed data in the intent (id, message, url) as plain text.
 */
package jp.quavalor.popinfo.sdk.baseui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import jp.quavalor.popinfo.sdk.data.PopinfoMessage;

public abstract class PopinfoBaseMessageView extends Activity {
    /** The client of the message's web view. */
    public static class PopinfoMessageWebViewClient extends WebViewClient {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String id = getIntent().getStringExtra("id");
        if (id == null) {
            onInitialized(null);
            return;
        }
        PopinfoMessage message = new PopinfoMessage();
        try {
            message.id = Long.parseLong(id);
        } catch (NumberFormatException e) {
            message.id = -1L;
        }
        message.title = getIntent().getStringExtra("message");
        message.content = getIntent().getStringExtra("message");
        message.contentType = "text/plain";
        message.url = getIntent().getStringExtra("url");
        onInitialized(message);
    }

    public abstract void onInitialized(PopinfoMessage message);

    /** Shows the HTML content in the web view. */
    protected WebView setPopinfoMessageWebViewSettings(WebView webView, String content) {
        webView.setVisibility(android.view.View.VISIBLE);
        webView.loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "UTF-8", null);
        return webView;
    }
}
