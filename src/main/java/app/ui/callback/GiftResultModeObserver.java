/*
 * Observer for GiftResultActivity whose mode sets how a changed value is handled. In mode 0 the
 * value is a User: the activity either continues with its intent URI or shows an account-setting
 * dialog. In any other mode the value is a Wallet, and its balances are written into the title and
 * the card is shown.
 */
package app.ui.callback;

import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.collections.CollectionsKt;

import app.databinding.GiftResultBinding;

import app.dialog.ErrorDialog;

import java.util.List;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.reload.gift.GiftResultActivity;

import app.model.ScheduledItem;
import app.model.User;
import app.model.Wallet;

public final class GiftResultModeObserver implements Observer {
    public final int mode;
    public final GiftResultActivity activity;

    public GiftResultModeObserver(GiftResultActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                GiftResultActivity activity = this.activity;
                User user = (User) obj;
                int requestCode = GiftResultActivity.REQUEST_CODE;
                // A null user does nothing. A user with an email moves on to handleIntentUri; any
                // other user gets a close-only dialog pointing to the account settings.
                if (user != null) {
                    if (user.getHasEmail()) {
                        activity.handleIntentUri();
                        return;
                    }
                    ErrorDialog.ErrorDialogBuilder builder = new ErrorDialog.ErrorDialogBuilder(activity);
                    builder.setFormattedMessage(R.string.campaign_apply_confirm_account_setting);
                    builder.showCloseDialog();
                }
                return;
            default:
                GiftResultActivity activity2 = this.activity;
                Wallet wallet2 = (Wallet) obj;
                int requestCode2 = GiftResultActivity.REQUEST_CODE;
                List<ScheduledItem> balances = wallet2.getBalances();
                // Balances are joined one per line through GiftBalanceFormatter with limit -1, so
                // none are truncated; two items give two lines, and null balances give an empty
                // title.
                String balanceText = balances == null ? "" : CollectionsKt.joinToString(balances, "\n", "", "", -1, "...", new GiftBalanceFormatter(activity2));
                GiftResultBinding giftResultBinding = activity2.binding;
                giftResultBinding.title.setText(balanceText);
                GiftResultBinding giftResultBinding2 = activity2.binding;
                View view = giftResultBinding2.card;
                // 0 is View.VISIBLE, so the card is shown even when the text is empty.
                view.setVisibility(0);
                return;
        }
    }
}
