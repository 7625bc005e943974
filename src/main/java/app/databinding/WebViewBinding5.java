/*
 * Holds a web page screen's back button, action button, progress bar, text view and WebView as
 * final fields, set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding5 extends ViewDataBinding {
    public WebViewBinding5(Object _bindingComponent, View _root,
            ImageButton backButton, Button actionButton, ProgressBar loadingBar,
            TextView titleText, WebView webView) {
        super(0, _root, _bindingComponent);
        this.backButton = backButton;
        this.actionButton = actionButton;
        // Two parameters are stored under other names: loadingBar becomes progressbar and
        // titleText becomes specialContractLink.
        this.progressbar = loadingBar;
        this.specialContractLink = titleText;
        this.webView = webView;
    }

    public final ImageButton backButton;
    public final Button actionButton;
    public final ProgressBar progressbar;
    public final TextView specialContractLink;
    public final WebView webView;
}
