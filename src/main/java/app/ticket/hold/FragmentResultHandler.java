/*
 * Routes LiveData updates and one validation callback to several verify and ticket-use fragments,
 * choosing the handler by the kind passed at construction. onChanged switches on kind: 0 reacts to
 * a ticket pair in UseTicketQrFragment, 1 binds a DetailModel in VerifyApplyConfirmFragment, 3
 * checks a Verify URL in VerifyBranchFragment, and every other value shows an API error in
 * VerifyForWebFragment. apply validates a phone-number result for VerifyApplyInputFragment and
 * reports whether it passed. Each branch casts the stored fragment, so the fragment passed in must
 * match the kind used.
 */
package app.ticket.hold;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.click.ActionClickListener;
import app.common.KeyUtils;
import app.databinding.DetailInfoBinding;
import app.databinding.BankAccountFormBindingBase;
import app.databinding.SimpleLayoutBinding;
import app.dialog.ErrorDialog;
import app.function.UnaryFunction;
import app.listeners.LoadingDialog;
import app.model.ApiErrorHandler;
import app.model.DetailModel;
import app.model.Ticket;
import app.model.Verify;
import navigation.NavControllerUtil;
import app.model.ValidationResult;
import checks.NullChecks;
import app.util.Exceptions;
import kotlin.Pair;
import app.util.NavControllerProvider;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;
import jp.elrirel.wallet.presentation.view.ticket.hold.HoldTicketViewModel;
import jp.elrirel.wallet.presentation.view.ticket.hold.UseTicketQrFragment;
import jp.elrirel.wallet.presentation.view.verify.VerifyActivity;
import jp.elrirel.wallet.presentation.view.verify.VerifyApplyConfirmFragment;
import jp.elrirel.wallet.presentation.view.verify.VerifyApplyInputFragment;
import jp.elrirel.wallet.presentation.view.verify.VerifyBranchFragment;
import jp.elrirel.wallet.presentation.view.verify.VerifyForWebFragment;

import java.util.List;

// Shared callback for several fragments; kind selects which fragment's handler runs.
public final class FragmentResultHandler implements Observer, UnaryFunction {
    /**
     * Selects the onChanged branch; 2 and any value other than 0, 1 and 3 fall to the default
     * branch.
     */
    public final int kind;
    /**
     * Must be of the class that the chosen branch casts to, or the cast throws ClassCastException
     * when a value arrives.
     */
    public final Fragment fragment;

    public FragmentResultHandler(int i, Fragment fragment) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object apply(final Object obj) {
        // apply ignores kind and always treats the fragment as a VerifyApplyInputFragment.
        final VerifyApplyInputFragment verifyApplyInputFragment = (VerifyApplyInputFragment) this.fragment;
        ValidationResult state = (ValidationResult) obj;
        NullChecks.checkParameter("this$0", verifyApplyInputFragment);
        NullChecks.checkParameter("it", state);
        // Ordinals 1 and 2 are failures, each with its own message; any other ordinal counts as
        // valid. For example, ordinal 2 shows the length message, sets valid to false and returns
        // Boolean.FALSE.
        int ordinal = state.ordinal();
        boolean valid = true;
        if (ordinal != 1) {
            if (ordinal != 2) {
                BankAccountFormBindingBase inputBinding = verifyApplyInputFragment.binding;
                // The binding is read again before each use; when it is null, throwUninitialized
                // is called and the branch never continues, because if that helper returns, throw
                // null raises a NullPointerException.
                if (inputBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                // On a passing result, any earlier error is cleared from both the layout and the
                // edit text so that a stale message does not remain.
                inputBinding.layoutPhoneNumber.setError(null);
                BankAccountFormBindingBase inputBinding2 = verifyApplyInputFragment.binding;
                if (inputBinding2 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                ExAppCompatEditText exAppCompatEditText = inputBinding2.editPhoneNumber;
                NullChecks.checkValue("binding.editPhoneNumber", exAppCompatEditText);
                Exceptions.clearError(exAppCompatEditText);
            } else {
                verifyApplyInputFragment.showError(R.string.bank_apply_error_validate_phone_number_length, 9, 11);
                valid = false;
            }
        } else {
            verifyApplyInputFragment.showError(R.string.bank_apply_error_validate_phone_number_non);
            valid = false;
        }
        return Boolean.valueOf(valid);
    }

    @Override
    public final void onChanged(Object obj) {
        Object found;
        boolean check = true;
        switch (this.kind) {
            case 0:
                UseTicketQrFragment useTicketQrFragment = (UseTicketQrFragment) this.fragment;
                Pair pair = (Pair) obj;
                NullChecks.checkParameter("this$0", useTicketQrFragment);
                // A null pair is ignored and the loading dialog is left as it is.
                if (pair != null) {
                    ((LoadingDialog) useTicketQrFragment.getHostActivity().loadingDialogLazy.getValue()).dismiss();
                    HoldTicketViewModel viewModel = useTicketQrFragment.getViewModel();
                    // check stays true only when a ticket is selected but no summary in the
                    // tickets list has its id, and that includes the case where the list is null.
                    Ticket.Hold selected = viewModel.selectedTicket.getValue();
                    if (selected != null) {
                        Iterable<Ticket.HoldSummary> iterable = (List) viewModel.tickets.getValue();
                        found = null;
                        if (iterable != null) {
                            for (Object item : iterable) {
                                // Stops at the first summary with a matching id; any later
                                // duplicates in the list are not looked at.
                                if (((Ticket.HoldSummary) item).getId() == selected.getId()) {
                                    found = item;
                                    break;
                                }
                            }
                            found = (Ticket.HoldSummary) found;
                        }
                        if (found != null) {
                            check = false;
                        }
                    } else {
                        // With nothing selected there is nothing to invalidate, so the flow goes
                        // on to the empty-list test.
                        check = false;
                    }
                    // The selected ticket is no longer among the usable ones
                    if (check) {
                        useTicketQrFragment.showError(R.string.use_ticket_qr_error_selected_ticket_unusable);
                        return;
                    } else if (((List) pair.getFirst()).isEmpty()) {
                        useTicketQrFragment.showError(R.string.use_ticket_qr_error_no_usable_tickets);
                        return;
                    } else {
                        useTicketQrFragment.isScanning = false;
                        KeyUtils.navigateWithEmptyArgs(NavControllerProvider.findNavController(useTicketQrFragment), R.id.action_qr_to_use_ticket_by_merchant);
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                VerifyApplyConfirmFragment verifyApplyConfirmFragment = (VerifyApplyConfirmFragment) this.fragment;
                DetailModel detailModel = (DetailModel) obj;
                NullChecks.checkParameter("this$0", verifyApplyConfirmFragment);
                NullChecks.checkValue("it", detailModel);
                // Each step re-reads binding, and if it is null at any point throwUninitialized is
                // called, so a binding cleared midway stops before the later steps run.
                DetailInfoBinding confirmBinding = verifyApplyConfirmFragment.binding;
                if (confirmBinding != null) {
                    confirmBinding.setDetailModel(detailModel);
                    DetailInfoBinding confirmBinding2 = verifyApplyConfirmFragment.binding;
                    if (confirmBinding2 != null) {
                        // The date is formatted with the activity's shared DATE_FORMAT rather than
                        // a local pattern.
                        confirmBinding2.dateText.setText(detailModel.date.format(VerifyActivity.DATE_FORMAT));
                        DetailInfoBinding confirmBinding3 = verifyApplyConfirmFragment.binding;
                        if (confirmBinding3 != null) {
                            // The listener is built with this fragment and the same DetailModel
                            // that was just bound.
                            confirmBinding3.actionButton.setOnClickListener(new ActionClickListener(25, verifyApplyConfirmFragment, detailModel));
                            return;
                        } else {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                    } else {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
            case 3:
                VerifyBranchFragment verifyBranchFragment = (VerifyBranchFragment) this.fragment;
                Verify verify = (Verify) obj;
                NullChecks.checkParameter("this$0", verifyBranchFragment);
                // An empty URL leads to handleNoUrl; any URL of length one or more navigates with
                // action_to_verify_for_web through the root layout's NavController.
                if (verify.getUrl().length() <= 0) {
                    check = false;
                }
                if (check) {
                    SimpleLayoutBinding branchBinding = verifyBranchFragment.binding;
                    if (branchBinding == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    ConstraintLayout container = branchBinding.rootLayout;
                    NullChecks.checkValue("binding.container", container);
                    KeyUtils.navigateWithEmptyArgs(NavControllerUtil.findNavController(container), R.id.action_to_verify_for_web);
                    return;
                }
                verifyBranchFragment.handleNoUrl();
                return;
            default:
                // Reached for kind 2 and for any kind other than 0, 1 or 3: it dismisses the
                // fragment's loading dialog, then shows an ErrorDialog built from the
                // ApiErrorHandler.
                VerifyForWebFragment verifyForWebFragment = (VerifyForWebFragment) this.fragment;
                ApiErrorHandler apiErrorHandler = (ApiErrorHandler) obj;
                NullChecks.checkParameter("this$0", verifyForWebFragment);
                ((LoadingDialog) verifyForWebFragment.loadingDialog.getValue()).dismiss();
                // The builder needs the fragment's activity, and requireActivity throws
                // IllegalStateException if the fragment is not attached.
                ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(verifyForWebFragment.requireActivity());
                NullChecks.checkValue("it", apiErrorHandler);
                errorDialogBuilder.setErrorMessage(apiErrorHandler);
                errorDialogBuilder.show();
                return;
        }
    }
}
