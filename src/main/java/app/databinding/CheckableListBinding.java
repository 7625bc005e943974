/*
 * Holds the check box and recycler view of a checkable list layout for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CheckableListBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final CheckBox checkBox;

  public final RecyclerView recyclerView;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Stores the two views as given; the root and component go to the base binding.
   */
  public CheckableListBinding(Object bindings, View root, CheckBox checkBox, RecyclerView recyclerView) {
    super(0, root, bindings);
    this.checkBox = checkBox;
    this.recyclerView = recyclerView;
  }
}
