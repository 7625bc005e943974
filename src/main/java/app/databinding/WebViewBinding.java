/*
 * Abstract binding holder for a screen that combines a web view, a progress bar, a link button and
 * a next control held as a CardView. The constructor stores each view it is given in a final
 * public field and does no other work.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the terms web view with its link and next buttons.
 */
public abstract class WebViewBinding extends ViewDataBinding {
    public final CardView btnNext;
    public final ProgressBar progressbar;
    public final Button termLinkButton;
    public final WebView webView;

    public WebViewBinding(Object _bindingComponent, View _root, CardView btnNext, ProgressBar progressbar, Button termLinkButton, WebView webView) {
        super(0, _root, _bindingComponent);
        this.btnNext = btnNext;
        this.progressbar = progressbar;
        this.termLinkButton = termLinkButton;
        this.webView = webView;
    }
}
