/*
 * Holds the image and toolbar views of an app bar layout for callers to use directly, and exposes
 * the same image a second time as completeAnimation.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AppBarImageBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final android.widget.ImageView imageView;
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.Toolbar topBackGround;
  /** The completion animation image (imageView) under the name the acquisition callbacks read. */
  @androidx.annotation.NonNull
  public final android.widget.ImageView completeAnimation;

  public AppBarImageBinding(Object _bindingComponent, View _root,
      android.widget.ImageView imageView, androidx.appcompat.widget.Toolbar topBackGround) {
    super(0, _root, _bindingComponent);
    this.imageView = imageView;
    this.topBackGround = topBackGround;
    // This is the same ImageView instance as imageView, so anything done through completeAnimation
    // shows on imageView too.
    this.completeAnimation = imageView;
  }
}
