/*
 * Holds a ViewPager2 and its page indicator for a data-binding subclass. Both are set once by the
 * constructor, and getIndicator returns the same object as the pageIndicator field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;

/**
 * Base binding for the tutorial pager (activity_tutorial).
 */
public abstract class PagerIndicatorBinding extends ViewDataBinding {
    public final PageIndicatorView pageIndicator;
    public final ViewPager2 viewPager;

    public PagerIndicatorBinding(Object _bindingComponent, View _root, PageIndicatorView pageIndicator, ViewPager2 viewPager) {
        super(0, _root, _bindingComponent);
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
    }

    /** The page indicator under the name the tutorial's page listener uses. */
    public PageIndicatorView getIndicator() {
        return pageIndicator;
    }
}
