/*
 * Maps a click to one of many screen actions, chosen by the integer clickType fixed at
 * construction and applied to the target object. Each branch casts target to the screen class it
 * expects. Depending on the branch, a click navigates, finishes an activity, shows a confirmation
 * or close dialog, writes a preference value, or starts view-model work through CoroutineLauncher.
 * The two constructor arguments must match: if a branch casts target to a class it is not, the
 * cast throws ClassCastException. Values 0 through 28 each have their own branch, and every other
 * value falls to the default branch.
 */
package app.merchant.search;

import android.content.Context;
import android.content.Intent;
import androidx.navigation.Navigation;
import coroutines.CoroutineLauncher;
import androidx.core.content.ContextCompat;
import org.threeten.bp.format.DateTimeFormatter;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.norrerex.BankingReloadFragment;
import app.norrerex.ReloadSubmitHandler;
import androidx.navigation.fragment.NavHostFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import app.databinding.BaseScreenBinding;
import app.databinding.CoordinatorToolbarBinding;
import app.databinding.AmountFormBinding;
import app.databinding.FormInputBinding;
import app.dialog.DialogItemClickListener;
import app.dialog.ErrorDialog;
import app.dispatch.PincodeResetSaveContinuation;
import app.dispatch.PincodeSettingSaveContinuation;
import app.format.AmountFormatter;
import app.listeners.BundleUtils;
import app.listeners.LoadingDialog;
import app.model.Merchant2;
import app.model.Pincode;
import app.model.ReloadAmount;
import app.observers.BalanceDetailAction;
import app.secure.AppConfig;
import app.receive.ReceiveMoneyFragment;
import app.receive.ReceiveRequestFragment;
import app.receive.RefreshReceiveCoroutine;
import app.refund.RefundApplyConfirmListener;
import app.refund.RefundApplyFormFragment;
import app.refund.RefundSearchTypeListener;
import app.reload.ReloadAmountCoroutine;
import app.ticket.acquisition.UsableMerchantsDialog;
import app.ticket.hold.UseHistoryDialogFragment;
import app.wallet.integration.AnalyticsLogger;

import java.util.Collection;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.common.TransactionType;
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantSearchResultFragment;
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantSearchTopFragment;
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantSearchViewModel;
import jp.elrirel.wallet.presentation.view.mynumber.MyNumberPointInfoActivity;
import jp.elrirel.wallet.presentation.view.mynumber.MyNumberPointTutorialActivity;
import jp.elrirel.wallet.presentation.view.payment.PaymentBalanceDetailFragment;
import jp.elrirel.wallet.presentation.view.payment.url.UrlPaymentBalanceDetailFragment;
import jp.elrirel.wallet.presentation.view.payment.utilitybills.ActPayUtilityBillsInputFragment;
import jp.elrirel.wallet.presentation.view.pincode.PincodeActivity;
import jp.elrirel.wallet.presentation.view.pincode.PincodeSettingActivity;
import jp.elrirel.wallet.presentation.view.pincode.PincodeSettingViewModel;
import jp.elrirel.wallet.presentation.view.qr.QrReaderActivity;
import jp.elrirel.wallet.presentation.view.rally.RallyActivity;
import jp.elrirel.wallet.presentation.view.rally.RallyTutorialActivity;
import jp.elrirel.wallet.presentation.view.refund.RefundApplyActivity;
import jp.elrirel.wallet.presentation.view.refund.RefundHistoryActivity;
import jp.elrirel.wallet.presentation.view.reload.ReloadInputFragment;
import jp.elrirel.wallet.presentation.view.reload.ReloadViewModel;
import jp.elrirel.wallet.presentation.view.reload.bank.BankingReloadActivity;
import jp.elrirel.wallet.presentation.view.reload.card.CardReloadActivity;
import jp.elrirel.wallet.presentation.view.reload.gift.GiftResultActivity;
import jp.elrirel.wallet.presentation.view.reload.evvenex.MinaBankingReloadConfirmFragment;
import jp.elrirel.wallet.presentation.view.reload.evvenex.MinaBankingReloadInputFragment;
import jp.elrirel.wallet.presentation.view.reload.sevenbank.SevenBankOperationActivity;
import jp.elrirel.wallet.presentation.view.remittance.receive.ReceiveActivity;
import jp.elrirel.wallet.presentation.view.remittance.receive.ReceiveViewModel;
import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferSelectActivity;
import jp.elrirel.wallet.presentation.view.start.SettlementActivity;
import jp.elrirel.wallet.presentation.view.start.SettlementViewModel;
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionCompleteFragment;
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionDetailFragment;
import jp.elrirel.wallet.presentation.view.ticket.hold.HoldTicketActivity;
import jp.elrirel.wallet.presentation.view.ticket.hold.HoldTicketViewModel;
import jp.elrirel.wallet.presentation.view.ticket.hold.UseTicketCompleteFragment;

/**
 * Holds no state beyond its two final fields, so one instance can be set on a view and clicked any
 * number of times with the same effect each time.
 */
public final class ScreenClickListener implements View.OnClickListener {
   public final int clickType;
   public final Object target;

   /**
    * Nothing is checked here. clickType and target are only read when onClick runs, so a
    * mismatched pair goes unnoticed until the first click.
    */
   public ScreenClickListener(int clickType, Object target) {
      this.clickType = clickType;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      // valid starts true on every click. Branches 2 and 14 clear it to record that an earlier
      // check ruled out the follow-up step.
      boolean valid = true;
      switch (this.clickType) {
         case 0: {
            MerchantKeywordSearchFragment.SearchAction action = (MerchantKeywordSearchFragment.SearchAction)this.target;
            sg.i_2.e("this$0", action);
            // The whole search is delegated to the Runnable held by the action. Nothing else
            // happens on this click.
            action.searchRunner.run();
            break;
         }
         case 1: {
            MerchantSearchResultFragment fragment = (MerchantSearchResultFragment)this.target;
            int index = MerchantSearchResultFragment.INITIAL_INDEX;
            sg.i_2.e("this$0", fragment);
            // Only the result bottom sheet is hidden. The fragment and its data are left as they
            // are.
            fragment.getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_HIDDEN);
            break;
         }
         case 2: {
            MerchantSearchTopFragment fragment = (MerchantSearchTopFragment)this.target;
            int index = MerchantSearchTopFragment.DEFAULT_INDEX;
            sg.i_2.e("this$0", fragment);
            MerchantSearchViewModel model = fragment.getViewModel();
            Collection results = model.searchResults.getValue();
            // A null value and an empty collection are treated alike, and both leave valid true.
            // Example: with 3 results already held, valid becomes false and no load starts.
            if (results != null && !results.isEmpty()) {
               valid = false;
            }

            // Start loading only when no results are held yet
            if (valid) {
               model.loadAreaLocations();
            }

            // Navigation to the area screen happens on every click of this branch, whether or not
            // loading was started.
            NavHostFragment.findNavController(fragment).navigate(R.id.action_search_top_to_area);
            break;
         }
         case 3: {
            MyNumberPointInfoActivity activity = (MyNumberPointInfoActivity)this.target;
            int index = MyNumberPointInfoActivity.UNUSED_INDEX;
            sg.i_2.e("this$0", activity);
            activity.showReturnDialog();
            break;
         }
         case 4: {
            MyNumberPointTutorialActivity activity = (MyNumberPointTutorialActivity)this.target;
            int index = MyNumberPointTutorialActivity.UNUSED_INDEX;
            sg.i_2.e("this$0", activity);
            TransactionType type = TransactionType.MY_NUMBER_POINT_APPLY_INFO;
            sg.i_2.e("transactionType", type);
            // Starts the info screen with the code of MY_NUMBER_POINT_APPLY_INFO as request code.
            // It then reports -1 (Activity.RESULT_OK) to its own caller and finishes, so the
            // tutorial leaves the back stack.
            activity.startActivityForResult(new Intent(activity, MyNumberPointInfoActivity.class), type.getCode());
            activity.setResult(-1);
            activity.finish();
            break;
         }
         case 5: {
            PaymentBalanceDetailFragment fragment = (PaymentBalanceDetailFragment)this.target;
            int position = PaymentBalanceDetailFragment.DEFAULT_POSITION;
            sg.i_2.e("this$0", fragment);
            sg.i_2.d("view", view);
            // The payment-amount-confirm event is logged only when the view model's isValid()
            // returns false. Navigation to the confirm screen follows in both cases.
            if (!fragment.getViewModel().isValid()) {
               AnalyticsLogger analytics = fragment.analytics;
               if (analytics == null) {
                  sg.i_2.k("analytics");
                  throw null;
               }

               analytics.logPaymentAmountConfirm();
            }

            // Passing a null Bundle sends no arguments to the confirm destination.
            Navigation.findNavController(view).navigate(R.id.action_detail_to_confirm, null);
            break;
         }
         case 6: {
            UrlPaymentBalanceDetailFragment fragment = (UrlPaymentBalanceDetailFragment)this.target;
            int index = UrlPaymentBalanceDetailFragment.DEFAULT_INDEX;
            sg.i_2.e("this$0", fragment);
            Context context = fragment.requireContext();
            ErrorDialog.ErrorDialogBuilder builder = new ErrorDialog.ErrorDialogBuilder(context);
            builder.setFormattedMessage(R.string.url_payment_confirm_message);
            // BalanceDetailAction runs only from the positive button. Because hasNegativeButton is
            // set, the dialog also offers a negative choice.
            builder.positiveAction = new BalanceDetailAction(fragment);
            builder.hasNegativeButton = true;
            builder.show();
            break;
         }
         case 7: {
            ActPayUtilityBillsInputFragment fragment = (ActPayUtilityBillsInputFragment)this.target;
            int index = ActPayUtilityBillsInputFragment.DEFAULT_INDEX;
            sg.i_2.e("this$0", fragment);
            sg.i_2.d("view", view);
            // The input screen moves to its confirm screen with no arguments and no validation
            // step in this branch.
            Navigation.findNavController(view).navigate(R.id.action_input_to_confirm, null);
            break;
         }
         case 8: {
            PincodeActivity activity = (PincodeActivity)this.target;
            int value = PincodeActivity.DEFAULT_VALUE;
            sg.i_2.e("this$0", activity);
            activity.finish();
            break;
         }
         case 9: {
            PincodeSettingActivity activity = (PincodeSettingActivity)this.target;
            int value = PincodeSettingActivity.DEFAULT_VALUE;
            sg.i_2.e("this$0", activity);
            FormInputBinding binding = activity.binding;
            if (binding == null) {
               sg.i_2.k("binding");
               throw null;
            }

            // The PIN is taken from the field bound as emailInput. It is used as entered by
            // whichever of the three save paths below runs.
            String pincode = String.valueOf(binding.emailInput.getText());
            // First path: when the state holds a Pincode whose getResetPincode() is true, the PIN
            // is saved through PincodeResetSaveContinuation and the transaction-type checks below
            // are skipped. A null state, or a false flag, goes on to those checks.
            if (activity.getViewModel().getState().getValue() != null) {
               Object state = activity.getViewModel().getState().getValue();
               sg.Intrinsics.checkNotNull(state);
               if (((Pincode)state).getResetPincode()) {
                  PincodeSettingViewModel model = activity.getViewModel();
                  CoroutineLauncher.launch(model, null, new PincodeResetSaveContinuation(model, pincode, null), 3);
                  break;
               }
            }

            // Second path: initial setup and enabling also pass the checkbox state to
            // PincodeSettingSaveContinuation. As with the reset path, the save runs as a launched
            // coroutine, so onClick returns before it completes.
            if (activity.getTransactionType() == TransactionType.PINCODE_SETTING_FROM_INITIALIZE || activity.getTransactionType() == TransactionType.PINCODE_ENABLE) {
               PincodeSettingViewModel model = activity.getViewModel();
               FormInputBinding checkBinding = activity.binding;
               if (checkBinding == null) {
                  sg.i_2.k("binding");
                  throw null;
               }

               boolean checked = checkBinding.checkBox.isChecked();
               CoroutineLauncher.launch(model, null, new PincodeSettingSaveContinuation(model, checked, pincode, null), 3);
               break;
            }

            // Other flows store the entered PIN in the preferences right away
            PincodeSettingViewModel model = activity.getViewModel();
            // Nothing is launched on this path. The PIN is written under getPincodeKey() and
            // getEnabled() is set to TRUE before onClick returns.
            AppConfig preferences = model.getRepository().getCardService().getPreferences();
            preferences.getPrefs().putString(preferences.getPincodeKey(), pincode);
            model.getEnabled().setValue(Boolean.TRUE);
            break;
         }
         case 10: {
            QrReaderActivity activity = (QrReaderActivity)this.target;
            int index = QrReaderActivity.DEFAULT_INDEX;
            sg.i_2.e("this$0", activity);
            activity.finish();
            break;
         }
         case 11: {
            RallyTutorialActivity activity = (RallyTutorialActivity)this.target;
            int index = RallyTutorialActivity.DEFAULT_INDEX;
            sg.i_2.e("this$0", activity);
            // The rally screen is started first. The flag under show_rally_tutorial_key is then
            // stored as false, and the tutorial activity finishes.
            activity.startActivity(new Intent(activity, RallyActivity.class));
            activity.appConfig.putBoolean("show_rally_tutorial_key", false);
            activity.finish();
            break;
         }
         case 12: {
            RefundApplyFormFragment fragment = (RefundApplyFormFragment)this.target;
            int index = RefundApplyFormFragment.DEFAULT_INDEX;
            sg.i_2.e("this$0", fragment);
            RefundApplyActivity activity = fragment.activity;
            if (activity == null) {
               sg.i_2.k("activity");
               throw null;
            }

            ErrorDialog.ErrorDialogBuilder builder = new ErrorDialog.ErrorDialogBuilder(activity);
            builder.setFormattedMessage(R.string.refund_apply_dialog_confirm);
            // RefundApplyConfirmListener runs only from the positive button. The dialog is built
            // on the fragment's activity field, which must already be set when the click arrives.
            builder.positiveAction = new RefundApplyConfirmListener(fragment);
            builder.hasNegativeButton = true;
            builder.show();
            break;
         }
         case 13: {
            RefundHistoryActivity activity = (RefundHistoryActivity)this.target;
            DateTimeFormatter dateFormat = RefundHistoryActivity.DATE_FORMAT;
            sg.i_2.e("this$0", activity);
            // The labels held by searchTypeLabels become the dialog items. The chosen item reaches
            // RefundSearchTypeListener through DialogItemClickListener.
            String[] labels = (String[])activity.searchTypeLabels.getValue();
            RefundSearchTypeListener listener = new RefundSearchTypeListener(activity);
            sg.i_2.e("items", labels);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.refund_history_search_type_title);
            DialogItemClickListener clickListener = new DialogItemClickListener(1, listener);
            builder.setItems(labels, clickListener);
            builder.create().show();
            break;
         }
         case 14: {
            ReloadInputFragment fragment = (ReloadInputFragment)this.target;
            int index = ReloadInputFragment.DEFAULT_INDEX;
            sg.i_2.e("this$0", fragment);
            // The keyboard is hidden and focus cleared only when the fragment still has a root
            // view and the InputMethodManager service is found. If either is null, this step is
            // skipped and the rest of the click still runs.
            View focusView = fragment.getView();
            if (focusView != null) {
               FragmentActivity activity = fragment.requireActivity();
               InputMethodManager manager = ContextCompat.getSystemService(activity, InputMethodManager.class);
               if (manager != null) {
                  manager.hideSoftInputFromWindow(focusView.getWindowToken(), 2);
                  focusView.clearFocus();
               }
            }

            BaseScreenBinding binding = fragment.binding;
            if (binding == null) {
               sg.i_2.k("binding");
               throw null;
            }

            // The amount must be a multiple of the reload unit
            if (AmountFormatter.parseAmount(String.valueOf(binding.amountEditText.getText())) % fragment.getViewModel().retryDelayMillis != 0L) {
               // Example: with retryDelayMillis at 1000, an input of 2500 leaves 500, so the unit
               // error is shown and valid becomes false, while 3000 leaves 0 and passes.
               // retryDelayMillis must not be zero, because long remainder by zero throws
               // ArithmeticException.
               Context context = fragment.requireContext();
               ErrorDialog.ErrorDialogBuilder builder = new ErrorDialog.ErrorDialogBuilder(context);
               builder.setFormattedMessage(R.string.error_reload_unit_input, AmountFormatter.format(fragment.getViewModel().retryDelayMillis));
               builder.show();
               valid = false;
            }

            if (valid) {
               BaseScreenBinding amountBinding = fragment.binding;
               if (amountBinding == null) {
                  sg.i_2.k("binding");
                  throw null;
               }

               // The field is parsed again here rather than reusing the checked value. Both reads
               // see the same text, because nothing between them changes the input.
               long amount = AmountFormatter.parseAmount(String.valueOf(amountBinding.amountEditText.getText()));
               ((LoadingDialog)fragment.loadingDialog.getValue()).show();
               AnalyticsLogger analytics = fragment.analytics;
               if (analytics == null) {
                  sg.i_2.k("analytics");
                  throw null;
               }

               // The reload_amount_confirm event, with its screen_name parameter, is sent before
               // the wallet check. It is therefore logged even when the reload request is skipped.
               Bundle bundle = BundleUtils.createBundle("Firebase analytics イベント送信 reload_amount_confirm 窓口チャージ_確認画面表示", new Object[0], "screen_name", "窓口チャージ_確認画面表示");
               analytics.getAnalytics().logEvent("reload_amount_confirm", bundle);
               ReloadViewModel model = fragment.getViewModel();
               // setPointsAmount stores the entered amount in the view model first. ReloadAmount
               // then pairs getPointsBalance() with that same amount for the request.
               model.setPointsAmount(amount);
               Merchant2 balance = model.balanceLiveData.getValue();
               String walletNo;
               // A null balanceLiveData value and a null wallet number inside it both leave
               // walletNo null.
               if (balance == null) {
                  walletNo = null;
               } else {
                  walletNo = balance.getWalletNo();
               }

               // With no merchant wallet number the request is skipped, and the loading dialog shown
               // above is closed again.
               if (walletNo != null) {
                  long pointsBalance = model.getPointsBalance();
                  ReloadAmount reloadAmount = new ReloadAmount(pointsBalance, amount);
                  // The reload request runs as a launched coroutine carrying the wallet number.
                  // The loading dialog stays open when onClick returns.
                  CoroutineLauncher.launch(model, null, new ReloadAmountCoroutine(model, reloadAmount, walletNo, null), 3);
               } else {
                  ((LoadingDialog)fragment.loadingDialog.getValue()).dismiss();
               }
            }
            break;
         }
         case 15: {
            BankingReloadFragment fragment = (BankingReloadFragment)this.target;
            int flag = BankingReloadFragment.DEFAULT_FLAG;
            sg.i_2.e("this$0", fragment);
            BankingReloadActivity activity = fragment.activity;
            if (activity == null) {
               sg.i_2.k("activity");
               throw null;
            }

            // ReloadSubmitHandler is the positive action, so the bank reload is submitted only
            // after confirmation. fragment.activity must already be set, as the dialog is built on
            // it.
            ErrorDialog.ErrorDialogBuilder builder = new ErrorDialog.ErrorDialogBuilder(activity);
            builder.setFormattedMessage(R.string.banking_reload_confirm_dialog);
            builder.positiveAction = new ReloadSubmitHandler(fragment);
            builder.hasNegativeButton = true;
            builder.show();
            break;
         }
         case 16: {
            CardReloadActivity activity = (CardReloadActivity)this.target;
            int index = CardReloadActivity.DEFAULT_INDEX;
            sg.i_2.e("this$0", activity);
            // showCloseDialog is used instead of show(), and no positive action is set on this
            // builder.
            ErrorDialog.ErrorDialogBuilder builder = new ErrorDialog.ErrorDialogBuilder(activity);
            builder.setFormattedMessage(R.string.dialog_return_top);
            builder.hasNegativeButton = true;
            builder.showCloseDialog();
            break;
         }
         case 17: {
            GiftResultActivity activity = (GiftResultActivity)this.target;
            int code = GiftResultActivity.REQUEST_CODE;
            sg.i_2.e("this$0", activity);
            activity.finish();
            break;
         }
         case 18: {
            MinaBankingReloadConfirmFragment fragment = (MinaBankingReloadConfirmFragment)this.target;
            int index = MinaBankingReloadConfirmFragment.DEFAULT_INDEX;
            sg.i_2.e("this$0", fragment);
            // The result event is set to null before the back stack is popped, so no value is left
            // in it when this screen is left.
            fragment.getViewModel().getResultEvent().setValue(null);
            sg.i_2.d("it", view);
            Navigation.findNavController(view).popBackStack();
            break;
         }
         case 19: {
            MinaBankingReloadInputFragment fragment = (MinaBankingReloadInputFragment)this.target;
            DateTimeFormatter formatter = MinaBankingReloadInputFragment.FORMATTER;
            sg.i_2.e("this$0", fragment);
            // The view model amount is set to the fixed value 5000. No input field is read in this
            // branch.
            fragment.getViewModel().setAmount(5000L);
            break;
         }
         case 20: {
            SevenBankOperationActivity activity = (SevenBankOperationActivity)this.target;
            int state = SevenBankOperationActivity.DEFAULT_STATE;
            sg.i_2.e("this$0", activity);
            activity.finish();
            break;
         }
         case 21: {
            ReceiveActivity activity = (ReceiveActivity)this.target;
            int index = ReceiveActivity.DEFAULT_INDEX;
            sg.i_2.e("this$0", activity);
            // Same close-dialog pattern as the card reload screen, using the same return-to-top
            // message.
            ErrorDialog.ErrorDialogBuilder builder = new ErrorDialog.ErrorDialogBuilder(activity);
            builder.setFormattedMessage(R.string.dialog_return_top);
            builder.hasNegativeButton = true;
            builder.showCloseDialog();
            break;
         }
         case 22: {
            ReceiveMoneyFragment fragment = (ReceiveMoneyFragment)this.target;
            int flags = ReceiveMoneyFragment.DEFAULT_FLAGS;
            sg.i_2.e("this$0", fragment);
            ReceiveActivity activity = fragment.activity;
            if (activity == null) {
               sg.i_2.k("activity");
               throw null;
            }

            ReceiveRequestFragment requestFragment = new ReceiveRequestFragment();
            CoordinatorToolbarBinding binding = activity.binding;
            if (binding == null) {
               sg.i_2.k("binding");
               throw null;
            }

            View closeButton = binding.btnClose;
            sg.i_2.d("binding.btnClose", closeButton);
            // 8 is View.GONE, so the close button takes no space. The action bar's up arrow, when
            // an action bar exists, is enabled in its place.
            closeButton.setVisibility(8);
            androidx.appcompat.app.ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
               actionBar.setDisplayHomeAsUpEnabled(true);
            }

            FragmentManager manager = activity.getSupportFragmentManager();
            sg.i_2.d("supportFragmentManager", manager);
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.container, requestFragment);
            // addToBackStack(null) lets Back undo the replace, returning R.id.container to the
            // fragment shown before.
            transaction.addToBackStack(null);
            // commit() is asynchronous, so the new fragment is not attached when onClick
            // returns.
            transaction.commit();
            break;
         }
         case 23: {
            ReceiveRequestFragment fragment = (ReceiveRequestFragment)this.target;
            int state = ReceiveRequestFragment.INITIAL_STATE;
            sg.i_2.e("this$0", fragment);
            ((LoadingDialog)fragment.keyboardHelper.getValue()).show();
            AmountFormBinding binding = fragment.binding;
            if (binding == null) {
               sg.i_2.k("binding");
               throw null;
            }

            // The amount is parsed from firstInput and the message is read from secondInput. Both
            // are passed unchanged to RefreshReceiveCoroutine.
            long amount = AmountFormatter.parseAmount(String.valueOf(binding.firstInput.getText()));
            ReceiveViewModel model = fragment.getViewModel();
            AmountFormBinding messageBinding = fragment.binding;
            if (messageBinding == null) {
               sg.i_2.k("binding");
               throw null;
            }

            String message = String.valueOf(messageBinding.secondInput.getText());
            CoroutineLauncher.launch(model, null, new RefreshReceiveCoroutine(model, amount, message, null), 3);
            break;
         }
         case 24: {
            TransferSelectActivity activity = (TransferSelectActivity)this.target;
            int flags = TransferSelectActivity.DEFAULT_FLAGS;
            sg.i_2.e("this$0", activity);
            activity.finish();
            break;
         }
         case 25: {
            SettlementActivity activity = (SettlementActivity)this.target;
            int flag = SettlementActivity.initialFlag;
            sg.i_2.e("this$0", activity);
            SettlementViewModel model = activity.getViewModel();
            AppConfig preferences = model.getUseCase().getRepository().getPreferences();
            // The agreement flag is stored as true before getMutableLoading() is set. Anything
            // that reacts to the loading change can therefore already read the stored agreement.
            preferences.putBoolean(preferences.getSettlementAgreeKey(), true);
            model.getMutableLoading().setValue(Boolean.TRUE);
            break;
         }
         case 26: {
            TicketAcquisitionCompleteFragment fragment = (TicketAcquisitionCompleteFragment)this.target;
            int index = TicketAcquisitionCompleteFragment.DEFAULT_INDEX;
            sg.i_2.e("this$0", fragment);
            // Returns to the top through the host activity, with no other work in this branch.
            fragment.getHostActivity().returnToTop();
            break;
         }
         case 27: {
            TicketAcquisitionDetailFragment fragment = (TicketAcquisitionDetailFragment)this.target;
            int index = TicketAcquisitionDetailFragment.DEFAULT_INDEX;
            sg.i_2.e("this$0", fragment);
            // A new dialog object is built on every click, even when it is not shown. The tag
            // passed to findFragmentByTag and to show must stay the same string for the duplicate
            // check to work.
            DialogFragment dialog = new UsableMerchantsDialog();
            FragmentActivity activity = fragment.getHostActivity();
            sg.i_2.e("activity", activity);
            // Show the sheet only once
            if (activity.getSupportFragmentManager().findFragmentByTag("SaleTicketUsableMerchantBottomSheet") == null) {
               dialog.show(activity.getSupportFragmentManager(), "SaleTicketUsableMerchantBottomSheet");
            }
            break;
         }
         case 28: {
            UseHistoryDialogFragment fragment = (UseHistoryDialogFragment)this.target;
            DateTimeFormatter formatter = UseHistoryDialogFragment.DATE_FORMATTER;
            sg.i_2.e("this$0", fragment);
            // The dialog is dismissed first, then selectedHistory and historyDetail are cleared.
            // LiveData.setValue must run on the main thread, where click handlers run.
            fragment.dismiss();
            HoldTicketViewModel model = fragment.getViewModel();
            model.selectedHistory.setValue(null);
            model.historyDetail.setValue(null);
            break;
         }
         // Every clickType outside 0 to 28 reaches this branch. The target must then be a
         // UseTicketCompleteFragment, and returnToList is called on its hold-ticket activity with
         // true.
         default: {
            UseTicketCompleteFragment fragment = (UseTicketCompleteFragment)this.target;
            int index = UseTicketCompleteFragment.DEFAULT_INDEX;
            sg.i_2.e("this$0", fragment);
            ((HoldTicketActivity)fragment.holdTicketActivity.getValue()).returnToList(true);
         }
      }

   }
}
