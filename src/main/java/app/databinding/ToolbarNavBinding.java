/*
 * Abstract base keeping a toolbar and its navigation image button, with no observable fields. The
 * constructor stores each argument as the field of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarNavBinding extends ViewDataBinding {
  public final ImageButton navButton;

  public final Toolbar toolbar;

  public ToolbarNavBinding(Object _bindingComponent, View _root,
      ImageButton navButton, Toolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.navButton = navButton;
    this.toolbar = toolbar;
  }
}
