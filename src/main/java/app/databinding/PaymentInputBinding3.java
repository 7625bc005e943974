/*
 * Holds the views of the payment confirmation layout and a Merchant2 view model, and offers an
 * inflate helper for that layout. The views are a card with an input field, buttons, a slider and
 * text views. The constructor stores every view under a general name and then again under an
 * id-style name, so each pair of fields points at one view object.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.Merchant2;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;
import jp.elrirel.wallet.presentation.component.SliderButton;

public abstract class PaymentInputBinding3 extends ViewDataBinding {

  public static final int defaultIndex = 0;

  public final Button cancelButton;

  public final Button confirmButton;

  public final CardView inputCard;

  public final ExAppCompatEditText inputField;

  public final Button nextButton;

  public final SliderButton slider;

  public final CardView summaryCard;

  public final LinearLayout footerLayout;

  public final TextView subtitleText;

  public final TextView titleText;

  public final ImageView iconImage;

  public final TextView noteText;

  public final TextView statusText;

  public final TextView amountText;

  public final TextView dateText;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout rootLayout;

  /**
   * Left null by the constructor; concrete subclasses implement setViewModel.
   */
  public Merchant2 mViewModel;

  /** The views of fragment_payment_confirm under their id names. */
  public final CardView paymentConfirmView;
  public final Button backToInput;
  public final TextView practiceOverview;
  public final TextView practiceAmountAttention;
  public final TextView totalAmount;
  public final TextView detailCoin;
  public final ConstraintLayout slideSubmit;
  public final LinearLayout slideComplete;
  public final CardView commentLayout;
  public final ExAppCompatEditText comment;
  public final Button commentSendButton;
  public final TextView commentSendSuccessLabel;

  /**
   * Parameters arrive in a different order from the field declarations, so a caller must follow
   * this signature, not the field list.
   */
  public PaymentInputBinding3(Object _bindingComponent, View _root,
      Button cancelButton, ExAppCompatEditText inputField, CardView inputCard,
      Button confirmButton, TextView subtitleText, Button nextButton, TextView titleText,
      CardView summaryCard, TextView noteText, TextView statusText,
      ConstraintLayout contentLayout, LinearLayout footerLayout, ConstraintLayout rootLayout,
      SliderButton slider, TextView amountText, ImageView iconImage, TextView dateText) {
    super(0, _root, _bindingComponent);
    this.cancelButton = cancelButton;
    this.inputField = inputField;
    this.inputCard = inputCard;
    this.confirmButton = confirmButton;
    this.subtitleText = subtitleText;
    this.nextButton = nextButton;
    this.titleText = titleText;
    this.summaryCard = summaryCard;
    this.noteText = noteText;
    this.statusText = statusText;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.rootLayout = rootLayout;
    this.slider = slider;
    this.amountText = amountText;
    this.iconImage = iconImage;
    this.dateText = dateText;
    // From here each id-style field aliases a field set above. For example, totalAmount and
    // dateText are the same TextView, so a change made through one name shows through the other,
    // and changing a parameter's mapping moves both names at once.
    this.paymentConfirmView = summaryCard;
    this.backToInput = cancelButton;
    this.practiceOverview = statusText;
    this.practiceAmountAttention = noteText;
    this.totalAmount = dateText;
    this.detailCoin = titleText;
    this.slideSubmit = rootLayout;
    this.slideComplete = footerLayout;
    this.commentLayout = inputCard;
    this.comment = inputField;
    this.commentSendButton = confirmButton;
    this.commentSendSuccessLabel = subtitleText;
  }

  public abstract void setViewModel(Merchant2 viewModel);

  /** Inflates fragment_payment_confirm, the layout this binding is for. */
  public static PaymentInputBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.inflate builds the generated binding for the layout, so the library, not
    // this method, decides the returned object's concrete class; with attachToRoot false, root
    // only supplies layout parameters.
    return androidx.databinding.DataBindingUtil.inflate(inflater, jp.elrirel.toyamakankou.R.layout.fragment_payment_confirm, root, attachToRoot);
  }
}
