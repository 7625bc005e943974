/*
 * Binds a layout whose root ConstraintLayout goes to ConstraintRootBinding as rootLayout, with
 * map_fragment_container found by id; no data is bound. inflate builds it from
 * fragment_rally_stamp_map through DataBindingUtil. invalidateAll sets dirtyFlags to 1 and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

/**********
 * MapFragment
 **********/
public final class MapFragmentBinding extends ConstraintRootBinding {
    /*********
     * フィールド
     **********/
    public static final SparseIntArray viewIds;
    /**
     * Starts at -1 and becomes 1 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    /**********
     * 定数
     **********/
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.map_fragment_container, 1);
    }

    /**********
     * コンストラクタ
     **********/
    public MapFragmentBinding(final View root, final DataBindingComponent bindingComponent) {
        // Two slots: 0 for the root and 1 for map_fragment_container, which is the only entry in
        // viewIds.
        this(root, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    /**********
     * コンストラクタ（ビュー配列から生成）
     **********/
    private MapFragmentBinding(final View root, final DataBindingComponent bindingComponent,
            final Object[] views) {
        super(bindingComponent, root, (ConstraintLayout) views[0]);
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil look up this binding from the root view.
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

    public static MapFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate returns the binding created for that layout, and the return
        // casts it to MapFragmentBinding, throwing ClassCastException if it is another type.
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.elrirel.toyamakankou.R.layout.fragment_rally_stamp_map, root, attachToRoot);
    }
}
