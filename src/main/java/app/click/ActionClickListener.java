/*
 * Dispatches one click to one of many screen actions, chosen by the integer kind fixed at
 * construction. The two Object slots carry that action's inputs and are cast to concrete types
 * only inside the matching branch. The first slot is usually the host fragment or activity, but
 * kinds 6, 13, 19 and 23 put the data object first and the host second. Branches launch activities
 * or intents, build confirmation dialogs, navigate through a NavController, or hand work to a view
 * model. No state is kept between clicks beyond what a branch writes back onto its host.
 */
package app.click;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.Window;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.HistoryDetailBinding;
import app.databinding.RadioOptionBinding2;
import app.databinding.RallyListBinding;
import app.databinding.TicketListBinding;

import app.model.CampaignAttribute;
import app.model.CampaignHandlers;
import app.model.Category3;
import app.model.ProductItem;
import app.model.DetailModel;
import app.model.ForceNoticeState;
import app.model.Merchant2;
import app.model.MerchantNameQuery;
import app.model.OverallSetting;
import app.model.Tag2;
import app.model.Ticket;
import app.model.User;
import app.model.Wallet;

import subscriptions.FlowCombiner;
import app.secure.AppConfig;
import app.core.EditTextFlows;
import coroutines.CoroutineLauncher;
import app.coupon.acquisition.SendCommentAction;
import app.coupondetail.PurchaseCouponAction;
import app.dialog.ErrorDialog;
import app.dialog.SoftInputClickListener;
import app.dialog.TicketUseCountListener;
import app.dialog.TicketUseDialog;
import paymentbalance.FlowSkipper;
import app.flow.TextChangeFlow;
import app.handlers.CommentSendClickHandler;
import app.history.ActionToLabelSelect;
import app.history.ActionTransactionHistoryToDetail;
import app.history.LabelSelectListener;
import app.history.PrepareForBottomSheetContinuation;
import app.listeners.LoadingDialog;
import app.merchant.search.SearchType;
import app.merchant.ui.CallPhonePermission;
import app.merchant.ui.MerchantTopFragment;
import app.merchant.ui.PermissionCancelAction;
import app.merchant.ui.PermissionProceedAction;
import app.navigation.NavigationHelper;
import app.rx.FilteredObservable;
import permissions.dispatcher.PermissionUtils;
import app.platform.PaymentCompleteEvent;
import app.rally.RallyListFragment;
import app.repository.AppSettingRepository;
import app.startup.StartScreenReadyHandler;
import app.ticket.TicketAcquisitionTabFragment;
import app.ticket.hold.UseHistoryDialogFragment;
import app.ui.DialogClickListener;
import app.usecase.AppStartUseCase;
import app.util.NavControllerProvider;
import androidx.navigation.Navigation;
import app.wallet.integration.AnalyticsLogger;
import app.wallet.integration.PushNotificationSetting;
import phoneauth.WeakFragmentCallback;
import qr.transfer.TransferSelectFragment;

import jp.quavalor.popinfo.sdk.Popinfo;
import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.model.History;
import jp.elrirel.wallet.model.MerchantSearchFilter;
import jp.elrirel.wallet.presentation.common.TransactionType;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;
import jp.elrirel.wallet.presentation.view.MainActivity;
import jp.elrirel.wallet.presentation.view.account.MyPageActivity;
import jp.elrirel.wallet.presentation.view.account.modify.ModifyPasswordFragment;
import jp.elrirel.wallet.presentation.view.account.password.ResetPasswordActivity;
import jp.elrirel.wallet.presentation.view.coupon.acquisition.CouponAcquisitionConfirmFragment;
import jp.elrirel.wallet.presentation.view.coupon.detail.CouponDetailActivity;
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryDetailFragment;
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryFragment;
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryLabelFragment;
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryViewModel;
import jp.elrirel.wallet.presentation.view.home.BalanceDetailActivity;
import jp.elrirel.wallet.presentation.view.home.HomeFragment;
import jp.elrirel.wallet.presentation.view.merchant.detail.MerchantDetailActivity;
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantCategorySearchFragment;
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantSearchResultFragment;
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantSearchTopFragment;
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantSearchViewModel;
import jp.elrirel.wallet.presentation.view.payment.PaymentConfirmFragment;
import jp.elrirel.wallet.presentation.view.rally.RallyViewModel;
import jp.elrirel.wallet.presentation.view.reload.ReloadInputFragment;
import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferSelectActivity;
import jp.elrirel.wallet.presentation.view.start.ForceNoticeActivity;
import jp.elrirel.wallet.presentation.view.start.StartActivity;
import jp.elrirel.wallet.presentation.view.ticket.TicketActivity;
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionActivity;
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionBalanceDetailFragment;
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionInputFragment;
import jp.elrirel.wallet.presentation.view.ticket.hold.HoldTicketDetailFragment;
import jp.elrirel.wallet.presentation.view.ticket.hold.HoldTicketViewModel;
import jp.elrirel.wallet.presentation.view.ticket.hold.TicketUseCountCallback;
import jp.elrirel.wallet.presentation.view.ticket.hold.UseTicketByMerchantFragment;
import jp.elrirel.wallet.presentation.view.verify.VerifyActivity;
import jp.elrirel.wallet.presentation.view.verify.VerifyApplyConfirmFragment;

/**
 * Shared click listener; {@code kind} selects which screen's handler runs,
 * {@code first} and {@code second} carry the objects that handler needs.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Branch selector read on every click. Values 0 to 24 pick a case, and any other value,
     * negative ones included, falls through to the default mail-or-support branch.
     */
    public final int kind;
    /**
     * Untyped so one listener class can serve every screen; a value of the wrong type fails with
     * ClassCastException only when the click happens, not at construction.
     */
    public final Object first;
    /**
     * Second input for the branch, cast like first; for some kinds it holds the host screen rather
     * than the data item.
     */
    public final Object second;

    /**
     * Stores its arguments without checks, so a listener can be built with a mismatched kind and
     * inputs and will only fail inside onClick.
     */
    public ActionClickListener(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Each case casts first and second to the types that branch expects, performs one action and
     * returns, so exactly one branch runs per click.
     */
    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0: {
                final MainActivity mainActivity = (MainActivity) this.first;
                final Wallet wallet = (Wallet) this.second;
                // Inactive users get the error dialog instead, with the quit-applying flag
                // deciding its content, and nothing is launched.
                if (!mainActivity.isActiveUser()) {
                    ErrorDialog.showErrorDialog(mainActivity, mainActivity.isApplyingQuitUser(), false);
                    return;
                }
                // The flag is set on the shared main view model before MyPageActivity starts, so
                // it is already in place when the launched screen's result returns.
                mainActivity.getMainViewModel().noBalanceFlag = true;
                final boolean depleted = wallet.isDepleted();
                final ActivityResultLauncher<Intent> phoneAuthLauncher = mainActivity.getPhoneAuthLauncher();
                final Intent intent = new Intent(mainActivity, MyPageActivity.class);
                // The wallet's depleted state travels as a boolean extra; launching through the
                // phone-auth launcher routes the result back to that launcher's callback rather
                // than to startActivity.
                intent.putExtra("EXTRA_IS_NO_BALANCE_TAG", depleted);
                phoneAuthLauncher.launch(intent);
                return;
            }
            case 1: {
                final ModifyPasswordFragment modifyPasswordFragment = (ModifyPasswordFragment) this.first;
                final User user = (User) this.second;
                final Context requireContext = modifyPasswordFragment.requireContext();
                final Intent intent2 = new Intent(requireContext, ResetPasswordActivity.class);
                // The User object rides along as an extra, so it must be Parcelable or
                // Serializable for putExtra to accept it.
                intent2.putExtra("EXTRA_USER_TAG", user);
                requireContext.startActivity(intent2);
                return;
            }
            case 2: {
                final CouponAcquisitionConfirmFragment couponAcquisitionConfirmFragment = (CouponAcquisitionConfirmFragment) this.first;
                final PaymentCompleteEvent paymentCompleteEvent = (PaymentCompleteEvent) this.second;
                // Confirmation dialog: only the positive button runs SendCommentAction with this
                // fragment and event, while the negative button just closes it.
                final ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(couponAcquisitionConfirmFragment.requireContext());
                errorDialogBuilder.setMessage(R.string.coupon_acquisition_support_comment_send_confirm);
                errorDialogBuilder.hasNegativeButton = true;
                errorDialogBuilder.positiveAction = new SendCommentAction(couponAcquisitionConfirmFragment, paymentCompleteEvent);
                errorDialogBuilder.show2();
                return;
            }
            case 3: {
                final CouponDetailActivity couponDetailActivity = (CouponDetailActivity) this.first;
                final ProductItem.Detail detail = (ProductItem.Detail) this.second;
                // Same confirm-then-act pattern as the comment dialog, here asking before the free
                // coupon is purchased through PurchaseCouponAction.
                final ErrorDialog.ErrorDialogBuilder errorDialogBuilder2 = new ErrorDialog.ErrorDialogBuilder(couponDetailActivity);
                errorDialogBuilder2.setMessage(R.string.coupon_detail_free_coupon_confirm_message);
                errorDialogBuilder2.hasNegativeButton = true;
                errorDialogBuilder2.positiveAction = new PurchaseCouponAction(couponDetailActivity, detail);
                errorDialogBuilder2.show2();
                return;
            }
            case 4: {
                final TransactionHistoryDetailFragment transactionHistoryDetailFragment = (TransactionHistoryDetailFragment) this.first;
                final History history = (History) this.second;
                final NavController navController = NavControllerProvider.findNavController(transactionHistoryDetailFragment);
                final HistoryDetailBinding binding = transactionHistoryDetailFragment.binding;
                // A null binding is treated like an unset Kotlin lateinit: the Intrinsics call
                // throws UninitializedPropertyAccessException naming the property, so the
                // following throw null is never reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final Merchant2 merchant = binding.getViewModel();
                // Category id falls back to 0 when the binding has no merchant or the merchant has
                // no category; for example a merchant with category 12 sends 12, a missing
                // merchant sends 0.
                long longValue = 0L;
                if (merchant != null) {
                    final Long categoryId = merchant.getCategoryId();
                    if (categoryId != null) {
                        longValue = categoryId;
                    }
                }
                // The label-select destination gets the category, the history entry and a listener
                // tied to this detail fragment for the chosen label.
                final ActionToLabelSelect actionToLabelSelect = new ActionToLabelSelect(longValue, history, new LabelSelectListener(transactionHistoryDetailFragment));
                navController.navigate(actionToLabelSelect);
                return;
            }
            case 5: {
                final TransactionHistoryFragment transactionHistoryFragment = (TransactionHistoryFragment) this.first;
                final History history2 = (History) this.second;
                final NavController navController2 = NavControllerProvider.findNavController(transactionHistoryFragment);
                // Only the tapped history entry is passed; the detail screen is reached through
                // the generated navigation action.
                final ActionTransactionHistoryToDetail actionTransactionHistoryToDetail = new ActionTransactionHistoryToDetail(history2);
                navController2.navigate(actionTransactionHistoryToDetail);
                return;
            }
            case 6: {
                final History history3 = (History) this.first;
                final TransactionHistoryLabelFragment transactionHistoryLabelFragment = (TransactionHistoryLabelFragment) this.second;
                // Positive amounts skip the dealer lookup entirely and prepare the bottom sheet
                // with a null category.
                if (history3.getAmount() > 0L) {
                    final TransactionHistoryViewModel viewModel2 = transactionHistoryLabelFragment.getViewModel();
                    CoroutineLauncher.launch(viewModel2, null, new PrepareForBottomSheetContinuation(viewModel2, history3, null, null), 3);
                    return;
                }
                final Merchant2 merchant2 = (Merchant2) transactionHistoryLabelFragment.getViewModel().getMerchantDealer().getValue();
                // Reuses the merchant already held by the view model only when its wallet number
                // equals the entry's dealer wallet number, avoiding a second lookup for the same
                // dealer.
                if (merchant2 != null && Intrinsics.areEqual(merchant2.getWalletNo(), history3.getDealerWalletNo())) {
                    final Long categoryId2 = merchant2.getCategoryId();
                    final TransactionHistoryViewModel viewModel3 = transactionHistoryLabelFragment.getViewModel();
                    CoroutineLauncher.launch(viewModel3, null, new PrepareForBottomSheetContinuation(viewModel3, history3, categoryId2, null), 3);
                    return;
                }
                // Otherwise the entry is parked on the fragment and a dealer lookup is started for
                // its wallet number; no bottom sheet is prepared on this click.
                transactionHistoryLabelFragment.pendingHistory = history3;
                transactionHistoryLabelFragment.getViewModel().findMerchantDealer(history3.getDealerWalletNo());
                return;
            }
            case 7: {
                final HomeFragment homeFragment = (HomeFragment) this.first;
                final Wallet wallet2 = (Wallet) this.second;
                // When isHealthCareLoading returns false the click only shows the error dialog,
                // whose content depends on isHealthCareFinished, and no screen opens.
                if (!homeFragment.isHealthCareLoading()) {
                    final MainActivity activity = homeFragment.activity;
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    ErrorDialog.showErrorDialog(activity, homeFragment.isHealthCareFinished(), false);
                    return;
                }
                final Context requireContext2 = homeFragment.requireContext();
                final Intent intent3 = new Intent(requireContext2, BalanceDetailActivity.class);
                // The wallet is handed to BalanceDetailActivity as the EXTRA_TAG extra.
                intent3.putExtra("EXTRA_TAG", wallet2);
                requireContext2.startActivity(intent3);
                return;
            }
            case 8: {
                final HomeFragment homeFragment2 = (HomeFragment) this.first;
                final HomeFragment.CampaignRow campaignRow = (HomeFragment.CampaignRow) this.second;
                // Same gate as the balance tap: the campaign action only runs when
                // isHealthCareLoading returns true.
                if (!homeFragment2.isHealthCareLoading()) {
                    final MainActivity activity2 = homeFragment2.activity;
                    if (activity2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    ErrorDialog.showErrorDialog(activity2, homeFragment2.isHealthCareFinished(), false);
                    return;
                }
                final CampaignAttribute createHealthCareData = HomeFragment.createHealthCareData(homeFragment2);
                // A null health-care attribute ends the click silently; otherwise campaignAction
                // and activity must both be set or the lateinit exception is thrown.
                if (createHealthCareData != null) {
                    final CampaignHandlers campaignAction = homeFragment2.campaignAction;
                    if (campaignAction == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("campaignAction");
                        throw null;
                    }
                    final MainActivity activity3 = homeFragment2.activity;
                    if (activity3 != null) {
                        // The row's campaign and the freshly built attribute go to the shared
                        // campaign handler with the host activity as context.
                        campaignAction.handle(activity3, campaignRow.campaign, createHealthCareData);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                return;
            }
            case 9: {
                final HomeFragment homeFragment3 = (HomeFragment) this.first;
                final HomeFragment.SubCampaignRow subCampaignRow = (HomeFragment.SubCampaignRow) this.second;
                // Mirrors the main-campaign branch, differing only in taking the campaign from a
                // sub-campaign row.
                if (!homeFragment3.isHealthCareLoading()) {
                    final MainActivity activity4 = homeFragment3.activity;
                    if (activity4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    ErrorDialog.showErrorDialog(activity4, homeFragment3.isHealthCareFinished(), false);
                    return;
                }
                final CampaignAttribute createHealthCareData2 = HomeFragment.createHealthCareData(homeFragment3);
                if (createHealthCareData2 != null) {
                    final CampaignHandlers campaignAction2 = homeFragment3.campaignAction;
                    if (campaignAction2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("campaignAction");
                        throw null;
                    }
                    final MainActivity activity5 = homeFragment3.activity;
                    if (activity5 != null) {
                        campaignAction2.handle(activity5, subCampaignRow.campaign, createHealthCareData2);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                return;
            }
            case 10: {
                final MerchantTopFragment merchantTopFragment = (MerchantTopFragment) this.first;
                final String telNumber = (String) this.second;
                final FragmentActivity requireActivity = merchantTopFragment.requireActivity();
                final String[] permissions = CallPhonePermission.PERMISSIONS;
                // Only the first entry of the permission array is checked; if it is already held
                // the number is dialled straight away.
                if (PermissionUtils.hasSelfPermissions(requireActivity, Arrays.copyOf(permissions, 1))) {
                    merchantTopFragment.dialPhone(telNumber);
                    return;
                }
                // Remembered so the call can continue once the permission is granted
                CallPhonePermission.pendingCallback = new WeakFragmentCallback(merchantTopFragment, telNumber);
                // When the system says a rationale should be shown, an explanation dialog comes
                // first; its proceed and cancel actions both receive the stored pending callback.
                if (PermissionUtils.shouldShowRequestPermissionRationale(merchantTopFragment, Arrays.copyOf(permissions, 1))) {
                    final WeakFragmentCallback pendingCallback = CallPhonePermission.pendingCallback;
                    // Guard against the static callback having been cleared between the assignment
                    // above and this read.
                    if (pendingCallback == null) {
                        return;
                    }
                    final ErrorDialog.ErrorDialogBuilder errorDialogBuilder3 = new ErrorDialog.ErrorDialogBuilder(merchantTopFragment.requireContext());
                    errorDialogBuilder3.setMessage(R.string.merchant_detail_call_phone_permission_message);
                    errorDialogBuilder3.positiveAction = new PermissionProceedAction(pendingCallback);
                    errorDialogBuilder3.setNegativeButton(new PermissionCancelAction(pendingCallback));
                    errorDialogBuilder3.show2();
                    return;
                }
                else {
                    // No rationale needed, so the system prompt is requested directly with request
                    // code 1, which the fragment's permission result handler must match.
                    merchantTopFragment.requestPermissions(permissions, 1);
                    return;
                }
            }
            case 11: {
                final MerchantCategorySearchFragment merchantCategorySearchFragment = (MerchantCategorySearchFragment) this.first;
                final MerchantCategorySearchFragment.MainCategoryItem mainCategoryItem = (MerchantCategorySearchFragment.MainCategoryItem) this.second;
                final MerchantSearchViewModel searchViewModel = merchantCategorySearchFragment.getSearchViewModel();
                final Category3 category = mainCategoryItem.category;
                // The search type constant carries the selected category as its value
                final SearchType categorySearch = SearchType.CATEGORY;
                // setExtra is called on the CATEGORY object itself, so the chosen category stays
                // attached to it until the next setExtra call on that object.
                categorySearch.setExtra(category);
                searchViewModel.searchType = categorySearch;
                // Navigation happens after searchType is set so the result screen reads the new
                // category.
                merchantCategorySearchFragment.navigateToSearchResult();
                return;
            }
            case 12: {
                final MerchantSearchResultFragment merchantSearchResultFragment = (MerchantSearchResultFragment) this.first;
                final MerchantSearchResultFragment.HorizontalMerchantItem horizontalMerchantItem = (MerchantSearchResultFragment.HorizontalMerchantItem) this.second;
                // Only the merchant id is passed; the detail activity is started from the
                // fragment's context through the launcher helper.
                MerchantDetailActivity.MerchantDetailLauncher.start(merchantSearchResultFragment.requireContext(), horizontalMerchantItem.getMerchant().getId());
                return;
            }
            case 13: {
                final MerchantSearchFilter merchantSearchFilter = (MerchantSearchFilter) this.first;
                final MerchantSearchTopFragment merchantSearchTopFragment = (MerchantSearchTopFragment) this.second;
                final String searchType = merchantSearchFilter.getSearchType();
                // Keyword filters become a name query on the view model and stay on this screen
                // without navigating.
                if (Intrinsics.areEqual(searchType, "keyword")) {
                    merchantSearchTopFragment.getViewModel().setKeywordQuery(new MerchantNameQuery(merchantSearchFilter.getSearchValue()));
                    return;
                }
                // Tag filters are matched by name against the loaded tag list; any other search
                // type string does nothing.
                if (Intrinsics.areEqual(searchType, "tag")) {
                    final MerchantSearchViewModel viewModel4 = merchantSearchTopFragment.getViewModel();
                    final String searchValue = merchantSearchFilter.getSearchValue();
                    final List list = (List) viewModel4.tags.getValue();
                    if (list != null) {
                        final Iterator iterator = list.iterator();
                        Object o;
                        // Linear search for the first tag whose name equals the filter value; o
                        // ends as null when the list runs out without a match.
                        do {
                            if (!iterator.hasNext()) {
                                o = null;
                                break;
                            }
                            o = iterator.next();
                        } while (!Intrinsics.areEqual(((Tag2) o).getName(), searchValue));
                        final Tag2 tag = (Tag2) o;
                        // With no matching tag, or no tag list yet, searchType is left as it was,
                        // yet the result screen is still opened.
                        if (tag != null) {
                            final SearchType tagSearch = SearchType.TAG;
                            tagSearch.setExtra(tag);
                            viewModel4.searchType = tagSearch;
                        }
                    }
                    merchantSearchTopFragment.navigateToSearchResult();
                }
                return;
            }
            case 14: {
                final PaymentConfirmFragment paymentConfirmFragment = (PaymentConfirmFragment) this.first;
                final PaymentCompleteEvent paymentCompleteEvent2 = (PaymentCompleteEvent) this.second;
                // Same confirm-then-act dialog as the coupon comment, here running
                // CommentSendClickHandler with the payment event on confirm.
                final ErrorDialog.ErrorDialogBuilder errorDialogBuilder4 = new ErrorDialog.ErrorDialogBuilder(paymentConfirmFragment.requireContext());
                errorDialogBuilder4.setMessage(R.string.payment_confirm_comment_send_confirm);
                errorDialogBuilder4.hasNegativeButton = true;
                errorDialogBuilder4.positiveAction = new CommentSendClickHandler(paymentConfirmFragment, paymentCompleteEvent2);
                errorDialogBuilder4.show2();
                return;
            }
            case 15: {
                final RallyListFragment rallyFragment = (RallyListFragment) this.first;
                final RallyListFragment.RallyItem rallyItem = (RallyListFragment.RallyItem) this.second;
                final app.databinding.TitleListBinding rallyBinding = rallyFragment.binding;
                if (rallyBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Saving the layout manager's state before leaving lets the list's scroll position
                // be restored when the user returns; with no layout manager null is stored.
                RecyclerView.LayoutManager layoutManager = rallyBinding.recyclerView.getLayoutManager();
                rallyFragment.savedState = ((layoutManager == null) ? null : layoutManager.onSaveInstanceState());
                // Detail and stamps are requested for the tapped rally before navigating, and
                // navigateSafely is used so a repeated tap does not try the same action twice.
                rallyFragment.getViewModel().findRallyDetailAndStamps(rallyItem.rally.getId());
                NavigationHelper.navigateSafely(NavControllerProvider.findNavController(rallyFragment), R.id.action__rally_view_pager_to_rally_detail);
                return;
            }
            case 16: {
                final ReloadInputFragment reloadInputFragment = (ReloadInputFragment) this.first;
                final ReloadInputFragment.ReloadItem reloadItem = (ReloadInputFragment.ReloadItem) this.second;
                // Tapping the coin that is already selected is a no-op; comparison is by coin
                // value, not by item identity.
                final long id = reloadInputFragment.getSelected().selectedId;
                if (id == reloadItem.coin.getValue()) {
                    return;
                }
                final ArrayList<ReloadInputFragment.ReloadItem> items = reloadInputFragment.items;
                if (items != null) {
                    // Finds the previously selected item by its coin value and unchecks its radio,
                    // since each row owns its own radio button rather than sharing a group.
                    final Iterator<ReloadInputFragment.ReloadItem> iterator2 = items.iterator();
                    ReloadInputFragment.ReloadItem reloadItem2;
                    do {
                        if (!iterator2.hasNext()) {
                            reloadItem2 = null;
                            break;
                        }
                        reloadItem2 = iterator2.next();
                    } while (reloadItem2.coin.getValue() != id);
                    final ReloadInputFragment.ReloadItem reloadItem3 = reloadItem2;
                    if (reloadItem3 != null) {
                        final RadioOptionBinding2 itemBinding = reloadItem3.itemBinding;
                        if (itemBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
                            throw null;
                        }
                        itemBinding.optionRadio.setChecked(false);
                    }
                }
                // The new coin is selected before its radio is checked; for example going from
                // 1000 to 3000 unchecks the 1000 row, selects 3000, then checks the 3000 row.
                reloadInputFragment.selectCoin(reloadItem.coin, false);
                final RadioOptionBinding2 itemBinding2 = reloadItem.itemBinding;
                if (itemBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
                    throw null;
                }
                itemBinding2.optionRadio.setChecked(true);
                return;
            }
            case 17: {
                final TransferSelectFragment transferSelectFragment = (TransferSelectFragment) this.first;
                final TransferSelectFragment.TransferHistoryAdapter transferHistoryAdapter = (TransferSelectFragment.TransferHistoryAdapter) this.second;
                final TransferSelectActivity transferSelectActivity = transferSelectFragment.activity;
                if (transferSelectActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                ((LoadingDialog) transferSelectActivity.loadingDialog.getValue()).show();
                transferSelectFragment.getViewModel().read(transferHistoryAdapter.getTransferHistory().getWalletNo());
                return;
            }
            case 18: {
                final ForceNoticeActivity forceNoticeActivity = (ForceNoticeActivity) this.first;
                final ForceNoticeState forceNoticeState = (ForceNoticeState) this.second;
                // The preference write reaches AppConfig through the use case and its repository;
                // the notice id goes in under the force-notice key so the same notice can be
                // recognised later.
                final AppStartUseCase useCase = forceNoticeActivity.getViewModel().getUseCase();
                final AppSettingRepository repository = useCase.getRepository();
                final int noticeId = forceNoticeState.id;
                final AppConfig appConfig = repository.getPreferences();
                appConfig.getPreferences().putInt(noticeId, appConfig.getForceNoticeIdKey());
                // Result -1 is Activity.RESULT_OK, telling the caller the notice was acknowledged
                // before this screen closes.
                forceNoticeActivity.setResult(-1);
                forceNoticeActivity.finish();
                return;
            }
            case 19: {
                final OverallSetting overallSetting = (OverallSetting) this.first;
                final StartActivity startActivity = (StartActivity) this.second;
                // Before opt-in has ended, the click starts the push-notification opt-in; once it
                // has ended, it goes straight to login.
                if (!overallSetting.isOptinEnded()) {
                    ((LoadingDialog) startActivity.contentView.getValue()).show();
                    final AnalyticsLogger analytics = startActivity.analytics;
                    if (analytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    }
                    // Opt-in start is logged before the SDK starts, and the screen-ready listener
                    // is set first so a quick callback from the SDK is not missed.
                    analytics.logPopinfoOptInStart();
                    final PushNotificationSetting pushNotification = startActivity.pushNotification;
                    if (pushNotification == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pushNotification");
                        throw null;
                    }
                    pushNotification.setScreenReadyListener(new StartScreenReadyHandler(startActivity));
                    if (pushNotification == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pushNotification");
                        throw null;
                    }
                    Popinfo.start(startActivity);
                    return;
                }
                else {
                    startActivity.navigateToLogin();
                    return;
                }
            }
            case 20: {
                final TicketAcquisitionTabFragment ticketFragment = (TicketAcquisitionTabFragment) this.first;
                final TicketAcquisitionTabFragment.TicketRowItem ticketItem = (TicketAcquisitionTabFragment.TicketRowItem) this.second;
                final app.databinding.ChipListBinding ticketBinding = ticketFragment.binding;
                if (ticketBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Scroll state is saved on the fragment, as in the rally list, before another
                // activity covers it.
                RecyclerView.LayoutManager layoutManager2 = ticketBinding.recyclerView.getLayoutManager();
                ticketFragment.setContextWrapper((layoutManager2 == null) ? null : layoutManager2.onSaveInstanceState());
                final TicketActivity ticketActivity = ticketFragment.getTicketActivity();
                final long ticketId = ticketItem.getTicket().getId();
                final TransactionType type = TransactionType.TICKET_ACQUISITION;
                // The acquisition screen is launched through the ticket activity's registered
                // launcher so its result returns there; the transaction type and ticket id are
                // passed as extras.
                final ActivityResultLauncher<Intent> launcher = ticketActivity.ticketAcquisitionLauncher;
                final Intent intent4 = new Intent(ticketActivity, TicketAcquisitionActivity.class);
                intent4.putExtra("EXTRA_TRANSACTION_TYPE_TAG", type);
                intent4.putExtra("EXTRA_TICKET_ID", ticketId);
                launcher.launch(intent4);
                return;
            }
            case 21: {
                final TicketAcquisitionBalanceDetailFragment ticketAcquisitionBalanceDetailFragment = (TicketAcquisitionBalanceDetailFragment) this.first;
                final Ticket.Sale sale = (Ticket.Sale) this.second;
                // Selection is delegated wholly to the view model; the fragment only supplies the
                // tapped sale.
                ticketAcquisitionBalanceDetailFragment.getViewModel().onBalanceDetailTicketSelected(sale);
                return;
            }
            case 22: {
                final TicketAcquisitionInputFragment ticketAcquisitionInputFragment = (TicketAcquisitionInputFragment) this.first;
                final Ticket.Sale sale2 = (Ticket.Sale) this.second;
                // The tapped sale goes straight to the view model's confirm step with no dialog in
                // between.
                ticketAcquisitionInputFragment.getViewModel().confirmTicket(sale2);
                return;
            }
            case 23: {
                final Ticket.Hold hold = (Ticket.Hold) this.first;
                final HoldTicketDetailFragment holdTicketDetailFragment = (HoldTicketDetailFragment) this.second;
                final String code = hold.getCode();
                // The ticket code is the only argument the history sheet receives.
                final UseHistoryDialogFragment useHistoryDialogFragment = new UseHistoryDialogFragment();
                final Bundle arguments = new Bundle();
                arguments.putString("EXTRA_TICKET_CODE_TAG", code);
                useHistoryDialogFragment.setArguments(arguments);
                final FragmentActivity hostActivity = holdTicketDetailFragment.requireHostActivity();
                // The fragment-manager tag check stops a second bottom sheet from opening when the
                // button is tapped again while one is already showing.
                if (hostActivity.getSupportFragmentManager().findFragmentByTag("TicketUseHistoryBottomSheet") == null) {
                    useHistoryDialogFragment.show(hostActivity.getSupportFragmentManager(), "TicketUseHistoryBottomSheet");
                    return;
                }
                return;
            }
            case 24: {
                final UseTicketByMerchantFragment useTicketByMerchantFragment = (UseTicketByMerchantFragment) this.first;
                final UseTicketByMerchantFragment.HoldItem holdItem = (UseTicketByMerchantFragment.HoldItem) this.second;
                final HoldTicketViewModel viewModel5 = useTicketByMerchantFragment.getViewModel();
                final long acquireId = holdItem.holdSummary.acquireId;
                // The selected count is read from the view model's holds list, matched by acquire
                // id, not from the row item; no list or no match counts as 0.
                final List list2 = (List) viewModel5.holds.getValue();
                long selectedCount;
                if (list2 != null) {
                    final Iterator<Object> iterator3 = list2.iterator();
                    Object o2;
                    do {
                        if (!iterator3.hasNext()) {
                            o2 = null;
                            break;
                        }
                        o2 = iterator3.next();
                    } while (((Ticket.HoldSummary) o2).acquireId != acquireId);
                    final Ticket.HoldSummary holdSummary = (Ticket.HoldSummary) o2;
                    if (holdSummary != null) {
                        selectedCount = holdSummary.getSelectedCount();
                    }
                    else {
                        selectedCount = 0L;
                    }
                }
                else {
                    selectedCount = 0L;
                }
                // Any positive count means the tap clears the selection in both the view model and
                // the row.
                final boolean hasSelection = 0L < selectedCount;
                if (hasSelection) {
                    useTicketByMerchantFragment.getViewModel().deselect(holdItem.holdSummary.acquireId);
                    holdItem.setSelectedCount(0L);
                    return;
                }
                // A single ticket is toggled directly; larger counts ask for a quantity
                if (holdItem.count <= 1L) {
                    if (selectedCount == 0L) {
                        useTicketByMerchantFragment.getViewModel().select(holdItem.holdSummary.acquireId, holdItem.count);
                        holdItem.setSelectedCount(holdItem.count);
                    }
                    else {
                        useTicketByMerchantFragment.getViewModel().deselect(holdItem.holdSummary.acquireId);
                        holdItem.setSelectedCount(0L);
                    }
                    return;
                }
                final Ticket.HoldSummary holdTicketSummary = holdItem.holdSummary;
                final Context requireContext4 = holdItem.fragment.requireContext();
                final TicketUseDialog ticketUseDialog = new TicketUseDialog(requireContext4);
                // Dialog path: the quantity starts at the current selected count and count changes
                // are reported through TicketUseCountCallback for this summary and row.
                ticketUseDialog.setQuantity(selectedCount);
                ticketUseDialog.setOnCountChanged(new TicketUseCountCallback(holdItem.fragment, holdTicketSummary, holdItem));
                final long usableCount = holdTicketSummary.getUsableCount();
                Long maxCount;
                // The maximum shown and accepted is the usable count capped at 99; for example 150
                // usable gives 99 and 5 usable gives 5.
                if (usableCount >= 99L) {
                    maxCount = 99L;
                }
                else {
                    maxCount = usableCount;
                }
                ticketUseDialog.setMaxCount(maxCount);
                final String string = ((maxCount != null) ? requireContext4.getString(R.string.ticket_use_count_dialog_overview, new Object[] { String.valueOf(maxCount) }) : requireContext4.getString(R.string.ticket_use_count_un_limit_dialog_overview));
                ticketUseDialog.getBinding().messageText.setText(string);
                // The quantity is written into the field and the cursor put after the last
                // character, so typing continues from the end.
                ticketUseDialog.getBinding().inputField.setText(String.valueOf(ticketUseDialog.getQuantity()));
                final Editable text = ticketUseDialog.getBinding().inputField.getText();
                if (text != null) {
                    ticketUseDialog.getBinding().inputField.setSelection(text.length());
                }
                final String string2 = requireContext4.getString(R.string.dialog_ok);
                final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext4);
                builder.setView(ticketUseDialog.getBinding().getRoot());
                builder.setPositiveButton(string2, new DialogClickListener(2, ticketUseDialog));
                builder.setNegativeButton(requireContext4.getString(R.string.dialog_cancel), new SoftInputClickListener(3, ticketUseDialog));
                // Not cancelable, so the dialog closes only through its OK or Cancel button, each
                // of which gets the TicketUseDialog.
                builder.setCancelable(false);
                final AlertDialog create = builder.create();
                final ExAppCompatEditText num = ticketUseDialog.getBinding().inputField;
                final TextChangeFlow textChanges = EditTextFlows.textChanges(num);
                // The typed count, read as a number, reaches the listener.
                final FlowSkipper flowSkipper = new FlowSkipper(1);
                // FlowSkipper with 1 skips the first emission, so the initial text set above is
                // not treated as user input.
                FlowCombiner.INSTANCE.subscribe(new FilteredObservable<>(textChanges, flowSkipper), new TicketUseCountListener(ticketUseDialog, create));
                final Window window = create.getWindow();
                if (window != null) {
                    // Mode 4 is SOFT_INPUT_STATE_VISIBLE, which opens the keyboard as soon as the
                    // dialog appears.
                    window.setSoftInputMode(4);
                }
                create.show();
                return;
            }
            default: {
                final VerifyApplyConfirmFragment verifyApplyConfirmFragment = (VerifyApplyConfirmFragment) this.first;
                final DetailModel detailModel = (DetailModel) this.second;
                final FragmentActivity activity6 = verifyApplyConfirmFragment.getActivity();
                VerifyActivity verifyActivity;
                // Any host other than VerifyActivity skips the mail attempt and goes to the
                // fallback.
                if (activity6 instanceof VerifyActivity) {
                    verifyActivity = (VerifyActivity) activity6;
                }
                else {
                    verifyActivity = null;
                }
                boolean mailSent = false;
                sendMail: {
                    if (verifyActivity != null) {
                        final String[] array = { verifyActivity.getString(R.string.account_certificate_mail_to_address) };
                        final String string3 = verifyActivity.getString(R.string.account_certificate_mail_subject);
                        final String buildMailBody = verifyActivity.getViewModel().buildMailBody(verifyActivity, detailModel);
                        // SENDTO with the configured mail scheme keeps the chooser to mail apps;
                        // recipient, subject and body built by the view model are passed as
                        // standard extras.
                        final Intent intent5 = new Intent("android.intent.action.SENDTO");
                        intent5.setData(Uri.parse(verifyActivity.getString(R.string.account_certificate_mail_scheme)));
                        intent5.putExtra("android.intent.extra.EMAIL", array);
                        intent5.putExtra("android.intent.extra.SUBJECT", string3);
                        intent5.putExtra("android.intent.extra.TEXT", buildMailBody);
                        // resolveActivity returning null means no app can take the intent, so
                        // starting it is skipped rather than risking ActivityNotFoundException.
                        if (intent5.resolveActivity(verifyActivity.getPackageManager()) != null) {
                            verifyActivity.startActivity(intent5);
                            mailSent = true;
                            break sendMail;
                        }
                    }
                    mailSent = false;
                }
                // Without a mail app the support e-mail screen is shown instead
                if (!mailSent) {
                    // The NavController is found from the clicked view itself, and navigateSafely
                    // keeps repeated taps from navigating twice.
                    NavigationHelper.navigateSafely(Navigation.findNavController(view), R.id.action_confirm_to_support_email);
                }
            }
        }
    }
}
