/*
 * Holds the close and confirm buttons, progress bar, image and toolbar of an image-with-action
 * layout as final fields, set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ImageActionBinding2 extends ViewDataBinding {
  public final ImageButton closeButton;

  public final Button confirmButton;

  public final ProgressBar progressBar;

  public final ImageView imageView;

  public final Toolbar toolbar;

  /**
   * Each view is stored as passed; no field is derived from or aliased to another here.
   */
  public ImageActionBinding2(Object _bindingComponent, View _root, ImageButton closeButton,
      Button confirmButton, ProgressBar progressBar, ImageView imageView, Toolbar toolbar) {
    super(0, _root, _bindingComponent);
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.progressBar = progressBar;
    this.imageView = imageView;
    this.toolbar = toolbar;
  }
}
