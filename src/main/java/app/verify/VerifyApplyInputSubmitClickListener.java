/*
 * Handles two click targets on the apply-input form, chosen by type. Type 0 opens a list dialog of
 * bank store names whose choice goes to a BankStoreSelectedListener. Any other type collects the
 * form into a DetailModel, stores it in the shared VerifyViewModel's inputData and moves to the
 * confirm screen.
 */
package app.verify;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.dialog.SoftInputClickListener;
import app.model.DetailModel;

import kotlin.collections.MapsKt;

import app.navigation.NavigationHelper;

import java.util.Map;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.verify.VerifyApplyInputFragment;
import jp.elrirel.wallet.presentation.view.verify.VerifyViewModel;

import navigation.NavControllerUtil;

import org.threeten.bp.LocalDate;

public final class VerifyApplyInputSubmitClickListener implements View.OnClickListener {
  public final int type;
  public final VerifyApplyInputFragment fragment;

  public VerifyApplyInputSubmitClickListener(VerifyApplyInputFragment fragment, int type) {
    this.type = type;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    switch (type) {
      case 0: {
        FragmentActivity activity = fragment.requireActivity();
        // The array order is the order the dialog lists the items in.
        String[] bankStoreNames = fragment.getBankStoreNames();
        BankStoreSelectedListener listener = new BankStoreSelectedListener(fragment);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder
            .setTitle(R.string.bank_apply_bank_store_dialog_title)
            .setItems(bankStoreNames, new SoftInputClickListener(1, listener))
            .create().show();
        return;
      }
      default: {
        String lastName = String.valueOf(fragment.binding.secondEditText.getText());
        String firstName = String.valueOf(fragment.binding.thirdEditText.getText());
        // If no birth date was chosen, the fields still hold -1, and that is passed to
        // LocalDate.of here.
        LocalDate birthDate = LocalDate.of(fragment.birthYear, fragment.birthMonth, fragment.birthDay);
        String bankStore = fragment.binding.cancelButton.getText().toString();
        // Reads the current map from bank store name to code held by the fragment.
        Map bankStoreCodes = (Map) fragment.bankStoreCodes.getValue();
        // Kotlin's getValue throws NoSuchElementException when the text on cancelButton is not a
        // key of the map, so a submit needs a store name that the map knows.
        String bankStoreCode = (String) MapsKt.getValue(bankStoreCodes, fragment.binding.cancelButton.getText().toString());
        // The account type is always the ordinary-account string resource; no form field feeds it.
        String accountType = fragment.getString(R.string.bank_apply_ordinary_account);
        String accountNumber = String.valueOf(fragment.binding.firstEditText.getText());
        // Argument order follows the DetailModel constructor: the names, the birth date, the store
        // name and code, then the account type and number.
        DetailModel model = new DetailModel(lastName, firstName, birthDate, bankStore, bankStoreCode, accountType, accountNumber);
        ((VerifyViewModel) fragment.viewModel.getValue()).inputData.setValue(model);
        // inputData is set before navigating, so the model is already in the view model when the
        // confirm destination opens.
        Button applyButton = fragment.binding.btnApply;
        NavigationHelper.navigateSafely(NavControllerUtil.findNavController(applyButton), R.id.action_input_to_confirm);
        return;
      }
    }
  }
}
