/*
 * Exposes the views of fragment_merchant_area_search: a NestedScrollView holding three
 * RecyclerViews, a progress bar, and empty and footer labels. The constructor stores secondList
 * and thirdList again as historyLocationListView and nearLocationListView, so each pair names one
 * list. inflate builds the binding through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractListBinding extends ViewDataBinding {
    /**
     * Constant 0 set in the static block, so it is read at run time rather than inlined.
     */
    public static final int NONE;

    public final TextView emptyLabel;

    public final TextView footerLabel;

    public final RecyclerView itemList;

    public final ProgressBar progressBar;

    public final NestedScrollView scrollView;

    public final RecyclerView secondList;

    public final RecyclerView thirdList;

    /** The near location list (thirdList) under the name the area search callbacks read. */
    public final RecyclerView nearLocationListView;

    /** The history list (secondList) under the name the area search callbacks read. */
    public final RecyclerView historyLocationListView;

    static {
        NONE = 0;
    }

    /**
     * Subclasses must pass the three lists in this order: itemList, then secondList (history),
     * then thirdList (near location). All three are RecyclerViews, so a swap still compiles.
     */
    public AbstractListBinding(Object bindingComponent, View rootView, RecyclerView itemList, NestedScrollView scrollView, RecyclerView secondList, RecyclerView thirdList, ProgressBar progressBar, TextView emptyLabel, TextView footerLabel) {
        super(0, rootView, bindingComponent);
        this.itemList = itemList;
        this.scrollView = scrollView;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.nearLocationListView = thirdList;
        this.historyLocationListView = secondList;
        this.progressBar = progressBar;
        this.emptyLabel = emptyLabel;
        this.footerLabel = footerLabel;
    }

    public static AbstractListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.elrirel.toyamakankou.R.layout.fragment_merchant_area_search, root, attachToRoot);
    }
}
