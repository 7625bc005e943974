/*
 * Displays one received message. onInitialized inflates the layout, then setupDefaultWidgets fills
 * the title, the body and the buttons from the message fields. The content type decides whether
 * the body appears as plain text in a TextView or as HTML in a WebView. Links tapped in the HTML
 * open in an external app instead of the WebView. The back button returns to the message list and
 * closes this screen. The open-URL button picks a pair of URL prefixes from the running app's
 * package name, rewrites the message URL when it begins with the first prefix, and passes it to
 * PopinfoUiUtils.openUrl.
 */
package jp.quavalor.popinfo.sdk;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import jp.quavalor.popinfo.sdk.baseui.PopinfoBaseMessageView;
import jp.quavalor.popinfo.sdk.data.PopinfoMessage;
import jp.quavalor.popinfo.sdk.exception.InvalidArgumentException;

import jp.elrirel.toyamakankou.R;

/**
 * メッセージ表示画面クラス
 */
public class PopinfoMessageView extends PopinfoBaseMessageView {
    /**
     * Configures the WebView with the message content through the inherited settings helper, then
     * sets a client on the object that helper returns. The anonymous PopinfoMessageWebViewClient
     * intercepts every link the user follows, so followed links never load inside this view.
     */
    private void setupDefaultWebView(WebView webView, PopinfoMessage message) {
        setPopinfoMessageWebViewSettings(webView, message.content)
                .setWebViewClient(new PopinfoMessageWebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // The superclass handler still runs, but its return value is discarded;
                        // the value returned below always decides the outcome.
                        super.shouldOverrideUrlLoading(view, url);

                        // URLを外部ブラウザにて開く
                        try {
                            // ACTION_VIEW with the tapped URL as data lets the system choose an
                            // activity for that scheme, for example a browser for an https link.
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // If no installed activity can handle the URL, the stack trace is
                            // printed and the tap otherwise has no effect.
                            e.printStackTrace();
                        }

                        // Returning true tells the WebView the navigation is handled, so it never
                        // loads the link itself, even when starting the activity failed.
                        return true;
                    }
                });
    }

    /**
     * Requires the message layout to be set already: every lookup uses ids from
     * popinfo_message_view, and a missing view would make findViewById return null and the first
     * setText or setVisibility call throw.
     */
    private void setupDefaultWidgets(PopinfoMessage message) {
        TextView title = (TextView) findViewById(R.id.popinfo_message_title);
        title.setText(message.title);

        TextView textMessage = (TextView) findViewById(R.id.popinfo_message);
        // Both body views start hidden, so at most one becomes visible. A null or empty content
        // type, or exactly "text/plain", selects the TextView, and "text/html" selects the
        // WebView. Any other value leaves both hidden, and because TextUtils.equals compares
        // exactly, "Text/HTML" also leaves both hidden.
        textMessage.setVisibility(View.GONE);
        if (TextUtils.equals(message.contentType, "text/plain") ||
                TextUtils.isEmpty(message.contentType)) {
            textMessage.setText(message.content);
            textMessage.setVisibility(View.VISIBLE);
        }

        WebView htmlMessage = (WebView) findViewById(R.id.popinfo_html_message);
        htmlMessage.setVisibility(View.GONE);
        if (TextUtils.equals(message.contentType, "text/html")) {
            // The WebView receives its settings, content and link handling only in this branch, so
            // a hidden WebView is never given the message.
            setupDefaultWebView(htmlMessage, message);
            htmlMessage.setVisibility(View.VISIBLE);
        }

        ImageButton backBtn = (ImageButton) findViewById(R.id.popinfo_imgbtn_back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // メッセージ一覧へ戻る
                PopinfoUiUtils.showPopinfoList(PopinfoMessageView.this);
                // The list is started before finish() so this screen leaves the back stack, and
                // Back from the list does not return to it.
                finish();
            }
        });

        // URLを開くボタンの処理
        final Button openUrlButton = (Button) findViewById(R.id.popinfo_open_url);

        // メッセージIDとURLを取得
        final long messageId = message.id;
        // Copied into final locals because the anonymous click listener below captures them.
        final String url = message.url;

        // メッセージIDが正常、かつURLが指定されている場合ボタンを表示
        if (messageId >= 0 && !TextUtils.isEmpty(url)) {
            // The button is only ever made visible here. With a negative id or a null or empty URL
            // it keeps the visibility given by the layout, and the listener below is attached in
            // every case.
            openUrlButton.setVisibility(View.VISIBLE);
        }

        // タップリスナを設定
        openUrlButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any InvalidArgumentException thrown in this block is caught and ignored, so a
                // rejected URL makes the tap do nothing.
                try {
                    // The running app's package name selects a case index from 0 to 29. The string
                    // switch compares with equals, so only an exact match counts. An unmatched
                    // name leaves selection at -1, which reaches the default branch of the next
                    // switch.
                    String pkg = getApplicationContext().getPackageName();
                    int selection = -1;

                    switch (pkg) {
                        case "jp.elrirel.dev.quavalor":
                            selection = 0;
                            break;
                        case "jp.co.hidashin.wallet.edge":
                            selection = 1;
                            break;
                        case "jp.co.hidashin.wallet":
                            selection = 2;
                            break;
                        case "jp.elrirel.stg.kimishin":
                            selection = 3;
                            break;
                        case "jp.elrirel.kimishin":
                            selection = 4;
                            break;
                        case "jp.elrirel.stg.minacoin":
                            selection = 5;
                            break;
                        case "jp.elrirel.minacoin":
                            selection = 6;
                            break;
                        case "jp.elrirel.stg.setagayapay":
                            selection = 7;
                            break;
                        case "jp.elrirel.setagayapay":
                            selection = 8;
                            break;
                        case "jp.elrirel.kakehashicoin":
                            selection = 9;
                            break;
                        case "jp.elrirel.stg.gifukankou":
                            selection = 10;
                            break;
                        case "jp.elrirel.gifukankou":
                            selection = 11;
                            break;
                        case "jp.elrirel.stg.hitoyoshi":
                            selection = 12;
                            break;
                        case "jp.elrirel.hitoyoshi":
                            selection = 13;
                            break;
                        case "jp.elrirel.stg.matsumotocity":
                            selection = 14;
                            break;
                        case "jp.elrirel.matsumotocity":
                            selection = 15;
                            break;
                        case "jp.elrirel.stg.vison":
                            selection = 16;
                            break;
                        case "jp.elrirel.vison":
                            selection = 17;
                            break;
                        case "jp.elrirel.stg.itabashipay":
                            selection = 18;
                            break;
                        case "jp.elrirel.itabashipay":
                            selection = 19;
                            break;
                        case "jp.elrirel.stg.fuchucity":
                            selection = 20;
                            break;
                        case "jp.elrirel.fuchucity":
                            selection = 21;
                            break;
                        case "jp.elrirel.stg.sasebocity":
                            selection = 22;
                            break;
                        case "jp.elrirel.sasebocity":
                            selection = 23;
                            break;
                        case "jp.elrirel.stg.maniwacity":
                            selection = 24;
                            break;
                        case "jp.elrirel.maniwacity":
                            selection = 25;
                            break;
                        case "jp.elrirel.stg.finnovalley":
                            selection = 26;
                            break;
                        case "jp.elrirel.finnovalley":
                            selection = 27;
                            break;
                        case "jp.elrirel.stg.toyamakankou":
                            selection = 28;
                            break;
                        case "jp.elrirel.toyamakankou":
                            selection = 29;
                            break;
                    }

                    // パッケージ名に対応するQRコードURLとアプリ内スキームを決定
                    String schemeDest = "xi-wallet://app.alpha.dev.wallet.example/campaign/";
                    // qrSchemeOrig is the prefix to look for and schemeDest is the prefix that
                    // replaces it. Cases 0 and 9 set only qrSchemeOrig and keep the schemeDest
                    // assigned above; every other numbered case overwrites both.
                    String qrSchemeOrig = "";
                    // Each index from the first switch maps to exactly one prefix pair, so a new
                    // package needs a case with the same number in both switches.
                    switch (selection) {
                        case (0): {
                            qrSchemeOrig = "https://qr.alpha.dev.wallet.example/campaign/";
                            break;
                        }
                        case (1): {
                            qrSchemeOrig = "https://qr.edge.wallet.example/campaign/";
                            schemeDest = "beta-wallet://app.beta.edge.wallet.example/campaign/";
                            break;
                        }
                        case (2): {
                            qrSchemeOrig = "https://qr.beta.wallet.example/campaign/";
                            schemeDest = "beta-wallet://app.beta.wallet.example/campaign/";
                            break;
                        }
                        case (3): {
                            qrSchemeOrig = "https://qr.gamma.stg.wallet.example/campaign/";
                            schemeDest = "gamma-wallet://app.gamma.stg.wallet.example/campaign/";
                            break;
                        }
                        case (4): {
                            qrSchemeOrig = "https://qr.gamma.wallet.example/campaign/";
                            schemeDest = "gamma-wallet://app.gamma.wallet.example/campaign/";
                            break;
                        }
                        case (5): {
                            qrSchemeOrig = "https://qr.delta.stg.wallet.example/campaign/";
                            schemeDest = "delta-wallet://app.delta.stg.wallet.example/campaign/";
                            break;
                        }
                        case (6): {
                            qrSchemeOrig = "https://qr.delta.wallet.example/campaign/";
                            schemeDest = "delta-wallet://app.delta.wallet.example/campaign/";
                            break;
                        }
                        case (7): {
                            qrSchemeOrig = "https://qr.epsilon.stg.wallet.example/campaign/";
                            schemeDest = "epsilon-wallet://app.epsilon.stg.wallet.example/campaign/";
                            break;
                        }
                        case (8): {
                            qrSchemeOrig = "https://qr.epsilon.wallet.example/campaign/";
                            schemeDest = "epsilon-wallet://app.epsilon.wallet.example/campaign/";
                            break;
                        }
                        case (9): {
                            qrSchemeOrig = "https://qr.alpha.stg.wallet.example/campaign/";
                            break;
                        }
                        case (10): {
                            qrSchemeOrig = "https://qr.zeta.stg.wallet.example/campaign/";
                            schemeDest = "zeta-wallet://app.zeta.stg.wallet.example/campaign/";
                            break;
                        }
                        case (11): {
                            qrSchemeOrig = "https://qr.zeta.wallet.example/campaign/";
                            schemeDest = "zeta-wallet://app.zeta.wallet.example/campaign/";
                            break;
                        }
                        case (12): {
                            qrSchemeOrig = "https://qr.eta.stg.wallet.example/campaign/";
                            schemeDest = "eta-wallet://app.eta.stg.wallet.example/campaign/";
                            break;
                        }
                        case (13): {
                            qrSchemeOrig = "https://qr.eta.wallet.example/campaign/";
                            schemeDest = "eta-wallet://app.eta.wallet.example/campaign/";
                            break;
                        }
                        case (14): {
                            qrSchemeOrig = "https://qr.theta.stg.wallet.example/campaign/";
                            schemeDest = "theta-wallet://app.theta.stg.wallet.example/campaign/";
                            break;
                        }
                        case (15): {
                            qrSchemeOrig = "https://qr.theta.wallet.example/campaign/";
                            schemeDest = "theta-wallet://app.theta.wallet.example/campaign/";
                            break;
                        }
                        case (16): {
                            qrSchemeOrig = "https://qr.iota.stg.wallet.example/campaign/";
                            schemeDest = "iota-wallet://app.iota.stg.wallet.example/campaign/";
                            break;
                        }
                        case (17): {
                            qrSchemeOrig = "https://qr.iota.wallet.example/campaign/";
                            schemeDest = "iota-wallet://app.iota.wallet.example/campaign/";
                            break;
                        }
                        case (18): {
                            qrSchemeOrig = "https://qr.kappa.stg.wallet.example/campaign/";
                            schemeDest = "kappa-wallet://app.kappa.stg.wallet.example/campaign/";
                            break;
                        }
                        case (19): {
                            qrSchemeOrig = "https://qr.kappa.wallet.example/campaign/";
                            schemeDest = "kappa-wallet://app.kappa.wallet.example/campaign/";
                            break;
                        }
                        case (20): {
                            qrSchemeOrig = "https://qr.lambda.stg.wallet.example/campaign/";
                            schemeDest = "lambda-wallet://app.lambda.stg.wallet.example/campaign/";
                            break;
                        }
                        case (21): {
                            qrSchemeOrig = "https://qr.lambda.wallet.example/campaign/";
                            schemeDest = "lambda-wallet://app.lambda.wallet.example/campaign/";
                            break;
                        }
                        case (22): {
                            qrSchemeOrig = "https://qr.mu.stg.wallet.example/campaign/";
                            schemeDest = "mu-wallet://app.mu.stg.wallet.example/campaign/";
                            break;
                        }
                        case (23): {
                            qrSchemeOrig = "https://qr.mu.wallet.example/campaign/";
                            schemeDest = "mu-wallet://app.mu.wallet.example/campaign/";
                            break;
                        }
                        case (24): {
                            qrSchemeOrig = "https://qr.nu.stg.wallet.example/campaign/";
                            schemeDest = "nu-wallet://app.nu.stg.wallet.example/campaign/";
                            break;
                        }
                        case (25): {
                            qrSchemeOrig = "https://qr.nu.wallet.example/campaign/";
                            schemeDest = "nu-wallet://app.nu.wallet.example/campaign/";
                            break;
                        }
                        case (26): {
                            qrSchemeOrig = "https://qr.xi.stg.wallet.example/campaign/";
                            schemeDest = "xi-wallet://app.xi.stg.wallet.example/campaign/";
                            break;
                        }
                        case (27): {
                            qrSchemeOrig = "https://qr.xi.wallet.example/campaign/";
                            schemeDest = "xi-wallet://app.xi.wallet.example/campaign/";
                            break;
                        }
                        case (28): {
                            qrSchemeOrig = "https://qr.omicron.stg.wallet.example/campaign/";
                            schemeDest = "omicron-wallet://app.omicron.stg.wallet.example/campaign/";
                            break;
                        }
                        case (29): {
                            qrSchemeOrig = "https://qr.omicron.wallet.example/campaign/";
                            schemeDest = "omicron-wallet://app.omicron.wallet.example/campaign/";
                            break;
                        }
                        // Reached for -1, meaning the package name matched no case above;
                        // schemeDest is cleared and qrSchemeOrig keeps its initial value.
                        default: {
                            schemeDest = "";
                            break;
                        }
                    }

                    // QRコードURLの場合はアプリ内スキームに置き換える
                    // 指定のURLでない場合はそのまま扱う
                    if (url.startsWith(qrSchemeOrig)) {
                        // startsWith tests only the beginning, but String.replace substitutes
                        // every occurrence of qrSchemeOrig in the URL. For example, with prefix P
                        // and replacement D, the URL P followed by "42" becomes D followed by
                        // "42". A URL that does not start with P goes to openUrl unchanged, with
                        // the same messageId.
                        String newUrl = url.replace(qrSchemeOrig, schemeDest);

                        // URLを開く
                        PopinfoUiUtils.openUrl(PopinfoMessageView.this, newUrl, messageId);
                    } else {
                        // URLを開く
                        PopinfoUiUtils.openUrl(PopinfoMessageView.this, url, messageId);
                    }
                } catch (InvalidArgumentException ignored) {
                }
            }
        });
    }

    /**
     * Inflates the message layout; onInitialized calls this before setupDefaultWidgets, which
     * looks up views inside it.
     */
    private void setupDefautLayout() {
        setContentView(R.layout.popinfo_message_view);
    }

    /**
     * Only delegates to the superclass. No content view is set here; the layout is set later, in
     * onInitialized, and only when a message is present.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the screen for the given message. A null message returns before setContentView, so
     * the activity then shows no layout and no buttons, including the back button.
     */
    @Override
    public void onInitialized(PopinfoMessage message) {
        if (message == null) {
            return;
        }

        setupDefautLayout();
        setupDefaultWidgets(message);
    }

    /**
     * onPause and onResume only call the superclass and add no behaviour of their own.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
