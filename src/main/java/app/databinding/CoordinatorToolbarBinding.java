/*
 * Abstract base holding a close button, coordinator layout and toolbar, with no observable fields.
 * The constructor's parameter named backButton is the one stored as btnClose.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CoordinatorToolbarBinding extends ViewDataBinding {
  public final ImageButton btnClose;

  public final CoordinatorLayout coordinatorLayout;

  public final Toolbar toolbar;

  public CoordinatorToolbarBinding(Object _bindingComponent, View _root,
      ImageButton backButton, CoordinatorLayout coordinatorLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, 0);
    // The argument passed as backButton becomes btnClose.
    this.btnClose = backButton;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbar = toolbar;
  }
}
