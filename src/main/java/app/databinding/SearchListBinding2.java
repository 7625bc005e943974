/*
 * Holds a search-list screen's views as final fields: a check box, recycler view, action button,
 * title, progress bar, search view, message and toolbar. The constructor stores them and gives two
 * of them a second field name.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListBinding2 extends ViewDataBinding {
  public final CheckBox checkBox;

  public final RecyclerView recyclerView;

  public final Button actionButton;

  public final TextView titleView;

  public final ProgressBar progressBar;

  public final SearchView searchView;

  public final TextView messageView;

  public final Toolbar toolbar;

  /** The coupon list (recyclerView) under the name the coupon list callbacks read. */
  public final RecyclerView couponRecyclerView;

  /** The no-data label (titleView) under the name the coupon list callbacks read. */
  public final TextView noDataLabel;

  public SearchListBinding2(Object _bindingComponent, View _root, CheckBox checkBox,
      RecyclerView recyclerView, Button actionButton, TextView titleView, ProgressBar progressBar,
      SearchView searchView, TextView messageView, Toolbar toolbar) {
    super(0, _root, _bindingComponent);
    this.checkBox = checkBox;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.progressBar = progressBar;
    this.searchView = searchView;
    this.messageView = messageView;
    this.toolbar = toolbar;
    // The aliases point at the same objects: adapter or scroll changes through couponRecyclerView
    // show in recyclerView, and noDataLabel's text is titleView's text. Moving a view to another
    // parameter moves its alias with it.
    this.couponRecyclerView = recyclerView;
    this.noDataLabel = titleView;
  }
}
