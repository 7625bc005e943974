/*
 * Routes LiveData emissions, activity-result callbacks and tab-label requests from many screens
 * through one class. Each instance holds a switchId that picks a case and an owner object that the
 * case casts to its activity, fragment or view model type. A caller builds one instance per use
 * and registers it as an Observer, an ActivityResultCallback or a TabLayoutMediator strategy. Each
 * of the three methods reads switchId on its own and sends any id it does not list to its own
 * default branch. The cases update bound views, dismiss loading dialogs, open error dialogs,
 * navigate, or finish activities based on the value received; instances share no state beyond
 * their two final fields.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.ActionBar;
import app.adapter.ItemAdapter;
import app.norrerex.BankingReloadFinisher;
import app.norrerex.BankingReloadFragment;
import app.click.ActionClickListener;
import app.collections.CollectionUtils;
import app.content.ContentListFragment;
import coroutines.CoroutineLauncher;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;
import app.dialog.DispatchClickListener;
import app.dialog.ErrorDialog;
import app.format.AmountFormatter;
import app.handlers.ClickRouter;
import app.listeners.ClickDispatcher;
import app.listeners.ExpandCollapseAnimator;
import app.listeners.LoadingDialog;
import app.util.Logger2;
import app.merchant.search.ScreenClickListener;
import app.model.ApiErrorHandler;
import app.model.Merchant2;
import app.model.OverallSetting;
import app.model.RallyReward;
import app.model.RefundHistory;
import app.model.ReloadBankInfo;
import app.model.Ticket;
import app.model.Wallet;
import app.rally.RallyDetailJoinAction;
import app.rally.RallyDetailJoinAndLoadAction;
import app.rally.RallyDetailRefreshAction;
import app.rally.RallyHistoryFragment;
import app.rally.RallyStampDetailFragment;
import app.rally.RallyStampPagerJoinAction;
import app.receive.ReceiveMoneyFragment;
import app.receive.ReceiveRequestFragment;
import app.refund.RefundApplyEntryFragment;
import app.refund.RefundApplyFormFragment;
import androidx.core.content.ContextCompat;
import app.result.ActivityResultChecker;
import app.util.Exceptions;
import app.ticket.TicketReloadBlock;
import kotlin.Pair;

import qr.transfer.ActivityItemClickHandler;
import qr.transfer.OperationTimeoutHandler;
import qr.transfer.TransferConfirmFragment;
import qr.transfer.TransferQrFragment;
import qr.transfer.TransferSelectFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.model.Rally;
import jp.elrirel.wallet.model.RallyStamp;
import jp.elrirel.wallet.presentation.common.TransactionType;
import jp.elrirel.wallet.presentation.component.PaymentSound;
import jp.elrirel.wallet.presentation.view.MainActivity;
import jp.elrirel.wallet.presentation.view.pincode.SchemePincodeActivity;
import jp.elrirel.wallet.presentation.view.rally.RallyActivity;
import jp.elrirel.wallet.presentation.view.rally.RallyDetailFragment;
import jp.elrirel.wallet.presentation.view.rally.RallyStampDetailViewPagerFragment;
import jp.elrirel.wallet.presentation.view.rally.RallyStampViewPagerFragment;
import jp.elrirel.wallet.presentation.view.rally.RallyViewPagerFragment;
import jp.elrirel.wallet.presentation.view.rally.StampCodeQRReaderActivity;
import jp.elrirel.wallet.presentation.view.refund.RefundApplyActivity;
import jp.elrirel.wallet.presentation.view.refund.RefundHistoryActivity;
import jp.elrirel.wallet.presentation.view.reload.ReloadConfirmFragment;
import jp.elrirel.wallet.presentation.view.reload.ReloadInputFragment;
import jp.elrirel.wallet.presentation.view.reload.ReloadRequestFragment;
import jp.elrirel.wallet.presentation.view.reload.bank.BankingReloadActivity;
import jp.elrirel.wallet.presentation.view.reload.evvenex.MinaBankingReloadInputFragment;
import jp.elrirel.wallet.presentation.view.reload.sevenbank.SevenBankOperationActivity;
import jp.elrirel.wallet.presentation.view.remittance.receive.ReceiveActivity;
import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferActivity;
import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferSelectActivity;
import jp.elrirel.wallet.presentation.view.start.SplashActivity;
import jp.elrirel.wallet.presentation.view.start.StartActivity;
import jp.elrirel.wallet.presentation.view.ticket.TicketActivity;
import jp.elrirel.wallet.presentation.view.ticket.TicketViewModel;
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionActivity;
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionBalanceDetailFragment;
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionCompleteFragment;
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionViewModel;

/**
 * Shared callback for LiveData observers, activity results and tab titles.
 * {@code switchId} selects the handler; {@code owner} is the screen it acts on.
 */
public final class CallbackDispatcher
        implements Observer, ActivityResultCallback, TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Selects the case in whichever callback fires. Each method has its own set of cases and sends
     * every unlisted value to its default branch, so an id must be paired with the owner type that
     * the matching branch casts to.
     */
    public final int switchId;
    /**
     * The screen, fragment or view model that the chosen case acts on. It is cast without a check,
     * so an owner that does not match switchId throws ClassCastException the first time the
     * callback runs.
     */
    public final Object owner;

    /**
     * Stores both values as given; nothing is validated until a callback fires.
     */
    public CallbackDispatcher(int switchId, Object owner) {
        this.switchId = switchId;
        this.owner = owner;
    }

    /**
     * Handles a launcher result, with data always cast to ActivityResult. Id 4 serves the stamp
     * detail fragment, and every other id is treated as the ticket activity.
     */
    @Override
    public final void onActivityResult(Object data) {
        switch (switchId) {
            case 4: {
                RallyStampDetailFragment fragment = (RallyStampDetailFragment) owner;
                ActivityResult activityResult = (ActivityResult) data;
                // Loading is hidden before the result code is checked, so a cancelled or failed
                // launch still clears the indicator.
                fragment.getRallyActivity().hideLoading();
                if (ActivityResultChecker.isOk(activityResult)) {
                    Intent intent = activityResult.getData();
                    // A result without an Intent counts as false. This extra key is the same one
                    // that case 8 of onChanged writes before it sets result code -1 (RESULT_OK)
                    // and finishes.
                    fragment.showAcquireDialog(intent != null
                            ? intent.getBooleanExtra("KEY_IS_FINISH_AFTER_ACQUIRE_BY_STAMP_CODE_TAG", false)
                            : false);
                }
                return;
            }
            // Any id other than 4 lands here, so the owner must be a TicketActivity.
            default: {
                TicketActivity activity = (TicketActivity) owner;
                ActivityResult activityResult = (ActivityResult) data;
                if (ActivityResultChecker.isOk(activityResult)) {
                    Intent it = activityResult.getData();
                    // Missing data and a missing or false flag both keep the user on the ticket
                    // screen and refresh it instead of leaving.
                    if (it != null ? it.getBooleanExtra("KEY_BACK_TO_HOME_FROM_USE", false) : false) {
                        // Only a deep-link ticket acquisition opens MainActivity before finishing;
                        // any other transaction type only finishes this activity.
                        if ((TransactionType) activity.transactionType.getValue()
                                == TransactionType.DEEPLINK_TICKET_ACQUISITION) {
                            Intent intent = new Intent(activity, MainActivity.class);
                            // The wallet extra is put explicitly as null; the Serializable cast
                            // picks that overload of putExtra, since a bare null would be
                            // ambiguous.
                            intent.putExtra("EXTRA_WALLET_TAG", (Serializable) null);
                            activity.startActivity(intent);
                        }
                        activity.finish();
                    } else {
                        // Refresh order is prepareRefresh, then the ticket reload block handed to
                        // CoroutineLauncher with the activity's view model, then refresh.
                        activity.prepareRefresh();
                        TicketViewModel viewModel = (TicketViewModel) activity.viewModelLazy.getValue();
                        CoroutineLauncher.launch(viewModel, null, new TicketReloadBlock(viewModel, null), 3);
                        activity.refresh();
                    }
                }
                return;
            }
        }
    }

    /**
     * Supplies tab titles for the two rally pagers. Id 5 is the stamp detail pager, and any other
     * id is the rally list pager.
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Starts empty, so a position with no matching label gets an empty tab title.
        String text = "";
        switch (switchId) {
            case 5: {
                Fragment fragment = (RallyStampDetailViewPagerFragment) owner;
                // Example: position 0 gets the detail label, 1 gets the map label, and 2 or higher
                // keeps the empty text.
                if (position != 0) {
                    if (position == 1) {
                        text = fragment.getString(R.string.rally_stamp_detail_tab_map);
                    }
                } else {
                    text = fragment.getString(R.string.rally_stamp_detail_tab_detail);
                }
                tab.setText(text);
                return;
            }
            default: {
                Fragment fragment = (RallyViewPagerFragment) owner;
                // Positions 0, 1 and 2 map to the all, participating and history labels; any other
                // position leaves the tab blank.
                if (position != 0) {
                    if (position != 1) {
                        if (position == 2) {
                            text = fragment.getString(R.string.rally_tab_history);
                        }
                    } else {
                        text = fragment.getString(R.string.rally_tab_participate);
                    }
                } else {
                    text = fragment.getString(R.string.rally_tab_all);
                }
                tab.setText(text);
                return;
            }
        }
    }

    /**
     * Receives each LiveData emission. The switch on switchId decides both the owner cast and what
     * type data is read as. Many cases do nothing when data is null.
     */
    @Override
    public final void onChanged(Object data) {
        // This empty-string fallback is used only by case 14, when the merchant has no name.
        String fallback = "";
        switch (switchId) {
            // Any emission, whatever its value, starts the splash screen and closes the pincode
            // screen; the value itself is never read.
            case 0: {
                SchemePincodeActivity activity = (SchemePincodeActivity) owner;
                activity.startActivity(new Intent(activity, SplashActivity.class));
                activity.finish();
                return;
            }
            case 1: {
                RallyActivity activity = (RallyActivity) owner;
                ApiErrorHandler error = (ApiErrorHandler) data;
                // A null error is ignored. Only a non-null one hides loading and opens an error
                // dialog with the error's message.
                if (error != null) {
                    activity.hideLoading();
                    ErrorDialog.ErrorDialogBuilder builder = new ErrorDialog.ErrorDialogBuilder(activity);
                    builder.setErrorMessage(error);
                    builder.show();
                }
                return;
            }
            case 2: {
                RallyDetailFragment fragment = (RallyDetailFragment) owner;
                Rally rally = (Rally) data;
                // A null rally leaves the whole screen as it was. Otherwise, the rally is bound to
                // the layout first, and then labels are filled from computed values.
                if (rally != null) {
                    fragment.binding.setRally(rally);
                    boolean isOutPeriod = rally.isOutOfPeriod();
                    if (isOutPeriod) {
                        fragment.binding.labelB.setText(
                                fragment.getString(R.string.rally_detail_out_of_period_label));
                    } else {
                        // Counts whole days from now to the public end, dropping any partial day;
                        // for example, an end 36 hours away shows 1.
                        long remainDays = ZonedDateTime.now().until(rally.getPublicEndAt(), ChronoUnit.DAYS);
                        fragment.binding.labelB.setText(
                                fragment.getString(R.string.rally_detail_remain_days_label, Long.valueOf(remainDays)));
                    }
                    // The icon resource comes from the rally's grant type. When ContextCompat
                    // returns null, the label keeps whatever left drawable it already had.
                    Drawable drawable = ContextCompat.getDrawable(fragment.requireContext(), rally.showGrantTypeIcon());
                    if (drawable != null) {
                        fragment.binding.labelE.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    }
                    Iterable rewardList = rally.getRewardList();
                    if (rewardList != null) {
                        Long completedCount = rally.getCompletedCount();
                        // The lookup targets the reward for the next completion. With a
                        // completedCount of 2, targetSeq becomes 3; with no count recorded, it
                        // stays 1.
                        long targetSeq = 1L;
                        if (completedCount != null) {
                            targetSeq = completedCount + 1L;
                        }
                        // Reward for the next completion, if any.
                        Iterator it = rewardList.iterator();
                        // The do-while stops at the first reward whose seq equals targetSeq.
                        // Running off the end sets reward to null, and labelG is then left
                        // untouched.
                        Object reward;
                        do {
                            if (!it.hasNext()) {
                                reward = null;
                                break;
                            }
                            reward = it.next();
                        } while (((RallyReward) reward).getSeq() != targetSeq);
                        RallyReward rallyReward = (RallyReward) reward;
                        // The reward text combines the balance name with the formatted amount
                        // followed directly by the balance unit.
                        if (rallyReward != null) {
                            TextView labelG = fragment.binding.labelG;
                            labelG.setText(fragment.getString(R.string.rally_detail_reward_detail,
                                    rallyReward.getBalance().getName(),
                                    AmountFormatter.format(rallyReward.getAmount()) + rallyReward.getBalance().getUnit()));
                            // 0 is View.VISIBLE. This observer only ever makes labelG visible; it
                            // never hides it.
                            labelG.setVisibility(0);
                        }
                    }
                    TextView labelH = fragment.binding.labelH;
                    Object[] args4 = new Object[1];
                    ZonedDateTime expireAt = rally.getExpireAt();
                    // The expiry uses the fragment's shared DATE_FORMATTER; a missing expiry
                    // passes null as the single format argument.
                    args4[0] = expireAt == null ? null : expireAt.format(RallyDetailFragment.DATE_FORMATTER);
                    labelH.setText(
                            fragment.getString(R.string.rally_detail_reward_expire_at, args4));
                    fragment.binding.labelF.setText(
                            fragment.getString(R.string.rally_detail_reward_condition_stamp_count,
                                    Long.valueOf(rally.getConditionCount())));
                    List<RallyStamp> stamps = rally.getStamps();
                    // A null or empty stamp list hides the stamp card (8 is View.GONE) and binds
                    // no click listener to it.
                    boolean isStampEmpty = stamps == null || stamps.isEmpty();
                    if (isStampEmpty) {
                        View stampCard = fragment.binding.stampCard;
                        stampCard.setVisibility(8);
                    } else {
                        View stampCard = fragment.binding.stampCard;
                        stampCard.setVisibility(0);
                        TextView footerText = fragment.binding.footerText;
                        Object[] fmtArgs = new Object[2];
                        // Acquired stamps are counted by collecting them into a list. For example,
                        // 5 stamps with 2 acquired fill the footer format with 2 and 5.
                        ArrayList destination = new ArrayList<>();
                        Iterator<RallyStamp> stampIterator = stamps.iterator();
                        while (stampIterator.hasNext()) {
                            RallyStamp element = stampIterator.next();
                            if (element.isAcquired()) {
                                destination.add(element);
                            }
                        }
                        fmtArgs[0] = destination.size();
                        fmtArgs[1] = stamps.size();
                        footerText.setText(
                                fragment.getString(R.string.rally_detail_stamp_count_format, fmtArgs));
                        // The card's click listener is replaced on every emission, so the listener
                        // always holds the latest rally.
                        fragment.binding.stampCard.setOnClickListener(new ClickDispatcher(19, fragment, rally));
                    }
                    String description = rally.getDescription();
                    if (description != null) {
                        TextView description2 = fragment.binding.description;
                        // A null description or caution skips binding, so the view keeps its
                        // previous text.
                        Exceptions.bindText(description2, fragment.getRallyActivity(), description);
                    }
                    String caution = rally.getCaution();
                    if (caution != null) {
                        TextView caution2 = fragment.binding.caution;
                        Exceptions.bindText(caution2, fragment.getRallyActivity(), caution);
                    }
                    long repetitionNumber = rally.getRepetitionNumber();
                    Long completedCount2 = rally.getCompletedCount();
                    // Remaining repetitions are repetitionNumber minus the completed count, with a
                    // missing count treated as 0; for example, 5 allowed and 2 completed shows 3.
                    long selectedCount = repetitionNumber - (completedCount2 == null ? 0L : completedCount2.longValue());
                    // Outside the period, both the repetition label and its count are hidden
                    // instead of showing a number.
                    if (isOutPeriod) {
                        View repetitionCountLabel = fragment.binding.repetitionCountLabel;
                        repetitionCountLabel.setVisibility(8);
                        View repetition = fragment.binding.repetition;
                        repetition.setVisibility(8);
                    } else {
                        fragment.binding.repetition.setText(
                                fragment.getString(R.string.rally_detail_repetition_count_format, Long.valueOf(selectedCount)));
                        View repetitionCountLabel = fragment.binding.repetitionCountLabel;
                        repetitionCountLabel.setVisibility(0);
                        View repetition = fragment.binding.repetition;
                        repetition.setVisibility(0);
                    }
                    Rally.Types.ProgressStatus progressStatus = rally.getProgressStatus();
                    int mappedIndex;
                    if (progressStatus == null) {
                        mappedIndex = -1;
                    } else {
                        // The status is numbered from 1 in enum order (ordinal + 1), so the 1, 2 and 3 below
                        // are mapped indices, not ordinals. A null status becomes -1 and falls to
                        // the else branch.
                        mappedIndex = progressStatus.ordinal() + 1;
                    }
                    // Statuses mapped to 1 or 2 show the bottom buttons with join and refresh
                    // actions and hide the extended button. Both visible-button layouts keep
                    // spaceView shown.
                    if (mappedIndex == 1 || mappedIndex == 2) {
                        RallyActivity.showBottomButtons(fragment.getRallyActivity(), rally,
                                new RallyDetailJoinAction(fragment, rally), null,
                                new RallyDetailRefreshAction(fragment), 4);
                        fragment.getRallyActivity().hideExtendedFab();
                        View spaceView = fragment.binding.spaceView;
                        spaceView.setVisibility(0);
                    } else if (mappedIndex == 3) {
                        fragment.getRallyActivity().hideBottomButtons();
                        RallyActivity activity = fragment.getRallyActivity();
                        RallyDetailJoinAndLoadAction joinAndLoadAction =
                                new RallyDetailJoinAndLoadAction(fragment, rally);
                        View extendedFab = activity.binding.extendedFab;
                        extendedFab.setVisibility(0);
                        extendedFab.setOnClickListener(v -> joinAndLoadAction.invoke());
                        View spaceView = fragment.binding.spaceView;
                        spaceView.setVisibility(0);
                    } else {
                        // A null status or any other value hides both button styles and collapses
                        // spaceView.
                        fragment.getRallyActivity().hideBottomButtons();
                        fragment.getRallyActivity().hideExtendedFab();
                        View spaceView = fragment.binding.spaceView;
                        spaceView.setVisibility(8);
                    }
                }
                return;
            }
            case 3: {
                // Shows the rally history list, or a hint text when the list is empty; data is
                // read as a List of Rally.
                RallyHistoryFragment fragment = (RallyHistoryFragment) owner;
                List rallyList = (List) data;
                if (rallyList.isEmpty()) {
                    fragment.binding.noListHintText.setText(fragment.getString(R.string.rally_tab_history_no_hint_text));
                    View noListHintText = fragment.binding.noListHintText;
                    noListHintText.setVisibility(0);
                    View ralliesRecyclerView = fragment.binding.ralliesRecyclerView;
                    ralliesRecyclerView.setVisibility(8);
                } else {
                    View noListHintText = fragment.binding.noListHintText;
                    noListHintText.setVisibility(8);
                    // A fresh adapter is attached on each emission. The layout-manager state saved
                    // in recyclerState is then restored so the list keeps its previous scroll
                    // position.
                    ItemAdapter rallyAdapter = new ItemAdapter<>();
                    fragment.binding.ralliesRecyclerView.setAdapter(rallyAdapter);
                    Parcelable recyclerLayoutState = fragment.recyclerState;
                    if (recyclerLayoutState != null) {
                        RecyclerView.LayoutManager layoutManager =
                                fragment.binding.ralliesRecyclerView.getLayoutManager();
                        if (layoutManager != null) {
                            layoutManager.onRestoreInstanceState(recyclerLayoutState);
                        }
                    }
                    View ralliesRecyclerView = fragment.binding.ralliesRecyclerView;
                    ralliesRecyclerView.setVisibility(0);
                    // Each Rally is wrapped in the fragment's inner RallyItem row before the
                    // adapter receives the whole list at once.
                    ArrayList destination = new ArrayList<>(CollectionUtils.sizeOrDefault(rallyList, 10));
                    for (Rally item : (List<Rally>) rallyList) {
                        destination.add(fragment.new RallyItem(item));
                    }
                    rallyAdapter.update(destination);
                }
                return;
            }
            case 6: {
                RallyStampViewPagerFragment fragment = (RallyStampViewPagerFragment) owner;
                Rally rally = (Rally) data;
                // Stores the latest rally on the fragment and rebinds the bottom buttons with only
                // a join action.
                if (rally != null) {
                    fragment.rally = rally;
                    RallyActivity.showBottomButtons(fragment.getRallyActivity(), rally,
                            new RallyStampPagerJoinAction(fragment, rally), null, null, 12);
                }
                return;
            }
            case 8: {
                // Returns the stamp-code scan result. The loading dialog is dismissed, the finish
                // flag is put under the key read by case 4 of onActivityResult, and result code -1
                // (RESULT_OK) is set before the activity finishes.
                StampCodeQRReaderActivity activity = (StampCodeQRReaderActivity) owner;
                Boolean isFinishRally = (Boolean) data;
                ((LoadingDialog) activity.loadingDialog.getValue()).dismiss();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putBoolean("KEY_IS_FINISH_AFTER_ACQUIRE_BY_STAMP_CODE_TAG", isFinishRally);
                intent.putExtras(bundle);
                activity.setResult(-1, intent);
                activity.finish();
                return;
            }
            case 9: {
                RefundApplyActivity activity = (RefundApplyActivity) owner;
                Boolean timedOut = (Boolean) data;
                // Only a true value logs a message and opens a close-style dialog with the timeout
                // text; false and null do nothing.
                if (timedOut != null && timedOut) {
                    Logger2.log("一定時間経過したのでトップ画面に戻ります。");
                    ErrorDialog.ErrorDialogBuilder builder =
                            new ErrorDialog.ErrorDialogBuilder(activity);
                    builder.setMessageResource(R.string.error_operation_time_out);
                    builder.showCloseDialog();
                }
                return;
            }
            case 10: {
                RefundApplyFormFragment fragment = (RefundApplyFormFragment) owner;
                ReloadBankInfo bankInfo = (ReloadBankInfo) data;
                // A non-null bank info dismisses loading and replaces the container with the entry
                // fragment, passing the bank info as a Serializable under EXTRA_TAG. A null value
                // leaves the loading dialog up.
                if (bankInfo != null) {
                    ((LoadingDialog) fragment.loadingDialog.getValue()).dismiss();
                    FragmentActivity activity = fragment.activity;
                    Fragment reloadFragment = new RefundApplyEntryFragment();
                    Bundle args = new Bundle();
                    args.putSerializable("EXTRA_TAG", bankInfo);
                    reloadFragment.setArguments(args);
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.container, reloadFragment);
                    fragmentTransaction.commit();
                }
                return;
            }
            case 11: {
                RefundHistoryActivity activity = (RefundHistoryActivity) owner;
                List refundList = (List) data;
                // A null value keeps the progress area shown. Any list, even an empty one, hides
                // it.
                if (refundList != null) {
                    View progressbarArea = activity.binding.progressbarArea;
                    progressbarArea.setVisibility(8);
                    // An empty list only reveals the nothing view. The list, its adapter and the
                    // three button listeners are bound only when there are items.
                    if (refundList.isEmpty()) {
                        View refundHistoryNothing = activity.binding.refundHistoryNothing;
                        refundHistoryNothing.setVisibility(0);
                    } else {
                        activity.binding.refundHistoryList.setAdapter(activity.adapter);
                        View refundHistoryList = activity.binding.refundHistoryList;
                        refundHistoryList.setVisibility(0);
                        com.xwray.groupie.GroupAdapter adapter3 = activity.adapter;
                        // Each RefundHistory becomes an inner RefundHistoryItem built with the
                        // activity, and the adapter is updated with the whole list.
                        ArrayList destination = new ArrayList<>(CollectionUtils.sizeOrDefault(refundList, 10));
                        for (RefundHistory item : (List<RefundHistory>) refundList) {
                            destination.add(activity.new RefundHistoryItem(activity, item));
                        }
                        adapter3.update(destination);
                        ConstraintLayout filterLayout = activity.binding.filterLayout;
                        // The animator wraps the filter layout and is handed, together with the
                        // activity, to button2's listener.
                        ExpandCollapseAnimator expandCollapseAnimator = new ExpandCollapseAnimator(filterLayout);
                        activity.binding.button2.setOnClickListener(
                                new DispatchClickListener(14, activity, expandCollapseAnimator));
                        activity.binding.button3.setOnClickListener(new ScreenClickListener(13, activity));
                        activity.binding.button1.setOnClickListener(new ClickRouter(8, activity));
                    }
                }
                return;
            }
            case 12: {
                ReloadConfirmFragment fragment = (ReloadConfirmFragment) owner;
                // The loading dialog is dismissed for every emission, including null, before the
                // error is checked.
                ApiErrorHandler error = (ApiErrorHandler) data;
                ((LoadingDialog) fragment.loadingDialog.getValue()).dismiss();
                if (error != null) {
                    Context context = fragment.requireContext();
                    ErrorDialog.ErrorDialogBuilder builder =
                            new ErrorDialog.ErrorDialogBuilder(context);
                    builder.setErrorMessage(error);
                    builder.show();
                }
                return;
            }
            case 13: {
                ReloadInputFragment fragment = (ReloadInputFragment) owner;
                // Any emission dismisses loading. Only a non-null card list moves on to the
                // confirm destination, and the list's contents are not read here.
                List reloadCardList = (List) data;
                ((LoadingDialog) fragment.loadingDialog.getValue()).dismiss();
                if (reloadCardList != null) {
                    Navigation.findNavController(fragment.requireView()).navigate(R.id.action_input_to_confirm, null);
                }
                return;
            }
            case 14: {
                ReloadRequestFragment fragment = (ReloadRequestFragment) owner;
                Pair loadForm = (Pair) data;
                // The merchant name falls back to the empty string, and a wallet whose identity
                // has no name shows the wallet number instead.
                if (loadForm != null) {
                    TextView merchantNameText = fragment.binding.merchantNameText;
                    String name = ((Merchant2) loadForm.getSecond()).name;
                    merchantNameText.setText(name != null ? name : fallback);
                    TextView walletNameText = fragment.binding.walletNameText;
                    String identityName = ((Wallet) loadForm.getFirst()).getIdentity().name();
                    walletNameText.setText(identityName == null ? ((Wallet) loadForm.getFirst()).getNo() : identityName);
                }
                return;
            }
            case 15: {
                BankingReloadFragment fragment = (BankingReloadFragment) owner;
                // Loading is dismissed for every value. Only true opens the completion dialog,
                // whose positive action is a BankingReloadFinisher built with this fragment.
                Boolean isComplete = (Boolean) data;
                ((LoadingDialog) fragment.loadingDialog.getValue()).dismiss();
                if (isComplete != null && isComplete) {
                    BankingReloadActivity activity = fragment.activity;
                    ErrorDialog.ErrorDialogBuilder builder =
                            new ErrorDialog.ErrorDialogBuilder(activity);
                    builder.setMessageResource(R.string.banking_reload_request_complete);
                    builder.positiveAction = new BankingReloadFinisher(fragment);
                    builder.show();
                }
                return;
            }
            case 16: {
                MinaBankingReloadInputFragment fragment = (MinaBankingReloadInputFragment) owner;
                // Shows the formatted amount and enables the next button only for a positive
                // amount; 0 or a negative amount disables it.
                Long amount = (Long) data;
                TextView amountText = fragment.getBinding().amountText;
                amountText.setText(AmountFormatter.format(amount.longValue()));
                if (amount > 0L) {
                    View inputNextBtn = fragment.getBinding().inputNextBtn;
                    inputNextBtn.setEnabled(true);
                } else {
                    View inputNextBtn = fragment.getBinding().inputNextBtn;
                    inputNextBtn.setEnabled(false);
                }
                return;
            }
            case 17: {
                SevenBankOperationActivity activity = (SevenBankOperationActivity) owner;
                // Shows the tutorial on the owner activity only when the message is non-null.
                String tutorialMessage = (String) data;
                if (tutorialMessage != null) {
                    activity.showTutorial(tutorialMessage);
                }
                return;
            }
            case 18: {
                ReceiveMoneyFragment fragment = (ReceiveMoneyFragment) owner;
                ApiErrorHandler error = (ApiErrorHandler) data;
                // A non-null error hides the progress bar and opens a close-style error dialog on
                // the hosting activity.
                if (error != null) {
                    View progressBar = fragment.binding.progressBar;
                    progressBar.setVisibility(8);
                    FragmentActivity host = fragment.requireActivity();
                    ErrorDialog.ErrorDialogBuilder builder =
                            new ErrorDialog.ErrorDialogBuilder(host);
                    builder.setErrorMessage(error);
                    builder.showCloseDialog();
                }
                return;
            }
            case 19: {
                ReceiveRequestFragment fragment = (ReceiveRequestFragment) owner;
                Boolean shouldFinish = (Boolean) data;
                // Null is ignored and loading stays up. True or false dismisses loading, and only
                // true calls onReceived on the receive activity.
                if (shouldFinish != null) {
                    boolean isFinish = shouldFinish;
                    ((LoadingDialog) fragment.loadingDialog.getValue()).dismiss();
                    if (isFinish) {
                        ReceiveActivity activity = fragment.activity;
                        activity.onReceived();
                    }
                }
                return;
            }
            case 20: {
                TransferConfirmFragment fragment = (TransferConfirmFragment) owner;
                Boolean completed = (Boolean) data;
                // True shows the completion message in a close-style dialog, false finishes the
                // transfer activity at once, and null does nothing.
                if (completed != null) {
                    if (completed) {
                        TransferActivity activity = fragment.activity;
                        ErrorDialog.ErrorDialogBuilder builder =
                                new ErrorDialog.ErrorDialogBuilder(activity);
                        builder.setMessageResource(R.string.transfer_complete_register_favorite_message);
                        builder.showCloseDialog();
                    } else {
                        Activity activity2 = fragment.activity;
                        activity2.finish();
                    }
                }
                return;
            }
            case 21: {
                TransferQrFragment fragment = (TransferQrFragment) owner;
                Pair walletsPair = (Pair) data;
                // The loading dialog belongs to the hosting select activity. A transfer starts
                // only when canTransfer accepts both wallets, with an OperationTimeoutHandler for
                // this fragment passed as its handler.
                if (walletsPair != null) {
                    TransferSelectActivity activity = fragment.activity;
                    ((LoadingDialog) activity.loadingDialog.getValue()).dismiss();
                    if (TransferSelectActivity.canTransfer((Wallet) walletsPair.getFirst(), (Wallet) walletsPair.getSecond(),
                            new OperationTimeoutHandler(fragment))) {
                        fragment.getViewModel().startTransfer((Wallet) walletsPair.getFirst(), (Wallet) walletsPair.getSecond());
                    }
                }
                return;
            }
            case 22: {
                TransferSelectFragment fragment = (TransferSelectFragment) owner;
                Pair walletsPair = (Pair) data;
                // Same flow as case 21, except that canTransfer receives an
                // ActivityItemClickHandler for this fragment.
                if (walletsPair != null) {
                    TransferSelectActivity activity = fragment.activity;
                    ((LoadingDialog) activity.loadingDialog.getValue()).dismiss();
                    if (TransferSelectActivity.canTransfer((Wallet) walletsPair.getFirst(), (Wallet) walletsPair.getSecond(),
                            new ActivityItemClickHandler(fragment))) {
                        fragment.getViewModel().startTransfer((Wallet) walletsPair.getFirst(), (Wallet) walletsPair.getSecond());
                    }
                }
                return;
            }
            case 23: {
                StartActivity startActivity = (StartActivity) owner;
                OverallSetting overallSetting = (OverallSetting) data;
                // Rebinds the second button on each emission, so its listener always carries the
                // latest overall setting and the activity.
                startActivity.binding.secondButton.setOnClickListener(
                        new ActionClickListener(19, overallSetting, startActivity));
                return;
            }
            case 25: {
                TicketAcquisitionActivity activity = (TicketAcquisitionActivity) owner;
                ApiErrorHandler error = (ApiErrorHandler) data;
                // Each emission opens the error dialog through showDuplicatePaymentWarning with
                // the ticket acquisition transaction type.
                ErrorDialog.ErrorDialogBuilder builder =
                        new ErrorDialog.ErrorDialogBuilder(activity);
                builder.setErrorMessage(error);
                builder.showDuplicatePaymentWarning(TransactionType.TICKET_ACQUISITION);
                return;
            }
            case 26: {
                TicketAcquisitionBalanceDetailFragment fragment =
                        (TicketAcquisitionBalanceDetailFragment) owner;
                Long ticketCount = (Long) data;
                // The total is unit price times count; for example, a price of 500 and a count of
                // 3 shows 1500 through formatPrice. A null count leaves both labels unchanged.
                if (ticketCount != null) {
                    long count = ticketCount.longValue();
                    long ticketPrice = fragment.getViewModel().getTicketPrice();
                    fragment.binding.ticketCount.setText(String.valueOf(count));
                    fragment.binding.totalPrice.setText(AmountFormatter.formatPrice(ticketPrice * count));
                }
                return;
            }
            case 27: {
                TicketAcquisitionCompleteFragment fragment =
                        (TicketAcquisitionCompleteFragment) owner;
                Boolean completed = (Boolean) data;
                // On any non-null value, the payment sound plays if one was created. The action
                // bar home button is then disabled, and the completion animation is loaded with
                // Glide into the activity's animation view.
                if (completed != null) {
                    TicketAcquisitionActivity activity = fragment.getTicketAcquisitionActivity();
                    PaymentSound paymentSound = activity.paymentSound;
                    if (paymentSound != null) {
                        paymentSound.play();
                    }
                    ActionBar appBar = activity.getSupportActionBar();
                    if (appBar != null) {
                        appBar.setHomeButtonEnabled(false);
                    }
                    // The animation is a raw resource loaded as a drawable rather than as a
                    // bitmap.
                    Integer animation = R.raw.z_payment_complete_anim;
                    RequestBuilder requestBuilder = Glide.with(activity).asDrawable().load(animation);
                    requestBuilder.into(activity.binding.animationView);
                }
                return;
            }
            case 28: {
                TicketAcquisitionViewModel viewModel = (TicketAcquisitionViewModel) owner;
                Ticket.Sale ticket = (Ticket.Sale) data;
                // Pairs the current wallet with the selected ticket sale as the purchase target.
                // While no wallet is loaded, the selection is dropped.
                Wallet wallet = viewModel.wallet.getValue();
                if (wallet != null) {
                    viewModel.purchaseTarget.setValue(new Pair<>(wallet, ticket));
                }
                return;
            }
            // Every unlisted id, including 4, 5, 7 and 24, lands here, so the owner must be a
            // ContentListFragment. A non-null error replaces the progress indicator with the
            // load-error hint.
            default: {
                ContentListFragment fragment = (ContentListFragment) owner;
                ApiErrorHandler error = (ApiErrorHandler) data;
                if (error != null) {
                    View progress = fragment.binding.progress;
                    progress.setVisibility(8);
                    View hintText = fragment.binding.hintText;
                    hintText.setVisibility(0);
                    fragment.binding.hintText.setText(fragment.getString(R.string.error_load_data));
                }
                return;
            }
        }
    }
}
