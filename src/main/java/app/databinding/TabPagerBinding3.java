/*
 * Abstract binding that exposes a TabLayout and a ViewPager2. A static inflate method builds the
 * fragment_rally_view_pager layout through DataBindingUtil.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding3 extends ViewDataBinding {

	public static final int EMPTY_INDEX;

	public final TabLayout tabLayout;

	public final ViewPager2 pager;

	public TabPagerBinding3(Object bindingComponent, View view, TabLayout tabLayout, ViewPager2 pager) {
		super(0, view, bindingComponent);
		this.tabLayout = tabLayout;
		this.pager = pager;
	}

	static {
		EMPTY_INDEX = 0;
	}

    public static TabPagerBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to TabPagerBinding3, so the binding class generated for this
        // layout must extend it.
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.elrirel.toyamakankou.R.layout.fragment_rally_view_pager, root, attachToRoot);
    }
}
