package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import jp.elrirel.wallet.presentation.component.WebViewWithScrollListener;

/**
 * Base for a web page with agreement checkbox, action button and loading progress bar.
 */
public abstract class WebProgressBinding extends ViewDataBinding {
  public final Button actionButton;

  public final CheckBox agreeCheckBox;

  public final ProgressBar progressBar;

  public final WebViewWithScrollListener webView;

  public WebProgressBinding(Object bindingComponent, View root_, Button actionButton,
      CheckBox agreeCheckBox, ProgressBar progressBar, WebViewWithScrollListener webView) {
    // No observable fields; the views are only driven from code.
    super(0, root_, bindingComponent);
    this.actionButton = actionButton;
    this.agreeCheckBox = agreeCheckBox;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  /** The progress bar under the name the terms screen reads. */
  public ProgressBar getProgressbar() {
    return progressBar;
  }

  /** The agree button (the action button of the terms screen). */
  public Button getAgreeButton() {
    return actionButton;
  }

  /** The agree check box under the name the scroll callback reads. */
  public CheckBox getCheckAgree() {
    return agreeCheckBox;
  }
}
