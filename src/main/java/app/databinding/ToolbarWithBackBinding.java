/*
 * Holds a toolbar with a title and one image button, plus a FragmentContainerView for the content
 * below it; it binds no data.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ToolbarWithBackBinding extends ViewDataBinding {

  public final ImageButton btnClose;

  public final FragmentContainerView contentContainer;

  public final TextView titleText;

  public final Toolbar toolbar;

  /**
   * Unlike the other toolbar bindings, this constructor takes the root first and the binding
   * component last, and it stores the button given as backButton in btnClose.
   */
  public ToolbarWithBackBinding(View _root, ImageButton backButton, TextView titleText,
      Toolbar toolbar, FragmentContainerView contentContainer, Object _bindingComponent) {
    super(0, _root, _bindingComponent);
    this.btnClose = backButton;
    this.contentContainer = contentContainer;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }
}
