/*
 * Binds a list screen layout. All its views are found by id and handed to RetryListBinding: a
 * map-switch button, a title, a hint text, a progress bar and a list; no data is bound. The
 * constructor maps a seven-slot view array, clears the root's tag, registers itself on the root
 * and calls invalidateAll, which sets dirtyFlags to 1 and requests a rebind. executeBindings only
 * clears the flag, so hasPendingBindings is true between those two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.elrirel.toyamakankou.R;

public final class MerchantListBinding extends RetryListBinding {
    /*********
     * フィールド
     **********/
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1;

    /**********
     * 定数
     **********/
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.list_title, 1);
        viewIds.put(R.id.button_change_to_map, 2);
        viewIds.put(R.id.header_barrier, 3);
        viewIds.put(R.id.vertical_merchant_list_view, 4);
        viewIds.put(R.id.no_list_hint_text, 5);
        viewIds.put(R.id.progress_bar, 6);
    }

    /**********
     * コンストラクタ
     **********/
    public MerchantListBinding(final View root, final DataBindingComponent bindingComponent) {
        this(root, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    /**********
     * コンストラクタ（ビュー配列から生成）
     **********/
    private MerchantListBinding(final View root, final DataBindingComponent bindingComponent,
            final Object[] views) {
        // The superclass order is button (slot 2), title (1), hint (5), progress bar (6) and list
        // (4); slot 3, header_barrier, is mapped but not passed on.
        super(bindingComponent, root, (Button) views[2], (TextView) views[1],
                (TextView) views[5], (ProgressBar) views[6], (RecyclerView) views[4]);
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**********
     * 継承
     **********/
    @Override public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**********
     * 継承
     **********/
    @Override public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**********
     * 継承
     **********/
    @Override public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
