/*
 * Updates TransactionHistoryLabelFragment's list screen from observed data, with kind choosing the
 * branch. Kind 0 stops the refresh spinner and filters the view model's current histories by the
 * fragment's label and breakdown direction. It then shows the summed total and a list of date
 * sections built from TransactionHistoryViewModel.groupByDate, or, when nothing matches, only the
 * no-history label. Any other kind treats the value as an ApiErrorHandler: it hides the list,
 * total and empty label, shows the error area and sets its retry listener. Each binding read first
 * requires the fragment's binding to be set.
 */
package app.history;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.adapter.HistorySection;
import app.adapter.ItemAdapter;
import app.click.ActionClickListener;
import app.collections.CollectionUtils;
import kotlin.Unit;
import app.databinding.ListRefreshBinding;
import app.dialog.DispatchClickListener;
import app.format.AmountFormatter;
import app.lang.Intrinsics;
import app.listeners.ViewClickListener;
import app.model.ApiErrorHandler;
import org.threeten.bp.ZonedDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import jp.elrirel.wallet.model.History;
import jp.elrirel.wallet.model.Label;
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryFragment;
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryLabelFragment;
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryViewModel;

public final class LabelFragmentObserver implements Observer {

    /**
     * 0 selects the history branch of onChanged; every other value selects the error branch, since
     * the switch has no other case.
     */
    public final int kind;

    public final TransactionHistoryLabelFragment fragment;

    public LabelFragmentObserver(TransactionHistoryLabelFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                TransactionHistoryLabelFragment fragment = this.fragment;
                List<History> histories = (List<History>) obj;
                Intrinsics.checkNotNullParameter("this$0", fragment);
                ListRefreshBinding binding = fragment.binding;
                // binding is a field of the fragment; if it is not set,
                // throwUninitializedPropertyAccessException is called and the throw null after it
                // ends the method. The same guard precedes every later binding read.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The spinner is stopped before filtering, so it ends whether the result is a list
                // or the empty state.
                binding.refreshLayout.setRefreshing(false);

                TransactionHistoryViewModel vm = fragment.getViewModel();
                // The label and breakdown direction used for filtering come from the fragment's
                // args.
                Label label = ((TransactionHistoryLabelFragmentArgs) fragment.args.getValue()).label;
                TransactionHistoryFragment.BreakdownType breakdownType = ((TransactionHistoryLabelFragmentArgs) fragment.args.getValue()).type;
                Intrinsics.checkNotNullParameter("label", label);
                Intrinsics.checkNotNullParameter("type", breakdownType);
                // The source list is the view model's current histories value; when it is null,
                // both filters are skipped and newValue stays null, which leads to the empty state
                // below.
                List<History> historyValue = (List<History>) vm.histories.getValue();
                List newValue = null;
                if(historyValue!=null) {
                    List historyListFilterByLabel = new ArrayList();
                    for (Object element : historyValue) {
                        History it = (History) element;
                        // Label filter: when the chosen label has the unselected label's id,
                        // histories whose label has that id and histories with no label both pass;
                        // otherwise only histories whose label id equals the chosen id pass.
                        // Example: with the unselected id chosen, a null-label history is kept and
                        // one labelled with another id is dropped; with a specific id chosen, a
                        // null-label history is dropped.
                        if (Intrinsics.areEqual(label.getId(), Label.Companion.createUnselected().getId())) {
                            if (Intrinsics.areEqual(it.getLabel() == null ? null : it.getLabel().getId(),
                                    label.getId()) || it.getLabel() == null) {
                                historyListFilterByLabel.add(element);
                            }
                        } else {
                            if (Intrinsics.areEqual(it.getLabel() == null ? null : it.getLabel().getId(),
                                    label.getId())) {
                                historyListFilterByLabel.add(element);
                            }
                        }
                    }
                    List historyListFilterByBreakdownType = new ArrayList();
                    for (Object element : historyListFilterByLabel) {
                        History it = (History) element;
                        // Direction filter: IN keeps amounts above zero, any other type keeps
                        // amounts below zero, and zero passes neither. Example: amounts 500, -300
                        // and 0 leave [500] for IN and [-300] for any other type.
                        boolean isIncome = it.getAmount() > 0;
                        if (breakdownType == TransactionHistoryFragment.BreakdownType.IN) {
                            if (isIncome) {
                                historyListFilterByBreakdownType.add(element);
                            }
                        } else  {
                            if (it.getAmount() < 0) {
                                historyListFilterByBreakdownType.add(element);
                            }
                        }
                    }
                    // An empty filtered list becomes null, so it takes the same empty-state path
                    // as a missing histories value.
                    newValue = historyListFilterByBreakdownType.isEmpty() ? null : historyListFilterByBreakdownType;
                }

                // t stays null unless the populated branch finishes; the check after that branch
                // uses it to choose the empty state.
                Unit t = null;
                if (newValue != null) {
                    ListRefreshBinding binding_ = fragment.binding;
                    if (binding_ == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View progressbar = binding_.progressbar;
                    Intrinsics.checkNotNullExpressionValue("binding.progressbar", progressbar);
                    // 8 is View.GONE and 0 is View.VISIBLE; the populated state hides the progress
                    // bar, error area and no-history label, and shows the total card and the list.
                    progressbar.setVisibility(8);
                    ListRefreshBinding binding_a = fragment.binding;
                    if (binding_a == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View contents = binding_a.errorArea.contents;
                    Intrinsics.checkNotNullExpressionValue("binding.errorArea.contents", contents);
                    contents.setVisibility(8);
                    ListRefreshBinding binding_b = fragment.binding;
                    if (binding_b == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View noHistoryLabel = binding_b.noHistoryLabel;
                    Intrinsics.checkNotNullExpressionValue("binding.noHistoryLabel", noHistoryLabel);
                    noHistoryLabel.setVisibility(8);

                    ListRefreshBinding binding1 = fragment.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View labelTotalCardView = binding1.labelTotalCardView;
                    Intrinsics.checkNotNullExpressionValue("binding.labelTotalCardView", labelTotalCardView);
                    labelTotalCardView.setVisibility(0);
                    ListRefreshBinding binding2 = fragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View transactionHistoryList = binding2.transactionHistoryList;
                    Intrinsics.checkNotNullExpressionValue("binding.transactionHistoryList", transactionHistoryList);
                    transactionHistoryList.setVisibility(0);
                    ListRefreshBinding binding3 = fragment.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView = binding3.messageText;
                    // The total is the signed sum of the filtered amounts, so it is positive for
                    // IN and negative otherwise. Example: -300 and -200 sum to -500, which
                    // AmountFormatter.format turns into the message text.
                    long sum = 0;
                    final Iterator it3 = newValue.iterator();
                    while (it3.hasNext()) {
                        sum += ((History) it3.next()).getAmount();
                    }
                    textView.setText(AmountFormatter.format(sum));
                    fragment.getViewModel();
                    // Each element that groupByDate returns is a list of histories and becomes one
                    // section, kept in the order the groups arrive.
                    ArrayList grouped = TransactionHistoryViewModel.groupByDate(newValue);
                    // A new adapter replaces the previous one on every emission; the sections are
                    // submitted only after it is set on the list.
                    ItemAdapter adapter = new ItemAdapter();
                    ListRefreshBinding binding4 = fragment.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding4.transactionHistoryList.setAdapter(adapter);
                    ListRefreshBinding binding5 = fragment.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View transactionHistoryList_ = binding5.transactionHistoryList;
                    Intrinsics.checkNotNullExpressionValue("binding.transactionHistoryList", transactionHistoryList_);
                    transactionHistoryList_.setVisibility(0);

                    // The section list is presized from the number of groups, and each row list
                    // from the size of its group, through CollectionUtils.sizeOrDefault.
                    ArrayList sections = new ArrayList(CollectionUtils.sizeOrDefault(grouped, 10));
                    for (Object section : grouped) {
                        List<History> rowHistories = (List<History>) section;
                        // A group must be non-empty, since get(0) would throw otherwise; the first
                        // history's doneAt goes through checkNotNull and becomes the section
                        // header date.
                        ZonedDateTime doneAt = rowHistories.get(0).getDoneAt();
                        Intrinsics.checkNotNull(doneAt);
                        TransactionHistoryHeaderItem header = new TransactionHistoryHeaderItem(doneAt);
                        ArrayList rows = new ArrayList(CollectionUtils.sizeOrDefault(rowHistories, 10));
                        for (History history : rowHistories) {
                            Context context = fragment.requireContext();
                            // A row is last when indexOf finds it at the group's final index; for
                            // a group of three distinct histories, only the third is marked last.
                            // indexOf matches by equality, so an equal history earlier in the
                            // group takes the match.
                            boolean isLastRow = rowHistories.size() - 1 == rowHistories.indexOf(history);
                            // Every row gets its own pair of click listeners, each holding the
                            // fragment and that row's history.
                            DispatchClickListener click = new DispatchClickListener(3, fragment, history);
                            ActionClickListener actionClickListener = new ActionClickListener(6, history, fragment);
                            TransactionHistoryRowItem rowItem = new TransactionHistoryRowItem(context, history, isLastRow, click, actionClickListener);
                            rows.add(rowItem);
                        }
                        HistorySection historySection = new HistorySection(header, rows);
                        sections.add(historySection);
                    }
                    // submitList receives one HistorySection per group, each pairing its header
                    // with the rows in the group's order.
                    adapter.submitList(sections);
                    t =  Unit.INSTANCE;
                }

                // Empty state: the progress bar, error area, total card and list are hidden, and
                // only the no-history label is shown.
                if (t == null) {
                    ListRefreshBinding binding_a = fragment.binding;
                    if (binding_a == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View progressbar = binding_a.progressbar;
                    Intrinsics.checkNotNullExpressionValue("binding.progressbar", progressbar);
                    progressbar.setVisibility(8);
                    ListRefreshBinding binding_b = fragment.binding;
                    if (binding_b == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View contents = binding_b.errorArea.contents;
                    Intrinsics.checkNotNullExpressionValue("binding.errorArea.contents", contents);
                    contents.setVisibility(8);
                    ListRefreshBinding binding_c = fragment.binding;
                    if (binding_c == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View labelTotalCardView = binding_c.labelTotalCardView;
                    Intrinsics.checkNotNullExpressionValue("binding.labelTotalCardView", labelTotalCardView);
                    labelTotalCardView.setVisibility(8);
                    ListRefreshBinding binding_d = fragment.binding;
                    if (binding_d == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View transactionHistoryList = binding_d.transactionHistoryList;
                    Intrinsics.checkNotNullExpressionValue("binding.transactionHistoryList", transactionHistoryList);
                    transactionHistoryList.setVisibility(8);
                    ListRefreshBinding binding1 = fragment.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View noHistoryLabel = binding1.noHistoryLabel;
                    Intrinsics.checkNotNullExpressionValue("binding.noHistoryLabel", noHistoryLabel);
                    noHistoryLabel.setVisibility(0);
                    return;
                }
                return;
            default:
                // Error branch: the value is cast to ApiErrorHandler; the spinner stops and every
                // content view is hidden before the error area is made visible.
                TransactionHistoryLabelFragment fragment2 = this.fragment;
                ApiErrorHandler error = (ApiErrorHandler) obj;
                Intrinsics.checkNotNullParameter("this$0", fragment2);
                ListRefreshBinding binding6 = fragment2.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding6.refreshLayout.setRefreshing(false);
                ListRefreshBinding binding7 = fragment2.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View progressbar = binding7.progressbar;
                Intrinsics.checkNotNullExpressionValue("binding.progressbar", progressbar);
                progressbar.setVisibility(8);
                ListRefreshBinding binding8 = fragment2.binding;
                if (binding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View labelTotalCardView = binding8.labelTotalCardView;
                Intrinsics.checkNotNullExpressionValue("binding.labelTotalCardView", labelTotalCardView);
                labelTotalCardView.setVisibility(8);
                ListRefreshBinding binding9 = fragment2.binding;
                if (binding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View transactionHistoryList = binding9.transactionHistoryList;
                Intrinsics.checkNotNullExpressionValue("binding.transactionHistoryList", transactionHistoryList);
                transactionHistoryList.setVisibility(8);
                ListRefreshBinding binding10 = fragment2.binding;
                if (binding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View noHistoryLabel = binding10.noHistoryLabel;
                Intrinsics.checkNotNullExpressionValue("binding.noHistoryLabel", noHistoryLabel);
                noHistoryLabel.setVisibility(8);
                ListRefreshBinding binding11 = fragment2.binding;
                if (binding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View contents2 = binding11.errorArea.contents;
                Intrinsics.checkNotNullExpressionValue("binding.errorArea.contents", contents2);
                contents2.setVisibility(0);
                ListRefreshBinding binding12 = fragment2.binding;
                if (binding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final int i12 = 21;
                // The retry listener is set again on each error emission, replacing any earlier
                // one, and holds the fragment.
                binding12.errorArea.retryButton.setOnClickListener(new ViewClickListener(i12, fragment2));
                return;
        }
    }
}
