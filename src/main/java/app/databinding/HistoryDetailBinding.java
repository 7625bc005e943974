/*
 * Abstract binding base for a history detail layout. It holds thirteen view fields, plus ten
 * second names that point at the same view objects. A subclass finds the views, passes them to the
 * constructor and implements the two setters. The getters return whatever mHistory and mViewModel
 * hold.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Merchant2;
import jp.elrirel.wallet.model.History;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

public abstract class HistoryDetailBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final Button actionButton;

  public final Button amountText;

  public final TextView balanceText;

  public final TextView confirmButton;

  public final TextView dateText;

  public final ImageView iconImage;

  public final RecyclerView itemList;

  public final TextView memoInput;

  public final TextView noteText;

  public final ImageView statusIcon;

  public final TextView subtitleText;

  public final ExAppCompatEditText timeText;

  public final TextView titleText;

  /** The same views under their ids in fragment_transaction_history_detail. */
  public final TextView serviceDateText;
  public final TextView typeText;
  public final TextView transactionNumberText;
  public final RecyclerView receiptList;
  public final ImageView labelIconImage;
  public final TextView labelNameText;
  public final ExAppCompatEditText memoText;
  public final ExAppCompatEditText memoEditText;
  public final Button labelChangeButton;
  public final TextView dealerSearchPlacesButton;

  /**
   * Read by getHistory. Nothing in this class writes it, so it stays null until a subclass stores
   * a value.
   */
  public History mHistory;

  public Merchant2 mViewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public HistoryDetailBinding(Object _bindingComponent, View _root, TextView balanceText,
      Button amountText, TextView confirmButton, TextView dateText, TextView memoInput,
      ImageView iconImage, RecyclerView itemList, ExAppCompatEditText timeText, TextView noteText,
      TextView subtitleText, ImageView statusIcon, Button actionButton, TextView titleText) {
    super(0, _root, _bindingComponent);
    this.balanceText = balanceText;
    this.amountText = amountText;
    this.confirmButton = confirmButton;
    this.dateText = dateText;
    this.memoInput = memoInput;
    this.iconImage = iconImage;
    this.itemList = itemList;
    this.timeText = timeText;
    this.noteText = noteText;
    this.subtitleText = subtitleText;
    this.statusIcon = statusIcon;
    this.actionButton = actionButton;
    this.titleText = titleText;
    // Each second name is assigned a view already stored above. A change made through one name is
    // therefore seen through the other; for example, text set on serviceDateText appears on
    // confirmButton.
    this.serviceDateText = confirmButton;
    this.typeText = titleText;
    this.transactionNumberText = noteText;
    this.receiptList = itemList;
    this.labelIconImage = statusIcon;
    this.labelNameText = subtitleText;
    // memoText and memoEditText both refer to timeText, so three fields share one edit text.
    this.memoText = timeText;
    this.memoEditText = timeText;
    this.labelChangeButton = actionButton;
    // amountText is a Button, which is a TextView subclass, so it fits this TextView field.
    this.dealerSearchPlacesButton = amountText;
  }

  /**
   * Implemented by a subclass. getHistory returns mHistory, so it only reflects a value that the
   * implementation stores there.
   */
  public abstract void setHistory(History history);

  public History getHistory() {
    return mHistory;
  }

  public abstract void setViewModel(Merchant2 viewModel);

  public Merchant2 getViewModel() {
    return mViewModel;
  }
}
