/*
 * Abstract base for the reload request screen's binding. It holds seven text views, a submit
 * button and a nested FlashTextBinding, and declares one observable field to ViewDataBinding. The
 * static inflate method inflates the fragment_reload_request layout through DataBindingUtil, which
 * yields the subclass bound to it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ReloadFormBinding extends ViewDataBinding {
  /**
   * The id of the single observable field that the super call's count of 1 declares.
   */
  public static final int FIELD_ID = 0;

  /** Slots as ReloadConfirmBinding2 passes them: merchant_name, nickname, onetime_pass1..4, reload_amount. */
  @NonNull
  public final TextView merchantNameText;

  @NonNull
  public final TextView walletNameText;

  @NonNull
  public final TextView firstDigit;

  @NonNull
  public final TextView secondDigit;

  @NonNull
  public final TextView thirdDigit;

  @NonNull
  public final TextView fourthDigit;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final FlashTextBinding viewModel;

  public ReloadFormBinding(Object _bindingComponent, View _root,
      TextView amountText, TextView balanceText, TextView hintText, TextView merchantText,
      TextView noteText, TextView titleText, TextView unitText, FlashTextBinding viewModel,
      Button submitButton) {
    super(_bindingComponent, _root, 1);
    // Each field takes the argument in the same position, not the one with a matching name:
    // amountText goes to merchantNameText, balanceText to walletNameText, and so on, ending with
    // unitText into amountText.
    this.merchantNameText = amountText;
    this.walletNameText = balanceText;
    this.firstDigit = hintText;
    this.secondDigit = merchantText;
    this.thirdDigit = noteText;
    this.fourthDigit = titleText;
    this.amountText = unitText;
    // The nested FlashTextBinding is stored as viewModel and returned by getReloadInfoArea.
    this.viewModel = viewModel;
    this.submitButton = submitButton;
  }

  /** The nested binding under the name the reload request screen reads. */
  public FlashTextBinding getReloadInfoArea() {
    return viewModel;
  }

  public static ReloadFormBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.inflate is generic, so its result is typed by the return type; attachToRoot
    // is passed through unchanged.
    return androidx.databinding.DataBindingUtil.inflate(inflater, jp.elrirel.toyamakankou.R.layout.fragment_reload_request, root, attachToRoot);
  }
}
