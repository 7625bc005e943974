/*
 * Holds a web page screen's progress bar, extended floating action button, toolbar and WebView for
 * subclasses to bind. All four fields are final and set once here.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class WebViewBinding3 extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final ExtendedFloatingActionButton actionButton;
    public final Toolbar toolbar;
    public final WebView webView;


    /**
     * The parameter order is progress bar, action button, toolbar, web view, and each is stored in
     * the field of the same type.
     */
    public WebViewBinding3(Object obj, View view, ProgressBar progressBar, ExtendedFloatingActionButton extendedFloatingActionButton, Toolbar toolbar, WebView webView) {
        super(0, view, obj);
        this.progressBar = progressBar;
        this.actionButton = extendedFloatingActionButton;
        this.toolbar = toolbar;
        this.webView = webView;

    }
}
