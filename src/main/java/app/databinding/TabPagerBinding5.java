/*
 * Abstract holder for a tabbed pager screen: a back button, a progress bar, a tab layout, a title
 * text and a ViewPager2 as public final fields. The title is also exposed as toolbarTitle.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding5 extends ViewDataBinding {

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ViewPager2 viewPager;

    /** The title (titleText) under the name the merchant detail callbacks read. */
    @NonNull
    public final TextView toolbarTitle;


    /**
     * The parameters follow the field order above, and toolbarTitle has no argument of its own.
     */
    public TabPagerBinding5(Object _bindingComponent, View _root
        , ImageButton backButton
        , ProgressBar progressBar
        , TabLayout tabLayout
        , TextView titleText
        , ViewPager2 viewPager
    
        ) {
        super(0, _root, _bindingComponent);
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
        // toolbarTitle is the very same TextView as titleText; as both are final, the two names
        // can never point to different views.
        this.toolbarTitle = titleText;
    }

}
