/*
 * Handles three kinds of LiveData updates for the health-care dashboard; the kind is fixed by
 * caseIndex at construction. For a list of daily records it shows today's step count, reloads
 * history for the selected period, and either saves changed steps or republishes the loading
 * state. For a Boolean flag it toggles the divider and reveals the step-count views. For an API
 * error it opens an error dialog. Each branch casts the argument to its own expected type, so an
 * instance must observe only data of the type its index expects.
 */
package app.healthcare;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.format.AmountFormatter;

import coroutines.CoroutineLauncher;

import org.threeten.bp.LocalDate;

import app.common.DateUtilsKt;

import app.databinding.MerchantFilterBinding;

import app.dialog.ErrorDialog;

import app.model.ApiErrorHandler;
import app.model.HealthCareData;

import app.usecase.HealthScoreUseCase;
import app.healthcare.SaveStepCountCoroutineKt;


import java.util.Iterator;
import java.util.List;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.health.HealthCareDashboardFragment;
import jp.elrirel.wallet.presentation.view.health.HealthCareViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardObserver implements Observer {
    /**
     * 0 handles record lists, 1 handles visibility flags, and any other value handles errors.
     */
    public final int caseIndex;
    public final HealthCareDashboardFragment fragment;

    public DashboardObserver(HealthCareDashboardFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (this.caseIndex) {
            case 0:
                {
                    HealthCareDashboardFragment fragment = this.fragment;
                    Iterable dataList = (List) o;
                    HealthCareDashboardFragment.Companion companion = HealthCareDashboardFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(dataList, "it");
                    // Today is read from the device clock on each update, so an update after
                    // midnight matches the new day's record.
                    LocalDate today = LocalDate.now();
                    // Find today's entry in the received list
                    Iterator iterator = dataList.iterator();
                    Object found;
                    // Linear search that keeps the first record dated today; with no match, or an
                    // empty list, found ends as null and the count display stays unchanged.
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!DateUtilsKt.isSameDay(((HealthCareData) found).getDate(), today));
                    HealthCareData data = (HealthCareData) found;
                    if (data != null) {
                        Number stepCount = data.getStepCount();
                        // A record without a step count also leaves the displayed count as it was.
                        if (stepCount != null) {
                            int stepCountValue = stepCount.intValue();
                            MerchantFilterBinding binding = fragment.binding;
                            // An unset binding makes the Kotlin helper throw
                            // UninitializedPropertyAccessException; the throw null after it only
                            // ends the branch.
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.titleTextview.setText(AmountFormatter.format(stepCountValue));
                            MerchantFilterBinding binding2 = fragment.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            View stepCountHelpLinkView = binding2.messageText;
                            Intrinsics.checkNotNullExpressionValue(stepCountHelpLinkView, "binding.stepCountHelpLink");
                            // Visibility 4 is View.INVISIBLE, so the help link disappears but
                            // keeps its layout space once a count is shown.
                            stepCountHelpLinkView.setVisibility(4);
                        }
                    }
                    MerchantFilterBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Reload the history for the currently selected period
                    int checkedButtonId = binding.chargeAmountToggleGroup.getCheckedButtonId();
                    // Each matching branch shows loading before launching its loader; if no button
                    // is checked, or the ID matches none of the three, nothing reloads and no
                    // loading indicator appears.
                    if (checkedButtonId != R.id.month_toggle_button) {
                        if (checkedButtonId != R.id.weekly_toggle_button) {
                            if (checkedButtonId == R.id.year_toggle_button) {
                                fragment.showLoading();
                                HealthCareViewModel model = fragment.getHealthCareViewModel();
                                CoroutineLauncher.launch(model, null, new LoadYearHistory(model), 3);
                            }
                        } else {
                            fragment.showLoading();
                            HealthCareViewModel model = fragment.getHealthCareViewModel();
                            CoroutineLauncher.launch(model, null, new WeeklyHistoryLoader(model), 3);
                        }
                    } else {
                        fragment.showLoading();
                        HealthCareViewModel model = fragment.getHealthCareViewModel();
                        CoroutineLauncher.launch(model, null, new MonthHistoryLoader(model), 3);
                    }
                    // The steps value is null until something is posted; in that case nothing is
                    // compared or saved.
                    List list = (List) fragment.getDashboardViewModel().getSteps().getValue();
                    if (list != null) {
                        HealthCareViewModel model = fragment.getHealthCareViewModel();
                        HealthScoreUseCase useCase = model.getRepository();
                        List<HealthCareData> items = model.getItems();
                        // getClass() serves only to throw NullPointerException if the repository
                        // is null.
                        useCase.getClass();
                        // When the steps match the items already held, saving is skipped, and the
                        // loading flag is set from whether the health score is enabled.
                        if (HealthScoreUseCase.Companion.isStepDataUnchanged(items, list)) {
                            boolean enabled = model.getRepository().isHealthScoreEnabled();
                            model.getMutableLoading().setValue(enabled);
                        } else {
                            final List steps = list;
                            // The list is held in a final local so the lambda can capture it; the
                            // save coroutine receives the view model and this list.
                            CoroutineLauncher.launch(model, null, (scope, continuation) -> SaveStepCountCoroutineKt.saveStepCountCoroutine(model, steps, continuation), 3);
                        }
                    }
                    return;
                }
            case 1:
                {
                    HealthCareDashboardFragment fragment = this.fragment;
                    Boolean visible = (Boolean) o;
                    HealthCareDashboardFragment.Companion companion = HealthCareDashboardFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    MerchantFilterBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View dividerView = binding.divider;
                    Intrinsics.checkNotNullExpressionValue(dividerView, "binding.newAchievementBadge");
                    Intrinsics.checkNotNullExpressionValue(visible, "it");
                    // 0 is View.VISIBLE and 8 is View.GONE, so a false flag removes the divider
                    // from the layout; a null flag fails the not-null check above.
                    dividerView.setVisibility(visible.booleanValue() ? 0 : 8);
                    MerchantFilterBinding binding2 = fragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View summaryView = binding2.titleTextview;
                    Intrinsics.checkNotNullExpressionValue(summaryView, "binding.stepCount");
                    // These three views are shown whatever the flag says, and the progress bar is
                    // then removed.
                    summaryView.setVisibility(0);
                    MerchantFilterBinding binding3 = fragment.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View stepCountUnitView = binding3.errorText;
                    Intrinsics.checkNotNullExpressionValue(stepCountUnitView, "binding.stepCountUnit");
                    stepCountUnitView.setVisibility(0);
                    MerchantFilterBinding binding4 = fragment.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View thumbnailView = binding4.iconView;
                    Intrinsics.checkNotNullExpressionValue(thumbnailView, "binding.stepCountRefresh");
                    thumbnailView.setVisibility(0);
                    MerchantFilterBinding binding5 = fragment.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View progressView = binding5.balanceProgressBar;
                    Intrinsics.checkNotNullExpressionValue(progressView, "binding.stepCountProgressBar");
                    progressView.setVisibility(8);
                    return;
                }
            default:
                {
                    Fragment fragment = this.fragment;
                    ApiErrorHandler apiErrorHandler = (ApiErrorHandler) o;
                    HealthCareDashboardFragment.Companion companion = HealthCareDashboardFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // requireContext() throws IllegalStateException when the fragment has no
                    // context, for example when an error arrives after detach.
                    ErrorDialog.ErrorDialogBuilder builder = new ErrorDialog.ErrorDialogBuilder(fragment.requireContext());
                    Intrinsics.checkNotNullExpressionValue(apiErrorHandler, "it");
                    // The dialog's message is taken from the error handler object itself.
                    builder.setErrorMessage(apiErrorHandler);
                    builder.show();
                    return;
                }
        }
    }
}
