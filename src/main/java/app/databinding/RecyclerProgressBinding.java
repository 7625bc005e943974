/*
 * Abstract binding that holds a nested ButtonLayoutBinding, a RecyclerView and a ProgressBar, each
 * exposed under two field names.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerProgressBinding extends ViewDataBinding {
  public static final int NO_STATE = 0;

  public final ButtonLayoutBinding headerView;

  public final RecyclerView itemList;

  public final ProgressBar progressBar;

  /** The same views under their layout ids (fragment_transaction_history_label_select). */
  public final ButtonLayoutBinding errorArea;
  public final RecyclerView labelList;
  public final ProgressBar progressbar;

  public RecyclerProgressBinding(Object _bindingComponent, View _root,
      ButtonLayoutBinding headerView, RecyclerView itemList, ProgressBar progressBar) {
    super(1, _root, _bindingComponent);
    this.headerView = headerView;
    this.itemList = itemList;
    this.progressBar = progressBar;
    // These three fields receive the same arguments as the three above, so both names reach one
    // object. Both assignments must change together if the constructor changes.
    this.errorArea = headerView;
    this.labelList = itemList;
    this.progressbar = progressBar;
  }
}
