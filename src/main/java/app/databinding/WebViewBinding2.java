/*
 * Abstract holder for a web view screen with a retry button and a progress bar, kept as public
 * final fields. getProgressbar() returns the same progress bar.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.wallet.presentation.component.WebViewWithScrollListener;

public abstract class WebViewBinding2 extends ViewDataBinding {

    @NonNull
    public final Button retryButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebViewWithScrollListener webView;


    public WebViewBinding2(Object _bindingComponent, View _root
        , Button retryButton
        , ProgressBar progressBar
        , WebViewWithScrollListener webView
    
        ) {
        super(0, _root, _bindingComponent);
        this.retryButton = retryButton;
        this.progressBar = progressBar;
        this.webView = webView;
    }

  /** The progress bar under the name the settlement screen reads. */
  public ProgressBar getProgressbar() {
    // Returns the field itself, so callers get the same ProgressBar as progressBar.
    return progressBar;
  }
}
