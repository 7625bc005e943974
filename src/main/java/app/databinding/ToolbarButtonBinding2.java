/*
 * Abstract binding that stores a back ImageButton and a Toolbar in final fields, set once by the
 * constructor in that order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarButtonBinding2 extends ViewDataBinding {
  public final ImageButton backButton;

  public final Toolbar toolbar;

  public ToolbarButtonBinding2(Object _bindingComponent, View _root,
      ImageButton backButton, Toolbar toolbar) {
    super(0, _root, _bindingComponent);
    this.backButton = backButton;
    this.toolbar = toolbar;
  }
}
