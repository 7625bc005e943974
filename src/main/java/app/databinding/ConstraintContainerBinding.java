/*
 * Base binding that exposes a layout's ConstraintLayout as container; ProgressOverlayBinding2
 * passes its root view here, so in that subclass container is the root itself.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintContainerBinding extends ViewDataBinding {

  public static final int defaultIndex = 0;

  public final ConstraintLayout container;

  public ConstraintContainerBinding(Object _bindingComponent, View _root,
      ConstraintLayout container) {
    super(0, _root, _bindingComponent);
    this.container = container;
  }
}
