/*
 * Grades each reload state for the code input chain and reports the charge outcome. apply is
 * passed to FilteredObservable in CardReloadObserver; it clears the code field for every state and
 * returns false only when the enum mapping gives 1. onChanged ignores null and closes the loading
 * dialog; for true it also logs a fixed message and shows the success dialog.
 */
package app.reload.card;

import androidx.lifecycle.Observer;

import app.dialog.ErrorDialog.ErrorDialogBuilder;
import app.function.UnaryFunction;
import app.listeners.LoadingDialog;
import app.util.Logger2;
import app.platform.CardReloadState;

import jp.elrirel.wallet.presentation.view.reload.card.CardReloadActivity;

import sg.i_2;

public final class CardReloadResultObserver implements Observer, UnaryFunction {

    public final CardReloadActivity activity;

    public CardReloadResultObserver(CardReloadActivity cardReloadActivity) {
        this.activity = cardReloadActivity;
    }

    @Override
    public final Object apply(Object obj) {
        CardReloadActivity cardReloadActivity = this.activity;
        CardReloadState cardReloadState = (CardReloadState) obj;
        int classInit = CardReloadActivity.DEFAULT_FLAG;
        i_2.e("this$0", cardReloadActivity);
        i_2.e("it", cardReloadState);
        // Switches on the WhenMappings table rather than the raw ordinal, so the branch follows
        // that table; both branches clear the input, and only the returned Boolean differs.
        switch (CardReloadActivity.WhenMappings.$EnumSwitchMapping$0[cardReloadState.ordinal()]) {
            case 1:
                cardReloadActivity.clearCodeInput();
                return Boolean.FALSE;
            default:
                cardReloadActivity.clearCodeInput();
                return Boolean.TRUE;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        CardReloadActivity cardReloadActivity = this.activity;
        Boolean bool = (Boolean) obj;
        int classInit = CardReloadActivity.DEFAULT_FLAG;
        i_2.e("this$0", cardReloadActivity);
        if (bool != null) {
            boolean booleanValue = bool.booleanValue();
            ((LoadingDialog) cardReloadActivity.helper.getValue()).dismiss();
            // False only closes the loading dialog; no message is shown.
            if (booleanValue) {
                Logger2.log("チャージに成功しました。");
                ErrorDialogBuilder errorDialogBuilder = new ErrorDialogBuilder(cardReloadActivity);
                errorDialogBuilder.setFormattedMessage(jp.elrirel.toyamakankou.R.string.card_reload_success);
                errorDialogBuilder.showCloseDialog();
            }
        }
    }
}
