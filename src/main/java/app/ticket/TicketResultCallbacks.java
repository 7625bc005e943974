/*
 * Serves a TicketActivity as both its activity-result callback and its observer of API errors. A
 * successful result refreshes the tickets and then reloads and selects a tab chosen by an extra in
 * the returned intent. A non-null error closes the loading dialog and shows an error dialog built
 * from it.
 */
package app.ticket;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import app.databinding.TabFabBinding;
import app.dialog.ErrorDialog;
import app.listeners.LoadingDialog;
import app.model.ApiErrorHandler;

import com.google.android.material.tabs.TabLayout;


import jp.elrirel.wallet.presentation.view.ticket.TicketActivity;
import jp.elrirel.wallet.presentation.view.ticket.TicketViewModel;

import app.result.ActivityResultChecker;

import kotlin.jvm.internal.Intrinsics;

public final class TicketResultCallbacks implements ActivityResultCallback<ActivityResult>, Observer {

    public final TicketActivity activity;

    public TicketResultCallbacks(TicketActivity activity) {
        this.activity = activity;
    }

    // implements ActivityResultCallback
    @Override
    public final void onActivityResult(ActivityResult it) {
        TicketActivity activity = this.activity;
        int i = TicketActivity.TAB_INDEX_DEFAULT;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");

        // A result that is not OK leaves the tickets and tabs untouched.
        if (ActivityResultChecker.isResultOk(it)) {
            activity.refreshTickets();
            Intent data = it.getData();
            // A missing intent or a missing extra both give 0, so the default is the all-tickets
            // tab. Values other than 0 or 1 only refresh.
            int tabPositionFromAcquisition = data == null ? 0 : data.getIntExtra("KEY_TAB_POSITION_FROM_ACQUISITION", 0);
            if (tabPositionFromAcquisition == 0) {
                TicketViewModel viewModel = (TicketViewModel) activity.viewModelLazy.getValue();
                LoadAllTicketsCoroutineKt.loadAllTickets(viewModel);
                TabFabBinding binding = activity.binding;
                // binding is set after the activity creates its views, and reaching here without
                // it throws the uninitialized-property exception.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TabLayout.Tab tab = binding.tabLayout.getTabAt(0);
                // With no tab at index 0, the tickets are still reloaded but no tab is selected.
                if (tab == null) {
                    return;
                }
                tab.select();
            } else if (tabPositionFromAcquisition == 1) {
                TicketViewModel viewModel = (TicketViewModel) activity.viewModelLazy.getValue();
                LoadHoldTicketsCoroutineKt.loadAllHoldTicket(viewModel);
                activity.selectSecondTab();
            }
        }
    }

    // implements Observer<ApiErrorHandler>
    @Override
    public void onChanged(Object o) {
        ApiErrorHandler it = (ApiErrorHandler) o;
        TicketActivity activity = this.activity;
        int i = TicketActivity.TAB_INDEX_DEFAULT;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null value is ignored, so clearing the error doesn't dismiss the loading dialog or
        // show anything.
        if (it != null) {
            ((LoadingDialog) activity.loadingDialogLazy.getValue()).dismiss();
            ErrorDialog.ErrorDialogBuilder error = new ErrorDialog.ErrorDialogBuilder(activity);
            error.setErrorMessage(it);
            error.show2();
        }
    }

}
