package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * This is a base binding for a title and a list. The constructor takes the title before the list.
 */
public abstract class ListTitleBinding extends ViewDataBinding {
    /**********
     * フィールド
     **********/
    public static final int layoutId;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    /** The coupon list (recyclerView) under the name the merchant coupon callbacks read. */
    public final RecyclerView couponRecyclerView;
    /** The no-data label (titleView) under the name the merchant coupon callbacks read. */
    public final TextView noDataLabel;

    /**********
     * 固定値
     **********/
    static {
        layoutId = 0;
    }

    /**********
     * コンストラクタ
     **********/
    public ListTitleBinding(final View root, final TextView titleView,
            final RecyclerView recyclerView,
            final Object bindingComponent) {
        // layoutId is always 0 and is passed as the first argument to the superclass.
        super(layoutId, root, bindingComponent);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.couponRecyclerView = recyclerView;
        this.noDataLabel = titleView;
    }

    public static ListTitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.elrirel.toyamakankou.R.layout.fragment_merchant_detail_coupon, root, attachToRoot);
    }
}
