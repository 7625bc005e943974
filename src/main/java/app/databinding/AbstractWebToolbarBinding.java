/*
 * Exposes the views of a web page screen: a toolbar with a title, a progress bar, a WebView and
 * four ImageButtons.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractWebToolbarBinding extends ViewDataBinding {
    public final ImageButton btnBack;

    public final ImageButton button2;

    public final ProgressBar progressBar;

    public final ImageButton btnNext;

    public final ImageButton button4;

    public final TextView titleLabel;

    public final Toolbar toolbar;

    public final WebView webView;

    public AbstractWebToolbarBinding(Object bindingComponent, View rootView, ImageButton button1, ImageButton button2, ImageButton backButton, ImageButton nextButton, ProgressBar progressBar, TextView titleLabel, Toolbar toolbar, WebView webView) {
        super(0, rootView, bindingComponent);
        // Buttons are stored by position, not by parameter name: the first goes to btnBack, the
        // second to button2, the third (backButton) to btnNext and the fourth (nextButton) to
        // button4.
        this.btnBack = button1;
        this.button2 = button2;
        this.btnNext = backButton;
        this.button4 = nextButton;
        this.progressBar = progressBar;
        this.titleLabel = titleLabel;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
