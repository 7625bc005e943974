/*
 * Keeps a toolbar, its back button and a LinearLayout list container as final fields, with no
 * bound data and no setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarListBinding extends ViewDataBinding {
  public final ImageButton backButton;

  public final LinearLayout listContainer;

  public final Toolbar toolbar;

  /**
   * The parameter order is container, back button, toolbar, which differs from the field order.
   */
  public ToolbarListBinding(Object bindingComponent, View root_, LinearLayout listContainer,
      ImageButton backButton, Toolbar toolbar) {
    super(0, root_, bindingComponent);
    this.listContainer = listContainer;
    this.backButton = backButton;
    this.toolbar = toolbar;
  }
}
