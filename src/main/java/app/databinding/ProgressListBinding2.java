/*
 * Abstract binding for a list with a progress bar, where categoryListView is a second name for the
 * same RecyclerView as list; inflate builds it from fragment_merchant_category_search.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressListBinding2 extends ViewDataBinding {
    public static final int emptyIncludeId;
    public final RecyclerView list;
    public final ProgressBar progressBar;
    /** The category list (list) under the name the category search callbacks read. */
    public final RecyclerView categoryListView;

    static {
        emptyIncludeId = 0;
    }

    public ProgressListBinding2(Object obj, View view, RecyclerView recyclerView, ProgressBar progressBar) {
        super(0, view, obj);
        this.list = recyclerView;
        // Same reference as list, so either name reaches the one view.
        this.categoryListView = recyclerView;
        this.progressBar = progressBar;
    }

    public static ProgressListBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot go straight to DataBindingUtil.inflate, whose generic result is
        // returned as this type.
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.elrirel.toyamakankou.R.layout.fragment_merchant_category_search, root, attachToRoot);
    }
}
