/*
 * Abstract binding that holds three extended floating action buttons, a progress bar, a toolbar
 * and a title text. The constructor only copies the given views into final fields, so the argument
 * order decides which view each field refers to.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class ExtendedFabProgressBinding extends ViewDataBinding {
  public final ExtendedFloatingActionButton primaryButton;

  public final ExtendedFloatingActionButton secondaryButton;

  public final ExtendedFloatingActionButton tertiaryButton;

  public final ProgressBar progressBar;

  /**
   * The fully qualified name refers to the same type as the imported Toolbar.
   */
  public final androidx.appcompat.widget.Toolbar toolbar;

  public final TextView titleText;

  public ExtendedFabProgressBinding(Object _bindingComponent, View _root,
      ExtendedFloatingActionButton primaryButton, ExtendedFloatingActionButton secondaryButton,
      ExtendedFloatingActionButton tertiaryButton, ProgressBar progressBar,
      androidx.appcompat.widget.Toolbar toolbar, TextView titleText) {
    super(0, _root, _bindingComponent);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }
}
