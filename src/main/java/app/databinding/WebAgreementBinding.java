/*
 * Abstract binding for an agreement page: a web view with a scroll listener, an agree check box,
 * an agree button and a progress bar, with getProgressbar returning the same progress bar field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import jp.elrirel.wallet.presentation.component.WebViewWithScrollListener;

public abstract class WebAgreementBinding extends ViewDataBinding {
    public final Button agreeButton;
    public final CheckBox agreeCheckBox;
    public final ProgressBar progressBar;
    public final WebViewWithScrollListener webView;

    public WebAgreementBinding(Object obj, View view, Button button, CheckBox checkBox, ProgressBar progressBar, WebViewWithScrollListener webViewWithScrollListener) {
        // The trailing 0 is the count of observed local fields; none here.
        super(obj, view, 0);
        this.agreeButton = button;
        this.agreeCheckBox = checkBox;
        this.progressBar = progressBar;
        this.webView = webViewWithScrollListener;
    }

  /** The progress bar under the name the notice screen reads. */
  public ProgressBar getProgressbar() {
    return progressBar;
  }
}
