/*
 * Abstract base for a tab-and-pager layout that holds the TabLayout and ViewPager2. The static
 * inflate method builds it from one fixed layout resource through DataBindingUtil.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public TabPagerBinding(Object _bindingComponent, View _root, TabLayout tabLayout, ViewPager2 viewPager) {
    // 0 observable local fields, as LOCAL_FIELD_COUNT states.
    super(0, _root, _bindingComponent);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

    public static TabPagerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns the binding generated for this layout. With attachToRoot false,
        // the inflated view is not added to root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.elrirel.toyamakankou.R.layout.fragment_rally_stamp_detail_view_pager, root, attachToRoot);
    }
}
