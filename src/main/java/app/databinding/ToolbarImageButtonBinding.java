/*
 * Abstract base keeping a toolbar and one image button, with no observable fields. The parameter
 * named button is stored as actionButton.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Subclasses pass the button first, then the toolbar.
 */
public abstract class ToolbarImageButtonBinding extends ViewDataBinding {
  public final ImageButton actionButton;

  public final Toolbar toolbar;

  public ToolbarImageButtonBinding(Object _bindingComponent, View _root,
      ImageButton button, Toolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.actionButton = button;
    this.toolbar = toolbar;
  }
}
