/*
 * Abstract binding for a tabbed screen: a toolbar, a TabLayout, a ViewPager2, an extended floating
 * action button and a title TextView that is also exposed as noListHintText.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public abstract class TabFabBinding extends ViewDataBinding {
    public final ExtendedFloatingActionButton fab;
    public final ViewPager2 pager;
    public final TextView title;
    /** The title view, which the ticket tabs use as their empty-list hint. */
    public final TextView noListHintText;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;

    /**
     * Parameter order is title, tabs, toolbar, button, pager, which differs from the field order.
     */
    public TabFabBinding(Object obj, View view, TextView textView, TabLayout tabLayout, Toolbar toolbar, ExtendedFloatingActionButton extendedFloatingActionButton, ViewPager2 viewPager2) {
        super(0, view, obj);
        this.title = textView;
        // Same object as title, so text set through either name shows in one view.
        this.noListHintText = textView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.fab = extendedFloatingActionButton;
        this.pager = viewPager2;
    }
}
