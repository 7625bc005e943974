/*
 * Abstract binding that holds a checkbox, a button, a WebView and a progress bar as final fields,
 * each stored once from the constructor's arguments. Subclasses pick the views and supply the
 * binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class WebViewCheckBinding extends ViewDataBinding {

    public final android.widget.CheckBox agreeCheckBox;

    public final android.widget.Button submitButton;

    public final android.webkit.WebView webView;

    public final android.widget.ProgressBar progressBar;

    public WebViewCheckBinding(Object _bindingComponent, View root
        , android.widget.CheckBox agreeCheckBox
        , android.widget.Button submitButton
        , android.webkit.WebView webView
        , android.widget.ProgressBar progressBar
    ) {
        super(0, root, _bindingComponent);
        this.agreeCheckBox = agreeCheckBox;
        this.submitButton = submitButton;
        this.webView = webView;
        this.progressBar = progressBar;
    }
}
