/*
 * Holds a toolbar, its title text and one image button as final references; it binds no data.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarTitleBinding extends ViewDataBinding {

  public final ImageButton btnClose;

  public final TextView titleText;

  public final Toolbar toolbar;

  /**
   * The button arrives as backButton but is stored in btnClose, so both names refer to one view.
   */
  public ToolbarTitleBinding(Object _bindingComponent, View _root,
      ImageButton backButton, TextView titleText, Toolbar toolbar) {
    super(0, _root, _bindingComponent);
    this.btnClose = backButton;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }
}
