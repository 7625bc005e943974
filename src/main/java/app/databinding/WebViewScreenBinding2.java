/*
 * Keeps a toolbar with its back button and title text, plus a WebView and its FrameLayout
 * container, as final fields assigned once in the constructor. No data is bound.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewScreenBinding2 extends ViewDataBinding {
  public final ImageButton backButton;

  public final FrameLayout webContainer;

  public final TextView titleText;

  public final Toolbar toolbar;

  public final WebView webView;

  /**
   * No argument is checked for null; each view is stored exactly as given.
   */
  public WebViewScreenBinding2(Object bindingComponent, View root_, ImageButton backButton,
      FrameLayout webContainer, TextView titleText, Toolbar toolbar, WebView webView) {
    super(0, root_, bindingComponent);
    this.backButton = backButton;
    this.webContainer = webContainer;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.webView = webView;
  }
}
