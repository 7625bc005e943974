package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the reload form; unlike the other bases it observes one field, so subclasses must
 * handle its changes.
 */
public abstract class ReloadFormBinding extends ViewDataBinding {
  /**
   * Index of the single observed field, matching the count of 1 passed to super.
   */
  public static final int FIELD_ID = 0;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView merchantText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView unitText;

  /**
   * A nested binding held as a field despite its name.
   */
  @NonNull
  public final FlashTextBinding reloadInfoArea;

  /**
   * The submit button is the last parameter though declared earlier; subclasses must pass it last.
   */
  public ReloadFormBinding(Object _bindingComponent, View _root,
      TextView amountText, TextView balanceText, TextView hintText, TextView merchantText,
      TextView noteText, TextView titleText, TextView unitText, FlashTextBinding viewModel,
      Button submitButton) {
    super(_bindingComponent, _root, 1);
    this.amountText = amountText;
    this.balanceText = balanceText;
    this.hintText = hintText;
    this.merchantText = merchantText;
    this.noteText = noteText;
    this.titleText = titleText;
    this.unitText = unitText;
    this.reloadInfoArea = viewModel;
    this.submitButton = submitButton;
  }

  public static ReloadFormBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, jp.elrirel.toyamakankou.R.layout.fragment_reload_request, root, attachToRoot);
  }
}
