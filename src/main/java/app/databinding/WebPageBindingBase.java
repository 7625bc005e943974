/*
 * Abstract binding holder for a page that shows a web view under a toolbar. A subclass passes in
 * the inflated views, and the constructor stores them unchanged. The screen then reaches the back
 * button, title, progress container and web view through these final fields rather than by id
 * lookups.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the web page screen: toolbar with title and close button, the web view and its progress area.
 */
public abstract class WebPageBindingBase extends ViewDataBinding {
    public final ImageButton backButton;
    public final FrameLayout progressbarArea;
    public final TextView titleText;
    public final Toolbar toolbar;
    public final WebView webview;

    public WebPageBindingBase(Object _bindingComponent, View _root, ImageButton backButton, FrameLayout progressbarArea, TextView titleText, Toolbar toolbar, WebView webview) {
        super(0, _root, _bindingComponent);
        this.backButton = backButton;
        this.progressbarArea = progressbarArea;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.webview = webview;
    }
}
