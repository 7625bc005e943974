/*
 * Observer for GiftResultActivity that handles either a confirm result or an API error, chosen by
 * mode. Mode 0 gets a pair of gift definitions and a ConfirmResult. If the result asks to apply, a
 * dialog opens whose positive action applies the gift and whose negative button finishes the
 * activity; otherwise the loss layout is shown. Other modes show the error message, or a generic
 * unknown-error string when there is none.
 */
package app.ui.callback;

import android.view.View;

import androidx.lifecycle.Observer;

import app.databinding.GiftResultBinding;

import app.dialog.ErrorDialog;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.model.GiftResultDefine;
import jp.elrirel.wallet.model.GiftResultDefines;
import jp.elrirel.wallet.presentation.view.reload.gift.GiftResultActivity;

import app.model.ApiErrorHandler;
import app.model.ConfirmResult;


import kotlin.Pair;

public final class GiftResultStateObserver implements Observer {
    public final int mode;
    public final GiftResultActivity activity;

    public GiftResultStateObserver(GiftResultActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                GiftResultActivity activity = this.activity;
                Pair pair2 = (Pair) obj;
                int requestCode = GiftResultActivity.REQUEST_CODE;
                GiftResultDefines giftResultDefines = (GiftResultDefines) pair2.getFirst();
                ConfirmResult confirmResult = (ConfirmResult) pair2.getSecond();
                if (confirmResult.getToApply()) {
                    GiftResultBinding giftResultBinding = activity.binding;
                    View view = giftResultBinding.progressBar;
                    // 8 is View.GONE; the progress bar is hidden on both branches.
                    view.setVisibility(8);
                    ErrorDialog.ErrorDialogBuilder builder = new ErrorDialog.ErrorDialogBuilder(activity);
                    builder.setMessage(confirmResult.getMessage());
                    // The apply action captures both the confirm result and the gift definitions.
                    builder.positiveAction = new ApplyGiftAction(activity, confirmResult, giftResultDefines);
                    builder.setNegativeButton(new FinishAction(activity));
                    builder.show();
                    return;
                }
                GiftResultBinding giftResultBinding2 = activity.binding;
                View view2 = giftResultBinding2.progressBar;
                view2.setVisibility(8);
                GiftResultBinding giftResultBinding3 = activity.binding;
                View view3 = giftResultBinding3.image;
                // 0 is View.VISIBLE: the image, subtitle and action button appear only on the
                // non-apply path.
                view3.setVisibility(0);
                GiftResultBinding giftResultBinding4 = activity.binding;
                View view4 = giftResultBinding4.subtitle;
                view4.setVisibility(0);
                GiftResultBinding giftResultBinding5 = activity.binding;
                View view5 = giftResultBinding5.actionButton;
                view5.setVisibility(0);
                GiftResultDefine.Loss loss = giftResultDefines.getLoss();
                String confirmMessage = confirmResult.getMessage();
                GiftResultBinding giftResultBinding6 = activity.binding;
                // A new Loss keeps the image URL and replaces every %message in the template with
                // the confirm message, e.g. "Sorry: %message" with "expired" becomes "Sorry:
                // expired".
                giftResultBinding6.setGift(new GiftResultDefine.Loss(loss.getImageUrl(), loss.getMessage().replace("%message", confirmMessage)));
                return;
            default:
                GiftResultActivity activity2 = this.activity;
                ApiErrorHandler apiErrorHandler = (ApiErrorHandler) obj;
                int requestCode2 = GiftResultActivity.REQUEST_CODE;
                String errorMessage = apiErrorHandler.getMessage();
                // A null message falls back to R.string.error_unknown, so showError always gets
                // text.
                if (errorMessage == null) {
                    errorMessage = activity2.getString(R.string.error_unknown);
                }
                activity2.showError(errorMessage);
                return;
        }
    }
}
