/*
 * Builds the merchant detail pager once the observed merchant list arrives, and names its tabs.
 * onChanged picks the adapter variant from whether the list has entries, disables swiping, and
 * attaches a TabLayoutMediator. The mediator uses a new instance of this class as its tab
 * strategy, and that instance's onConfigureTab then labels each position.
 */
package app.merchant.ui;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding.TabPagerBinding5;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Collection;
import java.util.List;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.merchant.detail.MerchantDetailActivity;
import runtime.Intrinsics;

/**
 * Sets up the pager and tabs of MerchantDetailActivity.
 */
public final class MerchantTabCallbacks implements Observer, TabLayoutMediator.TabConfigurationStrategy {

    public final MerchantDetailActivity activity;

    public MerchantTabCallbacks(MerchantDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        Context activity = this.activity;
        int DEFAULT_INDEX = MerchantDetailActivity.DEFAULT_INDEX;
        Intrinsics.e("this$0", activity);
        String tabText = switch (position) {
            case 0 -> activity.getString(R.string.merchant_detail_tab_top);
            case 1 -> activity.getString(R.string.merchant_detail_tab_access);
            case 2 -> activity.getString(R.string.merchant_detail_tab_coupon);
            // Positions beyond 2 fall back to the top tab's label.
            default -> activity.getString(R.string.merchant_detail_tab_top);
        };
        tab.setText(tabText);
    }

    @Override
    public void onChanged(Object merchants) {
        MerchantDetailActivity activity = this.activity;
        // A non-List value throws ClassCastException here; null passes through.
        Collection<?> merchants2 = (List<?>) merchants;
        int DEFAULT_INDEX = MerchantDetailActivity.DEFAULT_INDEX;
        Intrinsics.e("this$0", activity);
        // True only for a non-null, non-empty list. Null gives false, an empty list gives false,
        // and a one-item list gives true.
        boolean hasCoupons = (merchants2 == null)
                ? false
                : merchants2.isEmpty()
                ? false
                : true;
        TabPagerBinding5 binding = activity.binding;
        // A missing binding throws NullPointerException through throw null after the k call.
        if (binding == null) {
            Intrinsics.k("binding");
            throw null;
        }
        ViewPager2 viewPager = binding.viewPager;
        viewPager.setAdapter(new MerchantDetailActivity.MerchantDetailPagerAdapter(activity, hasCoupons));
        // Swiping is off, so pages change only through the tabs.
        viewPager.setUserInputEnabled(false);

        // Connect TabLayout and ViewPager
        TabPagerBinding5 binding2 = activity.binding;
        if (binding2 == null) {
            Intrinsics.k("binding");
            throw null;
        }
        TabLayout tabLayout = binding2.tabLayout;
        ViewPager2 viewPager2          = binding2.viewPager;
        // Each change creates a new adapter and another mediator, so every emission rebuilds the
        // tabs from scratch.
        TabLayoutMediator.TabConfigurationStrategy function = new MerchantTabCallbacks(activity);
        TabLayoutMediator tabLayoutMediator  = new TabLayoutMediator(tabLayout, viewPager2, function);
        tabLayoutMediator.attach();
    }
}
