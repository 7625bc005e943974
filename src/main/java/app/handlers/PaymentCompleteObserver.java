/*
 * Reacts to LiveData emissions for the payment confirmation screen, and caseId picks the branch.
 * Id 0 treats the value as a PaymentCompleteEvent; any other id treats it as an ApiErrorHandler.
 * The completion branch stops the fragment's sound helper and plays the stored PaymentSound if
 * there is one. It then swaps the slide controls and opens either a practice-mode comment label or
 * a live comment box whose send button is tied to the event. The error branch stops the sound and
 * shows an error dialog. Both branches read and write the shared fragment's binding, so they must
 * run while its view exists.
 */
package app.handlers;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;

import app.click.ActionClickListener;
import app.core.EditTextFlows;
import app.dialog.ErrorDialog;
import disposal.DisposableHelper;
import app.flow.TextChangeFlow;
import app.listeners.BundleUtils;
import app.model.ApiErrorHandler;
import app.platform.PaymentCompleteEvent;
import app.rx.FilteredObservable;
import app.rx.ThrottledObservable;
import subscriptions.FlowCombiner;
import app.text.MaxLengthPredicate;
import app.util.Exceptions;
import app.wallet.integration.AnalyticsLogger;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;
import jp.elrirel.wallet.presentation.component.PaymentSound;
import jp.elrirel.wallet.presentation.view.payment.PaymentConfirmFragment;

public final class PaymentCompleteObserver implements Observer {
    /**
     * Set once in the constructor. 0 selects the completion branch in onChanged and every other
     * value selects the error branch.
     */
    public final int caseId;
    public final PaymentConfirmFragment fragment;

    public PaymentCompleteObserver(PaymentConfirmFragment paymentConfirmFragment, int i) {
        this.caseId = i;
        this.fragment = paymentConfirmFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.caseId) {
            case 0:
                PaymentConfirmFragment fragment = this.fragment;
                // The cast throws at runtime if an id-0 instance is attached to a source that
                // emits any other type.
                PaymentCompleteEvent paymentCompleteEvent = (PaymentCompleteEvent) obj;
                int i = PaymentConfirmFragment.DEFAULT_INDEX;
                fragment.getSoundHelper().stop();
                PaymentSound paymentSound = fragment.paymentSound;
                // paymentSound is null when no sound has been loaded, and completion then goes
                // ahead silently.
                if (paymentSound != null) {
                    paymentSound.play();
                }
                if (fragment.getResources().getBoolean(R.bool.rotate_payment_info_after_complete)) {
                    CardView cardView = fragment.binding.paymentConfirmView;
                    // Only when the boolean resource enables it, the card turns from -180 to -360
                    // degrees over 500 ms. That is a half turn that ends upright.
                    ObjectAnimator ofFloat = ObjectAnimator.ofFloat(cardView, View.ROTATION, -180.0f, -360.0f);
                    ofFloat.setDuration(500);
                    ofFloat.start();
                }
                View view = fragment.binding.slideSubmit;
                // 8 is View.GONE and 0 is View.VISIBLE. The submit slider and the back link are
                // removed and the completed slider is shown.
                view.setVisibility(8);
                View view2 = fragment.binding.slideComplete;
                view2.setVisibility(0);
                View view3 = fragment.binding.backToInput;
                view3.setVisibility(8);
                fragment.binding.contentLayout.setBackgroundResource(R.color.trans);
                // Practice mode takes precedence. It shows the comment area with a fixed label and
                // hides the send button, and the resource flag for the live comment area is never
                // read.
                if (fragment.getViewModel().isPracticeMode()) {
                    View view5 = fragment.binding.commentLayout;
                    view5.setVisibility(0);
                    ExAppCompatEditText exAppCompatEditText2 = fragment.binding.comment;
                    Exceptions.focusAndShowKeyboard(exAppCompatEditText2);
                    View view6 = fragment.binding.commentSendButton;
                    view6.setVisibility(8);
                    fragment.binding.commentSendSuccessLabel.setText(fragment.u(R.string.payment_practice_mode_comment_label));
                    View view7 = fragment.binding.commentSendSuccessLabel;
                    view7.setVisibility(0);
                } else if (fragment.getResources().getBoolean(R.bool.show_payment_comment_area)) {
                    View view4 = fragment.binding.commentLayout;
                    view4.setVisibility(0);
                    ExAppCompatEditText exAppCompatEditText = fragment.binding.comment;
                    // Text changes pass a MaxLengthPredicate(6) filter and a throttle before
                    // CommentSendButtonVisibility receives them. The subscription is added to
                    // fragment.disposables along with the fragment's other subscriptions.
                    TextChangeFlow textChanges = EditTextFlows.textChanges(exAppCompatEditText);
                    MaxLengthPredicate maxLengthPredicate = new MaxLengthPredicate(6);
                    FilteredObservable filteredObservable = new FilteredObservable(textChanges, maxLengthPredicate);
                    DisposableHelper.INSTANCE.addTo(FlowCombiner.INSTANCE.subscribe(new ThrottledObservable(filteredObservable), new CommentSendButtonVisibility(fragment)), fragment.disposables);
                    // The send listener is given both the fragment and this completion event, so
                    // the click can act on the payment that just finished.
                    fragment.binding.commentSendButton.setOnClickListener(new ActionClickListener(14, fragment, paymentCompleteEvent));
                }
                // Only real payments are logged to analytics; practice completions send no event.
                if (!fragment.getViewModel().isPracticeMode()) {
                    AnalyticsLogger analyticsLogger = fragment.analytics;
                    Object[] objArr = new Object[0];
                    analyticsLogger.log("payment_complete", BundleUtils.createBundle("Firebase analytics イベント送信 payment_complete 支払い_完了画面表示", objArr, "screen_name", "支払い_完了画面表示"));
                }
                return;
            default:
                PaymentConfirmFragment fragment3 = this.fragment;
                ApiErrorHandler apiErrorHandler = (ApiErrorHandler) obj;
                int i3 = PaymentConfirmFragment.DEFAULT_INDEX;
                // The sound is stopped before the dialog is built, so the error appears with
                // nothing playing.
                fragment3.getSoundHelper().stop();
                ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(fragment3.g0());
                errorDialogBuilder.setErrorMessage(apiErrorHandler);
                errorDialogBuilder.show2();
                return;
        }
    }
}
