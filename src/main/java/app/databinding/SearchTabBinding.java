package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Base for the search tab layout; holds its views and declares no observable fields, hence the
 * zero passed to super.
 */
public abstract class SearchTabBinding extends ViewDataBinding {
  public final SearchView searchView;
  public final TabLayout tabLayout;
  public final TextView titleText;
  public final Toolbar toolbar;
  public final ViewPager viewPager;

  /** The search view (searchView) under the name the holding coupon callbacks read. */
  public final SearchView searchEditView;

  /** The title (titleText) under the name the holding coupon callbacks read. */
  public final TextView title;

  public SearchTabBinding(Object _bindingComponent, View _root,
      SearchView searchView, TabLayout tabLayout, TextView titleText, Toolbar toolbar,
      ViewPager viewPager) {
    // The final 0 is the count of observed fields; adding one means raising it.
    super(_bindingComponent, _root, 0);
    this.searchView = searchView;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.searchEditView = searchView;
    this.title = titleText;
  }
}
