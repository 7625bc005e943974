/*
 * Holds a toolbar and its close button as final references; it binds no data and declares no
 * setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarCloseBinding extends ViewDataBinding {

  public final ImageButton closeButton;

  public final Toolbar toolbar;

  public ToolbarCloseBinding(Object _bindingComponent, View _root,
      ImageButton closeButton, Toolbar toolbar) {
    super(0, _root, _bindingComponent);
    this.closeButton = closeButton;
    this.toolbar = toolbar;
  }
}
