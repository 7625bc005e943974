/*
 * Routes a checkbox state change to one of five screens, chosen by an integer kind fixed at
 * construction. The kind decides both the class target is cast to and the action that runs. Three
 * branches copy the checked state onto a button's enabled flag. One branch switches the
 * hold-ticket filter and republishes the filtered list, and two branches launch view-model
 * coroutines that apply or drop point usage. The listener keeps no state beyond its two final
 * fields, so each checkbox needs its own instance.
 */
package app.listeners2;

import android.view.View;
import android.widget.CompoundButton;

import app.databinding.WebProgressBinding;

import app.model.PaymentAmounts;
import app.model.Ticket;

import java.util.List;

import jp.elrirel.wallet.presentation.view.account.MyPageViewModel;
import jp.elrirel.wallet.presentation.view.payment.utilitybills.ActPayUtilityBillsInputFragment;
import jp.elrirel.wallet.presentation.view.payment.utilitybills.ActPayUtilityBillsViewModel;
import jp.elrirel.wallet.presentation.view.start.TermActivity;
import jp.elrirel.wallet.presentation.view.ticket.TicketViewModel;
import jp.elrirel.wallet.presentation.view.verify.VerifyForWebFragment;

import app.payment.utilitybills.UnUsePointJob;
import app.payment.utilitybills.UsePointJob;
import app.ticket.HoldTicketFragment;

import app.util.Logger2;
import coroutines.CoroutineLauncher;

public final class ActionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Branch selector: 0 to 3 pick explicit cases, and any other value falls to the default
     * branch. Target must be of the class that the chosen branch casts to, or the cast throws
     * ClassCastException.
     */
    public final int kind;
    // Owner of the checkbox; its type depends on kind.
    public final Object target;

    public ActionCheckedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
        switch (kind) {
            // Kinds outside 0 to 3 land here even though this label is written first; the
            // account-linking start button is enabled only while the box is checked.
            default: {
                final VerifyForWebFragment fragment = (VerifyForWebFragment) target;
                int INITIAL_INDEX = VerifyForWebFragment.INITIAL_INDEX;
                if (isChecked) {
                    final View accountLinkingStartButton = fragment.getBinding().accountLinkingStartButton;
                    accountLinkingStartButton.setEnabled(true);
                } else {
                    final View accountLinkingStartButton2 = fragment.getBinding().accountLinkingStartButton;
                    accountLinkingStartButton2.setEnabled(false);
                }
                return;
            }
            case 3: {
                final HoldTicketFragment fragment = (HoldTicketFragment) target;
                int defaultFlag = HoldTicketFragment.defaultFlag;
                // Checked gives filter type 1 and unchecked gives 2; the type is stored on the
                // view model first, and then the cached hold list is filtered.
                final int usageFilter = !isChecked ? 2 : 1;
                final TicketViewModel viewModel = fragment.getTicketViewModel();
                viewModel.setHoldFilterType(usageFilter);
                final List<Ticket.HoldSummary> tickets = viewModel.getHoldTicketList();
                // With no cached list, only the filter type changes and no new list value is
                // published.
                if (tickets != null) {
                    viewModel.get_holdTickets().setValue(viewModel.filterHoldTickets(tickets));
                }
                return;
            }
            case 2: {
                final TermActivity termActivity = (TermActivity) target;
                // The next button follows the checkbox: enabled when checked, disabled when not.
                if (isChecked) {
                    final WebProgressBinding binding = termActivity.binding;
                    final View nextButton = binding.actionButton;
                    nextButton.setEnabled(true);
                } else {
                    final WebProgressBinding binding2 = termActivity.binding;
                    final View nextButton2 = binding2.actionButton;
                    nextButton2.setEnabled(false);
                }
                return;
            }
            case 1: {
                final ActPayUtilityBillsInputFragment fragment;
                {
                    fragment = (ActPayUtilityBillsInputFragment) target;
                    final boolean checked = isChecked;
                    // Checked marks every amount and runs UsePointJob; unchecked unmarks them and
                    // runs UnUsePointJob. Marking is skipped when no payability check exists, but
                    // the job launch and checkPayable still happen in both directions.
                    if (checked) {
                        final ActPayUtilityBillsViewModel viewModel = fragment.getViewModel();
                        final PaymentAmounts payabilityCheck = viewModel.getPayabilityCheck();
                        if (payabilityCheck != null) {
                            Logger2.log("    ポイント全利用");
                            payabilityCheck.markAll();
                        }
                        CoroutineLauncher.launch(viewModel, null, (scope, continuation) -> new UsePointJob(viewModel).run(continuation), 3);
                        viewModel.checkPayable();
                    } else {
                        final ActPayUtilityBillsViewModel viewModel2 = fragment.getViewModel();
                        final PaymentAmounts payabilityCheck2 = viewModel2.getPayabilityCheck();
                        if (payabilityCheck2 != null) {
                            Logger2.log("    ポイント利用しない");
                            payabilityCheck2.unmarkAll();
                        }
                        CoroutineLauncher.launch(viewModel2, null, (scope, continuation) -> new UnUsePointJob(viewModel2).run(continuation), 3);
                        viewModel2.checkPayable();
                    }
                    return;
                }
            }
            case 0: {
                final MyPageFragment fragment = (MyPageFragment) target;
                final MyPageViewModel viewModel3 = fragment.getViewModel();
                // The checked state goes to UsePointUpdater unchanged, and no local view is
                // touched here.
                CoroutineLauncher.launch(viewModel3, null, new UsePointUpdater(viewModel3, isChecked, null), 3);
                return;
            }
        }
    }
}
