package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for a list with a progress bar, a message and a retry button for failed loads.
 */
public abstract class RetryListBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public final Button retryButton;

  public final TextView titleText;

  public final ProgressBar progressBar;

  public final TextView messageText;

  public RetryListBinding(Object _bindingComponent, View _root,
      Button retryButton, TextView messageText, TextView titleText,
      ProgressBar progressBar, RecyclerView recyclerView) {
    // Zero observed local fields; visibility of these views is left to the caller.
    super(0, _root, _bindingComponent);
    this.retryButton = retryButton;
    this.messageText = messageText;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }
}
