/*
 * Holds the views of a toolbar list screen and, in the constructor, fills a second set of fields
 * that name the same view objects: divider as border, list as historiesRecyclerView, titleText as
 * noDataLabel, subtitleText as overview and loadingBar as progressbar.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListToolbarBinding extends ViewDataBinding {
  public final View divider;

  public final ImageButton backButton;

  public final RecyclerView list;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ProgressBar loadingBar;

  public final Toolbar toolbar;

  /** The same views under their layout ids (activity_simple_transaction_history). */
  public final View border;
  public final RecyclerView historiesRecyclerView;
  public final TextView noDataLabel;
  public final TextView overview;
  public final ProgressBar progressbar;

  public ListToolbarBinding(Object _bindingComponent, View _root,
      View divider, ImageButton backButton, RecyclerView list, TextView titleText,
      TextView subtitleText, ProgressBar loadingBar, Toolbar toolbar) {
    super(0, _root, _bindingComponent);
    this.divider = divider;
    // Each alias is assigned the same reference as its counterpart, so both names always reach one
    // view and there is no copy to keep in sync.
    this.border = divider;
    this.historiesRecyclerView = list;
    this.noDataLabel = titleText;
    this.overview = subtitleText;
    this.progressbar = loadingBar;
    this.backButton = backButton;
    this.list = list;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.loadingBar = loadingBar;
    this.toolbar = toolbar;
  }
}
