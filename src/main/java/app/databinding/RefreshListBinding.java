/*
 * Abstract base holding the views of a refreshable list screen: a header card, tabs, a nested
 * ButtonLayoutBinding, two TextViews, a ProgressBar, a SwipeRefreshLayout, a RecyclerView and a
 * ViewPager. The constructor stores each one and then points five more final fields at the same
 * objects. Either name of such a pair therefore reaches the same view.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class RefreshListBinding extends ViewDataBinding {

	public static final int DEFAULT_INDEX;

	public final CardView headerCard;

	public final TabLayout tabLayout;

	/**
	 * A nested binding for an included layout rather than a plain view.
	 */
	public final ButtonLayoutBinding includedLayout;

	public final TextView titleView;

	public final ProgressBar progressBar;

	public final SwipeRefreshLayout refreshLayout;

	public final TextView subtitleView;

	public final RecyclerView recyclerView;

	public final ViewPager viewPager;

	/** The same views under their layout ids (fragment_transaction_history). */
	public final CardView breakdownCardView;

	public final RecyclerView transactionHistoryList;

	public final TextView noHistoryLabel;

	public final ProgressBar progressbar;

	public final ButtonLayoutBinding errorArea;

	public RefreshListBinding(Object bindingComponent,
							 View view,
							 CardView headerCard,
							 TabLayout tabLayout,
							 ButtonLayoutBinding includedLayout,
							 TextView titleView,
							 ProgressBar progressBar,
							 SwipeRefreshLayout refreshLayout,
							 TextView subtitleView,
							 RecyclerView recyclerView,
							 ViewPager viewPager) {
		super(1, view, bindingComponent);
		this.headerCard = headerCard;
		this.tabLayout = tabLayout;
		this.includedLayout = includedLayout;
		this.titleView = titleView;
		this.progressBar = progressBar;
		this.refreshLayout = refreshLayout;
		this.subtitleView = subtitleView;
		this.recyclerView = recyclerView;
		this.viewPager = viewPager;
		// These five assignments alias fields above. tabLayout, refreshLayout, subtitleView and
		// viewPager have no second name.
		this.breakdownCardView = headerCard;
		this.transactionHistoryList = recyclerView;
		// noHistoryLabel shares the TextView passed as titleView, not subtitleView.
		this.noHistoryLabel = titleView;
		this.progressbar = progressBar;
		this.errorArea = includedLayout;
	}

	static {
		DEFAULT_INDEX = 0;
	}
}
