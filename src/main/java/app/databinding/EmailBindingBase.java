package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base holder for an email layout with three buttons; subclasses pass the views in this order.
 */
public abstract class EmailBindingBase extends ViewDataBinding {

  public final TextView titleText;


  public final Button firstButton;


  public final Button secondButton;


  public final Button thirdButton;


  public final CoordinatorLayout rootLayout;


  public final TextView messageText;


  public final TextView footerText;


  public EmailBindingBase(Object _bindingComponent, View root
      , TextView titleText, Button firstButton, Button secondButton
      , Button thirdButton, CoordinatorLayout rootLayout, TextView messageText
      , TextView footerText) {
    // The 0 means no observable fields are watched.
    super(_bindingComponent, root, 0);
    this.titleText = titleText;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.rootLayout = rootLayout;
    this.messageText = messageText;
    this.footerText = footerText;
  }
}
