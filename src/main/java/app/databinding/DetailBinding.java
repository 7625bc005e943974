/*
 * Abstract base for a detail layout holding twelve view references and two bound values.
 * Subclasses pass every view through the constructor and implement the two setters that store a
 * Merchant2 history item and a UrlPaymentInfo summary.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Merchant2;
import app.model.UrlPaymentInfo;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class DetailBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  public final Button actionButton;

  public final TextView amountText;

  public final ImageView arrowView;

  public final TextView dateText;

  public final Group detailGroup;

  public final ImageView iconView;

  public final TextView labelText;

  public final TextView memoText;

  public final RecyclerView recyclerView;

  public final TextView subtitleText;

  public final SwitchMaterial toggleSwitch;

  public final TextView titleText;

  /**
   * Holds the value set through setBalanceSummary; this class only declares it.
   */
  public UrlPaymentInfo mBalanceSummary;

  /**
   * Holds the value set through setHistoryItem; this class only declares it.
   */
  public Merchant2 mHistoryItem;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * The twelve views come in this order: recyclerView first, then actionButton, title, subtitle,
   * date, amount, memo, icon, arrow, label, switch and group. The order differs from the field
   * order, so a subclass must match it slot by slot.
   */
  public DetailBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, Button actionButton, TextView titleText, TextView subtitleText,
      TextView dateText, TextView amountText, TextView memoText, ImageView iconView,
      ImageView arrowView, TextView labelText, SwitchMaterial toggleSwitch, Group detailGroup) {
    // The 0 is the count of observable local fields, matching LOCAL_FIELD_COUNT.
    super(0, _root, _bindingComponent);
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.amountText = amountText;
    this.memoText = memoText;
    this.iconView = iconView;
    this.arrowView = arrowView;
    this.labelText = labelText;
    this.toggleSwitch = toggleSwitch;
    this.detailGroup = detailGroup;
  }

  public abstract void setHistoryItem(Merchant2 historyItem);

  public abstract void setBalanceSummary(UrlPaymentInfo balanceSummary);
}
