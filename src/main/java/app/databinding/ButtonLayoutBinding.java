/*
 * Holds a button and its ConstraintLayout for a small included layout, and exposes each view under
 * several field names that all point at the same two instances.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonLayoutBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final android.widget.Button button;
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layout;
  /** The included layout's root, under the name the screens use. */
  public final androidx.constraintlayout.widget.ConstraintLayout contents;
  public final android.widget.Button retryButton;
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  public ButtonLayoutBinding(Object _bindingComponent, View _root,
      android.widget.Button button, androidx.constraintlayout.widget.ConstraintLayout layout) {
    super(0, _root, _bindingComponent);
    this.button = button;
    this.layout = layout;
    // contents and container both alias layout, and retryButton aliases button; none of these
    // alias fields is marked non-null.
    this.contents = layout;
    this.retryButton = button;
    this.container = layout;
  }
}
