/*
 * Reacts to home-screen LiveData emissions and reads the untyped value according to the kind given
 * at construction. Kind 0 takes the user: it wires click listeners, may launch a PIN reset and
 * sends an analytics user property. Kind 1 fills the manual list, and kind 2 toggles the
 * phone-authentication card. Any other kind takes step data, then either saves it or updates the
 * dialog flag, and shows today's count. The listeners it installs are BalanceClickListener,
 * HealthReceiveClickListener and ServiceClickListener, each with a fixed kind.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.Observer;

import com.xwray.groupie.GroupAdapter;

import app.wallet.integration.AnalyticsLogger;
import analytics.UserProperty;

import app.click.SaveStepCountAction;

import kotlin.collections.CollectionsKt;

import app.common.DateUtilsKt;

import coroutines.CoroutineLauncher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.elrirel.wallet.model.Manual;
import jp.elrirel.wallet.presentation.common.TransactionType;
import jp.elrirel.wallet.presentation.view.MainActivity;
import jp.elrirel.wallet.presentation.view.MainViewModel;
import jp.elrirel.wallet.presentation.view.home.HomeFragment;
import jp.elrirel.wallet.presentation.view.pincode.PincodeSettingActivity;

import kotlin.NoWhenBranchMatchedException;

import app.util.Logger2;

import app.mapper.ErrorTypeMapper;

import app.model.HealthCareData;
import app.model.User;


import org.threeten.bp.LocalDate;

import app.usecase.HealthScoreUseCase;

public final class HomeObserver implements Observer {
    /**
     * Decides how onChanged casts its value, so it must match what the observed LiveData emits: a
     * User for 0, a list of Manual for 1, a Boolean for 2, and a list of HealthCareData for any
     * other kind.
     */
    public final int kind;
    public final HomeFragment fragment;

    public HomeObserver(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        int kindValue = this.kind;
        HomeFragment fragment = this.fragment;
        int defaultFlag = 0;
        switch (kindValue) {
        case 0: {
            User user = (User) value;
            defaultFlag = HomeFragment.DEFAULT_FLAG;
            // A null user leaves the listeners and analytics untouched; each non-null emission
            // sets the listeners again, replacing the earlier ones.
            if (user != null) {
                fragment.binding.footerContainer.setOnClickListener(new BalanceClickListener(fragment, 2));
                fragment.binding.rowSecond.setOnClickListener(new HealthReceiveClickListener(fragment, 1));
                fragment.binding.actionRow.setOnClickListener(new ServiceClickListener(fragment, 3));
                Boolean isNetworkOK = (Boolean) fragment.getMainViewModel().getNetworkOk().getValue();
                // The rally row is shown and wired only when the string check passes and the
                // network LiveData holds TRUE; a null network value counts as not OK.
                if ("com.example.regiona".contains("regionb") && Boolean.TRUE.equals(isNetworkOK)) {
                    View rallyButton = fragment.binding.rowFirst;
                    rallyButton.setVisibility(0);
                    fragment.binding.rowFirst.setOnClickListener(new BalanceClickListener(fragment, 3));
                }

                if (user.isNeedPincodeReset()) {
                    MainActivity activity = fragment.activity;
                    TransactionType type = TransactionType.PINCODE_ENABLE;
                    // Started through the account launcher, whose result handling reloads the home on OK.
                    ActivityResultLauncher<Intent> launcher = activity.getAccountLauncher();
                    Intent intent = new Intent(activity, PincodeSettingActivity.class);
                    intent.putExtra("EXTRA_TAG", type);
                    launcher.launch(intent);
                }

                AnalyticsLogger analytics = fragment.analytics;

                // 1: no e-mail, 2: e-mail not verified, 3: verified
                int userType = 3;
                // Traced: e-mail present but not verified gives 2, e-mail present and verified
                // keeps 3, and no e-mail gives 1 whatever isVerified would return.
                if (user.getHasEmail()) {
                    if (!user.isVerified()) {
                        userType = 2;
                    }
                } else {
                    userType = 1;
                }

                UserProperty prop;
                // Any ordinal other than 0, 1 or 2 throws NoWhenBranchMatchedException, so a
                // property is sent only for those three.
                switch (ErrorTypeMapper.INSTANCE.ordinalOf(userType)) {
                case 0:
                    prop = new UserProperty.Value("anonymous");
                    break;
                case 1:
                    prop = new UserProperty.Value("pay");
                    break;
                case 2:
                    prop = new UserProperty.Value("bank");
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
                }

                Logger2.log("Firebase analytics ユーザープロパティ送信 " + prop.key + ' ' + prop.value);
                analytics.getAnalytics().setUserProperty(prop.key, prop.value);
            }

            return;
        }
        case 1: {
            List manualList = (List) value;
            defaultFlag = HomeFragment.DEFAULT_FLAG;
            View progressBar = fragment.binding.detailBar;
            // The loading bar is made GONE (8) on every list emission, empty or not; a null or
            // empty list also removes the manual card.
            progressBar.setVisibility(8);
            if (manualList == null || manualList.isEmpty()) {
                Logger2.log("マニュアルが空です。");
                View cardView = fragment.binding.detailCard;
                cardView.setVisibility(8);
            } else {
                // A new adapter is attached on each emission, and update fills it with one
                // ManualRow per manual, in ManualComparator order.
                GroupAdapter manualCardAdapter = new GroupAdapter<>();
                fragment.binding.secondList.setAdapter(manualCardAdapter);
                View recyclerView = fragment.binding.secondList;
                recyclerView.setVisibility(0);
                Iterable sorted = CollectionsKt.sortedWith(manualList, new ManualComparator<>());
                // collectionSizeOrDefault uses the size when the sorted result is a collection and
                // 10 otherwise; the number only sets the initial capacity.
                ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sorted, 10));
                for (Manual manual : (Iterable<Manual>) sorted) {
                    items.add(new HomeFragment.ManualRow(fragment, manual));
                }
                manualCardAdapter.update(items);
            }

            return;
        }
        case 2: {
            Boolean needPhoneAuth = (Boolean) value;
            defaultFlag = HomeFragment.DEFAULT_FLAG;
            // A true flag shows cardSecond and gives cardFirst the phone-authentication listener;
            // false makes cardSecond GONE.
            if (needPhoneAuth) {
                View attentionLayout = fragment.binding.cardSecond;
                attentionLayout.setVisibility(0);
                fragment.binding.cardFirst.setOnClickListener(new ServiceClickListener(fragment, 1));
            } else {
                View attentionLayout = fragment.binding.cardSecond;
                attentionLayout.setVisibility(8);
            }

            return;
        }
        default: {
            List resultList = (List) value;
            defaultFlag = HomeFragment.DEFAULT_FLAG;
            MainViewModel viewModel = fragment.getMainViewModel();
            HealthScoreUseCase healthScoreUseCase = viewModel.getManualUseCase();
            List<HealthCareData> savedItems = viewModel.getSteps();
            healthScoreUseCase.getClass();
            // Unchanged step data only pushes isHealthScoreEnabled into the dialog-shown LiveData.
            // Changed data is saved through a launched SaveStepCountAction instead, and the dialog
            // flag keeps its earlier value.
            if (HealthScoreUseCase.Companion.isStepDataUnchanged(savedItems, resultList)) {
                boolean hasHealthScore = viewModel.getManualUseCase().isHealthScoreEnabled();
                viewModel.getMutableDialogShown().setValue(hasHealthScore);
            } else {
                CoroutineLauncher.launch(viewModel, null, new SaveStepCountAction(viewModel, resultList), 3);
            }

            // Only the first entry dated today is used; when none matches or its step count is
            // null, the displayed count is not updated.
            LocalDate date = LocalDate.now();
            Object found = null;
            Iterator iterator = resultList.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                if (DateUtilsKt.isSameDay(((HealthCareData) element).getDate(), date)) {
                    found = element;
                    break;
                }
            }

            HealthCareData item = (HealthCareData) found;
            if (item != null) {
                Number stepCount = item.getStepCount();
                if (stepCount != null) {
                    fragment.showStepCount(stepCount.intValue());
                }
            }

            return;
        }
        }
    }
}
