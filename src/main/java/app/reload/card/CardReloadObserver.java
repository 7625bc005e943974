/*
 * Updates the card reload screen when its observed values change. The mode given at construction
 * picks the handler. Mode 0 takes the list of held items, fills the balance header with the first
 * Coin, the first Point and the total of all items, then subscribes the code field's text chain
 * and opens the keyboard. Any other mode takes an ApiErrorHandler, closes the loading dialog and
 * shows the error. Views in mode 0 are reached through the activity's binding, which must already
 * be set, or the branch ends in throw null.
 */
package app.reload.card;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import android.view.View;
import android.widget.TextView;

import app.core.EditTextFlows;
import kotlin.collections.CollectionsKt;
import subscriptions.FlowCombiner;
import app.databinding.InputFormBinding;
import app.dialog.ErrorDialog.ErrorDialogBuilder;
import paymentbalance.FlowSkipper;
import app.format.AmountFormatter;
import app.image.ImageBindingAdapter;
import app.listeners.LoadingDialog;
import app.model.ApiErrorHandler;
import app.model.Coin;
import app.model.Point;
import app.model.ScheduledItem;
import app.rx.FilteredObservable;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;
import jp.elrirel.wallet.presentation.view.reload.card.CardReloadActivity;

import sg.i_2;

public final class CardReloadObserver implements Observer {
    /**
     * 0 selects the item list handler; every other value selects the API error handler.
     */
    public final int mode;
    public final CardReloadActivity activity;

    public CardReloadObserver(CardReloadActivity cardReloadActivity, int mode) {
        this.mode = mode;
        this.activity = cardReloadActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                CardReloadActivity cardReloadActivity = this.activity;
                // obj must be a List or null; its items are read as ScheduledItem, Coin and Point.
                List list = (List) obj;
                int classInit = CardReloadActivity.DEFAULT_FLAG;
                i_2.e("this$0", cardReloadActivity);
                // A null list is ignored, and an empty one shows the invalid-card dialog at the
                // end of this block; only a non-empty list reaches the header code.
                if (list != null) {
                    if (!list.isEmpty()) {
                        // Uses the first Coin2 if there is one, otherwise the first item. The
                        // value shown is getHeldAmount, formatted as an amount.
                        Iterator coinIterator = list.iterator();
                        // A linear scan that keeps the first Coin and stops there; if the list
                        // holds none, coinCandidate ends as null.
                        Object coinCandidate;
                        do {
                            if (!coinIterator.hasNext()) {
                                coinCandidate = null;
                                break;
                            }
                            coinCandidate = coinIterator.next();
                        } while (!(coinCandidate instanceof Coin));
                        // The cast to ScheduledItem relies on Coin being one; a null candidate
                        // passes the cast and selects the fallback below.
                        ScheduledItem scheduledItem = (ScheduledItem) coinCandidate;
                        Long valueOf = scheduledItem == null ? null : Long.valueOf(scheduledItem.getHeldAmount());
                        if (valueOf == null) {
                            // The list is known to be non-empty here, so first does not fail, but
                            // that first item must be a ScheduledItem.
                            valueOf = Long.valueOf(((ScheduledItem) CollectionsKt.first(list)).getHeldAmount());
                        }
                        long longValue = valueOf.longValue();
                        // Each view update reads binding again and checks it; every else branch of
                        // these checks ends in throw null.
                        InputFormBinding inputFormBinding = cardReloadActivity.binding;
                        if (inputFormBinding != null) {
                            TextView textView = inputFormBinding.headerLayout.totalAmount;
                            // Joins the formatted amount and the yen string with nothing between
                            // them; copyOf keeps both elements. For a list [Point 200, Coin 1000]
                            // this shows the text for 1000 followed by the yen string.
                            String format = String.format("%s%s", Arrays.copyOf(new Object[]{AmountFormatter.format(longValue), cardReloadActivity.getString(R.string.yen)}, 2));
                            i_2.d("format(format, *args)", format);
                            textView.setText(format);
                            // A second scan for the same first Coin, this time to fill the coin
                            // label and amount; with no Coin, those two views keep whatever they
                            // showed before.
                            Iterator coinIterator2 = list.iterator();
                            Object coinCandidate2;
                            do {
                                if (!coinIterator2.hasNext()) {
                                    coinCandidate2 = null;
                                    break;
                                }
                                coinCandidate2 = coinIterator2.next();
                            } while (!(coinCandidate2 instanceof Coin));
                            ScheduledItem scheduledItem2 = (ScheduledItem) coinCandidate2;
                            if (scheduledItem2 != null) {
                                InputFormBinding inputFormBinding2 = cardReloadActivity.binding;
                                if (inputFormBinding2 != null) {
                                    // The label string takes the item name as its format argument;
                                    // the point label below does the same.
                                    inputFormBinding2.headerLayout.coinLabel.setText(cardReloadActivity.getString(R.string.reload_balance_label, scheduledItem2.getName()));
                                    InputFormBinding inputFormBinding3 = cardReloadActivity.binding;
                                    if (inputFormBinding3 != null) {
                                        // The coin amount is the formatted number alone, with no
                                        // yen string.
                                        inputFormBinding3.headerLayout.coinAmount.setText(AmountFormatter.format(scheduledItem2.getHeldAmount()));
                                    } else {
                                        i_2.k("binding");
                                        throw null;
                                    }
                                } else {
                                    i_2.k("binding");
                                    throw null;
                                }
                            }
                            // Scans for the first Point; only when one exists is the point area
                            // shown and filled. This code never hides the area, so a list without
                            // a Point leaves it as it was.
                            Iterator pointIterator = list.iterator();
                            Object pointCandidate;
                            do {
                                if (!pointIterator.hasNext()) {
                                    pointCandidate = null;
                                    break;
                                }
                                pointCandidate = pointIterator.next();
                            } while (!(pointCandidate instanceof Point));
                            ScheduledItem scheduledItem3 = (ScheduledItem) pointCandidate;
                            if (scheduledItem3 != null) {
                                InputFormBinding inputFormBinding4 = cardReloadActivity.binding;
                                if (inputFormBinding4 != null) {
                                    Group group = inputFormBinding4.headerLayout.pointArea;
                                    i_2.d("binding.reloadInfoArea.pointArea", group);
                                    // 0 is View.VISIBLE; the description view below uses the same
                                    // value.
                                    group.setVisibility(0);
                                    InputFormBinding inputFormBinding5 = cardReloadActivity.binding;
                                    if (inputFormBinding5 != null) {
                                        inputFormBinding5.headerLayout.pointLabel.setText(cardReloadActivity.getString(R.string.reload_balance_label, scheduledItem3.getName()));
                                        InputFormBinding inputFormBinding6 = cardReloadActivity.binding;
                                        if (inputFormBinding6 != null) {
                                            inputFormBinding6.headerLayout.pointAmount.setText(AmountFormatter.format(scheduledItem3.getHeldAmount()));
                                            // The description view is made visible and filled only
                                            // for a non-null description; a null one leaves it
                                            // unchanged.
                                            String str = ((Point) scheduledItem3).getDescription();
                                            if (str != null) {
                                                InputFormBinding inputFormBinding7 = cardReloadActivity.binding;
                                                if (inputFormBinding7 != null) {
                                                    View view = inputFormBinding7.headerLayout.pointDescription;
                                                    i_2.d("binding.reloadInfoArea.pointDescription", view);
                                                    view.setVisibility(0);
                                                    InputFormBinding inputFormBinding8 = cardReloadActivity.binding;
                                                    if (inputFormBinding8 != null) {
                                                        inputFormBinding8.headerLayout.pointDescription.setText(str);
                                                    } else {
                                                        i_2.k("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    i_2.k("binding");
                                                    throw null;
                                                }
                                            }
                                        } else {
                                            i_2.k("binding");
                                            throw null;
                                        }
                                    } else {
                                        i_2.k("binding");
                                        throw null;
                                    }
                                } else {
                                    i_2.k("binding");
                                    throw null;
                                }
                            }
                            // This replaces the total text written at the top of the block, so
                            // what stays on screen is the sum of all items, not the first Coin's
                            // balance.
                            InputFormBinding inputFormBinding9 = cardReloadActivity.binding;
                            if (inputFormBinding9 != null) {
                                TextView textView2 = inputFormBinding9.headerLayout.totalAmount;
                                // Sums getHeldAmount over every item, so every item must be a
                                // ScheduledItem or this cast throws. For example, 1000 and 200
                                // give 1200.
                                Iterator it = list.iterator();
                                long total = 0;
                                while (it.hasNext()) {
                                    total += ((ScheduledItem) it.next()).getHeldAmount();
                                }
                                textView2.setText(AmountFormatter.format(total));
                                InputFormBinding inputFormBinding10 = cardReloadActivity.binding;
                                if (inputFormBinding10 != null) {
                                    ExAppCompatEditText exAppCompatEditText = inputFormBinding10.inputField;
                                    i_2.d("binding.codeEditView", exAppCompatEditText);
                                    // Starts watching code input. Each text becomes a reload
                                    // state (CardCodeStateMapper), the state is mapped by
                                    // CardReloadResultObserver, and ReloadButtonToggle subscribes.
                                    // The subscription is added to the activity's timer, and every
                                    // delivery of a non-empty list adds another one.
                                    ImageBindingAdapter.addTo(FlowCombiner.subscribe(new FilteredObservable(new FilteredObservable(EditTextFlows.textChangeEvents(exAppCompatEditText), new CardCodeStateMapper()), new CardReloadResultObserver(cardReloadActivity)), new ReloadButtonToggle(cardReloadActivity)), cardReloadActivity.timer);
                                    InputFormBinding inputFormBinding11 = cardReloadActivity.binding;
                                    if (inputFormBinding11 != null) {
                                        ExAppCompatEditText exAppCompatEditText2 = inputFormBinding11.inputField;
                                        i_2.d("binding.codeEditView", exAppCompatEditText2);
                                        // Opens the soft keyboard on the code field that the chain
                                        // above watches.
                                        cardReloadActivity.showSoftInput(exAppCompatEditText2);
                                        return;
                                    }
                                    i_2.k("binding");
                                    throw null;
                                }
                                i_2.k("binding");
                                throw null;
                            }
                            i_2.k("binding");
                            throw null;
                        }
                        i_2.k("binding");
                        throw null;
                    }
                    // Reached only for an empty list: shows the invalid-card message in a close
                    // dialog instead of filling the header.
                    ErrorDialogBuilder errorDialogBuilder = new ErrorDialogBuilder(cardReloadActivity);
                    errorDialogBuilder.setFormattedMessage(R.string.card_reload_error_invalid);
                    errorDialogBuilder.showCloseDialog();
                    return;
                }
                return;
            default:
                // obj must be an ApiErrorHandler or null, or the cast fails.
                CardReloadActivity cardReloadActivity2 = this.activity;
                ApiErrorHandler apiErrorHandler = (ApiErrorHandler) obj;
                int classInit2 = CardReloadActivity.DEFAULT_FLAG;
                i_2.e("this$0", cardReloadActivity2);
                // A null handler does nothing; otherwise the loading dialog is closed before the
                // error dialog is built from the handler.
                if (apiErrorHandler != null) {
                    ((LoadingDialog) cardReloadActivity2.helper.getValue()).dismiss();
                    ErrorDialogBuilder errorDialogBuilder2 = new ErrorDialogBuilder(cardReloadActivity2);
                    errorDialogBuilder2.setErrorMessage(apiErrorHandler);
                    // Shown with show2, unlike the empty-list case, which uses showCloseDialog.
                    errorDialogBuilder2.show2();
                    return;
                }
                return;
        }
    }
}
