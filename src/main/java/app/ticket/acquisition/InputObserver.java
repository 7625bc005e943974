/*
 * Reacts to the ticket acquisition input fragment's observed Booleans, with behaviour chosen by
 * kind. Kind 0 either reports the daily usage limit in a dialog or starts the preparation and
 * notice-sound jobs on the view model. Kind 1 mirrors the value into the toggle. Any other kind
 * hides loading and navigates to the completion destination. Null values are ignored in every
 * kind.
 */
package app.ticket.acquisition;

import androidx.lifecycle.Observer;

import app.common.KeyUtils;
import coroutines.CoroutineLauncher;
import app.databinding.GroupedListBinding;
import app.dialog.ErrorDialog;
import app.util.NavControllerProvider;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionInputFragment;
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionViewModel;

public final class InputObserver implements Observer<Object> {

    /**
     * 0 selects the usage-limit check, 1 the toggle sync, and any other value the
     * navigate-on-completion handling.
     */
    public final int kind;
    public final TicketAcquisitionInputFragment fragment;

    public InputObserver(final TicketAcquisitionInputFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        switch (this.kind) {
            case 0: {
                final TicketAcquisitionInputFragment fragment = this.fragment;
                final Boolean b = (Boolean) o;
                final int fragment_ID = TicketAcquisitionInputFragment.FRAGMENT_ID;
                sg.i_2.e("this$0", fragment);
                if (b != null) {
                    // true means the daily usage limit was reached
                    if (b) {
                        // On the limit path, loading is hidden before the dialog, whose positive
                        // action is a DayUsageLimitCloseAction on this fragment.
                        fragment.getTicketActivity().hideLoading();
                        final ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(fragment.requireContext());
                        errorDialogBuilder.setMessage(R.string.error_day_usage_limit);
                        errorDialogBuilder.positiveAction = new DayUsageLimitCloseAction(fragment);
                        errorDialogBuilder.show2();
                    }
                    else {
                        // Loading stays shown on this path. The two jobs are launched one after
                        // the other on the view model, and the first receives the integer resource
                        // number_of_minute_to_operation_time_out as a long.
                        final TicketAcquisitionViewModel viewModel = fragment.getViewModel();
                        final long timeoutMinutes = fragment.getResources().getInteger(R.integer.number_of_minute_to_operation_time_out);
                        CoroutineLauncher.launch(viewModel, null, new PrepareAcquisitionJob(timeoutMinutes, viewModel, null), 3);
                        final TicketAcquisitionViewModel viewModel2 = fragment.getViewModel();
                        CoroutineLauncher.launch(viewModel2, null, new PayNoticeSoundJob(viewModel2, null), 3);
                    }
                }
                return;
            }
            case 1: {
                final TicketAcquisitionInputFragment fragment2 = this.fragment;
                final Boolean b2 = (Boolean) o;
                final int fragment_ID2 = TicketAcquisitionInputFragment.FRAGMENT_ID;
                sg.i_2.e("this$0", fragment2);
                // A null value breaks out of the switch and reaches the end of the method, so it
                // is ignored like the nulls in the other kinds.
                if (b2 == null) {
                    break;
                }
                final boolean booleanValue = b2;
                final GroupedListBinding binding = fragment2.binding;
                if (binding == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                binding.toggle.setChecked(booleanValue);
                return;
            }
            default: {
                final TicketAcquisitionInputFragment fragment3 = this.fragment;
                final Boolean b3 = (Boolean) o;
                final int fragment_ID3 = TicketAcquisitionInputFragment.FRAGMENT_ID;
                sg.i_2.e("this$0", fragment3);
                if (b3 != null) {
                    // Only non-null matters here; true and false both hide loading and navigate
                    // with empty arguments.
                    b3.booleanValue();
                    fragment3.getTicketActivity().hideLoading();
                    KeyUtils.navigateWithEmptyArgs(NavControllerProvider.getNavController(fragment3), R.id.action_input_to_complete);
                }
                return;
            }
        }
    }
}
