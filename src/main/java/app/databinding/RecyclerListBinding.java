/*
 * Abstract binding that holds a back button, a RecyclerView for items and a text view named
 * emptyText, each set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {
  public static final int NO_STATE = 0;

  public final Button backButton;

  public final RecyclerView itemList;

  public final TextView emptyText;

  public RecyclerListBinding(Object _bindingComponent, View _root,
      Button backButton, RecyclerView itemList, TextView emptyText) {
    super(0, _root, _bindingComponent);
    this.backButton = backButton;
    this.itemList = itemList;
    this.emptyText = emptyText;
  }
}
