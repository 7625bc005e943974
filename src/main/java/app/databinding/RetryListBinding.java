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

  /** The no-list hint (titleText) under the name the search result callbacks read. */
  public final TextView noListHintText;

  /** The vertical merchant list (recyclerView) under the name the callbacks read. */
  public final RecyclerView verticalMerchantListView;

  /** The result count title (messageText) under the name the callbacks read. */
  public final TextView countText;

  /** The header button that hides the sheet (retryButton) under the name the callbacks read. */
  public final Button resultHeader;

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
    this.noListHintText = titleText;
    this.verticalMerchantListView = recyclerView;
    this.countText = messageText;
    this.resultHeader = retryButton;
  }
}
