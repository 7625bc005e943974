/*
 * One click listener serves many screens. The constructor stores a case number and two objects,
 * and onClick casts the two objects to the types that case expects and performs one action, such
 * as copying text, opening a dialog, starting an activity or navigating. Cases 0 to 16 each have
 * their own branch, and any other number falls into the ticket-detail navigation at the end. The
 * caller must pair each case number with objects of the matching types, because a mismatch fails
 * at the cast only when the view is clicked.
 */
package app.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractButtonsBinding;
import app.databinding.AbstractSettingsBinding;
import app.databinding.CheckableListBinding;
import app.databinding.RadioOptionBinding;
import app.databinding.RecordListBaseBinding;
import app.databinding.TitleListBinding;
import app.common.KeyUtils;
import app.core.EditTextFlows;
import app.coupon.acquisition.BalanceDetailAmountAction;
import app.history.ActionTransactionHistoryLabelToDetail;
import app.listeners.ExpandCollapseAnimator;
import app.listeners2.MyPageFragment;
import app.merchant.search.SearchType;
import app.merchant.ui.CouponFragment;
import app.merchant.ui.MerchantMapFragment;
import app.model.AppSetting;
import app.model.ProductItem;
import app.model.ScheduledItem;
import app.observers.CommentSendAction;
import app.platform.PaymentCompleteEvent;
import app.receive.ReceiveMoneyFragment;
import app.rally.ActionStampListToDetail;
import app.rally.ParticipateStampCoroutine;
import app.rally.RallyListFragment;
import app.rally.RallyStampListFragment;
import app.rx.FilteredObservable;
import app.ticket.HoldTicketFragment;
import app.util.NavControllerProvider;

import androidx.core.content.ContextCompat;
import coroutines.CoroutineLauncher;
import app.util.Logger2;
import app.mapper.ErrorTypeMapper;
import app.options.AmountConfirmListener;
import app.options.OptionsController;
import subscriptions.FlowCombiner;
import kotlin.jvm.functions.Function0;
import sg.Intrinsics;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.model.History;
import jp.elrirel.wallet.model.Rally;
import jp.elrirel.wallet.model.RallyStamp;
import jp.elrirel.wallet.presentation.common.TransactionType;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;
import jp.elrirel.wallet.presentation.view.MainActivity;
import jp.elrirel.wallet.presentation.view.about.WebViewActivity;
import jp.elrirel.wallet.presentation.view.coupon.acquisition.CouponAcquisitionBalanceDetailFragment;
import jp.elrirel.wallet.presentation.view.coupon.detail.CouponDetailActivity;
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryLabelFragment;
import jp.elrirel.wallet.presentation.view.home.HomeFragment;
import jp.elrirel.wallet.presentation.view.merchant.detail.MerchantDetailActivity;
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantAreaSearchFragment;
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantSearchTopFragment;
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantSearchViewModel;
import jp.elrirel.wallet.presentation.view.payment.url.UrlPaymentCompleteFragment;
import jp.elrirel.wallet.presentation.view.rally.RallyActivity;
import jp.elrirel.wallet.presentation.view.rally.RallyViewModel;
import jp.elrirel.wallet.presentation.view.refund.RefundHistoryActivity;
import jp.elrirel.wallet.presentation.view.ticket.TicketActivity;
import jp.elrirel.wallet.presentation.view.ticket.hold.HoldTicketActivity;
import jp.elrirel.wallet.presentation.view.ticket.hold.UseTicketByMerchantFragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 to 16 have their own cases, and any other value runs
     * the default branch.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * First captured object. Its type depends on $r8$classId: in most cases it is the owning
     * fragment, but it is a callback in case 0, a history row in case 8, an options row in case
     * 13, an activity in case 14 and the share URL string in case 15.
     */
    public final /* synthetic */ Object f$0;
    /**
     * Second captured object, usually the item, value, binding or dialog the action works on. In
     * cases 8 and 15 it is the fragment instead.
     */
    public final /* synthetic */ Object f$1;

    /**
     * Argument order is case number, then the two objects. Nothing is checked here, so a wrong
     * pairing shows up only as a ClassCastException on click.
     */
    public DispatchClickListener(int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final void onClick(View view) {
        // Fetched before the switch because cases 7 and 8 both use it. Their setExtra calls write
        // the id onto this static AREA_LOCATION object itself.
        SearchType searchType = SearchType.AREA_LOCATION;
        // Starts at 1 and only case 14 changes it. Case 8 compares against it as the constant 1,
        // and case 14 uses it as a flag for a hidden filter layout.
        int i = 1;
        switch (this.$r8$classId) {
            // Same steps as DialogActionClickListener: run the callback, then dismiss the dialog.
            case 0:
                Function0 function0 = (Function0) this.f$0;
                AlertDialog alertDialog = (AlertDialog) this.f$1;
                Intrinsics.e("$listener", function0);
                Intrinsics.e("$dialog", alertDialog);
                function0.invoke();
                alertDialog.dismiss();
                return;

            case 1:
                MyPageFragment myPageFragment = (MyPageFragment) this.f$0;
                AppSetting appSetting = (AppSetting) this.f$1;
                Intrinsics.e("this$0", myPageFragment);
                Intrinsics.e("$appSetting", appSetting);
                String walletNo = appSetting.getWalletNo();
                FragmentActivity activity = myPageFragment.getActivity();
                // The clipboard copy is skipped if the fragment has no activity or the clipboard
                // service is unavailable, but the snackbar below is still shown.
                if (activity != null) {
                    ClipboardManager clipboardManager = ContextCompat.getSystemService(activity, ClipboardManager.class);
                    if (clipboardManager != null) {
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("", walletNo));
                    }
                }
                AbstractSettingsBinding abstractSettingsBinding = myPageFragment.binding;
                // A null binding never reaches the snackbar, because this branch ends in a throw.
                if (abstractSettingsBinding == null) {
                    Intrinsics.k("binding");
                    throw null;
                }
                CoordinatorLayout coordinatorLayout = abstractSettingsBinding.coordinator;
                // -1 is Snackbar.LENGTH_SHORT.
                Snackbar.make(coordinatorLayout, coordinatorLayout.getResources().getText(R.string.my_page_no_copy_message), -1).show();
                return;
            case 2:
                CouponAcquisitionBalanceDetailFragment couponAcquisitionBalanceDetailFragment = (CouponAcquisitionBalanceDetailFragment) this.f$0;
                ProductItem.Detail detail = (ProductItem.Detail) this.f$1;
                Intrinsics.e("this$0", couponAcquisitionBalanceDetailFragment);
                Intrinsics.e("$couponDetail", detail);
                // The dialog opens with the count currently held by the view model. Its
                // numListener is a BalanceDetailAmountAction bound to this fragment and coupon
                // detail.
                Long currentNum = (Long) couponAcquisitionBalanceDetailFragment.getViewModel().getAcquisitionNum().getValue();
                if (currentNum != null) {
                    // requireActivity throws if the fragment is no longer attached, so no dialog
                    // is created in that state.
                    CouponAcquisitionDialog couponAcquisitionDialog = new CouponAcquisitionDialog(couponAcquisitionBalanceDetailFragment.requireActivity());
                    couponAcquisitionDialog.couponDetail = detail;
                    couponAcquisitionDialog.num = currentNum;
                    couponAcquisitionDialog.numListener = new BalanceDetailAmountAction(couponAcquisitionBalanceDetailFragment, detail);
                    couponAcquisitionDialog.show();
                    return;
                }
                // A null count is treated as impossible here: it is logged and then raised as
                // IllegalStateException, and no dialog is shown.
                Logger2.error("ここでcurrentNumがnullになることはない");
                throw new IllegalStateException("クーポンの購入入力画面でエラー。枚数変更のダイアログ表示時にviewModel.acquisitionNum.valueがnullでした。");
            case 3:
                TransactionHistoryLabelFragment transactionHistoryLabelFragment = (TransactionHistoryLabelFragment) this.f$0;
                History history = (History) this.f$1;
                Intrinsics.e("this$0", transactionHistoryLabelFragment);
                Intrinsics.e("$history", history);
                // The selected History travels inside the navigation action to the detail
                // destination.
                NavControllerProvider.findNavController(transactionHistoryLabelFragment).navigate(new ActionTransactionHistoryLabelToDetail(history));
                return;
            case 4:
                HomeFragment homeFragment = (HomeFragment) this.f$0;
                HomeFragment.ManualRow manualRow = (HomeFragment.ManualRow) this.f$1;
                Intrinsics.e("this$0", homeFragment);
                Intrinsics.e("this$1", manualRow);
                // When isHealthCareLoading() is false, the error dialog opens with
                // isHealthCareFinished() as its flag. Only when it is true does the manual web
                // page open.
                if (!homeFragment.isHealthCareLoading()) {
                    MainActivity mainActivity = homeFragment.activity;
                    if (mainActivity != null) {
                        ErrorDialog.showErrorDialog(mainActivity, homeFragment.isHealthCareFinished(), false);
                        return;
                    } else {
                        Intrinsics.k("activity");
                        throw null;
                    }
                } else {
                    // The title is read through the row's own homeFragment reference, and the URL
                    // comes from the row's item.
                    String manualTitle = manualRow.homeFragment.getString(R.string.home_manual_title);
                    Intrinsics.d("getString(R.string.home_manual_title)", manualTitle);
                    MainActivity ownerActivity = manualRow.homeFragment.activity;
                    if (ownerActivity != null) {
                        WebViewActivity.Launcher.start(ownerActivity, manualTitle, manualRow.item.getUrl());
                        return;
                    } else {
                        Intrinsics.k("activity");
                        throw null;
                    }
                }
            case 5:
                MerchantMapFragment merchantMapFragment = (MerchantMapFragment) this.f$0;
                LatLng latLng = (LatLng) this.f$1;
                Intrinsics.e("this$0", merchantMapFragment);
                Intrinsics.e("$location", latLng);
                // Builds a geo URI that queries the coordinates. For example, latitude 35.0 and
                // longitude 139.0 give geo:0,0?q=35.0,139.0.
                Uri uri = Uri.parse("geo:0,0?q=" + latLng.latitude + "," + latLng.longitude);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // The intent is bound to a single maps package. If no installed activity resolves
                // it, the click does nothing instead of letting startActivity throw
                // ActivityNotFoundException.
                intent.setPackage("com.google.android.apps.maps");
                if (intent.resolveActivity(merchantMapFragment.requireActivity().getPackageManager()) != null) {
                    merchantMapFragment.startActivity(intent);
                    return;
                }
                return;
            case 6:
                CouponFragment couponFragment = (CouponFragment) this.f$0;
                CouponFragment.CouponItem couponItem = (CouponFragment.CouponItem) this.f$1;
                Intrinsics.e("this$0", couponFragment);
                Intrinsics.e("this$1", couponItem);
                // Opens coupon detail by the coupon's id, tagged with COUPON_FROM_MERCHANT_DETAIL
                // as the transaction type.
                CouponDetailActivity.Launcher.start(couponFragment.requireContext(), couponItem.getCoupon().getId(), TransactionType.COUPON_FROM_MERCHANT_DETAIL);
                return;
            case 7:
                MerchantAreaSearchFragment merchantAreaSearchFragment = (MerchantAreaSearchFragment) this.f$0;
                MerchantAreaSearchFragment.AreaLocationItem areaLocationItem = (MerchantAreaSearchFragment.AreaLocationItem) this.f$1;
                Intrinsics.e("this$0", merchantAreaSearchFragment);
                Intrinsics.e("this$1", areaLocationItem);
                MerchantSearchViewModel searchViewModel = merchantAreaSearchFragment.getSearchViewModel();
                long locationId = areaLocationItem.location.getId();
                // The location id becomes the extra of AREA_LOCATION, and that object is stored as
                // the view model's search type. The view model therefore already holds it when
                // navigateToSearchResult runs.
                searchType.setExtra(locationId);
                searchViewModel.searchType = searchType;
                merchantAreaSearchFragment.navigateToSearchResult();
                return;
            case 8:
                MerchantAreaSearchFragment.AreaHistoryItem areaHistoryItem = (MerchantAreaSearchFragment.AreaHistoryItem) this.f$0;
                MerchantAreaSearchFragment areaSearchFragment = (MerchantAreaSearchFragment) this.f$1;
                Intrinsics.e("this$0", areaHistoryItem);
                Intrinsics.e("this$1", areaSearchFragment);
                // A mapped value of 0 searches by AREA_GROUP and 1 by AREA_LOCATION, each with the
                // history id as extra. Any other value leaves the view model's previous search
                // type in place.
                int mapType = ErrorTypeMapper.mapType(areaHistoryItem.history.type);
                if (mapType != 0) {
                    if (mapType == i) {
                        MerchantSearchViewModel historySearchViewModel = areaSearchFragment.getSearchViewModel();
                        long historyId = areaHistoryItem.history.id;
                        searchType.setExtra(historyId);
                        historySearchViewModel.searchType = searchType;
                    }
                } else {
                    MerchantSearchViewModel groupSearchViewModel = areaSearchFragment.getSearchViewModel();
                    long groupId = areaHistoryItem.history.id;
                    SearchType groupSearchType = SearchType.AREA_GROUP;
                    groupSearchType.setExtra(groupId);
                    groupSearchViewModel.searchType = groupSearchType;
                }
                // Navigation happens for every mapped value, including those that changed no
                // search type.
                areaSearchFragment.navigateToSearchResult();
                return;
            case 9:
                MerchantSearchTopFragment merchantSearchTopFragment = (MerchantSearchTopFragment) this.f$0;
                MerchantSearchTopFragment.NewMerchantItem newMerchantRowItem = (MerchantSearchTopFragment.NewMerchantItem) this.f$1;
                Intrinsics.e("this$0", merchantSearchTopFragment);
                Intrinsics.e("this$1", newMerchantRowItem);
                // Opens merchant detail for the clicked new-merchant row, identified by merchant
                // id.
                MerchantDetailActivity.MerchantDetailLauncher.start(merchantSearchTopFragment.requireContext(), newMerchantRowItem.merchant.getId());
                return;
            case 10:
                UrlPaymentCompleteFragment urlPaymentCompleteFragment = (UrlPaymentCompleteFragment) this.f$0;
                PaymentCompleteEvent paymentCompleteEvent = (PaymentCompleteEvent) this.f$1;
                Intrinsics.e("this$0", urlPaymentCompleteFragment);
                Intrinsics.e("$transactionID", paymentCompleteEvent);
                // Builds a confirmation dialog with a negative button. Only the positive action, a
                // CommentSendAction bound to this fragment and payment event, carries on with
                // sending.
                ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(urlPaymentCompleteFragment.requireContext());
                errorDialogBuilder.setFormattedMessage(R.string.payment_confirm_comment_send_confirm);
                errorDialogBuilder.hasNegativeButton = true;
                errorDialogBuilder.positiveAction = new CommentSendAction(urlPaymentCompleteFragment, paymentCompleteEvent);
                errorDialogBuilder.show2();
                return;
            case 11:
                RallyListFragment rallyListFragment = (RallyListFragment) this.f$0;
                RallyListFragment.RallyItem rallyRowItem = (RallyListFragment.RallyItem) this.f$1;
                int rallyRowViewType = rallyRowItem.getLayout();
                Intrinsics.e("this$0", rallyListFragment);
                Intrinsics.e("this$1", rallyRowItem);
                TitleListBinding titleListBinding = rallyListFragment.binding;
                if (titleListBinding == null) {
                    Intrinsics.k("binding");
                    throw null;
                }
                // The list's scroll state is stored in savedState before leaving. Without a layout
                // manager, null is stored.
                RecyclerView.LayoutManager layoutManager = titleListBinding.list.getLayoutManager();
                rallyListFragment.savedState = layoutManager != null ? layoutManager.onSaveInstanceState() : null;
                // The rally id goes to the view model here, not into the navigation call, which
                // passes empty arguments.
                rallyListFragment.getViewModel().findRallyDetailAndStamps(rallyRowItem.rally.getId());
                KeyUtils.navigateWithEmptyArgs(NavControllerProvider.findNavController(rallyListFragment), R.id.action__rally_view_pager_to_rally_detail);
                return;
            case 12:
                RallyStampListFragment rallyStampListFragment = (RallyStampListFragment) this.f$0;
                RallyStampListFragment.StampItem stampItem = (RallyStampListFragment.StampItem) this.f$1;
                Intrinsics.e("this$0", rallyStampListFragment);
                Intrinsics.e("this$1", stampItem);
                int stampListIndex = RallyStampListFragment.defaultIndex;
                // The toolbar is refreshed first. Then the participation coroutine is launched on
                // the view model with the rally id and stamp, and the navigation below follows the
                // launch call directly.
                rallyStampListFragment.getRallyActivity().refreshToolbar();
                RallyViewModel rallyViewModel = rallyStampListFragment.getViewModel();
                long rallyId = rallyStampListFragment.getRally().getId();
                RallyStamp participateStamp = stampItem.stamp;
                Intrinsics.e("stamp", participateStamp);
                CoroutineLauncher.launch(rallyViewModel, null, new ParticipateStampCoroutine(rallyViewModel, rallyId, participateStamp, null), 3);
                // Same scroll-state capture as in the rally list: null when the recycler has no
                // layout manager.
                RecordListBaseBinding recordListBaseBinding = rallyStampListFragment.binding;
                if (recordListBaseBinding == null) {
                    Intrinsics.k("binding");
                    throw null;
                }
                RecyclerView.LayoutManager stampLayoutManager = recordListBaseBinding.recyclerView.getLayoutManager();
                rallyStampListFragment.savedState = stampLayoutManager != null ? stampLayoutManager.onSaveInstanceState() : null;
                NavController findNavController = NavControllerProvider.findNavController(rallyStampListFragment);
                Rally rally = rallyStampListFragment.getRally();
                RallyStamp rallyStamp = stampItem.stamp;
                Intrinsics.e("rally", rally);
                Intrinsics.e("stamp", rallyStamp);
                // The rally and stamp are carried to the detail screen inside
                // ActionStampListToDetail.
                findNavController.navigate(new ActionStampListToDetail(rally, rallyStamp));
                return;
            case 13:
                OptionsController.Row row = (OptionsController.Row) this.f$0;
                RadioOptionBinding radioOptionBinding = (RadioOptionBinding) this.f$1;
                Intrinsics.e("this$0", row);
                Intrinsics.e("$viewBinding", radioOptionBinding);
                ScheduledItem scheduledItem = row.item;
                // The dialog starts at the item's held amount. AmountConfirmListener is bound to
                // the controller, item, row and radio binding.
                AmountDialog amountDialog = new AmountDialog(row.context, scheduledItem.getHeldAmount(), new AmountConfirmListener(row.controller, scheduledItem, row, radioOptionBinding));
                amountDialog.getBinding().title.setText(amountDialog.context.getString(amountDialog.titleRes));
                AlertDialog.Builder builder = new AlertDialog.Builder(amountDialog.context).setView(amountDialog.getBinding().contentRoot);
                // OK goes to ClickHandler(0, amountDialog) and Cancel to DismissClickListener.
                builder.setPositiveButton(amountDialog.context.getString(R.string.dialog_ok), new ClickHandler(0, amountDialog));
                builder.setNegativeButton(amountDialog.context.getString(R.string.dialog_cancel), new DismissClickListener());
                AlertDialog amountAlertDialog = builder.create();
                // The show listener is attached before show() so that it runs on the first
                // display.
                amountAlertDialog.setOnShowListener(new ShowSoftInputListener(amountAlertDialog, amountDialog));
                ExAppCompatEditText exAppCompatEditText = amountDialog.getBinding().amount;
                Intrinsics.d("binding.amount", exAppCompatEditText);
                // Text changes in the amount field pass through a FilteredObservable with
                // ValidationMapper(0), and each result goes to AmountChangeHandler, which holds
                // the alert dialog.
                FlowCombiner.INSTANCE.subscribe(new FilteredObservable(EditTextFlows.textChanges(exAppCompatEditText), new ValidationMapper(0)), new AmountChangeHandler(amountAlertDialog, amountDialog));
                amountAlertDialog.show();
                return;
            case 14:
                RefundHistoryActivity refundHistoryActivity = (RefundHistoryActivity) this.f$0;
                ExpandCollapseAnimator expandCollapseAnimator = (ExpandCollapseAnimator) this.f$1;
                Intrinsics.e("this$0", refundHistoryActivity);
                Intrinsics.e("$filterLayout", expandCollapseAnimator);
                AbstractButtonsBinding abstractButtonsBinding = refundHistoryActivity.binding;
                if (abstractButtonsBinding != null) {
                    View filterLayout = abstractButtonsBinding.filterLayout;
                    Intrinsics.d("binding.filterLayout", filterLayout);
                    // 8 is View.GONE. A gone filter layout keeps i at 1, so the animator's view is
                    // set to 0 (View.VISIBLE) and expandAnimator starts. A VISIBLE or INVISIBLE
                    // layout sets i to 0 and starts collapseAnimator.
                    if (filterLayout.getVisibility() != 8) {
                        i = 0;
                    }
                    if (i != 0) {
                        // Visibility is set before expansion so the view is laid out while the
                        // expand animation runs.
                        expandCollapseAnimator.getView().setVisibility(0);
                        expandCollapseAnimator.expandAnimator.start();
                        return;
                    } else {
                        expandCollapseAnimator.collapseAnimator.start();
                        return;
                    }
                } else {
                    // A null binding ends this branch in a throw, and no animation starts.
                    Intrinsics.k("binding");
                    throw null;
                }
            case 15:
                String shareUrl = (String) this.f$0;
                ReceiveMoneyFragment receiveMoneyFragment = (ReceiveMoneyFragment) this.f$1;
                Intrinsics.e("$shareUrl", shareUrl);
                Intrinsics.e("this$0", receiveMoneyFragment);
                // An ACTION_SEND plain-text intent carries the share URL. It is wrapped in a
                // chooser so the user picks the target app, with the literal string as chooser
                // title.
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.TEXT", shareUrl);
                receiveMoneyFragment.startActivity(Intent.createChooser(shareIntent, "請求URLをシェアする"));
                return;
            case 16:
                HoldTicketFragment holdTicketFragment = (HoldTicketFragment) this.f$0;
                HoldTicketFragment.TicketRowAdapter ticketRowAdapter = (HoldTicketFragment.TicketRowAdapter) this.f$1;
                int ticketRowViewType = ticketRowAdapter.getLayout();
                Intrinsics.e("this$0", holdTicketFragment);
                Intrinsics.e("this$1", ticketRowAdapter);
                CheckableListBinding checkableListBinding = holdTicketFragment.binding;
                if (checkableListBinding == null) {
                    Intrinsics.k("binding");
                    throw null;
                }
                // The ticket list's scroll state is captured the same way as in the rally lists
                // before leaving the screen.
                RecyclerView.LayoutManager ticketLayoutManager = checkableListBinding.recyclerView.getLayoutManager();
                holdTicketFragment.savedState = ticketLayoutManager != null ? ticketLayoutManager.onSaveInstanceState() : null;
                TicketActivity ticketActivity = holdTicketFragment.getTicketActivity();
                long acquireId = ticketRowAdapter.getTicket().acquireId;
                // The hold-ticket screen is started through the ticket activity's registered
                // launcher, so its result returns to that launcher's callback. The acquire id is
                // passed under EXTRA_ACQUIRE_ID.
                ActivityResultLauncher<Intent> activityResultLauncher = ticketActivity.getBuyTicketLauncher();
                Intrinsics.e("launcher", activityResultLauncher);
                Intent holdTicketIntent = new Intent(ticketActivity, HoldTicketActivity.class);
                holdTicketIntent.putExtra("EXTRA_ACQUIRE_ID", acquireId);
                activityResultLauncher.launch(holdTicketIntent);
                return;
            default:
                // Reached for case number 17 and any other value not listed above. It opens ticket
                // detail by navigation rather than by starting an activity.
                UseTicketByMerchantFragment useTicketByMerchantFragment = (UseTicketByMerchantFragment) this.f$0;
                UseTicketByMerchantFragment.Row ticketRow = (UseTicketByMerchantFragment.Row) this.f$1;
                int useTicketRowViewType = UseTicketByMerchantFragment.Row.viewType;
                Intrinsics.e("this$0", useTicketByMerchantFragment);
                Intrinsics.e("this$1", ticketRow);
                NavController ticketNavController = NavControllerProvider.findNavController(useTicketByMerchantFragment);
                long ticketAcquireId = ticketRow.ticket.acquireId;
                // The bundle carries the ticket's acquireId and visibleUse set to false as
                // arguments for the detail destination.
                Bundle bundle = new Bundle();
                bundle.putLong("acquireId", ticketAcquireId);
                bundle.putBoolean("visibleUse", false);
                ticketNavController.navigate(R.id.action_use_ticket_by_merchant_to_detail, bundle);
                return;
        }
    }
}
