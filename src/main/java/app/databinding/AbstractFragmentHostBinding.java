/*
 * Exposes a RecyclerView and a FragmentContainerView from the layout
 * fragment_rally_stamp_detail_spot_map, and builds instances through DataBindingUtil.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractFragmentHostBinding extends ViewDataBinding {
    public static final int NONE;

    public final FragmentContainerView container;

    public final RecyclerView itemList;

    static {
        NONE = 0;
    }

    public AbstractFragmentHostBinding(Object bindingComponent, View rootView, RecyclerView itemList, FragmentContainerView container) {
        super(0, rootView, bindingComponent);
        this.itemList = itemList;
        this.container = container;
    }

    /**
     * With attachToRoot true, the inflated view is added to root. With false, root only supplies
     * layout parameters and the caller must add the view itself.
     */
    public static AbstractFragmentHostBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.elrirel.toyamakankou.R.layout.fragment_rally_stamp_detail_spot_map, root, attachToRoot);
    }
}
