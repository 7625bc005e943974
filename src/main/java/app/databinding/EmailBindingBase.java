/*
 * Holds typed references to the views of an email layout. Each of two text views is stored under
 * two field names so that either name reaches the same view. The constructor renames its
 * arguments: the title text becomes detailText, and the three buttons become the send, subject and
 * mail-to buttons in that order.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class EmailBindingBase extends ViewDataBinding {

  public final TextView detailText;


  public final Button sendButton;


  public final Button subjectButton;


  public final Button mailToButton;


  public final CoordinatorLayout rootLayout;


  public final TextView subjectText;

  /** The subject view again, under the name the subject copy action reads. */
  public final TextView subject;


  public final TextView mailToText;

  /** The address view again, under the name the address copy action reads. */
  public final TextView emailAddress;


  /**
   * Parameter names differ from the fields they fill, so the order of arguments, not their names,
   * decides which view each field holds.
   */
  public EmailBindingBase(Object _bindingComponent, View root
      , TextView titleText, Button firstButton, Button secondButton
      , Button thirdButton, CoordinatorLayout rootLayout, TextView messageText
      , TextView footerText) {
    // The 0 tells ViewDataBinding that no observable local fields are tracked.
    super(_bindingComponent, root, 0);
    this.detailText = titleText;
    this.sendButton = firstButton;
    this.subjectButton = secondButton;
    this.mailToButton = thirdButton;
    this.rootLayout = rootLayout;
    this.subjectText = messageText;
    // subject and subjectText point to the same view, so text set through one shows through the
    // other.
    this.subject = messageText;
    this.mailToText = footerText;
    // mailToText and emailAddress share the footer view in the same way.
    this.emailAddress = footerText;
  }
}
