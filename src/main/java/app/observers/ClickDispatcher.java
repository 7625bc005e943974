/*
 * Routes a view click to one of many screen actions, chosen by an integer kind fixed at
 * construction, with the screen object held untyped as target. Each case casts target to the one
 * class that kind expects. It then does one job: calls the screen's own handler, builds a
 * confirmation dialog, swaps the fragment in the activity's container, opens a web page or another
 * activity, logs an analytics event, or stores a flag. Any kind outside the numbered cases falls
 * to the verification branch. The two final fields are the only state, so each instance stays
 * bound to one screen for its lifetime.
 */
package app.observers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.norrerex.BankingReloadFragment;
import app.norrerex.BankingReloadLoginInfoFragment;
import coroutines.CoroutineLauncher;
import app.databinding.EmailBindingBase;
import app.databinding.ToolbarTitleBinding;
import app.dialog.ErrorDialog;
import app.listeners.BundleUtils;
import app.listeners.LoadingDialog;
import app.payment.utilitybills.DetailToInputNavigation;
import app.secure.AppConfig;
import app.refund.RefundApplyEntryFragment;
import app.refund.RefundApplyFormFragment;
import app.ticket.TicketAcquisitionTabFragment;
import app.ticket.TicketListResultHandler;
import app.ticket.acquisition.TicketSortDialogFragment;
import app.ticket.acquisition.UsableMerchantsDialog;
import app.ticket.hold.UsableMerchantsBottomSheet;
import app.tutorial.view.TutorialFragment;
import app.verify.FindVerifyInfoSuspend;
import app.wallet.integration.AnalyticsLogger;

import qr.transfer.OpenTransferAction;
import qr.transfer.TransferConfirmFragment;
import qr.transfer.TransferInputFragment;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.about.WebViewActivity;
import jp.elrirel.wallet.presentation.view.payment.url.UrlPaymentBalanceDetailFragment;
import jp.elrirel.wallet.presentation.view.payment.utilitybills.ActPayUtilityBillsActivity;
import jp.elrirel.wallet.presentation.view.payment.utilitybills.ActPayUtilityBillsBalanceDetailFragment;
import jp.elrirel.wallet.presentation.view.refund.RefundApplyActivity;
import jp.elrirel.wallet.presentation.view.refund.RefundApplyViewModel;
import jp.elrirel.wallet.presentation.view.reload.ReloadActivity;
import jp.elrirel.wallet.presentation.view.reload.bank.BankingReloadActivity;
import jp.elrirel.wallet.presentation.view.reload.machine.MachineReloadActivity;
import jp.elrirel.wallet.presentation.view.reload.sevenbank.SevenBankCompanyCodeActivity;
import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferActivity;
import jp.elrirel.wallet.presentation.view.start.InitializeActivity;
import jp.elrirel.wallet.presentation.view.start.StartActivity;
import jp.elrirel.wallet.presentation.view.start.TermActivity;
import jp.elrirel.wallet.presentation.view.ticket.TicketActivity;
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionBalanceDetailFragment;
import jp.elrirel.wallet.presentation.view.ticket.hold.HoldTicketActivity;
import jp.elrirel.wallet.presentation.view.ticket.hold.HoldTicketDetailFragment;
import jp.elrirel.wallet.presentation.view.ticket.hold.UseTicketCompleteFragment;
import jp.elrirel.wallet.presentation.view.tutorial.TutorialViewModel;
import jp.elrirel.wallet.presentation.view.verify.VerifyApplySupportEmailFragment;
import jp.elrirel.wallet.presentation.view.verify.VerifyForWebFragment;
import jp.elrirel.wallet.presentation.view.verify.VerifyViewModel;

public final class ClickDispatcher implements View.OnClickListener {
    // Selects which screen's click handler runs.
    public final int kind;
    /**
     * The screen object the chosen case acts on. It is not checked here, so a target whose class
     * does not match kind fails with a ClassCastException only when the click arrives, for example
     * kind 9 with anything but a TransferActivity.
     */
    public final Object target;

    /**
     * Stores both values without validation. Kinds 0 to 21 select a specific case, and every other
     * value, negative ones included, selects the default branch.
     */
    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns right after its work, so exactly one branch runs per click.
        // Renumbering cases changes which cast is applied to target, so every existing constructor
        // call would have to change with it.
        switch (this.kind) {
            case 0: {
                // Kinds 0 and 16 only delegate to the fragment's own handleClick, so their
                // behaviour lives in the screen class rather than here.
                UrlPaymentBalanceDetailFragment urlPaymentBalanceDetailFragment = (UrlPaymentBalanceDetailFragment) this.target;
                urlPaymentBalanceDetailFragment.handleClick();
                return;
            }
            case 1: {
                ActPayUtilityBillsActivity actPayUtilityBillsActivity = (ActPayUtilityBillsActivity) this.target;
                // Kinds 1, 4 and 9 share this shape: a cancelable dialog with a fixed message
                // shown through showCloseDialog, with no positive action attached. Only the
                // message differs, and kind 1 uses the payment back-or-close text.
                ErrorDialog.Builder errorDialogBuilder = new ErrorDialog.Builder(actPayUtilityBillsActivity);
                errorDialogBuilder.setFormattedMessage(R.string.payment_back_or_close_dialog_message);
                errorDialogBuilder.cancelable = true;
                errorDialogBuilder.showCloseDialog();
                return;
            }
            case 2: {
                ActPayUtilityBillsBalanceDetailFragment actPayUtilityBillsBalanceDetailFragment = (ActPayUtilityBillsBalanceDetailFragment) this.target;
                // The dialog builder needs a Context, so the fragment's requireContext is used; it
                // throws if the fragment is no longer attached to a context.
                Context context = actPayUtilityBillsBalanceDetailFragment.requireContext();
                ErrorDialog.Builder errorDialogBuilder2 = new ErrorDialog.Builder(context);
                errorDialogBuilder2.setFormattedMessage(R.string.payment_balance_detail_back_to_input_dialog_message);
                errorDialogBuilder2.cancelable = true;
                // Unlike the close dialogs, this one carries a positive action that navigates from
                // the balance detail back to the input screen, and it is shown with show rather
                // than showCloseDialog.
                errorDialogBuilder2.positiveAction = new DetailToInputNavigation(actPayUtilityBillsBalanceDetailFragment);
                errorDialogBuilder2.show();
                return;
            }
            case 3: {
                RefundApplyEntryFragment refundApplyEntryFragment = (RefundApplyEntryFragment) this.target;
                // Reaches the activity through the fragment and resets its view model's
                // applyResult to null before the form fragment takes over the container.
                RefundApplyActivity refundApplyActivity = refundApplyEntryFragment.activity;
                ((RefundApplyViewModel) refundApplyActivity.viewModel.getValue()).applyResult.setValue(null);
                RefundApplyFormFragment refundApplyFormFragment = new RefundApplyFormFragment();
                FragmentManager supportFragmentManager = refundApplyActivity.getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                // Replaces without addToBackStack, so Back does not return to the entry fragment;
                // kind 11, by contrast, keeps the input screen on the back stack.
                transaction.replace(R.id.container, refundApplyFormFragment);
                transaction.commit();
                return;
            }
            case 4: {
                ReloadActivity reloadActivity = (ReloadActivity) this.target;
                ErrorDialog.Builder errorDialogBuilder3 = new ErrorDialog.Builder(reloadActivity);
                errorDialogBuilder3.setFormattedMessage(R.string.dialog_return_top);
                errorDialogBuilder3.cancelable = true;
                errorDialogBuilder3.showCloseDialog();
                return;
            }
            case 5: {
                BankingReloadFragment bankingReloadFragment = (BankingReloadFragment) this.target;
                BankingReloadActivity bankingReloadActivity = bankingReloadFragment.activity;
                // Delegates to the activity, which owns the content being reset; the fragment
                // reaches it only through its activity field.
                bankingReloadActivity.resetContent();
                return;
            }
            case 6: {
                BankingReloadLoginInfoFragment bankingReloadLoginInfoFragment = (BankingReloadLoginInfoFragment) this.target;
                // The title is resolved through the fragment's resources, while the launch goes
                // through WebViewActivity.Launcher with the activity and a fixed privacy policy
                // page address.
                String title = bankingReloadLoginInfoFragment.getString(R.string.title_name_privacy_policy);
                BankingReloadActivity bankingReloadActivity2 = bankingReloadLoginInfoFragment.activity;
                WebViewActivity.Launcher.start(bankingReloadActivity2, title,
                        "https://static.example/appli-privacypolicy/privacypolicy.html");
                return;
            }
            case 7: {
                Context machineReloadActivity = (MachineReloadActivity) this.target;
                String string = machineReloadActivity.getString(R.string.home_manual_title);
                // Builds the web view Intent by hand instead of through WebViewActivity.Launcher
                // as kind 6 does, passing the title and page address under the EXTRA_TAG_TITLE and
                // EXTRA_TAG_URL keys. The activity itself serves as the Context for both the
                // string and the Intent.
                Intent intent = new Intent(machineReloadActivity, WebViewActivity.class);
                intent.putExtra("EXTRA_TAG_TITLE", string);
                intent.putExtra("EXTRA_TAG_URL",
                        "https://static.example/appli-manual/contents/charge_machine.html");
                machineReloadActivity.startActivity(intent);
                return;
            }
            case 8: {
                SevenBankCompanyCodeActivity sevenBankCompanyCodeActivity = (SevenBankCompanyCodeActivity) this.target;
                // Kind 8 leaves the return-to-top dialog to the activity itself instead of
                // building it here as kinds 4 and 9 do.
                sevenBankCompanyCodeActivity.showReturnTopDialog();
                return;
            }
            case 9: {
                TransferActivity transferActivity = (TransferActivity) this.target;
                ErrorDialog.Builder errorDialogBuilder4 = new ErrorDialog.Builder(transferActivity);
                errorDialogBuilder4.setFormattedMessage(R.string.dialog_return_top);
                errorDialogBuilder4.cancelable = true;
                errorDialogBuilder4.showCloseDialog();
                return;
            }
            case 10: {
                TransferConfirmFragment transferConfirmFragment = (TransferConfirmFragment) this.target;
                TransferActivity transferActivity2 = transferConfirmFragment.activity;
                ErrorDialog.Builder errorDialogBuilder5 = new ErrorDialog.Builder(transferActivity2);
                errorDialogBuilder5.setFormattedMessage(R.string.transfer_confirm_message);
                // The positive action is given the confirm fragment, so accepting the dialog runs
                // OpenTransferAction against that fragment.
                errorDialogBuilder5.positiveAction = new OpenTransferAction(transferConfirmFragment);
                errorDialogBuilder5.cancelable = true;
                errorDialogBuilder5.show();
                return;
            }
            case 11: {
                TransferInputFragment transferInputFragment = (TransferInputFragment) this.target;
                TransferActivity transferActivity3 = transferInputFragment.activity;
                // Before moving from input to confirm, the toolbar is adjusted: the close button
                // goes GONE (8), and the up arrow is enabled only when an action bar exists, since
                // getSupportActionBar can return null.
                TransferConfirmFragment transferConfirmFragment2 = new TransferConfirmFragment();
                ToolbarTitleBinding toolbarTitleBinding = transferActivity3.binding;
                View closeButton = toolbarTitleBinding.btnClose;
                closeButton.setVisibility(8);
                ActionBar supportActionBar = transferActivity3.getSupportActionBar();
                if (supportActionBar != null) {
                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                }
                FragmentManager supportFragmentManager2 = transferActivity3.getSupportFragmentManager();
                FragmentTransaction transaction2 = supportFragmentManager2.beginTransaction();
                transaction2.replace(R.id.container, transferConfirmFragment2);
                // Adding to the back stack lets Back pop the confirm fragment and bring the input
                // fragment back into the container.
                transaction2.addToBackStack(null);
                transaction2.commit();
                return;
            }
            case 12: {
                StartActivity startActivity = (StartActivity) this.target;
                AnalyticsLogger analyticsLogger = startActivity.analytics;
                // Logs the start_to_first_flow event with a screen_name parameter before leaving
                // the start screen.
                Bundle createBundle = BundleUtils.createBundle("Firebase analytics イベント送信 start_to_first_flow 初回起動処理_初めての方ボタンタップ",
                        new Object[0], "screen_name", "初回起動処理_初めての方ボタンタップ");
                analyticsLogger.log("start_to_first_flow", createBundle);
                startActivity.startActivity(new Intent(startActivity, InitializeActivity.class));
                // finish removes the start screen, so Back from InitializeActivity does not return
                // to it.
                startActivity.finish();
                return;
            }
            case 13: {
                TermActivity termActivity = (TermActivity) this.target;
                // The sync time is recorded through the view model's use case and repository
                // before the event is logged and the activity closes.
                termActivity.getViewModel().getUseCase().getRepository().recordSyncTime();
                AnalyticsLogger analyticsLogger2 = termActivity.analytics;
                Bundle createBundle2 = BundleUtils.createBundle("Firebase analytics イベント送信 term_end 初回起動処理_利用規約に同意し進むボタンタップ",
                        new Object[0], "screen_name", "初回起動処理_利用規約に同意し進むボタンタップ");
                analyticsLogger2.log("term_end", createBundle2);
                // -1 is RESULT_OK, reported to whichever activity started this screen for a
                // result; it has to be set before finish for the caller to receive it.
                termActivity.setResult(-1);
                termActivity.finish();
                return;
            }
            case 14: {
                TicketAcquisitionTabFragment listFragment = (TicketAcquisitionTabFragment) this.target;
                // The code of the first element of the current sort filter preselects the matching
                // entry in the sort dialog.
                int sortIndex = listFragment.getViewModel().getSortFilter().getFirst().code;
                TicketSortDialogFragment ticketSortDialogFragment = new TicketSortDialogFragment();
                TicketActivity ticketActivity = listFragment.getTicketActivity();
                // This handler wraps the list fragment and is installed as onSortSelected, so the
                // chosen sort is reported back to that fragment.
                TicketListResultHandler sortCallback = new TicketListResultHandler(listFragment);
                ticketSortDialogFragment.setTicketActivity(ticketActivity);
                ticketSortDialogFragment.selectedSortIndex = sortIndex;
                ticketSortDialogFragment.onSortSelected = sortCallback;
                // The tag lookup stops repeated taps from stacking a second sort dialog while one
                // is already attached; kind 17 uses the same guard with its own tag.
                if (ticketActivity.getSupportFragmentManager().findFragmentByTag("TicketAcquisitionListSortDialog") == null) {
                    ticketSortDialogFragment.show(ticketActivity.getSupportFragmentManager(), "TicketAcquisitionListSortDialog");
                }
                return;
            }
            case 15: {
                BottomSheetDialogFragment usableMerchantsDialog = (UsableMerchantsDialog) this.target;
                // Kinds 15 and 18 sit inside bottom sheets and only dismiss the sheet they belong
                // to.
                usableMerchantsDialog.dismiss();
                return;
            }
            case 16: {
                TicketAcquisitionBalanceDetailFragment ticketAcquisitionBalanceDetailFragment = (TicketAcquisitionBalanceDetailFragment) this.target;
                ticketAcquisitionBalanceDetailFragment.handleClick();
                return;
            }
            case 17: {
                HoldTicketDetailFragment holdTicketDetailFragment = (HoldTicketDetailFragment) this.target;
                // The sheet is created before the duplicate check, so a tap while one is already
                // showing builds an instance that is never shown.
                DialogFragment merchantSheet = new UsableMerchantsBottomSheet();
                FragmentActivity fragmentActivity = holdTicketDetailFragment.requireActivity();
                if (fragmentActivity.getSupportFragmentManager().findFragmentByTag("HoldTicketUsableMerchantBottomSheet") == null) {
                    merchantSheet.show(fragmentActivity.getSupportFragmentManager(), "HoldTicketUsableMerchantBottomSheet");
                }
                return;
            }
            case 18: {
                BottomSheetDialogFragment holdTicketMerchantSheet = (UsableMerchantsBottomSheet) this.target;
                holdTicketMerchantSheet.dismiss();
                return;
            }
            case 19: {
                // Reads the hosting HoldTicketActivity through the holder's getValue and closes
                // the screen, passing false.
                UseTicketCompleteFragment useTicketCompleteFragment = (UseTicketCompleteFragment) this.target;
                ((HoldTicketActivity) useTicketCompleteFragment.holdTicketActivity.getValue()).closeScreen(false);
                return;
            }
            case 20: {
                TutorialFragment tutorialFragment = (TutorialFragment) this.target;
                TutorialViewModel tutorialViewModel = tutorialFragment.getViewModel();
                // The finished-tutorial flag is set to true in the shared preferences store first,
                // then finishEvent is raised with TRUE.
                AppConfig tutorialShown = tutorialViewModel.getRepository().getRepository().getSharedPrefsDataSource();
                tutorialShown.getStore().putBoolean(tutorialShown.getFinishedTutorialKey(), true);
                tutorialViewModel.finishEvent.setValue(Boolean.TRUE);
                return;
            }
            case 21: {
                VerifyApplySupportEmailFragment verifyApplySupportEmailFragment = (VerifyApplySupportEmailFragment) this.target;
                EmailBindingBase emailBindingBase = verifyApplySupportEmailFragment.binding;
                // The subject field's text is read at click time and copied, then a message naming
                // the subject confirms the copy.
                verifyApplySupportEmailFragment.copyToClipboard(emailBindingBase.subject.getText().toString());
                verifyApplySupportEmailFragment.showCopiedMessage(R.string.bank_apply_copy_to_subject_title);
                return;
            }
            default: {
                // Reached for every kind not listed above. The loading dialog is shown first, then
                // FindVerifyInfoSuspend is started through CoroutineLauncher with the verify view
                // model.
                VerifyForWebFragment verifyForWebFragment = (VerifyForWebFragment) this.target;
                ((LoadingDialog) verifyForWebFragment.loadingDialog.getValue()).show();
                VerifyViewModel verifyViewModel = (VerifyViewModel) verifyForWebFragment.viewModel.getValue();
                CoroutineLauncher.launch(verifyViewModel, null, new FindVerifyInfoSuspend(verifyViewModel, null), 3);
                return;
            }
        }
    }
}
