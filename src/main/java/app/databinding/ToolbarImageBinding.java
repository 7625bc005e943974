/*
 * Holds a toolbar screen's back button, image, root layout and toolbar as final fields. The image
 * is exposed a second time as completeAnimation.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarImageBinding extends ViewDataBinding {
  public final ImageButton backButton;

  public final ImageView imageView;

  public final ConstraintLayout rootLayout;

  public final Toolbar toolbar;

  /** The image (the completion animation) under the name the completion observer reads. */
  public final ImageView completeAnimation;

  public ToolbarImageBinding(Object _bindingComponent, View _root, ImageButton backButton,
      ImageView imageView, ConstraintLayout rootLayout, Toolbar toolbar) {
    super(0, _root, _bindingComponent);
    this.backButton = backButton;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    // Same object as imageView, so starting or hiding it through either name affects the one view.
    this.completeAnimation = imageView;
  }
}
