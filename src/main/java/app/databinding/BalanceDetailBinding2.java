/*
 * Holds typed references to eleven views of a balance-detail layout as final fields, so subclasses
 * and callers can reach them without looking them up. It binds nothing itself. The constructor
 * passes 0 observable local fields to ViewDataBinding and stores each argument in the field of the
 * same name.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Abstract, so a subclass supplies the binding logic and decides which views fill each constructor
 * parameter.
 */
public abstract class BalanceDetailBinding2 extends ViewDataBinding {

  public final TextView titleText;


  public final Button primaryButton;


  public final Button secondaryButton;


  public final RecyclerView recyclerView;


  public final Button actionButton;


  public final TextView balanceText;


  public final TextView dateText;


  public final TextView amountText;


  public final TextView noteText;


  public final NestedScrollView scrollView;


  public final LinearProgressIndicator progressIndicator;


  /**
   * Arguments are stored exactly as given and in this order. A null argument leaves that field
   * null for the binding's lifetime, because every field is final.
   */
  public BalanceDetailBinding2(Object _bindingComponent, View root
      , TextView titleText, Button primaryButton, Button secondaryButton
      , RecyclerView recyclerView, Button actionButton, TextView balanceText, TextView dateText
      , TextView amountText, TextView noteText, NestedScrollView scrollView
      , LinearProgressIndicator progressIndicator) {
    // The 0 tells ViewDataBinding that this binding tracks no observable local fields.
    super(_bindingComponent, root, 0);
    this.titleText = titleText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
    this.balanceText = balanceText;
    this.dateText = dateText;
    this.amountText = amountText;
    this.noteText = noteText;
    this.scrollView = scrollView;
    this.progressIndicator = progressIndicator;
  }
}
