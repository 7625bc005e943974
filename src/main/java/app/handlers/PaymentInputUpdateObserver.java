/*
 * Sets up and updates the payment input screen. For caseId 0 it takes a wallet and merchant pair
 * and applies practice-mode styling. It rejects merchants with no available balances and creates
 * the view model's PaymentAmounts once. It then shows balance totals and limits, subscribes to
 * amount edits, and picks the first input state. Id 1 mirrors a Boolean onto the point toggle, and
 * other ids show an API error dialog. Through its FocusPredicate side it reports whether the
 * amount field has focus, and a second instance with id 3 is passed into the amount-text pipeline.
 */
package app.handlers;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import coroutines.CoroutineLauncher;
import app.dialog.ErrorDialog;
import app.dialog.ValidationMapper;
import app.core.EditTextFlows;
import app.flow.TextChangeFlow;
import app.format.AmountFormatter;
import app.function.FocusPredicate;
import app.model.ApiErrorHandler;
import app.model.Merchant2;
import app.model.PaymentAmounts;
import app.model.Point;
import app.model.ScheduledItem;
import app.model.Wallet;
import app.model.User;
import app.rx.FilteredObservable;
import app.rx.MappedObservable;
import subscriptions.FlowCombiner;
import kotlin.Pair;
import app.util.Exceptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;
import jp.elrirel.wallet.presentation.view.payment.PaymentInputFragment;
import jp.elrirel.wallet.presentation.view.payment.PaymentViewModel;

public final class PaymentInputUpdateObserver implements Observer, FocusPredicate {
    /**
     * 0 and 1 select their own branches in onChanged. Every other value, including 3, falls
     * through to the error branch.
     */
    public final int caseId;
    public final PaymentInputFragment fragment;
    /**
     * Remembers which EditText already has an amount subscription, so repeated id-0 emissions for
     * the same view do not subscribe again.
     */
    private ExAppCompatEditText subscribedAmountField;

    public PaymentInputUpdateObserver(PaymentInputFragment paymentInputFragment, int i) {
        this.caseId = i;
        this.fragment = paymentInputFragment;
    }

    @Override
    public final boolean test(Object obj) {
        PaymentInputFragment fragment = this.fragment;
        String str = (String) obj;
        int i = PaymentInputFragment.INITIAL_AMOUNT;
        return fragment.binding.editPaymentAmount.isFocused();
    }

    @Override
    public final void onChanged(Object obj) {
        boolean z3;
        switch (this.caseId) {
            case 0:
                PaymentInputFragment fragment = this.fragment;
                Pair pair2 = (Pair) obj;
                int i = PaymentInputFragment.INITIAL_AMOUNT;
                Wallet wallet2 = (Wallet) pair2.getFirst();
                Merchant2 merchant2 = (Merchant2) pair2.getSecond();
                // Practice mode only restyles the screen and shows a notice; the rest of the setup
                // still runs.
                if (fragment.getViewModel().isPracticeMode()) {
                    View view = fragment.binding.scrollView;
                    FragmentActivity e0 = fragment.e0();
                    view.setBackgroundColor(ContextCompat.getColor(e0, R.color.background_practice_mode));
                    View view2 = fragment.binding.practiceOverview;
                    view2.setVisibility(0);
                    ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(fragment.e0());
                    errorDialogBuilder.setFormattedMessage(R.string.payment_practice_mode_message);
                    errorDialogBuilder.show2();
                }
                boolean z4 = true;
                List<ScheduledItem> list = merchant2.availableBalances;
                // A null or empty balance list falls to the else branch at the end, which shows
                // the not-a-merchant closing dialog.
                if (list != null && (!list.isEmpty())) {
                    // true when the merchant accepts no point balance
                    if (!list.isEmpty()) {
                        Iterator<ScheduledItem> it = list.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            } else if (it.next() instanceof Point) {
                                z4 = false;
                                break;
                            }
                        }
                    }
                    // With no Point balance, the point toggle is disabled and an attention text is
                    // shown.
                    if (z4) {
                        fragment.binding.toggleSwitch.setEnabled(false);
                        View view3 = fragment.binding.availableBalanceAttention;
                        view3.setVisibility(0);
                        fragment.binding.availableBalanceAttention.setText(fragment.u(R.string.payment_not_available_point));
                    }
                    // Histories are fetched only while none are loaded, so later emissions do not
                    // refetch once a value exists.
                    if (fragment.getViewModel().paymentHistories.getValue() == null) {
                        PaymentViewModel viewModel = fragment.getViewModel();
                        CoroutineLauncher.launch(viewModel, null, (scope, continuation) -> new FindPaymentHistoriesCoroutine(viewModel).invoke(continuation), 3);
                    }
                    List<ScheduledItem> mergeBalances = wallet2.mergeBalances(list);
                    boolean z5 = ((User) wallet2.getIdentity()).getUsePoint();
                    PaymentViewModel viewModel2 = fragment.getViewModel();
                    String str = merchant2.getWalletNo();
                    // PaymentAmounts is built only on the first emission. Later emissions keep the
                    // existing object and its items.
                    if (viewModel2.paymentAmounts == null) {
                        if (viewModel2.getPresetAmount() > 0) {
                            z3 = true;
                        } else {
                            z3 = false;
                        }
                        // The amount starts from the preset amount when that is positive, and from
                        // 0 otherwise.
                        PaymentAmounts paymentAmounts = new PaymentAmounts(str, z3 ? viewModel2.getPresetAmount() : 0);
                        long m = viewModel2.getMinAmount();
                        long l = viewModel2.getMaxAmount();
                        // A zero minimum or maximum is passed as null rather than as a bound of
                        // zero. For example, min 0 and max 5000 pass null and 5000.
                        paymentAmounts.setItems(mergeBalances, z5, m == 0 ? null : Long.valueOf(m), l == 0 ? null : Long.valueOf(l));
                        // balanceDetails receives the points with a TRUE flag, and paymentSummary
                        // receives the summed amount with its percent.
                        viewModel2.balanceDetails.setValue(new Pair(paymentAmounts.getPoints(), Boolean.TRUE));
                        viewModel2.paymentSummary.setValue(new Pair(paymentAmounts.sumAmounts(), paymentAmounts.getPercent()));
                        viewModel2.paymentAmounts = paymentAmounts;
                    }
                    TextView textView = fragment.binding.statusText;
                    // statusText shows the milage sum over every merged balance, and hintText
                    // shows the sum over Point entries only. With a Point of 500 and another
                    // balance of 1200, they show 1700 and 500 in comma format.
                    Iterator<ScheduledItem> iterator = mergeBalances.iterator();
                    long j = 0;
                    while (iterator.hasNext()) {
                        j += iterator.next().milage();
                    }
                    textView.setText(AmountFormatter.toFormatWithComma(j));
                    TextView textView2 = fragment.binding.hintText;
                    ArrayList<Point> arrayList = new ArrayList<>();
                    for (ScheduledItem scheduledItem : mergeBalances) {
                        if (scheduledItem instanceof Point) {
                            arrayList.add((Point) scheduledItem);
                        }
                    }
                    long j2 = 0;
                    for (Point point : arrayList) {
                        j2 += point.milage();
                    }
                    textView2.setText(AmountFormatter.toFormatWithComma(j2));
                    ExAppCompatEditText exAppCompatEditText = fragment.binding.editPaymentAmount;
                    // The check compares references, so a new binding brings a new EditText that
                    // fails the check and gets its own subscription.
                    if (subscribedAmountField != exAppCompatEditText) {
                        subscribedAmountField = exAppCompatEditText;
                        TextChangeFlow once = EditTextFlows.textChanges(exAppCompatEditText);
                        // Text changes are mapped through a new id-3 instance, filtered by
                        // ValidationMapper(3), and then delivered to AmountChangeHandler.
                        PaymentInputUpdateObserver paymentInputUpdateObserver = new PaymentInputUpdateObserver(fragment, 3);
                        MappedObservable mappedObservable = new MappedObservable(once, paymentInputUpdateObserver);
                        ValidationMapper validationMapper = new ValidationMapper(3);
                        FlowCombiner.INSTANCE.subscribe(new FilteredObservable(mappedObservable, validationMapper), new AmountChangeHandler(fragment));
                    }
                    // Exactly one start state is chosen. A preset amount fills and applies the
                    // field; failing that, a positive minimum may show a shortfall error;
                    // otherwise the keyboard opens.
                    if (fragment.getViewModel().getPresetAmount() > 0) {
                        fragment.binding.editPaymentAmount.setText(AmountFormatter.toFormatWithComma(fragment.getViewModel().getPresetAmount()));
                        fragment.applyInputAmount();
                    } else if (fragment.getViewModel().getMinAmount() > 0) {
                        PaymentAmounts paymentAmounts2 = fragment.getViewModel().paymentAmounts;
                        int status;
                        if (paymentAmounts2 == null) {
                            status = 0;
                        } else {
                            status = paymentAmounts2.getStatus();
                        }
                        // a missing status counts as 2
                        if ((status == 0 ? 2 : status) == 4) {
                            fragment.showAmountError(R.string.payment_lack_amount);
                            fragment.applyInputAmount();
                        }
                    } else {
                        ExAppCompatEditText exAppCompatEditText2 = fragment.binding.editPaymentAmount;
                        Exceptions.showKeyboard(exAppCompatEditText2);
                    }
                    long m2 = fragment.getViewModel().getMinAmount();
                    long l2 = fragment.getViewModel().getMaxAmount();
                    // With min 100 and max 5000, the label is the or-more line, a newline, then
                    // the or-less line. With only one limit set, the label is that line alone. The
                    // card stays hidden when both limits are 0.
                    if (m2 > 0 || l2 > 0) {
                        String str4 = "";
                        if (m2 > 0) {
                            String w = fragment.getString(R.string.payment_limit_or_more, AmountFormatter.toFormatWithComma(m2));
                            str4 = w;
                        }
                        if (l2 > 0) {
                            String w2 = fragment.getString(R.string.payment_limit_or_less, AmountFormatter.toFormatWithComma(l2));
                            if (str4.length() == 0) {
                                str4 = w2;
                            } else {
                                str4 = str4 + "\n" + w2;
                            }
                        }
                        fragment.binding.labelText.setText(str4);
                        View view4 = fragment.binding.paymentLimitCard;
                        view4.setVisibility(0);
                    }
                } else {
                    ErrorDialog.ErrorDialogBuilder errorDialogBuilder2 = new ErrorDialog.ErrorDialogBuilder(fragment.e0());
                    errorDialogBuilder2.setFormattedMessage(R.string.error_not_merchant);
                    errorDialogBuilder2.showCloseDialog();
                }
                return;
            case 1:
                PaymentInputFragment fragment2 = this.fragment;
                Boolean bool = (Boolean) obj;
                int i2 = PaymentInputFragment.INITIAL_AMOUNT;
                SwitchCompat switchCompat = fragment2.binding.toggleSwitch;
                // setChecked notifies any checked-change listener on the switch when the state
                // actually changes.
                switchCompat.setChecked(bool.booleanValue());
                return;
            default:
                PaymentInputFragment fragment3 = this.fragment;
                ApiErrorHandler apiErrorHandler = (ApiErrorHandler) obj;
                int i3 = PaymentInputFragment.INITIAL_AMOUNT;
                ErrorDialog.ErrorDialogBuilder errorDialogBuilder3 = new ErrorDialog.ErrorDialogBuilder(fragment3.e0());
                // This branch uses the closing dialog variant, unlike the plain show2 used for the
                // practice-mode notice.
                errorDialogBuilder3.setErrorMessage(apiErrorHandler);
                errorDialogBuilder3.showCloseDialog();
                return;
        }
    }
}
