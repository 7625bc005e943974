package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base pairing a fragment container with a list.
 */
public abstract class AbstractFragmentHostBinding extends ViewDataBinding {
    public static final int NONE;

    public final FragmentContainerView container;

    public final RecyclerView itemList;

    static {
        NONE = 0;
    }

    /**
     * Note the list comes before the container here, unlike field order.
     */
    public AbstractFragmentHostBinding(Object bindingComponent, View rootView, RecyclerView itemList, FragmentContainerView container) {
        super(0, rootView, bindingComponent);
        this.itemList = itemList;
        this.container = container;
    }
}
