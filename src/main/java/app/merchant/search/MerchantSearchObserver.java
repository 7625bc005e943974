/*
 * LiveData observer for MerchantSearchTopFragment whose branch value picks one of two handlers.
 * Branch 0 takes search filters: a non-empty list fills the shortcut pager and shows it, and a
 * pending referrer stored on the view model is turned into a query event and a keyword query, then
 * cleared. Any other branch takes a Boolean and refreshes the location whenever it is non-null.
 */
package app.merchant.search;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import app.databinding.CarouselBinding;

import app.model.MerchantNameQuery;

import java.util.List;

import jp.elrirel.wallet.model.MerchantSearchFilter;
import jp.elrirel.wallet.model.MerchantSearchFilters;
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantSearchTopFragment;
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantSearchViewModel;

public final class MerchantSearchObserver implements Observer {

    /**
     * 0 expects MerchantSearchFilters values, anything else Boolean values; the wrong type throws
     * ClassCastException in onChanged.
     */
    public final int branch;

    public final MerchantSearchTopFragment fragment;

    public MerchantSearchObserver(MerchantSearchTopFragment fragment, int branch) {
        this.branch = branch;
        this.fragment = fragment;
    }

    // Branch 0 receives the search filters, any other branch a location flag.
    @Override
    public final void onChanged(Object o) {
        switch (branch) {
            case 0:
                {
                    MerchantSearchTopFragment fragment = this.fragment;
                    MerchantSearchFilters filters = (MerchantSearchFilters) o;
                    String query = null;
                    List<MerchantSearchFilter> list;
                    // Null filters and an empty list both leave the pager as it was.
                    if (filters == null) {
                        list = null;
                    } else {
                        list = filters.getFilters();
                    }
                    if (list != null && !list.isEmpty()) {
                        MerchantSearchTopFragment.ShortcutPagerAdapter adapter = fragment.new ShortcutPagerAdapter(fragment.requireContext(), list);
                        CarouselBinding binding = fragment.binding;
                        ViewPager pager = binding.pager;
                        pager.setAdapter(adapter);
                        pager.addOnPageChangeListener(new SearchTabPageListener(fragment));
                        CarouselBinding currentBinding = fragment.binding;
                        View view = currentBinding.pager;
                        // 0 is View.VISIBLE, so the pager is shown only once it has items.
                        view.setVisibility(0);
                    }
                    MerchantSearchViewModel model = fragment.getViewModel();
                    String pending = model.referrer;
                    if (pending != null) {
                        model.getQueryEvent().setValue(new MerchantNameQuery(pending));
                        // Clearing the referrer means a later filter emission does not send the
                        // same query again.
                        model.referrer = null;
                        query = pending;
                    }
                    // query is non-null only when a referrer was consumed above, so the keyword
                    // query repeats that same text.
                    if (query != null) {
                        fragment.getViewModel().setKeywordQuery(new MerchantNameQuery(query));
                    }
                    return;
                }
            default:
                {
                    MerchantSearchTopFragment fragment = this.fragment;
                    Boolean enabled = (Boolean) o;
                    if (enabled != null) {
                        // The Boolean's value is not used; true and false both trigger
                        // refreshLocation.
                        enabled.booleanValue();
                        fragment.refreshLocation();
                    }
                    return;
                }
        }
    }
}
