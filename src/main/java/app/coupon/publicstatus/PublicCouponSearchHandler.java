/*
 * Sets up and reacts to the coupon list's SearchView. When its observed LiveData emits, onChanged
 * shows the search view, gives the search plate the trans background color, and installs the
 * click, close and query-text listeners. A fresh handler of this class is installed as the close
 * listener. onClose then decides whether closing goes ahead, based on the current query.
 */
package app.coupon.publicstatus;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.Observer;

import app.databinding.SearchListBinding2;

import app.listeners.ViewClickListener;

import androidx.core.content.ContextCompat;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.coupon.publicstatus.PublicCouponListActivity;

public final class PublicCouponSearchHandler implements Observer, SearchView.OnCloseListener {
    public final PublicCouponListActivity activity;

    public PublicCouponSearchHandler(PublicCouponListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onClose() {
        PublicCouponListActivity activity = this.activity;
        SearchListBinding2 binding = activity.binding;
        CharSequence query = binding.searchView.getQuery();
        // Returning true consumes the close event, so while the query still holds text the view
        // stays open and the title is left as it is.
        boolean handled = true;
        // With an empty query the title is shown again and the search view may collapse
        if (query.length() == 0) {
            View title = activity.binding.titleView;
            title.setVisibility(0);
            activity.binding.searchView.clearFocus();
            handled = false;
        }
        return handled;
    }

    @Override
    public final void onChanged(Object object) {
        PublicCouponListActivity activity = this.activity;
        SearchView searchView = activity.binding.searchView;
        // 0 is View.VISIBLE; the observed value itself is ignored.
        searchView.setVisibility(0);
        View searchPlate = searchView.findViewById(R.id.search_plate);
        searchPlate.setBackgroundColor(ContextCompat.getColor(activity, R.color.trans));
        searchView.setOnSearchClickListener(new ViewClickListener(16, activity));
        searchView.setOnCloseListener(new PublicCouponSearchHandler(activity));
        searchView.setOnQueryTextListener(new CouponSearchListener(activity));
    }
}
