/*
 * Holds a name text, a count text and their ConstraintLayout, together with a Category3 field.
 * Concrete subclasses implement setViewModel() to supply the data.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.Category3;

public abstract class SimpleItemBinding extends ViewDataBinding {
  public final TextView countText;

  public final TextView nameText;

  public final ConstraintLayout rootLayout;

  public Category3 mViewModel;

  /**
   * All three views are final and are set only here.
   */
  public SimpleItemBinding(Object bindingComponent, View root_, TextView countText,
      TextView nameText, ConstraintLayout rootLayout) {
    super(0, root_, bindingComponent);
    this.countText = countText;
    this.nameText = nameText;
    this.rootLayout = rootLayout;
  }
  public abstract void setViewModel(Category3 viewModel);
}
