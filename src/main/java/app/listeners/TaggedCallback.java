/*
 * Routes each LiveData emission to the screen or view model stored in target, with the type code
 * choosing which branch of onChanged handles it. Each branch casts both target and the emitted
 * value to the types it expects, so a type code paired with the wrong target or value fails with a
 * ClassCastException. Several branches pair the new value with the current value of a second
 * LiveData on the same view model and publish the Pair only once that second value exists. Other
 * branches show error dialogs, rebuild groupie lists or switch screens to a payment-complete look,
 * reading the target's binding, which must already be set. A separate predicate method reports
 * whether an edit field held in target has focus.
 */
package app.listeners;
import app.util.Logger2;
import app.format.AmountFormatter;
import androidx.core.content.ContextCompat;

import kotlin.Pair;
import com.xwray.groupie.Section;
import com.xwray.groupie.GroupAdapter;
import app.collections.CollectionUtils;
import androidx.lifecycle.MutableLiveData;
import coroutines.CoroutineLauncher;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.DividerItemDecoration;

import androidx.lifecycle.Observer;
import app.function.FocusPredicate;
import app.image.ImageBindingAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.KeyUtils;
import app.databinding.AbstractListBinding;
import app.databinding.CarouselBinding;
import app.databinding.FlashToolbarBinding;
import app.databinding.FragmentHostBinding2;
import app.databinding.PaymentDetailBinding4;
import app.databinding.PaymentFormBinding3;
import app.databinding.RecyclerProgressBinding;
import app.databinding.ToolbarBinding5;
import app.databinding.ToolbarImageBinding;
import app.dialog.DispatchClickListener;
import app.dialog.ErrorDialog;
import app.history.LabelFragmentListener2;
import app.merchant.search.MerchantKeywordSearchFragment;
import app.model.ApiErrorHandler;
import app.model.AppSetting;
import app.model.AreaHistoryItem;
import app.model.CouponUsedInfo;
import app.model.Merchant2;
import app.model.MerchantNameQuery;
import app.model.PhoneAuthStatus;
import app.model.ProductItem;
import app.model.UsageLimit2;
import app.model.User;
import app.model.Wallet;
import app.observers.CommentButtonVisibilityAction;
import app.core.EditTextFlows;
import app.rx.FilteredObservable;
import app.payment.TaggedFilter;
import app.platform.PaymentCompleteEvent;
import coupon.ui.HoldingCouponsFragment;
import phoneauth.HangUpAction;
import phoneauth.LoginSuspendAction;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.ArrayList;
import java.util.List;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.model.History;
import jp.elrirel.wallet.model.Label;
import jp.elrirel.wallet.presentation.common.TransactionType;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;
import jp.elrirel.wallet.presentation.component.PaymentSound;
import jp.elrirel.wallet.presentation.view.MainActivity;
import jp.elrirel.wallet.presentation.view.account.MyPageViewModel;
import jp.elrirel.wallet.presentation.view.account.UserAccountAttentionActivity;
import jp.elrirel.wallet.presentation.view.account.UserAccountSettingActivity;
import jp.elrirel.wallet.presentation.view.account.modify.UserAccountModifyActivity;
import jp.elrirel.wallet.presentation.view.account.password.ResetPasswordActivity;
import jp.elrirel.wallet.presentation.view.account.phoneAuth.PhoneAuthViewModel;
import jp.elrirel.wallet.presentation.view.account.phoneAuth.PhoneCallFragment;
import jp.elrirel.wallet.presentation.view.account.quit.QuitAccountActivity;
import jp.elrirel.wallet.presentation.view.clubmember.ClubMemberListFragment;
import jp.elrirel.wallet.presentation.view.coupon.acquisition.CouponAcquisitionViewModel;
import jp.elrirel.wallet.presentation.view.coupon.use.CouponUseActivity;
import jp.elrirel.wallet.presentation.view.drawingapply.DrawingApplyWebViewActivity;
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryLabelFragment;
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryLabelSelectFragment;
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryViewModel;
import jp.elrirel.wallet.presentation.view.home.BalanceDetailViewModel;
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantAreaSearchFragment;
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantCategorySearchFragment;
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantSearchResultFragment;
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantSearchTopFragment;
import jp.elrirel.wallet.presentation.view.payment.PaymentActivity;
import jp.elrirel.wallet.presentation.view.payment.PaymentBalanceDetailFragment;
import jp.elrirel.wallet.presentation.view.payment.PaymentViewModel;
import jp.elrirel.wallet.presentation.view.payment.url.UrlPaymentActivity;
import jp.elrirel.wallet.presentation.view.payment.url.UrlPaymentBalanceDetailFragment;
import jp.elrirel.wallet.presentation.view.payment.url.UrlPaymentCompleteFragment;
import jp.elrirel.wallet.presentation.view.payment.utilitybills.ActPayUtilityBillsActivity;

/**
 * One instance serves one screen. The type and target pair is fixed at construction, and the same
 * object can act as a LiveData Observer or, when target is an edit field, as a focus predicate.
 */
public final class TaggedCallback implements Observer, FocusPredicate {

    // Selects which screen's callback c() runs; target is the screen or view model it acts on.
    public final int type;

    public final Object target;

    /**
     * Neither argument is checked here. A mismatch between type and target only shows up as a cast
     * failure when onChanged or test first runs.
     */
    public TaggedCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Called with each value the observed LiveData emits. Depending on the branch, obj is an error
     * handler, a model, a list, a Pair or a Boolean, and some branches treat null as no data while
     * others rely on it being non-null.
     */
    @Override
    public final void onChanged(Object obj) {
        // Stays null unless case 0 finds that the hosting activity is a MainActivity, so the
        // snackbar below is skipped for any other host.
        MainActivity mainActivity = null;
        switch (this.type) {
            // Case 0 reacts to a save error on the label bottom sheet. The sheet is dismissed
            // whether or not a snackbar could be shown, and the error value itself is not read.
            case 0: {
                LabelSelectionBottomSheet labelSelectionBottomSheet = (LabelSelectionBottomSheet) this.target;
                ApiErrorHandler apiErrorHandler = (ApiErrorHandler) obj;
                sg.i_2.e("this$0", labelSelectionBottomSheet);
                androidx.fragment.app.FragmentActivity activity = labelSelectionBottomSheet.getActivity();
                if (activity instanceof MainActivity) {
                    mainActivity = (MainActivity) activity;
                }
                if (mainActivity != null) {
                    mainActivity.showSnackbar(R.string.error_save_data);
                }
                labelSelectionBottomSheet.dismiss();
                return;
            }
            // Case 3 fires when the user changes. No Pair is published until the settings source
            // holds a value, and then it is ordered as user first and settings second.
            case 3: {
                MyPageViewModel myPageViewModel = (MyPageViewModel) this.target;
                User user = (User) obj;
                sg.i_2.e("this$0", myPageViewModel);
                AppSetting value = myPageViewModel.settingSource.getValue();
                if (value != null) {
                    myPageViewModel.combinedState.setValue(new Pair<>(user, value));
                }
                return;
            }
            // Cases 4, 5, 7 and 9 follow the same steps on different screens. Each first dismisses
            // that screen's loading or helper dialog, then shows a dialog carrying the API error,
            // and leaves the screen open.
            case 4: {
                UserAccountAttentionActivity userAccountAttentionActivity = (UserAccountAttentionActivity) this.target;
                ApiErrorHandler apiErrorHandler = (ApiErrorHandler) obj;
                sg.i_2.e("this$0", userAccountAttentionActivity);
                userAccountAttentionActivity.getActionHandler().dismiss();
                ErrorDialog.Builder builder = new ErrorDialog.Builder(userAccountAttentionActivity);
                sg.i_2.d("it", apiErrorHandler);
                builder.setErrorMessage(apiErrorHandler);
                builder.show();
                return;
            }
            case 5: {
                UserAccountSettingActivity userAccountSettingActivity = (UserAccountSettingActivity) this.target;
                ApiErrorHandler apiErrorHandler = (ApiErrorHandler) obj;
                sg.i_2.e("this$0", userAccountSettingActivity);
                userAccountSettingActivity.getHelper().dismiss();
                ErrorDialog.Builder builder = new ErrorDialog.Builder(userAccountSettingActivity);
                sg.i_2.d("it", apiErrorHandler);
                builder.setErrorMessage(apiErrorHandler);
                builder.show();
                return;
            }
            // Case 6 fires once the user has loaded. It swaps the progress bar (8 is View.GONE)
            // for the fragment container (0 is View.VISIBLE).
            case 6: {
                UserAccountModifyActivity userAccountModifyActivity = (UserAccountModifyActivity) this.target;
                User user = (User) obj;
                sg.i_2.e("this$0", userAccountModifyActivity);
                FragmentHostBinding2 fragmentHostBinding2 = userAccountModifyActivity.binding;
                // When binding is null this ends in a throw, so the binding must be assigned
                // before this observer can receive a value. The same guard recurs before each
                // binding read below.
                if (fragmentHostBinding2 == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                View progressBar = fragmentHostBinding2.progressBar;
                sg.i_2.d("binding.progressBar", progressBar);
                progressBar.setVisibility(8);
                FragmentHostBinding2 fragmentHostBinding22 = userAccountModifyActivity.binding;
                if (fragmentHostBinding22 == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                View navHostFragment = fragmentHostBinding22.fragmentContainer;
                sg.i_2.d("binding.navHostFragment", navHostFragment);
                navHostFragment.setVisibility(0);
                return;
            }
            case 7: {
                ResetPasswordActivity resetPasswordActivity = (ResetPasswordActivity) this.target;
                ApiErrorHandler apiErrorHandler = (ApiErrorHandler) obj;
                sg.i_2.e("this$0", resetPasswordActivity);
                ((LoadingDialog) resetPasswordActivity.loadingDialog.getValue()).dismiss();
                ErrorDialog.Builder builder = new ErrorDialog.Builder(resetPasswordActivity);
                sg.i_2.d("it", apiErrorHandler);
                builder.setErrorMessage(apiErrorHandler);
                builder.show();
                return;
            }
            case 8: {
                // Case 8 handles a phone-auth status from the call screen.
                PhoneCallFragment phoneCallFragment = (PhoneCallFragment) this.target;
                PhoneAuthStatus phoneAuthStatus = (PhoneAuthStatus) obj;
                sg.i_2.e("this$0", phoneCallFragment);
                // statusIndex is the status code: 1 shows a plain error, 2 is success, and any
                // other value shows an error whose confirm button hangs up the call.
                int statusIndex = phoneAuthStatus.getStatus();
                if (statusIndex != 1) {
                    if (statusIndex != 2) {
                        // Reached for any status other than 1 or 2. The dialog's confirm action is
                        // a HangUpAction bound to this fragment, unlike the plain error in the
                        // status 1 branch.
                        phoneCallFragment.getLoadingDialog().dismiss();
                        Context context = phoneCallFragment.requireContext();
                        ErrorDialog.Builder builder = new ErrorDialog.Builder(context);
                        builder.setMessage(phoneAuthStatus.getMessage());
                        builder.positiveAction = new HangUpAction(phoneCallFragment);
                        builder.show();
                    } else {
                        // Status 2 is success. The next step depends on the shared view model's
                        // transaction type, mapped through the generated WhenMappings table so
                        // that the switch works on table values rather than raw ordinals.
                        TransactionType transactionType = phoneCallFragment.getSharedViewModel().getTransactionType();
                        switch (PhoneCallFragment.WhenMappings.$SwitchMap$jp$elrirel$wallet$presentation$common$TransactionType[transactionType.ordinal()]) {
                            // For this mapped value a login coroutine is started on the phone-auth
                            // view model. The loading dialog is deliberately left showing, because
                            // this branch, unlike the default one, does not dismiss it.
                            case 3: {
                                PhoneAuthViewModel phoneAuthViewModel = phoneCallFragment.getPhoneAuthViewModel();
                                CoroutineLauncher.launch(phoneAuthViewModel, null, new LoginSuspendAction(phoneAuthViewModel, null), 3);
                                break;
                            }
                            // Every other transaction type closes the loading dialog and navigates
                            // from the call screen to the completion screen with an empty argument
                            // bundle.
                            default:
                                phoneCallFragment.getLoadingDialog().dismiss();
                                KeyUtils.navigateWithEmptyArgs(NavHostFragment.findNavController(phoneCallFragment), R.id.action_call_to_complete);
                                break;
                        }
                    }
                } else {
                    // Status 1 shows the server message in a dialog without a confirm action, so
                    // the call is not hung up here.
                    phoneCallFragment.getLoadingDialog().dismiss();
                    Context context = phoneCallFragment.requireContext();
                    ErrorDialog.Builder builder = new ErrorDialog.Builder(context);
                    builder.setMessage(phoneAuthStatus.getMessage());
                    builder.show();
                }
                return;
            }
            case 9: {
                QuitAccountActivity quitAccountActivity = (QuitAccountActivity) this.target;
                ApiErrorHandler apiErrorHandler = (ApiErrorHandler) obj;
                sg.i_2.e("this$0", quitAccountActivity);
                quitAccountActivity.contentLazy.getValue().dismiss();
                ErrorDialog.Builder builder = new ErrorDialog.Builder(quitAccountActivity);
                sg.i_2.d("it", apiErrorHandler);
                builder.setErrorMessage(apiErrorHandler);
                builder.show();
                return;
            }
            // Case 10 treats a null error as no error. A non-null error shows a dialog that
            // finishes the hosting activity, so the member list does not remain open after a
            // failure.
            case 10: {
                ClubMemberListFragment clubMemberListFragment = (ClubMemberListFragment) this.target;
                ApiErrorHandler apiErrorHandler = (ApiErrorHandler) obj;
                sg.i_2.e("this$0", clubMemberListFragment);
                if (apiErrorHandler != null) {
                    androidx.fragment.app.FragmentActivity activity = clubMemberListFragment.requireActivity();
                    ErrorDialog.Builder builder = new ErrorDialog.Builder(activity);
                    builder.setApiError(apiErrorHandler);
                    builder.showAndFinish();
                }
                return;
            }
            // Case 11 fires when the wallet changes. It emits (wallet, selected coupon) only while
            // a coupon detail is selected; otherwise nothing is published.
            case 11: {
                CouponAcquisitionViewModel couponAcquisitionViewModel = (CouponAcquisitionViewModel) this.target;
                Wallet wallet2 = (Wallet) obj;
                sg.i_2.e("this$0", couponAcquisitionViewModel);
                ProductItem.Detail value = couponAcquisitionViewModel.selectedCouponLiveData.getValue();
                if (value != null) {
                    couponAcquisitionViewModel.mediatorResult.setValue(new Pair<>(wallet2, value));
                }
                return;
            }
            // Case 12 passes the coupon list straight to the fragment to render, and the list is
            // expected to be non-null.
            case 12: {
                HoldingCouponsFragment holdingCouponsFragment = (HoldingCouponsFragment) this.target;
                List list = (List) obj;
                sg.i_2.e("this$0", holdingCouponsFragment);
                sg.i_2.d("it", list);
                holdingCouponsFragment.showCoupons(list);
                return;
            }
            // Case 13 shows the result of using a coupon. After closing the loading dialog it
            // writes the code, starts the code view flashing and fills the footer with the use
            // date formatted by the activity's DATE_FORMAT.
            case 13: {
                CouponUseActivity couponUseActivity = (CouponUseActivity) this.target;
                CouponUsedInfo couponUsedInfo = (CouponUsedInfo) obj;
                sg.i_2.e("this$0", couponUseActivity);
                ((LoadingDialog) couponUseActivity.loadingDialog.getValue()).dismiss();
                sg.i_2.d("it", couponUsedInfo);
                FlashToolbarBinding flashToolbarBinding = couponUseActivity.binding;
                if (flashToolbarBinding == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                flashToolbarBinding.codeView.setText(couponUsedInfo.getCode());
                FlashToolbarBinding flashToolbarBinding2 = couponUseActivity.binding;
                if (flashToolbarBinding2 == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                flashToolbarBinding2.codeView.startFlashing();
                FlashToolbarBinding flashToolbarBinding3 = couponUseActivity.binding;
                if (flashToolbarBinding3 == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                flashToolbarBinding3.footerText.setText(couponUsedInfo.getUseDate().format(CouponUseActivity.DATE_FORMAT));
                return;
            }
            // Case 14 reports a web-view error and then finishes the activity, unlike case 22,
            // which keeps its screen open.
            case 14: {
                DrawingApplyWebViewActivity drawingApplyWebViewActivity = (DrawingApplyWebViewActivity) this.target;
                ApiErrorHandler apiErrorHandler = (ApiErrorHandler) obj;
                sg.i_2.e("this$0", drawingApplyWebViewActivity);
                ErrorDialog.Builder builder = new ErrorDialog.Builder(drawingApplyWebViewActivity);
                sg.i_2.d("error", apiErrorHandler);
                builder.setApiError(apiErrorHandler);
                builder.showAndFinish();
                return;
            }
            // Case 15 opens label selection for a history entry. A null Pair means loading failed,
            // and that path only shows a load-error snackbar.
            case 15: {
                TransactionHistoryLabelFragment transactionHistoryLabelFragment = (TransactionHistoryLabelFragment) this.target;
                Pair pair = (Pair) obj;
                sg.i_2.e("this$0", transactionHistoryLabelFragment);
                if (pair != null) {
                    History history = (History) pair.getFirst();
                    Long categoryId = (Long) pair.getSecond();
                    // A missing category id is passed to the sheet as 0L. For example,
                    // Pair(history, null) produces EXTRA_CATEGORY_ID_TAG = 0.
                    long longValue = categoryId == null ? 0L : categoryId.longValue();
                    sg.i_2.e("history", history);
                    // The history and category id go into the sheet's arguments bundle before it
                    // is shown, so the sheet can read them when it is created. The listener passed
                    // to show reports back to this fragment.
                    LabelSelectionBottomSheet labelSelectionBottomSheet = new LabelSelectionBottomSheet();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("EXTRA_HISTORY_TAG", history);
                    bundle.putLong("EXTRA_CATEGORY_ID_TAG", longValue);
                    labelSelectionBottomSheet.setArguments(bundle);
                    MainActivity mainActivity2 = transactionHistoryLabelFragment.activity;
                    if (mainActivity2 == null) {
                        sg.i_2.k("activity");
                        throw null;
                    }
                    labelSelectionBottomSheet.show(mainActivity2, new LabelFragmentListener2(transactionHistoryLabelFragment));
                    return;
                }
                MainActivity mainActivity3 = transactionHistoryLabelFragment.activity;
                if (mainActivity3 == null) {
                    sg.i_2.k("activity");
                    throw null;
                }
                mainActivity3.showSnackbar(R.string.error_load_data);
                return;
            }
            // Case 16 builds the label picker from (labels, defaultLabels). Both lists must be
            // non-null, because they are read without any null check.
            case 16: {
                TransactionHistoryLabelSelectFragment transactionHistoryLabelSelectFragment = (TransactionHistoryLabelSelectFragment) this.target;
                Pair pair = (Pair) obj;
                sg.i_2.e("this$0", transactionHistoryLabelSelectFragment);
                List labels = (List) pair.getFirst();
                List defaultLabels = (List) pair.getSecond();
                // An empty main label list ends here with the empty state, even when default
                // labels exist, and the progress and error views are left untouched.
                if (labels.isEmpty()) {
                    transactionHistoryLabelSelectFragment.showEmptyState();
                    return;
                }
                RecyclerProgressBinding recyclerProgressBinding = transactionHistoryLabelSelectFragment.binding;
                if (recyclerProgressBinding == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                View progressbar = recyclerProgressBinding.progressbar;
                sg.i_2.d("binding.progressbar", progressbar);
                progressbar.setVisibility(8);
                RecyclerProgressBinding recyclerProgressBinding2 = transactionHistoryLabelSelectFragment.binding;
                if (recyclerProgressBinding2 == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                View contents = recyclerProgressBinding2.errorArea.contents;
                sg.i_2.d("binding.errorArea.contents", contents);
                contents.setVisibility(8);
                // The default section only gets a header and rows when default labels exist. If
                // there are none it stays at zero items and is left out of the adapter below.
                Section historySection = new Section();
                if (!defaultLabels.isEmpty()) {
                    String string = transactionHistoryLabelSelectFragment.getString(R.string.history_label_select_default_header);
                    sg.i_2.d("getString(R.string.histo\u2026el_select_default_header)", string);
                    historySection.setHeader(new HeaderRowItem(string));
                    ArrayList arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(defaultLabels, 10));
                    for (Label label : (List<Label>) defaultLabels) {
                        // A row is marked last when the label's first index equals size - 1. With
                        // three distinct labels, only the third row gets true.
                        boolean isLast = defaultLabels.indexOf(label) == defaultLabels.size() - 1;
                        TransactionHistoryLabelSelectFragment.OnSelectLabelListener listener = transactionHistoryLabelSelectFragment.getArgs().listener;
                        arrayList.add(new TransactionHistoryLabelSelectFragment.LabelRowItem(label, isLast, listener));
                    }
                    historySection.addAll(arrayList);
                }
                // The main section always gets its header and is always added, and it always comes
                // after the default section.
                Section historySection2 = new Section();
                String string2 = transactionHistoryLabelSelectFragment.getString(R.string.history_label_select_list_header);
                sg.i_2.d("getString(R.string.histo\u2026label_select_list_header)", string2);
                historySection2.setHeader(new HeaderRowItem(string2));
                ArrayList arrayList2 = new ArrayList<>(CollectionUtils.sizeOrDefault(labels, 10));
                for (Label label2 : (List<Label>) labels) {
                    boolean isLast2 = labels.indexOf(label2) == labels.size() - 1;
                    TransactionHistoryLabelSelectFragment.OnSelectLabelListener listener2 = transactionHistoryLabelSelectFragment.getArgs().listener;
                    arrayList2.add(new TransactionHistoryLabelSelectFragment.LabelRowItem(label2, isLast2, listener2));
                }
                historySection2.addAll(arrayList2);
                // A new adapter is created and attached on each emission, so earlier rows are
                // replaced rather than appended to.
                GroupAdapter itemAdapter = new GroupAdapter<>();
                RecyclerProgressBinding recyclerProgressBinding3 = transactionHistoryLabelSelectFragment.binding;
                if (recyclerProgressBinding3 == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                recyclerProgressBinding3.labelList.setAdapter(itemAdapter);
                RecyclerProgressBinding recyclerProgressBinding4 = transactionHistoryLabelSelectFragment.binding;
                if (recyclerProgressBinding4 == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                View labelList = recyclerProgressBinding4.labelList;
                sg.i_2.d("binding.labelList", labelList);
                labelList.setVisibility(0);
                if (historySection.getItemCount() != 0) {
                    itemAdapter.add(historySection);
                }
                itemAdapter.add(historySection2);
                return;
            }
            // Case 17 fires when the default labels change. It publishes (current labels,
            // defaults) only after the labels LiveData holds a value, and that is the order case
            // 16 reads them in.
            case 17: {
                TransactionHistoryViewModel transactionHistoryViewModel = (TransactionHistoryViewModel) this.target;
                List defaultLabels = (List) obj;
                sg.i_2.e("this$0", transactionHistoryViewModel);
                List value = transactionHistoryViewModel.labels.getValue();
                if (value != null) {
                    transactionHistoryViewModel.labelsWithDefaults.setValue(new Pair<>(value, defaultLabels));
                }
                return;
            }
            // Case 18 publishes (usage-limit amount, balance) only once a balance is known. Note
            // that the emitted limit comes first in the Pair.
            case 18: {
                BalanceDetailViewModel balanceDetailViewModel = (BalanceDetailViewModel) this.target;
                UsageLimit2 usageLimit2 = (UsageLimit2) obj;
                sg.i_2.e("this$0", balanceDetailViewModel);
                Long value = balanceDetailViewModel.balance.getValue();
                if (value != null) {
                    MutableLiveData limitWithBalance = balanceDetailViewModel.limitWithBalance;
                    Long limitAmount = usageLimit2.getAmount();
                    limitWithBalance.setValue(new Pair<>(limitAmount, value));
                }
                return;
            }
            // Case 19 renders the area search history. A null list leaves the view as it is, while
            // an empty list hides the history list.
            case 19: {
                MerchantAreaSearchFragment merchantAreaSearchFragment = (MerchantAreaSearchFragment) this.target;
                List list = (List) obj;
                sg.i_2.e("this$0", merchantAreaSearchFragment);
                if (list != null) {
                    if (list.isEmpty()) {
                        AbstractListBinding abstractListBinding = merchantAreaSearchFragment.binding;
                        if (abstractListBinding == null) {
                            sg.i_2.k("binding");
                            throw null;
                        }
                        View historyLocationListView = abstractListBinding.historyLocationListView;
                        sg.i_2.d("binding.historyLocationListView", historyLocationListView);
                        historyLocationListView.setVisibility(8);
                        return;
                    }
                    // Each non-empty emission attaches a new adapter containing one header
                    // followed by one row per history item, in list order.
                    GroupAdapter itemAdapter = new GroupAdapter<>();
                    AbstractListBinding abstractListBinding2 = merchantAreaSearchFragment.binding;
                    if (abstractListBinding2 == null) {
                        sg.i_2.k("binding");
                        throw null;
                    }
                    abstractListBinding2.historyLocationListView.setAdapter(itemAdapter);
                    AbstractListBinding abstractListBinding3 = merchantAreaSearchFragment.binding;
                    if (abstractListBinding3 == null) {
                        sg.i_2.k("binding");
                        throw null;
                    }
                    abstractListBinding3.historyLocationListView.setHasFixedSize(true);
                    String string = merchantAreaSearchFragment.getString(R.string.merchant_area_search_history);
                    sg.i_2.d("getString(R.string.merchant_area_search_history)", string);
                    itemAdapter.add(merchantAreaSearchFragment.new AreaHeaderItem(string));
                    ArrayList arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(list, 10));
                    for (AreaHistoryItem areaHistoryItem : (List<AreaHistoryItem>) list) {
                        arrayList.add(merchantAreaSearchFragment.new AreaHistoryItem(areaHistoryItem));
                    }
                    itemAdapter.addAll(arrayList);
                    AbstractListBinding abstractListBinding4 = merchantAreaSearchFragment.binding;
                    if (abstractListBinding4 == null) {
                        sg.i_2.k("binding");
                        throw null;
                    }
                    // The divider is added only when the list has no decorations yet, so repeated
                    // emissions do not stack one divider on top of another.
                    if (abstractListBinding4.historyLocationListView.getItemDecorationCount() == 0) {
                        Context context = merchantAreaSearchFragment.requireContext();
                        merchantAreaSearchFragment.requireContext();
                        int orientation = LinearLayoutManager.VERTICAL;
                        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, orientation);
                        AbstractListBinding abstractListBinding5 = merchantAreaSearchFragment.binding;
                        if (abstractListBinding5 == null) {
                            sg.i_2.k("binding");
                            throw null;
                        }
                        abstractListBinding5.historyLocationListView.addItemDecoration(dividerItemDecoration);
                    }
                    AbstractListBinding abstractListBinding6 = merchantAreaSearchFragment.binding;
                    if (abstractListBinding6 == null) {
                        sg.i_2.k("binding");
                        throw null;
                    }
                    View historyLocationListView2 = abstractListBinding6.historyLocationListView;
                    sg.i_2.d("binding.historyLocationListView", historyLocationListView2);
                    historyLocationListView2.setVisibility(0);
                }
                return;
            }
            // Case 20 refreshes the category list on any non-null Boolean. The flag's value is
            // read but does not change the outcome, so false also triggers a refresh.
            case 20: {
                MerchantCategorySearchFragment merchantCategorySearchFragment = (MerchantCategorySearchFragment) this.target;
                Boolean bool = (Boolean) obj;
                sg.i_2.e("this$0", merchantCategorySearchFragment);
                if (bool != null) {
                    bool.booleanValue();
                    merchantCategorySearchFragment.refreshList();
                }
                return;
            }
            // Case 21 keeps the search box in step with the query. Nothing happens until the
            // fragment has created its SearchView.
            case 21: {
                MerchantKeywordSearchFragment merchantKeywordSearchFragment = (MerchantKeywordSearchFragment) this.target;
                MerchantNameQuery merchantNameQuery = (MerchantNameQuery) obj;
                sg.i_2.e("this$0", merchantKeywordSearchFragment);
                SearchView searchView = merchantKeywordSearchFragment.searchView;
                if (searchView != null) {
                    // A null query or an empty name clears the box without submitting. A non-empty
                    // name is written and submitted only when it differs from the current text, so
                    // an unchanged query is not submitted again.
                    if (merchantNameQuery != null && merchantNameQuery.name.length() != 0) {
                        if (!sg.i_2.a(searchView.getQuery().toString(), merchantNameQuery.name)) {
                            SearchView searchView3 = merchantKeywordSearchFragment.searchView;
                            if (searchView3 != null) {
                                searchView3.setQuery(merchantNameQuery.name, true);
                            }
                        }
                    } else {
                        SearchView searchView2 = merchantKeywordSearchFragment.searchView;
                        if (searchView2 != null) {
                            searchView2.setQuery("", false);
                        }
                    }
                }
                return;
            }
            // Case 22 shows the API error in a dialog and keeps the search result screen open.
            case 22: {
                MerchantSearchResultFragment merchantSearchResultFragment = (MerchantSearchResultFragment) this.target;
                ApiErrorHandler apiErrorHandler = (ApiErrorHandler) obj;
                sg.i_2.e("this$0", merchantSearchResultFragment);
                Context context = merchantSearchResultFragment.requireContext();
                ErrorDialog.Builder builder = new ErrorDialog.Builder(context);
                sg.i_2.d("it", apiErrorHandler);
                builder.setApiError(apiErrorHandler);
                builder.show();
                return;
            }
            // Case 23 fills the new-merchant carousel. A null or empty list shows the hint and
            // hides the list, while the card stays visible either way.
            case 23: {
                MerchantSearchTopFragment merchantSearchTopFragment = (MerchantSearchTopFragment) this.target;
                List list = (List) obj;
                sg.i_2.e("this$0", merchantSearchTopFragment);
                if (list == null || list.isEmpty()) {
                    CarouselBinding carouselBinding = merchantSearchTopFragment.binding;
                    if (carouselBinding == null) {
                        sg.i_2.k("binding");
                        throw null;
                    }
                    View noNewMerchantHint = carouselBinding.noNewMerchantHint;
                    sg.i_2.d("binding.noNewMerchantHint", noNewMerchantHint);
                    noNewMerchantHint.setVisibility(0);
                    CarouselBinding carouselBinding2 = merchantSearchTopFragment.binding;
                    if (carouselBinding2 == null) {
                        sg.i_2.k("binding");
                        throw null;
                    }
                    View newMerchantListView = carouselBinding2.itemList;
                    sg.i_2.d("binding.newMerchantListView", newMerchantListView);
                    newMerchantListView.setVisibility(8);
                    CarouselBinding carouselBinding3 = merchantSearchTopFragment.binding;
                    if (carouselBinding3 == null) {
                        sg.i_2.k("binding");
                        throw null;
                    }
                    View newMerchantCard = carouselBinding3.newMerchantCard;
                    sg.i_2.d("binding.newMerchantCard", newMerchantCard);
                    newMerchantCard.setVisibility(0);
                    return;
                }
                CarouselBinding carouselBinding4 = merchantSearchTopFragment.binding;
                if (carouselBinding4 == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                View noNewMerchantHint2 = carouselBinding4.noNewMerchantHint;
                sg.i_2.d("binding.noNewMerchantHint", noNewMerchantHint2);
                noNewMerchantHint2.setVisibility(8);
                // A fresh adapter is attached and filled with one item per merchant, keeping the
                // order of the emitted list.
                GroupAdapter itemAdapter = new GroupAdapter<>();
                CarouselBinding carouselBinding5 = merchantSearchTopFragment.binding;
                if (carouselBinding5 == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                carouselBinding5.itemList.setAdapter(itemAdapter);
                CarouselBinding carouselBinding6 = merchantSearchTopFragment.binding;
                if (carouselBinding6 == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                View newMerchantListView2 = carouselBinding6.itemList;
                sg.i_2.d("binding.newMerchantListView", newMerchantListView2);
                newMerchantListView2.setVisibility(0);
                ArrayList arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(list, 10));
                for (Merchant2 merchant2 : (List<Merchant2>) list) {
                    arrayList.add(merchantSearchTopFragment.new NewMerchantItem(merchant2));
                }
                itemAdapter.update(arrayList);
                CarouselBinding carouselBinding7 = merchantSearchTopFragment.binding;
                if (carouselBinding7 == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                View newMerchantCard2 = carouselBinding7.newMerchantCard;
                sg.i_2.d("binding.newMerchantCard", newMerchantCard2);
                newMerchantCard2.setVisibility(0);
                return;
            }
            // Case 24 switches the payment screen to its completed state. It hides the close
            // button, turns off the up arrow, sets the complete title and starts the completion
            // animation, and the event value itself is not read.
            case 24: {
                PaymentActivity paymentActivity = (PaymentActivity) this.target;
                PaymentCompleteEvent paymentCompleteEvent = (PaymentCompleteEvent) obj;
                sg.i_2.e("this$0", paymentActivity);
                ToolbarBinding5 toolbarBinding5 = paymentActivity.binding;
                if (toolbarBinding5 == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                View btnClose = toolbarBinding5.btnClose;
                sg.i_2.d("binding.btnClose", btnClose);
                btnClose.setVisibility(8);
                androidx.appcompat.app.ActionBar supportActionBar = paymentActivity.getSupportActionBar();
                if (supportActionBar != null) {
                    supportActionBar.setDisplayHomeAsUpEnabled(false);
                }
                ToolbarBinding5 toolbarBinding52 = paymentActivity.binding;
                if (toolbarBinding52 == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                toolbarBinding52.title.setText(paymentActivity.getString(R.string.payment_title_complete));
                ToolbarBinding5 toolbarBinding53 = paymentActivity.binding;
                if (toolbarBinding53 == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                ImageView completeAnimation = toolbarBinding53.completeAnimation;
                sg.i_2.d("binding.completeAnimation", completeAnimation);
                ImageBindingAdapter.startAnimation(completeAnimation);
                return;
            }
            // Case 25 expects (balances, ready flag). The balances are shown only when the flag is
            // true, and a false flag leaves the current display unchanged.
            case 25: {
                PaymentBalanceDetailFragment paymentBalanceDetailFragment = (PaymentBalanceDetailFragment) this.target;
                Pair pair = (Pair) obj;
                sg.i_2.e("this$0", paymentBalanceDetailFragment);
                if (((Boolean) pair.getSecond()).booleanValue()) {
                    paymentBalanceDetailFragment.showBalances((List) pair.getFirst());
                }
                return;
            }
            // Case 26 fires when the merchant changes. It emits (wallet, merchant) only once the
            // wallet LiveData has a value.
            case 26: {
                PaymentViewModel paymentViewModel = (PaymentViewModel) this.target;
                Merchant2 merchant2 = (Merchant2) obj;
                sg.i_2.e("this$0", paymentViewModel);
                Wallet value = paymentViewModel.wallet.getValue();
                if (value != null) {
                    paymentViewModel.walletWithMerchant.setValue(new Pair<>(value, merchant2));
                }
                return;
            }
            // Case 27 expects (amount, percent). The amount is formatted into the text field, and
            // the percent drives the progress bar.
            case 27: {
                UrlPaymentBalanceDetailFragment urlPaymentBalanceDetailFragment = (UrlPaymentBalanceDetailFragment) this.target;
                Pair pair = (Pair) obj;
                sg.i_2.e("this$0", urlPaymentBalanceDetailFragment);
                PaymentFormBinding3 paymentFormBinding3 = urlPaymentBalanceDetailFragment.binding;
                if (paymentFormBinding3 == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                paymentFormBinding3.amountText.setText(AmountFormatter.format(((Number) pair.getFirst()).longValue()));
                int intValue = ((Number) pair.getSecond()).intValue();
                PaymentFormBinding3 paymentFormBinding32 = urlPaymentBalanceDetailFragment.binding;
                if (paymentFormBinding32 == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                paymentFormBinding32.progressIndicator.setProgress(intValue);
                // A value over 100 turns the indicator light yellow, while anything up to 100
                // keeps it blue. For example, 120 gives yellow and 100 gives blue.
                if (intValue > 100) {
                    PaymentFormBinding3 paymentFormBinding33 = urlPaymentBalanceDetailFragment.binding;
                    if (paymentFormBinding33 == null) {
                        sg.i_2.k("binding");
                        throw null;
                    }
                    LinearProgressIndicator indicator = paymentFormBinding33.progressIndicator;
                    int[] colors = new int[1];
                    Context context = urlPaymentBalanceDetailFragment.requireContext();
                    colors[0] = ContextCompat.getColor(context, R.color.light_yellow);
                    indicator.setIndicatorColor(colors);
                } else {
                    PaymentFormBinding3 paymentFormBinding34 = urlPaymentBalanceDetailFragment.binding;
                    if (paymentFormBinding34 == null) {
                        sg.i_2.k("binding");
                        throw null;
                    }
                    LinearProgressIndicator indicator = paymentFormBinding34.progressIndicator;
                    int[] colors = new int[1];
                    Context context = urlPaymentBalanceDetailFragment.requireContext();
                    colors[0] = ContextCompat.getColor(context, R.color.blue);
                    indicator.setIndicatorColor(colors);
                }
                return;
            }
            // Case 28 treats a null event as nothing to show. With an event, it plays the
            // activity's payment sound if one exists and starts the toolbar animation.
            case 28: {
                UrlPaymentCompleteFragment urlPaymentCompleteFragment = (UrlPaymentCompleteFragment) this.target;
                PaymentCompleteEvent paymentCompleteEvent = (PaymentCompleteEvent) obj;
                sg.i_2.e("this$0", urlPaymentCompleteFragment);
                if (paymentCompleteEvent != null) {
                    UrlPaymentActivity paymentActivity = (UrlPaymentActivity) urlPaymentCompleteFragment.activityLazy.getValue();
                    PaymentSound paymentSound = paymentActivity.paymentSound;
                    if (paymentSound != null) {
                        paymentSound.play();
                    }
                    ToolbarImageBinding toolbarImageBinding = paymentActivity.binding;
                    if (toolbarImageBinding == null) {
                        sg.i_2.k("binding");
                        throw null;
                    }
                    ImageView completeAnimation = toolbarImageBinding.completeAnimation;
                    sg.i_2.d("binding.completeAnimation", completeAnimation);
                    ImageBindingAdapter.startAnimation(completeAnimation);
                    // The comment area appears only when the boolean resource enables it.
                    // Otherwise the comment view, its text watcher and the primary button listener
                    // are never set up.
                    if (urlPaymentCompleteFragment.getResources().getBoolean(R.bool.show_payment_comment_area)) {
                        PaymentDetailBinding4 paymentDetailBinding4 = urlPaymentCompleteFragment.binding;
                        if (paymentDetailBinding4 == null) {
                            sg.i_2.k("binding");
                            throw null;
                        }
                        View commentView = paymentDetailBinding4.commentView;
                        sg.i_2.d("binding.commentView", commentView);
                        commentView.setVisibility(0);
                        PaymentDetailBinding4 paymentDetailBinding42 = urlPaymentCompleteFragment.binding;
                        if (paymentDetailBinding42 == null) {
                            sg.i_2.k("binding");
                            throw null;
                        }
                        ExAppCompatEditText comment = paymentDetailBinding42.comment;
                        sg.i_2.d("binding.comment", comment);
                        ac.k_2 textChanges = EditTextFlows.textChanges(comment);
                        TaggedFilter taggedFilter = new TaggedFilter(3);
                        // Text changes from the comment field pass through the filter into a
                        // Boolean stream, and distinctUntilChanged forwards a value only when it
                        // differs from the previous one.
                        FilteredObservable<Boolean> filteredChanges = new FilteredObservable<>(textChanges, taggedFilter);
                        // The subscription is stored in the fragment's disposables so that it can
                        // be released together with the fragment's other subscriptions.
                        urlPaymentCompleteFragment.disposables.add(filteredChanges.distinctUntilChanged().subscribe(new CommentButtonVisibilityAction(urlPaymentCompleteFragment)::invoke));
                        PaymentDetailBinding4 paymentDetailBinding43 = urlPaymentCompleteFragment.binding;
                        if (paymentDetailBinding43 == null) {
                            sg.i_2.k("binding");
                            throw null;
                        }
                        // The click listener captures both the fragment and this completion event,
                        // so a click acts on the event that set up the button.
                        paymentDetailBinding43.primaryButton.setOnClickListener(new DispatchClickListener(10, urlPaymentCompleteFragment, paymentCompleteEvent));
                    }
                    // The transparent background is applied whenever an event arrives, whether or
                    // not the comment area is shown.
                    PaymentDetailBinding4 paymentDetailBinding44 = urlPaymentCompleteFragment.binding;
                    if (paymentDetailBinding44 == null) {
                        sg.i_2.k("binding");
                        throw null;
                    }
                    paymentDetailBinding44.contentLayout.setBackgroundResource(R.color.trans);
                }
                return;
            }
            // Every type code not matched above ends up here and is treated as the utility-bill
            // screen's timeout flag, so both target and value must suit that screen.
            default: {
                ActPayUtilityBillsActivity actPayUtilityBillsActivity = (ActPayUtilityBillsActivity) this.target;
                Boolean bool = (Boolean) obj;
                sg.i_2.e("this$0", actPayUtilityBillsActivity);
                sg.i_2.d("it", bool);
                // Only true counts as a timeout. It logs a message, shows the time-out error and
                // finishes the activity, and false does nothing. The flag must not be null.
                if (bool.booleanValue()) {
                    Logger2.log("一定時間経過したのでトップ画面に戻ります。");
                    ErrorDialog.Builder builder = new ErrorDialog.Builder(actPayUtilityBillsActivity);
                    builder.setMessageRes(R.string.error_operation_time_out);
                    builder.showAndFinish();
                }
                return;
            }
        }
    }

    /**
     * Returns whether the edit field held in target currently has focus. The string argument is
     * only checked as a non-null value and does not affect the result.
     */
    @Override
    public final boolean test(Object obj) {
        ExAppCompatEditText balanceAmount = (ExAppCompatEditText) this.target;
        String str = (String) obj;
        sg.i_2.e("$balanceAmount", balanceAmount);
        sg.i_2.e("it", str);
        return balanceAmount.isFocused();
    }
}
