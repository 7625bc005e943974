/*
 * Holds a RecyclerView, an empty-state text view and a progress bar for a list layout. It binds no
 * variables and only keeps the three views handed to its constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListWithProgressBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView itemList;
  @androidx.annotation.NonNull
  public final android.widget.TextView emptyText;
  @androidx.annotation.NonNull
  public final android.widget.ProgressBar progressBar;

  public ListWithProgressBinding(Object _bindingComponent, View _root,
      androidx.recyclerview.widget.RecyclerView itemList, android.widget.TextView emptyText,
      android.widget.ProgressBar progressBar) {
    super(0, _root, _bindingComponent);
    this.itemList = itemList;
    this.emptyText = emptyText;
    this.progressBar = progressBar;
  }

  public static final int DEFAULT_STATE = 0;
}
